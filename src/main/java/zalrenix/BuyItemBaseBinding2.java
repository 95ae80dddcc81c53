/*
 * Declares the view references and the bindable view-model slot that a concrete dialog binding
 * fills in. The subclass passes in the views it found in the inflated layout through the
 * constructor, and implements setItem to store the model and schedule a rebind. All six view
 * fields are final, so each view stays fixed for the binding's lifetime.
 */
package zalrenix;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;

public abstract class BuyItemBaseBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageButton mBackButton;
    @NonNull
    public final Button mLeftButton;
    @NonNull
    public final Button mRightButton;
    @NonNull
    public final AsyncImageView mBigBackground;
    @NonNull
    public final AsyncImageView mSmallBackground;
    @NonNull
    public final TextView mTitleText;

    @Bindable
    protected ThreeButtonDialogViewModel item;

    protected BuyItemBaseBinding2(DataBindingComponent bindingComponent, View root,
            int localFieldCount, ImageButton mBackButton, Button mLeftButton, Button mRightButton,
            com.tencent.component.widget.AsyncImageView mBigBackground,
            com.tencent.component.widget.AsyncImageView mSmallBackground,
            android.widget.TextView mTitleText) {
        // localFieldCount is the number of observable registration slots the subclass will use;
        // BuyItemBinding3 passes 4, one for each model field it watches.
        super(bindingComponent, root, localFieldCount);
        this.mBackButton = mBackButton;
        this.mLeftButton = mLeftButton;
        this.mRightButton = mRightButton;
        this.mBigBackground = mBigBackground;
        this.mSmallBackground = mSmallBackground;
        this.mTitleText = mTitleText;
    }

    public abstract void setItem(@Nullable ThreeButtonDialogViewModel item);
}
