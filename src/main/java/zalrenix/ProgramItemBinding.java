/*
 * Binds one program row of a list to a BaseShowViewModel using Android data binding. Thirty of the
 * view model's observable fields are watched, and each change sets a bit in a dirty mask that
 * executeBindings later reads so it updates only the affected views. setViewModel and
 * invalidateAll set high bits that refresh every view, while onFieldChange sets the single bit of
 * the slot that changed; both paths end in a rebind. executeBindings snapshots and clears the mask
 * under the object's lock, re-registers and reads the observables whose bits are set, then applies
 * text, colors, drawables, visibility, margins and listeners. Taps on the cover, bottom layout,
 * arrow and pay lock come back through onItemClick into the view model, and an inverse listener
 * copies the lock view's pay state back into the model.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.tencent.radio.R;
import com.tencent.radio.pay.logic.PayStatus;
import com.tencent.radio.pay.widget.ShowPayViewLock;
import com.tencent.radio.playback.model.program.IProgram;

/**
 * Implements ClickHandler.ClickCallback. Each of the four ClickHandler instances built in the
 * constructor is given this binding and one of the source ids 1 to 4, and onItemClick switches on
 * those same ids.
 */
public class ProgramItemBinding extends ProgramItemBindingBase implements ClickHandler.ClickCallback {
    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots of the bindings array for views that are found by id rather than by
     * binding tag. The static block fills slots 16 to 18.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The view in slot 5, which has no field in the base class. Only its background is bound, from
     * the drawable in slot 22.
     */
    @NonNull
    private final View mBackgroundView;
    /**
     * Click listeners are built once in the constructor and attached only on a full refresh (bit
     * 31). The numeric suffix is the source id passed to onItemClick: 1 bottom layout, 2 arrow, 3
     * pay lock, 4 cover image.
     */
    @Nullable
    private final View.OnClickListener mClickCallback3;
    @Nullable
    private final View.OnClickListener mClickCallback4;
    @Nullable
    private final View.OnClickListener mClickCallback1;
    /**
     * Pending-change mask, read and written only while holding this object's lock. The
     * constructor's invalidateAll replaces the -1 start value so that only bit 31 is set. Bits 0
     * to 29 come from the onChange methods and bit 30 from setViewModel.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final View.OnClickListener mClickCallback2;
    /**
     * The view in slot 15. Its visibility follows slot 2 and its left margin follows slot 20.
     */
    @NonNull
    private final View mDividerView;
    /**
     * This listener is handed to PayMarkViewBindings.bindProgramAndCallbacks together with the pay
     * lock. When it is invoked, it reads the lock's current PayStatus and writes it into
     * viewModel.payStatus. That field is registered in slot 12, so a change to it sets bit 12 and
     * the lock is rebound from the stored status.
     */
    private InverseBindingListener statusChangeListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            PayStatus status = PayMarkViewBindings.getPayState(payLock);
            // Copying the field to a local keeps the null check and the write on the same
            // reference.
            BaseShowViewModel baseShowViewModel = viewModel;
            if (baseShowViewModel != null) {
                ObservableField<PayStatus> statusField = baseShowViewModel.payStatus;
                // Nothing is written when the view model or its payStatus field is null; the value
                // read from the lock is then discarded.
                if (statusField != null) {
                    statusField.set(status);
                }
            }
        }
    };

    static {
        // These entries fill slots 16, 17 and 18, which the constructor casts to FrameLayout,
        // LinearLayout and RelativeLayout.
        sViewsWithIds.put(R.id.radio_show_item_arrow_layout, 16);
        sViewsWithIds.put(R.id.show_detail_desc_layout, 17);
        sViewsWithIds.put(R.id.show_name_layout, 18);
    }

    /**
     * Receives the views located by mapBindings in slots 0 to 18 and casts each slot to the type
     * the base class expects. It passes 30 as the number of observable slots, which matches cases
     * 0 to 29 of onFieldChange. Slots 5 and 15 are kept in this class because the base class has
     * no field for them.
     */
    private ProgramItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 30, (ImageView) bindings[6], (ImageView) bindings[8], (ImageView) bindings[10], (RelativeLayout) bindings[4], (FrameLayout) bindings[16], (RelativeLayout) bindings[0], (LinearLayout) bindings[17], (ImageView) bindings[12], (TextView) bindings[7], (ImageView) bindings[2], (ShowPayViewLock) bindings[3], (TextView) bindings[9], (TextView) bindings[11], (CheckBox) bindings[1], (TextView) bindings[13], (RelativeLayout) bindings[18], (ImageView) bindings[14]);
        // Clears the tag of each view found by binding tag once mapping is done. The views in
        // slots 16 to 18 were found by id and keep their tags.
        this.coverImage.setTag(null);
        this.playImage.setTag(null);
        this.badgeImage.setTag(null);
        this.mDividerView = (View) bindings[15];
        this.mDividerView.setTag(null);
        this.mBackgroundView = (View) bindings[5];
        this.mBackgroundView.setTag(null);
        this.topLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.statusImage.setTag(null);
        this.countText.setTag(null);
        this.arrowImage.setTag(null);
        this.payLock.setTag(null);
        this.tipText.setTag(null);
        this.priceText.setTag(null);
        this.checkBox.setTag(null);
        this.titleText.setTag(null);
        this.lockImage.setTag(null);
        // Stores this binding on the root view so the binding can be found again from that view.
        setRootTag(root);
        // Each handler gets this binding and a source id, and those ids match the cases in
        // onItemClick.
        this.mClickCallback3 = new ClickHandler(this, 3);
        this.mClickCallback4 = new ClickHandler(this, 4);
        this.mClickCallback1 = new ClickHandler(this, 1);
        this.mClickCallback2 = new ClickHandler(this, 2);
        // Leaves only bit 31 set and asks for the first bind, which is also when the click
        // listeners and the arrow drawable are applied.
        invalidateAll();
    }

    /**
     * Locates the layout's 19 views (slots 0 to 18) from root before delegating. bindingComponent
     * may be null.
     */
    public ProgramItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        // This assignment overwrites the mask rather than ORing into it. Pending bits are dropped
        // because bit 31 alone makes every block in executeBindings run, including the one-time
        // listener setup.
        synchronized (this) {
            this.mDirtyFlags = 2147483648L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit of the mask is set, for example after setViewModel until
        // executeBindings clears it. Only this binding's own mask is checked.
        boolean z = true;
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                z = false;
            }
        }
        return z;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 24, the view model, is accepted; any other id returns false and changes
        // nothing. A value of another type passed with id 24 fails the cast with
        // ClassCastException.
        if (24 != variableId) {
            return false;
        }
        setViewModel((BaseShowViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable BaseShowViewModel viewModel) {
        // The field is assigned before the lock is taken. Bit 30 is part of every mask in
        // executeBindings, so all views are recomputed from the new model. A null model is
        // allowed: every slot is then unregistered and the values fall back to null, 0 or false.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1073741824;
        }
        // Observers of this binding learn that property 24 changed before the rebind is queued.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The library calls this with the slot number under which updateRegistration registered an
        // observable. Each case casts the object to that slot's type and marks the slot's bit. An
        // unknown slot returns false, so no rebind follows.
        switch (localFieldId) {
        case 0:
            return onChangeTitle((ObservableField) object, fieldId);
        case 1:
            return onChangeChecked((ObservableBoolean) object, fieldId);
        case 2:
            return onChangeDividerVisible((ObservableBoolean) object, fieldId);
        case 3:
            return onChangeTitleColor((ObservableInt) object, fieldId);
        case 4:
            return onChangeDescription((ObservableField) object, fieldId);
        case 5:
            return onChangeDescriptionColor((ObservableInt) object, fieldId);
        case 6:
            return onChangeSubtitle((ObservableField) object, fieldId);
        case 7:
            return onChangeMarked((ObservableBoolean) object, fieldId);
        case 8:
            return onChangeTip((ObservableField) object, fieldId);
        case 9:
            return onChangeSubtitleColor((ObservableInt) object, fieldId);
        case 10:
            return onChangeCountText((ObservableField) object, fieldId);
        case 11:
            return onChangeCountColor((ObservableInt) object, fieldId);
        case 12:
            return onChangeStatus((ObservableField) object, fieldId);
        case 13:
            return onChangeTag((ObservableField) object, fieldId);
        case 14:
            return onChangeIcon((ObservableField) object, fieldId);
        case 15:
            return onChangeIconState((ObservableBoolean) object, fieldId);
        case 16:
            return onChangeLongClick((ObservableField) object, fieldId);
        case 17:
            return onChangeBoxVisible((ObservableBoolean) object, fieldId);
        case 18:
            return onChangeRightVisible((ObservableBoolean) object, fieldId);
        case 19:
            return onChangeAddHighlighted((ObservableBoolean) object, fieldId);
        case 20:
            return onChangeAddVisible((ObservableBoolean) object, fieldId);
        case 21:
            return onChangeProgram((ObservableField) object, fieldId);
        case 22:
            return onChangeBackground((ObservableField) object, fieldId);
        case 23:
            return onChangeRightIcon((ObservableField) object, fieldId);
        case 24:
            return onChangeEnabled((ObservableBoolean) object, fieldId);
        case 25:
            return onChangeLabel((ObservableField) object, fieldId);
        case 26:
            return onChangeLabelVisible((ObservableBoolean) object, fieldId);
        case 27:
            return onChangeIndex((ObservableInt) object, fieldId);
        case 28:
            return onChangeSubtitleText((ObservableField) object, fieldId);
        case 29:
            return onChangeProgramData((ObservableField) object, fieldId);
        default:
            return false;
        }
    }

    /**
     * Slot 0 is registered with viewModel.playCountDescShort. A change reported with fieldId 0 (an
     * ObservableField reports a new value that way) sets bit 0, value 1. Any other fieldId returns
     * false and asks for no rebind.
     */
    private boolean onChangeTitle(ObservableField<String> object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Slot 1 holds viewModel.checked. Bit 1 (value 2) makes the next bind reapply the checkBox's
     * checked state.
     */
    private boolean onChangeChecked(ObservableBoolean object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Slot 2 holds viewModel.visible. Bit 2 (value 4) refreshes the divider view's visibility.
     */
    private boolean onChangeDividerVisible(ObservableBoolean object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Slot 3 holds viewModel.commentColor. Bit 3 (value 8) refreshes countText's text color.
     */
    private boolean onChangeTitleColor(ObservableInt object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Slot 4 holds viewModel.title. Bit 4 (value 16) rebuilds the title text, which also depends
     * on slots 7 and 26.
     */
    private boolean onChangeDescription(ObservableField<CharSequence> object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    /**
     * Slot 5 holds viewModel.sampleLimit. Bit 5 (value 32) reapplies topLayout's top padding.
     */
    private boolean onChangeDescriptionColor(ObservableInt object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    /**
     * Slot 6 holds viewModel.durationDescShort. Bit 6 (value 64) refreshes tipText's content
     * description.
     */
    private boolean onChangeSubtitle(ObservableField<String> object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    /**
     * Slot 7 holds viewModel.limitTime. Bit 7 (value 128) is one of the three inputs to the title
     * text.
     */
    private boolean onChangeMarked(ObservableBoolean object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    /**
     * Slot 8 holds viewModel.playCountDesc. Bit 8 (value 256) refreshes countText and recomputes
     * the playImage visibility.
     */
    private boolean onChangeTip(ObservableField<CharSequence> object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        return true;
    }

    /**
     * Slot 9 holds viewModel.downloadColor. Bit 9 (value 512) refreshes priceText's text color.
     */
    private boolean onChangeSubtitleColor(ObservableInt object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        return true;
    }

    /**
     * Slot 10 holds viewModel.albumName. Bit 10 (value 1024) refreshes priceText and also the
     * visibility of playImage and badgeImage.
     */
    private boolean onChangeCountText(ObservableField<CharSequence> object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1024;
        }
        return true;
    }

    /**
     * Slot 11 holds viewModel.shareColor. Bit 11 (value 2048) refreshes tipText's text color.
     */
    private boolean onChangeCountColor(ObservableInt object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2048;
        }
        return true;
    }

    /**
     * Slot 12 holds viewModel.payStatus. Bit 12 (value 4096) rebinds the pay lock's state, and it
     * is also the bit reached when statusChangeListener writes a new status.
     */
    private boolean onChangeStatus(ObservableField<PayStatus> object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4096;
        }
        return true;
    }

    /**
     * Slot 13 holds viewModel.createTimeDesc. Bit 13 (value 8192) refreshes priceText's content
     * description.
     */
    private boolean onChangeTag(ObservableField<String> object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8192;
        }
        return true;
    }

    /**
     * Slot 14 holds viewModel.downloadIcon. Bit 14 (value 16384) resets statusImage's drawable.
     */
    private boolean onChangeIcon(ObservableField<Drawable> object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16384;
        }
        return true;
    }

    /**
     * Slot 15 holds viewModel.purchased. Bit 15 (value 32768) recomputes both the cover image's
     * tint and the arrow's visibility.
     */
    private boolean onChangeIconState(ObservableBoolean object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32768;
        }
        return true;
    }

    /**
     * Slot 16 holds viewModel.longClickListener. Bit 16 (value 65536) reattaches bottomLayout's
     * long-click listener.
     */
    private boolean onChangeLongClick(ObservableField<View.OnLongClickListener> object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 65536;
        }
        return true;
    }

    /**
     * Slot 17 holds viewModel.editMode. Bit 17 (value 131072) updates the checkbox's visibility
     * and bottomLayout's right padding.
     */
    private boolean onChangeBoxVisible(ObservableBoolean object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 131072;
        }
        return true;
    }

    /**
     * Slot 18 holds viewModel.downloading. Bit 18 (value 262144) updates statusImage's visibility.
     */
    private boolean onChangeRightVisible(ObservableBoolean object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 262144;
        }
        return true;
    }

    /**
     * Slot 19 holds viewModel.nextPlayEnabled. Bit 19 (value 524288) recomputes the cover tint.
     * The field is read and registered only on passes where the item is not purchased.
     */
    private boolean onChangeAddHighlighted(ObservableBoolean object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 524288;
        }
        return true;
    }

    /**
     * Slot 20 holds viewModel.operationVisible. Bit 20 (value 1048576) updates the cover image's
     * visibility and the divider's left margin.
     */
    private boolean onChangeAddVisible(ObservableBoolean object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1048576;
        }
        return true;
    }

    /**
     * Slot 21 holds viewModel.payStatusCallback. Bit 21 (value 2097152) rebinds the program and
     * its callbacks on the pay lock.
     */
    private boolean onChangeProgram(ObservableField<PayStatusListener> object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2097152;
        }
        return true;
    }

    /**
     * Slot 22 holds viewModel.highlightBackground. Bit 22 (value 4194304) resets the background
     * view's drawable.
     */
    private boolean onChangeBackground(ObservableField<Drawable> object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4194304;
        }
        return true;
    }

    /**
     * Slot 23 holds viewModel.buyIcon. Bit 23 (value 8388608) updates lockImage and the title's
     * right margin.
     */
    private boolean onChangeRightIcon(ObservableField<Drawable> object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8388608;
        }
        return true;
    }

    /**
     * Slot 24 holds viewModel.actionVisible. Bit 24 (value 16777216) recomputes the arrow's
     * visibility.
     */
    private boolean onChangeEnabled(ObservableBoolean object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16777216;
        }
        return true;
    }

    /**
     * Slot 25 holds viewModel.durationDesc. Bit 25 (value 33554432) updates tipText and the
     * visibility of playImage and badgeImage.
     */
    private boolean onChangeLabel(ObservableField<CharSequence> object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 33554432;
        }
        return true;
    }

    /**
     * Slot 26 holds viewModel.insertable. Bit 26 (value 67108864) is one of the three inputs to
     * the title text.
     */
    private boolean onChangeLabelVisible(ObservableBoolean object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 67108864;
        }
        return true;
    }

    /**
     * Slot 27 holds viewModel.titleColor. Bit 27 (value 134217728) reapplies the title's text
     * color.
     */
    private boolean onChangeIndex(ObservableInt object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 134217728;
        }
        return true;
    }

    /**
     * Slot 28 holds viewModel.buyText. Bit 28 (value 268435456) refreshes lockImage's content
     * description.
     */
    private boolean onChangeSubtitleText(ObservableField<String> object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 268435456;
        }
        return true;
    }

    /**
     * Slot 29 holds viewModel.program. Bit 29 (value 536870912) rebinds the pay lock's program
     * together with the callback from slot 21.
     */
    private boolean onChangeProgramData(ObservableField<IProgram> object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 536870912;
        }
        return true;
    }

    // Dirty bits 0-29 follow the observable fields, bit 30 the view model, bit 31 the initial bind.
    @Override
    protected void executeBindings() {
        // The mask is read and reset in one locked step. A field change that lands during this
        // pass sets a fresh bit and leads to another pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Locals start at null, 0 or false, and only blocks whose mask matches overwrite them.
        // Each view write below uses the same mask as the block that computed its value, so a
        // default is never pushed to a view.
        ObservableField<String> playCountDescShortField = null;
        int addVisibility = 0;
        int dividerVisibility = 0;
        int downloadColorValue = 0;
        int boxVisibility = 0;
        Drawable backgroundValue = null;
        int durationVisibility = 0;
        int albumNameVisibility = 0;
        boolean moreVisibleValue = false;
        CharSequence titleValue = null;
        boolean playCountEmpty = false;
        IProgram programValue = null;
        float itemPaddingRight = 0.0F;
        int downloadingVisibility = 0;
        View.OnLongClickListener onLongClickValue = null;
        String playCountDescShortValue = null;
        int playCountVisibility = 0;
        // Every read below goes through this one local copy of the model field.
        BaseShowViewModel viewModel = this.viewModel;
        boolean checkedValue = false;
        int sampleLimitValue = 0;
        int commentColorValue = 0;
        int shareColorValue = 0;
        String durationDescShortValue = null;
        CharSequence playCountDescValue;
        boolean purchasedValue;
        int notPurchased;
        float dividerMarginLeft;
        int buyIconVisibility;
        PayStatus payStatusValue;
        float titleMarginRight;
        String createTimeDescValue;
        int titleColorValue;
        PayStatusListener payStatusCallbackValue;
        Drawable downloadIconValue;
        Drawable buyIconValue;
        String buyTextValue;
        ObservableBoolean purchased;
        ObservableField<CharSequence> durationDesc;
        boolean durationDescEmpty;
        CharSequence durationDescValue;
        ObservableField<CharSequence> albumName;
        CharSequence albumNameValue;
        // When none of bits 0 to 31 is set, the else branch fills defaults and no view is written.
        // Every later test needs a bit from this range or a bit derived inside it.
        if ((0xffffffffL & dirtyFlags) != 0L) {
            // Each block tests its slot bits together with bits 30 and 31 (the 0xc0000000 part),
            // so a new model or a full refresh recomputes it. The pattern is: take the field from
            // the model, register it in its slot (null clears the slot), then read its value.
            if ((0xc0000001L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    playCountDescShortField = viewModel.playCountDescShort;
                }
                // Registering again on every matching pass moves the listener onto the current
                // model's field.
                updateRegistration(0, playCountDescShortField);
                if (playCountDescShortField != null) {
                    playCountDescShortValue = playCountDescShortField.get();
                }
            }
            if ((0xc0000002L & dirtyFlags) != 0L) {
                ObservableBoolean checked;
                if (viewModel != null) {
                    checked = viewModel.checked;
                } else {
                    checked = null;
                }
                updateRegistration(1, checked);
                if (checked != null) {
                    checkedValue = checked.get();
                }
            }
            if ((0xc0000004L & dirtyFlags) != 0L) {
                ObservableBoolean dividerVisible;
                if (viewModel != null) {
                    dividerVisible = viewModel.visible;
                } else {
                    dividerVisible = null;
                }
                updateRegistration(2, dividerVisible);
                boolean dividerVisibleVal;
                if (dividerVisible != null) {
                    dividerVisibleVal = dividerVisible.get();
                } else {
                    dividerVisibleVal = false;
                }
                if ((0xc0000004L & dirtyFlags) != 0L) {
                    if (dividerVisibleVal) {
                        dirtyFlags |= 0x200000000L;
                    } else {
                        dirtyFlags |= 0x100000000L;
                    }
                }
                // The result is VISIBLE (0) when the flag is true and GONE (8) otherwise. A null
                // field counts as false, which hides the divider.
                dividerVisibility = dividerVisibleVal ? 0 : 8;
            }
            if ((0xc0000008L & dirtyFlags) != 0L) {
                ObservableInt commentColor;
                if (viewModel != null) {
                    commentColor = viewModel.commentColor;
                } else {
                    commentColor = null;
                }
                updateRegistration(3, commentColor);
                if (commentColor != null) {
                    commentColorValue = commentColor.get();
                }
            }
            // Mask 0xc4000090 covers slots 4, 7 and 26, because the title text is built from the
            // title, limitTime and insertable fields together.
            if ((0xc4000090L & dirtyFlags) != 0L) {
                ObservableField<CharSequence> title;
                ObservableBoolean limitTime;
                ObservableBoolean insertable;
                if (viewModel != null) {
                    title = viewModel.title;
                    limitTime = viewModel.limitTime;
                    insertable = viewModel.insertable;
                } else {
                    insertable = null;
                    limitTime = null;
                    title = null;
                }
                updateRegistration(4, title);
                updateRegistration(7, limitTime);
                updateRegistration(26, insertable);
                CharSequence rawTitle = title != null ? title.get() : null;
                boolean limitTimeValue = limitTime != null ? limitTime.get() : false;
                // appendVipTag receives the raw title and both flags. A missing flag field is
                // passed as false, and a missing title field as null.
                titleValue = IconSpanDecorator.appendVipTag(rawTitle, insertable != null ? insertable.get() : false, limitTimeValue);
            }
            if ((0xc0000020L & dirtyFlags) != 0L) {
                ObservableInt sampleLimit;
                if (viewModel != null) {
                    sampleLimit = viewModel.sampleLimit;
                } else {
                    sampleLimit = null;
                }
                // Slot 5's value becomes topLayout's top padding. It stays 0 when the model or the
                // field is null.
                updateRegistration(5, sampleLimit);
                if (sampleLimit != null) {
                    sampleLimitValue = sampleLimit.get();
                }
            }
            if ((0xc0000040L & dirtyFlags) != 0L) {
                ObservableField<String> durationDescShort;
                if (viewModel != null) {
                    durationDescShort = viewModel.durationDescShort;
                } else {
                    durationDescShort = null;
                }
                updateRegistration(6, durationDescShort);
                if (durationDescShort != null) {
                    durationDescShortValue = durationDescShort.get();
                }
            }
            // Slots 10 and 25 also trigger this block, because playImage's visibility needs the
            // play-count emptiness alongside the album and duration texts. countText itself
            // follows only slot 8, through the inner test with 0xc0000100.
            if ((0xc2000500L & dirtyFlags) != 0L) {
                ObservableField<CharSequence> playCountDesc;
                if (viewModel != null) {
                    playCountDesc = viewModel.playCountDesc;
                } else {
                    playCountDesc = null;
                }
                updateRegistration(8, playCountDesc);
                if (playCountDesc != null) {
                    playCountDescValue = playCountDesc.get();
                } else {
                    playCountDescValue = null;
                }
                playCountEmpty = TextUtils.isEmpty(playCountDescValue);
                // Bit 53 marks an empty play-count text and bit 52 a non-empty one. Bit 52 later
                // gates the second look at the duration text and, through it, at the album name.
                if ((0xc2000500L & dirtyFlags) != 0L) {
                    if (playCountEmpty) {
                        dirtyFlags = 0x20000000000000L | dirtyFlags;
                    } else {
                        dirtyFlags = 0x10000000000000L | dirtyFlags;
                    }
                }
                if ((0xc0000100L & dirtyFlags) != 0L) {
                    playCountVisibility = RadioUtil.emptyToGone(playCountDescValue);
                }
            } else {
                playCountDescValue = null;
            }
            if ((0xc0000200L & dirtyFlags) != 0L) {
                ObservableInt downloadColor;
                if (viewModel != null) {
                    downloadColor = viewModel.downloadColor;
                } else {
                    downloadColor = null;
                }
                updateRegistration(9, downloadColor);
                if (downloadColor != null) {
                    downloadColorValue = downloadColor.get();
                }
            }
            // Album name text and visibility are recomputed here only for slot 10. The playImage
            // and badgeImage rules may fetch the field again further down.
            if ((0xc0000400L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    albumName = viewModel.albumName;
                } else {
                    albumName = null;
                }
                updateRegistration(10, albumName);
                if (albumName != null) {
                    albumNameValue = albumName.get();
                } else {
                    albumNameValue = null;
                }
                albumNameVisibility = RadioUtil.emptyToGone(albumNameValue);
            } else {
                albumNameValue = null;
                albumName = null;
            }
            if ((0xc0000800L & dirtyFlags) != 0L) {
                ObservableInt shareColor;
                if (viewModel != null) {
                    shareColor = viewModel.shareColor;
                } else {
                    shareColor = null;
                }
                updateRegistration(11, shareColor);
                if (shareColor != null) {
                    shareColorValue = shareColor.get();
                }
            }
            // Only the status is read here. The lock view receives it later through bindPayState.
            if ((0xc0001000L & dirtyFlags) != 0L) {
                ObservableField<PayStatus> payStatus;
                if (viewModel != null) {
                    payStatus = viewModel.payStatus;
                } else {
                    payStatus = null;
                }
                updateRegistration(12, payStatus);
                if (payStatus != null) {
                    payStatusValue = payStatus.get();
                } else {
                    payStatusValue = null;
                }
            } else {
                payStatusValue = null;
            }
            if ((0xc0002000L & dirtyFlags) != 0L) {
                ObservableField<String> createTimeDesc;
                if (viewModel != null) {
                    createTimeDesc = viewModel.createTimeDesc;
                } else {
                    createTimeDesc = null;
                }
                updateRegistration(13, createTimeDesc);
                if (createTimeDesc != null) {
                    createTimeDescValue = createTimeDesc.get();
                } else {
                    createTimeDescValue = null;
                }
            } else {
                createTimeDescValue = null;
            }
            if ((0xc0004000L & dirtyFlags) != 0L) {
                ObservableField<Drawable> downloadIconField;
                if (viewModel != null) {
                    downloadIconField = viewModel.downloadIcon;
                } else {
                    downloadIconField = null;
                }
                updateRegistration(14, downloadIconField);
                if (downloadIconField != null) {
                    downloadIconValue = downloadIconField.get();
                } else {
                    downloadIconValue = null;
                }
            } else {
                downloadIconValue = null;
            }
            // Mask 0xc0088000 joins slot 15 with slot 19 because the cover tint needs both.
            // notPurchased is 1 when purchased is false or its field is null; for example, a null
            // model gives 1.
            if ((0xc0088000L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    purchased = viewModel.purchased;
                } else {
                    purchased = null;
                }
                updateRegistration(15, purchased);
                if (purchased != null) {
                    purchasedValue = purchased.get();
                } else {
                    purchasedValue = false;
                }
                if (!purchasedValue) {
                    notPurchased = 1;
                } else {
                    notPurchased = 0;
                }
                // Bit 55 is set only when the item is not purchased, and it gates the later read
                // of nextPlayEnabled.
                if ((0xc0088000L & dirtyFlags) != 0L) {
                    if (notPurchased != 0) {
                        dirtyFlags |= 0x80000000000000L;
                    } else {
                        dirtyFlags |= 0x40000000000000L;
                    }
                }
            } else {
                notPurchased = 0;
                purchased = null;
                purchasedValue = false;
            }
            if ((0xc0010000L & dirtyFlags) != 0L) {
                ObservableField<View.OnLongClickListener> longClickListener;
                if (viewModel != null) {
                    longClickListener = viewModel.longClickListener;
                } else {
                    longClickListener = null;
                }
                updateRegistration(16, longClickListener);
                if (longClickListener != null) {
                    onLongClickValue = longClickListener.get();
                } else {
                    onLongClickValue = null;
                }
            } else {
                onLongClickValue = null;
            }
            // Slot 17 controls both the checkbox and bottomLayout's right padding. In edit mode
            // the box is VISIBLE with 25 dp of padding; otherwise the box is GONE and the padding
            // is 0.
            if ((0xc0020000L & dirtyFlags) != 0L) {
                ObservableBoolean boxVisible;
                if (viewModel != null) {
                    boxVisible = viewModel.editMode;
                } else {
                    boxVisible = null;
                }
                updateRegistration(17, boxVisible);
                boolean boxVisibleVal;
                if (boxVisible != null) {
                    boxVisibleVal = boxVisible.get();
                } else {
                    boxVisibleVal = false;
                }
                if ((0xc0020000L & dirtyFlags) != 0L) {
                    if (boxVisibleVal) {
                        dirtyFlags = dirtyFlags | 0x800000000L | 0x8000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x400000000L | 0x4000000000L;
                    }
                }
                boxVisibility = boxVisibleVal ? 0 : 8;
                itemPaddingRight = boxVisibleVal ? DisplayUtils.dpToPxFloat(25.0F) : 0.0F;
            }
            // statusImage is VISIBLE (0) only while downloading is true. A null field hides it.
            if ((0xc0040000L & dirtyFlags) != 0L) {
                ObservableBoolean downloading;
                if (viewModel != null) {
                    downloading = viewModel.downloading;
                } else {
                    downloading = null;
                }
                updateRegistration(18, downloading);
                boolean downloadingVal;
                if (downloading != null) {
                    downloadingVal = downloading.get();
                } else {
                    downloadingVal = false;
                }
                if ((0xc0040000L & dirtyFlags) != 0L) {
                    if (downloadingVal) {
                        dirtyFlags |= 0x80000000000L;
                    } else {
                        dirtyFlags |= 0x40000000000L;
                    }
                }
                downloadingVisibility = downloadingVal ? 0 : 8;
            }
            // When operationVisible is true, the cover image is shown and the divider is inset by
            // 55 dp from the left. When it is false, the margin falls back to the show_list_margin
            // dimension.
            if ((0xc0100000L & dirtyFlags) != 0L) {
                ObservableBoolean addVisible;
                if (viewModel != null) {
                    addVisible = viewModel.operationVisible;
                } else {
                    addVisible = null;
                }
                updateRegistration(20, addVisible);
                boolean addVisibleVal;
                if (addVisible != null) {
                    addVisibleVal = addVisible.get();
                } else {
                    addVisibleVal = false;
                }
                // With this block's mask set, this adds bit 57 for true or bit 56 for false;
                // otherwise the mask is left as it was.
                dirtyFlags = (0xc0100000L & dirtyFlags) != 0L ? addVisibleVal ? 0x200000000000000L | dirtyFlags : 0x100000000000000L | dirtyFlags : dirtyFlags;
                addVisibility = RadioUtil.booleanToVisibility(addVisibleVal);
                dividerMarginLeft = addVisibleVal ? DisplayUtils.dpToPxFloat(55.0F) : ResourceUtils.getDimension(R.dimen.show_list_margin);
            } else {
                dividerMarginLeft = 0.0F;
            }
            // Slots 21 and 29 are read together because bindProgramAndCallbacks takes the program
            // and the pay status callback in a single call. Mask 0xe0200000 covers both.
            if ((0xe0200000L & dirtyFlags) != 0L) {
                ObservableField<PayStatusListener> payStatusCallback;
                ObservableField<IProgram> program;
                if (viewModel != null) {
                    payStatusCallback = viewModel.payStatusCallback;
                    program = viewModel.program;
                } else {
                    program = null;
                    payStatusCallback = null;
                }
                updateRegistration(21, payStatusCallback);
                updateRegistration(29, program);
                if (payStatusCallback != null) {
                    payStatusCallbackValue = payStatusCallback.get();
                } else {
                    payStatusCallbackValue = null;
                }
                if (program != null) {
                    programValue = program.get();
                } else {
                    programValue = null;
                }
            } else {
                payStatusCallbackValue = null;
                programValue = null;
            }
            // The drawable goes to the background view unchanged. A null field gives a null
            // background.
            if ((0xc0400000L & dirtyFlags) != 0L) {
                ObservableField<Drawable> highlightBackground;
                if (viewModel != null) {
                    highlightBackground = viewModel.highlightBackground;
                } else {
                    highlightBackground = null;
                }
                updateRegistration(22, highlightBackground);
                if (highlightBackground != null) {
                    backgroundValue = highlightBackground.get();
                } else {
                    backgroundValue = null;
                }
            } else {
                backgroundValue = null;
            }
            // A non-null buy icon reserves 37 dp to the right of the title, and a missing icon
            // gives 0 dp. lockImage's visibility comes from RadioUtil.nullToGone applied to the
            // same drawable.
            if ((0xc0800000L & dirtyFlags) != 0L) {
                ObservableField<Drawable> buyIconField;
                if (viewModel != null) {
                    buyIconField = viewModel.buyIcon;
                } else {
                    buyIconField = null;
                }
                updateRegistration(23, buyIconField);
                if (buyIconField != null) {
                    buyIconValue = buyIconField.get();
                } else {
                    buyIconValue = null;
                }
                int buyIconMissing;
                if (buyIconValue == null) {
                    buyIconMissing = 1;
                } else {
                    buyIconMissing = 0;
                }
                buyIconVisibility = RadioUtil.nullToGone(buyIconValue);
                if ((0xc0800000L & dirtyFlags) != 0L) {
                    if (buyIconMissing != 0) {
                        dirtyFlags |= 0x2000000000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000000000L;
                    }
                }
                titleMarginRight = buyIconMissing != 0 ? DisplayUtils.dpToPxFloat(0.0F) : DisplayUtils.dpToPxFloat(37.0F);
            } else {
                titleMarginRight = 0.0F;
                buyIconVisibility = 0;
                buyIconValue = null;
            }
            // Mask 0xc1008000 joins slot 24 with slot 15 because the arrow's visibility needs
            // actionVisible and the purchase state. When actionVisible is true, bit 49 makes the
            // later pass compute notPurchased.
            if ((0xc1008000L & dirtyFlags) != 0L) {
                ObservableBoolean moreVisible;
                if (viewModel != null) {
                    moreVisible = viewModel.actionVisible;
                } else {
                    moreVisible = null;
                }
                updateRegistration(24, moreVisible);
                if (moreVisible != null) {
                    moreVisibleValue = moreVisible.get();
                } else {
                    moreVisibleValue = false;
                }
                if ((0xc1008000L & dirtyFlags) != 0L) {
                    if (moreVisibleValue) {
                        dirtyFlags |= 0x2000000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000000L;
                    }
                }
            } else {
                moreVisibleValue = false;
            }
            // This block runs for slots 10 and 25 because badgeImage combines the duration and
            // album name texts. tipText's own text and visibility are recomputed only for slot 25,
            // through the inner 0xc2000000 test.
            if ((0xc2000400L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    durationDesc = viewModel.durationDesc;
                } else {
                    durationDesc = null;
                }
                updateRegistration(25, durationDesc);
                if (durationDesc != null) {
                    durationDescValue = durationDesc.get();
                } else {
                    durationDescValue = null;
                }
                if ((0xc2000000L & dirtyFlags) != 0L) {
                    durationVisibility = RadioUtil.emptyToGone(durationDescValue);
                } else {
                    durationVisibility = 0;
                }
                durationDescEmpty = TextUtils.isEmpty(durationDescValue);
                // With a non-empty play count (bit 52), this records whether the duration text is
                // empty: bit 37 if it is, bit 36 if not. Bit 37 later triggers the album name
                // read.
                if ((0x10000000000000L & dirtyFlags) != 0L) {
                    if (durationDescEmpty) {
                        dirtyFlags |= 0x2000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000L;
                    }
                }
                // Bit 46 marks a non-empty duration text; it also triggers the album name read
                // below.
                if ((0xc2000400L & dirtyFlags) != 0L) {
                    if (durationDescEmpty) {
                        dirtyFlags |= 0x800000000000L;
                    } else {
                        dirtyFlags |= 0x400000000000L;
                    }
                }
            } else {
                durationDesc = null;
                durationDescEmpty = false;
                durationDescValue = null;
            }
            // A null model or field leaves the title color at 0. That value is still written
            // whenever this mask matches.
            if ((0xc8000000L & dirtyFlags) != 0L) {
                ObservableInt titleColor;
                if (viewModel != null) {
                    titleColor = viewModel.titleColor;
                } else {
                    titleColor = null;
                }
                updateRegistration(27, titleColor);
                if (titleColor != null) {
                    titleColorValue = titleColor.get();
                } else {
                    titleColorValue = 0;
                }
            } else {
                titleColorValue = 0;
            }
            // The buy text feeds only lockImage's content description.
            if ((0xd0000000L & dirtyFlags) != 0L) {
                ObservableField<String> buyText;
                if (viewModel != null) {
                    buyText = viewModel.buyText;
                } else {
                    buyText = null;
                }
                updateRegistration(28, buyText);
                if (buyText != null) {
                    buyTextValue = buyText.get();
                } else {
                    buyTextValue = null;
                }
            } else {
                buyTextValue = null;
            }
        } else {
            // No slot, model or refresh bit was set, so nothing was read. These defaults only give
            // every local a value, since no later write can pass its mask.
            payStatusValue = null;
            titleMarginRight = 0.0F;
            durationDescShortValue = null;
            albumNameValue = null;
            createTimeDescValue = null;
            notPurchased = 0;
            shareColorValue = 0;
            titleColorValue = 0;
            durationDesc = null;
            dividerMarginLeft = 0.0F;
            commentColorValue = 0;
            sampleLimitValue = 0;
            checkedValue = false;
            buyIconVisibility = 0;
            durationDescEmpty = false;
            payStatusCallbackValue = null;
            downloadIconValue = null;
            playCountVisibility = 0;
            purchased = null;
            purchasedValue = false;
            buyIconValue = null;
            buyTextValue = null;
            albumName = null;
            playCountDescValue = null;
            durationDescValue = null;
        }
        // A second pass computes values that an earlier block may have skipped. Bit 49
        // (actionVisible true) needs notPurchased, and bit 52 (non-empty play count) needs the
        // duration text. Each fetch reuses the field when the first pass already took it.
        if ((0x12000000000000L & dirtyFlags) != 0L) {
            if ((0x2000000000000L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    purchased = viewModel.purchased;
                }
                updateRegistration(15, purchased);
                // When slot 15's block ran, purchased is non-null and is read again. If the model
                // has no purchased field, the fallback !purchasedValue applies; purchasedValue is
                // false there, so notPurchased becomes 1.
                if (purchased != null ? !purchased.get() : !purchasedValue) {
                    notPurchased = 1;
                } else {
                    notPurchased = 0;
                }
                // Bit 55 is set again here so that, when the purchase mask also matched, the
                // nextPlayEnabled read below follows the new state.
                if ((0xc0088000L & dirtyFlags) != 0L) {
                    if (notPurchased != 0) {
                        dirtyFlags |= 0x80000000000000L;
                    } else {
                        dirtyFlags |= 0x40000000000000L;
                    }
                }
            }
            // The duration text is taken again so that the playImage rule can test its emptiness
            // even when slot 25's block did not run.
            if ((0x10000000000000L & dirtyFlags) != 0L) {
                if (viewModel != null) {
                    durationDesc = viewModel.durationDesc;
                }
                updateRegistration(25, durationDesc);
                if (durationDesc != null) {
                    durationDescValue = durationDesc.get();
                }
                durationDescEmpty = TextUtils.isEmpty(durationDescValue);
                if ((0x10000000000000L & dirtyFlags) != 0L) {
                    if (durationDescEmpty) {
                        dirtyFlags |= 0x2000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000L;
                    }
                }
                if ((0xc2000400L & dirtyFlags) != 0L) {
                    if (durationDescEmpty) {
                        dirtyFlags |= 0x800000000000L;
                    } else {
                        dirtyFlags |= 0x400000000000L;
                    }
                }
            }
        }
        int rightVisibilityTd;
        // The arrow is shown only when actionVisible is true and the item is not purchased. For
        // example, actionVisible true with purchased false gives showMore 1 and VISIBLE (0), while
        // purchased true gives GONE (8).
        if ((0xc1008000L & dirtyFlags) != 0L) {
            int showMore;
            if (moreVisibleValue) {
                showMore = notPurchased;
            } else {
                showMore = 0;
            }
            if ((0xc1008000L & dirtyFlags) != 0L) {
                if (showMore != 0) {
                    dirtyFlags = 0x8000000000000L | dirtyFlags;
                } else {
                    dirtyFlags = 0x4000000000000L | dirtyFlags;
                }
            }
            rightVisibilityTd = showMore != 0 ? 0 : 8;
        } else {
            rightVisibilityTd = 0;
        }
        boolean albumNameEmpty;
        // The album name is read when the duration text is non-empty (bit 46), or empty with a
        // non-empty play count (bit 37). Both the playImage and badgeImage rules need it in those
        // cases.
        if ((0x402000000000L & dirtyFlags) != 0L) {
            if (viewModel != null) {
                albumName = viewModel.albumName;
            }
            updateRegistration(10, albumName);
            if (albumName != null) {
                albumNameValue = albumName.get();
            }
            albumNameEmpty = TextUtils.isEmpty(albumNameValue);
        } else {
            albumNameEmpty = false;
        }
        boolean addHighlightedValue;
        // nextPlayEnabled (slot 19) is read only for an unpurchased item (bit 55); otherwise it
        // counts as false.
        if ((0x80000000000000L & dirtyFlags) != 0L) {
            ObservableBoolean addHighlighted;
            if (viewModel != null) {
                addHighlighted = viewModel.nextPlayEnabled;
            } else {
                addHighlighted = null;
            }
            updateRegistration(19, addHighlighted);
            if (addHighlighted != null) {
                addHighlightedValue = addHighlighted.get();
            } else {
                addHighlightedValue = false;
            }
        } else {
            addHighlightedValue = false;
        }
        // This starts the playImage rule. With a non-empty play count, the icon is hidden only
        // when both the duration and album name texts are empty. For example, a present play count
        // with an empty duration and an empty album name gives true.
        boolean playCountGone = (0x10000000000000L & dirtyFlags) != 0L ? durationDescEmpty ? albumNameEmpty : false : false;
        int durationTdVisibility;
        // badgeImage is GONE when the duration text is empty, or else when the album name is
        // empty, and albumNameEmpty is reused to hold that combined flag. For example, a non-empty
        // duration with an empty album name gives 8.
        if ((0xc2000400L & dirtyFlags) != 0L) {
            if (durationDescEmpty) {
                albumNameEmpty = true;
            }
            if ((0xc2000400L & dirtyFlags) != 0L) {
                if (albumNameEmpty) {
                    dirtyFlags |= 0x200000000000L;
                } else {
                    dirtyFlags |= 0x100000000000L;
                }
            }
            durationTdVisibility = albumNameEmpty ? 8 : 0;
        } else {
            durationTdVisibility = 0;
        }
        Drawable addToDrawable;
        // The cover gets the skinT3 tint only when the item is not purchased and nextPlayEnabled
        // is true. A purchased item forces the false path and gets skinBt3.
        if ((0xc0088000L & dirtyFlags) != 0L) {
            if (notPurchased == 0) {
                addHighlightedValue = false;
            }
            if ((0xc0088000L & dirtyFlags) != 0L) {
                if (addHighlightedValue) {
                    dirtyFlags |= 0x800000000000000L;
                } else {
                    dirtyFlags |= 0x400000000000000L;
                }
            }
            int tintAttr = addHighlightedValue ? R.attr.skinT3 : R.attr.skinBt3;
            addToDrawable = ThemeUtils.getSkinDrawable(getRoot().getContext(), R.drawable.icon_album_addto, tintAttr);
        } else {
            addToDrawable = null;
        }
        int playCountTdVisibility;
        // An empty play-count text hides playImage whatever the earlier result was; otherwise
        // playCountGone from above decides.
        if ((0xc2000500L & dirtyFlags) != 0L) {
            if (playCountEmpty) {
                playCountGone = true;
            }
            if ((0xc2000500L & dirtyFlags) != 0L) {
                if (playCountGone) {
                    dirtyFlags |= 0x20000000000L;
                } else {
                    dirtyFlags |= 0x10000000000L;
                }
            }
            playCountTdVisibility = playCountGone ? 8 : 0;
        } else {
            playCountTdVisibility = 0;
        }
        // These run only on a full refresh (bit 31). The click listeners and the arrow's tinted
        // drawable depend on no observable, so they are set once per invalidation.
        if ((0x80000000L & dirtyFlags) != 0L) {
            this.coverImage.setOnClickListener(this.mClickCallback4);
            this.bottomLayout.setOnClickListener(this.mClickCallback1);
            this.arrowImage.setOnClickListener(this.mClickCallback2);
            ImageViewBindingAdapter.setImageDrawable(this.arrowImage, ThemeUtils.getSkinDrawable(getRoot().getContext(), R.drawable.ic_arrow_down_gary, R.attr.skinBt2));
            this.payLock.setOnClickListener(this.mClickCallback3);
        }
        // The cover's drawable follows the purchase and nextPlayEnabled state, while its
        // visibility follows operationVisible under its own mask.
        if ((0xc0088000L & dirtyFlags) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.coverImage, addToDrawable);
        }
        if ((0xc0100000L & dirtyFlags) != 0L) {
            this.coverImage.setVisibility(addVisibility);
            // The divider's left margin is applied under the same mask as the cover's visibility
            // because both come from operationVisible.
            LayoutBindingAdapters.setMarginLeft(this.mDividerView, dividerMarginLeft);
        }
        if ((0xc2000500L & dirtyFlags) != 0L) {
            this.playImage.setVisibility(playCountTdVisibility);
        }
        if ((0xc2000400L & dirtyFlags) != 0L) {
            this.badgeImage.setVisibility(durationTdVisibility);
        }
        if ((0xc0000004L & dirtyFlags) != 0L) {
            this.mDividerView.setVisibility(dividerVisibility);
        }
        if ((0xc0400000L & dirtyFlags) != 0L) {
            ViewBindingAdapter.setBackground(this.mBackgroundView, backgroundValue);
        }
        if ((0xc0000020L & dirtyFlags) != 0L) {
            // The int from slot 5 is passed straight to setPaddingTop.
            ViewBindingAdapter.setPaddingTop(this.topLayout, sampleLimitValue);
        }
        if ((0xc0010000L & dirtyFlags) != 0L) {
            // A null listener from the model is passed through as is.
            this.bottomLayout.setOnLongClickListener(onLongClickValue);
        }
        if ((0xc0020000L & dirtyFlags) != 0L) {
            // The padding and the checkbox visibility come from the same editMode value, so the
            // two always change together.
            ViewBindingAdapter.setPaddingRight(this.bottomLayout, itemPaddingRight);
            this.checkBox.setVisibility(boxVisibility);
        }
        if ((0xc0004000L & dirtyFlags) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.statusImage, downloadIconValue);
        }
        if ((0xc0040000L & dirtyFlags) != 0L) {
            this.statusImage.setVisibility(downloadingVisibility);
        }
        if ((0xc0000100L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.countText, playCountDescValue);
            this.countText.setVisibility(playCountVisibility);
        }
        if ((0xc0000008L & dirtyFlags) != 0L) {
            this.countText.setTextColor(commentColorValue);
        }
        // Content descriptions are set only when getBuildSdkInt reports API level 4 or higher.
        if ((0xc0000001L & dirtyFlags) != 0L && getBuildSdkInt() >= 4) {
            this.countText.setContentDescription(playCountDescShortValue);
        }
        if ((0xc1008000L & dirtyFlags) != 0L) {
            this.arrowImage.setVisibility(rightVisibilityTd);
        }
        if ((0xc0001000L & dirtyFlags) != 0L) {
            // The pay status and the program with its callbacks are bound under separate masks, so
            // a status change alone does not rebind the program.
            PayMarkViewBindings.bindPayState(this.payLock, payStatusValue);
        }
        if ((0xe0200000L & dirtyFlags) != 0L) {
            // statusChangeListener goes along with the program so the lock view can report its pay
            // state back into the model.
            PayMarkViewBindings.bindProgramAndCallbacks(this.payLock, programValue, payStatusCallbackValue, this.statusChangeListener);
        }
        if ((0xc2000000L & dirtyFlags) != 0L) {
            // Text and visibility both come from slot 25; the emptiness rules above affect only
            // badgeImage and playImage.
            TextViewBindingAdapter.setText(this.tipText, durationDescValue);
            this.tipText.setVisibility(durationVisibility);
        }
        if ((0xc0000040L & dirtyFlags) != 0L && getBuildSdkInt() >= 4) {
            this.tipText.setContentDescription(durationDescShortValue);
        }
        if ((0xc0000800L & dirtyFlags) != 0L) {
            this.tipText.setTextColor(shareColorValue);
        }
        if ((0xc0000400L & dirtyFlags) != 0L) {
            // priceText shows the album name text, and its visibility comes from
            // RadioUtil.emptyToGone applied to that same text.
            TextViewBindingAdapter.setText(this.priceText, albumNameValue);
            this.priceText.setVisibility(albumNameVisibility);
        }
        if ((0xc0000200L & dirtyFlags) != 0L) {
            this.priceText.setTextColor(downloadColorValue);
        }
        if ((0xc0002000L & dirtyFlags) != 0L && getBuildSdkInt() >= 4) {
            this.priceText.setContentDescription(createTimeDescValue);
        }
        if ((0xc0000002L & dirtyFlags) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, checkedValue);
        }
        if ((0xc4000090L & dirtyFlags) != 0L) {
            // The text comes from appendVipTag, not directly from the title field.
            TextViewBindingAdapter.setText(this.titleText, titleValue);
        }
        if ((0xc8000000L & dirtyFlags) != 0L) {
            this.titleText.setTextColor(titleColorValue);
        }
        if ((0xc0800000L & dirtyFlags) != 0L) {
            // The title's right margin and lockImage's drawable and visibility all come from the
            // buy icon, so they change together.
            LayoutBindingAdapters.setMarginRight(this.titleText, titleMarginRight);
            ImageViewBindingAdapter.setImageDrawable(this.lockImage, buyIconValue);
            this.lockImage.setVisibility(buyIconVisibility);
        }
        if ((0xd0000000L & dirtyFlags) != 0L && getBuildSdkInt() >= 4) {
            this.lockImage.setContentDescription(buyTextValue);
        }
    }

    /**
     * Receives the source id of the tapped handler and calls the matching method on the view
     * model: 1 bottom layout calls onResume, 2 arrow calls onMoreClick, 3 pay lock calls onPause,
     * 4 cover image calls onNextPlayIconClick. With no view model bound, or with an unknown id,
     * the tap does nothing.
     */
    @Override
    public final void onItemClick(int sourceId, View view) {
        BaseShowViewModel baseShowViewModel;
        // z records whether a view model is bound. Each case reads the field once and calls
        // through that local.
        boolean z = true;
        switch (sourceId) {
            case 1:
                baseShowViewModel = this.viewModel;
                if (baseShowViewModel == null) {
                    z = false;
                }
                if (z) {
                    baseShowViewModel.onResume();
                    return;
                }
                return;
            case 2:
                baseShowViewModel = this.viewModel;
                if (baseShowViewModel == null) {
                    z = false;
                }
                if (z) {
                    baseShowViewModel.onMoreClick();
                    return;
                }
                return;
            case 3:
                baseShowViewModel = this.viewModel;
                if (baseShowViewModel == null) {
                    z = false;
                }
                if (z) {
                    baseShowViewModel.onPause();
                    return;
                }
                return;
            case 4:
                baseShowViewModel = this.viewModel;
                if (baseShowViewModel == null) {
                    z = false;
                }
                if (z) {
                    baseShowViewModel.onNextPlayIconClick();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
