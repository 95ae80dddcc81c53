/*
 * Abstract base binding holding one title TextView and three bindable references: an AgeItem, a
 * HobbyViewModel and an IdentityChooseFragment. Each is filled only through the abstract setters
 * that a subclass implements.
 */
package zalrenix;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.setting.hobby.ui.IdentityChooseFragment;

public abstract class IdentityChooseBinding extends ViewDataBinding {

    protected IdentityChooseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView identityChooseTitle) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = identityChooseTitle;
    }

    /**
     * All three start as null and are protected, so subclass setters and executeBindings read them
     * directly.
     */
    @Nullable
    @Bindable
    protected AgeItem identityModel;
    @Nullable
    @Bindable
    protected HobbyViewModel hobbyModel;
    @Nullable
    @Bindable
    protected IdentityChooseFragment chooseFragment;
    @NonNull
    public final TextView titleText;


    public abstract void setFragment(@Nullable IdentityChooseFragment fragment);

    public abstract void setIdentityModel(@Nullable AgeItem identityModel);

    public abstract void setHobbyModel(@Nullable HobbyViewModel hobbyModel);

}
