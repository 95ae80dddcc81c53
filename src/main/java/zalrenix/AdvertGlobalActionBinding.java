/*
 * Binds an AdvertPopupViewModel to a popup made of a RelativeLayout with two AsyncImageViews and
 * an ImageView. setModel and the change callbacks for the model's three observable fields only set
 * bits in dirtyFlags and request a rebind. executeBindings later snapshots and clears those bits,
 * re-registers the observables it reads, and updates only the views whose bits are set. Clicks
 * reach three ClickHandler listeners that call back into onItemClick, which reads the current
 * model at click time.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.tencent.component.widget.AsyncImageView;

public class AdvertGlobalActionBinding extends AdvertGlobalLayoutBinding implements ClickHandler.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdsMap = null;
    @Nullable
    private final View.OnClickListener actionListener;
    @Nullable
    private final View.OnClickListener closeListener;
    /**
     * Bits 1, 2 and 4 mark changes in observable slots 0, 1 and 2 (model.buttonUrl,
     * model.coverUrl, model.buttonVisible), 8 marks a new model and 16 a full invalidation; -1
     * holds only until the constructor's invalidateAll replaces it with 16.
     */
    private long dirtyFlags = -1;
    @Nullable
    private final View.OnClickListener playListener;

    public AdvertGlobalActionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With a null id map the four views are collected into the bindings array by their layout
        // tags; slot 0 is the root container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdsMap));
    }

    private AdvertGlobalActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots that updateRegistration uses in executeBindings.
        super(bindingComponent, root, 3, (AsyncImageView) bindings[2], (AsyncImageView) bindings[1], (ImageView) bindings[3], (RelativeLayout) bindings[0]);
        this.cover.setTag(null);
        this.background.setTag(null);
        this.icon.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // The numbers 1 to 3 are the cases onItemClick switches on; the listeners are built once
        // here and attached during the first executeBindings.
        this.actionListener = new ClickHandler(this, 3);
        this.closeListener = new ClickHandler(this, 1);
        this.playListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 24 is the only variable accepted; any other id returns false so the caller knows the
        // value was not consumed.
        if (24 == variableId) {
            setModel((AdvertPopupViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable AdvertPopupViewModel model) {
        this.model = model;
        synchronized (this) {
            // Bit 8 is in all three masks 25, 26 and 28, so a new model reruns every
            // model-dependent block in executeBindings.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; fieldId 0 is the whole-value
        // change that set on ObservableField and ObservableBoolean reports. Returning true makes
        // the base class schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeTitleField((ObservableField) object, fieldId);
            case 1:
                return onChangeSubtitleField((ObservableField) object, fieldId);
            case 2:
                return onChangeExpandedField((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTitleField(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitleField(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeExpandedField(ObservableBoolean observableBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String str;
        boolean focusable = false;
        ObservableBoolean observableBoolean = null;
        synchronized (this) {
            // Snapshotting and zeroing under the lock means changes arriving during this pass set
            // fresh bits and trigger another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String buttonUrl = null;
        String coverUrl = null;
        int visibility = 0;
        AdvertPopupViewModel model = this.model;
        ObservableField observableField;
        // Example: after only buttonVisible changes, dirtyFlags is 4; 4 & 25 and 4 & 26 are 0
        // while 4 & 28 is 4, so only the cover visibility and the background's focus and click
        // state are refreshed.
        if ((31 & dirtyFlags) != 0) {
            if ((25 & dirtyFlags) != 0) {
                observableField = model != null ? model.buttonUrl : null;
                // Re-registering slot 0 moves the listener to the current model's field, or drops
                // it when the model is null.
                updateRegistration(0, observableField);
                if (observableField != null) {
                    coverUrl = (String) observableField.get();
                    str = coverUrl;
                } else {
                    str = coverUrl;
                }
            } else {
                str = null;
            }
            if ((26 & dirtyFlags) != 0) {
                observableField = model != null ? model.coverUrl : null;
                updateRegistration(1, observableField);
                if (observableField != null) {
                    buttonUrl = (String) observableField.get();
                }
            }
            if ((28 & dirtyFlags) != 0) {
                if (model != null) {
                    observableBoolean = model.buttonVisible;
                }
                updateRegistration(2, observableBoolean);
                boolean visible = observableBoolean != null ? observableBoolean.get() : false;
                if ((28 & dirtyFlags) != 0) {
                    if (visible) {
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 128;
                    }
                }
                if ((28 & dirtyFlags) != 0) {
                    if (visible) {
                        dirtyFlags |= 64;
                    } else {
                        dirtyFlags |= 32;
                    }
                }
                // 0 is View.VISIBLE and 8 is View.GONE; with no model or field the value counts as
                // false, so the cover is hidden and the background becomes focusable.
                visibility = visible ? 0 : 8;
                if (!visible) {
                    focusable = true;
                }
            }
        } else {
            str = null;
        }
        // Bit 16 comes only from invalidateAll, so these listeners are attached once rather than
        // on every model change.
        if ((16 & dirtyFlags) != 0) {
            this.cover.setOnClickListener(this.playListener);
            this.icon.setOnClickListener(this.actionListener);
        }
        if ((28 & dirtyFlags) != 0) {
            this.cover.setVisibility(visibility);
            this.background.setFocusable(focusable);
        }
        if ((28 & dirtyFlags) != 0) {
            // Attaches closeListener to the background and makes it clickable exactly when it is
            // focusable, that is when buttonVisible is false.
            ViewBindingAdapter.setOnClick(this.background, this.closeListener, focusable);
        }
        if ((25 & dirtyFlags) != 0) {
            // The cover receives the model's buttonUrl value and the background its coverUrl
            // value; a null model passes null to both loads.
            ImageBindingAdapter.bindLoad(this.cover, str);
        }
        if ((26 & dirtyFlags) != 0) {
            ImageBindingAdapter.bindLoad(this.background, buttonUrl);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        boolean z = true;
        boolean z2 = false;
        AdvertPopupViewModel advertPopupViewModel;
        // The model is read at click time, so a click with no model does nothing. Case 1
        // (background) and case 2 (cover) both call onButtonClick; case 3 (icon) calls
        // onCloseClick.
        switch (position) {
            case 1:
                advertPopupViewModel = this.model;
                if (advertPopupViewModel != null) {
                    z2 = true;
                }
                if (z2) {
                    advertPopupViewModel.onButtonClick();
                    return;
                }
                return;
            case 2:
                advertPopupViewModel = this.model;
                if (advertPopupViewModel == null) {
                    z = false;
                }
                if (z) {
                    advertPopupViewModel.onButtonClick();
                    return;
                }
                return;
            case 3:
                advertPopupViewModel = this.model;
                if (advertPopupViewModel != null) {
                    z2 = true;
                }
                if (z2) {
                    advertPopupViewModel.onCloseClick();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
