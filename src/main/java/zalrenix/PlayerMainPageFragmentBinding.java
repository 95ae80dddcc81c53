/*
 * Abstract base for the player main page binding. It holds four included child bindings, a tips
 * text view, a spacer and two lazily inflated view-stub proxies, plus the PlayerProgressPanel view
 * model. The static inflate methods create the layout through DataBindingUtil, which returns the
 * generated subclass.
 */
package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.tencent.radio.R;

public abstract class PlayerMainPageFragmentBinding extends ViewDataBinding {
    // views
    @NonNull
    public final PlayerMiniGameContainerBinding mixContentPanel;
    @NonNull
    public final MiniGameBaseBinding multiPanel;
    @NonNull
    public final PlayControlPanelBinding playControlPanel;
    @NonNull
    public final MarqueeTitleBinding titlePanel;
    @NonNull
    public final TextView tipsText;
    @NonNull
    public final Space multiFuncSpace;
    @NonNull
    public final ViewStubProxy auditionTipsStub;
    @NonNull
    public final ViewStubProxy tagBubbleStub;
    // variables
    @Bindable
    protected PlayerProgressPanel viewModel;
    protected PlayerMainPageFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        PlayerMiniGameContainerBinding mixContentPanel, MiniGameBaseBinding multiPanel,
        PlayControlPanelBinding playControlPanel, MarqueeTitleBinding titlePanel, TextView tipsText,
        Space multiFuncSpace, ViewStubProxy auditionTipsStub, ViewStubProxy tagBubbleStub) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mixContentPanel = mixContentPanel;
        // Registers each included binding as a child of this binding. tipsText, the spacer and the
        // stub proxies are plain views or proxies and are not registered.
        setContainedBinding(this.mixContentPanel);
        this.multiPanel = multiPanel;
        setContainedBinding(this.multiPanel);
        this.playControlPanel = playControlPanel;
        setContainedBinding(this.playControlPanel);
        this.titlePanel = titlePanel;
        setContainedBinding(this.titlePanel);
        this.tipsText = tipsText;
        this.multiFuncSpace = multiFuncSpace;
        this.auditionTipsStub = auditionTipsStub;
        this.tagBubbleStub = tagBubbleStub;
    }
    public abstract void setViewModel(@Nullable PlayerProgressPanel viewModel);
    @NonNull
    public static PlayerMainPageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the process-wide default DataBindingComponent, which may be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PlayerMainPageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToParent false, so the caller must add the root view
        // itself. The cast relies on the layout's generated binding extending this class.
        return ((PlayerMainPageFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.player_main_page_fragment, null, false, bindingComponent));
    }
}
