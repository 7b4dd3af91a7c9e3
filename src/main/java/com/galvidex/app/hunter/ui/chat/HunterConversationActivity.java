/*
 * Shows the conversation list by putting a new HConversationListFragment into the
 * hunter_conversation_list_layout container of its layout. The commit allows state loss, so the
 * swap still happens if the activity state was already saved.
 */
package com.galvidex.app.hunter.ui.chat;

import android.support.v4.app.FragmentTransaction;

import com.galvidex.app.R;
import com.galvidex.mylibrary.base.BaseActivity;

public class HunterConversationActivity extends BaseActivity {
    @Override
    public void init() {
        setContentView(R.layout.activity_conversation);
        HConversationListFragment hConversationListFragment = new HConversationListFragment();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.hunter_conversation_list_layout, hConversationListFragment);
        ft.commitAllowingStateLoss();
    }
}
