/*
 * Binds an IssueHeaderViewModel to the issue header: title, status text, description, cover image,
 * content description, and the visibility of a divider and a spacer. setItem and the eight
 * onChange handlers set bits in mDirtyFlags; executeBindings copies and clears them and rewrites
 * only the affected views. An included pay layout binding is kept in step: invalidation, pending
 * checks and the lifecycle owner are forwarded to it, it receives the model's shareHelper, and its
 * own bindings run at the end of each pass.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;
import com.tencent.radio.common.widget.CommonLine;
import com.tencent.radio.common.widget.textview.ExtendTextView;

public class RadioIssueInfoBinding extends RadioIssueInfoBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Included binding in slot 7. Its invalidation, pending state, lifecycle owner and execution
     * are all driven from this binding.
     */
    @Nullable
    private final PayLayoutBinding payLayout;
    @NonNull
    private final LinearLayout contentLayout;

    /**
     * The divider and the spacer share the visibility derived from shareHelper's visible flag.
     */
    @NonNull
    private final CommonLine divider;

    @NonNull
    private final Space spacer;

    // One bit per observed field; 0x100 marks the bound item, 0x200 the first full bind.
    private long mDirtyFlags;

    /**
     * Maps ten slots: 0 content root, 1 cover, 2 title, 3 status, 4 description, 5 divider, 6
     * spacer, 7 the included pay layout, and 8 and 9 the layouts found by id.
     */
    public RadioIssueInfoBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, RadioIssueInfoBinding.sIncludes, RadioIssueInfoBinding.sViewsWithIds));
    }

    private RadioIssueInfoBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The eight observable slots match localFieldId 0 to 7 in onFieldChange.
        super(bindingComponent, root, 8, (ExtendTextView) bindings[4], (AsyncImageView) bindings[1], (LinearLayout) bindings[8], (TextView) bindings[3], (TextView) bindings[2], (RelativeLayout) bindings[9]);
        this.mDirtyFlags = -1L;
        this.description.setTag((Object) null);
        this.cover.setTag((Object) null);
        this.statusView.setTag((Object) null);
        this.titleView.setTag((Object) null);
        (this.contentLayout = (LinearLayout) bindings[0]).setTag((Object) null);
        // payLayout must be assigned before the invalidateAll call below, because that call
        // forwards straight to it.
        setContainedBinding(this.payLayout = (PayLayoutBinding) bindings[7]);
        this.divider = (CommonLine) bindings[5];
        this.divider.setTag((Object) null);
        this.spacer = (Space) bindings[6];
        this.spacer.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Resets this binding's bits to the full-bind bit 0x200 and invalidates the included binding
     * as well, so both are fully rewritten on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 512;
        }
        this.payLayout.invalidateAll();
        this.requestRebind();
    }

    /**
     * True if this binding has bits set; otherwise the answer comes from the included binding.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return payLayout.hasPendingBindings();
    }

    /**
     * Only variable id 24 is handled; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (24 == variableId) {
            setItem((IssueHeaderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x100 is in every field mask and in the 0x300 guard that hands shareHelper to the pay
     * layout, so a new item re-reads everything.
     */
    @Override
    public void setItem(@Nullable IssueHeaderViewModel item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 256L;
        }
        this.notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * Forwarded so the included binding observes with the same lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.payLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Slots match the updateRegistration calls in executeBindings: 0 title, 1 playCount, 2
     * coverStrategy, 3 desc, 4 headerDesc, 5 shareHelper's visible flag, 6 coverPic, 7
     * titleMaxLines. The bit each handler sets follows its slot, from 0x1 for slot 0 up to 0x80
     * for slot 7.
     */
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeName((ObservableField<String>) object, fieldId);
            }
            case 1: {
                return this.onChangeSubtitle((ObservableField<String>) object, fieldId);
            }
            case 2: {
                return this.onChangeCover((ObservableField<DrawableTransformation>) object, fieldId);
            }
            case 3: {
                return this.onChangeDate((ObservableField<String>) object, fieldId);
            }
            case 4: {
                return this.onChangeStatus((ObservableField<String>) object, fieldId);
            }
            case 5: {
                return this.onChangeFree((ObservableBoolean) object, fieldId);
            }
            case 6: {
                return this.onChangeLabel((ObservableField<String>) object, fieldId);
            }
            case 7: {
                return this.onChangeCount((ObservableInt) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    /**
     * In this handler and the seven like it, only fieldId 0 (a change of the whole value) sets the
     * slot's bit and asks for a rebind; any other id returns false.
     */
    private boolean onChangeName(final ObservableField<String> observableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeSubtitle(final ObservableField<String> observableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeCover(final ObservableField<DrawableTransformation> observableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeDate(final ObservableField<String> observableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeStatus(final ObservableField<String> observableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 5 is shareHelper's visible flag, so its bit 0x20 drives the divider and spacer
     * visibility.
     */
    private boolean onChangeFree(final ObservableBoolean observableBoolean, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeLabel(final ObservableField<String> observableField, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 7 is titleMaxLines, which sets the description's shrink line limit.
     */
    private boolean onChangeCount(final ObservableInt observableInt, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
                return true;
            }
        }
        return false;
    }

    /**
     * Copies and clears the bits under the lock, reads the changed values and writes the affected
     * views. It then runs the included binding's pending work, after that binding has been given
     * its model.
     */
    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int dividerVisibility = 0;
        ObservableField<String> itemName = null;
        int statusVisibility = 0;
        BuyPanelViewModel buyPanel = null;
        String titleText = null;
        String statusText = null;
        final IssueHeaderViewModel item = this.item;
        DrawableTransformation decorator = null;
        String descriptionText = null;
        String contentDescription = null;
        String coverUrl = null;
        int shrinkMaxLine = 0;
        if ((0x3ffL & mDirtyFlags) != 0x0L) {
            if ((mDirtyFlags & 0x301L) != 0x0L) {
                if (item != null) {
                    itemName = item.title;
                }
                updateRegistration(0, itemName);
                if (itemName != null) {
                    titleText = itemName.get();
                }
            }
            // shareHelper is fetched only in this block. Because mask 0x320 contains 0x300, the
            // block always runs when the item or full-bind bit is set, so buyPanel is ready for
            // payLayout.setItem below.
            if ((mDirtyFlags & 0x320L) != 0x0L) {
                if (item != null) {
                    buyPanel = item.shareHelper;
                }
                ObservableBoolean visible = null;
                if (buyPanel != null) {
                    visible = buyPanel.visible;
                }
                this.updateRegistration(5, visible);
                // A missing shareHelper or a missing visible flag counts as false before it is
                // turned into a visibility value.
                dividerVisibility = BindingUtils.booleanToVisibility(visible != null ? visible.get() : false);
            }
            if ((mDirtyFlags & 0x302L) != 0x0L) {
                ObservableField<String> status = null;
                if (item != null) {
                    status = item.playCount;
                }
                updateRegistration(1, status);
                if (status != null) {
                    statusText = status.get();
                }
                // Visibility comes from the same status text, so the text and its visibility
                // always change together.
                statusVisibility = BindingUtils.emptyToGone(statusText);
            }
            if ((mDirtyFlags & 0x304L) != 0x0L) {
                ObservableField<DrawableTransformation> coverDecorator = null;
                if (item != null) {
                    coverDecorator = item.coverStrategy;
                }
                updateRegistration(2, coverDecorator);
                if (coverDecorator != null) {
                    decorator = coverDecorator.get();
                }
            }
            if ((mDirtyFlags & 0x308L) != 0x0L) {
                ObservableField<String> description = null;
                if (item != null) {
                    description = item.desc;
                }
                updateRegistration(3, description);
                if (description != null) {
                    descriptionText = description.get();
                }
            }
            // headerDesc feeds the content root's content description rather than any visible
            // text.
            if ((mDirtyFlags & 0x310L) != 0x0L) {
                ObservableField<String> contentDescriptionField = null;
                if (item != null) {
                    contentDescriptionField = item.headerDesc;
                }
                updateRegistration(4, contentDescriptionField);
                if (contentDescriptionField != null) {
                    contentDescription = contentDescriptionField.get();
                }
            }
            if ((mDirtyFlags & 0x340L) != 0x0L) {
                ObservableField<String> coverUrlField = null;
                if (item != null) {
                    coverUrlField = item.coverPic;
                }
                updateRegistration(6, coverUrlField);
                if (coverUrlField != null) {
                    coverUrl = coverUrlField.get();
                }
            }
            // titleMaxLines stays 0 when there is no item.
            if ((mDirtyFlags & 0x380L) != 0x0L) {
                ObservableInt shrinkMaxLineField = null;
                if (item != null) {
                    shrinkMaxLineField = item.titleMaxLines;
                }
                updateRegistration(7, shrinkMaxLineField);
                if (shrinkMaxLineField != null) {
                    shrinkMaxLine = shrinkMaxLineField.get();
                }
            }
        }
        if ((mDirtyFlags & 0x380L) != 0x0L) {
            this.description.setShrinkMaxLine(shrinkMaxLine);
        }
        if ((mDirtyFlags & 0x308L) != 0x0L) {
            this.description.setText(descriptionText);
        }
        if ((mDirtyFlags & 0x304L) != 0x0L) {
            AsyncImageViewBindings.bindDefaultDecorator(this.cover, decorator);
            AsyncImageViewBindings.bindDecorator(this.cover, decorator);
        }
        // Only the full-bind bit 0x200 triggers this. The clip size (screen width by the
        // issue_banner_height dimension) is set once per invalidation and not on item or field
        // changes.
        if ((mDirtyFlags & 0x200L) != 0x0L) {
            AsyncImageViewBindings.bindClipSize(this.cover, DisplayUtils.getScreenWidth(), this.cover.getResources().getDimension(R.dimen.issue_banner_height));
        }
        if ((mDirtyFlags & 0x340L) != 0x0L) {
            // Loads coverPic, with mask_downtowop_transparentgray as the default drawable.
            AsyncImageViewBindings.bindLoadWithDefault(this.cover, coverUrl, R.drawable.mask_downtowop_transparentgray);
        }
        if ((mDirtyFlags & 0x302L) != 0x0L) {
            TextViewBindingAdapter.setText(this.statusView, statusText);
            this.statusView.setVisibility(statusVisibility);
        }
        if ((mDirtyFlags & 0x301L) != 0x0L) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        // setContentDescription exists from SDK level 4, so the call is skipped on older builds.
        if ((mDirtyFlags & 0x310L) != 0x0L && getBuildSdkInt() >= 4) {
            this.contentLayout.setContentDescription(contentDescription);
        }
        // Guarded by 0x300 alone, so the pay layout is re-pointed only on a new item or a full
        // bind, not when one field of the item changes. With a null item it receives null.
        if ((mDirtyFlags & 0x300L) != 0x0L) {
            this.payLayout.setItem(buyPanel);
        }
        if ((mDirtyFlags & 0x320L) != 0x0L) {
            this.divider.setVisibility(dividerVisibility);
            this.spacer.setVisibility(dividerVisibility);
        }
        // Runs after payLayout.setItem, so the included binding applies the new model in this same
        // pass.
        executeBindingsOn(this.payLayout);
    }

    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(10)).setIncludes(0, new String[]{"radio_album_pay_layout"}, new int[]{7}, new int[]{R.layout.radio_album_pay_layout});
        (sViewsWithIds = new SparseIntArray()).put(R.id.issue_info_layout, 8);
        // Together with the include that places radio_album_pay_layout under root slot 0 at
        // binding slot 7, these id entries put issue_info_layout in slot 8 and rl_title in slot 9.
        RadioIssueInfoBinding.sViewsWithIds.put(R.id.rl_title, 9);
    }
}
