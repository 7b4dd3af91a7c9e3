/*
 * Opens a chat screen by filling a FindHunterChatFragment's arguments from the intent and placing
 * it into the activity_chat container. The enter extra selects the case: map and detail pass a
 * UserInfo with source 1, list passes a ConversationList with source 3, and each case also passes
 * chatType 1 and the peer's hxusername as userId.
 */
package com.galvidex.app.unicorn.ui.chat;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;

import com.galvidex.app.R;
import com.galvidex.app.bean.ConversationList;
import com.galvidex.app.bean.UserInfo;

public class FindHunterChatActivity extends FragmentActivity {
    String enterTitle;
    FindHunterChatFragment findHunterChatFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Intent extras and the enter value must be present: a missing bundle throws when read,
        // and switching on a null string throws a NullPointerException.
        enterTitle = getIntent().getExtras().getString("enter");
        findHunterChatFragment = new FindHunterChatFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("chatType", 1);
        // An unmatched value adds no fragment, leaving the container empty.
        switch (enterTitle) {
            case "map":
                UserInfo userInfo = (UserInfo) getIntent().getExtras().getSerializable("userInfo");
                bundle.putSerializable("userInfo", userInfo);
                bundle.putInt("source", 1);
                bundle.putString("userId", userInfo.hxusername);
                findHunterChatFragment.setArguments(bundle);
                getSupportFragmentManager().beginTransaction().replace(R.id.activity_chat, findHunterChatFragment).commitAllowingStateLoss();
                break;
            case "detail":
                UserInfo userInfo2 = (UserInfo) getIntent().getExtras().getSerializable("userInfo");
                bundle.putSerializable("userInfo", userInfo2);
                bundle.putInt("source", 1);
                bundle.putString("userId", userInfo2.hxusername);
                findHunterChatFragment.setArguments(bundle);
                getSupportFragmentManager().beginTransaction().replace(R.id.activity_chat, findHunterChatFragment).commitAllowingStateLoss();
                break;
            case "list":
                // The list case reads a ConversationList from the same userInfo key, so the
                // extra's type must match the enter value or the cast fails.
                ConversationList conversationList = (ConversationList)getIntent().getExtras().getSerializable("userInfo");
                bundle.putSerializable("userInfo",conversationList);
                bundle.putInt("source",3);
                bundle.putString("userId",conversationList.hxusername);
                findHunterChatFragment.setArguments(bundle);
                getSupportFragmentManager().beginTransaction().replace(R.id.activity_chat,findHunterChatFragment).commitAllowingStateLoss();
                break;
        }
    }
}
