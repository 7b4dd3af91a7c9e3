/*
 * Robolectric tests of chat between the investor (HUNTER) and the owner (UNICORN) through the chat
 * SDK and the app's chat screens, and of the conversation lists and notice screens. Both chat
 * activities stay open at once. become switches the SDK login and the stored login between
 * members, so each side's screen receives what the other sent. Exchange requests appear as
 * dialogs, which are matched to a chat by unwrapping each dialog's context back to its activity.
 * Backend calls go straight through the API classes and are awaited by fetch. Lists are read
 * through RecyclerView view holders.
 */
package com.galvidex.app.chat;

import static com.galvidex.app.chat.HeadlineTest.recycler;
import static com.galvidex.app.chat.HeadlineTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.easeui.widget.EaseChatMessageList;
import com.galvidex.app.AppTestCase;
import com.galvidex.app.R;
import com.galvidex.app.bean.MyConversation;
import com.galvidex.app.bean.UnicornInfo;
import com.galvidex.app.bean.UserInfo;
import com.galvidex.app.common.ActiveDetailActivity;
import com.galvidex.app.common.NotificationActivity;
import com.galvidex.app.common.ReceiveBpActivity;
import com.galvidex.app.hunter.hMainActivity;
import com.galvidex.app.hunter.ui.chat.CallListActivity;
import com.galvidex.app.hunter.ui.chat.ChatActivity;
import com.galvidex.app.hunter.ui.chat.EventListActivity;
import com.galvidex.app.hunter.ui.chat.HConversationListFragment;
import com.galvidex.app.hunter.ui.chat.HunterConversationActivity;
import com.galvidex.app.hunter.ui.chat.MsgDynamicActivity;
import com.galvidex.app.hunter.ui.hunter.UnicornDetailsActivity;
import com.galvidex.app.unicorn.uMainActivity;
import com.galvidex.app.unicorn.ui.chat.FindHunterChatActivity;
import com.galvidex.app.unicorn.ui.chat.UnicornConversationActivity;
import com.galvidex.app.unicorn.ui.unicorn.HunterDetailsActivity;
import com.galvidex.mylibrary.api.BpztApi;
import com.galvidex.mylibrary.api.MessageApi;
import com.galvidex.mylibrary.api.ProjectApi;
import com.galvidex.mylibrary.api.UserApi;
import com.galvidex.mylibrary.http.BpztBack;
import com.galvidex.mylibrary.http.BpztException;
import com.galvidex.mylibrary.http.RequestBack;
import com.galvidex.mylibrary.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.Consumer;

public class ChatTest extends AppTestCase {

    /**
     * Set by openBoth: owner is the owner's chat with the investor, and investor is the investor's
     * chat about project 1.
     */
    Activity owner;
    Activity investor;

    // Texts both ways; a phone request reaches the owner's open chat and is accepted
    @Test
    public void investorAndOwnerTextAndSwapPhones() {
        openBoth();
        say(investor, "您好，想了解项目");
        ask(investor, R.id.radio_btn_exchange_tel);
        // The request is sent while logged in as the investor. The owner's screen only receives it
        // after become switches the SDK login.
        become(UNICORN);
        waitUntil(() -> shows(owner, "您好，想了解项目") && request(owner, "我想和您交换电话") != null);
        // Accepting sends the owner's phone number, which the investor later sees as a text
        // message.
        request(owner, "我想和您交换电话").findViewById(R.id.btn_sure).performClick();
        say(owner, "欢迎详谈");
        become(HUNTER);
        waitUntil(() -> shows(investor, "我的电话为13800000004") && shows(investor, "欢迎详谈"));
    }

    // The owner answers a request for the plan, which the backend then holds for the investor
    @Test
    public void ownerSendsTheRequestedPlan() {
        openBoth();
        ask(investor, R.id.radio_btn_want_bp);
        become(UNICORN);
        waitUntil(() -> request(owner, "我想要您一份BP") != null);
        request(owner, "我想要您一份BP").findViewById(R.id.btn_sure).performClick();
        waitUntil(() -> shows(owner, "发送BP给您,请前往个人中心查看！"));
        become(HUNTER);
        waitUntil(() -> shows(investor, "发送BP给您,请前往个人中心查看！"));
        // The backend records the plan as bplogs row 2, from the owner to the investor.
        JSONObject log = server.store().find("bplogs", 2);
        assertEquals(UNICORN, log.getIntValue("uid"));
        assertEquals(HUNTER, log.getIntValue("t_uid"));
    }

    // A refused WeChat request reaches the asker only, and no WeChat id goes out
    @Test
    public void refusedRequestReachesOnlyTheAsker() {
        openBoth();
        ask(investor, R.id.radio_btn_exchange_wx);
        become(UNICORN);
        waitUntil(() -> request(owner, "我想和您交换微信") != null);
        request(owner, "我想和您交换微信").findViewById(R.id.btn_refuse).performClick();
        become(HUNTER);
        waitUntil(() -> shows(investor, "对方拒绝了您的请求"));
        // The refusal must not appear in the owner's chat, and no WeChat id may reach the
        // investor.
        assertFalse(shows(owner, "对方拒绝了您的请求") || shows(investor, "我的微信为wx_4"));
        // A request that can't go out says why
        EMChatManager.getInstance().logout(true, new Done());
        ask(owner, R.id.radio_btn_exchange_tel);
        // With chat logged out, the request is refused with a toast instead of being sent.
        assertEquals("未登录聊天服务器", lastToast());
    }

    // An offered plan, accepted, opens and is among the received plans
    @Test
    public void acceptedPlanIsAmongReceivedPlans() {
        openBoth();
        become(UNICORN);
        ask(owner, R.id.radio_btn_want_bp);
        become(HUNTER);
        waitUntil(() -> request(investor, "我想发给您一份BP") != null);
        request(investor, "我想发给您一份BP").findViewById(R.id.btn_sure).performClick();
        // A one-slot array lets the lambda keep the intent it polled.
        Intent[] view = {null};
        waitUntil(() -> (view[0] = Shadows.shadowOf(investor).getNextStartedActivity()) != null);
        // Accepting opens the uploaded plan file through a view intent.
        assertTrue(view[0].getDataString().endsWith("/uploads/seed/bp1.pdf"));
        assertEquals(HUNTER, server.store().find("bplogs", 2).getIntValue("t_uid"));
        ReceiveBpActivity bps = open(ReceiveBpActivity.class, new Intent());
        RecyclerView list = recycler(bps.findViewById(R.id.easeRecyclerView));
        // Two received plans are expected. The wait also needs the second row bound before the
        // first is tapped.
        waitUntil(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(Shadows.shadowOf(bps).getNextStartedActivity().getDataString().endsWith("/uploads/seed/bp1.pdf"));
    }

    // Both roles' lists name the partners from the backend (from app.db when it fails), reopen
    // a chat and remove the ticked rows
    @Test
    public void conversationListsNamePartnersReopenAndRemove() {
        // Members 5 and 6 and the owner each text the investor's chat account, which seeds three
        // conversations.
        for (int uid : new int[] {5, 6, UNICORN}) {
            become(uid);
            EMMessage m = EMMessage.createSendMessage(EMMessage.Type.TXT);
            m.addBody(new TextMessageBody("项目资料" + uid));
            m.setReceipt("hunter1_seed");
            EMChatManager.getInstance().sendMessage(m, new Done());
        }
        // The owner's list opens onto its row for the investor; the chat it leads to shows the
        // owner's own message.
        ActivityController<UnicornConversationActivity> mine = list(notices(UNICORN), UnicornConversationActivity.class, "王建国");
        tapWhenNamed(mine.get(), "王建国");
        assertTrue(shows(next(mine.get(), FindHunterChatActivity.class), "项目资料4"));
        // Each controller is torn down before the next list is opened.
        mine.pause().stop().destroy();

        ActivityController<HunterConversationActivity> c = list(notices(HUNTER), HunterConversationActivity.class, "刘洋");
        tapWhenNamed(c.get(), "赵云飞");
        assertTrue(shows(next(c.get(), ChatActivity.class), "项目资料4"));
        c.get().findViewById(R.id.conversation_edit).performClick();
        c.get().findViewById(R.id.conversation_delete).performClick();
        // In edit mode with nothing ticked, deleting is refused with a toast.
        assertEquals("请选择要删除的会话", lastToast());
        ListView ticks = c.get().findViewById(R.id.conversation_remove_list);
        // Every row except the kept partner is ticked through its adapter view. The delete then
        // removes the other two and keeps that one.
        for (int i = 0; i < ticks.getCount(); i++) {
            if (!"赵云飞".equals(((MyConversation) ticks.getAdapter().getItem(i)).name)) {
                ticks.getAdapter().getView(i, null, ticks).findViewById(R.id.img_flag_remove).performClick();
            }
        }
        c.get().findViewById(R.id.conversation_delete).performClick();
        waitUntil(() -> row(c.get(), "陈静") == null && row(c.get(), "刘洋") == null && row(c.get(), "赵云飞") != null);
        c.pause().stop().destroy();

        NotificationActivity notes = notices(HUNTER);
        // Pointing the API at a closed local port makes partner lookups fail. The list still names
        // the partner, and tapping the row shows a wait toast.
        System.setProperty(BpztApi.SERVER_PROPERTY, "http://127.0.0.1:1");
        ActivityController<HunterConversationActivity> off = list(notes, HunterConversationActivity.class, "赵云飞");
        row(off.get(), "赵云飞").performClick();
        assertEquals("正在获取对方信息，请稍后", lastToast());
        off.pause().stop().destroy();
    }

    // The owner's notices lead to the event articles and the calls received (made as a call for projects);
    // the dynamics show who viewed the owner, and who followed the investor
    @Test
    public void noticesCallsAndDynamics() {
        // A call for projects is posted through MessageApi so that the owner's notices list it as
        // a nearby call.
        fetch(Object.class, back -> MessageApi.call(2, "寻找医疗方向项目", 116.45, 39.93, back));
        NotificationActivity notes = notices(UNICORN);
        waitUntil(() -> text(notes.findViewById(R.id.txt_call_vice_title)).equals("【独角兽】我在附近有2个项目"));
        assertEquals("【活动公告】六月路演活动报名开启", text(notes.findViewById(R.id.txt_active_vice_title)));
        notes.findViewById(R.id.active_rel).performClick();
        EventListActivity events = next(notes, EventListActivity.class);
        // tap waits for exactly 2 events; the first one leads to article id 40.
        tap(events, R.id.event_lv, 2);
        assertEquals(40, started(events, ActiveDetailActivity.class).getIntExtra("article_id", 0));
        settle(50);
        notes.findViewById(R.id.nearby_call_rel).performClick();
        CallListActivity calls = next(notes, CallListActivity.class);
        assertEquals("寻找医疗方向项目", text(tap(calls, R.id.call_lv, 2).findViewById(R.id.txt_industry)));
        // The call's row opens the detail of member 2.
        assertEquals(2, started(calls, HunterDetailsActivity.class).getIntExtra("id", 0));
        settle(50);
        notes.findViewById(R.id.dynamic_rel).performClick();
        MsgDynamicActivity dynamics = next(notes, MsgDynamicActivity.class);
        assertEquals("查看了你", text(tap(dynamics, R.id.who_see_me_lv, 1).findViewById(R.id.txt_dynamic)));
        assertEquals(HUNTER, started(dynamics, HunterDetailsActivity.class).getIntExtra("id", 0));
        // For the investor, the dynamics show who followed; that row opens project 1.
        NotificationActivity investorNotes = notices(HUNTER);
        investorNotes.findViewById(R.id.dynamic_rel).performClick();
        MsgDynamicActivity followed = next(investorNotes, MsgDynamicActivity.class);
        assertEquals("关注了你", text(tap(followed, R.id.who_see_me_lv, 1).findViewById(R.id.txt_dynamic)));
        assertEquals(1, started(followed, UnicornDetailsActivity.class).getIntExtra("id", 0));
    }

    /** Launcher -> stored login -> the role's home -> its first tab's bell: the notice screen. */
    private NotificationActivity notices(int uid) {
        // Members of type 1 start in the investor home; all others start in the owner home.
        Class<? extends Activity> cls = server.store().member(uid).getIntValue("type") == 1 ? hMainActivity.class : uMainActivity.class;
        Activity home = startAs(uid, cls);
        ((FragmentTabHost) home.findViewById(android.R.id.tabhost)).setCurrentTab(0);
        waitUntil(() -> home.findViewById(R.id.img_notice_icon) != null);
        home.findViewById(R.id.img_notice_icon).performClick();
        return next(home, NotificationActivity.class);
    }

    /** The owner's chat with investor 1, then the investor's chat about project 1, as their detail screens open them. */
    private void openBoth() {
        become(HUNTER);
        become(UNICORN);
        // Each detail object is fetched while logged in as the side that would open it, then
        // passed with enter set to detail, as the detail screens do.
        UserInfo hunter = fetch(UserInfo.class, back -> UserApi.getInvestorDetail(UNICORN, HUNTER, back));
        owner = open(FindHunterChatActivity.class, new Intent().putExtra("enter", "detail").putExtra("userInfo", hunter));
        become(HUNTER);
        UnicornInfo project = fetch(UnicornInfo.class, back -> ProjectApi.getProjectDetails(HUNTER, 1, back));
        investor = open(ChatActivity.class, new Intent().putExtra("enter", "detail").putExtra("userInfo", project));
    }

    /** Logs in as LoginActivity leaves a member, with the role's chat account. */
    private void become(int uid) {
        storeLogin(uid);
        JSONObject m = server.store().member(uid);
        SPUtils.put(app, "weiXin", m.getString("weixin"));
        // Type 1 members use the hxusername and hxpassword fields; others use the hx2 pair.
        String hx = m.getIntValue("type") == 1 ? "" : "2";
        Done in = new Done();
        EMChatManager.getInstance().login(m.getString("hx" + hx + "username"), m.getString("hx" + hx + "password"), in);
        // Login is asynchronous, and the wait ends only once onSuccess has set ok.
        waitUntil(() -> in.ok);
    }

    /**
     * Chat SDK callback that records success only; errors and progress are ignored.
     */
    static class Done implements EMCallBack {
        boolean ok;

        @Override
        public void onSuccess() {
            ok = true;
        }

        @Override
        public void onError(int code, String message) {
        }

        @Override
        public void onProgress(int progress, String status) {
        }
    }

    private static <T> T fetch(Class<T> cls, Consumer<RequestBack> call) {
        // The one-slot array carries the response out of the anonymous callback.
        BpztBack[] got = {null};
        call.accept(new RequestBack() {
            @Override
            public void onComplete(BpztBack back) {
                got[0] = back;
            }

            @Override
            public void onBpztException(BpztException ex) {
            }
        });
        // An exception is not recorded, so on failure got[0] stays null and this wait never
        // succeeds.
        waitUntil(() -> got[0] != null);
        // The response's data string is parsed with fastjson into the requested class.
        return JSON.parseObject(got[0].data, cls);
    }

    private static void say(Activity chat, String text) {
        ((EditText) chat.findViewById(R.id.et_sendmessage)).setText(text);
        chat.findViewById(R.id.btn_send).performClick();
    }

    /** Picks an exchange on the chat screen and confirms it. */
    private static void ask(Activity chat, int radio) {
        chat.findViewById(radio).performClick();
        // The exchange is confirmed in the latest dialog, and settle lets the send run.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        settle(100);
    }

    private static Dialog request(Activity chat, String title) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            Context c = d.getContext();
            // A dialog's context may wrap the activity. Unwrapping stops at the chat itself or at
            // the first context that is not a wrapper.
            while (c instanceof ContextWrapper && c != chat) {
                c = ((ContextWrapper) c).getBaseContext();
            }
            // Only a dialog that is showing, belongs to this chat and carries this title counts;
            // otherwise the result is null.
            if (d.isShowing() && c == chat && title.equals(text(d.findViewById(R.id.title)))) {
                return d;
            }
        }
        return null;
    }

    private static boolean shows(Activity chat, String text) {
        ListView list = ((EaseChatMessageList) chat.findViewById(R.id.message_list)).getListView();
        for (int i = 0; i < list.getCount(); i++) {
            Object m = list.getItemAtPosition(i);
            // Only text messages are compared, by their whole body text.
            if (m instanceof EMMessage && ((EMMessage) m).getType() == EMMessage.Type.TXT && text.equals(((TextMessageBody) ((EMMessage) m).getBody()).getMessage())) {
                return true;
            }
        }
        return false;
    }

    /** The notice screen's conversation row opens the role's list; waits for the named row. */
    private <T extends Activity> ActivityController<T> list(NotificationActivity notes, Class<T> cls, String name) {
        notes.findViewById(R.id.conversation_rel).performClick();
        Intent started = Shadows.shadowOf(notes).getNextStartedActivity();
        assertEquals(cls.getName(), started.getComponent().getClassName());
        // The intent is checked for the expected class, then built into a live activity so that
        // its list loads.
        ActivityController<T> c = Robolectric.buildActivity(cls, started).setup();
        waitUntil(() -> row(c.get(), name) != null);
        return c;
    }

    /** Taps the row once the backend has named the partners (the row may show a name saved earlier). */
    private static void tapWhenNamed(Activity list, String name) {
        Fragment f = ((FragmentActivity) list).getSupportFragmentManager().getFragments().get(0);
        waitUntil(() -> {
            // The partners map is private, so it is read by reflection from the first fragment.
            // The map stays empty until the backend names arrive.
            Field partners = HConversationListFragment.class.getDeclaredField("partners");
            partners.setAccessible(true);
            return !((Map<?, ?>) partners.get(f)).isEmpty();
        });
        row(list, name).performClick();
    }

    private static View row(Activity list, String name) {
        RecyclerView rows = recycler(list.findViewById(R.id.conversation_recycler));
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            // Rows without a bound view holder are skipped, so only laid-out rows can be found.
            RecyclerView.ViewHolder h = rows.findViewHolderForAdapterPosition(i);
            if (h != null && name.equals(text(h.itemView.findViewById(R.id.name)))) {
                return h.itemView;
            }
        }
        return null;
    }

    /** Waits for the list's rows and taps the first. */
    private static View tap(Activity screen, int id, int count) {
        RecyclerView rows = recycler(screen.findViewById(id));
        // Waits for exactly count items and a bound first row. The first child is returned so that
        // callers can check its texts.
        waitUntil(() -> rows.getAdapter().getItemCount() == count && rows.findViewHolderForAdapterPosition(0) != null);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        return rows.getChildAt(0);
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }
}
