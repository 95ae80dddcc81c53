/*
 * Keeps the bottom bar views in step with an AsmrPageBottomBarViewModel. Each observable of the
 * view model, and the view model itself, owns one bit of dirtyFlags. Observable callbacks and
 * setViewModel set their bit and request a rebind. executeBindings later takes the bits, reads
 * only the affected observables and writes only the affected views. While reading, it re-registers
 * each observable in a numbered slot, and that is how later changes reach onFieldChange. Clicks
 * arrive through IndexedClickListener instances, and onItemClick dispatches on their index to
 * whatever view model is current at click time.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.tencent.radio.R;

public class AsmrBottomBarBindingImpl extends AsmrBottomBarBinding implements IndexedClickListener.IndexedClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private final View.OnClickListener firstClickListener;
    @Nullable
    private final View.OnClickListener secondClickListener;
    @Nullable
    private final View.OnClickListener thirdClickListener;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Bit map: 0x1 title, 0x2 timerIcon, 0x4 timerText, 0x8 isPlaying, 0x10 isShowing, 0x20 view
     * model replaced, 0x40 full invalidation. Every read and write of the field happens inside
     * synchronized (this).
     */
    private long dirtyFlags;

    static {
        // Both are null, so the layout has no included layouts and no views mapped by id alone.
        includedLayouts = null;
        viewsWithIds = null;
    }

    public AsmrBottomBarBindingImpl(@Nullable final DataBindingComponent bindingComponent,
            @NonNull final View root) {
        // mapBindings collects the seven bound views into an array, and the private constructor
        // relies on that array's index order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
                AsmrBottomBarBindingImpl.includedLayouts, AsmrBottomBarBindingImpl.viewsWithIds));
    }

    private AsmrBottomBarBindingImpl(final DataBindingComponent bindingComponent, final View root,
            final Object[] array) {
        // Array slots are 0 root, 1 title, 2 content layout, 3 background, 4 subtitle, 5 play
        // button and 6 previous button. The 5 is the number of observable slots (0 to 4) that
        // executeBindings registers.
        super(bindingComponent, root, 5, (ConstraintLayout) array[0],
                (ImageView) array[6], (ImageView) array[5], (RelativeLayout) array[2],
                (TextView) array[4], (View) array[3], (TextView) array[1]);
        this.dirtyFlags = -1L;
        // Clears the tags that mapBindings used to locate each view.
        this.root.setTag((Object) null);
        this.prevButton.setTag((Object) null);
        this.playButton.setTag((Object) null);
        this.contentLayout.setTag((Object) null);
        this.subtitleView.setTag((Object) null);
        this.backgroundView.setTag((Object) null);
        this.titleView.setTag((Object) null);
        this.setRootTag(root);
        // The indices match onItemClick, and executeBindings wires 1 to the content area, 2 to the
        // play button and 3 to the previous button.
        this.thirdClickListener = new IndexedClickListener(this, 3);
        this.firstClickListener = new IndexedClickListener(this, 1);
        this.secondClickListener = new IndexedClickListener(this, 2);
        // Makes the first pass bind everything, including the click listeners, which bind only on
        // the 0x40 bit.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x40 alone is enough because every read and write mask in
            // executeBindings includes it.
            this.dirtyFlags = 64L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    // 24 is the binding variable id of the view model
    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // Any other id returns false, telling the caller this binding has no such variable.
        boolean b = true;
        if (24 == n) {
            this.setViewModel((AsmrPageBottomBarViewModel) o);
            return b;
        }
        b = false;
        return b;
    }

    @Override
    public void setViewModel(@Nullable final AsmrPageBottomBarViewModel viewModel) {
        // The field is assigned before the bit is set, so the rebind reads the new view model.
        // Every mask includes 0x20, so every observable is then re-read and re-registered against
        // the new instance.
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        this.notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * n is the slot number passed to updateRegistration in executeBindings, and a true result
     * makes ViewDataBinding schedule a rebind. An unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        boolean onChangeVisible = false;
        switch (n) {
            default: {
                return onChangeVisible;
            }
            case 0: {
                onChangeVisible = this.onChangeTitle((ObservableField<CharSequence>) o, n2);
                return onChangeVisible;
            }
            case 1: {
                onChangeVisible = this.onChangeBackground((ObservableField<Drawable>) o, n2);
                return onChangeVisible;
            }
            case 2: {
                onChangeVisible = this.onChangeSubtitle((ObservableField<CharSequence>) o, n2);
                return onChangeVisible;
            }
            case 3: {
                onChangeVisible = this.onChangePlaying((ObservableBoolean) o, n2);
                return onChangeVisible;
            }
            case 4: {
                onChangeVisible = this.onChangeVisible((ObservableBoolean) o, n2);
                return onChangeVisible;
            }
        }
    }

    private boolean onChangeTitle(final ObservableField<CharSequence> observableField, final int n) {
        boolean property_CHANGED = false;
        // Only property id 0, which ObservableField and ObservableBoolean send on set, marks the
        // title bit. Any other id returns false and triggers nothing.
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
                property_CHANGED = true;
            }
        }
        return property_CHANGED;
    }

    private boolean onChangeBackground(final ObservableField<Drawable> observableField, final int n) {
        boolean property_CHANGED = false;
        // Slot 1 is viewModel.timerIcon, which executeBindings draws as backgroundView's
        // background.
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
                property_CHANGED = true;
            }
        }
        return property_CHANGED;
    }

    private boolean onChangeSubtitle(final ObservableField<CharSequence> observableField, final int n) {
        boolean property_CHANGED = false;
        // Slot 2 is viewModel.timerText, which is shown in subtitleView.
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
                property_CHANGED = true;
            }
        }
        return property_CHANGED;
    }

    private boolean onChangePlaying(final ObservableBoolean observableBoolean, final int n) {
        boolean property_CHANGED = false;
        // Slot 3 is viewModel.isPlaying, which drives the play button's icon and description.
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
                property_CHANGED = true;
            }
        }
        return property_CHANGED;
    }

    private boolean onChangeVisible(final ObservableBoolean observableBoolean, final int n) {
        boolean property_CHANGED = false;
        // Slot 4 is viewModel.isShowing, which drives the root's visibility.
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
                property_CHANGED = true;
            }
        }
        return property_CHANGED;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits together under the lock means a change that lands
            // during this pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The defaults apply when the view model or an observable is null. They give no title and
        // so the no-title height, no timer icon or text, the play icon and play description, and
        // isShowing treated as false.
        String s = null;
        ObservableField<CharSequence> observableField = null;
        float dimension = 0.0f;
        CharSequence value = null;
        Drawable value2 = null;
        boolean empty = false;
        boolean value3 = false;
        CharSequence value4 = null;
        int titleVisibility = 0;
        int booleanToVisibility = 0;
        Drawable drawable = null;
        final AsmrPageBottomBarViewModel viewModel = this.viewModel;
        // 0x7F covers every bit, so all reads are skipped when nothing is dirty.
        if ((0x7FL & dirtyFlags) != 0x0L) {
            // 0x61 is the title bit plus the view-model and invalidate bits. Each mask below pairs
            // its own observable's bit with those same two bits.
            if ((dirtyFlags & 0x61L) != 0x0L) {
                if (viewModel != null) {
                    observableField = viewModel.title;
                }
                // Points slot 0 at the current title field, or clears it when the field is null,
                // so a view-model swap stops listening to the old field.
                this.updateRegistration(0, observableField);
                if (observableField != null) {
                    value4 = observableField.get();
                }
                empty = TextUtils.isEmpty(value4);
                titleVisibility = BindingUtils.emptyToGone(value4);
                if ((dirtyFlags & 0x61L) != 0x0L) {
                    if (empty) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // Bar height follows the title. For example, a title of "" or null gives empty =
                // true and the no-title dimension, while any non-empty title gives the with-title
                // dimension.
                if (empty) {
                    dimension = this.root.getResources().getDimension(R.dimen.asmr_bottom_bar_height_no_title);
                } else {
                    dimension = this.root.getResources().getDimension(R.dimen.asmr_bottom_bar_height_with_title);
                }
            }
            if ((dirtyFlags & 0x62L) != 0x0L) {
                ObservableField<Drawable> observableField2;
                if (viewModel != null) {
                    observableField2 = viewModel.timerIcon;
                } else {
                    observableField2 = null;
                }
                this.updateRegistration(1, observableField2);
                if (observableField2 != null) {
                    value2 = observableField2.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0x0L) {
                ObservableField<CharSequence> observableField3;
                if (viewModel != null) {
                    observableField3 = viewModel.timerText;
                } else {
                    observableField3 = null;
                }
                this.updateRegistration(2, observableField3);
                if (observableField3 != null) {
                    value = observableField3.get();
                }
            }
            if ((dirtyFlags & 0x68L) != 0x0L) {
                ObservableBoolean observableBoolean;
                if (viewModel != null) {
                    observableBoolean = viewModel.isPlaying;
                } else {
                    observableBoolean = null;
                }
                this.updateRegistration(3, observableBoolean);
                if (observableBoolean != null) {
                    value3 = observableBoolean.get();
                }
                if ((dirtyFlags & 0x68L) != 0x0L) {
                    if (value3) {
                        dirtyFlags |= 0x400L | 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x200L | 0x800L;
                    }
                }
                // The content description and the icon both switch on isPlaying: true gives the
                // pause text and pause icon, and false gives the play text and play icon.
                if (value3) {
                    s = this.playButton.getResources().getString(R.string.asmr_pause_btn_desc);
                } else {
                    s = this.playButton.getResources().getString(R.string.asmr_play_btn_desc);
                }

                if (value3) {
                    drawable = getDrawableFromResource(this.playButton, R.drawable.ic_asmr_pause);
                } else {
                    drawable = getDrawableFromResource(this.playButton, R.drawable.ic_asmr_play);
                }
            }
            if ((dirtyFlags & 0x70L) != 0x0L) {
                ObservableBoolean observableBoolean2;
                if (viewModel != null) {
                    observableBoolean2 = viewModel.isShowing;
                } else {
                    observableBoolean2 = null;
                }
                this.updateRegistration(4, observableBoolean2);
                boolean showing = false;
                if (observableBoolean2 != null) {
                    showing = observableBoolean2.get();
                }
                // isShowing becomes the root's visibility through
                // BindingUtils.booleanToVisibility.
                booleanToVisibility = BindingUtils.booleanToVisibility(showing);
            }
        }
        // View writes come after all reads and reuse the same masks, so a view is touched only
        // when one of its inputs changed. Height, title text and title visibility share mask 0x61.
        if ((dirtyFlags & 0x61L) != 0x0L) {
            ViewBindings.bindHeight(this.root, dimension);
            TextViewBindingAdapter.setText(this.titleView, value4);
            this.titleView.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x70L) != 0x0L) {
            this.root.setVisibility(booleanToVisibility);
        }
        // The listeners read this.viewModel at click time, so they are set once on full
        // invalidation and need no rebinding when the view model changes.
        if ((0x40L & dirtyFlags) != 0x0L) {
            this.prevButton.setOnClickListener(thirdClickListener);
            this.playButton.setOnClickListener(secondClickListener);
            this.contentLayout.setOnClickListener(firstClickListener);
        }
        if ((dirtyFlags & 0x68L) != 0x0L) {
            // The content description is set only when the build SDK int is at least 4, while the
            // icon is set regardless.
            if (this.getBuildSdkInt() >= 4) {
                this.playButton.setContentDescription((CharSequence)s);
            }
            ImageViewBindingAdapter.setImageDrawable(this.playButton, drawable);
        }
        if ((0x64L & dirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.subtitleView, value);
        }
        if ((dirtyFlags & 0x62L) != 0x0L) {
            ViewBindingAdapter.setBackground(this.backgroundView, value2);
        }
    }

    @Override
    public final void onItemClick(final int n, final View view) {
        // The index is the one given to each IndexedClickListener in the constructor. 2 is the
        // play button and toggles playback, 3 is the previous button and opens the background
        // page, and 1 is the content area and shows the share dialog. A null view model or an
        // unknown index makes the click a no-op.
        switch (n) {
            case 2: {
                final AsmrPageBottomBarViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.toggleVrPlayback();
                }
                break;
            }
            case 3: {
                final AsmrPageBottomBarViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.openBackgroundPage();
                }
                break;
            }
            case 1: {
                final AsmrPageBottomBarViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.showShareDialog();
                }
                break;
            }
        }
    }
}
