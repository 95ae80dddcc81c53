/*
 * Keeps the views of one item layout in step with a BGMManageItemViewModel through Android data
 * binding. Eleven observable fields of the model are registered as local fields 0 to 10. A change
 * to any of them, a new model from setModel, or invalidateAll sets a bit in dirtyFlags.
 * executeBindings later takes and clears that mask under the object lock, reads only the model
 * fields whose bits are set, derives texts, icons, sizes and visibilities, and writes each result
 * to its view. Two nested listener classes, cached per binding, forward the add/remove and play
 * clicks to the current model.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;
import com.tencent.radio.common.widget.CommonLine;

/**
 * Dirty bits 0 through 10 belong to the model's observables in local-field order, bit 11 (2048) to
 * a new model and bit 12 (4096) to a full refresh. Every mask guarding a model-driven view write
 * includes 6144 (bits 11 and 12), so a new model or a full refresh rebinds all of them; the theme
 * drawables are guarded by 4096 alone.
 */
public class UgcItemBindingImpl extends UgcItemBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Created lazily in executeBindings and then kept for the life of this binding, so a new model
     * only rebinds the existing listener objects instead of allocating new ones.
     */
    private PlayClickListener playClickListener;
    private AddClickListener addClickListener;
    // Bit mask of bindings that still have to be applied to the views
    private long dirtyFlags = -1;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final CommonLine divider;
    @NonNull
    private final TextView infoText;
    @NonNull
    private final LinearLayout effectContainer;

    /**
     * Maps the inflated view tree into an array of 12 view slots; both lookup tables are null, so
     * no included layouts or extra id lookups take part.
     */
    public UgcItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private UgcItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 11 local fields matches the ids 0 to 10 that onFieldChange handles and
        // executeBindings registers.
        super(bindingComponent, root, 11, (ImageView)bindings[9], (ProgressBar)bindings[10], (TextView)bindings[5], (AsyncImageView)bindings[3], (LinearLayout)bindings[2], (ImageView)bindings[8], (TextView)bindings[6], (TextView)bindings[1]);
        this.addButton.setTag(null);
        this.progressBar.setTag(null);
        this.durationText.setTag(null);
        this.coverImage.setTag(null);
        this.rootLayout = (RelativeLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.divider = (CommonLine)bindings[11];
        this.divider.setTag(null);
        this.infoText = (TextView)bindings[4];
        this.infoText.setTag(null);
        this.effectContainer = (LinearLayout)bindings[7];
        this.effectContainer.setTag(null);
        this.effectLayout.setTag(null);
        this.playButton.setTag(null);
        this.anchorText.setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Assigns rather than ORs: 4096 alone is enough because every model-driven mask contains it,
     * so any bits pending before this call are covered by the full pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4096L;
        }

        this.c();
    }

    /**
     * True while any dirty bit is set, that is, from a change notification until executeBindings
     * takes the mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    /**
     * Only variable id 24 is recognised and routed to setModel; the cast throws ClassCastException
     * for an object of another type, and any other id returns false so the caller knows the
     * variable does not belong here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (24 == variableId) {
            this.setModel((BGMManageItemViewModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setModel(@Nullable BGMManageItemViewModel Model) {
        this.model = Model;
        synchronized (this) {
            this.dirtyFlags |= 2048;
        }

        this.notifyPropertyChanged(24);
        super.c();
    }

    /**
     * Routes a change from local field N to a handler that sets bit 2^N. The ids are those passed
     * to updateRegistration in executeBindings, so case 1 is the model's durationText and case 6
     * its hasId. Unknown ids return false and leave the mask unchanged.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean item;
        switch (localFieldId) {
            case 0:
                item = this.onIndexChanged((ObservableInt)object, fieldId);
                break;
            case 1:
                item = this.onNameChanged((ObservableField)object, fieldId);
                break;
            case 2:
                item = this.onSelectedChanged((ObservableBoolean)object, fieldId);
                break;
            case 3:
                item = this.onSubtitleChanged((ObservableField)object, fieldId);
                break;
            case 4:
                item = this.onCoverChanged((ObservableField)object, fieldId);
                break;
            case 5:
                item = this.onProgressChanged((ObservableInt)object, fieldId);
                break;
            case 6:
                item = this.onCompletedChanged((ObservableBoolean)object, fieldId);
                break;
            case 7:
                item = this.onMaxChanged((ObservableInt)object, fieldId);
                break;
            case 8:
                item = this.onPlayStateChanged((ObservableBoolean)object, fieldId);
                break;
            case 9:
                item = this.onDurationChanged((ObservableField)object, fieldId);
                break;
            case 10:
                item = this.onTimeChanged((ObservableField)object, fieldId);
                break;
            default:
                item = false;
        }

        return item;
    }

    /**
     * A fieldId of 0 reports a change to the observable's whole value, the only case these
     * single-value fields need; any other id is ignored and reported as unhandled.
     */
    private boolean onIndexChanged(ObservableInt observableInt, int fieldId) {
        boolean handled;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                handled = true;
            }
        } else {
            handled = false;
        }

        return handled;
    }

    /**
     * Local field 1 is registered to model.durationText, so bit 2 drives the duration text and its
     * visibility.
     */
    private boolean onNameChanged(ObservableField<String> observableField, int fieldId) {
        boolean handled;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
                handled = true;
            }
        } else {
            handled = false;
        }

        return handled;
    }

    private boolean onSelectedChanged(ObservableBoolean observableBoolean, int fieldId) {
        boolean handled;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
                handled = true;
            }
        } else {
            handled = false;
        }

        return handled;
    }

    /**
     * Local field 3 is model.titleText; bit 8 drives the info and title texts and the play button
     * visibility, and feeds the title visibility through mask 6216.
     */
    private boolean onSubtitleChanged(ObservableField<String> observableField, int fieldId) {
        boolean handled;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
                handled = true;
            }
        } else {
            handled = false;
        }

        return handled;
    }

    private boolean onCoverChanged(ObservableField<DrawableTransformation> observableField, int fieldId) {
        boolean handled;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16;
                handled = true;
            }
        } else {
            handled = false;
        }

        return handled;
    }

    private boolean onProgressChanged(ObservableInt observableInt, int fieldId) {
        boolean handled;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32;
                handled = true;
            }
        } else {
            handled = false;
        }

        return handled;
    }

    /**
     * Local field 6 is model.hasId; bit 64 is in mask 6208 for the divider margin, effect height
     * and effect visibility, and in mask 6216 because the title visibility also depends on it.
     */
    private boolean onCompletedChanged(ObservableBoolean observableBoolean, int fieldId) {
        boolean handled;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
                handled = true;
            }
        } else {
            handled = false;
        }

        return handled;
    }

    private boolean onMaxChanged(ObservableInt observableInt, int fieldId) {
        boolean handled;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 128;
                handled = true;
            }
        } else {
            handled = false;
        }

        return handled;
    }

    private boolean onPlayStateChanged(ObservableBoolean observableBoolean, int fieldId) {
        boolean handled;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 256;
                handled = true;
            }
        } else {
            handled = false;
        }

        return handled;
    }

    private boolean onDurationChanged(ObservableField<String> observableField, int fieldId) {
        boolean handled;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 512;
                handled = true;
            }
        } else {
            handled = false;
        }

        return handled;
    }

    private boolean onTimeChanged(ObservableField<String> observableField, int fieldId) {
        boolean handled;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1024;
                handled = true;
            }
        } else {
            handled = false;
        }

        return handled;
    }

    /**
     * Works in two phases: first it reads the model fields whose bits are dirty and derives every
     * view value, then it writes only the views whose masks match. Bits above 12 are added to the
     * local copy of the mask to record which side of a condition was taken, so later steps can
     * skip work that side does not need.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the mask under the lock means a change arriving during this pass
        // sets a fresh bit and is applied on the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // When a block below is skipped, the view write guarded by the same mask is skipped too,
        // so these initial values mostly go unused; when an observable is null the blocks
        // substitute 0, false or null for its value.
        int modelDurationTextDurationVisibility = 0;
        boolean titleNotEmpty = false;
        ObservableInt modelActionState = null;
        PlayClickListener modelPlayClickListener = null;
        boolean isRemoveState = false;
        String modelCoverImageGet = null;
        String modelDescTextGet = null;
        int modelActionStatePlayViewVisibility = 0;
        float dividerMarginLeft = 0.0F;
        String addButtonDescription = null;
        int modelProgressGet = 0;
        int modelMax = 0;
        float effectContainerHeight = 0.0F;
        int anchorTextVisibility = 0;
        boolean isAddState = false;
        Drawable modelActionStatePlayPlayIconConstantvalue58Drawable = null;
        int modelIsSelectedGetBoolean0Divider = 0;
        int playViewVisibility = 0;
        int effectContainerVisibility = 0;
        AddClickListener modelAddClickListener = null;
        BGMManageItemViewModel model = this.model;
        String modelDurationTextGet;
        String modelTitleTextGet;
        String modelActionStatePlayPlayDescConstantvalue2Description;
        DrawableTransformation utilsDrawable;
        int coverVisibility;
        ObservableBoolean modelIsCompleted;
        boolean modelIsCompletedGet;
        // 8191 covers bits 0 through 12, every direct source of change; if none is set, the else
        // branch at the end only fills in defaults.
        if ((dirtyFlags & 8191L) != 0L) {
            if ((dirtyFlags & 6145L) != 0L) {
                if (model != null) {
                    modelActionState = model.actionState;
                }
                // Re-points local field 0 at the current model's actionState, or drops the
                // registration when there is no observable, so later changes to a previous model
                // no longer mark this binding dirty.
                this.updateRegistration(0, modelActionState);
                int actionState = modelActionState != null ? modelActionState.get() : 0;
                // Example: state 4 gives the complete icon and the remove description; state 1
                // gives the add icon, the append description and a visible progress bar; state 0
                // gives the normal add icon, the append description and a hidden progress bar.
                isRemoveState = actionState == 4;
                isAddState = actionState == 1;
                // Bit 2^37 is set exactly when the state is not the remove state; it gates the
                // choice between the two add icons here and in addButtonAddDrawable.
                if ((dirtyFlags & 6145L) != 0L) {
                    if (isRemoveState) {
                        dirtyFlags |= 16777216L | 274877906944L;
                    } else {
                        dirtyFlags |= 8388608L | 137438953472L;
                    }
                }

                if ((dirtyFlags & 6145L) != 0L) {
                    if (isAddState) {
                        dirtyFlags |= 262144L;
                    } else {
                        dirtyFlags |= 131072L;
                    }
                }

                if ((dirtyFlags & 137438953472L) != 0L) {
                    if (isAddState) {
                        dirtyFlags |= 67108864L;
                    } else {
                        dirtyFlags |= 33554432L;
                    }
                }

                addButtonDescription = isRemoveState ? this.addButton.getResources().getString(R.string.remove) : this.addButton.getResources().getString(R.string.desc_append_button);
                modelActionStatePlayViewVisibility = isAddState ? 0 : 8;
            }

            // Listeners are rebound only when the model itself changes or on a full refresh, since
            // their target is the model object and not any field; with a null model both stay null
            // and the buttons lose their click handlers at the write below.
            if ((dirtyFlags & 6144L) != 0L && model != null) {
                PlayClickListener playListener;
                if (this.playClickListener == null) {
                    playListener = new PlayClickListener();
                    this.playClickListener = playListener;
                } else {
                    playListener = this.playClickListener;
                }

                modelPlayClickListener = playListener.bind(model);
                AddClickListener addListener;
                if (this.addClickListener == null) {
                    addListener = new AddClickListener();
                    this.addClickListener = addListener;
                } else {
                    addListener = this.addClickListener;
                }

                modelAddClickListener = addListener.bind(model);
            }

            // The duration text view is hidden (8) when the text is null or empty, which also
            // hides its left drawable.
            if ((dirtyFlags & 6146L) != 0L) {
                ObservableField<String> modelDurationText = model != null ? model.durationText : null;
                this.updateRegistration(1, modelDurationText);
                modelDurationTextGet = modelDurationText != null ? modelDurationText.get() : null;
                boolean durationTextEmpty = TextUtils.isEmpty(modelDurationTextGet);
                if ((dirtyFlags & 6146L) != 0L) {
                    if (durationTextEmpty) {
                        dirtyFlags |= 16384L;
                    } else {
                        dirtyFlags |= 8192L;
                    }
                }

                modelDurationTextDurationVisibility = durationTextEmpty ? 8 : 0;
            } else {
                modelDurationTextGet = null;
            }

            // The divider is visible only while isSelected is true; a missing observable counts as
            // false and hides it.
            if ((dirtyFlags & 6148L) != 0L) {
                ObservableBoolean modelIsSelected = model != null ? model.isSelected : null;
                this.updateRegistration(2, modelIsSelected);
                boolean isSelected = modelIsSelected != null ? modelIsSelected.get() : false;
                if ((dirtyFlags & 6148L) != 0L) {
                    dirtyFlags |= isSelected ? 17179869184L : 8589934592L;
                }

                modelIsSelectedGetBoolean0Divider = isSelected ? 0 : 8;
            }

            // Mask 6216 is bits 3 and 6 plus 6144, since the title visibility depends on both the
            // title and hasId; the narrower 6152 guards the values that depend on the title alone.
            if ((dirtyFlags & 6216L) != 0L) {
                ObservableField<String> modelTitleText = model != null ? model.titleText : null;
                this.updateRegistration(3, modelTitleText);
                modelTitleTextGet = modelTitleText != null ? modelTitleText.get() : null;
                boolean titleTextEmpty = TextUtils.isEmpty(modelTitleTextGet);
                if ((dirtyFlags & 6152L) != 0L) {
                    if (titleTextEmpty) {
                        dirtyFlags |= 68719476736L;
                    } else {
                        dirtyFlags |= 34359738368L;
                    }
                }

                titleNotEmpty = !titleTextEmpty;
                if ((dirtyFlags & 6216L) != 0L) {
                    if (titleNotEmpty) {
                        dirtyFlags |= 65536L;
                    } else {
                        dirtyFlags |= 32768L;
                    }
                }

                if ((dirtyFlags & 6152L) != 0L) {
                    playViewVisibility = titleTextEmpty ? 8 : 0;
                }
            } else {
                modelTitleTextGet = null;
            }

            // The sceneData value may be null; it is passed unchanged to both cover decorator
            // bindings.
            if ((dirtyFlags & 6160L) != 0L) {
                ObservableField<DrawableTransformation> modelSceneData = model != null ? model.sceneData : null;
                this.updateRegistration(4, modelSceneData);
                utilsDrawable = modelSceneData != null ? modelSceneData.get() : null;
            } else {
                utilsDrawable = null;
            }

            // Progress here and totalSize below stay 0 when their observables are missing, and the
            // progress bar then receives 0.
            if ((dirtyFlags & 6176L) != 0L) {
                ObservableInt modelProgress = model != null ? model.progress : null;
                this.updateRegistration(5, modelProgress);
                if (modelProgress != null) {
                    modelProgressGet = modelProgress.get();
                }
            }

            // hasId picks one of two dimension pairs and hides the effect layout when true; a
            // missing observable counts as false.
            if ((dirtyFlags & 6208L) != 0L) {
                modelIsCompleted = model != null ? model.hasId : null;
                this.updateRegistration(6, modelIsCompleted);
                modelIsCompletedGet = modelIsCompleted != null ? modelIsCompleted.get() : false;
                if ((dirtyFlags & 6208L) != 0L) {
                    if (modelIsCompletedGet) {
                        dirtyFlags |= 1048576L | 268435456L | 1099511627776L;
                    } else {
                        dirtyFlags |= 524288L | 134217728L | 549755813888L;
                    }
                }

                // getDimension returns a pixel size for the current display, which the view
                // bindings below apply as the divider's left margin and the effect container's
                // height.
                dividerMarginLeft = modelIsCompletedGet ? this.divider.getResources().getDimension(R.dimen.radio_ugc_effect_show_name_divider_left) : this.divider.getResources().getDimension(R.dimen.radio_ugc_effect_divider_left);
                effectContainerHeight = modelIsCompletedGet ? this.effectContainer.getResources().getDimension(R.dimen.radio_ugc_effect_show_name_height) : this.effectContainer.getResources().getDimension(R.dimen.radio_ugc_effect_item_height);
                effectContainerVisibility = modelIsCompletedGet ? 8 : 0;
            } else {
                effectContainerVisibility = 0;
                modelIsCompleted = null;
                modelIsCompletedGet = false;
            }

            if ((dirtyFlags & 6272L) != 0L) {
                ObservableInt modelTotalSize = model != null ? model.totalSize : null;
                this.updateRegistration(7, modelTotalSize);
                if (modelTotalSize != null) {
                    modelMax = modelTotalSize.get();
                }
            }

            // isPlayingLocal chooses pause or play for the description and the stop or play icon;
            // false, or a missing observable, gives play for both.
            if ((dirtyFlags & 6400L) != 0L) {
                ObservableBoolean modelIsPlayingLocal = model != null ? model.isPlayingLocal : null;
                this.updateRegistration(8, modelIsPlayingLocal);
                boolean isPlayingLocal = modelIsPlayingLocal != null ? modelIsPlayingLocal.get() : false;
                if ((dirtyFlags & 6400L) != 0L) {
                    if (isPlayingLocal) {
                        dirtyFlags |= 17592186044416L;
                    } else {
                        dirtyFlags |= 8796093022208L;
                    }
                }

                boolean isNotPlaying = !isPlayingLocal;
                modelActionStatePlayPlayDescConstantvalue2Description = isPlayingLocal ? this.playButton.getResources().getString(R.string.pause) : this.playButton.getResources().getString(R.string.play);
                if ((dirtyFlags & 6400L) != 0L) {
                    if (isNotPlaying) {
                        dirtyFlags |= 4294967296L;
                    } else {
                        dirtyFlags |= 2147483648L;
                    }
                }

                modelActionStatePlayPlayIconConstantvalue58Drawable = isNotPlaying ? getDrawableFromResource(this.playButton, R.drawable.ic_play_ugc) : getDrawableFromResource(this.playButton, R.drawable.ic_stop_ugc);
            } else {
                modelActionStatePlayPlayDescConstantvalue2Description = null;
                modelActionStatePlayPlayIconConstantvalue58Drawable = null;
            }

            // A null or empty cover string hides the cover view; the string is still passed to
            // bindLoadWithDefault with radio_cover_default as its fallback.
            if ((dirtyFlags & 6656L) != 0L) {
                ObservableField<String> modelCoverImage = model != null ? model.coverImage : null;
                this.updateRegistration(9, modelCoverImage);
                modelCoverImageGet = modelCoverImage != null ? modelCoverImage.get() : null;
                boolean coverImageEmpty = TextUtils.isEmpty(modelCoverImageGet);
                if ((dirtyFlags & 6656L) != 0L) {
                    if (coverImageEmpty) {
                        dirtyFlags |= 4398046511104L;
                    } else {
                        dirtyFlags |= 2199023255552L;
                    }
                }

                coverVisibility = coverImageEmpty ? 8 : 0;
            } else {
                coverVisibility = 0;
            }

            // descText feeds the anchor text view, which is hidden when the text is null or empty.
            if ((dirtyFlags & 7168L) != 0L) {
                ObservableField<String> modelDescText = model != null ? model.descText : null;
                this.updateRegistration(10, modelDescText);
                modelDescTextGet = modelDescText != null ? modelDescText.get() : null;
                boolean descTextEmpty = TextUtils.isEmpty(modelDescTextGet);
                if ((dirtyFlags & 7168L) != 0L) {
                    if (descTextEmpty) {
                        dirtyFlags |= 1073741824L;
                    } else {
                        dirtyFlags |= 536870912L;
                    }
                }

                anchorTextVisibility = descTextEmpty ? 8 : 0;
            }
        } else {
            // Reached only when no bit in 8191 is set; these values are never written, because
            // each view write below needs one of those bits.
            modelActionStatePlayPlayDescConstantvalue2Description = null;
            utilsDrawable = null;
            coverVisibility = 0;
            modelTitleTextGet = null;
            modelDurationTextGet = null;
            modelIsCompleted = null;
            modelIsCompletedGet = false;
        }

        // Computed only when 2^37 was recorded, that is, outside the remove state: the add icon
        // for state 1, the normal add icon for any other state; in the remove state it stays null
        // and the complete icon is used instead.
        Drawable addButtonAddDrawable = (dirtyFlags & 137438953472L) != 0L
                ? isAddState ? getDrawableFromResource(this.addButton, R.drawable.ic_add_ugc) : getDrawableFromResource(this.addButton, R.drawable.ic_addnormal_ugc) : null;
        // Bit 65536 was set only for a non-empty title. hasId is then read here even when its own
        // bit was clean, because the title visibility below needs its current value, and
        // registration 6 is renewed so its later changes still arrive.
        if ((dirtyFlags & 65536L) != 0L) {
            if (model != null) {
                modelIsCompleted = model.hasId;
            }
            this.updateRegistration(6, modelIsCompleted);
            if (modelIsCompleted != null) {
                modelIsCompletedGet = modelIsCompleted.get();
            }
            if ((dirtyFlags & 6208L) != 0L) {
                if (modelIsCompletedGet) {
                    dirtyFlags |= 1048576L | 268435456L | 1099511627776L;
                } else {
                    dirtyFlags |= 524288L | 134217728L | 549755813888L;
                }
            }
        }

        // The title text is only shown when it is not empty and the completed flag is set
        int titleTextVisibility;
        if ((dirtyFlags & 6216L) != 0L) {
            // Clearing the flag when the title is empty gives a short-circuit AND: title "A" with
            // hasId true yields 0 (visible), while an empty title yields 8 (gone) whatever hasId
            // holds. The hasId-based sizes were already computed above, so overwriting the local
            // affects only the title visibility.
            if (!titleNotEmpty) {
                modelIsCompletedGet = false;
            }
            if ((dirtyFlags & 6216L) != 0L) {
                if (modelIsCompletedGet) {
                    dirtyFlags |= 4194304L;
                } else {
                    dirtyFlags |= 2097152L;
                }
            }
            titleTextVisibility = modelIsCompletedGet ? 0 : 8;
        } else {
            titleTextVisibility = 0;
        }

        Drawable addButtonDrawable = (dirtyFlags & 6145L) != 0L ? isRemoveState ? getDrawableFromResource(this.addButton, R.drawable.ic_complete_ugc) : addButtonAddDrawable : null;
        // A null listener, as with a null model, leaves both buttons without a click handler.
        if ((dirtyFlags & 6144L) != 0L) {
            this.addButton.setOnClickListener(modelAddClickListener);
            this.playButton.setOnClickListener(modelPlayClickListener);
        }

        if ((dirtyFlags & 6145L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.addButton, addButtonDrawable);
            this.progressBar.setVisibility(modelActionStatePlayViewVisibility);
            // setContentDescription exists from API level 4, hence the SDK check around both
            // description writes.
            if (this.getBuildSdkInt() >= 4) {
                this.addButton.setContentDescription(addButtonDescription);
            }
        }

        // Max is written before progress because ProgressBar clamps progress to its current max;
        // the reverse order could cut a new progress down to a stale, smaller max.
        if ((dirtyFlags & 6272L) != 0L) {
            this.progressBar.setMax(modelMax);
        }

        if ((dirtyFlags & 6176L) != 0L) {
            this.progressBar.setProgress(modelProgressGet);
        }

        // The left drawables of the duration and anchor texts do not depend on the model, so they
        // are loaded from the theme only on a full refresh, such as the one the constructor
        // requests.
        if ((dirtyFlags & 4096L) != 0L) {
            TextViewBindingAdapter.setDrawableLeft(this.durationText, ThemeUtils.getDrawable(this.getRoot().getContext(), R.drawable.ic_durationsmall_solid));
            TextViewBindingAdapter.setDrawableLeft(this.anchorText, ThemeUtils.getDrawable(this.getRoot().getContext(), R.drawable.ic_anchor_smallwhite));
        }

        if ((dirtyFlags & 6146L) != 0L) {
            TextViewBindingAdapter.setText(this.durationText, modelDurationTextGet);
            this.durationText.setVisibility(modelDurationTextDurationVisibility);
        }

        if ((dirtyFlags & 6160L) != 0L) {
            AsyncImageViewBindings.bindDecorator(this.coverImage, utilsDrawable);
            AsyncImageViewBindings.bindDefaultDecorator(this.coverImage, utilsDrawable);
        }

        if ((dirtyFlags & 6656L) != 0L) {
            this.coverImage.setVisibility(coverVisibility);
            AsyncImageViewBindings.bindLoadWithDefault(this.coverImage, modelCoverImageGet, R.drawable.radio_cover_default);
        }

        if ((dirtyFlags & 6208L) != 0L) {
            ViewBindings.bindMarginLeft(this.divider, dividerMarginLeft);
            ViewBindings.bindHeight(this.effectContainer, effectContainerHeight);
            this.effectLayout.setVisibility(effectContainerVisibility);
        }

        if ((dirtyFlags & 6148L) != 0L) {
            this.divider.setVisibility(modelIsSelectedGetBoolean0Divider);
        }

        // infoText and titleText both show the title string; only titleText has a visibility rule,
        // applied at the end of this method.
        if ((dirtyFlags & 6152L) != 0L) {
            TextViewBindingAdapter.setText(this.infoText, modelTitleTextGet);
            this.playButton.setVisibility(playViewVisibility);
            TextViewBindingAdapter.setText(this.titleText, modelTitleTextGet);
        }

        if ((dirtyFlags & 6400L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.playButton, modelActionStatePlayPlayIconConstantvalue58Drawable);
            if (this.getBuildSdkInt() >= 4) {
                this.playButton.setContentDescription(modelActionStatePlayPlayDescConstantvalue2Description);
            }
        }

        if ((dirtyFlags & 7168L) != 0L) {
            TextViewBindingAdapter.setText(this.anchorText, modelDescTextGet);
            this.anchorText.setVisibility(anchorTextVisibility);
        }

        if ((dirtyFlags & 6216L) != 0L) {
            this.titleText.setVisibility(titleTextVisibility);
        }

    }

    /**
     * Forwards a click on the add button to the bound model's onActionClick; executeBindings binds
     * it only with a non-null model before attaching it.
     */
    public static class AddClickListener implements View.OnClickListener {
        private BGMManageItemViewModel model;

        /**
         * Returns null for a null model so no listener gets attached; otherwise returns this same
         * instance, which executeBindings reuses whenever the model changes.
         */
        public AddClickListener bind(BGMManageItemViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.model.onActionClick(view);
        }
    }

    /**
     * Counterpart for the play button, forwarding to onPlayClick under the same binding rules as
     * AddClickListener.
     */
    public static class PlayClickListener implements View.OnClickListener {
        private BGMManageItemViewModel model;

        public PlayClickListener bind(BGMManageItemViewModel model) {
            this.model = model;
            return model == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.model.onPlayClick(view);
        }
    }
}
