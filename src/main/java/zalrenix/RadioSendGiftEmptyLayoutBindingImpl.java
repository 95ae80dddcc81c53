package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.common.widget.FrameLoading;

public class RadioSendGiftEmptyLayoutBindingImpl extends AbstractLoadingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIds = null;

    private long dirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 16 is 0x10, the full-invalidation bit. The masks 0x19, 0x1a and 0x1c each include it
            // and the data bit 0x8, so every view rebinds.
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public RadioSendGiftEmptyLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }
    private RadioSendGiftEmptyLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, for the empty, visible and loading observables.
        super(bindingComponent, root, 3
                , (RelativeLayout) bindings[0]
                , (FrameLoading) bindings[1]
                , (TextView) bindings[2]
        );
        this.root.setTag(null);
        this.loadingView.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        // a pending DataBinding update
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 24 is accepted, as the data. Other ids return false.
        if (24 == variableId) {
            setData((GiftLoadingStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable GiftLoadingStateViewModel Data) {
        this.data = Data;
        synchronized(this) {
            dirtyFlags |= 0x8;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateRegistration calls by bit, not by handler name. Slot 0 (getEmptyFlag)
        // sets 0x1 for the empty text, slot 1 (getLoadingFlag) sets 0x2 for the root, and slot 2
        // (getContentFlag) sets 0x4 for the spinner.
        switch (localFieldId) {
            case 0 :
                return onChangeLoading((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeEmpty((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoading(ObservableBoolean Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmpty(ObservableBoolean Empty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisible(ObservableBoolean Visible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change arriving mid-pass
            // triggers another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean dataLoadingGet = false;
        int emptyTextVisibility = 0;
        ObservableBoolean dataEmpty = null;
        GiftLoadingStateViewModel data = this.data;
        int rootVisibility = 0;
        if ((dirtyFlags & 0x1f) != 0) {

            if ((dirtyFlags & 0x19) != 0) {

                    // read data.getEmptyFlag()
                    if (data != null) {
                        dataEmpty = data.getEmptyFlag();
                    }
                    updateRegistration(0, dataEmpty);
                    // A null data or empty observable counts as false and hides the empty text.
                    // With null data the root is also GONE and loading is false.
                    boolean dataEmptyGet = dataEmpty != null ? dataEmpty.get() : false;
                if ((dirtyFlags & 0x19) != 0) {
                    if(dataEmptyGet) {
                            dirtyFlags |= 0x40;
                    }
                    else {
                            dirtyFlags |= 0x20;
                    }
                }

                    // read data.getEmptyFlag().get() ? View.VISIBLE : View.GONE
                    emptyTextVisibility = ((dataEmptyGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x1a) != 0) {

                    // read data.getLoadingFlag()
                    ObservableBoolean dataVisible = (data != null ? data.getLoadingFlag() : null);
                    updateRegistration(1, dataVisible);
                    // A missing visible observable hides the whole root as GONE.
                    boolean dataVisibleGet = dataVisible != null ? dataVisible.get() : false;
                if ((dirtyFlags & 0x1a) != 0) {
                    if(dataVisibleGet) {
                            dirtyFlags |= 0x100;
                    }
                    else {
                            dirtyFlags |= 0x80;
                    }
                }

                    // read data.getLoadingFlag().get() ? View.VISIBLE : View.GONE
                    rootVisibility = ((dataVisibleGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x1c) != 0) {

                    // read data.getContentFlag()
                    ObservableBoolean dataLoading = (data != null ? data.getContentFlag() : null);
                    updateRegistration(2, dataLoading);
                    if (dataLoading != null) {
                        dataLoadingGet = dataLoading.get();
                    }
            }
        }
        if ((dirtyFlags & 0x1a) != 0) {
            this.root.setVisibility(rootVisibility);
        }
        if ((dirtyFlags & 0x1c) != 0) {
            FrameLoadingBindings.bindShowLoading(this.loadingView, dataLoadingGet);
        }
        if ((dirtyFlags & 0x19) != 0) {
            this.emptyText.setVisibility(emptyTextVisibility);
        }
    }
}
