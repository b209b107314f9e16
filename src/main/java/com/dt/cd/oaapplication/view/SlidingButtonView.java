/*
 * Makes a list row slide left to reveal its delete child. While a finger is down or moving the
 * listener is told, so it can close other rows. On release the row snaps open or shut depending on
 * how far it has scrolled, and opening tells the listener. The open flag and the scroll offset
 * decide whether closeMenu needs to scroll.
 */
package com.dt.cd.oaapplication.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.dt.cd.oaapplication.R;

/**
 * A list row that slides left to show its delete button (the child with id tv_delete). The
 * listener hears when a row starts to move and when its menu opens.
 */
public class SlidingButtonView extends HorizontalScrollView {

    public interface IonSlidingButtonListener {
        void onMenuIsOpen(View view);

        void onDownOrMove(SlidingButtonView slidingButtonView);
    }

    private IonSlidingButtonListener listener;
    private boolean open;

    public SlidingButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setHorizontalScrollBarEnabled(false);
    }

    public void setSlidingButtonListener(IonSlidingButtonListener listener) {
        this.listener = listener;
    }

    /**
     * Returns 0 when there is no delete child or it is not yet laid out; then the threshold is 0
     * and every release opens the menu.
     */
    private int menuWidth() {
        View delete = findViewById(R.id.tv_delete);
        return delete == null ? 0 : delete.getWidth();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (listener != null) {
                    listener.onDownOrMove(this);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps at half the button's width: with a 200px button, releasing at 120 opens
                // the menu and releasing at 80 closes it.
                if (getScrollX() >= menuWidth() / 2) {
                    openMenu();
                } else {
                    closeMenu();
                }
                // Returning true keeps HorizontalScrollView from handling the release with its own
                // fling, so only the snap scroll runs.
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void openMenu() {
        smoothScrollTo(menuWidth(), 0);
        open = true;
        if (listener != null) {
            listener.onMenuIsOpen(this);
        }
    }

    public void closeMenu() {
        // Scrolls only when the menu is open or partly dragged, so closing an already closed row
        // does nothing.
        if (open || getScrollX() != 0) {
            smoothScrollTo(0, 0);
            open = false;
        }
    }
}
