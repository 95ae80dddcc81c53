/*
 * Abstract binding that holds the single LargeGdtAdvertView together with two layout variables, an
 * animation helper and an ad view model, which a subclass reads when it applies bindings.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.player.widget.LargeGdtAdvertView;

public abstract class LargeGdtAdvertBinding extends ViewDataBinding {
    @NonNull
    public final LargeGdtAdvertView advertView;

    @Bindable
    protected ItemAnimationHelper mAdvertAnimation;
    @Bindable
    protected GdtAdViewModel mAdvertData;

    protected LargeGdtAdvertBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            LargeGdtAdvertView advertView) {
        super(bindingComponent, root, localFieldCount);
        this.advertView = advertView;
    }
}
