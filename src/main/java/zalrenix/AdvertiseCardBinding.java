/*
 * Keeps an advertise card's cover image, title, label text and click target in step with a
 * StyleAdtVM item. The item setter and the observable-field callbacks only set bits in mDirtyFlags
 * and schedule a rebind. executeBindings later takes and clears those bits, re-reads only the
 * affected model fields, re-registers their observers and pushes the values into the views. Every
 * read and write of the flags happens under the instance lock, so bits set from different threads
 * are merged rather than overwritten.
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

/**
 * Binds an StyleAdtVM to the advertise card. Dirty bits: 0x1 title, 0x2 image
 * decorator, 0x4 label, 0x8 image URL, 0x10 item replaced, 0x20 full invalidate. 0x3f is all six
 * together.
 */
public class AdvertiseCardBinding extends VideoItemBinding
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled in the static block so that mapBindings puts the icon and play views into slots 4 and
     * 5 of the array handed to the private constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Created on the first rebind that has an item, then reused for every later item; only the
     * model it forwards to changes.
     */
    private AdClickListener adClickListener;
    /**
     * Starts with every bit set; the constructor then replaces it with the full-invalidate bit
     * 0x20 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * Stores the item, then marks bit 0x10 under the lock. Every mask in executeBindings includes
     * 0x10, so a new item re-reads all four observable fields and also rebinds the size and the
     * click listener. The change is announced with id 24, the same id that setVariable routes
     * here.
     */
    @Override
    public void setItem(@Nullable StyleAdtVM item)
    {
        this.item = item;
        synchronized (this)
        {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * Forwards root-view clicks to the bound model's onAdClick. bindModel returns null for a null
     * model, so the root gets no click listener at all when there is no item.
     */
    public static class AdClickListener implements android.view.View.OnClickListener
    {
        private StyleAdtVM model;

        public AdClickListener bindModel(StyleAdtVM model)
        {
            this.model = model;
            return (this.model == null) ? null : this;
        }

        @Override
        public void onClick(View view)
        {
            this.model.onAdClick(view);
        }
    }

    static
    {
        sViewsWithIds.put(R.id.advertise_icon, 4);
        sViewsWithIds.put(R.id.advertise_play, 5);
    }

    public AdvertiseCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        // Six binding slots: 0 is the root ConstraintLayout, 1 the cover, 2 and 3 the two text
        // views, and 4 and 5 the id-mapped image views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AdvertiseCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // The 4 is the local field count, one per watched observable: title, image decorator,
        // label and image URL, which are ids 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4, (AsyncImageView) bindings[1], (ImageView) bindings[4], (TextView) bindings[3], (ImageView) bindings[5], (TextView) bindings[2]);
        // mapBindings finds these views through their layout tags, and the tags are cleared once
        // the views are held.
        this.coverImage.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets bit 0x20, so the first executeBindings fills every view even before an item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Uses plain assignment rather than OR, because 0x20 alone is part of every mask
            // checked in executeBindings and any earlier bits would add nothing.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        boolean variableSet = true;
        // Only variable id 24 is accepted; any other id returns false to tell the caller this
        // layout has no such variable.
        if (24 == variableId)
        {
            setItem((StyleAdtVM) variable);
        }
        else
        {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // localFieldId is the slot that executeBindings passed to updateRegistration: 0 title, 1
        // image decorator, 2 label, 3 image URL. Returning true tells the framework that a rebind
        // is needed.
        switch (localFieldId)
        {
            case 0:
                return onChangeModelTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeModelImage((ObservableField<DrawableTransformation>) object, fieldId);
            case 2:
                return onChangeModelLabel((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeModelImageUrl((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelTitle(ObservableField<String> modelTitle, int fieldId)
    {
        // fieldId 0 is the whole-value change that ObservableField reports from set; any other id
        // is ignored and requests no rebind.
        if (fieldId == 0)
        {
            synchronized (this)
            {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelImage(ObservableField<DrawableTransformation> modelImage, int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelLabel(ObservableField<String> modelLabel, int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelImageUrl(ObservableField<String> modelImageUrl, int fieldId)
    {
        if (fieldId == 0)
        {
            synchronized (this)
            {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings()
    {
        long dirtyFlags = 0;
        synchronized (this)
        {
            // Takes the flags and clears them under the lock; a change arriving during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the item or one of its fields is null: null text and images,
        // zero sizes and no click listener.
        ObservableField<DrawableTransformation> modelImage = null;
        DrawableTransformation modelImageGet = null;
        int modelTitleVisibility = 0;
        ObservableField<String> modelLabel = null;
        ObservableField<String> modelTitle = null;
        String modelTitleGet = null;
        ObservableField<String> modelImageUrl = null;
        String modelImageUrlGet = null;
        String modelLabelGet = null;
        String modelLabelContentDescription = null;
        int modelLabelVisibility = 0;
        AdClickListener itemClickListener = null;
        int itemPlayVideoWidth = 0;
        float itemPlayVideoHeight = 0;
        StyleAdtVM item = this.item;

        if ((dirtyFlags & 0x3fL) != 0)
        {
            // The mask 0x31 means the title changed, the item was replaced or everything was
            // invalidated. For example, a title change alone sets 0x1, so only the title lookup
            // and the title view update run.
            if ((dirtyFlags & 0x31L) != 0)
            {
                if (item != null)
                {
                    modelTitle = item.title;
                }

                // Called even with null, so slot 0 always follows the current item's field; an
                // item that has been replaced stops reporting into this binding.
                updateRegistration(0, modelTitle);
                if (modelTitle != null)
                {
                    modelTitleGet = modelTitle.get();
                }

                modelTitleVisibility = BindingUtils.emptyToGone(modelTitleGet);
            }

            // Width, height and click listener depend on the item itself rather than on an
            // observable, so they refresh only on 0x10 or 0x20. A null item leaves them at 0, 0
            // and null.
            if ((dirtyFlags & 0x30L) != 0 && item != null)
            {
                itemPlayVideoWidth = item.getImageWidth();

                if (this.adClickListener == null)
                {
                    this.adClickListener = new AdClickListener();
                }

                itemClickListener = this.adClickListener.bindModel(item);
                itemPlayVideoHeight = item.getVideoHeight();
            }

            if ((dirtyFlags & 0x32L) != 0)
            {
                if (item != null)
                {
                    modelImage = item.getCornerConfig();
                }

                updateRegistration(1, modelImage);

                if (modelImage != null)
                {
                    modelImageGet = modelImage.get();
                }
            }

            if ((dirtyFlags & 0x34L) != 0)
            {
                if (item != null)
                {
                    modelLabel = item.getCompany();
                }

                updateRegistration(2, modelLabel);

                if (modelLabel != null)
                {
                    modelLabelGet = modelLabel.get();
                }

                modelLabelVisibility = BindingUtils.emptyToGone(modelLabelGet);

                // The label text is formatted into the accessibility string resource; this also
                // runs when the label is null.
                modelLabelContentDescription = rootLayout.getResources().getString(R.string.accessibility_advertise, modelLabelGet);
            }

            if ((dirtyFlags & 0x38L) != 0)
            {
                if (item != null)
                {
                    modelImageUrl = item.getFirstImage();
                }

                updateRegistration(3, modelImageUrl);

                if (modelImageUrl != null)
                {
                    modelImageUrlGet = modelImageUrl.get();
                }
            }
        }

        // The view updates reuse the masks of the lookups above, so each view is touched only when
        // its source was re-read in this pass.
        if ((dirtyFlags & 0x32L) != 0)
        {
            ImageBindingAdapter.bindDefaultDecorator(this.coverImage, modelImageGet);
            ImageBindingAdapter.bindDecorator(this.coverImage, modelImageGet);
        }

        if ((dirtyFlags & 0x38L) != 0)
        {
            ImageBindingAdapter.bindLoadWithDefault(this.coverImage, modelImageUrlGet, R.drawable.radio_cover_default);
        }

        // With a null item this passes a width and height of zero and clears the root's click
        // listener.
        if ((dirtyFlags & 0x30L) != 0)
        {
            ViewBindings.bindWidthAndHeight(this.coverImage, itemPlayVideoWidth, itemPlayVideoHeight);
            this.rootLayout.setOnClickListener(itemClickListener);
        }

        if ((dirtyFlags & 0x31L) != 0)
        {
            TextViewBindingAdapter.setText(this.titleView, modelTitleGet);
            this.titleView.setVisibility(modelTitleVisibility);
        }

        if ((dirtyFlags & 0x34L) != 0)
        {
            TextViewBindingAdapter.setText(this.subtitleView, modelLabelGet);
            this.subtitleView.setVisibility(modelLabelVisibility);

            if (getBuildSdkInt() >= 4)
            {
                this.rootLayout.setContentDescription(modelLabelContentDescription);
            }
        }
    }

}
