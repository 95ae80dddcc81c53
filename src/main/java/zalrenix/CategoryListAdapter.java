/*
 * Feeds a ListView that mixes three row kinds built from converge items. getItemViewType maps
 * itemType 1 to view type 0 (sub-category entry), itemType 3 to type 1 (section header) and every
 * other itemType to type 2 (broadcast card). getView dispatches on that type to one bind method
 * per kind. Each bind method reuses the data binding already on convertView and only swaps in new
 * content, so this mapping must stay in step with the layouts. setItems replaces the whole list
 * and drops null entries.
 */
package zalrenix;

import EVBEBEX.BroadcastConvergeItem;
import EVBEBEX.BroadcastInfo;
import EVBEBEX.BroadcastShow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.ArrayList;
import java.util.List;

public class CategoryListAdapter extends BaseAdapter {
    private final RadioBaseFragment fragment;
    private List<BroadcastConvergeItem> items = new ArrayList<>();

    @NonNull
    @Override
    public Object getItem(int position) {
        // Delegates to getConvergeItem, which indexes the list directly, so a position out of
        // range throws rather than returning null.
        return getConvergeItem(position);
    }

    public CategoryListAdapter(@NonNull RadioBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return RadioUtil.getCollectionSize(items);
    }

    @NonNull
    public BroadcastConvergeItem getConvergeItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 先获取到类型，然后做不同的绑定
        int viewType = getItemViewType(position);
        BroadcastConvergeItem broadcastConvergeItem = getConvergeItem(position);
        if (viewType == 0) {
            return bindSecondaryView(convertView, parent, broadcastConvergeItem);
        } else if (viewType == 1) {
            return bindSectionView(convertView, parent, broadcastConvergeItem);
        } else {
            return bindBroadcastView(convertView, broadcastConvergeItem);
        }
    }

    @NonNull
    private View bindSectionView(View convertView, ViewGroup parent, @NonNull BroadcastConvergeItem item) {
        SingleTextBinding binding;
        View view;
        // ListView passes back only views of the same view type, which is what lets the recycled
        // branch cast the binding to SingleTextBinding.
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(fragment.getContext()),
                    R.layout.radio_broadcast_category_list_detail_item_section, parent, false);

            CategoryViewModel itemViewModel = new CategoryViewModel(fragment);
            binding.setItem(itemViewModel);

            view = binding.getRoot();
        } else {
            view = convertView;
            binding = (SingleTextBinding) DataBindingUtil.getBinding(convertView);
        }

        // The view model created with the view is reused; only its category changes per position.
        CategoryViewModel itemViewModel = binding.getItem();
        itemViewModel.setCategory(item.category);

        // Applies the changed bindings at once so the row has its new content before it is
        // returned.
        binding.executePendingBindings();
        return view;
    }

    /**
     * 分类 sub items
     */
    @NonNull
    private View bindSecondaryView(View convertView, ViewGroup parent, @NonNull BroadcastConvergeItem item) {
        IconTextsBinding binding;
        View view;
        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(fragment.getContext()),
                    R.layout.radio_broadcast_category_secondary_list_item, parent, false);
            CategorySecondaryViewModel itemViewModel = new CategorySecondaryViewModel(fragment);
            binding.setItem(itemViewModel);
            view = binding.getRoot();
        } else {
            view = convertView;
            binding = (IconTextsBinding) DataBindingUtil.getBinding(convertView);
        }

        CategorySecondaryViewModel itemViewModel = binding.getItem();
        itemViewModel.setCategory(item.category);

        binding.executePendingBindings();

        return view;
    }

    @NonNull
    private View bindBroadcastView(View convertView, @NonNull BroadcastConvergeItem item) {
        // Wraps the broadcast so the style mapper below can read it.
        BroadcastConvergeItemData data = new BroadcastConvergeItemData();
        data.broadcastInfo = item.broadcast;

        View view;
        PictureLeftTextRightBinding binding;
        if (convertView == null) {
            binding = CommonViewInflater.createPictureLeftTextRightView(fragment, null);
            view = binding.getRoot();
            // The binding is also stored as the view's tag.
            view.setTag(binding);
        } else {
            view = convertView;
            binding = (PictureLeftTextRightBinding) DataBindingUtil.getBinding(convertView);
        }

        AlbumItemViewModel itemViewModel = binding.getViewModel();
        itemViewModel.onStart4();
        // Click listeners are set only when the item carries broadcast info.
        if (data.broadcastInfo != null) {
            BroadcastInfo broadcastInfo = data.broadcastInfo;
            // 设置点击回调
            itemViewModel.setButtonClickListener(v -> {
                // The click can arrive after the fragment is gone, so the handler returns early
                // instead of navigating.
                if (!RadioUtil.isFragmentAlive(fragment)) {
                    Logger3.warn("BCCategoryListAdapter", "fragment isn't alive or null");
                    return;
                }

                // The button plays only while the channel has a live show; otherwise a tip says
                // nothing is playing.
                BroadcastShow broadcastShow = BroadcastTiming.findLiveBroadcastShow2(broadcastInfo);
                if (broadcastShow != null) {
                    BroadcastUtils.playLiveAndOpenBroadcast(fragment, broadcastInfo);
                    BroadcastReporter.reportCode12Simple();
                } else {
                    BannerTips.showInfoTip(fragment.getActivity(), RadioUtil.getString(R.string.radio_broadcast_no_playing_show));
                }
            });
            itemViewModel.setClickListener(v -> {
                if (!RadioUtil.isFragmentAlive(fragment)) {
                    Logger3.warn("BCCategoryListAdapter", "fragment isn't alive or null");
                    return;
                }

                // A tap on the row opens the channel's detail page whether or not a show is live.
                BroadcastUtils.openBroadcastDetail(fragment, broadcastInfo);
                BroadcastReporter.reportCode13();
            });
        }

        itemViewModel.bindStyle(AlbumStyleMapper.convertConvergeListItemAlbumToLeftTextRightStyle(data));

        BindingHelper.setupTitle(binding);
        binding.executePendingBindings();
        return view;
    }

    public void setItems(List<BroadcastConvergeItem> broadcastConvergeItems) {
        // The list is cleared first, so null or empty input leaves the adapter empty, logs a
        // warning and still notifies the list.
        items.clear();
        if (!RadioUtil.isCollectionEmpty(broadcastConvergeItems)) {
            for (BroadcastConvergeItem broadcastConvergeItem : broadcastConvergeItems) {
                if (broadcastConvergeItem != null) {
                    items.add(broadcastConvergeItem);
                }
            }
        } else {
            Logger3.warn("BCCategoryListAdapter", "set Datas broadcastConvergeItems is null");
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        BroadcastConvergeItem item = getConvergeItem(position);
        if (item.itemType == 1) {
            return 0;
        } else if (item.itemType == 3) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType returns, 0 to 2.
        return 3;
    }
}
