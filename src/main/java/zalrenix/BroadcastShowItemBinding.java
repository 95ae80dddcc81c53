/*
 * Binds one broadcast show row to a LiveRoomItemViewModel: twelve observable fields of the model
 * drive text, visibility, images, the book button and an enabled state, and two reusable click
 * listeners forward taps on actionImage and infoLayout to the model. Each observable is registered
 * at a local field slot whose number equals its dirty bit position, so a change routed through a()
 * sets one bit, setViewModel sets 0x1000 and invalidateAll sets 0x2000. b() then copies and clears
 * the flags, reloads only observables whose mask matches, and writes only the matching views.
 */
package zalrenix;

import EVBEBEX.BroadcastShow;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;
import com.tencent.radio.broadcast.liveroom.widget.BroadcastBookButton;

public class BroadcastShowItemBinding extends BroadcastBookBinding {

    /**
     * No included layouts are bound in this row.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps three layout ids to binding slots 9, 10 and 11; slots 0 to 8 are filled without an id
     * entry.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_layout, 9);
        sViewsWithIds.put(R.id.bottom_layout, 10);
        sViewsWithIds.put(R.id.cur_show_layout, 11);
    }

    /**
     * Held at index 3 of the bindings array and kept here because the base class has no field for
     * it; b() gives it text from statusText and a background from statusIcon.
     */
    @NonNull
    private final TextView titleView;
    /**
     * Created lazily on the first bind that has a view model, then reused; each later bind
     * re-points them at the current model instead of allocating new listeners.
     */
    private ShowClickListener showClickListener;
    private BookClickListener bookClickListener;

    // bits 0x1..0x800: observed fields, 0x1000: view model, 0x2000: initial bind
    private long mDirtyFlags = -1L;
    /**
     * Collects the inflated views into a 12-slot array and hands it to the private constructor.
     */
    public BroadcastShowItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private BroadcastShowItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 passed here is the number of observed local fields, matching cases 0 to 11 in
        // a(). The casts fix each array slot to its view, for example slot 0 is playerContainer
        // and slot 8 the book button.
        super(bindingComponent, root, 12
            , (BroadcastBookButton) bindings[8]
            , (RelativeLayout) bindings[10]
            , (ImageView) bindings[7]
            , (AsyncImageView) bindings[1]
            , (LinearLayout) bindings[2]
            , (RelativeLayout) bindings[11]
            , (RelativeLayout) bindings[9]
            , (FrameLayout) bindings[0]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            );
        // Bound views have their tags cleared; the three layouts located by id keep theirs.
        this.bookButton.setTag(null);
        this.actionImage.setTag(null);
        this.coverImage.setTag(null);
        this.infoLayout.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.playerContainer.setTag(null);
        this.nameView.setTag(null);
        this.timeView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Replaces the -1 set by the field initializer with the initial-bind bit, so the first
        // bind runs every block, including setBookSource.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        c();
    }

    /**
     * True from any setter or change callback until b() clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    /**
     * Only variable id 24 is accepted; other ids return false, and a value that is not a
     * LiveRoomItemViewModel makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (24 == variableId) {
                setViewModel((LiveRoomItemViewModel) variable);
            } else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Stores the model first, then sets 0x1000 under the lock; since 0x1000 is in every field mask
     * and the listener mask, the next b() re-registers all twelve observables against the new
     * model and rebinds both listeners. notifyPropertyChanged(24) announces the property change to
     * this binding's listeners.
     */
    @Override
    public void setViewModel(@Nullable LiveRoomItemViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(24);
        super.c();
    }

    /**
     * Routes a change on observable slot 0 to 11 to that slot's handler; an unknown slot returns
     * false.
     */
    @Override
    public boolean a(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelSubtitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewModelCount((ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelShow((ObservableField<BroadcastShow>) object, fieldId);
            case 4 :
                return onChangeViewModelVisibility((ObservableInt) object, fieldId);
            case 5 :
                return onChangeViewModelTime((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelDuration((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeViewModelBroadcastId((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeViewModelImage((ObservableField<Drawable>) object, fieldId);
            case 9 :
                return onChangeViewModelEnabled((ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelBook((ObservableField<DrawableTransformation>) object, fieldId);
            case 11 :
                return onChangeViewModelName((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Every onChange handler follows the same rule: only fieldId 0 sets the slot's bit (slot n
     * uses 1 << n, here 0x1) and returns true; any other fieldId returns false and leaves the
     * flags unchanged.
     */
    private boolean onChangeViewModelTitle(ObservableField<String> ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubtitle(ObservableField<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCount(ObservableInt ViewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShow(ObservableField<BroadcastShow> ViewModelShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVisibility(ObservableInt ViewModelVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTime(ObservableField<String> ViewModelTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDuration(ObservableField<String> ViewModelDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBroadcastId(ObservableField<String> ViewModelBroadcastId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelImage(ObservableField<Drawable> ViewModelImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(ObservableBoolean ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBook(ObservableField<DrawableTransformation> ViewModelBook, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes from a local copy of the flags; each view write runs only when its
     * own field bit, the view-model bit or the initial bit is present.
     */
    @Override
    public void b() {
        long dirtyFlags = 0;
        // Copying and zeroing in one locked step means a change arriving while the views are being
        // written sets a fresh bit and is handled by a later pass instead of being cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts at its default, so a skipped block or a null view model leaves null,
        // 0 or false, and those defaults are what the view writes below receive.
        ObservableInt viewModelCount = null;
        ObservableField<DrawableTransformation> viewModelBook = null;
        ObservableField<String> viewModelTitle = null;
        BookClickListener viewModelLiveRoomItemViewModelOnEnterClickAndroidViewView = null;
        String viewModelTitleGet = null;
        ObservableField<BroadcastShow> viewModelShow = null;
        int viewModelCountGet = 0;
        ObservableField<Drawable> viewModelImage = null;
        boolean viewModelEnabledGet = false;
        LiveRoomItemViewModel viewModel = this.viewModel;
        ObservableInt viewModelNotStartedVisible = null;
        String viewModelNameGet = null;
        DrawableTransformation viewModelBookGet = null;
        ShowClickListener viewModelLiveRoomItemViewModelOnPlayClickAndroidViewView = null;
        ObservableField<String> viewModelImageUrl = null;
        String viewModelBroadcastIdGet = null;
        BroadcastShow viewModelShowGet = null;
        BookClickListener viewModelLiveRoomItemViewModelOnEnterClickAndroidViewViewAndroidInstance = null;
        ObservableField<String> viewModelDuration = null;
        String viewModelDurationGet = null;
        String viewModelImageUrlGet = null;
        ObservableField<String> viewModelSubtitle = null;
        ShowClickListener viewModelLiveRoomItemViewModelOnPlayClickAndroidViewViewAndroidInstance = null;
        ObservableField<String> viewModelBroadcastId = null;
        ObservableField<String> viewModelName = null;
        ObservableBoolean viewModelEnabled = null;
        int viewModelNotStartedVisibleGet = 0;
        String viewModelSubtitleGet = null;
        Drawable viewModelImageGet = null;

        // 0x3fff covers all twelve field bits plus 0x1000 and 0x2000, so any pending bit enters
        // this block.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // Worked example: a statusText change sets 0x1. 0x1 & 0x3001 is nonzero, so this block
            // reloads it; 0x1 & 0x3000 is 0, so the listeners stay as they are, and below only
            // titleView's text is rewritten.
            if ((dirtyFlags & 0x3001L) != 0) {

                if (viewModel != null) {
                    viewModelTitle = viewModel.statusText;
                }
                // Re-registering slot 0 points the watch at the current model's observable; with a
                // null model it passes null and the slot stops watching.
                updateRegistration(0, viewModelTitle);

                if (viewModelTitle != null) {
                    viewModelTitleGet = viewModelTitle.get();
                }
            }
            if ((dirtyFlags & 0x3002L) != 0) {

                if (viewModel != null) {
                    viewModelSubtitle = viewModel.showTime;
                }
                updateRegistration(1, viewModelSubtitle);

                if (viewModelSubtitle != null) {
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
            }
            // The slot named Count holds viewModel.livingVisible, whose int later becomes
            // actionImage's visibility.
            if ((dirtyFlags & 0x3004L) != 0) {

                if (viewModel != null) {
                    viewModelCount = viewModel.livingVisible;
                }
                updateRegistration(2, viewModelCount);

                if (viewModelCount != null) {
                    viewModelCountGet = viewModelCount.get();
                }
            }
            if ((dirtyFlags & 0x3008L) != 0) {

                if (viewModel != null) {
                    viewModelShow = viewModel.show;
                }
                updateRegistration(3, viewModelShow);

                if (viewModelShow != null) {
                    viewModelShowGet = viewModelShow.get();
                }
            }
            // notStartedVisible drives bookButton's visibility.
            if ((dirtyFlags & 0x3010L) != 0) {

                if (viewModel != null) {
                    viewModelNotStartedVisible = viewModel.notStartedVisible;
                }
                updateRegistration(4, viewModelNotStartedVisible);

                if (viewModelNotStartedVisible != null) {
                    viewModelNotStartedVisibleGet = viewModelNotStartedVisible.get();
                }
            }
            if ((dirtyFlags & 0x3020L) != 0) {

                if (viewModel != null) {
                    viewModelImageUrl = viewModel.imageUrl;
                }
                updateRegistration(5, viewModelImageUrl);

                if (viewModelImageUrl != null) {
                    viewModelImageUrlGet = viewModelImageUrl.get();
                }
            }
            // The slot named Duration reads viewModel.title, which is shown in timeView.
            if ((dirtyFlags & 0x3040L) != 0) {

                if (viewModel != null) {
                    viewModelDuration = viewModel.title;
                }
                updateRegistration(6, viewModelDuration);

                if (viewModelDuration != null) {
                    viewModelDurationGet = viewModelDuration.get();
                }
            }
            if ((dirtyFlags & 0x3080L) != 0) {

                if (viewModel != null) {
                    viewModelBroadcastId = viewModel.broadcastId;
                }
                updateRegistration(7, viewModelBroadcastId);

                if (viewModelBroadcastId != null) {
                    viewModelBroadcastIdGet = viewModelBroadcastId.get();
                }
            }
            if ((dirtyFlags & 0x3100L) != 0) {

                if (viewModel != null) {
                    viewModelImage = viewModel.statusIcon;
                }
                updateRegistration(8, viewModelImage);

                if (viewModelImage != null) {
                    viewModelImageGet = viewModelImage.get();
                }
            }
            if ((dirtyFlags & 0x3200L) != 0) {

                if (viewModel != null) {
                    viewModelEnabled = viewModel.enabled;
                }
                updateRegistration(9, viewModelEnabled);

                if (viewModelEnabled != null) {
                    viewModelEnabledGet = viewModelEnabled.get();
                }
            }
            if ((dirtyFlags & 0x3400L) != 0) {

                if (viewModel != null) {
                    viewModelBook = viewModel.imageTransform;
                }
                updateRegistration(10, viewModelBook);

                if (viewModelBook != null) {
                    viewModelBookGet = viewModelBook.get();
                }
            }
            // The slot named Name reads viewModel.description, which is shown in nameView.
            if ((dirtyFlags & 0x3800L) != 0) {

                if (viewModel != null) {
                    viewModelName = viewModel.description;
                }
                updateRegistration(11, viewModelName);

                if (viewModelName != null) {
                    viewModelNameGet = viewModelName.get();
                }
            }


            // Listeners are rebound only on a model change or the initial bind; with a null model
            // both listener locals stay null.
            if ((dirtyFlags & 0x3000L) != 0) {

                    if (viewModel != null) {

                        // listeners are reused and rebound to the current view model
                        if (showClickListener == null) {
                            viewModelLiveRoomItemViewModelOnPlayClickAndroidViewViewAndroidInstance = new ShowClickListener();
                            showClickListener = viewModelLiveRoomItemViewModelOnPlayClickAndroidViewViewAndroidInstance;
                        }
                        else {
                            viewModelLiveRoomItemViewModelOnPlayClickAndroidViewViewAndroidInstance = showClickListener;
                        }
                        // setViewModel returns the listener itself for a non-null model, so the
                        // local still refers to the shared instance.
                        viewModelLiveRoomItemViewModelOnPlayClickAndroidViewViewAndroidInstance = viewModelLiveRoomItemViewModelOnPlayClickAndroidViewViewAndroidInstance.setViewModel(viewModel);

                        if ((dirtyFlags & 0x3000L) != 0) {
                            viewModelLiveRoomItemViewModelOnPlayClickAndroidViewView = viewModelLiveRoomItemViewModelOnPlayClickAndroidViewViewAndroidInstance;
                        }

                        if (this.bookClickListener == null) {
                            viewModelLiveRoomItemViewModelOnEnterClickAndroidViewViewAndroidInstance = new BookClickListener();
                            this.bookClickListener = viewModelLiveRoomItemViewModelOnEnterClickAndroidViewViewAndroidInstance;
                        }
                        else {
                            viewModelLiveRoomItemViewModelOnEnterClickAndroidViewViewAndroidInstance = this.bookClickListener;
                        }
                        viewModelLiveRoomItemViewModelOnEnterClickAndroidViewViewAndroidInstance = viewModelLiveRoomItemViewModelOnEnterClickAndroidViewViewAndroidInstance.setViewModel(viewModel);

                        if ((dirtyFlags & 0x3000L) != 0) {
                            viewModelLiveRoomItemViewModelOnEnterClickAndroidViewView = viewModelLiveRoomItemViewModelOnEnterClickAndroidViewViewAndroidInstance;
                        }
                    }
            }
        }
        // With no model or a null observable the value stays 0, which equals View.VISIBLE, so the
        // button is shown in that case; the same holds for actionImage below.
        if ((dirtyFlags & 0x3010L) != 0) {
            this.bookButton.setVisibility(viewModelNotStartedVisibleGet);
        }
        // Runs only when 0x2000 is set, which only invalidateAll does, so the book source is
        // written on a full invalidation and not on setViewModel.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.bookButton.setBookSource(1);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            this.bookButton.setBroadcastID(viewModelBroadcastIdGet);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            this.bookButton.setBroadcastShow(viewModelShowGet);
        }
        // Both listeners are set together; with a null model they receive null, which removes
        // click handling from both views.
        if ((dirtyFlags & 0x3000L) != 0) {
            this.actionImage.setOnClickListener(viewModelLiveRoomItemViewModelOnPlayClickAndroidViewView);
            this.infoLayout.setOnClickListener(viewModelLiveRoomItemViewModelOnEnterClickAndroidViewView);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            this.actionImage.setVisibility(viewModelCountGet);
        }
        // Both image calls target coverImage, and each is skipped unless its own bit or the model
        // or initial bit is set, so a URL change alone does not reapply the transformation.
        if ((dirtyFlags & 0x3400L) != 0) {
            ImageBindingAdapter.setImageTransformation(this.coverImage, viewModelBookGet);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            ImageBindingAdapter.setImageUrl(this.coverImage, viewModelImageUrlGet);
        }
        // titleView takes its background from statusIcon and its text from statusText in separate
        // steps, each with its own bit.
        if ((dirtyFlags & 0x3100L) != 0) {
            ViewBindingAdapter.setBackground(this.titleView, viewModelImageGet);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x3800L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, viewModelNameGet);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            TextViewBindingAdapter.setText(this.timeView, viewModelDurationGet);
        }
        // subtitleView is enabled by viewModel.enabled, false with no model, and receives showTime
        // as text below.
        if ((dirtyFlags & 0x3200L) != 0) {
            this.subtitleView.setEnabled(viewModelEnabledGet);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, viewModelSubtitleGet);
        }
    }
    /**
     * Forwards a tap on actionImage to the model's onPlayClick; one instance per binding,
     * re-pointed on each model change.
     */
    public  static class ShowClickListener implements View.OnClickListener{
        private LiveRoomItemViewModel value;
        /**
         * Returns null when given null, so a caller that keeps the return value ends up with no
         * listener rather than one holding no model.
         */
        public ShowClickListener setViewModel(LiveRoomItemViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onPlayClick(arg0);
        }
    }
    /**
     * Forwards a tap on infoLayout to the model's onEnterClick and is reused across rebinds in the
     * same way as ShowClickListener.
     */
    public  static class BookClickListener implements View.OnClickListener{
        private LiveRoomItemViewModel value;
        public BookClickListener setViewModel(LiveRoomItemViewModel value) {
            this.value = value;
            return this.value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onEnterClick(arg0);
        }
    }
}
