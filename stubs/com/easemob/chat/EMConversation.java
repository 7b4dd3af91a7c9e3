// Stand-in for the Easemob SDK's EMConversation: one account's messages with one peer; observers hear of every change.
package com.easemob.chat;

import android.database.DataSetObservable;

import java.util.ArrayList;
import java.util.List;

public class EMConversation extends DataSetObservable {
    private final String userName;
    private final List<EMMessage> messages = new ArrayList<EMMessage>();

    EMConversation(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public void addMessage(EMMessage message) {
        synchronized (messages) {
            if (indexOf(message.getMsgId()) >= 0) {
                return;
            }
            messages.add(message);
        }
        notifyChanged();
    }

    public void removeMessage(String msgId) {
        synchronized (messages) {
            int i = indexOf(msgId);
            if (i < 0) {
                return;
            }
            messages.remove(i);
        }
        notifyChanged();
    }

    public List<EMMessage> getAllMessages() {
        synchronized (messages) {
            return new ArrayList<EMMessage>(messages);
        }
    }

    public EMMessage getLastMessage() {
        synchronized (messages) {
            return messages.isEmpty() ? null : messages.get(messages.size() - 1);
        }
    }

    public int getMsgCount() {
        synchronized (messages) {
            return messages.size();
        }
    }

    public int getUnreadMsgCount() {
        int count = 0;
        for (EMMessage message : getAllMessages()) {
            if (message.unread) {
                count++;
            }
        }
        return count;
    }

    public void markAllMessagesAsRead() {
        for (EMMessage message : getAllMessages()) {
            message.unread = false;
        }
    }

    private int indexOf(String msgId) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getMsgId().equals(msgId)) {
                return i;
            }
        }
        return -1;
    }
}
