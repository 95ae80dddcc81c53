package zalrenix;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The binding of radio_new_player_play_control_panel as the player page holds it; its implementation
 * extends PlayerControlBinding4.
 */
public abstract class PlayControlPanelBinding extends ViewDataBinding {

    protected PlayControlPanelBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
