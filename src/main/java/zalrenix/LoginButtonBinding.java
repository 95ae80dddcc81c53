/*
 * Declares the abstract binding for a login button layout. It exposes the button, its container
 * and its icon as public final views plus one bindable model, and leaves the setter and binding
 * logic to a subclass such as LoginButtonBindingImpl.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LoginButtonBinding extends ViewDataBinding {

    // variables
    @Bindable
    protected zalrenix.LoginHeaderVM mLoginModel;
    // views
    @NonNull
    public final android.widget.Button loginButton;
    @NonNull
    public final android.widget.RelativeLayout loginContainer;
    @NonNull
    public final android.widget.ImageView loginIcon;

    /**
     * Stores the views the subclass resolved; the field count tells the base class how many
     * observables may be registered.
     */
    protected LoginButtonBinding(DataBindingComponent bindingComponent, View root,
        int localFieldCount, android.widget.Button loginButton
        , android.widget.RelativeLayout loginContainer
        , android.widget.ImageView loginIcon
    ) {
        super(bindingComponent, root, localFieldCount);


        this.loginButton = loginButton;
        this.loginContainer = loginContainer;
        this.loginIcon = loginIcon;
    }

    /**
     * In LoginButtonBindingImpl, this stores the model and schedules a rebind; null is accepted
     * and clears the button's click listener.
     */
    public abstract void setLoginModel(@Nullable zalrenix.LoginHeaderVM loginModel);
}
