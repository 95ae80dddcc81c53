/*
 * Abstract base for a novel info binding: it holds five views and the bindable
 * AlbumDetailReaderNovelItemViewModel, and NovelInfoBindingImpl fills the views and handles
 * clicks.
 */
package zalrenix;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;

public abstract class NovelInfoBinding extends ViewDataBinding {
    @Bindable
    protected AlbumDetailReaderNovelItemViewModel viewModel;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout infoPanel;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final AsyncImageView coverImage;
    @NonNull
    public final Button playButton;

    /**
     * Implementations store the model and schedule a rebind; null is accepted and clears the bound
     * values.
     */
    public abstract void setViewModel(@Nullable AlbumDetailReaderNovelItemViewModel vm);

    /**
     * localFieldCount sizes the slots for observable registration; NovelInfoBindingImpl passes 3.
     */
    protected NovelInfoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView titleText, LinearLayout infoPanel, TextView subtitleText, AsyncImageView coverImage, Button playButton) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.infoPanel = infoPanel;
        this.subtitleText = subtitleText;
        this.coverImage = coverImage;
        this.playButton = playButton;
    }

    /**
     * Returns whatever setViewModel last stored, or null if it has not been called.
     */
    @Nullable
    public AlbumDetailReaderNovelItemViewModel getViewModel() {
        return this.viewModel;
    }
}
