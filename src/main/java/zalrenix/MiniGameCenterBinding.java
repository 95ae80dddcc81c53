/*
 * Abstract base holding the mini game center view and a bindable MiniGameEntryPresenter field for
 * the subclass to apply. The local field count passes through to ViewDataBinding unchanged.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.player.widget.MiniGameCenterView;

public abstract class MiniGameCenterBinding extends ViewDataBinding {
    // views
    @NonNull
    public final MiniGameCenterView miniGameCenter;
    // variables
    @Bindable
    protected MiniGameEntryPresenter viewModel;
    protected MiniGameCenterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        MiniGameCenterView miniGameCenter) {
        super(_bindingComponent, _root, _localFieldCount);
        this.miniGameCenter = miniGameCenter;
    }
}
