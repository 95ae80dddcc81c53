/*
 * Lists camera filters as tabs and keeps one selected index. A row's click moves the selection,
 * refreshes the old and new rows, notifies the FilterSelectListener and sends a report. bindItem
 * then draws each row's selected state from selectedPosition.
 */
package zalrenix;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

/**
 * 滤镜列表adapter
 */
public class FilterTabAdapter extends RadioListAdapter {

    /**
     * Starts at 0, so the first filter shows as selected before any click.
     */
    private int selectedPosition = 0;
    private FilterSelectListener listener;

    public interface FilterSelectListener {
        void onFilterSelected(@NonNull LiveCameraController.FilterItem item);
    }

    public FilterTabAdapter(RadioBaseFragment srcFragment) {
        super(srcFragment);
    }

    /**
     * Only stores the index. Rows show it on their next bind, so the list must be refreshed to see
     * it.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    public void setOnSelectListener(FilterSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public BindingViewHolder<LiveTabItemVM, TitleBindingBase> onCreateViewHolder(
            ViewGroup parent, int viewType) {
        TitleBindingBase binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.radio_av_live_filter_item, parent, false);
        LiveTabItemVM viewModel = new LiveTabItemVM(fragment);

        final BindingViewHolder<LiveTabItemVM, TitleBindingBase> bindingViewHolder = new
                BindingViewHolder<>(
                binding.getRoot(), viewModel, binding);

        viewModel.setClickListener(v -> {
            int oldSelection = selectedPosition;
            // The position is read at click time, so it stays right after rows move. The range
            // check skips an old index that no longer exists. The item at the new position must be
            // a FilterItem for the cast.
            selectedPosition = bindingViewHolder.getAdapterPosition();
            if (selectedPosition != oldSelection) {
                if (oldSelection >= 0 && oldSelection < getItemCount()) {
                    notifyItemChanged(oldSelection);
                }
                notifyItemChanged(selectedPosition);
                if (listener != null) {
                    listener.onFilterSelected((LiveCameraController.FilterItem) items.get(selectedPosition));
                }
            }

            // Sent on every click, including a click on the tab already selected.
            LiveReportHelper.reportEventWithParam("64", "7",
                    LiveRoomManager.getInstance().getLiveParam());
        });

        binding.setViewModel(viewModel);
        return bindingViewHolder;
    }

    @Override
    public void bindItem(BindingViewHolder holder,
            int position) {
        super.bindItem(holder, position);

        ((LiveTabItemVM) holder.viewModel).getSelected().set(selectedPosition == position);

        ((TitleBindingBase) holder.binding).executePendingBindings();
    }
}
