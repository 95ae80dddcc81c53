package zalrenix;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;
import com.tencent.radio.common.widget.covertag.MultiTagIconView;

import java.util.List;

/**
 * Binds one album row: cover image, play icon, title, subtitle, tag icons, description, divider
 * and extra text. Each observable field of AlbumItemViewModel has its own dirty bit, so a change
 * to one field only updates the views that depend on it.
 */
public class CoverItemBinding7Impl extends CoverItemBinding7 {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludedLayouts;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludedLayouts = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final View mDividerView;
    @NonNull
    private final TextView mDescriptionView;
    @NonNull
    private final TextView mExtraTextView;
    @NonNull
    private final MultiTagIconView mTagIconView;
    private AlbumClickListener mAlbumClickListener;
    @NonNull
    private final ConstraintLayout mRootLayout;
    private CoverClickListener mCoverClickListener;
    /**
     * Starts with every bit set so nothing counts as clean before the constructor's
     * invalidateAll() runs.
     */
    private long mDirtyFlags = -1L;

    public CoverItemBinding7Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout holds 9 views, which land in bindings[0..8] and are used by index in the
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludedLayouts, sViewsWithIds));
    }

    private CoverItemBinding7Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 17 is the number of observable slots, ids 0..16; it must match the cases in
        // onFieldChange and the updateRegistration ids in executeBindings.
        super(bindingComponent, root, 17
                , (AsyncImageView) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
        );
        // The views carry a layout tag that is only used to find them; clearing it leaves setTag
        // free for other code.
        this.cover.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTagIconView = (MultiTagIconView) bindings[3];
        this.mTagIconView.setTag(null);
        this.mDescriptionView = (TextView) bindings[4];
        this.mDescriptionView.setTag(null);
        this.mDividerView = (View) bindings[5];
        this.mDividerView.setTag(null);
        this.mExtraTextView = (TextView) bindings[6];
        this.mExtraTextView.setTag(null);
        this.playIcon.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so the views show the view model's values before any field
        // changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 0x40000 is part of every mask in executeBindings, so it
            // alone forces every view to update.
            mDirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit set, including a lone view-model or full-rebind bit, means executeBindings
            // still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 24 is the variable id used for viewModel; any other id returns false so the caller knows
        // this binding did not take it.
        if (24 == variableId) {
            setViewModel((StylePictureUponTextBelowViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable StylePictureUponTextBelowViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x20000 is the view-model bit and is in every step's mask, so a new view model
            // rereads and reregisters all 17 fields.
            mDirtyFlags |= 0x20000L;
        }
        // Notifies listeners on id 24, the same id setVariable accepts.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId n sets dirty bit 1 << n. For example, slot 5 (mCover) sets 0x20, which
        // matches mask 0x60020 and reruns setCoverInfo on the cover.
        switch (localFieldId) {
            case 0:
                return onIntField0Changed((ObservableInt) object, fieldId);
            case 1:
                return onBooleanField1Changed((ObservableBoolean) object, fieldId);
            case 2:
                return onIntField2Changed((ObservableInt) object, fieldId);
            case 3:
                return onDrawableFieldChanged((ObservableField<Drawable>) object, fieldId);
            case 4:
                return onIntField4Changed((ObservableInt) object, fieldId);
            case 5:
                return onCoverInfoFieldChanged((ObservableField<DrawableTransformation>) object, fieldId);
            case 6:
                return onStringField6Changed((ObservableField<java.lang.String>) object, fieldId);
            case 7:
                return onIntField7Changed((ObservableInt) object, fieldId);
            case 8:
                return onStringField8Changed((ObservableField<java.lang.String>) object, fieldId);
            case 9:
                return onBooleanField9Changed((ObservableBoolean) object, fieldId);
            case 10:
                return onIntField10Changed((ObservableInt) object, fieldId);
            case 11:
                return onTagListFieldChanged((ObservableField<java.util.List<com.tencent.radio.common.widget.covertag.MultiTagIconView.TagItem>>) object, fieldId);
            case 12:
                return onStringField12Changed((ObservableField<java.lang.String>) object, fieldId);
            case 13:
                return onIntField13Changed((ObservableInt) object, fieldId);
            case 14:
                return onBooleanField14Changed((ObservableBoolean) object, fieldId);
            case 15:
                return onStringField15Changed((ObservableField<java.lang.String>) object, fieldId);
            case 16:
                return onBooleanField16Changed((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onIntField0Changed(ObservableInt viewModelFDescMaxLines, int fieldId) {
        // fieldId 0 is the id an ObservableInt, ObservableBoolean or ObservableField sends when
        // its whole value is set; any other id leaves the binding clean.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onBooleanField1Changed(ObservableBoolean viewModelFPurchased, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onIntField2Changed(ObservableInt viewModelFDescVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onDrawableFieldChanged(ObservableField<Drawable> viewModelFCountIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onIntField4Changed(ObservableInt viewModelFCoverWidth, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onCoverInfoFieldChanged(ObservableField<DrawableTransformation> viewModelFCover, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onStringField6Changed(ObservableField<java.lang.String> viewModelFAlbumTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onIntField7Changed(ObservableInt viewModelFCoverHeight, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onStringField8Changed(ObservableField<java.lang.String> viewModelFAlbumIntro, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onBooleanField9Changed(ObservableBoolean viewModelFIsAlbum, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onIntField10Changed(ObservableInt viewModelFTitleMaxLines, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onTagListFieldChanged(ObservableField<java.util.List<com.tencent.radio.common.widget.covertag.MultiTagIconView.TagItem>> viewModelFTagInfoTagList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onStringField12Changed(ObservableField<java.lang.String> viewModelFReadCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onIntField13Changed(ObservableInt viewModelFVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    private boolean onBooleanField14Changed(ObservableBoolean viewModelFAllowPlay, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    private boolean onStringField15Changed(ObservableField<java.lang.String> viewModelFCoverUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    private boolean onBooleanField16Changed(ObservableBoolean viewModelFSmallTag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    // Dirty bits 0x1..0x10000 track the observable fields, 0x20000 the view model, 0x40000 a full rebind.
    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock. A field that changes while this method
        // runs sets its bit again and gets another pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Drawable viewModelFCountIcon = null;
        int viewModelFPurchaseVisibility = 0;
        ObservableInt viewModelFDescMaxLines = null;
        int viewModelFDescMaxLinesGet = 0;
        int viewModelFCoverHeight = 0;
        AlbumClickListener viewModelAlbumClickListener = null;
        String viewModelFAlbumTitle = null;
        String viewModelFCoverUrl = null;
        String viewModelFAlbumIntro = null;
        StylePictureUponTextBelowViewModel viewModel = this.viewModel;
        int viewModelFDescVisibility;
        boolean viewModelFSmallTag;
        DrawableTransformation viewModelFCover;
        String viewModelFAlbumDescription;
        boolean viewModelFIsAlbum;
        String viewModelFReadCount;
        int viewModelFVisibility;
        int viewModelFPlayIconVisibility;
        boolean viewModelFCoverUrlEmpty;
        CoverClickListener viewModelCoverClickListener;
        int viewModelFCoverWidth;
        int viewModelFAlbumTitleVisibility;
        List<MultiTagIconView.TagItem> viewModelFTagList;
        int viewModelFAlbumIntroVisibility;
        int viewModelFTitleMaxLines;

        // 0x7ffff covers the 17 field bits plus the view-model and full-rebind bits. With none of
        // these set, every value keeps its default below.
        if ((dirtyFlags & 0x7ffffL) != 0L) {
            if ((dirtyFlags & 0x60001L) != 0L) {
                // read viewModel.mDescMaxLines
                if (viewModel != null) {
                    viewModelFDescMaxLines = viewModel.descLines;
                }
                // Registration comes before the read, so this field's changes reach onFieldChange
                // slot 0. Passing null drops the listener from the previous view model.
                updateRegistration(0, viewModelFDescMaxLines);
                if (viewModelFDescMaxLines != null) {
                    viewModelFDescMaxLinesGet = viewModelFDescMaxLines.get();
                }
            }
            if ((dirtyFlags & 0x60002L) != 0L) {
                // read viewModel.mPurchased
                ObservableBoolean purchasedField = viewModel != null ? viewModel.isLoading : null;
                updateRegistration(1, purchasedField);
                // With no view model or no field, purchased counts as false, so the divider and
                // extra text are hidden.
                boolean purchased = purchasedField != null ? purchasedField.get() : false;
                if ((dirtyFlags & 0x60002L) != 0L) {
                    dirtyFlags |= purchased ? 0x100000L : 0x80000L;
                }
                // 0 is View.VISIBLE and 8 is View.GONE.
                viewModelFPurchaseVisibility = purchased ? 0 : 8;
            }
            if ((dirtyFlags & 0x60004L) != 0L) {
                // read viewModel.mDescVisibility
                ObservableInt descVisibilityField = viewModel != null ? viewModel.titleVisibility : null;
                updateRegistration(2, descVisibilityField);
                viewModelFDescVisibility = descVisibilityField != null ? descVisibilityField.get() : 0;
            } else {
                viewModelFDescVisibility = 0;
            }
            if ((dirtyFlags & 0x60008L) != 0L) {
                // read viewModel.mCountIcon
                ObservableField<Drawable> countIconField = viewModel != null ? viewModel.placeholder : null;
                updateRegistration(3, countIconField);
                if (countIconField != null) {
                    viewModelFCountIcon = countIconField.get();
                }
            }
            // Width (bit 0x10) and height (bit 0x80) are read together because setSize needs both.
            // A height-only change still rereads the width.
            if ((dirtyFlags & 0x60090L) != 0L) {
                // read viewModel.mCoverWidth and viewModel.mCoverHeight
                ObservableInt coverWidthField;
                ObservableInt coverHeightField;
                if (viewModel != null) {
                    coverWidthField = viewModel.pictureWidth;
                    coverHeightField = viewModel.pictureSize;
                } else {
                    coverHeightField = null;
                    coverWidthField = null;
                }
                updateRegistration(4, coverWidthField);
                updateRegistration(7, coverHeightField);
                viewModelFCoverWidth = coverWidthField != null ? coverWidthField.get() : 0;
                if (coverHeightField != null) {
                    viewModelFCoverHeight = coverHeightField.get();
                }
            } else {
                viewModelFCoverWidth = 0;
            }
            // 0x70800 joins the tag-list bit 0x800 and the small-tag bit 0x10000. mTagInfo is read
            // once here, then each part is refreshed only when its own bit is set.
            if ((dirtyFlags & 0x70800L) != 0L) {
                // read viewModel.mTagInfo
                TagViewModel viewModelFTagInfo = viewModel != null ? viewModel.chargeIconMark : null;

                if ((dirtyFlags & 0x60800L) != 0L) {
                    // read viewModel.mTagInfo.getTagList()
                    ObservableField<List<MultiTagIconView.TagItem>> tagListField = viewModelFTagInfo != null ? viewModelFTagInfo.getTagList() : null;
                    updateRegistration(11, tagListField);
                    viewModelFTagList = tagListField != null ? tagListField.get() : null;
                } else {
                    viewModelFTagList = null;
                }
                if ((dirtyFlags & 0x70000L) != 0L) {
                    // read viewModel.mTagInfo.getSmallTag()
                    ObservableBoolean smallTagField = viewModelFTagInfo != null ? viewModelFTagInfo.getSmallTag() : null;
                    updateRegistration(16, smallTagField);
                    viewModelFSmallTag = smallTagField != null ? smallTagField.get() : false;
                } else {
                    viewModelFSmallTag = false;
                }
            } else {
                viewModelFSmallTag = false;
                viewModelFTagList = null;
            }
            if ((dirtyFlags & 0x60020L) != 0L) {
                // read viewModel.mCover
                ObservableField<DrawableTransformation> coverField = viewModel != null ? viewModel.pictureCorner : null;
                updateRegistration(5, coverField);
                viewModelFCover = coverField != null ? coverField.get() : null;
            } else {
                viewModelFCover = null;
            }
            if ((dirtyFlags & 0x60040L) != 0L) {
                // read viewModel.mAlbumTitle
                ObservableField<String> albumTitleField = viewModel != null ? viewModel.title : null;
                updateRegistration(6, albumTitleField);
                viewModelFAlbumTitle = albumTitleField != null ? albumTitleField.get() : null;
                // The spoken description is built from the same title string the subtitle shows,
                // so the two stay in step.
                viewModelFAlbumDescription = this.subtitleText.getResources().getString(R.string.mine_fragment_album_description, viewModelFAlbumTitle);
                boolean albumTitleEmpty = TextUtils.isEmpty(viewModelFAlbumTitle);
                if ((dirtyFlags & 0x60040L) != 0L) {
                    dirtyFlags |= albumTitleEmpty ? 0x4000000L : 0x2000000L;
                }
                // An empty or null title hides the subtitle instead of leaving a blank line.
                viewModelFAlbumTitleVisibility = albumTitleEmpty ? 8 : 0;
            } else {
                viewModelFAlbumDescription = null;
                viewModelFAlbumTitleVisibility = 0;
            }
            if ((dirtyFlags & 0x60100L) != 0L) {
                // read viewModel.mAlbumIntro
                ObservableField<String> albumIntroField = viewModel != null ? viewModel.titleLower : null;
                updateRegistration(8, albumIntroField);
                viewModelFAlbumIntro = albumIntroField != null ? albumIntroField.get() : null;
                boolean albumIntroEmpty = TextUtils.isEmpty(viewModelFAlbumIntro);
                if ((dirtyFlags & 0x60100L) != 0L) {
                    dirtyFlags |= albumIntroEmpty ? 0x400000L : 0x200000L;
                }
                // An empty or null intro hides titleText.
                viewModelFAlbumIntroVisibility = albumIntroEmpty ? 8 : 0;
            } else {
                viewModelFAlbumIntroVisibility = 0;
            }
            if ((dirtyFlags & 0x60200L) != 0L) {
                // read viewModel.mIsAlbum and bind the button click listener
                ObservableBoolean isAlbumField;
                if (viewModel != null) {
                    isAlbumField = viewModel.isPictureVisible;
                    // One listener instance is created on first use and then rebound to each new
                    // view model. The step at 580 reads this value whenever the view model
                    // changes, and that works because 0x60000 falls inside this block's mask.
                    viewModelAlbumClickListener = ((mAlbumClickListener == null) ? (mAlbumClickListener = new AlbumClickListener()) : mAlbumClickListener).bind(viewModel);
                } else {
                    viewModelAlbumClickListener = null;
                    isAlbumField = null;
                }
                updateRegistration(9, isAlbumField);
                viewModelFIsAlbum = isAlbumField != null ? isAlbumField.get() : false;
            } else {
                viewModelFIsAlbum = false;
            }
            if ((dirtyFlags & 0x60400L) != 0L) {
                // read viewModel.mTitleMaxLines
                ObservableInt titleMaxLinesField = viewModel != null ? viewModel.maxLines : null;
                updateRegistration(10, titleMaxLinesField);
                viewModelFTitleMaxLines = titleMaxLinesField != null ? titleMaxLinesField.get() : 0;
            } else {
                viewModelFTitleMaxLines = 0;
            }
            if ((dirtyFlags & 0x61000L) != 0L) {
                // read viewModel.mReadCount
                ObservableField<String> readCountField = viewModel != null ? viewModel.subtitle : null;
                updateRegistration(12, readCountField);
                viewModelFReadCount = readCountField != null ? readCountField.get() : null;
            } else {
                viewModelFReadCount = null;
            }
            if ((dirtyFlags & 0x62000L) != 0L) {
                // read viewModel.mVisibility
                ObservableInt visibilityField = viewModel != null ? viewModel.visibility : null;
                updateRegistration(13, visibilityField);
                viewModelFVisibility = visibilityField != null ? visibilityField.get() : 0;
            } else {
                viewModelFVisibility = 0;
            }
            if ((dirtyFlags & 0x64000L) != 0L) {
                // read viewModel.mAllowPlay
                ObservableBoolean allowPlayField = viewModel != null ? viewModel.hasButton : null;
                updateRegistration(14, allowPlayField);
                boolean allowPlay = allowPlayField != null ? allowPlayField.get() : false;
                if ((dirtyFlags & 0x64000L) != 0L) {
                    dirtyFlags |= allowPlay ? 0x10000000L : 0x8000000L;
                }
                viewModelFPlayIconVisibility = allowPlay ? 0 : 8;
            } else {
                viewModelFPlayIconVisibility = 0;
            }
            if ((dirtyFlags & 0x68000L) != 0L) {
                // read viewModel.mCoverUrl
                ObservableField<String> coverUrlField = viewModel != null ? viewModel.picture : null;
                updateRegistration(15, coverUrlField);
                viewModelFCoverUrl = coverUrlField != null ? coverUrlField.get() : null;
                viewModelFCoverUrlEmpty = TextUtils.isEmpty(viewModelFCoverUrl);
                if ((dirtyFlags & 0x68000L) != 0L) {
                    dirtyFlags |= viewModelFCoverUrlEmpty ? 0x1000000L : 0x800000L;
                }
            } else {
                viewModelFCoverUrlEmpty = false;
            }
            // The cover click listener is bound only on a view-model or full rebind. bind returns
            // null when there is no view model, which clears the root's click handler.
            if ((dirtyFlags & 0x60000L) != 0L && viewModel != null) {
                viewModelCoverClickListener = ((mCoverClickListener == null) ? (mCoverClickListener = new CoverClickListener()) : mCoverClickListener).bind(viewModel);
            } else {
                viewModelCoverClickListener = null;
            }
        } else {
            viewModelCoverClickListener = null;
            viewModelFDescVisibility = 0;
            viewModelFCover = null;
            viewModelFCoverUrl = null;
            viewModelFIsAlbum = false;
            viewModelFPlayIconVisibility = 0;
            viewModelFSmallTag = false;
            viewModelFCoverWidth = 0;
            viewModelFAlbumDescription = null;
            viewModelFCoverUrlEmpty = false;
            viewModelFVisibility = 0;
            viewModelFAlbumTitleVisibility = 0;
            viewModelFCoverHeight = 0;
            viewModelFReadCount = null;
            viewModelFTagList = null;
            viewModelFAlbumIntroVisibility = 0;
            viewModelFTitleMaxLines = 0;
        }
        // An empty or null URL is replaced with the default cover drawable's URI, so the image is
        // reset and not left on an older cover.
        if ((dirtyFlags & 0x68000L) != 0L) {
            // fall back to the default cover when no url is set
            if (viewModelFCoverUrlEmpty) {
                viewModelFCoverUrl = ResourceUriUtil.getDrawableUri(R.drawable.radio_cover_default);
            }
        } else {
            viewModelFCoverUrl = null;
        }
        if ((dirtyFlags & 0x60020L) != 0L) {
            AsyncImageViewBindings.bindDecorator(this.cover, viewModelFCover);
        }
        if ((dirtyFlags & 0x60000L) != 0L) {
            // The cover image opens through onButtonClick, and the whole row through
            // onPictureClick.
            this.cover.setOnClickListener(viewModelAlbumClickListener);
            this.mRootLayout.setOnClickListener(viewModelCoverClickListener);
        }
        if ((dirtyFlags & 0x68000L) != 0L) {
            ImageBindingAdapter.setImageUrl(this.cover, viewModelFCoverUrl);
        }
        if ((dirtyFlags & 0x60090L) != 0L) {
            // A missing view model gives 0 × 0.
            ViewBindings.bindWidthAndHeight(this.cover, viewModelFCoverWidth, viewModelFCoverHeight);
        }
        if ((dirtyFlags & 0x62000L) != 0L) {
            this.mRootLayout.setVisibility(viewModelFVisibility);
        }
        if ((dirtyFlags & 0x60800L) != 0L) {
            MultiTagIconBindings.bindTagItemList(this.mTagIconView, viewModelFTagList);
        }
        if ((dirtyFlags & 0x70000L) != 0L) {
            MultiTagIconBindings.bindTagSmallSize(this.mTagIconView, viewModelFSmallTag);
        }
        if ((dirtyFlags & 0x61000L) != 0L) {
            TextViewBindingAdapter.setText(this.mDescriptionView, viewModelFReadCount);
        }
        if ((dirtyFlags & 0x60004L) != 0L) {
            this.mDescriptionView.setVisibility(viewModelFDescVisibility);
        }
        if ((dirtyFlags & 0x60002L) != 0L) {
            this.mDividerView.setVisibility(viewModelFPurchaseVisibility);
            this.mExtraTextView.setVisibility(viewModelFPurchaseVisibility);
        }
        if ((dirtyFlags & 0x64000L) != 0L) {
            // With allowPlay false the play icon is GONE, yet its click binding below is still
            // applied.
            this.playIcon.setVisibility(viewModelFPlayIconVisibility);
        }
        if ((dirtyFlags & 0x60200L) != 0L) {
            // mIsAlbum decides whether the play icon is clickable; the listener is attached either
            // way.
            ViewBindingAdapter.setOnClick(this.playIcon, viewModelAlbumClickListener, viewModelFIsAlbum);
        }
        if ((dirtyFlags & 0x60400L) != 0L) {
            this.titleText.setMaxLines(viewModelFTitleMaxLines);
        }
        if ((dirtyFlags & 0x60008L) != 0L) {
            TextViewBindingAdapter.setDrawableLeft(this.titleText, viewModelFCountIcon);
        }
        if ((dirtyFlags & 0x60100L) != 0L) {
            // titleText shows mAlbumIntro and subtitleText shows mAlbumTitle.
            TextViewBindingAdapter.setText(this.titleText, viewModelFAlbumIntro);
            this.titleText.setVisibility(viewModelFAlbumIntroVisibility);
        }
        // Only the width bit 0x10 drives the text widths, so a height-only change leaves them as
        // they are.
        if ((dirtyFlags & 0x60010L) != 0L) {
            this.titleText.setWidth(viewModelFCoverWidth);
            this.subtitleText.setWidth(viewModelFCoverWidth);
        }
        if ((dirtyFlags & 0x60001L) != 0L) {
            // A missing view model gives maxLines 0.
            this.subtitleText.setMaxLines(viewModelFDescMaxLinesGet);
        }
        if ((dirtyFlags & 0x60040L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelFAlbumTitle);
            this.subtitleText.setVisibility(viewModelFAlbumTitleVisibility);
            // setContentDescription is called only when the build SDK level is 4 or higher.
            if (getBuildSdkInt() >= 4) {
                this.subtitleText.setContentDescription(viewModelFAlbumDescription);
            }
        }
    }

    /**
     * Sends clicks to onPictureClick of the view model it was last bound to.
     */
    public static class CoverClickListener implements android.view.View.OnClickListener {
        private StylePictureUponTextBelowViewModel mViewModel;

        public CoverClickListener bind(StylePictureUponTextBelowViewModel value) {
            this.mViewModel = value;
            // Returns null for a null view model, so the caller sets no listener and onClick never
            // runs with a null target.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.mViewModel.onPictureClick(arg0);
        }
    }

    /**
     * Sends clicks to onButtonClick of the view model it was last bound to; it is used for both
     * the cover and the play icon.
     */
    public static class AlbumClickListener implements android.view.View.OnClickListener {
        private StylePictureUponTextBelowViewModel mViewModel;

        public AlbumClickListener bind(StylePictureUponTextBelowViewModel value) {
            this.mViewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.mViewModel.onButtonClick(arg0);
        }
    }
}
