/*
 * Contract for the header of a pull-to-refresh container. The container moves it between four
 * state codes through changeElasticState and switches its arrow, progress bar and last-update text
 * using View visibility values. getElasticHeight gives the header's height, and startAnimation and
 * clearAnimation drive the arrow.
 */
package com.galvidex.app.widgets.refreshScrollView;

import android.view.View;
import android.view.animation.Animation;

public interface IPullDownElastic {
	/**
	 * These codes are not in flow order (release-to-refresh is 0), so compare them by equality
	 * only.
	 */
	int PULL_To_REFRESH = 1;
	int RELEASE_To_REFRESH = 0;
	int REFRESHING = 2;
	int DONE = 3;

	void showLastUpdate(int visibility);

	void showProgressBar(int visibility);

	void showArrow(int visibility);

	void clearAnimation();

	View getElasticLayout();

	void startAnimation(Animation animation);

	void setLastUpdateText(String updateText);

	void changeElasticState(int state, boolean isBack);

	void setTips(String tips);
	
	int getElasticHeight();
}
