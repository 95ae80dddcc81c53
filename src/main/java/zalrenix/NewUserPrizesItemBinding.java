/*
 * Declares the binding type for the prize list item layout. Callers build it with either static
 * inflate method and then pass a NewUserActivityTextViewModel to setItem. The concrete subclass
 * keeps that model in mData and turns it into view updates.
 */
package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class NewUserPrizesItemBinding extends ViewDataBinding {

    @NonNull
    public static NewUserPrizesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the library's default binding component, so any adapter that needs a component
        // receives the globally installed one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }



    @NonNull
    public static NewUserPrizesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The cast fails unless the binding that DataBindingUtil builds for this layout is a
        // NewUserPrizesItemBinding.
        return (NewUserPrizesItemBinding) androidx.databinding.DataBindingUtil.inflate(inflater, com.tencent.radio.R.layout.new_user_activity_random_prizes_item_layout, root, attachToRoot, bindingComponent);
    }


    @Bindable
    protected zalrenix.NewUserActivityTextViewModel mData;


    protected NewUserPrizesItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setItem(@Nullable zalrenix.NewUserActivityTextViewModel Item);

}
