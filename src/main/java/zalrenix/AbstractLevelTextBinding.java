/*
 * Exposes an icon ImageView and a LevelBoldenItalicTextView label together with a bindable
 * LevelBadgeViewModel2. Subclasses implement setViewModel to drive both views.
 */
package zalrenix;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.pay.widget.LevelBoldenItalicTextView;

public abstract class AbstractLevelTextBinding extends ViewDataBinding {
    @NonNull
    public final ImageView mIcon;
    @NonNull
    public final LevelBoldenItalicTextView mLabel;
    @Bindable
    protected LevelBadgeViewModel2 viewModel;

    /**
     * The label comes before the icon here, the reverse of the field declarations, so callers must
     * pass the views in this order.
     */
    protected AbstractLevelTextBinding(DataBindingComponent component, View view, int localFieldCount, LevelBoldenItalicTextView label, ImageView icon) {
        super(component, view, localFieldCount);
        this.mLabel = label;
        this.mIcon = icon;
    }

    public abstract void setViewModel(@Nullable LevelBadgeViewModel2 viewModel);
}
