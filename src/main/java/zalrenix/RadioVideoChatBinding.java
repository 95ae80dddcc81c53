/*
 * Binds an AnchorOperatePanel to a bar of five included button layouts, each with its own
 * ChatOperateButtonBaseBinding. The chat, atmosphere and share buttons fill fixed slots, while the
 * chat-enabled flag picks which of the background, gift and camera buttons fill the other two.
 * Invalidation, pending checks and the lifecycle owner are passed down to all five children, and
 * every pass ends by running each child's bindings. Bits 1 and 16 mark the flag and the visibility
 * value, 2, 4, 8, 32 and 64 mark the children, 128 a new model and 256 a full refresh.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.radio.R;

public class RadioVideoChatBinding extends VideoChatOperateBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Declares five includes of the same button layout at binding slots 1 to 5, under the root
        // at slot 0. The constructor maps slot 1 to operateBtnFour, 2 to operateBtnFive, 3 to
        // operateBtnOne, 4 to operateBtnTwo and 5 to operateBtnThree.
        sIncludes.setIncludes(0, new String[] {"radio_video_chat_operate_btn", "radio_video_chat_operate_btn",
                "radio_video_chat_operate_btn", "radio_video_chat_operate_btn", "radio_video_chat_operate_btn"}, new int[] {1, 2, 3, 4, 5}, new int[] {R.layout.radio_video_chat_operate_btn, R.layout.radio_video_chat_operate_btn, R.layout.radio_video_chat_operate_btn, R.layout.radio_video_chat_operate_btn, R.layout.radio_video_chat_operate_btn});

        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public RadioVideoChatBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private RadioVideoChatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local fields: the flag and visibility observables plus the five children, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 7, (View) bindings[0], (ChatOperateButtonBaseBinding) bindings[3], (ChatOperateButtonBaseBinding) bindings[4], (ChatOperateButtonBaseBinding) bindings[5], (ChatOperateButtonBaseBinding) bindings[1], (ChatOperateButtonBaseBinding) bindings[2]);

        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 256 reaches every model-driven mask in executeBindings. Each child is
            // invalidated too, so its own views refresh when executeBindingsOn runs.
            this.mDirtyFlags = 256L;
        }
        this.operateBtnFour.invalidateAll();
        this.operateBtnFive.invalidateAll();
        this.operateBtnOne.invalidateAll();
        this.operateBtnTwo.invalidateAll();
        this.operateBtnThree.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }

        }

        // Pending if this binding has dirty bits or any child still has work; the lock is released
        // before the children are asked.
        return (this.operateBtnFour.hasPendingBindings()) || (this.operateBtnFive.hasPendingBindings()) || (this.operateBtnOne.hasPendingBindings()) || (this.operateBtnTwo.hasPendingBindings()) || (this.operateBtnThree.hasPendingBindings());
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (24 == variableId) {
            setViewModel((AnchorOperatePanel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AnchorOperatePanel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 128L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.operateBtnFour.setLifecycleOwner(lifecycleOwner);
        this.operateBtnFive.setLifecycleOwner(lifecycleOwner);
        this.operateBtnOne.setLifecycleOwner(lifecycleOwner);
        this.operateBtnTwo.setLifecycleOwner(lifecycleOwner);
        this.operateBtnThree.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the chat-enabled flag and 4 is the visibility value, both registered in
        // executeBindings. Fields 1, 2, 3, 5 and 6 are the children and mark bits 2, 4, 8, 32 and
        // 64.
        switch (localFieldId) {
        case 0:
            return onChangeFieldFlag((ObservableBoolean) object, fieldId);
        case 1:
            return onChangeOperateBtnOne((ChatOperateButtonBaseBinding) object, fieldId);
        case 2:
            return onChangeOperateBtnTwo((ChatOperateButtonBaseBinding) object, fieldId);
        case 3:
            return onChangeOperateBtnThree((ChatOperateButtonBaseBinding) object, fieldId);
        case 4:
            return onChangeFieldIndex((ObservableInt) object, fieldId);
        case 5:
            return onChangeOperateBtnFour((ChatOperateButtonBaseBinding) object, fieldId);
        case 6:
            return onChangeOperateBtnFive((ChatOperateButtonBaseBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFieldFlag(ObservableBoolean observableBoolean, int fieldId) {
        // Only fieldId 0, a whole-value change, marks a bit; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOperateBtnOne(ChatOperateButtonBaseBinding chatOperateButtonBaseBinding, int fieldId) {
        // No mask in executeBindings tests bits 2, 4, 8, 32 or 64. They count as pending work, and
        // the resulting pass reruns every child through executeBindingsOn.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOperateBtnTwo(ChatOperateButtonBaseBinding chatOperateButtonBaseBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOperateBtnThree(ChatOperateButtonBaseBinding chatOperateButtonBaseBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFieldIndex(ObservableInt observableInt, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOperateBtnFour(ChatOperateButtonBaseBinding chatOperateButtonBaseBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOperateBtnFive(ChatOperateButtonBaseBinding chatOperateButtonBaseBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        ObservableBoolean fieldFlag = null;

        boolean fieldFlagGet = false;

        BarButtonVM operateBtnFour = null;

        BarButtonVM viewModelCameraButton = null;

        BarButtonVM viewModelGiftButton = null;

        BarButtonVM viewModelBackgroundButton = null;

        BarButtonVM operateBtnOne = null;

        ObservableInt fieldIndex = null;

        int fieldIndexGet = 0;

        BarButtonVM operateBtnFive = null;

        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Bits above 256 are never stored in mDirtyFlags; the pass adds them only to its local
            // copy to choose which buttons to read.
            this.mDirtyFlags = 0L;
        }
        AnchorOperatePanel ViewModel = this.viewModel;
        // 401 is 256 + 128 + 16 + 1, covering a full refresh, a new model, a visibility change or
        // a flag change.
        if ((401L & dirtyFlags) != 0L) {
            if ((385L & dirtyFlags) != 0L) {
                if (ViewModel != null) {
                    fieldFlag = ViewModel.isChatEnabled();
                }
                // Tracks the current model's flag; with a null model the flag reads false.
                updateRegistration(0, fieldFlag);
                if (fieldFlag != null) {
                    fieldFlagGet = fieldFlag.get();
                }

                // The flag decides which buttons are read for the second and third slots
                if ((385L & dirtyFlags) != 0L) {
                    // True sets 4096 (background) and 1024 (gift); false sets 2048 (gift) and 512
                    // (camera). Example: when the flag is true, slot two gets the background
                    // button and slot three the gift button. When it is false, slot two gets the
                    // gift button and slot three the camera button.
                    if (fieldFlagGet) {

                        dirtyFlags |= 4096L;
                        dirtyFlags |= 1024L;
                    } else {

                        dirtyFlags |= 2048L;
                        dirtyFlags |= 512L;
                    }
                }
            }
        }

        // 384 is 256 + 128, so the chat, atmosphere and share buttons are re-read only on a full
        // refresh or a new model, not when the flag alone changes.
        boolean operateBtnOneObservableNull = (384L & dirtyFlags) != 0L;
        if (operateBtnOneObservableNull) {
            if (ViewModel != null) {
                operateBtnFour = ViewModel.getChatButton();
                operateBtnOne = ViewModel.getAtmosphereButton();
                operateBtnFive = ViewModel.getShareButton();
            }

        }

        boolean fieldFlagGetIfObjectFieldFlag1CameraButton = (4096L & dirtyFlags) != 0L;
        if (fieldFlagGetIfObjectFieldFlag1CameraButton) {
            if (ViewModel != null) {
                viewModelBackgroundButton = ViewModel.getBackgroundButton();
            }
        }

        // 3072 is 2048 + 1024, since the gift button is needed whichever way the flag went.
        boolean fieldFlagGetIfObjectFieldFlag1VMGiftNull = (3072L & dirtyFlags) != 0L;
        if (fieldFlagGetIfObjectFieldFlag1VMGiftNull) {
            if (ViewModel != null) {
                viewModelGiftButton = ViewModel.getGiftButton();
            }
        }

        boolean fieldFlagGetIfObjectFieldFlag0OperateBtn = (512L & dirtyFlags) != 0L;
        if (fieldFlagGetIfObjectFieldFlag0OperateBtn) {
            if (ViewModel != null) {
                viewModelCameraButton = ViewModel.getCameraButton();
            }
        }

        boolean fieldFlagGetIfObjectFieldFlag0OperateBtnMsg = (385L & dirtyFlags) != 0L;
        BarButtonVM bg;
        BarButtonVM fakeCamInfo;
        if (fieldFlagGetIfObjectFieldFlag0OperateBtnMsg) {


            // bg and fakeCamInfo are only applied under the same 385 mask, so the nulls in the
            // else branch never reach a child.
            bg = fieldFlagGet ? viewModelBackgroundButton : viewModelGiftButton;

            fakeCamInfo = fieldFlagGet ? viewModelGiftButton : viewModelCameraButton;
        } else {
            bg = null;
            fakeCamInfo = null;
        }


        // 400 is 256 + 128 + 16, so visibility is re-read on a full refresh, a new model or its
        // own change, but not on a flag change.
        boolean fieldFlagGetIfObjectFieldFlag1Operate = (400L & dirtyFlags) != 0L;
        if (fieldFlagGetIfObjectFieldFlag1Operate) {
            if (ViewModel != null) {
                fieldIndex = ViewModel.getVisibility();
            }
            updateRegistration(4, fieldIndex);
            if (fieldIndex != null) {
                fieldIndexGet = fieldIndex.get();
            }
        }

        // A null model or observable leaves fieldIndexGet at 0, View.VISIBLE, which is then
        // applied to the root.
        if (fieldFlagGetIfObjectFieldFlag1Operate) {
            ((ConstraintLayout) this.rootView).setVisibility(fieldIndexGet);
        }

        if (operateBtnOneObservableNull) {
            // operateBtnOne shows the atmosphere button, operateBtnFour the chat button and
            // operateBtnFive the share button.
            this.operateBtnOne.setItem(operateBtnOne);
            this.operateBtnFour.setItem(operateBtnFour);
            this.operateBtnFive.setItem(operateBtnFive);
        }

        if (fieldFlagGetIfObjectFieldFlag0OperateBtnMsg) {
            this.operateBtnTwo.setItem(bg);
            this.operateBtnThree.setItem(fakeCamInfo);
        }

        // Runs each child's pending bindings after its item is set, so the children show their new
        // items within this pass.
        executeBindingsOn(this.operateBtnFour);
        executeBindingsOn(this.operateBtnFive);
        executeBindingsOn(this.operateBtnOne);
        executeBindingsOn(this.operateBtnTwo);
        executeBindingsOn(this.operateBtnThree);
    }
}
