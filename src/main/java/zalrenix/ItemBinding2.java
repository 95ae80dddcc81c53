/*
 * Binds a PictureAdViewModel to six mapped views: a root layout, a cover image, a second image,
 * two text views and an action button. Every change is recorded as bits in dirtyFlags.
 * setViewModel, invalidateAll and the six observable-field callbacks set bits and request a
 * rebind. executeBindings later takes and clears the mask under the object's lock. For each set
 * bit it re-reads only that value from the model, re-registers the observable in its slot and
 * writes the result to the views that depend on it. Clicks on the root and the button go through
 * IndexedClickListener to onItemClick. The second image gets a ClickHandler bound to the current
 * model.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

public class    ItemBinding2 extends RadioStyleAdtPicLeftTextRightBinding implements IndexedClickListener.IndexedClickCallback {
    
    
    
    /**
     * Both statics are set to null in the static block, so mapBindings receives no included
     * layouts and no ID table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseIntArray;
    
    
    @NonNull
    private final ConstraintLayout rootLayout;
    
    
    @Nullable
    private final View.OnClickListener clickListenerOne;
    @Nullable
    private final View.OnClickListener clickListenerTwo;
    
    /**
     * Created on the first bind that has a model and reused afterwards; executeBindings rebinds it
     * to each new model instead of allocating again.
     */
    private ClickHandler cachedClickHandler;
    
    /**
     * Read and written only inside synchronized(this), so bits set by field callbacks are not
     * lost. Starts at -1 in the constructor until invalidateAll narrows it to 0x80.
     */
    private long dirtyFlags;
    
    /**
     * The mapped view in array slot 2, kept here rather than in the base class; its only binding
     * is the ClickHandler listener.
     */
    @NonNull
    private final ImageView coverImage2;
    
    public ItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull final View root) {
        // Six views are mapped from root; the private constructor casts the resulting array
        // entries 0 to 5 to their view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, ItemBinding2.includedLayouts, ItemBinding2.sparseIntArray));
    }
    
    private ItemBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // The 6 handed to the base is the number of observable slots, matching the
        // updateRegistration slots 0 to 5 used in executeBindings.
        super(bindingComponent, root, 6, (AsyncImageView)array[1], (TextView)array[3], (Button)array[5], (TextView)array[4]);
        this.dirtyFlags = -1L;
        // Each mapped view's tag is cleared after mapping, and setRootTag then ties the root to
        // this binding.
        this.coverImage.setTag((Object)null);
        this.titleText.setTag((Object)null);
        this.rootLayout = (ConstraintLayout)array[0];
        this.rootLayout.setTag((Object)null);
        this.coverImage2 = (ImageView)array[2];
        this.coverImage2.setTag((Object)null);
        this.actionButton.setTag((Object)null);
        this.subtitleText.setTag((Object)null);
        this.setRootTag(root);
        // The indices 1 and 2 come back as the first argument of onItemClick, telling the root
        // click apart from the button click.
        this.clickListenerOne = (View.OnClickListener)new IndexedClickListener((IndexedClickListener.IndexedClickCallback)this, 1);
        this.clickListenerTwo = (View.OnClickListener)new IndexedClickListener((IndexedClickListener.IndexedClickCallback)this, 2);
        // Replaces the -1 mask with the full-rebind bit alone and schedules the first
        // executeBindings.
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 is part of every mask tested in executeBindings (0xC1, 0xC0, 0xC2, 0xC4, 0xC8,
            // 0xD0, 0xE0, 0x80), so this one bit refreshes every view.
            this.dirtyFlags = 128L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including right after construction, before the first
            // executeBindings has run.
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object viewModel) {
        final boolean b2 = true;
        boolean b3;
        // 24 is the only variable id accepted here. Any other id returns false and leaves the
        // model unchanged.
        if (24 == n) {
            this.setViewModel((PictureAdViewModel)viewModel);
            b3 = b2;
        }
        else {
            b3 = false;
        }
        return b3;
    }
    
    @Override
    public void setViewModel(@Nullable final PictureAdViewModel viewModel) {
        // Bit 0x40 is part of every data mask, so the next pass re-fetches each observable from
        // the new model and re-registers its slot.
        this.ViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(24);
        super.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        boolean b = false;
        // n is the slot given to updateRegistration: 0 company, 1 image height, 2 action text, 3
        // corner config, 4 summary, 5 first image. Each slot sets its own bit, from 0x1 up to
        // 0x20; an unknown slot returns false.
        switch (n) {
            default: {
                b = false;
                break;
            }
            case 0: {
                b = this.updateTitle((ObservableField)o, n2);
                break;
            }
            case 1: {
                b = this.updateCount((ObservableInt)o, n2);
                break;
            }
            case 2: {
                b = this.updateSubtitle((ObservableField)o, n2);
                break;
            }
            case 3: {
                b = this.updateIcon((ObservableField)o, n2);
                break;
            }
            case 4: {
                b = this.updateName((ObservableField)o, n2);
                break;
            }
            case 5: {
                b = this.updateDescription((ObservableField)o, n2);
                break;
            }
        }
        return b;
    }
    
    private boolean updateTitle(final ObservableField<String> observableField, final int n) {
        boolean b3;
        // Only property id 0 marks the company bit; any other id returns false and sets nothing.
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                b3 = true;
            }
        }
        else {
            b3 = false;
        }
        return b3;
    }
    
    private boolean updateCount(final ObservableInt observableInt, final int n) {
        boolean b3;
        // Same rule for slot 1, setting bit 0x2 for the image height.
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                b3 = true;
            }
        }
        else {
            b3 = false;
        }
        return b3;
    }
    
    private boolean updateSubtitle(final ObservableField<String> observableField, final int n) {
        boolean b3;
        // Slot 2, the action text, sets bit 0x4 under the same id-0 rule.
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                b3 = true;
            }
        }
        else {
            b3 = false;
        }
        return b3;
    }
    
    private boolean updateIcon(final ObservableField<DrawableTransformation> observableField, final int n) {
        boolean b3;
        // Slot 3, the corner config, sets bit 0x8.
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
                b3 = true;
            }
        }
        else {
            b3 = false;
        }
        return b3;
    }
    
    private boolean updateName(final ObservableField<String> observableField, final int n) {
        boolean b3;
        // Slot 4, the summary, sets bit 0x10; the summary drives the title text, its visibility
        // and the root's content description.
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
                b3 = true;
            }
        }
        else {
            b3 = false;
        }
        return b3;
    }
    
    private boolean updateDescription(final ObservableField<String> observableField, final int n) {
        boolean b3;
        // Slot 5, the first image, sets bit 0x20.
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
                b3 = true;
            }
        }
        else {
            b3 = false;
        }
        return b3;
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The mask is copied and zeroed under the lock, so changes arriving while the views
            // update set fresh bits for the next pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bits 0x1-0x20 mark the observed fields, 0x40 the view model and 0x80 a full rebind.
        ObservableField<String> subtitle = null;
        int i = 0;
        ClickHandler cachedClickHandler = null;
        String contentDescription = null;
        int subtitleVisibility = 0;
        String summary = null;
        final PictureAdViewModel viewModel = this.ViewModel;
        DrawableTransformation icon;
        String background;
        int n;
        String string;
        String s;
        // With no bit set, every value takes its default and none of the view-update tests below
        // passes.
        if ((0xFFL & dirtyFlags) != 0x0L) {
            // 0xC1 combines the company bit, the model bit and the full-rebind bit. For example, a
            // mask of 0x1 re-reads only the company text and leaves the other values at their
            // defaults.
            if ((0xC1L & dirtyFlags) != 0x0L) {
                if (viewModel != null) {
                    subtitle = viewModel.getCompany();
                }
                // Slot 0 is re-registered on every pass through this block, with null when there
                // is no model, so company changes keep arriving at case 0.
                this.updateRegistration(0, subtitle);
                if (subtitle != null) {
                    s = subtitle.get();
                }
                else {
                    s = null;
                }
                // The visibility is derived from the same text and is applied together with it in
                // the 0xC1 view block.
                subtitleVisibility = BindingUtils.emptyToGone(s);
            }
            else {
                s = null;
            }
            // A model is required here. With no model the local handler stays null, and the second
            // image's listener is then set to null.
            if ((0xC0L & dirtyFlags) != 0x0L && viewModel != null) {
                if (this.cachedClickHandler == null) {
                    this.cachedClickHandler = new ClickHandler();
                }
                // bind returns the cached instance itself, because the model passed in is
                // non-null.
                cachedClickHandler = this.cachedClickHandler.bind(viewModel);
            }
            if ((0xC2L & dirtyFlags) != 0x0L) {
                ObservableInt imageHeight;
                if (viewModel != null) {
                    imageHeight = viewModel.getImageHeight();
                }
                else {
                    imageHeight = null;
                }
                this.updateRegistration(1, imageHeight);
                if (imageHeight != null) {
                    n = imageHeight.get();
                }
                else {
                    // With no model, or no height field, a height of 0 goes to bindHeight.
                    n = 0;
                }
            }
            else {
                n = 0;
            }
            if ((0xC4L & dirtyFlags) != 0x0L) {
                ObservableField<String> actionText;
                if (viewModel != null) {
                    actionText = viewModel.getActionText();
                }
                else {
                    actionText = null;
                }
                this.updateRegistration(2, actionText);
                if (actionText != null) {
                    string = actionText.get();
                }
                else {
                    string = null;
                }
            }
            else {
                string = null;
            }
            if ((0xC8L & dirtyFlags) != 0x0L) {
                ObservableField<DrawableTransformation> cornerConfig;
                if (viewModel != null) {
                    cornerConfig = viewModel.getCornerConfig();
                }
                else {
                    cornerConfig = null;
                }
                this.updateRegistration(3, cornerConfig);
                if (cornerConfig != null) {
                    icon = cornerConfig.get();
                }
                else {
                    icon = null;
                }
            }
            else {
                icon = null;
            }
            if ((0xD0L & dirtyFlags) != 0x0L) {
                ObservableField<String> summaryField;
                if (viewModel != null) {
                    summaryField = viewModel.getSummary3();
                }
                else {
                    summaryField = null;
                }
                this.updateRegistration(4, summaryField);
                if (summaryField != null) {
                    summary = summaryField.get();
                }
                else {
                    summary = null;
                }
                i = BindingUtils.emptyToGone(summary);
                // The string is formatted whenever this block runs, even when summary is null.
                contentDescription = this.rootLayout.getResources().getString(R.string.accessibility_advertise, summary);
            }
            else {
                contentDescription = null;
                i = 0;
            }
            if ((0xE0L & dirtyFlags) != 0x0L) {
                ObservableField<String> backgroundField;
                if (viewModel != null) {
                    backgroundField = viewModel.getFirstImage();
                }
                else {
                    backgroundField = null;
                }
                this.updateRegistration(5, backgroundField);
                if (backgroundField != null) {
                    background = backgroundField.get();
                }
                else {
                    background = null;
                }
            }
            else {
                background = null;
            }
        }
        else {
            n = 0;
            icon = null;
            background = null;
            string = null;
            s = null;
            subtitleVisibility = 0;
        }
        // Each view update uses the same mask as the block that computed its value, so a view is
        // touched only when its source or the model changed.
        if ((dirtyFlags & 0xC2L) != 0x0L) {
            ViewBindings.bindHeight(this.coverImage, n);
        }
        if ((dirtyFlags & 0xC8L) != 0x0L) {
            // The default decorator and the decorator both take the one corner-config value.
            AsyncImageViewBindings.bindDefaultDecorator(this.coverImage, icon);
            AsyncImageViewBindings.bindDecorator(this.coverImage, icon);
        }
        if ((dirtyFlags & 0xE0L) != 0x0L) {
            // radio_cover_default is passed as the default drawable for the source read from
            // getFirstImage.
            AsyncImageViewBindings.bindLoadWithDefault(this.coverImage, background, R.drawable.radio_cover_default);
        }
        if ((dirtyFlags & 0xD0L) != 0x0L) {
            TextViewBindingAdapter.setText(this.titleText, summary);
            this.titleText.setVisibility(i);
            // The content description is set only when getBuildSdkInt() is at least 4.
            if (this.getBuildSdkInt() >= 4) {
                this.rootLayout.setContentDescription((CharSequence)contentDescription);
            }
        }
        // The root and button listeners depend on no data, so they are attached only on a full
        // rebind.
        if ((dirtyFlags & 0x80L) != 0x0L) {
            this.rootLayout.setOnClickListener(this.clickListenerOne);
            this.actionButton.setOnClickListener(this.clickListenerTwo);
        }
        if ((dirtyFlags & 0xC0L) != 0x0L) {
            // A null handler, when there is no model, removes the second image's listener.
            this.coverImage2.setOnClickListener((View.OnClickListener)cachedClickHandler);
        }
        if ((dirtyFlags & 0xC4L) != 0x0L) {
            TextViewBindingAdapter.setText((TextView)this.actionButton, string);
        }
        if ((dirtyFlags & 0xC1L) != 0x0L) {
            TextViewBindingAdapter.setText(this.subtitleText, s);
            this.subtitleText.setVisibility(subtitleVisibility);
        }
    }
    
    @Override
    public final void onItemClick(final int n, final View view) {
        switch (n) {
            case 1: {
                final PictureAdViewModel viewModel = this.ViewModel;
                if (viewModel != null) {
                    viewModel.onClick();
                }
                break;
            }
            case 2: {
                final PictureAdViewModel viewModel = this.ViewModel;
                if (viewModel != null) {
                    viewModel.onClick();
                }
                break;
            }
            default: {
                break;
            }
        }
    }
    
    static {
        includedLayouts = null;
        sparseIntArray = null;
    }
    
    public static class ClickHandler implements View.OnClickListener
    {
        
        private PictureAdViewModel viewModel;
        
        /**
         * Stores the model and returns this handler, or returns null for a null model so no
         * listener is installed.
         */
        public ClickHandler bind(final PictureAdViewModel viewModel) {
            this.viewModel = viewModel;
            ClickHandler this2;
            if (viewModel == null) {
                this2 = null;
            }
            else {
                this2 = this;
            }
            return this2;
        }
        
        @Override
        public void onClick(final View view) {
            // Calls onClick on the last model bound; executeBindings installs this handler only
            // after binding a non-null model.
            this.viewModel.onClick();
        }
    }
}
