/*
 * Splits the items of a GridItemData into pages of at most maxRows × columns cells and shows each
 * page as its own GridView inside a ViewPager. A DotNumberView under the pages marks the current
 * page and is shown only when there is more than one page. setAdapterData registers this view as
 * the data's change listener and builds a GridPagerAdapter. That adapter creates one GridView per
 * page, each backed by a GridPageAdapter that offsets positions into the shared data. A data
 * change reaches onDataSetChanged, which refreshes every live GridView and the indicator. Grid
 * settings are read when a page is created, so they must be set before the pages they should
 * affect are built.
 */
package com.tencent.radio.common.widget.gridviewpager;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tencent.radio.R;
import com.tencent.radio.common.widget.DotNumberView;

import zalrenix.AsmrResIds;
import zalrenix.GridItemData;
import zalrenix.Preconditions2;

public class ExtendGridViewPager extends RelativeLayout implements GridItemData.OnDataChangedListener {
    /**
     * The three style dimensions are copied into every GridView in instantiateItem; they are never
     * re-read afterwards.
     */
    private int verticalSpacing;
    private int horizontalSpacing;
    private int columnWidth;

    /**
     * Defaults of 4 columns and 2 rows give 8 cells per page; a zero in either makes both adapters
     * report no items.
     */
    private int columns;
    private int maxRows;

    /**
     * The padding fields and selector are applied only in instantiateItem, so setting them later
     * does not change pages that already exist.
     */
    private int gridPaddingLeft;
    private int gridPaddingRight;
    private int gridPaddingTop;
    private int gridPaddingBottom;
    private Drawable selector;
    private DotNumberView indicator;
    private ViewPager viewPager;
    private GridItemData adapterData;
    /**
     * Null until setAdapterData runs, which is why updateIndicator and the page listener check it.
     */
    private GridPagerAdapter pagerAdapter;
    private Context context;

    /**
     * Read inside each grid's click lambda at click time, so a listener set after the pages exist
     * still receives clicks.
     */
    OnItemClickListener onItemClickListener;

    public ExtendGridViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // Indexes 0 to 2 of the styleable array are read by position; an attribute absent from the
        // XML yields 0 pixels.
        TypedArray styleAttrs = context.obtainStyledAttributes(attrs, AsmrResIds.StyleableAttrs.ExtendGridViewPager);
        verticalSpacing = styleAttrs.getDimensionPixelSize(2, 0);
        horizontalSpacing = styleAttrs.getDimensionPixelSize(1, 0);
        columnWidth = styleAttrs.getDimensionPixelSize(0, 0);
        styleAttrs.recycle();
        columns = 4;
        maxRows = 2;
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.radio_extend_grid_view_layout, this, true);
        indicator = (DotNumberView) view.findViewById(R.id.extend_view_pager_indicator);

        viewPager = (ViewPager) view.findViewById(R.id.extend_view_pager);
        // Keeps one page on each side of the shown one alive, so gridViews normally holds up to
        // three pages.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With a single page the indicator stays hidden, so it is not updated.
                if (pagerAdapter != null && pagerAdapter.getCount() > 1) {
                    indicator.setSelectedPosition(position, pagerAdapter.getCount());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Returns the whole data set, not one page's adapter.
     */
    public BaseAdapter getInnerAdapter() {
        return adapterData;
    }

    public void setAdapterData(GridItemData adapterData) {
        Preconditions2.checkArgument(adapterData != null);

        this.adapterData = adapterData;
        // Registered before the pager adapter exists, yet onDataSetChanged is only reachable after
        // initPagerAdapter has set pagerAdapter in this same call.
        this.adapterData.setOnDataChangedListener(this);

        initPagerAdapter();
    }

    /**
     * maxRows and columns are read live by both adapters' counts, but a GridView already built
     * keeps the column count it was given.
     */
    public void setMaxRows(int maxRows) {
        this.maxRows = maxRows;
    }

    public void setColumns(int columns) {
        this.columns = columns;
    }

    public void setGridPaddingLeft(int gridPaddingLeft) {
        this.gridPaddingLeft = gridPaddingLeft;
    }

    public void setGridPaddingRight(int gridPaddingRight) {
        this.gridPaddingRight = gridPaddingRight;
    }

    public void setGridPaddingTop(int gridPaddingTop) {
        this.gridPaddingTop = gridPaddingTop;
    }

    public void setGridPaddingBottom(int gridPaddingBottom) {
        this.gridPaddingBottom = gridPaddingBottom;
    }

    public void setSelector(Drawable selector) {
        this.selector = selector;
    }

    private void initPagerAdapter() {
        // Each call creates a fresh adapter with an empty page map, so pages of a previous adapter
        // are no longer tracked.
        pagerAdapter = new GridPagerAdapter();
        viewPager.setAdapter(pagerAdapter);

        updateIndicator();
    }

    @Override
    public void onDataSetChanged() {
        // Existing grids are refreshed first, then the indicator is re-sized to the new page
        // count.
        pagerAdapter.notifyDataSetChanged();
        updateIndicator();
    }

    private void updateIndicator() {
        if (pagerAdapter != null && indicator != null) {
            if (pagerAdapter.getCount() > 1) {
                indicator.setVisibility(VISIBLE);
                // Always marks the first page, whichever page the pager is showing.
                indicator.setSelectedPosition(0, pagerAdapter.getCount());
            } else {
                indicator.setVisibility(GONE);
            }
        }
    }

    @Override
    public void setOverScrollMode(int mode) {
        // The View constructor can call this during super construction, before viewPager exists;
        // the mode goes to the pager only, not to this layout.
        if (viewPager != null) {
            viewPager.setOverScrollMode(mode);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * totalPosition is the clicked item's index across all pages; position is its index within its
     * page.
     */
    public interface OnItemClickListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id, int totalPosition);
    }

    /**
     * Adapter for one page: it maps a page-local position to a data index and delegates view
     * creation to the shared GridItemData.
     */
    class GridPageAdapter extends BaseAdapter {
        GridItemData adapterData;
        int pageIndex;

        public GridPageAdapter(GridItemData adapterData, int pageIndex) {
            this.adapterData = adapterData;
            this.pageIndex = pageIndex;
        }

        @Override
        public int getCount() {
            if (adapterData == null || maxRows == 0 ||
                    columns == 0) {
                return 0;
            }

            // Example: 11 items, 2 rows, 4 columns, so 8 per page; page 0 gets 11 − 0 = 11, capped
            // to 8, and page 1 gets 11 − 8 = 3.
            int count = adapterData.getCount() - pageIndex * maxRows * columns;
            return count > maxRows * columns ? maxRows * columns : count;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            // Every item id is 0, so the id passed to OnItemClickListener is always 0.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Example with 8 cells per page: position 2 on page 1 maps to data index 8 + 2 = 10.
            int index = pageIndex * maxRows * columns + position;
            return adapterData.getView(index, convertView, parent);
        }
    }

    public class GridPagerAdapter extends PagerAdapter {
        /**
         * Holds the adapter of the page built most recently, which need not be the page on screen.
         */
        private GridPageAdapter currentAdapter;
        /**
         * Keyed by page index; holds only pages the ViewPager currently keeps, since destroyItem
         * removes them.
         */
        private SparseArray<GridView> gridViews = new SparseArray<>();

        GridPagerAdapter() {

        }

        @Override
        public int getCount() {
            if (adapterData == null || maxRows == 0 || columns == 0) {
                return 0;
            }
            // Rounds up so a partial last page counts: 11 items at 8 per page gives ceil(1.375) =
            // 2 pages; no items gives 0.
            return (int) Math.ceil((double) adapterData.getCount() / (maxRows * columns));
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            gridViews.remove(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            int position = -1;
            if (gridViews != null) {
                position = gridViews.indexOfValue((GridView) object);
            }
            // A live page keeps its index; any other object gets POSITION_NONE, so the ViewPager
            // destroys it and builds it again.
            return position == -1 ? POSITION_NONE : gridViews.keyAt(position);
        }

        @Override
        public void notifyDataSetChanged() {
            int size = gridViews.size();
            // Live grids re-read their counts first; super then makes the ViewPager re-query
            // getCount and getItemPosition.
            for (int i = 0; i < size; i++) {
                GridView gridView = gridViews.valueAt(i);
                if (gridView != null) {
                    GridPageAdapter adapter = (GridPageAdapter) gridView.getAdapter();
                    adapter.notifyDataSetChanged();
                }
            }
            super.notifyDataSetChanged();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            GridView gridView = new GridView(context);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER;
            gridView.setLayoutParams(layoutParams);
            // Columns keep columnWidth and any spare width goes into the gaps between them.
            gridView.setStretchMode(GridView.STRETCH_SPACING);
            gridView.setVerticalSpacing(verticalSpacing);
            gridView.setHorizontalSpacing(horizontalSpacing);
            gridView.setColumnWidth(columnWidth);
            gridView.setNumColumns(columns);
            gridView.setBackgroundResource(android.R.color.transparent);
            gridView.setPadding(gridPaddingLeft, gridPaddingTop, gridPaddingRight, gridPaddingBottom);

            gridView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            // the last argument is the item's index in the whole data set, not only in this page
            gridView.setOnItemClickListener((parent, view, position1, id) -> {
                if (onItemClickListener != null) {
                    // Example with 4 columns and 2 rows: item 3 on page 1 reports 4 × 1 × 2 + 3 =
                    // 11.
                    onItemClickListener.onItemClick(parent, view, position1, id, columns * position * maxRows + position1);
                }
            });

            // Without a selector, a transparent drawable hides the default press highlight.
            gridView.setSelector(selector == null ? new ColorDrawable(Color.TRANSPARENT) : selector);

            currentAdapter = new GridPageAdapter(adapterData, position);
            gridView.setAdapter(currentAdapter);

            container.addView(gridView);
            // Stored so notifyDataSetChanged can reach this grid's adapter and getItemPosition can
            // map it back to its page.
            gridViews.put(position, gridView);

            return gridView;
        }
    }
}
