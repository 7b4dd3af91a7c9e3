/*
 * Lets the user fill in three free-text project answers, each edited on EditBigRegionActivity, and
 * returns all three to the caller. init reads the starting answers from the intent and marks each
 * row "已填" when its answer is non-empty. A row click opens the editor with request code 128, 129
 * or 130, and onActivityResult stores the edited text in what, advantage or composition. finish
 * returns each answer as the edited value if it is non-empty, otherwise the starting one, with
 * result code 17.
 */
package com.galvidex.app.unicorn.ui.me.projectmanage;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galvidex.app.R;
import com.galvidex.app.common.fillmessage.EditBigRegionActivity;
import com.galvidex.mylibrary.base.BaseActivity;

public class ProjectQAnswerActivity extends BaseActivity {


    @Bind(R.id.normal_title)
    TextView normalTitle;
    @Bind(R.id.txt_our_condition)
    TextView txtOurCondition;
    @Bind(R.id.our_condition_ll)
    LinearLayout ourConditionLl;
    @Bind(R.id.txt_what_we_have)
    TextView txtWhatWeHave;
    @Bind(R.id.what_we_have_ll)
    LinearLayout whatWeHaveLl;
    @Bind(R.id.txt_team_composition)
    TextView txtTeamComposition;
    @Bind(R.id.team_composition_ll)
    LinearLayout teamCompositionLl;
    /**
     * Starting answers from the launching intent. Each is null when its extra is absent.
     */
    String answer1;
    String answer2;
    String answer3;
    /**
     * Edited answers from the editor, null until a matching result arrives. In finish they take
     * precedence over answer1 to answer3.
     */
    String what;
    String advantage;
    String composition;

    @Override
    public void init() {
        setContentView(R.layout.activity_project_anwser);
        normalTitle.setText("项目问答");
        Intent it = getIntent();
        answer1 = it.getStringExtra("answer1");
        answer2 = it.getStringExtra("answer2");
        answer3 = it.getStringExtra("answer3");
        if (!TextUtils.isEmpty(answer1)) {
            txtOurCondition.setText("已填");
        }
        if (!TextUtils.isEmpty(answer2)) {
            txtWhatWeHave.setText("已填");
        }
        if (!TextUtils.isEmpty(answer3)) {
            txtTeamComposition.setText("已填");
        }


    }

    @Override
    @OnClick({R.id.our_condition_ll, R.id.team_composition_ll, R.id.what_we_have_ll})
    public void onClick(View view) {
        Intent it = new Intent();
        switch (view.getId()) {
            case R.id.our_condition_ll:
                // The "已填" label decides whether the edited value is sent along with the original
                // under "answer". The label may have been set in init or after an edit.
                if ("已填".equals(txtOurCondition.getText().toString())) {
                    it.putExtra("do", what);
                }
                it.putExtra("answer", answer1);
                it.putExtra("title", "公司品牌定位及核心竞争力");
                it.setClass(this, EditBigRegionActivity.class);
                // Each row uses its own request code so onActivityResult can tell which answer
                // came back.
                startActivityForResult(it, 128);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.what_we_have_ll:
                it.putExtra("answer", answer2);
                if ("已填".equals(txtWhatWeHave.getText().toString())) {
                    it.putExtra("advantage", advantage);
                }
                it.putExtra("title", "目前经营状况");
                it.setClass(this, EditBigRegionActivity.class);
                startActivityForResult(it, 129);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.team_composition_ll:
                it.putExtra("answer", answer3);
                if ("已填".equals(txtTeamComposition.getText().toString())) {
                    it.putExtra("composition", composition);
                }
                it.putExtra("title", "未来发展计划");
                it.setClass(this, EditBigRegionActivity.class);
                startActivityForResult(it, 130);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            default:
                break;
        }
    }

    @Override
    public void finish() {
        Intent intent = new Intent();

        // Example: answer2 is "A" and the editor returned "B" for the second row, so "advantage"
        // is "B". If that row was never edited, advantage stays null and "advantage" is "A".
        if (!TextUtils.isEmpty(what)) {
            intent.putExtra("do", what);
        } else {
            intent.putExtra("do", answer1);
        }
        if (!TextUtils.isEmpty(advantage)) {
            intent.putExtra("advantage", advantage);
        } else {
            intent.putExtra("advantage", answer2);
        }

        if (!TextUtils.isEmpty(composition)) {
            intent.putExtra("composition", composition);
        } else {
            intent.putExtra("composition", answer3);

        }

        // Overriding finish puts the result on every exit that goes through finish, including the
        // back key. The caller then receives code 17 with all three keys.
        setResult(17, intent);
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 34 is accepted. Any other code, such as a cancelled editor, leaves the
        // stored values and labels unchanged.
        if (requestCode == 128 && resultCode == 34) {
            what = data.getStringExtra("what_we_do");
            // An empty returned text still overwrites what, but the label keeps its earlier state.
            // finish then falls back to answer1 because what is empty.
            if (!TextUtils.isEmpty(what)) {
                txtOurCondition.setText("已填");
            }

        } else if (requestCode == 129 && resultCode == 34) {
            advantage = data.getStringExtra("what_we_have");
            if (!TextUtils.isEmpty(advantage)) {
                txtWhatWeHave.setText("已填");
            }
        } else if (requestCode == 130 && resultCode == 34) {
            composition = data.getStringExtra("what_we_composition");
            if (!TextUtils.isEmpty(composition)) {
                txtTeamComposition.setText("已填");
            }

        }
    }
}
