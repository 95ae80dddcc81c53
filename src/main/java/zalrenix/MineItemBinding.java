/*
 * Binds one list row to a DownloadPanelViewModel. It copies the model's observable icon, badge,
 * title, subtitle, subtitle visibility and download count into the row's views, and shows a marker
 * view based on the selected flag. It also hands the model's display model to an included
 * MineDisplayBinding and the model's click listener to the item layout. Setters and observable
 * callbacks only OR bits into mDirtyFlags under the object lock and request a rebind;
 * executeBindings later takes and clears the flags in one locked step and updates just the views
 * whose bits are set. Each observable is registered under a fixed local field id, so its change
 * arrives through onFieldChange with that id, while the included binding is invalidated, given the
 * lifecycle owner and executed together with this one.
 */
package zalrenix;

import android.graphics.drawable.AnimationDrawable;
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
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.radio.R;

public class MineItemBinding extends MineItemBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Views with no public field: the root layout, the image in slot 3 that shows the model icon
     * and follows the download count, and the view in slot 6 whose visibility follows selected.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final View mboundView6;
    /**
     * Pending work as bits, guarded by synchronized(this): 0x1 icon, 0x2 subtitle text, 0x4 badge,
     * 0x8 title, 0x10 display binding, 0x20 subtitle visibility, 0x40 download count, 0x80
     * selected, 0x200 model, 0x400 full refresh; the constructor's invalidateAll overwrites the
     * all-ones start with 0x400.
     */
    private long mDirtyFlags = -1L;

    static {
        // Nine binding slots: the root is slot 0, the included display layout lands in slot 7 and
        // the arrow view in slot 8; the private constructor casts the array by these same indexes.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"radio_mine_fragment_display_layout"}, new int[]{7}, new int[]{R.layout.radio_mine_fragment_display_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_item_arrow, 8);
    }

    public MineItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private MineItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local observer ids, 0 to 6, matching the cases handled in onFieldChange.
        super(bindingComponent, root, 7
                , (MineDisplayBinding) bindings[7]
                , (ImageView) bindings[8]
                , (RelativeLayout) bindings[1]
                , (ImageView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tags drops the markers mapBindings used to locate these views, so the tag
        // is free for other use.
        this.mboundView0.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (View) bindings[6];
        this.mboundView6.setTag(null);
        this.itemLayout.setTag(null);
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: every mask tested in executeBindings contains 0x400, so
            // this one bit runs all blocks and any other bits would add nothing.
            mDirtyFlags = 0x400L;
        }
        // The included binding keeps its own flags, so it must be invalidated separately.
        displayLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Maps binding variable ids to setters; any other id returns false. A value of the wrong
        // type throws ClassCastException, and null for ids 23 or 29 throws NullPointerException
        // when unboxed to boolean.
        if (23 == variableId) {
            setSelected((boolean) variable);
        } else if (29 == variableId) {
            setEditable((boolean) variable);
        } else if (39 == variableId) {
            setModel((DownloadPanelViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized (this) {
            // 0x80 reruns only the marker visibility block (mask 0x480).
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    @Override
    public void setModel(@Nullable DownloadPanelViewModel model) {
        this.model = model;
        synchronized (this) {
            // 0x200 is in every model-dependent mask, so the next pass re-reads each observable of
            // the new model and moves each observer registration onto it.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding so it observes with it as well.
        displayLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id an observable was registered under in executeBindings; each
        // handler turns it into one dirty bit.
        switch (localFieldId) {
            case 0:
                return onIconChanged((ObservableField<AnimationDrawable>) object, fieldId);
            case 1:
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 2:
                return onBadgeChanged((ObservableField<Drawable>) object, fieldId);
            case 3:
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
            case 4:
                return onDisplayLayoutChanged((MineDisplayBinding) object, fieldId);
            case 5:
                return onCountChanged((ObservableInt) object, fieldId);
            case 6:
                return onVisibilityChanged((ObservableInt) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 0 holds model.icon; bit 0x1 reloads mboundView3's drawable. fieldId 0 means the whole
     * value was set; any other property id returns false and triggers no rebind.
     */
    private boolean onIconChanged(ObservableField<AnimationDrawable> ModelIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 holds model.subtitle, so bit 0x2 refreshes subtitleView's text.
     */
    private boolean onTitleChanged(ObservableField<String> ModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 holds model.badge; bit 0x4 reloads iconView's drawable.
     */
    private boolean onBadgeChanged(ObservableField<Drawable> ModelDownloadBadge, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 holds model.title, so bit 0x8 refreshes titleView's text.
     */
    private boolean onSubtitleChanged(ObservableField<String> ModelDownloadSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onDisplayLayoutChanged(MineDisplayBinding displayLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 holds model.subtitleVisibility; bit 0x20 reapplies subtitleView's visibility.
     */
    private boolean onCountChanged(ObservableInt ModelDCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 holds model.downloadCount; bit 0x40 reapplies mboundView3's visibility.
     */
    private boolean onVisibilityChanged(ObservableInt ModelDownloadCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking and clearing the flags under one lock means a change arriving while views are
        // updated sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int iconVisibility = 0;
        View.OnClickListener ViewModelItemClick = null;
        AnimationDrawable ViewModelIconGet0 = null;
        String ViewModelTitleGet1 = null;
        int ViewModelDCountInt0 = 0;
        MineListViewModel ViewModelModelView2 = null;
        String ViewModelDownloadSubtitleGet3 = null;
        Drawable ViewModelDownloadBadgeGet4 = null;
        boolean selected = this.selected;
        int ViewModelDownloadCountInt0 = 0;
        boolean hasDownloads = false;
        DownloadPanelViewModel model = this.model;
        int selectedVisibility = 0;

        if ((dirtyFlags & 0x480L) != 0) {
            if ((dirtyFlags & 0x480L) != 0) {
                if (selected) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }

            // read selected ? View.VISIBLE : View.GONE
            selectedVisibility = selected ? View.VISIBLE : View.GONE;
        }
        // 0x66f is the union of the model bit, the full-refresh bit and the six observable bits,
        // so this block is skipped when only selected (0x80) or the display binding (0x10)
        // changed.
        if ((dirtyFlags & 0x66fL) != 0) {
            // Plain getters, not observables: they are re-read only when the model is replaced or
            // everything is refreshed.
            if ((dirtyFlags & 0x600L) != 0) {
                if (model != null) {
                    // read model.itemClick
                    ViewModelItemClick = model.getItemClick();
                    // read model.displayModel
                    ViewModelModelView2 = model.getDisplayModel();
                }
            }
            // Each block reads one observable when its own bit, the model bit or the full-refresh
            // bit is set. updateRegistration also runs with null, which releases a slot still
            // observing a previous model's field.
            if ((dirtyFlags & 0x601L) != 0) {
                ObservableField<AnimationDrawable> modelIcon = null;
                if (model != null) {
                    // read model.icon
                    modelIcon = model.icon;
                }
                updateRegistration(0, modelIcon);
                if (modelIcon != null) {
                    // read model.icon.get()
                    ViewModelIconGet0 = modelIcon.get();
                }
            }
            if ((dirtyFlags & 0x602L) != 0) {
                ObservableField<String> modelSubtitle = null;
                if (model != null) {
                    // read model.subtitle
                    modelSubtitle = model.subtitle;
                }
                updateRegistration(1, modelSubtitle);
                if (modelSubtitle != null) {
                    // read model.subtitle.get()
                    ViewModelTitleGet1 = modelSubtitle.get();
                }
            }
            if ((dirtyFlags & 0x604L) != 0) {
                ObservableField<Drawable> modelBadge = null;
                if (model != null) {
                    // read model.badge
                    modelBadge = model.badge;
                }
                updateRegistration(2, modelBadge);
                if (modelBadge != null) {
                    // read model.badge.get()
                    ViewModelDownloadBadgeGet4 = modelBadge.get();
                }
            }
            if ((dirtyFlags & 0x608L) != 0) {
                ObservableField<String> modelTitle = null;
                if (model != null) {
                    // read model.title
                    modelTitle = model.title;
                }
                updateRegistration(3, modelTitle);
                if (modelTitle != null) {
                    // read model.title.get()
                    ViewModelDownloadSubtitleGet3 = modelTitle.get();
                }
            }
            // The int is passed straight to setVisibility below, so it must hold a View visibility
            // constant; a null model leaves 0, which is View.VISIBLE.
            if ((dirtyFlags & 0x620L) != 0) {
                ObservableInt modelSubtitleVisibility = null;
                if (model != null) {
                    // read model.subtitleVisibility
                    modelSubtitleVisibility = model.subtitleVisibility;
                }
                updateRegistration(5, modelSubtitleVisibility);
                if (modelSubtitleVisibility != null) {
                    // read model.subtitleVisibility.get()
                    ViewModelDCountInt0 = modelSubtitleVisibility.get();
                }
            }
            // Example: downloadCount 3 makes hasDownloads true and shows mboundView3; a count of 0
            // or below, or a null model, gives GONE.
            if ((dirtyFlags & 0x640L) != 0) {
                ObservableInt modelDownloadCount = null;
                if (model != null) {
                    // read model.downloadCount
                    modelDownloadCount = model.downloadCount;
                }
                updateRegistration(6, modelDownloadCount);
                if (modelDownloadCount != null) {
                    // read model.downloadCount.get()
                    ViewModelDownloadCountInt0 = modelDownloadCount.get();
                }

                // read model.downloadCount.get() > 0
                hasDownloads = ViewModelDownloadCountInt0 > 0;
                // read model.downloadCount.get() > 0 ? View.VISIBLE : View.GONE
                iconVisibility = hasDownloads ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 0x640L) != 0) {
                    if (hasDownloads) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            }
        }
        // Runs only on a full refresh, so the included layout is enabled once and no setter turns
        // it off again.
        if ((dirtyFlags & 0x400L) != 0) {
            this.displayLayout.setDisplayEnabled(true);
        }
        // With a null model both values are null, which clears the display model and removes the
        // click listener.
        if ((dirtyFlags & 0x600L) != 0) {
            this.displayLayout.setModel(ViewModelModelView2);
            this.itemLayout.setOnClickListener(ViewModelItemClick);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView3, ViewModelIconGet0);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            this.mboundView3.setVisibility(iconVisibility);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            this.mboundView6.setVisibility(selectedVisibility);
        }
        // iconView shows the badge, while mboundView3 above shows the icon.
        if ((dirtyFlags & 0x604L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, ViewModelDownloadBadgeGet4);
        }
        // titleView gets model.title and subtitleView gets model.subtitle, each refreshed only by
        // its own slot bit or a model or full refresh.
        if ((dirtyFlags & 0x608L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, ViewModelDownloadSubtitleGet3);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, ViewModelTitleGet1);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            this.subtitleView.setVisibility(ViewModelDCountInt0);
        }
        // Runs the included binding's pending work in the same pass, after its model was set
        // above.
        executeBindingsOn(displayLayout);
    }
}
