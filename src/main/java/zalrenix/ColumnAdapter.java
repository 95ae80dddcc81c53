/*
 * Shows broadcast channels in a RecyclerView as picture-over-text cards. Each holder gets its own
 * view model, given fixed card defaults when it is created. bindItemHolder then fills in the
 * cover, name, live show name and geo text for a position, or hides the card when the item has no
 * broadcast. styleType, set by the caller, selects the stream type passed on tap and which report
 * events fire. setStyleType does not refresh the list, so a new value applies only from the next
 * bind.
 */
package zalrenix;

import EVBEBEX.BroadcastConvergeItem;
import EVBEBEX.BroadcastInfo;
import EVBEBEX.BroadcastShow;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.List;

public class ColumnAdapter extends BaseRecyclerAdapter2 {
    /**
     * Card picture width and size, 94dp in pixels, computed once.
     */
    private static final int cardHeight = DisplayUtils.dpToPx(94.0F);
    private int styleType;
    private RadioBaseFragment fragment;

    /**
     * Held by reference and null until setItems is called, in which case getDataCount returns 0.
     */
    private List<BroadcastConvergeItem> items;

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((ItemHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder createHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public ColumnAdapter(RadioBaseFragment fragment) {
        this.fragment = fragment;
    }

    public void setItems(List<BroadcastConvergeItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setStyleType(int styleType) {
        this.styleType = styleType;
    }

    public ItemHolder createItemHolder(ViewGroup parent, int viewType) {
        CoverItemBinding7 binding7 = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                com.tencent.radio.R.layout.radio_style_picture_upon_text_below_layout, parent, false);
        StylePictureUponTextBelowViewModel viewModel = new StylePictureUponTextBelowViewModel(fragment);
        // Set once per holder; bindItemHolder never changes these fields, so they carry over to
        // every reuse.
        applyDefaults(viewModel);

        binding7.setViewModel(viewModel);

        return new ItemHolder(binding7.getRoot(), viewModel, binding7);
    }

    private void applyDefaults(StylePictureUponTextBelowViewModel viewModel) {
        viewModel.pictureWidth.set(cardHeight);
        viewModel.pictureSize.set(cardHeight);
        viewModel.descLines.set(1);
        viewModel.isLoading.set(false);
        viewModel.hasButton.set(true);
        viewModel.titleVisibility.set(View.VISIBLE);
    }

    public void bindItemHolder(ItemHolder holder, int position) {
        BroadcastConvergeItem broadcastConvergeItem = items.get(position);
        // A null entry or one without a broadcast hides the card instead of failing.
        BroadcastInfo broadcastInfo = broadcastConvergeItem == null ? null : broadcastConvergeItem.broadcast;
        StylePictureUponTextBelowViewModel viewModel = (StylePictureUponTextBelowViewModel) holder.viewModel;
        if (broadcastInfo == null) {
            viewModel.visibility.set(View.GONE);
        } else {
            viewModel.visibility.set(View.VISIBLE);
            viewModel.picture.set(RadioUtil.getPictureUrlByType(broadcastInfo.cover, ImageChooseStrategy.ImageType.TYPE_THREE_IN_A_ROW));
            viewModel.title.set(broadcastInfo.name);

            BroadcastShow broadcastShow = BroadcastTiming.findLiveBroadcastShow2(broadcastInfo);
            String showName = broadcastShow == null ? null : broadcastShow.showName;
            // For a live show named "News", the formatted playing string becomes the lower title
            // with two lines allowed. With no live show or an empty name, titleLower is set to
            // null and one line is allowed.
            if (!TextUtils.isEmpty(showName)) {
                showName = RadioUtil.getFormattedString(com.tencent.radio.R.string.radio_broadcast_playing_show, showName);
                viewModel.maxLines.set(2);
            } else {
                viewModel.maxLines.set(1);
            }

            viewModel.titleLower.set(showName);
            viewModel.subtitle.set(broadcastInfo.geoText); // 这里显示geo text

            BroadcastInfo finalBroadcastInfo = broadcastInfo;
            viewModel.setViewInterceptor((ReportPredicates.ValuePredicate<StylePictureUponTextBelowViewModel>) vm -> {
                if (!RadioUtil.isFragmentAlive(fragment)) {
                    Logger3.error("BCColumnAdapter", "fragment isn't alive or null");
                    return false;
                }
                // streamType stays 0 unless styleType is 7 (17) or 8 (9). In both branches the
                // interceptor returns false after starting playback.
                int streamType = 0;
                if (styleType == 7) {
                    streamType = 17;
                    BroadcastReporter.reportDc330Type1Bystart();
                } else if (styleType == 8) {
                    streamType = 9;
                    BroadcastReporter.reportDc330Type2End();
                }
                BroadcastUtils.playLiveAndOpenBroadcastFromColumn(fragment, finalBroadcastInfo, streamType);
                return false;
            });
            // These reports fire on every bind, including rebinds of the same position while
            // scrolling.
            if (styleType == 7) {
                BroadcastReporter.reportDc330Type1();
            } else if (styleType == 8) {
                BroadcastReporter.reportDc330Type2();
            }
        }
    }

    @Override
    public int getDataCount() {
        return items == null ? 0 : items.size();
    }

    class ItemHolder extends RadioListAdapter.BindingViewHolder<FragmentViewModel, ViewDataBinding> {
        public ItemHolder(@NonNull View itemView, @NonNull FragmentViewModel viewModel, @Nullable ViewDataBinding binding) {
            super(itemView, viewModel, binding);
        }
    }
}
