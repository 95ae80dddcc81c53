/*
 * Binds a LyricCaptureViewModel to a single LengthLimitTextView that is the layout root: its text
 * follows the model's recognizedText, and it is visible only while listening is true. Observable
 * changes and model swaps set bits in mDirtyFlags. b() snapshots and clears them, re-reads the
 * matching fields, re-registers the two observables and applies text and visibility.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.radio.ugc.record.widget.LengthLimitTextView;

public class LengthLimitTextViewBinding extends LengthLimitBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * No views are mapped by id; the only view is the root at slot 0.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = null;

    /**
     * Bits: 0x1 listening, 0x2 recognizedText, 0x4 model swapped, 0x8 full invalidate. The field
     * holds all bits set until the constructor's invalidateAll sets it to 8.
     */
    private long mDirtyFlags = -1L;

    public LengthLimitTextViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, viewIdMap));
    }

    private LengthLimitTextViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, matching the two registrations in b().
        super(bindingComponent, root, 2
                , (LengthLimitTextView) bindings[0]
        );
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is in both masks used by b() (0xd and 0xe), so replacing pending bits loses
            // nothing.
            mDirtyFlags = 8;
        }
        c();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 24 binds, cast to LyricCaptureViewModel; other ids return false.
        if (24 == variableId) {
            setViewModel((LyricCaptureViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LyricCaptureViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x4 is in both masks, so a swap re-reads listening and recognizedText.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.c();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is listening and 1 is recognizedText, per the registrations in b(); each
        // handler marks its bit only for fieldId 0.
        switch (localFieldId) {
            case 0 :
                return onEnabledChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onTextChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onEnabledChanged(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onTextChanged(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void b() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String recognizedTextGet = null;
        int viewListeningViewVISIBLEViewINVISIBLE = 0;
        ObservableBoolean viewModelListening = null;
        ObservableField<String> viewModelRecognizedText = null;
        boolean viewModelListeningGet = false;
        LyricCaptureViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is listening (0x1) plus swap (0x4) plus invalidate (0x8). A recognizedText-only
            // change (0x2) skips this block and keeps the current visibility.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.listening
                        viewModelListening = viewModel.listening;
                    }
                    updateRegistration(0, viewModelListening);


                    if (viewModelListening != null) {
                        // read viewModel.listening.get()
                        viewModelListeningGet = viewModelListening.get();
                    }
                // listening true gives VISIBLE; false or a null model gives INVISIBLE, which hides
                // the text but keeps its layout space.
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelListeningGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.listening.get() ? View.VISIBLE : View.INVISIBLE
                    viewListeningViewVISIBLEViewINVISIBLE = ((viewModelListeningGet) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            // 0xe is recognizedText (0x2) plus swap plus invalidate.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.recognizedText
                        viewModelRecognizedText = viewModel.recognizedText;
                    }
                    updateRegistration(1, viewModelRecognizedText);


                    if (viewModelRecognizedText != null) {
                        // read viewModel.recognizedText.get()
                        recognizedTextGet = viewModelRecognizedText.get();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // A null model or null recognizedText passes null, leaving the view empty.
            TextViewBindingAdapter.setText(this.textView, recognizedTextGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.textView.setVisibility(viewListeningViewVISIBLEViewINVISIBLE);
        }
    }
}
