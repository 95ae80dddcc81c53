package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

/**
 * Holds the views of radio_ranklist_fans_item for its binding RankListItemBindingImpl: they are
 * RadioRanklistFansItemBinding's, which the fans rows bind through; this type keeps the view model
 * under the name the binding writes.
 */
public abstract class RankListItemBaseBinding extends RadioRanklistFansItemBinding {
    @Bindable
    protected RankVipItemViewModel viewModel;

    protected RankListItemBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            AsyncImageView cover, RankInfoBinding moreButtonBinding, ConstraintLayout panelPersonInfo,
            AsyncImageView avatar, TextView albumText) {
        super(bindingComponent, root, localFieldCount, cover, moreButtonBinding, panelPersonInfo, avatar, albumText);
    }

    @Nullable
    @Override
    public RankVipItemViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static RankListItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_ranklist_fans_item, root, attachToRoot);
    }

    @NonNull
    public static RankListItemBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_ranklist_fans_item, null, false);
    }

    public static RankListItemBaseBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
