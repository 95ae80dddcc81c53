/*
 * Keeps a welfare card's views in step with a NewUserActivityWelfare1ViewModel using one bit per
 * observable in a dirty mask. Change callbacks and setItem only set bits and request a rebind.
 * executeBindings takes and clears the mask under the lock, re-reads only the flagged observables,
 * re-registers its six listener slots, and writes the caption, title, body, icon and receive
 * button. The receive button's enabled state, click handler and alpha all follow the visible flag,
 * while the received flag changes only the button label.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

public class WelfareBindingImpl extends WelfareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the view at index 6 is located by resource id; the others come from their layout
        // tags.
        sViewsWithIds.put(R.id.welfare1_content_bg, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;
    @NonNull
    private final TextView mReceiveButton;
    /**
     * Reused click listener, created on the first rebind that has a non-null item.
     */
    private WelfareClickHandler mClickHandler;

    public WelfareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a seven-slot array, indices 0 to 6, unpacked by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private WelfareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six is the number of observable slots, 0 to 5, registered in executeBindings and
        // dispatched by onFieldChange.
        super(bindingComponent, root, 6
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (View) bindings[6]
                , (TextView) bindings[2]
                , (AsyncImageView) bindings[1]
        );
        // Clears the tags that mapBindings used to locate these views.
        this.mCaptionText.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mReceiveButton = (TextView) bindings[5];
        this.mReceiveButton.setTag(null);
        this.mTitleText.setTag(null);
        this.mBodyText.setTag(null);
        this.mIconImage.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mask with the invalidate-all bit 0x80, which every group
        // mask includes, and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including one from an unprocessed field change, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 24 is handled; other ids return false and change nothing.
        if (24 == variableId) {
            setItem((NewUserActivityWelfare1ViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable NewUserActivityWelfare1ViewModel Item) {
        this.item = Item;
        synchronized (this) {
            // Bit 0x40 is in every group mask, so a new item re-reads all six observables. With a
            // null item the texts become null, the icon gets a null URL, and the button is
            // disabled at alpha 0.6 with the receive label.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots are 0 visible, 1 received, 2 title, 3 desc, 4 picUrl, 5 text. Each handler sets
        // bit 1 << slot and returns true only for fieldId 0.
        switch (localFieldId) {
            case 0:
                return onChangeEnabledFlag((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeReceivedFlag((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeTitleText((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeBodyText((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeFooterText((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeCaptionText((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 0 is registered on item.getVisible(); its bit drives the button's alpha, enabled state
     * and click listener.
     */
    private boolean onChangeEnabledFlag(ObservableBoolean EnabledFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 is registered on item.getReceived(); its bit picks the button label.
     */
    private boolean onChangeReceivedFlag(ObservableBoolean ReceivedFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 is registered on item.getTitle(), shown in the title text.
     */
    private boolean onChangeTitleText(ObservableField<String> TitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 is registered on item.getDesc(), shown in the body text.
     */
    private boolean onChangeBodyText(ObservableField<String> BodyText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 is registered on item.getPicUrl(), loaded into the icon image.
     */
    private boolean onChangeFooterText(ObservableField<String> FooterText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 is registered on item.getText(), shown in the caption text.
     */
    private boolean onChangeCaptionText(ObservableField<String> CaptionText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes and clears the mask under the lock, so changes arriving mid-pass keep their bits
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ObservableBoolean itemVisible = null;
        boolean itemVisibleGet = false;
        String itemDescGet = null;
        String receiveButtonText = null;
        WelfareClickHandler clickHandler = null;
        float receiveButtonAlpha = 0.0F;
        NewUserActivityWelfare1ViewModel item = this.item;
        String itemTitleGet;
        String itemPicUrlGet;
        String itemTextGet;
        // 0xff covers bits 0 to 7; when none is set, the defaults are used and no view is written.
        if ((dirtyFlags & 0xffL) != 0L) {
            // 0xc1 is visible, item or invalidate-all. Example: visible true gives alpha 1.0;
            // visible false or a null item gives alpha 0.6.
            if ((dirtyFlags & 0xc1L) != 0L) {
                if (item != null) {
                    itemVisible = item.getVisible();
                    WelfareClickHandler handler;
                    if (mClickHandler == null) {
                        handler = new WelfareClickHandler();
                        mClickHandler = handler;
                    } else {
                        handler = mClickHandler;
                    }
                    // bind returns null only for a null model, and this branch runs only with a
                    // non-null item.
                    clickHandler = handler.bind(item);
                }
                // Passing null unregisters slot 0 when the item or its observable is gone.
                updateRegistration(0, itemVisible);
                if (itemVisible != null) {
                    itemVisibleGet = itemVisible.get();
                }
                boolean dimmed = !itemVisibleGet;
                if ((dirtyFlags & 0xc1L) != 0L) {
                    if (dimmed) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                receiveButtonAlpha = dimmed ? 0.6F : 1.0F;
            } else {
                clickHandler = null;
            }
            if ((dirtyFlags & 0xc2L) != 0L) {
                ObservableBoolean itemReceived;
                if (item != null) {
                    itemReceived = item.getReceived();
                } else {
                    itemReceived = null;
                }
                updateRegistration(1, itemReceived);
                boolean itemReceivedGet;
                if (itemReceived != null) {
                    itemReceivedGet = itemReceived.get();
                } else {
                    itemReceivedGet = false;
                }
                if ((dirtyFlags & 0xc2L) != 0L) {
                    if (itemReceivedGet) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // True shows the look-up label; false, including a null item or observable, shows
                // the receive label.
                receiveButtonText = itemReceivedGet ? ResourceUtils.getString3(R.string.new_user_activity_look_up_btn) : ResourceUtils.getString3(R.string.new_user_activity_receive_btn);
            }
            if ((dirtyFlags & 0xc4L) != 0L) {
                ObservableField<String> itemTitle;
                if (item != null) {
                    itemTitle = item.getTitle();
                } else {
                    itemTitle = null;
                }
                updateRegistration(2, itemTitle);
                if (itemTitle != null) {
                    itemTitleGet = itemTitle.get();
                } else {
                    itemTitleGet = null;
                }
            } else {
                itemTitleGet = null;
            }
            if ((dirtyFlags & 0xc8L) != 0L) {
                ObservableField<String> itemDesc;
                if (item != null) {
                    itemDesc = item.getDesc();
                } else {
                    itemDesc = null;
                }
                updateRegistration(3, itemDesc);
                if (itemDesc != null) {
                    itemDescGet = itemDesc.get();
                } else {
                    itemDescGet = null;
                }
            } else {
                itemDescGet = null;
            }
            // A null item or observable yields a null URL for the icon.
            if ((dirtyFlags & 0xd0L) != 0L) {
                ObservableField<String> itemPicUrl;
                if (item != null) {
                    itemPicUrl = item.getPicUrl();
                } else {
                    itemPicUrl = null;
                }
                updateRegistration(4, itemPicUrl);
                if (itemPicUrl != null) {
                    itemPicUrlGet = itemPicUrl.get();
                } else {
                    itemPicUrlGet = null;
                }
            } else {
                itemPicUrlGet = null;
            }
            if ((dirtyFlags & 0xe0L) != 0L) {
                ObservableField<String> itemText;
                if (item != null) {
                    itemText = item.getText();
                } else {
                    itemText = null;
                }
                updateRegistration(5, itemText);
                if (itemText != null) {
                    itemTextGet = itemText.get();
                } else {
                    itemTextGet = null;
                }
            } else {
                itemTextGet = null;
            }
        } else {
            itemTextGet = null;
            itemTitleGet = null;
            receiveButtonAlpha = 0.0F;
            clickHandler = null;
            itemPicUrlGet = null;
            receiveButtonText = null;
        }
        // Each view is written only when its own group bit is set. Example: a lone title change
        // (0x4) rewrites just the title text.
        if ((dirtyFlags & 0xe0L) != 0L) {
            TextViewBindingAdapter.setText(this.mCaptionText, itemTextGet);
        }
        if ((dirtyFlags & 0xc2L) != 0L) {
            TextViewBindingAdapter.setText(this.mReceiveButton, receiveButtonText);
        }
        if ((dirtyFlags & 0xc1L) != 0L) {
            // View.setAlpha exists from API 11, so older builds keep the button's alpha.
            if (getBuildSdkInt() >= 11) {
                this.mReceiveButton.setAlpha(receiveButtonAlpha);
            }
            this.mReceiveButton.setEnabled(itemVisibleGet);
            // setOnClick attaches the handler and sets clickability from the same visible value as
            // setEnabled; a null handler removes the listener.
            ViewBindingAdapter.setOnClick(this.mReceiveButton, clickHandler, itemVisibleGet);
        }
        if ((dirtyFlags & 0xc4L) != 0L) {
            TextViewBindingAdapter.setText(this.mTitleText, itemTitleGet);
        }
        if ((dirtyFlags & 0xc8L) != 0L) {
            TextViewBindingAdapter.setText(this.mBodyText, itemDescGet);
        }
        if ((dirtyFlags & 0xd0L) != 0L) {
            AsyncImageViewBindings.bindLoad(this.mIconImage, itemPicUrlGet);
        }
    }

    // dirty flag: bits 0-5 are the observable fields of item, bit 6 is item itself, bit 7 invalidates all
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * One listener instance per binding. bind points it at the current model and returns null for
     * a null model, so no listener is attached then.
     */
    public static class WelfareClickHandler implements View.OnClickListener {
        private NewUserActivityWelfare1ViewModel value;

        public WelfareClickHandler bind(NewUserActivityWelfare1ViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            // value is set only through bind, and the binding attaches this listener only after
            // binding a non-null model.
            value.receiveOnClick(view);
        }
    }
}
