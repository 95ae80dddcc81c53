/*
 * Binds a BottomBarState item to a row made of a root RelativeLayout and a title TextView. Setting
 * the item, or a change in one of its three observable fields, sets a bit in mDirtyFlags and
 * requests a rebind. executeBindings then copies and clears those bits under the lock. It re-reads
 * only the fields whose bits are set, renews their observers, and pushes the values to the views.
 * Observer slots 0, 1 and 2 hold the text field, the boolean field and the click listener field;
 * bit 0x8 marks a new item and 0x10 a full invalidation.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.tencent.radio.R;

public class RadioAlbumDownloadVoiceItemBinding extends VoiceItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The ids map to slots 2 and 3 of the bindings array from mapBindings; slot 0 is the root
        // and slot 1 the title view, which is found by tag rather than by id.
        sViewsWithIds.put(R.id.radio_album_download_voice_item_text, 2);
        sViewsWithIds.put(R.id.radio_album_download_voice_item_arrow, 3);
    }
    // views
    @NonNull
    private final RelativeLayout mRootView;

    public RadioAlbumDownloadVoiceItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the total number of view slots to collect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RadioAlbumDownloadVoiceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observer slots, matching the localFieldId values 0 to 2 handled in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (TextView) bindings[1]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mRootView = (RelativeLayout) bindings[0];
        this.mRootView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings reads every field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment of 0x10 is enough, because both masks tested in executeBindings
                // (0x19 and 0x1e) contain that bit.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 24 is the id used for the item, the same one passed to notifyPropertyChanged; any
            // other id returns false and leaves the binding unchanged.
            if (24 == variableId) {
                setItem((BottomBarState) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable BottomBarState Item) {
        this.item = Item;
        synchronized(this) {
            // 0x8 is inside both masks, so a new item refreshes both the text and the click
            // handling.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleText((ObservableField<CharSequence>) object, fieldId);
            case 1 :
                return onChangeSelected((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeClickListener((ObservableField<View.OnClickListener>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleText(ObservableField<CharSequence> TitleText, int fieldId) {
        // Only fieldId 0, a change of the whole observable, sets the bit; other ids return false
        // and trigger no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelected(ObservableBoolean Selected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClickListener(ObservableField<View.OnClickListener> ClickListener, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags inside the lock means a change that arrives during
            // binding sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<CharSequence> TitleText = null;
        ObservableBoolean Selected = null;
        boolean AndroidXDatabindingViewDataBindingSafeUnboxItemSelected = false;
        CharSequence titleTextGet = null;
        BottomBarState Item = this.item;
        ObservableField<View.OnClickListener> ClickListener = null;
        View.OnClickListener clickListenerGet = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x10 | 0x8 | 0x1: a full invalidation, a new item, or a text change.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read item.TitleText
                if (Item != null) {
                    TitleText = Item.getBottomText();
                }
                // Runs even when TitleText is null, which detaches the observer left in slot 0 by
                // a previous item.
                updateRegistration(0, TitleText);


                if (TitleText != null) {
                    // read item.TitleText.get()
                    titleTextGet = TitleText.get();
                }
            }
            // 0x1e is 0x10 | 0x8 | 0x4 | 0x2; the boolean field and the listener are read together
            // because one adapter call needs both.
            if ((dirtyFlags & 0x1eL) != 0) {

                    // read item.Selected
                if (Item != null) {
                    Selected = Item.getBottomVisible();
                    ClickListener = Item.getClickListener();
                }
                updateRegistration(1, Selected);
                updateRegistration(2, ClickListener);


                if (Selected != null) {
                    // read Selected.get()
                    AndroidXDatabindingViewDataBindingSafeUnboxItemSelected = Selected.get();
                }
                if (ClickListener != null) {
                    // read ClickListener.get()
                    clickListenerGet = ClickListener.get();
                }
            }
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            // The boolean from getBottomVisible is passed as the clickable argument; with a null
            // item this sets a null listener and clickable false.
            ViewBindingAdapter.setOnClick(this.mRootView, clickListenerGet, AndroidXDatabindingViewDataBindingSafeUnboxItemSelected);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // With a null item or a null field, the text is set to null.
            TextViewBindingAdapter.setText(this.titleText, titleTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.TitleText
        flag 1 (0x2L): item.Selected
        flag 2 (0x4L): item.ClickListener
        flag 3 (0x8L): item
        flag 4 (0x10L): null
    flag mapping end*/
}
