package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.R;

/**
 * Holds the views of radio_ranklist_album_item for its binding RankPictureSectionBindingImpl.
 */
public abstract class BaseRankBinding extends ViewDataBinding {
    @NonNull
    public final PictureLeftTextRightBinding contentPanel;
    @NonNull
    public final RankInfoBinding coverImage;
    @NonNull
    public final ConstraintLayout rootLayout;
    @Bindable
    protected PictureRankViewModel viewModel;

    protected BaseRankBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            PictureLeftTextRightBinding contentPanel, RankInfoBinding coverImage, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.contentPanel = contentPanel;
        this.coverImage = coverImage;
        this.rootLayout = rootLayout;
    }

    public abstract void setViewModel(@Nullable PictureRankViewModel viewModel);

    @Nullable
    public PictureRankViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static BaseRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_ranklist_album_item, root, attachToRoot);
    }

    @NonNull
    public static BaseRankBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.radio_ranklist_album_item, null, false);
    }

    public static BaseRankBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
