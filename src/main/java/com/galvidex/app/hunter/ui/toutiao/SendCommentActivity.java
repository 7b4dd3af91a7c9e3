/*
 * Lets the user post a comment on one article. articleId comes from the intent extras and the text
 * from the edit box. The send button calls CommonApi.addHeadLineArticleComment with Login.userID;
 * on success the server message is toasted and the screen closes, and on failure the error is
 * toasted and the typed text stays for another try. A text watcher switches the send button's
 * background between two colours depending on whether the box is empty.
 */
package com.galvidex.app.hunter.ui.toutiao;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.galvidex.mylibrary.utils.Login;
import com.galvidex.mylibrary.utils.Toaster;

/**
 * 发表评论
 */

public class SendCommentActivity extends BaseActivity {


    @Override
    public void init() {
        setContentView(R.layout.activity_send_comment);
        normalTitle.setText("发表评论");
        // The activity itself is registered as the text watcher, and its afterTextChanged override
        // below recolours the send button.
        editCommentContent.addTextChangedListener(this);
        bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getInt returns 0 when "articleId" is absent, and articleId also stays 0 when
            // there are no extras at all.
            articleId = bundle.getInt("articleId");
        }
        editCommentContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Only gaining focus is handled, so once shown the clear icon stays visible and
                // the send button stays enabled after focus leaves.
                if (b) {
                    btnClearIcon.setVisibility(View.VISIBLE);
                    btnSendComment.setEnabled(true);
                }
            }
        });
    }

    int articleId;
    Bundle bundle;
    String commentContent;
    @Bind(R.id.normal_title)
    TextView normalTitle;
    @Bind(R.id.edit_comment_content)
    EditText editCommentContent;
    @Bind(R.id.btn_send_comment)
    Button btnSendComment;
    @Bind(R.id.img_clear_icon)
    ImageView btnClearIcon;

    @OnClick({R.id.img_clear_icon, R.id.btn_send_comment})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_clear_icon:
                // Clearing the text also fires afterTextChanged, which turns the button back to
                // its empty-state colour.
                editCommentContent.setText("");
                break;
            case R.id.btn_send_comment:
                commentContent = editCommentContent.getText().toString();
                // TextUtils.isEmpty rejects only an empty string. For example, "" gives the prompt
                // toast and no request, while "   " is sent as is.
                if (!TextUtils.isEmpty(commentContent)) {
                    CommonApi.addHeadLineArticleComment(Login.userID, articleId, commentContent, sendCommentBack);
                } else {
                    Toaster.showToast("请输入评论内容");
                }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        // For example, typing the first character switches to the first colour, and deleting the
        // last character switches back to the second.
        if (editCommentContent.getText().toString().length() > 0) {
            btnSendComment.setBackgroundColor(Color.parseColor("#209EE6"));
        } else {
            btnSendComment.setBackgroundColor(Color.parseColor("#003475"));
        }
    }

    RequestBack sendCommentBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack data) {
            Toaster.showToast(data.message);
            // The activity closes only after a successful post. onBpztException leaves it open
            // with the text kept.
            finish();
        }

        @Override
        public void onBpztException(BpztException e) {
            Toaster.showToast(e.getMessage());
        }
    };

}
