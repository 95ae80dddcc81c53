/*
 * Binds a BizItemViewModel to a recent-item row. Each of the view model's eight observables is
 * registered as a numbered local field. When one reports a change, onFieldChange sets its own bit
 * in mDirtyFlags (1 through 128); setViewModel sets 256 and invalidateAll sets 512.
 * executeBindings snapshots those bits, reads only the observables whose bit (or 256 or 512) is
 * set, and derives texts, visibilities and listeners. It then writes each view only when that
 * view's mask matches, and its three listeners are allocated once and retargeted on each rebind.
 */
package zalrenix;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;
import com.tencent.radio.pay.widget.PayCornerMark;

public class RecentItemBindingImpl extends LinearShowBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private PlayClickListener mPlayClickListener;
    private ItemLongClickListener mItemLongClickListener;
    private MoreClickListener mMoreClickListener;
    /**
     * Bits 1 to 128 follow local fields 0 to 7, 256 marks a new view model and 512 a full
     * invalidation. Higher bits are only ever added to the local copy inside executeBindings.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.mine_recent_item_cover_layout, 9);
        sViewsWithIds.put(R.id.mine_recent_item_text_layout, 10);
    }

    public RecentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private RecentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 8 matches the eight observables registered in executeBindings.
        // Slot 7 is the play button, 0 the row, 1 the cover, 2 the pay mark, 4 the subtitle, 6 the
        // title, 3 the duration text, 8 the divider and 5 the arrow.
        super(bindingComponent, root, 8, (ImageButton) bindings[7], (RelativeLayout) bindings[0], (AsyncImageView) bindings[1], (RelativeLayout) bindings[9], (PayCornerMark) bindings[2], (TextView) bindings[4], (TextView) bindings[6], (RelativeLayout) bindings[10], (TextView) bindings[3], (View) bindings[8], (ImageView) bindings[5]);
        this.mDirtyFlags = -1;
        this.playButton.setTag(null);
        this.itemLayout.setTag(null);
        this.coverImage.setTag(null);
        this.payMark.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.durationText.setTag(null);
        this.divider.setTag(null);
        this.arrowIcon.setTag(null);
        setRootTag(root);
        // Sets 512, so the first pass reads every observable and applies the one-time cover clip
        // size.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 512 alone satisfies every view mask used in executeBindings, because each of them
            // includes both 256 and 512.
            this.mDirtyFlags = 512;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0)
                return false;
            else
                return true;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean isSetVar = true;
        // 24 matches the id notified in setViewModel; other ids are reported as not handled.
        if (24 == variableId) {
            setViewModel((BizItemViewModel) variable);
        } else {
            isSetVar = false;
        }
        return isSetVar;
    }

    @Override
    public void setViewModel(@Nullable BizItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 256;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean isSetVar;
        // The local field id is the index passed to updateRegistration for that observable, so
        // these cases must stay in step with executeBindings.
        switch (localFieldId) {
            default:
                isSetVar = false;
                break;
            case 0:
                isSetVar = this.onPayMarkVisibleChanged((ObservableBoolean) object, fieldId);
                break;
            case 1:
                isSetVar = this.onTitleChanged((ObservableField) object, fieldId);
                break;
            case 2:
                isSetVar = this.onSubtitleChanged((ObservableField) object, fieldId);
                break;
            case 3:
                isSetVar = this.onCoverChanged((ObservableField) object, fieldId);
                break;
            case 4:
                isSetVar = this.onBadgeTextChanged((ObservableField) object, fieldId);
                break;
            case 5:
                isSetVar = this.onDividerVisibleChanged((ObservableBoolean) object, fieldId);
                break;
            case 6:
                isSetVar = this.onPlayButtonVisibleChanged((ObservableBoolean) object, fieldId);
                break;
            case 7:
                isSetVar = this.onDurationChanged((ObservableField) object, fieldId);
                break;
        }
        return isSetVar;
    }

    private boolean onPayMarkVisibleChanged(ObservableBoolean observable, int fieldId) {
        // ObservableBoolean and ObservableField report a new value with field id 0; other ids are
        // not treated as changes.
        if (fieldId != 0)
            return false;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onTitleChanged(ObservableField<String> observable, int fieldId) {
        if (fieldId != 0)
            return false;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onSubtitleChanged(ObservableField<String> observable, int fieldId) {
        if (fieldId != 0)
            return false;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onCoverChanged(ObservableField<DrawableTransformation> observable, int fieldId) {
        if (fieldId != 0)
            return false;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    private boolean onBadgeTextChanged(ObservableField<String> observable, int fieldId) {
        if (fieldId != 0)
            return false;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        return true;
    }

    private boolean onDividerVisibleChanged(ObservableBoolean observable, int fieldId) {
        if (fieldId != 0)
            return false;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        return true;
    }

    private boolean onPlayButtonVisibleChanged(ObservableBoolean observable, int fieldId) {
        if (fieldId != 0)
            return false;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        return true;
    }

    private boolean onDurationChanged(ObservableField<String> observable, int fieldId) {
        if (fieldId != 0)
            return false;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Read-and-clear under the lock; a change that lands during the pass sets new bits and is
        // bound on the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ObservableBoolean payMarkVisibleObservable = null;
        ObservableField<String> titleObservable = null;
        String title = null;
        PlayClickListener playClickListener = null;
        String subtitle = null;
        int titleVisibility = View.VISIBLE;
        int payMarkVisibility = View.VISIBLE;
        ItemLongClickListener itemLongClickListener = null;
        String badgeText = null;
        int playButtonVisibility = View.VISIBLE;
        int dividerVisibility = View.VISIBLE;
        String coverUrl = null;
        DrawableTransformation coverDecorator = null;
        int subtitleVisibility = View.VISIBLE;
        BizItemViewModel viewModel = this.viewModel;
        boolean subtitleEmpty = false;
        MoreClickListener moreClickListener = null;
        // 1023 covers every bit from 1 through 512. With none of them set, only the derived steps
        // below run, and no view is written.
        if ((1023L & dirtyFlags) != 0) {
            // 769 is bit 1, 256 or 512, meaning the pay mark's observable changed, a new model was
            // set or a full rebind was requested.
            if ((769L & dirtyFlags) != 0) {
                if (viewModel != null) {
                    // The pay mark's visibility follows the view model's selected flag. A null
                    // model or observable counts as false, which hides the mark with GONE.
                    payMarkVisibleObservable = viewModel.selected;
                }
                // Re-registers local field 0 on the current observable. Passing null drops the old
                // registration, so a replaced view model no longer triggers rebinds.
                this.updateRegistration(0, payMarkVisibleObservable);
                boolean payMarkVisible;
                if (payMarkVisibleObservable != null) {
                    payMarkVisible = payMarkVisibleObservable.get();
                } else {
                    payMarkVisible = false;
                }
                if ((769L & dirtyFlags) != 0) {
                    if (payMarkVisible) {
                        dirtyFlags |= 8192L;
                    } else {
                        dirtyFlags |= 4096L;
                    }
                }
                payMarkVisibility = payMarkVisible ? View.VISIBLE : View.GONE;
            }
            // 770 adds the title bit (2) to the model and invalidation bits; the title is read
            // here and its visibility computed by BindingUtils.emptyToGone.
            if ((770L & dirtyFlags) != 0) {
                if (viewModel != null) {
                    titleObservable = viewModel.title;
                }
                this.updateRegistration(1, titleObservable);
                if (titleObservable != null) {
                    title = titleObservable.get();
                } else {
                    title = null;
                }
                titleVisibility = BindingUtils.emptyToGone(title);
            }
            // 774 includes the title bit as well as the subtitle bit, because the arrow depends on
            // both texts and must be recomputed when either one changes.
            if ((774L & dirtyFlags) != 0) {
                ObservableField<String> subtitleObservable;
                if (viewModel != null) {
                    subtitleObservable = viewModel.subtitle;
                } else {
                    subtitleObservable = null;
                }
                this.updateRegistration(2, subtitleObservable);
                if (subtitleObservable != null) {
                    subtitle = subtitleObservable.get();
                }
                // 772 leaves out the title bit, so when only the title changed the subtitle view
                // is not rewritten and this VISIBLE default is never applied.
                if ((772L & dirtyFlags) != 0) {
                    subtitleVisibility = BindingUtils.emptyToGone(subtitle);
                } else {
                    subtitleVisibility = View.VISIBLE;
                }
                subtitleEmpty = TextUtils.isEmpty(subtitle);
                if ((774L & dirtyFlags) != 0) {
                    // Bit 32768 marks an empty subtitle and 16384 a non-empty one. 16384 is tested
                    // below to decide whether the title also has to be checked for the arrow.
                    if (subtitleEmpty) {
                        dirtyFlags |= 32768L;
                    } else {
                        dirtyFlags |= 16384L;
                    }
                }
            }
            if ((776L & dirtyFlags) != 0) {
                ObservableField<DrawableTransformation> coverDecoratorObservable;
                if (viewModel != null) {
                    // The view model's picCorner decorator is later applied to the cover as both
                    // the current and the default decorator.
                    coverDecoratorObservable = viewModel.picCorner;
                } else {
                    coverDecoratorObservable = null;
                }
                this.updateRegistration(3, coverDecoratorObservable);
                if (coverDecoratorObservable != null) {
                    coverDecorator = coverDecoratorObservable.get();
                }
            }
            // Listeners are rebuilt only for a new model or a full rebind. With a null model all
            // three stay null, which clears the row's and the play button's handlers.
            if ((768L & dirtyFlags) != 0 && viewModel != null) {
                if (this.mPlayClickListener == null) {
                    playClickListener = new PlayClickListener();
                    this.mPlayClickListener = playClickListener;
                } else {
                    playClickListener = this.mPlayClickListener;
                }
                playClickListener = playClickListener.setViewModel(viewModel);
                if (this.mItemLongClickListener == null) {
                    itemLongClickListener = new ItemLongClickListener();
                    this.mItemLongClickListener = itemLongClickListener;
                } else {
                    itemLongClickListener = this.mItemLongClickListener;
                }
                itemLongClickListener = itemLongClickListener.setViewModel(viewModel);
                if (this.mMoreClickListener == null) {
                    moreClickListener = new MoreClickListener();
                    this.mMoreClickListener = moreClickListener;
                } else {
                    moreClickListener = this.mMoreClickListener;
                }
                moreClickListener = moreClickListener.setViewModel(viewModel);
            }
            if ((784L & dirtyFlags) != 0) {
                ObservableField<String> badgeTextObservable;
                if (viewModel != null) {
                    // The view model's tag text is what durationText shows.
                    badgeTextObservable = viewModel.tag;
                } else {
                    badgeTextObservable = null;
                }
                this.updateRegistration(4, badgeTextObservable);
                if (badgeTextObservable != null) {
                    badgeText = badgeTextObservable.get();
                }
            }
            if ((800L & dirtyFlags) != 0) {
                ObservableBoolean dividerVisibleObservable;
                if (viewModel != null) {
                    // The divider follows the view model's visible flag; a null model or
                    // observable counts as false, which hides the divider.
                    dividerVisibleObservable = viewModel.visible;
                } else {
                    dividerVisibleObservable = null;
                }
                this.updateRegistration(5, dividerVisibleObservable);
                boolean dividerVisible;
                if (dividerVisibleObservable != null) {
                    dividerVisible = dividerVisibleObservable.get();
                } else {
                    dividerVisible = false;
                }
                if ((800L & dirtyFlags) != 0) {
                    if (dividerVisible) {
                        dirtyFlags |= 524288L;
                    } else {
                        dirtyFlags |= 262144L;
                    }
                }
                dividerVisibility = dividerVisible ? View.VISIBLE : View.GONE;
            }
            if ((832L & dirtyFlags) != 0) {
                ObservableBoolean playButtonVisibleObservable;
                if (viewModel != null) {
                    // The play button follows the view model's enabled flag and is likewise hidden
                    // when the model or observable is absent.
                    playButtonVisibleObservable = viewModel.enabled;
                } else {
                    playButtonVisibleObservable = null;
                }
                this.updateRegistration(6, playButtonVisibleObservable);
                boolean playButtonVisible;
                if (playButtonVisibleObservable != null) {
                    playButtonVisible = playButtonVisibleObservable.get();
                } else {
                    playButtonVisible = false;
                }
                if ((832L & dirtyFlags) != 0) {
                    if (playButtonVisible) {
                        dirtyFlags |= 131072L;
                    } else {
                        dirtyFlags |= 65536L;
                    }
                }
                playButtonVisibility = playButtonVisible ? View.VISIBLE : View.GONE;
            }
            if ((896L & dirtyFlags) != 0) {
                ObservableField<String> coverUrlObservable;
                if (viewModel != null) {
                    // The view model's price string is the value the cover image loads.
                    coverUrlObservable = viewModel.price;
                } else {
                    coverUrlObservable = null;
                }
                this.updateRegistration(7, coverUrlObservable);
                if (coverUrlObservable != null) {
                    coverUrl = coverUrlObservable.get();
                }
            }
        }
        // The arrow is hidden when either the subtitle or the title is empty.
        boolean anyTextEmpty;
        // Taken only when the subtitle was found non-empty in this pass. The title is read again
        // here because the block above runs only under mask 770, so a subtitle-only change (bit 4)
        // would otherwise leave title null.
        if ((16384L & dirtyFlags) != 0) {
            if (viewModel != null) {
                titleObservable = viewModel.title;
            }
            this.updateRegistration(1, titleObservable);
            if (titleObservable != null) {
                title = titleObservable.get();
            }
            anyTextEmpty = TextUtils.isEmpty(title);
        } else {
            anyTextEmpty = false;
        }
        int arrowVisibility;
        // Example: subtitle "A" with title "" makes anyTextEmpty true in the title step, so the
        // arrow is GONE. Subtitle "" skips the title step and is set true here instead. With both
        // texts non-empty it stays false and the arrow is VISIBLE.
        if ((774L & dirtyFlags) != 0) {
            if (subtitleEmpty) {
                anyTextEmpty = true;
            }
            if ((774L & dirtyFlags) != 0) {
                if (anyTextEmpty) {
                    dirtyFlags |= 2048L;
                } else {
                    dirtyFlags |= 1024L;
                }
            }
            arrowVisibility = anyTextEmpty ? View.GONE : View.VISIBLE;
        } else {
            // This default is never applied, because the arrow is written only under the same 774
            // mask.
            arrowVisibility = View.VISIBLE;
        }
        // The row's click and long-click handlers and the play button's handler are rewired
        // together from the listeners built under mask 768.
        if ((768L & dirtyFlags) != 0) {
            this.playButton.setOnClickListener(playClickListener);
            this.itemLayout.setOnClickListener(moreClickListener);
            this.itemLayout.setOnLongClickListener(itemLongClickListener);
        }
        if ((832L & dirtyFlags) != 0) {
            this.playButton.setVisibility(playButtonVisibility);
        }
        if ((776L & dirtyFlags) != 0) {
            AsyncImageBindingAdapters.bindDecorator(this.coverImage, coverDecorator);
            AsyncImageBindingAdapters.bindDefaultDecorator(this.coverImage, coverDecorator);
        }
        if ((512L & dirtyFlags) != 0) {
            // Runs only on full invalidation, since the clip size does not depend on the view
            // model; the same dimension is used for width and height.
            AsyncImageBindingAdapters.bindClipSize(this.coverImage, this.coverImage.getResources().getDimension(R.dimen.cover_size_2), this.coverImage.getResources().getDimension(R.dimen.cover_size_2));
        }
        if ((896L & dirtyFlags) != 0) {
            // Passes radio_cover_default as the fallback drawable; a null view model passes a null
            // value for the image to load.
            AsyncImageBindingAdapters.bindLoadWithDefault(this.coverImage, coverUrl, R.drawable.radio_cover_default);
        }
        if ((769L & dirtyFlags) != 0) {
            this.payMark.setVisibility(payMarkVisibility);
        }
        if ((772L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            this.subtitleText.setVisibility(subtitleVisibility);
        }
        if ((770L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
            this.titleText.setVisibility(titleVisibility);
        }
        if ((784L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.durationText, badgeText);
        }
        if ((800L & dirtyFlags) != 0) {
            this.divider.setVisibility(dividerVisibility);
        }
        if ((dirtyFlags & 774L) != 0) {
            this.arrowIcon.setVisibility(arrowVisibility);
        }
    }

    /**
     * Handles a plain click on the whole row by calling the view model's onItemDoubleClick.
     */
    public static class MoreClickListener implements View.OnClickListener {
        private BizItemViewModel viewModel;

        public MoreClickListener setViewModel(BizItemViewModel viewModel) {
            this.viewModel = viewModel;
            if (viewModel == null) {
                return null;
            } else {
                return this;
            }
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onItemDoubleClick(view);
        }
    }

    /**
     * Long-clicks on the row return the view model's result, which tells Android whether the press
     * was consumed.
     */
    public static class ItemLongClickListener implements View.OnLongClickListener {
        private BizItemViewModel viewModel;

        public ItemLongClickListener setViewModel(BizItemViewModel viewModel) {
            this.viewModel = viewModel;
            if (viewModel == null) {
                return null;
            } else {
                return this;
            }
        }

        @Override
        public boolean onLongClick(View view) {
            return this.viewModel.onItemLongClick(view);
        }
    }

    /**
     * Handles play-button clicks through onItemClick. Like the other listeners, one instance is
     * kept and its view model is swapped on each rebind, and setViewModel returns null for a null
     * model.
     */
    public static class PlayClickListener implements View.OnClickListener {
        private BizItemViewModel viewModel;

        public PlayClickListener setViewModel(BizItemViewModel viewModel) {
            this.viewModel = viewModel;
            if (viewModel == null) {
                return null;
            } else {
                return this;
            }
        }

        @Override
        public void onClick(View view) {
            this.viewModel.onItemClick(view);
        }
    }
}
