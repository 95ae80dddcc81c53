/*
 * Binds a TaskItemViewModel to a row made of an image and three text views inside a constraint
 * layout. Each of the view model's six observables (icon, title, click listener, visible flag,
 * button text, description) has its own bit in mDirtyFlags, from 0x1 to 0x20, with 0x40 for a
 * replaced view model and 0x80 for a full refresh. Setters and onFieldChange only set bits and
 * request a rebind. executeBindings takes the bits under the lock, re-reads and re-registers only
 * the observables whose mask matches, and writes only the matching views. The title goes to
 * thirdText, the description to secondText, and the button text and click listener to firstText.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ImageTextRowBinding extends TripleTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView imageView;

    public ImageTextRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots: 0 is the root layout, 1 the image, and 2 to 4 the text
        // views. The private constructor passes slot 4 as firstText, 3 as secondText and 2 as
        // thirdText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }
    private ImageTextRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local observable slots, one for each view-model observable, numbered as in
        // onFieldChange.
        super(bindingComponent, root, 6
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.imageView = (ImageView) bindings[1];
        this.imageView.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones starting value is replaced by 0x80 and
        // the first pass refreshes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 alone matches every per-view mask (0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0),
                // because each of them contains that bit.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 24 is the only accepted variable ID; anything else returns false without touching
        // mViewModel.
        if (24 == variableId) {
            setViewModel((TaskItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TaskItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is part of all six masks, so a new view model causes every observable to be
            // re-read and re-registered, replacing the registrations made on the old one.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field IDs follow the updateRegistration slots in executeBindings: 0 icon, 1 title,
        // 2 click listener, 3 visible, 4 button text, 5 description.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIcon((ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelClickListener((ObservableField<android.view.View.OnClickListener>) object, fieldId);
            case 3 :
                return onChangeViewModelVisible((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelButtonText((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelDesc((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIcon(ObservableField<android.graphics.drawable.Drawable> ViewModelIcon, int fieldId) {
        // Only fieldId 0 counts; any other ID returns false, leaving the flags untouched, and no
        // rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelClickListener(ObservableField<android.view.View.OnClickListener> ViewModelClickListener, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisible(ObservableBoolean ViewModelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelButtonText(ObservableField<String> ViewModelButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Button text and the click listener both target firstText but have separate
                    // bits, so changing one does not re-apply the other.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDesc(ObservableField<String> ViewModelDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives mid-pass sets a bit
            // for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<Drawable> viewModelIcon = null;
        Drawable imageViewAndroidSrcViewModelIcon = null;
        TaskItemViewModel viewModel = mViewModel;
        String viewModelTitle;
        int viewModelVisibleInt;
        String viewModelButtonText;
        String viewModelDesc;
        View.OnClickListener firstTextAndroidOnClick;

        // Worked case: a description field is set, onFieldChange(5) sets 0x20, and of the masks
        // below only 0xe0 matches, so only the description is re-read and only secondText is
        // written.
        if ((dirtyFlags & 0xffL) != 0) {
            // Each mask is the field's own bit plus 0x40 and 0x80; for the icon, 0xc1 = 0x80 |
            // 0x40 | 0x01.
            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewModel != null) {
                    viewModelIcon = viewModel.getIcon();
                }
                // Registration also runs when the field is null, which clears any observation left
                // in slot 0 by an earlier view model.
                updateRegistration(0, viewModelIcon);
                if (viewModelIcon != null) {
                    imageViewAndroidSrcViewModelIcon = viewModelIcon.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                ObservableField<String> viewModelTitleField;
                if (viewModel != null) {
                    viewModelTitleField = viewModel.getTitle();
                } else {
                    viewModelTitleField = null;
                }
                updateRegistration(1, viewModelTitleField);
                if (viewModelTitleField != null) {
                    viewModelTitle = viewModelTitleField.get();
                } else {
                    viewModelTitle = null;
                }
            } else {
                // Values that are not read fall back to null or 0, but they are never applied,
                // because each write below is gated by the same mask as its read.
                viewModelTitle = null;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableField<View.OnClickListener> viewModelClickListener;
                if (viewModel != null) {
                    viewModelClickListener = viewModel.getClickListener();
                } else {
                    viewModelClickListener = null;
                }
                updateRegistration(2, viewModelClickListener);
                if (viewModelClickListener != null) {
                    firstTextAndroidOnClick = viewModelClickListener.get();
                } else {
                    firstTextAndroidOnClick = null;
                }
            } else {
                firstTextAndroidOnClick = null;
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableBoolean viewModelVisible;
                if (viewModel != null) {
                    viewModelVisible = viewModel.getVisible();
                } else {
                    viewModelVisible = null;
                }
                updateRegistration(3, viewModelVisible);
                // When the view model or its flag is null, visibility is computed from false.
                viewModelVisibleInt = BindingUtils.booleanToVisibility(
                        viewModelVisible != null ? viewModelVisible.get() : false);
            } else {
                viewModelVisibleInt = 0;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                ObservableField<String> viewModelButtonTextField;
                if (viewModel != null) {
                    viewModelButtonTextField = viewModel.getButtonText();
                } else {
                    viewModelButtonTextField = null;
                }
                updateRegistration(4, viewModelButtonTextField);
                if (viewModelButtonTextField != null) {
                    viewModelButtonText = viewModelButtonTextField.get();
                } else {
                    viewModelButtonText = null;
                }
            } else {
                viewModelButtonText = null;
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                ObservableField<String> viewModelDescField;
                if (viewModel != null) {
                    viewModelDescField = viewModel.getDesc();
                } else {
                    viewModelDescField = null;
                }
                updateRegistration(5, viewModelDescField);
                if (viewModelDescField != null) {
                    viewModelDesc = viewModelDescField.get();
                } else {
                    viewModelDesc = null;
                }
            } else {
                viewModelDesc = null;
            }
        } else {
            viewModelTitle = null;
            imageViewAndroidSrcViewModelIcon = null;
            viewModelDesc = null;
            viewModelVisibleInt = 0;
            firstTextAndroidOnClick = null;
            viewModelButtonText = null;
        }

        // All writes come after all reads, and each is gated by the mask of the value it uses.
        if ((dirtyFlags & 0xc8L) != 0) {
            this.rootLayout.setVisibility(viewModelVisibleInt);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.imageView, imageViewAndroidSrcViewModelIcon);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // A null listener from the view model is passed on as is, replacing any earlier
            // listener on firstText.
            this.firstText.setOnClickListener(firstTextAndroidOnClick);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // firstText shows the button text, not the title; the title is written to thirdText
            // below.
            TextViewBindingAdapter.setText(this.firstText, viewModelButtonText);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.secondText, viewModelDesc);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            TextViewBindingAdapter.setText(this.thirdText, viewModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
