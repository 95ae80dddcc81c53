/*
 * Feeds a RecyclerView with either the options of one category filter or a list of level-three
 * categories, and itemCategory picks between the two modes. setFilterInfo and setLevelThreeList
 * copy the valid entries, set the mode and refresh the list. getCount and getViewType read the
 * mode, and each holder gets a view model built for the mode in force when the holder was created.
 * In filter mode a tap moves selectedPosition, redraws the old and new rows and forwards the
 * choice to the listener. In level-three mode each bound row is reported for exposure.
 */
package com.tencent.radio.category.adapter;

import EVBEBEX.Category;
import EVBEBEX.CategoryFilterInfo;
import EVBEBEX.CategoryFilterOption;
import EVBEBEX.CategoryLevelThree;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.common.ui.RadioBaseFragment;

import zalrenix.BaseRecyclerAdapter2;
import zalrenix.CategoryFilterItemViewModel;
import zalrenix.ListExposureReporter;
import zalrenix.Logger3;
import zalrenix.RadioListAdapter;
import zalrenix.RadioUtil;
import zalrenix.ReportHelper5;
import zalrenix.TextOnlyBaseBinding;

import java.util.ArrayList;
import java.util.List;

public class CategoryFilterListAdapter extends BaseRecyclerAdapter2
{
    /**
     * Id of the current filter, passed along with each option to the view model and the listener.
     */
    private int filterId;
    private CategoryFilterItemViewModel.FilterSelectListener filterSelectedListener;
    private ListExposureReporter.RecyclerViewChecker exposureTarget;
    private RecyclerView recyclerView;
    private List<CategoryFilterOption> filterOptions = new ArrayList<>();
    /**
     * Both lists keep only entries with a non-empty name. When the mode changes, the list that is
     * not in use is left as it was.
     */
    private List<CategoryLevelThree> levelThreeList = new ArrayList<>();
    // 0 shows filter options, 1 shows level-three categories
    @ItemCategory
    private int itemCategory = 0;
    /**
     * Index of the highlighted option in filter mode; it is not reset when new data arrives.
     */
    private int selectedPosition = 0;
    private RadioBaseFragment fragment;

    @Override
    public void onBindHolder(RecyclerView.ViewHolder holder, int position) {
        onBindFilterViewHolder((RadioListAdapter.BindingViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return onCreateFilterViewHolder(parent, viewType);
    }

    public CategoryFilterListAdapter(@NonNull RadioBaseFragment fragment) {
        this.fragment = fragment;
    }

    public void setSelectedPosition(int position) {
        // Rows are redrawn only when the index changes. For example, moving from 2 to 0 redraws
        // row 2 to clear its highlight and row 0 to draw it.
        if (this.selectedPosition != position) {
            int previous = this.selectedPosition;
            this.selectedPosition = position;
            notifyItemChanged(previous);
            notifyItemChanged(this.selectedPosition);
        }
    }

    public void setLevelThreeList(@Nullable ArrayList<CategoryLevelThree> list) {
        // The mode switches first, so getCount already reads the level-three list when the refresh
        // runs.
        itemCategory = 1;
        levelThreeList.clear();
        if (!RadioUtil.isCollectionEmpty(list)) {
            for (CategoryLevelThree three : list) {
                // Drops null entries and entries without a category or a category name, so only
                // named categories are shown.
                if (three != null && three.category != null && !TextUtils.isEmpty(three.category.categoryName)) {
                    levelThreeList.add(three);
                }
            }
        }
        notifyDataSetChanged();
    }

    public void setFilterInfo(CategoryFilterInfo info) {
        itemCategory = 0;
        // A null info only logs a warning. The mode still becomes 0, the previous options and
        // filterId stay, and no refresh is requested.
        if (info == null) {
            Logger3.warn("CategoryFilterListAdapter", " categoryFilterInfo is invalid ");
        } else {
            filterOptions.clear();
            filterId = info.filterId;
            if (!RadioUtil.isCollectionEmpty(info.optionList)) {
                for (CategoryFilterOption option : info.optionList) {
                    if (option != null && !TextUtils.isEmpty(option.name)) {
                        filterOptions.add(option);
                    }
                }
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public int getViewType(int position) {
        // The view type equals the mode, so RecyclerView does not reuse holders created for one
        // mode in the other.
        return itemCategory == 0 ? 0 : 1;
    }

    @Override
    public int getCount() {
        return itemCategory == 0 ? RadioUtil.size(filterOptions) : RadioUtil.size(levelThreeList);
    }

    public RadioListAdapter.BindingViewHolder onCreateFilterViewHolder(ViewGroup parent, int viewType) {
        TextOnlyBaseBinding binding = (TextOnlyBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                com.tencent.radio.R.layout.category_filter_item, parent, false);
        // The view model keeps the mode in force at creation; the matching view type keeps it
        // consistent with later binds.
        CategoryFilterItemViewModel viewModel = new CategoryFilterItemViewModel(fragment, itemCategory);
        binding.setViewModel(viewModel);
        return new RadioListAdapter.BindingViewHolder<>(binding.getRoot(), viewModel, binding);
    }

    public void onBindFilterViewHolder(RadioListAdapter.BindingViewHolder holder, int position) {
        CategoryFilterItemViewModel viewModel = (CategoryFilterItemViewModel) holder.viewModel;
        // Holders are recycled, so state left from the previous row is cleared before binding.
        viewModel.reset();
        if (itemCategory == 0) {
            CategoryFilterOption option = filterOptions.get(position);
            String name = option.name;
            viewModel.title.set(name);
            viewModel.selected.set(position == selectedPosition);
            // Only the first row is checked, whichever row is selected.
            viewModel.checked.set(position == 0);
            viewModel.setFilter(option, filterId);
            viewModel.setFilterListener((selectedOption, selectedFilterId, isChecked) -> {
                // Finds the option by equality in the current list. An option that is no longer in
                // the list only logs a warning.
                int indexOf = filterOptions.indexOf(selectedOption);
                if (indexOf >= 0 && indexOf < RadioUtil.size(filterOptions)) {
                    int previous = this.selectedPosition;
                    // Tapping the option that is already selected neither redraws the rows nor
                    // notifies the listener.
                    if (previous != indexOf) {
                        this.selectedPosition = indexOf;
                        notifyItemChanged(previous);
                        notifyItemChanged(this.selectedPosition);
                        if (filterSelectedListener != null) {
                            filterSelectedListener.onFilterSelected(selectedOption, selectedFilterId, isChecked);
                        }
                    }
                } else {
                    Logger3.warn("CategoryFilterListAdapter", "data is invalid");
                }
            });
        } else {
            CategoryLevelThree three = levelThreeList.get(position);
            Category category = three.category;
            if (category != null) {
                viewModel.title.set(category.categoryName);
                viewModel.checked.set(position == 0);
                // Reports exposure keyed by the hash code of the row view, with fixed report codes
                // and the category id. The checker receives the RecyclerView field, which is null
                // while the adapter is detached.
                ReportHelper5.reportRecordWithListener(getExposureTarget(recyclerView), holder.binding.getRoot().hashCode(), position, "812", "10", "13", category.categoryId);
                viewModel.setAction(three.action, category.categoryId);
            } else {
                Logger3.warn("CategoryFilterListAdapter", "category is invalid");
            }
        }
    }

    public void setOnFilterSelectedListener(CategoryFilterItemViewModel.FilterSelectListener listener) {
        this.filterSelectedListener = listener;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Kept for the exposure checker and cleared again on detach.
        this.recyclerView = recyclerView;
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView view) {
        recyclerView = null;
        super.onDetachedFromRecyclerView(view);
    }

    public ListExposureReporter.RecyclerViewChecker getExposureTarget(RecyclerView view) {
        // A single checker is created lazily and reused; each call points it at the view given.
        if (exposureTarget == null) {
            exposureTarget = new ListExposureReporter.RecyclerViewChecker(view);
        }
        exposureTarget.setRecyclerView(view);
        return exposureTarget;
    }

    /**
     * Marker annotation for itemCategory; it declares no values.
     */
    public @interface ItemCategory {}
}
