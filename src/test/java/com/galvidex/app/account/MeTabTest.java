package com.galvidex.app.account;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.galvidex.app.R;
import com.galvidex.app.common.ReceiveBpActivity;
import com.galvidex.app.hunter.ui.hunter.UnicornDetailsActivity;
import com.galvidex.app.hunter.ui.me.FocusedOnUnicornActivity;
import com.galvidex.app.hunter.ui.me.MeetTalkUnicornActivity;
import com.galvidex.app.hunter.ui.me.SignUpEventListActivity;

import org.junit.Test;

/** J30 the hunter's "me" summary, J33 followed projects, J34 talked projects. */
public class MeTabTest extends AccountCase {

    private static void tick(View list, String text) {
        rowOf(list, text).findViewById(R.id.img_select_icon).performClick();
    }

    @Test
    public void summaryAndRows() {
        View me = meTab(HUNTER);
        assertEquals("认证会员|资料完成度100%|1个|1个|1份|", ((TextView) me.findViewById(R.id.txt_vip_name)).getText() + "|"
                + ((TextView) me.findViewById(R.id.txt_data_complete)).getText() + "|"
                + ((TextView) me.findViewById(R.id.txt_focus_num)).getText() + "|"
                + ((TextView) me.findViewById(R.id.txt_meet_talk_num)).getText() + "|"
                + ((TextView) me.findViewById(R.id.txt_bp_count)).getText() + "|");
        row(me, R.id.rel_receive_bp, ReceiveBpActivity.class);
        row(me, R.id.rel_manage_activity, SignUpEventListActivity.class);
    }

    @Test
    public void followedProjectsAreUnfollowed() {
        storeLogin(HUNTER);
        Intent detail = new Intent().putExtra("id", 1);
        UnicornDetailsActivity project = open(UnicornDetailsActivity.class, detail);
        waitUntil(() -> shown(project.getWindow().getDecorView()).contains("云飞智能"));
        tap(project, R.id.btn_focus);
        waitUntil(() -> "关注成功".equals(lastToast()));
        View me = meTab(HUNTER);
        FocusedOnUnicornActivity focused = row(me, R.id.focused_block, FocusedOnUnicornActivity.class);
        View list = focused.findViewById(R.id.focused_on_unicorn_listView);
        waitUntil(() -> shown(list).contains("云飞智能") && shown(list).contains("康健云"));
        tick(list, "云飞智能");
        tick(list, "康健云");
        tap(focused, R.id.btn_cancel_focused);
        waitUntil(() -> !shown(list).contains("云飞智能") && !shown(list).contains("康健云"));
        assertEquals(0, server.store().table("focuses").stream()
                .filter(f -> f.getIntValue("uid") == HUNTER && f.getIntValue("focus_status") != -1).count());
    }

    @Test
    public void talkedProjectsAreFilteredMarkedAndDeleted() {
        MeetTalkUnicornActivity talks = row(meTab(HUNTER), R.id.meet_talk_block, MeetTalkUnicornActivity.class);
        View list = talks.findViewById(R.id.meet_talk_unicorn_listView);
        View kinds = talks.findViewById(R.id.flag_kind_lv);
        waitUntil(() -> shown(list).contains("云飞智能"));
        tap(talks, R.id.img_spinner_icon);
        tapRow(kinds, "约见面");
        waitUntil(() -> !shown(list).contains("云飞智能"));
        tap(talks, R.id.img_spinner_icon);
        tapRow(kinds, "有意向");
        waitUntil(() -> shown(list).contains("云飞智能"));
        tick(list, "云飞智能");
        tap(talks, R.id.btn_meet_talk);
        waitUntil(() -> !shown(list).contains("云飞智能"));
        tap(talks, R.id.img_spinner_icon);
        tapRow(kinds, "约见面");
        waitUntil(() -> shown(list).contains("云飞智能"));
        tick(list, "云飞智能");
        tap(talks, R.id.btn_delete);
        waitUntil(() -> !shown(list).contains("云飞智能"));
        assertEquals(-1, server.store().find("talks", 1).getIntValue("send_status"));
    }
}
