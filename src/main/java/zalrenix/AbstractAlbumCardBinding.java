/*
 * Base data-binding class for a card layout with title, name and count text, a cover image, a
 * round progress bar and left and right panels. All seven views are fixed at construction and
 * exposed as public final fields. The bound GiftItemViewModel lives in the protected data field.
 * Subclasses must implement setData, and getData only returns that field, so it reflects a model
 * only once a subclass stores one there.
 */
package zalrenix;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.common.widget.RoundProgressBar;

public abstract class AbstractAlbumCardBinding extends ViewDataBinding {

    @Bindable
    protected GiftItemViewModel data;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final AsyncImageView cover;
    @NonNull
    public final RelativeLayout leftPanel;
    @NonNull
    public final RelativeLayout rightPanel;
    @NonNull
    public final RoundProgressBar progress;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView nameText;

    /**
     * localFieldCount goes straight to ViewDataBinding and sets how many observable slots a
     * subclass may register; the seven views are only assigned here.
     */
    protected AbstractAlbumCardBinding(DataBindingComponent bindingComponent, View root ,int localFieldCount
        , TextView titleText
        , AsyncImageView cover
        , RelativeLayout leftPanel
        , RelativeLayout rightPanel
        , RoundProgressBar progress
        , TextView countText
        , TextView nameText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.cover = cover;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.progress = progress;
        this.countText = countText;
        this.nameText = nameText;
    }
    public abstract void setData(@Nullable GiftItemViewModel Data);
    @Nullable
    public GiftItemViewModel getData() {
        return data;
    }
}
