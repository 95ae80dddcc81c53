/*
 * Binds a LoginGiftViewModel to a LinearLayout root, two ImageViews, a DINCondensedTextView and
 * two TextViews, plus a RelativeLayout found by id. Seven observables of the view model each own
 * one registration slot and one dirty bit. Setting the view model, or invalidating, adds a bit
 * that all seven paths share. executeBindings reads only the observables whose bits are set,
 * re-registers their listeners and writes the matching view properties.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.tencent.radio.R;
import com.tencent.radio.common.widget.DINCondensedTextView;

public class RoseLoginTaskBinding extends RoseTaskBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 6 of the mapBindings array is filled from the view with this id; it becomes
        // rootLayout and, unlike the other mapped views, its tag is not cleared.
        sViewsWithIds.put(R.id.rose_login_task_icon_layout, 6);
    }
    /**
     * Bits: 0x1 textColor, 0x2 continuousLoginText, 0x4 dayRangeText, 0x8 dashDrawable, 0x10
     * giftText, 0x20 icon, 0x40 roseColor, 0x80 view model, 0x100 full invalidation. All bits
     * start set until the constructor's invalidateAll replaces them.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mRootLayout;
    @NonNull
    private final DINCondensedTextView levelText;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView rankText;

    public RoseLoginTaskBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RoseLoginTaskBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local observable slots, numbered as in onFieldChange. The mapped views go to the
        // base class as icon (slot 1), root layout (slot 6) and badge (slot 3).
        super(bindingComponent, root, 7
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[6]
            , (ImageView) bindings[3]
            );
        this.mRootLayout = (LinearLayout) bindings[0];
        // Each captured view's tag is cleared, and the root gets the binding's own tag through
        // setRootTag.
        this.mRootLayout.setTag(null);
        this.levelText = (DINCondensedTextView) bindings[2];
        this.levelText.setTag(null);
        this.nameText = (TextView) bindings[4];
        this.nameText.setTag(null);
        this.rankText = (TextView) bindings[5];
        this.rankText.setTag(null);
        this.iconView.setTag(null);
        this.badgeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is in every mask of executeBindings, so the next pass rewrites every view
                // property.
                mDirtyFlags = 0x100L;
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
        if (24 == variableId) {
            // 24 is the id also passed to notifyPropertyChanged for the view model; other ids
            // return false so the caller knows the variable was not taken.
            setViewModel((LoginGiftViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginGiftViewModel ViewModel) {
        // The field is stored before the bit is set, so a pass triggered by requestRebind reads
        // the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 is in every path mask too, so a new view model rereads all seven observables
            // and moves each listener to its fields.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case maps a registration slot from executeBindings to one dirty bit, 1 << slot; a
        // fieldId of 0 is the whole-value notification these observables send on set.
        switch (localFieldId) {
            case 0 :
                return onChangeBadgeLevel((ObservableInt) object, fieldId);
            case 1 :
                return onChangeName((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeLevelText((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeBadgeDrawable((ObservableField<Drawable>) object, fieldId);
            case 4 :
                return onChangeRankText((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeIconDrawable((ObservableField<Drawable>) object, fieldId);
            case 6 :
                return onChangeRankColor((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBadgeLevel(ObservableInt BadgeLevel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeName(ObservableField<String> Name, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLevelText(ObservableField<String> LevelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBadgeDrawable(ObservableField<Drawable> BadgeDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRankText(ObservableField<String> RankText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIconDrawable(ObservableField<Drawable> IconDrawable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRankColor(ObservableInt RankColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taken and cleared under the lock, so changes arriving mid-pass set bits for the
            // following pass.
            mDirtyFlags = 0;
        }
        ObservableInt viewModelBadgeLevel = null;
        LoginGiftViewModel viewModel = this.mViewModel;
        String viewModelNameGet = null;
        ObservableField<String> viewModelName = null;
        ObservableField<Drawable> viewModelIconDrawable = null;
        Drawable viewModelIconDrawableGet = null;
        ObservableField<String> viewModelLevelText = null;
        Drawable viewModelBadgeDrawableGet = null;
        int viewModelBadgeLevelGet = 0;
        ObservableField<Drawable> viewModelBadgeDrawable = null;
        int viewModelNameVisibility = 0;
        String viewModelLevelTextGet = null;
        int viewModelRankColorGet = 0;
        ObservableInt viewModelRankColor = null;
        String viewModelRankTextGet = null;
        ObservableField<String> viewModelRankText = null;

        // 0x1ff covers all nine bits, so the reads are skipped only when nothing is dirty.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Each path mask is its own bit plus 0x180. For example, a roseColor change (0x40)
            // matches only 0x1c0, so only the rank text color is rewritten.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.badgeLevel
                        viewModelBadgeLevel = viewModel.textColor;
                    }
                    // Registration runs even when the field is null, so a listener left on an
                    // earlier view model is removed.
                    updateRegistration(0, viewModelBadgeLevel);


                    // A missing color observable leaves the value at 0, which is then applied as
                    // the text color.
                    if (viewModelBadgeLevel != null) {
                        // read viewModel.badgeLevel.get()
                        viewModelBadgeLevelGet = viewModelBadgeLevel.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.continuousLoginText;
                    }
                    // The name's visibility is derived from the same string in this block, so text
                    // and visibility always change together.
                    updateRegistration(1, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.get()
                        viewModelNameGet = viewModelName.get();
                    }


                    // read BindingUtils.emptyToGone(viewModel.name.get())
                    viewModelNameVisibility = BindingUtils.emptyToGone(viewModelNameGet);
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.levelText
                        viewModelLevelText = viewModel.dayRangeText;
                    }
                    updateRegistration(2, viewModelLevelText);


                    if (viewModelLevelText != null) {
                        // read viewModel.levelText.get()
                        viewModelLevelTextGet = viewModelLevelText.get();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.badgeDrawable
                        viewModelBadgeDrawable = viewModel.dashDrawable;
                    }
                    updateRegistration(3, viewModelBadgeDrawable);


                    if (viewModelBadgeDrawable != null) {
                        // read viewModel.badgeDrawable.get()
                        viewModelBadgeDrawableGet = viewModelBadgeDrawable.get();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rankText
                        viewModelRankText = viewModel.giftText;
                    }
                    updateRegistration(4, viewModelRankText);


                    if (viewModelRankText != null) {
                        // read viewModel.rankText.get()
                        viewModelRankTextGet = viewModelRankText.get();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.iconDrawable
                        viewModelIconDrawable = viewModel.icon;
                    }
                    updateRegistration(5, viewModelIconDrawable);


                    if (viewModelIconDrawable != null) {
                        // read viewModel.iconDrawable.get()
                        viewModelIconDrawableGet = viewModelIconDrawable.get();
                    }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.rankColor
                        viewModelRankColor = viewModel.roseColor;
                    }
                    updateRegistration(6, viewModelRankColor);


                    if (viewModelRankColor != null) {
                        // read viewModel.rankColor.get()
                        viewModelRankColorGet = viewModelRankColor.get();
                    }
            }
        }
        // Writes follow the same masks as the reads, so a view is touched only when a value it
        // shows was re-read.
        if ((dirtyFlags & 0x184L) != 0) {

            TextViewBindingAdapter.setText(this.levelText, viewModelLevelTextGet);
        }
        // levelText takes its text from dayRangeText (bit 0x4) and its color from textColor (bit
        // 0x1), so either can change without touching the other.
        if ((dirtyFlags & 0x181L) != 0) {

            this.levelText.setTextColor(viewModelBadgeLevelGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, viewModelNameGet);
            // Visibility is whatever BindingUtils.emptyToGone returns for the name string.
            this.nameText.setVisibility(viewModelNameVisibility);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // Rank text and rank color come from separate slots (4 and 6), so a color change does
            // not reset the text.
            TextViewBindingAdapter.setText(this.rankText, viewModelRankTextGet);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            this.rankText.setTextColor(viewModelRankColorGet);
        }
        // Both drawables are applied as view backgrounds, not image sources, through
        // ViewBindingAdapter.setBackground.
        if ((dirtyFlags & 0x1a0L) != 0) {

            ViewBindingAdapter.setBackground(this.iconView, viewModelIconDrawableGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            ViewBindingAdapter.setBackground(this.badgeView, viewModelBadgeDrawableGet);
        }
    }
}
