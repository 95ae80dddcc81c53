/*
 * Declares the views of a ranked album list row (two spacers, a button, a rank info view and the
 * picture include) and the RankAlbumItemViewModel bound to it. The binding itself, through
 * setViewModel, is left to a subclass.
 */
package zalrenix;

import android.view.View;
import android.widget.Button;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.ranklist.widget.RankInfoView;

public abstract class ItemRankListBinding extends ViewDataBinding {

    @NonNull
    public final Space spacerTop;
    @NonNull
    public final PictureLeftTextRightBinding pictureInclude;
    @NonNull
    public final Space spacerBottom;
    @NonNull
    public final Button button;
    @NonNull
    public final RankInfoView rankInfo;
    /**
     * Returned by getViewModel and assigned through the subclass's setViewModel, which also marks
     * the binding dirty.
     */
    @Bindable
    protected RankAlbumItemViewModel viewModel;

    protected ItemRankListBinding(DataBindingComponent bindingComponent, View view, int localFieldCount, Space spacerTop, PictureLeftTextRightBinding pictureInclude, Space spacerBottom, Button button, RankInfoView rankInfo) {
        super(bindingComponent, view, localFieldCount);
        this.spacerTop = spacerTop;
        this.pictureInclude = pictureInclude;
        // Registers the picture include as contained, so its rebind requests go through this
        // binding.
        this.setContainedBinding(this.pictureInclude);
        this.spacerBottom = spacerBottom;
        this.button = button;
        this.rankInfo = rankInfo;
    }

    @Nullable
    public RankAlbumItemViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Implementations accept a null model.
     */
    public abstract void setViewModel(@Nullable RankAlbumItemViewModel viewModel);
}
