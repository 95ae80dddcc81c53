/*
 * Binds a StyleSwitchItemViewModel to one list row: a cover image, a status icon, tag icons, a
 * title, a label and three info texts with a divider before the second and third. Observables from
 * the model and its iconReporter are registered under local slots 0 to 16. A change in a slot sets
 * the flag 1 << slot, a new model sets bit 17 (0x20000) and invalidateAll sets bit 18 (0x40000).
 * executeBindings takes and clears these flags under the object lock, reads only the values whose
 * bits are set, derives the visibilities, and writes only the views those bits affect. Two cached
 * click listeners forward taps on the cover and on the row to the model.
 */
package zalrenix;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;
import com.tencent.radio.common.widget.covertag.MultiTagIconView;

import java.util.List;

/**
 * Row binding over views held by BaseItemBinding3; the count of 17 given to the superclass matches
 * the slots 0 to 16 dispatched in onFieldChange.
 */
public class PlayerItemBinding extends BaseItemBinding3 {
    /**
     * mapBindings is given no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    /**
     * mapBindings is given no id lookup table, so it fills the array only through its own view
     * matching.
     */
    @Nullable
    private static final SparseIntArray SPARSE_VIEW_IDS = null;
    /**
     * Created on first use in executeBindings and reused on later passes; each pass that sees the
     * model bit points it at the current model.
     */
    private LikeClickListener likeClickListener;
    /**
     * Same caching as likeClickListener, but installed on the cover image instead of the row.
     */
    private PlayClickListener playClickListener;
    // Each bit marks an observable (or derived value) that changed since the last binding pass.
    private long dirtyFlags = -1L;
    /**
     * Taken from bindings[3]; it is not passed to the superclass, so this class holds it and binds
     * the tag list and size flag to it.
     */
    @NonNull
    private final MultiTagIconView tagIconView;
    /**
     * Taken from bindings[9]; it shows the decorated lower-left text and carries its content
     * description.
     */
    @NonNull
    private final TextView firstInfoText;

    /**
     * mapBindings fills an array of 12 views indexed by binding index; index 0 is the root layout,
     * passed last to the superclass.
     */
    public PlayerItemBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 12, INCLUDED_LAYOUTS, SPARSE_VIEW_IDS));
    }

    /**
     * The casts and argument order must match the superclass constructor; a layout whose binding
     * indices differ would fail here with ClassCastException.
     */
    private PlayerItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The 17 is the local field count, one slot per id used with updateRegistration below.
        super(component, view, 17, (AsyncImageView) bindings[1], (ImageView) bindings[8], (ImageView) bindings[2],
                (LinearLayout) bindings[6], (TextView) bindings[4], (TextView) bindings[7], (TextView) bindings[11],
                (ImageView) bindings[10], (TextView) bindings[5], (ConstraintLayout) bindings[0]);
        // Each mapped view's tag is cleared once it has been found; setRootTag then tags the root
        // with this binding.
        coverImage.setTag(null);
        secondInfoDivider.setTag(null);
        statusIcon.setTag(null);
        infoContainer.setTag(null);
        titleText.setTag(null);
        tagIconView = (MultiTagIconView) bindings[3];
        tagIconView.setTag(null);
        firstInfoText = (TextView) bindings[9];
        firstInfoText.setTag(null);
        secondInfoText.setTag(null);
        thirdInfoText.setTag(null);
        thirdInfoDivider.setTag(null);
        labelText.setTag(null);
        rootLayout.setTag(null);
        setRootTag(view);
        // Replaces the initial -1 flags with only the invalidate-all bit and schedules the first
        // pass, which writes null or default values until a model is set.
        invalidateAll();
    }

    /**
     * Assignment rather than OR drops any pending field bits, which is harmless because bit 18 is
     * part of every mask built from bits 0 to 18, so the next pass recomputes every view.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 262144L;
        }
        requestRebind();
    }

    /**
     * True while any flag is set, so a requested pass that has not run yet counts as pending; it
     * reads under the same lock the writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending;
            if (dirtyFlags != 0L) {
                pending = true;
            } else {
                pending = false;
            }
            return pending;
        }
    }

    /**
     * Only variable id 24, the model, is accepted; for any other id nothing is stored and false is
     * returned. A non-StyleSwitchItemViewModel passed with id 24 fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (24 == variableId) {
            setModel((StyleSwitchItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The model is stored before bit 17 is set, so the next pass reads the new reference. A null
     * model is allowed: that pass reads null and default values and sets both click listeners to
     * null.
     */
    @Override
    public void setModel(@Nullable StyleSwitchItemViewModel model) {
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot the observable was registered under by updateRegistration in
     * executeBindings, which fixes the cast used for it. A true result asks the framework to
     * schedule a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onNameChanged((ObservableField) object, fieldId);
            case 1:
                return onCountChanged((ObservableInt) object, fieldId);
            case 2:
                return onArtistChanged((ObservableField) object, fieldId);
            case 3:
                return onAlbumChanged((ObservableField) object, fieldId);
            case 4:
                return onDurationChanged((ObservableField) object, fieldId);
            case 5:
                return onDescriptionChanged((ObservableField) object, fieldId);
            case 6:
                return onRankChanged((ObservableInt) object, fieldId);
            case 7:
                return onSelectedChanged((ObservableBoolean) object, fieldId);
            case 8:
                return onTimeChanged((ObservableField) object, fieldId);
            case 9:
                return onTagChanged((ObservableField) object, fieldId);
            case 10:
                return onLabelChanged((ObservableField) object, fieldId);
            case 11:
                return onSubtitleChanged((ObservableField) object, fieldId);
            case 12:
                return onIndexChanged((ObservableInt) object, fieldId);
            case 13:
                return onIconsChanged((ObservableField) object, fieldId);
            case 14:
                return onCoverChanged((ObservableField) object, fieldId);
            case 15:
                return onTitle2Changed((ObservableField) object, fieldId);
            case 16:
                return onPlayingChanged((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Slot 0 is model.desc, which feeds the label text. Only fieldId 0, the whole-object change an
     * observable reports, sets flag 1; any other id returns false and schedules nothing. The
     * handlers below follow the same rule.
     */
    private boolean onNameChanged(ObservableField<String> field, int fieldId) {
        boolean z = true;
        if (fieldId != 0) {
            z = false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
        }
        return z;
    }

    /**
     * Slot 1 is model.lowerLeftType, passed with the lower-left text to decorateTypeText; it sets
     * flag 2.
     */
    private boolean onCountChanged(ObservableInt field, int fieldId) {
        boolean z = true;
        if (fieldId != 0) {
            z = false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
        }
        return z;
    }

    /**
     * Slot 2 is model.title; flag 4 reruns the title binding under mask 0x69004.
     */
    private boolean onArtistChanged(ObservableField<String> field, int fieldId) {
        boolean z = true;
        if (fieldId != 0) {
            z = false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
        }
        return z;
    }

    /**
     * Slot 3 is model.lowerLeftText, the first info text; flag 8 reaches that text, its
     * visibility, both dividers and the container, since all of them depend on it being empty or
     * not.
     */
    private boolean onAlbumChanged(ObservableField<String> field, int fieldId) {
        boolean z = true;
        if (fieldId != 0) {
            z = false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
        }
        return z;
    }

    /**
     * Slot 4 is model.lowerRightDesc, the content description of the third info text; it sets flag
     * 16.
     */
    private boolean onDurationChanged(ObservableField<String> field, int fieldId) {
        boolean z = true;
        if (fieldId != 0) {
            z = false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
        }
        return z;
    }

    /**
     * Slot 5 is model.lowerLeftDesc, the content description of firstInfoText; it sets flag 32.
     */
    private boolean onDescriptionChanged(ObservableField<String> field, int fieldId) {
        boolean z = true;
        if (fieldId != 0) {
            z = false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
        }
        return z;
    }

    /**
     * Slot 6 is model.lowerMiddleType; flag 64 re-decorates the second info text under mask
     * 0x60140.
     */
    private boolean onRankChanged(ObservableInt field, int fieldId) {
        boolean z = true;
        if (fieldId != 0) {
            z = false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
        }
        return z;
    }

    /**
     * Slot 7 is model.visible, which shows or hides the status icon; it sets flag 128.
     */
    private boolean onSelectedChanged(ObservableBoolean field, int fieldId) {
        boolean z = true;
        if (fieldId != 0) {
            z = false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
        }
        return z;
    }

    /**
     * Slot 8 is model.lowerMiddleText, the second info text; flag 256 also rechecks the container
     * and the second divider.
     */
    private boolean onTimeChanged(ObservableField<String> field, int fieldId) {
        boolean z = true;
        if (fieldId != 0) {
            z = false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
        }
        return z;
    }

    /**
     * Slot 9 is model.pictureStyle, the decorator applied to the cover image; it sets flag 512.
     */
    private boolean onTagChanged(ObservableField<RoundedTransformation> field, int fieldId) {
        boolean z = true;
        if (fieldId != 0) {
            z = false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 512;
            }
        }
        return z;
    }

    /**
     * Slot 10 is model.lowerRightText, the third info text; flag 1024 also reaches the third
     * divider and the container.
     */
    private boolean onLabelChanged(ObservableField<String> field, int fieldId) {
        boolean z = true;
        if (fieldId != 0) {
            z = false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 1024;
            }
        }
        return z;
    }

    /**
     * Slot 11 is model.lowerMiddleDesc, the content description of secondInfoText; it sets flag
     * 2048.
     */
    private boolean onSubtitleChanged(ObservableField<String> field, int fieldId) {
        boolean z = true;
        if (fieldId != 0) {
            z = false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 2048;
            }
        }
        return z;
    }

    /**
     * Slot 12 is model.tinted, the int passed as the icon argument of the title binding; it sets
     * flag 4096.
     */
    private boolean onIndexChanged(ObservableInt field, int fieldId) {
        boolean z = true;
        if (fieldId != 0) {
            z = false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 4096;
            }
        }
        return z;
    }

    /**
     * Slot 13 is the tag item list from model.iconReporter; flag 8192 rebinds the items on
     * tagIconView.
     */
    private boolean onIconsChanged(ObservableField<List<MultiTagIconView.TagItem>> field, int fieldId) {
        boolean z = true;
        if (fieldId != 0) {
            z = false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 8192;
            }
        }
        return z;
    }

    /**
     * Slot 14 is model.picture, the cover URL; flag 16384 reloads the cover.
     */
    private boolean onCoverChanged(ObservableField<String> field, int fieldId) {
        boolean z = true;
        if (fieldId != 0) {
            z = false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 16384;
            }
        }
        return z;
    }

    /**
     * Slot 15 is model.titleRightIconUrl, passed as the right-hand text argument of the title
     * binding; it sets flag 32768.
     */
    private boolean onTitle2Changed(ObservableField<String> field, int fieldId) {
        boolean z = true;
        if (fieldId != 0) {
            z = false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 32768;
            }
        }
        return z;
    }

    /**
     * Slot 16 is the small-size flag of model.iconReporter; it sets flag 65536.
     */
    private boolean onPlayingChanged(ObservableBoolean field, int fieldId) {
        boolean z = true;
        if (fieldId != 0) {
            z = false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 65536;
            }
        }
        return z;
    }

    /**
     * Copying and zeroing the flags under the lock means a change that arrives during the pass
     * sets a new bit and causes another pass instead of being lost. The local copy also gains
     * derived bits above 18 that only steer later branches of this pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Locals start at 0 (VISIBLE), null or false. Each view write at the end uses the same
        // mask as the branch that fills its local, so a skipped branch leaves its view untouched.
        int secondInfoShown = 0;
        CharSequence firstInfoDisplay = null;
        String titleRightText = null;
        int secondInfoVisibility = 0;
        ObservableField<String> labelField = null;
        int statusIconVisibility = 0;
        String coverUrl = null;
        ObservableField<String> titleField = null;
        List tagItems = null;
        CharSequence secondInfoDisplay = null;
        int labelVisibility = 0;
        int titleIcon = 0;
        String title = null;
        PlayClickListener playListener = null;
        String secondInfoDescription = null;
        int thirdInfoVisibility = 0;
        boolean tagSmallSize = false;
        boolean secondInfoEmpty = false;
        String firstInfoDescription = null;
        String thirdInfoDescription = null;
        boolean firstInfoEmpty = false;
        int firstInfoVisibility = 0;
        // Read once, so every read in this pass uses the same model reference.
        StyleSwitchItemViewModel model = this.model;
        LikeClickListener likeListener;
        String firstInfo;
        String thirdInfo;
        RoundedTransformation coverDecorator;
        String label;
        ObservableField<String> firstInfoField;
        ObservableField<String> thirdInfoField;
        boolean thirdInfoEmpty;
        // Bits 0 to 18 cover all slots plus the model and invalidate bits. If none is set, the
        // else branch only fills defaults, and no derived bit is set for the steps below.
        if ((0x7ffffL & dirtyFlags) != 0L) {
            // Registering slot 0 again on each pass moves the listener to the current model's desc
            // field, or drops it when the model is null.
            if ((0x60001L & dirtyFlags) != 0L) {
                if (model != null) {
                    labelField = model.desc;
                }
                updateRegistration(0, labelField);
                if (labelField != null) {
                    label = labelField.get();
                } else {
                    label = null;
                }
                labelVisibility = BindingUtils.emptyToGone(label);
            } else {
                label = null;
            }
            // Stays 0 when neither the type nor the first text changed, because the decoration
            // below is then skipped.
            int firstInfoType;
            if ((0x6000aL & dirtyFlags) != 0L) {
                ObservableInt firstInfoTypeField;
                if (model != null) {
                    firstInfoTypeField = model.lowerLeftType;
                } else {
                    firstInfoTypeField = null;
                }
                updateRegistration(1, firstInfoTypeField);
                if (firstInfoTypeField != null) {
                    firstInfoType = firstInfoTypeField.get();
                } else {
                    firstInfoType = 0;
                }
            } else {
                firstInfoType = 0;
            }
            // The title, its icon int and its right-hand value are read together because a single
            // call binds all three.
            if ((0x69004L & dirtyFlags) != 0L) {
                ObservableInt titleIconField;
                ObservableField<String> titleRightTextField;
                if (model != null) {
                    titleField = model.title;
                    titleIconField = model.tinted;
                    titleRightTextField = model.titleRightIconUrl;
                } else {
                    titleRightTextField = null;
                    titleIconField = null;
                }
                updateRegistration(2, titleField);
                updateRegistration(12, titleIconField);
                updateRegistration(15, titleRightTextField);
                if (titleField != null) {
                    title = titleField.get();
                }
                if (titleIconField != null) {
                    titleIcon = titleIconField.get();
                }
                if (titleRightTextField != null) {
                    titleRightText = titleRightTextField.get();
                }
            }
            // The listeners are reused objects, and setModel points them at the current model.
            // When the model is null this branch is skipped, both locals stay null, and the views
            // lose their click listeners below.
            if ((0x60000L & dirtyFlags) != 0L && model != null) {
                LikeClickListener likeHolder;
                if (this.likeClickListener == null) {
                    likeHolder = new LikeClickListener();
                    this.likeClickListener = likeHolder;
                } else {
                    likeHolder = this.likeClickListener;
                }
                likeListener = likeHolder.setModel(model);
                PlayClickListener playHolder;
                if (this.playClickListener == null) {
                    playHolder = new PlayClickListener();
                    this.playClickListener = playHolder;
                } else {
                    playHolder = this.playClickListener;
                }
                playListener = playHolder.setModel(model);
            } else {
                likeListener = null;
            }
            // Mask 0x6040a covers the type (2), the first text (8) and the third text (0x400). The
            // decoration needs the type, and the third divider needs to know whether the first
            // text is empty.
            if ((0x6040aL & dirtyFlags) != 0L) {
                if (model != null) {
                    firstInfoField = model.lowerLeftText;
                } else {
                    firstInfoField = null;
                }
                updateRegistration(3, firstInfoField);
                if (firstInfoField != null) {
                    firstInfo = firstInfoField.get();
                } else {
                    firstInfo = null;
                }
                if ((0x6000aL & dirtyFlags) != 0L) {
                    firstInfoDisplay = CommonViewUtils.decorateTypeText(firstInfoType, firstInfo);
                }
                // Derived bit 0x8000000 (first text non-empty) later makes the pass read the third
                // text for the third divider; 0x10000000 marks the empty case.
                if ((0x60408L & dirtyFlags) != 0L) {
                    firstInfoEmpty = TextUtils.isEmpty(firstInfo);
                    if ((0x60408L & dirtyFlags) != 0L) {
                        if (firstInfoEmpty) {
                            dirtyFlags |= 0x10000000L;
                        } else {
                            dirtyFlags |= 0x8000000L;
                        }
                    }
                    // 0x20000000 is set only further down, when the second text is non-empty, so
                    // this check takes effect in the repeated copy of these steps after that
                    // point.
                    if ((0x20000000L & dirtyFlags) != 0L) {
                        if (firstInfoEmpty) {
                            dirtyFlags |= 0x1000000000L;
                        } else {
                            dirtyFlags |= 0x800000000L;
                        }
                    }
                    if ((0x60008L & dirtyFlags) != 0L) {
                        if (firstInfoEmpty) {
                            dirtyFlags |= 0x40000000000L;
                        } else {
                            dirtyFlags |= 0x20000000000L;
                        }
                    }
                    // Example: an empty lower-left text gives 8 (GONE), while "3 min" gives 0
                    // (VISIBLE).
                    if ((0x60008L & dirtyFlags) != 0L) {
                        firstInfoVisibility = firstInfoEmpty ? 8 : 0;
                    }
                }
            } else {
                firstInfoField = null;
                firstInfo = null;
            }
            if ((0x60010L & dirtyFlags) != 0L) {
                ObservableField<String> thirdInfoDescriptionField;
                if (model != null) {
                    thirdInfoDescriptionField = model.lowerRightDesc;
                } else {
                    thirdInfoDescriptionField = null;
                }
                updateRegistration(4, thirdInfoDescriptionField);
                if (thirdInfoDescriptionField != null) {
                    thirdInfoDescription = thirdInfoDescriptionField.get();
                }
            }
            if ((0x60020L & dirtyFlags) != 0L) {
                ObservableField<String> firstInfoDescriptionField;
                if (model != null) {
                    firstInfoDescriptionField = model.lowerLeftDesc;
                } else {
                    firstInfoDescriptionField = null;
                }
                updateRegistration(5, firstInfoDescriptionField);
                if (firstInfoDescriptionField != null) {
                    firstInfoDescription = firstInfoDescriptionField.get();
                }
            }
            int secondInfoType;
            // Mask 0x60140 covers the type (0x40) and the second text (0x100), the two inputs of
            // decorateTypeText.
            if ((0x60140L & dirtyFlags) != 0L) {
                ObservableInt secondInfoTypeField;
                if (model != null) {
                    secondInfoTypeField = model.lowerMiddleType;
                } else {
                    secondInfoTypeField = null;
                }
                updateRegistration(6, secondInfoTypeField);
                if (secondInfoTypeField != null) {
                    secondInfoType = secondInfoTypeField.get();
                } else {
                    secondInfoType = 0;
                }
            } else {
                secondInfoType = 0;
            }
            // A true model.visible gives 0 (VISIBLE); false or a missing field gives 8 (GONE).
            if ((0x60080L & dirtyFlags) != 0L) {
                ObservableBoolean statusVisibleField;
                if (model != null) {
                    statusVisibleField = model.visible;
                } else {
                    statusVisibleField = null;
                }
                updateRegistration(7, statusVisibleField);
                boolean statusVisible;
                if (statusVisibleField != null) {
                    statusVisible = statusVisibleField.get();
                } else {
                    statusVisible = false;
                }
                if ((0x60080L & dirtyFlags) != 0L) {
                    if (statusVisible) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                statusIconVisibility = statusVisible ? 0 : 8;
            } else {
                statusIconVisibility = 0;
            }
            // Both tag values come from model.iconReporter, but under separate masks, so a change
            // to one does not rebind the other on tagIconView.
            if ((0x72000L & dirtyFlags) != 0L) {
                TagViewModel tagViewModel;
                if (model != null) {
                    tagViewModel = model.iconReporter;
                } else {
                    tagViewModel = null;
                }
                if ((0x62000L & dirtyFlags) != 0L) {
                    ObservableField<List<MultiTagIconView.TagItem>> tagItemsField;
                    if (tagViewModel != null) {
                        tagItemsField = tagViewModel.getTagItems();
                    } else {
                        tagItemsField = null;
                    }
                    updateRegistration(13, tagItemsField);
                    if (tagItemsField != null) {
                        tagItems = tagItemsField.get();
                    }
                }
                if ((0x70000L & dirtyFlags) != 0L) {
                    ObservableBoolean smallSizeField;
                    if (tagViewModel != null) {
                        smallSizeField = tagViewModel.getSmallSize();
                    } else {
                        smallSizeField = null;
                    }
                    updateRegistration(16, smallSizeField);
                    if (smallSizeField != null) {
                        tagSmallSize = smallSizeField.get();
                    }
                }
            }
            // Mask 0x60548 covers the first, second and third texts and the second type, because
            // the container and the second divider depend on whether each text is empty.
            if ((0x60548L & dirtyFlags) != 0L) {
                ObservableField<String> secondInfoField;
                if (model != null) {
                    secondInfoField = model.lowerMiddleText;
                } else {
                    secondInfoField = null;
                }
                updateRegistration(8, secondInfoField);
                String secondInfo;
                if (secondInfoField != null) {
                    secondInfo = secondInfoField.get();
                } else {
                    secondInfo = null;
                }
                if ((0x60140L & dirtyFlags) != 0L) {
                    secondInfoDisplay = CommonViewUtils.decorateTypeText(secondInfoType, secondInfo);
                }
                // 0x20000000 (second text non-empty) and 0x80000000 (second text empty) decide
                // which other texts are read again below; 0x100000 and 0x80000 only follow the
                // second text itself.
                if ((0x60508L & dirtyFlags) != 0L) {
                    secondInfoEmpty = TextUtils.isEmpty(secondInfo);
                    if ((0x60100L & dirtyFlags) != 0L) {
                        if (secondInfoEmpty) {
                            dirtyFlags |= 0x100000L;
                        } else {
                            dirtyFlags |= 0x80000L;
                        }
                    }
                    if ((0x60508L & dirtyFlags) != 0L) {
                        if (secondInfoEmpty) {
                            dirtyFlags |= 0x40000000L;
                        } else {
                            dirtyFlags |= 0x20000000L;
                        }
                    }
                    if (!secondInfoEmpty) {
                        secondInfoShown = 1;
                    } else {
                        secondInfoShown = 0;
                    }
                    if ((0x60508L & dirtyFlags) != 0L) {
                        if (secondInfoShown != 0) {
                            dirtyFlags |= 0x100000000L;
                        } else {
                            dirtyFlags |= 0x80000000L;
                        }
                    }
                    // Example: an empty lower-middle text gives 8 (GONE), while any non-empty text
                    // gives 0.
                    if ((0x60100L & dirtyFlags) != 0L) {
                        secondInfoVisibility = secondInfoEmpty ? 8 : 0;
                    }
                } else {
                    secondInfoEmpty = false;
                }
            } else {
                secondInfoEmpty = false;
            }
            if ((0x60200L & dirtyFlags) != 0L) {
                ObservableField<RoundedTransformation> coverDecoratorField;
                if (model != null) {
                    coverDecoratorField = model.pictureStyle;
                } else {
                    coverDecoratorField = null;
                }
                updateRegistration(9, coverDecoratorField);
                if (coverDecoratorField != null) {
                    coverDecorator = coverDecoratorField.get();
                } else {
                    coverDecorator = null;
                }
            } else {
                coverDecorator = null;
            }
            // The third text, its emptiness and its visibility all depend only on slot 10 and the
            // model bits.
            if ((0x60400L & dirtyFlags) != 0L) {
                if (model != null) {
                    thirdInfoField = model.lowerRightText;
                } else {
                    thirdInfoField = null;
                }
                updateRegistration(10, thirdInfoField);
                if (thirdInfoField != null) {
                    thirdInfo = thirdInfoField.get();
                } else {
                    thirdInfo = null;
                }
                thirdInfoEmpty = TextUtils.isEmpty(thirdInfo);
                if ((0x60400L & dirtyFlags) != 0L) {
                    if (thirdInfoEmpty) {
                        dirtyFlags |= 0x400000000L;
                    } else {
                        dirtyFlags |= 0x200000000L;
                    }
                }
                thirdInfoVisibility = thirdInfoEmpty ? 8 : 0;
            } else {
                thirdInfo = null;
                thirdInfoVisibility = 0;
                thirdInfoEmpty = false;
                thirdInfoField = null;
            }
            if ((0x60800L & dirtyFlags) != 0L) {
                ObservableField<String> secondInfoDescriptionField;
                if (model != null) {
                    secondInfoDescriptionField = model.lowerMiddleDesc;
                } else {
                    secondInfoDescriptionField = null;
                }
                updateRegistration(11, secondInfoDescriptionField);
                if (secondInfoDescriptionField != null) {
                    secondInfoDescription = secondInfoDescriptionField.get();
                } else {
                    secondInfoDescription = null;
                }
            } else {
                secondInfoDescription = null;
            }
            if ((0x64000L & dirtyFlags) != 0L) {
                ObservableField<String> coverUrlField;
                if (model != null) {
                    coverUrlField = model.picture;
                } else {
                    coverUrlField = null;
                }
                updateRegistration(14, coverUrlField);
                if (coverUrlField != null) {
                    coverUrl = coverUrlField.get();
                }
            }
        } else {
            // The steps below may read these locals even when no field bit was set, so each gets a
            // defined default.
            firstInfoVisibility = 0;
            coverDecorator = null;
            firstInfoEmpty = false;
            thirdInfoDescription = null;
            label = null;
            thirdInfo = null;
            firstInfoDescription = null;
            thirdInfoEmpty = false;
            thirdInfoField = null;
            firstInfoField = null;
            likeListener = null;
            firstInfo = null;
        }
        // From here derived bits decide what else must be read. secondOrThirdInfoShown becomes 1
        // when the second text has content, otherwise it becomes whether the third text has
        // content.
        int secondOrThirdInfoShown;
        // 0xa0000000 combines 0x80000000 and 0x20000000, so this runs only when the second text
        // was examined above.
        if ((0xa0000000L & dirtyFlags) != 0L) {
            // Second text non-empty: the second divider needs to know whether the first text is
            // empty, so it is read again, or the earlier value is kept when the field is null.
            if ((0x20000000L & dirtyFlags) != 0L) {
                if (model != null) {
                    firstInfoField = model.lowerLeftText;
                }
                updateRegistration(3, firstInfoField);
                if (firstInfoField != null) {
                    firstInfo = firstInfoField.get();
                }
                firstInfoEmpty = TextUtils.isEmpty(firstInfo);
                if ((0x60408L & dirtyFlags) != 0L) {
                    if (firstInfoEmpty) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                if ((0x20000000L & dirtyFlags) != 0L) {
                    if (firstInfoEmpty) {
                        dirtyFlags |= 0x1000000000L;
                    } else {
                        dirtyFlags |= 0x800000000L;
                    }
                }
                if ((0x60008L & dirtyFlags) != 0L) {
                    if (firstInfoEmpty) {
                        dirtyFlags |= 0x40000000000L;
                    } else {
                        dirtyFlags |= 0x20000000000L;
                    }
                }
            }
            // Second text empty: the container still shows if the third text has content. Example:
            // second "" and third "2.1k" give 1.
            if ((0x80000000L & dirtyFlags) != 0L) {
                if (model != null) {
                    thirdInfoField = model.lowerRightText;
                }
                updateRegistration(10, thirdInfoField);
                if (thirdInfoField != null) {
                    thirdInfo = thirdInfoField.get();
                }
                thirdInfoEmpty = TextUtils.isEmpty(thirdInfo);
                if ((0x60400L & dirtyFlags) != 0L) {
                    if (thirdInfoEmpty) {
                        dirtyFlags |= 0x400000000L;
                    } else {
                        dirtyFlags |= 0x200000000L;
                    }
                }
                secondOrThirdInfoShown = !thirdInfoEmpty ? 1 : 0;
            } else {
                secondOrThirdInfoShown = 0;
            }
        } else {
            secondOrThirdInfoShown = 0;
        }
        // Outside the container mask the value is reset to 0, since no container write happens in
        // this pass; when it stays 0, 0x8000000000 asks for the first text below.
        if ((0x60508L & dirtyFlags) != 0L) {
            if (secondInfoShown != 0) {
                secondOrThirdInfoShown = 1;
            }
            if ((0x60508L & dirtyFlags) != 0L) {
                if (secondOrThirdInfoShown != 0) {
                    dirtyFlags |= 0x10000000000L;
                } else {
                    dirtyFlags |= 0x8000000000L;
                }
            }
        } else {
            secondOrThirdInfoShown = 0;
        }
        int anyInfoShown;
        // Second and third texts are both empty, so the first text alone decides. Example: all
        // three empty gives anyInfoShown 0 and the container GONE; only the first text "Live"
        // gives 1 and VISIBLE.
        if ((0x8000000000L & dirtyFlags) != 0L) {
            if (model != null) {
                firstInfoField = model.lowerLeftText;
            }
            updateRegistration(3, firstInfoField);
            firstInfoEmpty = TextUtils.isEmpty(firstInfoField != null ? firstInfoField.get() : firstInfo);
            if ((0x60408L & dirtyFlags) != 0L) {
                if (firstInfoEmpty) {
                    dirtyFlags = 0x10000000L | dirtyFlags;
                } else {
                    dirtyFlags = 0x8000000L | dirtyFlags;
                }
            }
            if ((0x20000000L & dirtyFlags) != 0L) {
                if (firstInfoEmpty) {
                    dirtyFlags |= 0x1000000000L;
                } else {
                    dirtyFlags |= 0x800000000L;
                }
            }
            if ((0x60008L & dirtyFlags) != 0L) {
                if (firstInfoEmpty) {
                    dirtyFlags |= 0x40000000000L;
                } else {
                    dirtyFlags |= 0x20000000000L;
                }
            }
            if (!firstInfoEmpty) {
                anyInfoShown = 1;
            } else {
                anyInfoShown = 0;
            }
        } else {
            anyInfoShown = 0;
        }
        int infoContainerVisibility;
        if ((0x60508L & dirtyFlags) != 0L) {
            if (secondOrThirdInfoShown != 0) {
                anyInfoShown = 1;
            }
            if ((0x60508L & dirtyFlags) != 0L) {
                if (anyInfoShown != 0) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
            infoContainerVisibility = anyInfoShown != 0 ? 0 : 8;
        } else {
            infoContainerVisibility = 0;
        }
        // The third text is needed when the first text is non-empty (0x8000000, for the third
        // divider) or when the first is empty and the second is not (0x1000000000, for the second
        // divider).
        if ((0x1008000000L & dirtyFlags) != 0L) {
            if (model != null) {
                thirdInfoField = model.lowerRightText;
            }
            updateRegistration(10, thirdInfoField);
            if (thirdInfoField != null) {
                thirdInfo = thirdInfoField.get();
            }
            thirdInfoEmpty = TextUtils.isEmpty(thirdInfo);
            if ((0x60400L & dirtyFlags) != 0L) {
                if (thirdInfoEmpty) {
                    dirtyFlags |= 0x400000000L;
                } else {
                    dirtyFlags |= 0x200000000L;
                }
            }
        }
        int thirdInfoDividerVisibility;
        // The third divider shows only when both the first and the third texts have content; an
        // empty first text hides it without looking at the third. Example: "12 songs" with ""
        // gives 8.
        if ((0x60408L & dirtyFlags) != 0L) {
            boolean firstOrThirdEmpty;
            if (firstInfoEmpty) {
                firstOrThirdEmpty = true;
            } else {
                firstOrThirdEmpty = thirdInfoEmpty;
            }
            if ((0x60408L & dirtyFlags) != 0L) {
                if (firstOrThirdEmpty) {
                    dirtyFlags |= 0x4000000000L;
                } else {
                    dirtyFlags |= 0x2000000000L;
                }
            }
            thirdInfoDividerVisibility = firstOrThirdEmpty ? 8 : 0;
        } else {
            thirdInfoDividerVisibility = 0;
        }
        // From here thirdInfoEmpty holds whether the second divider is hidden. With the second
        // text non-empty, it becomes true only when both the first and third texts are empty;
        // otherwise it becomes false.
        if ((0x20000000L & dirtyFlags) != 0L) {
            if (!firstInfoEmpty) {
                thirdInfoEmpty = false;
            }
        } else {
            thirdInfoEmpty = false;
        }
        int secondInfoDividerVisibility;
        // An empty second text always hides the second divider. Example: first "A", second "B",
        // third "" gives 0; first "", second "B", third "" gives 8.
        if ((0x60508L & dirtyFlags) != 0L) {
            if (secondInfoEmpty) {
                thirdInfoEmpty = true;
            }
            if ((0x60508L & dirtyFlags) != 0L) {
                if (thirdInfoEmpty) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            secondInfoDividerVisibility = thirdInfoEmpty ? 8 : 0;
        } else {
            secondInfoDividerVisibility = 0;
        }
        // The play listener goes on the cover image and the row listener on the root layout.
        if ((0x60000L & dirtyFlags) != 0L) {
            this.coverImage.setOnClickListener(playListener);
            this.rootLayout.setOnClickListener(likeListener);
        }
        // The same decorator is passed to both the default-decorator binding and the decorator
        // binding of the cover.
        if ((0x60200L & dirtyFlags) != 0L) {
            AsyncImageViewBindings.bindDefaultDecorator(this.coverImage, coverDecorator);
            AsyncImageViewBindings.bindDecorator(this.coverImage, coverDecorator);
        }
        // Loads the cover from the URL, with radio_cover_default as the fallback drawable,
        // including when the URL is null.
        if ((0x64000L & dirtyFlags) != 0L) {
            AsyncImageViewBindings.bindLoadWithDefault(this.coverImage, coverUrl, R.drawable.radio_cover_default);
        }
        // The divider and the container share mask 0x60508 because both come from the emptiness of
        // the three texts.
        if ((0x60508L & dirtyFlags) != 0L) {
            secondInfoDivider.setVisibility(secondInfoDividerVisibility);
            this.infoContainer.setVisibility(infoContainerVisibility);
        }
        if ((0x60080L & dirtyFlags) != 0L) {
            this.statusIcon.setVisibility(statusIconVisibility);
        }
        if ((0x69004L & dirtyFlags) != 0L) {
            TextViewBindings.bindRightTextWithIcon(this.titleText, title, titleRightText, titleIcon);
        }
        if ((0x62000L & dirtyFlags) != 0L) {
            MultiTagIconBindings.bindTagItemList(this.tagIconView, tagItems);
        }
        if ((0x70000L & dirtyFlags) != 0L) {
            MultiTagIconBindings.bindTagSmallSize(this.tagIconView, tagSmallSize);
        }
        // Content descriptions are written only when getBuildSdkInt reports at least 4; the other
        // two below use the same check.
        if ((0x60020L & dirtyFlags) != 0L && getBuildSdkInt() >= 4) {
            this.firstInfoText.setContentDescription(firstInfoDescription);
        }
        if ((0x6000aL & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.firstInfoText, firstInfoDisplay);
        }
        if ((0x60008L & dirtyFlags) != 0L) {
            this.firstInfoText.setVisibility(firstInfoVisibility);
        }
        if ((0x60800L & dirtyFlags) != 0L && getBuildSdkInt() >= 4) {
            this.secondInfoText.setContentDescription(secondInfoDescription);
        }
        if ((0x60140L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.secondInfoText, secondInfoDisplay);
        }
        if ((0x60100L & dirtyFlags) != 0L) {
            this.secondInfoText.setVisibility(secondInfoVisibility);
        }
        if ((0x60010L & dirtyFlags) != 0L && getBuildSdkInt() >= 4) {
            this.thirdInfoText.setContentDescription(thirdInfoDescription);
        }
        // Text and visibility are written together because both derive only from slot 10.
        if ((0x60400L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.thirdInfoText, thirdInfo);
            this.thirdInfoText.setVisibility(thirdInfoVisibility);
        }
        if ((0x60408L & dirtyFlags) != 0L) {
            this.thirdInfoDivider.setVisibility(thirdInfoDividerVisibility);
        }
        // The label text and its emptyToGone visibility come from slot 0, so they are written
        // together.
        if ((0x60001L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.labelText, label);
            this.labelText.setVisibility(labelVisibility);
        }
    }

    /**
     * Forwards a click to model.onClickButton. setModel returns this for a non-null model and null
     * otherwise, so its result can go straight to setOnClickListener; onClick needs a non-null
     * model to have been set.
     */
    public static class PlayClickListener implements View.OnClickListener {
        private StyleSwitchItemViewModel model;

        public PlayClickListener setModel(StyleSwitchItemViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            model.onClickButton(view);
        }
    }

    /**
     * Installed on the root layout, it forwards a click to model.onClickWholeRow, with the same
     * setModel contract as PlayClickListener.
     */
    public static class LikeClickListener implements View.OnClickListener {
        private StyleSwitchItemViewModel model;

        public LikeClickListener setModel(StyleSwitchItemViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            model.onClickWholeRow(view);
        }
    }
}
