/*
 * Shows local photos as a grid of rows in one of two modes: a timeline split into clusters with a
 * header per section, or one flat grid of every photo. LoadPhotosTask gets the images, either the
 * whole bucket or a preloaded recent list, and groups them with PhotoClusterBuilder. applyClusters
 * then stores groups and allImages, computes sectionStarts and attaches the adapter that matches
 * displayMode. Selection state lives in the target LocalAlbumFragment: taps toggle one photo, long
 * presses open its popup, and in multi-select mode a drag over the GestureSelectListView sets a
 * contiguous range. Timeline rows map to sections by binary search over sectionStarts, and
 * toggleMode swaps adapters and gesture listeners while keeping roughly the same photos in view.
 */
package com.tencent.radio.photo.localphoto;

import zalrenix.StatusBarUtils;
import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.component.thread.UIAsyncTask;
import com.tencent.component.utils.image.BucketInfo;
import com.tencent.component.utils.image.LocalImageInfo;
import com.tencent.radio.R;
import com.tencent.radio.common.widget.AsyncMarkImageView;
import com.tencent.radio.common.widget.pictureflow.GestureSelectListView;

import zalrenix.DateUtils2;
import zalrenix.LocalImageGroup;
import zalrenix.LocalImageSelection;
import zalrenix.LocalPhotoLoader;
import zalrenix.PhotoClusterBuilder;
import zalrenix.ResourceUtils;

import java.util.ArrayList;

/**
 * The fragment keeps no selection of its own. It reads selection through isPhotoSelected and
 * changes it through albumFragment's selectImage and deselectImage, then calls invalidateViews so
 * every bound row redraws its overlay and badge.
 */
public class LocalClusterPhotoListFragment extends BaseLocalAlbumFragment
{
    private TimelineAdapter timelineAdapter;
    private ClusterAdapter clusterAdapter;
    private BucketInfo bucketInfo;
    private GestureSelectListView listView;
    private LayoutInflater inflater;
    /**
     * Set together with groups and allImages in applyClusters, from the same builder.
     */
    private PhotoClusterBuilder clusterBuilder;
    /**
     * Clusters in display order, so timeline section i is groups.get(i). Null until the first load
     * completes, so the section helpers must not run before applyClusters.
     */
    private ArrayList<LocalImageGroup> groups;
    /**
     * Square cell size in pixels. It is computed once in initPhotoSize and used both for each
     * photo view's layout params and for the image clip size.
     */
    private int photoWidth;
    private int photoHeight;
    // first list row of every section in the timeline list
    private int[] sectionStarts;
    /**
     * Exists only when loadType is 1. Both gesture listeners compare rows against it, so touches
     * on the footer never start or extend a selection.
     */
    private LinearLayout loadAllFooter;
    /**
     * List row to jump to after the first load; 0 leaves the list at the top.
     */
    private int initialPosition;
    /**
     * Recent images taken from albumFragment for loadType 1. LoadPhotosTask clusters these instead
     * of querying the bucket.
     */
    private ArrayList<LocalImageInfo> preloadedImages;
    /**
     * 0 shows the sectioned timeline through timelineAdapter, 1 shows the flat grid through
     * clusterAdapter. refresh, toggleMode and applyClusters all branch on this value.
     */
    private int displayMode;
    private LocalAlbumFragment albumFragment;
    /**
     * 0 loads the whole bucket; 1 loads the preloaded recent images and adds a footer that loads
     * the rest. initData reads it, so setLoadType has to be called before onCreateView.
     */
    private int loadType = 0;
    /**
     * A single drawable instance set as the foreground of every selected photo.
     */
    private Drawable selectedForeground = new ColorDrawable(1728053247);
    /**
     * Every loaded photo in one list. It is null until the first load, which toggleMode and
     * ClusterAdapter.getCount test for. Flat-grid indices and getGlobalIndex results index into
     * it.
     */
    private ArrayList<LocalImageInfo> allImages = null;
    /**
     * Photos per row. photoViewIds holds only four ids and only the fourth slot's layout is ever
     * hidden, so this cannot exceed 4.
     */
    private int columnCount = 4;
    /**
     * Total number of timeline rows, the sum of every group's page count; it is also the timeline
     * adapter's item count.
     */
    private int rowCount = 0;
    /**
     * Copied from albumFragment's multi-select mode in initData. When false, the drag gesture is
     * off and section select buttons are hidden.
     */
    private boolean gestureEnabled = true;
    /**
     * Defaults only: initData overwrites all four from albumFragment before the first load passes
     * them to PhotoClusterBuilder.
     */
    private int clusterTimeThreshold = 300;
    private int clusterMaxTimeSpan = 3600;
    private int clusterDistanceThreshold = 5000;
    private int clusterMinSize = 2;

    private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener()
    {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState)
        {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
        {
        }
    };

    /**
     * Passes null to loadImage on every photo view of a row that enters the scrap heap. Only rows
     * tagged with a PhotoViewHolder, as both adapters create them, are touched.
     */
    private AbsListView.RecyclerListener recyclerListener = new AbsListView.RecyclerListener()
    {
        @Override
        public void onMovedToScrapHeap(View view)
        {
            Object tag = view.getTag();
            if (tag instanceof PhotoViewHolder)
            {
                PhotoViewHolder holder = (PhotoViewHolder) tag;
                if (holder.photoViews != null)
                {
                    for (int i = 0; i < holder.photoViews.length; i++)
                    {
                        holder.photoViews[i].loadImage(null);
                    }
                }
            }
        }
    };

    /**
     * Drag selection for the timeline. Cells are tracked as section, row within section and
     * column, then turned into indices into allImages with getGlobalIndex. This lets a drag cross
     * section boundaries and headers.
     */
    private GestureSelectListView.SelectChangedListener sectionSelectListener = new GestureSelectListView.SelectChangedListener()
    {
        // The start photo's state before the gesture. The dragged span gets the opposite state,
        // and cells left behind get this one.
        boolean wasSelected = false;
        boolean started = false;
        // Where the gesture began; shouldStartGesture sets these fields.
        int startSection = 0;
        int startRow = 0;
        int startColumn = -1;
        // Last cell handled, so repeated moves over the same cell are ignored; a row of -1 marks a
        // header.
        int lastSection = -1;
        int lastRow = -1;
        int lastColumn = -1;
        // Farthest indices reached below and above the anchor during this gesture. The sentinels
        // keep the fall-back loops in updateRange empty until that side has been visited.
        int maxIndex = Integer.MIN_VALUE;
        int minIndex = Integer.MAX_VALUE;
        // Anchor index into allImages, fixed on the first move.
        int startIndex = 0;
        LocalImageInfo startImage = null;

        // Accepts the gesture only when it begins on a photo cell that holds an image. It refuses
        // the footer, child 0 of a row (which onGestureMove treats as the section header), points
        // between cells where findChildIndexAt gives -1, and cells past the end of the section,
        // for which getImageAt returns null.
        @Override
        public boolean shouldStartGesture(MotionEvent event)
        {
            boolean handled = false;
            float x = event.getX();
            float y = event.getY();
            int position = LocalClusterPhotoListFragment.this.listView.pointToPosition((int) x, (int) y);
            if (position != -1)
            {
                // getChildAt takes an index among the attached children, so the adapter position
                // is offset by the first visible position.
                ViewGroup row = (ViewGroup) LocalClusterPhotoListFragment.this.listView.getChildAt(position
                        - LocalClusterPhotoListFragment.this.listView.getFirstVisiblePosition());
                if (row != LocalClusterPhotoListFragment.this.loadAllFooter)
                {
                    int childIndex = LocalClusterPhotoListFragment.this.findChildIndexAt(row, (int) x, (int) y);
                    if (childIndex != -1 && childIndex != 0)
                    {
                        ViewGroup photoRow = (ViewGroup) row.getChildAt(childIndex);
                        startColumn = LocalClusterPhotoListFragment.this.findChildIndexAt(photoRow, (int) x, (int) y);
                        startSection = LocalClusterPhotoListFragment.this.getSectionIndex(position);
                        // The row within the section is the adapter position minus the section's
                        // first row.
                        startRow = position - LocalClusterPhotoListFragment.this.sectionStarts[startSection];
                        startImage = LocalClusterPhotoListFragment.this.getImageAt(startSection, startRow, startColumn);
                        handled = startImage != null;
                    }
                }
            }
            return handled;
        }

        // The first move after a start toggles the start photo itself and fixes the anchor. Each
        // later move maps the touch point to a cell and, when that cell changes, re-applies the
        // range between anchor and cell.
        @Override
        public void onGestureMove(MotionEvent event)
        {
            if (startImage != null && LocalClusterPhotoListFragment.this.albumFragment != null)
            {
                if (!started)
                {
                    started = true;
                    wasSelected = LocalClusterPhotoListFragment.this.isPhotoSelected(startImage);
                    // Which call runs depends on the start photo's prior state. The list is
                    // redrawn only when that call returns true.
                    if (!wasSelected ? LocalClusterPhotoListFragment.this.albumFragment.selectImage(startImage)
                            : LocalClusterPhotoListFragment.this.albumFragment.deselectImage(startImage))
                    {
                        LocalClusterPhotoListFragment.this.listView.invalidateViews();
                    }
                    startIndex = LocalClusterPhotoListFragment.this.getGlobalIndex(startSection, startRow, startColumn);
                    lastSection = startSection;
                    lastRow = startRow;
                    lastColumn = startColumn;
                }
                float x = event.getX();
                float y = event.getY();
                int position = LocalClusterPhotoListFragment.this.listView.pointToPosition((int) x, (int) y);
                if (position != -1)
                {
                    ViewGroup row = (ViewGroup) LocalClusterPhotoListFragment.this.listView.getChildAt(position
                            - LocalClusterPhotoListFragment.this.listView.getFirstVisiblePosition());
                    if (row != LocalClusterPhotoListFragment.this.loadAllFooter)
                    {
                        int childIndex = LocalClusterPhotoListFragment.this.findChildIndexAt(row, (int) x, (int) y);
                        if (childIndex != -1)
                        {
                            int section;
                            int rowInSection;
                            int column;
                            // Over a header the target is the section's first image, because a row
                            // of -1 makes getGlobalIndex return the count of images before the
                            // section.
                            if (childIndex == 0)
                            {
                                section = LocalClusterPhotoListFragment.this.getSectionIndex(position);
                                rowInSection = -1;
                                column = -1;
                            }
                            else
                            {
                                ViewGroup photoRow = (ViewGroup) row.getChildAt(childIndex);
                                column = LocalClusterPhotoListFragment.this.findChildIndexAt(photoRow, (int) x, (int) y);
                                section = LocalClusterPhotoListFragment.this.getSectionIndex(position);
                                rowInSection = position - LocalClusterPhotoListFragment.this.sectionStarts[section];
                            }
                            // Acts on a header or a real cell, never on a gap inside a photo row,
                            // and only when the target differs from the last cell handled.
                            if ((rowInSection == -1 || column != -1)
                                    && (lastSection != section || lastRow != rowInSection || lastColumn != column))
                            {
                                lastSection = section;
                                lastRow = rowInSection;
                                lastColumn = column;
                                int currentIndex = LocalClusterPhotoListFragment.this.getGlobalIndex(lastSection, lastRow, lastColumn);
                                updateRange(startIndex, currentIndex);
                            }
                        }
                    }
                }
            }
        }

        // Sets every index between from and to, inclusive, to the opposite of wasSelected, and
        // sets indices reached earlier but now outside that span back to wasSelected. Trace with
        // anchor 5: a drag to 9 marks 5..9 and maxIndex becomes 9. Back to 7, it marks 5..7 and
        // resets 8..9. Then to 3, minIndex becomes 3, 3..5 are marked and 6..9 reset. A cell left
        // behind takes wasSelected, not whatever state it had before the gesture.
        public void updateRange(int from, int to)
        {
            int last;
            // Dragging backwards: the span is to..from, and only minIndex can widen.
            if (to < from)
            {
                if (minIndex > to)
                {
                    minIndex = to;
                    last = from;
                }
                else
                {
                    last = from;
                }
            }
            else
            {
                // Dragging forwards: after the swap below, the span runs from the anchor up to the
                // current index.
                if (maxIndex < to)
                {
                    maxIndex = to;
                }
                last = to;
                // From here on, to holds the lower end of the span in both branches.
                to = from;
            }
            LocalAlbumActivity activity = (LocalAlbumActivity) LocalClusterPhotoListFragment.this.getActivity();
            // Without an attached activity no photo changes, though minIndex or maxIndex may
            // already have widened.
            if (activity != null)
            {
                for (int index = to; index <= last; index++)
                {
                    setSelected(activity, index, !wasSelected);
                }
                // Indices above the span, up to the farthest one reached, fall back to
                // wasSelected.
                last++;
                for (; last <= maxIndex; last++)
                {
                    setSelected(activity, last, wasSelected);
                }
                // Indices below the span, down to the farthest one reached, fall back as well.
                for (int index = minIndex; index < to; index++)
                {
                    setSelected(activity, index, wasSelected);
                }
                LocalClusterPhotoListFragment.this.listView.invalidateViews();
            }
        }

        private void setSelected(LocalAlbumActivity activity, int index, boolean select)
        {
            // Null entries in allImages are skipped.
            LocalImageInfo info = LocalClusterPhotoListFragment.this.allImages.get(index);
            if (info != null)
            {
                if (select)
                {
                    LocalClusterPhotoListFragment.this.albumFragment.selectImage(info);
                }
                else
                {
                    LocalClusterPhotoListFragment.this.albumFragment.deselectImage(info);
                }
            }
        }

        @Override
        public void onGestureEnd()
        {
            reset();
        }

        // Runs at gesture end. wasSelected and startIndex are not cleared because the next
        // gesture's first move sets them again.
        protected void reset()
        {
            startSection = 0;
            startRow = 0;
            startColumn = -1;
            lastSection = -1;
            lastRow = -1;
            lastColumn = -1;
            started = false;
            startImage = null;
            maxIndex = Integer.MIN_VALUE;
            minIndex = Integer.MAX_VALUE;
        }
    };

    /**
     * Drag selection for the flat grid, where list row r holds allImages indices r*columnCount
     * through r*columnCount+columnCount-1. The drag stays within the row where it started; the
     * range rule is the same as in sectionSelectListener.
     */
    private GestureSelectListView.SelectChangedListener flatSelectListener = new GestureSelectListView.SelectChangedListener()
    {
        boolean wasSelected = false;
        boolean started = false;
        int maxIndex = Integer.MIN_VALUE;
        int minIndex = Integer.MAX_VALUE;
        int startIndex = -1;
        int lastIndex = -1;
        int startRow = -1;
        LocalImageInfo startImage = null;

        @Override
        public boolean shouldStartGesture(MotionEvent event)
        {
            float x = event.getX();
            float y = event.getY();
            // Unlike the timeline listener, the flat index comes straight from the list position,
            // because every flat row holds exactly columnCount slots.
            int position = LocalClusterPhotoListFragment.this.listView.pointToPosition((int) x, (int) y);
            boolean handled;
            if (position == -1)
            {
                handled = false;
            }
            else
            {
                ViewGroup row = (ViewGroup) LocalClusterPhotoListFragment.this.listView.getChildAt(position
                        - LocalClusterPhotoListFragment.this.listView.getFirstVisiblePosition());
                if (row == LocalClusterPhotoListFragment.this.loadAllFooter)
                {
                    handled = false;
                }
                else
                {
                    int childIndex = LocalClusterPhotoListFragment.this.findChildIndexAt(row, (int) x, (int) y);
                    if (childIndex != -1 && childIndex != 0)
                    {
                        ViewGroup photoRow = (ViewGroup) row.getChildAt(childIndex);
                        int column = LocalClusterPhotoListFragment.this.findChildIndexAt(photoRow, (int) x, (int) y);
                        // With 4 columns, row 3 column 1 gives 1 + 4*3 = 13. A column of -1 is
                        // checked just below.
                        startIndex = column + LocalClusterPhotoListFragment.this.columnCount * position;
                        // Blank cells past the last photo, and gaps between cells, decline the gesture.
                        if (column == -1 || startIndex >= LocalClusterPhotoListFragment.this.allImages.size())
                        {
                            handled = false;
                        }
                        else
                        {
                            startImage = LocalClusterPhotoListFragment.this.allImages.get(startIndex);
                            if (startImage == null)
                            {
                                handled = false;
                            }
                            else
                            {
                                // Remembered so that onGestureMove ignores moves onto other rows.
                                startRow = position;
                                handled = true;
                            }
                        }
                    }
                    else
                    {
                        handled = false;
                    }
                }
            }
            return handled;
        }

        @Override
        public void onGestureMove(MotionEvent event)
        {
            if ((LocalAlbumActivity) LocalClusterPhotoListFragment.this.getActivity() != null)
            {
                if (!started)
                {
                    // On the first move the start photo is toggled and becomes lastIndex, the
                    // anchor for comparisons.
                    started = true;
                    wasSelected = LocalClusterPhotoListFragment.this.isPhotoSelected(startImage);
                    if (!wasSelected ? LocalClusterPhotoListFragment.this.albumFragment.selectImage(startImage)
                            : LocalClusterPhotoListFragment.this.albumFragment.deselectImage(startImage))
                    {
                        LocalClusterPhotoListFragment.this.listView.invalidateViews();
                    }
                    lastIndex = startIndex;
                }
                float x = event.getX();
                float y = event.getY();
                int position = LocalClusterPhotoListFragment.this.listView.pointToPosition((int) x, (int) y);
                // Moves that leave the starting row are ignored, so a flat-grid drag covers at
                // most one row.
                if (position != -1 && startRow == position)
                {
                    ViewGroup row = (ViewGroup) LocalClusterPhotoListFragment.this.listView.getChildAt(position
                            - LocalClusterPhotoListFragment.this.listView.getFirstVisiblePosition());
                    if (row != LocalClusterPhotoListFragment.this.loadAllFooter)
                    {
                        int childIndex = LocalClusterPhotoListFragment.this.findChildIndexAt(row, (int) x, (int) y);
                        if (childIndex != -1 && childIndex != 0)
                        {
                            ViewGroup photoRow = (ViewGroup) row.getChildAt(childIndex);
                            int column = LocalClusterPhotoListFragment.this.findChildIndexAt(photoRow, (int) x, (int) y);
                            int index = column + LocalClusterPhotoListFragment.this.columnCount * position;
                            // Repeated moves over the same cell, and gaps between cells, do nothing.
                            if (column != -1 && index < LocalClusterPhotoListFragment.this.allImages.size() && index != lastIndex)
                            {
                                lastIndex = index;
                                updateRange(startIndex, lastIndex);
                            }
                        }
                    }
                }
            }
        }

        // Same rule as the timeline version: the inclusive span between from and to gets the
        // opposite of wasSelected, and cells reached earlier outside it get wasSelected. In a row
        // of 4, anchor 1 then a move to 3 marks 1..3. A move to 0 then sets minIndex to 0, marks
        // 0..1 and resets 2..3.
        public void updateRange(int from, int to)
        {
            int last;
            if (to < from)
            {
                if (minIndex > to)
                {
                    minIndex = to;
                    last = from;
                }
                else
                {
                    last = from;
                }
            }
            else
            {
                if (maxIndex < to)
                {
                    maxIndex = to;
                }
                last = to;
                to = from;
            }
            if ((LocalAlbumActivity) LocalClusterPhotoListFragment.this.getActivity() != null)
            {
                for (int index = to; index <= last; index++)
                {
                    setSelected(index, !wasSelected);
                }
                // Indices above the span, up to maxIndex, fall back to the start photo's original
                // state.
                for (int index = last + 1; index <= maxIndex; index++)
                {
                    setSelected(index, wasSelected);
                }
                // Indices below the span, down to minIndex, fall back as well.
                for (int index = minIndex; index < to; index++)
                {
                    setSelected(index, wasSelected);
                }
                LocalClusterPhotoListFragment.this.listView.invalidateViews();
            }
        }

        @Override
        public void onGestureEnd()
        {
            reset();
        }

        private void setSelected(int index, boolean select)
        {
            // Null entries in allImages are skipped.
            LocalImageInfo info = LocalClusterPhotoListFragment.this.allImages.get(index);
            if (info != null)
            {
                if (select)
                {
                    LocalClusterPhotoListFragment.this.albumFragment.selectImage(info);
                }
                else
                {
                    LocalClusterPhotoListFragment.this.albumFragment.deselectImage(info);
                }
            }
        }

        // Clears the anchor, row and range bounds for the next gesture; wasSelected is set again
        // on the next first move.
        protected void reset()
        {
            startIndex = -1;
            lastIndex = -1;
            started = false;
            startImage = null;
            startRow = -1;
            maxIndex = Integer.MIN_VALUE;
            minIndex = Integer.MAX_VALUE;
        }
    };

    /**
     * Toggles the tapped photo, whose LocalImageInfo bindView stored as the view's tag. It then
     * redraws all rows so overlays and badges match the new selection.
     */
    private View.OnClickListener photoClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            if ((LocalAlbumActivity) LocalClusterPhotoListFragment.this.getActivity() != null)
            {
                LocalImageInfo info = (LocalImageInfo) view.getTag();
                if (!LocalClusterPhotoListFragment.this.isPhotoSelected(info))
                {
                    LocalClusterPhotoListFragment.this.albumFragment.selectImage(info);
                }
                else
                {
                    LocalClusterPhotoListFragment.this.albumFragment.deselectImage(info);
                }
                LocalClusterPhotoListFragment.this.listView.invalidateViews();
            }
        }
    };

    /**
     * Opens albumFragment's popup for the pressed photo, along with its position in allImages.
     * Photos not found in allImages get no popup. Returning true consumes the long press in every
     * case, so no click follows it.
     */
    private View.OnLongClickListener photoLongClickListener = new View.OnLongClickListener()
    {
        @Override
        public boolean onLongClick(View view)
        {
            LocalImageInfo info = (LocalImageInfo) view.getTag();
            if (info != null)
            {
                int index = LocalClusterPhotoListFragment.this.allImages.indexOf(info);
                if (index != -1)
                {
                    LocalImageSelection selection = new LocalImageSelection(LocalClusterPhotoListFragment.this.allImages, index);
                    if ((LocalAlbumActivity) LocalClusterPhotoListFragment.this.getActivity() != null)
                    {
                        LocalClusterPhotoListFragment.this.albumFragment.showMorePopup(selection, view);
                    }
                }
            }
            return true;
        }
    };

    /**
     * The button is tagged with its group by TimelineAdapter. With the label 全选,
     * isSectionAllSelected selects each unselected photo of the group and stops at the first one
     * selectImage refuses; the label becomes 取消全选 only if every photo ended up selected. With any
     * other label, selectAllSection deselects every selected photo of the group and the label
     * returns to 全选.
     */
    private View.OnClickListener selectAllClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            LocalImageGroup group = (LocalImageGroup) view.getTag();
            TextView button = (TextView) view;
            if ("全选".equals(button.getText().toString()))
            {
                if (LocalClusterPhotoListFragment.this.isSectionAllSelected(group))
                {
                    button.setText("取消全选");
                }
            }
            else
            {
                LocalClusterPhotoListFragment.this.selectAllSection(group);
                button.setText("全选");
            }
            LocalClusterPhotoListFragment.this.listView.invalidateViews();
        }
    };

    /**
     * Photo view ids in column order; the adapters use the first columnCount of them.
     */
    private int[] photoViewIds = {R.id.photo1, R.id.photo2, R.id.photo3, R.id.photo4};

    /**
     * The order matters here. inflater, albumFragment and listView are all set before initData,
     * which reads albumFragment's settings, may inflate the footer with inflater, and configures
     * listView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(getLayoutId(), container, false);
        this.inflater = inflater;
        // The album fragment has to be set as the target fragment, because selection, badges and
        // cluster settings all come from it.
        this.albumFragment = (LocalAlbumFragment) getTargetFragment();
        initViews(view);
        initData();
        return view;
    }

    protected int getLayoutId()
    {
        return R.layout.radio_local_cluster_fragment_photo_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Cell size is fixed before onCreateView, so both adapters can size their views on the
        // first bind.
        initPhotoSize();
    }

    /**
     * Splits the screen width evenly among the columns, after removing both edge paddings and the
     * gaps between columns. For a 1080 px width, padding 16 and spacing 8 with 4 columns: (1080 -
     * 32 - 3*8) / 4 = 256 px. Integer division drops any remainder, and cells are square.
     */
    private void initPhotoSize()
    {
        int widthPixels = getResources().getDisplayMetrics().widthPixels;
        int edgePadding = getResources().getDimensionPixelSize(R.dimen.local_photo_list_edge_padding);
        int spacing = getResources().getDimensionPixelSize(R.dimen.local_photo_list_horizontal_spacing);
        this.photoWidth = (widthPixels - edgePadding * 2 - (this.columnCount - 1) * spacing) / this.columnCount;
        this.photoHeight = this.photoWidth;
    }

    @Override
    public void setInitialPosition(int position)
    {
        this.initialPosition = position;
    }

    @Override
    public int getFirstVisiblePosition()
    {
        // listView is assigned in onCreateView, so this needs the view to exist.
        return this.listView.getFirstVisiblePosition();
    }

    @Override
    public void setBucketInfo(BucketInfo bucketInfo)
    {
        this.bucketInfo = bucketInfo;
    }

    @Override
    public BucketInfo getBucketInfo()
    {
        return this.bucketInfo;
    }

    public void setLoadType(int loadType)
    {
        this.loadType = loadType;
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    private void initViews(View view)
    {
        StatusBarUtils.applyTitleBarPadding(view);
        this.listView = (GestureSelectListView) view.findViewById(R.id.album_select_list);
        this.listView.setOnScrollListener(this.scrollListener);
        this.listView.setRecyclerListener(this.recyclerListener);
    }

    @Override
    public void refresh()
    {
        // Only the adapter of the current mode is notified. The other adapter is installed with
        // setAdapter when toggleMode switches to it.
        if (this.displayMode == 0)
        {
            this.timelineAdapter.notifyDataSetChanged();
        }
        else
        {
            this.clusterAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Copies settings from albumFragment and then starts the load. The select listener set here is
     * replaced on the first load by the one applyClusters picks for displayMode. With loadType 1
     * the footer is added before any adapter is set.
     */
    private void initData()
    {
        this.timelineAdapter = new TimelineAdapter();
        this.clusterAdapter = new ClusterAdapter();
        this.gestureEnabled = this.albumFragment.isMultiSelectMode();
        this.clusterTimeThreshold = this.albumFragment.clusterTimeThreshold;
        this.clusterMaxTimeSpan = this.albumFragment.clusterMaxTimeSpan;
        this.clusterDistanceThreshold = this.albumFragment.clusterDistanceThreshold;
        this.clusterMinSize = this.albumFragment.clusterMinSize;
        if (this.gestureEnabled)
        {
            this.listView.setGestureEnabled(true);
            this.listView.setSelectChangedListener(this.sectionSelectListener);
        }
        else
        {
            this.listView.setGestureEnabled(false);
        }
        if (this.loadType == 1)
        {
            // Recent mode starts from albumFragment's list, and the footer added next later
            // reloads the full bucket.
            this.preloadedImages = this.albumFragment.getRecentImages();
            this.loadAllFooter = createLoadAllFooter();
            this.listView.addFooterView(this.loadAllFooter);
        }
        this.displayMode = this.albumFragment.getListMode();
        loadPhotos(this.loadType);
    }

    /**
     * Switches between the timeline (0) and the flat grid (1) and returns the new mode. Before the
     * first load it changes nothing and returns the current mode. The first visible row is
     * converted to the other layout so the same photos stay near the top, and the gesture listener
     * changes along with the adapter.
     */
    public int toggleMode()
    {
        int mode;
        if (this.allImages == null)
        {
            mode = this.displayMode;
        }
        else
        {
            if (this.displayMode == 1)
            {
                this.displayMode = 0;
                // The visible position is read before setAdapter resets the list.
                int position = clusterToTimelinePosition(this.listView.getFirstVisiblePosition());
                this.listView.setAdapter(this.timelineAdapter);
                this.listView.setSelectChangedListener(this.sectionSelectListener);
                this.listView.setSelection(position);
            }
            else
            {
                this.displayMode = 1;
                int position = timelinePositionToCluster(this.listView.getFirstVisiblePosition());
                this.listView.setAdapter(this.clusterAdapter);
                this.listView.setSelectChangedListener(this.flatSelectListener);
                this.listView.setSelection(position);
            }
            mode = this.displayMode;
        }
        return mode;
    }

    /**
     * Maps a timeline row to the flat-grid row that holds that row's first photo: the images
     * before the section plus columnCount per row inside it, divided by columnCount. Example with
     * 4 columns and sections of 5, 3 and 8 photos starting at rows 0, 2 and 3: row 4 is row 1 of
     * section 2, so (4*1 + 8) / 4 = 3. Row 0 maps to 0 directly.
     */
    private int timelinePositionToCluster(int position)
    {
        int result = 0;
        if (position != 0)
        {
            int section = getSectionIndex(position);
            int rowInSection = position - this.sectionStarts[section];
            int imagesBefore = 0;
            for (int i = 0; i < section; i++)
            {
                imagesBefore += this.groups.get(i).getImageCount();
            }
            result = (this.columnCount * rowInSection + imagesBefore) / this.columnCount;
        }
        return result;
    }

    /**
     * The inverse mapping. It takes the first photo of the given flat row, walks the groups to the
     * one that contains it, and returns that section's start row plus the photo's row within the
     * section. Same example: flat row 2 starts at photo 8, and the groups of 5 and 3 end exactly
     * at 8, so it is photo 0 of section 2 and maps to row 3.
     */
    private int clusterToTimelinePosition(int position)
    {
        int result = 0;
        if (position != 0)
        {
            // The flat row's first photo is the one whose section is searched for below.
            int imageIndex = position * this.columnCount;
            int groupIndex = 0;
            int total = 0;
            int imagesBefore = 0;
            while (true)
            {
                int offset;
                if (groupIndex < this.groups.size())
                {
                    int count = this.groups.get(groupIndex).getImageCount();
                    total += count;
                    if (imageIndex >= total)
                    {
                        imagesBefore += count;
                        groupIndex++;
                        continue;
                    }
                    offset = imageIndex - imagesBefore;
                }
                else
                {
                    offset = 0;
                    groupIndex = 0;
                }
                return this.sectionStarts[groupIndex] + offset / this.columnCount;
            }
        }
        return result;
    }

    /**
     * Tapping the footer switches to a full bucket load and hides the footer. The new result
     * replaces the current groups through applyClusters, which notifies the adapter already
     * attached.
     */
    private LinearLayout createLoadAllFooter()
    {
        LinearLayout layout = (LinearLayout) this.inflater.inflate(R.layout.radio_listpage_photo_item_loadall, null);
        layout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                LocalClusterPhotoListFragment.this.loadType = 0;
                LocalClusterPhotoListFragment.this.loadPhotos(0);
                view.setVisibility(View.GONE);
            }
        });
        return layout;
    }

    private void loadPhotos(int type)
    {
        // No parameters are passed, because the task takes what it needs from its type and the
        // fragment's fields.
        new LoadPhotosTask(type).execute(new Object[0]);
    }

    /**
     * Lays sections out end to end: each section starts at the running row total and then adds its
     * page count for columnCount columns. For page counts of 2, 1 and 2, the starts are {0, 2, 3}
     * and rowCount is 5. With no groups the array is not replaced and rowCount becomes 0.
     */
    private void computeSectionStarts()
    {
        if (this.groups.size() > 0)
        {
            this.sectionStarts = new int[this.groups.size()];
        }
        this.rowCount = 0;
        for (int i = 0; i < this.groups.size(); i++)
        {
            this.sectionStarts[i] = this.rowCount;
            LocalImageGroup group = this.groups.get(i);
            group.computePageCount(this.columnCount);
            this.rowCount += group.getPageCount();
        }
    }

    public boolean isPhotoSelected(LocalImageInfo info)
    {
        // Without albumFragment, nothing counts as selected.
        return this.albumFragment != null ? this.albumFragment.isSelected(info) : false;
    }

    public LayerDrawable getPhotoMarker(LocalImageInfo info)
    {
        // bindView asks for a badge only for selected photos.
        return this.albumFragment != null ? this.albumFragment.createBadgeDrawable(info) : null;
    }

    /**
     * Returns null for a section out of range, a negative column, or an index past the section's
     * photo count. For example, with 4 columns, row 1 column 2 of a 5-photo section is index 6, so
     * the result is null. This null is what rejects gestures that start on blank cells.
     */
    private LocalImageInfo getImageAt(int section, int row, int column)
    {
        LocalImageInfo info;
        if (section >= this.groups.size())
        {
            info = null;
        }
        else
        {
            LocalImageGroup group = this.groups.get(section);
            int index = this.columnCount * row + column;
            info = column < 0 || index >= group.getImageCount() ? null : group.getImages().get(index);
        }
        return info;
    }

    // index in all images; a row of -1 stands for the section header
    private int getGlobalIndex(int section, int row, int column)
    {
        // Sums the photo counts of earlier sections, then adds the offset within this section,
        // clamped to its last photo. With earlier sections of 5 and 3 photos and an 8-photo
        // section, row 1 column 2 gives 8 + min(7, 6) = 14.
        int imagesBefore = 0;
        for (int i = 0; i <= section - 1; i++)
        {
            imagesBefore += this.groups.get(i).getImageCount();
        }
        return row == -1 ? imagesBefore
                : Math.min(this.groups.get(section).getImageCount() - 1, this.columnCount * row + column) + imagesBefore;
    }

    /**
     * Touch coordinates are relative to the list, so the offsets of the group and of each ancestor
     * below the ListView are summed before child bounds are tested. Returns the first VISIBLE
     * child that contains the point, or -1. Invisible or gone children, and gaps between children,
     * give -1.
     */
    private int findChildIndexAt(ViewGroup group, int x, int y)
    {
        int top = 0;
        int left = 0;
        ViewParent parent = group;
        while (parent instanceof View)
        {
            View view = (View) parent;
            left += view.getLeft();
            top += view.getTop();
            parent = view.getParent();
            // Stops before adding the ListView's own position.
            if (parent instanceof ListView)
            {
                break;
            }
        }
        for (int index = 0; index < group.getChildCount(); index++)
        {
            View child = group.getChildAt(index);
            if (child.getVisibility() == View.VISIBLE && x >= child.getLeft() + left && x < child.getRight() + left
                    && y >= child.getTop() + top && y < child.getBottom() + top)
            {
                return index;
            }
        }
        return -1;
    }

    /**
     * Selects each photo of the group that is not yet selected. It returns false at the first
     * photo selectImage refuses, leaving earlier ones selected, and true when every photo is
     * selected. An empty group gives true; with no activity the result is false and nothing
     * changes.
     */
    private boolean isSectionAllSelected(LocalImageGroup group)
    {
        if ((LocalAlbumActivity) getActivity() != null)
        {
            int count = group.getImageCount();
            for (int i = 0; i < count; i++)
            {
                LocalImageInfo info = group.getImages().get(i);
                if (!isPhotoSelected(info) && !this.albumFragment.selectImage(info))
                {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Deselects every selected photo in the group; it returns false only when there is no
     * activity.
     */
    private boolean selectAllSection(LocalImageGroup group)
    {
        boolean done;
        if ((LocalAlbumActivity) getActivity() == null)
        {
            done = false;
        }
        else
        {
            int count = group.getImageCount();
            for (int i = 0; i < count; i++)
            {
                LocalImageInfo info = group.getImages().get(i);
                if (isPhotoSelected(info))
                {
                    this.albumFragment.deselectImage(info);
                }
            }
            done = true;
        }
        return done;
    }

    /**
     * Finds the section that owns a timeline row. An exact hit on a start row is that section.
     * Otherwise the insertion point minus one is the last section starting before the row. With
     * starts {0, 2, 3}: row 2 gives 1, row 1 gives ~1 and so 0, and row 4 gives ~3 and so 2.
     */
    int getSectionIndex(int position)
    {
        int length = this.sectionStarts.length;
        int index = binarySearch0(this.sectionStarts, 0, length, position);
        return index < 0 ? ~index - 1 : index;
    }

    // returns the index of key, or ~insertionPoint when it is not found
    private static int binarySearch0(int[] array, int fromIndex, int length, int key)
    {
        // Finds the first index whose value is not below key, with low and high kept just outside
        // and inside that boundary. Summing as long keeps the midpoint from overflowing.
        int high = fromIndex + length;
        int low = fromIndex - 1;
        while (high - low > 1)
        {
            int middle = (int) (((long) high + low) / 2L);
            if (array[middle] < key)
            {
                low = middle;
                continue;
            }
            high = middle;
        }
        // When no element reaches key, the insertion point is the end of the range.
        if (high == fromIndex + length)
        {
            high = ~(fromIndex + length);
        }
        else if (array[high] != key)
        {
            // XOR with all bits set equals ~high, which encodes the insertion point.
            high ^= 0xffffffff;
        }
        return high;
    }

    boolean isSectionHeader(int position)
    {
        int length = this.sectionStarts.length;
        // A row is a header exactly when it is some section's first row.
        return binarySearch0(this.sectionStarts, 0, length, position) >= 0;
    }

    /**
     * True only when every photo of the section is selected. An empty section counts as all
     * checked, while a missing activity or an out-of-range section gives false.
     */
    boolean isSectionAllChecked(int section)
    {
        boolean allChecked = false;
        if ((LocalAlbumActivity) getActivity() != null && section < this.groups.size())
        {
            ArrayList<LocalImageInfo> images = this.groups.get(section).getImages();
            for (int i = 0; i < images.size(); i++)
            {
                if (!this.albumFragment.isSelected(images.get(i)))
                {
                    return allChecked;
                }
            }
            allChecked = true;
        }
        return allChecked;
    }

    /**
     * Flat grid: row position shows allImages from position*columnCount on, columnCount photos per
     * row, with no headers.
     */
    class ClusterAdapter extends BaseAdapter
    {
        public ClusterAdapter()
        {
        }

        @Override
        public int getCount()
        {
            // Ceiling division: 10 photos in 4 columns give (10 + 3) / 4 = 3 rows.
            return LocalClusterPhotoListFragment.this.allImages == null ? 0
                    : (LocalClusterPhotoListFragment.this.allImages.size() + LocalClusterPhotoListFragment.this.columnCount - 1)
                    / LocalClusterPhotoListFragment.this.columnCount;
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            PhotoViewHolder holder;
            // A new row gets a holder with columnCount photo slots, and its views are sized once.
            // Recycled rows reuse the holder from their tag.
            if (convertView == null)
            {
                convertView = LocalClusterPhotoListFragment.this.inflater.inflate(R.layout.radio_local_photocluster_item, null);
                holder = new PhotoViewHolder();
                if (holder.photoViews == null)
                {
                    holder.photoViews = new AsyncMarkImageView[LocalClusterPhotoListFragment.this.columnCount];
                }
                initViewHolder(holder, convertView);
                convertView.setTag(holder);
            }
            else
            {
                holder = (PhotoViewHolder) convertView.getTag();
            }
            bindView(holder, convertView, position);
            return convertView;
        }

        private void initViewHolder(PhotoViewHolder holder, View view)
        {
            holder.sectionLayout = (LinearLayout) view.findViewById(R.id.section_layout);
            if (LocalClusterPhotoListFragment.this.columnCount != 4)
            {
                // Only the fourth slot's layout is hidden, and only when columnCount is not 4.
                view.findViewById(R.id.photoLayout4).setVisibility(View.GONE);
            }
            for (int i = 0; i < LocalClusterPhotoListFragment.this.columnCount; i++)
            {
                holder.photoViews[i] = (AsyncMarkImageView) view.findViewById(LocalClusterPhotoListFragment.this.photoViewIds[i]);
                ViewGroup.LayoutParams layoutParams = holder.photoViews[i].getLayoutParams();
                layoutParams.width = LocalClusterPhotoListFragment.this.photoWidth;
                layoutParams.height = LocalClusterPhotoListFragment.this.photoHeight;
                holder.photoViews[i].setLayoutParams(layoutParams);
            }
        }

        @SuppressLint("NewApi")
        private void bindView(PhotoViewHolder holder, View view, int position)
        {
            // Flat rows never show the header strip, because the item layout is shared with
            // timeline rows.
            holder.sectionLayout.setVisibility(View.GONE);
            int count = getCount();
            // Only the final row can be short: 10 photos in 4 columns leave 2 on the last row. The
            // unused slots are INVISIBLE rather than GONE, so the shown photos keep their
            // column positions.
            int visibleCount = LocalClusterPhotoListFragment.this.allImages.size() % LocalClusterPhotoListFragment.this.columnCount;
            if (visibleCount == 0 || position != count - 1)
            {
                visibleCount = LocalClusterPhotoListFragment.this.columnCount;
            }
            for (int i = visibleCount; i < LocalClusterPhotoListFragment.this.columnCount; i++)
            {
                holder.photoViews[i].setVisibility(View.INVISIBLE);
            }
            for (int i = 0; i < visibleCount; i++)
            {
                int index = LocalClusterPhotoListFragment.this.columnCount * position + i;
                // Stops at the end of allImages, although visibleCount already limits the final
                // row.
                if (index >= LocalClusterPhotoListFragment.this.allImages.size())
                {
                    break;
                }
                LocalImageInfo info = LocalClusterPhotoListFragment.this.allImages.get(index);
                boolean selected = LocalClusterPhotoListFragment.this.isPhotoSelected(info);
                AsyncMarkImageView imageView = holder.photoViews[i];
                imageView.setVisibility(View.VISIBLE);
                imageView.setAdjustViewBounds(false);
                // Overlay, badge and marker visibility are reset on every bind, so a recycled view
                // never keeps another photo's selected look.
                imageView.setForeground(selected ? LocalClusterPhotoListFragment.this.selectedForeground : null);
                imageView.setMarker(selected ? LocalClusterPhotoListFragment.this.getPhotoMarker(info) : null);
                imageView.setMarkerVisible(selected);
                imageView.setTag(info);
                // Tag and listeners are rebound each time, because the click handlers read the
                // photo back from the tag.
                imageView.setOnClickListener(LocalClusterPhotoListFragment.this.photoClickListener);
                imageView.setOnLongClickListener(LocalClusterPhotoListFragment.this.photoLongClickListener);
                // A null entry shows the loading placeholder without starting a load.
                if (info != null)
                {
                    imageView.getLoadState().setClipSize(LocalClusterPhotoListFragment.this.photoWidth, LocalClusterPhotoListFragment.this.photoHeight);
                    imageView.getLoadState().setDefaultImage(R.drawable.group_ic_image_loading);
                    imageView.getLoadState().setAnimationEnabled(false);
                    imageView.loadImage(info.getPath());
                }
                else
                {
                    imageView.setImageResource(R.drawable.group_ic_image_loading);
                }
            }
        }

        @Override
        public Object getItem(int position)
        {
            return null;
        }
    }

    /**
     * Sectioned rows: each row belongs to one group, the first row of a group shows its header,
     * and the row's photos are that group's images from row*columnCount on.
     */
    class TimelineAdapter extends BaseAdapter
    {
        public TimelineAdapter()
        {
        }

        @Override
        public int getCount()
        {
            // rowCount is filled by computeSectionStarts and stays 0 until the first load.
            return LocalClusterPhotoListFragment.this.rowCount;
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            PhotoViewHolder holder;
            if (convertView == null)
            {
                convertView = LocalClusterPhotoListFragment.this.inflater.inflate(R.layout.radio_local_photocluster_item, null);
                holder = new PhotoViewHolder();
                if (holder.photoViews == null)
                {
                    holder.photoViews = new AsyncMarkImageView[LocalClusterPhotoListFragment.this.columnCount];
                }
                initViewHolder(holder, convertView);
                convertView.setTag(holder);
            }
            else
            {
                holder = (PhotoViewHolder) convertView.getTag();
            }
            bindView(holder, convertView, position);
            return convertView;
        }

        private void initViewHolder(PhotoViewHolder holder, View view)
        {
            // Header views are looked up only by this adapter.
            holder.timeText = (TextView) view.findViewById(R.id.timeData);
            holder.sectionLayout = (LinearLayout) view.findViewById(R.id.section_layout);
            holder.selectButton = (TextView) view.findViewById(R.id.selectButton);
            holder.geoInfo = (TextView) view.findViewById(R.id.geo_info);
            if (LocalClusterPhotoListFragment.this.columnCount != 4)
            {
                view.findViewById(R.id.photoLayout4).setVisibility(View.GONE);
            }
            for (int i = 0; i < LocalClusterPhotoListFragment.this.columnCount; i++)
            {
                holder.photoViews[i] = (AsyncMarkImageView) view.findViewById(LocalClusterPhotoListFragment.this.photoViewIds[i]);
                ViewGroup.LayoutParams layoutParams = holder.photoViews[i].getLayoutParams();
                layoutParams.width = LocalClusterPhotoListFragment.this.photoWidth;
                layoutParams.height = LocalClusterPhotoListFragment.this.photoHeight;
                holder.photoViews[i].setLayoutParams(layoutParams);
            }
        }

        @SuppressLint("NewApi")
        private void bindView(PhotoViewHolder holder, View view, int position)
        {
            int section = LocalClusterPhotoListFragment.this.getSectionIndex(position);
            LocalImageGroup group = LocalClusterPhotoListFragment.this.groups.get(section);
            ArrayList<LocalImageInfo> images = group.getImages();
            int pageCount = group.getPageCount();
            // row is the position within the section. visibleCount is reduced only on a section's
            // last page; for example, 5 photos in 4 columns show 1 photo on row 1.
            int row = position - LocalClusterPhotoListFragment.this.sectionStarts[section];
            int visibleCount = images.size() % LocalClusterPhotoListFragment.this.columnCount;
            if (visibleCount == 0 || row != pageCount - 1)
            {
                visibleCount = LocalClusterPhotoListFragment.this.columnCount;
            }
            for (int i = visibleCount; i < LocalClusterPhotoListFragment.this.columnCount; i++)
            {
                holder.photoViews[i].setVisibility(View.INVISIBLE);
            }
            String title;
            if (LocalClusterPhotoListFragment.this.isSectionHeader(position))
            {
                holder.sectionLayout.setVisibility(View.VISIBLE);
                // The header title is computed once and cached in the group. If the group reports
                // isSelected, it is a single date from the first image; otherwise it is a range
                // from the last image's taken time to the first image's.
                if (group.getBucketName() == null)
                {
                    if (group.isSelected())
                    {
                        group.setBucketName(DateUtils2.formatDate(images.get(0).getTakenTime()));
                    }
                    else
                    {
                        group.setBucketName(DateUtils2.formatDateRange(images.get(images.size() - 1).getTakenTime(), images.get(0).getTakenTime()));
                    }
                }
                title = group.getBucketName();
                holder.timeText.setText(group.getBucketName());
                if (!LocalClusterPhotoListFragment.this.gestureEnabled)
                {
                    holder.selectButton.setVisibility(View.GONE);
                }
                else
                {
                    holder.selectButton.setTag(group);
                    // The button label shows whether every photo in the section is already
                    // selected.
                    if (LocalClusterPhotoListFragment.this.isSectionAllChecked(section))
                    {
                        holder.selectButton.setText("取消全选");
                    }
                    else
                    {
                        holder.selectButton.setText("全选");
                    }
                    holder.selectButton.setOnClickListener(LocalClusterPhotoListFragment.this.selectAllClickListener);
                }
            }
            else
            {
                holder.sectionLayout.setVisibility(View.GONE);
                // Non-header rows pass an empty title into the photo descriptions.
                title = "";
            }
            for (int i = 0; i < visibleCount; i++)
            {
                int index = LocalClusterPhotoListFragment.this.columnCount * row + i;
                LocalImageInfo info = images.get(index);
                boolean selected = LocalClusterPhotoListFragment.this.isPhotoSelected(info);
                AsyncMarkImageView imageView = holder.photoViews[i];
                imageView.setVisibility(View.VISIBLE);
                imageView.setAdjustViewBounds(false);
                imageView.setForeground(selected ? LocalClusterPhotoListFragment.this.selectedForeground : null);
                imageView.setMarker(selected ? LocalClusterPhotoListFragment.this.getPhotoMarker(info) : null);
                imageView.setMarkerVisible(selected);
                // The accessibility text uses the 1-based position within the section and, on
                // header rows only, the section title.
                imageView.setContentDescription(ResourceUtils.getString(R.string.accessibility_photo_select, new Object[] { index + 1, title }));
                imageView.setTag(info);
                imageView.setOnClickListener(LocalClusterPhotoListFragment.this.photoClickListener);
                imageView.setOnLongClickListener(LocalClusterPhotoListFragment.this.photoLongClickListener);
                if (info != null)
                {
                    imageView.getLoadState().setClipSize(LocalClusterPhotoListFragment.this.photoWidth, LocalClusterPhotoListFragment.this.photoHeight);
                    imageView.getLoadState().setDefaultImage(R.drawable.group_ic_image_loading);
                    imageView.getLoadState().setAnimationEnabled(false);
                    imageView.loadImage(info.getPath());
                }
                else
                {
                    imageView.setImageResource(R.drawable.group_ic_image_loading);
                }
            }
        }

        @Override
        public Object getItem(int position)
        {
            return null;
        }
    }

    /**
     * Used by both adapters. The header fields are filled only by TimelineAdapter, and photoViews
     * holds columnCount entries.
     */
    static class PhotoViewHolder
    {
        LinearLayout sectionLayout;
        TextView timeText;
        TextView selectButton;
        TextView geoInfo;
        AsyncMarkImageView[] photoViews;
    }

    /**
     * Builds clusters in doInBackground and installs them in onPostExecute. A null builder, which
     * comes from a null image list, leaves the current data untouched.
     */
    class LoadPhotosTask extends UIAsyncTask
    {
        private int type;

        @Override
        public Object doInBackground(Object[] params)
        {
            return loadClusters(params);
        }

        @Override
        public void onPostExecute(Object result)
        {
            applyClusters((PhotoClusterBuilder) result);
        }

        public LoadPhotosTask(int type)
        {
            this.type = type;
        }

        /**
         * Type 0 queries the bucket in bucketInfo through LocalPhotoLoader; any other type reuses
         * preloadedImages. The params are ignored, and the cluster settings are the ones initData
         * copied from albumFragment.
         */
        protected PhotoClusterBuilder loadClusters(Object... params)
        {
            ArrayList<LocalImageInfo> images;
            if (this.type == 0)
            {
                images = LocalPhotoLoader.loadImages(LocalClusterPhotoListFragment.this.getActivity(), LocalClusterPhotoListFragment.this.bucketInfo);
            }
            else
            {
                images = LocalClusterPhotoListFragment.this.preloadedImages;
            }
            PhotoClusterBuilder builder;
            if (images == null)
            {
                builder = null;
            }
            else
            {
                builder = new PhotoClusterBuilder(LocalClusterPhotoListFragment.this.clusterTimeThreshold,
                        LocalClusterPhotoListFragment.this.clusterMaxTimeSpan,
                        LocalClusterPhotoListFragment.this.clusterDistanceThreshold,
                        LocalClusterPhotoListFragment.this.clusterMinSize);
                builder.cluster(images);
            }
            return builder;
        }

        /**
         * Replaces groups and allImages together and recomputes the section starts before any
         * adapter reads them. If an adapter is already attached, as after a tap on the load-all
         * footer, only the current one is notified. The first load instead attaches the adapter
         * and listener for displayMode and jumps to initialPosition.
         */
        protected void applyClusters(PhotoClusterBuilder builder)
        {
            if (builder != null)
            {
                LocalClusterPhotoListFragment.this.clusterBuilder = builder;
                LocalClusterPhotoListFragment.this.groups = builder.getClusters();
                LocalClusterPhotoListFragment.this.allImages = LocalClusterPhotoListFragment.this.clusterBuilder.getImages();
                LocalClusterPhotoListFragment.this.computeSectionStarts();
                if (LocalClusterPhotoListFragment.this.listView.getAdapter() != null)
                {
                    LocalClusterPhotoListFragment.this.refresh();
                }
                else
                {
                    if (LocalClusterPhotoListFragment.this.displayMode == 0)
                    {
                        LocalClusterPhotoListFragment.this.listView.setAdapter(LocalClusterPhotoListFragment.this.timelineAdapter);
                        LocalClusterPhotoListFragment.this.listView.setSelectChangedListener(LocalClusterPhotoListFragment.this.sectionSelectListener);
                    }
                    else
                    {
                        LocalClusterPhotoListFragment.this.listView.setAdapter(LocalClusterPhotoListFragment.this.clusterAdapter);
                        LocalClusterPhotoListFragment.this.listView.setSelectChangedListener(LocalClusterPhotoListFragment.this.flatSelectListener);
                    }
                    // 0 needs no jump, since a freshly attached list already starts there.
                    if (LocalClusterPhotoListFragment.this.initialPosition != 0)
                    {
                        LocalClusterPhotoListFragment.this.listView.setSelection(LocalClusterPhotoListFragment.this.initialPosition);
                    }
                }
            }
        }
    }
}
