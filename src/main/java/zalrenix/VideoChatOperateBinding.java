/*
 * Abstract base for the operate bar binding. It holds the root view, five child
 * ChatOperateButtonBaseBinding objects and the bindable AnchorOperatePanel. setViewModel and the
 * binding logic are left to subclasses.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class VideoChatOperateBinding extends ViewDataBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final ChatOperateButtonBaseBinding operateBtnOne;
    @Nullable
    public final ChatOperateButtonBaseBinding operateBtnTwo;
    @NonNull
    public final ChatOperateButtonBaseBinding operateBtnThree;
    @NonNull
    public final ChatOperateButtonBaseBinding operateBtnFour;
    @NonNull
    public final ChatOperateButtonBaseBinding operateBtnFive;
    @Bindable
    protected AnchorOperatePanel viewModel;

    protected VideoChatOperateBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, View rootView,
            ChatOperateButtonBaseBinding operateBtnOne, ChatOperateButtonBaseBinding operateBtnTwo,
            ChatOperateButtonBaseBinding operateBtnThree, ChatOperateButtonBaseBinding operateBtnFour,
            ChatOperateButtonBaseBinding operateBtnFive) {
        super(bindingComponent, root, localFieldCount);
        this.rootView = rootView;
        this.operateBtnOne = operateBtnOne;
        // setContainedBinding records this binding as each child's container, so a rebind that a
        // child requests is run through this binding.
        setContainedBinding(this.operateBtnOne);
        this.operateBtnTwo = operateBtnTwo;
        setContainedBinding(this.operateBtnTwo);
        this.operateBtnThree = operateBtnThree;
        setContainedBinding(this.operateBtnThree);
        this.operateBtnFour = operateBtnFour;
        setContainedBinding(this.operateBtnFour);
        this.operateBtnFive = operateBtnFive;
        setContainedBinding(this.operateBtnFive);
    }

    public abstract void setViewModel(@Nullable AnchorOperatePanel viewModel);
}
