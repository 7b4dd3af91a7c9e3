/*
 * Hosts three pages (nearby map, latest, hot) in a pager kept in step with a radio group, plus a
 * drop-down list of invest stages that filters the latest and hot pages. onCreateView inflates and
 * sets everything up once, then reuses the cached root on later calls. Picking a radio button
 * moves the pager, and a page change restyles and checks the matching button. Opening the
 * drop-down fetches the stages through UserApi into mIndustryBack, and picking one stores its id
 * in the static hunterInvestageId and asks the latest and hot pages to reload.
 */
package com.galvidex.app.unicorn.ui.unicorn;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.galvidex.app.R;
import com.galvidex.app.adapter.KindAdapter;
import com.galvidex.app.bean.InvestStage;
import com.galvidex.app.common.NotificationActivity;
import com.galvidex.mylibrary.api.UserApi;
import com.galvidex.mylibrary.base.BaseFragment;
import com.galvidex.mylibrary.http.BpztBack;
import com.galvidex.mylibrary.http.BpztException;
import com.galvidex.mylibrary.http.RequestBack;
import com.galvidex.mylibrary.view.ViewPagerCompat;

import java.util.ArrayList;
import java.util.List;

public class HunterFragment extends BaseFragment {
    @Bind(R.id.img_notice_icon)
    ImageView imgNoticeIcon;
    @Bind(R.id.img_pull_down_click)
    ImageView imgPullDownClick;
    @Bind(R.id.img_search_icon)
    ImageView imgSearchIcon;
    @Bind(R.id.radio_btn_nearBy)
    RadioButton radioBtnNearBy;
    @Bind(R.id.radio_Btn_latest)
    RadioButton radioBtnLatest;
    @Bind(R.id.radio_Btn_hot)
    RadioButton radioBtnHot;
    @Bind(R.id.radio_group)
    RadioGroup radioGroup;
    @Bind(R.id.pager)
    ViewPagerCompat pager;
    @Bind(R.id.stage_kind_lv)
    ListView stageKindLv;
    @Bind(R.id.main)
    RelativeLayout main;
    @Bind(R.id.stage_kind_name)
    TextView mStageKindTv;

    /**
     * Root kept for the life of the fragment object, so a recreated view reuses it and init runs
     * only once.
     */
    View view;

    /**
     * Taken from getActivity on every onCreateView; used to start activities and for the page
     * reloads.
     */
    Context mContext;

    /**
     * Both lists are indexed by pager position 0 to 2, the same order as the radio buttons.
     */
    List<String> titleList = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();
    FragmentPagerAdapter adapter;
    /**
     * True while the stage list is open. The pull-down icon toggles it, and picking a stage or
     * tapping the root layout clears it.
     */
    Boolean click = false;
    KindAdapter kindAdapter;
    List<InvestStage> investStageList = new ArrayList<>();
    /**
     * Static, so it outlives this instance; 0 is also the id of the entry mIndustryBack puts in
     * front of the stage list.
     */
    public static int hunterInvestageId = 0;
    /**
     * These start as the instances made in init, but instantiateItem replaces them with whichever
     * instance the child manager attaches.
     */
    LatestHunterFragment latestHunterFragment;
    HotHunterFragment hotHunterFragment;
    MapNearByHunterFragment mapNearByHunterFragment;


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // On a second call the view still exists, so init is skipped and adapters, listeners and
        // lists are not built twice; binding is still needed because onDestroyView clears the
        // fields.
        if (view == null) {
            view = inflater.inflate(R.layout.h_fragment_hunter, container, false);
            ButterKnife.bind(HunterFragment.this, view);
            init();
        } else {
            ButterKnife.bind(HunterFragment.this, view);
        }
        mContext = getActivity();
        ButterKnife.bind(HunterFragment.this, view);
        return view;
    }

    private void init() {
        kindAdapter = new KindAdapter();
        stageKindLv.setAdapter(kindAdapter);

        // Order must match the fragments list and the fixed count of 3.
        titleList.add("附近");
        titleList.add("最新");
        titleList.add("最热");

        mapNearByHunterFragment = new MapNearByHunterFragment();
        latestHunterFragment = new LatestHunterFragment();
        hotHunterFragment = new HotHunterFragment();

        fragments.add(mapNearByHunterFragment);
        fragments.add(latestHunterFragment);
        fragments.add(hotHunterFragment);

        // The clicked position indexes investStageList, which mIndustryBack replaces together with
        // the adapter's data, so both describe the same rows.
        stageKindLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                click = false;
                hunterInvestageId = investStageList.get(position).id;
                stageKindLv.setVisibility(View.GONE);
                // Only the latest and hot pages reload; the nearby page is not told about the new
                // stage.
                latestHunterFragment.obtainNews(mContext, true);
                hotHunterFragment.obtainNews(mContext, true);
                mStageKindTv.setText(investStageList.get(position).ins_name);
            }
        });


        // The child fragment manager is used because the pages are nested inside this fragment.
        adapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The manager calls this only when it has no fragment for the position yet.
                return fragments.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The manager may hand back a restored page, so the fields track the attached one.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                fragments.set(position, fragment);
                // getCount limits positions to 0 to 2, so anything past 1 is the hot page.
                if (position == 0) {
                    mapNearByHunterFragment = (MapNearByHunterFragment) fragment;
                } else if (position == 1) {
                    latestHunterFragment = (LatestHunterFragment) fragment;
                } else {
                    hotHunterFragment = (HotHunterFragment) fragment;
                }
                return fragment;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titleList.get(position);
            }

            @Override
            public int getCount() {
                return 3;
            }
        };

        pager.setAdapter(adapter);

        // Neither the page listener nor the group listener is registered yet, so starting on page
        // 1 triggers no callback and the latest button is checked and coloured by hand.
        pager.setCurrentItem(1);
        radioBtnLatest.setChecked(true);
        radioBtnLatest.setTextColor(Color.parseColor("#717071"));
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each case clears all three buttons and highlights the one at the position.
                // Checking it fires the group listener, which asks for the same page; the pager is
                // already there, so the round trip does not change pages.
                switch (position) {
                    case 0:
                        resetBtnColor();
                        resetTxtColor();
                        resetBtnState();
                        radioBtnNearBy.setBackgroundResource(R.drawable.find_indicator_bg);
                        radioBtnNearBy.setTextColor(Color.parseColor("#717071"));
                        radioBtnNearBy.setChecked(true);
                        break;

                    case 1:
                        resetBtnColor();
                        resetTxtColor();
                        resetBtnState();
                        radioBtnLatest.setBackgroundResource(R.drawable.find_indicator_bg);
                        radioBtnLatest.setTextColor(Color.parseColor("#717071"));
                        radioBtnLatest.setChecked(true);
                        break;
                    case 2:
                        resetBtnColor();
                        resetTxtColor();
                        resetBtnState();
                        radioBtnHot.setBackgroundResource(R.drawable.find_indicator_bg);
                        radioBtnHot.setTextColor(Color.parseColor("#717071"));
                        radioBtnHot.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps each button id to its page: nearby 0, latest 1, hot 2.
                switch (checkedId) {
                    case R.id.radio_btn_nearBy:
                        pager.setCurrentItem(0);
                        break;
                    case R.id.radio_Btn_latest:
                        pager.setCurrentItem(1);
                        break;
                    case R.id.radio_Btn_hot:
                        pager.setCurrentItem(2);
                        break;
                }
            }
        });
    }

    @OnClick({R.id.img_notice_icon, R.id.img_pull_down_click, R.id.img_search_icon, R.id.main})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_notice_icon:
                startActivity(new Intent(mContext, NotificationActivity.class));
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            case R.id.img_pull_down_click:
                // Opening the list requests the stages again each time; closing only hides it.
                if (click) {
                    stageKindLv.setVisibility(View.GONE);
                } else {
                    stageKindLv.setVisibility(View.VISIBLE);
                    UserApi.selectInvestStage(mIndustryBack);
                }
                // Flips the open flag after the list has been shown or hidden.
                click = !click ? true : false;
                break;
            case R.id.img_search_icon:
                startActivity(new Intent(mContext, FilterHunterActivity.class));
                getActivity().overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                break;
            // Tapping the root layout always closes the list, whatever the flag was.
            case R.id.main:
                stageKindLv.setVisibility(View.GONE);
                click = false;
                break;

        }
    }

    /**
     * Called before one button is checked, so at most one stays checked.
     */
    private void resetBtnState() {
        radioBtnNearBy.setChecked(false);
        radioBtnLatest.setChecked(false);
        radioBtnHot.setChecked(false);
    }

    /**
     * Clears the indicator background from all three; onPageSelected then sets it on one.
     */
    private void resetBtnColor() {
        radioBtnLatest.setBackgroundColor(Color.WHITE);
        radioBtnNearBy.setBackgroundColor(Color.WHITE);
        radioBtnHot.setBackgroundColor(Color.WHITE);
    }

    /**
     * Dims every label before the selected one gets the darker colour.
     */
    private void resetTxtColor() {
        radioBtnNearBy.setTextColor(Color.parseColor("#9F9FA0"));
        radioBtnLatest.setTextColor(Color.parseColor("#9F9FA0"));
        radioBtnHot.setTextColor(Color.parseColor("#9F9FA0"));
    }

    // The nearby map asks for the location permission through this fragment.
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked; a denial leaves the map page as it is.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            mapNearByHunterFragment.init();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the bound fields are cleared; the cached root survives and is rebound on the next
        // onCreateView.
        ButterKnife.unbind(HunterFragment.this);
    }

    // Loads the invest stages and puts an "all" entry (id 0) in front
    RequestBack mIndustryBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack back) {
            // Replaces the list reference, so item clicks index the new list; with the "all" entry
            // at index 0, server item n appears at position n + 1.
            investStageList = JSON.parseArray(back.data, InvestStage.class);
            InvestStage investStage = new InvestStage();
            investStage.id = 0;
            investStage.ins_name = "全部";
            investStageList.add(0, investStage);
            kindAdapter.refreshDatas(investStageList);
        }

        @Override
        public void onBpztException(BpztException e) {

        }
    };
}
