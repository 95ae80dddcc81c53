/*
 * Binds a root layout with two included operate-button bindings to a LiveActionBarPresenter. The
 * presenter's observable visibility drives the root, and its gift and share button models go to
 * the left and right children. Invalidation, pending-binding checks and the lifecycle owner are
 * forwarded to both children. executeBindings hands the children their items before running their
 * pending bindings.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.radio.R;

public class VideoChatOperateBinding2 extends VideoChatOperateBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Layout index 0 includes the same button layout twice, into binding slots 1 and 2.
        sIncludes.setIncludes(0, new String[]{"radio_video_chat_operate_btn", "radio_video_chat_operate_btn"}, new int[]{1, 2}, new int[]{R.layout.radio_video_chat_operate_btn, R.layout.radio_video_chat_operate_btn});
        sViewsWithIds = null;
    }

    /**
     * Bits: 1 left child, 2 right child, 4 visibility, 8 presenter, 16 full invalidate.
     */
    private long mDirtyFlags;

    public VideoChatOperateBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private VideoChatOperateBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes the left button and slot 1 the right; the three registration slots match
        // the ids handled in onFieldChange.
        super(bindingComponent, root, 3, (RelativeLayout) bindings[0], (ChatOperateButtonBaseBinding) bindings[2], (ChatOperateButtonBaseBinding) bindings[1]);
        this.mDirtyFlags = -1;
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16;
        }
        // The children are invalidated too, so a full invalidate here also marks all of their
        // flags.
        this.mOperateRight.invalidateAll();
        this.mOperateLeft.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        boolean z = true;
        // Own flags are checked first; only when they are clear do the children's pending states
        // decide.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return z;
            }
        }
        if (!this.mOperateRight.hasPendingBindings() && !this.mOperateLeft.hasPendingBindings()) {
            z = false;
        }
        return z;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (24 != variableId) {
            return false;
        }
        // Only id 24 reaches setItem; a null presenter is passed through.
        setItem((LiveActionBarPresenter) variable);
        return true;
    }

    @Override
    public void setItem(@Nullable LiveActionBarPresenter Item) {
        this.mItem = Item;
        synchronized (this) {
            // Bit 8 is part of masks 24 and 28, so a new presenter re-reads both button models and
            // the visibility.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The children get the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.mOperateRight.setLifecycleOwner(lifecycleOwner);
        this.mOperateLeft.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 2 is the presenter's visibility observable registered in executeBindings; slots 0
        // and 1 set the left and right child bits.
        switch (localFieldId) {
            case 0:
                return onChangeOperateLeft((ChatOperateButtonBaseBinding) object, fieldId);
            case 1:
                return onChangeOperateRight((ChatOperateButtonBaseBinding) object, fieldId);
            case 2:
                return onChangeVisibility((ObservableInt) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeOperateLeft(ChatOperateButtonBaseBinding OperateLeft, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeOperateRight(ChatOperateButtonBaseBinding OperateRight, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeVisibility(ObservableInt Visibility, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        BarButtonVM shareButtonGet = null;
        int visibilityGet = 0;
        ObservableInt visibilityGet2 = null;
        BarButtonVM giftButtonGet = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LiveActionBarPresenter item = this.mItem;
        // 28 is visibility, presenter or full invalidate. The button models are read only on bit 8
        // or 16, while a visibility change alone re-reads just the observable.
        if ((dirtyFlags & 28) != 0) {
            if ((dirtyFlags & 24) != 0) {
                if (!(item == null)) {
                    shareButtonGet = item.getShareButton();
                    giftButtonGet = item.getGiftButton();
                }
            }
            if (!(item == null)) {
                visibilityGet2 = item.getVisibility();
            }
            // Moves slot 2 onto the current presenter's visibility and drops any previous one;
            // with no presenter the root gets 0, which is View.VISIBLE.
            updateRegistration(2, visibilityGet2);
            if (visibilityGet2 != null) {
                visibilityGet = visibilityGet2.get();
            }
        } else {
            giftButtonGet = null;
        }
        if ((dirtyFlags & 28) != 0) {
            this.mRoot.setVisibility(visibilityGet);
        }
        if ((24 & dirtyFlags) != 0) {
            // The gift model goes to the left child and the share model to the right; both are
            // null with no presenter.
            this.mOperateLeft.setItem(giftButtonGet);
            this.mOperateRight.setItem(shareButtonGet);
        }
        // Runs after the setItem calls, so the children bind their new items in this same pass.
        executeBindingsOn(this.mOperateRight);
        executeBindingsOn(this.mOperateLeft);
    }
}
