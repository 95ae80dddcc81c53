/*
 * Binds an AvMusicInfoPanelViewModel to a panel with a cover image, two texts and a clickable
 * avatar. coverUrl loads into coverImage, ownerName into titleText and musicName into
 * subtitleText, and the visibility value goes onto rootLayout. Observable callbacks and
 * setViewModel OR bits into mDirtyFlags, and executeBindings consumes them so each view is touched
 * only when its source changes. A click on avatarImage comes back through onItemClick to whichever
 * view model is current.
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
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

public class ProfileItemBinding extends MusicInfoPanelBinding implements ClickHandler.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Created once in the constructor and attached to avatarImage only on full refreshes (bit 32).
     * Swapping the view model therefore needs no new listener.
     */
    @Nullable
    private final View.OnClickListener clickCallback;
    @NonNull
    private final AsyncImageView coverImage;
    @NonNull
    private final TextView subtitleText;
    private long mDirtyFlags = -1L;

    static {
        // Slots 5 and 6 of the seven slots are found by id. Slots 0 to 4 come from binding tags,
        // which the constructor clears.
        sViewsWithIds.put(R.id.background, 5);
        sViewsWithIds.put(R.id.content_area, 6);
    }

    public ProfileItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ProfileItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot mapping: 0 is root, 1 avatarImage, 2 coverImage, 3 subtitleText, 4 titleText, 5
        // background and 6 content area. The four local fields are the observables registered in
        // executeBindings.
        super(bindingComponent, root, 4, (RelativeLayout) bindings[0], (View) bindings[5],
                (LinearLayout) bindings[6], (ImageView) bindings[1], (TextView) bindings[4]);
        this.rootLayout.setTag(null);
        this.coverImage = ((AsyncImageView) bindings[2]);
        this.coverImage.setTag(null);
        this.subtitleText = ((TextView) bindings[3]);
        this.subtitleText.setTag(null);
        this.avatarImage.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Built after the views are in place and before invalidateAll, so the first pass has a
        // listener to attach.
        this.clickCallback = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 24 is accepted and routed to setViewModel; any other id returns false.
        if (24 == variableId) {
            setViewModel((AvMusicInfoPanelViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AvMusicInfoPanelViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Go by the updateRegistration calls rather than the handler names. Local field 0 is
        // coverUrl, 1 the visibility value, 2 ownerName and 3 musicName, and they set bits 1, 2, 4
        // and 8 in that order.
        switch (localFieldId) {
            case 0:
                return onChangeFieldTitle((ObservableField) object, fieldId);
            case 1:
                return onChangeFieldIndex((ObservableInt) object, fieldId);
            case 2:
                return onChangeFieldSubtitle((ObservableField) object, fieldId);
            case 3:
                return onChangeFieldCover((ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFieldTitle(ObservableField<String> observableField, int fieldId) {
        // Only fieldId 0, a whole-value change, marks a bit; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFieldIndex(ObservableInt observableInt, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFieldSubtitle(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFieldCover(ObservableField<String> observableField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        ObservableField fieldCover = null;
        String fieldCoverGet = null;
        ObservableInt fieldIndex = null;
        int fieldIndexGet = 0;
        ObservableField fieldSubtitle = null;
        String fieldSubtitleGet = null;
        ObservableField fieldTitle = null;
        String fieldTitleGet = null;
        View.OnClickListener fieldClickCallback = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        AvMusicInfoPanelViewModel ViewModel = this.viewModel;
        // Each mask combines one field bit with 16 (new model) and 32 (full refresh): 49 is the
        // cover, 50 visibility, 52 ownerName and 56 musicName. Example: ownerName alone changes,
        // so dirtyFlags is 4. Only 52 & 4 is non-zero, so titleText alone is rewritten.
        if ((63L & dirtyFlags) != 0L) {
            if ((49L & dirtyFlags) != 0L) {
                if (ViewModel != null) {
                    fieldCover = ViewModel.coverUrl;
                }
                // Registering the current observable, or null when the model is null, moves change
                // tracking onto the new model's field. With a null model, a null URL is passed to
                // bindLoad.
                updateRegistration(0, fieldCover);
                if (fieldCover != null) {
                    fieldCoverGet = (String) fieldCover.get();
                }
            }
            if ((50L & dirtyFlags) != 0L) {
                if (ViewModel != null) {
                    fieldIndex = ViewModel.getVisibility();
                }
                updateRegistration(1, fieldIndex);
                if (fieldIndex != null) {
                    fieldIndexGet = fieldIndex.get();
                }
            }
            if ((52L & dirtyFlags) != 0L) {
                if (ViewModel != null) {
                    fieldSubtitle = ViewModel.ownerName;
                }
                updateRegistration(2, fieldSubtitle);
                if (fieldSubtitle != null) {
                    fieldSubtitleGet = (String) fieldSubtitle.get();
                }
            }
            if ((56L & dirtyFlags) != 0L) {
                if (ViewModel != null) {
                    fieldTitle = ViewModel.musicName;
                }
                updateRegistration(3, fieldTitle);
                if (fieldTitle != null) {
                    fieldTitleGet = (String) fieldTitle.get();
                }
            }
        }
        if ((32L & dirtyFlags) != 0L) {
            fieldClickCallback = this.clickCallback;
        }
        if ((50L & dirtyFlags) != 0L) {
            // The ObservableInt value is used directly as the View visibility value; with no model
            // it stays 0.
            this.rootLayout.setVisibility(fieldIndexGet);
        }
        if ((49L & dirtyFlags) != 0L) {
            ImageBindingAdapter.bindLoad(this.coverImage, fieldCoverGet);
        }
        if ((56L & dirtyFlags) != 0L) {
            // musicName goes to subtitleText here, and ownerName goes to titleText below, as their
            // masks pair them.
            TextViewBindingAdapter.setText(this.subtitleText, fieldTitleGet);
        }
        if ((32L & dirtyFlags) != 0L) {
            this.avatarImage.setOnClickListener(fieldClickCallback);
        }
        if ((52L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, fieldSubtitleGet);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Reads viewModel at click time, so the model current at that moment is used. Position and
        // view are ignored, and a null model makes the click do nothing.
        AvMusicInfoPanelViewModel fieldViewModel = this.viewModel;
        boolean fieldViewModelJavaLangObjectNull = fieldViewModel != null;
        if (fieldViewModelJavaLangObjectNull) {
            fieldViewModel.openAtmosphereTab();
        }
    }
}
