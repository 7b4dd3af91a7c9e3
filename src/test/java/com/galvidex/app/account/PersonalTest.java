package com.galvidex.app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.galvidex.app.R;
import com.galvidex.app.common.fillmessage.EditBigRegionActivity;
import com.galvidex.app.common.fillmessage.SelectActivity;
import com.galvidex.app.hunter.ui.me.EditPersonalInfoActivity;
import com.galvidex.app.hunter.ui.me.InvestCaseActivity;
import com.galvidex.app.hunter.ui.me.PersonalDataActivity;
import com.galvidex.app.common.fillmessage.AdditionalInformationActivity;

import org.junit.Test;

/** J31 personal data and its editors, J32 investment cases. */
public class PersonalTest extends AccountCase {

    private static void loaded(android.app.Activity a, int id, String text) {
        waitUntil(() -> text.equals(((TextView) a.findViewById(id)).getText().toString()));
    }

    @Test
    public void personalDataIsEditedAndShownAgain() throws Exception {
        PersonalDataActivity data = row(meTab(HUNTER), R.id.enter_into_personal_center, PersonalDataActivity.class);
        loaded(data, R.id.personal_name, "王建国");
        EditPersonalInfoActivity edit = open(data, R.id.entrance_edit_personal_info, EditPersonalInfoActivity.class);
        loaded(edit, R.id.txt_fill_name, "王建国");
        edit.findViewById(R.id.radioBtn_woman).performClick();
        pickPicture(edit, R.id.edit_head_icon_ll, R.id.head_icon);
        fill(edit, R.id.edit_name_ll, "王小建");
        fill(edit, R.id.edit_position_ll, "董事");
        fill(edit, R.id.edit_wx_ll, "wx_new");
        EditBigRegionActivity intro = open(data, R.id.edit_personal_introduce, EditBigRegionActivity.class);
        ((EditText) intro.findViewById(R.id.edit_fill_personal_introduce)).setText("关注硬科技");
        tap(intro, R.id.save_btn);
        giveBack(data, intro);
        SelectActivity city = open(data, R.id.always_stay_rel, SelectActivity.class);
        GridView grid = city.findViewById(R.id.select_grid);
        waitUntil(() -> grid.getChildCount() > 2);
        grid.getChildAt(2).findViewById(R.id.txt_city_name).performClick();
        tap(city, R.id.save_btn);
        giveBack(data, city);

        JSONObject m = server.store().member(HUNTER);
        waitUntil(() -> m.getString("memberportrait").startsWith("/uploads/1") && m.getString("city").equals("3,"));
        data = open(PersonalDataActivity.class, new Intent());
        loaded(data, R.id.personal_name, "王小建");
        assertEquals("女|广州市|已填|", ((TextView) data.findViewById(R.id.personal_sex)).getText() + "|"
                + ((TextView) data.findViewById(R.id.personal_info_always_stay_city_txt)).getText() + "|"
                + ((TextView) data.findViewById(R.id.Txt_intro_flag)).getText() + "|");
        assertEquals("董事 wx_new 关注硬科技", m.get("job") + " " + m.get("weixin") + " " + m.get("intro"));
    }

    @Test
    public void investCasesAreAddedRenamedAndDeleted() {
        storeLogin(HUNTER);
        InvestCaseActivity cases = open(InvestCaseActivity.class, new Intent());
        View list = cases.findViewById(R.id.invest_case_listView);
        waitUntil(() -> shown(list).contains("今日头条"));
        fill(cases, R.id.add_invest_case_ll, "字节跳动");
        resume(cases);
        waitUntil(() -> shown(list).contains("字节跳动"));
        tapRow(list, "美团点评");
        AdditionalInformationActivity edit = next(cases, AdditionalInformationActivity.class);
        ((EditText) edit.findViewById(R.id.edit_fill_content)).setText("美团");
        tap(edit, R.id.save_btn);
        resume(cases);
        waitUntil(() -> shown(list).contains("美团|"));
        tapRow(list, "今日头条");
        tap(next(cases, AdditionalInformationActivity.class), R.id.btn_delete);
        resume(cases);
        waitUntil(() -> !shown(list).contains("今日头条"));
        assertEquals("美团|字节跳动|", shown(list));
    }
}
