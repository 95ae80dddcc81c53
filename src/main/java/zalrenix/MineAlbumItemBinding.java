/*
 * Binds a PictureUponTextBelowVM to an album item: a clickable root row, a square cover with tag
 * icons and an optional mask drawable, title, subtitle, label and info texts, and an action
 * button. setViewModel and each of the fourteen observable slots only set a bit in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock, re-reads
 * only the dirty fields, re-registers their listeners and pushes the values into the views. Bit 14
 * (new view model) and bit 15 (invalidateAll) are part of every mask, so either one refreshes
 * every view. The two nested listener classes are created once and re-pointed at the current model
 * on later refreshes.
 */
package zalrenix;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.tencent.radio.R;
import com.tencent.radio.common.widget.covertag.MultiTagIconView;

import java.util.List;

public class MineAlbumItemBinding extends ActionButtonBinding2  {

    /**
     * There are no included layouts and no views found only by id, so mapBindings locates all ten
     * bound views through their binding tags; the constructor clears each tag once the view is
     * captured.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds =
            null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Tag-icon view taken from bindings[4]; its item list and small-size flag come from
     * viewModel.tagViewModel and are watched in slots 8 and 13.
     */
    @NonNull
    private final com.tencent.radio.common.widget.covertag.MultiTagIconView mboundView1;
    /**
     * Container from bindings[6]; only its width is bound, to the same coverSize value that sizes
     * the cover and the title.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    /**
     * This listener and mItemListener are built lazily on the first rebind that has a non-null
     * view model and are then reused; setValue only swaps the model they forward to.
     */
    private ActionClickListener mActionListener;
    private ItemClickListener mItemListener;

    /**
     * Sets bit 0x4000 inside the lock so it cannot interleave with executeBindings zeroing the
     * flags, notifies bindable id 24 (the same id setVariable accepts), then schedules a rebind;
     * the views change only when executeBindings runs, not inside this call.
     */
    @Override
    public void setViewModel(@Nullable PictureUponTextBelowVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * Reached through the listeners that updateRegistration attaches. localFieldId is the slot
     * number given there, and slot n sets bit 1<<n; for example, slot 4 (the title field) sets
     * 0x10. A true result means a bit was set and a rebind follows; an unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitleMaxLines((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelAlbum((ObservableField<DrawableTransformation>) object, fieldId);
            case 2 :
                return onChangeViewModelShowMask((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeViewModelCoverSize((ObservableInt) object, fieldId);
            case 4 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelLabel((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelSubtitle((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelActionClickable((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewModelTagInfoTagList((ObservableField<List<MultiTagIconView.TagItem>>) object, fieldId);
            case 9 :
                return onChangeViewModelVisibility((ObservableInt) object, fieldId);
            case 10 :
                return onChangeViewModelInfo((ObservableField<String>) object, fieldId);
            case 11 :
                return onChangeViewModelActionVisible((ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeViewModelCoverUrl((ObservableField<String>) object, fieldId);
            case 13 :
                return onChangeViewModelTagInfoSmallSize((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change reported for the observable as a whole, marks the bit; any other
     * property id is ignored and returns false. The thirteen handlers below follow the same
     * pattern, each with its own bit.
     */
    private boolean onChangeViewModelTitleMaxLines(ObservableInt observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAlbum(ObservableField<DrawableTransformation> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowMask(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCoverSize(ObservableInt observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLabel(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActionClickable(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTagInfoTagList(ObservableField<List<MultiTagIconView.TagItem>> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibility(ObservableInt observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInfo(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActionVisible(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCoverUrl(ObservableField<String> observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTagInfoSmallSize(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * mapBindings walks root and returns an array of its 10 tagged views, indexed by binding
     * number; index 0 becomes mboundView0.
     */
    public MineAlbumItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MineAlbumItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of observable slots, matching slots 0–13 in onFieldChange. The seven
        // cast views go to the parent's fields in the parent's parameter order, so these indices
        // must stay in step with the layout's tags.
        super(bindingComponent, root, 14
            , (android.widget.RelativeLayout) bindings[1]
            , (com.tencent.component.widget.AsyncImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags that mapBindings used to find each view, so no bound view keeps a
        // binding marker as its tag.
        this.coverLayout.setTag(null);
        this.coverImage.setTag(null);
        this.labelText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.tencent.radio.common.widget.covertag.MultiTagIconView) bindings[4];
        this.mboundView1.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.actionButton.setTag(null);
        this.infoText.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        // Links root back to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // Sets bit 15, so the first executeBindings fills every view from whatever model has been
        // set by then.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x8000 rather than ORing it in; no pending change is lost, because
     * every mask in executeBindings includes that bit and the next pass re-reads and re-applies
     * all values.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    /**
     * Stays true from any change until executeBindings copies and zeroes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Only variable id 24 is accepted, and it is routed to setViewModel, so passing null clears
     * the model; a non-null value of another type fails the cast with ClassCastException. Any
     * other id returns false, telling the caller this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            setViewModel((PictureUponTextBelowVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The flags are copied and zeroed inside the lock, so a change that arrives during this pass
     * sets a fresh bit and schedules another pass instead of being wiped. The locals start at
     * null, 0 or false, which is what the views receive when the model or one of its fields is
     * null.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableInt viewModelTitleMaxLines = null;
        int viewModelTitleMaxLinesGet = 0;
        int subtitleVisibility = 0;
        List<MultiTagIconView.TagItem> viewModelTagInfoTagListGet = null;
        int titleVisibility = 0;
        TagViewModel viewModelTagInfo = null;
        int maskForegroundResource = 0;
        String viewModelLabelGet = null;
        String titleContentDescription = null;
        ActionClickListener viewModelActionClickListener = null;
        boolean viewModelTagInfoSmallSizeGet = false;
        String viewModelSubtitleGet = null;
        PictureUponTextBelowVM viewModel = this.viewModel;
        boolean viewModelActionClickableGet = false;
        int actionVisibility = 0;
        String viewModelCoverUrlGet = null;
        ItemClickListener viewModelItemClickListener = null;
        DrawableTransformation viewModelAlbumGet = null;
        int viewModelCoverSizeGet = 0;
        String viewModelInfoGet = null;
        String viewModelTitleGet = null;
        int viewModelVisibilityGet = 0;

        // If none of source bits 0–15 is set there is nothing to read; every apply step below also
        // tests only bits within 0xffff, so the views are then left untouched.
        if ((dirtyFlags & 0xffffL) != 0) {

                // Every block pairs its own bit with 0xc000. For example, if only maxLines changed
                // the flags are 0x1: 0x1 & 0xc001 is non-zero while 0x1 & 0xc002 is zero, so only
                // this block and the setMaxLines step run. updateRegistration is called even with
                // null, which moves slot 0 onto the current observable or drops it, so a replaced
                // model's field no longer marks bits here.
                if ((dirtyFlags & 0xc001L) != 0) {
                        if (viewModel != null) {
                            viewModelTitleMaxLines = viewModel.maxLines;
                        }
                        updateRegistration(0, viewModelTitleMaxLines);
                        if (viewModelTitleMaxLines != null) {
                            viewModelTitleMaxLinesGet = viewModelTitleMaxLines.get();
                        }
                }
                // 0xe100 is the union of the tag-list mask 0xc100 and the small-size mask 0xe000,
                // so tagViewModel is fetched whenever either inner block needs it.
                if ((dirtyFlags & 0xe100L) != 0) {
                        if (viewModel != null) {
                            viewModelTagInfo = viewModel.tagViewModel;
                        }
                        if ((dirtyFlags & 0xc100L) != 0) {
                                ObservableField<List<MultiTagIconView.TagItem>> viewModelTagInfoTagList = null;
                                if (viewModelTagInfo != null) {
                                    viewModelTagInfoTagList = viewModelTagInfo.getTagList();
                                }
                                // Slot 8 follows the list held by the current tagViewModel; with
                                // no tagViewModel the slot is unregistered and the list stays
                                // null.
                                updateRegistration(8, viewModelTagInfoTagList);
                                if (viewModelTagInfoTagList != null) {
                                    viewModelTagInfoTagListGet = viewModelTagInfoTagList.get();
                                }
                        }
                        if ((dirtyFlags & 0xe000L) != 0) {
                                ObservableBoolean viewModelTagInfoSmallSize = null;
                                if (viewModelTagInfo != null) {
                                    viewModelTagInfoSmallSize = viewModelTagInfo.getSmallSize();
                                }
                                updateRegistration(13, viewModelTagInfoSmallSize);
                                if (viewModelTagInfoSmallSize != null) {
                                    viewModelTagInfoSmallSizeGet = viewModelTagInfoSmallSize.get();
                                }
                        }
                }
                if ((dirtyFlags & 0xc002L) != 0) {
                        ObservableField<DrawableTransformation> viewModelAlbum = null;
                        if (viewModel != null) {
                            viewModelAlbum = viewModel.imageTransformation;
                        }
                        updateRegistration(1, viewModelAlbum);
                        if (viewModelAlbum != null) {
                            viewModelAlbumGet = viewModelAlbum.get();
                        }
                }
                // The mask state is read from viewModel.discountVisible in slot 2: true selects
                // R.drawable.ic_mongolialayer_light as the cover's foreground, and false or a null
                // field gives -1.
                if ((dirtyFlags & 0xc004L) != 0) {
                        ObservableBoolean viewModelShowMask = null;
                        if (viewModel != null) {
                            viewModelShowMask = viewModel.discountVisible;
                        }
                        updateRegistration(2, viewModelShowMask);
                        boolean viewModelShowMaskGet = false;
                        if (viewModelShowMask != null) {
                            viewModelShowMaskGet = viewModelShowMask.get();
                        }
                        if ((dirtyFlags & 0xc004L) != 0) {
                            if(viewModelShowMaskGet) {
                                    dirtyFlags |= 0x200000L;
                            }
                            else {
                                    dirtyFlags |= 0x100000L;
                            }
                        }
                    // -1 leaves the cover without a foreground layer
                    maskForegroundResource = viewModelShowMaskGet ? R.drawable.ic_mongolialayer_light : -1;
                }
                // Slot 3 follows viewModel.width, and one value sizes several views: for example,
                // 300 gives a 300×300 coverLayout and a 300-wide mboundView6 and titleText.
                if ((dirtyFlags & 0xc008L) != 0) {
                        ObservableInt viewModelCoverSize = null;
                        if (viewModel != null) {
                            viewModelCoverSize = viewModel.width;
                        }
                        updateRegistration(3, viewModelCoverSize);
                        if (viewModelCoverSize != null) {
                            viewModelCoverSizeGet = viewModelCoverSize.get();
                        }
                }
                // Slot 4 follows viewModel.title; TextUtils.isEmpty makes a null or empty title
                // GONE and anything else VISIBLE.
                if ((dirtyFlags & 0xc010L) != 0) {
                        ObservableField<String> viewModelTitle = null;
                        if (viewModel != null) {
                            viewModelTitle = viewModel.title;
                        }
                        updateRegistration(4, viewModelTitle);
                        if (viewModelTitle != null) {
                            viewModelTitleGet = viewModelTitle.get();
                        }
                        // The description is formatted from the title before the emptiness test,
                        // so it is refreshed even when the title view is being hidden.
                        titleContentDescription = this.titleText.getResources().getString(R.string.mine_fragment_album_description, viewModelTitleGet);
                        boolean isEmptyTitle = TextUtils.isEmpty(viewModelTitleGet);
                        if((dirtyFlags & 0xc010L) != 0) {
                            if(isEmptyTitle) {
                                    dirtyFlags |= 0x80000L;
                            }
                            else {
                                    dirtyFlags |= 0x40000L;
                            }
                        }
                    titleVisibility = isEmptyTitle ? View.GONE : View.VISIBLE;
                }
                // labelText shows viewModel.discountSuffix, watched in slot 5.
                if ((dirtyFlags & 0xc020L) != 0) {
                        ObservableField<String> viewModelLabel = null;
                        if (viewModel != null) {
                            viewModelLabel = viewModel.discountSuffix;
                        }
                        updateRegistration(5, viewModelLabel);
                        if (viewModelLabel != null) {
                            viewModelLabelGet = viewModelLabel.get();
                        }
                }
                // Slot 6 follows viewModel.originalPrice; the subtitle is GONE when that value is
                // null or empty and VISIBLE otherwise.
                if ((dirtyFlags & 0xc040L) != 0) {
                        ObservableField<String> viewModelSubtitle = null;
                        if (viewModel != null) {
                            viewModelSubtitle = viewModel.originalPrice;
                        }
                        updateRegistration(6, viewModelSubtitle);
                        if (viewModelSubtitle != null) {
                            viewModelSubtitleGet = viewModelSubtitle.get();
                        }
                        boolean isEmptySubtitle = TextUtils.isEmpty(viewModelSubtitleGet);
                        if((dirtyFlags & 0xc040L) != 0) {
                            if(isEmptySubtitle) {
                                    dirtyFlags |= 0x20000L;
                            }
                            else {
                                    dirtyFlags |= 0x10000L;
                            }
                        }
                    subtitleVisibility = isEmptySubtitle ? View.GONE : View.VISIBLE;
                }
                // Clickability comes from viewModel.buttonVisible, the same field that slot 11
                // uses for the button's visibility, so one change marks both 0x80 and 0x800. The
                // action listener is re-pointed only when a model exists; with none it stays null
                // and the button is given no listener.
                if ((dirtyFlags & 0xc080L) != 0) {
                        ObservableBoolean viewModelActionClickable = null;
                        if (viewModel != null) {
                            viewModelActionClickable = viewModel.buttonVisible;
                            mActionListener = mActionListener == null ? new ActionClickListener() : mActionListener;
                            viewModelActionClickListener = mActionListener.setValue(viewModel);
                        }
                        updateRegistration(7, viewModelActionClickable);
                        if (viewModelActionClickable != null) {
                            viewModelActionClickableGet = viewModelActionClickable.get();
                        }
                }
                // Slot 9 follows viewModel.pictureVisibility, and its raw int is passed to
                // setVisibility on the root, so it must be View.VISIBLE, INVISIBLE or GONE; 0
                // (VISIBLE) is used when the model or the field is null.
                if ((dirtyFlags & 0xc200L) != 0) {
                        ObservableInt viewModelVisibility = null;
                        if (viewModel != null) {
                            viewModelVisibility = viewModel.pictureVisibility;
                        }
                        updateRegistration(9, viewModelVisibility);
                        if (viewModelVisibility != null) {
                            viewModelVisibilityGet = viewModelVisibility.get();
                        }
                }
                // infoText shows viewModel.discount, watched in slot 10.
                if ((dirtyFlags & 0xc400L) != 0) {
                        ObservableField<String> viewModelInfo = null;
                        if (viewModel != null) {
                            viewModelInfo = viewModel.discount;
                        }
                        updateRegistration(10, viewModelInfo);
                        if (viewModelInfo != null) {
                            viewModelInfoGet = viewModelInfo.get();
                        }
                }
                // true maps to VISIBLE, and false or a null field to GONE, so the button is hidden
                // when there is no model.
                if ((dirtyFlags & 0xc800L) != 0) {
                        ObservableBoolean viewModelActionVisible = null;
                        if (viewModel != null) {
                            viewModelActionVisible = viewModel.buttonVisible;
                        }
                        updateRegistration(11, viewModelActionVisible);
                        boolean viewModelActionVisibleGet = false;
                        if (viewModelActionVisible != null) {
                            viewModelActionVisibleGet = viewModelActionVisible.get();
                        }
                        if ((dirtyFlags & 0xc800L) != 0) {
                            if(viewModelActionVisibleGet) {
                                    dirtyFlags |= 0x800000L;
                            }
                            else {
                                    dirtyFlags |= 0x400000L;
                            }
                        }
                    actionVisibility = viewModelActionVisibleGet ? View.VISIBLE : View.GONE;
                }
                // Mask 0xd000 is bit 12 plus 0xc000; slot 12 follows viewModel.picture, the
                // cover's image URL.
                if ((dirtyFlags & 0xd000L) != 0) {
                        ObservableField<String> viewModelCoverUrl = null;
                        if (viewModel != null) {
                            viewModelCoverUrl = viewModel.picture;
                        }
                        updateRegistration(12, viewModelCoverUrl);
                        if (viewModelCoverUrl != null) {
                            viewModelCoverUrlGet = viewModelCoverUrl.get();
                        }
                }
                // Only a full refresh (bit 14 or 15) re-points the item listener; with a null
                // model it stays null, and the root's click listener is removed at the apply step.
                if ((dirtyFlags & 0xc000L) != 0 && viewModel != null) {
                        mItemListener = mItemListener == null ? new ItemClickListener() : mItemListener;
                        viewModelItemClickListener = mItemListener.setValue(viewModel);
                }
        }
        // In the apply phase each view is written only when its source bit or 0xc000 is set, so an
        // unchanged field never resets its view.
        if ((dirtyFlags & 0xc008L) != 0) {
            ViewBindings.bindWidthAndHeight(this.coverLayout, viewModelCoverSizeGet, viewModelCoverSizeGet);
            ViewBindings.bindWidth(this.mboundView6, viewModelCoverSizeGet);
            this.titleText.setWidth(viewModelCoverSizeGet);
        }
        // Both decorator bindings receive the same transformation from slot 1, the default
        // decorator first.
        if ((dirtyFlags & 0xc002L) != 0) {
            ImageBindingAdapter.bindDefaultDecorator(this.coverImage, viewModelAlbumGet);
            ImageBindingAdapter.bindDecorator(this.coverImage, viewModelAlbumGet);
        }
        if ((dirtyFlags & 0xc004L) != 0) {
            ImageBindingAdapter.bindForegroundResource(this.coverImage, maskForegroundResource);
        }
        // The URL is passed together with radio_cover_default as the binding's default drawable.
        if ((dirtyFlags & 0xd000L) != 0) {
            ImageBindingAdapter.bindImageUrl(this.coverImage, viewModelCoverUrlGet, R.drawable.radio_cover_default);
        }
        if ((dirtyFlags & 0xc020L) != 0) {
            TextViewBindingAdapter.setText(this.labelText, viewModelLabelGet);
        }
        if ((dirtyFlags & 0xc000L) != 0) {
            this.mboundView0.setOnClickListener(viewModelItemClickListener);
        }
        if ((dirtyFlags & 0xc200L) != 0) {
            this.mboundView0.setVisibility(viewModelVisibilityGet);
        }
        if ((dirtyFlags & 0xc100L) != 0) {
            MultiTagIconBindings.bindTagItemList(this.mboundView1, viewModelTagInfoTagListGet);
        }
        if ((dirtyFlags & 0xe000L) != 0) {
            MultiTagIconBindings.bindTagSmallSize(this.mboundView1, viewModelTagInfoSmallSizeGet);
        }
        if ((dirtyFlags & 0xc800L) != 0) {
            this.actionButton.setVisibility(actionVisibility);
        }
        if ((dirtyFlags & 0xc080L) != 0) {
            ViewBindingAdapter.setOnClick(this.actionButton, viewModelActionClickListener, viewModelActionClickableGet);
        }
        if ((dirtyFlags & 0xc400L) != 0) {
            TextViewBindingAdapter.setText(this.infoText, viewModelInfoGet);
        }
        // Text and visibility change together, so an empty subtitle is both emptied and collapsed.
        if ((dirtyFlags & 0xc040L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelSubtitleGet);
            this.subtitleText.setVisibility(subtitleVisibility);
        }
        // Receives 0 when the model or its maxLines field is null.
        if ((dirtyFlags & 0xc001L) != 0) {
            this.titleText.setMaxLines(viewModelTitleMaxLinesGet);
        }
        if ((dirtyFlags & 0xc010L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
            this.titleText.setVisibility(titleVisibility);
            if(getBuildSdkInt() >= 4) {
                this.titleText.setContentDescription(titleContentDescription);
            }
        }
    }
    // Listener Stub Implementations
    public static class ItemClickListener implements android.view.View.OnClickListener{
        /**
         * The model this listener forwards to; setValue assigns it before the listener is attached
         * to a view.
         */
        private PictureUponTextBelowVM value;
        /**
         * Returns this when a model is given and null otherwise, so a missing model leaves the
         * view with no listener rather than one whose onClick would reach a null value.
         */
        public ItemClickListener setValue(PictureUponTextBelowVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * A tap anywhere on the root row calls the model's onTitleClick.
         */
        @Override
        public void onClick(android.view.View view) {
            this.value.onTitleClick(view);
        }
    }
    public static class ActionClickListener implements android.view.View.OnClickListener{
        private PictureUponTextBelowVM value;
        /**
         * Same contract as ItemClickListener.setValue: a null model gives a null listener.
         */
        public ActionClickListener setValue(PictureUponTextBelowVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * A tap on actionButton, where this listener is set through ViewBindingAdapter.setOnClick,
         * calls the model's onButtonClick.
         */
        @Override
        public void onClick(android.view.View view) {
            this.value.onButtonClick(view);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping

        flag 0 (0x1L): viewModel.titleMaxLines
        flag 1 (0x2L): viewModel.album
        flag 2 (0x4L): viewModel.showMask
        flag 3 (0x8L): viewModel.coverSize
        flag 4 (0x10L): viewModel.title
        flag 5 (0x20L): viewModel.label
        flag 6 (0x40L): viewModel.subtitle
        flag 7 (0x80L): viewModel.actionClickable
        flag 8 (0x100L): viewModel.tagInfo.getTagList()
        flag 9 (0x200L): viewModel.visibility
        flag 10 (0x400L): viewModel.info
        flag 11 (0x800L): viewModel.actionVisible
        flag 12 (0x1000L): viewModel.coverUrl
        flag 13 (0x2000L): viewModel.tagInfo.getSmallSize()
        flag 14 (0x4000L): viewModel
        flag 15 (0x8000L): null
        flag 16 (0x10000L): TextUtils.isEmpty(viewModel.subtitle.get()) is false
        flag 17 (0x20000L): TextUtils.isEmpty(viewModel.subtitle.get()) is true
        flag 18 (0x40000L): TextUtils.isEmpty(viewModel.title.get()) is false
        flag 19 (0x80000L): TextUtils.isEmpty(viewModel.title.get()) is true
        flag 20 (0x100000L): viewModel.showMask.get() is false
        flag 21 (0x200000L): viewModel.showMask.get() is true
        flag 22 (0x400000L): viewModel.actionVisible.get() is false
        flag 23 (0x800000L): viewModel.actionVisible.get() is true
    flag mapping end*/
}
