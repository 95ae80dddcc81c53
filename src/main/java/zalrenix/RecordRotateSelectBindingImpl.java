/*
 * Binds a ReverbSelectViewModel to the rotating selector layout. setViewModel and the five
 * observed model fields (selected title and description, min and max offset, icon ids) each set a
 * bit in mDirtyFlags and trigger a rebind. executeBindings snapshots the bits, re-registers and
 * reads only the field groups whose bits are set, and pushes the results into the labels, the
 * click targets and the RotateSelectView. One ClickListener instance is cached and rebound to each
 * new model, so clicks on the button and the container reach that model's onClick.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.radio.R;
import com.tencent.radio.ugc.record.widget.RotateSelectView;

public class RecordRotateSelectBindingImpl extends RecordRotateSelectBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;
    private ClickListener clickListener;
    private long mDirtyFlags;

    static {
        // R.id.select_bg is found by id and put in slot 5, which becomes titleLabel; the other
        // five views come from tagged slots.
        INCLUDES = null;
        (VIEW_IDS = new SparseIntArray()).put(R.id.select_bg, 5);
    }

    public RecordRotateSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 container, 1 end label, 2 start label, 3 RotateSelectView, 4 play button, 5
        // title label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_IDS));
    }

    private RecordRotateSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, matching the field ids 0 to 4 that executeBindings
        // passes to updateRegistration.
        super(bindingComponent, root, 5, (Button) bindings[4], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[5], (FrameLayout) bindings[0], (RotateSelectView) bindings[3]);
        this.mDirtyFlags = -1;
        this.playButton.setTag(null);
        this.startLabel.setTag(null);
        this.endLabel.setTag(null);
        this.container.setTag(null);
        this.rotateSelectView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x40 forces every block in executeBindings, including the fixed RotateSelectView
            // settings that are applied only then.
            this.mDirtyFlags = 64;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        // 24 is the only variable id handled here. The value must be a ReverbSelectViewModel or
        // null, or the cast throws.
        if (24 == variableId) {
            this.setViewModel((ReverbSelectViewModel)variable);
            handled = true;
        }
        else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setViewModel(@Nullable ReverbSelectViewModel reverbSelectViewModel) {
        this.viewModel = reverbSelectViewModel;
        synchronized (this) {
            // Bit 0x20 makes every field group be re-read, because a new model brings new
            // observable instances that must be registered.
            this.mDirtyFlags |= 32;
        }
        this.notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int n, Object o, int n2) {
        boolean onChangeSelectedText = false;
        // The slot number is the field id given to updateRegistration: 0 selected title, 1
        // selected description, 2 min offset, 3 icon ids, 4 max offset.
        switch (n) {
            default: {
                onChangeSelectedText = false;
                break;
            }
            case 0: {
                onChangeSelectedText = this.onChangeSelectedText((ObservableField<String>)o, n2);
                break;
            }
            case 1: {
                onChangeSelectedText = this.onChangeTitleText((ObservableField<String>)o, n2);
                break;
            }
            case 2: {
                onChangeSelectedText = this.onChangeStartAngle((ObservableFloat)o, n2);
                break;
            }
            case 3: {
                onChangeSelectedText = this.onChangeTicks((ObservableField<int[]>)o, n2);
                break;
            }
            case 4: {
                onChangeSelectedText = this.onChangeEndAngle((ObservableFloat)o, n2);
                break;
            }
        }
        return onChangeSelectedText;
    }

    private boolean onChangeSelectedText(ObservableField<String> observableField, int n) {
        boolean b;
        // Only field id 0, the notice that the whole value changed, sets bit 0x1, which refreshes
        // the start label and the content description. A change under any other id returns false.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1;
                b = true;
                return b;
            }
        }
        b = false;
        return b;
    }

    private boolean onChangeTitleText(ObservableField<String> observableField, int n) {
        boolean b;
        // Same rule; bit 0x2 refreshes the end label text and the content description.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2;
                b = true;
                return b;
            }
        }
        b = false;
        return b;
    }

    private boolean onChangeStartAngle(ObservableFloat observableFloat, int n) {
        boolean b;
        // Bit 0x4 causes both offsets to be re-read, because bindObjectSize needs the pair.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4;
                b = true;
                return b;
            }
        }
        b = false;
        return b;
    }

    private boolean onChangeTicks(ObservableField<int[]> observableField, int n) {
        boolean b;
        // Bit 0x8 causes the icon ids to be re-read for bindResources.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8;
                b = true;
                return b;
            }
        }
        b = false;
        return b;
    }

    private boolean onChangeEndAngle(ObservableFloat observableFloat, int n) {
        boolean b;
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10;
                b = true;
                return b;
            }
        }
        b = false;
        return b;
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            // Snapshot and clear under the lock, so notifications that arrive during this pass set
            // fresh bits for the next one.
            this.mDirtyFlags = 0;
        }
        ObservableField<String> selectedTitle = null;
        String contentDescription = null;
        String description = null;
        final ReverbSelectViewModel viewModel = this.viewModel;
        float maxOffset;
        int[] ticks;
        ClickListener clickListener;
        String title;
        float minOffset;
        // Bits 0x1-0x10 track the observed view model fields, 0x20 the view model, 0x40 the first bind
        if ((mDirtyFlags & 0x7FL) != 0x0L) {
            // 0x63 covers the two label fields, a new model and the first bind. The content
            // description is formatted from the end label's resources with the description first
            // and the title second, so both values are read even when only one changed.
            if ((mDirtyFlags & 0x63L) != 0x0L) {
                ObservableField<String> selectedDescription;
                if (viewModel != null) {
                    selectedTitle = viewModel.selectedTitle;
                    selectedDescription = viewModel.selectedDescription;
                }
                else {
                    selectedDescription = null;
                }
                // updateRegistration drops the listener on whatever object held the slot before,
                // so the fields of a replaced model stop notifying; a null field leaves the slot
                // empty.
                this.updateRegistration(0, selectedTitle);
                this.updateRegistration(1, selectedDescription);
                if (selectedTitle != null) {
                    title = selectedTitle.get();
                }
                else {
                    title = null;
                }
                if (selectedDescription != null) {
                    description = selectedDescription.get();
                }
                else {
                    description = null;
                }
                contentDescription = this.endLabel.getResources().getString(R.string.accessibility_already_selected_mic, description, title);
            }
            else {
                title = null;
            }
            if ((mDirtyFlags & 0x74L) != 0x0L) {
                ObservableFloat minOffsetField;
                ObservableFloat maxOffsetField;
                if (viewModel != null) {
                    minOffsetField = viewModel.minOffset;
                    maxOffsetField = viewModel.maxOffset;
                }
                else {
                    maxOffsetField = null;
                    minOffsetField = null;
                }
                this.updateRegistration(2, minOffsetField);
                this.updateRegistration(4, maxOffsetField);
                // A missing model or field gives 0.0f for that bound.
                if (minOffsetField != null) {
                    minOffset = minOffsetField.get();
                }
                else {
                    minOffset = 0.0f;
                }
                maxOffset = maxOffsetField != null ? maxOffsetField.get() : 0.0f;
            }
            else {
                maxOffset = 0.0f;
                minOffset = 0.0f;
            }
            if ((mDirtyFlags & 0x68L) != 0x0L) {
                ObservableField<int[]> ticksField;
                if (viewModel != null) {
                    ticksField = viewModel.iconIds;
                }
                else {
                    ticksField = null;
                }
                // Registers slot 3 for the icon ids; a null model or field passes null ticks on to
                // bindResources.
                this.updateRegistration(3, ticksField);
                if (ticksField != null) {
                    ticks = ticksField.get();
                }
                else {
                    ticks = null;
                }
            }
            else {
                ticks = null;
            }
            // The listener depends only on the model reference, so it is rebound only on bit 0x20
            // or 0x40. With no model it stays null, which clears the click handlers below.
            if ((mDirtyFlags & 0x60L) != 0x0L && viewModel != null) {
                if (this.clickListener == null) {
                    // Created on first use and then reused, so later model changes rebind the same
                    // instance instead of creating a new one.
                    this.clickListener = new ClickListener();
                }
                clickListener = this.clickListener.bind(viewModel);
            }
            else {
                clickListener = null;
            }
        }
        else {
            clickListener = null;
            title = null;
            ticks = null;
            maxOffset = 0.0f;
            minOffset = 0.0f;
        }
        // Each apply block checks a mask no wider than the mask that computed its value, so the
        // null and 0.0f placeholders above are never pushed for groups that did not change.
        if ((mDirtyFlags & 0x60L) != 0x0L) {
            this.playButton.setOnClickListener(clickListener);
            this.container.setOnClickListener(clickListener);
            RotateSelectViewBindings.bindSelectListener(this.rotateSelectView, viewModel);
        }
        if ((mDirtyFlags & 0x61L) != 0x0L) {
            TextViewBindingAdapter.setText(this.startLabel, title);
        }
        if ((mDirtyFlags & 0x62L) != 0x0L) {
            TextViewBindingAdapter.setText(this.endLabel, description);
        }
        if ((mDirtyFlags & 0x63L) != 0x0L && getBuildSdkInt() >= 4) {
            this.endLabel.setContentDescription(contentDescription);
        }
        if ((mDirtyFlags & 0x40L) != 0x0L) {
            // Fixed settings for the RotateSelectView, applied only on the first bind or after
            // invalidateAll; the lift height is converted from 14 dp to pixels.
            RotateSelectViewBindings.bindObjectPosition(this.rotateSelectView, 0.62f);
            RotateSelectViewBindings.bindZoomScalar(this.rotateSelectView, 1.3f);
            RotateSelectViewBindings.bindLiftHeight(this.rotateSelectView, DisplayUtils.dpToPx(14.0f));
            RotateSelectViewBindings.bindResistanceOfRotating(this.rotateSelectView, 0.1f);
            RotateSelectViewBindings.bindPivot(this.rotateSelectView, 0.5f, 0.5f);
        }
        if ((mDirtyFlags & 0x68L) != 0x0L) {
            RotateSelectViewBindings.bindResources(this.rotateSelectView, ticks);
        }
        if ((mDirtyFlags & 0x74L) != 0x0L) {
            // Example: if min offset changes to 0.2 while max stays at 0.8, bit 0x4 is set, both
            // values are read, and bindObjectSize receives (0.2, 0.8).
            RotateSelectViewBindings.bindObjectSize(this.rotateSelectView, minOffset, maxOffset);
        }
    }

    /**
     * Forwards a click to the model it was last bound to; each binding caches one instance.
     */
    public static class ClickListener implements android.view.View.OnClickListener
    {
        private ReverbSelectViewModel viewModel;

        /**
         * Returns this for a non-null model and null otherwise, so the result can go straight to
         * setOnClickListener and clears the handler when there is no model.
         */
        public ClickListener bind(final ReverbSelectViewModel viewModel) {
            this.viewModel = viewModel;
            ClickListener clickListener;
            if (viewModel == null) {
                clickListener = null;
            }
            else {
                clickListener = this;
            }
            return clickListener;
        }

        @Override
        public void onClick(final View view) {
            this.viewModel.onClick(view);
        }
    }
}
