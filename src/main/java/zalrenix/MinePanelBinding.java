/*
 * Binds a row layout to a MinePanelViewModel and two boolean flags, and passes part of that state
 * on to an included display binding. Setters and observable callbacks only OR bits into
 * mDirtyFlags under the object lock and request a rebind. executeBindings later snapshots and
 * clears those bits, re-reads just the values whose bits are set, and pushes them to the views.
 * During a rebind each observable is registered again under a fixed local id, and onFieldChange
 * maps that id back to its bit. The included binding is invalidated, queried for pending work,
 * given the lifecycle owner and executed together with this one.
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
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;
import com.tencent.radio.mine.model.MinePanelViewModel;

public class MinePanelBinding extends MinePanelBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve slots hold every mapped view. Index 0 is the root, which includes one layout
        // stored at slot 10, and the view with id iv_item_arrow is found by that id and stored at
        // slot 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0,
            new String[] {"radio_mine_fragment_display_layout"},
            new int[] {10},
            new int[] {R.layout.radio_mine_fragment_display_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_item_arrow, 11);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final View mboundView9;

    public MinePanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills the 12-slot array that the private
        // constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MinePanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 15 is the count of local field ids, 0 through 14, that updateRegistration uses and
        // onFieldChange dispatches. The casts tie each base-class view field to a slot, so a view
        // of another type at that slot fails here with ClassCastException.
        super(bindingComponent, root, 15
            , (MineDisplayBinding) bindings[10]
            , (ImageView) bindings[11]
            , (ImageView) bindings[7]
            , (RelativeLayout) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (ImageView) bindings[8]
            , (AsyncImageView) bindings[5]
            , (TextView) bindings[6]
            );
        // Clears the tag by which mapBindings located each bound view; iv_item_arrow, found by id
        // instead, is not in this list.
        this.extraIcon.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView9 = (View) bindings[9];
        this.mboundView9.setTag(null);
        this.itemLayout.setTag(null);
        this.itemIcon.setTag(null);
        this.itemTitle.setTag(null);
        this.indicatorIcon.setTag(null);
        this.itemImage.setTag(null);
        this.itemTag.setTag(null);
        // invalidateAll runs only after every view field is assigned, since it touches
        // displayLayout and schedules the first pass, which writes to all of them.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x40000, which every mask tested in executeBindings contains,
     * so the next pass re-reads and re-applies every value. The included binding is invalidated as
     * well, so its views refresh in the same cycle.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40000L;
        }
        displayLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (displayLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (23 == variableId) {
            setShowDivider((boolean) variable);
        }
        else if (29 == variableId) {
            setShowBadge((boolean) variable);
        }
        else if (39 == variableId) {
            setViewModel((MinePanelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value, marks 0x8000 and notifies with id 23. In executeBindings only the 0x48000
     * steps read this bit, so the change touches only mboundView9.
     */
    @Override
    public void setShowDivider(boolean ShowDivider) {
        this.showDivider = ShowDivider;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    /**
     * Bit 0x10000 lies outside 0x67eff, so the view-model reads are skipped and only the 0x50000
     * step forwards the value to the included layout.
     */
    @Override
    public void setShowBadge(boolean ShowBadge) {
        this.showBadge = ShowBadge;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    /**
     * Bit 0x20000 is in every view-model group mask (0x600xx). Replacing the view model, or
     * setting it to null, therefore re-reads and re-registers every observable and reapplies the
     * click listener and the nested view model. With null, each value falls back to its default.
     */
    @Override
    public void setViewModel(@Nullable MinePanelViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    /**
     * Forwards the same owner to the included binding so both bindings observe under one
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        displayLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCount((ObservableInt) object, fieldId);
            case 1 :
                return onChangeExpanded((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeEnabled((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVisible((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeIcon((ObservableField<Drawable>) object, fieldId);
            case 5 :
                return onChangeBackground((ObservableField<Drawable>) object, fieldId);
            case 6 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeDisplayLayout((MineDisplayBinding) object, fieldId);
            case 9 :
                return onChangeAvatar((ObservableField<DrawableTransformation>) object, fieldId);
            case 10 :
                return onChangeOrder((ObservableInt) object, fieldId);
            case 11 :
                return onChangeImage((ObservableField<Drawable>) object, fieldId);
            case 12 :
                return onChangeText((ObservableField<CharSequence>) object, fieldId);
            case 13 :
                return onChangeLabel((ObservableField<CharSequence>) object, fieldId);
            case 14 :
                return onChangeBadgeCount((ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Every onChange handler below works alike: only fieldId 0 marks its single bit under the lock
     * and returns true, while any other fieldId returns false and leaves the flags unchanged. For
     * example, count firing with fieldId 0 sets 0x1, so the next pass enters only the 0x60001
     * group and the root's layout step.
     */
    private boolean onChangeCount(ObservableInt Count, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExpanded(ObservableBoolean Expanded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabled(ObservableBoolean Enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisible(ObservableBoolean Visible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIcon(ObservableField<Drawable> Icon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBackground(ObservableField<Drawable> Background, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(ObservableField<String> Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDisplayLayout(MineDisplayBinding DisplayLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAvatar(ObservableField<DrawableTransformation> Avatar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrder(ObservableInt Order, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeImage(ObservableField<Drawable> Image, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeText(ObservableField<CharSequence> Text, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLabel(ObservableField<CharSequence> Label, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBadgeCount(ObservableInt BadgeCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Changes that arrive while this pass runs set fresh bits in mDirtyFlags and lead to another
     * pass instead of being lost, because only the snapshot below is consumed.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what gets applied when the view model or an observable is null. For
        // example, enabledValue stays false, so indicatorIcon is set to GONE.
        int countValue = 0;
        android.graphics.drawable.Drawable bindingImage = null;
        java.lang.String titleValue = null;
        android.graphics.drawable.Drawable bindingIcon = null;
        boolean expandedValue = false;
        int mboundView2Visibility = 0;
        DrawableTransformation bindingAvatarGet = null;
        int viewModelOrderValue = 0;
        java.lang.CharSequence viewModelTextValue = null;
        MineListViewModel bindingViewModel = null;
        java.lang.CharSequence viewModelLabelValue = null;
        int viewModelBadgeCountValue = 0;
        android.graphics.drawable.Drawable bindingBackground = null;
        // Variables are copied once, so every step of this pass uses the same values even if a
        // setter runs meanwhile.
        boolean showDivider = this.showDivider;
        boolean showBadge = this.showBadge;
        int mboundView9Visibility = 0;
        boolean enabledValue = false;
        int mboundView3Visibility = 0;
        com.tencent.radio.mine.model.MinePanelViewModel viewModel = this.viewModel;
        java.lang.String subtitleValue = null;
        boolean visibleValue = false;
        android.view.View.OnClickListener viewModelOnClickListenerGetInt0 = null;
        int viewModelEnabledVisibilityEnabledVisibleGone = 0;
        int viewModelVisibleVisibilityVisibleVisibleGone = 0;
        ObservableInt viewModelCount = null;
        ObservableBoolean viewModelExpanded = null;
        ObservableBoolean viewModelEnabled = null;
        ObservableBoolean viewModelVisible = null;
        ObservableField<Drawable> viewModelIcon = null;
        ObservableField<Drawable> viewModelBackground = null;
        ObservableField<String> viewModelTitle = null;
        ObservableField<String> viewModelSubtitle = null;
        ObservableField<DrawableTransformation> viewModelAvatar = null;
        ObservableInt viewModelOrder = null;
        ObservableField<Drawable> viewModelImage = null;
        ObservableField<CharSequence> viewModelText = null;
        ObservableField<CharSequence> viewModelLabel = null;
        ObservableInt viewModelBadgeCount = null;

        // 0x48000 is invalidate-all plus showDivider. After setShowDivider(false), 0x8000 &
        // 0x48000 is non-zero, mboundView9Visibility becomes GONE and the step near the end hides
        // mboundView9.
        if (((dirtyFlags & 0x48000L) != 0)) {
                if (showDivider) {
                            dirtyFlags |= 0x1000000L;
                        // read showDivider ? android.view.View.VISIBLE : android.view.View.GONE
                        mboundView9Visibility = ((showDivider) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                        // read showDivider ? android.view.View.VISIBLE : android.view.View.GONE
                        mboundView9Visibility = ((showDivider) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
        }
        // 0x67eff covers every observable bit plus invalidate-all and viewModel, leaving out
        // 0x100, showDivider (0x8000) and showBadge (0x10000). A pass caused only by setShowBadge
        // skips this whole block.
        if (((dirtyFlags & 0x67effL) != 0)) {


            // The click listener and nested view model are read only when the view model itself
            // changed or everything was invalidated. With a null view model both stay null and are
            // applied as null later.
            if (((dirtyFlags & 0x60000L) != 0)
                        && (viewModel != null)) {
                    // read viewModel.getOnClickListener()
                    viewModelOnClickListenerGetInt0 = (viewModel.getOnClickListener());

                    // read viewModel.getMineViewModel()
                    bindingViewModel = (viewModel.getMineViewModel());
                }
                // Each group below tests its own bit together with 0x60000, so it runs when its
                // observable fired or the view model changed. It registers the current observable
                // under its local id, so later changes reach onFieldChange with that id. It then
                // reads the value only if the observable is non-null.
                if (((dirtyFlags & 0x60001L) != 0)) {


                        // read viewModel != null ? viewModel.count : null
                        viewModelCount = ((viewModel != null) ? (viewModel.count) : (null));
                        updateRegistration(0, viewModelCount);


                        if (viewModelCount != null) {
                            // read viewModel.count.get()
                            countValue = viewModelCount.get();
                        }
                }
                if (((dirtyFlags & 0x60002L) != 0)) {


                        // read viewModel != null ? viewModel.expanded : null
                        viewModelExpanded = ((viewModel != null) ? (viewModel.expanded) : (null));
                        updateRegistration(1, viewModelExpanded);


                        if (viewModelExpanded != null) {
                            // read viewModel.expanded.get()
                            expandedValue = viewModelExpanded.get();
                        }
                // 0 and 8 are View.VISIBLE and View.GONE. When expandedValue is true,
                // mboundView2Visibility is 0 (extraIcon and itemImage shown) and
                // mboundView3Visibility is 8 (mboundView4 hidden); when it is false the two values
                // swap.
                if((dirtyFlags & 0x60002L) != 0) {
                    if(expandedValue) {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x8000000L;
                    }
                }


                    // read expandedValue ? 8 : 0
                    mboundView3Visibility = ((expandedValue) ? (8) : (0));
                    // read expandedValue ? 0 : 8
                    mboundView2Visibility = ((expandedValue) ? (0) : (8));
                }
                // enabledValue only decides indicatorIcon's visibility. A null view model or
                // enabled field leaves it false, so the icon is set to GONE.
                if (((dirtyFlags & 0x60004L) != 0)) {


                        // read viewModel != null ? viewModel.enabled : null
                        viewModelEnabled = ((viewModel != null) ? (viewModel.enabled) : (null));
                        updateRegistration(2, viewModelEnabled);


                        if (viewModelEnabled != null) {
                            // read viewModel.enabled.get()
                            enabledValue = viewModelEnabled.get();
                        }
                if((dirtyFlags & 0x60004L) != 0) {
                    if(enabledValue) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }


                    // read enabledValue ? android.view.View.VISIBLE : android.view.View.GONE
                    viewModelEnabledVisibilityEnabledVisibleGone = ((enabledValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Same pattern for itemTag: a missing visible field leaves visibleValue false, so
                // itemTag is set to GONE.
                if (((dirtyFlags & 0x60008L) != 0)) {


                        // read viewModel != null ? viewModel.visible : null
                        viewModelVisible = ((viewModel != null) ? (viewModel.visible) : (null));
                        updateRegistration(3, viewModelVisible);


                        if (viewModelVisible != null) {
                            // read viewModel.visible.get()
                            visibleValue = viewModelVisible.get();
                        }
                if((dirtyFlags & 0x60008L) != 0) {
                    if(visibleValue) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read visibleValue ? android.view.View.VISIBLE : android.view.View.GONE
                    viewModelVisibleVisibilityVisibleVisibleGone = ((visibleValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if (((dirtyFlags & 0x60010L) != 0)) {


                        // read viewModel != null ? viewModel.icon : null
                        viewModelIcon = ((viewModel != null) ? (viewModel.icon) : (null));
                        updateRegistration(4, viewModelIcon);


                        if (viewModelIcon != null) {
                            // read viewModel.icon.get()
                            bindingIcon = viewModelIcon.get();
                        }
                }
                if (((dirtyFlags & 0x60020L) != 0)) {


                        // read viewModel != null ? viewModel.background : null
                        viewModelBackground = ((viewModel != null) ? (viewModel.background) : (null));
                        updateRegistration(5, viewModelBackground);


                        if (viewModelBackground != null) {
                            // read viewModel.background.get()
                            bindingBackground = viewModelBackground.get();
                        }
                }
                if (((dirtyFlags & 0x60040L) != 0)) {


                        // read viewModel != null ? viewModel.title : null
                        viewModelTitle = ((viewModel != null) ? (viewModel.title) : (null));
                        updateRegistration(6, viewModelTitle);


                        if (viewModelTitle != null) {
                            // read viewModel.title.get()
                            titleValue = viewModelTitle.get();
                        }
                }
                // subtitle is read here as a String and later passed to setUrl on itemImage, not
                // to a text view.
                if (((dirtyFlags & 0x60080L) != 0)) {


                        // read viewModel != null ? viewModel.subtitle : null
                        viewModelSubtitle = ((viewModel != null) ? (viewModel.subtitle) : (null));
                        updateRegistration(7, viewModelSubtitle);


                        if (viewModelSubtitle != null) {
                            // read viewModel.subtitle.get()
                            subtitleValue = viewModelSubtitle.get();
                        }
                }
                if (((dirtyFlags & 0x60200L) != 0)) {


                        // read viewModel != null ? viewModel.avatar : null
                        viewModelAvatar = ((viewModel != null) ? (viewModel.avatar) : (null));
                        updateRegistration(9, viewModelAvatar);


                        if (viewModelAvatar != null) {
                            // read viewModel.avatar.get()
                            bindingAvatarGet = viewModelAvatar.get();
                        }
                }
                // The order value is handed on unchanged as itemLayout's visibility, so it
                // defaults to 0 when absent.
                if (((dirtyFlags & 0x60400L) != 0)) {


                        // read viewModel != null ? viewModel.order : null
                        viewModelOrder = ((viewModel != null) ? (viewModel.order) : (null));
                        updateRegistration(10, viewModelOrder);


                        if (viewModelOrder != null) {
                            // read viewModel.order.get()
                            viewModelOrderValue = viewModelOrder.get();
                        }
                }
                // image feeds itemTag's background, while text and label feed itemTag's and
                // mboundView4's text.
                if (((dirtyFlags & 0x60800L) != 0)) {


                        // read viewModel != null ? viewModel.image : null
                        viewModelImage = ((viewModel != null) ? (viewModel.image) : (null));
                        updateRegistration(11, viewModelImage);


                        if (viewModelImage != null) {
                            // read viewModel.image.get()
                            bindingImage = viewModelImage.get();
                        }
                }
                if (((dirtyFlags & 0x61000L) != 0)) {


                        // read viewModel != null ? viewModel.text : null
                        viewModelText = ((viewModel != null) ? (viewModel.text) : (null));
                        updateRegistration(12, viewModelText);


                        if (viewModelText != null) {
                            // read viewModel.text.get()
                            viewModelTextValue = viewModelText.get();
                        }
                }
                if (((dirtyFlags & 0x62000L) != 0)) {


                        // read viewModel != null ? viewModel.label : null
                        viewModelLabel = ((viewModel != null) ? (viewModel.label) : (null));
                        updateRegistration(13, viewModelLabel);


                        if (viewModelLabel != null) {
                            // read viewModel.label.get()
                            viewModelLabelValue = viewModelLabel.get();
                        }
                }
                if (((dirtyFlags & 0x64000L) != 0)) {


                        // read viewModel != null ? viewModel.badgeCount : null
                        viewModelBadgeCount = ((viewModel != null) ? (viewModel.badgeCount) : (null));
                        updateRegistration(14, viewModelBadgeCount);


                        if (viewModelBadgeCount != null) {
                            // read viewModel.badgeCount.get()
                            viewModelBadgeCountValue = viewModelBadgeCount.get();
                        }
                }
        }
        // showBadge reaches the included layout only when its own bit or invalidate-all is set,
        // independent of the view-model block.
        if ((dirtyFlags & 0x50000L) != 0) {

            this.displayLayout.setShowBadge(showBadge);
        }
        // Runs on a view-model change or invalidate-all. With a null view model, this clears
        // itemLayout's click listener and the nested view model.
        if ((dirtyFlags & 0x60000L) != 0) {

            this.displayLayout.setViewModel(bindingViewModel);
            this.itemLayout.setOnClickListener(viewModelOnClickListenerGetInt0);
        }
        // One expanded flag drives three views; extraIcon and itemImage share one value and
        // mboundView4 gets the opposite one.
        if ((dirtyFlags & 0x60002L) != 0) {

            this.extraIcon.setVisibility(mboundView2Visibility);
            this.mboundView4.setVisibility(mboundView3Visibility);
            this.itemImage.setVisibility(mboundView2Visibility);
        }
        if ((dirtyFlags & 0x64000L) != 0) {

            // badgeCount and count both go through applyLayoutValue, here on extraIcon and next on
            // the root, each under its own bit.
            ViewLayoutUtils.applyLayoutValue(this.extraIcon, viewModelBadgeCountValue);
        }
        if ((dirtyFlags & 0x60001L) != 0) {

            ViewLayoutUtils.applyLayoutValue(this.mboundView0, countValue);
        }
        if ((dirtyFlags & 0x62000L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, viewModelLabelValue);
        }
        if ((dirtyFlags & 0x48000L) != 0) {

            this.mboundView9.setVisibility(mboundView9Visibility);
        }
        if ((dirtyFlags & 0x60400L) != 0) {

            this.itemLayout.setVisibility(viewModelOrderValue);
        }
        if ((dirtyFlags & 0x60010L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.itemIcon, bindingIcon);
        }
        if ((dirtyFlags & 0x60040L) != 0) {

            TextViewBindingAdapter.setText(this.itemTitle, titleValue);
        }
        if ((dirtyFlags & 0x60004L) != 0) {

            this.indicatorIcon.setVisibility(viewModelEnabledVisibilityEnabledVisibleGone);
        }
        // Avatar, background and subtitle each write to itemImage through a separate call. When
        // several bits are set in one pass, as on invalidate-all, all three run in this order and
        // the subtitle-based URL call comes last.
        if ((dirtyFlags & 0x60200L) != 0) {

            AsyncImageBindingUtils.setAvatar(this.itemImage, bindingAvatarGet);
        }
        if ((dirtyFlags & 0x60020L) != 0) {

            AsyncImageBindingUtils.setDrawable(this.itemImage, bindingBackground);
        }
        if ((dirtyFlags & 0x60080L) != 0) {

            AsyncImageBindingUtils.setUrl(this.itemImage, subtitleValue);
        }
        // itemTag takes text, background and visibility from three separate bits, so each can
        // change without touching the others.
        if ((dirtyFlags & 0x61000L) != 0) {

            TextViewBindingAdapter.setText(this.itemTag, viewModelTextValue);
        }
        if ((dirtyFlags & 0x60800L) != 0) {

            ViewBindingAdapter.setBackground(this.itemTag, bindingImage);
        }
        if ((dirtyFlags & 0x60008L) != 0) {

            this.itemTag.setVisibility(viewModelVisibleVisibilityVisibleVisibleGone);
        }
        // Runs the included binding's pending work after its variables were set above, so its
        // showBadge and view model take effect in this same pass.
        executeBindingsOn(displayLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.count
        flag 1 (0x2L): viewModel.expanded
        flag 2 (0x4L): viewModel.enabled
        flag 3 (0x8L): viewModel.visible
        flag 4 (0x10L): viewModel.icon
        flag 5 (0x20L): viewModel.background
        flag 6 (0x40L): viewModel.title
        flag 7 (0x80L): viewModel.subtitle
        flag 8 (0x100L): displayLayout
        flag 9 (0x200L): viewModel.avatar
        flag 10 (0x400L): viewModel.order
        flag 11 (0x800L): viewModel.image
        flag 12 (0x1000L): viewModel.text
        flag 13 (0x2000L): viewModel.label
        flag 14 (0x4000L): viewModel.badgeCount
        flag 15 (0x8000L): showDivider
        flag 16 (0x10000L): showBadge
        flag 17 (0x20000L): viewModel
        flag 18 (0x40000L): invalidate all
        flags 19-28: branches of the visibility expressions
    flag mapping end*/
}
