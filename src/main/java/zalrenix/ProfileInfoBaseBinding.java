/*
 * Gives subclasses seven final view references and an ItemViewModel2 slot with a public getter.
 * The concrete binding passes the views in through the constructor and implements setItem to store
 * the model.
 */
package zalrenix;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.common.widget.textview.ExtendTextView;

/**
 * Holds the views of a trade bill record row and its ItemViewModel2. Subclasses bind
 * the item's values to these views.
 */
public abstract class ProfileInfoBaseBinding extends ViewDataBinding {
    @NonNull
    public final View mDivider;
    @NonNull
    public final ConstraintLayout mRoot;
    @NonNull
    public final TextView mTitle;
    @NonNull
    public final ExtendTextView mContent;
    @NonNull
    public final TextView mSubtitle;
    @NonNull
    public final TextView mTime;
    @NonNull
    public final TextView mCount;

    /**
     * setItem in the subclass stores the model here; getItem returns whatever was stored last,
     * which is null before the first setItem call.
     */
    @Bindable
    protected ItemViewModel2 item;

    protected ProfileInfoBaseBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount, View mDivider, ConstraintLayout mRoot,
            android.widget.TextView mTitle,
            com.tencent.radio.common.widget.textview.ExtendTextView mContent,
            android.widget.TextView mSubtitle,
            android.widget.TextView mTime, android.widget.TextView mCount) {
        // localFieldCount sets how many observable registration slots the subclass can use, the
        // same way BuyItemBinding3 passes 4.
        super(bindingComponent, root, localFieldCount);
        this.mDivider = mDivider;
        this.mRoot = mRoot;
        this.mTitle = mTitle;
        this.mContent = mContent;
        this.mSubtitle = mSubtitle;
        this.mTime = mTime;
        this.mCount = mCount;
    }

    public abstract void setItem(@Nullable ItemViewModel2 item);

    /**
     * Only reads the field; it does not trigger a rebind or check for pending bindings.
     */
    @Nullable
    public ItemViewModel2 getItem() {
        return item;
    }
}
