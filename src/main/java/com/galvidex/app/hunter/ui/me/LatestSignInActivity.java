/*
 * Shows three event lists as pages of a ViewPager with a radio-button tab strip above it, keeping
 * the two in step. init reads an optional eventId into a static field, builds the three fragments
 * and opens the pager on the middle page. It then registers a page listener that restyles the tabs
 * and a radio listener that moves the pager.
 */
package com.galvidex.app.hunter.ui.me;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.galvidex.app.R;
import com.galvidex.mylibrary.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class LatestSignInActivity extends BaseActivity {

	@Bind(R.id.normal_title)
	TextView normalTitle;			//标题文字
	@Bind(R.id.radio_btn_all)
	RadioButton radioBtnAllEvent;
	@Bind(R.id.radio_Btn_already_join)
	RadioButton radioBtnAlreadyJoin;
	@Bind(R.id.radio_Btn_non_join)
	RadioButton radioBtnNonJoin;
	@Bind(R.id.event_radio_group)
	RadioGroup eventRadioGroup;
	@Bind(R.id.event_pager)
	ViewPager eventPager;

	FragmentPagerAdapter mPagerAdapter;

	MyEventAllFragment myEventAllFragment;
	MyEventJoinedFragment myEventJoinedFragment;
	MyEventNonJoinFragment myEventNonJoinFragment;

	/**
	 * Pager positions 0, 1 and 2 index this list, so the add order must match the tab order used
	 * by both listeners.
	 */
	List<Fragment> fragments = new ArrayList<>();

	/**
	 * Static, so every instance shares it. If extras exist but lack the key, getInt writes 0; if
	 * there are no extras at all, it keeps the value from an earlier launch, which starts at 0.
	 */
	public static int eventId = 0;

	@Override
	public void init() {
		setContentView(R.layout.activity_latest_sign_in);
		normalTitle.setText("我发布的活动");
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			eventId = bundle.getInt("eventId");
		}
		myEventAllFragment = new MyEventAllFragment();
		myEventJoinedFragment = new MyEventJoinedFragment();
		myEventNonJoinFragment = new MyEventNonJoinFragment();

		fragments.add(myEventAllFragment);
		fragments.add(myEventJoinedFragment);
		fragments.add(myEventNonJoinFragment);

		mPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				return fragments.get(position);
			}

			@Override
			public int getCount() {
				// Fixed at 3 to match the three fragments added above.
				return 3;
			}
		};

		eventPager.setAdapter(mPagerAdapter);
		// The pager opens on page 1, the joined tab. Its button is styled and checked by hand because the
		// page listener is registered only after this call.
		eventPager.setCurrentItem(1);
		checked(radioBtnAlreadyJoin);
		eventPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				// Each case clears the styling on all three tabs before highlighting the one for
				// the new page. checked also calls setChecked, which fires the radio listener;
				// that listener then asks for the page already selected.
				switch (position) {
					case 0:
						resetTxtColor();
						resetBtnColor();
						checked(radioBtnAllEvent);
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
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		eventRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
					case R.id.radio_btn_all:
						eventPager.setCurrentItem(0);
						break;
					case R.id.radio_Btn_already_join:
						eventPager.setCurrentItem(1);
						break;
					case R.id.radio_Btn_non_join:
						eventPager.setCurrentItem(2);
						break;
				}
			}
		});
	}

	/**
	 * Applies the selected style: highlight text colour, indicator drawable and checked state.
	 */
	private void checked(RadioButton radioButton) {
		radioButton.setTextColor(Color.parseColor("#F6AB00"));
		radioButton.setBackgroundResource(R.drawable.event_indicate_bg);
		radioButton.setChecked(true);
	}

	/**
	 * Gives all three tabs a plain white background, replacing the indicator drawable that checked
	 * applied.
	 */
	private void resetBtnColor() {
		radioBtnAllEvent.setBackgroundColor(Color.WHITE);
		radioBtnAlreadyJoin.setBackgroundColor(Color.WHITE);
		radioBtnNonJoin.setBackgroundColor(Color.WHITE);
	}

	private void resetTxtColor() {
		radioBtnAllEvent.setTextColor(Color.parseColor("#717071"));
		radioBtnAlreadyJoin.setTextColor(Color.parseColor("#717071"));
		radioBtnNonJoin.setTextColor(Color.parseColor("#717071"));
	}
}
