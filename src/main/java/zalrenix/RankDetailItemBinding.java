/*
 * Binds a RankItemViewModel to one ranked card row: cover image, several texts, dividers,
 * background and an arrow icon. Setters and observable callbacks only OR bits into mDirtyFlags
 * under a lock and request a rebind. executeBindings copies and clears those bits, reads just the
 * observables whose bits are set, re-registers a listener on each, and writes just the affected
 * views. The highlighted state picks fixed colors and drawables over skin attributes, and showRank
 * decides whether the texts or the whole row take clicks and which texts show an arrow. Bits above
 * 0x800 live only in that local copy, recording branch outcomes.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;
import com.tencent.radio.albumdetail.ui.DINAlterBoldTextView;

/**
 * The card views live in fields of AlbumCardBaseBinding, filled through the super call; this class
 * adds the root layout, the arrow icon and all binding logic.
 */
public class RankDetailItemBinding extends AlbumCardBaseBinding  {

    /**
     * Both are null: the layout has no included bindings and no views looked up by id alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts with every bit set; invalidateAll in the constructor narrows it to 0x800.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ImageView arrowIcon;

    public RankDetailItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
            mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * mapBindings returns 11 slots: 0 is the root ConstraintLayout, 6 is the arrow icon, and the
     * rest go to the base class fields. The 10 passed up reserves observable slots 0 to 9, one for
     * each view model observable registered in executeBindings.
     */
    private RankDetailItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10
            , (AsyncImageView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (DINAlterBoldTextView) bindings[3]
            , (View) bindings[10]
            , (View) bindings[1]
            , (View) bindings[2]
            , (DINAlterBoldTextView) bindings[4]
            );
        // Clearing each tag removes the marker that mapBindings used to find that view.
        this.coverImage.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.tagView.setTag(null);
        this.priceView.setTag(null);
        this.dividerTop.setTag(null);
        this.dividerBottom.setTag(null);
        this.background.setTag(null);
        this.durationView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.arrowIcon = (ImageView) bindings[6];
        this.arrowIcon.setTag(null);
        this.setRootTag(root);
        // Schedules the first full pass so the views are bound even before a view model is set;
        // with none, every observable reads as null and the defaults apply.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is in every per-field mask (0xc01 to 0xe51) and alone triggers the margin
                // step, so the next executeBindings rewrites all views.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only id 24 sets the view model; other ids return false, and a value of another type
            // fails the cast.
            if (24 == variableId) {
                setViewModel((RankItemViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RankItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x400 is part of every per-field mask, so a new view model fetches all ten
            // observables again.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the updateRegistration slot, 0 to 9, and maps to bits 0x1 to 0x200 in
        // order; fieldId 0 is the whole-object change an observable reports on set. Example:
        // setting the observable at slot 6 sets 0x40, which reaches the subtitle text and
        // visibility and the title arrow.
        switch (localFieldId) {
            case 0 :
                return onChangeBooleanState((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeIntState((ObservableInt) object, fieldId);
            case 2 :
                return onChangeTextState((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeItemState((ObservableField<DrawableTransformation>) object, fieldId);
            case 4 :
                return onChangeClickState((ObservableField<View.OnClickListener>) object, fieldId);
            case 5 :
                return onChangeSubtitleState((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeDateState((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeLabelState((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeBadgeState((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeFlagState((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler marks one bit and returns true, which makes the library schedule a rebind; for
     * other field ids it returns false and nothing happens.
     */
    private boolean onChangeBooleanState(ObservableBoolean BooleanState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIntState(ObservableInt IntState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTextState(ObservableField<String> TextState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemState(ObservableField<DrawableTransformation> ItemState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeClickState(ObservableField<View.OnClickListener> ClickState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitleState(ObservableField<String> SubtitleState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDateState(ObservableField<String> DateState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLabelState(ObservableField<String> LabelState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBadgeState(ObservableField<String> BadgeState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlagState(ObservableBoolean FlagState, int fieldId) {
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
        long dirtyFlags;
        synchronized(this) {
            // Copy and clear under the lock, so changes made while the views are updated set fresh
            // bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener hClickListener = null;
        int userNameVisibility = 0;
        int activeDescExtVisibility = 0;
        // Locals start at neutral values; the branches below overwrite only those whose inputs are
        // dirty, and only those are written to views.
        String hRankText = null;
        ObservableBoolean hGetHighLighted = null;
        int priceViewColor = 0;
        Drawable tagViewDrawableRight = null;
        int arrowIconVisibility = 0;
        boolean showRank = false;
        int iTextSize = 0;
        int tagViewColor = 0;
        int titleViewColor = 0;
        Drawable rootLayoutBackground = null;
        int subtitleViewColor = 0;
        String hActiveDesc = null;
        boolean highLighted = false;
        int durationViewColor = 0;
        String hAvatarUrl = null;
        DrawableTransformation hRankDecoration = null;
        // The view model is read once; every getter below is skipped when it is null.
        RankItemViewModel hViewModel = mViewModel;
        String hUserName;
        boolean rootClickable;
        boolean textClickable;
        ObservableField<String> hGetActiveDescExt;
        String hActiveDescExt;

        // 0xfff covers the twelve input bits 0x1 to 0x800; the else branch only resets locals, and
        // with no input bit set none of the view writes below runs.
        if ((dirtyFlags & 0xfffL) != 0) {
            // Bit 0x1, a new view model or a full invalidation (0xc01) fetch the highlighted state
            // again, and it feeds all the colors, the background and the arrow icon visibility.
            if ((dirtyFlags & 0xc01L) != 0) {
                if (hViewModel != null) {
                    hGetHighLighted = hViewModel.getHighlighted();
                }
                // Re-registering slot 0 moves the listener to the current observable; a null
                // observable drops it and highlighted stays false.
                updateRegistration(0, hGetHighLighted);
                if (hGetHighLighted != null) {
                    highLighted = hGetHighLighted.get();
                }
                if ((dirtyFlags & 0xc01L) != 0) {
                    // The chosen branch is recorded in high bits of the local copy only; the
                    // stored flags were already cleared.
                    if (highLighted) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x20000000L;
                            dirtyFlags |= 0x80000000L;
                    } else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x40000000L;
                    }
                }
                if ((dirtyFlags & 0xa000L) != 0) {
                    if (highLighted) {
                            dirtyFlags |= 0x80000L;
                    } else {
                            dirtyFlags |= 0x40000L;
                    }
                }

                // highlighted items use fixed colors, the others follow the skin
                priceViewColor = highLighted ? getColorFromResource(priceView, R.color.black) : ThemeUtils.getAttrColor(getRoot().getContext(), R.attr.skinT3);
                arrowIconVisibility = BindingUtils.booleanToVisibility(highLighted);
                tagViewColor = highLighted ? getColorFromResource(tagView, R.color.black) : ThemeUtils.getAttrColor(getRoot().getContext(), R.attr.skinT2);
                titleViewColor = highLighted ? getColorFromResource(titleView, R.color.radio_color_black_a40p) : ThemeUtils.getAttrColor(getRoot().getContext(), R.attr.skinT3);
                rootLayoutBackground = highLighted ? getDrawableFromResource(rootLayout, R.drawable.bg_windcloud_assistance_light) : ThemeUtils.getAttrDrawable(getRoot().getContext(), R.attr.skin_rank_task_header_album_bg);
                subtitleViewColor = highLighted ? getColorFromResource(subtitleView, R.color.radio_color_black_a40p) : ThemeUtils.getAttrColor(getRoot().getContext(), R.attr.skinT3);
                durationViewColor = highLighted ? getColorFromResource(durationView, R.color.black) : ThemeUtils.getAttrColor(getRoot().getContext(), R.attr.skinT3);
            } else {
                hGetHighLighted = null;
            }
            // The text size is applied only to durationView at the end; a null view model or
            // observable leaves it at 0.
            if ((dirtyFlags & 0xc02L) != 0) {
                ObservableInt hGetTextSize;
                if (hViewModel != null) {
                    hGetTextSize = hViewModel.getTextSize();
                } else {
                    hGetTextSize = null;
                }
                updateRegistration(1, hGetTextSize);
                if (hGetTextSize != null) {
                    iTextSize = hGetTextSize.get();
                }
            }
            // The user name fills tagView, and BindingUtils.emptyToGone of it sets the visibility
            // of rootLayout.
            if ((dirtyFlags & 0xc04L) != 0) {
                ObservableField<String> hGetUserName;
                if (hViewModel != null) {
                    hGetUserName = hViewModel.getUserName();
                } else {
                    hGetUserName = null;
                }
                updateRegistration(2, hGetUserName);
                if (hGetUserName != null) {
                    hUserName = hGetUserName.get();
                } else {
                    hUserName = null;
                }
                userNameVisibility = BindingUtils.emptyToGone(hUserName);
            } else {
                hUserName = null;
            }
            // A rank decoration observable that holds null, or is missing, passes null to both
            // cover image calls.
            if ((dirtyFlags & 0xc08L) != 0) {
                ObservableField<DrawableTransformation> hGetRankDecoration;
                if (hViewModel != null) {
                    hGetRankDecoration = hViewModel.getRankDecoration();
                } else {
                    hGetRankDecoration = null;
                }
                updateRegistration(3, hGetRankDecoration);
                if (hGetRankDecoration != null) {
                    hRankDecoration = hGetRankDecoration.get();
                } else {
                    hRankDecoration = null;
                }
            } else {
                hRankDecoration = null;
            }
            // 0xe10 adds showRank (0x200) to the listener's own bit, because the listener is
            // applied together with clickability derived from showRank.
            if ((dirtyFlags & 0xe10L) != 0) {
                ObservableField<View.OnClickListener> hGetClickListener;
                if (hViewModel != null) {
                    hGetClickListener = hViewModel.getClickListener();
                } else {
                    hGetClickListener = null;
                }
                updateRegistration(4, hGetClickListener);
                if (hGetClickListener != null) {
                    hClickListener = hGetClickListener.get();
                }
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                ObservableField<String> hGetActiveDesc;
                if (hViewModel != null) {
                    hGetActiveDesc = hViewModel.getActiveDesc();
                } else {
                    hGetActiveDesc = null;
                }
                updateRegistration(5, hGetActiveDesc);
                if (hGetActiveDesc != null) {
                    hActiveDesc = hGetActiveDesc.get();
                }
            }
            // The ext text drives the subtitle text and visibility here and, when showRank is
            // true, whether the title gets an arrow.
            if ((dirtyFlags & 0xc40L) != 0) {
                if (hViewModel != null) {
                    hGetActiveDescExt = hViewModel.getActiveDescExt();
                } else {
                    hGetActiveDescExt = null;
                }
                updateRegistration(6, hGetActiveDescExt);
                if (hGetActiveDescExt != null) {
                    hActiveDescExt = hGetActiveDescExt.get();
                } else {
                    hActiveDescExt = null;
                }
                activeDescExtVisibility = BindingUtils.emptyToGone(hActiveDescExt);
            } else {
                hGetActiveDescExt = null;
                hActiveDescExt = null;
            }
            // Avatar URL (0xc80) and rank decoration (0xc08) both target coverImage but use
            // separate masks, so either can change alone.
            if ((dirtyFlags & 0xc80L) != 0) {
                ObservableField<String> hGetAvatarUrl;
                if (hViewModel != null) {
                    hGetAvatarUrl = hViewModel.getAvatarUrl();
                } else {
                    hGetAvatarUrl = null;
                }
                updateRegistration(7, hGetAvatarUrl);
                if (hGetAvatarUrl != null) {
                    hAvatarUrl = hGetAvatarUrl.get();
                } else {
                    hAvatarUrl = null;
                }
            } else {
                hAvatarUrl = null;
            }
            // 0xd00 covers the rank text, a new view model and a full invalidation; the text goes
            // to durationView.
            if ((dirtyFlags & 0xd00L) != 0) {
                ObservableField<String> hGetRankText;
                if (hViewModel != null) {
                    hGetRankText = hViewModel.getRankText();
                } else {
                    hGetRankText = null;
                }
                updateRegistration(8, hGetRankText);
                if (hGetRankText != null) {
                    hRankText = hGetRankText.get();
                }
            }
            // 0xe51 is the union of all that depends on showRank: subtitle arrow (0xe01), title
            // arrow (0xe41) and clickability (0xe10). A null observable counts as false.
            if ((dirtyFlags & 0xe51L) != 0) {
                ObservableBoolean hGetShowRank;
                if (hViewModel != null) {
                    hGetShowRank = hViewModel.getShowRank();
                } else {
                    hGetShowRank = null;
                }
                updateRegistration(9, hGetShowRank);
                if (hGetShowRank != null) {
                    showRank = hGetShowRank.get();
                } else {
                    showRank = false;
                }
                // 0x8000 marks showRank true with the subtitle arrow dirty; it makes the later
                // block compute arrowDrawable.
                if ((dirtyFlags & 0xe01L) != 0) {
                    if (showRank) {
                            dirtyFlags |= 0x8000L;
                    } else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // 0x200000000 marks showRank true with the title arrow dirty; the later block then
                // reads the ext text to decide on the arrow.
                if ((dirtyFlags & 0xe41L) != 0) {
                    if (showRank) {
                            dirtyFlags |= 0x200000000L;
                    } else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                if ((dirtyFlags & 0xe10L) != 0) {
                    // Exactly one side is clickable: with the rank shown the title and subtitle
                    // take the listener, otherwise the whole row does.
                    textClickable = showRank;
                    rootClickable = !showRank;
                    // 0xe00 leaves out the listener bit, so a listener change alone does not
                    // recompute the tag drawable.
                    if ((dirtyFlags & 0xe00L) != 0) {
                        if (rootClickable) {
                                dirtyFlags |= 0x200000L;
                        } else {
                                dirtyFlags |= 0x100000L;
                        }
                    }
                    if ((dirtyFlags & 0xe00L) != 0) {
                        // The tag text shows the skin arrow only when the row itself is clickable,
                        // that is when showRank is false.
                        tagViewDrawableRight = rootClickable ? ThemeUtils.getAttrDrawable(getRoot().getContext(), R.attr.skin_rank_task_header_arrow) : null;
                    }
                } else {
                    rootClickable = false;
                    textClickable = false;
                }
            } else {
                rootClickable = false;
                textClickable = false;
            }
        } else {
            rootClickable = false;
            textClickable = false;
            hUserName = null;
            hGetActiveDescExt = null;
            highLighted = false;
            hActiveDescExt = null;
            hGetHighLighted = null;
        }

        // arrow drawable shown next to the texts, depending on the highlight state
        Drawable arrowDrawable;
        // Highlighted is read again because this block can run when 0xc01 was clean. Example: only
        // showRank changes to true (flags 0x200). The first block skipped highlighted, so without
        // this read it would stay false and the skin arrow would be chosen even for a highlighted
        // row.
        if ((dirtyFlags & 0x8000L) != 0) {
            if (hViewModel != null) {
                hGetHighLighted = hViewModel.getHighlighted();
            }
            updateRegistration(0, hGetHighLighted);
            if (hGetHighLighted != null) {
                highLighted = hGetHighLighted.get();
            }
            if ((dirtyFlags & 0xc01L) != 0) {
                if (highLighted) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x20000000L;
                        dirtyFlags |= 0x80000000L;
                } else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x10000000L;
                        dirtyFlags |= 0x40000000L;
                }
            }
            if ((dirtyFlags & 0xa000L) != 0) {
                if (highLighted) {
                        dirtyFlags |= 0x80000L;
                } else {
                        dirtyFlags |= 0x40000L;
                }
            }
            arrowDrawable = highLighted ? ResourceUtils.getDrawable(R.drawable.ic_arrow_windcloud_callno_light) : ThemeUtils.getAttrDrawable(getRoot().getContext(), R.attr.skin_rank_task_header_arrow);
        } else {
            arrowDrawable = null;
        }
        boolean titleArrowVisible;
        // The ext text is read again for the same reason. If only showRank changed, 0xc40 was
        // clean and hActiveDescExt is still null from the earlier reset. The title arrow is wanted
        // only when there is no ext text.
        if ((dirtyFlags & 0x200000000L) != 0) {
            if (hViewModel != null) {
                hGetActiveDescExt = hViewModel.getActiveDescExt();
            }
            updateRegistration(6, hGetActiveDescExt);
            if (hGetActiveDescExt != null) {
                hActiveDescExt = hGetActiveDescExt.get();
            }
            titleArrowVisible = hActiveDescExt == null;
        } else {
            titleArrowVisible = false;
        }
        // Computed before arrowDrawable is cleared for the title below, so the subtitle keeps the
        // arrow whenever showRank is true and the subtitle inputs are dirty.
        Drawable subtitleViewDrawableRight = (dirtyFlags & 0xe01L) != 0 ? (showRank ? arrowDrawable : null) : null;
        if ((dirtyFlags & 0xe41L) != 0) {
            // Without the rank shown the title never gets an arrow, whatever the ext text.
            if (!showRank) {
                titleArrowVisible = false;
            }
            if ((dirtyFlags & 0xe41L) != 0) {
                if (titleArrowVisible) {
                        dirtyFlags |= 0x2000L;
                } else {
                        dirtyFlags |= 0x1000L;
                }
            }
        } else {
            titleArrowVisible = false;
        }
        // arrowDrawable may still be null here. Example: only the ext observable changes to null
        // (0x40) while showRank is true; 0xe01 is clean so 0x8000 was never set, yet the title now
        // needs the arrow, so it is computed here.
        if ((dirtyFlags & 0x2000L) != 0) {
            if (hViewModel != null) {
                hGetHighLighted = hViewModel.getHighlighted();
            }
            updateRegistration(0, hGetHighLighted);
            if (hGetHighLighted != null) {
                highLighted = hGetHighLighted.get();
            }
            if ((dirtyFlags & 0xc01L) != 0) {
                if (highLighted) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x20000000L;
                        dirtyFlags |= 0x80000000L;
                } else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x10000000L;
                        dirtyFlags |= 0x40000000L;
                }
            }
            if ((dirtyFlags & 0xa000L) != 0) {
                if (highLighted) {
                        dirtyFlags |= 0x80000L;
                } else {
                        dirtyFlags |= 0x40000L;
                }
            }
            arrowDrawable = highLighted ? ResourceUtils.getDrawable(R.drawable.ic_arrow_windcloud_callno_light) : ThemeUtils.getAttrDrawable(getRoot().getContext(), R.attr.skin_rank_task_header_arrow);
        }
        // After this step, arrowDrawable holds an arrow only for the title case: showRank true and
        // no ext text.
        if ((dirtyFlags & 0xe41L) != 0) {
            if (!titleArrowVisible) {
                arrowDrawable = null;
            }
        } else {
            arrowDrawable = null;
        }
        if ((dirtyFlags & 0xc08L) != 0) {
                // The same decoration value goes to both the cover image and its decorator.
                AsyncImageViewBindings.bindCoverImage(coverImage, hRankDecoration);
                AsyncImageViewBindings.bindDecorator(coverImage, hRankDecoration);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
                // The avatar URL loads into the same cover image, with radio_cover_default as the
                // fallback drawable.
                AsyncImageViewBindings.bindLoadWithDefault(coverImage, hAvatarUrl, R.drawable.radio_cover_default);
        }
        // All values that depend on highlighting are written together, so a highlight change
        // recolors every text, swaps the background and toggles the arrow icon in one pass.
        if ((dirtyFlags & 0xc01L) != 0) {
                titleView.setTextColor(titleViewColor);
                subtitleView.setTextColor(subtitleViewColor);
                tagView.setTextColor(tagViewColor);
                priceView.setTextColor(priceViewColor);
                durationView.setTextColor(durationViewColor);
                ViewBindingAdapter.setBackground(rootLayout, rootLayoutBackground);
                arrowIcon.setVisibility(arrowIconVisibility);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
                TextViewBindingAdapter.setText(titleView, hActiveDesc);
        }
        if ((dirtyFlags & 0xe41L) != 0) {
                TextViewBindingAdapter.setDrawableRight(titleView, arrowDrawable);
        }
        // textClickable and rootClickable are opposites here, so either the two texts or the root
        // carry hClickListener, never both.
        if ((dirtyFlags & 0xe10L) != 0) {
                ViewBindingAdapter.setOnClick(titleView, hClickListener, textClickable);
                ViewBindingAdapter.setOnClick(subtitleView, hClickListener, textClickable);
                ViewBindingAdapter.setOnClick(rootLayout, hClickListener, rootClickable);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
                TextViewBindingAdapter.setText(subtitleView, hActiveDescExt);
                subtitleView.setVisibility(activeDescExtVisibility);
        }
        if ((dirtyFlags & 0xe01L) != 0) {
                TextViewBindingAdapter.setDrawableRight(subtitleView, subtitleViewDrawableRight);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
                TextViewBindingAdapter.setText(tagView, hUserName);
                rootLayout.setVisibility(userNameVisibility);
        }
        // Applied under the same 0xe00 condition under which tagViewDrawableRight was computed.
        if ((dirtyFlags & 0xe00L) != 0) {
                TextViewBindingAdapter.setDrawableRight(tagView, tagViewDrawableRight);
        }
        // Runs only on full invalidation. Example for a screen 1080 px wide: 1080 * 40 / 750 = 57
        // px for the dividers and 1080 * 90 / 750 = 129 px for the background, with integer
        // division dropping the fractions; multiplying first keeps the precision.
        if ((dirtyFlags & 0x800L) != 0) {
                // margins scale with the screen width, relative to a 750 px design
                ViewBindings.bindMarginRight(dividerTop, DisplayUtils.getScreenWidth() * 40 / 750);
                ViewBindings.bindMarginLeft(dividerBottom, DisplayUtils.getScreenWidth() * 40 / 750);
                ViewBindings.bindMarginLeft(background, DisplayUtils.getScreenWidth() * 90 / 750);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
                // durationView receives the rank text here and the text size below, each under its
                // own mask.
                TextViewBindingAdapter.setText(durationView, hRankText);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
                TextViewBindingAdapter.setTextSize(durationView, iTextSize);
        }
    }
}
