/*
 * Shows a horizontally scrolling grid of category picture cards, two rows high, and reports each
 * card's exposure. The constructor builds the adapter and margin decoration and makes the
 * RecyclerView refresh its items each time it is attached to a window. bind replaces the adapter's
 * items with the non-null entries of a list and records the page id for reporting. When given a
 * LinearLayoutManager saved state, it also restores the scroll position. The adapter binds a
 * CategoryPictureStyleVM per card and creates a new exposure reporter for it on every bind.
 */
package zalrenix;

import EVBEBEX.CategoryPictureStyle;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.ArrayList;

/**
 * 图文混排
 */
public class RowCategoryPicVM extends FragmentViewModel {
    public final CategoryPictureAdapter adapter;
    /**
     * A span count of 2 with horizontal orientation lays the cards out in two rows that scroll
     * sideways.
     */
    public final GridLayoutManager layoutManager = new GridLayoutManager(getContext2(), 2,
            GridLayoutManager.HORIZONTAL, false);
    public final MarginDecoration decoration;

    public RowCategoryPicVM(@NonNull RadioBaseFragment fragment, RowCategoryPicBinding binding) {
        super(fragment);
        adapter = new CategoryPictureAdapter(fragment);

        // Fixed size tells the RecyclerView that item changes do not alter its own size, so it
        // need not relayout itself when the data changes.
        binding.recyclerView.setHasFixedSize(true);

        decoration = new MarginDecoration(DisplayUtils.DP_5, DisplayUtils.DP_5,
                DisplayUtils.DP_5, DisplayUtils.DP_5);

        binding.recyclerView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View rv) {
                // Re-attaching forces every item to rebind, which also re-runs the exposure report
                // in onBindViewHolder.
                if (rv != null) {
                    RecyclerView.Adapter adapter2 = ((RecyclerView) rv).getAdapter();
                    if (adapter2 != null && adapter2 instanceof CategoryPictureAdapter) {
                        adapter2.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {

            }
        });
    }

    /**
     * 绑定数据
     *
     * @param state the previously serialized state used to restore the scroll states
     */
    public void bind(@Nullable ArrayList<CategoryPictureStyle> data, String pageId, Parcelable state) {
        // Null or empty data returns early and leaves the adapter's previous items and page id
        // unchanged.
        if (RadioUtil.isCollectionEmpty(data)) {
            Logger3.error("StyleRowCategoryPicVM", "datas is null");
            return;
        }
        adapter.setItems(data);
        adapter.setPageId(pageId);
        // GridLayoutManager uses LinearLayoutManager's SavedState, so a state saved from this
        // layout manager passes the check; any other Parcelable is ignored.
        if (null != state && state instanceof LinearLayoutManager.SavedState) {
            layoutManager.onRestoreInstanceState(state);
        }
    }

    public static class CategoryPictureAdapter extends RecyclerView.Adapter {
        private ArrayList<CategoryPictureStyle> items = new ArrayList<>();
        private RadioBaseFragment fragment;
        private RecyclerView recyclerView;
        private String pageId;
        private ListExposureReporter.RecyclerViewChecker checker;

        public CategoryPictureAdapter(RadioBaseFragment fragment) {
            this.fragment = fragment;
            setHasStableIds(true);
        }

        public void setPageId(String pageId) {
            this.pageId = pageId;
        }

        /**
         * Creates the checker once, then points it at the given RecyclerView on every call. The
         * adapter passes its attached view, which is null while detached.
         */
        public ListExposureReporter.RecyclerViewChecker ensureChecker(RecyclerView recyclerView) {
            if (checker == null) {
                checker = new ListExposureReporter.RecyclerViewChecker(recyclerView);
            }
            checker.setRecyclerView(recyclerView);
            return checker;
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            this.recyclerView = null;
            super.onDetachedFromRecyclerView(recyclerView);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                int viewType) {
            CoverItemBinding4 binding = CommonViewInflater.createCategoryPictureItemView(fragment, parent);
            return new ItemViewHolder(binding.getRoot(), binding.getModel(), binding);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            CategoryPictureStyleVM presenter = (CategoryPictureStyleVM) viewHolder.presenter;
            CategoryPictureStyle data = items.get(position);
            presenter.bind(data);

            // A new reporter per bind carries the item's report key-values and action source. The
            // root view's hash code and the position identify the exposure.
            BaseStyleReporter reporter = new BaseStyleReporter(pageId, "18");
            reporter.setReportParams(data.mapReportKV, RadioUtil.getActionSourceInfo(data.stAction));

            reporter.reportExpose(ensureChecker(recyclerView), viewHolder.binding.getRoot().hashCode(),
                    position);
            viewHolder.binding.executePendingBindings();
        }

        @Override
        public long getItemId(int position) {
            // Ids equal positions, so with stable ids on, an item keeps its id only while it stays
            // at the same index.
            return position;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public void setItems(@NonNull ArrayList<CategoryPictureStyle> categoryPictureStyleList) {
            // Clearing before adding makes this a full replacement, and skipping null entries
            // means onBindViewHolder never gets null data.
            items.clear();
            addNonNull(categoryPictureStyleList);
            notifyDataSetChanged();
        }

        private void addNonNull(@NonNull ArrayList<CategoryPictureStyle> categoryPictureStyleList) {
            for (CategoryPictureStyle category : categoryPictureStyleList) {
                if(category != null) {
                    items.add(category);
                }
            }
        }
    }
}
