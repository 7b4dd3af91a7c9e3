package com.galvidex.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.galvidex.app.common.evaluate.EvaluateCalculatorActivity;
import com.galvidex.app.common.evaluate.FinancialSearchActivity;
import com.galvidex.app.common.evaluate.IWantToEvaluateActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** J37 feedback, J38 pages, J39 newest members, J40 financing search, J41 valuation calculator. */
public class InfoTest extends AccountCase {

    private static String page(Activity a, int web) {
        return shadowOf((WebView) a.findViewById(web)).getLastLoadedUrl();
    }

    @Test
    public void feedbackIsHeldAndEmptyTextRefused() {
        storeLogin(HUNTER);
        ActivityFeedBack fb = open(ActivityFeedBack.class, new Intent());
        tap(fb, R.id.sure_submit);
        waitUntil(() -> "请输入反馈内容".equals(lastToast()));
        ((EditText) fb.findViewById(R.id.edit_fill_content)).setText("希望增加夜间模式");
        tap(fb, R.id.sure_submit);
        waitUntil(fb::isFinishing);
        assertEquals("希望增加夜间模式", server.store().table("feedbacks").get(0).getString("fb_content"));
    }

    @Test
    public void pagesGetTheirUrls() {
        String mobi = "http://app.example/index.php/Mobi/article?id=";
        View me = meTab(HUNTER);
        assertEquals(mobi + "36", page(row(me, R.id.rel_add_value, ArticleDetailActivity.class), R.id.web_article_detail));
        assertEquals(mobi + "24", page(row(me, R.id.rel_online_customer_service, ArticleDetailActivity.class),
                R.id.web_article_detail));
        ActivityHelpCenter help = row(me, R.id.rel_new_guideline, ActivityHelpCenter.class);
        View list = help.findViewById(R.id.easeRecyclerView_article_list);
        waitUntil(() -> shown(list).contains("如何申请认证会员"));
        tapRow(list, "如何申请认证会员");
        assertEquals(mobi + "51", page(next(help, ArticleDetailActivity.class), R.id.web_article_detail));
        assertEquals("http://app.zt-sample.example/index.php/Mobi/article?id=1",
                page(open(ActivityAboutUs.class, new Intent()), R.id.about_us_webView));
    }

    @Test
    public void newestMembersOfTheOtherKind() {
        View list = row(meTab(HUNTER), R.id.latest_hunter_block, LastestJoinActivity.class)
                .findViewById(R.id.list_latest_hunter);
        waitUntil(() -> shown(list).contains("张伟"));
        assertFalse(shown(list).contains("刘洋"));
        storeLogin(UNICORN);
        View owners = open(LastestJoinActivity.class, new Intent()).findViewById(R.id.list_latest_hunter);
        waitUntil(() -> shown(owners).contains("刘洋"));
        assertFalse(shown(owners).contains("张伟"));
    }

    private static void pick(Dialog d, int grid, int cell) {
        GridView g = d.findViewById(grid);
        waitUntil(() -> g.getChildCount() > cell);
        g.getChildAt(cell).findViewById(R.id.txt_city_name).performClick();
    }

    @Test
    public void financingIsSearched() {
        IWantToEvaluateActivity hub = row(meTab(HUNTER), R.id.rel_evaluate_value, IWantToEvaluateActivity.class);
        FinancialSearchActivity search = open(hub, R.id.img_financial_icon, FinancialSearchActivity.class);
        View list = search.findViewById(R.id.easyRecyclerView_financial_list);
        waitUntil(() -> shown(list).contains("快付宝"));
        tap(search, R.id.btn_search_condition);
        Dialog d = ShadowDialog.getLatestDialog();
        pick(d, R.id.select_stage_grid, 2);
        pick(d, R.id.select_financial_total_grid, 2);
        d.findViewById(R.id.sure).performClick();
        waitUntil(() -> !shown(list).contains("快付宝"));
        assertTrue(shown(list).contains("云图科技") && shown(list).contains("乐游网"));
        tap(search, R.id.btn_search_condition);
        pick(ShadowDialog.getLatestDialog(), R.id.select_industry_grid, 7);
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        waitUntil(() -> !shown(list).contains("乐游网"));
        assertTrue(shown(list).contains("云图科技"));
        ((EditText) search.findViewById(R.id.edit_search_condition)).setText("安心");
        tap(search, R.id.btn_search);
        waitUntil(() -> shown(list).contains("安心医疗") && !shown(list).contains("云图科技"));
    }

    @Test
    public void calculatorIsShared() {
        IWantToEvaluateActivity hub = row(meTab(HUNTER), R.id.rel_evaluate_value, IWantToEvaluateActivity.class);
        EvaluateCalculatorActivity calc = open(hub, R.id.img_evaluate_icon, EvaluateCalculatorActivity.class);
        assertEquals("http://invest-site.example/index.php/Share/inner_evaluation.html", page(calc, R.id.evaluate_web));
        tap(calc, R.id.share_btn);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_share_weixin).performClick();
        Intent chooser = shadowOf(calc).getNextStartedActivity();
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://invest-site.example/index.php/Share/evaluation.html"));
    }
}
