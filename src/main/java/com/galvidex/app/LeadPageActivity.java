/*
 * Builds a swipeable intro pager from a fixed color array, one page per entry, and leaves for the
 * login screen from its last page. The anonymous adapter inflates each page, paints it with its
 * entry's color and adds it to the pager container itself; destroyItem takes it out again. Only
 * the final page shows and wires the enter button. That button starts LoginActivity with a slide
 * transition and finishes this activity, so Back does not return to the intro.
 */
package com.galvidex.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.galvidex.app.common.LoginActivity;

/**
 * 首次启动的引导页，最后一页进入登录。
 */
public class LeadPageActivity extends Activity {

    /** 引导图的占位颜色，一页一种 */
    private static final int[] PAGES = {0xFF1976D2, 0xFF7B1FA2, 0xFF00897B};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lead_page);
        ViewPager pager = (ViewPager) findViewById(R.id.lead_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // The page count is the array length, so three colors give three pages at
                // positions 0 to 2.
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as its key, so identity comparison
                // is enough to match a view to its page.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = getLayoutInflater().inflate(R.layout.item_lead_page, container, false);
                page.setBackgroundColor(PAGES[position]);
                View enter = page.findViewById(R.id.btn_lead_enter);
                // With three entries only position 2 gets a visible, clickable enter button.
                if (position == PAGES.length - 1) {
                    enter.setVisibility(View.VISIBLE);
                    enter.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(LeadPageActivity.this, LoginActivity.class));
                            overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                            // Finishing removes the intro from the back stack once the user moves
                            // on to login.
                            finish();
                        }
                    });
                }
                // PagerAdapter leaves adding the view to the adapter, so without this the page
                // would never appear; destroyItem undoes it.
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }
}
