/*
 * Shows the investor's chat conversations and lets several be deleted at once. refresh reads the
 * non-empty conversations from the chat SDK, sorts them newest first and builds MyConversation
 * rows. fillPartners names the rows from the partners map, else from the saved MY_USER cache, else
 * by chat name. loadPartners asks the server only about names not yet in the map; its reply fills
 * the map, rewrites the cache and runs fillPartners again. Both adapters show the same row
 * objects, and in remove mode each row's click flag marks what delete removes. A message listener
 * held from onResume to onPause refreshes the list outside remove mode. Subclasses can override
 * layoutId, partnerName and openChat.
 */
package com.galvidex.app.hunter.ui.chat;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.EMMessageListener;
import com.easemob.chat.TextMessageBody;
import com.easemob.easeui.domain.EaseUser;
import com.galvidex.app.R;
import com.galvidex.app.adapter.ConversationListAdapter;
import com.galvidex.app.adapter.common.BatchRemoveAdapter;
import com.galvidex.app.bean.ConversationList;
import com.galvidex.app.bean.MyConversation;
import com.galvidex.app.db.DbManager;
import com.galvidex.app.db.MyUser;
import com.galvidex.mylibrary.api.CommonApi;
import com.galvidex.mylibrary.base.BaseFragment;
import com.galvidex.mylibrary.http.BpztBack;
import com.galvidex.mylibrary.http.BpztException;
import com.galvidex.mylibrary.http.RequestBack;
import com.galvidex.mylibrary.utils.Login;
import com.galvidex.mylibrary.utils.Toaster;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The investor's chat conversations, named from the backend; several can be removed at once.
 */
public class HConversationListFragment extends BaseFragment implements View.OnClickListener {

    EasyRecyclerView recyclerView;
    ListView removeListView;
    TextView editButton;
    TextView emptyText;
    View deleteView;
    ConversationListAdapter adapter;
    BatchRemoveAdapter removeAdapter;
    /**
     * Replaced by a new list on every refresh. The same objects feed both adapters, so a flag
     * ticked in the remove list is what delete reads.
     */
    List<MyConversation> conversations = new ArrayList<>();
    // Partners resolved by the server, keyed by chat user name.
    Map<String, ConversationList> partners = new HashMap<>();
    /**
     * While true, the message listener skips refresh, so ticked rows are not rebuilt and do not
     * lose their flags.
     */
    boolean removeMode;

    /**
     * Kept in a field so onPause removes the same instance that onResume added.
     */
    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(EMMessage message) {
            // Ticks in the remove mode are kept until it ends.
            if (!removeMode) {
                refresh();
            }
        }
    };

    public HConversationListFragment() {
    }

    protected int layoutId() {
        return R.layout.fragment_h_conversation_list;
    }

    /** The chat user name of a partner the server returned: hunters talk to project owners. */
    protected String partnerName(ConversationList user) {
        return user.hx2username;
    }

    protected void openChat(ConversationList user) {
        Intent it = new Intent(getActivity(), ChatActivity.class);
        it.putExtra("enter", "list");
        it.putExtra("userInfo", user);
        startActivity(it);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(layoutId(), container, false);
        recyclerView = (EasyRecyclerView) view.findViewById(R.id.conversation_recycler);
        removeListView = (ListView) view.findViewById(R.id.conversation_remove_list);
        editButton = (TextView) view.findViewById(R.id.conversation_edit);
        emptyText = (TextView) view.findViewById(R.id.conversation_empty);
        deleteView = view.findViewById(R.id.conversation_delete);
        view.findViewById(R.id.conversation_back).setOnClickListener(this);
        editButton.setOnClickListener(this);
        deleteView.setOnClickListener(this);

        adapter = new ConversationListAdapter(getActivity());
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                MyConversation mc = adapter.getItem(position);
                ConversationList user = partners.get(mc.userName);
                // A row whose partner the server has not returned yet cannot open; the tap shows a
                // notice and retries the lookup.
                if (user == null) {
                    Toaster.showToast("正在获取对方信息，请稍后");
                    loadPartners();
                    return;
                }
                // Marked read before opening, so the unread count is cleared when the list is next
                // rebuilt.
                EMChatManager.getInstance().getConversation(mc.userName).markAllMessagesAsRead();
                openChat(user);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapterWithProgress(adapter);

        // The fragment is passed as the click listener; its onClick toggles a row's flag when its
        // tick image is tapped.
        removeAdapter = new BatchRemoveAdapter(this, getActivity()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                ((ImageView) row.findViewById(R.id.img_flag_remove)).setImageResource(getItem(position).click
                        ? R.drawable.checkbox_select : R.drawable.checkbox_no_select);
                return row;
            }
        };
        removeListView.setAdapter(removeAdapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered on each resume, and the refresh right after picks up messages that arrived
        // while paused.
        EMChatManager.getInstance().addMessageListener(messageListener);
        refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        EMChatManager.getInstance().removeMessageListener(messageListener);
    }

    /** Rebuilds the rows from the chat server, newest first, then asks for unknown partners. */
    void refresh() {
        List<EMConversation> list = new ArrayList<>();
        for (EMConversation c : EMChatManager.getInstance().getAllConversations().values()) {
            // Conversations with no messages are left out of the list.
            if (c.getMsgCount() > 0) {
                list.add(c);
            }
        }
        Collections.sort(list, new Comparator<EMConversation>() {
            @Override
            public int compare(EMConversation a, EMConversation b) {
                // Comparing b to a gives descending time order: a last message at time 200 sorts
                // before one at 100.
                return Long.valueOf(b.getLastMessage().getMsgTime()).compareTo(a.getLastMessage().getMsgTime());
            }
        });
        conversations = new ArrayList<>();
        for (EMConversation c : list) {
            EMMessage last = c.getLastMessage();
            MyConversation mc = new MyConversation();
            mc.userName = c.getUserName();
            mc.MsgCount = c.getMsgCount();
            mc.UnreadMsgCount = c.getUnreadMsgCount();
            // Any message that is not text is shown as an image placeholder.
            mc.messContent = last.getType() == EMMessage.Type.TXT
                    ? ((TextMessageBody) last.getBody()).getMessage() : "[图片]";
            long t = last.getMsgTime();
            // A message from today shows as, for example, "14:05"; an older one adds the date, as
            // in "03-02 14:05".
            mc.time = new SimpleDateFormat(DateUtils.isToday(t) ? "HH:mm" : "MM-dd HH:mm").format(new Date(t));
            conversations.add(mc);
        }
        // Rows are shown at once with known or cached names; loadPartners then fetches the missing
        // ones asynchronously.
        fillPartners();
        loadPartners();
    }

    /** Names and pictures from the server, else from the saved chat users, else the chat name. */
    void fillPartners() {
        DbManager db = DbManager.getInstance(getActivity());
        for (MyConversation mc : conversations) {
            ConversationList user = partners.get(mc.userName);
            // The chat name is the default and is replaced when a better name is found.
            mc.name = mc.userName;
            if (user != null) {
                // An empty real name falls back to the chat name.
                mc.name = TextUtils.isEmpty(user.realname) ? mc.userName : user.realname;
                mc.avatar = user.memberportrait;
            } else {
                List<MyUser> saved = db.queryNote("WHERE T.USERNAME = ?", mc.userName);
                if (!saved.isEmpty()) {
                    // When several cached rows share the name, the last one returned is used.
                    MyUser u = saved.get(saved.size() - 1);
                    mc.name = TextUtils.isEmpty(u.getNickname()) ? mc.userName : u.getNickname();
                    mc.avatar = u.getAvatar();
                }
            }
        }
        // Both adapters are refilled from the same list, so the remove list matches what the
        // recycler shows.
        adapter.clear();
        adapter.addAll(conversations);
        removeAdapter.refreshDatas(conversations);
        emptyText.setVisibility(conversations.isEmpty() ? View.VISIBLE : View.GONE);
    }

    void loadPartners() {
        StringBuilder mesStr = new StringBuilder();
        for (MyConversation mc : conversations) {
            if (!partners.containsKey(mc.userName)) {
                // Builds a comma-separated, quoted list: the names a and b give 'a','b'.
                mesStr.append(mesStr.length() > 0 ? "," : "").append('\'').append(mc.userName).append('\'');
            }
        }
        // When every partner is already known, no request is sent, so refreshes on each new
        // message do not re-query the server.
        if (mesStr.length() == 0) {
            return;
        }
        CommonApi.getMessageInfoList(Login.userID, mesStr.toString(), new RequestBack() {
            @Override
            public void onComplete(BpztBack back) {
                List<ConversationList> users = JSON.parseArray(back.data, ConversationList.class);
                // Stops on an unparsable reply or when the fragment is no longer attached, since
                // getActivity is needed below.
                if (users == null || !isAdded()) {
                    return;
                }
                DbManager db = DbManager.getInstance(getActivity());
                for (ConversationList user : users) {
                    String name = partnerName(user);
                    // Entries with no chat name for this role are skipped because they cannot key
                    // the map.
                    if (TextUtils.isEmpty(name)) {
                        continue;
                    }
                    partners.put(name, user);
                    // Earlier cached rows for this name are deleted before the server's current
                    // nick and avatar are saved.
                    for (MyUser old : db.queryNote("WHERE T.USERNAME = ?", name)) {
                        db.deleteNote(old);
                    }
                    EaseUser easeUser = new EaseUser();
                    easeUser.setUsername(name);
                    easeUser.setNick(user.realname);
                    easeUser.setAvatar(user.memberportrait);
                    db.saveEaseUser(easeUser);
                }
                // Redraws the rows with the newly learned names.
                fillPartners();
            }

            @Override
            public void onBpztException(BpztException e) {
                Toaster.showToast(e.getMessage());
            }
        });
    }

    void setRemoveMode(boolean on) {
        removeMode = on;
        for (MyConversation mc : conversations) {
            // Entering or leaving the mode clears all ticks, so each remove session starts with
            // none selected.
            mc.click = false;
        }
        removeAdapter.notifyDataSetChanged();
        editButton.setText(on ? "取消" : "编辑");
        // The recycler and the remove list swap visibility; the delete button shows only in remove
        // mode.
        recyclerView.setVisibility(on ? View.GONE : View.VISIBLE);
        removeListView.setVisibility(on ? View.VISIBLE : View.GONE);
        deleteView.setVisibility(on ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.conversation_back:
                getActivity().finish();
                break;
            case R.id.conversation_edit:
                setRemoveMode(!removeMode);
                // Leaving by the edit button refreshes to catch messages the listener skipped
                // during remove mode.
                if (!removeMode) {
                    refresh();
                }
                break;
            case R.id.img_flag_remove:
                // The row position is read from the tapped view's tag.
                MyConversation mc = removeAdapter.getItem((int) v.getTag());
                mc.click = !mc.click;
                removeAdapter.notifyDataSetChanged();
                break;
            case R.id.conversation_delete:
                int count = 0;
                for (MyConversation c : conversations) {
                    if (c.click) {
                        // Each ticked conversation is deleted from the chat SDK.
                        EMChatManager.getInstance().deleteConversation(c.userName);
                        count++;
                    }
                }
                // With nothing ticked, the user stays in remove mode with a prompt.
                if (count == 0) {
                    Toaster.showToast("请选择要删除的会话");
                    return;
                }
                // Leaves the mode, then rebuilds from the SDK so the deleted conversations
                // disappear.
                setRemoveMode(false);
                refresh();
                break;
        }
    }
}
