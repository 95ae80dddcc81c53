/*
 * Holds the rank info view and its container for a rank row bound to a RankAlbumItemViewModel2,
 * and leaves setItem to a subclass. The constructor only stores the two views passed to it.
 */
package zalrenix;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.ranklist.widget.RankInfoView;

public abstract class ItemRankInfoBinding extends ViewDataBinding{

    @NonNull
    public final RankInfoView rankInfo;
    @NonNull
    public final LinearLayout container;
    /**
     * Current row model, returned by getItem and assigned through the subclass's setItem.
     */
    @Bindable
    protected RankAlbumItemViewModel2 item;

    protected ItemRankInfoBinding(DataBindingComponent bindingComponent, View view, int localFieldCount, RankInfoView rankInfo, LinearLayout container) {
        super(bindingComponent, view, localFieldCount);
        this.rankInfo = rankInfo;
        this.container = container;
    }

    @Nullable
    public RankAlbumItemViewModel2 getItem() {
        return this.item;
    }

    /**
     * Implementations take the model, which may be null.
     */
    public abstract void setItem(@Nullable RankAlbumItemViewModel2 item);
}
