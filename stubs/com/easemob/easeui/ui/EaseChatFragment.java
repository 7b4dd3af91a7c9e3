// Stand-in for EaseUI's EaseChatFragment: a single chat screen that shows one conversation and sends typed texts.
package com.easemob.easeui.ui;

import android.database.DataSetObserver;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.EMMessageListener;
import com.easemob.chat.TextMessageBody;
import com.easemob.easeui.R;
import com.easemob.easeui.widget.EaseChatMessageList;
import com.easemob.easeui.widget.EaseTitleBar;
import com.easemob.easeui.widget.EaseVoiceRecorderView;

public class EaseChatFragment extends Fragment {
    protected Bundle fragmentArgs;
    protected int chatType;
    protected String toChatUsername;
    protected EaseChatMessageList messageList;
    protected ListView listView;
    protected EaseVoiceRecorderView voiceRecorderView;
    protected EaseTitleBar titleBar;

    private EMConversation conversation;

    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(EMMessage message) {
            if (conversation != null && TextUtils.equals(message.getFrom(), toChatUsername)) {
                conversation.markAllMessagesAsRead();
                refreshMessages();
            }
        }
    };

    // Shows sends and removals made by any code while the screen is open.
    private final DataSetObserver conversationObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                refreshMessages();
            } else {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        refreshMessages();
                    }
                });
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With this view as the whole screen, there is no title bar, voice recorder or input row
        // like EaseUI's chat screen has, so the findViewById lookups in onActivityCreated return
        // null and the send button is never wired.
        messageList = new EaseChatMessageList(inflater.getContext(), null);
        return messageList;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        fragmentArgs = getArguments();
        if (fragmentArgs != null) {
            chatType = fragmentArgs.getInt("chatType", 1);
            toChatUsername = fragmentArgs.getString("userId");
        }
        View view = getView();
        if (view != null) {
            if (messageList == null) {
                messageList = (EaseChatMessageList) view.findViewById(R.id.message_list);
            }
            if (listView == null && messageList != null) {
                listView = messageList.getListView();
            }
            if (voiceRecorderView == null) {
                voiceRecorderView = (EaseVoiceRecorderView) view.findViewById(R.id.voice_recorder);
            }
            if (titleBar == null) {
                titleBar = (EaseTitleBar) view.findViewById(R.id.title_bar);
            }
            final EditText input = (EditText) view.findViewById(R.id.et_sendmessage);
            View send = view.findViewById(R.id.btn_send);
            if (input != null && send != null) {
                send.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String content = input.getText().toString();
                        if (content.trim().length() > 0) {
                            sendTextMessage(content);
                            input.setText("");
                        }
                    }
                });
            }
        }
        conversation = EMChatManager.getInstance().getConversation(toChatUsername);
        conversation.markAllMessagesAsRead();
        conversation.registerObserver(conversationObserver);
        EMChatManager.getInstance().addMessageListener(messageListener);
        refreshMessages();
    }

    @Override
    public void onDestroyView() {
        EMChatManager.getInstance().removeMessageListener(messageListener);
        if (conversation != null) {
            conversation.unregisterObserver(conversationObserver);
            conversation = null;
        }
        super.onDestroyView();
    }

    protected void sendTextMessage(String content) {
        EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
        message.setChatType(EMMessage.ChatType.Chat);
        message.addBody(new TextMessageBody(content));
        message.setReceipt(toChatUsername);
        EMChatManager.getInstance().getConversation(toChatUsername).addMessage(message);
        // The callback bodies are empty, so a failed send shows nothing, whereas EaseUI's chat
        // screen marks a failed message in its list.
        EMChatManager.getInstance().sendMessage(message, new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        refreshMessages();
    }

    private void refreshMessages() {
        if (getView() != null && messageList != null && conversation != null) {
            messageList.refresh(conversation);
        }
    }
}
