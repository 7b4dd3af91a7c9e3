/*
 * Shows one headline article in a list header and pages through its comments below it. init builds
 * the header views and attaches them to the list. It wires pull-to-refresh and load-more to load.
 * It takes the article id from the intent, and if a whole article was passed it shows that article
 * at once. Every request goes to one detail endpoint that returns the article together with one
 * page of comments. The shared callback then redraws the header, replaces or appends the comments,
 * and records the page it got.
 */
package com.galvidex.app.hunter.ui.toutiao;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.galvidex.app.R;
import com.galvidex.app.adapter.TouTiaoCommentAdapter;
import com.galvidex.app.bean.Comment;
import com.galvidex.app.bean.TouTiao;
import com.galvidex.app.widgets.xlistview.XListView;
import com.galvidex.mylibrary.api.CommonApi;
import com.galvidex.mylibrary.base.BaseActivity;
import com.galvidex.mylibrary.http.BpztBack;
import com.galvidex.mylibrary.http.BpztException;
import com.galvidex.mylibrary.http.RequestBack;
import com.galvidex.mylibrary.utils.ImageUtils;
import com.galvidex.mylibrary.utils.Login;
import com.galvidex.mylibrary.utils.Toaster;

import java.util.ArrayList;
import java.util.List;

/**
 * 头条详情: the article with its comments; opened with "toutiao" or "articleId".
 */
public class TouTiaoDetailActivity extends BaseActivity {

    /**
     * Used both as the page size sent to the server and as the last-page test: a page with fewer
     * rows than this removes the list footer.
     */
    static final int COMMENT_NUM = 10;

    int articleId;
    /**
     * Last comment page that loaded successfully; it changes only in the response callback, so a
     * failed load-more asks for the same page again.
     */
    int commentPage = 1;
    XListView mListView;
    TouTiaoCommentAdapter mCommentAdapter;
    TextView tvTitle;
    TextView tvInfo;
    TextView tvContent;
    TextView tvCommentCount;
    ImageView imgPic;

    @Override
    public void init() {
        setContentView(R.layout.activity_toutiao_detail);
        View header = getLayoutInflater().inflate(R.layout.activity_toutiao_detail_header, null);
        tvTitle = (TextView) header.findViewById(R.id.toutiao_detail_title);
        tvInfo = (TextView) header.findViewById(R.id.toutiao_detail_info);
        tvContent = (TextView) header.findViewById(R.id.toutiao_detail_content);
        tvCommentCount = (TextView) header.findViewById(R.id.toutiao_detail_comment_count);
        imgPic = (ImageView) header.findViewById(R.id.toutiao_detail_pic);
        mListView = (XListView) findViewById(R.id.toutiao_detail_list);
        // The header is added as a non-selectable row, so it scrolls with the comments but does
        // not react to clicks.
        mListView.addHeaderView(header, null, false);
        mCommentAdapter = new TouTiaoCommentAdapter();
        mListView.setAdapter(mCommentAdapter);
        mListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                load(1);
            }

            @Override
            public void onLoadMore() {
                load(commentPage + 1);
            }
        });
        findViewById(R.id.toutiao_detail_write_comment).setOnClickListener(this);

        // When the caller passed the whole article, the header is filled before any request
        // returns; the later response redraws it with fresh data.
        TouTiao touTiao = (TouTiao) getIntent().getSerializableExtra("toutiao");
        if (touTiao != null) {
            articleId = touTiao.id;
            show(touTiao);
        } else {
            // With neither extra present, articleId stays 0 and that id is sent to the server.
            articleId = getIntent().getIntExtra("articleId", 0);
        }
    }

    /**
     * Runs on first start as well as on return from SendCommentActivity, so page 1 is requested
     * every time the screen becomes visible.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads after SendCommentActivity so a posted comment shows.
        load(1);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.toutiao_detail_write_comment) {
            Intent it = new Intent(this, SendCommentActivity.class);
            it.putExtra("articleId", articleId);
            startActivity(it);
            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
    }

    private void load(int page) {
        // Refresh, resume and load-more all use this one call; only the page number differs, and
        // the callback needs that number to choose between replacing and appending.
        CommonApi.headLineDetail(Login.userID, articleId, COMMENT_NUM, page, detailBack(page));
    }

    private void show(TouTiao touTiao) {
        tvTitle.setText(touTiao.article_title);
        StringBuilder info = new StringBuilder();
        // Joins the non-empty parts with two spaces, so author "A", an empty source and time "T"
        // become "A  T".
        for (String s : new String[]{touTiao.article_author, touTiao.article_resource, touTiao.article_addtime}) {
            if (!TextUtils.isEmpty(s)) {
                info.append(info.length() > 0 ? "  " : "").append(s);
            }
        }
        tvInfo.setText(info);
        String content = touTiao.article_content == null ? "" : touTiao.article_content;
        // Text is parsed as HTML only when it contains a closing tag or a <br; plain text is set
        // as it is, because Html.fromHtml would collapse its line breaks.
        tvContent.setText(content.contains("</") || content.contains("<br") ? Html.fromHtml(content) : content);
        tvCommentCount.setText("评论(" + touTiao.article_comment_num + ")");
        if (TextUtils.isEmpty(touTiao.article_pic)) {
            imgPic.setVisibility(View.GONE);
        } else {
            imgPic.setVisibility(View.VISIBLE);
            // article_pic is a path that is appended to the image host.
            ImageUtils.loadBigImg(this, "http://app.example" + touTiao.article_pic, imgPic);
        }
    }

    private RequestBack detailBack(final int page) {
        return new RequestBack() {
            @Override
            public void onComplete(BpztBack back) {
                TouTiao touTiao = JSON.parseObject(back.data, TouTiao.class);
                // The refresh and load-more indicators are stopped before the early return, so
                // they stop even when nothing can be shown.
                mListView.stopRefresh();
                mListView.stopLoadMore();
                // No parsed article, or an activity that is closing, leaves the views untouched.
                if (touTiao == null || isFinishing()) {
                    return;
                }
                show(touTiao);
                // The comments come as a JSON string inside the article. An empty string, or one
                // that parses to null, becomes an empty list so the page is still applied.
                List<Comment> comments = TextUtils.isEmpty(touTiao.comment_list) ? null
                        : JSON.parseArray(touTiao.comment_list, Comment.class);
                if (comments == null) {
                    comments = new ArrayList<>();
                }
                commentPage = page;
                if (page == 1) {
                    mCommentAdapter.refreshDatas(comments);
                } else {
                    mCommentAdapter.loadMoreDatas(comments);
                }
                // Load-more is switched back on for every response, then the footer is removed for
                // a short page; for example, 7 comments are fewer than 10, so no further page is
                // offered.
                mListView.setPullLoadEnable(true);
                if (comments.size() < COMMENT_NUM) {
                    mListView.removeFootView();
                }
            }

            @Override
            public void onBpztException(BpztException e) {
                mListView.stopRefresh();
                mListView.stopLoadMore();
                // The page counter is left as it was, so the next pull retries the same page.
                Toaster.showToast(e.getMessage());
            }
        };
    }
}
