/*
 * Binds a DanMuViewModel to a root frame, a DanMuPanelView and a BubbleView. Setting the model, or
 * a change in any of six observables read from it, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits under the object lock. It re-reads only
 * the groups whose own bit, the model bit or the full-rebind bit is set, and pushes the values to
 * the views through the adapter classes. setModel keeps the model in lyricItemModel, a field of
 * the base class, which executeBindings reads back.
 */
package zalrenix;

import android.graphics.Point;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.R;
import com.tencent.radio.danmu.view.BubbleView;
import com.tencent.radio.player.widget.DanMuPanelView;

public class DanMuPanelBinding extends PlayerPanelBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final DanMuPanelView danMuPanel;
    @NonNull
    private final BubbleView bubbleView;
    /**
     * Bits of pending work, laid out as the note in executeBindings describes. It starts with all
     * bits set, and the constructor's invalidateAll then replaces it with 0x80.
     */
    private long mDirtyFlags = -1;

    public DanMuPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped, with no included layouts and no id-only views. The array order
        // (root frame, panel, bubble) must match the indexes the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DanMuPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of local observable slots: one for each id from 0 to 5 that
        // executeBindings passes to updateRegistration and onFieldChange routes back.
        super(bindingComponent, root, 6
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tag that mapBindings read to locate each view.
        this.mboundView0.setTag(null);
        this.danMuPanel = (DanMuPanelView) bindings[1];
        this.danMuPanel.setTag(null);
        this.bubbleView = (BubbleView) bindings[2];
        this.bubbleView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view, including the bubble
        // drawable, which only a full rebind sets.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x80 alone is enough because every mask in
                // executeBindings includes it, so any earlier bits would add nothing.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set counts as pending, including a field-change bit whose pass has not
            // run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 24 is the variable id of the model. Any other id leaves the binding untouched and
        // returns false.
        if (24 == variableId) {
            setModel((DanMuViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable DanMuViewModel Model) {
        this.lyricItemModel = Model;
        synchronized(this) {
            // Bit 0x40 makes the next pass read all six observables from the new model and rebind
            // the adapters that take the model itself.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration. Slot n sets bit 1 << n;
        // for example, slot 4 sets 0x10. An unknown slot returns false, and no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeModelTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeModelFlagA((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelFlagB((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelPosition((ObservableField<Point>) object, fieldId);
            case 4 :
                return onChangeModelBubble((ObservableField<ShowCommentItem2>) object, fieldId);
            case 5 :
                return onChangeModelFlagC((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelTitle(ObservableField<String> ModelTitle, int fieldId) {
        // fieldId 0 is how ObservableField and ObservableBoolean report set(), as a change of the
        // whole value. Other ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelFlagA(ObservableBoolean ModelFlagA, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelFlagB(ObservableBoolean ModelFlagB, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPosition(ObservableField<Point> ModelPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelBubble(ObservableField<ShowCommentItem2> ModelBubble, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelFlagC(ObservableBoolean ModelFlagC, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // bits 0x1-0x20: observables, 0x40: model, 0x80: full rebind
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A change that arrives while the views are being
        // updated sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (null or false) are what the views receive when the model or the
        // observable in question is null.
        String modelTitleGet = null;
        boolean modelFlagAGet = false;
        boolean modelFlagBGet = false;
        Point modelPositionGet = null;
        int panelVisibility = 0;
        ShowCommentItem2 modelBubbleGet = null;
        boolean modelFlagCGet = false;

        DanMuViewModel Model = lyricItemModel;
        ObservableField<String> modelTitle = null;
        ObservableField<Point> modelPosition = null;
        ObservableBoolean modelFlagA = null;
        ObservableBoolean modelFlagB = null;
        ObservableField<ShowCommentItem2> modelBubble = null;
        ObservableBoolean modelFlagC = null;

        // 0xff covers all eight bits, so with no bit set nothing is read and no view call below
        // fires.
        if ((dirtyFlags & 0xffL) != 0) {

            // Each group mask is its own bit plus 0x40 and 0x80. For example, 0xc1 = 0x80 | 0x40 |
            // 0x1, so the comment id is re-read only on a full rebind, a new model or a change of
            // that observable.
            if ((dirtyFlags & 0xc1L) != 0) {
                modelTitle = ((Model != null) ? Model.getCommentId() : null);
                // Moves the slot 0 listener to whatever observable the model returns now, so its
                // later changes arrive as localFieldId 0. Passing null for a null model drops the
                // old registration.
                updateRegistration(0, modelTitle);


                if (modelTitle != null) {
                    modelTitleGet = modelTitle.get();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    modelFlagA = ((Model != null) ? Model.getLiked() : null);
                    updateRegistration(1, modelFlagA);


                    if (modelFlagA != null) {
                        modelFlagAGet = modelFlagA.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    modelFlagB = ((Model != null) ? Model.getPanelVisible() : null);
                    updateRegistration(2, modelFlagB);


                    if (modelFlagB != null) {
                        modelFlagBGet = modelFlagB.get();
                    }
                    // Converted even when the observable is null, in which case false is passed to
                    // the conversion.
                    panelVisibility = BindingUtils.booleanToVisibility(modelFlagBGet);
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    modelPosition = ((Model != null) ? Model.getPointPosition() : null);
                    updateRegistration(3, modelPosition);


                    if (modelPosition != null) {
                        modelPositionGet = modelPosition.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    modelBubble = ((Model != null) ? Model.getDanMuData() : null);
                    updateRegistration(4, modelBubble);


                    if (modelBubble != null) {
                        modelBubbleGet = modelBubble.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    modelFlagC = ((Model != null) ? Model.getEnabled() : null);
                    updateRegistration(5, modelFlagC);


                    if (modelFlagC != null) {
                        modelFlagCGet = modelFlagC.get();
                    }
            }
        }
        if ((dirtyFlags & 0xc4L) != 0) {

                // The root frame and the panel both take the visibility derived from the
                // panelVisible flag.
                this.mboundView0.setVisibility(panelVisibility);
                this.danMuPanel.setVisibility(panelVisibility);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            DanMuBindingAdapters.bindDanMuEnabled(this.danMuPanel, modelFlagCGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            DanMuBindingAdapters.bindDanMuResuming(this.danMuPanel, modelFlagAGet);
        }
        // The time provider and the click listener receive the model itself. Their mask 0xc0
        // therefore fires only on a new model or a full rebind, never on an observable change.
        if ((dirtyFlags & 0xc0L) != 0) {

            DanMuBindingAdapters.bindDanMuTimeProvider(this.danMuPanel, Model);
            DanMuBindingAdapters.bindDanMuItemClickListener(this.danMuPanel, Model);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            DanMuBindingAdapters.bindDanMuCurShowId(this.danMuPanel, modelTitleGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            DanMuBindingAdapters.bindDanMuData(this.danMuPanel, modelBubbleGet);
        }
        // Only bit 0x80 applies here. The drawable and its 23 dp size are constants, so a model
        // swap does not rebind them.
        if ((dirtyFlags & 0x80L) != 0) {

            BubbleBindingAdapter.bindBubbleDrawable(this.bubbleView, RadioUtil.getDrawable2(R.drawable.ic_favor_gold), DisplayUtils.dpToPx(23.0F), DisplayUtils.dpToPx(23.0F));
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // modelPositionGet is null when the model or its observable is null.
            // DisplayUtils.DP_10 is passed for both of the last two arguments.
            BubbleBindingAdapter.bindBubblePoint(this.bubbleView, modelPositionGet, DisplayUtils.DP_10, DisplayUtils.DP_10);
        }
    }
}
