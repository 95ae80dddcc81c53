/*
 * Declares the abstract data-binding class for a bottom bar layout, holding final references to
 * five views from the inflated layout and one bindable view-model field named item. A concrete
 * subclass passes the views in through the protected constructor and implements setItem, which
 * stores the model and triggers the view updates.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class BottomBarBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.view.View mBackgroundView;
    @NonNull
    public final android.widget.TextView mTitleText;
    @NonNull
    public final com.tencent.radio.useractivity.view.RoundCornerRotateThreeAutoPollRecyclerView mAutoPollRecycler;
    @NonNull
    public final com.tencent.component.widget.AsyncImageView mIconImage;
    @NonNull
    public final android.widget.TextView mSubtitleText;

    /**
     * Read by the implementation on each rebind; it changes only through setItem, which also marks
     * it dirty.
     */
    @Bindable
    protected NewUserActivityWelfare2ViewModel item;

    protected BottomBarBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, android.view.View mBackgroundView, android.widget.TextView mTitleText, com.tencent.radio.useractivity.view.RoundCornerRotateThreeAutoPollRecyclerView mAutoPollRecycler, com.tencent.component.widget.AsyncImageView mIconImage, android.widget.TextView mSubtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.mBackgroundView = mBackgroundView;
        this.mTitleText = mTitleText;
        this.mAutoPollRecycler = mAutoPollRecycler;
        this.mIconImage = mIconImage;
        this.mSubtitleText = mSubtitleText;
    }

    /**
     * Implementations accept null, which clears every value bound from the model.
     */
    public abstract void setItem(@Nullable NewUserActivityWelfare2ViewModel Item);
}
