/*
 * Lets the user edit a project passed in the launching Intent. init copies the project into
 * working fields and labels. Each row click opens an input or selection screen under a request
 * code, and onActivityResult writes the returned value into both the working field and its label.
 * Save validates and sends ProjectApi.updateProject, and a successful update copies the working
 * values back into projectInfo. finish() compares the working values with projectInfo and asks
 * before closing when they differ; flag, set by the dialogs and callbacks, stops that question
 * from repeating.
 */
package com.galvidex.app.unicorn.ui.me.projectmanage;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galvidex.app.R;
import com.galvidex.app.bean.ProjectInfo;
import com.galvidex.app.common.fillmessage.AdditionalInformationActivity;
import com.galvidex.app.common.fillmessage.SelectActivity;
import com.galvidex.app.unicorn.uMainActivity;
import com.galvidex.app.widgets.dialog.DialogUtils;
import com.galvidex.mylibrary.api.ProjectApi;
import com.galvidex.mylibrary.base.BaseActivity;
import com.galvidex.mylibrary.http.BpztBack;
import com.galvidex.mylibrary.http.BpztException;
import com.galvidex.mylibrary.http.RequestBack;
import com.galvidex.mylibrary.utils.Login;
import com.galvidex.mylibrary.utils.Toaster;

import java.util.ArrayList;

public class EditProjectActivity extends BaseActivity {
    @Bind(R.id.normal_title)
    TextView normalTitle;
    @Bind(R.id.btn_save)
    TextView btnSave;
    @Bind(R.id.btn_close_project)
    TextView btnCloseProject;
    @Bind(R.id.btn_delete)
    TextView btnDelete;
    /**
     * source comes from the "source" extra. updateBack only checks it against "proReg".
     */
    Context mContext;
    String source;
    Dialog dialog;
    Dialog deleteDialog;
    ProjectInfo projectInfo;
    /**
     * Working copies of the editable values start equal to projectInfo, so finish() sees no change
     * until a result replaces one. pName is only set and shown by the request 144 result.
     */
    String pName, oneword = "";
    /**
     * pSpotIDs is the comma-separated id list sent to the server. pSpotStr is the space-separated
     * name list, used for the label and for change detection.
     */
    String pSpotIDs = "", pSpotStr = "";
    String sell_stock = "";
    String wishFinancing = "";
    String financingStage = "";
    String industry_sort = "";
    /**
     * Numeric ids sent with an update. init parses them from projectInfo's strings, and selection
     * results replace them with ints.
     */
    int investageId , industryId , cityId;
    String city = "";
    String answer1 = "";
    String answer2 = "";
    String answer3 = "";
    @Bind(R.id.txt_project_name)
    TextView txtProjectName;
    @Bind(R.id.txt_in_a_word)
    TextView txtInAWord;
    @Bind(R.id.txt_wish_financing)
    TextView txtWishFinancing;
    @Bind(R.id.txt_project_light_spot)
    TextView txtProjectLightSpot;
    @Bind(R.id.txt_stock_rate)
    TextView txtStockRate;
    @Bind(R.id.txt_invest_stage)
    TextView txtInvestStage;
    @Bind(R.id.txt_industry)
    TextView txtIndustry;
    @Bind(R.id.txt_belong_to_city)
    TextView txtBelongToCity;
    @Bind(R.id.txt_project_question_answer)
    TextView txtAQuestion;


    /**
     * Replaced wholesale by the lists returned from the highlight selection screen.
     */
    ArrayList<Integer> pSpotListId = new ArrayList<Integer>();
    ArrayList<String> pSpotListStr = new ArrayList<String>();
    // Set once the user has answered the save prompt or the project is deleted, so finish() no
    // longer asks; a failed update clears it again
    boolean flag = false;

    /**
     * Fills labels and working fields from the Serializable "project" extra. Worked example:
     * finance_total "500" shows as "500万" while wishFinancing stays "500", so the unit never
     * enters the compared or sent value.
     */
    @Override
    public void init() {
        setContentView(R.layout.h_activity_edit_project);
        normalTitle.setText("项目编辑");
        mContext = this;
        // If the extras or the project are missing, the NullPointerException skips the rest of
        // this block and is only logged. Assignments already made stay, and the rest keep their
        // defaults.
        try {
            source = getIntent().getExtras().getString("source");
            projectInfo = (ProjectInfo) getIntent().getExtras().getSerializable("project");
            txtProjectName.setText(projectInfo.name);
            txtInAWord.setText(projectInfo.oneword);
            oneword = projectInfo.oneword;
            txtWishFinancing.setText(projectInfo.finance_total + "万");
            wishFinancing = projectInfo.finance_total;
            txtProjectLightSpot.setText(projectInfo.pspot_name);
            pSpotIDs = projectInfo.pspot;
            txtInvestStage.setText(projectInfo.pinveststage_name);
            investageId = Integer.parseInt(projectInfo.pinveststage);
            txtStockRate.setText(projectInfo.stock_rate + "%");
            sell_stock = projectInfo.stock_rate;
            txtIndustry.setText(projectInfo.pindustry_name);
            industryId = Integer.parseInt(projectInfo.pindustry);
            cityId = Integer.parseInt(projectInfo.city);
            answer1 = projectInfo.answer1;
            answer2 = projectInfo.answer2;
            answer3 = projectInfo.answer3;
            city = projectInfo.city_name;
            pSpotStr = projectInfo.pspot_name;
            industry_sort = projectInfo.pindustry_name;
            financingStage = projectInfo.pinveststage_name;

            txtBelongToCity.setText(projectInfo.city_name);
            // The question label changes only when all three answers are non-empty.
            if (!TextUtils.isEmpty(projectInfo.answer1) && !TextUtils.isEmpty(projectInfo.answer2) && !TextUtils.isEmpty(projectInfo.answer3)) {
                txtAQuestion.setText("已填");
            }
            // Status 3 relabels the close button. The same status value decides the direction of
            // the toggle in onClick.
            if (projectInfo.status == 3) {
                btnCloseProject.setText("打开项目");
            }

        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }


    /**
     * Any of the ten compared values that differ from projectInfo shows the save prompt instead of
     * closing. Ids are not compared, but each id is replaced together with its name by the same
     * result, so the name comparison reflects it.
     */
    @Override
    public void finish() {
        if (!flag) {

            if (!oneword.equals(projectInfo.oneword) || !wishFinancing.equals(projectInfo.finance_total) || !pSpotStr.equals
                    (projectInfo.pspot_name) || !sell_stock.equals(projectInfo.stock_rate) || !financingStage.equals(projectInfo.pinveststage_name) ||
                    !industry_sort.equals(projectInfo.pindustry_name) || !city.equals(projectInfo.city_name) || !answer1.equals(projectInfo.answer1) ||
                    !answer2.equals(projectInfo.answer2) || !answer3.equals(projectInfo.answer3)) {
                dialog = DialogUtils.updateInfoDialog(mContext);
                dialog.show();
                // Confirming sends the update but does not close. updateBack closes the screen
                // once the request succeeds, and flag is already true by then, so that finish()
                // goes straight to super.finish().
                dialog.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ProjectApi.updateProject(Login.userID, projectInfo.id, oneword, sell_stock, wishFinancing, pSpotIDs, investageId,
                                industryId, cityId, answer1, answer2, answer3, updateBack);
                        dialog.dismiss();
                        flag = true;
                    }
                });
                // Discarding sets flag first, so the repeated finish() call goes straight to
                // super.finish().
                dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        flag = true;
                        EditProjectActivity.this.finish();
                    }
                });
            } else {
                super.finish();
            }
        } else {
            super.finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * A single handler serves every bound id. Row cases build one Intent with a title and, when
     * the label is non-empty, a prefilled value, then start the screen with the request code that
     * onActivityResult matches.
     */
    @OnClick({R.id.project_name_ll, R.id.in_a_word_ll, R.id.wish_financing_ll, R.id.project_light_spot_ll, R.id.stock_rate_ll, R.id
            .invest_stage_ll, R.id.industry_ll, R.id.city_ll, R.id.project_question_answer_ll, R.id.btn_close_project, R.id.btn_delete, R.id
            .btn_save, R.id.upload_bp_ll})
    @Override
    public void onClick(View view) {
        Intent it = new Intent();
        switch (view.getId()) {
            case R.id.project_name_ll:
                Toaster.showToast("项目名称不可修改!");
                break;
            case R.id.in_a_word_ll:
                // For the one-line intro the current label text is passed, so an unsaved edit is
                // prefilled.
                String oneWord = txtInAWord.getText().toString();
                if (!TextUtils.isEmpty(oneWord)) {
                    it.putExtra("content", oneWord);
                }
                it.putExtra("title", "一句话介绍");
                it.putExtra("hint", "请用一句话介绍你的项目");
                it.setClass(this, AdditionalInformationActivity.class);
                startActivityForResult(it, 145);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.wish_financing_ll:
                String money = txtWishFinancing.getText().toString();
                if (!TextUtils.isEmpty(money)) {
                    // The label carries the "万" suffix and is only tested for emptiness. The
                    // unit-free projectInfo.finance_total is what gets passed, which is the last
                    // saved value rather than an unsaved edit.
                    it.putExtra("content", projectInfo.finance_total);
                }
                it.putExtra("title", "期望融资");
                it.putExtra("hint", "请输入你期望融到的金额");
                it.setClass(this, AdditionalInformationActivity.class);
                startActivityForResult(it, 146);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.project_light_spot_ll:
                String spotStr = txtProjectLightSpot.getText().toString();
                if (!TextUtils.isEmpty(spotStr)) {
                    // Selection screens get the stored id string under "selected" rather than the
                    // displayed names.
                    it.putExtra("selected", projectInfo.pspot);
                }
                it.putExtra("title", "项目亮点");
                it.setClass(this, SelectActivity.class);
                startActivityForResult(it, 147);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.stock_rate_ll:
                String sellStock = txtStockRate.getText().toString();
                if (!TextUtils.isEmpty(sellStock)) {
                    it.putExtra("content", projectInfo.stock_rate);
                }
                it.putExtra("title", "出让股份");
                it.putExtra("hint", "请输入出让股份百分比");
                it.setClass(this, AdditionalInformationActivity.class);
                startActivityForResult(it, 152);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.invest_stage_ll:
                String investage = txtInvestStage.getText().toString();
                if (!TextUtils.isEmpty(investage)) {
                    it.putExtra("selected", projectInfo.pinveststage);
                }
                it.putExtra("title", "融资阶段");
                it.setClass(this, SelectActivity.class);
                startActivityForResult(it, 148);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.industry_ll:
                String industryStr = txtIndustry.getText().toString();
                if (!TextUtils.isEmpty(industryStr)) {
                    it.putExtra("selected", projectInfo.pindustry);
                }
                it.putExtra("title", "行业分类");
                it.setClass(this, SelectActivity.class);
                startActivityForResult(it, 149);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.city_ll:
                String cityStr = txtBelongToCity.getText().toString();
                if (!TextUtils.isEmpty(cityStr)) {
                    it.putExtra("selected", projectInfo.city);
                }
                it.putExtra("title", "所在城市");
                it.setClass(this, SelectActivity.class);
                startActivityForResult(it, 150);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            // The current answers are passed even when empty, so the answer screen starts from
            // what the user last returned.
            case R.id.project_question_answer_ll:
                it.setClass(this, ProjectQAnswerActivity.class);
                it.putExtra("answer1", answer1);
                it.putExtra("answer2", answer2);
                it.putExtra("answer3", answer3);
                startActivityForResult(it, 151);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            // Toggles between status 1 and 3. On success updateStatusBack calls finish(), which
            // still runs the unsaved-change check.
            case R.id.btn_close_project:
                if (projectInfo.status == 3) {
                    ProjectApi.updateProjectStatus(Login.userID, projectInfo.id, 1, updateStatusBack);
                } else {
                    ProjectApi.updateProjectStatus(Login.userID, projectInfo.id, 3, updateStatusBack);
                }
                break;
            case R.id.btn_delete:
                // Deletion needs a second confirmation. The request is sent only from the sure
                // button, and deleteBack closes the screen.
                deleteDialog = DialogUtils.sureCancelDialog(mContext);
                ((TextView) deleteDialog.findViewById(R.id.title)).setText("您确定要删除该项目");
                deleteDialog.show();
                deleteDialog.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ProjectApi.deleteProject(Login.userID, projectInfo.id, deleteBack);
                        deleteDialog.dismiss();
                    }
                });
                deleteDialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteDialog.dismiss();
                    }
                });
                break;
            case R.id.btn_save:
                // Checks run in a fixed order and only the first empty item is reported, with
                // nothing sent. For example, a filled intro with an empty stock label shows only
                // the stock-rate toast. The answers are checked from the fields, not from their
                // label.
                if (TextUtils.isEmpty(txtInAWord.getText().toString())) {
                    Toaster.showToast("请输入一句话介绍");
                } else if (TextUtils.isEmpty(txtStockRate.getText().toString())) {
                    Toaster.showToast("请输入出让股份");
                } else if (TextUtils.isEmpty(txtWishFinancing.getText().toString())) {
                    Toaster.showToast("请输入期望融资");
                } else if (TextUtils.isEmpty(txtProjectLightSpot.getText().toString())) {
                    Toaster.showToast("请输入项目亮点");
                } else if (TextUtils.isEmpty(txtInvestStage.getText().toString())) {
                    Toaster.showToast("请输入融资阶段");
                } else if (TextUtils.isEmpty(txtIndustry.getText().toString())) {
                    Toaster.showToast("请输入行业分类");
                } else if (TextUtils.isEmpty(txtBelongToCity.getText().toString())) {
                    Toaster.showToast("请输入所在城市");
                } else if (TextUtils.isEmpty(answer1) || TextUtils.isEmpty(answer2) || TextUtils.isEmpty(answer3)) {
                    Toaster.showToast("请完善项目问答");
                }
                else {
                    // Sends the working values and ids, not the label text.
                    ProjectApi.updateProject(Login.userID, projectInfo.id, oneword, sell_stock, wishFinancing, pSpotIDs, investageId,
                            industryId, cityId, answer1, answer2, answer3, updateBack);
                }
                break;
            case R.id.upload_bp_ll:
                // The project id goes in a Bundle as "pid". This screen is started without a
                // result, so nothing here changes on return.
                Bundle bundle = new Bundle();
                bundle.putInt("pid", projectInfo.id);
                it.setClass(this, UploadBpActivity.class);
                it.putExtras(bundle);
                startActivity(it);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
        }
    }

    /**
     * A result is applied only when resultCode is 17. Each request code maps to the row that
     * started it, for example 146 comes from the financing row.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 144 && resultCode == 17) {
            pName = data.getStringExtra("pName");
            txtProjectName.setText(pName);
        } else if (requestCode == 145 && resultCode == 17) {
            oneword = data.getStringExtra("in_a_word");
            txtInAWord.setText(oneword);
        } else if (requestCode == 146 && resultCode == 17) {
            wishFinancing = data.getStringExtra("wish_financing");
            txtWishFinancing.setText(wishFinancing + "万");
        } else if (requestCode == 147 && resultCode == 17) {
            // The id and name strings are reset and rebuilt from the returned lists. Worked
            // example: ids [3, 7] with names ["A", "B"] give pSpotIDs "3,7," and pSpotStr "A B ",
            // each with a trailing separator.
            pSpotIDs = "";
            pSpotStr = "";
            pSpotListStr = data.getStringArrayListExtra("pSpot");
            pSpotListId = data.getIntegerArrayListExtra("pSpotId");
            for (Integer pSpotId : pSpotListId) {
                pSpotIDs += pSpotId + ",";
            }
            for (String Str : pSpotListStr) {
                pSpotStr += Str + " ";
            }
            // The label is refreshed whether or not the loaded project already had spot names.
            if (TextUtils.isEmpty(projectInfo.pspot_name)) {
                txtProjectLightSpot.setText(pSpotStr);
            } else {
                txtProjectLightSpot.setText(pSpotStr);
            }
        } else if (requestCode == 148 && resultCode == 17) {
            financingStage = data.getStringExtra("pInvestStage");
            // Ids are read with Bundle.getInt, which yields 0 when the key is absent.
            investageId = data.getExtras().getInt("pInvestStageId");
            txtInvestStage.setText(financingStage);
        } else if (requestCode == 149 && resultCode == 17) {
            industry_sort = data.getStringExtra("pIndustry");
            industryId = data.getExtras().getInt("pIndustryId");
            txtIndustry.setText(industry_sort);
        } else if (requestCode == 150 && resultCode == 17) {
            city = data.getStringExtra("pCity");
            cityId = data.getExtras().getInt("pCityId");
            txtBelongToCity.setText(city);
        } else if (requestCode == 151 && resultCode == 17) {
            answer1 = data.getStringExtra("do");
            answer2 = data.getStringExtra("advantage");
            answer3 = data.getStringExtra("composition");
            // If any returned answer is empty, the label keeps its previous text while the fields
            // still take the new values.
            if (!TextUtils.isEmpty(answer1) && !TextUtils.isEmpty(answer2) && !TextUtils.isEmpty(answer3)) {
                txtAQuestion.setText("已填");
            }
        } else if (requestCode == 152 && resultCode == 17) {
            sell_stock = data.getStringExtra("sell_stock");
            txtStockRate.setText(sell_stock + "%");
        }
    }

    /**
     * Result of the open/close toggle. On failure only the server message is shown and the screen
     * stays open.
     */
    RequestBack updateStatusBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack back) {
            finish();
        }

        @Override
        public void onBpztException(BpztException e) {
            Toaster.showToast(e.getMessage());
        }
    };

    /**
     * Runs only if the delete dialog was created, which happens whenever the delete button was
     * used. flag is set before finish() so unsaved edits of a deleted project are not prompted
     * for.
     */
    RequestBack deleteBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack back) {
            if (deleteDialog != null) {
                deleteDialog.dismiss();
                flag = true;
                finish();
            }
        }

        @Override
        public void onBpztException(BpztException e) {
            Toaster.showToast(e.getMessage());
        }
    };
    /**
     * On success the working values are copied into projectInfo, so a later finish() compares
     * equal and closes without asking. The ids are not copied because finish() does not compare
     * them.
     */
    RequestBack updateBack = new RequestBack() {

        @Override
        public void onComplete(BpztBack back) {
            Toaster.showToast("项目已修改");
            projectInfo.oneword = oneword;
            projectInfo.finance_total = wishFinancing;
            projectInfo.pspot_name = pSpotStr;
            projectInfo.stock_rate = sell_stock;
            projectInfo.pinveststage_name = financingStage;
            projectInfo.pindustry_name = industry_sort;
            projectInfo.city_name = city;
            projectInfo.answer1 = answer1;
            projectInfo.answer2 = answer2;
            projectInfo.answer3 = answer3;
            // dialog is non-null only once the save prompt has been shown, so the screen closes
            // here after a save from the prompt. A save from the button alone stays open unless
            // source is "proReg".
            if(dialog!=null){
                dialog.dismiss();
                finish();
            }
            // Coming from "proReg", a successful save opens uMainActivity and then closes this
            // screen.
            if ("proReg".equals(source)) {
                Intent it = new Intent();
                it.setClass(EditProjectActivity.this, uMainActivity.class);
                startActivity(it);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                finish();
            }

        }

        @Override
        public void onBpztException(BpztException e) {
            // On failure the screen still tries to close. flag is cleared first, also after a save
            // the prompt sent, so finish() prompts again if fields differ and the edits are kept.
            if (dialog != null) {
                dialog.dismiss();
            }
            Toaster.showToast(e.getMessage());
            flag = false;
            finish();
        }
    };


}
