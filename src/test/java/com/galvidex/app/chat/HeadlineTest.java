/*
 * Robolectric tests of the hunter home's headlines tab and the screens it opens: banner detail,
 * article detail with comments, the paged brand category and the hot-events list. Each test seeds
 * or reads the test server's store, starts activities and polls with waitUntil until the
 * asynchronously loaded lists fill. headlines() is the shared entry: it starts the home as HUNTER,
 * keeps it in the home field and returns the tab's view only once all four sections have loaded.
 * started reads the Intent a tap launched without building that activity, while next is used where
 * the opened screen itself must be inspected.
 */
package com.galvidex.app.chat;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galvidex.app.AppTestCase;
import com.galvidex.app.R;
import com.galvidex.app.bean.Comment;
import com.galvidex.app.common.BannerDetailsActivity;
import com.galvidex.app.hunter.hMainActivity;
import com.galvidex.app.hunter.ui.me.EventDetailActivity;
import com.galvidex.app.hunter.ui.toutiao.SendCommentActivity;
import com.galvidex.app.hunter.ui.toutiao.TouTiaoBrandActivity;
import com.galvidex.app.hunter.ui.toutiao.TouTiaoDetailActivity;
import com.galvidex.app.hunter.ui.toutiao.TouTiaoEventActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

public class HeadlineTest extends AppTestCase {

    /**
     * Set by headlines(); starts launched from the tab are looked up on this activity, so tests
     * must call headlines() before started or next use it.
     */
    hMainActivity home;

    @Test
    public void headlinesTabShowsBannersTopListsAndEvents() {
        View tab = headlines();
        ViewPager banners = tab.findViewById(R.id.toutiao_banner_pager);
        assertEquals(2, banners.getAdapter().getCount());
        // the tab opens at its top, with the banner showing
        assertEquals(0, ((View) banners.getParent().getParent()).getScrollY());
        assertEquals(View.VISIBLE, banners.getVisibility());
        // The tap launches the banner page with the title as the "bannertitle" extra; started
        // checks the class and hands back that Intent.
        banners.getChildAt(0).performClick();
        assertEquals("早期项目路演沙龙", started(home, BannerDetailsActivity.class).getStringExtra("bannertitle"));
        assertEquals(1, list(tab, R.id.toutiao_report_list).getAdapter().getItemCount());
        // Position 0 is safe to read here only because headlines() waited until that holder was
        // laid out; otherwise findViewHolderForAdapterPosition returns null.
        list(tab, R.id.toutiao_brand_list).findViewHolderForAdapterPosition(0).itemView.performClick();
        TouTiaoDetailActivity detail = next(home, TouTiaoDetailActivity.class);
        assertEquals("某品牌完成新一轮融资", ((TextView) detail.findViewById(R.id.toutiao_detail_title)).getText().toString());
        // The first event is a standalone view, not a list row; its start carries the "key" and
        // "eventId" extras checked below.
        tab.findViewById(R.id.toutiao_event_first).performClick();
        Intent event = started(home, EventDetailActivity.class);
        assertEquals("头条", event.getStringExtra("key"));
        assertEquals(2, event.getIntExtra("eventId", 0));
        assertEquals(2, list(tab, R.id.toutiao_event_list).getAdapter().getItemCount());
    }

    // "more" opens a category, paged by ten, and the hot events
    @Test
    public void moreOpensAPagedCategoryAndTheHotEvents() {
        // Nine copies of headline 2 give the brand category more than one page of ten; the id is
        // removed so the store assigns a fresh one.
        for (int i = 0; i < 9; i++) {
            JSONObject h = server.store().find("headlines", 2).clone();
            h.remove("id");
            h.put("article_title", "品牌快讯" + i);
            // i + 1 runs from 1 to 9, so the dates read 2016-05-01 to 2016-05-09; ten or more
            // copies would produce a malformed day such as "010".
            h.put("article_addtime", "2016-05-0" + (i + 1) + " 08:00");
            server.store().insert("headlines", h);
        }
        // Two more copies of event 1, dated 2016-01-01 and 2016-01-02, lengthen the event list the
        // hot-events screen shows.
        for (int i = 0; i < 2; i++) {
            JSONObject e = server.store().find("events", 1).clone();
            e.remove("id");
            e.put("add_time", "2016-01-0" + (i + 1) + " 08:00");
            server.store().insert("events", e);
        }
        View tab = headlines();
        list(tab, R.id.toutiao_brand_list).findViewHolderForAdapterPosition(4).itemView
                .findViewById(R.id.btn_more_news).performClick();
        TouTiaoBrandActivity brand = next(home, TouTiaoBrandActivity.class);
        assertEquals("品牌速递", ((TextView) brand.findViewById(R.id.normal_title)).getText().toString());
        RecyclerView rows = recycler(brand.findViewById(R.id.toutiao_brand_recycleview));
        // More than ten rows means the first page has arrived; scrolling to the last row asks for
        // the next page, after which the count settles at twelve.
        waitUntil(() -> rows.getAdapter().getItemCount() > 10);
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        waitUntil(() -> rows.getAdapter().getItemCount() == 12);
        list(tab, R.id.toutiao_event_list).findViewHolderForAdapterPosition(3).itemView
                .findViewById(R.id.btn_more_news).performClick();
        TouTiaoEventActivity events = next(home, TouTiaoEventActivity.class);
        RecyclerView eventRows = recycler(events.findViewById(R.id.toutiao_brand_recycleview));
        // The count alone is not enough: the holder at position 0 must also be laid out, or the
        // click below would dereference null.
        waitUntil(() -> eventRows.getAdapter().getItemCount() == 6 && eventRows.findViewHolderForAdapterPosition(0) != null);
        eventRows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The start is read from the events screen, not from home, because that screen launched
        // it.
        assertEquals(2, started(events, EventDetailActivity.class).getIntExtra("eventId", 0));
    }

    // The article with its comments; a new comment shows under it; empty ones and missing
    // articles are refused
    @Test
    public void articleShowsCommentsAndTakesANewOne() {
        // A stored login without opening a home makes HUNTER the commenter, so the new comment
        // carries that member's name.
        storeLogin(HUNTER);
        ActivityController<TouTiaoDetailActivity> c = Robolectric.buildActivity(TouTiaoDetailActivity.class,
                new Intent().putExtra("articleId", 1)).setup();
        ListView list = c.get().findViewById(R.id.toutiao_detail_list);
        // A second Comment existing means both stored comments have loaded; index 0 is the newest.
        waitUntil(() -> comment(list, 1) != null);
        assertEquals("期待后续报道。", comment(list, 0).comment_content);
        c.get().findViewById(R.id.toutiao_detail_write_comment).performClick();
        SendCommentActivity send = next(c.get(), SendCommentActivity.class);
        // Sending with an empty field is refused with a toast and the screen stays open.
        send.findViewById(R.id.btn_send_comment).performClick();
        assertEquals("请输入评论内容", lastToast());
        settle(50);
        ((EditText) send.findViewById(R.id.edit_comment_content)).setText("值得关注");
        send.findViewById(R.id.btn_send_comment).performClick();
        waitUntil(send::isFinishing);
        // The detail screen loads comments again on resume, so pausing and resuming it is what
        // brings in the new comment.
        c.pause().resume();
        waitUntil(() -> comment(list, 2) != null);
        assertEquals("值得关注", comment(list, 0).comment_content);
        assertEquals("王建国", comment(list, 0).user_name);
        // Three is the two stored comments plus the one just posted.
        assertEquals("评论(3)", ((TextView) c.get().findViewById(R.id.toutiao_detail_comment_count)).getText().toString());

        // No article 99 exists, so the screen reports the missing article in a toast.
        open(TouTiaoDetailActivity.class, new Intent().putExtra("articleId", 99));
        waitUntil(() -> "文章不存在".equals(lastToast()));
    }

    /**
     * The one-element array lets the polling lambda keep the fragment it found. The wait ends only
     * when the fragment tagged "头条" exists, its view is created, the event, report and banner
     * sections have items and the brand list's first row is laid out; every click in the tests
     * relies on this.
     */
    private View headlines() {
        home = startAs(HUNTER, hMainActivity.class);
        Fragment[] tab = {null};
        waitUntil(() -> (tab[0] = home.getSupportFragmentManager().findFragmentByTag("头条")) != null && tab[0].getView() != null
                && list(tab[0].getView(), R.id.toutiao_event_list).getAdapter().getItemCount() > 0
                && list(tab[0].getView(), R.id.toutiao_report_list).getAdapter().getItemCount() > 0
                && ((ViewPager) tab[0].getView().findViewById(R.id.toutiao_banner_pager)).getAdapter().getCount() > 0
                && list(tab[0].getView(), R.id.toutiao_brand_list).findViewHolderForAdapterPosition(0) != null);
        return tab[0].getView();
    }

    /**
     * A typed findViewById: the caller must pass a RecyclerView's id, or the return fails with
     * ClassCastException.
     */
    private static RecyclerView list(View tab, int id) {
        return tab.findViewById(id);
    }

    /**
     * Returns the n-th Comment among the adapter's items, skipping other row types; n is
     * decremented only on Comment items because && short-circuits. For items [article, A, B] and n
     * = 1, A turns n to 0 and B is returned. Null when there are fewer than n + 1 comments.
     */
    private static Comment comment(ListView list, int n) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) instanceof Comment && n-- == 0) {
                return (Comment) list.getAdapter().getItem(i);
            }
        }
        return null;
    }

    static Intent started(Activity from, Class<?> cls) {
        // getNextStartedActivity consumes the recorded start, so each launch can be checked only
        // once; with none recorded the next line fails on null.
        Intent it = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), it.getComponent().getClassName());
        return it;
    }

    /**
     * Depth-first search for the first RecyclerView in child order, used where a screen wraps its
     * list in containers; null when none exists.
     */
    static RecyclerView recycler(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView r = recycler(((ViewGroup) v).getChildAt(i));
            if (r != null) {
                return r;
            }
        }
        return null;
    }
}
