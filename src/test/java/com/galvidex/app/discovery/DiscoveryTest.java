/*
 * Robolectric tests of the discovery tabs in the HUNTER and UNICORN homes: latest and hot lists,
 * stage and search filters, the nearby map, detail pages, follows, calls and chats. Tests seed the
 * test server's store, drive the UI with clicks, raw touch events and permission callbacks, then
 * poll with waitUntil and check screen text, rows added to the focuses, talks and calls tables,
 * and messages in EMChatManager conversations. Location permission is granted before each test,
 * while the static stage filters and the "bpzt.location" property are reset after each, since both
 * outlive a test. The helpers stack: home opens a role's first tab, ids and tapRow read rows past
 * headers, search and pickStage drive the filters, and tapAt and eventThenMember work the map.
 */
package com.galvidex.app.discovery;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.*;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.*;
import com.baidu.mapapi.model.LatLng;
import com.easemob.chat.*;
import com.easemob.easeui.widget.EaseChatMessageList;
import com.galvidex.app.*;
import com.galvidex.app.bean.*;
import com.galvidex.app.common.ActiveDetailActivity;
import com.galvidex.app.hunter.hMainActivity;
import com.galvidex.app.hunter.ui.chat.ChatActivity;
import com.galvidex.app.hunter.ui.hunter.*;
import com.galvidex.app.unicorn.uMainActivity;
import com.galvidex.app.unicorn.ui.chat.FindHunterChatActivity;
import com.galvidex.app.unicorn.ui.unicorn.*;

import org.junit.*;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.*;

/** Discovery in both homes: lists, search, map, details, follow and talk. */
public class DiscoveryTest extends AppTestCase {

    /**
     * Latitude, longitude, city, district and street; set as "bpzt.location", it is what the tests
     * expect the app to take as its position, shown as "北京市东城区长安街" and uploaded as latitude
     * 39.9087.
     */
    private static final String WHERE = "39.9087,116.3975,北京市,东城区,长安街";
    /**
     * The greeting expected as the first message when a hunter opens a chat with a project owner;
     * HI_INVESTOR is the one sent the other way.
     */
    private static final String HI_OWNER = "您好，我对您的这个项目感兴趣，可以聊下吗?";
    private static final String HI_INVESTOR = "您好，这是我的项目，有兴趣聊下吗？";
    /**
     * The toast expected when an uncertified member taps a list row; no screen opens then.
     */
    private static final String MEMBER_ONLY = "您当前为普通会员，请到“我”栏目中申请为认证会员!";

    @Before
    public void locationAllowed() {
        // allowedOnFirstRun denies this first and calls this method again to allow it.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void allStagesNoPosition() {
        // These statics keep their value across tests in one JVM; pickStage changes them, so they
        // go back to 0 before the next test.
        UnicornFragment.investageId = HunterFragment.hunterInvestageId = 0;
        System.clearProperty("bpzt.location");
    }

    private com.galvidex.backend.Store store() {
        return server.store();
    }

    /**
     * Inserts n rows, replacing each "#" with the index 0..n-1; with n = 7 the dates run from
     * '2016-06-00' to '2016-06-06'.
     */
    private void seed(String table, int n, String json) {
        for (int i = 0; i < n; i++) {
            store().insert(table, JSONObject.parseObject(json.replace("#", "" + i)));
        }
    }

    private static void toast(String text) {
        waitUntil(() -> text.equals(lastToast()));
    }

    /** Launcher -> stored login -> the role's home, on its first tab (find projects / investors). */
    private <T extends Activity> T home(int uid, Class<T> cls) {
        // The pager having three children is taken as the sign that the first tab's pages exist.
        T home = startAs(uid, cls);
        ((FragmentTabHost) home.findViewById(android.R.id.tabhost)).setCurrentTab(0);
        waitUntil(() -> home.findViewById(R.id.pager) != null && ((ViewGroup) home.findViewById(R.id.pager)).getChildCount() == 3);
        return home;
    }

    /**
     * Skips XListView headers and footers; every remaining item must be a ProjectInfo or a
     * UserInfo, or the cast throws.
     */
    private static List<Integer> ids(ListView lv) {
        List<Integer> out = new ArrayList<>();
        for (int p = lv.getHeaderViewsCount(); p < lv.getCount() - lv.getFooterViewsCount(); p++) {
            Object o = lv.getItemAtPosition(p);
            out.add(o instanceof ProjectInfo ? ((ProjectInfo) o).id : ((UserInfo) o).id);
        }
        return out;
    }

    /**
     * i is a data index, shifted past the headers; the row view is built fresh from the adapter,
     * since it need not be on screen.
     */
    private static void tapRow(ListView lv, int i) {
        int p = i + lv.getHeaderViewsCount();
        lv.performItemClick(lv.getAdapter().getView(p, null, lv), p, lv.getAdapter().getItemId(p));
    }

    /**
     * Waits until the grid has i + 1 cells, then clicks the txt_city_name view inside a freshly
     * built cell rather than the grid item.
     */
    private static void tapCell(Activity a, int grid, int i) {
        GridView g = a.findViewById(grid);
        waitUntil(() -> g.getCount() > i);
        g.getAdapter().getView(i, null, g).findViewById(R.id.txt_city_name).performClick();
    }

    /** Opens the filter panel, clears it, picks the cells (-1: none), types the keyword and searches. */
    private static void search(Activity f, String keyword, int industry, int stage) {
        // Clicking the keyword field opens the panel, and clear_all drops earlier picks so each
        // call starts from no filter.
        EditText k = f.findViewById(R.id.edit_list_person);
        k.performClick();
        f.findViewById(R.id.clear_all).performClick();
        settle(100);
        if (industry >= 0) {
            tapCell(f, R.id.select_industry_grid, industry);
        }
        if (stage >= 0) {
            tapCell(f, R.id.select_stage_grid, stage);
        }
        k.setText(keyword);
        f.findViewById(R.id.sure).performClick();
    }

    private static void pickStage(Activity home, int row) {
        home.findViewById(R.id.img_pull_down_click).performClick();
        ListView stages = home.findViewById(R.id.stage_kind_lv);
        waitUntil(() -> stages.getCount() > row);
        // No row view is passed; the row number doubles as the item id.
        stages.performItemClick(null, row, row);
    }

    /**
     * The "id" extra of the activity a tap opened, or 0 when it has none.
     */
    private static int opened(Activity from, Class<? extends Activity> cls) {
        return next(from, cls).getIntent().getIntExtra("id", 0);
    }

    private static String text(Object from, int id) {
        View v = from instanceof Activity ? ((Activity) from).findViewById(id) : ((View) from).findViewById(id);
        return ((TextView) v).getText().toString();
    }

    /** Taps the map where a record's stored position is until a popup holding {@code shows} opens. */
    private View tapAt(Activity home, int mapId, JSONObject rec, String lat, String lng, int shows) {
        MapView map = home.findViewById(mapId);
        PopupWindow[] popup = new PopupWindow[1];
        waitUntil(() -> {
            Projection p = map.getMap().getProjection();
            LatLng o = p.fromScreenLocation(new Point(0, 0));
            LatLng u = p.fromScreenLocation(new Point(1000, 1000));
            float x = (float) ((rec.getDoubleValue(lng) - o.longitude) / (u.longitude - o.longitude) * 1000);
            float y = (float) ((rec.getDoubleValue(lat) - o.latitude) / (u.latitude - o.latitude) * 1000);
            map.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
            popup[0] = Shadows.shadowOf(app).getLatestPopupWindow();
            return popup[0] != null && popup[0].isShowing() && popup[0].getContentView().findViewById(shows) != null;
        });
        return popup[0].getContentView();
    }

    /** Taps an event's marker and opens its page, then shows the members and taps this one's marker. */
    private View eventThenMember(Activity home, int map, int toggle, int event, int member) {
        // Events store their position as a_latitude/a_longitude, members as latitude/longitude;
        // the toggle click switches the map from event markers to member markers.
        JSONObject e = store().find("events", event);
        View popup = tapAt(home, map, e, "a_latitude", "a_longitude", R.id.txt_event_name);
        assertEquals(e.getString("a_title"), text(popup, R.id.txt_event_name));
        popup.findViewById(R.id.btn_see_detail).performClick();
        assertEquals(e.getString("a_title"), next(home, ActiveDetailActivity.class).getIntent().getStringExtra("title"));
        home.findViewById(toggle).performClick();
        return tapAt(home, map, store().member(member), "latitude", "longitude", R.id.btn_talk);
    }

    private static int sentTo(String peer) {
        // Taken before a talk so assertGreeted can expect exactly one more message.
        return EMChatManager.getInstance().getConversation(peer).getMsgCount();
    }

    /** The chat opened with this account and shows one new message to it: the greeting. */
    private static void assertGreeted(Activity chat, String account, int before, String greeting) {
        ListView lv = ((EaseChatMessageList) chat.findViewById(R.id.message_list)).getListView();
        // Waits until the chat shows one message more than the conversation held before; the last
        // item must be that greeting.
        waitUntil(() -> lv.getCount() - lv.getHeaderViewsCount() == before + 1);
        EMMessage m = (EMMessage) lv.getItemAtPosition(lv.getCount() - 1);
        assertEquals(account, m.getTo());
        assertEquals(greeting, ((TextMessageBody) m.getBody()).getMessage());
    }

    private List<Integer> last(String table, String... keys) {
        // Reads the last row of the table, the most recent insert; an empty table throws.
        List<JSONObject> t = store().table(table);
        List<Integer> out = new ArrayList<>();
        for (String k : keys) {
            out.add(t.get(t.size() - 1).getIntValue(k));
        }
        return out;
    }

    private static String sharedText(Activity a, int button) {
        a.findViewById(R.id.share_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        Intent chooser = Shadows.shadowOf(a).getNextStartedActivity();
        // The share button starts a chooser; the shared text sits in the Intent wrapped in its
        // EXTRA_INTENT.
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    // XListView's pull-to-refresh: a project published after the list loaded shows after a pull
    @Test
    public void pullingTheLatestProjectsDownShowsANewOne() {
        hMainActivity home = home(HUNTER, hMainActivity.class);
        ListView latest = home.findViewById(R.id.latest_unicorn_listView);
        waitUntil(() -> ids(latest).size() == 5);
        int id = store().insert("projects", JSONObject.parseObject(
                "{uid:6,name:'新项目',pinveststage:'1',status:1,add_time:'2030-01-01 00:00'}")).getIntValue("id");
        // A drag from y = 10 down to y = 300 at x = 50, delivered straight to the list, triggers
        // the pull-to-refresh.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_UP, 300}}) {
            latest.onTouchEvent(MotionEvent.obtain(0, 0, e[0], 50, e[1], 0));
        }
        // The 2030 date makes the new project the newest, so after the refresh it heads a list
        // grown from five to six.
        waitUntil(() -> ids(latest).size() == 6 && ids(latest).get(0) == id);
    }

    @Test
    public void latestAndHotProjectsPagedAndFilteredByStage() {
        // Seven added to the five existing projects make twelve (ids 1-12): the first page shows
        // ten, newest first, and the footer loads the other two.
        seed("projects", 7, "{uid:6,pinveststage:'1',status:1,add_time:'2016-06-0#'}");
        hMainActivity home = home(HUNTER, hMainActivity.class);
        ListView latest = home.findViewById(R.id.latest_unicorn_listView);
        ListView hot = home.findViewById(R.id.hot_unicorn_listView);
        waitUntil(() -> ids(latest).size() == 10 && ids(hot).size() == 10);
        assertEquals(asList(12, 11, 10, 9, 8, 7, 6, 5, 4, 3), ids(latest));
        assertEquals(asList(1, 3, 2, 4, 5), ids(hot).subList(0, 5));
        latest.findViewById(R.id.xlistview_footer_content).performClick();
        waitUntil(() -> ids(latest).size() == 12);
        // Stage row 3 leaves only projects 3 and 2 in both lists.
        pickStage(home, 3);
        waitUntil(() -> ids(latest).equals(asList(3, 2)) && ids(hot).equals(asList(3, 2)));
        tapRow(hot, 1);
        assertEquals(2, opened(home, UnicornDetailsActivity.class));
        // an empty stage, then a viewer no longer certified
        store().certify(HUNTER, false);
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
        // The same twelve projects: an empty search pages ten then twelve, industry cell 3 with
        // its keyword leaves project 5 and stage cell 2 leaves 3 and 2.
        seed("projects", 7, "{uid:6,pinveststage:'1',status:1,add_time:'2016-06-0#'}");
        hMainActivity home = home(HUNTER, hMainActivity.class);
        home.findViewById(R.id.img_search_icon).performClick();
        FilterUnicornActivity filter = next(home, FilterUnicornActivity.class);
        ListView result = filter.findViewById(R.id.filter_list_xListView);
        search(filter, "", -1, -1);
        waitUntil(() -> ids(result).size() == 10);
        result.findViewById(R.id.xlistview_footer_content).performClick();
        waitUntil(() -> ids(result).size() == 12);
        search(filter, "亲子", 3, -1);
        waitUntil(() -> ids(result).equals(asList(5)));
        search(filter, "", -1, 2);
        waitUntil(() -> ids(result).equals(asList(3, 2)));
        search(filter, "无此项目", -1, -1);
        waitUntil(() -> ids(result).isEmpty() && text(filter, R.id.error_msg).equals("暂无信息"));
    }

    @Test
    public void nearbyMapUploadsPositionAndShowsEventsAndOwners() {
        hMainActivity home = home(HUNTER, hMainActivity.class);
        // before the first fix there is no point to go back to or to search around
        home.findViewById(R.id.img_back_to_my_position).performClick();
        home.findViewById(R.id.img_map_unicorn_event_icon).performClick();
        // Until this property is set there is no fix; once it is, the app uploads HUNTER's
        // position to the store.
        System.setProperty("bpzt.location", WHERE);
        waitUntil(() -> store().member(HUNTER).getDoubleValue("latitude") == 39.9087);
        assertEquals("北京市东城区长安街", text(home, R.id.txt_cur_position));
        // Message count with project 5's owner before the talk.
        int before = sentTo("unicorn5_seed");
        View popup = eventThenMember(home, R.id.nearby_unicorn_mapView, R.id.img_map_unicorn_event_icon, 2, 5);
        assertEquals("陈静 A轮", text(popup, R.id.txt_unicorn_name) + " " + text(popup, R.id.txt_invest_stage));
        popup.findViewById(R.id.btn_talk).performClick();
        assertGreeted(next(home, ChatActivity.class), "unicorn5_seed", before, HI_OWNER);
    }

    // a first run: the location permission is asked for, then allowed, and each map sets itself up
    @Test
    public void mapsSetUpOnceTheLocationPermissionIsAllowed() {
        System.setProperty("bpzt.location", WHERE);
        // The property is set before the home starts, so a fix is available as soon as the
        // permission is allowed.
        View popup = allowedOnFirstRun(HUNTER, hMainActivity.class, R.id.nearby_unicorn_mapView, R.id.img_map_unicorn_event_icon, 2, 5);
        assertEquals("陈静", text(popup, R.id.txt_unicorn_name));
        popup = allowedOnFirstRun(UNICORN, uMainActivity.class, R.id.nearby_hunter_mapView, R.id.img_map_hunter_event_icon, 1, 2);
        assertEquals("李晓梅", text(popup, R.id.txt_name));
    }

    /**
     * With the permission denied the home asks for it; Robolectric does not answer the request, so
     * the grant is applied and the result delivered by hand. Only the HUNTER path waits for the
     * position upload.
     */
    private View allowedOnFirstRun(int uid, Class<? extends Activity> cls, int map, int toggle, int event, int member) {
        Shadows.shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity home = home(uid, cls);
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(home).getLastRequestedPermission();
        locationAllowed();
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        if (uid == HUNTER) {
            waitUntil(() -> store().member(HUNTER).getDoubleValue("latitude") == 39.9087);
        }
        return eventThenMember(home, map, toggle, event, member);
    }

    @Test
    public void callForProjectsIsHeldForNearbyOwners() {
        storeLogin(HUNTER);
        Intent it = new Intent().putExtra("lng", 116.3975).putExtra("lat", 39.9087);
        // The call is sent from the given coordinates; the store then holds one "calls" row per
        // nearby owner, expected for members 4, 5 and 6 in insert order.
        PublishProjectInviteActivity call = open(PublishProjectInviteActivity.class, it);
        ((EditText) call.findViewById(R.id.edit_invite_content)).setText("寻找教育项目");
        call.findViewById(R.id.send_btn).performClick();
        toast("呼叫成功");
        List<Integer> called = new ArrayList<>();
        for (JSONObject c : store().table("calls")) {
            if ("寻找教育项目".equals(c.getString("message"))) {
                called.add(c.getIntValue("p_uid"));
            }
        }
        assertEquals(asList(4, 5, 6), called);
    }

    private UnicornDetailsActivity project(int id) {
        UnicornDetailsActivity d = open(UnicornDetailsActivity.class, new Intent().putExtra("id", id));
        // The title matching the stored name shows the project has loaded before anything else is
        // checked.
        waitUntil(() -> text(d, R.id.normal_title).equals(store().find("projects", id).getString("name")));
        return d;
    }

    @Test
    public void projectDetailsSharedToWeChat() throws Exception {
        storeLogin(HUNTER);
        UnicornDetailsActivity d = project(1);
        assertEquals("北京市 人工智能 500万 赵云飞 共有2个项目", text(d, R.id.txt_project_region) + " "
                + text(d, R.id.txt_belong_to_industry) + " " + text(d, R.id.txt_unicorn_wish_finance) + " "
                + text(d, R.id.txt_unicorn_name) + " " + text(d, R.id.enter_project_list));
        assertEquals(2, ((GridView) d.findViewById(R.id.tag_gridView)).getCount());
        String shared = sharedText(d, R.id.dialog_share_weixin);
        // The shared link must end with the project's share path, and fetching it must return a
        // page naming the project.
        assertTrue(shared.endsWith("/Share/unicorn/id/1") && fetch(shared).contains("<h3>云飞智能</h3>"));
    }

    @Test
    public void followOwnerAndTalkAboutTheProject() {
        home(HUNTER, hMainActivity.class);
        int before = sentTo("unicorn6_seed");
        UnicornDetailsActivity d = project(4);
        d.findViewById(R.id.btn_focus).performClick();
        toast("关注成功");
        // HUNTER is uid 1 here; the follow is recorded against owner 6 and project 4.
        assertEquals(asList(1, 6, 4), last("focuses", "uid", "p_uid", "pid"));
        d.findViewById(R.id.btn_talk).performClick();
        ChatActivity chat = next(d, ChatActivity.class);
        // Opening the talk raises the project's talk count to 2.
        assertEquals("2", text(d, R.id.txt_talk_num));
        assertGreeted(chat, "unicorn6_seed", before, HI_OWNER);
    }

    @Test
    public void ownersOtherProjectsOpenTheTappedOne() {
        storeLogin(HUNTER);
        // A closed project (status 3) of owner 4 must not change the "2 projects" count.
        store().insert("projects", JSONObject.parseObject("{uid:4,name:'已关闭',status:3,add_time:'2030-01-01 00:00'}"));
        UnicornDetailsActivity d = project(1);
        assertEquals("共有2个项目", text(d, R.id.enter_project_list));
        d.findViewById(R.id.enter_project_list).performClick();
        ProjectListActivity list = next(d, ProjectListActivity.class);
        // The list's first child is a swipe container whose second child is the RecyclerView;
        // other layouts break these casts.
        ViewGroup swipe = (ViewGroup) ((ViewGroup) list.findViewById(R.id.project_list_lv)).getChildAt(0);
        RecyclerView rv = (RecyclerView) swipe.getChildAt(1);
        waitUntil(() -> rv.findViewHolderForAdapterPosition(1) != null);
        assertEquals("赵云飞持有的项目 2", text(list, R.id.normal_title) + " " + rv.getAdapter().getItemCount());
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(2, opened(list, UnicornDetailsActivity.class));
    }

    @Test
    public void latestAndHotInvestorsPagedAndFilteredByStage() {
        // Eight investors join ids 1-3, giving eleven: members 4-6 are not investors, so the first
        // page jumps from 7 to 3, and the footer adds the eleventh.
        seed("members", 8, "{type:1,status:1,regist_time:'2016-06-0#'}");
        uMainActivity home = home(UNICORN, uMainActivity.class);
        ListView latest = home.findViewById(R.id.latest_hunter_listView);
        ListView hot = home.findViewById(R.id.hot_hunter_listView);
        waitUntil(() -> ids(latest).size() == 10 && ids(hot).size() == 10);
        assertEquals(asList(14, 13, 12, 11, 10, 9, 8, 7, 3, 2), ids(latest));
        assertEquals(asList(3, 2, 1, 14), ids(hot).subList(0, 4));
        latest.findViewById(R.id.xlistview_footer_content).performClick();
        waitUntil(() -> ids(latest).size() == 11);
        // Stage row 1 leaves investor 1 alone in both lists.
        pickStage(home, 1);
        waitUntil(() -> ids(latest).equals(asList(1)) && ids(hot).equals(asList(1)));
        tapRow(latest, 0);
        assertEquals(1, opened(home, HunterDetailsActivity.class));
        store().certify(UNICORN, false);
        pickStage(home, 4);
        waitUntil(() -> ids(hot).equals(asList(3)));
        tapRow(hot, 0);
        assertEquals(MEMBER_ONLY, lastToast());
        assertNull(Shadows.shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void searchInvestorsByKeywordIndustryAndStage() {
        // An empty search pages ten then eleven, industry cell 2 leaves investor 2 and "IDG" with
        // stage cell 3 leaves investor 3.
        seed("members", 8, "{type:1,status:1,regist_time:'2016-06-0#'}");
        uMainActivity home = home(UNICORN, uMainActivity.class);
        home.findViewById(R.id.img_search_icon).performClick();
        FilterHunterActivity filter = next(home, FilterHunterActivity.class);
        ListView result = filter.findViewById(R.id.filter_list_xListView);
        search(filter, "", -1, -1);
        waitUntil(() -> ids(result).size() == 10);
        result.findViewById(R.id.xlistview_footer_content).performClick();
        waitUntil(() -> ids(result).size() == 11);
        search(filter, "", 2, -1);
        waitUntil(() -> ids(result).equals(asList(2)));
        search(filter, "IDG", -1, 3);
        waitUntil(() -> ids(result).equals(asList(3)));
        search(filter, "无此人", -1, -1);
        waitUntil(() -> ids(result).isEmpty() && text(filter, R.id.error_msg).equals("暂无信息"));
    }

    @Test
    public void nearbyMapShowsEventsAndInvestorsToFollowAndTalkTo() {
        uMainActivity home = home(UNICORN, uMainActivity.class);
        home.findViewById(R.id.img_map_hunter_event_icon).performClick();
        System.setProperty("bpzt.location", WHERE);
        // This home's check of the fix is the shown address, not an upload to the store.
        waitUntil(() -> text(home, R.id.txt_cur_position).equals("北京市东城区长安街"));
        View popup = eventThenMember(home, R.id.nearby_hunter_mapView, R.id.img_map_hunter_event_icon, 1, 2);
        assertEquals("李晓梅", text(popup, R.id.txt_name));
        popup.findViewById(R.id.btn_focus).performClick();
        toast("关注成功");
        // the follow is about the owner's default project (1), not a project numbered like the investor
        assertEquals(asList(4, 2, 1), last("focuses", "uid", "p_uid", "pid"));
        // two approved projects: the chooser sets the picked one as default before the talk
        int before = sentTo("hunter2_seed");
        popup.findViewById(R.id.btn_talk).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ListView projects = ShadowDialog.getLatestDialog().findViewById(R.id.approve_pro_lv);
        assertEquals(2, projects.getCount());
        // Row 1 picks project 2, which becomes UNICORN's default project and the pid of the talk
        // row.
        projects.performItemClick(null, 1, 1);
        assertGreeted(next(home, FindHunterChatActivity.class), "hunter2_seed", before, HI_INVESTOR);
        assertEquals(2, store().member(UNICORN).getIntValue("pid"));
        assertEquals(asList(4, 2, 2), last("talks", "uid", "t_uid", "pid"));
    }

    @Test
    public void investorProfileFollowedAndShared() throws Exception {
        // Member 5 follows HUNTER, raising the profile's follow count from 1 to 2; a second tap is
        // refused with a toast and leaves the count at 2.
        storeLogin(5);
        HunterDetailsActivity d = open(HunterDetailsActivity.class, new Intent().putExtra("id", HUNTER));
        waitUntil(() -> text(d, R.id.normal_title).equals("红杉资本-王建国"));
        assertEquals(2, ((GridView) d.findViewById(R.id.tag_gridView)).getCount());
        assertEquals("专注早期互联网与人工智能投资 互联网 人工智能 1 1", text(d, R.id.txt_hunter_intro) + " "
                + text(d, R.id.txt_focus_industry) + " " + text(d, R.id.txt_hunter_receive_bp_num) + " "
                + text(d, R.id.txt_hunter_focus_num));
        d.findViewById(R.id.btn_focus).performClick();
        waitUntil(() -> text(d, R.id.txt_hunter_focus_num).equals("2"));
        assertEquals(asList(5, 1), last("focuses", "uid", "p_uid"));
        settle(100);
        d.findViewById(R.id.btn_focus).performClick();
        toast("您已关注过TA");
        assertEquals("2", text(d, R.id.txt_hunter_focus_num));
        String shared = sharedText(d, R.id.dialog_share_weixin_circle);
        assertTrue(shared.endsWith("/Share/hunter/id/1") && fetch(shared).contains("<h3>王建国</h3>"));
        // an investor without cases
        HunterDetailsActivity none = open(HunterDetailsActivity.class, new Intent().putExtra("id", 3));
        waitUntil(() -> text(none, R.id.normal_title).equals("IDG资本-张伟"));
        assertEquals(0, ((GridView) none.findViewById(R.id.tag_gridView)).getCount());
    }

    @Test
    public void talkStartsWithTheOnlyApprovedProject() {
        // Member 5 has one approved project (3), so the talk starts without a chooser and the talk
        // count goes from 1 to 2.
        home(5, uMainActivity.class);
        int before = sentTo("hunter1_seed");
        HunterDetailsActivity d = open(HunterDetailsActivity.class, new Intent().putExtra("id", HUNTER));
        waitUntil(() -> text(d, R.id.txt_hunter_meet_talk_num).equals("1"));
        d.findViewById(R.id.btn_talk).performClick();
        FindHunterChatActivity chat = next(d, FindHunterChatActivity.class);
        assertEquals("2", text(d, R.id.txt_hunter_meet_talk_num));
        assertEquals(asList(5, 1, 3), last("talks", "uid", "t_uid", "pid"));
        assertGreeted(chat, "hunter1_seed", before, HI_INVESTOR);
    }
}
