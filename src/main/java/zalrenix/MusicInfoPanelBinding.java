/*
 * Abstract holder for the music info panel. It exposes the root layout, background, content area,
 * avatar image and title text as public final fields, plus a bindable AvMusicInfoPanelViewModel.
 * Subclasses supply the view lookups, setViewModel and the binding logic.
 */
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

public abstract class MusicInfoPanelBinding extends ItemBinding3 {
    @NonNull
    public final View backgroundView;
    @NonNull
    public final LinearLayout contentArea;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RelativeLayout rootLayout;
    @Bindable
    protected AvMusicInfoPanelViewModel viewModel;

    protected MusicInfoPanelBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RelativeLayout rootLayout,
            View backgroundView, LinearLayout contentArea, ImageView avatarImage,
            TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.backgroundView = backgroundView;
        this.contentArea = contentArea;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
    }

    public abstract void setViewModel(@Nullable AvMusicInfoPanelViewModel viewModel);
}
