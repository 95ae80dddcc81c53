/*
 * Binds a CompactAdViewModel to four mapped views: a root layout, a cover image, a third image and
 * a title text view. Three observable fields on the item (company, image height, first image) set
 * dirty bits 0x1 to 0x4. setItem sets 0x8, and invalidateAll sets the full-rebind bit 0x10.
 * executeBindings clears the mask under the lock and recomputes only the values whose bits are
 * set. A root click goes through IndexedClickListener to the item's onClick, while a click on the
 * third image calls onClickClose through a ClickHandler.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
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

public class    PictureItemBinding extends PictureItemBindingBase implements IndexedClickListener.IndexedClickCallback {
    
    
    
    /**
     * Both are null after the static block, so mapBindings gets neither included layouts nor an ID
     * table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sparseIntArray;
    
    
    @NonNull
    private final ConstraintLayout rootLayout;
    
    
    @Nullable
    private final View.OnClickListener clickListener;
    
    /**
     * Allocated on the first bind that has an item and then reused, rebound on each pass with a
     * new item.
     */
    private ClickHandler cachedClickHandler;
    
    /**
     * Accessed only under synchronized(this); it is -1 until the constructor's invalidateAll
     * leaves just 0x10.
     */
    private long dirtyFlags;
    
    @NonNull
    private final ImageView coverImage3;
    
    public PictureItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull final View root) {
        // Four views are mapped: 0 the root, 1 the cover passed to the base, 2 the third image, 3
        // the title passed to the base.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, PictureItemBinding.includedLayouts, PictureItemBinding.sparseIntArray));
    }
    
    private PictureItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // 3 is the count of observable slots: 0 company, 1 image height, 2 first image.
        super(bindingComponent, root, 3, (AsyncImageView)array[1], (TextView)array[3]);
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout)array[0];
        this.rootLayout.setTag((Object)null);
        this.coverImage3 = (ImageView)array[2];
        this.coverImage3.setTag((Object)null);
        this.coverImage.setTag((Object)null);
        this.titleView.setTag((Object)null);
        this.setRootTag(root);
        this.clickListener = (View.OnClickListener)new IndexedClickListener((IndexedClickListener.IndexedClickCallback)this, 1);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask tested in executeBindings (0x19, 0x18, 0x1A, 0x1C, 0x10),
            // so this one bit refreshes every view.
            this.dirtyFlags = 16L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object item) {
        final boolean b2 = true;
        boolean b3;
        // Only id 24 is accepted; any other id returns false.
        if (24 == n) {
            this.setItem((CompactAdViewModel)item);
            b3 = b2;
        }
        else {
            b3 = false;
        }
        return b3;
    }
    
    @Override
    public void setItem(@Nullable final CompactAdViewModel item) {
        this.item = item;
        synchronized (this) {
            // Bit 0x8 is part of every data mask, so the next pass re-fetches all three
            // observables from the new item.
            this.dirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(24);
        super.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        boolean b = false;
        // The slot number chooses the bit: slot 0 sets 0x1, slot 1 sets 0x2, slot 2 sets 0x4;
        // unknown slots return false.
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
        }
        return b;
    }
    
    private boolean updateTitle(final ObservableField<String> observableField, final int n) {
        boolean b3;
        // Only property id 0 sets a bit; other ids return false.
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
    
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The mask is copied and cleared under the lock, so bits set during the view updates
        // survive for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bits 0x1-0x4 mark the observed fields, 0x8 the item and 0x10 a full rebind.
        ObservableField<String> subtitle = null;
        ClickHandler bind = null;
        int visibility = 0;
        String string = null;
        final CompactAdViewModel item = this.item;
        String cover;
        int n;
        String s;
        if ((0x1FL & dirtyFlags) != 0x0L) {
            // 0x19 combines the company bit, the item bit and the full bit. The company text
            // drives the title text, its visibility and the root's content description all
            // together.
            if ((0x19L & dirtyFlags) != 0x0L) {
                if (item != null) {
                    subtitle = item.getCompany();
                }
                this.updateRegistration(0, subtitle);
                if (subtitle != null) {
                    s = subtitle.get();
                }
                else {
                    s = null;
                }
                visibility = BindingUtils.emptyToGone(s);
                // The company text is formatted into the accessibility string even when it is
                // null.
                string = this.rootLayout.getResources().getString(R.string.accessibility_advertise, new Object[] { s });
            }
            else {
                s = null;
            }
            // Needs a non-null item; otherwise bind stays null and the third image's listener is
            // cleared.
            if ((0x18L & dirtyFlags) != 0x0L && item != null) {
                if (this.cachedClickHandler == null) {
                    this.cachedClickHandler = new ClickHandler();
                }
                bind = this.cachedClickHandler.bind(item);
            }
            if ((0x1AL & dirtyFlags) != 0x0L) {
                ObservableInt imageHeight;
                if (item != null) {
                    imageHeight = item.getImageHeight();
                }
                else {
                    imageHeight = null;
                }
                this.updateRegistration(1, imageHeight);
                if (imageHeight != null) {
                    n = imageHeight.get();
                }
                else {
                    // No item or no height field means a height of 0.
                    n = 0;
                }
            }
            else {
                n = 0;
            }
            if ((0x1CL & dirtyFlags) != 0x0L) {
                ObservableField<String> coverField;
                if (item != null) {
                    coverField = item.getFirstImage();
                }
                else {
                    coverField = null;
                }
                this.updateRegistration(2, coverField);
                if (coverField != null) {
                    cover = coverField.get();
                }
                else {
                    cover = null;
                }
            }
            else {
                cover = null;
            }
        }
        else {
            n = 0;
            cover = null;
            s = null;
        }
        // The root listener carries no data, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x10L) != 0x0L) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        // The content description is applied only when getBuildSdkInt() is at least 4; the text
        // and visibility are always applied.
        if ((dirtyFlags & 0x19L) != 0x0L) {
            if (this.getBuildSdkInt() >= 4) {
                this.rootLayout.setContentDescription((CharSequence)string);
            }
            TextViewBindingAdapter.setText(this.titleView, s);
            this.titleView.setVisibility(visibility);
        }
        // A null handler, when there is no item, removes the third image's listener.
        if ((dirtyFlags & 0x18L) != 0x0L) {
            ((View)this.coverImage3).setOnClickListener(bind);
        }
        if ((dirtyFlags & 0x1AL) != 0x0L) {
            ViewBindings.bindHeight(this.coverImage, n);
        }
        if ((dirtyFlags & 0x1CL) != 0x0L) {
            // radio_cover_default goes along as the default drawable for the first-image source.
            AsyncImageViewBindings.bindLoadWithDefault(this.coverImage, cover, R.drawable.radio_cover_default);
        }
    }
    
    @Override
    public final void onItemClick(final int n, final View view) {
        final CompactAdViewModel item = this.item;
        if (item != null) {
            item.onClick();
        }
    }
    
    static {
        includedLayouts = null;
        sparseIntArray = null;
    }
    
    public static class ClickHandler implements View.OnClickListener
    {
        
        private CompactAdViewModel viewModel;
        
        /**
         * Returns this handler for a non-null item, or null so the caller sets no listener.
         */
        public ClickHandler bind(final CompactAdViewModel viewModel) {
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
            this.viewModel.onClickClose(view);
        }
    }
}
