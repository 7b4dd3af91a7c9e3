/*
 * Shows the conversation list: init sets the layout, then replaces the contents of its list
 * container with a new UConversationListFragment, committing even if the state was already saved.
 */
package com.galvidex.app.unicorn.ui.chat;

import android.support.v4.app.FragmentTransaction;

import com.galvidex.app.R;
import com.galvidex.mylibrary.base.BaseActivity;

public class UnicornConversationActivity extends BaseActivity {
    @Override
    public void init() {
        setContentView(R.layout.activity_unicorn_converstion);
        UConversationListFragment uConversationListFragment = new UConversationListFragment();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.unicorn_conversation_list_layout, uConversationListFragment);
        ft.commitAllowingStateLoss();
    }
}
