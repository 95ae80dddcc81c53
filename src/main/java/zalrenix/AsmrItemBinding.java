/*
 * Binds an AsmrSoundBackgroundRadioItemViewModel to a row made of a cover image, a background
 * image, a title, a subtitle, a download icon and a progress bar. Each source of change sets one
 * bit in mDirtyFlags: setItem sets 0x400, invalidateAll sets 0x800, and each of the ten registered
 * observables sets its own low bit through onFieldChange. executeBindings takes and clears those
 * bits under the lock, re-reads and re-registers only the observables whose mask is hit, and then
 * writes only the views whose mask is hit. Every write mask contains 0x400 and 0x800, so a new
 * item or a full invalidation refreshes every view.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

public class AsmrItemBinding extends AsmrBaseItemBinding  {

    /**
     * Both stay null, so mapBindings receives no included layouts and no id-only views beyond the
     * seven it maps.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    private OnClickListenerImpl mClickListener;

    /**
     * Maps seven views out of root into an array: index 0 is the ConstraintLayout kept here, and
     * indices 1 to 6 are the child views handed to the base class.
     */
    public AsmrItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AsmrItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 10 as the local field count, one slot for each observable registered in
        // executeBindings (slots 0 to 9). The array goes in as 1 cover, 5 download icon, 6
        // progress bar, 3 title, 2 background image, 4 subtitle.
        super(bindingComponent, root, 10
            , (AsyncImageView) bindings[1]
            , (ImageView) bindings[5]
            , (ProgressBar) bindings[6]
            , (TextView) bindings[3]
            , (AsyncImageView) bindings[2]
            , (TextView) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag on each mapped view; setRootTag then attaches this binding to root.
        this.rootLayout.setTag(null);
        this.coverImage.setTag(null);
        this.downloadIcon.setTag(null);
        this.progressBar.setTag(null);
        this.titleView.setTag(null);
        this.backgroundImage.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // The dirty field starts with every bit set, and this call overwrites it with 0x800 and
        // schedules the first pass. No observable is registered until that pass runs.
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x800 alone. Every view-writing mask in executeBindings
     * contains 0x800, so the next pass re-reads every observable and rewrites every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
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

    /**
     * Only variable id 24, the same id setItem announces, is accepted; any other id changes
     * nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            setItem((AsmrSoundBackgroundRadioItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets only bit 0x400 and requests a rebind; the item's observables are read later, in
     * executeBindings. A null item is accepted: the next pass registers nulls, writes null text,
     * false-derived visibilities and default images, and gives the root a null listener.
     */
    @Override
    public void setItem(@Nullable AsmrSoundBackgroundRadioItemViewModel Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * Routes a change from the observable in slot localFieldId to a handler that sets bit 1
     * shifted left by that slot, matching the flag mapping at the end of the class (slot 3,
     * item.isDownloadVisible, sets 0x8). The bit, not the handler's name, decides which views are
     * refreshed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDownloadProgress((ObservableInt) object, fieldId);
            case 1 :
                return onChangeTitle((ObservableField<CharSequence>) object, fieldId);
            case 2 :
                return onChangeIsDownloading((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeIsCurrentlyPlaying((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeIsDownloadVisible((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeCornerBackground((ObservableField<RoundedTransformation>) object, fieldId);
            case 6 :
                return onChangeCoverImage((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeSizeText((ObservableField<CharSequence>) object, fieldId);
            case 8 :
                return onChangeIconImage((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeDownloadMax((ObservableInt) object, fieldId);
        }
        // A slot id outside 0 to 9 marks nothing dirty.
        return false;
    }
    private boolean onChangeDownloadProgress(ObservableInt DownloadProgress, int fieldId) {
        // Only fieldId 0 marks the slot dirty and returns true; any other id returns false and
        // sets nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<CharSequence> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsDownloading(ObservableBoolean IsDownloading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsCurrentlyPlaying(ObservableBoolean IsCurrentlyPlaying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsDownloadVisible(ObservableBoolean IsDownloadVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCornerBackground(ObservableField<RoundedTransformation> CornerBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCoverImage(ObservableField<String> CoverImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSizeText(ObservableField<CharSequence> SizeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIconImage(ObservableField<String> IconImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDownloadMax(ObservableInt DownloadMax, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the pending bits inside one lock, so a change that arrives while views
        // are being written sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals start as 0, null or false. A view is written only when the same mask that
        // computed its value is hit, so a default reaches a view only when the item or its
        // observable is null.
        int itemDownloadProgressGet = 0;
        Drawable downloadIconDownloadIconValue = null;
        int subtitleViewVISIBLEGONE = 0;
        ObservableInt itemDownloadMax = null;
        int itemDownloadMaxGet = 0;
        boolean viewModelIsDownloadVisibleGet = false;
        String itemIconImageGet = null;
        CharSequence itemSizeTextGet = null;
        String itemCoverImageGet = null;
        RoundedTransformation coverImageCornerBackground = null;
        int coverImageBackgroundAsmrBannerShapeAsmrBannerShapeDefaultColor = 0;
        boolean viewModelIsCurrentlyPlayingGet = false;
        AsmrSoundBackgroundRadioItemViewModel item = this.item;
        int progressBarVISIBLEGONE = 0;
        CharSequence itemTitleGet;
        OnClickListenerImpl itemOnDownloadClickAndroidViewViewOnClickListener;
        ObservableBoolean itemIsCurrentlyPlaying;

        // 0xfff covers the ten field bits plus the item and invalidate bits. The derived bits from
        // 0x1000 upward are never stored in mDirtyFlags and are only added to the local copy
        // below.
        if ((dirtyFlags & 0xfffL) != 0) {
            // Example: a downloadMax change sets 0x1, and 0x1 & 0xc01 is nonzero, so only this
            // read and the bindMax write run. A new item (0x400) hits every 0xc.. mask and runs
            // every block.
            if ((dirtyFlags & 0xc01L) != 0) {
                if (item != null) {
                    // read item.downloadMax
                    itemDownloadMax = item.downloadMax;
                }
                // Registering on every read moves slot 0 onto the current item's downloadMax, so
                // its later changes reach onFieldChange; null is registered when the item or field
                // is null.
                updateRegistration(0, itemDownloadMax);
                if (itemDownloadMax != null) {
                    // read item.downloadMax.get()
                    itemDownloadMaxGet = itemDownloadMax.get();
                }
            }
            if ((dirtyFlags & 0xc02L) != 0) {
                ObservableField<CharSequence> itemTitle;
                if (item != null) {
                    // read item.title
                    itemTitle = item.title;
                } else {
                    itemTitle = null;
                }
                updateRegistration(1, itemTitle);
                if (itemTitle != null) {
                    // read item.title.get()
                    itemTitleGet = itemTitle.get();
                } else {
                    itemTitleGet = null;
                }
            } else {
                // Null when the title is not dirty; the title write below uses the same 0xc02
                // mask, so this null never reaches the view.
                itemTitleGet = null;
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                ObservableBoolean itemIsDownloading;
                if (item != null) {
                    // read item.isDownloading
                    itemIsDownloading = item.isDownloading;
                } else {
                    itemIsDownloading = null;
                }
                updateRegistration(2, itemIsDownloading);
                // A missing observable counts as false when the progress bar visibility is
                // computed.
                progressBarVISIBLEGONE = BindingUtils.toVisibility(itemIsDownloading != null ? itemIsDownloading.get() : false);
            }
            // The mask 0xc18 includes the isCurrentlyPlaying bit 0x10 because the download icon
            // visibility depends on both booleans, so isDownloadVisible is re-read when either one
            // changes.
            if ((dirtyFlags & 0xc18L) != 0) {
                ObservableBoolean itemIsDownloadVisible;
                if (item != null) {
                    // read item.isDownloadVisible
                    itemIsDownloadVisible = item.isDownloadVisible;
                } else {
                    itemIsDownloadVisible = null;
                }
                updateRegistration(3, itemIsDownloadVisible);
                if (itemIsDownloadVisible != null) {
                    // read item.isDownloadVisible.get()
                    viewModelIsDownloadVisibleGet = itemIsDownloadVisible.get();
                }
                // Bits 0x1000 and 0x2000 record which drawable branch applies. They are set only
                // when isDownloadVisible itself, the item, or the whole binding changed.
                if((dirtyFlags & 0xc08L) != 0) {
                    if(viewModelIsDownloadVisibleGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // 0x4000 marks isDownloadVisible as false, and that bit makes the step after this
                // section fetch isCurrentlyPlaying for the icon visibility; 0x8000 marks it as
                // true.
                if((dirtyFlags & 0xc18L) != 0) {
                    if(viewModelIsDownloadVisibleGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // Recomputed only under 0xc08, so a change to isCurrentlyPlaying alone leaves the
                // drawable and the subtitle visibility as they were. Example: isDownloadVisible
                // true selects ic_asmr_download and gives the subtitle toVisibility(true).
                if ((dirtyFlags & 0xc08L) != 0) {
                    // read item.isDownloadVisible ? @drawable/ic_asmr_download : @drawable/ic_asmr_playing
                    downloadIconDownloadIconValue = viewModelIsDownloadVisibleGet ? getDrawableFromResource(this.downloadIcon, R.drawable.ic_asmr_download) : getDrawableFromResource(this.downloadIcon, R.drawable.ic_asmr_playing);
                    subtitleViewVISIBLEGONE = BindingUtils.toVisibility(viewModelIsDownloadVisibleGet);
                }
            }
            // Reads isCurrentlyPlaying into slot 4 for the cover's foreground, only when it, the
            // item, or the whole binding changed.
            if ((dirtyFlags & 0xc10L) != 0) {
                if (item != null) {
                    // read item.isCurrentlyPlaying
                    itemIsCurrentlyPlaying = item.isCurrentlyPlaying;
                } else {
                    itemIsCurrentlyPlaying = null;
                }
                updateRegistration(4, itemIsCurrentlyPlaying);
                if (itemIsCurrentlyPlaying != null) {
                    // read item.isCurrentlyPlaying.get()
                    viewModelIsCurrentlyPlayingGet = itemIsCurrentlyPlaying.get();
                }
                // Bits 0x20000 and 0x10000 record the branch. The foreground resource becomes
                // asmr_banner_shape while playing and -1 otherwise.
                if((dirtyFlags & 0xc10L) != 0) {
                    if(viewModelIsCurrentlyPlayingGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                    // read item.isCurrentlyPlaying ? @drawable/asmr_banner_shape : -1
                    coverImageBackgroundAsmrBannerShapeAsmrBannerShapeDefaultColor = viewModelIsCurrentlyPlayingGet ? R.drawable.asmr_banner_shape : -1;
            } else {
                itemIsCurrentlyPlaying = null;
            }
            // The RoundedTransformation read here is later passed to both decorator setters on the
            // cover.
            if ((dirtyFlags & 0xc20L) != 0) {
                ObservableField<RoundedTransformation> itemCornerBackground;
                if (item != null) {
                    // read item.cornerBackground
                    itemCornerBackground = item.cornerBackground;
                } else {
                    itemCornerBackground = null;
                }
                updateRegistration(5, itemCornerBackground);
                if (itemCornerBackground != null) {
                    // read item.cornerBackground.get()
                    coverImageCornerBackground = itemCornerBackground.get();
                }
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                ObservableField<String> itemCoverImage;
                if (item != null) {
                    // read item.coverImage
                    itemCoverImage = item.coverImage;
                } else {
                    itemCoverImage = null;
                }
                updateRegistration(6, itemCoverImage);
                if (itemCoverImage != null) {
                    // read item.coverImage.get()
                    itemCoverImageGet = itemCoverImage.get();
                }
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                ObservableField<CharSequence> itemSizeText;
                if (item != null) {
                    // read item.sizeText
                    itemSizeText = item.sizeText;
                } else {
                    itemSizeText = null;
                }
                updateRegistration(7, itemSizeText);
                if (itemSizeText != null) {
                    // read item.sizeText.get()
                    itemSizeTextGet = itemSizeText.get();
                }
            }
            if ((dirtyFlags & 0xd00L) != 0) {
                ObservableField<String> itemIconImage;
                if (item != null) {
                    // read item.iconImage
                    itemIconImage = item.iconImage;
                } else {
                    itemIconImage = null;
                }
                updateRegistration(8, itemIconImage);
                if (itemIconImage != null) {
                    // read item.iconImage.get()
                    itemIconImageGet = itemIconImage.get();
                }
            }
            // The listener needs the item itself, so it is rebuilt only when the item or the whole
            // binding changed. The single OnClickListenerImpl is created on first use and then
            // re-pointed; with a null item the root gets a null listener.
            if ((dirtyFlags & 0xc00L) != 0 && item != null) {
                // read item.onDownloadClick(android.view.View)
                itemOnDownloadClickAndroidViewViewOnClickListener = (((mClickListener == null) ? (mClickListener = new OnClickListenerImpl()) : mClickListener).setItem(item));
            } else {
                itemOnDownloadClickAndroidViewViewOnClickListener = null;
            }
            if ((dirtyFlags & 0xe00L) != 0) {
                ObservableInt itemDownloadProgress;
                if (item != null) {
                    // read item.downloadProgress
                    itemDownloadProgress = item.downloadProgress;
                } else {
                    itemDownloadProgress = null;
                }
                updateRegistration(9, itemDownloadProgress);
                if (itemDownloadProgress != null) {
                    // read item.downloadProgress.get()
                    itemDownloadProgressGet = itemDownloadProgress.get();
                }
            }
        } else {
            // Reached only when no bit in 0xfff is set. No write mask can be hit then, so none of
            // these values is applied.
            progressBarVISIBLEGONE = 0;
            viewModelIsCurrentlyPlayingGet = false;
            coverImageBackgroundAsmrBannerShapeAsmrBannerShapeDefaultColor = 0;
            itemOnDownloadClickAndroidViewViewOnClickListener = null;
            coverImageCornerBackground = null;
            itemCoverImageGet = null;
            itemIsCurrentlyPlaying = null;
            itemSizeTextGet = null;
            itemTitleGet = null;
        }
        // isCurrentlyPlaying is only needed for the download icon visibility when isDownloadVisible is false
        if ((dirtyFlags & 0x4000L) != 0) {

                // Runs when isDownloadVisible is false. If the 0xc10 block was skipped,
                // itemIsCurrentlyPlaying is still null here and is fetched from the item now, then
                // registered again in slot 4.
                if (item != null) {
                    // read item.isCurrentlyPlaying
                    itemIsCurrentlyPlaying = item.isCurrentlyPlaying;
                }
                updateRegistration(4, itemIsCurrentlyPlaying);
                if (itemIsCurrentlyPlaying != null) {
                    // read item.isCurrentlyPlaying.get()
                    viewModelIsCurrentlyPlayingGet = itemIsCurrentlyPlaying.get();
                }
            if((dirtyFlags & 0xc10L) != 0) {
                if(viewModelIsCurrentlyPlayingGet) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
        }
        // Example: isDownloadVisible false and isCurrentlyPlaying true give toVisibility(true), so
        // the icon shows with the ic_asmr_playing drawable; both false give toVisibility(false).
        // Outside 0xc18 the value 0 is computed but never applied.
        int downloadIconVISIBLEGONE = (dirtyFlags & 0xc18L) != 0 ? BindingUtils.toVisibility(viewModelIsDownloadVisibleGet ? true : viewModelIsCurrentlyPlayingGet) : 0;
        if ((dirtyFlags & 0xc00L) != 0) {
            // The whole row, not the download icon, is the click target that reaches
            // onDownloadClick.
            this.rootLayout.setOnClickListener(itemOnDownloadClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            AsyncImageViewBindings.bindDecorator(this.coverImage, coverImageCornerBackground);
            AsyncImageViewBindings.bindDefaultDecorator(this.coverImage, coverImageCornerBackground);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            AsyncImageViewBindings.bindForegroundResource(this.coverImage, coverImageBackgroundAsmrBannerShapeAsmrBannerShapeDefaultColor);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            // radio_cover_default is passed to bindLoadWithDefault together with the cover URL
            // string.
            AsyncImageViewBindings.bindLoadWithDefault(this.coverImage, itemCoverImageGet, R.drawable.radio_cover_default);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.downloadIcon, downloadIconDownloadIconValue);
            this.subtitleView.setVisibility(subtitleViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0xc18L) != 0) {
            this.downloadIcon.setVisibility(downloadIconVISIBLEGONE);
        }
        // Progress and max are written separately, each only when its own observable, the item, or
        // the whole binding changed.
        if ((dirtyFlags & 0xe00L) != 0) {
            ProgressBarBindings.bindProgress(this.progressBar, itemDownloadProgressGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            ProgressBarBindings.bindMax(this.progressBar, itemDownloadMaxGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            this.progressBar.setVisibility(progressBarVISIBLEGONE);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, itemTitleGet);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            // The background image view loads item.iconImage through bindLoad, which takes no
            // default drawable.
            AsyncImageViewBindings.bindLoad(this.backgroundImage, itemIconImageGet);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, itemSizeTextGet);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements View.OnClickListener{
        private AsmrSoundBackgroundRadioItemViewModel iItem;
        /**
         * Returns null for a null model, and the caller sets that null as the view's listener;
         * otherwise it returns this, now pointing at the new model.
         */
        public OnClickListenerImpl setItem(AsmrSoundBackgroundRadioItemViewModel Item) {
            this.iItem = Item;
            return Item == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the model's onDownloadClick.
            this.iItem.onDownloadClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): item.downloadMax
        flag 1 (0x2L): item.title
        flag 2 (0x4L): item.isDownloading
        flag 3 (0x8L): item.isDownloadVisible
        flag 4 (0x10L): item.isCurrentlyPlaying
        flag 5 (0x20L): item.cornerBackground
        flag 6 (0x40L): item.coverImage
        flag 7 (0x80L): item.sizeText
        flag 8 (0x100L): item.iconImage
        flag 9 (0x200L): item.downloadProgress
        flag 10 (0x400L): item
        flag 11 (0x800L): null
        flag 12 (0x1000L): item.isDownloadVisible ? @drawable/ic_asmr_download : @drawable/ic_asmr_playing
        flag 13 (0x2000L): item.isDownloadVisible ? @drawable/ic_asmr_download : @drawable/ic_asmr_playing
        flag 14 (0x4000L): item.isDownloadVisible ? true : item.isCurrentlyPlaying
        flag 15 (0x8000L): item.isDownloadVisible ? true : item.isCurrentlyPlaying
        flag 16 (0x10000L): item.isCurrentlyPlaying ? @drawable/asmr_banner_shape : -1
        flag 17 (0x20000L): item.isCurrentlyPlaying ? @drawable/asmr_banner_shape : -1
    flag mapping end*/
}
