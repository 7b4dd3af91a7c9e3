/*
 * Shows a three-page pager of nearby, latest and hot listings, with a radio group kept in step
 * with it, plus a pull-down list of investment stages fetched through UserApi. The inflated view
 * is kept in a field, so init runs once per fragment instance and later onCreateView calls only
 * rebind it. Choosing a stage writes its id to the static investageId, hides the list and asks the
 * latest and hot pages to fetch again. Page swipes restyle and check the matching radio button,
 * and checking a button moves the pager, so both point at the same index.
 */
package com.galvidex.app.hunter.ui.hunter;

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
import com.galvidex.mylibrary.utils.Toaster;
import com.galvidex.mylibrary.view.ViewPagerCompat;

import java.util.ArrayList;
import java.util.List;

public class UnicornFragment extends BaseFragment {
    @Bind(R.id.img_pull_down_click)
    ImageView mImgPullDown;
    @Bind(R.id.img_search_icon)
    ImageView mImgSearchIcon;
    @Bind(R.id.stage_kind_lv)
    ListView mStageKindLv;
    @Bind(R.id.stage_kind_name)
    TextView mStageKindName;
    @Bind(R.id.pager)
    ViewPagerCompat mPager;
    @Bind(R.id.img_notice_icon)
    ImageView MImgNotice;
    @Bind(R.id.radio_btn_nearBy)
    RadioButton radioBtnNearBy;
    @Bind(R.id.radio_Btn_latest)
    RadioButton radioBtnLatest;
    @Bind(R.id.radio_Btn_hot)
    RadioButton radioBtnHot;
    @Bind(R.id.radio_group)
    RadioGroup radioGroup;
    /**
     * Kept across view destruction so that a later onCreateView returns the same tree instead of
     * inflating it and running init again.
     */
    View view;
    Context mContext;
    FragmentPagerAdapter adapter;
    /**
     * The index in titleList and fragments equals the pager position: 0 nearby, 1 latest, 2 hot.
     */
    List<String> titleList = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();
    HotUnicornFragment hotUnicornFragment;
    LatestUnicornFragment latestUnicornFragment;
    MapNearByUnicornFragment mapNearByUnicornFragment;
    List<InvestStage> investStageList = new ArrayList<>();
    KindAdapter kindAdapter;
    /**
     * True while the stage list is shown; the pull-down tap reads it to choose between opening and
     * closing the list.
     */
    Boolean click = false;
    /**
     * Static, so it is shared across instances and outlives this fragment; 0 is the id given to
     * the prepended all-stages entry.
     */
    public static int investageId = 0;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_unicorn, container, false);
            ButterKnife.bind(this, view);
            init();
        } else {
            // Rebinding is needed because onDestroyView unbinds, which leaves the annotated fields
            // null while the cached view survives.
            ButterKnife.bind(this, view);
        }
        return view;
    }

    private void init() {
        mContext = getActivity();
        kindAdapter = new KindAdapter();
        // The adapter starts with no rows; rows appear only after the stage request made in
        // onClick succeeds.
        mStageKindLv.setAdapter(kindAdapter);
        titleList.add("附近");
        titleList.add("最新");
        titleList.add("最热");
        mapNearByUnicornFragment = new MapNearByUnicornFragment();
        latestUnicornFragment = new LatestUnicornFragment();
        hotUnicornFragment = new HotUnicornFragment();
        fragments.add(mapNearByUnicornFragment);
        fragments.add(latestUnicornFragment);
        fragments.add(hotUnicornFragment);
        mStageKindLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes investStageList, whose entry 0 is the all-stages item added by
                // mIndustryBack, so picking the top row sets investageId to 0.
                investageId = investStageList.get(position).id;
                click =false;
                mStageKindLv.setVisibility(View.GONE);
                // The latest page's list is emptied and its adapter notified before the reload, so
                // old rows do not show beside the new stage's results.
                latestUnicornFragment.projectInfoList.clear();
                latestUnicornFragment.mLatestHotHunter.notifyDataSetChanged();
                latestUnicornFragment.obtainNews(mContext, true);
                hotUnicornFragment.obtainNews(mContext,true);
                mStageKindName.setText(investStageList.get(position).ins_name);
            }
        });
        adapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The manager may hand back a restored page, so the fields track the attached one.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                // Updating both the list and the typed fields means the stage listener and the
                // permission callback act on the page that is actually in the pager.
                fragments.set(position, fragment);
                if (position == 0) {
                    mapNearByUnicornFragment = (MapNearByUnicornFragment) fragment;
                } else if (position == 1) {
                    latestUnicornFragment = (LatestUnicornFragment) fragment;
                } else {
                    // Any position other than 0 and 1 is treated as hot, which holds because
                    // getCount returns 3.
                    hotUnicornFragment = (HotUnicornFragment) fragment;
                }
                return fragment;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titleList.get(position);
            }

            //获取标题的个数
            @Override
            public int getCount() {
                // Fixed at 3 to match the three entries in titleList and fragments; a larger count
                // would index past them.
                return 3;
            }
        };
        mPager.setAdapter(adapter);
        // Opens on the latest page. The button is checked before the group listener is attached,
        // so this check does not trigger a second setCurrentItem.
        mPager.setCurrentItem(1);
        radioBtnLatest.setChecked(true);
        radioBtnLatest.setTextColor(Color.parseColor("#717071"));
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each case resets all three buttons to the unselected background, text colour and
                // state, then marks only the button for the new page.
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
                // Maps each button to its page index. The setChecked calls from onPageSelected
                // land here too and request the page that is already current.
                switch (checkedId) {
                    case R.id.radio_btn_nearBy:
                        mPager.setCurrentItem(0);
                        break;
                    case R.id.radio_Btn_latest:
                        mPager.setCurrentItem(1);
                        break;
                    case R.id.radio_Btn_hot:
                        mPager.setCurrentItem(2);
                        break;
                }
            }
        });
    }
    /**
     * Reads the static field, so every instance returns the value set by the last stage choice.
     */
    public int getInvestageId(){
        return investageId;
    }

    private void resetBtnState() {
        radioBtnNearBy.setChecked(false);
        radioBtnLatest.setChecked(false);
        radioBtnHot.setChecked(false);
    }

    private void resetBtnColor() {
        radioBtnLatest.setBackgroundColor(Color.WHITE);
        radioBtnNearBy.setBackgroundColor(Color.WHITE);
        radioBtnHot.setBackgroundColor(Color.WHITE);
    }

    private void resetTxtColor() {
        radioBtnNearBy.setTextColor(Color.parseColor("#9F9FA0"));
        radioBtnLatest.setTextColor(Color.parseColor("#9F9FA0"));
        radioBtnHot.setTextColor(Color.parseColor("#9F9FA0"));
    }

    /**
     * One handler serves all four clickable views. The binder forwards each click here with the
     * view, and the view's id picks the action.
     */
    @OnClick({R.id.main, R.id.img_search_icon, R.id.img_pull_down_click,R.id.img_notice_icon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_search_icon:
                startActivity(new Intent(mContext, FilterUnicornActivity.class));
                // Applied after startActivity so the new screen slides in with the push-left
                // animations.
                getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                break;
            case R.id.img_pull_down_click:
                // A fresh stage request goes out on every open, and the list is shown at once,
                // before the response refills the adapter.
                if (click) {
                    mStageKindLv.setVisibility(View.GONE);
                } else {
                    UserApi.selectInvestStage(mIndustryBack);
                    mStageKindLv.setVisibility(View.VISIBLE);
                }
                // Flipped after either branch, so taps alternate between opening and closing the
                // list.
                click = !click;
                break;
            case R.id.img_notice_icon:
                startActivity(new Intent(mContext,NotificationActivity.class));
                getActivity().overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
                break;
            case R.id.main:
                // Tapping the root view closes the list and clears the flag, so the next pull-down
                // tap opens it again.
                mStageKindLv.setVisibility(View.GONE);
                click = false;
                break;
        }
    }

    RequestBack mIndustryBack = new RequestBack() {
        @Override
        public void onComplete(BpztBack back) {
            // The response data replaces the whole list. With two stages returned, the list
            // becomes three: the all-stages entry at index 0, followed by the two stages, matching
            // the rows the item listener indexes.
            investStageList = JSON.parseArray(back.data, InvestStage.class);
            InvestStage stage = new InvestStage();
            stage.id = 0;
            stage.ins_name = "全部";
            investStageList.add(0,stage);
            kindAdapter.refreshDatas(investStageList);
        }

        @Override
        public void onBpztException(BpztException be) {
            // On failure only a toast is shown; the previous list and adapter rows stay.
            Toaster.showToast(be.getMessage());
        }
    };

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    // The nearby map asks for the location permission through this fragment.
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked. On grant the nearby page runs its init, reached
        // through the field that instantiateItem keeps pointing at the attached page.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            mapNearByUnicornFragment.init();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields; the cached view itself stays for reuse by the next
        // onCreateView.
        ButterKnife.unbind(this);
    }

}
