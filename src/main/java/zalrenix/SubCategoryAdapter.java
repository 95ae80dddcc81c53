/*
 * Lists the top-level broadcast categories, each row a category cell that opens that category's
 * list page when tapped. A category with an icon flag and id "-1" opens a province/city picker
 * instead. The picker saves the chosen place as the user location and, on a converge fragment
 * host, refreshes that screen. setData4 replaces the data only when the new list is non-empty.
 * getConvergeItem returns null for positions out of range, which the bind tolerates.
 */
package zalrenix;

import EVBEBEX.BroadcastCategory;
import EVBEBEX.BroadcastConvergeItem;
import EVBEBEX.GeoInfo;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;

import com.tencent.radio.broadcast.category.ui.RadioBroadcastCategoryListFragment;
import com.tencent.radio.broadcast.category.ui.RadioBroadcastConvergeFragment;
import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.ArrayList;

public class SubCategoryAdapter extends BaseAdapter {
    private BizContainerFragment host;
    // 注意是一级分类数据
    private ArrayList<BroadcastConvergeItem> items;

    @Override
    public Object getItem(int position) {
        return getConvergeItem(position);
    }

    public SubCategoryAdapter(BizContainerFragment host) {
        this.host = host;
    }

    public void setData4(ArrayList<BroadcastConvergeItem> categoryLevelOneList) {
        // Null or empty input is ignored: the previous items stay and no refresh happens.
        if (RadioUtil.isCollectionEmpty(categoryLevelOneList)) {
            Logger3.debug("broadcast.category.BCSubCategoryAdapter", "setData() empty");
        } else {
            Logger3.debug("broadcast.category.BCSubCategoryAdapter",
                    "setData() is executing, categoryLevelOneList=" + categoryLevelOneList.size());
            // Kept by reference; later changes to the caller's list show up in this adapter.
            this.items = categoryLevelOneList;
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BroadcastConvergeItem convergeItem = getConvergeItem(position);
        return bindSubCategoryView(convertView, convergeItem, position);
    }

    private View bindSubCategoryView(View convertView, BroadcastConvergeItem item, int position) {
        View view;
        TextImageBaseBinding binding;
        // A recycled view is reused only when its tag is a TextOnlyBinding; otherwise a new
        // category cell is built and its binding stored as the tag.
        if (convertView == null || !(convertView.getTag() instanceof TextOnlyBinding)) {
            binding = CommonViewInflater.createBroadcastCategoryView((RadioBaseFragment) host, null);
            view = binding.getRoot();
            view.setTag(binding);
        } else {
            view = convertView;
            binding = (TextImageBaseBinding) convertView.getTag();
        }

        BroadcastCategoryItemVM itemViewModel = binding.getViewModel();
        // Clears what the previous position left in the reused view model before new values are
        // set.
        itemViewModel.reset();
        // Every row but the last is enabled; with 5 items, positions 0 to 3 are enabled and 4 is
        // not.
        itemViewModel.enabled.set(position != getCount() - 1);

        BroadcastCategory category = item == null ? null : item.category;
        if (category != null) {
            if (category.hasIcon != 0 && "-1".equals(category.categoryId)) {
                itemViewModel.setClickListener(v -> showSubCategoryPicker(host));
            } else {
                BroadcastCategory finalCategory = category;
                itemViewModel.setClickListener(v -> {
                    Bundle extra = new Bundle();
                    extra.putString("key_category_id", finalCategory.categoryId);
                    extra.putString("key_category_name", finalCategory.categoryName);

                    // Only the first category's page is opened with geo choosing enabled.
                    if (position == 0) {
                        extra.putBoolean("key_is_choose_geo_enable", true);
                    }

                    host.startHostActivity(RadioBroadcastCategoryListFragment.class, extra);

                    BroadcastReporter.reportCode11WithValue(finalCategory.categoryId);
                });
            }
        }

        itemViewModel.setStyle(AlbumStyleMapper.convertConvergeItemToCategoryStyle(item));
        binding.executePendingBindings();
        return view;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    public BroadcastConvergeItem getConvergeItem(int position) {
        BroadcastConvergeItem item = null;
        if (position >= 0 && items != null && position < items.size()) {
            item = items.get(position);
        }
        return item;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private void showSubCategoryPicker(final BizContainerFragment host) {
        CategoryPickerController picker = new CategoryPickerController(host);
        picker.setOnOptionsSelectListener((options1, options2, options3) -> {
            ProvinceCityParser.Province province = CategoryPickerController.getProvinceOption(options1);
            if (province != null) {
                // options2 indexes the chosen province's city list directly; if no province
                // matches options1, the selection is ignored.
                ProvinceCityParser.City city = province.cities.get(options2);
                BroadcastConvergeService.saveUserLocation(new GeoInfo(city.code, province.code, -1, ""));
                Logger3.debug("broadcast.category.BCSubCategoryAdapter", "choose: " + province + "---" + city);

                if (host instanceof RadioBroadcastConvergeFragment) {
                    ((RadioBroadcastConvergeFragment) host).updateNavigateVisible();
                    ((RadioBroadcastConvergeFragment) host).onCountdownFinished();
                }
            }
        });

        // Only a RadioBaseFragment host gets its navigation icon updated and a listener that
        // restores navigation visibility when the picker closes.
        if (host instanceof RadioBaseFragment) {
            ((RadioBaseFragment) host).updateNavigateIcon();
            PopupWindow.OnDismissListener listener = PopupDismissListener.create((RadioBaseFragment) host);
            picker.setOnDismissListener(listener);
        }

        // Options are loaded last, after both listeners are attached.
        picker.loadOptions();
    }
}
