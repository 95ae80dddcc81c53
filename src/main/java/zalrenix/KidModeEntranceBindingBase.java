/*
 * Base binding for the kid mode entrance screen. It holds two included rule-item bindings and the
 * bindable fragment, whose setter subclasses implement.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.kidmode.entrance.KidModeEntranceFragment;

public abstract class KidModeEntranceBindingBase extends ViewDataBinding {
    @NonNull
    public final ItemInfoBaseBinding durationRule;
    @NonNull
    public final ItemInfoBaseBinding lengthRule;
    @Bindable
    protected KidModeEntranceFragment fragment;

    protected KidModeEntranceBindingBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ItemInfoBaseBinding durationRule, ItemInfoBaseBinding lengthRule) {
        super(_bindingComponent, _root, _localFieldCount);
        this.durationRule = durationRule;
        // Registers each included binding as contained by this one, so the child is rebound as
        // part of this binding's pass.
        setContainedBinding(this.durationRule);
        this.lengthRule = lengthRule;
        setContainedBinding(this.lengthRule);
    }

    public abstract void setFragment(@Nullable KidModeEntranceFragment p0);
}
