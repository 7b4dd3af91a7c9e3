/*
 * Exercises the founder-side project screens and the Me tab end to end under Robolectric against
 * the shared test server from Screens. Tests open screens as a logged-in user, fill forms through
 * the selection and text editors, and check toasts, semicolon-joined list rows and the records
 * held by server.store(). The helpers pick grid cells in a selection screen, open a project's
 * editor from the managed list, and pull that list to refresh before asserting on its names.
 */
package com.galvidex.app.projects;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.FragmentTabHost;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.galvidex.app.R;
import com.galvidex.app.common.fillmessage.EditBigRegionActivity;
import com.galvidex.app.common.fillmessage.SelectActivity;
import com.galvidex.app.hunter.hMainActivity;
import com.galvidex.app.unicorn.ui.me.FocusedOnHunterActivity;
import com.galvidex.app.unicorn.ui.me.MeetTalkHunterActivity;
import com.galvidex.app.unicorn.ui.me.projectmanage.EditProjectActivity;
import com.galvidex.app.unicorn.ui.me.projectmanage.ManageProjectActivity;
import com.galvidex.app.unicorn.ui.me.projectmanage.ProjectQAnswerActivity;
import com.galvidex.app.unicorn.ui.me.projectmanage.PublishProjectActivity;
import com.galvidex.app.unicorn.ui.me.projectmanage.UploadBpActivity;
import com.galvidex.app.unicorn.ui.unicorn.HunterDetailsActivity;

import org.junit.Test;
import org.robolectric.Shadows;

public class ProjectsTest extends Screens {

    /**
     * Opens the selection screen for row, waits until the grid has cells, taps each listed cell's
     * label in the given order, then saves and returns to the form; with no cells it saves without
     * tapping anything.
     */
    private static void pick(PublishProjectActivity form, int row, int... cells) {
        SelectActivity c = child(form, row, SelectActivity.class);
        GridView grid = c.findViewById(R.id.select_grid);
        waitUntil(() -> grid.getChildCount() > 0);
        for (int cell : cells) {
            tap(grid.getChildAt(cell), R.id.txt_city_name);
        }
        tap(c, R.id.save_btn);
        back(form, c);
    }

    /**
     * Taps the project name at index row and returns the edit screen that tap started from the
     * list.
     */
    private static EditProjectActivity edit(ManageProjectActivity list, int row) {
        tap(row(list, R.id.project_lv, R.id.institution_name, row));
        return next(list, EditProjectActivity.class);
    }

    /**
     * Pulls the list to refresh and asserts its names, joined by semicolons, equal shown.
     */
    private static void reload(ManageProjectActivity list, String shown) {
        pull(list.findViewById(R.id.project_lv), list::onRefresh);
        assertEquals(shown, rows(list, R.id.project_lv, R.id.institution_name));
    }

    @Test
    public void mineShowsTheSummaryAndItsRowsOpenTheirScreens() {
        View me = mine(UNICORN);
        // Waits for the profile summary to load before reading its counts.
        waitUntil(() -> text(me, R.id.txt_vip_name).equals("认证会员"));
        assertEquals("1 1 资料完成度100%", text(me, R.id.txt_focus_num) + " " + text(me, R.id.txt_meet_talk_num) + " "
                + text(me, R.id.txt_data_complete));
        // Each row is tapped in turn and the activity it starts is recorded, so the expected names
        // must follow this order.
        int[] rows = {R.id.enter_into_personal_center, R.id.latest_hunter_block, R.id.focused_block, R.id.meet_talk_block,
                R.id.rel_new_guideline, R.id.rel_alert_setting, R.id.rel_online_customer_service, R.id.rel_evaluate_value,
                R.id.rel_add_value, R.id.rel_apply_member_authentic, R.id.rel_manage_activity, R.id.rel_manage_project};
        StringBuilder opened = new StringBuilder();
        for (int row : rows) {
            tap(me, row);
            // The regex greedily strips everything up to the last dot and puts a space in its
            // place, so .unicorn.ui.me.FocusedOnHunterActivity becomes " FocusedOnHunterActivity"
            // whether the short name begins with a dot or is fully qualified.
            opened.append(Shadows.shadowOf(home).getNextStartedActivity().getComponent().getShortClassName().replaceAll(".*\\.", " "));
        }
        // Both the online customer service row and the added value row open ArticleDetailActivity.
        assertEquals(" EditPersonalInfoActivity LastestJoinActivity FocusedOnHunterActivity MeetTalkHunterActivity"
                + " ActivityHelpCenter AlertSettingActivity ArticleDetailActivity IWantToEvaluateActivity ArticleDetailActivity"
                + " ApplyMemberAuthenticActivity SignUpEventListActivity ManageProjectActivity", opened.toString());
    }

    @Test
    public void withoutFollowsOrTalksTheRowsOnlyToast() {
        // For user 5 both blocks only toast, and nothing is started, so the next started activity
        // is null.
        View me = mine(5);
        waitUntil(() -> text(me, R.id.txt_vip_name).equals("认证会员"));
        tap(me, R.id.focused_block);
        assertEquals("暂时还没有猎手关注您!", lastToast());
        tap(me, R.id.meet_talk_block);
        assertEquals("暂时还没有猎手和您约谈!", lastToast());
        assertEquals(null, Shadows.shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void investorsFollowedOnTheirProfileAreListedAndUnfollowedTogether() {
        storeLogin(UNICORN);
        // Following investor 3, 张伟, adds him to the followed list beside 王建国.
        HunterDetailsActivity hunter = open(HunterDetailsActivity.class, new Intent().putExtra("id", 3));
        waitUntil(() -> text(hunter, R.id.hunter_name).equals("张伟"));
        tap(hunter, R.id.btn_focus);
        waitUntil(() -> "关注成功".equals(lastToast()));
        FocusedOnHunterActivity list = open(FocusedOnHunterActivity.class, new Intent());
        int lv = R.id.focused_on_hunter_listView;
        waitUntil(() -> rows(list, lv, R.id.txt_name).equals("张伟;王建国"));
        // A pull lists the rows again unticked while the bar stays: cancelling then sends nothing.
        tap(all(list.findViewById(lv), R.id.item_select_icon).get(0));
        ListView rows = list.findViewById(lv);
        // A downward drag at x = 50 from y = 10 to y = 600 through two moves, fed straight to the
        // ListView; MotionEvent.obtain takes down time, event time, action, x, y and meta state.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 300}, {MotionEvent.ACTION_MOVE, 600}, {MotionEvent.ACTION_UP, 600}}) {
            rows.onTouchEvent(MotionEvent.obtain(0, 0, e[0], 50, e[1], 0));
        }
        settle(300);
        tap(list, R.id.btn_cancel_focused);
        // The bar hides and both names remain.
        assertEquals(View.GONE, list.findViewById(R.id.bottom_cancel_ll).getVisibility());
        settle(300);
        assertEquals("张伟;王建国", rows(list, lv, R.id.txt_name));
        // Ticking every row before cancelling removes both follows.
        for (View tick : all(list.findViewById(lv), R.id.item_select_icon)) {
            tap(tick);
        }
        tap(list, R.id.btn_cancel_focused);
        waitUntil(() -> rows(list, lv, R.id.txt_name).isEmpty());
    }

    @Test
    public void talkedInvestorsAreFilteredMarkedAndDeleted() {
        storeLogin(UNICORN);
        MeetTalkHunterActivity list = open(MeetTalkHunterActivity.class, new Intent());
        int lv = R.id.meet_hunter_lv;
        // The filter dropdown; items are chosen by position after the spinner icon opens it.
        ListView kinds = list.findViewById(R.id.flag_kind_lv);
        waitUntil(() -> rows(list, lv, R.id.txt_name).equals("王建国"));
        tap(all(list.findViewById(lv), R.id.item_select_icon).get(0));
        tap(list, R.id.btn_have_intention);
        // Marking intention sets rec_status to 2 on talk record 1 in the store.
        waitUntil(() -> server.store().find("talks", 1).getIntValue("rec_status") == 2);
        // Filter 2 is applied first and shows no rows; filter 1 then shows 王建国 again.
        for (int kind = 2; kind > 0; kind--) {
            tap(list, R.id.img_spinner_icon);
            kinds.performItemClick(null, kind, kind);
            String shown = kind == 2 ? "" : "王建国";
            waitUntil(() -> rows(list, lv, R.id.txt_name).equals(shown));
        }
        // Deleting the selected talk empties the list.
        tap(all(list.findViewById(lv), R.id.item_select_icon).get(0));
        tap(list, R.id.btn_delete);
        waitUntil(() -> rows(list, lv, R.id.txt_name).isEmpty());
    }

    @Test
    public void publishedProjectIsHeldAndListed() {
        tap(mine(UNICORN), R.id.rel_manage_project);
        ManageProjectActivity list = next(home, ManageProjectActivity.class);
        // The list starts with two projects; the new one must appear at the top after publishing.
        waitUntil(() -> rows(list, R.id.project_lv, R.id.institution_name).equals("飞鸟出行;云飞智能"));
        PublishProjectActivity form = child(list, R.id.add_project_ll, PublishProjectActivity.class);
        // Validation runs in order: the name first, then, once the rows are filled, the Q&A
        // section.
        tap(form, R.id.btn_publish);
        assertEquals("请输入项目名称", lastToast());
        type(form, R.id.project_name_ll, INFO, R.id.edit_fill_content, "星河数据");
        type(form, R.id.in_a_word_ll, INFO, R.id.edit_fill_content, "零售分析");
        type(form, R.id.sell_stock_ll, INFO, R.id.edit_fill_content, "12");
        type(form, R.id.wish_financing_ll, INFO, R.id.edit_fill_content, "600");
        // These picks produce the pspot, pinveststage, pindustry and city values asserted below;
        // the city picker is first saved with nothing chosen, then with cell 1.
        pick(form, R.id.project_light_spot_ll, 1, 2);
        pick(form, R.id.invest_stage_ll, 0, 3);
        pick(form, R.id.focus_profession_ll, 5);
        pick(form, R.id.always_stay_city_ll);
        pick(form, R.id.always_stay_city_ll, 1);
        tap(form, R.id.btn_publish);
        assertEquals("请填写项目问答", lastToast());
        ProjectQAnswerActivity qa = child(form, R.id.project_question_answer_ll, ProjectQAnswerActivity.class);
        int[] rows = {R.id.our_condition_ll, R.id.what_we_have_ll, R.id.team_composition_ll};
        for (int i = 0; i < 3; i++) {
            type(qa, rows[i], EditBigRegionActivity.class, R.id.edit_fill_personal_introduce, "答" + i);
        }
        // The Q&A screen is finished directly, and back then returns to the form, whose next
        // publish is accepted.
        qa.finish();
        back(form, qa);
        tap(form, R.id.btn_publish);
        waitUntil(form::isFinishing);
        // The new project is read back as record 6 of the projects store, with its fields joined
        // by spaces into one assertion.
        JSONObject p = server.store().find("projects", 6);
        assertEquals("星河数据 零售分析 12 600 2,3, 4 6 2 答0 答1 答2", String.join(" ", p.getString("name"), p.getString("oneword"),
                p.getString("stock_rate"), p.getString("finance_total"), p.getString("pspot"), p.getString("pinveststage"),
                p.getString("pindustry"), p.getString("city"), p.getString("answer1"), p.getString("answer2"), p.getString("answer3")));
        reload(list, "星河数据;飞鸟出行;云飞智能");
        // The project must also reach an investor: as HUNTER, the 找项目 tab's latest list begins
        // with its one-line pitch.
        storeLogin(HUNTER);
        hMainActivity hunter = open(hMainActivity.class, new Intent());
        ((FragmentTabHost) hunter.findViewById(android.R.id.tabhost)).setCurrentTabByTag("找项目");
        waitUntil(() -> rows(hunter, R.id.latest_unicorn_listView, R.id.txt_one_word).startsWith("零售分析;"));
    }

    @Test
    public void projectIsEditedClosedReopenedAndDeleted() {
        storeLogin(UNICORN);
        ManageProjectActivity list = open(ManageProjectActivity.class, new Intent());
        waitUntil(() -> rows(list, R.id.project_lv, R.id.institution_name).equals("飞鸟出行;云飞智能"));
        EditProjectActivity e = edit(list, 0);
        type(e, R.id.in_a_word_ll, INFO, R.id.edit_fill_content, "共享出行");
        tap(e, R.id.btn_save);
        waitUntil(() -> "项目已修改".equals(lastToast()));
        reload(list, "飞鸟出行;云飞智能");
        assertEquals("共享出行", text(edit(list, 0), R.id.txt_in_a_word));
        // Each pass toggles the first project through the same button; the status column reads 已关闭
        // after the first pass and is empty after the second.
        for (String label : new String[] {"已关闭", ""}) {
            EditProjectActivity toggle = edit(list, 0);
            tap(toggle, R.id.btn_close_project);
            waitUntil(toggle::isFinishing);
            reload(list, "飞鸟出行;云飞智能");
            assertEquals(label, rows(list, R.id.project_lv, R.id.project_status));
        }
        // Deleting after confirmation leaves only 云飞智能.
        EditProjectActivity gone = edit(list, 0);
        tap(gone, R.id.btn_delete);
        tap(dialog(), R.id.btn_sure);
        waitUntil(gone::isFinishing);
        reload(list, "云飞智能");
    }

    @Test
    public void uploadCodeIsShownForOwnProjectsOnly() {
        storeLogin(UNICORN);
        // For project 1 the screen shows the bp_code held in the store.
        UploadBpActivity bp = open(UploadBpActivity.class, new Intent().putExtra("pid", 1));
        waitUntil(() -> !text(bp, R.id.tv_bp_check_code).isEmpty());
        assertEquals(server.store().find("projects", 1).getString("bp_code"), text(bp, R.id.tv_bp_check_code));
        // For project 3, which UNICORN does not own, the screen toasts 项目不存在 instead of a code.
        open(UploadBpActivity.class, new Intent().putExtra("pid", 3));
        waitUntil(() -> "项目不存在".equals(lastToast()));
    }
}
