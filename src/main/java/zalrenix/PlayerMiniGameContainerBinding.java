/*
 * Abstract binding for a container whose three panels start as view stubs, each wrapped in a
 * ViewStubProxy so it can be inflated later, with a bindable PlayerPanelController that subclasses
 * use to drive the panels.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

public abstract class PlayerMiniGameContainerBinding extends ViewDataBinding {
    @NonNull
    public final ViewStubProxy coverContentStub;
    @NonNull
    public final ViewStubProxy largeAdvPanelStub;
    @Bindable
    protected PlayerPanelController viewModel;
    @NonNull
    public final ViewStubProxy miniGamePanelStub;

    /**
     * Each proxy wraps a stub whose inflated content gets its own child binding; the proxies stay
     * fixed for the binding's lifetime.
     */
    protected PlayerMiniGameContainerBinding(DataBindingComponent bindingComponent, View view0, int localFieldCount,
            ViewStubProxy coverContentStub, ViewStubProxy largeAdvPanelStub, ViewStubProxy miniGamePanelStub) {
        super(bindingComponent, view0, localFieldCount);
        this.coverContentStub = coverContentStub;
        this.largeAdvPanelStub = largeAdvPanelStub;
        this.miniGamePanelStub = miniGamePanelStub;
    }

    public abstract void setViewModel(@Nullable PlayerPanelController playerPanelController);
}
