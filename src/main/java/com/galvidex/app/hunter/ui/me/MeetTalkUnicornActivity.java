/*
 * Lists the user's meet-talk records, filtered by a status chosen from a drop-down kind list, and
 * lets the user tick rows and change their status in bulk. obtainNews builds a ListCallBack and
 * passes it to mentions, whose RequestBack parses the JSON and drives that callback to switch the
 * loading page and fill the adapter. talkStatus is shared state: the kind list sets it, and
 * mentions reads it. Ticks live in each MeetTalkList item's click flag. getSelectIds joins their
 * ids into statusIds, which the bottom-menu buttons send to CommonApi.UpdateTalkStatus.
 */
package com.galvidex.app.hunter.ui.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.galvidex.app.R;
import com.galvidex.app.adapter.MeetTalkKindAdapter;
import com.galvidex.app.adapter.common.FocusAndTalkAdapter;
import com.galvidex.app.bean.MeetTalkList;
import com.galvidex.app.hunter.ui.hunter.UnicornDetailsActivity;
import com.galvidex.app.widgets.xlistview.ListCallBack;
import com.galvidex.app.widgets.xlistview.XListView;
import com.galvidex.mylibrary.api.CommonApi;
import com.galvidex.mylibrary.base.BaseActivity;
import com.galvidex.mylibrary.http.BpztBack;
import com.galvidex.mylibrary.http.BpztException;
import com.galvidex.mylibrary.http.RequestBack;
import com.galvidex.mylibrary.utils.Login;
import com.galvidex.mylibrary.utils.Toaster;

import java.util.ArrayList;
import java.util.List;

public class MeetTalkUnicornActivity extends BaseActivity {

    @Bind(R.id.meet_talk_unicorn_listView)
    XListView mXListView;

    @Bind(R.id.loading_image)
    ProgressBar mLoadingProgressBar;            // 刷新进度条

    @Bind(R.id.error_image)
    ImageView mErrorImg;                        // 错误信息视图

    @Bind(R.id.error_msg)
    TextView mErrorTv;                          // 错误信息

    @Bind(R.id.loading_news_layout)
    ViewGroup mLoadingLayout;                   // 加载进度条布局

    @Bind(R.id.bottom_menu_ll)
    LinearLayout mBottomMenuLl;                 // 底部菜单

    @Bind(R.id.normal_title)
    TextView normalTitle;                       // 标题

    @Bind(R.id.right_title)
    TextView rightTitle;                        // 右上角Title

    @Bind(R.id.flag_kind_lv)
    ListView mKindListView;                     // 类别布局

    MeetTalkKindAdapter mKindAdapter;

    @Bind(R.id.img_spinner_icon)
    ImageView mImgSpinnerBtn;                   // 类别改变按钮

    Context mContext;

    FocusAndTalkAdapter focusAndTalkAdapter;

    /**
     * Records whether the kind drop-down is open. The spinner icon toggles it, and picking a kind
     * resets it to false.
     */
    boolean click = false;

    int currentPage = 1;

    /**
     * Holds the three kind labels. Their positions 0, 1 and 2 are what the kind list's click
     * handler maps to talkStatus 0, 2 and 3.
     */
    List<String> listStr = new ArrayList<>();

    /**
     * Every list request sends the current value, so it must be set before obtainNews runs.
     */
    int talkStatus = 0; // 0：全部 2：有意向 3：约见面

    /**
     * Built by getSelectIds as a comma-joined list, for example "12,15". An empty string means no
     * row is ticked.
     */
    String statusIds = ""; // 要修改的列表ID

    /**
     * Replaced by a new list on every successful load, so row indexes and tick flags always refer
     * to the latest response.
     */
    List<MeetTalkList> meetTalkList = new ArrayList<>();

    @Override
    public void init() {
        setContentView(R.layout.activity_meet_talk_unicorn);
        mContext = this;

        normalTitle.setText("约谈过的独角兽");

        listStr.add("全部");
        listStr.add("有意向");
        listStr.add("约见面");

        focusAndTalkAdapter = new FocusAndTalkAdapter(this, this);
        mKindAdapter = new MeetTalkKindAdapter(listStr);
        mKindListView.setAdapter(mKindAdapter);
        mKindAdapter.notifyDataSetChanged();

        // Pull-to-refresh goes through mXlistViewListener, which refetches with isRefresh set to
        // true.
        mXListView.setXListViewListener(mXlistViewListener);
        mXListView.setAdapter(focusAndTalkAdapter);

        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent it = new Intent();
                Bundle bundle = new Bundle();
                it.setClass(MeetTalkUnicornActivity.this, UnicornDetailsActivity.class);
                // The adapter's long id is cast to int and used as an index into meetTalkList.
                // That record's pid is passed to UnicornDetailsActivity under the key "id".
                bundle.putInt("id", meetTalkList.get((int) id).pid);
                it.putExtras(bundle);
                startActivity(it);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

            }
        });

        //　类别选择
        mKindListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking any kind closes the drop-down, so click is cleared to make the next
                // spinner tap open it again.
                click = false;
                // Example: tapping the second row, "有意向", sets talkStatus to 2 and refetches. A
                // position outside 0 to 2 changes nothing.
                if (position == 0) {
                    talkStatus = 0;
                    obtainNews(mContext, true);
                    mKindListView.setVisibility(View.GONE);
                    mImgSpinnerBtn.setImageResource(R.drawable.meet_talk_kind_icon);
                } else if (position == 1) {
                    talkStatus = 2;
                    obtainNews(mContext, true);
                    mKindListView.setVisibility(View.GONE);
                    mImgSpinnerBtn.setImageResource(R.drawable.meet_talk_kind_icon);
                } else if (position == 2) {
                    talkStatus = 3;
                    obtainNews(mContext, true);
                    mKindListView.setVisibility(View.GONE);
                    mImgSpinnerBtn.setImageResource(R.drawable.meet_talk_kind_icon);
                }
            }
        });

        // The first load uses the default talkStatus of 0, which is the full list.
        obtainNews(mContext, true);


    }

    private void obtainNews(Context context, final boolean isRefresh) {
        // The loading page is shown only when the adapter is empty, so a refresh over existing
        // rows keeps them on screen.
        if (focusAndTalkAdapter.getCount() == 0) {
            showLoadingPage(true, false);
        }

        ListCallBack<MeetTalkList> callBack = new ListCallBack<MeetTalkList>() {

            @Override
            public void onSuccessed(Context mContext, List<MeetTalkList> mList) {
                // A refresh, or any load into an empty adapter, replaces the rows. Otherwise the
                // results are appended.
                if (isRefresh || focusAndTalkAdapter.getCount() == 0) {
                    showLoadingPage(false, false);
                    focusAndTalkAdapter.refreshDatas(mList);
                } else {
                    showLoadingPage(false, false);
                    focusAndTalkAdapter.loadMoreDatas(mList);
                }
                // 是否可以加载更多
                mXListView.setPullLoadEnable(mList == null || mList.size() > 0);
            }

            @Override
            public void onFailed(Context mContext, String errMsg) {
                // The error page replaces the list only when there are no rows. With rows on
                // screen, only the toast appears.
                if (focusAndTalkAdapter.getCount() == 0) {
                    showLoadingPage(true, true);
                }
                Toaster.showToast(errMsg);
            }

            @Override
            public void onFinished(Context mContext) {
                if (mXListView != null) {
                    // Both the refresh header and the load-more footer are stopped, whichever of
                    // them started the request.
                    mXListView.stopRefresh();
                    mXListView.stopLoadMore();
                }
            }
        };

        mentions(mContext, callBack);
    }

    /**
     * Requests the list for Login.userID filtered by talkStatus. The RequestBack parses back.data
     * as a JSON array of MeetTalkList, stores it in meetTalkList and reports to callBack. On each
     * of its paths onFinished runs last, after onSuccessed or onFailed where those are called.
     */
    public void mentions(final Context context, final ListCallBack<MeetTalkList> callBack) {
        RequestBack focusListBack = new RequestBack() {
            @Override
            public void onComplete(BpztBack back) {
                meetTalkList = JSON.parseArray(back.data, MeetTalkList.class);

                // The adapter is filled here before any callback runs, so it holds the new rows on
                // both paths below.
                focusAndTalkAdapter.refreshDatas(meetTalkList);

                // Example: 4 records are under 6, so the footer is removed here.
                if (meetTalkList.size() < 6) {
                    mXListView.removeFootView();
                }

                // On an empty result onSuccessed is skipped, so the loading page is hidden here
                // and the pull-load update is skipped.
                if (meetTalkList.size() == 0) {
                    showLoadingPage(false, false);
                    callBack.onFinished(context);
                    focusAndTalkAdapter.removeAll();
                    focusAndTalkAdapter.refreshDatas(meetTalkList);
                } else {
                    mXListView.removeFootView();
                    callBack.onSuccessed(context, meetTalkList);
                    callBack.onFinished(context);
                }
            }

            @Override
            public void onBpztException(BpztException e) {
                // On a failed request the adapter keeps its previous rows and is redrawn. onFailed
                // then chooses between the error page and the toast.
                focusAndTalkAdapter.notifyDataSetChanged();
                callBack.onFailed(context, e.getMessage());
                callBack.onFinished(context);
            }
        };

        // talkStatus is read at call time, so a kind change must update it before calling
        // obtainNews.
        CommonApi.meetTalkList(Login.userID, talkStatus, focusListBack);
    }

    /**
     * 显示加载或错误页面
     */
    public void showLoadingPage(boolean isVisiable, boolean isOnError) {
        // isVisiable set to true hides the list and shows the loading layout, and isOnError then
        // picks the spinner or the error image. Example: (true, true) shows the error image with
        // the no-more text, and (false, false) shows the list with the loading layout hidden.
        if (mXListView != null) {
            mXListView.setVisibility(isVisiable ? View.GONE : View.VISIBLE);
        }
        mLoadingLayout.setVisibility(isVisiable ? View.VISIBLE : View.GONE);
        mLoadingProgressBar.setVisibility(isOnError ? View.GONE : View.VISIBLE);
        mErrorImg.setVisibility(isOnError ? View.VISIBLE : View.GONE);
        mErrorTv.setText(isOnError ? R.string.xlistview_no_more : R.string.xlistview_header_hint_loading);
    }

    private XListView.IXListViewListener mXlistViewListener = new XListView.IXListViewListener() {

        @Override
        public void onRefresh() {
            // Pull-to-refresh restarts from page 1 and refetches in refresh mode.
            currentPage = 1;
            obtainNews(mContext, true);
        }

        @Override
        public void onLoadMore() {

        }
    };

    @OnClick({R.id.img_spinner_icon, R.id.btn_have_intention, R.id.btn_meet_talk, R.id.btn_delete})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.img_spinner_icon://　分类选择
                // This branch, like each status button below, first hides the bottom menu and the
                // right title.
                resetMenu();
                if (click) {
                    mKindListView.setVisibility(View.GONE);
                    mImgSpinnerBtn.setImageResource(R.drawable.meet_talk_kind_icon);
                } else {
                    mKindListView.setVisibility(View.VISIBLE);
                    mImgSpinnerBtn.setImageResource(R.drawable.spinner_down_icon);
                }
                // click is flipped after the views are updated, so it records the state just
                // shown. Example: when click is false, the list opens, the down icon appears and
                // click becomes true.
                click = !click;
                break;
            // The view tag holds the row's index into meetTalkList. The bottom menu stays shown
            // while any row is ticked.
            case R.id.img_select_icon:
                // Remembers the last tapped checkbox, so updateTalkStatusBack can reset its image
                // after an update.
                clickView = (ImageView) v;
                // The flag is read before it is flipped, so a row that was ticked now shows the
                // empty box.
                if (meetTalkList.get((int) v.getTag()).click) {
                    clickView.setImageResource(R.drawable.checkbox_no_select);
                    mBottomMenuLl.setVisibility(View.GONE);
                } else {
                    clickView.setImageResource(R.drawable.checkbox_select);
                    mBottomMenuLl.setVisibility(View.VISIBLE);
                }
                meetTalkList.get((int) v.getTag()).click = !meetTalkList.get((int) v.getTag()).click;
                getSelectIds();
                // This replaces the visibility set just above, based on whether any row is still
                // ticked. Example: unticking one of two ticked rows leaves statusIds non-empty, so
                // the menu stays shown.
                mBottomMenuLl.setVisibility(statusIds.length() > 0 ? View.VISIBLE : View.GONE);
                focusAndTalkAdapter.notifyDataSetChanged();
                break;
            case R.id.btn_have_intention:
                resetMenu();
                // statusIds is rebuilt right before each request, so it matches the current ticks.
                getSelectIds();
                // The request sends status 2 for intention, 3 for meet and -1 for delete.
                // talkStatus uses the same 2 and 3 for these kinds.
                CommonApi.UpdateTalkStatus(statusIds, Login.userID, 2, updateTalkStatusBack);
                break;
            case R.id.btn_delete:
                resetMenu();
                getSelectIds();
                CommonApi.UpdateTalkStatus(statusIds, Login.userID, -1, updateTalkStatusBack);
                break;
            case R.id.btn_meet_talk:
                resetMenu();
                getSelectIds();
                CommonApi.UpdateTalkStatus(statusIds, Login.userID, 3, updateTalkStatusBack);
                break;
            default:
                break;
        }
    }

    /**
     * Walks meetTalkList in order and appends the id of each ticked row followed by a comma.
     * Example: for rows with ids 7, 9 and 12 where the first and last are ticked, the loop builds
     * "7,12," and the trim below gives "7,12". With no rows ticked the result is "".
     */
    private void getSelectIds() {
        statusIds = "";
        for (MeetTalkList ml : meetTalkList) {
            if (ml.click) {
                statusIds += ml.id + ",";
            }
        }
        // 去掉末尾的逗号
        if (statusIds.length() > 0) {
            // Without the length check, substring would get an end index of -1 on an empty string
            // and throw.
            statusIds = statusIds.substring(0, statusIds.length() - 1);
        }
    }

    /**
     * Hides the bottom menu and the right title. It runs before the spinner toggle and before each
     * status update.
     */
    private void resetMenu() {

        mBottomMenuLl.setVisibility(View.GONE);
        rightTitle.setVisibility(View.GONE);
    }

    ImageView clickView;

    /**
     * On success, clears statusIds and refetches in refresh mode. It then clears every tick flag
     * in meetTalkList and resets the remembered checkbox image.
     */
    RequestBack updateTalkStatusBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack back) {

            statusIds = "";
            obtainNews(mContext, true);
            for (MeetTalkList mk : meetTalkList) {
                mk.click = false;
                if (clickView != null) {
                    clickView.setImageResource(R.drawable.checkbox_no_select);
                }
            }
            focusAndTalkAdapter.notifyDataSetChanged();
        }

        @Override
        public void onBpztException(BpztException e) {
            // On failure only a toast is shown, and the ticked rows stay selected.
            Toaster.showToast(e.getMessage());
        }
    };
}
