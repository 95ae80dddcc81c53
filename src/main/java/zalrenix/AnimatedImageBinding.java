/*
 * Binds a BannerItemViewModel to a frame that holds an ImageSwitcher, an AsyncImageView and a
 * TextView. Each of the eight observables read from the view model owns one bit of mDirtyFlags,
 * and its onChange handler sets that bit when it notifies. A new view model or invalidateAll sets
 * a higher bit that stands for every field. executeBindings takes and clears the bits, then
 * re-reads and re-registers only the observables whose own bit or a higher bit is set, and pushes
 * each value to its view. Clicks on the root go through mCallback0 to onItemClick, which forwards
 * them to whatever view model is current at that moment.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.component.widget.AsyncImageView;

/**
 * Also acts as the click callback: the constructor hands this object and index 1 to an
 * IndexedClickListener, which becomes the root's click listener.
 */
public class AnimatedImageBinding extends ImageSwitcherBinding
        implements IndexedClickListener.IndexedClickCallback {

    /**
     * Null because this layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view here is looked up by id alone; all four views come from their binding
     * markers.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Pending-change bits, guarded by this object's monitor. Bits 0x1 to 0x80 are the observables
     * in local-field order: height, outAnimation, inAnimation, title, cornerRadius, background,
     * image, width. Bit 0x100 is the viewModel variable and 0x200 is a full refresh. The starting
     * -1 is replaced by 0x200 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final FrameLayout root;
    @NonNull
    private final AsyncImageView image;
    @NonNull
    private final TextView title;
    /**
     * One listener for the root's whole lifetime; executeBindings attaches it only on a full
     * refresh, because it looks up the view model at click time and never needs rebinding.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback0;

    public AnimatedImageBinding(
            @Nullable
                    DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array: 0 is the FrameLayout root, 1 the ImageSwitcher
        // handed to the superclass, 2 the AsyncImageView and 3 the TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AnimatedImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable local fields, matching the ids 0 to 7 that onFieldChange
        // dispatches and executeBindings registers.
        super(bindingComponent, root, 8
                , (ImageSwitcher) bindings[1]
        );
        // Clears the binding markers left on each view now that the views have been mapped.
        this.imageSwitcher.setTag(null);
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        this.image = (AsyncImageView) bindings[2];
        this.image.setTag(null);
        this.title = (TextView) bindings[3];
        this.title.setTag(null);
        // Records this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback0 = new IndexedClickListener(this, 1);
        // Sets only the full-refresh bit and schedules the first pass; that pass then reads every
        // field because each mask in executeBindings includes 0x200.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: any pending field bits can be dropped because 0x200 on
            // its own already selects every branch.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 24 is this layout's viewModel; any other id returns false so the caller
        // knows the variable was not taken.
        if (24 == variableId) {
            setViewModel((BannerItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BannerItemViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x100 makes every field branch re-read and re-register from the new object, since
            // the registered observables still belong to the previous view model.
            mDirtyFlags |= 0x100L;
        }
        // Tells listeners of this binding's own viewModel property about the change before the
        // rebind is scheduled.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot an observable was registered under in executeBindings, so these
        // case numbers must match the updateRegistration calls. An unknown id returns false and
        // requests no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelHeight((ObservableInt) object, fieldId);
            case 1:
                return onChangeViewModelOutAnimation((ObservableField<android.view.animation.Animation>) object, fieldId);
            case 2:
                return onChangeViewModelInAnimation((ObservableField<android.view.animation.Animation>) object, fieldId);
            case 3:
                return onChangeViewModelTitle((ObservableField<java.lang.String>) object, fieldId);
            case 4:
                return onChangeViewModelCornerRadius((ObservableField<RoundedTransformation>) object, fieldId);
            case 5:
                return onChangeViewModelBackground((ObservableField<java.lang.String>) object, fieldId);
            case 6:
                return onChangeViewModelImage((ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 7:
                return onChangeViewModelWidth((ObservableInt) object, fieldId);
        }
        return false;
    }

    /**
     * Only a notification with field id 0 sets the height bit and returns true so that a rebind
     * follows. Any other id returns false and leaves the flags alone. Each handler below follows
     * the same rule with its own bit.
     */
    private boolean onChangeViewModelHeight(ObservableInt ViewModelHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOutAnimation(ObservableField<android.view.animation.Animation> ViewModelOutAnimation, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelInAnimation(ObservableField<android.view.animation.Animation> ViewModelInAnimation, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTitle(ObservableField<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCornerRadius(ObservableField<RoundedTransformation> ViewModelCornerRadius, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelBackground(ObservableField<java.lang.String> ViewModelBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelImage(ObservableField<android.graphics.drawable.Drawable> ViewModelImage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelWidth(ObservableInt ViewModelWidth, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // These locals keep their null or 0 defaults when the view model or one of its observables
        // is missing, and the views then receive those defaults.
        java.lang.String viewModelBackgroundGet = null;
        android.graphics.drawable.Drawable viewModelImageGet = null;
        int viewModelWidthGet = 0;
        int viewModelHeightGet = 0;
        RoundedTransformation viewModelCornerRadiusGet = null;
        android.view.animation.Animation viewModelOutAnimationGet = null;
        java.lang.String viewModelTitleGet = null;
        android.view.animation.Animation viewModelInAnimationGet = null;
        BannerItemViewModel viewModel = mViewModel;
        ObservableInt viewModelWidth = null;
        ObservableInt viewModelHeight = null;
        ObservableField<Drawable> viewModelImage = null;
        ObservableField<RoundedTransformation> viewModelCornerRadius = null;
        ObservableField<String> viewModelBackground = null;
        ObservableField<Animation> viewModelInAnimation = null;
        ObservableField<String> viewModelTitle = null;
        ObservableField<Animation> viewModelOutAnimation = null;

        // 0x3ff covers all ten bits. Each inner mask is one field bit plus 0x300, so a new view
        // model or a full refresh re-reads everything. Example: if only the title notifies,
        // dirtyFlags is 0x8, and only the 0x308 branch here and setText below run.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Height and width share one branch because bindWidthAndHeight below needs both
            // values; a change to either 0x1 or 0x80 re-reads and re-registers both.
            if ((dirtyFlags & 0x381L) != 0) {


                if (viewModel != null) {
                    // read viewModel.height
                    viewModelHeight = viewModel.height;
                    // read viewModel.width
                    viewModelWidth = viewModel.width;
                }
                // Registering under slots 0 and 7 routes later changes of these ObservableInts to
                // cases 0 and 7 of onFieldChange.
                updateRegistration(0, viewModelHeight);
                updateRegistration(7, viewModelWidth);


                // With no view model, both sizes stay 0.
                if (viewModelHeight != null) {
                    // read viewModel.height.get()
                    viewModelHeightGet = viewModelHeight.get();
                }
                if (viewModelWidth != null) {
                    // read viewModel.width.get()
                    viewModelWidthGet = viewModelWidth.get();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {


                if (viewModel != null) {
                    // read viewModel.outAnimation
                    viewModelOutAnimation = viewModel.outAnimation;
                }
                // Slot 1 routes outAnimation changes back to onChangeViewModelOutAnimation; the
                // in-animation, title, corner radius, background and image branches below use
                // slots 2 to 6 in the same way.
                updateRegistration(1, viewModelOutAnimation);


                if (viewModelOutAnimation != null) {
                    // read viewModel.outAnimation.get()
                    viewModelOutAnimationGet = viewModelOutAnimation.get();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {


                if (viewModel != null) {
                    // read viewModel.inAnimation
                    viewModelInAnimation = viewModel.inAnimation;
                }
                updateRegistration(2, viewModelInAnimation);


                if (viewModelInAnimation != null) {
                    // read viewModel.inAnimation.get()
                    viewModelInAnimationGet = viewModelInAnimation.get();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {


                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.title;
                }
                updateRegistration(3, viewModelTitle);


                if (viewModelTitle != null) {
                    // read viewModel.title.get()
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {


                if (viewModel != null) {
                    // read viewModel.cornerRadius
                    viewModelCornerRadius = viewModel.cornerRadius;
                }
                updateRegistration(4, viewModelCornerRadius);


                if (viewModelCornerRadius != null) {
                    // read viewModel.cornerRadius.get()
                    viewModelCornerRadiusGet = viewModelCornerRadius.get();
                }
            }
            if ((dirtyFlags & 0x320L) != 0) {


                if (viewModel != null) {
                    // read viewModel.background
                    viewModelBackground = viewModel.background;
                }
                updateRegistration(5, viewModelBackground);


                if (viewModelBackground != null) {
                    // read viewModel.background.get()
                    viewModelBackgroundGet = viewModelBackground.get();
                }
            }
            if ((dirtyFlags & 0x340L) != 0) {


                if (viewModel != null) {
                    // read viewModel.image
                    viewModelImage = viewModel.image;
                }
                updateRegistration(6, viewModelImage);


                if (viewModelImage != null) {
                    // read viewModel.image.get()
                    viewModelImageGet = viewModelImage.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x304L) != 0) {
            // Each setter below runs only when its source was re-read in this pass, so views whose
            // inputs did not change are left untouched.
            this.imageSwitcher.setInAnimation(viewModelInAnimationGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            this.imageSwitcher.setOutAnimation(viewModelOutAnimationGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            this.imageSwitcher.setImageDrawable(viewModelImageGet);
        }
        if ((dirtyFlags & 0x381L) != 0) {
            // The width is passed before the height.
            ViewBindings.bindWidthAndHeight(this.imageSwitcher, viewModelWidthGet, viewModelHeightGet);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // The listener is attached only on a full refresh (0x200); a new view model does not
            // need it, because onItemClick reads mViewModel when the click happens.
            this.root.setOnClickListener(mCallback0);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // Mask 0x301 ties this call to the height bit, and the AsyncImageView receives
            // viewModelHeightGet; a change of the width alone does not run it.
            ViewBindings.bindWidth(this.image, viewModelHeightGet);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            // The background string goes to the image loader for the AsyncImageView, and is null
            // when there is no view model.
            AsyncImageViewBindings.bindLoad(this.image, viewModelBackgroundGet);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            // The corner-radius transformation becomes the AsyncImageView's decorator, and is null
            // when the observable or view model is missing.
            AsyncImageViewBindings.bindDecorator(this.image, viewModelCornerRadiusGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            TextViewBindingAdapter.setText(this.title, viewModelTitleGet);
        }
    }

    /**
     * The int parameter is not read. mViewModel is fetched when the click happens, and onClick
     * runs only when it is non-null, so clicks before any view model is set are dropped.
     */
    @Override
    public final void onItemClick(int viewModel, android.view.View callbackArg_0) {
        BannerItemViewModel viewModel_ = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel_) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel_.onClick();
        }
    }
}
