/*
 * Binds the lock screen layout to a LockScreenViewModel. It listens to ten observable values of
 * the model, records each change as a bit in a dirty mask, and on the next rebind copies only the
 * changed values into the text views, the background image and three playback buttons. A new model
 * arrives through setViewModel or setVariable, and an observable change arrives through
 * onFieldChange; both only set bits and ask for a rebind. executeBindings later reads and clears
 * the mask under a lock and applies the work, and the mask is always touched inside synchronized
 * blocks because changes can arrive while a rebind runs.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.tencent.radio.R;

public class LockScreenBindingImpl extends LockScreenBinding  {

    /**
     * There are no included layouts, so this stays null and mapBindings resolves only plain views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding array slots 9 to 13 for views that take no bound values but are
     * still exposed as fields; the other slots are found through view tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lock_screen_time_layout, 9);
        sViewsWithIds.put(R.id.lock_screen_lyric_view, 10);
        sViewsWithIds.put(R.id.lock_screen_unlock_button, 11);
        sViewsWithIds.put(R.id.lock_screen_arrow, 12);
        sViewsWithIds.put(R.id.lock_screen_audio_layout, 13);
    }

    /**
     * Dirty mask: bits 0x1 to 0x200 stand for observables 0 to 9, 0x400 for a new view model and
     * 0x800 for invalidateAll. It starts with every bit set, and the constructor's call to
     * invalidateAll then replaces it with 0x800.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root and fills a 14-slot array of views, which the private constructor
     * casts and hands to the parent.
     */
    public LockScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    /**
     * The value 10 is the number of observed fields, matching the local ids 0 to 9 used by
     * onFieldChange and updateRegistration. Array slots are passed out of order because the
     * parent's parameter order differs from the slot numbering, so any slot change here must match
     * the layout mapping.
     */
    private LockScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 10
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (com.tencent.component.widget.AsyncImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.tencent.radio.lockscreen.ui.SlideRelativeLayout) bindings[0]
            , (com.tencent.lyric.widget.LyricViewSingleLine) bindings[10]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            );
        // Clears the layout tags through which mapBindings found these views, leaving each view's
        // tag empty for other uses.
        this.txvLockScreenDuration.setTag(null);
        this.imgvLockScreenBg.setTag(null);
        this.txvLockScreenName.setTag(null);
        this.slideLockScreen.setTag(null);
        this.btnLockScreenNext.setTag(null);
        this.btnLockScreenPlay.setTag(null);
        this.btnLockScreenPrevious.setTag(null);
        this.txvLockScreenSubtitle.setTag(null);
        this.txvLockScreenTime.setTag(null);
        // Ties this binding to the root view so that it can be looked up from that view later.
        setRootTag(root);
        // Forces a first full bind. Since no model has been set yet, every value falls back to
        // null, false or INVISIBLE.
        invalidateAll();
    }

    /**
     * Replaces the mask with 0x800 instead of OR-ing into it. Every mask tested in executeBindings
     * includes 0x800, so all of its blocks run on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Reports a pending rebind while any dirty bit is still set, including the model bit or the
     * full-refresh bit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 24 is known here, and the value is cast to LockScreenViewModel, so a value
     * of the wrong type throws ClassCastException. Any other id leaves the binding unchanged and
     * returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (24 == variableId) {
            setViewModel((LockScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x400, which every mask in executeBindings also contains, so all values are re-read
     * from the new model and every observable is re-registered. notifyPropertyChanged(24) tells
     * listeners of this binding that the variable changed.
     */
    @Override
    public void setViewModel(@Nullable LockScreenViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * The base class calls this when an observable registered under localFieldId changes. The id
     * picks a handler, and a true result lets the base class schedule a rebind; unknown ids return
     * false.
     */
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onVisibleChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onBackgroundChanged((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onBackgroundUrlChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onSubtitleChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onNextEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onPreviousEnabledChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onDescriptionChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onNameChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onDurationChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onTimeChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below marks its own bit only when fieldId is 0, the id for a change of the
     * whole observable. Other field ids return false, so no rebind follows. Example: a name change
     * on local id 7 sets 0x80.
     */
    private boolean onVisibleChanged(androidx.databinding.ObservableBoolean VisibleObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onBackgroundChanged(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> BackgroundObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onBackgroundUrlChanged(androidx.databinding.ObservableField<java.lang.String> BackgroundUrlObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onSubtitleChanged(androidx.databinding.ObservableField<java.lang.String> SubtitleObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onNextEnabledChanged(androidx.databinding.ObservableBoolean NextEnabledObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onPreviousEnabledChanged(androidx.databinding.ObservableBoolean PreviousEnabledObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onDescriptionChanged(androidx.databinding.ObservableField<java.lang.String> DescriptionObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onNameChanged(androidx.databinding.ObservableField<java.lang.String> NameObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onDurationChanged(androidx.databinding.ObservableField<java.lang.String> DurationObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onTimeChanged(androidx.databinding.ObservableField<java.lang.String> TimeObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask in one locked step, so a change that arrives mid-pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so a single pass sees one model even if
        // setViewModel runs meanwhile.
        LockScreenViewModel viewModel = this.viewModel;
        ObservableBoolean viewModelVisible = null;
        int viewModelVisibleViewVISIBLEViewINVISIBLE = 0;
        ObservableField<Drawable> viewModelBackground = null;
        Drawable viewModelBackgroundGet = null;
        ObservableField<String> viewModelBackgroundUrl = null;
        String viewModelBackgroundUrlGet = null;
        ObservableField<String> viewModelSubtitle = null;
        String viewModelSubtitleGet = null;
        ObservableBoolean viewModelNextEnabled = null;
        boolean viewModelNextEnabledGet = false;
        ObservableBoolean viewModelPreviousEnabled = null;
        boolean viewModelPreviousEnabledGet = false;
        ObservableField<String> viewModelDescription = null;
        String viewModelDescriptionGet = null;
        ObservableField<String> viewModelName = null;
        String viewModelNameGet = null;
        ObservableField<String> viewModelDuration = null;
        String viewModelDurationGet = null;
        ObservableField<String> viewModelTime = null;
        String viewModelTimeGet = null;

        // 0xfff covers bits 0 to 11. Each inner test pairs one observable bit with the model and
        // full-refresh bits; for example, 0xc80 = 0x800 | 0x400 | 0x80 for the name.
        if ((dirtyFlags & 0xfffL) != 0) {
            if ((dirtyFlags & 0xc01L) != 0) {
                if (viewModel != null) {
                    viewModelVisible = viewModel.getCoverVisible();
                }
                // updateRegistration moves the listener for local id 0 onto the current
                // observable, or drops it when the model or its observable is null. The same
                // pattern repeats for ids 1 to 9.
                updateRegistration(0, viewModelVisible);
                boolean viewModelVisibleGet = false;
                if (viewModelVisible != null) {
                    viewModelVisibleGet = viewModelVisible.get();
                }
                if ((dirtyFlags & 0xc01L) != 0) {
                    if (viewModelVisibleGet) {
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                // A missing model or observable leaves the flag false, so the background image is
                // hidden with INVISIBLE, which keeps its layout space.
                viewModelVisibleViewVISIBLEViewINVISIBLE = viewModelVisibleGet ? View.VISIBLE : View.INVISIBLE;
            }
            // The play icon observable drives the play button's background, not an image source.
            if ((dirtyFlags & 0xc02L) != 0) {
                if (viewModel != null) {
                    viewModelBackground = viewModel.getPlayIcon();
                }
                updateRegistration(1, viewModelBackground);
                if (viewModelBackground != null) {
                    viewModelBackgroundGet = viewModelBackground.get();
                }
            }
            if ((dirtyFlags & 0xc04L) != 0) {
                if (viewModel != null) {
                    viewModelBackgroundUrl = viewModel.getCoverUrl();
                }
                updateRegistration(2, viewModelBackgroundUrl);
                if (viewModelBackgroundUrl != null) {
                    viewModelBackgroundUrlGet = viewModelBackgroundUrl.get();
                }
            }
            if ((dirtyFlags & 0xc08L) != 0) {
                if (viewModel != null) {
                    viewModelSubtitle = viewModel.getOwnerName();
                }
                updateRegistration(3, viewModelSubtitle);
                if (viewModelSubtitle != null) {
                    viewModelSubtitleGet = viewModelSubtitle.get();
                }
            }
            if ((dirtyFlags & 0xc10L) != 0) {
                if (viewModel != null) {
                    viewModelNextEnabled = viewModel.hasNext;
                }
                updateRegistration(4, viewModelNextEnabled);
                if (viewModelNextEnabled != null) {
                    viewModelNextEnabledGet = viewModelNextEnabled.get();
                }
            }
            if ((dirtyFlags & 0xc20L) != 0) {
                if (viewModel != null) {
                    viewModelPreviousEnabled = viewModel.hasPrevious;
                }
                updateRegistration(5, viewModelPreviousEnabled);
                if (viewModelPreviousEnabled != null) {
                    viewModelPreviousEnabledGet = viewModelPreviousEnabled.get();
                }
            }
            if ((dirtyFlags & 0xc40L) != 0) {
                if (viewModel != null) {
                    viewModelDescription = viewModel.playText;
                }
                updateRegistration(6, viewModelDescription);
                if (viewModelDescription != null) {
                    viewModelDescriptionGet = viewModelDescription.get();
                }
            }
            if ((dirtyFlags & 0xc80L) != 0) {
                if (viewModel != null) {
                    viewModelName = viewModel.getShowName();
                }
                updateRegistration(7, viewModelName);
                if (viewModelName != null) {
                    viewModelNameGet = viewModelName.get();
                }
            }
            // Masks 0xd00 and 0xe00 follow the same scheme for bits 0x100 and 0x200; for example,
            // 0xd00 = 0x800 | 0x400 | 0x100.
            if ((dirtyFlags & 0xd00L) != 0) {
                if (viewModel != null) {
                    viewModelDuration = viewModel.getDate();
                }
                updateRegistration(8, viewModelDuration);
                if (viewModelDuration != null) {
                    viewModelDurationGet = viewModelDuration.get();
                }
            }
            if ((dirtyFlags & 0xe00L) != 0) {
                if (viewModel != null) {
                    viewModelTime = viewModel.getTime();
                }
                updateRegistration(9, viewModelTime);
                if (viewModelTime != null) {
                    viewModelTimeGet = viewModelTime.get();
                }
            }
        }
        // From here on, each view is written only if its bit is set. Values for skipped blocks
        // stay at their null or false defaults but are never applied. Example: if only the time
        // changed, dirtyFlags is 0x200, so just the time text is set.
        if ((dirtyFlags & 0xd00L) != 0) {
            TextViewBindingAdapter.setText(this.txvLockScreenDuration, viewModelDurationGet);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            this.imgvLockScreenBg.setVisibility(viewModelVisibleViewVISIBLEViewINVISIBLE);
        }
        // Loads the cover URL into the same background image, passing a transparent colour
        // resource as the default.
        if ((dirtyFlags & 0xc04L) != 0) {
            ImageBindingAdapter.bindLoadWithDefault(this.imgvLockScreenBg, viewModelBackgroundUrlGet, R.color.transparent);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            TextViewBindingAdapter.setText(this.txvLockScreenName, viewModelNameGet);
        }
        // Click listeners are reset only on a model change or a full refresh, since no observable
        // feeds them. The model itself is the listener, so a null model removes all three.
        if ((dirtyFlags & 0xc00L) != 0) {
            this.btnLockScreenNext.setOnClickListener(viewModel);
            this.btnLockScreenPlay.setOnClickListener(viewModel);
            this.btnLockScreenPrevious.setOnClickListener(viewModel);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            this.btnLockScreenNext.setEnabled(viewModelNextEnabledGet);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            ViewBindingAdapter.setBackground(this.btnLockScreenPlay, viewModelBackgroundGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            // setContentDescription was introduced at API level 4, so older builds skip it.
            if (getBuildSdkInt() >= 4) {
                this.btnLockScreenPlay.setContentDescription(viewModelDescriptionGet);
            }
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            this.btnLockScreenPrevious.setEnabled(viewModelPreviousEnabledGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            TextViewBindingAdapter.setText(this.txvLockScreenSubtitle, viewModelSubtitleGet);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            TextViewBindingAdapter.setText(this.txvLockScreenTime, viewModelTimeGet);
        }
    }
}
