/*
 * Binds an AtmosphereVolumePresenter to a panel that has a SeekBar and an included effect list.
 * The presenter's observable visible flag shows or hides the root, its observable progress drives
 * the SeekBar, and its atmospherePanel list model is handed to the included binding. The presenter
 * itself is installed as the SeekBar's progress listener. Setters and callbacks set dirty bits
 * (0x2 progress, 0x4 visible, 0x8 new model, 0x10 full invalidation), and executeBindings consumes
 * them, finishing with the included binding's own pending work.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.SeekBarBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.radio.R;

public class AudioControlEffectBinding extends AudioControlBinding {

    /**
     * Slot 0, the root, includes one layout, radio_frequently_effect_layout, whose binding lands
     * in slot 2 of the mapped array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts.setIncludes(0
            , new String[] {"radio_frequently_effect_layout"}
            , new int[] {2}
            , new int[] {R.layout.radio_frequently_effect_layout});
        // The panel LinearLayout carries no binding tag, so it is found by its view id and stored
        // in slot 3.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.audio_control, 3);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1;

    public AudioControlEffectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // The four slots are 0 the root layout, 1 the SeekBar, 2 the included effect panel binding
        // and 3 the panel layout.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, includedLayouts, viewIdMap));
    }

    private AudioControlEffectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are used: slot 0 for the effect panel, and slots 1 and 2 for the
        // progress and visible observables.
        super(bindingComponent, root, 3
                , (LinearLayout) bindings[3]
                , (RecyclerBaseBinding2) bindings[2]
                , (SeekBar) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only tagged views have their tags cleared; the panel layout, located by id, has none.
        this.seekBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L;
        }
        // The included binding is invalidated too, so a full refresh also covers its views.
        this.effectPanel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, since executeBindings runs it at the
        // end.
        if (this.effectPanel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            setModel((AtmosphereVolumePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable AtmosphereVolumePresenter model) {
        this.model = model;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its observations follow the same lifecycle.
        this.effectPanel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEffectPanel((RecyclerBaseBinding2) object, fieldId);
            case 1 :
                return onChangeLevelField((ObservableInt) object, fieldId);
            case 2 :
                return onChangeEnabledFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEffectPanel(RecyclerBaseBinding2 EffectPanel, int fieldId) {
        if (fieldId == com.tencent.radio.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLevelField(ObservableInt LevelField, int fieldId) {
        // Slot 1 holds model.getProgress(), and a change sets bit 0x2.
        if (fieldId == com.tencent.radio.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEnabledFlag(ObservableBoolean EnabledFlag, int fieldId) {
        // Slot 2 holds model.getVisible(), and a change sets bit 0x4.
        if (fieldId == com.tencent.radio.BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        int rootLayoutVisible = 0;
        AtmosphereListVM modelAtmospherePanel = null;
        int seekBarProgress = 0;
        ObservableInt modelProgress = null;
        ObservableBoolean modelVisible = null;
        boolean modelVisibleGet = false;

        // 0x1e leaves out bit 0x1, so a change reported for the effect panel slot alone reads
        // nothing here; only the closing executeBindingsOn reacts to it.
        if ((dirtyFlags & 0x1eL) != 0) {


            // Example: visible true gives View.VISIBLE, while false, a null model or a null field
            // gives View.GONE and hides the whole root layout.
            if (((dirtyFlags & 0x1cL) != 0)) {


                // read model.visible
                modelVisible = ((model != null) ? model.getVisible() : null);
                updateRegistration(2, modelVisible);


                if (modelVisible != null) {
                    // read model.visible.get()
                    modelVisibleGet = modelVisible.get();
                }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(modelVisibleGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read model.visible.get() ? View.VISIBLE : View.GONE
                rootLayoutVisible = ((modelVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // atmospherePanel is a plain field, not an observable, so it is reread only on a new
            // model or a full invalidation.
            if (((dirtyFlags & 0x18L) != 0)) {


                // read model.atmospherePanel
                modelAtmospherePanel = ((model != null) ? model.atmospherePanel : null);
            }
            if (((dirtyFlags & 0x1aL) != 0)) {


                // read model.progress
                modelProgress = ((model != null) ? model.getProgress() : null);
                // Registering slot 1 keeps the SeekBar in step with later changes; a null model or
                // field leaves the progress at 0.
                updateRegistration(1, modelProgress);


                if (modelProgress != null) {
                    // read model.progress.get()
                    seekBarProgress = modelProgress.get();
                }
            }
        }
        // Passing the presenter as the progress-changed handler requires it to implement
        // SeekBarBindingAdapter.OnProgressChanged. A null model passes null for every callback.
        if ((dirtyFlags & 0x18L) != 0) {

            this.effectPanel.setListModel(modelAtmospherePanel);
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekBar,
                (SeekBarBindingAdapter.OnStartTrackingTouch)null,
                (SeekBarBindingAdapter.OnStopTrackingTouch)null,
                model,
                (InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                this.rootLayout.setVisibility(rootLayoutVisible);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

                // The library adapter sets the progress only when it differs from the SeekBar's
                // current value.
                SeekBarBindingAdapter.setProgress(this.seekBar,
                    seekBarProgress);
        }
        // Runs the included binding's pending bindings after this binding's own, on every pass
        // whatever bits were set.
        executeBindingsOn(effectPanel);
    }
}
