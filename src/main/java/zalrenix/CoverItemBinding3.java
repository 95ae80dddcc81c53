/*
 * Binds an ImageItemViewModel to a cover item: the model's subtitle text goes to the title
 * TextView, its title string is loaded as the cover image URL, its placeholder decorates the
 * cover, and clicks on the root forward to the model. Setting the model, or a change in any of its
 * three observed fields, sets a bit in mDirtyFlags and requests a rebind. executeBindings later
 * consumes those bits and updates only the views whose inputs changed, re-registering the
 * observables in local slots 0 to 2.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

public class CoverItemBinding3 extends AbstractCoverItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Created on the first bind that has a model, then reused, so later rebinds rebind the same
     * listener instance.
     */
    private CoverItemClickHandler mClickHandler;
    /**
     * Pending-work bits: 1 subtitle field, 2 placeholder field, 4 title field, 8 model replaced,
     * 16 full rebind; zero means nothing is pending.
     */
    private long mDirtyFlags;
    @NonNull
    private final ImageView mIconView;

    public CoverItemBinding3(@Nullable DataBindingComponent component, @NonNull View view) {
        // mapBindings collects 4 views by index: 0 root, 1 cover, 2 title, 3 icon, matching the
        // casts in the private constructor.
        this(component, view, mapBindings(component, view, 4, CoverItemBinding3.INCLUDES, CoverItemBinding3.VIEWS_WITH_IDS));
    }

    private CoverItemBinding3(DataBindingComponent component, View view, Object[] bindings) {
        // 3 is the number of observable slots, the same slots 0 to 2 used by updateRegistration
        // and onFieldChange.
        super(component, view, 3, ((RelativeLayout) bindings[0]), ((AsyncImageView) bindings[1]), ((TextView) bindings[2]));
        this.mDirtyFlags = -1;
        this.mCoverRoot.setTag(null);
        this.mIconView = (ImageView) bindings[3];
        this.mIconView.setTag(null);
        this.mCover.setTag(null);
        this.mTitle.setTag(null);
        this.setRootTag(view);
        // Replaces the initial -1 with the full-rebind bit, so the first executeBindings sets
        // every view, including the static icon.
        this.invalidateAll();
    }

    static {
        INCLUDES = null;
        VIEWS_WITH_IDS = null;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 16;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            boolean pending = this.mDirtyFlags != 0 ? true : false;
            return pending;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        // 24 is the id setViewModel announces through notifyPropertyChanged; any other id returns
        // false and changes nothing.
        if(24 == variableId) {
            this.setViewModel(((ImageItemViewModel) variable));
        }
        else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setViewModel(@Nullable ImageItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 8 makes the next pass re-read all three fields and the click handler from the
            // new model; a null model clears them all.
            this.mDirtyFlags |= 8;
        }

        this.notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Dispatches on the slot the observable was registered in: 0 subtitle, 1 placeholder, 2
        // title; unknown slots report no change.
        switch(localFieldId) {
            case 0: {
                changed = this.onChangeTitleText(((ObservableField) object), fieldId);
                break;
            }
            case 1: {
                changed = this.onChangeCoverInfo(((ObservableField) object), fieldId);
                break;
            }
            case 2: {
                changed = this.onChangeCoverUrl(((ObservableField) object), fieldId);
                break;
            }
        }

        return changed;
    }

    private boolean onChangeTitleText(ObservableField<String> field, int fieldId) {
        boolean changed = true;
        // fieldId 0 means the whole observable changed; any other property id returns false and
        // sets no bit.
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1;
            }

            return changed;
        }

        changed = false;
        return changed;
    }

    private boolean onChangeCoverInfo(ObservableField<DrawableTransformation> field, int fieldId) {
        boolean changed = true;
        // Same pattern as the subtitle handler, but for the placeholder, using bit 2.
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2;
            }

            return changed;
        }

        changed = false;
        return changed;
    }

    private boolean onChangeCoverUrl(ObservableField<String> field, int fieldId) {
        boolean changed = true;
        // Same pattern for the title field, using bit 4.
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 4;
            }

            return changed;
        }

        changed = false;
        return changed;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change arriving during this pass
            // sets fresh bits for another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        ObservableField<String> subtitleField = null;
        String titleText = null;
        ImageItemViewModel viewModel = this.viewModel;
        DrawableTransformation placeholder;
        String coverUrl;
        CoverItemClickHandler clickListener;
        // 31 covers every bit. Each inner mask adds 24 (full rebind or new model) to one field
        // bit; for example, 25 = 16|8|1 for the subtitle.
        if((dirtyFlags & 31) != 0) {
            if((dirtyFlags & 25) != 0) {
                if(viewModel != null) {
                    subtitleField = viewModel.subtitle;
                }

                // Registering even a null field drops the listener on the previous model's field.
                this.updateRegistration(0, subtitleField);
                if(subtitleField != null) {
                    // titleText holds the model's subtitle value, which is later written into
                    // mTitle.
                    titleText = subtitleField.get();
                }
            }

            if((dirtyFlags & 26) != 0) {
                ObservableField<DrawableTransformation> placeholderField;
                if(viewModel != null) {
                    placeholderField = viewModel.placeholder;
                }
                else {
                    placeholderField = null;
                }

                this.updateRegistration(1, placeholderField);
                if(placeholderField != null) {
                    placeholder = placeholderField.get();
                }
                else {
                    placeholder = null;
                }
            }
            else {
                placeholder = null;
            }

            if((dirtyFlags & 28) != 0) {
                ObservableField<String> titleField;
                if(viewModel != null) {
                    titleField = viewModel.title;
                }
                else {
                    titleField = null;
                }

                this.updateRegistration(2, titleField);
                if(titleField != null) {
                    // The model's title string is used as the cover image URL.
                    coverUrl = titleField.get();
                }
                else {
                    coverUrl = null;
                }
            }
            else {
                coverUrl = null;
            }

            // Without a model the listener stays null, so the root loses any click listener left
            // by an earlier model.
            if((dirtyFlags & 24) != 0 && viewModel != null) {
                CoverItemClickHandler handler;
                if(this.mClickHandler == null) {
                    handler = new CoverItemClickHandler();
                    this.mClickHandler = handler;
                }
                else {
                    handler = this.mClickHandler;
                }

                clickListener = handler.bind(viewModel);
            }
            else {
                clickListener = null;
            }
        }
        else {
            clickListener = null;
            placeholder = null;
            coverUrl = null;
        }

        if((dirtyFlags & 24) != 0) {
            this.mCoverRoot.setOnClickListener(clickListener);
        }

        // Bit 16 is set only by invalidateAll, so the themed arrow icon is applied on full rebinds
        // and never on model changes.
        if((dirtyFlags & 16) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mIconView, ThemeUtils.getAttrDrawable(this.getRoot().getContext(), R.attr.skin_ic_arrow_white17));
        }

        if((dirtyFlags & 26) != 0) {
            // Both decorator setters receive the same placeholder, which is null when the model or
            // its field is missing.
            AsyncImageViewBindings.bindDecorator(this.mCover, placeholder);
            AsyncImageViewBindings.bindDefaultDecorator(this.mCover, placeholder);
        }

        if((dirtyFlags & 28) != 0) {
            // The default cover drawable is passed with the URL even when the URL is null.
            AsyncImageViewBindings.bindLoadWithDefault(this.mCover, coverUrl, R.drawable.radio_cover_default);
        }

        if((dirtyFlags & 25) != 0) {
            TextViewBindingAdapter.setText(this.mTitle, titleText);
        }
    }

    /**
     * A reusable click listener holding the current model; executeBindings calls bind on it
     * instead of creating a new listener.
     */
    public static class CoverItemClickHandler implements View.OnClickListener {
        private ImageItemViewModel value;

        // Returns null when no view model is bound, so that no listener is set.
        public CoverItemClickHandler bind(ImageItemViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // bind returns null for a null model, so this listener is only installed while it
            // holds a non-null model.
            this.value.onItemClick(view);
        }
    }
}
