/*
 * Abstract data-binding base for the identity choice layout. It holds the bindable view model,
 * fragment and checked flag, together with the views and the four included age-item bindings found
 * in the layout. Subclasses such as IdentityChooseBinding2 pass the mapped views to the
 * constructor and implement the three setters, which store the values for their executeBindings.
 */
package zalrenix;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.setting.hobby.ui.IdentityChooseFragment;

public abstract class IdentityChooseBaseBinding extends ViewDataBinding {
    /**
     * These bindable values are written by the subclass setters and read back during the
     * subclass's executeBindings.
     */
    @Bindable
    protected HobbyViewModel viewModel;
    @Bindable
    protected IdentityChooseFragment chooseFragment;
    @Bindable
    protected Boolean checked;

    @NonNull
    public final CheckBox genderCheck;
    @NonNull
    public final FrameLayout imContainer;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final IdentityChooseBinding ageItem0;
    @NonNull
    public final IdentityChooseBinding ageItem1;
    @NonNull
    public final IdentityChooseBinding ageItem2;
    @NonNull
    public final IdentityChooseBinding ageItem3;
    @NonNull
    public final Space spaceRight;

    /**
     * localFieldCount is the number of observed local fields the subclass handles. frameContainer
     * is stored as imContainer. Each included age binding has b() called on it right after it is
     * assigned, while the plain views are only stored.
     */
    protected IdentityChooseBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , CheckBox genderCheck
            , FrameLayout frameContainer
            , ImageView imageView
            , IdentityChooseBinding ageItem0
            , IdentityChooseBinding ageItem1
            , IdentityChooseBinding ageItem2
            , IdentityChooseBinding ageItem3
            , Space spaceRight
    ) {
        super(bindingComponent, root, localFieldCount);
        this.genderCheck = genderCheck;
        this.imContainer = frameContainer;
        this.imageView = imageView;
        this.ageItem0 = ageItem0;
        b(this.ageItem0);
        this.ageItem1 = ageItem1;
        b(this.ageItem1);
        this.ageItem2 = ageItem2;
        b(this.ageItem2);
        this.ageItem3 = ageItem3;
        b(this.ageItem3);
        this.spaceRight = spaceRight;
    }

    public abstract void setFragment(@Nullable IdentityChooseFragment Fragment);
    public abstract void setModel(@Nullable HobbyViewModel Model);
    public abstract void setChecked(@Nullable Boolean checked);
}
