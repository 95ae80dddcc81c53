/*
 * Declares the abstract binding for a panel row. It holds the arrow icon and panel name views that
 * a subclass constructor passes in, plus the bindable AVLiveChatSilenceViewModel, and leaves
 * setViewModel to the subclass.
 */
package zalrenix;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PanelItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final TextView panelName;
    @Bindable
    protected AVLiveChatSilenceViewModel viewModel;

    protected PanelItemBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , ImageView arrowIcon
            , TextView panelName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowIcon = arrowIcon;
        this.panelName = panelName;
    }

    /**
     * PanelItemBinding stores the model and sets dirty bit 0x1, so its next b() pass rewires the
     * click listeners.
     */
    public abstract void setViewModel(@Nullable AVLiveChatSilenceViewModel viewModel);
}
