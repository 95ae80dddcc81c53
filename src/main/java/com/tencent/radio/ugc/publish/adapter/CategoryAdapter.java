/*
 * List adapter that shows first-level or second-level categories, with the layout and view model
 * chosen by the type fixed at construction. getView inflates a binding only for a new row and
 * stores its view model in the row's tag. A recycled row gets its view model back from that tag
 * and binds it to the item at that position, along with whether the row is the last one. setItems
 * replaces the contents only when given a non-empty list. The adapter also holds a Category that
 * callers can set and read back.
 */
package com.tencent.radio.ugc.publish.adapter;

import EVBEBEX.Category;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.IntDef;
import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import zalrenix.CardItemBindingBase;
import zalrenix.CategoryItemViewModel4;
import zalrenix.CategoryItemViewModel5;
import zalrenix.RadioUtil;
import zalrenix.SecondCategoryItemViewModel;
import zalrenix.TextCardBindingBase;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends BaseAdapter {
    static final int FIRST_CATEGORY = 1;
    static final int SECOND_CATEGORY = 2;

    @IntDef(value = {FIRST_CATEGORY, SECOND_CATEGORY})
    @interface ItemCategory {}

    private final List<Object> mItems = new ArrayList<>();
    @ItemCategory
    private int mCategoryType;
    private RadioBaseFragment mFragment;
    private LayoutInflater mInflater;
    private Category mCategory;

    public CategoryAdapter(@ItemCategory int categoryType, RadioBaseFragment fragment) {
        // Rejects any other value at construction, so the default branch in getView cannot be
        // reached through this constructor.
        if (categoryType != FIRST_CATEGORY && categoryType != SECOND_CATEGORY) {
            throw new IllegalArgumentException("categoryType != FIRST_CATEGORY && categoryType != SECOND_CATEGORY is:" + categoryType);
        }
        this.mCategoryType = categoryType;
        this.mFragment = fragment;
        this.mInflater = LayoutInflater.from(fragment.getContext());
    }

    /**
     * When isCollectionEmpty reports the list empty, the old items stay and no refresh happens.
     */
    public void setItems(List<? extends Object> list) {
        if (!RadioUtil.isCollectionEmpty(list)) {
            mItems.clear();
            mItems.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int i) {
        // An out-of-range position returns null, and getView then skips binding that row.
        return (i < 0 || i >= mItems.size()) ? null : mItems.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Uses the position as the ID, so IDs follow position rather than item across setItems
        // calls.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup parentView) {
        View convertView;
        CategoryItemViewModel4 viewModel;
        if (view == null) {
            switch (mCategoryType) {
                case FIRST_CATEGORY:
                    CardItemBindingBase binding1 = DataBindingUtil.inflate(mInflater, R.layout.radio_ugc_album_first_category_item, parentView, false);
                    viewModel = new CategoryItemViewModel5(this, mFragment);
                    binding1.setViewModel(viewModel);
                    binding1.executePendingBindings();
                    convertView = binding1.getRoot();
                    break;
                case SECOND_CATEGORY:
                    TextCardBindingBase binding2 = DataBindingUtil.inflate(mInflater, R.layout.radio_ugc_album_second_category_item, parentView, false);
                    viewModel = new SecondCategoryItemViewModel(this, mFragment);
                    binding2.setViewModel(viewModel);
                    binding2.executePendingBindings();
                    convertView = binding2.getRoot();
                    break;
                default:
                    throw new IllegalArgumentException("categoryType invalid, is:" + mCategoryType);
            }
            convertView.setTag(viewModel);
        } else {
            convertView = view;
            // This relies on the tag set for every row this adapter inflates. Both view model
            // classes are used here through the CategoryItemViewModel4 type.
            viewModel = (CategoryItemViewModel4) convertView.getTag();
        }
        Object item = getItem(i);
        if (item != null) {
            // Flags the last row. With 4 items, only position 3 receives true.
            viewModel.bindItem(item, i == getCount() - 1);
        }
        return convertView;
    }

    public void setCategory(Category category) {
        mCategory = category;
    }

    public Category getCategory() {
        return mCategory;
    }
}
