// Stand-in for EaseUI's EaseChatMessageList: a ListView showing a conversation, one "sender: text" row per message.
package com.easemob.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

import java.util.ArrayList;
import java.util.List;

public class EaseChatMessageList extends FrameLayout {
    private final ListView listView;
    private List<EMMessage> messages = new ArrayList<EMMessage>();
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Object getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            row.setPadding(24, 12, 24, 12);
            row.setText(rowText(messages.get(position)));
            return row;
        }
    };

    public EaseChatMessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new ListView(context);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        listView.setAdapter(adapter);
    }

    public ListView getListView() {
        return listView;
    }

    public void setShowUserNick(boolean show) {
        // Rows always show the sender.
    }

    public void refresh(EMConversation conversation) {
        messages = conversation.getAllMessages();
        adapter.notifyDataSetChanged();
        listView.setSelection(listView.getCount() - 1);
    }

    private static String rowText(EMMessage message) {
        String text = "";
        if (message.getType() == EMMessage.Type.IMAGE) {
            // Image messages show this fixed label instead of the picture EaseUI's list displays.
            text = "[图片]";
        } else if (message.getBody() instanceof TextMessageBody) {
            text = ((TextMessageBody) message.getBody()).getMessage();
        }
        return message.getFrom() + ": " + text;
    }
}
