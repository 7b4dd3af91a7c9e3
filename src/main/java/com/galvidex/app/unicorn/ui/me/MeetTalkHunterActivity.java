/*
 * Lists talk records for Login.userID, filtered by talk status, and lets the user check rows and
 * either change their status or delete them. init builds a three-entry filter list and the main
 * list, then starts the first load. Each load runs obtainNews, then mentions, then
 * CommonApi.meetTalkList, and the response replaces the shared MeetTalkLists and feeds the adapter
 * through a ListCallBack. Picking a filter sets talkStatus before reloading, because mentions
 * reads that field for every request. The action buttons send the checked ids, gathered into
 * statusIds, to CommonApi.UpdateTalkStatus, and its callback reloads the list and clears all
 * checks.
 */
package com.galvidex.app.unicorn.ui.me;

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
import com.galvidex.app.adapter.unicorn.HunterMeetTalkAdapter;
import com.galvidex.app.bean.MeetTalkList;
import com.galvidex.app.bean.UserInfo;
import com.galvidex.app.unicorn.ui.unicorn.HunterDetailsActivity;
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

public class MeetTalkHunterActivity extends BaseActivity{
    @Bind(R.id.normal_title)
    TextView normalTitle;
    @Bind(R.id.meet_hunter_lv)
    XListView mXListView;
    @Bind(R.id.right_title)
    TextView rightTitle;
    @Bind(R.id.btn_have_intention)
    TextView btnHaveIntention;
    @Bind(R.id.btn_meet_talk)
    TextView btnMeetTalk;
    @Bind(R.id.btn_delete)
    TextView btnDelete;
    @Bind(R.id.bottom_menu_ll)
    LinearLayout bottomMenuLl;
    @Bind(R.id.loading_image)
    ProgressBar mLoadingProgressBar;
    @Bind(R.id.error_image)
    ImageView mErrorImg;
    @Bind(R.id.error_msg)
    TextView mErrorTv;
    @Bind(R.id.loading_news_layout)
    ViewGroup mLoadingLayout;
    @Bind(R.id.img_spinner_icon)
    ImageView mImgSpinnerBtn;
    @Bind(R.id.flag_kind_lv)
    ListView mKindListView;
    Context mContext;
    int currentPage = 1;
    /**
     * The last row checkbox the user tapped; when selections are cleared, only this image is reset
     * directly, and the other rows depend on the adapter redrawing.
     */
    ImageView clickView;
    /**
     * True while the filter list is open; the spinner icon toggles it, and choosing a filter sets
     * it back to false.
     */
    boolean click = false;
    List<String> listStr = new ArrayList<>();
    /**
     * Comma-separated ids of the checked rows, rebuilt by getSelectIds before each use and emptied
     * after a successful status update.
     */
    String statusIds = "";
    /**
     * Status filter sent with every list request: 0 for the first filter entry, 2 for the second
     * and 3 for the third.
     */
    int talkStatus = 0;
    MeetTalkKindAdapter mKindAdapter;

    @Override
    public void init() {
        setContentView(R.layout.h_acitvity_meet_talk_hunter);
        mContext = this;
        normalTitle.setText("约谈过的猎手");

        listStr.add("全部");
        listStr.add("有意向");
        listStr.add("约见面");
        mKindAdapter = new MeetTalkKindAdapter(listStr);
        mKindListView.setAdapter(mKindAdapter);
        mKindAdapter.notifyDataSetChanged();

        adapter = new HunterMeetTalkAdapter(mContext,this);
        mXListView.setAdapter(adapter);
        mXListView.setXListViewListener(mXlistViewListener);

        mXListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(position < MeetTalkLists.size()){
                    // The row's user_info holds a JSON string, so it is parsed into a UserInfo
                    // only to pass its id to the detail screen.
                    UserInfo userInfo = JSON.parseObject(MeetTalkLists.get((int)id).user_info,UserInfo.class);
                    Intent it = new Intent();
                    Bundle bundle = new Bundle();
                    it.setClass(MeetTalkHunterActivity.this,HunterDetailsActivity.class);
                    bundle.putInt("id",userInfo.id);
                    it.putExtras(bundle);
                    startActivity(it);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            }
        });

        mKindListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A filter change first clears every row's check, so no ids from the old filter
                // stay selected for the action buttons.
                click = false;
                for(MeetTalkList mtl:MeetTalkLists){
                    mtl.click = false;
                    if(clickView!=null)clickView.setImageResource(R.drawable.checkbox_no_select);
                }
                adapter.notifyDataSetChanged();
                if(position==0){//全部
                    talkStatus = 0;
                    obtainNews(mContext, true);
                    mKindListView.setVisibility(View.GONE);
                    mImgSpinnerBtn.setImageResource(R.drawable.meet_talk_kind_icon);
                }else if(position == 1){//有意向
                    talkStatus = 2;
                    obtainNews(mContext, true);
                    mKindListView.setVisibility(View.GONE);
                    mImgSpinnerBtn.setImageResource(R.drawable.meet_talk_kind_icon);
                }else if(position == 2){//约见面
                    talkStatus = 3;
                    obtainNews(mContext, true);
                    mKindListView.setVisibility(View.GONE);
                    mImgSpinnerBtn.setImageResource(R.drawable.meet_talk_kind_icon);
                }
            }
        });
        // The first load uses the initial talkStatus of 0, so every record is requested.
        obtainNews(mContext, true);

    }

    HunterMeetTalkAdapter adapter;
    private XListView.IXListViewListener mXlistViewListener = new XListView.IXListViewListener() {
        @Override
        public void onRefresh() {
            currentPage = 1;
            obtainNews(mContext, true);
        }

        @Override
        public void onLoadMore() {

        }
    };

    /**
     * Shows the full-page loading view only while the list is empty, so a refresh over existing
     * rows keeps them on screen until new data arrives.
     */
    private void obtainNews(Context context, final boolean isRefresh) {
        if (adapter.getCount() == 0) {
            showLoadingPage(true, false);
        }

        ListCallBack<MeetTalkList> callBack = new ListCallBack<MeetTalkList>() {
            @Override
            public void onSuccessed(Context context, List<MeetTalkList> result) {
                // With isRefresh true the result replaces the rows; otherwise it is appended,
                // unless the adapter is still empty.
                if (isRefresh || adapter.getCount() == 0) {
                    showLoadingPage(false, false);
                    adapter.refreshDatas(result);
                } else {
                    showLoadingPage(false, false);
                    adapter.loadMoreDatas(result);
                }
                // Pull-to-load stays enabled for a non-empty result, or when result is null.
                mXListView.setPullLoadEnable(result == null || result.size() > 0);
            }

            @Override
            public void onFailed(Context context, String errMsg) {
                // On failure, existing rows stay visible; the error page appears only when there
                // is nothing to show.
                if (adapter.getCount() == 0) {
                    showLoadingPage(true, true);
                }
                Toaster.showToast(errMsg);
            }

            @Override
            public void onFinished(Context context) {
                // Both indicators are stopped, whichever gesture started the request.
                mXListView.stopRefresh();
                mXListView.stopLoadMore();
            }
        };
        mentions(this, callBack);
    }

    List<MeetTalkList> MeetTalkLists = new ArrayList<>();
    /**
     * Requests records for Login.userID at the current talkStatus. A non-empty response calls
     * onSuccessed and then onFinished, while an empty one calls only onFinished.
     */
    public void mentions(final Context context, final ListCallBack<MeetTalkList> callBack){
        RequestBack msgListBack = new RequestBack() {
            @Override
            public void onComplete(BpztBack back) {
                // The whole shared list is replaced, so any click flags set on the previous rows
                // are gone.
                MeetTalkLists = JSON.parseArray(back.data, MeetTalkList.class);
                if (MeetTalkLists.size() < 6) {//如果没有更多数据了，则不显示脚部
                    mXListView.removeFootView();
                    adapter.refreshDatas(MeetTalkLists);
                }
                // An empty result skips onSuccessed, so the loading page is hidden here and the
                // refresh indicators are stopped.
                if (MeetTalkLists.size() == 0) {
                    showLoadingPage(false, false);
                    callBack.onFinished(context);
                    adapter.refreshDatas(MeetTalkLists);
                    return;
                }else{
                    mXListView.removeFootView();
                    adapter.refreshDatas(MeetTalkLists);
                    callBack.onSuccessed(context, MeetTalkLists);
                }
                callBack.onFinished(context);

            }

            @Override
            public void onBpztException(BpztException e) {
                // Request errors are reported through onFailed, then the refresh indicators stop.
                callBack.onFailed(context, e.getMessage());
                callBack.onFinished(context);
            }
        };
        // talkStatus is read when the request is sent, so a filter change has to set it before
        // calling obtainNews.
        CommonApi.meetTalkList(Login.userID, talkStatus, msgListBack);
    }

    /**
     * Switches between the list and the full-page status view. (true, false) shows the spinner
     * with the loading text, (true, true) shows the error image with the no-more text, and (false,
     * false) shows the list and hides the status view.
     */
    public void showLoadingPage(boolean isVisiable, boolean isOnError) {
        mXListView.setVisibility(isVisiable ? View.GONE : View.VISIBLE);
        mLoadingLayout.setVisibility(isVisiable ? View.VISIBLE : View.GONE);
        mLoadingProgressBar.setVisibility(isOnError ? View.GONE : View.VISIBLE);
        mErrorImg.setVisibility(isOnError ? View.VISIBLE : View.GONE);
        mErrorTv.setText(isOnError ? R.string.xlistview_no_more : R.string.xlistview_header_hint_loading);
    }


    /**
     * Handles the three action buttons and the spinner icon, plus views with id item_select_icon,
     * whose tag holds a row index into MeetTalkLists.
     */
    @Override
    @OnClick({R.id.btn_have_intention,R.id.btn_meet_talk,R.id.btn_delete,R.id.img_spinner_icon})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_delete:
                getSelectIds();
                resetMenu();
                // The delete button sends status -1. With no row checked, statusIds is empty and
                // the request is still sent.
                CommonApi.UpdateTalkStatus(statusIds, Login.userID, -1, updateTalkStatusBack);
                break;
            case R.id.btn_have_intention:
                getSelectIds();
                resetMenu();
                // The other two actions send 2 and 3, the same values the filter list uses for its
                // second and third entries.
                CommonApi.UpdateTalkStatus(statusIds,Login.userID,2,updateTalkStatusBack);
                break;
            case R.id.btn_meet_talk:
                getSelectIds();
                resetMenu();
                CommonApi.UpdateTalkStatus(statusIds,Login.userID,3,updateTalkStatusBack);
                break;
            case R.id.item_select_icon:
                clickView = (ImageView)view;
                // The bottom menu hides when the tapped row becomes unchecked, and shows again
                // below while other rows stay checked.
                if(MeetTalkLists.get((Integer)view.getTag()).click){
                    clickView.setImageResource(R.drawable.checkbox_no_select);
                    bottomMenuLl.setVisibility(View.GONE);
                }else{
                    clickView.setImageResource(R.drawable.checkbox_select);
                    bottomMenuLl.setVisibility(View.VISIBLE);
                }
                // The flag flips only after the image was chosen from its old value; for example,
                // a row with click false shows the checked image and then becomes true.
                MeetTalkLists.get((Integer)view.getTag()).click = !MeetTalkLists.get((Integer)view.getTag()).click;
                getSelectIds();
                // getSelectIds runs after the flip, so this check sees the new selection, and any
                // other row that is still checked keeps the menu showing.
                if(statusIds.length() > 0){
                    bottomMenuLl.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.img_spinner_icon:
                resetMenu();
                // When click is false the list is closed, so it opens with the down icon; when
                // true it closes and the kind icon comes back.
                if(click){
                    mKindListView.setVisibility(View.GONE);
                    mImgSpinnerBtn.setImageResource(R.drawable.meet_talk_kind_icon);
                }else{
                    mKindListView.setVisibility(View.VISIBLE);
                    mImgSpinnerBtn.setImageResource(R.drawable.spinner_down_icon);
                }
                click = !click;
                break;
            default:
                break;
        }
    }

    private void getSelectIds(){
        // Ids are collected afresh into statusIds, and the trailing comma is cut off; for
        // example, checked ids 4 and 9 give "4,9".
        statusIds = "";
        for(MeetTalkList tl:MeetTalkLists){
            if(tl.click){
                statusIds += tl.id+",";
            }
        }
        if(statusIds.length() > 0){
            statusIds = statusIds.substring(0,statusIds.length()-1);
        }
    }

    /**
     * Hides the bottom action menu and the right title, leaving every row's click flag as it was.
     */
    private void resetMenu(){
        bottomMenuLl.setVisibility(View.GONE);
        rightTitle.setVisibility(View.GONE);
    }

    RequestBack updateTalkStatusBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack back) {
            // The reload uses the current talkStatus, and the loop below clears flags on the list
            // as it stands now, before the reload's response replaces it.
            obtainNews(mContext,true);
            statusIds = "";
            for(MeetTalkList mtl:MeetTalkLists) {
                mtl.click = false;
                if(clickView!=null)clickView.setImageResource(R.drawable.checkbox_no_select);
            }
        }

        @Override
        public void onBpztException(BpztException e) {
            // On failure, the checks and statusIds stay as they were, although resetMenu has
            // already hidden the bottom menu.
            Toaster.showToast(e.getMessage());
        }
    };

}
