/*
 * Binds a DownloadHeaderViewModel to a list header that also includes a ProfileHeaderBinding4
 * layout. Four observable fields of the model (showClearButton, filterText, showEmptyHint and
 * titleText) sit in registration slots 0 to 3 and set dirty bits 0x1 to 0x8 through onFieldChange,
 * while setModel sets 0x10. executeBindings takes and clears the bits under the lock, reads only
 * the fields whose bits are set and updates the matching views. It also attaches three cached
 * click listeners that forward to the model, then passes the model's headerModel to the included
 * binding and runs that binding's pending work.
 */
package zalrenix;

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
import androidx.lifecycle.LifecycleOwner;

import com.tencent.radio.R;

public class RecentShowListBinding extends TotalAlbumHeaderRootLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eleven binding slots in all; the layout at slot 0 includes
        // total_album_header_root_layout, whose binding is stored at index 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0,
                new String[]{"total_album_header_root_layout"},
                new int[]{7},
                new int[]{R.layout.total_album_header_root_layout});
        // Views found by id get indices 8 to 10, which the constructor passes on to the parent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mine_recent_show_list_header_operation_layout, 8);
        sViewsWithIds.put(R.id.download_filter, 9);
        sViewsWithIds.put(R.id.delete_img, 10);
    }

    /**
     * The binding of the included layout; invalidateAll, hasPendingBindings and setLifecycleOwner
     * are all forwarded to it.
     */
    @Nullable
    private final ProfileHeaderBinding4 mboundView0;
    @NonNull
    private final LinearLayout mboundView00;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final TextView mboundView4;
    /**
     * Each of these is created once, on first need, and then reused for every model, so binding a
     * new model only changes the listener's target.
     */
    private RecentShowListBinding.HeaderClickListenerImpl mModelHeaderClickAndroidViewViewOnClickListener;
    private RecentShowListBinding.FilterClickListenerImpl mModelFilterClickAndroidViewViewOnClickListener;
    private RecentShowListBinding.ListClickListenerImpl mModelListClickAndroidViewViewOnClickListener;

    // 0x1..0x8: observed model fields changed, 0x10: model set, 0x20: full rebind
    private long mDirtyFlags = -1L;

    public RecentShowListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private RecentShowListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 matches the four registration slots. The parent fields receive, in parameter
        // order, the views at indices 5, 6, 10, 9, 8, 1 and 2.
        super(bindingComponent, root, 4
                , (LinearLayout) bindings[5]
                , (TextView) bindings[6]
                , (ImageView) bindings[10]
                , (ImageView) bindings[9]
                , (RelativeLayout) bindings[8]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );


        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.mboundView0 = (ProfileHeaderBinding4) bindings[7];
        // Links the included binding to this one as its container.
        this.setContainedBinding(this.mboundView0);
        this.mboundView00 = (LinearLayout) bindings[0];
        this.mboundView00.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.deleteImage.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        // The included binding is invalidated as well, so a full rebind here also redraws its
        // views.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending for this one.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 24 is accepted; any other id returns false.
        if (24 == variableId) {
            setModel((DownloadHeaderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x10 is part of every mask that executeBindings tests. A new model therefore re-reads
     * all four fields, moves the registrations to its fields and replaces the listeners.
     */
    @Override
    public void setModel(@Nullable DownloadHeaderViewModel model) {
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 is showClearButton, 1 filterText, 2
     * showEmptyHint and 3 the model's titleText field.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModelFlag((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeModelFilterName((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeModelDownloadFlag((ObservableBoolean) object, fieldId);
            case 3:
                return onChangeModelDownloadName((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModelFlag(ObservableBoolean modelFlag, int fieldId) {
        // Only a change reported with field id 0 marks slot 0 dirty; any other id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelFilterName(ObservableField<String> modelFilterName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelDownloadFlag(ObservableBoolean modelDownloadFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelDownloadName(ObservableField<String> modelDownloadName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared in one locked step, so a change during this pass sets a bit
        // for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelFlagViewVISIBLEViewGONE = 0;
        java.lang.String modelFilterName = null;
        java.lang.String modelDownloadName = null;
        RecentShowListBinding.HeaderClickListenerImpl modelHeaderClickAndroidViewViewOnClickListener = null;
        RecentShowListBinding.FilterClickListenerImpl modelFilterClickAndroidViewViewOnClickListener = null;
        CoverViewModel model = null;
        java.lang.String modelFilterNameSubtitleTextResourcesGetStringRPlayFilterModelFilterName = null;
        RecentShowListBinding.ListClickListenerImpl modelListClickAndroidViewViewOnClickListener = null;
        DownloadHeaderViewModel model_ = this.model;
        int modelDownloadFlagViewVISIBLEViewGONE = 0;
        boolean modelFlag = false;
        boolean modelDownloadFlag = false;

        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: setModel alone gives 0x10, and 0x10 & 0x30 is nonzero, so the listeners and
            // the header model are refreshed. A filterText change alone gives 0x2, which fails
            // this mask and refreshes only the filter texts.
            if ((dirtyFlags & 0x30L) != 0) {
                if (model_ != null) {
                    // This branch runs only with a non-null model. When the model is null, all
                    // three listeners and the header model stay null and are set that way on the
                    // views.
                    modelHeaderClickAndroidViewViewOnClickListener = ((mModelHeaderClickAndroidViewViewOnClickListener == null) ? (mModelHeaderClickAndroidViewViewOnClickListener = new RecentShowListBinding.HeaderClickListenerImpl()) : mModelHeaderClickAndroidViewViewOnClickListener).setValue(model_);
                    modelFilterClickAndroidViewViewOnClickListener = ((mModelFilterClickAndroidViewViewOnClickListener == null) ? (mModelFilterClickAndroidViewViewOnClickListener = new RecentShowListBinding.FilterClickListenerImpl()) : mModelFilterClickAndroidViewViewOnClickListener).setValue(model_);
                    modelListClickAndroidViewViewOnClickListener = ((mModelListClickAndroidViewViewOnClickListener == null) ? (mModelListClickAndroidViewViewOnClickListener = new RecentShowListBinding.ListClickListenerImpl()) : mModelListClickAndroidViewViewOnClickListener).setValue(model_);
                    model = model_.headerModel;
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {


                // Slot 0 observes showClearButton, whose value decides whether mboundView3 is
                // shown; a null model or a null field leaves the value false and the view gone.
                ObservableBoolean modelDownloadFlagField = model_ != null ? model_.showClearButton : null;
                updateRegistration(0, modelDownloadFlagField);
                if (modelDownloadFlagField != null) {
                    modelDownloadFlag = modelDownloadFlagField.get();
                }


                if ((dirtyFlags & 0x31L) != 0) {
                    if (modelDownloadFlag) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }


                modelDownloadFlagViewVISIBLEViewGONE = modelDownloadFlag ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x32L) != 0) {


                ObservableField<String> modelFilterNameField = model_ != null ? model_.filterText : null;
                // A null model or a null field leaves the filter name null, but the subtitle is
                // still built from the play_filter string with that value as its format argument.
                updateRegistration(1, modelFilterNameField);
                if (modelFilterNameField != null) {
                    modelFilterName = modelFilterNameField.get();
                }


                modelFilterNameSubtitleTextResourcesGetStringRPlayFilterModelFilterName = subtitleText.getResources().getString(R.string.play_filter, modelFilterName);
            }
            if ((dirtyFlags & 0x34L) != 0) {


                ObservableBoolean modelEmptyFlagField = model_ != null ? model_.showEmptyHint : null;
                // Slot 2 observes showEmptyHint, which sets the visibility of rootLayout.
                updateRegistration(2, modelEmptyFlagField);
                if (modelEmptyFlagField != null) {
                    modelFlag = modelEmptyFlagField.get();
                }


                if ((dirtyFlags & 0x34L) != 0) {
                    if (modelFlag) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }


                modelFlagViewVISIBLEViewGONE = modelFlag ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x38L) != 0) {


                ObservableField<String> modelDownloadNameField = model_ != null ? model_.titleText : null;
                // Slot 3 observes the model's titleText field, whose value is shown in the
                // titleText view below.
                updateRegistration(3, modelDownloadNameField);
                if (modelDownloadNameField != null) {
                    modelDownloadName = modelDownloadNameField.get();
                }
            }
        }
        // The header listener goes on both deleteImage and subtitleText, the filter listener on
        // mboundView3 and the list listener on rootLayout.
        if ((dirtyFlags & 0x30L) != 0) {
            this.rootLayout.setOnClickListener(modelListClickAndroidViewViewOnClickListener);
            // setUser marks the included binding dirty; that binding's pending work runs in
            // executeBindingsOn at the end of this method.
            this.mboundView0.setUser(model);
            this.mboundView3.setOnClickListener(modelFilterClickAndroidViewViewOnClickListener);
            this.deleteImage.setOnClickListener(modelHeaderClickAndroidViewViewOnClickListener);
            this.subtitleText.setOnClickListener(modelHeaderClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.rootLayout.setVisibility(modelFlagViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, modelDownloadName);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.mboundView3.setVisibility(modelDownloadFlagViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, modelFilterName);
            TextViewBindingAdapter.setText(this.subtitleText, modelFilterNameSubtitleTextResourcesGetStringRPlayFilterModelFilterName);
        }
        // Runs the included binding last, after the setUser call above, so it binds the header
        // model from this pass instead of waiting for its own scheduled rebind.
        executeBindingsOn(this.mboundView0);
    }

    /**
     * Holds the model given through setValue; a click calls that model's onFirstClick with the
     * clicked view.
     */
    public static class HeaderClickListenerImpl implements View.OnClickListener {
        private DownloadHeaderViewModel value;

        public HeaderClickListenerImpl setValue(DownloadHeaderViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller attach no listener, so this binding
            // never installs an instance whose value is null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onFirstClick(arg0);
        }
    }

    /**
     * Same pattern as the header listener, but a click calls the model's onThirdClick.
     */
    public static class FilterClickListenerImpl implements View.OnClickListener {
        private DownloadHeaderViewModel value;

        public FilterClickListenerImpl setValue(DownloadHeaderViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onThirdClick(arg0);
        }
    }

    /**
     * Same pattern as the header listener, but a click calls the model's onSecondClick.
     */
    public static class ListClickListenerImpl implements View.OnClickListener {
        private DownloadHeaderViewModel value;

        public ListClickListenerImpl setValue(DownloadHeaderViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onSecondClick(arg0);
        }
    }
}
