/**
 * Stand-in for the SmartRefreshLayout library (not served by any registry here): a FrameLayout
 * around one scrolling child. A vertical drag beyond the touch slop, downward while the child
 * cannot scroll up, calls onRefresh on release; upward while it cannot scroll down, onLoadMore.
 * While dragging the child is shifted by half the drag; a new refresh (or load) waits for its finish call.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int slop;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing, loading;
    private float downY;
    private int pull; // 1 pulling down, -1 pulling up, 0 none

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    @Override
    public void finishRefresh(boolean success) {
        refreshing = false;
    }

    @Override
    public void finishLoadMore() {
        loading = false;
    }

    @Override
    public void finishLoadMore(boolean success) {
        loading = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return track(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        return true;
    }

    /** Follows one gesture; true once it is a pull this layout handles. */
    private boolean track(MotionEvent ev) {
        View child = getChildAt(0);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pull = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                pull = dy > slop && !child.canScrollVertically(-1) ? 1
                        : dy < -slop && !child.canScrollVertically(1) ? -1 : 0;
                child.setTranslationY(pull == 0 ? 0 : dy / 2);
                return pull != 0;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                child.setTranslationY(0);
                int released = pull;
                pull = 0;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (released == 1 && !refreshing) {
                        refreshing = true;
                        refreshListener.onRefresh(this);
                    } else if (released == -1 && !loading) {
                        loading = true;
                        loadMoreListener.onLoadMore(this);
                    }
                }
                return released != 0;
        }
        return false;
    }
}
