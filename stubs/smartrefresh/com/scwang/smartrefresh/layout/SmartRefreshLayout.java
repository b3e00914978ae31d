/*
 * Stand-in for the pull-to-refresh layout of the SmartRefreshLayout library (not served by a
 * registry), with the members that the app calls. It wraps one scrolling child: a pull down while
 * the child is at its top calls the refresh listener, a pull up while the child is at its end calls
 * the load-more listener, and the finish calls end each so that the next pull can start one again.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    private final float threshold = 80 * getResources().getDisplayMetrics().density;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the refresh listener. */
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    /** Sets the load-more listener. */
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    /** Ends the refresh after the given delay in milliseconds. */
    public SmartRefreshLayout finishRefresh(int delayed) {
        postDelayed(() -> refreshing = false, delayed);
        return this;
    }

    /** Ends the load-more. */
    public SmartRefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
        }
        return e.getActionMasked() == MotionEvent.ACTION_MOVE && pull(e.getY() - downY) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP) {
            int pull = pull(e.getY() - downY);
            if (pull > 0 && !refreshing && refreshListener != null) {
                refreshing = true;
                refreshListener.onRefresh(this);
            } else if (pull < 0 && !loading && loadMoreListener != null) {
                loading = true;
                loadMoreListener.onLoadMore(this);
            }
        }
        return true;
    }

    /** 1 for a pull down at the child's top, -1 for a pull up at its end, else 0. */
    private int pull(float dy) {
        View content = getChildAt(0);
        if (dy > threshold && !content.canScrollVertically(-1)) {
            return 1;
        }
        return dy < -threshold && !content.canScrollVertically(1) ? -1 : 0;
    }
}
