/*
 * Lists the project owner's conversations by reusing HConversationListFragment. It overrides only
 * the layout, the partner's display name, which is hxusername, and the chat screen a row opens.
 * That screen is FindHunterChatActivity, which gets the row and "enter" = "list".
 */
package com.galvidex.app.unicorn.ui.chat;

import android.content.Intent;

import com.galvidex.app.R;
import com.galvidex.app.bean.ConversationList;
import com.galvidex.app.hunter.ui.chat.HConversationListFragment;

/**
 * The project owner's conversations: the partners are investors (hxusername); a row opens FindHunterChatActivity.
 */
public class UConversationListFragment extends HConversationListFragment {

    public UConversationListFragment() {
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_u_conversation_list;
    }

    @Override
    protected String partnerName(ConversationList user) {
        return user.hxusername;
    }

    @Override
    protected void openChat(ConversationList user) {
        Intent it = new Intent(getActivity(), FindHunterChatActivity.class);
        // Passes the row object along with "enter" set to "list".
        it.putExtra("enter", "list");
        it.putExtra("userInfo", user);
        startActivity(it);
    }
}
