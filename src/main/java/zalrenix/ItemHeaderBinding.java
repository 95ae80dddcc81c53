/*
 * Binds a NextTimeCountdownVM to a header layout: the title view shows the text held in the
 * model's countdown LiveData, and taps on the title and subtitle views are passed to two methods
 * of the model through small reusable listener objects. Three dirty bits drive executeBindings:
 * 0x1 when the LiveData value changes, 0x2 when setItem replaces the model, and 0x4 for a full
 * refresh. The data binding library observes the LiveData only when the binding has a lifecycle
 * owner, so without one the title is set only on these rebinds.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.tencent.radio.R;

public class ItemHeaderBinding extends ItemHeaderBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five views are found by resource id into slots 3 to 7; one of the ids comes from the
        // androidx.media R class instead of the app's.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pic, 3);
        sViewsWithIds.put(androidx.media.R.id.title, 4);
        sViewsWithIds.put(R.id.subtitle, 5);
        sViewsWithIds.put(R.id.horizontal_divider, 6);
        sViewsWithIds.put(R.id.vertical_divider, 7);
    }
    @NonNull
    private final ConstraintLayout mRoot;
    @NonNull
    private final TextView mTitleView;
    @NonNull
    private final TextView mSubtitleView;
    /**
     * Created on the first bind with a non-null model and reused afterwards; each rebind only
     * changes the model they point at.
     */
    private SecondaryClickListener mSecondaryListener;
    private PrimaryClickListener mPrimaryListener;
    /**
     * Every bit is set until the constructor's invalidateAll replaces the mask with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ItemHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemHeaderBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Slots 3 to 7, the id-mapped views, go to the base class, and slots 1 and 2 are the two
        // bound text views kept here; 1 is the single LiveData registration slot.
        super(bindingComponent, root, 1,
                (View) bindings[6],
                (ImageView) bindings[3],
                (TextView) bindings[5],
                (TextView) bindings[4],
                (View) bindings[7]);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mTitleView = (TextView) bindings[1];
        this.mTitleView.setTag(null);
        this.mSubtitleView = (TextView) bindings[2];
        this.mSubtitleView.setTag(null);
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
        if (24 == variableId) {
            setItem((NextTimeCountdownVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable NextTimeCountdownVM item) {
        this.item = item;
        synchronized (this) {
            // Bit 0x2 is in both masks in executeBindings, so a new model re-reads the countdown
            // text and rebinds both click listeners.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 holds the LiveData from item.getCountdownText(), registered through
        // updateLiveDataRegistration; its observer reports each new value with field id 0.
        switch (localFieldId) {
            case 0:
                return onTitleChange((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onTitleChange(MutableLiveData<String> item_onStart4, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemOnStart4Get = null;
        SecondaryClickListener itemSecondaryClickedBindItem = null;
        NextTimeCountdownVM item = this.item;
        PrimaryClickListener itemPrimaryClickedBindItem = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> itemOnStart4 = null;

        // Under 0x7, any change re-reads the text, while the listener work below waits for 0x2 or
        // 0x4.
        if ((dirtyFlags & 0x7L) != 0) {


            if (item != null) {
                // read item.onStart4
                itemOnStart4 = item.getCountdownText();
            }
            // Moves the observer to the current model's LiveData, or drops it when item or the
            // LiveData is null, which leaves the text null.
            updateLiveDataRegistration(0, itemOnStart4);


            if (itemOnStart4 != null) {
                // read item.onStart4.getValue()
                itemOnStart4Get = itemOnStart4.getValue();
            }

            if ((dirtyFlags & 0x6L) != 0) {
                if (item != null) {
                    // bind returns the listener itself for a non-null model; with a null item bind
                    // is not called, both stay null, and the views lose their click listeners.
                    itemSecondaryClickedBindItem = (((mSecondaryListener == null) ? (mSecondaryListener = new SecondaryClickListener()) : mSecondaryListener)).bind(item);
                    itemPrimaryClickedBindItem = (((mPrimaryListener == null) ? (mPrimaryListener = new PrimaryClickListener()) : mPrimaryListener)).bind(item);
                }
            }
        }
        // A LiveData-only change (0x1) skips this, so the listeners stay as they are when only the
        // text updates.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mSubtitleView.setOnClickListener(itemSecondaryClickedBindItem);
            this.mTitleView.setOnClickListener(itemPrimaryClickedBindItem);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: a new value on the countdown LiveData sets bit 0x1; executeBindings then
            // reads getValue() and sets only this text.
            TextViewBindingAdapter.setText(this.mTitleView, itemOnStart4Get);
        }
    }

    /**
     * Passes taps on mTitleView to the bound model's onCountdownFinished, along with the tapped
     * view.
     */
    public static class PrimaryClickListener implements android.view.View.OnClickListener{
        private NextTimeCountdownVM value;
        @Override
        public void onClick(android.view.View arg0) {
            // value is set before the listener reaches a view, because executeBindings installs
            // only a listener that bind returned for a non-null model.
            this.value.onCountdownFinished(arg0) ;
        }
        public PrimaryClickListener bind(NextTimeCountdownVM value) {
            this.value = value;
            // Returning null for a null model lets the caller clear the view's listener with the
            // same setOnClickListener call.
            return value == null ? null : this;
        }
    }

    /**
     * Same pattern for mSubtitleView, passing taps to the model's onSettingsClick.
     */
    public static class SecondaryClickListener implements android.view.View.OnClickListener{
        private NextTimeCountdownVM value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSettingsClick(arg0) ;
        }
        public SecondaryClickListener bind(NextTimeCountdownVM value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
