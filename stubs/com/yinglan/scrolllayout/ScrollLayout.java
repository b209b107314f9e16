// Stand-in for ScrollLayout (com.yinglan.scrolllayout): a FrameLayout whose content slides between an opened, a closed and an exited position.
package com.yinglan.scrolllayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yinglan.scrolllayout.content.ContentRecyclerView;

/**
 * The content's top edge sits at the min offset when opened, at the max offset when closed and
 * the exit offset above the bottom when exited. Dragging moves it and it snaps to the nearest
 * position; the background stays in place.
 */
public class ScrollLayout extends FrameLayout {

    public enum Status {
        OPENED, CLOSED, EXIT
    }

    public interface OnScrollChangedListener {
        /** 1 when opened, 0 when closed, below 0 towards exit. */
        void onScrollProgressChanged(float currentProgress);

        void onScrollFinished(Status currentStatus);

        void onChildScroll(int top);
    }

    private final int touchSlop;
    private int minOffset;
    private int maxOffset;
    private int exitOffset;
    private boolean supportExit;
    private boolean allowHorizontalScroll;
    private Status status = Status.CLOSED;
    private OnScrollChangedListener listener;
    private ValueAnimator animator;
    private float downX;
    private float downY;
    private float lastY;
    private boolean dragging;

    /**
     * Reads none of the library's XML attributes from attrs. All three offsets start at 0, and
     * exit and horizontal scrolling stay off until their setters are called.
     */
    public ScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        if (getBackground() == null) {
            setBackgroundColor(0x66000000);
        }
    }

    public void setMinOffset(int minOffset) {
        this.minOffset = minOffset;
    }

    public void setMaxOffset(int maxOffset) {
        this.maxOffset = maxOffset;
    }

    public void setExitOffset(int exitOffset) {
        this.exitOffset = exitOffset;
    }

    public void setIsSupportExit(boolean supportExit) {
        this.supportExit = supportExit;
    }

    public void setAllowHorizontalScroll(boolean allow) {
        allowHorizontalScroll = allow;
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.listener = listener;
    }

    public void setToOpen() {
        moveTo(Status.OPENED);
    }

    public void setToExit() {
        if (supportExit) {
            moveTo(Status.EXIT);
        }
    }

    private int topOf(Status s) {
        return s == Status.OPENED ? minOffset : s == Status.CLOSED ? maxOffset : getHeight() - exitOffset;
    }

    private int top() {
        return -getScrollY();
    }

    private void placeContent(int top) {
        scrollTo(0, -top);
        if (listener != null) {
            listener.onScrollProgressChanged((maxOffset - top) / (float) Math.max(1, maxOffset - minOffset));
        }
    }

    private void moveTo(final Status target) {
        if (animator != null) {
            animator.cancel();
        }
        status = target;
        if (getHeight() == 0) {
            return;
        }
        animator = ValueAnimator.ofInt(top(), topOf(target)).setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                placeContent((Integer) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animator = null;
                if (!cancelled && listener != null) {
                    listener.onScrollFinished(target);
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        RecyclerView list = findList(this);
        if (list != null) {
            list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                    if (listener != null) {
                        listener.onChildScroll(rv.computeVerticalScrollOffset());
                    }
                }
            });
        }
    }

    private static RecyclerView findList(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ContentRecyclerView) {
                return (RecyclerView) child;
            }
            RecyclerView found = child instanceof ViewGroup ? findList((ViewGroup) child) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (animator == null && !dragging) {
            scrollTo(0, -topOf(status));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                lastY = downY;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = ev.getY() - downY;
                if (Math.abs(dy) > touchSlop && Math.abs(dy) > dx) {
                    boolean listScrolls = status == Status.OPENED && (dy < 0 || canScrollUp(this));
                    dragging = !listScrolls;
                    lastY = ev.getY();
                    return dragging;
                }
                return !allowHorizontalScroll && dx > touchSlop;
            default:
                break;
        }
        return false;
    }

    private static boolean canScrollUp(View view) {
        if (view.canScrollVertically(-1)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScrollUp(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                lastY = downY;
                return ev.getY() >= top();
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getY() - downY) > touchSlop) {
                    dragging = true;
                    lastY = ev.getY();
                }
                if (dragging) {
                    if (animator != null) {
                        animator.cancel();
                    }
                    int bottom = supportExit ? topOf(Status.EXIT) : maxOffset;
                    placeContent(Math.max(minOffset, Math.min(bottom, top() + (int) (ev.getY() - lastY))));
                    lastY = ev.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    Status nearest = Status.OPENED;
                    for (Status s : Status.values()) {
                        if ((s != Status.EXIT || supportExit)
                                && Math.abs(topOf(s) - top()) < Math.abs(topOf(nearest) - top())) {
                            nearest = s;
                        }
                    }
                    moveTo(nearest);
                }
                return true;
            default:
                return true;
        }
    }
}
