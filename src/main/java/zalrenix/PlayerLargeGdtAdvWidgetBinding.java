/*
 * Abstract binding for the player_large_gdt_adv_widget layout that holds final references to its
 * ad icon, image, media, text, button, container and divider views, as passed in by a concrete
 * subclass. Its static inflate helpers create the layout and return the binding as this type.
 */
package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qq.e.tg.nativ.MediaView;
import com.qq.e.tg.nativ.widget.NativeAdContainer;
import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

public abstract class PlayerLargeGdtAdvWidgetBinding extends ViewDataBinding {
    @NonNull
    public final AsyncImageView adIcon;
    @NonNull
    public final AsyncImageView adImage;
    @NonNull
    public final Button ctaButton;
    @NonNull
    public final NativeAdContainer adContainer;
    @NonNull
    public final MediaView mediaView;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView descText;
    @NonNull
    public final TextView tagText;
    @NonNull
    public final View divider;

    /**
     * The views arrive already resolved; localFieldCount is passed on to ViewDataBinding as the
     * number of observable slots the subclass uses.
     */
    protected PlayerLargeGdtAdvWidgetBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            AsyncImageView adIcon, AsyncImageView adImage, Button ctaButton, MediaView mediaView,
            NativeAdContainer adContainer, LinearLayout contentLayout, TextView titleText, TextView descText,
            TextView tagText, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.adIcon = adIcon;
        this.adImage = adImage;
        this.ctaButton = ctaButton;
        this.mediaView = mediaView;
        this.adContainer = adContainer;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.descText = descText;
        this.tagText = tagText;
        this.divider = divider;
    }
    @NonNull
    public static PlayerLargeGdtAdvWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent from DataBindingUtil, which is null
        // unless one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PlayerLargeGdtAdvWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates its binding, and the cast relies on that
        // binding extending this class; attachToRoot decides whether root also becomes the parent.
        return (PlayerLargeGdtAdvWidgetBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.player_large_gdt_adv_widget, root, attachToRoot, bindingComponent);
    }
}
