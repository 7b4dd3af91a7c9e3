/*
 * Builds the headline home page. It shows a banner pager, three top-five lists, a hot-events block
 * with one large first event, and a paged list of the newest headlines. onCreateView wires every
 * adapter and click, then calls loadAll. loadAll fires six independent requests, and each callback
 * fills only its own section and hides that section when it is empty. The callbacks write straight
 * into the adapters' public lists and into bannerViews, firstEvent and currentPage.
 * Pull-to-refresh repeats loadAll, and the load-more button asks for the page after currentPage.
 * onDestroyView nulls view, and the banner and event callbacks test that before touching any view.
 */
package com.galvidex.app.hunter.ui.toutiao;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.galvidex.app.R;
import com.galvidex.app.adapter.common.TouTiaoAdapter;
import com.galvidex.app.adapter.toutiao.CeoAdapter;
import com.galvidex.app.adapter.toutiao.Top5BrandAdapter;
import com.galvidex.app.adapter.toutiao.Top5InvestAdapter;
import com.galvidex.app.adapter.toutiao.Top5ReportAdapter;
import com.galvidex.app.bean.Banner;
import com.galvidex.app.bean.Event;
import com.galvidex.app.bean.TouTiao;
import com.galvidex.app.common.BannerDetailsActivity;
import com.galvidex.app.hunter.ui.me.EventDetailActivity;
import com.galvidex.app.widgets.banner.ViewScroll;
import com.galvidex.mylibrary.api.CommonApi;
import com.galvidex.mylibrary.http.BpztBack;
import com.galvidex.mylibrary.http.BpztException;
import com.galvidex.mylibrary.http.RequestBack;
import com.galvidex.mylibrary.utils.ImageUtils;
import com.galvidex.mylibrary.utils.Login;
import com.galvidex.mylibrary.utils.Toaster;
import com.galvidex.mylibrary.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * 头条: banners, the top five of three classes, hot events and the newest headlines.
 */
public class TouTiaoFragment2 extends Fragment {

    View view;
    ViewPager bannerPager;
    SwipeRefreshLayout mRefresh;
    View loadMore;
    TouTiaoAdapter mTouTiaoAdapter;
    Top5BrandAdapter mBrandAdapter;
    Top5InvestAdapter mInvestAdapter;
    Top5ReportAdapter mReportAdapter;
    CeoAdapter mCeoAdapter;
    /**
     * Pages shown by bannerAdapter; bannerBack rebuilds this list after every banner response.
     */
    List<View> bannerViews = new ArrayList<>();
    /**
     * Event shown in the large slot; while it is null the event section is hidden and a tap on the
     * slot does nothing.
     */
    Event firstEvent;
    /**
     * Last page of the newest list that loaded successfully; the load-more button requests
     * currentPage + 1.
     */
    int currentPage = 1;

    public TouTiaoFragment2() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_toutiao, container, false);
        // Uses the "title" argument when given, otherwise "头条".
        String title = getArguments() != null ? getArguments().getString("title") : null;
        ((TextView) view.findViewById(R.id.normal_title)).setText(title != null ? title : "头条");
        bannerPager = (ViewPager) view.findViewById(R.id.toutiao_banner_pager);
        // The old pager may still hold the views of an earlier banner list.
        bannerViews.clear();
        // The adapter is attached again here because the inflated pager is new each time the view
        // is created.
        bannerPager.setAdapter(bannerAdapter);

        mBrandAdapter = new Top5BrandAdapter(this);
        mBrandAdapter.setOnItemClickListener(new Top5BrandAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The top-five adapters expose their rows as touTiaoList, which top5Back fills, so
                // a position maps straight to an article.
                openDetail(mBrandAdapter.touTiaoList.get(position));
            }
        });
        mInvestAdapter = new Top5InvestAdapter(this);
        mInvestAdapter.setOnItemClickListener(new Top5InvestAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                openDetail(mInvestAdapter.touTiaoList.get(position));
            }
        });
        mReportAdapter = new Top5ReportAdapter(this);
        mReportAdapter.setOnItemClickListener(new Top5ReportAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                openDetail(mReportAdapter.touTiaoList.get(position));
            }
        });
        mCeoAdapter = new CeoAdapter(this);
        mCeoAdapter.setOnItemClickListener(new CeoAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Events 2 to 5 live in eventList; the first event has its own view, handled
                // below.
                openEvent(mCeoAdapter.eventList.get(position));
            }
        });
        setList(R.id.toutiao_brand_list, mBrandAdapter);
        setList(R.id.toutiao_invest_list, mInvestAdapter);
        setList(R.id.toutiao_report_list, mReportAdapter);
        setList(R.id.toutiao_event_list, mCeoAdapter);
        view.findViewById(R.id.toutiao_event_first).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (firstEvent != null) {
                    openEvent(firstEvent);
                }
            }
        });
        // Each link opens TouTiaoBrandActivity with class_id 3 and the given lower_class_id, here
        // 0, 6 and 7.
        setClassLink(R.id.toutiao_class_data, 0);
        setClassLink(R.id.toutiao_class_num, 6);
        setClassLink(R.id.toutiao_class_info, 7);

        MyGridView list = (MyGridView) view.findViewById(R.id.toutiao_list);
        mTouTiaoAdapter = new TouTiaoAdapter();
        list.setAdapter(mTouTiaoAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                TouTiao touTiao = mTouTiaoAdapter.getItem(position);
                // The article is marked read in memory and its row redrawn before the detail
                // screen opens, without waiting for the server.
                touTiao.is_read = 1;
                mTouTiaoAdapter.notifyDataSetChanged();
                openDetail(touTiao);
            }
        });
        loadMore = view.findViewById(R.id.toutiao_load_more);
        loadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is hidden at once so a second tap cannot send a duplicate request;
                // listBack shows it again when a full page arrives, or after an error while rows
                // exist.
                loadMore.setVisibility(View.GONE);
                // Same query as the newest-list request in loadAll, only with the next page
                // number.
                CommonApi.headLineList(Login.userID, 0, 0, 10, currentPage + 1, "", listBack(currentPage + 1));
            }
        });
        mRefresh = (SwipeRefreshLayout) view.findViewById(R.id.toutiao_refresh);
        mRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadAll();
            }
        });
        loadAll();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The pending banner and event callbacks check this null and skip their work once the view
        // is gone.
        view = null;
    }

    private void setList(int id, RecyclerView.Adapter adapter) {
        RecyclerView list = (RecyclerView) view.findViewById(id);
        list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // With nested scrolling off, each list lays out at full height and the outer container
        // does the scrolling.
        list.setNestedScrollingEnabled(false);
        list.setAdapter(adapter);
    }

    private void setClassLink(int id, final int lowerClassId) {
        view.findViewById(id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(getActivity(), TouTiaoBrandActivity.class);
                it.putExtra("class_id", 3);
                it.putExtra("lower_class_id", lowerClassId);
                start(it);
            }
        });
    }

    /**
     * The six requests run in parallel with no set order. Only listBack ends the refresh spinner,
     * so the spinner tracks the newest list alone.
     */
    private void loadAll() {
        CommonApi.getBannerList(Login.userID, 1, 0, 0, bannerBack);
        // Three top-five queries of 5 rows on page 1, one for each of classes 1, 2 and 5; each
        // callback refills that adapter's own list.
        CommonApi.headLineList(Login.userID, 1, 0, 5, 1, "", top5Back(R.id.toutiao_brand_section, mBrandAdapter.touTiaoList, mBrandAdapter));
        CommonApi.headLineList(Login.userID, 2, 0, 5, 1, "", top5Back(R.id.toutiao_invest_section, mInvestAdapter.touTiaoList, mInvestAdapter));
        CommonApi.headLineList(Login.userID, 5, 0, 5, 1, "", top5Back(R.id.toutiao_report_section, mReportAdapter.touTiaoList, mReportAdapter));
        // Asks for 5 events: the first goes to the large slot and the other 4 go to the list.
        CommonApi.auditActivityList(Login.userID, 5, 1, "new", eventBack);
        // First page of 10; going back to page 1 on refresh replaces the whole list.
        CommonApi.headLineList(Login.userID, 0, 0, 10, 1, "", listBack(1));
    }

    private void openDetail(TouTiao touTiao) {
        Intent it = new Intent(getActivity(), TouTiaoDetailActivity.class);
        it.putExtra("toutiao", touTiao);
        start(it);
    }

    private void openEvent(Event event) {
        Intent it = new Intent(getActivity(), EventDetailActivity.class);
        it.putExtra("key", "头条");
        it.putExtra("eventId", event.id);
        start(it);
    }

    private void start(Intent it) {
        startActivity(it);
        getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    /**
     * The section view is looked up when the request is made, so this has to be called while the
     * view exists. On success the rows list is cleared and refilled in place, because it is the
     * adapter's own list.
     */
    private RequestBack top5Back(final int sectionId, final List<TouTiao> rows, final RecyclerView.Adapter adapter) {
        final View section = view.findViewById(sectionId);
        return new RequestBack() {
            @Override
            public void onComplete(BpztBack back) {
                List<TouTiao> list = JSON.parseArray(back.data, TouTiao.class);
                rows.clear();
                if (list != null) {
                    rows.addAll(list);
                }
                adapter.notifyDataSetChanged();
                section.setVisibility(rows.isEmpty() ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onBpztException(BpztException e) {
            }
        };
    }

    private RequestBack listBack(final int page) {
        return new RequestBack() {
            @Override
            public void onComplete(BpztBack back) {
                List<TouTiao> list = JSON.parseArray(back.data, TouTiao.class);
                if (list == null) {
                    list = new ArrayList<>();
                }
                // Set only on success, so a failed load-more leaves the counter on the last good
                // page.
                currentPage = page;
                if (page == 1) {
                    mTouTiaoAdapter.refreshDatas(list);
                } else {
                    mTouTiaoAdapter.loadMoreDatas(list);
                }
                mRefresh.setRefreshing(false);
                // Only a full page of 10 offers another page; for example, a page of 4 rows hides
                // the button.
                loadMore.setVisibility(list.size() < 10 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onBpztException(BpztException e) {
                mRefresh.setRefreshing(false);
                // After a failure the button comes back only when rows are already listed, giving
                // a way to retry; the toast is skipped once the fragment is detached.
                loadMore.setVisibility(mTouTiaoAdapter.getCount() > 0 ? View.VISIBLE : View.GONE);
                if (isAdded()) {
                    Toaster.showToast(e.getMessage());
                }
            }
        };
    }

    RequestBack eventBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack back) {
            if (view == null) {
                return;
            }
            List<Event> list = JSON.parseArray(back.data, Event.class);
            mCeoAdapter.eventList.clear();
            // An empty or null response clears the list and leaves firstEvent null, which hides
            // the whole event section.
            firstEvent = list == null || list.isEmpty() ? null : list.get(0);
            if (firstEvent != null) {
                // subList(1, min(size, 5)) takes events 2 to 5 at most: 5 events give indices 1–4,
                // 3 events give 1–2, and a single event gives an empty list.
                mCeoAdapter.eventList.addAll(list.subList(1, Math.min(list.size(), 5)));
                ((TextView) view.findViewById(R.id.toutiao_event_first_title)).setText(firstEvent.a_title);
                // a_pic is a path that is appended to the media host.
                ImageUtils.loadFragmentBigImg(TouTiaoFragment2.this, "http://media.example" + firstEvent.a_pic,
                        (ImageView) view.findViewById(R.id.toutiao_event_first_img));
            }
            mCeoAdapter.notifyDataSetChanged();
            view.findViewById(R.id.toutiao_event_section).setVisibility(firstEvent == null ? View.GONE : View.VISIBLE);
        }

        @Override
        public void onBpztException(BpztException e) {
        }
    };

    RequestBack bannerBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack back) {
            if (view == null) {
                return;
            }
            // Each banner becomes one page view; a tap opens BannerDetailsActivity with the
            // banner's b_url and b_name.
            final List<Banner> bannerList = JSON.parseArray(back.data, Banner.class);
            bannerViews.clear();
            for (int i = 0; bannerList != null && i < bannerList.size(); i++) {
                View v = ViewScroll.getView(TouTiaoFragment2.this, getActivity(), bannerList.get(i).b_pho_url);
                // Copied to a final local so each click listener keeps its own banner.
                final Banner banner = bannerList.get(i);
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent it = new Intent(getActivity(), BannerDetailsActivity.class);
                        it.putExtra("banner", banner.b_url);
                        it.putExtra("bannertitle", banner.b_name);
                        start(it);
                    }
                });
                bannerViews.add(v);
            }
            // Because getItemPosition returns POSITION_NONE, this notify discards the old pages
            // and builds them again from the new list.
            bannerAdapter.notifyDataSetChanged();
            bannerPager.setVisibility(bannerViews.isEmpty() ? View.GONE : View.VISIBLE);
        }

        @Override
        public void onBpztException(BpztException e) {
        }
    };

    /**
     * The page key returned by instantiateItem is the view itself, so isViewFromObject is a plain
     * identity test.
     */
    PagerAdapter bannerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return bannerViews.size();
        }

        @Override
        public boolean isViewFromObject(View v, Object o) {
            return v == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each stored view is added directly, so it can sit in the container only once;
            // destroyItem detaches it before it can be added again.
            View v = bannerViews.get(position);
            container.addView(v);
            return v;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop every page on notifyDataSetChanged, which is
            // needed because bannerBack swaps the whole list.
            return POSITION_NONE;
        }
    };
}
