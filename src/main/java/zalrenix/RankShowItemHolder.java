package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.R;
import com.tencent.radio.pay.widget.ShowPayViewLock;

/**
 * Holds the views of radio_ranklist_detail_show_item for its binding RadioRanklistDetailShowItemBinding.
 */
public abstract class RankShowItemHolder extends ViewDataBinding {
    @NonNull
    public final ShowPayViewLock payLock;
    @NonNull
    public final ImageView moreButton;
    @NonNull
    public final RelativeLayout rankContainer;
    @NonNull
    public final RelativeLayout rankStatusContainer;
    @NonNull
    public final TextView albumNameView;
    @NonNull
    public final TextView countView;
    @NonNull
    public final TextView expTextView;
    @NonNull
    public final TextView titleView;
    @Bindable
    protected RankShowItemViewModel mViewModel;

    protected RankShowItemHolder(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ShowPayViewLock payLock, ImageView moreButton, RelativeLayout rankContainer,
            RelativeLayout rankStatusContainer, TextView albumNameView, TextView countView, TextView expTextView,
            TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.payLock = payLock;
        this.moreButton = moreButton;
        this.rankContainer = rankContainer;
        this.rankStatusContainer = rankStatusContainer;
        this.albumNameView = albumNameView;
        this.countView = countView;
        this.expTextView = expTextView;
        this.titleView = titleView;
    }

    public abstract void setViewModel(@Nullable RankShowItemViewModel viewModel);

    @Nullable
    public RankShowItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static RankShowItemHolder inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_ranklist_detail_show_item, root, attachToRoot);
    }

    @NonNull
    public static RankShowItemHolder inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_ranklist_detail_show_item, null, false);
    }

    public static RankShowItemHolder bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
