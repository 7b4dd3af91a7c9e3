/*
 * Drives the event screens end to end under Robolectric against the shared test server from
 * Screens. It covers publishing, editing, closing and deleting an event, a visitor's share and
 * sign-up, sign-in moving an event between tabs, and the web detail pages. Each test logs a user
 * in with storeLogin, opens a screen and acts through the small helpers below. It waits with
 * waitUntil for asynchronous loads before asserting on toasts, list rows (texts joined by
 * semicolons, empty list as "") or records read back from server.store(). The publish test sets
 * the bpzt.location system property, which clearLocation removes after every test.
 */
package com.galvidex.app.projects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;

import com.alibaba.fastjson.JSONObject;
import com.galvidex.app.R;
import com.galvidex.app.common.ActiveDetailActivity;
import com.galvidex.app.common.BannerDetailsActivity;
import com.galvidex.app.common.fillmessage.EditBigRegionActivity;
import com.galvidex.app.hunter.ui.me.AddEventActivity;
import com.galvidex.app.hunter.ui.me.AlreadyJoinFragment;
import com.galvidex.app.hunter.ui.me.EventDetailActivity;
import com.galvidex.app.hunter.ui.me.EventPicUploadActivity;
import com.galvidex.app.hunter.ui.me.IWantSignUpActivity;
import com.galvidex.app.hunter.ui.me.LatestSignInActivity;
import com.galvidex.app.hunter.ui.me.ManageEventActivity;
import com.galvidex.app.hunter.ui.me.MapForAddressActivity;
import com.galvidex.app.hunter.ui.me.MyEventAllFragment;
import com.galvidex.app.hunter.ui.me.MyEventJoinedFragment;
import com.galvidex.app.hunter.ui.me.SignUpEventListActivity;
import com.galvidex.app.hunter.ui.me.WaitJoinFragment;
import com.galvidex.mylibrary.utils.TakePhotoUpload;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;

public class EventsTest extends Screens {

    /**
     * Id of the list view that ManageEventActivity shows; every my-events helper and test reads
     * rows from it.
     */
    private static final int LV = R.id.activity_lv;

    @After
    public void clearLocation() {
        // System properties live for the whole JVM, so the location set by the publish test is
        // removed here rather than left to affect later tests.
        System.clearProperty("bpzt.location");
    }

    /**
     * Opens the time dialog for the given row and picks a day in May 2031 at (9 + day):30;
     * DatePicker months are zero-based, so month 4 is May. With day 1 this gives 2031-05-01 10:30
     * and with day 2 2031-05-02 11:30, the start and end times the publish test expects to find
     * stored.
     */
    private static void time(AddEventActivity form, int row, int day) {
        tap(form, row);
        ((DatePicker) view(dialog(), R.id.time_selector_date)).updateDate(2031, 4, day);
        ((TimePicker) view(dialog(), R.id.time_selector_time)).setHour(9 + day);
        ((TimePicker) view(dialog(), R.id.time_selector_time)).setMinute(30);
        tap(dialog(), R.id.time_selector_sure);
    }

    /**
     * Returns the first attached fragment of the given class in the activity's support fragment
     * manager; only that manager's own list is searched, not nested child fragments. Throws
     * AssertionError naming the class when none matches, so a missing tab fails the test at once
     * instead of yielding null.
     */
    private static <T extends Fragment> T page(FragmentActivity a, Class<T> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError(cls.getName());
    }

    /** Shares through the screen's share dialog; returns the text handed to the system share sheet. */
    private static String shared(Activity a, int platform) {
        tap(a, R.id.share_btn);
        tap(dialog(), platform);
        // The chooser intent wraps the real share intent under EXTRA_INTENT; if the tap starts no
        // activity, chooser is null and the next line throws NullPointerException.
        Intent chooser = Shadows.shadowOf(a).getNextStartedActivity();
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    /**
     * Opens the signed-in user's event list and blocks until its names, joined by semicolons,
     * equal shown, so callers start from a loaded list.
     */
    private static ManageEventActivity myEvents(String shown) {
        ManageEventActivity list = open(ManageEventActivity.class, new Intent());
        waitUntil(() -> rows(list, LV, R.id.txt_event_name).equals(shown));
        return list;
    }

    /**
     * Opens the first event's detail page and, once its title has loaded, its update form. The
     * title is fixed, so this only fits a user whose first listed event is 人工智能创业交流会, as for
     * UNICORN.
     */
    private static AddEventActivity editForm(ManageEventActivity list) {
        tap(row(list, LV, R.id.txt_event_name, 0));
        EventDetailActivity detail = next(list, EventDetailActivity.class);
        waitUntil(() -> text(detail, R.id.txt_event_detail_main_title).equals("人工智能创业交流会"));
        return child(detail, R.id.btn_update_event, AddEventActivity.class);
    }

    /**
     * Waits for the form to close after a save, close or delete, then pulls the list to refresh so
     * the following assertion sees the server's new state.
     */
    private static void done(ManageEventActivity list, AddEventActivity form) {
        waitUntil(form::isFinishing);
        pull(list.findViewById(LV), list::onRefresh);
    }

    @Test
    public void publishedEventIsHeldWithPictureMapAddressAndTimes() throws Exception {
        // Comma-separated location; its first value, 39.9087, is the a_latitude the stored event
        // is expected to carry.
        System.setProperty("bpzt.location", "39.9087,116.3975,北京市,东城区,长安街");
        storeLogin(HUNTER);
        ManageEventActivity list = myEvents("早期项目路演沙龙");
        AddEventActivity form = child(list, R.id.publish_event_ll, AddEventActivity.class);
        // Publishing an empty form must be refused with a toast before any field is filled.
        tap(form, R.id.btn_publish);
        assertEquals("请完善信息", lastToast());
        type(form, R.id.event_name_ll, INFO, R.id.edit_fill_content, "投资人见面会");
        type(form, R.id.event_people_num_ll, INFO, R.id.edit_fill_content, "40");
        type(form, R.id.event_content_ll, EditBigRegionActivity.class, R.id.edit_fill_personal_introduce, "面对面");
        // Start 2031-05-01 10:30 and end 2031-05-02 11:30, per the arithmetic in time().
        time(form, R.id.event_start_time_ll, 1);
        time(form, R.id.event_end_time_ll, 2);
        MapForAddressActivity map = child(form, R.id.event_address_ll, MapForAddressActivity.class);
        // Searching with the address field still empty yields the not-found toast; after an
        // address is typed, a successful search relabels the button to 确定, and only that further
        // tap confirms the address.
        tap(map, R.id.btn_search_or_sure);
        waitUntil(() -> "抱歉未能找到结果".equals(lastToast()));
        ((EditText) map.findViewById(R.id.edit_address)).setText("长安街1号");
        tap(map, R.id.btn_search_or_sure);
        waitUntil(() -> text(map, R.id.btn_search_or_sure).equals("确定"));
        tap(map, R.id.btn_search_or_sure);
        back(form, map);
        // With storage permission granted and storage mounted, the pick button starts a gallery
        // activity, its result starts a crop activity, and the crop output is read from
        // TakePhotoUpload.imageUri.
        EventPicUploadActivity pic = child(form, R.id.event_pic_ll, EventPicUploadActivity.class);
        Shadows.shadowOf(pic.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        tap(pic, R.id.img_upload_event);
        tap(dialog(), R.id.btn_pick_pic);
        Intent gallery = Shadows.shadowOf(pic).getNextStartedActivity();
        Shadows.shadowOf(pic).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        Intent crop = Shadows.shadowOf(pic).getNextStartedActivity();
        // Robolectric does not run started activities, so a 50×30 PNG is written where the crop
        // output is expected before its result is delivered; the parent directories may not exist
        // yet, hence mkdirs.
        File out = new File(TakePhotoUpload.imageUri.getPath());
        out.getParentFile().mkdirs();
        try (FileOutputStream o = new FileOutputStream(out)) {
            Bitmap.createBitmap(50, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        Shadows.shadowOf(pic).receiveResult(crop, Activity.RESULT_OK, null);
        // The picture screen is saved only once the latest dialog has closed.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        tap(pic, R.id.save_btn);
        back(form, pic);
        tap(form, R.id.btn_publish);
        waitUntil(form::isFinishing);
        // The new event is read back as record 4 of the server's events store; its fields are
        // joined with spaces so one assertion checks them all.
        JSONObject e = server.store().find("events", 4);
        assertEquals("40 面对面 2031-05-01 10:30 2031-05-02 11:30 长安街1号 39.9087", String.join(" ", e.getString("a_count"),
                e.getString("a_content"), e.getString("a_time"), e.getString("a_end_time"), e.getString("a_address"), e.getString("a_latitude")));
        // a_pic names a file the server holds, and it must be non-empty, showing the PNG was
        // uploaded.
        assertTrue(server.store().file(e.getString("a_pic")).length > 0);
        pull(list.findViewById(LV), list::onRefresh);
        // After a refresh the new event is listed ahead of the existing one.
        assertEquals("投资人见面会;早期项目路演沙龙", rows(list, LV, R.id.txt_event_name));
    }

    @Test
    public void eventIsEditedClosedAndDeletedFromItsDetail() {
        // UNICORN's list holds only 人工智能创业交流会, whose sign-up count starts at 1.
        storeLogin(UNICORN);
        ManageEventActivity list = myEvents("人工智能创业交流会");
        AddEventActivity form = editForm(list);
        // The name row is locked when editing and only toasts.
        tap(form, R.id.event_name_ll);
        assertEquals("活动名称不可修改!", lastToast());
        type(form, R.id.event_people_num_ll, INFO, R.id.edit_fill_content, "45");
        tap(form, R.id.btn_save_event);
        done(list, form);
        // The sign-up column reads signed-up/limit, so raising the limit to 45 shows 1/45.
        assertEquals("1/45", rows(list, LV, R.id.txt_event_sign_up));
        form = editForm(list);
        tap(form, R.id.btn_close_event);
        done(list, form);
        // A closed event gets a status image in its row; exactly one row shows it.
        assertEquals(1, all(list.findViewById(LV), R.id.img_event_status).size());
        form = editForm(list);
        // Once closed, the same button offers to reopen the event.
        assertEquals("打开活动", text(form, R.id.btn_close_event));
        tap(form, R.id.btn_delete_event);
        tap(dialog(), R.id.btn_sure);
        done(list, form);
        assertEquals("", rows(list, LV, R.id.txt_event_name));
    }

    @Test
    public void myEventsOpenFromTheMeTabAndOneIsDeleted() {
        // Reaches the list the way a user does: from the Me tab, through the sign-up list, to its
        // publish button.
        tap(mine(UNICORN), R.id.rel_manage_activity);
        ManageEventActivity list = child(next(home, SignUpEventListActivity.class), R.id.btn_publish_event, ManageEventActivity.class);
        waitUntil(() -> rows(list, LV, R.id.txt_event_sign_up).equals("1/30"));
        // A long press on a row offers deletion in a dialog, a second path besides the detail
        // page.
        row(list, LV, R.id.txt_event_name, 0).performLongClick();
        tap(dialog(), R.id.btn_delete);
        waitUntil(() -> rows(list, LV, R.id.txt_event_name).isEmpty());
        assertEquals("删除成功", lastToast());
    }

    @Test
    public void visitorSeesSharesAndSignsUp() throws Exception {
        // User 3 visits event 2, which already has one sign-up out of a limit of 30.
        storeLogin(3);
        Intent visit = new Intent().putExtra("key", "头条").putExtra("eventId", 2);
        EventDetailActivity detail = open(EventDetailActivity.class, visit);
        waitUntil(() -> text(detail, R.id.txt_join_num).equals("已报名1人|限制报名30人"));
        // The WeChat share text must end with the event's share path, and fetching that link from
        // the test server must return the event's page.
        String link = shared(detail, R.id.dialog_share_weixin);
        assertTrue(link.endsWith("/Share/activity/id/2") && fetch(link).contains("<h3>人工智能创业交流会</h3>"));
        IWantSignUpActivity form = child(detail, R.id.btn_i_want_signUp, IWantSignUpActivity.class);
        // Only the first three of the four fields are filled, so the first submit is refused;
        // filling the job field then lets it through.
        int[] fields = {R.id.edit_name, R.id.edit_tel, R.id.edit_company, R.id.edit_job};
        for (int i = 0; i < 3; i++) {
            ((EditText) form.findViewById(fields[i])).setText("张伟");
        }
        tap(form, R.id.btn_submit);
        assertEquals("请完善信息", lastToast());
        ((EditText) form.findViewById(R.id.edit_job)).setText("投资经理");
        tap(form, R.id.btn_submit);
        waitUntil(form::isFinishing);
        assertEquals("报名成功", lastToast());
        // Reopening the same detail shows the count raised from 1 to 2.
        EventDetailActivity again = open(EventDetailActivity.class, visit);
        waitUntil(() -> text(again, R.id.txt_join_num).equals("已报名2人|限制报名30人"));
    }

    @Test
    public void signUpsAreListedAndSigningInMovesTheEventToJoined() {
        storeLogin(UNICORN);
        // As owner of event 2, the all tab lists the one sign-up, 陈静, while the signed-in tab is
        // still empty.
        LatestSignInActivity owner = open(LatestSignInActivity.class, new Intent().putExtra("eventId", 2));
        int lv = R.id.my_event_log_recyclerView;
        waitUntil(() -> rows(page(owner, MyEventAllFragment.class).getView(), lv, R.id.tv_name).equals("陈静"));
        MyEventJoinedFragment signedIn = page(owner, MyEventJoinedFragment.class);
        assertEquals("", rows(signedIn.getView(), lv, R.id.tv_name));
        // User 5 signs in from the waiting tab; the event then leaves that tab and, after a
        // refresh, appears under the joined tab.
        storeLogin(5);
        SignUpEventListActivity mine = open(SignUpEventListActivity.class, new Intent());
        View wait = page(mine, WaitJoinFragment.class).getView();
        int jv = R.id.join_eventList_recyclerView;
        waitUntil(() -> rows(wait, jv, R.id.tv_event_title).equals("人工智能创业交流会"));
        tap(wait, R.id.btn_sign_in);
        waitUntil(() -> rows(wait, jv, R.id.tv_event_title).isEmpty());
        assertEquals("已签到", lastToast());
        AlreadyJoinFragment joined = page(mine, AlreadyJoinFragment.class);
        pull(view(joined.getView(), jv), joined::onRefresh);
        assertEquals("人工智能创业交流会", rows(joined.getView(), jv, R.id.tv_event_title));
        // The owner's fragment is kept across the logins; refreshing it as UNICORN again shows the
        // signed-in attendee.
        storeLogin(UNICORN);
        pull(view(signedIn.getView(), lv), signedIn::onRefresh);
        assertEquals("陈静", rows(signedIn.getView(), lv, R.id.tv_name));
    }

    @Test
    public void eventAndBannerPagesLoadTheirAddressAndShareIt() {
        // The URL points at the local test server, so the web view's last loaded URL can be
        // checked exactly.
        String url = "http://127.0.0.1:" + server.getPort() + "/index.php/Share/activity?id=2";
        ActiveDetailActivity page = open(ActiveDetailActivity.class, new Intent().putExtra("title", "交流会").putExtra("url", url));
        assertEquals(url, Shadows.shadowOf((WebView) page.findViewById(R.id.web_active_detail)).getLastLoadedUrl());
        // For both pages the share text must end with the URL the page loaded.
        assertTrue(shared(page, R.id.dialog_share_weixin_circle).endsWith(url));
        String link = "http://app.example/index.php/Mobi/article?id=36";
        Intent intent = new Intent().putExtra("banner", link).putExtra("bannertitle", "增值服务");
        BannerDetailsActivity banner = open(BannerDetailsActivity.class, intent);
        assertEquals(link, Shadows.shadowOf((WebView) banner.findViewById(R.id.banner_web)).getLastLoadedUrl());
        assertTrue(shared(banner, R.id.dialog_share_weixin).endsWith(link));
    }
}
