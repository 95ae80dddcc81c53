/*
 * Binds a selectable row to a DownloadButtonState. The state's title fills priceView and its
 * subtitle fills infoView, while its visible flag checks agreeBox and picks the row's background
 * color. A click listener goes on the root. Pending work is a bit set: 0x1, 0x2 and 0x4 mean the
 * title, subtitle and visible observables fired, 0x8 means a listener was set, 0x10 means a state
 * was set, and 0x20 means a full refresh. Setters and observable callbacks OR in bits and request
 * a rebind; executeBindings consumes them, re-reads only the affected observables and updates only
 * the matching views.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.tencent.radio.R;

public class ChoiceItemBinding extends RadioPayDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mboundView0;

    public ChoiceItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots, with the root ConstraintLayout at 0 and the three child
        // views at 1, 2 and 3, as cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ChoiceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 for title, 1 for subtitle and 2 for visible, matching
        // onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 3
            , (TextView) bindings[2]
            , (CheckBox) bindings[3]
            , (TextView) bindings[1]
            );
        this.infoView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.agreeBox.setTag(null);
        this.priceView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit and appears in every mask, so the first pass
                // updates every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Variable id 1 is the click listener and 24 is the view data; any other id returns
            // false.
            if (1 == variableId) {
                setClickListener((View.OnClickListener) variable);
            }
            else if (24 == variableId) {
                setViewData((DownloadButtonState) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // 0x8 appears only in mask 0x28, so a new listener re-attaches the click handler
            // without re-reading any observable.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setViewData(@Nullable DownloadButtonState ViewData) {
        this.viewData = ViewData;
        synchronized(this) {
            // 0x10 is in the title, subtitle and visible masks, so a new state re-registers all
            // three of its observables.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeSubtitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeViewDataVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the title dirty; the subtitle and
        // visible callbacks below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitle(ObservableField<String> Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewDataVisible(ObservableBoolean ViewDataVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock so that bits set during binding wait for the next
            // pass.
            mDirtyFlags = 0;
        }
        String titleViewSubtitle = null;
        View.OnClickListener clickListener = this.clickListener;
        String subtitleGet = null;
        boolean viewDataVisibleGet = false;
        ObservableField<String> title = null;
        ObservableField<String> subtitle = null;
        DownloadButtonState viewData = this.viewData;
        ObservableBoolean viewDataVisible = null;
        int viewDataVisibleViewColorFromResourceRadioDownloadVoiceSelectedViewColorFromResourceRadioSeekBarSecondProgress = 0;

        // 0x37 covers every bit except the listener's 0x8.
        if ((dirtyFlags & 0x37L) != 0) {


            // 0x31 means the title fired, the state was replaced, or a full refresh is due.
            if ((dirtyFlags & 0x31L) != 0) {
                    // read viewData.title
                    title = (viewData != null) ? viewData.getTitle() : null;
                    // A null state or title unregisters slot 0 and leaves null as the text for
                    // priceView.
                    updateRegistration(0, title);


                    if (title != null) {
                        // read viewData.title.get()
                        titleViewSubtitle = title.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    // read viewData.subtitle
                    subtitle = (viewData != null) ? viewData.getSubtitle() : null;
                    updateRegistration(1, subtitle);


                    if (subtitle != null) {
                        // read viewData.subtitle.get()
                        subtitleGet = subtitle.get();
                    }
            }
            // True picks radio_download_voice_selected; false, or a null state, picks
            // radio_seek_bar_secondProgress. Both colors are resolved through the root view.
            if ((dirtyFlags & 0x34L) != 0) {
                    // read viewData.visible
                    viewDataVisible = (viewData != null) ? viewData.getVisible() : null;
                    updateRegistration(2, viewDataVisible);


                    if (viewDataVisible != null) {
                        // read viewData.visible.get()
                        viewDataVisibleGet = viewDataVisible.get();
                    }
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewDataVisibleGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read viewData.visible ? radio_download_voice_selected : radio_seek_bar_secondProgress
                    viewDataVisibleViewColorFromResourceRadioDownloadVoiceSelectedViewColorFromResourceRadioSeekBarSecondProgress = ((viewDataVisibleGet) ? (getColorFromResource(mboundView0, R.color.radio_download_voice_selected)) : (getColorFromResource(mboundView0, R.color.radio_seek_bar_secondProgress)));
            }
        }
        // The subtitle goes to infoView here, and the title goes to priceView at the end.
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.infoView, subtitleGet);
        }
        // 0x28 fires on a new listener or a full refresh; the listener sits on the root, so the
        // whole row takes the click.
        if ((dirtyFlags & 0x28L) != 0) {
            this.mboundView0.setOnClickListener(clickListener);
        }
        // Example: visible flips to true and sets 0x4. The title mask 0x31 and subtitle mask 0x32
        // miss it, so only the background changes to radio_download_voice_selected and agreeBox is
        // checked, while both texts are left alone.
        if ((dirtyFlags & 0x34L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(viewDataVisibleViewColorFromResourceRadioDownloadVoiceSelectedViewColorFromResourceRadioSeekBarSecondProgress));
            CompoundButtonBindingAdapter.setChecked(this.agreeBox, viewDataVisibleGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.priceView, titleViewSubtitle);
        }
    }
    /**
     * Set to all bits before the constructor body runs; invalidateAll then narrows it to 0x20.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
