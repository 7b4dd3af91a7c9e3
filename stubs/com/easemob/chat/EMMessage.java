// Stand-in for the Easemob SDK's EMMessage: one chat message with a body and string attributes.
package com.easemob.chat;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class EMMessage {
    /**
     * Easemob's Type also has VOICE, VIDEO, LOCATION, FILE and CMD; only these two exist here.
     */
    public enum Type { TXT, IMAGE }

    public enum ChatType { Chat }

    private static final AtomicLong SEQ = new AtomicLong();

    private final String msgId;
    private final Type type;
    private final long msgTime;
    private final Map<String, String> attributes = new HashMap<String, String>();
    String from;
    private String to;
    private MessageBody body;
    boolean unread;

    private EMMessage(String msgId, Type type, long msgTime) {
        this.msgId = msgId;
        this.type = type;
        this.msgTime = msgTime;
    }

    public static EMMessage createSendMessage(Type type) {
        EMMessage message = new EMMessage(String.valueOf(SEQ.incrementAndGet()), type, System.currentTimeMillis());
        message.from = EMChatManager.getInstance().getCurrentUser();
        return message;
    }

    // The receiver's copy: same id, content and time, not yet read.
    EMMessage copyForReceiver() {
        EMMessage copy = new EMMessage(msgId, type, msgTime);
        copy.from = from;
        copy.to = to;
        copy.body = body;
        copy.attributes.putAll(attributes);
        copy.unread = true;
        return copy;
    }

    /**
     * Easemob's EMMessage keeps the chat type it is given, but this stub drops the argument.
     */
    public void setChatType(ChatType chatType) {
        // Only single chats exist here.
    }

    public void addBody(MessageBody body) {
        this.body = body;
    }

    public void setReceipt(String to) {
        this.to = to;
    }

    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public String getStringAttribute(String key, String def) {
        String value = attributes.get(key);
        return value != null ? value : def;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public Type getType() {
        return type;
    }

    public MessageBody getBody() {
        return body;
    }

    public boolean isUnread() {
        return unread;
    }
}
