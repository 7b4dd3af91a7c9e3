package com.galvidex.app.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Point;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Projection;
import com.baidu.mapapi.model.LatLng;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.easeui.widget.EaseChatMessageList;
import com.galvidex.app.AppTestCase;
import com.galvidex.app.R;
import com.galvidex.app.StartActivity;
import com.galvidex.app.StartNewActivity;
import com.galvidex.app.bean.ProjectInfo;
import com.galvidex.app.common.ActiveDetailActivity;
import com.galvidex.app.hunter.hMainActivity;
import com.galvidex.app.hunter.ui.chat.ChatActivity;
import com.galvidex.app.hunter.ui.hunter.FilterUnicornActivity;
import com.galvidex.app.hunter.ui.hunter.ProjectListActivity;
import com.galvidex.app.hunter.ui.hunter.PublishProjectInviteActivity;
import com.galvidex.app.hunter.ui.hunter.UnicornDetailsActivity;
import com.galvidex.app.hunter.ui.hunter.UnicornFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HunterDiscoveryTest extends AppTestCase {

    private static final String MEMBER_ONLY = "您当前为普通会员，请到“我”栏目中申请为认证会员!";

    @Before
    public void allStages() {
        UnicornFragment.investageId = 0;
    }

    @After
    public void noPosition() {
        settle(100);
        System.clearProperty("bpzt.location");
    }

    /** Launcher -> stored login of investor 1 -> hunter home -> the "find projects" tab. */
    private hMainActivity findTab() {
        Shadows.shadowOf((Application) app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        storeLogin(HUNTER);
        StartNewActivity start = open(StartNewActivity.class, new Intent(Intent.ACTION_MAIN));
        hMainActivity home = next(next(start, StartActivity.class), hMainActivity.class);
        ((FragmentTabHost) home.findViewById(android.R.id.tabhost)).setCurrentTab(0);
        settle(100);
        return home;
    }

    private static List<Integer> ids(ListView lv) {
        List<Integer> out = new ArrayList<>();
        for (int p = lv.getHeaderViewsCount(); p < lv.getCount() - lv.getFooterViewsCount(); p++) {
            out.add(((ProjectInfo) lv.getItemAtPosition(p)).id);
        }
        return out;
    }

    private static void tapRow(ListView lv, int i) {
        int p = i + lv.getHeaderViewsCount();
        lv.performItemClick(lv.getAdapter().getView(p, null, lv), p, lv.getAdapter().getItemId(p));
    }

    private static void pickStage(Activity home, int row) {
        home.findViewById(R.id.img_pull_down_click).performClick();
        ListView stages = home.findViewById(R.id.stage_kind_lv);
        waitUntil(() -> stages.getCount() > row);
        stages.performItemClick(null, row, row);
    }

    private static void tapCell(GridView grid, int i) {
        grid.getAdapter().getView(i, null, grid).findViewById(R.id.txt_city_name).performClick();
    }

    private static void tapAt(MapView map, JSONObject where, String lat, String lng) {
        Projection p = map.getMap().getProjection();
        LatLng o = p.fromScreenLocation(new Point(0, 0));
        LatLng u = p.fromScreenLocation(new Point(1000, 1000));
        float x = (float) ((where.getDoubleValue(lng) - o.longitude) / (u.longitude - o.longitude) * 1000);
        float y = (float) ((where.getDoubleValue(lat) - o.latitude) / (u.latitude - o.latitude) * 1000);
        map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The chat opened with the owner's project-side account and shows a new greeting to it. */
    private void assertGreeted(Activity chat, int owner, int before) {
        String hx2 = server.store().member(owner).getString("hx2username");
        ListView lv = ((EaseChatMessageList) chat.findViewById(R.id.message_list)).getListView();
        waitUntil(() -> lv.getCount() - lv.getHeaderViewsCount() == before + 1);
        EMMessage m = (EMMessage) lv.getItemAtPosition(lv.getCount() - 1);
        assertEquals(hx2, m.getTo());
        assertTrue(((TextMessageBody) m.getBody()).getMessage().startsWith("您好"));
    }

    private static int messagesWith(JSONObject owner) {
        return EMChatManager.getInstance().getConversation(owner.getString("hx2username")).getMsgCount();
    }

    @Test
    public void latestAndHotProjectsPagedAndFilteredByStage() {
        for (int i = 0; i < 7; i++) {
            server.store().insert("projects", JSONObject.parseObject("{uid:6,name:'p" + i
                    + "',pinveststage:'1',status:1,add_time:'2016-06-0" + i + "'}"));
        }
        hMainActivity home = findTab();
        ListView latest = home.findViewById(R.id.latest_unicorn_listView);
        ListView hot = home.findViewById(R.id.hot_unicorn_listView);
        waitUntil(() -> ids(latest).size() == 10 && ids(hot).size() == 10);
        assertEquals(Arrays.asList(12, 11, 10, 9, 8, 7, 6, 5, 4, 3), ids(latest));
        assertEquals(Arrays.asList(1, 3, 2, 4, 5), ids(hot).subList(0, 5));
        latest.findViewById(R.id.xlistview_footer_content).performClick();
        waitUntil(() -> ids(latest).size() == 12);
        assertEquals(Arrays.asList(2, 1), ids(latest).subList(10, 12));

        pickStage(home, 3);
        waitUntil(() -> ids(latest).equals(Arrays.asList(3, 2)) && ids(hot).equals(Arrays.asList(3, 2)));
        tapRow(hot, 1);
        assertEquals(2, next(home, UnicornDetailsActivity.class).getIntent().getIntExtra("id", 0));

        server.store().certify(HUNTER, false);
        settle(300);
        pickStage(home, 4);
        waitUntil(() -> ids(latest).isEmpty() && ids(hot).isEmpty());
        pickStage(home, 3);
        waitUntil(() -> ids(latest).size() == 2);
        tapRow(latest, 0);
        assertEquals(MEMBER_ONLY, lastToast());
        assertNull(Shadows.shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void searchProjectsByIndustryStageAndKeyword() {
        hMainActivity home = findTab();
        home.findViewById(R.id.img_search_icon).performClick();
        FilterUnicornActivity filter = next(home, FilterUnicornActivity.class);
        GridView industries = filter.findViewById(R.id.select_industry_grid);
        GridView stages = filter.findViewById(R.id.select_stage_grid);
        ListView result = filter.findViewById(R.id.filter_list_xListView);
        waitUntil(() -> industries.getCount() > 3 && stages.getCount() > 2);
        tapCell(industries, 3);
        EditText keyword = filter.findViewById(R.id.edit_list_person);
        keyword.setText("亲子");
        filter.findViewById(R.id.sure).performClick();
        waitUntil(() -> ids(result).equals(Arrays.asList(5)));
        tapRow(result, 0);
        assertEquals(5, next(filter, UnicornDetailsActivity.class).getIntent().getIntExtra("id", 0));

        settle(100);
        keyword.performClick();
        keyword.setText("");
        filter.findViewById(R.id.clear_all).performClick();
        settle(100);
        tapCell(stages, 2);
        filter.findViewById(R.id.sure).performClick();
        waitUntil(() -> ids(result).equals(Arrays.asList(3, 2)));
    }

    @Test
    public void nearbyMapShowsEventsAndOwnersAndLeadsOn() {
        System.setProperty("bpzt.location", "39.9087,116.3975,北京市,东城区,长安街");
        hMainActivity home = findTab();
        TextView label = home.findViewById(R.id.txt_cur_position);
        waitUntil(() -> server.store().member(HUNTER).getDoubleValue("latitude") == 39.9087);
        assertEquals("北京市东城区长安街", label.getText().toString());
        MapView map = home.findViewById(R.id.nearby_unicorn_mapView);
        settle(300);
        tapAt(map, server.store().find("events", 2), "a_latitude", "a_longitude");
        View popup = Shadows.shadowOf((Application) app).getLatestPopupWindow().getContentView();
        assertEquals("人工智能创业交流会", ((TextView) popup.findViewById(R.id.txt_event_name)).getText().toString());
        popup.findViewById(R.id.btn_see_detail).performClick();
        assertEquals("人工智能创业交流会", next(home, ActiveDetailActivity.class).getIntent().getStringExtra("title"));

        JSONObject owner = server.store().member(5);
        int before = messagesWith(owner);
        home.findViewById(R.id.img_map_unicorn_event_icon).performClick();
        settle(300);
        tapAt(map, owner, "latitude", "longitude");
        popup = Shadows.shadowOf((Application) app).getLatestPopupWindow().getContentView();
        assertEquals("陈静", ((TextView) popup.findViewById(R.id.txt_unicorn_name)).getText().toString());
        popup.findViewById(R.id.btn_talk).performClick();
        assertGreeted(next(home, ChatActivity.class), 5, before);
    }

    @Test
    public void callForProjectsReachesNearbyOwners() {
        storeLogin(HUNTER);
        Intent it = new Intent().putExtra("lng", 116.3975).putExtra("lat", 39.9087);
        PublishProjectInviteActivity call = open(PublishProjectInviteActivity.class, it);
        call.findViewById(R.id.send_btn).performClick();
        waitUntil(() -> "请输入呼叫内容".equals(lastToast()));
        settle(100);
        ((EditText) call.findViewById(R.id.edit_invite_content)).setText("寻找教育项目");
        call.findViewById(R.id.send_btn).performClick();
        waitUntil(() -> "呼叫成功".equals(lastToast()));
        List<Integer> called = new ArrayList<>();
        for (JSONObject c : server.store().table("calls")) {
            if ("寻找教育项目".equals(c.getString("message")) && c.getIntValue("uid") == HUNTER) {
                called.add(c.getIntValue("p_uid"));
            }
        }
        assertEquals(Arrays.asList(4, 5, 6), called);
    }

    private UnicornDetailsActivity details(int id) {
        storeLogin(HUNTER);
        UnicornDetailsActivity d = open(UnicornDetailsActivity.class, new Intent().putExtra("id", id));
        waitUntil(() -> ((TextView) d.findViewById(R.id.normal_title)).getText().toString().equals(
                server.store().find("projects", id).getString("name")));
        return d;
    }

    @Test
    public void projectDetailsSharedToWeChat() {
        UnicornDetailsActivity d = details(1);
        assertEquals("北京市", ((TextView) d.findViewById(R.id.txt_project_region)).getText().toString());
        assertEquals("人工智能", ((TextView) d.findViewById(R.id.txt_belong_to_industry)).getText().toString());
        assertEquals("500万", ((TextView) d.findViewById(R.id.txt_unicorn_wish_finance)).getText().toString());
        assertEquals("赵云飞", ((TextView) d.findViewById(R.id.txt_unicorn_name)).getText().toString());
        assertEquals("共有2个项目", ((TextView) d.findViewById(R.id.enter_project_list)).getText().toString());
        assertEquals(2, ((GridView) d.findViewById(R.id.tag_gridView)).getCount());
        d.findViewById(R.id.share_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_share_weixin).performClick();
        Intent chooser = Shadows.shadowOf(d).getNextStartedActivity();
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("/Share/unicorn/id/1"));
    }

    @Test
    public void followOwnerAndTalkAboutTheProject() {
        storeLogin(HUNTER);
        StartNewActivity start = open(StartNewActivity.class, new Intent(Intent.ACTION_MAIN));
        next(next(start, StartActivity.class), hMainActivity.class);
        JSONObject owner = server.store().member(6);
        int before = messagesWith(owner);
        UnicornDetailsActivity d = details(4);
        d.findViewById(R.id.btn_focus).performClick();
        waitUntil(() -> "关注成功".equals(lastToast()));
        JSONObject f = server.store().table("focuses").get(3);
        assertEquals(Arrays.asList(1, 6, 4), Arrays.asList(f.getIntValue("uid"), f.getIntValue("p_uid"), f.getIntValue("pid")));
        settle(100);
        d.findViewById(R.id.btn_focus).performClick();
        waitUntil(() -> "您已关注过TA".equals(lastToast()));
        settle(100);
        d.findViewById(R.id.btn_talk).performClick();
        ChatActivity chat = next(d, ChatActivity.class);
        assertEquals("2", ((TextView) d.findViewById(R.id.txt_talk_num)).getText().toString());
        assertGreeted(chat, 6, before);
    }

    @Test
    public void ownersOtherProjectsOpenTheTappedOne() {
        UnicornDetailsActivity d = details(1);
        d.findViewById(R.id.enter_project_list).performClick();
        ProjectListActivity list = next(d, ProjectListActivity.class);
        RecyclerView rv = (RecyclerView) ((ViewGroup) ((ViewGroup) list.findViewById(R.id.project_list_lv)).getChildAt(0)).getChildAt(1);
        waitUntil(() -> rv.getAdapter().getItemCount() >= 2 && rv.findViewHolderForAdapterPosition(1) != null);
        assertEquals("赵云飞持有的项目", ((TextView) list.findViewById(R.id.normal_title)).getText().toString());
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(2, next(list, UnicornDetailsActivity.class).getIntent().getIntExtra("id", 0));
    }
}
