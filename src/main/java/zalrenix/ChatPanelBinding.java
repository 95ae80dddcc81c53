/*
 * Binds two view models to a chat panel: feedModel, a ListViewModel, drives the pull-to-refresh
 * list, and emoModel, a MessageChatViewModel, drives the emoji input area, the edit text, the
 * loading view and click handling. Each of the seventeen observable slots, the two model setters
 * and invalidateAll own one bit in dirtyFlags; the change handlers and setters OR in their bit and
 * request a rebind. executeBindings snapshots and clears the bits, then re-reads and re-registers
 * only the observables whose own bit or whose model's bit is set. It pushes each value into its
 * view through plain setters or the static helpers of RadioPullToRefreshListViewBindings. Text
 * typed into the edit text flows back to emoModel.inputText through textListener, which is
 * attached on a full pass.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.component.widget.PullToRefreshBase;
import com.tencent.radio.R;
import com.tencent.radio.common.widget.FrameLoading;
import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;
import com.tencent.radio.message.widget.EmoAtEditText;
import com.tencent.radio.message.widget.EmoView;

public class ChatPanelBinding extends EmoInputBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the editor_panel id to index 8 so mapBindings can find that view by its id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Inverse-binding hook registered through setTextWatcher. On each text change it copies the
     * edit text's string into emoModel.inputText; with no model or no field, the edit is not
     * stored anywhere.
     */
    private InverseBindingListener textListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Pushes the edited text back into emoModel.inputText
            String text = TextViewBindingAdapter.getTextString(emoEditText);
            // Reads the field at call time, so a model swapped in by setEmoModel receives later
            // edits.
            MessageChatViewModel viewModel = emoModel;
            if (viewModel != null) {
                ObservableField<String> viewModelInputText = viewModel.inputText;
                if (viewModelInputText != null) {
                    // Setting inputText fires slot 10, which marks bit 0x400 and leads to a pass
                    // that writes the same text back through setText.
                    viewModelInputText.set(text);
                }
            }
        }
    };
    /**
     * Bit n for n from 0 to 16 (value 1 << n) belongs to observable slot n; 0x20000 marks a new
     * feedModel, 0x40000 a new emoModel, and 0x80000 a full rebind. The field starts at -1L until
     * the constructor's invalidateAll replaces it with 0x80000.
     */
    private long dirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootView;

    static {
        sViewsWithIds.put(R.id.editor_panel, 8);
    }

    /**
     * Seventeen slots, one per case in onFieldChange; the array indexes place each view into its
     * EmoInputBinding field, with bindings[8] being the editor panel found by id.
     */
    private ChatPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 17
            , (EmoAtEditText) bindings[2]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[1]
            , (ImageView) bindings[3]
            , (EmoView) bindings[5]
            , (FrameLoading) bindings[7]
            , (TextView) bindings[4]
            , (RadioPullToRefreshListView) bindings[6]
            );
        // Clearing the tags removes the markers mapBindings used to locate these views; the editor
        // panel at index 8, found by id, gets no such reset.
        this.emoEditText.setTag(null);
        this.emoContainer.setTag(null);
        this.emoSwitchIcon.setTag(null);
        this.emoView.setTag(null);
        this.loadingView.setTag(null);
        this.rootView = (RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        this.emptyText.setTag(null);
        this.refreshList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public ChatPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // mapBindings fills a 9-element array: the root at 0, tagged views at 1 to 7, and the editor
      // panel at 8 by way of sViewsWithIds.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80000 alone is enough, because every group mask in executeBindings includes
                // it.
                dirtyFlags = 0x80000L;
        }
        requestRebind();
    }

    /**
     * Stays true while any bit is waiting, including the 0x80000 left by invalidateAll before the
     * first pass.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 28 routes to setFeedModel and id 24 to setEmoModel; other ids return false, and a
        // value of the wrong type fails its cast with ClassCastException.
        if (28 == variableId) {
            setFeedModel((ListViewModel) variable);
        }
        else if (24 == variableId) {
            setEmoModel((MessageChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeedModel(@Nullable ListViewModel FeedModel) {
        // Stored before the bit is set so the pass started by requestRebind sees the new model;
        // 0x20000 makes every feedModel observable be re-read and re-registered.
        this.feedModel = FeedModel;
        synchronized(this) {
            dirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setEmoModel(@Nullable MessageChatViewModel EmoModel) {
        // 0x40000 does the same for the emoModel group and also reassigns the three click
        // listeners.
        this.emoModel = EmoModel;
        synchronized(this) {
            dirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the first argument of updateRegistration in executeBindings: slots 0,
        // 1, 2, 5, 6 and 10 belong to emoModel, and the rest belong to feedModel. The casts rely
        // on each slot holding the type registered there.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onCountChanged((ObservableInt) object, fieldId);
            case 2 :
                return onLoadingVisibleChanged((ObservableBoolean) object, fieldId);
            case 3 :
                return onPositionChanged((ObservableInt) object, fieldId);
            case 4 :
                return onLoadMoreChanged((ObservableBoolean) object, fieldId);
            case 5 :
                return onSubtitleIndexChanged((ObservableInt) object, fieldId);
            case 6 :
                return onIconChanged((ObservableField<Drawable>) object, fieldId);
            case 7 :
                return onModeChanged((ObservableField<PullToRefreshBase.Mode>) object, fieldId);
            case 8 :
                return onStatusChanged((ObservableField<GiftRankListVM.EmptyViewState>) object, fieldId);
            case 9 :
                return onEmptyViewChanged((ObservableBoolean) object, fieldId);
            case 10 :
                return onHintChanged((ObservableField<String>) object, fieldId);
            case 11 :
                return onBlackFlagChanged((ObservableBoolean) object, fieldId);
            case 12 :
                return onErrorChanged((ObservableField<Boolean>) object, fieldId);
            case 13 :
                return onTitleModelChanged((ObservableField<GiftRankListVM.RefreshResult>) object, fieldId);
            case 14 :
                return onMaxCountChanged((ObservableInt) object, fieldId);
            case 15 :
                return onAdapterChanged((ObservableField<ListAdapter>) object, fieldId);
            case 16 :
                return onEnabledChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler follows one pattern. A set() on the observed field reports field id 0, which
     * ORs in bit 1 << slot and returns true so the base class requests a rebind; any other field
     * id changes nothing. Here slot 0, emoModel.emojiButtonText, gives 0x1.
     */
    private boolean onTitleChanged(ObservableField<String> emoModelEmojiButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is emoModel.refreshHintVisible, bit 0x2, which drives emoContainer's visibility.
     */
    private boolean onCountChanged(ObservableInt emoModelRefreshHintVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is emoModel.emptyVisible, bit 0x4, which shows or hides loadingView.
     */
    private boolean onLoadingVisibleChanged(ObservableBoolean emoModelEmptyVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 is feedModel's scroll position, bit 0x8, which is passed to bindSelectItem.
     */
    private boolean onPositionChanged(ObservableInt feedModelScrollPosition, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 is feedModel's loading flag, bit 0x10, which is passed to bindShowEmptyView.
     */
    private boolean onLoadMoreChanged(ObservableBoolean feedModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 is emoModel.emojiVisibility, bit 0x20, which sets emoView's visibility.
     */
    private boolean onSubtitleIndexChanged(ObservableInt emoModelEmojiVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 is emoModel.emojiIcon, bit 0x40, which is drawn on emoSwitchIcon.
     */
    private boolean onIconChanged(ObservableField<Drawable> emoModelEmojiIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 is feedModel's mode, bit 0x80, which is passed to bindMode.
     */
    private boolean onModeChanged(ObservableField<PullToRefreshBase.Mode> feedModelMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 is feedModel's emptyConfig, bit 0x100, which is passed to bindEmptyView.
     */
    private boolean onStatusChanged(ObservableField<GiftRankListVM.EmptyViewState> feedModelEmptyConfig, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 is feedModel's loadingMore flag, bit 0x200, which is passed to
     * setNoDataEmptyViewEnabled.
     */
    private boolean onEmptyViewChanged(ObservableBoolean feedModelLoadingMore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 is emoModel.inputText, bit 0x400; textListener writes into this same field.
     */
    private boolean onHintChanged(ObservableField<String> emoModelInputText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 is feedModel's scrollEnabled flag, bit 0x800, which is passed to
     * bindShowViewWhileRefreshingOrPull.
     */
    private boolean onBlackFlagChanged(ObservableBoolean feedModelScrollEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 is feedModel's dataChanged value, bit 0x1000.
     */
    private boolean onErrorChanged(ObservableField<Boolean> feedModelDataChanged, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 is feedModel's footerState, bit 0x2000.
     */
    private boolean onTitleModelChanged(ObservableField<GiftRankListVM.RefreshResult> feedModelFooterState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14 is feedModel's bottomPadding, bit 0x4000, which is passed to bindSelector.
     */
    private boolean onMaxCountChanged(ObservableInt feedModelBottomPadding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15 is feedModel's adapter, bit 0x8000, which is passed to bindAdapter.
     */
    private boolean onAdapterChanged(ObservableField<ListAdapter> feedModelAdapter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16 is feedModel's loadMoreEnabled flag, bit 0x10000, which is passed to
     * setLoadMoreEnabled.
     */
    private boolean onEnabledChanged(ObservableBoolean feedModelLoadMoreEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset happen together under the lock, so a change reported mid-pass sets
        // new bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults reach the views whenever a model or field is null. For example, with no
        // feedModel, bindSelectItem receives position 0 and bindAdapter receives null.
        boolean feedModelLoadMoreEnabledGet = false;
        boolean feedModelLoadingMoreGet = false;
        int feedModelScrollPositionGet = 0;
        GiftRankListVM.EmptyViewState feedModelEmptyConfigGet = null;
        ObservableInt feedModelScrollPosition = null;
        GiftRankListVM.RefreshResult feedModelFooterStateGet = null;
        Boolean feedModelDataChangedGet = null;
        ListAdapter feedModelAdapterGet = null;
        boolean feedModelScrollEnabledGet = false;
        // Read once so every block of this pass uses the same model even if a setter runs
        // meanwhile.
        ListViewModel feedModel = this.feedModel;
        int feedModelBottomPaddingGet = 0;
        PullToRefreshBase.Mode feedModelModeGet = null;
        MessageChatViewModel emoModel = this.emoModel;
        boolean feedModelLoadingGet = false;
        PullToRefreshBase.OnRefreshListener2 feedModelRefreshListener = null;

        // 0xbfb98 is the OR of the eleven feedModel slot bits, the setter bit 0x20000 and the
        // full-rebind bit 0x80000, so a change that touches only emoModel skips this block.
        if ((dirtyFlags & 0xbfb98L) != 0) {
                // Each inner mask is 0xa0000 (a new feedModel or a full pass) plus that field's
                // own bit; 0xa0008, for example, fires on a new model, a full pass or a change of
                // scroll position.
                if ((dirtyFlags & 0xa0008L) != 0) {
                        if (feedModel != null) {
                            // read feedModel.scrollPosition
                            feedModelScrollPosition = feedModel.getScrollPosition();
                        }
                        // Re-registering slot 3 moves observation to the current model's field;
                        // passing null drops the earlier registration.
                        updateRegistration(3, feedModelScrollPosition);
                        if (feedModelScrollPosition != null) {
                            // read feedModel.scrollPosition.get()
                            feedModelScrollPositionGet = feedModelScrollPosition.get();
                        }
                }
                if ((dirtyFlags & 0xa0010L) != 0) {
                        ObservableBoolean feedModelLoading = null;
                        if (feedModel != null) {
                            // read feedModel.loading
                            feedModelLoading = feedModel.getLoading();
                        }
                        updateRegistration(4, feedModelLoading);
                        if (feedModelLoading != null) {
                            // read feedModel.loading.get()
                            feedModelLoadingGet = feedModelLoading.get();
                        }
                }
                if ((dirtyFlags & 0xa0080L) != 0) {
                        ObservableField<PullToRefreshBase.Mode> feedModelMode = null;
                        if (feedModel != null) {
                            // read feedModel.mode
                            feedModelMode = feedModel.getMode();
                        }
                        updateRegistration(7, feedModelMode);
                        if (feedModelMode != null) {
                            // read feedModel.mode.get()
                            feedModelModeGet = feedModelMode.get();
                        }
                }
                if ((dirtyFlags & 0xa0100L) != 0) {
                        ObservableField<GiftRankListVM.EmptyViewState> feedModelEmptyConfig = null;
                        if (feedModel != null) {
                            // read feedModel.emptyConfig
                            feedModelEmptyConfig = feedModel.getEmptyConfig();
                        }
                        updateRegistration(8, feedModelEmptyConfig);
                        if (feedModelEmptyConfig != null) {
                            // read feedModel.emptyConfig.get()
                            feedModelEmptyConfigGet = feedModelEmptyConfig.get();
                        }
                }
                if ((dirtyFlags & 0xa0200L) != 0) {
                        ObservableBoolean feedModelLoadingMore = null;
                        if (feedModel != null) {
                            // read feedModel.loadingMore
                            feedModelLoadingMore = feedModel.getLoadingMore();
                        }
                        updateRegistration(9, feedModelLoadingMore);
                        if (feedModelLoadingMore != null) {
                            // read feedModel.loadingMore.get()
                            feedModelLoadingMoreGet = feedModelLoadingMore.get();
                        }
                }
                if ((dirtyFlags & 0xa0800L) != 0) {
                        ObservableBoolean feedModelScrollEnabled = null;
                        if (feedModel != null) {
                            // read feedModel.scrollEnabled
                            feedModelScrollEnabled = feedModel.getScrollEnabled();
                        }
                        updateRegistration(11, feedModelScrollEnabled);
                        if (feedModelScrollEnabled != null) {
                            // read feedModel.scrollEnabled.get()
                            feedModelScrollEnabledGet = feedModelScrollEnabled.get();
                        }
                }
                if ((dirtyFlags & 0xa1000L) != 0) {
                        ObservableField<Boolean> feedModelDataChanged = null;
                        if (feedModel != null) {
                            // read feedModel.dataChanged
                            feedModelDataChanged = feedModel.getDataChanged();
                        }
                        updateRegistration(12, feedModelDataChanged);
                        if (feedModelDataChanged != null) {
                            // read feedModel.dataChanged.get()
                            feedModelDataChangedGet = feedModelDataChanged.get();
                        }
                }
                if ((dirtyFlags & 0xa2000L) != 0) {
                        ObservableField<GiftRankListVM.RefreshResult> feedModelFooterState = null;
                        if (feedModel != null) {
                            // read feedModel.footerState
                            feedModelFooterState = feedModel.getFooterState();
                        }
                        updateRegistration(13, feedModelFooterState);
                        if (feedModelFooterState != null) {
                            // read feedModel.footerState.get()
                            feedModelFooterStateGet = feedModelFooterState.get();
                        }
                }
                if ((dirtyFlags & 0xa4000L) != 0) {
                        ObservableInt feedModelBottomPadding = null;
                        if (feedModel != null) {
                            // read feedModel.bottomPadding
                            feedModelBottomPadding = feedModel.getBottomPadding();
                        }
                        updateRegistration(14, feedModelBottomPadding);
                        if (feedModelBottomPadding != null) {
                            // read feedModel.bottomPadding.get()
                            feedModelBottomPaddingGet = feedModelBottomPadding.get();
                        }
                }
                // The refresh listener is read without any registration, so it is picked up only
                // on a new feedModel or a full pass (0xa0000), not when it changes inside the
                // model.
                if ((dirtyFlags & 0xa0000L) != 0 && feedModel != null) {
                        // read feedModel.refreshListener
                        feedModelRefreshListener = feedModel.getRefreshListener();
                }
                if ((dirtyFlags & 0xa8000L) != 0) {
                        ObservableField<ListAdapter> feedModelAdapter = null;
                        if (feedModel != null) {
                            // read feedModel.adapter
                            feedModelAdapter = feedModel.getAdapter();
                        }
                        updateRegistration(15, feedModelAdapter);
                        if (feedModelAdapter != null) {
                            // read feedModel.adapter.get()
                            feedModelAdapterGet = feedModelAdapter.get();
                        }
                }
                // 0xb0000 is 0x80000, 0x20000 and 0x10000 together, following the same pattern for
                // loadMoreEnabled.
                if ((dirtyFlags & 0xb0000L) != 0) {
                        ObservableBoolean feedModelLoadMoreEnabled = null;
                        if (feedModel != null) {
                            // read feedModel.loadMoreEnabled
                            feedModelLoadMoreEnabled = feedModel.getLoadMoreEnabled();
                        }
                        updateRegistration(16, feedModelLoadMoreEnabled);
                        if (feedModelLoadMoreEnabled != null) {
                            // read feedModel.loadMoreEnabled.get()
                            feedModelLoadMoreEnabledGet = feedModelLoadMoreEnabled.get();
                        }
                }
        }

        String emoModelEmojiButtonTextGet = null;
        int emoModelRefreshHintVisibleGet = 0;
        boolean emoModelEmptyVisibleGet = false;
        int emoModelEmojiVisibilityGet = 0;
        Drawable emoModelEmojiIconGet = null;
        String emoModelInputTextGet = null;
        // 0xc0467 is the OR of the six emoModel slot bits, the setter bit 0x40000 and 0x80000.
        if ((dirtyFlags & 0xc0467L) != 0) {
                // The emoModel inner masks use 0xc0000 plus the field's own bit; 0xc0001, for
                // example, covers emojiButtonText.
                if ((dirtyFlags & 0xc0001L) != 0) {
                        ObservableField<String> emoModelEmojiButtonText = null;
                        if (emoModel != null) {
                            // read emoModel.emojiButtonText
                            emoModelEmojiButtonText = emoModel.emojiButtonText;
                        }
                        updateRegistration(0, emoModelEmojiButtonText);
                        if (emoModelEmojiButtonText != null) {
                            // read emoModel.emojiButtonText.get()
                            emoModelEmojiButtonTextGet = emoModelEmojiButtonText.get();
                        }
                }
                if ((dirtyFlags & 0xc0002L) != 0) {
                        ObservableInt emoModelRefreshHintVisible = null;
                        if (emoModel != null) {
                            // read emoModel.refreshHintVisible
                            emoModelRefreshHintVisible = emoModel.refreshHintVisible;
                        }
                        updateRegistration(1, emoModelRefreshHintVisible);
                        if (emoModelRefreshHintVisible != null) {
                            // read emoModel.refreshHintVisible.get()
                            emoModelRefreshHintVisibleGet = emoModelRefreshHintVisible.get();
                        }
                }
                if ((dirtyFlags & 0xc0004L) != 0) {
                        ObservableBoolean emoModelEmptyVisible = null;
                        if (emoModel != null) {
                            // read emoModel.emptyVisible
                            emoModelEmptyVisible = emoModel.emptyVisible;
                        }
                        updateRegistration(2, emoModelEmptyVisible);
                        if (emoModelEmptyVisible != null) {
                            // read emoModel.emptyVisible.get()
                            emoModelEmptyVisibleGet = emoModelEmptyVisible.get();
                        }
                }
                if ((dirtyFlags & 0xc0020L) != 0) {
                        ObservableInt emoModelEmojiVisibility = null;
                        if (emoModel != null) {
                            // read emoModel.emojiVisibility
                            emoModelEmojiVisibility = emoModel.emojiVisibility;
                        }
                        updateRegistration(5, emoModelEmojiVisibility);
                        if (emoModelEmojiVisibility != null) {
                            // read emoModel.emojiVisibility.get()
                            emoModelEmojiVisibilityGet = emoModelEmojiVisibility.get();
                        }
                }
                if ((dirtyFlags & 0xc0040L) != 0) {
                        ObservableField<Drawable> emoModelEmojiIcon = null;
                        if (emoModel != null) {
                            // read emoModel.emojiIcon
                            emoModelEmojiIcon = emoModel.emojiIcon;
                        }
                        updateRegistration(6, emoModelEmojiIcon);
                        if (emoModelEmojiIcon != null) {
                            // read emoModel.emojiIcon.get()
                            emoModelEmojiIconGet = emoModelEmojiIcon.get();
                        }
                }
                if ((dirtyFlags & 0xc0400L) != 0) {
                        ObservableField<String> emoModelInputText = null;
                        if (emoModel != null) {
                            // read emoModel.inputText
                            emoModelInputText = emoModel.inputText;
                        }
                        // Registering slot 10 lets text that the model sets, or that textListener
                        // writes back, mark 0x400 for the setText below.
                        updateRegistration(10, emoModelInputText);
                        if (emoModelInputText != null) {
                            // read emoModel.inputText.get()
                            emoModelInputTextGet = emoModelInputText.get();
                        }
                }
        }

        // one-time setup on the first binding pass
        if ((dirtyFlags & 0x80000L) != 0) {
            // Runs on any pass that includes 0x80000, a bit that only invalidateAll sets.
            this.emoEditText.setMaxLength(1000);
            // Only the inverse listener is passed; the three null callbacks leave the
            // before-change, on-change and after-change hooks empty.
            TextViewBindingAdapter.setTextWatcher(this.emoEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, textListener);
        }
        if ((dirtyFlags & 0xc0400L) != 0) {
            // With a null model or a null inputText field, null is written into the edit text.
            TextViewBindingAdapter.setText(this.emoEditText, emoModelInputTextGet);
        }
        if ((dirtyFlags & 0xc0002L) != 0) {
            // The int from refreshHintVisible is used directly as a View visibility constant, so
            // it has to be VISIBLE, INVISIBLE or GONE.
            this.emoContainer.setVisibility(emoModelRefreshHintVisibleGet);
        }
        // emoModel itself serves as the click listener for three views. Mask 0xc0000 reassigns
        // them only on a new emoModel or a full pass, and a null model clears them.
        if ((dirtyFlags & 0xc0000L) != 0) {
            this.emoSwitchIcon.setOnClickListener(emoModel);
            this.rootView.setOnClickListener(emoModel);
            this.emptyText.setOnClickListener(emoModel);
        }
        // The content description is set only when the build SDK int is at least 4.
        if ((dirtyFlags & 0xc0001L) != 0 && getBuildSdkInt() >= 4) {
            this.emoSwitchIcon.setContentDescription(emoModelEmojiButtonTextGet);
        }
        if ((dirtyFlags & 0xc0040L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.emoSwitchIcon, emoModelEmojiIconGet);
        }
        if ((dirtyFlags & 0xc0020L) != 0) {
            this.emoView.setVisibility(emoModelEmojiVisibilityGet);
        }
        if ((dirtyFlags & 0xc0004L) != 0) {
            // True shows loadingView; false hides it with GONE, so it takes no layout space.
            this.loadingView.setVisibility(emoModelEmptyVisibleGet ? View.VISIBLE : View.GONE);
        }
        // Each call from here down hands one feedModel value to refreshList, either directly or
        // through a static helper, and is guarded by that field's mask.
        if ((dirtyFlags & 0xb0000L) != 0) {
            this.refreshList.setLoadMoreEnabled(feedModelLoadMoreEnabledGet);
        }
        if ((dirtyFlags & 0xa0200L) != 0) {
            this.refreshList.setNoDataEmptyViewEnabled(feedModelLoadingMoreGet);
        }
        if ((dirtyFlags & 0xa8000L) != 0) {
            RadioPullToRefreshListViewBindings.bindAdapter(this.refreshList, feedModelAdapterGet);
        }
        if ((dirtyFlags & 0xa0100L) != 0) {
            RadioPullToRefreshListViewBindings.bindEmptyView(this.refreshList, feedModelEmptyConfigGet);
        }
        if ((dirtyFlags & 0xa0080L) != 0) {
            RadioPullToRefreshListViewBindings.bindMode(this.refreshList, feedModelModeGet);
        }
        if ((dirtyFlags & 0xa0000L) != 0) {
            RadioPullToRefreshListViewBindings.bindOnRefreshListener(this.refreshList, feedModelRefreshListener);
        }
        // bindRefreshComplete is called here with footerState and again below with the dataChanged
        // flag; when both are dirty in one pass, footerState is applied first.
        if ((dirtyFlags & 0xa2000L) != 0) {
            RadioPullToRefreshListViewBindings.bindRefreshComplete(this.refreshList, feedModelFooterStateGet);
        }
        if ((dirtyFlags & 0xa1000L) != 0) {
            // Boolean.TRUE.equals turns a null dataChanged into false: null gives false, and TRUE
            // gives true.
            RadioPullToRefreshListViewBindings.bindRefreshComplete(this.refreshList, Boolean.TRUE.equals(feedModelDataChangedGet));
        }
        if ((dirtyFlags & 0xa0008L) != 0) {
            RadioPullToRefreshListViewBindings.bindSelectItem(this.refreshList, feedModelScrollPositionGet);
        }
        if ((dirtyFlags & 0xa4000L) != 0) {
            RadioPullToRefreshListViewBindings.bindSelector(this.refreshList, feedModelBottomPaddingGet);
        }
        if ((dirtyFlags & 0xa0010L) != 0) {
            RadioPullToRefreshListViewBindings.bindShowEmptyView(this.refreshList, feedModelLoadingGet);
        }
        if ((dirtyFlags & 0xa0800L) != 0) {
            RadioPullToRefreshListViewBindings.bindShowViewWhileRefreshingOrPull(this.refreshList, feedModelScrollEnabledGet);
        }
    }
}
