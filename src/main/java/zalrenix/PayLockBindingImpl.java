/*
 * Pushes a MultiButtonViewModel's six observable fields into three TextViews and redoes only the
 * parts whose inputs changed. setItem, invalidateAll and the per-field change callbacks each OR a
 * bit into mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock, re-reads only the affected fields, re-registers their observers, and applies
 * text, visibility, colour, background, selected state and click listeners to the views. Three
 * small listener classes, created once and re-pointed at each new item, forward clicks to the
 * model.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.tencent.radio.R;

/**
 * Binds a MultiButtonViewModel to three text views: title (first), subtitle (second) and hint
 * (third). Each view gets text, visibility, selected styling and a click listener.
 */
public class PayLockBindingImpl extends SearchNoticeBinding
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit set of pending work, guarded by synchronized(this). Bits 0x1 to 0x20 are the six
     * observable fields in the order of their registration ids 0 to 5 (0x1 secondText, 0x2
     * secondVisible, 0x4 firstVisible, 0x8 thirdText, 0x10 thirdVisible, 0x20 firstText); 0x40
     * marks a new item and 0x80 a full invalidation.
     */
    private long mDirtyFlags;
    /**
     * Created on first need in executeBindings and then kept; each later rebind only re-points
     * them at the current item.
     */
    private PrimaryClickListener mPrimaryClickListener;
    private SecondaryClickListener mSecondaryClickListener;
    private TertiaryClickListener mTertiaryClickListener;
    
    public PayLockBindingImpl(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // mapBindings collects the root and its bound child views into a four-slot array, which
        // the private constructor unpacks by index.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, PayLockBindingImpl.sIncludedLayouts, PayLockBindingImpl.sViewsWithIds));
    }
    
    private PayLockBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // Six is the number of observable fields this binding can register. The array order is
        // fixed: slot 0 is the root RelativeLayout, 1 the title, 2 the subtitle and 3 the hint.
        super(dataBindingComponent, view, 6, (TextView)array[1], (RelativeLayout)array[0], (TextView)array[2], (TextView)array[3]);
        this.mDirtyFlags = -1L;
        // Clears the view tags that mapBindings read; setRootTag then attaches this binding to the
        // root so it can be found from the view.
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.hintText.setTag(null);
        this.setRootTag(view);
        // The -1 set above is overwritten here with 0x80, which lies inside every mask in
        // executeBindings, so the first pass binds every view.
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x80 alone already selects every section and any
            // older bits would add nothing.
            this.mDirtyFlags = 128L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A field bit set by onFieldChange before the rebind has run also counts as pending.
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        // Only variable id 24 is handled, the same id that setItem passes to
        // notifyPropertyChanged; any other id returns false to report that it was not consumed.
        if (24 == n) {
            this.setItem((MultiButtonViewModel)o);
        }
        else {
            b = false;
        }
        return b;
    }
    
    @Override
    public void setItem(@Nullable final MultiButtonViewModel item) {
        // Bit 0x40 lies in every section mask, so a new item makes the next pass re-read all six
        // fields and rebind all three listeners.
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        this.notifyPropertyChanged(24);
        super.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // n is the local field id that executeBindings gave to updateRegistration (0 to 5), so the
        // switch maps it back to that field's dirty bit; an unknown id returns false.
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeItemSecondText((ObservableField<String>)o, n2);
            }
            case 1: {
                return this.onChangeItemSecondVisible((ObservableBoolean)o, n2);
            }
            case 2: {
                return this.onChangeItemFirstVisible((ObservableBoolean)o, n2);
            }
            case 3: {
                return this.onChangeItemThirdText((ObservableField<String>)o, n2);
            }
            case 4: {
                return this.onChangeItemThirdVisible((ObservableBoolean)o, n2);
            }
            case 5: {
                return this.onChangeItemFirstText((ObservableField<String>)o, n2);
            }
        }
    }
    
    /**
     * n is the property id of the change. Only id 0, the whole-value change that ObservableField
     * and ObservableBoolean report on set, marks the bit; returning true lets the base class
     * schedule a rebind. The five handlers below follow the same pattern.
     */
    private boolean onChangeItemSecondText(final ObservableField<String> observableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeItemSecondVisible(final ObservableBoolean observableBoolean, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeItemFirstVisible(final ObservableBoolean observableBoolean, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeItemThirdText(final ObservableField<String> observableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeItemThirdVisible(final ObservableBoolean observableBoolean, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }
    
    private boolean onChangeItemFirstText(final ObservableField<String> observableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // Snapshots the bits and clears them under the lock, so a change that arrives while
            // the views are being updated sets a fresh bit and leads to another pass instead of
            // being lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ObservableField<String> secondTextField = null;
        boolean firstSelected = false;
        int thirdVisibility = 0;
        Drawable secondBackground = null;
        int thirdTextColor = 0;
        int secondTextColor = 0;
        boolean secondSelected = false;
        int firstVisibility = 0;
        PrimaryClickListener bind3 = null;
        boolean thirdSelected = false;
        Drawable firstBackground = null;
        String firstText = null;
        SecondaryClickListener bind2 = null;
        int secondVisibility = 0;
        // Read once into a local; a setItem made during this pass takes effect on the next pass.
        final MultiButtonViewModel item = this.item;
        String secondText;
        int firstTextColor;
        String thirdText;
        TertiaryClickListener bind;
        Drawable thirdBackground;
        // 0xFF covers the item bit, the invalidate bit and all six field bits. When none is set,
        // every view update below is skipped as well, because each of their masks lies within
        // 0xFF.
        if ((0xFFL & mDirtyFlags) != 0x0L) {
            // 0xC1 means invalidate, new item or secondText. Example: a lone setItem leaves 0x40,
            // which hits this and every other section; a lone secondText change leaves 0x1, which
            // hits only this section and the subtitle's text and visibility update.
            if ((0xC1L & mDirtyFlags) != 0x0L) {
                if (item != null) {
                    secondTextField = item.secondText;
                }
                // Registers a listener on the current field under id 0 and drops any listener left
                // on a previous item's field (or registers none if the field is null), so later
                // changes reach onFieldChange case 0.
                this.updateRegistration(0, secondTextField);
                if (secondTextField != null) {
                    secondText = secondTextField.get();
                }
                else {
                    secondText = null;
                }
                // Null or empty text hides the subtitle with 8 (View.GONE); any other text gives 0
                // (View.VISIBLE).
                final boolean empty = TextUtils.isEmpty(secondText);
                if ((0xC1L & mDirtyFlags) != 0x0L) {
                    if (empty) {
                        mDirtyFlags |= 0x800000L;
                    }
                    else {
                        mDirtyFlags |= 0x400000L;
                    }
                }
                secondVisibility = empty ? 8 : 0;
            }
            else {
                secondText = null;
            }
            // Here the boolean drives selected styling, not visibility: true picks the bg2
            // drawable and the skinT1 theme colour, false gives no background and skinT12.
            if ((0xC2L & mDirtyFlags) != 0x0L) {
                ObservableBoolean observableBoolean;
                if (item != null) {
                    observableBoolean = item.secondVisible;
                }
                else {
                    observableBoolean = null;
                }
                this.updateRegistration(1, observableBoolean);
                if (observableBoolean != null) {
                    secondSelected = observableBoolean.get();
                }
                if ((0xC2L & mDirtyFlags) != 0x0L) {
                    if (secondSelected) {
                        mDirtyFlags = (0x800L | mDirtyFlags | 0x8000L);
                    }
                    else {
                        mDirtyFlags = (0x400L | mDirtyFlags | 0x4000L);
                    }
                }
                secondBackground = secondSelected ? RadioUtil.getDrawable2(R.drawable.bg2) : null;
                // Colours are looked up through the root view's context on every pass that reaches
                // this section.
                secondTextColor = secondSelected ? ThemeUtils.getAttrColor(this.getRoot().getContext(), R.attr.skinT1) : ThemeUtils.getAttrColor(this.getRoot().getContext(), R.attr.skinT12);
            }
            if ((0xC4L & mDirtyFlags) != 0x0L) {
                ObservableBoolean observableBoolean2;
                if (item != null) {
                    observableBoolean2 = item.firstVisible;
                }
                else {
                    observableBoolean2 = null;
                }
                this.updateRegistration(2, observableBoolean2);
                if (observableBoolean2 != null) {
                    firstSelected = observableBoolean2.get();
                }
                if ((0xC4L & mDirtyFlags) != 0x0L) {
                    if (firstSelected) {
                        mDirtyFlags = (0x80000L | mDirtyFlags | 0x2000000L);
                    }
                    else {
                        mDirtyFlags = (0x40000L | mDirtyFlags | 0x1000000L);
                    }
                }
                firstBackground = firstSelected ? RadioUtil.getDrawable2(R.drawable.bg2) : null;
                firstTextColor = firstSelected ? ThemeUtils.getAttrColor(this.getRoot().getContext(), R.attr.skinT1) : ThemeUtils.getAttrColor(this.getRoot().getContext(), R.attr.skinT12);
            }
            else {
                // Zero is only a placeholder, because the title colour is applied only under the
                // same 0xC4 mask that assigned it.
                firstTextColor = 0;
            }
            // Listeners are rebound only on a new item or a full invalidation (0xC0). With a null
            // item this branch is skipped and all three stay null, which clears the click
            // listeners on the views below.
            if ((0xC0L & mDirtyFlags) != 0x0L && item != null) {
                if (this.mPrimaryClickListener == null) {
                    this.mPrimaryClickListener = new PrimaryClickListener();
                }
                // bind returns the same listener instance, now pointing at item, so each view
                // keeps one listener object across rebinds.
                bind3 = this.mPrimaryClickListener.bind(item);
                if (this.mSecondaryClickListener == null) {
                    this.mSecondaryClickListener = new SecondaryClickListener();
                }
                bind2 = this.mSecondaryClickListener.bind(item);
                if (this.mTertiaryClickListener == null) {
                    this.mTertiaryClickListener = new TertiaryClickListener();
                }
                bind = this.mTertiaryClickListener.bind(item);
            }
            else {
                bind = null;
            }
            if ((0xC8L & mDirtyFlags) != 0x0L) {
                ObservableField<String> observableField4;
                if (item != null) {
                    observableField4 = item.thirdText;
                }
                else {
                    observableField4 = null;
                }
                this.updateRegistration(3, observableField4);
                if (observableField4 != null) {
                    thirdText = observableField4.get();
                }
                else {
                    thirdText = null;
                }
                final boolean empty2 = TextUtils.isEmpty(thirdText);
                if ((0xC8L & mDirtyFlags) != 0x0L) {
                    if (empty2) {
                        mDirtyFlags |= 0x200L;
                    }
                    else {
                        mDirtyFlags |= 0x100L;
                    }
                }
                thirdVisibility = empty2 ? 8 : 0;
            }
            else {
                thirdText = null;
            }
            // 0xD0 means invalidate, new item or thirdVisible; the hint gets the same selected
            // styling rule as the other two views.
            if ((0xD0L & mDirtyFlags) != 0x0L) {
                ObservableBoolean observableBoolean3;
                if (item != null) {
                    observableBoolean3 = item.thirdVisible;
                }
                else {
                    observableBoolean3 = null;
                }
                this.updateRegistration(4, observableBoolean3);
                if (observableBoolean3 != null) {
                    thirdSelected = observableBoolean3.get();
                }
                else {
                    thirdSelected = false;
                }
                if ((0xD0L & mDirtyFlags) != 0x0L) {
                    if (thirdSelected) {
                        mDirtyFlags = (0x2000L | mDirtyFlags | 0x200000L);
                    }
                    else {
                        mDirtyFlags = (0x1000L | mDirtyFlags | 0x100000L);
                    }
                }
                thirdTextColor = thirdSelected ? ThemeUtils.getAttrColor(this.getRoot().getContext(), R.attr.skinT1) : ThemeUtils.getAttrColor(this.getRoot().getContext(), R.attr.skinT12);
                thirdBackground = thirdSelected ? RadioUtil.getDrawable2(R.drawable.bg2) : null;
            }
            else {
                thirdBackground = null;
                thirdSelected = false;
            }
            // 0xE0 pairs firstText (0x20) with the item and invalidate bits; the title's
            // visibility follows the same empty-text rule as the subtitle.
            if ((0xE0L & mDirtyFlags) != 0x0L) {
                ObservableField<String> observableField5;
                if (item != null) {
                    observableField5 = item.firstText;
                }
                else {
                    observableField5 = null;
                }
                this.updateRegistration(5, observableField5);
                if (observableField5 != null) {
                    firstText = observableField5.get();
                }
                else {
                    firstText = null;
                }
                final boolean empty3 = TextUtils.isEmpty(firstText);
                if ((0xE0L & mDirtyFlags) != 0x0L) {
                    if (empty3) {
                        mDirtyFlags |= 0x20000L;
                    }
                    else {
                        mDirtyFlags |= 0x10000L;
                    }
                }
                firstVisibility = empty3 ? 8 : 0;
            }
        }
        else {
            // Nothing was dirty; these defaults exist only for definite assignment, since no view
            // update below can run in this case.
            firstTextColor = 0;
            secondVisibility = 0;
            bind = null;
            bind2 = null;
            thirdBackground = null;
            secondText = null;
            thirdText = null;
        }
        // Each view update reuses the exact mask of the section that computed its values, so a
        // view is touched only when its inputs were recomputed in this pass.
        if ((0xE0L & mDirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.titleText, firstText);
            this.titleText.setVisibility(firstVisibility);
        }
        if ((0xC4L & mDirtyFlags) != 0x0L) {
            this.titleText.setTextColor(firstTextColor);
            ViewBindingAdapter.setBackground(this.titleText, firstBackground);
            ViewBindings.bindSelectedForAccessibility(this.titleText, firstSelected);
        }
        if ((0xC0L & mDirtyFlags) != 0x0L) {
            this.titleText.setOnClickListener(bind3);
            this.subtitleText.setOnClickListener(bind2);
            this.hintText.setOnClickListener(bind);
        }
        if ((0xC1L & mDirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.subtitleText, secondText);
            this.subtitleText.setVisibility(secondVisibility);
        }
        if ((0xC2L & mDirtyFlags) != 0x0L) {
            this.subtitleText.setTextColor(secondTextColor);
            ViewBindingAdapter.setBackground(this.subtitleText, secondBackground);
            ViewBindings.bindSelectedForAccessibility(this.subtitleText, secondSelected);
        }
        if ((0xC8L & mDirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.hintText, thirdText);
            this.hintText.setVisibility(thirdVisibility);
        }
        if ((0xD0L & mDirtyFlags) != 0x0L) {
            this.hintText.setTextColor(thirdTextColor);
            ViewBindingAdapter.setBackground(this.hintText, thirdBackground);
            ViewBindings.bindSelectedForAccessibility(this.hintText, thirdSelected);
        }
    }
    
    static {
        // With no included layouts and no extra id-only views, mapBindings finds the four views
        // from the layout's binding markers alone.
        sIncludedLayouts = null;
        sViewsWithIds = null;
    }
    
    /**
     * Each listener class holds one mutable model reference. bind replaces that reference and
     * returns null for a null model, so setOnClickListener receives null and the view is left with
     * no click handler.
     */
    public static class TertiaryClickListener implements View.OnClickListener
    {
        private MultiButtonViewModel model;
        
        public TertiaryClickListener bind(final MultiButtonViewModel model) {
            this.model = model;
            if (model == null) {
                return null;
            }
            return this;
        }
        
        @Override
        public void onClick(final View view) {
            // Attached to hintText in executeBindings; passes the clicked view to onThirdClick.
            this.model.onThirdClick(view);
        }
    }
    
    public static class SecondaryClickListener implements View.OnClickListener
    {
        private MultiButtonViewModel model;
        
        public SecondaryClickListener bind(final MultiButtonViewModel model) {
            this.model = model;
            if (model == null) {
                return null;
            }
            return this;
        }
        
        @Override
        public void onClick(final View view) {
            // Attached to subtitleText in executeBindings; passes the clicked view to
            // onSecondClick.
            this.model.onSecondClick(view);
        }
    }
    
    public static class PrimaryClickListener implements View.OnClickListener
    {
        private MultiButtonViewModel model;
        
        public PrimaryClickListener bind(final MultiButtonViewModel model) {
            this.model = model;
            if (model == null) {
                return null;
            }
            return this;
        }
        
        @Override
        public void onClick(final View view) {
            // Attached to titleText in executeBindings; passes the clicked view to onFirstClick.
            this.model.onFirstClick(view);
        }
    }
}
