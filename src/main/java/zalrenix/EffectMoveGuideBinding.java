/*
 * Declares the binding for the radio_player_fragment_effect_move_guide layout. It exposes the
 * layout's mask guide view and text view as final fields and offers static inflate helpers that
 * build the binding through DataBindingUtil.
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

import com.tencent.radio.R;
import com.tencent.radio.guide.ui.MaskGuideView;

public abstract class EffectMoveGuideBinding extends ViewDataBinding {
    @NonNull
    public final MaskGuideView maskGuideView;
    @NonNull
    public final TextView text;

    protected EffectMoveGuideBinding(DataBindingComponent bindingComponent,
            View root,
            int localFieldCount,
            MaskGuideView maskGuideView,
            TextView text) {
        super(bindingComponent, root, localFieldCount);
        this.maskGuideView = maskGuideView;
        this.text = text;
    }

    @NonNull
    public static EffectMoveGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the library's default binding component and delegates to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static EffectMoveGuideBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true, the inflated views are added to root. The cast expects this
        // layout to be bound to this type; a different binding class would throw
        // ClassCastException.
        return ((EffectMoveGuideBinding) (DataBindingUtil.inflate(inflater, R.layout.radio_player_fragment_effect_move_guide,
                root, attachToRoot, bindingComponent)));
    }
}
