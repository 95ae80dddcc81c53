/*
 * Abstract data-binding base for three included CoverItemBinding7 children with two Space views
 * between them, driven by a PictureUponTextBelowGroupViewModel. Subclasses map the views, pass
 * them in through the constructor and implement setData to push the group's items into the
 * children.
 */
package zalrenix;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class RadioStylePictureBaseBinding
extends ViewDataBinding {
    @NonNull
    public final CoverItemBinding7 firstInfo;
    @NonNull
    public final CoverItemBinding7 secondInfo;
    @NonNull
    public final CoverItemBinding7 thirdInfo;
    @NonNull
    public final Space spacerFirst;
    @NonNull
    public final Space spacerSecond;
    /**
     * Marked Bindable, so notifyPropertyChanged with its id informs observers; getData returns it
     * unchanged and may return null.
     */
    @Bindable
    protected PictureUponTextBelowGroupViewModel data;

    protected RadioStylePictureBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, CoverItemBinding7 firstInfo, CoverItemBinding7 secondInfo, CoverItemBinding7 thirdInfo, Space spacerFirst, Space spacerSecond) {
        super(bindingComponent, root, localFieldCount);
        this.firstInfo = firstInfo;
        // Each child is registered as contained right after assignment, so rebinds it requests go
        // through this parent.
        this.setContainedBinding((ViewDataBinding)this.firstInfo);
        this.secondInfo = secondInfo;
        this.setContainedBinding((ViewDataBinding)this.secondInfo);
        this.thirdInfo = thirdInfo;
        this.setContainedBinding((ViewDataBinding)this.thirdInfo);
        this.spacerFirst = spacerFirst;
        this.spacerSecond = spacerSecond;
    }

    @Nullable
    public PictureUponTextBelowGroupViewModel getData() {
        return this.data;
    }

    public abstract void setData(@Nullable PictureUponTextBelowGroupViewModel data);
}
