/*
 * Binds an IssueBigPictureViewModel to a ConstraintLayout root that holds one cover
 * AsyncImageView. Changes arrive by two routes: setViewModel and invalidateAll set bits in
 * dirtyFlags directly, and observed fields of the model report through a(int, Object, int), whose
 * five cases each set one bit. b() then takes and clears dirtyFlags under the lock and updates
 * only the views whose masks match. The bits are 1 itemMargin, 2 itemWidth, 4 pictureCorner, 8
 * description, 16 picture, 32 model replaced and 64 invalidate all.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

public class CoverAvatarBindingImpl extends CoverAvatarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    /**
     * Created on the first rebind that has a non-null model, then reused; bind() points it at the
     * current model each time.
     */
    private OnClickListenerImpl onClickListener;
    /**
     * Read and written only under this object's lock; b() swaps it to 0, so bits set during a
     * rebind survive for the next pass.
     */
    private long dirtyFlags;

    @NonNull
    private final ConstraintLayout rootLayout;

    public CoverAvatarBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The 2 matches the two objArr slots the private constructor reads: 0 for the root layout
        // and 1 for the cover image.
        this(dataBindingComponent, view, a(dataBindingComponent, view, 2, includedLayouts, viewsWithIds));
    }

    private CoverAvatarBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // 5 matches the five observed-field slots, 0 to 4, handled in a(int, Object, int).
        super(dataBindingComponent, view, 5, (AsyncImageView) objArr[1]);
        // -1 sets every bit, but invalidateAll below overwrites it with 64.
        this.dirtyFlags = -1L;
        this.coverImage.setTag(null);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        a(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops other pending bits; nothing is lost because every
            // mask tested in b() includes 64.
            this.dirtyFlags = 64L;
        }
        c();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // Only variable id 24 is handled; any other id returns false so the caller knows it was
        // not applied. An obj of another type fails the cast.
        if (24 != i) {
            return false;
        }
        setViewModel((IssueBigPictureViewModel) obj);
        return true;
    }

    @Override // zalrenix.CoverAvatarBinding
    public void setViewModel(@Nullable IssueBigPictureViewModel issueBigPictureViewModel) {
        // Only the dirty bit is written under the lock. Bit 32 alone reaches every section of b(),
        // since each mask includes 32, so a new model, or null, rebinds all views.
        this.viewModel = issueBigPictureViewModel;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        // Same id that setVariable accepts.
        notifyPropertyChanged(24);
        c();
    }

    // Marks the dirty bit of the observed field that changed.
    @Override // androidx.databinding.ViewDataBinding
    public boolean a(int i, Object obj, int i2) {
        // Slot numbers match those passed with each field in b(): 0 itemMargin, 1 itemWidth, 2
        // pictureCorner, 3 description, 4 picture. Unknown slots return false.
        switch (i) {
            case 0:
                return onChangeItemMargin((ObservableInt) obj, i2);
            case 1:
                return onChangeItemWidth((ObservableInt) obj, i2);
            case 2:
                return onChangeCoverTransformation((ObservableField<DrawableTransformation>) obj, i2);
            case 3:
                return onChangeContentDescription((ObservableField<String>) obj, i2);
            case 4:
                return onChangeCoverUrl((ObservableField<String>) obj, i2);
            default:
                return false;
        }
    }

    private boolean onChangeItemMargin(ObservableInt observableInt, int i) {
        // Only field id 0 sets the bit; any other id is reported as no change and leaves
        // dirtyFlags alone. The same rule holds in the four handlers below.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeItemWidth(ObservableInt observableInt, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 2 is tested by mask 98 in b(), the root width.
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeCoverTransformation(ObservableField<DrawableTransformation> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 4 feeds mask 100, which sets both the placeholder and the image transformation.
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeContentDescription(ObservableField<String> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 8 feeds mask 104, the content description.
            this.dirtyFlags |= 8;
        }
        return true;
    }

    private boolean onChangeCoverUrl(ObservableField<String> observableField, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 16 feeds mask 112, the image load.
            this.dirtyFlags |= 16;
        }
        return true;
    }

    // Pushes the view model values whose dirty bits are set into the views.
    @Override // androidx.databinding.ViewDataBinding
    public void b() {
        long j;
        String str;
        String str2;
        int i;
        int i2;
        OnClickListenerImpl onClickListenerImpl;
        DrawableTransformation drawableTransformation;
        String str3;
        String str4;
        ObservableInt observableInt;
        int i3;
        ObservableInt observableInt2;
        ObservableField<String> observableField2;
        ObservableField<DrawableTransformation> observableField3;
        ObservableField<String> observableField4;
        synchronized (this) {
            // Copy and clear happen in one locked step, so a change flagged while views are
            // updating sets a fresh bit and is handled by the next pass instead of being lost.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int i4 = 0;
        IssueBigPictureViewModel issueBigPictureViewModel = this.viewModel;
        // 127 is all seven bits, so reading is skipped only when nothing is dirty. Example: after
        // only description changes, j is 8; 8 & 97, 8 & 98, 8 & 96, 8 & 100 and 8 & 112 are all 0,
        // while 8 & 104 is 8, so only description is read and only setContentDescription runs.
        if ((j & 127) != 0) {
            if ((j & 97) != 0) {
                if (issueBigPictureViewModel != null) {
                    observableInt = issueBigPictureViewModel.itemMargin;
                } else {
                    observableInt = null;
                }
                // Slot 0 is passed with the field, or with null when there is no model; it is the
                // slot a(int, Object, int) maps to itemMargin.
                a(0, observableInt);
                if (observableInt != null) {
                    i3 = observableInt.get();
                } else {
                    // A missing model or field gives margin 0.
                    i3 = 0;
                }
            } else {
                i3 = 0;
            }
            if ((j & 98) != 0) {
                if (issueBigPictureViewModel != null) {
                    observableInt2 = issueBigPictureViewModel.itemWidth;
                } else {
                    observableInt2 = null;
                }
                a(1, observableInt2);
                if (observableInt2 != null) {
                    i4 = observableInt2.get();
                }
            }
            // No listener is built without a model; if bits 96 are set and the model is null, the
            // root later gets setOnClickListener(null).
            if ((j & 96) == 0 || issueBigPictureViewModel == null) {
                onClickListenerImpl = null;
            } else {
                if (this.onClickListener == null) {
                    onClickListenerImpl = new OnClickListenerImpl();
                    this.onClickListener = onClickListenerImpl;
                } else {
                    onClickListenerImpl = this.onClickListener;
                }
                // bind returns this for a non-null model, so the same instance serves every
                // rebind.
                onClickListenerImpl = onClickListenerImpl.bind(issueBigPictureViewModel);
            }
            if ((j & 100) != 0) {
                if (issueBigPictureViewModel != null) {
                    observableField3 = issueBigPictureViewModel.pictureCorner;
                } else {
                    observableField3 = null;
                }
                a(2, observableField3);
                if (observableField3 != null) {
                    drawableTransformation = observableField3.get();
                } else {
                    drawableTransformation = null;
                }
            } else {
                drawableTransformation = null;
            }
            if ((j & 104) != 0) {
                if (issueBigPictureViewModel != null) {
                    observableField2 = issueBigPictureViewModel.description;
                } else {
                    observableField2 = null;
                }
                a(3, observableField2);
                if (observableField2 != null) {
                    str4 = observableField2.get();
                } else {
                    str4 = null;
                }
                str2 = str4;
                i = i3;
            } else {
                str2 = null;
                i = i3;
            }
            if ((j & 112) != 0) {
                if (issueBigPictureViewModel != null) {
                    observableField4 = issueBigPictureViewModel.picture;
                } else {
                    observableField4 = null;
                }
                a(4, observableField4);
                if (observableField4 != null) {
                    str3 = observableField4.get();
                } else {
                    str3 = null;
                }
                str = str3;
                i2 = i4;
            } else {
                str = null;
                i2 = i4;
            }
        } else {
            str = null;
            str2 = null;
            i = 0;
            i2 = 0;
            onClickListenerImpl = null;
            drawableTransformation = null;
        }
        // The same transformation, possibly null, goes to both the placeholder and the loaded
        // image.
        if ((j & 100) != 0) {
            AsyncImageViewBindings.setPlaceholderTransformation(this.coverImage, drawableTransformation);
            AsyncImageViewBindings.setImageTransformation(this.coverImage, drawableTransformation);
        }
        if ((j & 112) != 0) {
            // The URL may be null; R.drawable.radio_cover_default is passed alongside it in every
            // case.
            AsyncImageViewBindings.bindLoadWithDefault(this.coverImage, str, R.drawable.radio_cover_default);
        }
        if ((j & 98) != 0) {
            // Width from itemWidth and top margin from itemMargin are both applied to rootLayout,
            // not to the image.
            ViewBindings.bindWidth(this.rootLayout, i2);
        }
        if ((j & 97) != 0) {
            ViewBindings.bindMarginTop(this.rootLayout, i);
        }
        if ((j & 96) != 0) {
            this.rootLayout.setOnClickListener(onClickListenerImpl);
        }
        // setContentDescription runs only when getBuildSdkInt() returns at least 4; on lower
        // values the description bit is consumed with no effect.
        if ((j & 104) != 0 && getBuildSdkInt() >= 4) {
            this.rootLayout.setContentDescription(str2);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {

        /**
         * Replaced on each bind, so onClick always reaches the model bound last.
         */
        private IssueBigPictureViewModel value;

        public OnClickListenerImpl bind(IssueBigPictureViewModel issueBigPictureViewModel) {
            this.value = issueBigPictureViewModel;
            // A null model makes bind return null; b() itself only calls bind with a non-null
            // model.
            if (issueBigPictureViewModel == null) {
                return null;
            }
            return this;
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            // Forwards the view to the model last given to bind; because b() binds only non-null
            // models, value is set whenever this listener is attached by b().
            this.value.onClick(view);
        }
    }
}
