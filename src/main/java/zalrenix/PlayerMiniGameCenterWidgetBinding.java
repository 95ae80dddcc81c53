/*
 * Abstract binding for the player_mini_game_center_widget layout that exposes its picture and skip
 * views and offers static factories that inflate the layout through DataBindingUtil.
 */
package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

public abstract class PlayerMiniGameCenterWidgetBinding extends ViewDataBinding {
    @NonNull
    public final AsyncImageView miniGameEnterPic;
    @NonNull
    public final TextView miniGameSkip;

    protected PlayerMiniGameCenterWidgetBinding(DataBindingComponent bindingComponent, View view0, int localFieldCount,
            AsyncImageView miniGameEnterPic, TextView miniGameSkip) {
        super(bindingComponent, view0, localFieldCount);
        this.miniGameEnterPic = miniGameEnterPic;
        this.miniGameSkip = miniGameSkip;
    }

    /**
     * Uses the component DataBindingUtil holds as its default, so binding adapters registered
     * there apply to this layout.
     */
    @NonNull
    public static PlayerMiniGameCenterWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PlayerMiniGameCenterWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on the binding that data binding creates for this layout id being a
        // subclass of this type; attachToRoot follows LayoutInflater and adds the inflated view to
        // root when true.
        return (PlayerMiniGameCenterWidgetBinding) DataBindingUtil
                .inflate(inflater, R.layout.player_mini_game_center_widget, root, attachToRoot, bindingComponent);
    }
}
