/*
 * Robolectric tests of the investor's me tab and the screens its rows lead to, some of which the
 * owner reaches too. Tests either tap rows from meTab or open activities directly after
 * storeLogin. They then wait on list text, toasts or loaded URLs, and check the view or the
 * backend store. Small private helpers tick a list row by its text, read a WebView's last loaded
 * URL through its Robolectric shadow, and click a dialog grid cell once enough cells exist.
 */
package com.galvidex.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;

import com.galvidex.app.R;
import com.galvidex.app.common.ActivityAboutUs;
import com.galvidex.app.common.ActivityFeedBack;
import com.galvidex.app.common.ActivityHelpCenter;
import com.galvidex.app.common.ArticleDetailActivity;
import com.galvidex.app.common.LastestJoinActivity;
import com.galvidex.app.common.ReceiveBpActivity;
import com.galvidex.app.common.evaluate.EvaluateCalculatorActivity;
import com.galvidex.app.common.evaluate.FinancialSearchActivity;
import com.galvidex.app.common.evaluate.IWantToEvaluateActivity;
import com.galvidex.app.hunter.ui.hunter.UnicornDetailsActivity;
import com.galvidex.app.hunter.ui.me.FocusedOnUnicornActivity;
import com.galvidex.app.hunter.ui.me.MeetTalkUnicornActivity;
import com.galvidex.app.hunter.ui.me.SignUpEventListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.stream.Collectors;

/** The hunter's "me" tab and the screens it opens, some of them for both roles. */
public class MeTest extends AccountCase {

    private static void tick(View list, String text) {
        // Finds the list row showing the text and clicks its select icon, which is the tick needed
        // before the batch buttons act.
        rowOf(list, text).findViewById(R.id.img_select_icon).performClick();
    }

    private static String page(Activity a, int web) {
        // Only the URL the WebView last loaded is read; no page content is fetched here.
        return shadowOf((WebView) a.findViewById(web)).getLastLoadedUrl();
    }

    private static void pick(Dialog d, int grid, int cell) {
        GridView g = d.findViewById(grid);
        // Cells are added asynchronously, so the wait needs more children than the index. For
        // example, cell 2 needs at least three.
        waitUntil(() -> g.getChildCount() > cell);
        g.getChildAt(cell).findViewById(R.id.txt_city_name).performClick();
    }

    @Test
    public void summaryAndRows() {
        View me = meTab(HUNTER);
        // The five summary texts are joined and compared at once: membership name, completeness,
        // follow count, talk count and plan count.
        assertEquals("认证会员资料完成度100%1个1个1份", text(me, R.id.txt_vip_name) + text(me, R.id.txt_data_complete)
                + text(me, R.id.txt_focus_num) + text(me, R.id.txt_meet_talk_num) + text(me, R.id.txt_bp_count));
        // Each row here must lead to its activity class; nothing else is checked.
        row(me, R.id.rel_receive_bp, ReceiveBpActivity.class);
        row(me, R.id.rel_manage_activity, SignUpEventListActivity.class);
    }

    @Test
    public void emptyListsAreNotOpened() {
        // Member 3 has no follows and no talks, so both blocks answer with a toast instead of
        // opening a list.
        View me = meTab(3);
        me.findViewById(R.id.focused_block).performClick();
        assertEquals("暂时还没有独角兽关注您！", lastToast());
        // settle lets the first toast pass before the second block is clicked.
        settle(60);
        me.findViewById(R.id.meet_talk_block).performClick();
        assertEquals("暂时还没有独角兽和您约谈！", lastToast());
        // Neither click may start an activity.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void followedProjectsAreUnfollowed() {
        storeLogin(HUNTER);
        UnicornDetailsActivity project = open(UnicornDetailsActivity.class, new Intent().putExtra("id", 1));
        waitUntil(() -> shown(project.getWindow().getDecorView()).contains("云飞智能"));
        // Following project 1 from its detail screen adds it to the followed list next to the
        // already seeded project.
        tap(project, R.id.btn_focus);
        waitUntil(() -> "关注成功".equals(lastToast()));
        FocusedOnUnicornActivity focused = row(meTab(HUNTER), R.id.focused_block, FocusedOnUnicornActivity.class);
        View list = focused.findViewById(R.id.focused_on_unicorn_listView);
        waitUntil(() -> shown(list).contains("云飞智能") && shown(list).contains("康健云"));
        tick(list, "云飞智能");
        tick(list, "康健云");
        tap(focused, R.id.btn_cancel_focused);
        waitUntil(() -> !shown(list).contains("云飞智能") && !shown(list).contains("康健云"));
        // Every focus row of the investor must end with focus_status -1, so the count of any other
        // rows is zero.
        assertEquals(0, server.store().table("focuses").stream()
                .filter(f -> f.getIntValue("uid") == HUNTER && f.getIntValue("focus_status") != -1).count());
    }

    @Test
    public void talkedProjectsAreFilteredMarkedAndDeleted() {
        MeetTalkUnicornActivity talks = row(meTab(HUNTER), R.id.meet_talk_block, MeetTalkUnicornActivity.class);
        View list = talks.findViewById(R.id.meet_talk_unicorn_listView);
        View kinds = talks.findViewById(R.id.flag_kind_lv);
        waitUntil(() -> shown(list).contains("云飞智能"));
        tick(list, "云飞智能");
        tap(talks, R.id.btn_meet_talk);
        // Ticking the talk and pressing meet-talk sets its send_status to 3 in the store.
        waitUntil(() -> server.store().find("talks", 1).getIntValue("send_status") == 3);
        tap(talks, R.id.img_spinner_icon);
        tapRow(kinds, "有意向");
        // With the list filtered by the intent kind, the talk is no longer listed.
        waitUntil(() -> !shown(list).contains("云飞智能"));
        // Empty again: the loading page gives way to the empty list.
        tap(talks, R.id.img_spinner_icon);
        tapRow(kinds, "有意向");
        waitUntil(() -> list.getVisibility() == View.VISIBLE);
        tap(talks, R.id.img_spinner_icon);
        tapRow(kinds, "约见面");
        // Under the meeting kind the talk is listed again. Deleting it sets send_status to -1.
        waitUntil(() -> shown(list).contains("云飞智能"));
        tick(list, "云飞智能");
        tap(talks, R.id.btn_delete);
        waitUntil(() -> !shown(list).contains("云飞智能"));
        assertEquals(-1, server.store().find("talks", 1).getIntValue("send_status"));
    }

    @Test
    public void feedbackIsHeldAndEmptyTextRefused() {
        ActivityFeedBack fb = row(meTab(HUNTER), R.id.rel_feedback, ActivityFeedBack.class);
        tap(fb, R.id.sure_submit);
        // Submitting with no text is refused with a toast, and the screen stays open.
        waitUntil(() -> "请输入反馈内容".equals(lastToast()));
        ((EditText) fb.findViewById(R.id.edit_fill_content)).setText("希望增加夜间模式");
        tap(fb, R.id.sure_submit);
        // A filled submit finishes the screen; the owner then submits from its own me tab.
        waitUntil(fb::isFinishing);
        ActivityFeedBack owner = row(meTab(UNICORN), R.id.rel_feedback, ActivityFeedBack.class);
        ((EditText) owner.findViewById(R.id.edit_fill_content)).setText("地图上显示更多项目");
        tap(owner, R.id.sure_submit);
        waitUntil(owner::isFinishing);
        // Both submissions must be stored in order with their uids: 1 for the investor and 4 for
        // the owner.
        assertEquals("1 希望增加夜间模式, 4 地图上显示更多项目", server.store().table("feedbacks").stream()
                .map(f -> f.get("uid") + " " + f.get("fb_content")).collect(Collectors.joining(", ")));
    }

    @Test
    public void pagesGetTheirUrls() throws Exception {
        // Article pages share one base URL and differ only by id: 36, 24, and 51 for the help
        // article.
        String mobi = "http://app.example/index.php/Mobi/article?id=";
        View me = meTab(HUNTER);
        assertEquals(mobi + 36, page(row(me, R.id.rel_add_value, ArticleDetailActivity.class), R.id.web_article_detail));
        assertEquals(mobi + 24, page(row(me, R.id.rel_online_customer_service, ArticleDetailActivity.class),
                R.id.web_article_detail));
        ActivityHelpCenter help = row(me, R.id.rel_new_guideline, ActivityHelpCenter.class);
        View list = help.findViewById(R.id.easeRecyclerView_article_list);
        waitUntil(() -> shown(list).contains("如何申请认证会员"));
        tapRow(list, "如何申请认证会员");
        assertEquals(mobi + 51, page(next(help, ArticleDetailActivity.class), R.id.web_article_detail));
        // Both roles get the same about page. The page is also fetched to check that it really
        // carries the heading.
        for (int uid : new int[] {HUNTER, UNICORN}) {
            String about = page(row(uid == HUNTER ? me : meTab(uid), R.id.rel_about_us, ActivityAboutUs.class), R.id.about_us_webView);
            assertEquals("http://app.zt-sample.example/index.php/Mobi/article?id=1", about);
            assertTrue(fetch(about).contains("<h3>关于我们</h3>"));
        }
    }

    @Test
    public void newestMembersOfTheOtherKind() {
        View list = row(meTab(HUNTER), R.id.latest_hunter_block, LastestJoinActivity.class)
                .findViewById(R.id.list_latest_hunter);
        waitUntil(() -> shown(list).contains("张伟"));
        // The newest list shows only members of the other kind. The investor sees an owner name
        // but not the investor name, and the owner sees the reverse.
        assertFalse(shown(list).contains("刘洋"));
        storeLogin(UNICORN);
        View owners = open(LastestJoinActivity.class, new Intent()).findViewById(R.id.list_latest_hunter);
        waitUntil(() -> shown(owners).contains("刘洋"));
        assertFalse(shown(owners).contains("张伟"));
    }

    @Test
    public void financingIsSearched() {
        IWantToEvaluateActivity hub = row(meTab(HUNTER), R.id.rel_evaluate_value, IWantToEvaluateActivity.class);
        FinancialSearchActivity search = open(hub, R.id.img_financial_icon, FinancialSearchActivity.class);
        View list = search.findViewById(R.id.easyRecyclerView_financial_list);
        waitUntil(() -> shown(list).contains("快付宝"));
        tap(search, R.id.btn_search_condition);
        Dialog d = ShadowDialog.getLatestDialog();
        // Stage, industry and amount each get one pick before confirming. The narrowed list drops
        // the first result and keeps one match but not the other.
        pick(d, R.id.select_stage_grid, 2);
        pick(d, R.id.select_industry_grid, 4);
        pick(d, R.id.select_financial_total_grid, 2);
        d.findViewById(R.id.sure).performClick();
        waitUntil(() -> !shown(list).contains("快付宝"));
        assertTrue(shown(list).contains("乐游网") && !shown(list).contains("云图科技"));
        ((EditText) search.findViewById(R.id.edit_search_condition)).setText("安心");
        // A keyword search then replaces the filtered list with the keyword's match.
        tap(search, R.id.btn_search);
        waitUntil(() -> shown(list).contains("安心医疗") && !shown(list).contains("乐游网"));
    }

    @Test
    public void calculatorIsShared() throws Exception {
        IWantToEvaluateActivity hub = row(meTab(HUNTER), R.id.rel_evaluate_value, IWantToEvaluateActivity.class);
        EvaluateCalculatorActivity calc = open(hub, R.id.img_evaluate_icon, EvaluateCalculatorActivity.class);
        String share = "http://invest-site.example/index.php/Share/";
        // The web view loads the inner evaluation page, while the share carries the public
        // evaluation page.
        assertEquals(share + "inner_evaluation.html", page(calc, R.id.evaluate_web));
        assertTrue(fetch(page(calc, R.id.evaluate_web)).contains("<h3>示例平台——连锁店估值</h3>"));
        tap(calc, R.id.share_btn);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_share_weixin).performClick();
        // Sharing to WeChat starts a chooser. The intent it wraps holds text that ends with the
        // share URL.
        Intent sent = shadowOf(calc).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith(share + "evaluation.html"));
        assertTrue(fetch(sent.getStringExtra(Intent.EXTRA_TEXT)).contains("测测自家公司在风投眼中价值多少"));
    }
}
