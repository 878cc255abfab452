package com.example.easyswipemenulayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Swipe row: the first child is the content, the second the menu, placed to the right of the
 * content outside the row. Dragging left slides the content left and shows the menu; dragging right,
 * or a tap on the content while the menu is shown, closes it. Touching another row closes an open
 * one. Clicks on the children still reach their listeners unless a horizontal drag starts.
 */
public class EasySwipeMenuLayout extends FrameLayout {

    /** The row whose menu is shown, if any. */
    private static EasySwipeMenuLayout openLayout;

    private final int touchSlop;
    private float downX;
    private float downY;
    private int downScrollX;
    private boolean dragging;

    public EasySwipeMenuLayout(Context context) {
        this(context, null);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // the row spans all the width it may take, also when inflated without layout params
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (getChildCount() < 2) {
            super.onLayout(changed, left, top, right, bottom);
            return;
        }
        View content = getChildAt(0);
        View menu = getChildAt(1);
        int x = getPaddingLeft();
        int y = getPaddingTop();
        content.layout(x, y, x + content.getMeasuredWidth(), y + content.getMeasuredHeight());
        menu.layout(content.getRight(), y, content.getRight() + menu.getMeasuredWidth(), y + menu.getMeasuredHeight());
    }

    private int menuWidth() {
        return getChildCount() < 2 ? 0 : getChildAt(1).getWidth();
    }

    public void open() {
        scrollTo(menuWidth(), 0);
        if (openLayout != null && openLayout != this) {
            openLayout.close();
        }
        openLayout = this;
    }

    public void close() {
        scrollTo(0, 0);
        if (openLayout == this) {
            openLayout = null;
        }
    }

    private boolean isOpen() {
        return getScrollX() > 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (openLayout != null && openLayout != this) {
                    openLayout.close();
                }
                downX = ev.getX();
                downY = ev.getY();
                downScrollX = getScrollX();
                dragging = false;
                // while the menu is shown, a touch on the content closes it instead of clicking
                return isOpen() && ev.getX() + getScrollX() < getChildAt(0).getRight();
            case MotionEvent.ACTION_MOVE:
                return startsDrag(ev);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging || startsDrag(ev)) {
                    int scroll = downScrollX - (int) (ev.getX() - downX);
                    scrollTo(Math.max(0, Math.min(menuWidth(), scroll)), 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging && getScrollX() * 2 >= menuWidth() && menuWidth() > 0) {
                    open();
                } else {
                    close();
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    /** True once the finger has moved further sideways than the touch slop (and than vertically). */
    private boolean startsDrag(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - downX);
        if (!dragging && menuWidth() > 0 && dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
            dragging = true;
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return dragging;
    }

    @Override
    protected void onDetachedFromWindow() {
        // a recycled row comes back closed
        close();
        super.onDetachedFromWindow();
    }
}
