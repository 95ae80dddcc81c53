/*
 * Binds one live-room card layout to an AVLiveRoomCardViewModel and keeps its views in step with
 * nine observable fields of that model. Each observable gets a local field id and a dirty bit: ids
 * 0 to 8 map to bits 0x1 to 0x100, the model itself uses 0x200 and a full refresh uses 0x400.
 * Setters and onFieldChange record changes as bits under the instance lock. b() then takes a
 * snapshot of the bits, clears them, reads only the fields whose bits are set, re-registers those
 * observables and writes only the affected views. ClickListener forwards clicks on the root to the
 * current model.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

public class LiveListItemBinding extends LiveListItemBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Two views carry no binding expression and are found by id: the cover root goes into slot 9
     * and the info container into slot 10 of the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.live_list_cover_root, 9);
        sViewsWithIds.put(R.id.live_list_info_container, 10);
    }

    /**
     * Slot 2 of the bindings array; in b() it receives the drawable of local field 1
     * (getStatusBackground).
     */
    @NonNull
    private final ImageView coverView;
    /**
     * Slot 4 of the bindings array; shows the duration text, and its visibility follows that text.
     */
    @NonNull
    private final TextView subtitleView;
    /**
     * Created on the first bind that has a model, then reused and pointed at each new model.
     */
    private ClickListener mClickListener;

    // control all dirty flags
    private long mDirtyFlags = -1L;

    /**
     * Maps 11 view slots from the inflated root, then hands the array to the private constructor.
     */
    public LiveListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    /**
     * The local field count of 9 gives one id to each observable that b() registers under ids 0 to
     * 8. Slots 7, 3, 1, 9, 10, 8, 6, 5 and 0 go to the base class in its parameter order, and
     * slots 2 and 4 stay in this class.
     */
    private LiveListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
                , (ImageView) bindings[7]
                , (Button) bindings[3]
                , (AsyncImageView) bindings[1]
                , (RelativeLayout) bindings[9]
                , (LinearLayout) bindings[10]
                , (TextView) bindings[8]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (RelativeLayout) bindings[0]
        );
        // Each mapped view's tag is reset to null before the root gets its own tag from
        // setRootTag.
        this.maskView.setTag(null);
        this.showBadgeView.setTag(null);
        this.coverImageView.setTag(null);
        this.onlineTextView.setTag(null);
        this.ownerNameView.setTag(null);
        this.roomNameView.setTag(null);
        this.rootLayout.setTag(null);
        this.coverView = (ImageView) bindings[2];
        this.coverView.setTag(null);
        this.subtitleView = (TextView) bindings[4];
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the dirty bits with 0x400 rather than ORing it in. Every mask tested in b()
     * includes 0x400, so the next pass reads every field and writes every view, including the clip
     * size that only 0x400 triggers.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x400L;
        }
        c();
    }

    /**
     * True while any dirty bit is set, whether it came from a setter, a field change or
     * invalidateAll; b() resets the bits to zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 24 and routes it to setViewModel. The value is cast, so any object
     * that is neither an AVLiveRoomCardViewModel nor null throws ClassCastException. Other ids
     * return false and leave state unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (24 == variableId) {
            setViewModel((AVLiveRoomCardViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model first, then sets bit 0x200. That bit is in every mask in b(), so the next
     * pass re-reads all nine fields from the new model and re-registers them. With null, every
     * read yields null or false, the mask view becomes GONE and the root click listener is
     * removed.
     */
    @Override
    public void setViewModel(@Nullable AVLiveRoomCardViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(24);
        super.c();
    }

    /**
     * Receives changes from the observables that b() registered with updateRegistration;
     * localFieldId is the id each one was registered under. Each case sets bit 1 << localFieldId,
     * so id 3 (cornerStrategy) sets 0x8. Unknown ids return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModelTitle((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeModelCover((ObservableField<Drawable>) object, fieldId);
            case 2:
                return onChangeModelSubtitle((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeModelCoverInfo((ObservableField<DrawableTransformation>) object, fieldId);
            case 4:
                return onChangeModelIcon((ObservableField<Drawable>) object, fieldId);
            case 5:
                return onChangeModelFlag((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeModelTime((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeModelDuration((ObservableField<String>) object, fieldId);
            case 8:
                return onChangeModelName((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 is the whole-value change that ObservableField and ObservableBoolean report. Only
     * that id marks the field dirty and returns true.
     */
    private boolean onChangeModelTitle(ObservableField<String> modelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 drives the drawable on coverView, which b() reads from getStatusBackground.
     */
    private boolean onChangeModelCover(ObservableField<Drawable> modelCover, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 is part of mask 0x684, so a change to the online text also re-evaluates the mask
     * view.
     */
    private boolean onChangeModelSubtitle(ObservableField<String> modelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 re-applies both cover decorators from cornerStrategy.
     */
    private boolean onChangeModelCoverInfo(ObservableField<DrawableTransformation> modelCoverInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 updates the cover foreground from getMaskDrawable.
     */
    private boolean onChangeModelIcon(ObservableField<Drawable> modelIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 switches showBadgeView between VISIBLE and GONE.
     */
    private boolean onChangeModelFlag(ObservableBoolean modelFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 refreshes the text and visibility of subtitleView from getDurationText.
     */
    private boolean onChangeModelTime(ObservableField<String> modelTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 falls in both 0x680 and 0x684, so a change to the owner name updates ownerNameView
     * and also re-evaluates the mask.
     */
    private boolean onChangeModelDuration(ObservableField<String> modelDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100 reloads the cover image from getCoverUrl.
     */
    private boolean onChangeModelName(ObservableField<String> modelName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and clears the dirty bits under the lock, so a change that arrives while this pass
     * runs sets fresh bits for the next pass instead of being lost. Each block tests a mask made
     * of its own bit plus 0x200 and 0x400. Bits above 0x400 are ORed only into the local copy, to
     * carry a decision from one block to a later one.
     */
    @Override
    public void b() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ObservableField<String> roomNameField = null;
        int showBadgeVisibility = 0;
        String subtitle = null;
        String roomName = null;
        Drawable coverForeground = null;
        int subtitleVisibility = 0;
        ClickListener clickListener = null;
        boolean onlineTextEmpty = false;
        int ownerNameVisibility = 0;
        Drawable iconDrawable = null;
        AVLiveRoomCardViewModel viewModel = this.viewModel;
        String onlineText;
        int onlineTextVisibility;
        DrawableTransformation coverTransformation;
        String coverUrl;
        ObservableField<String> ownerNameField;
        String ownerName;

        // 0x7ff covers every bit that a setter, a field change or invalidateAll can set. If none
        // is set, the values stay null or zero, and since every view write below is guarded by
        // these same masks, no view is written.
        if ((dirtyFlags & 0x7ffL) != 0L) {
            if ((dirtyFlags & 0x601L) != 0L) {
                if (viewModel != null) {
                    roomNameField = viewModel.getRoomName();
                }
                // Registration is redone on each pass so the listener follows the current field
                // object; passing null drops the listener for id 0.
                updateRegistration(0, roomNameField);
                if (roomNameField != null) {
                    roomName = roomNameField.get();
                }
            }
            if ((dirtyFlags & 0x602L) != 0L) {
                ObservableField<Drawable> iconField;
                if (viewModel != null) {
                    iconField = viewModel.getStatusBackground();
                } else {
                    iconField = null;
                }
                updateRegistration(1, iconField);
                if (iconField != null) {
                    iconDrawable = iconField.get();
                }
            }
            // Runs for the online text and also for the owner name (bit 0x80), because the mask
            // visibility below needs both. The formatted text and its visibility are computed only
            // when 0x604 is set, so a change to the owner name alone leaves onlineTextView
            // untouched.
            if ((dirtyFlags & 0x684L) != 0L) {
                ObservableField<String> onlineTextField;
                if (viewModel != null) {
                    onlineTextField = viewModel.getOnlineText();
                } else {
                    onlineTextField = null;
                }
                updateRegistration(2, onlineTextField);
                String onlineTextValue;
                if (onlineTextField != null) {
                    onlineTextValue = onlineTextField.get();
                } else {
                    onlineTextValue = null;
                }
                if ((dirtyFlags & 0x604L) != 0L) {
                    onlineTextVisibility = BindingUtils.emptyToGone(onlineTextValue);
                    onlineText = CommonViewUtils.formatFansText(onlineTextValue);
                } else {
                    onlineText = null;
                    onlineTextVisibility = 0;
                }
                // Non-empty online text sets local bit 0x8000, which tells the mask step to check
                // the owner name as well.
                onlineTextEmpty = TextUtils.isEmpty(onlineTextValue);
                if ((dirtyFlags & 0x684L) != 0L) {
                    if (onlineTextEmpty) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
            } else {
                onlineText = null;
                onlineTextVisibility = 0;
            }
            if ((dirtyFlags & 0x608L) != 0L) {
                ObservableField<DrawableTransformation> coverTransformationField;
                if (viewModel != null) {
                    coverTransformationField = viewModel.cornerStrategy;
                } else {
                    coverTransformationField = null;
                }
                updateRegistration(3, coverTransformationField);
                if (coverTransformationField != null) {
                    coverTransformation = coverTransformationField.get();
                } else {
                    coverTransformation = null;
                }
            } else {
                coverTransformation = null;
            }
            if ((dirtyFlags & 0x610L) != 0L) {
                ObservableField<Drawable> coverForegroundField;
                if (viewModel != null) {
                    coverForegroundField = viewModel.getMaskDrawable();
                } else {
                    coverForegroundField = null;
                }
                updateRegistration(4, coverForegroundField);
                if (coverForegroundField != null) {
                    coverForeground = coverForegroundField.get();
                }
            }
            if ((dirtyFlags & 0x620L) != 0L) {
                ObservableBoolean showBadgeField;
                if (viewModel != null) {
                    showBadgeField = viewModel.getShowBadge();
                } else {
                    showBadgeField = null;
                }
                updateRegistration(5, showBadgeField);
                boolean showBadge;
                if (showBadgeField != null) {
                    showBadge = showBadgeField.get();
                } else {
                    showBadge = false;
                }
                if ((dirtyFlags & 0x620L) != 0L) {
                    if (showBadge) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                showBadgeVisibility = showBadge ? View.VISIBLE : View.GONE;
            }
            // A listener is attached only when bit 0x200 or 0x400 is set and a model exists.
            // Otherwise null is passed, which clears the root's click handler.
            if ((dirtyFlags & 0x600L) != 0L && viewModel != null) {
                clickListener = (((mClickListener == null) ? (mClickListener = new ClickListener()) : mClickListener)).setValue(viewModel);
            } else {
                clickListener = null;
            }
            if ((dirtyFlags & 0x640L) != 0L) {
                ObservableField<String> subtitleField;
                if (viewModel != null) {
                    subtitleField = viewModel.getDurationText();
                } else {
                    subtitleField = null;
                }
                updateRegistration(6, subtitleField);
                if (subtitleField != null) {
                    subtitle = subtitleField.get();
                } else {
                    subtitle = null;
                }
                subtitleVisibility = BindingUtils.emptyToGone(subtitle);
            }
            if ((dirtyFlags & 0x680L) != 0L) {
                if (viewModel != null) {
                    ownerNameField = viewModel.getOwnerName();
                } else {
                    ownerNameField = null;
                }
                updateRegistration(7, ownerNameField);
                if (ownerNameField != null) {
                    ownerName = ownerNameField.get();
                } else {
                    ownerName = null;
                }
                ownerNameVisibility = BindingUtils.emptyToGone(ownerName);
            } else {
                // Left null here so that the 0x8000 step below fetches the owner-name field
                // itself.
                ownerNameField = null;
                ownerNameVisibility = 0;
                ownerName = null;
            }
            if ((dirtyFlags & 0x700L) != 0L) {
                ObservableField<String> coverUrlField;
                if (viewModel != null) {
                    coverUrlField = viewModel.getCoverUrl();
                } else {
                    coverUrlField = null;
                }
                updateRegistration(8, coverUrlField);
                if (coverUrlField != null) {
                    coverUrl = coverUrlField.get();
                } else {
                    coverUrl = null;
                }
            } else {
                coverUrl = null;
            }
        } else {
            iconDrawable = null;
            coverTransformation = null;
            coverUrl = null;
            ownerNameField = null;
            onlineText = null;
            ownerName = null;
            onlineTextVisibility = 0;
        }
        boolean maskHidden;
        // Reached only when the online text is non-empty. The owner-name field is fetched again
        // because the 0x680 block may not have run, for example when only bit 0x4 was dirty.
        if ((dirtyFlags & 0x8000L) != 0L) {
            if (viewModel != null) {
                ownerNameField = viewModel.getOwnerName();
            }
            updateRegistration(7, ownerNameField);
            if (ownerNameField != null) {
                ownerName = ownerNameField.get();
            }
            maskHidden = TextUtils.isEmpty(ownerName);
        } else {
            maskHidden = false;
        }
        // the mask is hidden when the online text or the owner name is empty
        int maskVisibility;
        // Worked cases: null or empty online text gives GONE whatever the owner name is; online
        // text "12" with owner name "" gives GONE; both non-empty gives VISIBLE.
        if ((dirtyFlags & 0x684L) != 0L) {
            if (onlineTextEmpty) {
                maskHidden = true;
            }
            if ((dirtyFlags & 0x684L) != 0L) {
                if (maskHidden) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            maskVisibility = maskHidden ? View.GONE : View.VISIBLE;
        } else {
            maskVisibility = 0;
        }

        // Views are written only after all values are read, each under the same mask that produced
        // its value, so a view whose inputs did not change keeps what it already shows.
        if ((dirtyFlags & 0x684L) != 0L) {
            this.maskView.setVisibility(maskVisibility);
        }
        if ((dirtyFlags & 0x620L) != 0L) {
            this.showBadgeView.setVisibility(showBadgeVisibility);
        }
        if ((dirtyFlags & 0x608L) != 0L) {
            ImageBindingAdapter.bindDefaultDecorator(this.coverImageView, coverTransformation);
            ImageBindingAdapter.bindDecorator(this.coverImageView, coverTransformation);
        }
        if ((dirtyFlags & 0x610L) != 0L) {
            ImageBindingAdapter.bindForegroundDrawable(this.coverImageView, coverForeground);
        }
        // The clip size comes from dimension resources rather than the model, so it is applied
        // only on a full refresh (0x400).
        if ((dirtyFlags & 0x400L) != 0L) {
            ImageBindingAdapter.bindClipSize(this.coverImageView, this.coverImageView.getResources().getDimension(R.dimen.av_live_show_list_cover_width), this.coverImageView.getResources().getDimension(R.dimen.av_live_show_list_cover_height));
        }
        if ((dirtyFlags & 0x700L) != 0L) {
            // The URL is passed even when it is null, with radio_cover_default as the default
            // resource.
            ImageBindingAdapter.bindLoadWithDefault(this.coverImageView, coverUrl, R.drawable.radio_cover_default);
        }
        if ((dirtyFlags & 0x604L) != 0L) {
            TextViewBindingAdapter.setText(this.onlineTextView, onlineText);
            this.onlineTextView.setVisibility(onlineTextVisibility);
        }
        if ((dirtyFlags & 0x680L) != 0L) {
            TextViewBindingAdapter.setText(this.ownerNameView, ownerName);
            this.ownerNameView.setVisibility(ownerNameVisibility);
        }
        if ((dirtyFlags & 0x601L) != 0L) {
            TextViewBindingAdapter.setText(this.roomNameView, roomName);
        }
        if ((dirtyFlags & 0x600L) != 0L) {
            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x602L) != 0L) {
            // coverView shows the drawable from local field 1; the cover URL goes to
            // coverImageView instead.
            ImageViewBindingAdapter.setImageDrawable(this.coverView, iconDrawable);
        }
        if ((dirtyFlags & 0x640L) != 0L) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitle);
            this.subtitleView.setVisibility(subtitleVisibility);
        }
    }

    /**
     * setValue returns null for a null model, so its result can go straight to setOnClickListener
     * and clear the handler. onClick needs a model to be set, and b() attaches this instance only
     * after setting a non-null one.
     */
    public static class ClickListener implements android.view.View.OnClickListener {

        private AVLiveRoomCardViewModel value;

        public ClickListener setValue(AVLiveRoomCardViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onItemClick(view);
        }
    }
}
