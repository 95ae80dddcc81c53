/*
 * Keeps the bottom bar views in step with a NewUserActivityWelfare2ViewModel through a bit mask of
 * dirty flags. setItem and the per-field change callbacks only set bits and request a rebind.
 * executeBindings later takes and clears the mask under the lock, re-reads just the observables
 * whose bits are set, re-registers listeners on them, and writes the values into the title,
 * subtitle, icon, rotating list and receive button. Nine observable slots, the item itself and a
 * full invalidation each own one bit, so a single field change updates only the views that depend
 * on it.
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
import com.tencent.radio.useractivity.view.RoundCornerRotateThreeAutoPollRecyclerView;

public class BottomBarBindingImpl extends BottomBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the one view located by resource id to index 6 of the bindings array; the other views
     * are found through their layout tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_bar, 6);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;
    @NonNull
    private final TextView mReceiveButton;
    /**
     * Reused click listener, created on the first rebind that has a non-null item and pointed at
     * each later item by bind.
     */
    private BottomBarClickHandler mClickHandler;

    public BottomBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the layout and fills a seven-slot array, indices 0 to 6, which the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private BottomBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine is the number of observable slots, 0 to 8, that executeBindings registers through
        // updateRegistration and that onFieldChange dispatches on.
        super(bindingComponent, root, 9
                , (View) bindings[6]
                , (TextView) bindings[4]
                , (RoundCornerRotateThreeAutoPollRecyclerView) bindings[3]
                , (AsyncImageView) bindings[1]
                , (TextView) bindings[2]
        );
        // Clears the tags that mapBindings used to locate these views.
        this.mTitleText.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mReceiveButton = (TextView) bindings[5];
        this.mReceiveButton.setTag(null);
        this.mAutoPollRecycler.setTag(null);
        this.mIconImage.setTag(null);
        this.mSubtitleText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial mask with the single invalidate-all bit and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x400 is part of every group mask in executeBindings, so the next pass re-reads
            // and re-registers all nine observables.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including one set by a field change that no pass has
            // processed yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 24 is handled; any other id returns false and leaves the binding
        // unchanged.
        if (24 == variableId) {
            setItem((NewUserActivityWelfare2ViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable NewUserActivityWelfare2ViewModel Item) {
        this.item = Item;
        synchronized (this) {
            // Bit 0x200 is in every group mask, so a new item makes the next pass read all nine
            // observables from it and move the listeners over. With a null item each slot is
            // unregistered, texts and adapters become null, and the button is disabled at alpha
            // 0.6.
            mDirtyFlags |= 0x200L;
        }
        // Notifies observers of this binding's property 24 before the rebind is requested.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 visible, 1 received, 2 desc, 3
        // pictures3, 4 picUrl, 5 loading, 6 title, 7 pictures2, 8 pictures1. Each handler sets bit
        // 1 << slot and returns true only for fieldId 0.
        switch (localFieldId) {
            case 0:
                return onChangeEnabledFlag((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeReceivedFlag((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeLabelText((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeListItems3((ObservableField<NewUserActivityRandomAdapter>) object, fieldId);
            case 4:
                return onChangeImageUrl((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeAutoPoll((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeTitleText((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeListItems2((ObservableField<NewUserActivityRandomAdapter>) object, fieldId);
            case 8:
                return onChangeListItems1((ObservableField<NewUserActivityRandomAdapter>) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 0 is registered on item.getVisible(); its bit 0x1 feeds the button's enabled state,
     * click listener and alpha.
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
     * Slot 1 is registered on item.getReceived(); its bit 0x2 affects both the button label and
     * its alpha.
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
     * Slot 2 is registered on item.getDesc(), whose value goes to the subtitle text.
     */
    private boolean onChangeLabelText(ObservableField<String> LabelText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 is registered on item.getPictures3(), the third adapter of the rotating list.
     */
    private boolean onChangeListItems3(ObservableField<NewUserActivityRandomAdapter> ListItems3, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 is registered on item.getPicUrl(), which is loaded into the icon image.
     */
    private boolean onChangeImageUrl(ObservableField<String> ImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 is registered on item.getLoading(), which turns the list's polling on or off.
     */
    private boolean onChangeAutoPoll(ObservableBoolean AutoPoll, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 is registered on item.getTitle(), shown in the title text.
     */
    private boolean onChangeTitleText(ObservableField<String> TitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7 is registered on item.getPictures2(), the second adapter of the rotating list.
     */
    private boolean onChangeListItems2(ObservableField<NewUserActivityRandomAdapter> ListItems2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8 is registered on item.getPictures1(), the first adapter of the rotating list.
     */
    private boolean onChangeListItems1(ObservableField<NewUserActivityRandomAdapter> ListItems1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copies and clears the mask under the lock, so bits set by changes arriving during this
        // pass stay for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        NewUserActivityRandomAdapter itemListItems2Get = null;
        ObservableBoolean itemVisible = null;
        boolean itemVisibleGet = false;
        String itemTitleGet = null;
        String itemLabelTextGet = null;
        String itemImageUrlGet = null;
        BottomBarClickHandler clickHandler = null;
        String receiveButtonText = null;
        NewUserActivityRandomAdapter itemListItems3Get = null;
        boolean itemReceivedGet = false;
        NewUserActivityWelfare2ViewModel item = this.item;
        boolean itemLoadingGet;
        NewUserActivityRandomAdapter itemListItems1Get;
        // 0x7ff covers bits 0 to 10; if none is set, all locals keep their defaults and no apply
        // step below runs, since each checks its own mask.
        if ((dirtyFlags & 0x7ffL) != 0L) {
            // 0x601 is visible, item or invalidate-all. Example: after only the received flag
            // changes the mask is 0x2, so this block is skipped and the click listener stays as it
            // was.
            if ((dirtyFlags & 0x601L) != 0L) {
                if (item != null) {
                    itemVisible = item.getVisible();
                    BottomBarClickHandler handler;
                    if (mClickHandler == null) {
                        handler = new BottomBarClickHandler();
                        mClickHandler = handler;
                    } else {
                        handler = mClickHandler;
                    }
                    // bind returns null only for a null model, and this branch runs only with a
                    // non-null item, so the handler itself is passed on.
                    clickHandler = handler.bind(item);
                }
                // Called even with null so the slot is unregistered once the item or its
                // observable is gone.
                updateRegistration(0, itemVisible);
                if (itemVisible != null) {
                    itemVisibleGet = itemVisible.get();
                }
            } else {
                clickHandler = null;
            }
            // 0x603 adds the visible bit to received and item, because the alpha computed below
            // needs the received value whenever visibility changes.
            if ((dirtyFlags & 0x603L) != 0L) {
                ObservableBoolean itemReceived;
                if (item != null) {
                    itemReceived = item.getReceived();
                } else {
                    itemReceived = null;
                }
                updateRegistration(1, itemReceived);
                if (itemReceived != null) {
                    itemReceivedGet = itemReceived.get();
                }
                // Bit 0x2000 marks the not-received case; it is read after this block to let
                // visibility alone decide the dimming.
                if ((dirtyFlags & 0x603L) != 0L) {
                    if (itemReceivedGet) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x602L) != 0L) {
                    if (itemReceivedGet) {
                        dirtyFlags |= 0x10000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                // With a null item the received value reads false, so the receive label is shown.
                if ((dirtyFlags & 0x602L) != 0L) {
                    receiveButtonText = itemReceivedGet ? ResourceUtils.getString3(R.string.new_user_activity_received_btn)
                            : ResourceUtils.getString3(R.string.new_user_activity_receive_btn);
                }
            }
            if ((dirtyFlags & 0x604L) != 0L) {
                ObservableField<String> itemLabelText;
                if (item != null) {
                    itemLabelText = item.getDesc();
                } else {
                    itemLabelText = null;
                }
                updateRegistration(2, itemLabelText);
                if (itemLabelText != null) {
                    itemLabelTextGet = itemLabelText.get();
                }
            }
            if ((dirtyFlags & 0x608L) != 0L) {
                ObservableField<NewUserActivityRandomAdapter> itemListItems3;
                if (item != null) {
                    itemListItems3 = item.getPictures3();
                } else {
                    itemListItems3 = null;
                }
                updateRegistration(3, itemListItems3);
                if (itemListItems3 != null) {
                    itemListItems3Get = itemListItems3.get();
                }
            }
            if ((dirtyFlags & 0x610L) != 0L) {
                ObservableField<String> itemImageUrl;
                if (item != null) {
                    itemImageUrl = item.getPicUrl();
                } else {
                    itemImageUrl = null;
                }
                updateRegistration(4, itemImageUrl);
                if (itemImageUrl != null) {
                    itemImageUrlGet = itemImageUrl.get();
                }
            }
            // A null item or null observable turns polling off.
            if ((dirtyFlags & 0x620L) != 0L) {
                ObservableBoolean itemLoading;
                if (item != null) {
                    itemLoading = item.getLoading();
                } else {
                    itemLoading = null;
                }
                updateRegistration(5, itemLoading);
                if (itemLoading != null) {
                    itemLoadingGet = itemLoading.get();
                } else {
                    itemLoadingGet = false;
                }
            } else {
                itemLoadingGet = false;
            }
            if ((dirtyFlags & 0x640L) != 0L) {
                ObservableField<String> itemTitle;
                if (item != null) {
                    itemTitle = item.getTitle();
                } else {
                    itemTitle = null;
                }
                updateRegistration(6, itemTitle);
                if (itemTitle != null) {
                    itemTitleGet = itemTitle.get();
                } else {
                    itemTitleGet = null;
                }
            } else {
                itemTitleGet = null;
            }
            if ((dirtyFlags & 0x680L) != 0L) {
                ObservableField<NewUserActivityRandomAdapter> itemListItems2;
                if (item != null) {
                    itemListItems2 = item.getPictures2();
                } else {
                    itemListItems2 = null;
                }
                updateRegistration(7, itemListItems2);
                if (itemListItems2 != null) {
                    itemListItems2Get = itemListItems2.get();
                }
            }
            if ((dirtyFlags & 0x700L) != 0L) {
                ObservableField<NewUserActivityRandomAdapter> itemListItems1;
                if (item != null) {
                    itemListItems1 = item.getPictures1();
                } else {
                    itemListItems1 = null;
                }
                updateRegistration(8, itemListItems1);
                if (itemListItems1 != null) {
                    itemListItems1Get = itemListItems1.get();
                } else {
                    itemListItems1Get = null;
                }
            } else {
                itemListItems1Get = null;
            }
        } else {
            itemLoadingGet = false;
            itemListItems1Get = null;
            itemReceivedGet = false;
            itemListItems3Get = null;
            receiveButtonText = null;
            clickHandler = null;
            itemVisibleGet = false;
        }
        // the button is dimmed once received, or while it is not enabled
        boolean dimmed;
        // Reached only when received is false. Visibility is read and registered again here
        // because the visible block may have been skipped, as when only the received bit was set.
        if ((dirtyFlags & 0x2000L) != 0L) {
            if (item != null) {
                itemVisible = item.getVisible();
            }
            updateRegistration(0, itemVisible);
            if (itemVisible != null) {
                itemVisibleGet = itemVisible.get();
            }
            dimmed = !itemVisibleGet;
        } else {
            dimmed = false;
        }
        float receiveButtonAlpha;
        // Received forces dimming. Trace: visible true and received false gives 1.0; visible true
        // and received true gives 0.6; visible false gives 0.6 either way. Without bit 0x603 the
        // 0.0 is never applied.
        if ((dirtyFlags & 0x603L) != 0L) {
            if (itemReceivedGet) {
                dimmed = true;
            }
            if ((dirtyFlags & 0x603L) != 0L) {
                if (dimmed) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            receiveButtonAlpha = dimmed ? 0.6F : 1.0F;
        } else {
            receiveButtonAlpha = 0.0F;
        }
        if ((dirtyFlags & 0x640L) != 0L) {
            TextViewBindingAdapter.setText(this.mTitleText, itemTitleGet);
        }
        if ((dirtyFlags & 0x602L) != 0L) {
            TextViewBindingAdapter.setText(this.mReceiveButton, receiveButtonText);
        }
        // View.setAlpha exists from API 11, so older builds skip the alpha.
        if ((dirtyFlags & 0x603L) != 0L && getBuildSdkInt() >= 11) {
            this.mReceiveButton.setAlpha(receiveButtonAlpha);
        }
        // ViewBindingAdapter.setOnClick attaches the handler and sets clickability from the same
        // visible value used for setEnabled; a null handler removes the listener.
        if ((dirtyFlags & 0x601L) != 0L) {
            this.mReceiveButton.setEnabled(itemVisibleGet);
            ViewBindingAdapter.setOnClick(this.mReceiveButton, clickHandler, itemVisibleGet);
        }
        // Each of the three adapters is set under its own mask, so a change to one pictures field
        // leaves the other two untouched.
        if ((dirtyFlags & 0x700L) != 0L) {
            this.mAutoPollRecycler.setAdapter1(itemListItems1Get);
        }
        if ((dirtyFlags & 0x680L) != 0L) {
            this.mAutoPollRecycler.setAdapter2(itemListItems2Get);
        }
        if ((dirtyFlags & 0x608L) != 0L) {
            this.mAutoPollRecycler.setAdapter3(itemListItems3Get);
        }
        if ((dirtyFlags & 0x620L) != 0L) {
            this.mAutoPollRecycler.setPollingEnabled(itemLoadingGet);
        }
        if ((dirtyFlags & 0x610L) != 0L) {
            // The URL is null when the item or its observable is null.
            AsyncImageViewBindings.bindLoad(this.mIconImage, itemImageUrlGet);
        }
        if ((dirtyFlags & 0x604L) != 0L) {
            TextViewBindingAdapter.setText(this.mSubtitleText, itemLabelTextGet);
        }
    }

    // dirty flag: bits 0-8 are the observable fields of item, bit 9 is item itself, bit 10 invalidates all
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * One listener instance per binding. bind swaps in the current model and returns null for a
     * null model, so no listener is attached then.
     */
    public static class BottomBarClickHandler implements View.OnClickListener {
        private NewUserActivityWelfare2ViewModel value;

        public BottomBarClickHandler bind(NewUserActivityWelfare2ViewModel value) {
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
