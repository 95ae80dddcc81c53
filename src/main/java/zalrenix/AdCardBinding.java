/*
 * Binds an advert card layout to an AdvertTextViewModel. mapBindings locates eleven views.
 * setAdData, or a change to one of the model's observables, sets bits in dirtyFlags and asks for a
 * rebind. executeBindings later reads and clears those bits and pushes only the affected values
 * into the views. Bits 1 through 32 stand for six observables, registered as local fields 0 to 5:
 * content, imageUrl, iconUrl, showImage, showDetail and label. Bit 64 stands for the model
 * reference and bit 128 for a full refresh. Clicks on contentText and detailText come back through
 * onItemClick.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.qq.e.tg.nativ.MediaView;
import com.qq.e.tg.nativ.widget.NativeAdContainer;
import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

public class AdCardBinding extends AdCardBaseBinding implements ClickHandler.OnItemClickListener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Pending work, read and written only under this object's monitor. Combined masks such as 193
     * (128 | 64 | 1) make a view refresh on a full refresh, on a new model, or on a change to its
     * own observable.
     */
    private long dirtyFlags;
    @NonNull
    private final CardView cardView;
    @Nullable
    private final View.OnClickListener detailClickListener;
    @NonNull
    private final View divider;
    @Nullable
    private final View.OnClickListener adClickListener;

    static {
        includedLayouts = null;
        // Views that carry an id are placed at these fixed indexes in the bindings array;
        // mapBindings fills the remaining indexes.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.native_ad_container, 8);
        viewsWithIds.put(R.id.panel_ad_detail, 9);
        viewsWithIds.put(R.id.iv_go_detail, 10);
    }

    public AdCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, one slot for each indexed view from 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewsWithIds));
    }

    private AdCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable local fields this binding can register, matching ids 0 to
        // 5 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 6, (AsyncImageView) bindings[6], (AsyncImageView) bindings[2], (Button) bindings[10], (MediaView) bindings[1], (NativeAdContainer) bindings[8], (LinearLayout) bindings[9], (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[3]);
        // invalidateAll at the end of the constructor overwrites this, so the first pass runs with
        // only bit 128 set.
        this.dirtyFlags = -1;
        // Each mapped view's tag is cleared after mapping, so the lookup tags do not stay on the
        // views.
        this.iconImage.setTag(null);
        this.coverImage.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.divider = (View) bindings[4];
        this.divider.setTag(null);
        this.mediaView.setTag(null);
        this.labelText.setTag(null);
        this.detailText.setTag(null);
        this.contentText.setTag(null);
        setRootTag(root);
        // Ids 1 and 2 match the two cases handled in onItemClick.
        this.adClickListener = new ClickHandler(this, 1);
        this.detailClickListener = new ClickHandler(this, 2);
        // Queues the first binding pass with every view marked for refresh.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so it replaces any bits already pending. 128 alone
            // is enough, because every mask tested in executeBindings includes it.
            this.dirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit remains; executeBindings resets the field to zero.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 24 is the only variable id this binding accepts. Any other id returns false, so the
        // caller knows the value was not applied.
        if (24 == variableId) {
            setAdData((AdvertTextViewModel) variable);
            return true;
        }
        return false;
    }

    public void setAdData(@Nullable AdvertTextViewModel adData) {
        // The field is written before bit 64 is set, so a pass that sees the flag also sees the
        // new model. Bit 64 is part of every reading mask, so every model-derived view refreshes.
        // notifyPropertyChanged(24) reports the change of the adData property to listeners on this
        // binding.
        this.adData = adData;
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id that was given to updateRegistration for the observable.
        // Returning true means the change leads to a rebind, and false means it is ignored.
        switch (localFieldId) {
            case 0:
                return onTitleChange((ObservableField) object, fieldId);
            case 1:
                return onSubtitleChange((ObservableField) object, fieldId);
            case 2:
                return onSourceChange((ObservableField) object, fieldId);
            case 3:
                return onPrimaryVisibleChange((ObservableBoolean) object, fieldId);
            case 4:
                return onSecondaryVisibleChange((ObservableBoolean) object, fieldId);
            case 5:
                return onButtonTextChange((ObservableField) object, fieldId);
        }
        return false;
    }

    /**
     * Local field 0 is the model's content field, as registered in executeBindings, so bit 1
     * refreshes contentText. Only fieldId 0, the whole-value change an ObservableField reports,
     * counts; any other id returns false without marking anything.
     */
    private boolean onTitleChange(ObservableField<String> mAdDataTitle, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Local field 1 is imageUrl, so bit 2 reloads coverImage.
     */
    private boolean onSubtitleChange(ObservableField<String> mAdDataSubtitle, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Local field 2 is iconUrl, so bit 4 reloads iconImage.
     */
    private boolean onSourceChange(ObservableField<String> mAdDataSource, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Local field 3 is showImage, so bit 8 toggles coverImage and mediaView.
     */
    private boolean onPrimaryVisibleChange(ObservableBoolean mAdDataPrimaryVisible, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Local field 4 is showDetail, so bit 16 toggles divider and detailText.
     */
    private boolean onSecondaryVisibleChange(ObservableBoolean mAdDataSecondaryVisible, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Local field 5 is label, so bit 32 resets the text of labelText.
     */
    private boolean onButtonTextChange(ObservableField<String> mAdDataButtonText, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 32;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        int adVis = 0;
        int mediaVis = 0;
        int btnVisiblity = 0;
        String content = null;
        String title = null;
        String subtitle = null;
        ObservableField observableField = null;
        String buttonText = null;
        // Bits are copied and cleared under the lock before any view work. A change that arrives
        // while the views are being updated therefore sets new bits for a later pass instead of
        // being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The model is read once, so the whole pass works from one reference.
        AdvertTextViewModel vm = this.adData;
        if ((255 & dirtyFlags) != 0) {
            ObservableField observableField2;
            // Mask 193 is 128, 64 and 1: the content text is reread on a full refresh, on a new
            // model, or on a change to the content field.
            if ((193 & dirtyFlags) != 0) {
                if (vm != null) {
                    observableField2 = vm.content;
                } else {
                    observableField2 = null;
                }
                // Registering again on each pass ties id 0 to whatever field the current model
                // holds. When there is no model, the registration is made with null and content
                // stays null.
                updateRegistration(0, observableField2);
                if (observableField2 != null) {
                    content = (String) observableField2.get();
                }
            }
            if ((194 & dirtyFlags) != 0) {
                if (vm != null) {
                    observableField2 = vm.imageUrl;
                } else {
                    observableField2 = null;
                }
                updateRegistration(1, observableField2);
                if (observableField2 != null) {
                    title = (String) observableField2.get();
                }
            }
            if ((196 & dirtyFlags) != 0) {
                if (vm != null) {
                    observableField2 = vm.iconUrl;
                } else {
                    observableField2 = null;
                }
                updateRegistration(2, observableField2);
                if (observableField2 != null) {
                    subtitle = (String) observableField2.get();
                }
            }
            // Example: showImage true gives adVis 0 (View.VISIBLE) and mediaVis 8 (View.GONE), so
            // the cover image shows and the media view hides. False, or no model, gives the
            // reverse.
            if ((200 & dirtyFlags) != 0) {
                ObservableBoolean observableBoolean;
                if (vm != null) {
                    observableBoolean = vm.showImage;
                } else {
                    observableBoolean = null;
                }
                updateRegistration(3, observableBoolean);
                boolean adResVisible = false;
                if (observableBoolean != null) {
                    adResVisible = observableBoolean.get();
                }
                if ((200 & dirtyFlags) != 0) {
                    if (adResVisible) {
                        dirtyFlags |= 2048;
                        dirtyFlags |= 8192;
                    } else {
                        dirtyFlags |= 1024;
                        dirtyFlags |= 4096;
                    }
                }
                adVis = adResVisible ? 0 : 8;
                mediaVis = adResVisible ? 8 : 0;
            } else {
                adVis = 0;
                mediaVis = 0;
            }
            // showDetail drives one value shared by divider and detailText. It is 0 when true and
            // 8 (View.GONE) when false, which includes the case with no model.
            if ((208 & dirtyFlags) != 0) {
                ObservableBoolean observableBoolean;
                if (vm != null) {
                    observableBoolean = vm.showDetail;
                } else {
                    observableBoolean = null;
                }
                updateRegistration(4, observableBoolean);
                boolean btnVisible = false;
                if (observableBoolean != null) {
                    btnVisible = observableBoolean.get();
                }
                if ((208 & dirtyFlags) != 0) {
                    if (btnVisible) {
                        dirtyFlags |= 512;
                    } else {
                        dirtyFlags |= 256;
                    }
                }
                btnVisiblity = btnVisible ? 0 : 8;
            }
            // buttonText carries the model's label field, and its value ends up in labelText.
            if ((224 & dirtyFlags) != 0) {
                if (vm != null) {
                    observableField = vm.label;
                } else {
                    observableField = null;
                }
                updateRegistration(5, observableField);
                if (observableField != null) {
                    buttonText = (String) observableField.get();
                }
            }
        }
        // The view updates run only after all values are read. Each uses the same mask as its
        // reading step, so a view is touched only when its source may have changed. iconImage
        // loads the iconUrl value, which is held in subtitle.
        if ((196 & dirtyFlags) != 0) {
            ImageBindingAdapter.bindLoad(this.iconImage, subtitle);
        }
        // Bit 128 is set only by invalidateAll. The circle decorator, the tinted arrow drawable
        // and both click listeners are therefore applied on a full refresh, not on model or field
        // changes.
        if ((128 & dirtyFlags) != 0) {
            ImageBindingAdapter.bindDecorator(this.iconImage, CircleTransformation.INSTANCE);
            TextViewBindingAdapter.setDrawableRight(this.detailText, ThemeUtils.getTintedDrawable(R.drawable.arrow_red_right, ResourceUtils.getColor2(R.color.ad_open_qq_member_text_color), true));
            this.detailText.setOnClickListener(this.detailClickListener);
            this.contentText.setOnClickListener(this.adClickListener);
        }
        if ((dirtyFlags & 200) != 0) {
            this.coverImage.setVisibility(adVis);
            this.mediaView.setVisibility(mediaVis);
        }
        // coverImage loads the imageUrl value, which is held in title.
        if ((194 & dirtyFlags) != 0) {
            ImageBindingAdapter.bindLoad(this.coverImage, title);
        }
        if ((208 & dirtyFlags) != 0) {
            this.divider.setVisibility(btnVisiblity);
            this.detailText.setVisibility(btnVisiblity);
        }
        if ((224 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.labelText, buttonText);
        }
        if ((193 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.contentText, content);
        }
    }

    // 1: content text clicked, 2: detail text clicked
    @Override
    public final void onItemClick(int position, View v) {
        AdvertTextViewModel advertTextViewModel;
        // Both cases call the same onAdClick. With no model bound, a click does nothing.
        switch (position) {
            case 1:
                advertTextViewModel = this.adData;
                if (advertTextViewModel != null) {
                    advertTextViewModel.onAdClick();
                }
                return;
            case 2:
                advertTextViewModel = this.adData;
                if (advertTextViewModel != null) {
                    advertTextViewModel.onAdClick();
                }
                return;
            default:
                return;
        }
    }
}
