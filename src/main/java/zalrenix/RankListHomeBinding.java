/*
 * Binds a RankColumnViewModel to a ranking-list header row with a title, a more icon, a clickable
 * container and three included info panels, one per column. Dirty bits are 0x1 for the
 * visible-flag observable, 0x2 for the title observable, 0x4 for a new view model and 0x8 for full
 * invalidation. executeBindings reads only what those bits cover. The three panels are child
 * bindings: invalidation, pending-binding checks, the lifecycle owner and binding execution are
 * all passed on to them, and each gets its column's view model from here.
 */
package zalrenix;

import android.text.TextUtils;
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
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.radio.R;

public class RankListHomeBinding extends RankListItemHeaderBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout mboundView0;

    @Nullable
    private final UserInfoPanelBinding mboundView1;

    @Nullable
    private final UserInfoPanelBinding mboundView11;

    @Nullable
    private final UserInfoPanelBinding mboundView12;

    @NonNull
    private final RelativeLayout mboundView3;

    private ClickHandler mViewModelOnMoreClickListener;
    static {
        // Seven binding slots; the root layout (index 0) includes three copies of
        // ranklist_home_info_view, whose bindings land at indexes 4, 5 and 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
                new String[] {"ranklist_home_info_view", "ranklist_home_info_view", "ranklist_home_info_view"},
                new int[] {4, 5, 6},
                new int[] {R.layout.ranklist_home_info_view,
                        R.layout.ranklist_home_info_view, R.layout.ranklist_home_info_view});

        sViewsWithIds = null;
    }

    public RankListHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 7 entries: 0 is the root LinearLayout, 1 the RelativeLayout kept as
        // mboundView3, 2 the title TextView, 3 the more-icon ImageView, and 4 to 6 the included
        // panel bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RankListHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the visible flag and 1 for the title field.
        super(bindingComponent, root, 2
                , (TextView) bindings[2]
                , (ImageView) bindings[3]
                );
        this.mTitle.setTag(null);
        this.mMoreIcon.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (UserInfoPanelBinding) bindings[4];
        // setContainedBinding makes this binding the parent of the included one, so a rebind
        // request from a panel is routed through this binding.
        setContainedBinding(this.mboundView1);
        this.mboundView11 = (UserInfoPanelBinding) bindings[5];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (UserInfoPanelBinding) bindings[6];
        setContainedBinding(this.mboundView12);
        this.mboundView3 = (RelativeLayout) bindings[1];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls in every mask executeBindings tests (0xc, 0xd, 0xe and 0x8 itself), so
                // this one bit forces a full rebind.
                mDirtyFlags = 0x8L;
        }
        // The children are invalidated too, since their views are not covered by this binding's
        // flags.
        mboundView1.invalidateAll();
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any panel counts as pending for the whole header, because the panels are
        // flushed from this binding's executeBindings.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            setViewModel((RankColumnViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable RankColumnViewModel viewModel) {
        // mViewModel is the view model field inherited from the parent binding class.
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x4 falls into all three masks, so a new model refreshes the columns, the visible
            // flag and click listener, and the title.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The panels get the same owner as this binding, so the included bindings observe under
        // the same lifecycle.
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMViewModelVisibleFlag((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeMViewModelTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMViewModelVisibleFlag(ObservableBoolean mViewModelVisibleFlag, int fieldId) {
        // fieldId 0 is a change to the whole observable; returning true lets the base class
        // request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMViewModelTitle(ObservableField<String> mViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so changes made during this pass mark bits for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidDatabindingViewDataBindingSafeUnboxModelVisibleFlagGet = false;
        int androidDatabindingViewDataBindingSafeUnboxModelVisibleFlagViewVISIBLEViewGONE = 0;
        String modelTitle = null;
        RankItemViewModel2 modelSecondColumn = null;
        RankItemViewModel2 modelFirstColumn = null;
        ObservableBoolean modelVisibleFlag = null;
        RankItemViewModel2 modelThirdColumn = null;
        ClickHandler viewModelOnMoreClickListener = null;
        RankColumnViewModel viewModel = mViewModel;
        boolean modelTitleIsEmpty = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // The columns come from plain getters, not observables, so they are reread only on a
            // new view model or full invalidation (0xc). A null view model leaves all three null.
            if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {

                    // read viewModel.secondColumn
                    modelSecondColumn = viewModel.getSecondColumn();
                    // read viewModel.firstColumn
                    modelFirstColumn = viewModel.getFirstColumn();
                    // read viewModel.thirdColumn
                    modelThirdColumn = viewModel.getThirdColumn();
            }
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.visibleFlag
                    modelVisibleFlag = viewModel.hasDivider;
                    ClickHandler clickHandler;
                    // The handler is created once and cached; later passes point it at the current
                    // view model instead of allocating a new listener.
                    if (mViewModelOnMoreClickListener == null) {
                        clickHandler = new ClickHandler();
                        mViewModelOnMoreClickListener = clickHandler;
                    } else {
                        clickHandler = mViewModelOnMoreClickListener;
                    }
                    // setValue returns the handler itself for a non-null model. With no view
                    // model, this line is skipped and the listener stays null.
                    viewModelOnMoreClickListener = clickHandler.setValue(viewModel);
                }
                // Registering in slot 0 even when the field is null drops any listener on a
                // previous model's hasDivider observable.
                updateRegistration(0, modelVisibleFlag);
                if (modelVisibleFlag != null) {
                    // read viewModel.visibleFlag.get()
                    androidDatabindingViewDataBindingSafeUnboxModelVisibleFlagGet = modelVisibleFlag.get();
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(androidDatabindingViewDataBindingSafeUnboxModelVisibleFlagGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read viewModel.visibleFlag.get() ? View.VISIBLE : View.GONE
                    androidDatabindingViewDataBindingSafeUnboxModelVisibleFlagViewVISIBLEViewGONE = ((androidDatabindingViewDataBindingSafeUnboxModelVisibleFlagGet) ? (View.VISIBLE) : (View.GONE));
            }
                // Title branch (0x2, 0x4 or 0x8): reads the view model's titleText field and
                // registers it in slot 1. It marks an empty text with bit 0x80 and a non-empty one
                // with 0x40.
                if ((dirtyFlags & 0xeL) != 0) {

                    ObservableField<String> modelTitleField = null;
                    if (viewModel != null) {
                        // read viewModel.title
                        modelTitleField = viewModel.titleText;
                    }
                    updateRegistration(1, modelTitleField);
                    if (modelTitleField != null) {
                        modelTitle = modelTitleField.get();
                    }
                    // read TextUtils.isEmpty(viewModel.title.get())
                    modelTitleIsEmpty = TextUtils.isEmpty(modelTitle);

                    if((dirtyFlags & 0xeL) != 0) {
                        if(modelTitleIsEmpty) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                }
        }
        // The description is built only for a non-empty title. For example, title "Hot" sets 0x40
        // and formats ranklist_home_talkback_showmore_btn_tips with "Hot"; an empty or null title
        // sets 0x80 and leaves it null.
        String titleContentDescription = ((dirtyFlags & 0x40L) != 0) ? RadioUtil.getFormattedString(R.string.ranklist_home_talkback_showmore_btn_tips, new Object[]{modelTitle}) : null;
        // Keeps the description null unless the title branch ran with a non-empty title.
        if ((dirtyFlags & 0xeL) != 0) {
            if (modelTitleIsEmpty) {
                titleContentDescription = null;
            }
        } else {
            titleContentDescription = null;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 4

            if (getBuildSdkInt() >= 4) {
                this.mTitle.setContentDescription(titleContentDescription);
            }
            TextViewBindingAdapter.setText(this.mTitle, modelTitle);
        }
        // Runs only on full invalidation (0x8): the more icon's description is a fixed string, so
        // a model change does not reapply it.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 4

            if (getBuildSdkInt() >= 4) {
                this.mMoreIcon.setContentDescription(RadioUtil.getString(R.string.ranklist_home_talkback_showmore_btn_tips));
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The icon is GONE rather than INVISIBLE when the flag is false or missing, so it
            // takes no space.
            this.mMoreIcon.setVisibility(androidDatabindingViewDataBindingSafeUnboxModelVisibleFlagViewVISIBLEViewGONE);
            // ViewBindingAdapter.setOnClick sets the listener and then sets the container's
            // clickable state from the flag. With a false flag, the container is not clickable
            // even when a handler is set.
            ViewBindingAdapter.setOnClick(this.mboundView3, viewModelOnMoreClickListener, androidDatabindingViewDataBindingSafeUnboxModelVisibleFlagGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // Each panel receives its own column model; a null column is passed on as null.
                this.mboundView1.setViewModel(modelFirstColumn);
                this.mboundView11.setViewModel(modelSecondColumn);
                this.mboundView12.setViewModel(modelThirdColumn);
        }
        // Executed on every pass regardless of flags, so each panel's own pending changes,
        // including the model just set, are applied now.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
    }
    // Listener Stub Implementations
    public static class ClickHandler implements View.OnClickListener{
        private RankColumnViewModel value;
        /**
         * Returns null for a null model so the result can be used directly as "no listener".
         */
        public ClickHandler setValue(RankColumnViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the stored model's onMoreClick. Because the handler is
            // reused across passes, it calls whichever model setValue stored last.
            value.onMoreClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
