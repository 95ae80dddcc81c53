/*
 * Binds one BGMManageItemViewModel to a row made of a cover image, a title, a play button, manage
 * and more buttons, a container and a progress bar. Setting the model, or any change to one of its
 * nine observed fields, ORs a bit into mDirtyFlags and requests a rebind. executeBindings takes
 * and clears those bits, then reads and re-registers only the field groups whose bits are set.
 * After that it writes each view only when its own group is dirty. Some view states combine two
 * fields, so hasId and isBusy are read again mid-pass when their own group was skipped. Clicks on
 * the container and on the manage button go through two reusable listener objects bound to the
 * current model.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import androidx.databinding.adapters.ViewBindingAdapter;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

public class EffectItemBinding extends UgcItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final RelativeLayout mRoot;
    @NonNull
    private final AsyncImageView cover;
    @NonNull
    private final ImageView playButton;
    @NonNull
    private final TextView title;
    @NonNull
    private final ImageView manageButton;
    @NonNull
    private final ImageView moreButton;
    /**
     * Each listener is created lazily the first time a non-null model is bound. It is then reused
     * and rebound on each later pass, so no new listener is allocated per rebind.
     */
    private ManageClickListener manageListener;
    private PlayClickListener playListener;
    /**
     * Bit layout: 0x1 actionState, 0x2 isPlayingLocal, 0x4 titleText, 0x8 sceneData, 0x10
     * progress, 0x20 isPlayDisabled, 0x40 hasId, 0x80 coverImage, 0x100 isBusy, 0x200 model, 0x400
     * full invalidate. It starts at -1, so a rebind is pending even before invalidateAll runs.
     * Higher bits appear only in the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1;

    public EffectItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the eight tagged views in tag order; the private constructor casts
        // them by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private EffectItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine is the number of observable slots, matching localFieldIds 0 to 8 in onFieldChange.
        // bindings[1] and bindings[4] are handed to the superclass, which exposes them as
        // container and progressBar.
        super(bindingComponent, root, 9, (FrameLayout) bindings[1], (ProgressBar) bindings[4]);
        // The layout tags were needed only to find the views, so they are cleared once each
        // reference is held.
        container.setTag(null);
        mRoot = (RelativeLayout) bindings[0];
        mRoot.setTag(null);
        cover = (AsyncImageView) bindings[2];
        cover.setTag(null);
        playButton = (ImageView) bindings[3];
        playButton.setTag(null);
        title = (TextView) bindings[5];
        title.setTag(null);
        manageButton = (ImageView) bindings[6];
        manageButton.setTag(null);
        moreButton = (ImageView) bindings[7];
        moreButton.setTag(null);
        progressBar.setTag(null);
        // invalidateAll runs last so that the first binding pass sees every view field already
        // assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x400 is part of every group mask tested in executeBindings, so this single bit
            // rebinds every view. Overwriting pending bits loses nothing, because every group
            // already includes it.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the initial -1 before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 24 is accepted and routed to setModel. Any other id returns false and
        // leaves the binding unchanged. A value of the wrong type for id 24 fails the cast.
        if (24 == variableId) {
            setModel((BGMManageItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable BGMManageItemViewModel model) {
        // 0x200 is in every group mask, so a new model causes all nine observables to be re-read.
        // Their registrations also move from the old model's fields to the new one's.
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        // Callbacks registered on this binding learn that variable 24 changed, and requestRebind
        // schedules executeBindings rather than running it now.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that executeBindings passed to updateRegistration. Each
        // slot maps to one dirty bit, for example slot 4 (progress) to 0x10. Returning true tells
        // the base class a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeModelState((ObservableInt) object, fieldId);
            case 1:
                return onChangeModelSelected((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeModelTitle((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeModelCoverData((ObservableField<DrawableTransformation>) object, fieldId);
            case 4:
                return onChangeModelProgress((ObservableInt) object, fieldId);
            case 5:
                return onChangeModelPlayDisable((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeModelFrequently((ObservableBoolean) object, fieldId);
            case 7:
                return onChangeModelCoverUrl((ObservableField<String>) object, fieldId);
            case 8:
                return onChangeModelPlayBusy((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 marks the slot dirty; any other id returns false and causes no rebind. Each
     * handler below follows the same shape with its own bit.
     */
    private boolean onChangeModelState(ObservableInt modelState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelSelected(ObservableBoolean modelSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelTitle(ObservableField<String> modelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelCoverData(ObservableField<DrawableTransformation> modelCoverData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelProgress(ObservableInt modelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelPlayDisable(ObservableBoolean modelPlayDisable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelFrequently(ObservableBoolean modelFrequently, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelCoverUrl(ObservableField<String> modelCoverUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelPlayBusy(ObservableBoolean modelPlayBusy, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A field change that arrives during
            // this pass sets mDirtyFlags again and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        boolean modelPlayDisableGetBoolean = false;
        ObservableInt modelState = null;
        int modelNotPlayBusy = 0;
        String modelCoverUrlGetString = null;
        ManageClickListener modelManageListener = null;
        String modelPlayButtonDescription = null;
        int modelProgressGetInt = 0;
        boolean modelTitleEmpty = false;
        boolean modelStateNotOne = false;
        float modelContainerAlpha = 0.0F;
        int modelFrequentlyVisibility = 0;
        Drawable modelFrequentlyDrawable = null;
        int modelTitleVisibility = 0;
        DrawableTransformation modelCoverDataGet = null;
        PlayClickListener modelPlayListener = null;
        int modelTitleColor = 0;
        BGMManageItemViewModel model = this.model;
        float modelCoverWidth = 0.0F;
        Drawable modelPlayButtonDrawable;
        String modelTitleGetString;
        ObservableBoolean modelPlayBusy;
        boolean modelPlayBusyGetBoolean;
        ObservableBoolean modelFrequently;
        boolean modelFrequentlyGetBoolean;
        int modelNotFrequently;
        // 0x7ff covers all eleven flag bits. When none is set, every group is skipped and the
        // locals keep their defaults.
        if ((dirtyFlags & 0x7ffL) != 0L) {
            // Group for actionState: dirty when actionState, the model or a full invalidate is
            // flagged.
            if ((dirtyFlags & 0x601L) != 0L) {
                if (model != null) {
                    modelState = model.actionState;
                    if (playListener == null) {
                        playListener = new PlayClickListener();
                    }
                    modelPlayListener = playListener.bind(model);
                }
                // Registering slot 0 on the current actionState makes its later changes arrive as
                // slot 0 in onFieldChange. A null observable just drops the slot.
                updateRegistration(0, modelState);
                int modelStateGetInt;
                if (modelState != null) {
                    modelStateGetInt = modelState.get();
                } else {
                    modelStateGetInt = 0;
                }
                // Only state 1 is special. State 1 gives title colour skin_t4, container alpha 0.4
                // and a non-clickable container. Any other value, including 0 for a null model,
                // gives skin_t3, alpha 1.0 and a clickable container.
                modelStateNotOne = modelStateGetInt != 1;
                int modelStateIsOne = modelStateGetInt == 1 ? 1 : 0;
                // The high bits ORed in from here on record which side of a condition was taken.
                // Of these, only 0x80000, 0x800000 and 0x10000000000 are tested later in this
                // method.
                if ((dirtyFlags & 0x601L) != 0L) {
                    if (modelStateNotOne) {
                        dirtyFlags |= 0x4000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000L;
                    }
                }
                if ((dirtyFlags & 0x601L) != 0L) {
                    if (modelStateIsOne != 0) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                modelTitleColor = modelStateNotOne ? getColorFromResource(this.title, R.color.skin_t3) : getColorFromResource(this.title, R.color.skin_t4);
                modelContainerAlpha = modelStateIsOne != 0 ? 0.4F : 1.0F;
            } else {
                // The container's click handler is written only under the 0x601 mask, so this null
                // never reaches the view.
                modelPlayListener = null;
            }
            // The manage listener depends on no observable field, so it is rebound only when the
            // model changes or on a full invalidate.
            if ((dirtyFlags & 0x600L) != 0L) {
                if (model != null) {
                    if (manageListener == null) {
                        manageListener = new ManageClickListener();
                    }
                    modelManageListener = manageListener.bind(model);
                }
            }
            // isPlayingLocal chooses the play button's icon and description. True gives
            // ic_ugc_suspend with the pause string; false, or a null model, gives ic_ugc_play with
            // the play string.
            if ((dirtyFlags & 0x602L) != 0L) {
                ObservableBoolean modelPlaying;
                if (model != null) {
                    modelPlaying = model.isPlayingLocal;
                } else {
                    modelPlaying = null;
                }
                updateRegistration(1, modelPlaying);
                boolean modelPlayingGetBoolean;
                if (modelPlaying != null) {
                    modelPlayingGetBoolean = modelPlaying.get();
                } else {
                    modelPlayingGetBoolean = false;
                }
                if ((dirtyFlags & 0x602L) != 0L) {
                    if (modelPlayingGetBoolean) {
                        dirtyFlags |= 0x1000L | 0x100000000L;
                    } else {
                        dirtyFlags |= 0x800L | 0x80000000L;
                    }
                }
                modelPlayButtonDescription = modelPlayingGetBoolean
                        ? playButton.getResources().getString(R.string.pause)
                        : playButton.getResources().getString(R.string.play);
                modelPlayButtonDrawable = modelPlayingGetBoolean
                        ? getDrawableFromResource(playButton, R.drawable.ic_ugc_suspend)
                        : getDrawableFromResource(playButton, R.drawable.ic_ugc_play);
            } else {
                modelPlayButtonDrawable = null;
            }
            if ((dirtyFlags & 0x604L) != 0L) {
                ObservableField<String> modelTitle;
                if (model != null) {
                    modelTitle = model.titleText;
                } else {
                    modelTitle = null;
                }
                updateRegistration(2, modelTitle);
                if (modelTitle != null) {
                    modelTitleGetString = modelTitle.get();
                } else {
                    modelTitleGetString = null;
                }
                // Both null and "" count as empty. An empty title hides the title view with GONE
                // and clears the root's content description.
                modelTitleEmpty = TextUtils.isEmpty(modelTitleGetString);
                if ((dirtyFlags & 0x604L) != 0L) {
                    if (modelTitleEmpty) {
                        dirtyFlags |= 0x4000L | 0x1000000000L;
                    } else {
                        dirtyFlags |= 0x2000L | 0x800000000L;
                    }
                }
                modelTitleVisibility = modelTitleEmpty ? View.GONE : View.VISIBLE;
            } else {
                modelTitleGetString = null;
            }
            if ((dirtyFlags & 0x608L) != 0L) {
                ObservableField<DrawableTransformation> modelCoverData;
                if (model != null) {
                    modelCoverData = model.sceneData;
                } else {
                    modelCoverData = null;
                }
                updateRegistration(3, modelCoverData);
                if (modelCoverData != null) {
                    modelCoverDataGet = modelCoverData.get();
                } else {
                    modelCoverDataGet = null;
                }
            } else {
                modelCoverDataGet = null;
            }
            // The progress value stays 0 when the model or its progress field is null.
            if ((dirtyFlags & 0x610L) != 0L) {
                ObservableInt modelProgress;
                if (model != null) {
                    modelProgress = model.progress;
                } else {
                    modelProgress = null;
                }
                updateRegistration(4, modelProgress);
                if (modelProgress != null) {
                    modelProgressGetInt = modelProgress.get();
                }
            }
            // The 0x720 mask also includes the isBusy bit, because play button visibility depends
            // on both fields. A false isPlayDisabled sets 0x800000, which later triggers a fresh
            // read of isBusy.
            if ((dirtyFlags & 0x720L) != 0L) {
                ObservableBoolean modelPlayDisable;
                if (model != null) {
                    modelPlayDisable = model.isPlayDisabled;
                } else {
                    modelPlayDisable = null;
                }
                updateRegistration(5, modelPlayDisable);
                if (modelPlayDisable != null) {
                    modelPlayDisableGetBoolean = modelPlayDisable.get();
                }
                if ((dirtyFlags & 0x720L) != 0L) {
                    if (modelPlayDisableGetBoolean) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
            }
            // hasId true gives the radio_ugc_effect_bg background, a VISIBLE progress bar and the
            // frequently_item cover width. False gives the manage_item background, a GONE progress
            // bar and the frequently_manage_item width.
            if ((dirtyFlags & 0x640L) != 0L) {
                if (model != null) {
                    modelFrequently = model.hasId;
                } else {
                    modelFrequently = null;
                }
                updateRegistration(6, modelFrequently);
                if (modelFrequently != null) {
                    modelFrequentlyGetBoolean = modelFrequently.get();
                } else {
                    modelFrequentlyGetBoolean = false;
                }
                if ((dirtyFlags & 0x640L) != 0L) {
                    if (modelFrequentlyGetBoolean) {
                        dirtyFlags |= 0x400000000L;
                    } else {
                        dirtyFlags |= 0x200000000L;
                    }
                }
                modelNotFrequently = !modelFrequentlyGetBoolean ? 1 : 0;
                modelFrequentlyDrawable = modelFrequentlyGetBoolean
                        ? getDrawableFromResource(container, R.drawable.radio_ugc_effect_bg)
                        : getDrawableFromResource(container, R.drawable.radio_ugc_effect_manage_item_bg);
                if ((dirtyFlags & 0x640L) != 0L) {
                    if (modelNotFrequently != 0) {
                        dirtyFlags |= 0x40000000L | 0x40000000000L;
                    } else {
                        dirtyFlags |= 0x20000000L | 0x20000000000L;
                    }
                }
                modelFrequentlyVisibility = modelNotFrequently != 0 ? View.GONE : View.VISIBLE;
                modelCoverWidth = modelNotFrequently != 0 ? cover.getResources()
                        .getDimension(R.dimen.radio_ugc_effect_frequently_manage_item)
                        : cover.getResources()
                        .getDimension(R.dimen.radio_ugc_effect_frequently_item);
            } else {
                // These defaults leave modelNotFrequently at 0 even when hasId is false. That is
                // why hasId is read again below whenever isBusy turns out true.
                modelCoverWidth = 0.0F;
                modelFrequently = null;
                modelNotFrequently = 0;
                modelFrequentlyGetBoolean = false;
            }
            if ((dirtyFlags & 0x680L) != 0L) {
                ObservableField<String> modelCoverUrl;
                if (model != null) {
                    modelCoverUrl = model.coverImage;
                } else {
                    modelCoverUrl = null;
                }
                updateRegistration(7, modelCoverUrl);
                if (modelCoverUrl != null) {
                    modelCoverUrlGetString = modelCoverUrl.get();
                } else {
                    modelCoverUrlGetString = null;
                }
            } else {
                modelCoverUrlGetString = null;
            }
            // The 0x740 mask includes the hasId bit because the manage, more and container
            // visibilities combine both fields. A true isBusy sets 0x80000 and 0x10000000000, and
            // both trigger later reads of hasId.
            if ((dirtyFlags & 0x740L) != 0L) {
                if (model != null) {
                    modelPlayBusy = model.isBusy;
                } else {
                    modelPlayBusy = null;
                }
                updateRegistration(8, modelPlayBusy);
                if (modelPlayBusy != null) {
                    modelPlayBusyGetBoolean = modelPlayBusy.get();
                } else {
                    modelPlayBusyGetBoolean = false;
                }
                if ((dirtyFlags & 0x740L) != 0L) {
                    if (modelPlayBusyGetBoolean) {
                        dirtyFlags |= 0x10000000000L;
                    } else {
                        dirtyFlags |= 0x8000000000L;
                    }
                }
                modelNotPlayBusy = !modelPlayBusyGetBoolean ? 1 : 0;
                if ((dirtyFlags & 0x740L) != 0L) {
                    if (modelNotPlayBusy != 0) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
            } else {
                modelPlayBusy = null;
                modelPlayBusyGetBoolean = false;
            }
        } else {
            modelPlayBusy = null;
            modelPlayListener = null;
            modelTitleGetString = null;
            modelFrequently = null;
            modelPlayButtonDrawable = null;
            modelNotFrequently = 0;
            modelFrequentlyGetBoolean = false;
            modelPlayBusyGetBoolean = false;
        }
        // The content description is the title text only when the title group ran and the text is
        // non-empty; otherwise it is null.
        String modelContentDescription = (dirtyFlags & 0x604L) != 0L ? modelTitleEmpty ? null : modelTitleGetString : null;
        // 0x80000 means isBusy is true, so the manage button needs hasId. If only the isBusy bit
        // was dirty, the hasId group was skipped and modelNotFrequently still holds its default.
        // It is therefore read and registered again here.
        if ((dirtyFlags & 0x80000L) != 0L) {
            if (model != null) {
                modelFrequently = model.hasId;
            }
            updateRegistration(6, modelFrequently);
            if (modelFrequently != null) {
                modelFrequentlyGetBoolean = modelFrequently.get();
            }
            if ((dirtyFlags & 0x640L) != 0L) {
                if (modelFrequentlyGetBoolean) {
                    dirtyFlags |= 0x400000000L;
                } else {
                    dirtyFlags |= 0x200000000L;
                }
            }
            modelNotFrequently = !modelFrequentlyGetBoolean ? 1 : 0;
            if ((dirtyFlags & 0x640L) != 0L) {
                if (modelNotFrequently != 0) {
                    dirtyFlags |= 0x40000000L | 0x40000000000L;
                } else {
                    dirtyFlags |= 0x20000000L | 0x20000000000L;
                }
            }
        }
        // 0x800000 means play is not disabled, so play button visibility falls to isBusy. If only
        // the isPlayDisabled bit was dirty, the isBusy group was skipped, so isBusy is read here.
        if ((dirtyFlags & 0x800000L) != 0L) {
            if (model != null) {
                modelPlayBusy = model.isBusy;
            }
            updateRegistration(8, modelPlayBusy);
            if (modelPlayBusy != null) {
                modelPlayBusyGetBoolean = modelPlayBusy.get();
            }
            if ((dirtyFlags & 0x740L) != 0L) {
                if (modelPlayBusyGetBoolean) {
                    dirtyFlags |= 0x10000000000L;
                } else {
                    dirtyFlags |= 0x8000000000L;
                }
            }
        }
        int modelManageButtonVisibility;
        if ((dirtyFlags & 0x740L) != 0L) {
            int modelHideManageButton;
            // The manage button is VISIBLE only when busy with hasId true. For example, busy with
            // hasId false gives modelNotFrequently 1, so the button is GONE; not busy also gives
            // GONE.
            if (modelNotPlayBusy != 0) {
                modelHideManageButton = 1;
            } else {
                modelHideManageButton = modelNotFrequently;
            }
            if ((dirtyFlags & 0x740L) != 0L) {
                if (modelHideManageButton != 0) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
            modelManageButtonVisibility = modelHideManageButton != 0 ? View.GONE : View.VISIBLE;
        } else {
            modelManageButtonVisibility = 0;
        }
        int modelPlayButtonVisibility;
        if ((dirtyFlags & 0x720L) != 0L) {
            boolean modelHidePlayButton;
            // The play button becomes INVISIBLE, keeping its layout space, when play is disabled
            // or busy. For example, disabled false with busy true still hides it.
            if (modelPlayDisableGetBoolean) {
                modelHidePlayButton = true;
            } else {
                modelHidePlayButton = modelPlayBusyGetBoolean;
            }
            if ((dirtyFlags & 0x720L) != 0L) {
                if (modelHidePlayButton) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            modelPlayButtonVisibility = modelHidePlayButton ? View.INVISIBLE : View.VISIBLE;
        } else {
            modelPlayButtonVisibility = 0;
        }
        // A true isBusy, possibly found only through the play-disable path, needs a current hasId
        // for the container and more-button decision that follows.
        if ((dirtyFlags & 0x10000000000L) != 0L) {
            if (model != null) {
                modelFrequently = model.hasId;
            }
            updateRegistration(6, modelFrequently);
            if (modelFrequently != null) {
                modelFrequentlyGetBoolean = modelFrequently.get();
            }
            if ((dirtyFlags & 0x640L) != 0L) {
                if (modelFrequentlyGetBoolean) {
                    dirtyFlags |= 0x400000000L;
                } else {
                    dirtyFlags |= 0x200000000L;
                }
            }
            modelNotFrequently = !modelFrequentlyGetBoolean ? 1 : 0;
            if ((dirtyFlags & 0x640L) != 0L) {
                if (modelNotFrequently != 0) {
                    dirtyFlags |= 0x40000000L | 0x40000000000L;
                } else {
                    dirtyFlags |= 0x20000000L | 0x20000000000L;
                }
            }
        }
        int modelContainerVisibility;
        int modelMoreButtonVisibility;
        // After this step modelNotFrequently is 1 only when busy and hasId is false. That case
        // makes the container INVISIBLE and the more button VISIBLE. For example, busy with hasId
        // true leaves the container VISIBLE and the more button GONE.
        if ((dirtyFlags & 0x740L) != 0L) {
            // busy and not frequently
            if (!modelPlayBusyGetBoolean) {
                modelNotFrequently = 0;
            }
            if ((dirtyFlags & 0x740L) != 0L) {
                if (modelNotFrequently != 0) {
                    dirtyFlags |= 0x10000L | 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000L | 0x8000000L;
                }
            }
            modelContainerVisibility = modelNotFrequently != 0 ? View.INVISIBLE : View.VISIBLE;
            modelMoreButtonVisibility = modelNotFrequently != 0 ? View.VISIBLE : View.GONE;
        } else {
            modelMoreButtonVisibility = 0;
            modelContainerVisibility = 0;
        }
        // From here on, each view is written only under its own group's mask, so views whose
        // inputs did not change keep their current state.
        if ((dirtyFlags & 0x640L) != 0L) {
            ViewBindingAdapter.setBackground(container, modelFrequentlyDrawable);
            ViewBindings.bindWidth(cover, modelCoverWidth);
            this.progressBar.setVisibility(modelFrequentlyVisibility);
        }
        if ((dirtyFlags & 0x740L) != 0L) {
            this.container.setVisibility(modelContainerVisibility);
            manageButton.setVisibility(modelManageButtonVisibility);
            moreButton.setVisibility(modelMoreButtonVisibility);
        }
        if ((dirtyFlags & 0x601L) != 0L) {
            if (getBuildSdkInt() >= 11) {
                container.setAlpha(modelContainerAlpha);
            }
            // The play listener is attached to the container, not the play button. The third
            // argument sets clickable, so with state 1 the container ignores taps.
            ViewBindingAdapter.setOnClick(container, modelPlayListener, modelStateNotOne);
            this.title.setTextColor(modelTitleColor);
        }
        if ((dirtyFlags & 0x604L) != 0L) {
            if (getBuildSdkInt() >= 4) {
                mRoot.setContentDescription(modelContentDescription);
            }
            TextViewBindingAdapter.setText(this.title, modelTitleGetString);
            this.title.setVisibility(modelTitleVisibility);
        }
        if ((dirtyFlags & 0x608L) != 0L) {
            // The transformation and the URL load are separate groups, so a change to either one
            // reapplies only that call on the cover.
            ImageBindingAdapter.setTransformation(cover, modelCoverDataGet);
        }
        if ((dirtyFlags & 0x680L) != 0L) {
            ImageBindingAdapter.loadGud(cover, modelCoverUrlGetString);
        }
        if ((dirtyFlags & 0x602L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(playButton, modelPlayButtonDrawable);
            if (getBuildSdkInt() >= 4) {
                playButton.setContentDescription(modelPlayButtonDescription);
            }
        }
        if ((dirtyFlags & 0x720L) != 0L) {
            playButton.setVisibility(modelPlayButtonVisibility);
        }
        if ((dirtyFlags & 0x600L) != 0L) {
            // With a null model this passes a null listener, which clears the manage button's
            // click handling.
            manageButton.setOnClickListener(modelManageListener);
        }
        if ((dirtyFlags & 0x610L) != 0L) {
            this.progressBar.setProgress(modelProgressGetInt);
        }
    }

    /**
     * bind returns null for a null model, so the container receives no listener instead of one
     * that forwards to a missing model.
     */
    public static class PlayClickListener implements View.OnClickListener {
        private BGMManageItemViewModel item;

        public PlayClickListener bind(BGMManageItemViewModel item) {
            this.item = item;
            return this.item == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // Forwards the tap on the container to the model's onPlayClick, passing that view.
            item.onPlayClick(view);
        }
    }

    /**
     * Same pattern as PlayClickListener, attached to the manage button and forwarding to
     * onActionClick.
     */
    public static class ManageClickListener implements View.OnClickListener {
        private BGMManageItemViewModel item;

        public ManageClickListener bind(BGMManageItemViewModel item) {
            this.item = item;
            return this.item == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            item.onActionClick(view);
        }
    }
}
