/*
 * Edits one long piece of text, with the prefill source, the length limit and the result key all
 * picked by the "title" intent extra. init reads the extras, fills the field, attaches a length
 * watcher tied to the counter views and shows the clear icon on focus. afterTextChanged keeps the
 * save button's look in step with whether the field is empty. Saving returns the text with result
 * code 34 at once, or in the intro case with Login.type above zero only after introBack hears from
 * the server.
 */
package com.galvidex.app.common.fillmessage;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galvidex.app.R;
import com.galvidex.mylibrary.api.CommonApi;
import com.galvidex.mylibrary.base.BaseActivity;
import com.galvidex.mylibrary.http.BpztBack;
import com.galvidex.mylibrary.http.BpztException;
import com.galvidex.mylibrary.http.RequestBack;
import com.galvidex.mylibrary.utils.EditTextMaxLenth;
import com.galvidex.mylibrary.utils.Login;
import com.galvidex.mylibrary.utils.TextUtil;
import com.galvidex.mylibrary.utils.Toaster;

public class EditBigRegionActivity extends BaseActivity {
    @Bind(R.id.edit_fill_personal_introduce)
    EditText mEditFillIntroduce;
    @Bind(R.id.img_clear_icon)
    ImageView imgClearIcon;
    @Bind(R.id.save_btn)
    TextView saveBtn;
    @Bind(R.id.normal_title)
    TextView normalTitle;
    @Bind(R.id.fill_txt_num)
    TextView fillTxtNum;
    @Bind(R.id.total_txt_num)
    TextView totalTxtNum;
    String title;
    String intro;
    String eventContent;
    String contentEdit;
    Intent it;
    String content;
    @Override
    public void init() {
        setContentView(R.layout.activity_edit_personal_introduce);
        // Registered before any prefill, so the setText calls below already reach afterTextChanged
        // and the save button starts with the look that matches the prefilled text.
        mEditFillIntroduce.addTextChangedListener(this);
        it = getIntent();
        title = it.getStringExtra("title");
        content = it.getStringExtra("answer");
        normalTitle.setText(title);
        // A null title makes this String switch throw NullPointerException, so callers must pass
        // one. A title that matches no case leaves the field empty, with no limit watcher and no
        // total set.
        switch (title){
            case "个人简介":
                totalTxtNum.setText("120");
                intro = it.getStringExtra("intro");
                mEditFillIntroduce.setText(intro);
                // The 120 here must match the total written into totalTxtNum above. This watcher
                // is added after the prefill, so the intro set from the extra does not reach it.
                mEditFillIntroduce.addTextChangedListener(new EditTextMaxLenth(120,mEditFillIntroduce,fillTxtNum));
                // The icon is only ever shown here; nothing hides it when focus leaves or the text
                // is cleared.
                mEditFillIntroduce.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus){
                            imgClearIcon.setVisibility(View.VISIBLE);
                        }
                    }
                });
                break;
            case "活动内容":
                // This case ignores the "answer" extra and prefills only from "eventContent" when
                // that is not empty.
                if(!TextUtil.isEmpty(it.getStringExtra("eventContent"))){
                    mEditFillIntroduce.setText(it.getStringExtra("eventContent"));
                }
                totalTxtNum.setText("200");
                mEditFillIntroduce.addTextChangedListener(new EditTextMaxLenth(200,mEditFillIntroduce,fillTxtNum));
                mEditFillIntroduce.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus){
                            imgClearIcon.setVisibility(View.VISIBLE);
                        }
                    }
                });
                break;
            case "公司品牌定位及核心竞争力":
                totalTxtNum.setText("200");
                // The "answer" text is set first and then replaced by the "do" extra when it holds
                // text. With answer "A" and do "B" the field shows "B"; with do null or empty it
                // keeps "A".
                mEditFillIntroduce.setText(content);
                if(!TextUtils.isEmpty(it.getStringExtra("do"))){
                    mEditFillIntroduce.setText(it.getStringExtra("do"));
                }
                mEditFillIntroduce.addTextChangedListener(new EditTextMaxLenth(200,mEditFillIntroduce,fillTxtNum));
                mEditFillIntroduce.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus){
                            imgClearIcon.setVisibility(View.VISIBLE);
                        }
                    }
                });
                break;
            case "目前经营状况":
                // Same order as above: "answer" first, overridden by a non-empty "advantage"
                // extra.
                mEditFillIntroduce.setText(content);
                totalTxtNum.setText("200");
                if(!TextUtils.isEmpty(it.getStringExtra("advantage"))){
                    mEditFillIntroduce.setText(it.getStringExtra("advantage"));
                }
                mEditFillIntroduce.addTextChangedListener(new EditTextMaxLenth(200,mEditFillIntroduce,fillTxtNum));
                mEditFillIntroduce.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus){
                            imgClearIcon.setVisibility(View.VISIBLE);
                        }
                    }
                });
                break;
            case "未来发展计划":
                // Again "answer" first, overridden by a non-empty "composition" extra.
                mEditFillIntroduce.setText(content);
                totalTxtNum.setText("200");
                if(!TextUtils.isEmpty(it.getStringExtra("composition"))){
                    mEditFillIntroduce.setText(it.getStringExtra("composition"));
                }
                mEditFillIntroduce.addTextChangedListener(new EditTextMaxLenth(200,mEditFillIntroduce,fillTxtNum));
                mEditFillIntroduce.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus){
                            imgClearIcon.setVisibility(View.VISIBLE);

                        }
                    }
                });

                break;
        }


    }

    /**
     * Length is never negative, so one branch always runs: any text gives the btn_map_sure
     * background and an empty field gives btn_map_search_shape. Only the background changes;
     * onClick does not look at the length.
     */
    @Override
    public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        if(mEditFillIntroduce.getText().toString().length()>0){
            saveBtn.setBackgroundResource(R.drawable.btn_map_sure);
        }else if(mEditFillIntroduce.getText().toString().length()==0){
            saveBtn.setBackgroundResource(R.drawable.btn_map_search_shape);
        }
    }

    @Override
    @OnClick({R.id.save_btn,R.id.img_clear_icon})
    public void onClick(View v) {
        final Intent it = new Intent();
        // Kept in a field rather than a local because introBack reads it when the server reply
        // arrives.
        contentEdit = mEditFillIntroduce.getText().toString();
        switch (v.getId()) {
            case R.id.save_btn:
                switch (title){
                    case "个人简介":
                        // The server is updated only when Login.type is positive, and then the
                        // result is set and the screen finishes once the reply succeeds. Otherwise
                        // they happen right away.
                        if(Login.type>0) {
                            CommonApi.updateCommonInfo(Login.userID,"intro",contentEdit,introBack);
                            break;
                        }
                        it.putExtra("intro",contentEdit);
                        // Every save path and introBack use result code 34. The caller tells the
                        // cases apart by the extra key, which can differ from the key the text was
                        // read from: for example, text read from "do" is returned as "what_we_do".
                        setResult(34,it);
                        finish();
                        break;
                    case "活动内容":
                        it.putExtra("eventInfo",contentEdit);
                        setResult(34,it);
                        finish();
                        break;
                    case "公司品牌定位及核心竞争力":
                        it.putExtra("what_we_do",contentEdit);
                        setResult(34,it);
                        finish();
                        break;
                    case "目前经营状况":
                        it.putExtra("what_we_have",contentEdit);
                        setResult(34,it);
                        finish();
                        break;
                    case "未来发展计划":
                        it.putExtra("what_we_composition",contentEdit);
                        setResult(34,it);
                        finish();
                        break;
                }
                break;
            case R.id.img_clear_icon:
                // Clearing goes through setText, so afterTextChanged runs and the save button
                // switches to the empty-field background.
                mEditFillIntroduce.setText("");
                break;
        }

    }
    /**
     * When the intro update completes, this sets the result and calls finish.
     * On an error the screen stays open and a short message is shown.
     */
    RequestBack introBack = new RequestBack(){
        @Override
        public void onComplete(BpztBack bpztBack) {
            // Returns the text captured in contentEdit at the last click, under the same key and
            // code as the path that skips the server.
            Intent it = new Intent();
            it.putExtra("intro",contentEdit);
            setResult(34,it);
            finish();
        }

        @Override
        public void onBpztException(BpztException e) {
            // Nothing is returned and the field keeps its text, so the user can tap save again to
            // resend.
            Toaster.showToast(e.getMessage());
        }
    };

}
