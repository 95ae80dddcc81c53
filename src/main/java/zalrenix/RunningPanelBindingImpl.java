/*
 * Binds a RunningCardHeaderViewModel to the running panel. Two strings go to the condensed text
 * views, three observable booleans drive section visibility, and two observable ints set the
 * pager's horizontal padding. The model also supplies the pager adapter and the action button's
 * click target. Setters and observable callbacks only set bits in dirtyFlags and request a rebind.
 * executeBindings takes a snapshot of the bits, clears them, rereads only the members whose bits
 * are set, re-registers each observable it reads, and then applies the results to the views.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.tencent.radio.R;
import com.tencent.radio.common.widget.DINCondensedTextView;
import com.tencent.radio.common.widget.FrameLoading;
import com.tencent.radio.running.widget.RecyclerViewPager;

public class RunningPanelBindingImpl extends RunningPanelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views without binding expressions are found by id and placed in slots 8 to 13 of the
        // bindings array, after the tagged views in slots 0 to 7. For example, the view with id
        // tips lands in slot 13 and becomes totalTimeTips.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading, 8);
        sViewsWithIds.put(R.id.top_panel_container, 9);
        sViewsWithIds.put(R.id.running_time_tips, 10);
        sViewsWithIds.put(R.id.totoal_time_layout, 11);
        sViewsWithIds.put(R.id.total_dis_tips, 12);
        sViewsWithIds.put(R.id.tips, 13);
    }

    /**
     * Slot 0, the root layout, which has no field in the base class.
     */
    @NonNull
    private final RelativeLayout loadingLayout;
    /**
     * Slot 1. Its visibility follows the model's isLoggedIn.
     */
    @NonNull
    private final RelativeLayout timeLayout;
    /**
     * Created on the first pass that has a non-null model, then reused on later passes by calling
     * bind again.
     */
    private ModelClickListener clickListener;
    /**
     * Bits 0x1 to 0x40 mark local fields 0 to 6 in the order isLoggedIn, isNotLoggedIn,
     * distanceText, isEmpty, durationText, centerOffset, leftOffset. Bit 0x80 is the model and
     * 0x100 is invalidate-all. The constructor replaces the initial -1 with 0x100.
     */
    private long dirtyFlags = -1;

    public RunningPanelBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View root) {
        // Fourteen slots: eight tagged views plus the six views taken by id above.
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 14,
                sIncludes,
                sViewsWithIds));
    }

    private RunningPanelBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The local field count of 7 matches cases 0 to 6 in onFieldChange. Each slot index must
        // line up with the order of the base constructor's parameters.
        super(dataBindingComponent, root, 7
                , (DINCondensedTextView) bindings[3]
                , (RelativeLayout) bindings[6]
                , (Button) bindings[5]
                , (FrameLoading) bindings[8]
                , (RelativeLayout) bindings[4]
                , (RecyclerViewPager) bindings[7]
                , (TextView) bindings[10]
                , (TextView) bindings[13]
                , (LinearLayout) bindings[9]
                , (TextView) bindings[12]
                , (DINCondensedTextView) bindings[2]
                , (RelativeLayout) bindings[11]);
        // Each mapped view with a binding expression has its tag cleared once it is stored in a
        // field.
        this.timeTipsText.setTag(null);
        this.totalTimeLayout.setTag(null);
        this.actionButton.setTag(null);
        this.loadingLayout = (RelativeLayout) bindings[0];
        this.loadingLayout.setTag(null);
        this.timeLayout = (RelativeLayout) bindings[1];
        this.timeLayout.setTag(null);
        this.totalDisLayout.setTag(null);
        this.recyclerPager.setTag(null);
        this.totalDisText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x100 is in every mask that executeBindings tests, so the next pass recomputes
            // and applies every view.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 24 is accepted. Other ids return false, and a value of another type
        // fails the cast.
        if (24 == variableId) {
            setModel((RunningCardHeaderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable RunningCardHeaderViewModel model) {
        this.model = model;
        synchronized (this) {
            // Bit 0x80 is part of every per-member mask (0x180 combined with that member's bit),
            // so a new model rereads all members and re-registers all seven observables.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Translates a change in a registered observable into its dirty bit. Returning true tells
        // the base class to schedule a rebind, and unknown ids return false.
        switch (localFieldId) {
            case 0:
                return onPanelVisibleChanged((ObservableBoolean) object, fieldId);
            case 1:
                return onTimerVisibleChanged((ObservableBoolean) object, fieldId);
            case 2:
                return onTitleTextChanged((ObservableField<String>) object, fieldId);
            case 3:
                return onDetailVisibleChanged((ObservableBoolean) object, fieldId);
            case 4:
                return onSubtitleTextChanged((ObservableField<String>) object, fieldId);
            case 5:
                return onPaddingRightChanged((ObservableInt) object, fieldId);
            case 6:
                return onPaddingLeftChanged((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onPanelVisibleChanged(ObservableBoolean observableBoolean, int fieldId) {
        // Only fieldId 0, a change of the whole observable, counts. Other property ids are
        // ignored.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onTimerVisibleChanged(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onTitleTextChanged(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onDetailVisibleChanged(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onSubtitleTextChanged(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onPaddingRightChanged(ObservableInt observableInt, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onPaddingLeftChanged(ObservableInt observableInt, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot is taken and cleared under the lock, so a change arriving during this
            // pass sets bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableBoolean panelVisible = null;
        int panelVisibleAndroidViewViewVISIBLEViewGONE = 0;
        String subtitleText = null;
        ObservableField<String> subtitleField = null;
        int timerVisibleAndroidViewViewVISIBLEViewGONE = 0;
        int detailVisibleAndroidViewViewVISIBLEViewINVISIBLE = 0;
        ObservableBoolean timerVisible = null;
        RunningCardListAdapter listAdapter = null;
        ObservableInt centerOffset = null;
        int paddingRight = 0;
        ModelClickListener modelOnBackClickAndroidJavaLangObjectJavaLangObject = null;
        ObservableBoolean detailVisible = null;
        ObservableInt leftOffset = null;
        int paddingLeft = 0;
        RunningCardHeaderViewModel model = this.model;
        ObservableField<String> titleField = null;
        String titleText = null;

        // Example: when leftOffset changes, onPaddingLeftChanged sets 0x40. Masks 0x1ff and 0x1c0
        // match, while 0x181, 0x182, 0x184, 0x188, 0x190, 0x1a0 and 0x180 do not. So only
        // leftOffset is reread and only the pager's left padding is set.
        if ((dirtyFlags & 0x1ffL) != 0) {

            if ((dirtyFlags & 0x181L) != 0) {
                if (model != null) {
                    panelVisible = model.isLoggedIn;
                }
                // Moves local field 0's listener onto the current model's isLoggedIn. Passing null
                // unregisters it, so a previous model's observable stops triggering rebinds.
                updateRegistration(0, panelVisible);

                boolean panelVisibleBoolean = false;
                // A null model or observable leaves the value false, which leads to GONE below.
                if (panelVisible != null) {
                    panelVisibleBoolean = panelVisible.get();
                }
                if ((dirtyFlags & 0x181L) != 0) {
                    if (panelVisibleBoolean) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }

                // When isLoggedIn is true, timeLayout is shown; when it is false or missing,
                // timeLayout is removed from layout with GONE.
                panelVisibleAndroidViewViewVISIBLEViewGONE = panelVisibleBoolean ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x182L) != 0) {
                if (model != null) {
                    timerVisible = model.isNotLoggedIn;
                }
                updateRegistration(1, timerVisible);

                boolean timerVisibleBoolean = false;
                if (timerVisible != null) {
                    timerVisibleBoolean = timerVisible.get();
                }
                if ((dirtyFlags & 0x182L) != 0) {
                    if (timerVisibleBoolean) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }

                // isNotLoggedIn controls totalDisLayout in the same VISIBLE or GONE way.
                timerVisibleAndroidViewViewVISIBLEViewGONE = timerVisibleBoolean ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x184L) != 0) {
                if (model != null) {
                    // This string is applied to timeTipsText later. A null model or field yields
                    // null text.
                    subtitleField = model.distanceText;
                }
                updateRegistration(2, subtitleField);

                if (subtitleField != null) {
                    subtitleText = subtitleField.get();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {
                if (model != null) {
                    detailVisible = model.isEmpty;
                }
                updateRegistration(3, detailVisible);

                boolean detailVisibleBoolean = false;
                if (detailVisible != null) {
                    detailVisibleBoolean = detailVisible.get();
                }
                if ((dirtyFlags & 0x188L) != 0) {
                    if (detailVisibleBoolean) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }

                // Unlike the other two flags, a false isEmpty gives INVISIBLE, so totalTimeLayout
                // keeps its space in the layout.
                detailVisibleAndroidViewViewVISIBLEViewINVISIBLE = detailVisibleBoolean ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x190L) != 0) {
                if (model != null) {
                    // This string is applied to totalDisText later.
                    titleField = model.durationText;
                }
                updateRegistration(4, titleField);

                if (titleField != null) {
                    titleText = titleField.get();
                }
            }


            // Runs only for a new model or a full invalidation. The adapter and click target are
            // not observables, so no member bit refreshes them.
            if ((dirtyFlags & 0x180L) != 0) {


                if (model != null) {
                    listAdapter = model.getListViewModel();
                    if (this.clickListener == null) {
                        this.clickListener = new ModelClickListener();
                    }
                    // bind stores the model and returns the listener itself, because the model is
                    // non-null here. With a null model this block is skipped, and null is applied
                    // later, which clears the button's listener.
                    modelOnBackClickAndroidJavaLangObjectJavaLangObject = this.clickListener.bind(model);
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                if (model != null) {
                    centerOffset = model.centerOffset;
                }
                // Moves local field 5's listener onto centerOffset. Its value becomes the pager's
                // right padding, or 0 when the model or observable is missing.
                updateRegistration(5, centerOffset);

                if (centerOffset != null) {
                    paddingRight = centerOffset.get();
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                if (model != null) {
                    leftOffset = model.leftOffset;
                }
                // Moves local field 6's listener onto leftOffset. Its value becomes the pager's
                // left padding, or 0 when the model or observable is missing.
                updateRegistration(6, leftOffset);

                if (leftOffset != null) {
                    paddingLeft = leftOffset.get();
                }
            }
        }

        // In the apply phase, each view is touched only when its mask matches, so views whose
        // inputs did not change are left as they are.
        if ((dirtyFlags & 0x184L) != 0) {

            TextViewBindingAdapter.setText(this.timeTipsText, subtitleText);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            this.totalTimeLayout.setVisibility(detailVisibleAndroidViewViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // Uses the listener and adapter computed in the 0x180 block. Both are null when the
            // model is null.
            this.actionButton.setOnClickListener(modelOnBackClickAndroidJavaLangObjectJavaLangObject);
            RecyclerViewPagerBindings.bindAdapter(this.recyclerPager, listAdapter);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            this.timeLayout.setVisibility(panelVisibleAndroidViewViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.totalDisLayout.setVisibility(timerVisibleAndroidViewViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {


            ViewBindingAdapter.setPaddingLeft(this.recyclerPager, paddingLeft);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            ViewBindingAdapter.setPaddingRight(this.recyclerPager, paddingRight);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            TextViewBindingAdapter.setText(this.totalDisText, titleText);
        }
    }

    /**
     * Holds one model and forwards button clicks to its onBackClick. bind returns null for a null
     * model, so setOnClickListener(null) removes the handler instead of leaving one attached with
     * no model.
     */
    public static class ModelClickListener implements android.view.View.OnClickListener {
        private RunningCardHeaderViewModel model;

        public ModelClickListener bind(RunningCardHeaderViewModel model) {
            this.model = model;
            return (model == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // This listener is attached only when bind returned it, which requires a non-null
            // model.
            model.onBackClick(arg0);
        }
    }
}
