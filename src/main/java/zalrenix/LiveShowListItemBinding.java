/*
 * Binds one live-show list row to an AVLiveListItemViewModel and copies its observable fields into
 * the row's views. Each observable slot and the view model own a bit in dirtyFlags, and observable
 * callbacks or setViewModel set these bits. The rebind pass in b() takes and clears the bits under
 * the lock and reads only the view-model getters whose masks match. It then writes only the views
 * whose masks match. The reserve button and the row root share one pair of reusable click
 * listeners that forward to the current view model.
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
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

public class LiveShowListItemBinding extends LiveShowListItemBindingBase {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Reused on every rebind instead of allocating a new listener each time; only re-pointed at
     * the current view model.
     */
    private ReserveClickListener reserveClickListener;
    private LayoutClickListener layoutClickListener;
    /**
     * Bits 1 to 1024 mark the eleven observable slots (0 to 10), 2048 the view model and 4096 a
     * full invalidation. Bits from 8192 up are only set on the local copy inside b() to record a
     * branch outcome. Starts at -1 and is reset to 4096 by the constructor's invalidateAll call.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final ImageView coverView;
    @NonNull
    private final TextView titleView;

    static {
        // Indices 10 and 11 fall after the bound views (0 to 9), so mapBindings needs 12 slots in
        // all.
        viewsWithIds.put(R.id.live_list_cover_root, 10);
        viewsWithIds.put(R.id.live_list_info_container, 11);
    }

    public LiveShowListItemBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // 12 is the size of the bindings array, one slot per indexed view in the row layout.
        this(component, view, mapBindings(component, view, 12, includes, viewsWithIds));
    }

    private LiveShowListItemBinding(DataBindingComponent component, View view, Object[] bindings) {
        // 11 is the number of local observable slots, matching cases 0 to 10 in onFieldChange;
        // bindings[3] and bindings[5] are kept as coverView and titleView below.
        super(component, view, 11, (ImageView) bindings[8], (Button) bindings[4], (AsyncImageView) bindings[1], (ImageView) bindings[2], (RelativeLayout) bindings[10], (LinearLayout) bindings[11], (TextView) bindings[7], (TextView) bindings[9], (TextView) bindings[6], (RelativeLayout) bindings[0]);
        // Clears the tags that the layout used to mark bound views, so that they are not found
        // again as binding markers.
        this.labelDivider.setTag(null);
        this.reserveButton.setTag(null);
        this.coverImage.setTag(null);
        this.levelIcon.setTag(null);
        this.subtitleText.setTag(null);
        this.labelText.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        this.coverView = (ImageView) bindings[3];
        this.coverView.setTag(null);
        this.titleView = (TextView) bindings[5];
        this.titleView.setTag(null);
        setRootTag(view);
        // Sets bit 4096 so that the first rebind pass runs every block, including the one-time
        // clip-size setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs, because 4096 is part of every mask in b() and already
            // forces every block to run.
            this.dirtyFlags = 4096L;
        }
        c();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the view-model bit from setViewModel, counts as a pending
            // rebind.
            boolean result = this.dirtyFlags != 0L;
            return result;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 24 is the variable id for the view model; setViewModel reports the same id through
        // notifyPropertyChanged. Any other id returns false, and a variable of the wrong type
        // fails with ClassCastException.
        if (24 == variableId) {
            setViewModel((AVLiveListItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AVLiveListItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Marks only the view-model bit; b() treats 2048 as part of every mask, so a new model
            // refreshes all views except the clip size.
            this.dirtyFlags |= 2048L;
        }
        notifyPropertyChanged(24);
        super.c();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in updateRegistration inside b(); each case sets the
        // matching dirty bit 1 << localFieldId.
        switch (localFieldId) {
            case 0:
                return onChangeTitle((ObservableField) object, fieldId);
            case 1:
                return onChangeStatus((ObservableInt) object, fieldId);
            case 2:
                return onChangeCover((ObservableField) object, fieldId);
            case 3:
                return onChangeSubtitle((ObservableField) object, fieldId);
            case 4:
                return onChangeExtra((ObservableField) object, fieldId);
            case 5:
                return onChangeBackground((ObservableField) object, fieldId);
            case 6:
                return onChangeReserved((ObservableBoolean) object, fieldId);
            case 7:
                return onChangeDuration((ObservableField) object, fieldId);
            case 8:
                return onChangeLabel((ObservableField) object, fieldId);
            case 9:
                return onChangeCoverUrl((ObservableField) object, fieldId);
            case 10:
                return onChangeLevel((ObservableInt) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitle(ObservableField<String> observableField, int fieldId) {
        // fieldId 0 is the whole-value change notice from the observable, the only notice these
        // fields send for a new value; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStatus(ObservableInt observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCover(ObservableField<Drawable> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitle(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeExtra(ObservableField<DrawableTransformation> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBackground(ObservableField<Drawable> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeReserved(ObservableBoolean observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDuration(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLabel(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCoverUrl(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 512L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLevel(ObservableInt observable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1024L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one rebind pass. A view is written only when its mask overlaps the snapshot. Example:
     * if only the room name changed, the snapshot is 1, the 6145 block reads getRoomName(), and
     * titleText is the only view updated.
     */
    @Override
    public void b() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears under the lock, so a change that arrives while the pass runs sets
            // a fresh bit and gets its own later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int statusViewVISIBLE = 0;
        ReserveClickListener viewModelReserveClickListener = null;
        LayoutClickListener viewModelLayoutClickListener = null;
        boolean reservedBindingBoolean = false;
        String titleBindingString = null;
        String reservedBindingString = null;
        int levelBindingInt = 0;
        String labelBindingString = null;
        Drawable backgroundBindingDrawable = null;
        int durationVisibility = 0;
        boolean subtitleEmpty = false;
        ObservableField<String> labelBinding = null;
        Drawable coverBindingImage = null;
        int subtitleVisibility = 0;
        String subtitleBindingText = null;
        DrawableTransformation extraBinding = null;
        String durationBindingString = null;
        int labelVisibility = 0;
        String coverUrlBindingString = null;
        AVLiveListItemViewModel viewModel = this.viewModel;
        // 8191 covers bits 1 to 4096; when none are set, only the branch bits read later could
        // matter, and those are set only inside this block.
        if ((8191 & dirtyFlags) != 0) {
            // With a null view model both listeners stay null, so the setOnClickListener calls
            // later remove any old handlers.
            if ((6144 & dirtyFlags) != 0 && viewModel != null) {
                if (this.reserveClickListener == null) {
                    this.reserveClickListener = new ReserveClickListener();
                }
                viewModelReserveClickListener = this.reserveClickListener.setItem(viewModel);
                if (this.layoutClickListener == null) {
                    this.layoutClickListener = new LayoutClickListener();
                }
                viewModelLayoutClickListener = this.layoutClickListener.setItem(viewModel);
            }
            if ((6145 & dirtyFlags) != 0) {
                ObservableField<String> titleBinding = viewModel != null ? viewModel.getRoomName() : null;
                // Registering (or unregistering with null) in slot 0 makes later room-name changes
                // arrive through onFieldChange case 0.
                updateRegistration(0, titleBinding);
                if (titleBinding != null) {
                    titleBindingString = titleBinding.get();
                }
            }
            if ((6146 & dirtyFlags) != 0) {
                ObservableInt statusBinding = viewModel != null ? viewModel.getStatus() : null;
                updateRegistration(1, statusBinding);
                // A null status reads as 0, so only a status of exactly 3 shows the reserve button
                // (VISIBLE 0); any other value hides it (GONE 8).
                boolean statusBindingIntEQUALSReserve = (statusBinding != null ? statusBinding.get() : 0) == 3;
                if ((6146 & dirtyFlags) != 0) {
                    if (statusBindingIntEQUALSReserve) {
                        dirtyFlags |= 16384;
                    } else {
                        dirtyFlags |= 8192;
                    }
                }
                statusViewVISIBLE = statusBindingIntEQUALSReserve ? 0 : 8;
            }
            if ((6148 & dirtyFlags) != 0) {
                ObservableField<Drawable> coverBinding = viewModel != null ? viewModel.getMaskDrawable() : null;
                updateRegistration(2, coverBinding);
                if (coverBinding != null) {
                    coverBindingImage = coverBinding.get();
                }
            }
            // 6408 includes the label bit 256 as well as the subtitle bit 8, because the divider
            // depends on both texts. The subtitle is re-read when either changes.
            if ((6408 & dirtyFlags) != 0) {
                ObservableField<String> subtitleBinding = viewModel != null ? viewModel.getOwnerName() : null;
                updateRegistration(3, subtitleBinding);
                String subtitleBindingString = null;
                if (subtitleBinding != null) {
                    subtitleBindingString = subtitleBinding.get();
                }
                if ((6152 & dirtyFlags) != 0) {
                    subtitleVisibility = BindingUtils.emptyToGone(subtitleBindingString);
                    subtitleBindingText = subtitleBindingString;
                }
                // The result picks the divider path: bit 1048576 for an empty subtitle, or 524288,
                // which makes the label get re-read below.
                subtitleEmpty = TextUtils.isEmpty(subtitleBindingString);
                if ((6408 & dirtyFlags) != 0) {
                    if (subtitleEmpty) {
                        dirtyFlags |= 1048576;
                    } else {
                        dirtyFlags |= 524288;
                    }
                }
            }
            if ((6160 & dirtyFlags) != 0) {
                ObservableField<DrawableTransformation> extraBinding2 = viewModel != null ? viewModel.cornerStrategy : null;
                updateRegistration(4, extraBinding2);
                if (extraBinding2 != null) {
                    extraBinding = extraBinding2.get();
                }
            }
            if ((6176 & dirtyFlags) != 0) {
                ObservableField<Drawable> backgroundBinding = viewModel != null ? viewModel.getStatusBackground() : null;
                updateRegistration(5, backgroundBinding);
                if (backgroundBinding != null) {
                    backgroundBindingDrawable = backgroundBinding.get();
                }
            }
            // The appointed flag chooses both the button caption (reserved or reserve) and the
            // state passed to setReserved.
            if ((6208 & dirtyFlags) != 0) {
                ObservableBoolean reservedBinding = viewModel != null ? viewModel.getAppointed() : null;
                updateRegistration(6, reservedBinding);
                if (reservedBinding != null) {
                    reservedBindingBoolean = reservedBinding.get();
                }
                if ((6208 & dirtyFlags) != 0) {
                    if (reservedBindingBoolean) {
                        dirtyFlags |= 262144;
                    } else {
                        dirtyFlags |= 131072;
                    }
                }
                reservedBindingString = reservedBindingBoolean ? reserveButton.getResources().getString(R.string.reserved) : reserveButton.getResources().getString(R.string.reserve);
            }
            if ((6272 & dirtyFlags) != 0) {
                ObservableField<String> durationBinding = viewModel != null ? viewModel.getDurationText() : null;
                updateRegistration(7, durationBinding);
                if (durationBinding != null) {
                    durationBindingString = durationBinding.get();
                }
                durationVisibility = BindingUtils.emptyToGone(durationBindingString);
            }
            if ((6400 & dirtyFlags) != 0) {
                labelBinding = viewModel != null ? viewModel.getOnlineText() : null;
                updateRegistration(8, labelBinding);
                if (labelBinding != null) {
                    labelBindingString = labelBinding.get();
                }
                labelVisibility = BindingUtils.emptyToGone(labelBindingString);
            }
            if ((6656 & dirtyFlags) != 0) {
                ObservableField<String> coverUrlBinding = viewModel != null ? viewModel.getCoverUrl() : null;
                updateRegistration(9, coverUrlBinding);
                if (coverUrlBinding != null) {
                    coverUrlBindingString = coverUrlBinding.get();
                }
            }
            if ((7168 & dirtyFlags) != 0) {
                // Reads getStatus() again but in slot 10, so this value has its own dirty bit 1024
                // and drives only the level icon.
                ObservableInt levelBinding = viewModel != null ? viewModel.getStatus() : null;
                updateRegistration(10, levelBinding);
                if (levelBinding != null) {
                    levelBindingInt = levelBinding.get();
                }
            }
        }
        boolean labelTextEmpty = false;
        // Set only when the subtitle is non-empty; the label is fetched again here because the
        // 6400 block runs only when the label bit, view-model bit or full-invalidation bit is set.
        if ((524288 & dirtyFlags) != 0) {
            if (viewModel != null) {
                labelBinding = viewModel.getOnlineText();
            }
            updateRegistration(8, labelBinding);
            if (labelBinding != null) {
                labelBindingString = labelBinding.get();
            }
            labelTextEmpty = TextUtils.isEmpty(labelBindingString);
        }
        // The divider is hidden when either the subtitle or the label is empty.
        int labelDividerVisibility = 0;
        // Example: subtitle "Host", label "" gives labelTextEmpty true and GONE (8); subtitle ""
        // forces GONE whatever the label; both non-empty gives VISIBLE (0).
        if ((6408 & dirtyFlags) != 0) {
            if (subtitleEmpty) {
                labelTextEmpty = true;
            }
            if ((6408 & dirtyFlags) != 0) {
                if (labelTextEmpty) {
                    dirtyFlags |= 65536;
                } else {
                    dirtyFlags |= 32768;
                }
            }
            labelDividerVisibility = labelTextEmpty ? 8 : 0;
        }
        if ((6408 & dirtyFlags) != 0) {
            this.labelDivider.setVisibility(labelDividerVisibility);
        }
        if ((6144 & dirtyFlags) != 0) {
            // Both listeners are written together because both depend only on the view model (bits
            // 2048 and 4096).
            this.reserveButton.setOnClickListener(viewModelReserveClickListener);
            this.rootLayout.setOnClickListener(viewModelLayoutClickListener);
        }
        if ((6208 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.reserveButton, reservedBindingString);
            LiveViewBindingAdapters.setReserved(this.reserveButton, reservedBindingBoolean);
        }
        if ((6146 & dirtyFlags) != 0) {
            this.reserveButton.setVisibility(statusViewVISIBLE);
        }
        if ((6160 & dirtyFlags) != 0) {
            // The same corner strategy value is passed to both the decorator and the default
            // decorator of the cover.
            AsyncImageViewBindings.bindDecorator(this.coverImage, extraBinding);
            AsyncImageViewBindings.bindDefaultDecorator(this.coverImage, extraBinding);
        }
        if ((4096 & dirtyFlags) != 0) {
            // The clip size comes only from fixed dimensions, so it is applied on full
            // invalidation (4096) and not when a new view model is set.
            AsyncImageViewBindings.bindClipSize(this.coverImage, this.coverImage.getResources().getDimension(R.dimen.av_live_show_list_cover_width), this.coverImage.getResources().getDimension(R.dimen.av_live_show_list_cover_height));
        }
        if ((6656 & dirtyFlags) != 0) {
            // The cover URL is loaded with radio_cover_default passed along, and a null URL is
            // passed through as is.
            AsyncImageViewBindings.bindLoadWithDefault(this.coverImage, coverUrlBindingString, R.drawable.radio_cover_default);
        }
        if ((7168 & dirtyFlags) != 0) {
            LiveViewBindingAdapters.setLevel(this.levelIcon, levelBindingInt);
        }
        if ((6176 & dirtyFlags) != 0) {
            // The status background goes on the level icon, the same view that setLevel drives.
            ViewBindingAdapter.setBackground(this.levelIcon, backgroundBindingDrawable);
        }
        if ((6152 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitleBindingText);
            this.subtitleText.setVisibility(subtitleVisibility);
        }
        if ((6400 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.labelText, labelBindingString);
            this.labelText.setVisibility(labelVisibility);
        }
        if ((6145 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleBindingString);
        }
        if ((6148 & dirtyFlags) != 0) {
            // coverView holds the drawable from getMaskDrawable(), separate from coverImage, which loads
            // from the URL.
            ImageViewBindingAdapter.setImageDrawable(this.coverView, coverBindingImage);
        }
        if ((6272 & dirtyFlags) != 0) {
            // titleView shows the duration string, and its visibility comes from emptyToGone on
            // the same string.
            TextViewBindingAdapter.setText(this.titleView, durationBindingString);
            this.titleView.setVisibility(durationVisibility);
        }
    }

    /**
     * Forwards a click on the row root to the current item's onItemClick.
     */
    public static class LayoutClickListener implements View.OnClickListener {
        private AVLiveListItemViewModel mItem;

        public LayoutClickListener setItem(AVLiveListItemViewModel item) {
            this.mItem = item;
            // Returns null for a null item, so that the caller installs no listener instead of one
            // that would dereference a null item on click.
            return item == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // mItem is non-null here whenever this listener was installed through b(), because
            // setItem returns null for a null item.
            this.mItem.onItemClick(view);
        }
    }

    /**
     * Forwards clicks on the reserve button to the current item's onAppointClick.
     */
    public static class ReserveClickListener implements View.OnClickListener {
        private AVLiveListItemViewModel mItem;

        public ReserveClickListener setItem(AVLiveListItemViewModel item) {
            this.mItem = item;
            // Same null rule as LayoutClickListener.setItem: a null item yields no listener for
            // the reserve button.
            return item == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.mItem.onAppointClick(view);
        }
    }
}
