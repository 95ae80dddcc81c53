package zalrenix;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base class for the show cover item binding. It holds the eight views passed in by the subclass
 * constructor and the ShowItemViewModel last set through setViewModel.
 */
public abstract class RadioAlbumDownloadItemBinding extends ViewDataBinding {
    @Bindable
    protected ShowItemViewModel viewModel;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final LinearLayout infoPanel;
    @NonNull
    public final RelativeLayout contentPanel;
    @NonNull
    public final TextView durationText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final ImageView badgeImage;

    public abstract void setViewModel(@Nullable ShowItemViewModel vm);

    /**
     * localFieldCount is the number of observable slots the subclass may register through
     * ViewDataBinding.
     */
    protected RadioAlbumDownloadItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView coverImage, TextView titleText, TextView subtitleText, LinearLayout infoPanel, RelativeLayout contentPanel, TextView durationText, TextView countText, ImageView badgeImage) {
        super(bindingComponent, root, localFieldCount);
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.infoPanel = infoPanel;
        this.contentPanel = contentPanel;
        this.durationText = durationText;
        this.countText = countText;
        this.badgeImage = badgeImage;
    }

    /**
     * Returns the last view model set. This is null if none was set or null was passed.
     */
    @Nullable
    public ShowItemViewModel getViewModel() {
        return this.viewModel;
    }
}
