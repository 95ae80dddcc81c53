/*
 * Binds a PosterViewModel to a bar layout with a title and a subtitle text view; the poster image
 * is located by id, but nothing in b() binds it. Three observable slots feed dirty bits 1, 2 and
 * 4, setViewModel sets 8 and invalidateAll sets 16. b() clears the bits under the lock and
 * reapplies only the text sizes or title whose mask they hit.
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
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.radio.R;

public class RadioPosterBarBinding extends RadioPosterBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * Bits: 1 fontSize slot, 2 posterText slot, 4 spacing slot, 8 new model, 16 full refresh. The
     * constructor's invalidateAll replaces the initial -1 with 16.
     */
    private long dirtyFlags = -1;

    static {
        // Array index 3 is found by this id rather than by tag and becomes posterImage.
        RadioPosterBarBinding.VIEW_IDS.put(R.id.poster_bar_code, 3);
    }

    public RadioPosterBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, RadioPosterBarBinding.mapBindings(bindingComponent, root, 4, RadioPosterBarBinding.INCLUDES, RadioPosterBarBinding.VIEW_IDS));
    }

    private RadioPosterBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array order: 0 container, 1 title, 2 subtitle, 3 poster image. 3 is the number of
        // observable slots.
        super(bindingComponent, root, 3, (ImageView) bindings[3], (RelativeLayout) bindings[0], (TextView) bindings[1], (TextView) bindings[2]);
        this.barContainer.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        c();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 24 is the viewModel variable id. Other ids return false.
        if (24 == variableId) {
            setViewModel((PosterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PosterViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 8 is in each group mask (25, 26, 28), so a new model re-reads all three fields.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(24);
        super.c();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean z = false;
        switch (localFieldId) {
            case 0:
                z = this.onChangeImageSizeFlag((ObservableInt) object, fieldId);
                break;
            case 1:
                z = this.onChangeTitleFlag((ObservableField<String>) object, fieldId);
                break;
            case 2:
                z = this.onChangeSubtitleSizeFlag((ObservableInt) object, fieldId);
                break;
        }
        return z;
    }

    private boolean onChangeImageSizeFlag(ObservableInt observableInt, int fieldId) {
        // Only fieldId 0, a change of the observable's own value, marks the slot. The other two
        // handlers use the same test.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeTitleFlag(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeSubtitleSizeFlag(ObservableInt observableInt, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public void b() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes made during the pass remain set for
            // the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int             titleVisibility           = 0;
        ObservableInt   subtitleSize              = null;
        int             subtitleSizeValue         = 0;
        String          title                     = null;
        PosterViewModel localRadioPosterViewModel = this.viewModel;
        int             titleSizeValue;
        // 31 covers all five bits. With none set, no view is touched.
        if ((31 & dirtyFlags) != 0) {
            // 25 = 16 | 8 | 1: fontSize in slot 0, which sizes the subtitle.
            if ((25 & dirtyFlags) != 0) {
                if (localRadioPosterViewModel != null) {
                    subtitleSize = localRadioPosterViewModel.fontSize;
                }
                this.updateRegistration(0, subtitleSize);
                if (subtitleSize != null) {
                    subtitleSizeValue = subtitleSize.get();
                }
            }
            // 26 = 16 | 8 | 2. posterText in slot 1 supplies both the title text and its
            // visibility, the latter through BindingUtils.emptyToGone, so the two always update
            // together.
            if ((26 & dirtyFlags) != 0) {
                ObservableField<String> titleField;
                if (localRadioPosterViewModel != null) {
                    titleField = localRadioPosterViewModel.posterText;
                } else {
                    titleField = null;
                }
                this.updateRegistration(1, titleField);
                if (titleField != null) {
                    title = titleField.get();
                } else {
                    title = null;
                }
                titleVisibility = BindingUtils.emptyToGone(title);
            }
            // 28 = 16 | 8 | 4: spacing in slot 2, which sizes the title.
            if ((28 & dirtyFlags) != 0) {
                ObservableInt titleSize;
                if (localRadioPosterViewModel != null) {
                    titleSize = localRadioPosterViewModel.spacing;
                } else {
                    titleSize = null;
                }
                this.updateRegistration(2, titleSize);
                if (titleSize != null) {
                    titleSizeValue = titleSize.get();
                } else {
                    titleSizeValue = 0;
                }
            } else {
                titleSizeValue = 0;
            }
        } else {
            titleSizeValue = 0;
        }
        if ((28 & dirtyFlags) != 0) {
            // TextViewBindingAdapter.setTextSize applies the value in pixels. With a null model or
            // field, the size is 0.
            TextViewBindingAdapter.setTextSize(this.titleText, titleSizeValue);
        }
        if ((26 & dirtyFlags) != 0) {
            this.titleText.setVisibility(titleVisibility);
            this.titleText.setText(title);
        }
        if ((25 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setTextSize(this.subtitleText, subtitleSizeValue);
        }
    }
}
