/*
 * Shows a horizontally paged carousel that loops without end and moves forward one page on a
 * timer. GalleryAdapter reports Integer.MAX_VALUE positions once it holds two or more items and
 * maps each one back to a real index with modulo. setGalleryAdapter starts near the middle of that
 * range so the user can page in both directions. The timer is driven by drawing: dispatchDraw
 * compares the drawing time with lastScrollTime and schedules the next redraw, while touches,
 * detaching and hiding pause the timer or reset it. The accessibility overrides report real item
 * counts and indices instead of the virtual ones.
 */
package com.tencent.radio.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.Nullable;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 可自动轮转的Gallery
 */
public class AutoScrollGallery extends RecyclerView {
    /**
     * One scroller instance is reused for every programmatic move, so each call only retargets it
     * before starting it again.
     */
    private final SmoothScroller smoothScroller;
    private OnCurrentItemChangeListener currentItemListener;

    private boolean autoScrollEnabled = true;
    /**
     * Period in milliseconds, compared against differences of getDrawingTime().
     */
    private long autoScrollDuration = 5000;
    /**
     * Zero means no tick has been recorded yet, so the first qualifying draw only stores the time
     * and does not scroll.
     */
    private long lastScrollTime = 0;

    public AutoScrollGallery(Context context) {
        this(context, null);
    }

    public AutoScrollGallery(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoScrollGallery(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // PagerSnapHelper makes every drag or fling settle on exactly one page.
        SnapHelper snapHelper = new PagerSnapHelper();
        smoothScroller = new SpeedSmoothScroller(context);

        LayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public void onInitializeAccessibilityNodeInfoForItem(RecyclerView.Recycler recycler, RecyclerView.State state, View host, AccessibilityNodeInfoCompat info) {
                Adapter adapter = AutoScrollGallery.this.getAdapter();
                if (adapter instanceof GalleryAdapter) {
                    GalleryAdapter galleryAdapter = (GalleryAdapter) adapter;
                    if (galleryAdapter != null) {
                        int size = galleryAdapter.getRealCount();
                        if (size > 0) {
                            // Positions are reduced modulo the real count, so with 3 items the
                            // view at virtual position 7 is announced as column 1 and row 0 in
                            // this horizontal layout.
                            final AccessibilityNodeInfoCompat.CollectionItemInfoCompat itemInfo = AccessibilityNodeInfoCompat.CollectionItemInfoCompat
                                    .obtain(canScrollVertically() ? getPosition(host) % size : 0, 1,
                                            canScrollHorizontally() ? getPosition(host) % size : 0, 1,
                                            false, false);
                            info.setCollectionItemInfo(itemInfo);
                        }
                    }
                }
            }

            @Override
            public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
                super.onInitializeAccessibilityEvent(event);
                Adapter adapter = AutoScrollGallery.this.getAdapter();
                if (adapter instanceof GalleryAdapter) {
                    GalleryAdapter galleryAdapter = (GalleryAdapter) adapter;
                    // The size > 0 guard below keeps an empty adapter from causing a modulo by
                    // zero.
                    int size = 1;
                    if (galleryAdapter != null) {
                        size = galleryAdapter.getRealCount();
                    }
                    if (getChildCount() > 0 && size > 0) {
                        event.setFromIndex(findFirstVisibleItemPosition() % size);
                        event.setToIndex(findLastVisibleItemPosition() % size);
                    }
                }
            }

            @Override
            public void onInitializeAccessibilityEvent(RecyclerView.Recycler recycler, RecyclerView.State state, AccessibilityEvent event) {
                super.onInitializeAccessibilityEvent(recycler, state, event);
                Adapter adapter = AutoScrollGallery.this.getAdapter();
                if (adapter instanceof GalleryAdapter) {
                    GalleryAdapter galleryAdapter = (GalleryAdapter) adapter;
                    int size = galleryAdapter != null ? galleryAdapter.getRealCount() : 1;
                    if (galleryAdapter != null) {
                        event.setItemCount(size);
                    }
                }
            }

            @Override
            public int getRowCountForAccessibility(RecyclerView.Recycler recycler, RecyclerView.State state) {
                Adapter adapter = AutoScrollGallery.this.getAdapter();
                if (adapter instanceof GalleryAdapter) {
                    GalleryAdapter galleryAdapter = (GalleryAdapter) adapter;
                    int rowCount = 1;
                    if (galleryAdapter != null) {
                        // In this horizontal layout canScrollVertically() is false, so the row
                        // count stays 1 and the columns carry the real count.
                        rowCount = canScrollVertically() ? galleryAdapter.getRealCount() : 1;
                    }
                    return rowCount;
                } else {
                    return super.getRowCountForAccessibility(recycler, state);
                }
            }

            @Override
            public int getColumnCountForAccessibility(RecyclerView.Recycler recycler, RecyclerView.State state) {
                Adapter adapter = AutoScrollGallery.this.getAdapter();
                if (adapter instanceof GalleryAdapter) {
                    GalleryAdapter galleryAdapter = (GalleryAdapter) adapter;
                    int columnCount = 1;
                    if (galleryAdapter != null) {
                        columnCount = canScrollHorizontally() ? galleryAdapter.getRealCount() : 1;
                    }
                    return columnCount;
                } else {
                    return super.getColumnCountForAccessibility(recycler, state);
                }
            }
        };
        setLayoutManager(layoutManager);
        snapHelper.attachToRecyclerView(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // getAction() is compared unmasked, so secondary-pointer events match neither branch.
        int action = ev.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // Pausing while a finger is down stops the timer from scrolling during a drag.
            // Resuming on release resets lastScrollTime, so a full period passes before the next
            // automatic step.
            pauseAutoScroll();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            resumeAutoScroll();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        long drawTime = getDrawingTime();

        // Trace with a 5000 ms period: the first draw at 12000 passes the check against 0 and only
        // records 12000, then posts a redraw. The draw at 17000 scrolls and records 17000. If
        // autoScrollEnabled is false, nothing is rescheduled, and resumeAutoScroll restarts the
        // chain by invalidating.
        if (autoScrollEnabled && drawTime - lastScrollTime >= autoScrollDuration) {
            if (lastScrollTime != 0) {
                scrollToNext();
            }
            lastScrollTime = drawTime;
            // redraw after the duration so that the next scroll is triggered
            postInvalidateDelayed(autoScrollDuration);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Resetting means a reattached gallery waits a full period before its first automatic
        // scroll.
        lastScrollTime = 0;
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (visibility != VISIBLE) {
            // Hiding resets the timer in the same way, so showing the view again does not trigger
            // an immediate jump.
            lastScrollTime = 0;
        }
    }

    public void setOnCurrentItemChangeListener(OnCurrentItemChangeListener listener) {
        currentItemListener = listener;
    }

    public int getCurrentItemPosition() {
        LayoutManager layoutManager = getLayoutManager();
        // setAdapter admits only a GalleryAdapter or null, so this cast holds.
        GalleryAdapter adapter = (GalleryAdapter) getAdapter();
        if (layoutManager != null && adapter != null && layoutManager.getChildCount() > 0) {
            // The first attached child is taken as the current page and its virtual position is
            // mapped to a real index. The method returns 0 when nothing is laid out.
            int position = layoutManager.getPosition(layoutManager.getChildAt(0));
            return adapter.getRealPosition(position);
        }

        return 0;
    }

    /**
     * Takes a virtual adapter position, not a real index. Smooth scrolling runs at the pace set by
     * SpeedSmoothScroller.
     */
    public void setCurrentItemPosition(int position) {
        smoothScroller.setTargetPosition(position);
        getLayoutManager().startSmoothScroll(smoothScroller);
    }

    public void scrollToNext() {
        LayoutManager layoutManager = getLayoutManager();
        // Does nothing before layout. Otherwise it targets the next virtual position, which keeps
        // the carousel moving forward through the repeated range.
        if (layoutManager.getChildCount() > 0) {
            int position = layoutManager.getPosition(layoutManager.getChildAt(0));
            setCurrentItemPosition(position + 1);
        }
    }

    public void resumeAutoScroll() {
        autoScrollEnabled = true;
        lastScrollTime = 0;
        invalidate();
    }

    public void pauseAutoScroll() {
        autoScrollEnabled = false;
    }

    public void setAutoScrollDuration(long duration) {
        // When the period is made longer, a redraw is posted after the new period. Without it, the
        // redraw already queued could arrive too early, fail the check in dispatchDraw and leave
        // nothing scheduled.
        if (duration > autoScrollDuration) {
            postInvalidateDelayed(duration);
        }
        autoScrollDuration = duration;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Listeners hear only about settled positions, reported as real indices.
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            if (currentItemListener != null) {
                currentItemListener.onItemChanged(getCurrentItemPosition());
            }
        }
    }

    public void setGalleryAdapter(GalleryAdapter<?> adapter) {
        super.setAdapter(adapter);

        if (adapter != null) {
            int size = adapter.getRealCount();
            if (size != 0) {
                // bestStart is a multiple of size, so real item 0 shows first. With 3 items, mid
                // is 1073741823, which is already divisible by 3. With 1 item the count is 1, so
                // mid and bestStart are both 0.
                int mid = adapter.getItemCount() / 2;
                int bestStart = mid - (mid % size);
                scrollToPosition(bestStart);
            }
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // A null adapter passes through, and setGalleryAdapter then skips the initial positioning.
        if (adapter != null && !(adapter instanceof GalleryAdapter)) {
            throw new IllegalArgumentException("can only set GalleryAdapter");
        }

        setGalleryAdapter((GalleryAdapter<?>) adapter);
    }

    /**
     * The adapter casts every holder to this type, so onCreateViewHolder must return it.
     */
    public static final class GalleryViewHolder extends ViewHolder {
        public GalleryViewHolder(View view) {
            super(view);
        }
    }

    @SuppressWarnings("unchecked")
    public static abstract class GalleryAdapter<T> extends Adapter {
        /**
         * setItems copies into this list, so later changes to the caller's list do not affect the
         * adapter.
         */
        private final ArrayList<T> items = new ArrayList<>();

        public GalleryAdapter() {
            // Stable ids come from getItemId, which returns the real index, so the same id repeats
            // on every lap through the items.
            setHasStableIds(true);
        }

        public void setItems(List<T> items) {
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            bindViewHolder((GalleryViewHolder) holder, position);
        }

        @Override
        public void onViewRecycled(ViewHolder holder) {
            recycleViewHolder((GalleryViewHolder) holder);
        }

        @Override
        public long getItemId(int position) {
            return getRealPosition(position);
        }

        public T getItem(int position) {
            return items.get(position);
        }

        /**
         * position is the virtual adapter position and relativePosition is the real index used to
         * fetch the item.
         */
        public abstract void bindView(GalleryViewHolder holder, View view, T item, int position, int relativePosition);


        public final void bindViewHolder(GalleryViewHolder holder, int position) {
            bindView(holder, holder.itemView, getItem(getRealPosition(position)), position, getRealPosition(position));
        }

        public final void recycleViewHolder(GalleryViewHolder holder) {
            clearView(holder.itemView);
        }

        private void clearView(View view) {

        }

        @Override
        public final int getItemCount() {
            int count = getRealCount();
            if (count > 1) {
                // Two or more items make the range effectively endless. A single item or none is
                // not looped, so one lone page does not scroll onto copies of itself.
                return Integer.MAX_VALUE;
            }

            return count;
        }

        public final int getRealCount() {
            return items.size();
        }

        public final int getRealPosition(int position) {
            int count = getRealCount();
            // An empty list returns the position unchanged instead of dividing by zero.
            return count != 0 ? position % count : position;
        }


    }

    static class SpeedSmoothScroller extends LinearSmoothScroller {
        SpeedSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Returns milliseconds per pixel, which works out to 50 ms per inch of travel. For
            // example, at 480 dpi this is about 0.104 ms per pixel.
            float perInch = 50f;
            return perInch / (float)displayMetrics.densityDpi;
        }
    }

    public interface OnCurrentItemChangeListener {
        void onItemChanged(int position);
    }

    // 数据绑定代码里同一监听器的另两个名字
    public interface ItemChangeListener extends OnCurrentItemChangeListener {
    }

    /**
     * Both aliases extend OnCurrentItemChangeListener, so setOnCurrentItemChangeListener accepts
     * an implementation of either one.
     */
    public interface OnItemChangeListener extends ItemChangeListener {
    }

}
