/*
 * Renders a vertical picker whose selected adapter item sits centered between two lines, with
 * fading shadows above and below. Drags and flings change scrollingOffset through doScroll, which
 * turns whole rows of offset into changes of currentItem and notifies listeners. buildItems keeps
 * a small window of item views around currentItem in itemsLayout, and layoutItems measures it and
 * records itemHeight. onDraw shifts that layout so the current item lands in the middle. When
 * movement stops, justify animates the leftover offset back to zero through the same scrollTask
 * loop that flings use.
 */
package com.example.zngkdt.framework.tools.weight.address.addresslink;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;

import java.util.LinkedList;
import java.util.List;

/**
 * 滚轮选择控件
 */
public class WheelView extends View {
    // 滚动归位的时间
    private static final int SCROLLING_DURATION = 400;
    // 默认显示的条目数
    private static final int DEF_VISIBLE_ITEMS = 5;

    private int currentItem = 0;
    private int visibleItems = DEF_VISIBLE_ITEMS;
    /**
     * Height of one row, read from the first laid-out child. A value of 0 means the rows must be
     * measured again.
     */
    private int itemHeight = 0;
    // 当前滚动的偏移量
    private int scrollingOffset;
    private WheelViewAdapter viewAdapter;
    private List<OnWheelChangedListener> changingListeners = new LinkedList<OnWheelChangedListener>();

    // 显示中的条目
    private LinearLayout itemsLayout;
    /**
     * Adapter index of the first view in itemsLayout. It may be negative or past the end, and
     * those slots hold empty items.
     */
    private int firstItem;
    /**
     * Forces buildItems to recreate the views even when the window has not moved.
     */
    private boolean itemsChanged = true;

    private Scroller scroller;
    private GestureDetector gestureDetector;
    private int lastScrollY;
    private float lastTouchedY;

    private Paint linePaint;
    private GradientDrawable topShadow;
    private GradientDrawable bottomShadow;

    /**
     * Any data change drops the cached views and the row height, so the next layout rebuilds them.
     */
    private DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            invalidateWheel();
        }

        @Override
        public void onInvalidated() {
            invalidateWheel();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, gestureListener);
        linePaint = new Paint();
        linePaint.setColor(0xFFCCCCCC);
        linePaint.setStrokeWidth(2);
        int[] colors = new int[]{0xEEFFFFFF, 0x00FFFFFF};
        topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors);
    }

    /**
     * 设置显示的条目数
     */
    public void setVisibleItems(int count) {
        visibleItems = count;
        invalidateWheel();
    }

    /**
     * 设置适配器
     */
    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        if (this.viewAdapter != null) {
            this.viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        this.viewAdapter = viewAdapter;
        // The adapter must be non-null. An out-of-range selection falls back to item 0, and any
        // partial scroll is discarded.
        this.viewAdapter.registerDataSetObserver(dataObserver);
        if (currentItem >= viewAdapter.getItemsCount()) {
            currentItem = 0;
        }
        scrollingOffset = 0;
        invalidateWheel();
    }

    /**
     * 添加数据改变的监听
     */
    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    /**
     * Listeners are told only when the index actually changes and receive the old and new index.
     * The redraw is requested either way.
     */
    private void setCurrentItem(int index) {
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, index);
            }
            itemsChanged = true;
        }
        invalidate();
    }

    private void invalidateWheel() {
        itemsChanged = true;
        itemHeight = 0;
        requestLayout();
        invalidate();
    }

    private boolean hasItems() {
        return viewAdapter != null && viewAdapter.getItemsCount() > 0;
    }

    /**
     * 重建当前位置上下的条目
     */
    private void buildItems() {
        // The window starts one row above the top visible slot and spans visibleItems/2*2+3 rows,
        // so a partly scrolled row is ready at each edge. With visibleItems 5 and currentItem 10,
        // it holds indices 7 through 13.
        int first = currentItem - visibleItems / 2 - 1;
        if (!itemsChanged && first == firstItem && itemsLayout.getChildCount() > 0) {
            return;
        }
        // Old children are handed back to the adapter in order as convert views; poll returns null
        // once they run out.
        LinkedList<View> cache = new LinkedList<View>();
        for (int i = 0; i < itemsLayout.getChildCount(); i++) {
            cache.add(itemsLayout.getChildAt(i));
        }
        itemsLayout.removeAllViews();
        int count = visibleItems / 2 * 2 + 3;
        for (int i = 0; i < count; i++) {
            int index = first + i;
            View view;
            if (index >= 0 && index < viewAdapter.getItemsCount()) {
                view = viewAdapter.getItem(index, cache.poll(), itemsLayout);
            } else {
                view = viewAdapter.getEmptyItem(cache.poll(), itemsLayout);
            }
            itemsLayout.addView(view, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        firstItem = first;
        itemsChanged = false;
    }

    private void layoutItems(int width) {
        itemsLayout.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        itemsLayout.layout(0, 0, width, itemsLayout.getMeasuredHeight());
        itemHeight = itemsLayout.getChildAt(0).getMeasuredHeight();
    }

    private int getItemHeight() {
        if (itemHeight <= 0 && hasItems()) {
            buildItems();
            layoutItems(Math.max(getWidth(), 1));
        }
        // Falls back to an even share of the view height, at least 1, so doScroll never divides by
        // zero before any rows are measured.
        return itemHeight > 0 ? itemHeight : Math.max(getHeight() / visibleItems, 1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int width = widthSize;
        int height = heightSize;
        if (hasItems()) {
            buildItems();
            if (widthMode != MeasureSpec.EXACTLY) {
                itemsLayout.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                width = Math.max(itemsLayout.getMeasuredWidth(), getSuggestedMinimumWidth());
                if (widthMode == MeasureSpec.AT_MOST) {
                    width = Math.min(width, widthSize);
                }
            }
            layoutItems(width);
            if (heightMode != MeasureSpec.EXACTLY) {
                // Without an exact height, the wheel is tall enough for visibleItems rows; for
                // example, 5 rows of 50px give 250px.
                height = itemHeight * visibleItems;
                if (heightMode == MeasureSpec.AT_MOST) {
                    height = Math.min(height, heightSize);
                }
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!hasItems()) {
            return;
        }
        buildItems();
        layoutItems(getWidth());
        int h = getHeight();
        // 把当前条目画在中间
        canvas.save();
        // The selected row is child (currentItem - firstItem) of the layout. With height 250,
        // itemHeight 50 and visibleItems 5, that is child 3 and top is 100 - 150 + offset. At zero
        // offset the row spans 100 to 150, exactly between the two lines.
        int top = h / 2 - itemHeight / 2 + scrollingOffset - (currentItem - firstItem) * itemHeight;
        canvas.translate(0, top);
        itemsLayout.draw(canvas);
        canvas.restore();
        // 选中框
        int lineTop = h / 2 - itemHeight / 2;
        int lineBottom = h / 2 + itemHeight / 2;
        canvas.drawLine(0, lineTop, getWidth(), lineTop, linePaint);
        canvas.drawLine(0, lineBottom, getWidth(), lineBottom, linePaint);
        // 上下渐变
        topShadow.setBounds(0, 0, getWidth(), lineTop);
        topShadow.draw(canvas);
        bottomShadow.setBounds(0, lineBottom, getWidth(), h);
        bottomShadow.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || !hasItems()) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchedY = event.getY();
                // Touching down stops any fling or settling animation so the finger takes over at
                // once.
                scroller.forceFinished(true);
                removeCallbacks(scrollTask);
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // lastTouchedY advances only once at least one whole pixel has been applied, so
                // sub-pixel movements add up instead of being lost.
                int distanceY = (int) (event.getY() - lastTouchedY);
                if (distanceY != 0) {
                    doScroll(distanceY);
                    lastTouchedY = event.getY();
                }
                break;
        }
        // A lift that the detector did not handle as a fling settles at once. After a fling,
        // scrollTask calls justify when the scroller stops.
        if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
            justify();
        }
        return true;
    }

    private GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            lastScrollY = 0;
            // The fling starts at 0 with negated velocity, so the per-tick delta (previous minus
            // current position) has the same sign as a drag in the same direction.
            scroller.fling(0, lastScrollY, 0, (int) -velocityY, 0, 0, -0x7FFFFFFF, 0x7FFFFFFF);
            post(scrollTask);
            return true;
        }
    };

    /**
     * 滚动中
     */
    private Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            scroller.computeScrollOffset();
            int currY = scroller.getCurrY();
            // A settle from 0 to 20 feeds a total of -20 into doScroll, bringing an offset of 20
            // back to zero.
            int delta = lastScrollY - currY;
            lastScrollY = currY;
            if (delta != 0) {
                doScroll(delta);
            }
            // Within a pixel of the target, the scroller is stopped early so the loop ends without
            // waiting out the full duration.
            if (Math.abs(currY - scroller.getFinalY()) < 1) {
                scroller.forceFinished(true);
            }
            if (!scroller.isFinished()) {
                // The task reposts itself every 10 ms while the scroller runs. When it finishes it
                // calls justify, which starts another pass only if more than 1px of offset
                // remains.
                postDelayed(this, 10);
            } else {
                justify();
            }
        }
    };

    /**
     * 滚动到最近的条目
     */
    private void justify() {
        if (Math.abs(scrollingOffset) > 1) {
            lastScrollY = 0;
            scroller.startScroll(0, 0, 0, scrollingOffset, SCROLLING_DURATION);
            post(scrollTask);
        } else if (scrollingOffset != 0) {
            scrollingOffset = 0;
            invalidate();
        }
    }

    private void doScroll(int delta) {
        scrollingOffset += delta;
        int itemHeight = getItemHeight();
        // Whole rows of offset move the selection, and a remainder of more than half a row moves
        // it one row further. For example, with itemHeight 50, currentItem 4 and offset 130: count
        // is 2 and pos is 2. The remainder 30 exceeds 25, so pos becomes 1, count becomes 3 and
        // the offset becomes 130 - 150 = -20.
        int count = scrollingOffset / itemHeight;
        int pos = currentItem - count;
        int itemCount = viewAdapter.getItemsCount();
        int fixPos = scrollingOffset % itemHeight;
        if (Math.abs(fixPos) <= itemHeight / 2) {
            fixPos = 0;
        }
        // Past either end, the index is pinned to the first or last item and only the rows
        // actually moved are subtracted. The extra offset stays, and justify later pulls it back.
        if (pos < 0) {
            count = currentItem;
            pos = 0;
        } else if (pos >= itemCount) {
            count = currentItem - itemCount + 1;
            pos = itemCount - 1;
        } else if (pos > 0 && fixPos > 0) {
            pos--;
            count++;
        } else if (pos < itemCount - 1 && fixPos < 0) {
            pos++;
            count--;
        }
        int offset = scrollingOffset;
        setCurrentItem(pos);
        scrollingOffset = offset - count * itemHeight;
        // Caps an offset that grows beyond the view height; for example, height 250 and offset 600
        // give 600 % 250 + 250 = 350.
        if (scrollingOffset > getHeight()) {
            scrollingOffset = scrollingOffset % getHeight() + getHeight();
        }
    }
}
