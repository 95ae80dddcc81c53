/*
 * Keeps the prize item's image in step with its view model. setItem, and any change to the model's
 * observable text field, set bits in mDirtyFlags and request a rebind. executeBindings later
 * clears those bits, re-reads the field and loads its URL into the image view, with a fallback
 * cover.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NewUserPrizesItemBindingImpl extends NewUserPrizesItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }


    /**
     * Bits: 0x1 means the observed text field changed, 0x2 a new item was set, and 0x4 a full
     * rebind. Starting at -1 sets every bit, so hasPendingBindings reports true until the
     * constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.tencent.component.widget.AsyncImageView mboundView1;

    public NewUserPrizesItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 sizes the view array: index 0 holds the ConstraintLayout and index 1 the
        // image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private NewUserPrizesItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View
            root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.tencent.component.widget.AsyncImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 24 is accepted, the same id setItem passes to notifyPropertyChanged.
        // Any other id returns false and changes nothing.
        if (24 == variableId) {
            setItem((zalrenix.NewUserActivityTextViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable zalrenix.NewUserActivityTextViewModel Item) {
        this.mData = Item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDataCoverUrl((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDataCoverUrl(androidx.databinding.ObservableField<String> DataCoverUrl, int fieldId) {
        // ObservableField.set notifies with field id 0, so only that notification marks the
        // binding dirty. Returning true makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A change that arrives during
            // binding therefore sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataCoverUrlGet = null;
        androidx.databinding.ObservableField<String> dataCoverUrl = null;
        zalrenix.NewUserActivityTextViewModel data = mData;

        // Any of the three bits leads here. For example, setItem gives 0x2, and 0x2 & 0x7 is
        // nonzero, so the field is re-read and the image reloaded.
        if ((dirtyFlags & 0x7L) != 0) {


            if (data != null) {
                dataCoverUrl = data.getText();
            }
            // Runs even when the field is null, so local slot 0 follows whichever field the
            // current model holds.
            updateRegistration(0, dataCoverUrl);


            if (dataCoverUrl != null) {
                dataCoverUrlGet = dataCoverUrl.get();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null model or a null field leaves the URL null, and the drawable passed here
            // serves as the fallback.
            zalrenix.AsyncImageViewBindings.bindLoadWithDefault(this.mboundView1, dataCoverUrlGet, com.tencent.radio.R.drawable.radio_cover_default);
        }
    }
}
