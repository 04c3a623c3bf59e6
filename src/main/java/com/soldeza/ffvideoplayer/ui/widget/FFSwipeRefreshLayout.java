/*
 * Extends SwipeRefreshLayout to remember the last touch point while intercepting events.
 * Pull-to-refresh is turned off whenever the latest move is more horizontal than vertical, and
 * turned back on when the gesture ends. This keeps horizontal scrolling of child lists from being
 * taken as a refresh pull.
 */
package com.soldeza.ffvideoplayer.ui.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 自定义SwipeRefreshLayout，解决 视频列表RecyclerView横向滚动 和 SwipeRefreshLayout 纵向滑动的冲突
 */

public class FFSwipeRefreshLayout extends SwipeRefreshLayout {

    public FFSwipeRefreshLayout(Context context) {
        super(context);
    }

    public FFSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int mLastX;
    private int mLastY;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {


        int x = (int) event.getX();
        int y = (int) event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:


                break;
            case MotionEvent.ACTION_MOVE:

                // The deltas are measured from the previous event, because mLastX and mLastY are
                // updated on every call. For example, a move of (+12, +5) disables refresh, and a
                // later move of (+3, +8) re-enables it.
                int deltaX = x - mLastX;
                int deltaY = y - mLastY;

                // 横向滑动时禁止下拉刷新
                if (Math.abs(deltaX) > Math.abs(deltaY)) {

                    setEnabled(false);

                } else {

                    setEnabled(true);
                }

                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:

                // Re-enables refresh when the gesture ends or is cancelled so a horizontal swipe
                // does not leave pull-to-refresh off.
                setEnabled(true);
                break;
        }
        // ACTION_DOWN also stores its point here, so the first MOVE is measured from the
        // touch-down position.
        mLastX = x;
        mLastY = y;

        return super.onInterceptTouchEvent(event);
    }
}
