/*
 * Hosts a single chat fragment whose arguments depend on where the user came from. init reads the
 * "enter" extra and handles "map", "detail" and "list", taking the "userInfo" extra as a different
 * type in each case. It copies that object into the fragment's bundle with a source code of 1, 2
 * or 3 and the peer's hx2username as "userId", then places the fragment in the activity_chat
 * container. Any other "enter" value attaches no fragment.
 */
package com.galvidex.app.hunter.ui.chat;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.galvidex.app.R;
import com.galvidex.app.bean.ConversationList;
import com.galvidex.app.bean.UnicornInfo;
import com.galvidex.app.bean.UserInfo;

public class ChatActivity extends FragmentActivity {

    FindUnicornChatFragment findUnicornChatFragment;
    String enterTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);
        init();
    }

    public void init() {
        enterTitle = getIntent().getExtras().getString("enter");

        findUnicornChatFragment = new FindUnicornChatFragment();
        Bundle bundle = new Bundle();
        // chatType is 1 in every branch, so it is set once before the switch.
        bundle.putInt("chatType", 1);
        UserInfo userInfo1;
        ConversationList conversationList;
        UnicornInfo unicornInfo;
        UserInfo userInfo2;
        switch (enterTitle) {
            //找独角兽
            case "map":
                userInfo1 = (UserInfo) getIntent().getExtras().getSerializable("userInfo");
                bundle.putSerializable("userInfo", userInfo1);
                bundle.putInt("source", 1);
                bundle.putString("userId", userInfo1.hx2username);
                findUnicornChatFragment.setArguments(bundle);
                // commitAllowingStateLoss lets the transaction go through even if the activity
                // state was already saved, at the cost of the change not being kept on restore.
                getSupportFragmentManager().beginTransaction().replace(R.id.activity_chat, findUnicornChatFragment).commitAllowingStateLoss();
                break;
            //找独角兽详情
            case "detail":
                unicornInfo = (UnicornInfo) getIntent().getExtras().getSerializable("userInfo");
                // The detail screen passes a UnicornInfo whose user_info field is a JSON string.
                // It is parsed here only to get the hx2username, while the UnicornInfo itself is
                // what the fragment receives.
                userInfo2 = JSON.parseObject(unicornInfo.user_info, UserInfo.class);
                bundle.putSerializable("userInfo", unicornInfo);
                bundle.putInt("source", 2);
                bundle.putString("userId", userInfo2.hx2username);
                findUnicornChatFragment.setArguments(bundle);
                getSupportFragmentManager().beginTransaction().replace(R.id.activity_chat, findUnicornChatFragment).commitAllowingStateLoss();
                break;
            //消息列表
            case "list":
                conversationList = (ConversationList) getIntent().getExtras().getSerializable("userInfo");
                bundle.putSerializable("userInfo", conversationList);
                bundle.putInt("source", 3);
                bundle.putString("userId", conversationList.hx2username);
                findUnicornChatFragment.setArguments(bundle);
                getSupportFragmentManager().beginTransaction().replace(R.id.activity_chat, findUnicornChatFragment).commitAllowingStateLoss();
                break;
        }
    }
}
