// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout): a FrameLayout around one content view with pull-down refresh and pull-up load-more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * The first child is the content. Dragging it down while it is at its top starts a refresh;
 * dragging it up while it is at its end starts a load-more. Each shows a status line until the
 * matching finish call.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final TextView status;
    private final int threshold;
    private final int touchSlop;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;
    private float downY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int pull;

    /**
     * Reads none of the library's srl XML attributes from attrs, such as the ones that enable
     * refresh or load-more. Only FrameLayout's own attributes take effect, and load-more starts
     * enabled.
     */
    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        threshold = (int) (50 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        status = new TextView(context);
        status.setGravity(Gravity.CENTER);
        status.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(status, new LayoutParams(LayoutParams.MATCH_PARENT, threshold));
    }

    private View content() {
        return getChildAt(0) == status ? null : getChildAt(0);
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        settle();
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        loading = false;
        settle();
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        return finishLoadMore();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pull = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && pull == 0) {
            startPull(ev.getY() - downY);
        }
        return pull != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pull = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pull == 0) {
                    startPull(dy);
                }
                if (pull != 0 && content() != null) {
                    content().setTranslationY(pull > 0 ? Math.max(dy, 0) / 2 : Math.min(dy, 0) / 2);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (pull > 0 && dy / 2 >= threshold) {
                    refreshing = true;
                    noMoreData = false;
                    show(Gravity.TOP, "正在刷新...", threshold);
                    if (refreshListener != null) {
                        refreshListener.onRefresh(this);
                    }
                } else if (pull < 0 && -dy / 2 >= threshold && !noMoreData) {
                    loading = true;
                    show(Gravity.BOTTOM, "正在加载...", -threshold);
                    if (loadMoreListener != null) {
                        loadMoreListener.onLoadMore(this);
                    }
                } else {
                    settle();
                }
                pull = 0;
                return true;
            case MotionEvent.ACTION_CANCEL:
                pull = 0;
                settle();
                return true;
            default:
                return true;
        }
    }

    private void startPull(float dy) {
        View content = content();
        if (refreshing || loading || content == null) {
            return;
        }
        if (dy > touchSlop && !canScroll(content, -1)) {
            pull = 1;
        } else if (dy < -touchSlop && enableLoadMore && !canScroll(content, 1)) {
            pull = -1;
            if (noMoreData) {
                show(Gravity.BOTTOM, "没有更多数据了", 0);
            }
        }
    }

    private static boolean canScroll(View view, int direction) {
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && canScroll(child, direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void show(int gravity, String text, int offset) {
        ((LayoutParams) status.getLayoutParams()).gravity = gravity;
        status.setText(text);
        status.setVisibility(VISIBLE);
        status.requestLayout();
        if (content() != null) {
            content().setTranslationY(offset);
        }
    }

    /**
     * Hides the status line and puts the content back at once, without the animation the library
     * uses to return its header or footer.
     */
    private void settle() {
        if (!refreshing && !loading) {
            status.setVisibility(GONE);
            if (content() != null) {
                content().setTranslationY(0);
            }
        }
    }
}
