/*
 * Shows the user's joined events in three swipeable tabs, each backed by a fragment, with a radio
 * group kept in step with the pager. init builds the fragments in tab order, installs the adapter,
 * opens page 1 and styles its button. It then wires two listeners: a page selection restyles the
 * buttons and checks the matching one, and a radio check moves the pager. The publish button opens
 * ManageEventActivity.
 */
package com.galvidex.app.hunter.ui.me;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.galvidex.app.R;
import com.galvidex.mylibrary.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 已经报名的活动列表
 */
public class SignUpEventListActivity extends BaseActivity {

    @Bind(R.id.normal_title)
    TextView normalTitle;
    @Bind(R.id.radio_btn_wait_join)
    RadioButton radioBtnWaitJoin;
    @Bind(R.id.radio_Btn_already_join)
    RadioButton radioBtnAlreadyJoin;
    @Bind(R.id.radio_Btn_non_join)
    RadioButton radioBtnNonJoin;
    @Bind(R.id.event_radio_group)
    RadioGroup eventRadioGroup;
    @Bind(R.id.event_pager)
    ViewPager eventPager;
    /**
     * List order matters: positions 0, 1 and 2 must match the wait, already and non-join buttons
     * used in both listeners.
     */
    List<Fragment> fragments = new ArrayList<>();
    WaitJoinFragment waitJoinFragment;
    AlreadyJoinFragment alreadyJoinFragment;
    NonJoinFragment nonJoinFragment;

    @Override
    public void init() {
        setContentView(R.layout.activity_sign_up_event_list);
        normalTitle.setText("我参加的活动");
        waitJoinFragment = new WaitJoinFragment();
        alreadyJoinFragment = new AlreadyJoinFragment();
        nonJoinFragment = new NonJoinFragment();

        fragments.add(waitJoinFragment);
        fragments.add(alreadyJoinFragment);
        fragments.add(nonJoinFragment);

        mPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                // Fixed at 3 to match the three fragments added above. A larger count would make
                // getItem read past the end of the list.
                return 3;
            }
        };
        eventPager.setAdapter(mPagerAdapter);
        // The page change listener is registered after this call, so onPageSelected does not fire
        // for page 1. Its button is therefore styled and checked by hand.
        eventPager.setCurrentItem(1);
        checked(radioBtnAlreadyJoin);

        eventPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each case resets all three buttons before highlighting one, so only the selected
                // tab keeps the highlight text color and background.
                switch (position) {
                    case 0:
                        resetTxtColor();
                        resetBtnColor();
                        // Checking the button fires the group listener, which calls setCurrentItem
                        // for the page already shown.
                        checked(radioBtnWaitJoin);
                        break;
                    case 1:
                        resetTxtColor();
                        resetBtnColor();
                        checked(radioBtnAlreadyJoin);
                        break;
                    case 2:
                        resetTxtColor();
                        resetBtnColor();
                        checked(radioBtnNonJoin);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A tap on a button moves the pager, and the resulting onPageSelected then restyles the
        // buttons.
        eventRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_btn_wait_join:
                        eventPager.setCurrentItem(0);
                        break;
                    case R.id.radio_Btn_already_join:
                        eventPager.setCurrentItem(1);
                        break;
                    case R.id.radio_Btn_non_join:
                        eventPager.setCurrentItem(2);
                        break;
                    default:
                        break;
                }
            }
        });
    }


    /**
     * Highlights a button and checks it. Checking it notifies the group's checked-change listener
     * once that listener is set.
     */
    private void checked(RadioButton radioButton) {
        radioButton.setTextColor(Color.parseColor("#F6AB00"));
        radioButton.setBackgroundResource(R.drawable.event_indicate_bg);
        radioButton.setChecked(true);
    }

    /**
     * Replaces every button's background with plain white, including the highlight drawable that
     * checked applies.
     */
    private void resetBtnColor() {
        radioBtnWaitJoin.setBackgroundColor(Color.WHITE);
        radioBtnAlreadyJoin.setBackgroundColor(Color.WHITE);
        radioBtnNonJoin.setBackgroundColor(Color.WHITE);
    }


    /**
     * Returns all three buttons to the unselected text color.
     */
    private void resetTxtColor() {
        radioBtnWaitJoin.setTextColor(Color.parseColor("#717071"));
        radioBtnAlreadyJoin.setTextColor(Color.parseColor("#717071"));
        radioBtnNonJoin.setTextColor(Color.parseColor("#717071"));
    }

    /**
     * Assigned in init before the pager is given it.
     */
    FragmentPagerAdapter mPagerAdapter;

    /**
     * Opens the event management screen with the same slide-in transition used elsewhere.
     */
    @OnClick(R.id.btn_publish_event)
    public void onClick() {
        Intent it = new Intent();
        it.setClass(this, ManageEventActivity.class);
        startActivity(it);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }
}
