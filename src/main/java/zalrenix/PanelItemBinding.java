/*
 * Binds a two-part panel row to an AVLiveChatSilenceViewModel by wiring click handlers only. No
 * observable is registered, so the local field count is 0 and onFieldChange ignores every change.
 * Bit 0x1 records a new model and bit 0x2 a full refresh. b() snapshots and clears these bits,
 * then gives leftPanel a listener that calls onSilenceListClick and rightPanel one that calls
 * onSendLogClick, or null for both when no model is set.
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
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.R;

public class PanelItemBinding extends PanelItemBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // panel_name and iv_item_arrow are found by id into slots 3 and 4, which the base class
        // receives as panelName and arrowIcon. Slots 0 to 2 hold the root and the two panels.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.panel_name, 3);
        sViewsWithIds.put(R.id.iv_item_arrow, 4);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final RelativeLayout leftPanel;
    @NonNull
    private final RelativeLayout rightPanel;
    /**
     * Both listeners are created on the first bind that has a model, then reused and pointed at
     * each new model.
     */
    private ArrowClickListener mArrowListener;
    private PanelClickListener mPanelListener;

    // control all dirty flags
    private long mDirtyFlags = -1L;

    public PanelItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PanelItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (TextView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.leftPanel = (RelativeLayout) bindings[1];
        this.leftPanel.setTag(null);
        this.rightPanel = (RelativeLayout) bindings[2];
        this.rightPanel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x2, which the 0x3 mask in b() covers, so the next pass rewires both
     * listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        c();
    }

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
     * Accepts only variable id 24 and casts it to AVLiveChatSilenceViewModel, so any other
     * non-null type throws ClassCastException. Other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (24 == variableId) {
            setViewModel((AVLiveChatSilenceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AVLiveChatSilenceViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.c();
    }

    /**
     * Always returns false: with a local field count of 0, nothing is registered that could report
     * a change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void b() {
        // The snapshot and reset happen under the lock, so a model set during this pass leaves bit
        // 0x1 set for the next pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AVLiveChatSilenceViewModel viewModel = this.viewModel;
        PanelClickListener panelClickListener;
        ArrowClickListener arrowClickListener;

        // Both listeners are set together or both are null. With a null model,
        // setOnClickListener(null) removes the handlers from both panels.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            arrowClickListener = (((mArrowListener == null) ? (mArrowListener = new ArrowClickListener()) : mArrowListener)).setValue(viewModel);
            panelClickListener = (((mPanelListener == null) ? (mPanelListener = new PanelClickListener()) : mPanelListener)).setValue(viewModel);
        } else {
            panelClickListener = null;
            arrowClickListener = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.leftPanel.setOnClickListener(panelClickListener);
            this.rightPanel.setOnClickListener(arrowClickListener);
        }
    }

    /**
     * setValue returns null for a null model, so its result can go straight to setOnClickListener.
     * onClick needs a model to be set, and b() calls setValue only with a non-null one.
     */
    public static class PanelClickListener implements android.view.View.OnClickListener {

        private AVLiveChatSilenceViewModel value;

        public PanelClickListener setValue(AVLiveChatSilenceViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onSilenceListClick(view);
        }
    }

    /**
     * Works like PanelClickListener but is attached to rightPanel and forwards clicks to
     * onSendLogClick.
     */
    public static class ArrowClickListener implements android.view.View.OnClickListener {

        private AVLiveChatSilenceViewModel value;

        public ArrowClickListener setValue(AVLiveChatSilenceViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.value.onSendLogClick(view);
        }
    }
}
