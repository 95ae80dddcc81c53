package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.R;

/**
 * Holds the views of radio_ranklist_rank_info for its binding RankInfoBinding.
 */
public abstract class ContentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView mIdentifier;
    @NonNull
    public final ImageView mIdentifierIcon;
    @NonNull
    public final LinearLayout rankStatusContainer;
    @NonNull
    public final TextView mStatus;
    @NonNull
    public final TextView mSubTitle;
    @Bindable
    protected RankInfoModel mViewModel;

    protected ContentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView mIdentifier, ImageView mIdentifierIcon, LinearLayout rankStatusContainer, TextView mStatus,
            TextView mSubTitle) {
        super(bindingComponent, root, localFieldCount);
        this.mIdentifier = mIdentifier;
        this.mIdentifierIcon = mIdentifierIcon;
        this.rankStatusContainer = rankStatusContainer;
        this.mStatus = mStatus;
        this.mSubTitle = mSubTitle;
    }

    public abstract void setViewModel(@Nullable RankInfoModel viewModel);

    @Nullable
    public RankInfoModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_ranklist_rank_info, root, attachToRoot);
    }

    @NonNull
    public static ContentBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_ranklist_rank_info, null, false);
    }

    public static ContentBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
