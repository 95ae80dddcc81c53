/*
 * Fills the recommendation dialog from an IntelliRecommendViewModel and wires its close action to
 * an IntelliRecommendDialogActivity. Three ObservableField<String> values (tip hint, tip title and
 * header text) each get an observable slot and a dirty bit, and the activity, the view model and a
 * full rebind have bits of their own. b() snapshots and clears the bits under the lock, builds the
 * close listener, and reads and re-registers only the values whose masks are hit. It then pushes
 * those values into the text views and the header image through TextViewBindingAdapter and
 * ImageBindingAdapter.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;
import com.tencent.radio.intellirecommend.ui.IntelliRecommendDialogActivity;

public class IntelliRecommendBindingImpl extends IntelliRecommendBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the header container is found by id, into slot 5 of six. Slots 0 to 4 are the root
        // FrameLayout, header image, subtitle, title and close button, whose tags the constructor
        // clears.
        sViewsWithIds.put(R.id.intelli_recommend_container, 5);
    }
    // listeners
    private CloseClickListener closeListener;
    // bit 0: first text, bit 1: second text, bit 2: image url, bit 3: activity, bit 4: viewModel, bit 5: full rebind
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final FrameLayout intelliContainer;

    public IntelliRecommendBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private IntelliRecommendBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots, one for each ObservableField that b() reads.
        super(bindingComponent, root, 3
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[5]
            , (AsyncImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.closeButton.setTag(null);
        this.headerImage.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.intelliContainer = (FrameLayout) bindings[0];
        this.intelliContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 5 is part of every mask b() checks, so setting it alone refreshes every
                // view.
                mDirtyFlags = 32L;
        }
        c();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            setActivity((IntelliRecommendDialogActivity) variable);
        }
        else if (24 == variableId) {
            setViewModel((IntelliRecommendViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable IntelliRecommendDialogActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.c();
        }
    @Override
    public void setViewModel(@Nullable IntelliRecommendViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.c();
        }
    /**
     * Slots follow updateRegistration in b(): 0 is getTipHint, 1 is getTipTitle and 2 is
     * getHeaderText. Each handler sets its bit only for field id 0, the id ObservableField reports
     * for a new value.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelFirstText((ObservableField<String>) object, fieldId);
        case 1 :
            return onChangeViewModelSecondText((ObservableField<String>) object, fieldId);
        case 2 :
            return onChangeViewModelImageUrlBeta((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFirstText(ObservableField<String> ViewModelFirstText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondText(ObservableField<String> ViewModelSecondText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImageUrlBeta(ObservableField<String> ViewModelImageUrlBeta, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        DrawableTransformation viewModelImageDecorator = null;
        ObservableField<String> viewModelFirstText = null;
        String viewModelSecondTextGet = null;
        ObservableField<String> viewModelSecondText = null;
        BitmapTransform viewModelItemAdapter = null;
        String viewModelImageUrlBetaGet = null;
        IntelliRecommendDialogActivity activity = mActivity;
        String viewModelFirstTextGet = null;
        CloseClickListener activityCloseWindowViewAndroidViewViewOnClickListenerValue = null;
        ObservableField<String> viewModelImageUrlBeta = null;
        IntelliRecommendViewModel viewModel = mViewModel;

        // Bits 3 and 5 (0x28) rebuild the close listener; with a null activity the value stays
        // null and the views below lose their click listener.
        if ((dirtyFlags & 0x28L) != 0 && activity != null) {
            // Created on the first pass with a non-null activity, then reused and rebound to the
            // current activity each time.
            if (closeListener == null) {
                closeListener = new CloseClickListener();
            }
            // bind returns the listener itself here because the activity is non-null.
            activityCloseWindowViewAndroidViewViewOnClickListenerValue = closeListener.bind(activity);
        }

        // Mask 0x37 is every bit except activity bit 3, so an activity change alone reads nothing
        // from the view model.
        if ((dirtyFlags & 0x37L) != 0) {
            // The decorator and item adapter come from plain getters, not observables, so only a
            // new model or a full rebind (0x30) reloads them.
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                viewModelImageDecorator = viewModel.getImageStyle();
                viewModelItemAdapter = viewModel.getItemAdapter();
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    viewModelFirstText = viewModel.getTipHint();
                }
                // Passing null when the model is null drops the listener in slot 0; re-registering
                // on each pass follows a swapped model to its new field.
                updateRegistration(0, viewModelFirstText);

                if (viewModelFirstText != null) {
                    viewModelFirstTextGet = viewModelFirstText.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    viewModelSecondText = viewModel.getTipTitle();
                }
                updateRegistration(1, viewModelSecondText);

                if (viewModelSecondText != null) {
                    viewModelSecondTextGet = viewModelSecondText.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    viewModelImageUrlBeta = viewModel.getHeaderText();
                }
                updateRegistration(2, viewModelImageUrlBeta);

                if (viewModelImageUrlBeta != null) {
                    viewModelImageUrlBetaGet = viewModelImageUrlBeta.get();
                }
            }
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // The same listener goes on the close button and the root container, so a tap on
            // either calls closeWindow on the activity.
            this.closeButton.setOnClickListener(activityCloseWindowViewAndroidViewViewOnClickListenerValue);
            this.intelliContainer.setOnClickListener(activityCloseWindowViewAndroidViewViewOnClickListenerValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            ImageBindingAdapter.bindDecorator(this.headerImage, viewModelImageDecorator);
            ImageBindingAdapter.bindDefaultDecorator(this.headerImage, viewModelImageDecorator);
            ImageBindingAdapter.bindProcessor(this.headerImage, viewModelItemAdapter);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Example: a new header text sets bit 2. Since 0x4 & 0x34 is nonzero, this reloads the
            // image with the new string and the header background drawable as default; 0x4 & 0x32
            // and 0x4 & 0x31 are zero, so both texts are skipped.
            ImageBindingAdapter.bindLoadWithDefault(this.headerImage, viewModelImageUrlBetaGet, R.drawable.intelli_recommend_header_bg);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The tip title goes to titleText, and the tip hint goes to subtitleText below.
            TextViewBindingAdapter.setText(this.titleText, viewModelSecondTextGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelFirstTextGet);
        }
    }

    /**
     * Forwards a click to closeWindow on the bound activity. In this binding it is attached only
     * when bind got a non-null activity, so onClick always has one to call.
     */
    public static class CloseClickListener implements View.OnClickListener{
        private IntelliRecommendDialogActivity value;
        // returns null when there is no activity, so no listener gets attached
        public CloseClickListener bind(IntelliRecommendDialogActivity value) {
            this.value = value;
            return (value) == null ? null : this;
        }
        @Override
        public void onClick(View view) {
            this.value.closeWindow(view);
        }
    }
}
