/*
 * Feeds a grid of gifts to data-bound rows, each backed by one GiftItemViewModel made when its
 * view is inflated and rebound on every getView. Each bound view model is also registered as a
 * PresenterProvider and PositionListener, so selectPosition can find the model for an index and
 * notifyPositionListeners can reach every row. The selected index drives checked state and
 * accessibility, and the chosen view model answers getCurrentGift and isCurrentChecked.
 */
package zalrenix;

import EVBEBEX.Gift;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.ArrayList;

/**
 * 礼物列表侍者
 */
public class GiftListAdapter extends GridItemData {

    public interface PresenterProvider {
        GiftItemViewModel getViewModel(int pos);
    }

    public interface PositionListener {
        void onPositionSelected(int pos);
    }

    private ArrayList<Gift> gifts = new ArrayList<>();
    /**
     * -1 means no selection, so no row is drawn checked.
     */
    private int selectedPosition = -1;
    /**
     * Only grows: each view model bound in getView is added once and never removed.
     */
    private final ArrayList<PresenterProvider> presenterProviders = new ArrayList<>();
    private final ArrayList<PositionListener> positionListeners = new ArrayList<>();

    private GiftItemViewModel currentViewModel;

    private int source;
    private RadioBaseFragment fragment;

    public GiftListAdapter(RadioBaseFragment fragment, int source) {
        this.fragment = fragment;
        this.source = source;
    }

    /**
     * Copies into the adapter's own list; a null or empty argument leaves the grid empty, and the
     * selected index is kept as it was.
     */
    public void setGifts(ArrayList<Gift> gifts) {
        this.gifts.clear();
        if (!ResourceUtils.isCollectionEmpty(gifts)) {
            this.gifts.addAll(gifts);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return gifts == null ? 0 : gifts.size();
    }

    @Override
    public Object getItem(int position) {
        return getGift(position);
    }

    public Gift getGift(int position) {
        int count = getCount();
        // Positions at or past the end give null instead of throwing.
        return position < count ? gifts.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Gift item = getGift(position);
        final AbstractAlbumCardBinding holder;
        // A new row stores its binding as the view tag along with a fresh view model; recycled
        // rows reuse both, so the model is rebound, not recreated.
        if (convertView == null) {
            holder = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.radio_send_gift_item, parent, false);
            holder.setData(new GiftItemViewModel(fragment, source));
            convertView = holder.getRoot();
            convertView.setTag(holder);
        } else {
            holder = (AbstractAlbumCardBinding) convertView.getTag();
        }

        holder.getData().bindGift(item, position);
        holder.getData().setChecked(selectedPosition == position);

        // Set again on each bind to capture the current holder and position; the description is
        // the gift name and stock text joined by a colon.
        convertView.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                GiftItemViewModel vm = holder.getData();
                info.setContentDescription(vm.getGift().name + ":" + vm.getStockText().get());
                info.setSelected(selectedPosition == position);
            }
        });

        addPresenterProvider(holder.getData());
        addPositionListener(holder.getData());
        return convertView;
    }

    public Gift getCurrentGift() {
        return currentViewModel != null ? currentViewModel.getGift() : null;
    }

    public boolean isCurrentChecked() {
        return currentViewModel != null && currentViewModel.getCountdownFlag().get();
    }

    /**
     * 更新当前选中座位，并更新当前选中礼物
     */
    public void selectPosition(int index) {
        // Only the index and current view model change here; rows are not redrawn and listeners
        // are not told. If several providers answer, the last non-null one wins; if none does, the
        // previous model stays.
        selectedPosition = index;
        if (!ResourceUtils.isCollectionEmpty(presenterProviders)) {
            for (PresenterProvider provider : presenterProviders) {
                GiftItemViewModel viewModel = provider.getViewModel(index);
                if (viewModel != null) {
                    currentViewModel = viewModel;
                }
            }
        }
    }

    /**
     * Picks the first gift priced above zero: for prices 0, 0, 5 that is index 2; with no such
     * gift, nothing changes.
     */
    public void selectFirstAvailable() {
        if (!ResourceUtils.isCollectionEmpty(gifts)) {
            for (int i = 0; i < gifts.size(); ++i) {
                Gift gift = gifts.get(i);
                if (gift.price > 0) {
                    selectPosition(i);
                    selectedPosition = i;
                    return;
                }
            }
        }
    }

    public void notifyPositionListeners(int position) {
        if (!ResourceUtils.isCollectionEmpty(positionListeners)) {
            for (PositionListener listener : positionListeners) {
                listener.onPositionSelected(position);
            }
        }
    }

    /**
     * Only the first gift with a matching id changes, and stock is clamped at zero: stock 3 less 5
     * gives 0. An unknown id skips the refresh.
     */
    public void reduceStock(String giftID, int count) {
        Gift gift = null;
        for (Gift aGift : gifts) {
            if (aGift != null && TextUtils.equals(giftID, aGift.giftID)) {
                gift = aGift;
                break;
            }
        }

        if (gift != null) {
            gift.stocknum = gift.stocknum - count;
            if (gift.stocknum < 0) {
                gift.stocknum = 0;
            }
            notifyDataSetChanged();
        }
    }

    private void addPresenterProvider(PresenterProvider presenterProvider) {
        if (presenterProvider != null && !presenterProviders.contains(presenterProvider)) {
            presenterProviders.add(presenterProvider);
        }
    }

    private void addPositionListener(PositionListener positionListener) {
        if (positionListener != null && !positionListeners.contains(positionListener)) {
            positionListeners.add(positionListener);
        }
    }
}
