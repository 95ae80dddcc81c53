/*
 * Declares what a gift player binding exposes: an included rank panel binding, a container frame,
 * a cover image and two check boxes as public final fields. It also holds the bindable
 * PlayerCoverViewModel that subclasses apply through setModel.
 */
package zalrenix;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;

public abstract class PlayerGiftBaseBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected PlayerCoverViewModel model;
    // views
    @NonNull
    public final PlayerGiftRankPanelBinding giftRankPanel;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final AsyncImageView cover;
    @NonNull
    public final CheckBox firstCheckBox;
    @NonNull
    public final CheckBox secondCheckBox;


    protected PlayerGiftBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , PlayerGiftRankPanelBinding playerGiftRankPanel, FrameLayout playerGiftContainer, AsyncImageView playerAlbum
        , CheckBox playerGiftRadioButton6497, CheckBox playerGiftRadioButton6498) {
        super(bindingComponent, root, localFieldCount);
        this.giftRankPanel = playerGiftRankPanel;
        // Registers the included rank panel binding as a contained binding. The data binding
        // library then handles it as a child of this binding rather than as a separate root.
        setContainedBinding(this.giftRankPanel);
        this.container = playerGiftContainer;
        this.cover = playerAlbum;
        this.firstCheckBox = playerGiftRadioButton6497;
        this.secondCheckBox = playerGiftRadioButton6498;
    }
    public abstract void setModel(@Nullable PlayerCoverViewModel Model);
}
