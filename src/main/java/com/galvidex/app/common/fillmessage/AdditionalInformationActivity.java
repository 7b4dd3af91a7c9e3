/*
 * Shows a single-field edit screen whose length limit, keyboard type, prefilled text and save
 * behaviour are all chosen by the "title" extra. init reads the extras and picks a branch by title
 * that sets the shown maximum and attaches a length watcher. onClick later switches on the same
 * title to pick the result key returned with code 17 and, for some titles, the user or case
 * request to send. The content field is shared: init may prefill it from the intent, and onClick
 * overwrites it with the edited text. afterTextChanged and the focus listener switch the save
 * button between its empty and filled backgrounds.
 */
package com.galvidex.app.common.fillmessage;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galvidex.app.R;
import com.galvidex.mylibrary.api.CommonApi;
import com.galvidex.mylibrary.api.UserApi;
import com.galvidex.mylibrary.base.BaseActivity;
import com.galvidex.mylibrary.http.BpztBack;
import com.galvidex.mylibrary.http.BpztException;
import com.galvidex.mylibrary.http.RequestBack;
import com.galvidex.mylibrary.utils.EditTextMaxLenth;
import com.galvidex.mylibrary.utils.Login;
import com.galvidex.mylibrary.utils.TextUtil;
import com.galvidex.mylibrary.utils.Toaster;

/**
 * 点击修改基本信息里面中的姓名机构等资料，跳转的界面
 */
public class AdditionalInformationActivity extends BaseActivity {

    @Bind(R.id.normal_title)
    TextView normalTitle;
    @Bind(R.id.fill_txt_num)
    TextView mFillTxtNum;
    @Bind(R.id.edit_fill_content)
    EditText mEditFillContent;
    @Bind(R.id.total_txt_num)
    TextView mTotalTxtNum;
    @Bind(R.id.explain_txt)
    TextView mExplainTxt;
    @Bind(R.id.save_btn)
    TextView mSaveBtn;
    @Bind(R.id.img_clear_icon)
    ImageView mImgClearIcon;
    @Bind(R.id.btn_delete)
    TextView mBtnDelete;
    /**
     * Both come from the intent in init. title must be non-null because init and onClick both
     * switch on it, and a switch on a null String throws NullPointerException.
     */
    String title, hint;
    @Bind(R.id.bottom_delete_ll)
    RelativeLayout mBottomDeleteRl;
    /**
     * An addOrUpdate of 0 hides the delete bar and adds a case on save, and 1 shows the bar and
     * updates case caseId. Any other value does neither, and a missing key reads as 0.
     */
    int addOrUpdate,caseId;
    Intent it;
    Context mContext;
    @Bind(R.id.txt_wan)
    TextView mTxtWan;
    @Bind(R.id.txt_percentage)
    TextView mTxtPercentage;
    /**
     * Inclusive bounds for the share-percentage entry. Neither is reassigned in this class, so the
     * -1 guards below always pass.
     */
    private int MIN_MARK = 0, MAX_MARK = 100;

    @Override
    public void init() {
        setContentView(R.layout.activity_additional_information);
        it = getIntent();
        mContext = this;
        title = it.getStringExtra("title");
        hint = it.getStringExtra("hint");
        // getExtras() is dereferenced directly, so the intent must carry at least one extra; an
        // absent key then gives 0.
        addOrUpdate = it.getExtras().getInt("addOrUpdate");
        caseId = it.getExtras().getInt("caseId");
        // Only the titles 一句话介绍, 出让股份 and 期望融资 prefill from this extra; the other titles read
        // their own keys or none.
        content = it.getStringExtra("content");

        normalTitle.setText(title);
        // The activity itself is registered first, and TextView calls watchers in the order they
        // were added, so its afterTextChanged runs before any per-title watcher added below.
        mEditFillContent.addTextChangedListener(this);
        mExplainTxt.setText(hint);

        // Values other than 0 and 1 leave the delete bar at its layout's default visibility.
        if (addOrUpdate == 0) {
            mBottomDeleteRl.setVisibility(View.GONE);
        } else if (addOrUpdate == 1) {
            mBottomDeleteRl.setVisibility(View.VISIBLE);
        }
        // Each branch shows in mTotalTxtNum the same limit it passes to EditTextMaxLenth, e.g. 6
        // for 项目名称. A title with no case here gets no limit, no counter text and no prefill.
        switch (title) {

            case "项目名称":
                mTotalTxtNum.setText("6");
                mEditFillContent.addTextChangedListener(new EditTextMaxLenth(6, mEditFillContent, mFillTxtNum));
                break;
            case "一句话介绍":
                if (!TextUtils.isEmpty(content)) {
                    mEditFillContent.setText(content);
                }
                mTotalTxtNum.setText("20");
                mEditFillContent.addTextChangedListener(new EditTextMaxLenth(20, mEditFillContent, mFillTxtNum));

                break;
            case "出让股份":

                if (!TextUtils.isEmpty(content)) {

                    mEditFillContent.setText(content);
                }
                // Number keyboard with a decimal point allowed, which is why the range watcher
                // below parses with parseDouble.
                mEditFillContent.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

                mTxtPercentage.setVisibility(View.VISIBLE);

                mTotalTxtNum.setText("3");

                mEditFillContent.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        //设置范围
                        try {
                            // start > 1 means the change begins at the third character or later,
                            // so one- and two-character entries are never range checked here.
                            // Example: typing 1, 5, 0 gives start 2 on the last key; 150 parses
                            // above 100, and the text is replaced with "100".
                            if (start > 1 && MIN_MARK != -1 && MAX_MARK != -1) {
                                // parseDouble accepts a decimal point, so input like "12.5" is
                                // range checked as well.
                                double mid = Double.parseDouble(s.toString());
                                if (mid > MAX_MARK) {
                                    s = String.valueOf(MAX_MARK);
                                    // setText re-enters this watcher with start 0, so the
                                    // replacement is not checked again and no loop forms.
                                    mEditFillContent.setText(s);
                                } else if (mid < MIN_MARK) {
                                    s = String.valueOf(MIN_MARK);
                                    mEditFillContent.setText(s);
                                }

                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            // Text that does not parse, such as a lone ".", only shows a toast and
                            // is left as typed.
                            Toaster.showToast("数字格式异常");
                        }

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                        if (s != null && !s.equals("")) {
                            if (MIN_MARK != -1 && MAX_MARK != -1) {
                                // Integer.parseInt rejects decimals, so text like "150.5" leaves
                                // mid at 0 and is not clamped here; only the onTextChanged check
                                // handles decimal text.
                                int mid = 0;
                                try {
                                    mid = Integer.parseInt(s.toString());
                                } catch (NumberFormatException e) {
                                }

                                if (mid > MAX_MARK) {
                                    // Setting "100" runs this method again; 100 is not above
                                    // MAX_MARK, so it stops there.
                                    mEditFillContent.setText(String.valueOf(MAX_MARK));
                                }
                            }
                        }

                    }
                });
                // This is added after the range watcher, so on each edit the clamping runs before
                // this length watcher.
                mEditFillContent.addTextChangedListener(new EditTextMaxLenth(3, mEditFillContent, mFillTxtNum));

                break;
            case "期望融资":
                if (!TextUtils.isEmpty(content)) {
                    mEditFillContent.setText(content);
                }
                // Whole numbers only, with no decimal flag, unlike the share field.
                mEditFillContent.setInputType(InputType.TYPE_CLASS_NUMBER);

                mTxtWan.setVisibility(View.VISIBLE);

                mTotalTxtNum.setText("7");
                mEditFillContent.addTextChangedListener(new EditTextMaxLenth(7, mEditFillContent, mFillTxtNum));

                break;
            case "姓名":
                String name = it.getStringExtra("name");
                if (!TextUtils.isEmpty(name)) {
                    mEditFillContent.setText(name);
                }
                mTotalTxtNum.setText("4");
                mEditFillContent.addTextChangedListener(new EditTextMaxLenth(4, mEditFillContent, mFillTxtNum));
                break;
            case "职位":
                String position = it.getStringExtra("position");
                if (!TextUtils.isEmpty(position)) {
                    mEditFillContent.setText(position);
                }
                mTotalTxtNum.setText("6");
                mEditFillContent.addTextChangedListener(new EditTextMaxLenth(6, mEditFillContent, mFillTxtNum));
                break;
            case "机构":
                String institution = it.getStringExtra("institution");

                if (!TextUtils.isEmpty(institution)) {
                    mEditFillContent.setText(institution);
                }
                mTotalTxtNum.setText("6");
                mEditFillContent.addTextChangedListener(new EditTextMaxLenth(6, mEditFillContent, mFillTxtNum));
                break;
            case "案例名称":
                String caseName = it.getStringExtra("caseName");
                if (!TextUtils.isEmpty(caseName)) {
                    mEditFillContent.setText(caseName);
                }
                mTotalTxtNum.setText("8");
                mEditFillContent.addTextChangedListener(new EditTextMaxLenth(8, mEditFillContent, mFillTxtNum));

                break;
            case "微信号":
                String wx = it.getStringExtra("wx");
                if (!TextUtils.isEmpty(wx)) {
                    mEditFillContent.setText(wx);
                }
                mTotalTxtNum.setText("20");
                mEditFillContent.addTextChangedListener(new EditTextMaxLenth(20, mEditFillContent, mFillTxtNum));
                break;
            case "活动名称":
                String eventName = it.getStringExtra("eventName");
                if (!TextUtils.isEmpty(eventName)) {
                    mEditFillContent.setText(eventName);
                }
                mTotalTxtNum.setText("20");
                mEditFillContent.addTextChangedListener(new EditTextMaxLenth(20, mEditFillContent, mFillTxtNum));

                break;
            case "活动链接":
                String eventUrl = it.getStringExtra("eventUrl");
                if (!TextUtils.isEmpty(eventUrl)) {
                    mEditFillContent.setText(eventUrl);
                }
                mTotalTxtNum.setText("100");
                mEditFillContent.addTextChangedListener(new EditTextMaxLenth(100, mEditFillContent, mFillTxtNum));

                break;

            case "活动人数":
                String eventNum = it.getStringExtra("eventPeopleNum");
                if (!TextUtil.isEmpty(eventNum)){
                    mEditFillContent.setText(eventNum);
                }
                mEditFillContent.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

                mTotalTxtNum.setText("4");

                mEditFillContent.addTextChangedListener(new EditTextMaxLenth(4, mEditFillContent, mFillTxtNum));

                break;
        }
        // Only gaining focus is handled: the clear icon is shown and the save button gets its
        // filled background. Losing focus reverts neither.
        mEditFillContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mImgClearIcon.setVisibility(View.VISIBLE);
                    mSaveBtn.setBackgroundResource(R.drawable.btn_map_sure);

                }
            }
        });
    }

    /**
     * Result callbacks for the case requests made in onClick. Each only shows a toast, and onClick
     * calls finish right after issuing the request.
     */
    RequestBack updateCaseBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack back) {
            Toaster.showToast("修改成功");

        }

        @Override
        public void onBpztException(BpztException exception) {
            Toaster.showToast(exception.getMessage());
        }
    };

    RequestBack deleteCaseBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack back) {
            Toaster.showToast("删除案例成功");
        }

        @Override
        public void onBpztException(BpztException exception) {
            Toaster.showToast(exception.getMessage());
        }
    };

    RequestBack caseBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack back) {
           Toaster.showToast("添加案例成功");
        }

        @Override
        public void onBpztException(BpztException exception) {
            Toaster.showToast(exception.getMessage());
        }
    };

    /**
     * Starts empty, but init replaces it with the content extra, which can be null until onClick
     * overwrites it with the edit text.
     */
    String content = "";

    @Override
    @OnClick({R.id.btn_delete, R.id.img_clear_icon, R.id.save_btn})
    public void onClick(View view) {
        Intent contentIntent = new Intent();
        // Read before the switch so that every branch, delete and clear included, sees the current
        // text.
        content = mEditFillContent.getText().toString();
        switch (view.getId()) {

            // Falls through to the setText("") after the switch, which empties the field and,
            // through afterTextChanged, resets the save button background.
            case R.id.img_clear_icon:
                break;

            case R.id.btn_delete:

                // Returns instead of breaking, so the field is not cleared and no result is set
                // before finishing.
                UserApi.deleteInvestCase(Login.userID,caseId,deleteCaseBack);
                mBottomDeleteRl.setVisibility(View.GONE);
                finish();
                return;
            case R.id.save_btn:

                // Each branch here that finishes sets result code 17 with one extra whose key
                // depends on the title. A title not listed sets no result, and the screen stays
                // open.
                switch (title) {
                    case "项目名称":
                        contentIntent.putExtra("pName", content);
                        setResult(17, contentIntent);
                        finish();
                        break;
                    case "一句话介绍":
                        contentIntent.putExtra("in_a_word", content);
                        setResult(17, contentIntent);
                        finish();

                        break;
                    case "出让股份":
                        contentIntent.putExtra("sell_stock", content);
                        setResult(17, contentIntent);
                        finish();

                        break;
                    case "期望融资":
                        contentIntent.putExtra("wish_financing", content);
                        setResult(17, contentIntent);
                        finish();
                        break;
                    case "项目亮点":
                        contentIntent.putExtra("pSpot", content);
                        setResult(17, contentIntent);
                        finish();
                        break;
                    case "姓名":
                        // Empty text sends nothing and keeps the screen open.
                        if (Login.type > 0 && !TextUtils.isEmpty(content)){
                            CommonApi.updateCommonInfo(Login.userID,"realname",content,commonBack);
                        }

                        if (!TextUtils.isEmpty(content)) {
                            contentIntent.putExtra("name", content);
                            setResult(17, contentIntent);
                            finish();
                        }
                        break;
                    case "职位":
                        // Unlike the name and institution branches, empty text is still sent to
                        // the server and returned as the result.
                        if (Login.type > 0){
                            CommonApi.updateCommonInfo(Login.userID,"job",content,commonBack);
                        }

                        contentIntent.putExtra("position", content);
                        setResult(17, contentIntent);
                        finish();
                        break;

                    case "机构":
                        if (Login.type > 0 && !TextUtils.isEmpty(content)){
                            CommonApi.updateCommonInfo(Login.userID,"organization",content,commonBack);
                        }

                        if (!TextUtils.isEmpty(content)) {
                            contentIntent.putExtra("institution", content);
                            setResult(17, contentIntent);
                            finish();
                        }
                        break;

                    case "案例名称":

                        // Both calls use content as the case name. With any other addOrUpdate no
                        // request is made, but the name is still returned.
                        if (addOrUpdate == 0) {
                            UserApi.addInvestCase(Login.userID,content,caseBack);

                        } else if (addOrUpdate == 1) {
                            UserApi.updateInvestCase(Login.userID,caseId,content,updateCaseBack);
                        }
                        contentIntent.putExtra("caseName", content);
                        setResult(17, contentIntent);
                        finish();
                        break;
                    case "微信号":
                        // The weixin update is sent even for empty text, but the screen only
                        // closes when text is present.
                        if (Login.type > 0){
                            CommonApi.updateCommonInfo(Login.userID,"weixin",content,commonBack);
                        }

                        if (!TextUtils.isEmpty(content)){
                            contentIntent.putExtra("wx", content);
                            setResult(17, contentIntent);
                            finish();
                        }
                        break;
                    case "活动名称":
                        contentIntent.putExtra("eventName", content);
                        setResult(17, contentIntent);
                        finish();
                        break;
                    case "活动链接":
                        contentIntent.putExtra("eventUrl", content);
                        setResult(17, contentIntent);
                        finish();
                        break;
                    case "活动人数":
                        contentIntent.putExtra("eventPeopleNum", content);
                        setResult(17, contentIntent);
                        finish();
                        break;
                }


                // Reached after save branches even when they already called finish, so the field
                // is cleared in both cases.
                break;
            default:
                return;
        }
        // The resulting text change runs afterTextChanged, which switches the save button to its
        // empty background.
        mEditFillContent.setText("");
    }

    /**
     * Callback for the profile field updates. Success does nothing, and a failure shows the
     * exception's message.
     */
    RequestBack commonBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack back) {

        }

        @Override
        public void onBpztException(BpztException exception) {

            Toaster.showToast(exception.getMessage());

        }
    };

    /**
     * Runs for every edit because init registers the activity as a watcher. super is called first
     * so the inherited handling still runs.
     */
    @Override
    public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        // Non-empty text gets the filled save background and empty text the empty one; e.g.
        // deleting the last character switches it back to btn_map_search_shape.
        if (mEditFillContent.getText().toString().length() > 0) {

            mSaveBtn.setBackgroundResource(R.drawable.btn_map_sure);
        } else if (mEditFillContent.getText().toString().length() == 0) {
            mSaveBtn.setBackgroundResource(R.drawable.btn_map_search_shape);
        }
    }
}
