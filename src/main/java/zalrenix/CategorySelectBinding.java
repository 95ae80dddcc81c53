/*
 * Abstract base for a binding that exposes an ExpandLayout and ten included CategoryItemBinding2
 * option bindings. It also declares a bindable HobbyViewModel and CategorySelectFragment, which a
 * subclass fills through the two abstract setters. The constructor only stores what it is given;
 * it reads no data and binds nothing.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.setting.hobby.ui.CategorySelectFragment;
import com.tencent.radio.setting.hobby.ui.ExpandLayout;

public abstract class CategorySelectBinding extends ViewDataBinding {

    protected CategorySelectBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ExpandLayout categorySelectExpandLayout
            , CategoryItemBinding2 categorySelectOption1
            , CategoryItemBinding2 categorySelectOption2
            , CategoryItemBinding2 categorySelectOption3
            , CategoryItemBinding2 categorySelectOption4
            , CategoryItemBinding2 categorySelectOption5
            , CategoryItemBinding2 categorySelectOption6
            , CategoryItemBinding2 categorySelectOption7
            , CategoryItemBinding2 categorySelectOption8
            , CategoryItemBinding2 categorySelectOption9
            , CategoryItemBinding2 categorySelectOption10) {
        // localFieldCount is forwarded unchanged, so the subclass decides how many observable
        // slots it uses.
        super(bindingComponent, root, localFieldCount);
        this.expandLayout = categorySelectExpandLayout;
        this.optionOne = categorySelectOption1;
        // Each option binding is registered as contained in this one, which links it to this
        // binding as its parent; an option added later needs its own call of the same kind.
        setContainedBinding(this.optionOne);
        this.optionTwo = categorySelectOption2;
        setContainedBinding(this.optionTwo);
        this.optionThree = categorySelectOption3;
        setContainedBinding(this.optionThree);
        this.optionFour = categorySelectOption4;
        setContainedBinding(this.optionFour);
        this.optionFive = categorySelectOption5;
        setContainedBinding(this.optionFive);
        this.optionSix = categorySelectOption6;
        setContainedBinding(this.optionSix);
        this.optionSeven = categorySelectOption7;
        setContainedBinding(this.optionSeven);
        this.optionEight = categorySelectOption8;
        setContainedBinding(this.optionEight);
        this.optionNine = categorySelectOption9;
        setContainedBinding(this.optionNine);
        this.optionTen = categorySelectOption10;
        setContainedBinding(this.optionTen);
    }

    /**
     * The bindable fields stay null until a subclass setter assigns them, because the base gives
     * no default.
     */
    @Nullable
    @Bindable
    protected HobbyViewModel model;
    @Nullable
    @Bindable
    protected CategorySelectFragment fragment;
    /**
     * The view field and the option fields are final and are set once in the constructor, from the
     * arguments in their given order.
     */
    @NonNull
    public final ExpandLayout expandLayout;
    @NonNull
    public final CategoryItemBinding2 optionOne;
    @NonNull
    public final CategoryItemBinding2 optionTwo;
    @NonNull
    public final CategoryItemBinding2 optionThree;
    @NonNull
    public final CategoryItemBinding2 optionFour;
    @NonNull
    public final CategoryItemBinding2 optionFive;
    @NonNull
    public final CategoryItemBinding2 optionSix;
    @NonNull
    public final CategoryItemBinding2 optionSeven;
    @NonNull
    public final CategoryItemBinding2 optionEight;
    @NonNull
    public final CategoryItemBinding2 optionNine;
    @NonNull
    public final CategoryItemBinding2 optionTen;


    /**
     * Abstract, so each subclass decides whether setting the model marks bindings dirty and
     * requests a rebind.
     */
    public abstract void setModel(@Nullable HobbyViewModel model);

    public abstract void setFragment(@Nullable CategorySelectFragment fragment);

}
