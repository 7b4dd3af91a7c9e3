/*
 * Extends a list with a pull-down header that triggers a refresh and a footer that triggers
 * loading the next page. Both are driven from onTouchEvent and one scroll listener, and both
 * report to a single IXListViewListener. The caller ends each request with stopRefresh or
 * stopLoadMore, and calls removeFootView when no page is left. Touch moves resize the header or
 * arm the footer, and release or reaching the end starts the request. The mRefreshing and mLoading
 * flags keep a second request of the same kind from starting while one is running.
 */
package com.galvidex.app.widgets.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galvidex.app.R;

/**
 * ListView with a pull-to-refresh header and a load-more footer. Both are added as unselectable
 * header/footer views, so item clicks only reach data rows and their id stays the data index.
 */
public class XListView extends ListView {

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * The header and footer share these states; STATE_NO_MORE only has a meaning for the footer.
     */
    private static final int STATE_NORMAL = 0;
    private static final int STATE_READY = 1;
    private static final int STATE_LOADING = 2;
    private static final int STATE_NO_MORE = 3;
    /**
     * Finger travel is divided by this to get the header's growth, so a 90-pixel drag adds 50
     * pixels.
     */
    private static final float OFFSET_RATIO = 1.8f;

    private IXListViewListener mListener;
    private final View mHeaderContainer;
    private final TextView mHeaderHint;
    private final ProgressBar mHeaderProgress;
    private final int mHeaderContentHeight;
    private int mHeaderHeight;
    private final View mFooterContent;
    private final TextView mFooterHint;
    private final ProgressBar mFooterProgress;
    private int mFooterState = STATE_NORMAL;
    private boolean mEnablePullLoad;
    private boolean mRefreshing;
    private boolean mLoading;
    // Set by removeFootView for the current request, so setPullLoadEnable(true) keeps "no more".
    private boolean mKeepNoMore;
    /**
     * -1 means there is no reference point yet.
     */
    private float mLastY = -1;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        View header = inflater.inflate(R.layout.xlistview_header, this, false);
        mHeaderContainer = header.findViewById(R.id.xlistview_header_container);
        mHeaderHint = (TextView) header.findViewById(R.id.xlistview_header_hint_textview);
        mHeaderProgress = (ProgressBar) header.findViewById(R.id.xlistview_header_progressbar);
        // A release above this height starts a refresh: 60dp, for example 120 pixels at density 2.
        mHeaderContentHeight = (int) (60 * getResources().getDisplayMetrics().density);
        addHeaderView(header, null, false);

        View footer = inflater.inflate(R.layout.xlistview_footer, this, false);
        mFooterContent = footer.findViewById(R.id.xlistview_footer_content);
        mFooterHint = (TextView) footer.findViewById(R.id.xlistview_footer_hint_textview);
        mFooterProgress = (ProgressBar) footer.findViewById(R.id.xlistview_footer_progressbar);
        // The footer stays hidden until setPullLoadEnable(true).
        mFooterContent.setVisibility(View.GONE);
        mFooterContent.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the footer is a second way to ask for a page. startLoadMore ignores the
                // tap while loading is disabled, already running, or out of data.
                startLoadMore();
            }
        });
        addFooterView(footer, null, false);

        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // getCount includes the one header and one footer, so the last position is the
                // footer. The count check requires at least one data row: with an empty adapter
                // the count is 2, which equals the header and footer count, and nothing loads.
                if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1
                        && getCount() > getHeaderViewsCount() + getFooterViewsCount()) {
                    startLoadMore();
                }
            }

            @Override
            public void onScroll(AbsListView view, int first, int visible, int total) {
            }
        });
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListener = listener;
    }

    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        mFooterContent.setVisibility(enable ? View.VISIBLE : View.GONE);
        // Resets the footer to its normal hint, unless removeFootView marked the current request
        // as the last page or a load is still running.
        if (enable && !mKeepNoMore && !mLoading) {
            setFooterState(STATE_NORMAL);
        }
    }

    /** No further page: the footer shows "no more" and stops loading. */
    public void removeFootView() {
        // The next stopRefresh or stopLoadMore clears this flag, so a setPullLoadEnable(true) made
        // after that call resets the footer to normal. Call it before stopping if "no more" should
        // stay.
        mKeepNoMore = true;
        setFooterState(STATE_NO_MORE);
    }

    public void stopRefresh() {
        if (mRefreshing) {
            mRefreshing = false;
            // The header collapses fully only here, after a refresh; while mRefreshing is set,
            // touch moves leave it at content height.
            setHeaderHeight(0);
            setHeaderState(STATE_NORMAL);
        }
        mKeepNoMore = false;
    }

    public void stopLoadMore() {
        if (mLoading) {
            mLoading = false;
            // Keeps a "no more" state that removeFootView set during this load.
            if (mFooterState != STATE_NO_MORE) {
                setFooterState(STATE_NORMAL);
            }
        }
        mKeepNoMore = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The first event seen may not be ACTION_DOWN, so the reference point is taken from
        // whichever event arrives first.
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // Applies only at the top and outside a refresh. Either the header is already
                // open, so moves in both directions resize it, or the finger is pulling down.
                if (!mRefreshing && getFirstVisiblePosition() == 0 && (mHeaderHeight > 0 || deltaY > 0)) {
                    setHeaderHeight(mHeaderHeight + (int) (deltaY / OFFSET_RATIO));
                    setHeaderState(mHeaderHeight > mHeaderContentHeight ? STATE_READY : STATE_NORMAL);
                    // Keeps the header row pinned at the top while its height changes.
                    setSelection(0);
                } else if (canLoadMore()) {
                    // The footer arms (READY) only when the last row is visible and the finger
                    // moves up. A downward move, or leaving the end, disarms it.
                    boolean atEnd = getLastVisiblePosition() == getCount() - 1;
                    if (!atEnd || deltaY > 0) {
                        setFooterState(STATE_NORMAL);
                    } else if (deltaY < 0) {
                        setFooterState(STATE_READY);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Reset so the next gesture takes a fresh reference point.
                mLastY = -1;
                if (!mRefreshing && mHeaderHeight > 0) {
                    // Released past the content height: the header settles at that height and
                    // shows loading until stopRefresh. A shorter pull just collapses.
                    if (mHeaderHeight > mHeaderContentHeight) {
                        mRefreshing = true;
                        setHeaderHeight(mHeaderContentHeight);
                        setHeaderState(STATE_LOADING);
                        if (mListener != null) {
                            mListener.onRefresh();
                        }
                    } else {
                        setHeaderHeight(0);
                    }
                }
                // A footer armed during the gesture starts loading on release.
                if (mFooterState == STATE_READY) {
                    startLoadMore();
                }
                break;
        }
        // The event is always passed on, so normal scrolling and item clicks still work.
        return super.onTouchEvent(ev);
    }

    private boolean canLoadMore() {
        return mEnablePullLoad && !mLoading && mFooterState != STATE_NO_MORE;
    }

    private void startLoadMore() {
        if (!canLoadMore()) {
            return;
        }
        mLoading = true;
        setFooterState(STATE_LOADING);
        if (mListener != null) {
            mListener.onLoadMore();
        }
    }

    private void setHeaderHeight(int height) {
        // Negative heights from upward drags are clamped to 0.
        mHeaderHeight = Math.max(height, 0);
        ViewGroup.LayoutParams lp = mHeaderContainer.getLayoutParams();
        lp.height = mHeaderHeight;
        mHeaderContainer.setLayoutParams(lp);
    }

    private void setHeaderState(int state) {
        mHeaderProgress.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.GONE);
        mHeaderHint.setText(state == STATE_READY ? R.string.xlistview_header_hint_ready
                : state == STATE_LOADING ? R.string.xlistview_header_hint_loading
                : R.string.xlistview_header_hint_normal);
    }

    private void setFooterState(int state) {
        mFooterState = state;
        mFooterProgress.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.GONE);
        mFooterHint.setText(state == STATE_READY ? R.string.xlistview_footer_hint_ready
                : state == STATE_LOADING ? R.string.xlistview_header_hint_loading
                : state == STATE_NO_MORE ? R.string.xlistview_no_more
                : R.string.xlistview_footer_hint_normal);
    }
}
