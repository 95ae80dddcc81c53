/*
 * Binds a RankListStyleVM to a LinearLayout card holding a clickable RelativeLayout header (an
 * icon and two text views) and three included UserInfoPanelBinding children. Setters and
 * observable callbacks OR bits into dirtyFlags under the instance lock and request a rebind;
 * executeBindings takes and clears them and updates only the affected views. The model's first,
 * second and third items go to the three children, and hasAction drives the icon's visibility. The
 * desc text is written to titleView and the title to mTitleView, and a reused ClickListener
 * forwards header clicks to the model. The card width is set from the screen width only on full
 * invalidation.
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

public class RankListHomeBinding2
extends RankListItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    /**
     * Created lazily on the first bind that has a model and then reused, so a rebind swaps only
     * its model.
     */
    private ClickListener clickListener;
    /**
     * Bits: 1 hasAction, 2 title, 4 desc, 8 setViewModel, 16 invalidateAll; the initial -1 is
     * replaced by 16 in the constructor.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final LinearLayout container;
    @Nullable
    private final UserInfoPanelBinding infoViewOne;
    @Nullable
    private final UserInfoPanelBinding infoViewTwo;
    @Nullable
    private final UserInfoPanelBinding infoViewThree;
    @NonNull
    private final RelativeLayout clickableContainer;
    @NonNull
    private final ImageView iconView;
    @NonNull
    private final TextView titleView;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        // Root index 0 includes three info panels at slots 5, 6 and 7; with no view-id map, slots
        // 1 to 4 hold the remaining bound views read by the constructor, giving eight entries.
        includedLayouts.setIncludes(0, new String[]{"ranklist_home_info_view", "ranklist_home_info_view", "ranklist_home_info_view"}, new int[]{5, 6, 7}, new int[]{R.layout.ranklist_home_info_view, R.layout.ranklist_home_info_view, R.layout.ranklist_home_info_view});
        viewIdMap = null;
    }

    public RankListHomeBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, RankListHomeBinding2.mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }

    private RankListHomeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 goes to the superclass constructor with a local observable count of 3, matching
        // the three cases of onFieldChange.
        super(bindingComponent, root, 3, (TextView)bindings[2]);
        this.container = (LinearLayout)bindings[0];
        this.container.setTag(null);
        this.infoViewOne = (UserInfoPanelBinding)bindings[5];
        this.setContainedBinding((ViewDataBinding)this.infoViewOne);
        this.infoViewTwo = (UserInfoPanelBinding)bindings[6];
        this.setContainedBinding((ViewDataBinding)this.infoViewTwo);
        this.infoViewThree = (UserInfoPanelBinding)bindings[7];
        this.setContainedBinding((ViewDataBinding)this.infoViewThree);
        this.clickableContainer = (RelativeLayout)bindings[1];
        this.clickableContainer.setTag(null);
        this.iconView = (ImageView)bindings[3];
        this.iconView.setTag(null);
        this.titleView = (TextView)bindings[4];
        this.titleView.setTag(null);
        this.mTitleView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        Object object = this;
        synchronized (object) {
            // Bit 16 alone satisfies every mask in executeBindings, including the width step that
            // runs only on this bit.
            this.dirtyFlags = 16;
        }
        this.infoViewOne.invalidateAll();
        this.infoViewTwo.invalidateAll();
        this.infoViewThree.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        Object object = this;
        synchronized (object) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.infoViewOne.hasPendingBindings()) {
            return true;
        }
        if (this.infoViewTwo.hasPendingBindings()) {
            return true;
        }
        if (this.infoViewThree.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 24 is handled and routed to setViewModel; other ids return false.
        if (24 == variableId) {
            this.setViewModel((RankListStyleVM)variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RankListStyleVM ViewModel) {
        this.mViewModel = ViewModel;
        Object localObject1 = this;
        synchronized (localObject1) {
            // Bit 8 matches masks 24 to 28 but not the width mask 16, so a new model rebinds the
            // children, click handler, icon and texts while the width stays as it was.
            this.dirtyFlags |= 8;
        }
        this.notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.infoViewOne.setLifecycleOwner(lifecycleOwner);
        this.infoViewTwo.setLifecycleOwner(lifecycleOwner);
        this.infoViewThree.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 2 are the updateRegistration slots for hasAction, title and desc in
        // executeBindings; fieldId 0 means the whole observable changed.
        switch (localFieldId) {
            case 0: {
                return this.onChangeVisible((ObservableBoolean)object, fieldId);
            }
            case 1: {
                return this.onChangeTitle((ObservableField)object, fieldId);
            }
            case 2: {
                return this.onChangeSubtitle((ObservableField)object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeVisible(ObservableBoolean ViewModelVisible, int fieldId) {
        if (fieldId == 0) {
            Object object = this;
            synchronized (object) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            Object object = this;
            synchronized (object) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitle(ObservableField<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            Object object = this;
            synchronized (object) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        Object object = this;
        synchronized (object) {
            // Copy-and-clear under the lock lets changes made during the pass set fresh bits for a
            // later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int iconVisibility = 0;
        ClickListener clickListenerValue = null;
        RankListItemWithStyleVM secondItem = null;
        RankListItemWithStyleVM firstItem = null;
        String title = null;
        RankListStyleVM viewModel = this.mViewModel;
        RankListItemWithStyleVM thirdItem;
        String subtitle;
        // 31 covers bits 1 to 16. Example: only title changes, so dirtyFlags is 2; 31&2 and 26&2
        // are nonzero while 24, 25 and 28 give zero, so only the title field is reread and only
        // mTitleView is reset.
        if ((dirtyFlags & 31) != 0) {
            // When no model is set, clickListenerValue and all three items stay null, so the step
            // under mask 24 clears the header listener and gives the panels null models.
            if ((dirtyFlags & 24) != 0 && viewModel != null) {
                ClickListener listener;
                if (this.clickListener == null) {
                    listener = new ClickListener();
                    this.clickListener = listener;
                } else {
                    listener = this.clickListener;
                }
                clickListenerValue = listener.setValue(viewModel);
                secondItem = viewModel.second;
                firstItem = viewModel.first;
                thirdItem = viewModel.third;
            } else {
                thirdItem = null;
            }
            if ((dirtyFlags & 25) != 0) {
                ObservableBoolean hasAction = viewModel != null ? viewModel.hasAction : null;
                // Slot 0 follows the current model's hasAction; a missing model or field leaves
                // visible false, so the icon is hidden.
                this.updateRegistration(0, hasAction);
                boolean visible = false;
                if (hasAction != null) {
                    visible = hasAction.get();
                }
                if ((dirtyFlags & 25) != 0) {
                    if (visible) {
                        dirtyFlags |= 64;
                    } else {
                        dirtyFlags |= 32;
                    }
                }
                // 0 is View.VISIBLE, 8 is View.GONE
                iconVisibility = visible ? 0 : 8;
            }
            if ((dirtyFlags & 26) != 0) {
                ObservableField<String> titleField = viewModel != null ? viewModel.title : null;
                this.updateRegistration(1, titleField);
                if (titleField != null) {
                    title = titleField.get();
                }
            }
            if ((dirtyFlags & 28) != 0) {
                ObservableField<String> subtitleField = viewModel != null ? viewModel.desc : null;
                this.updateRegistration(2, subtitleField);
                if (subtitleField != null) {
                    // A null desc field leaves subtitle null, and a pass where mask 28 is clear
                    // also nulls it, though setText is then skipped.
                    subtitle = subtitleField.get();
                } else {
                    subtitle = null;
                }
            } else {
                subtitle = null;
            }
        } else {
            thirdItem = null;
            subtitle = null;
            title = null;
        }
        if ((16 & dirtyFlags) != 0) {
            // Worked example: if getScreenWidth returns 1080 and dpToPx(40.0f) returns 120,
            // bindWidth receives 960.
            ViewBindings.bindWidth(this.container, DisplayUtils.getScreenWidth() - DisplayUtils.dpToPx(40.0f));
        }
        if ((dirtyFlags & 24) != 0) {
            this.infoViewOne.setViewModel(firstItem);
            this.infoViewTwo.setViewModel(secondItem);
            this.infoViewThree.setViewModel(thirdItem);
            this.clickableContainer.setOnClickListener(clickListenerValue);
        }
        if ((dirtyFlags & 25) != 0) {
            this.iconView.setVisibility(iconVisibility);
        }
        if ((dirtyFlags & 28) != 0) {
            // titleView receives the desc text, and mTitleView the title text.
            TextViewBindingAdapter.setText(this.titleView, subtitle);
        }
        if ((dirtyFlags & 26) != 0) {
            TextViewBindingAdapter.setText(this.mTitleView, title);
        }
        // Included panels execute in this same pass, after receiving their items.
        RankListHomeBinding2.executeBindingsOn(this.infoViewOne);
        RankListHomeBinding2.executeBindingsOn(this.infoViewTwo);
        RankListHomeBinding2.executeBindingsOn(this.infoViewThree);
    }

    /**
     * A single instance per binding: setValue replaces its model and returns itself, or null for a
     * null model, which setOnClickListener then takes as no listener.
     */
    public static class ClickListener
    implements View.OnClickListener {
        private RankListStyleVM viewModel;

        public ClickListener setValue(RankListStyleVM value) {
            this.viewModel = value;
            ClickListener localClickListener = null;
            if (value != null) {
                localClickListener = this;
            }
            return localClickListener;
        }

        @Override
        public void onClick(View view) {
            // Forwards the click to the model last passed to setValue.
            this.viewModel.onViewClick(view);
        }
    }

}
