/*
 * Binds a hero item view model to a row made of a root LinearLayout, a cover image and two text
 * views, and routes row clicks to the model. Three observable fields register in slots 0 to 2, and
 * each change ORs bit 1, 2 or 4 into mDirtyFlags; setViewModel adds bit 8 and invalidateAll sets
 * bit 16. executeBindings snapshots and clears the bits, reads only the fields whose masks
 * intersect them, and applies each result to its view. One ClickHandler is created lazily and
 * rebound to the current model whenever the model or full-refresh bit is set.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

public class RadioItemBindingImpl extends RadioItemBinding2
{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Reused across passes so the row keeps one listener object; created on first need in
     * executeBindings.
     */
    private ClickHandler mClickHandler;
    // Bit set of bindings that still have to be executed
    private long mDirtyFlags;
    @NonNull
    private final AsyncImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final LinearLayout rootLayout;

    public RadioItemBindingImpl(@Nullable DataBindingComponent databindingcomponent, @NonNull View view)
    {
        // 4 views: index 0 root layout, 1 cover image, 2 and 3 the text views; no views are
        // located by id.
        this(databindingcomponent, view, mapBindings(databindingcomponent, view, 4, sIncludes, sViewsWithIds));
    }

    private RadioItemBindingImpl(DataBindingComponent databindingcomponent, View view, Object aobj[])
    {
        // 3 observable slots: heroDesc, heroName and heroPic.
        super(databindingcomponent, view, 3);
        // Replaced by bit 16 in invalidateAll below, which every mask includes, so the first pass
        // binds everything.
        mDirtyFlags = -1L;
        rootLayout = (LinearLayout)aobj[0];
        rootLayout.setTag(null);
        mboundView1 = (AsyncImageView)aobj[1];
        mboundView1.setTag(null);
        mboundView2 = (TextView)aobj[2];
        mboundView2.setTag(null);
        mboundView3 = (TextView)aobj[3];
        mboundView3.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    private boolean onChangeCover(ObservableField<String> observablefield, int i)
    {
        // Only the whole-field change, property id 0, counts; other ids return false so no rebind
        // is requested.
        if (i != 0)
            return false;
        else {
            synchronized (this) {
                mDirtyFlags = 4L | mDirtyFlags;
            }
            return true;
        }
    }

    private boolean onChangeSubtitle(ObservableField<CharSequence> observablefield, int i)
    {
        if (i != 0)
            return false;
        else {
            synchronized (this) {
                mDirtyFlags = 2L | mDirtyFlags;
            }
            return true;
        }
    }

    private boolean onChangeTitle(ObservableField<CharSequence> observablefield, int i)
    {
        if (i != 0)
            return false;
        else {
            synchronized (this) {
                mDirtyFlags = 1L | mDirtyFlags;
            }
            return true;
        }
    }

    @Override
    public void executeBindings()
    {
        long l;
        synchronized (this) {
            l = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        CharSequence charsequence = null;
        CharSequence charsequence1 = null;
        DrawableTransformation drawabletransformation = null;
        ClickHandler clickhandler = null;
        HeroItemViewModel heroitemviewmodel = mViewModel;
        String s = null;
        // Masks: 24 is model or full refresh; 25 adds heroDesc (bit 1); 26 adds heroName (bit 2);
        // 28 adds heroPic (bit 4). Example: heroPic changing alone leaves l = 4, which only 28 and
        // 31 intersect, so just the cover image reloads.
        if ((31L & l) != 0L)
        {
            // With a null model the click handler stays null, so the row's listener is cleared
            // below.
            if ((24L & l) != 0L && heroitemviewmodel != null)
            {
                drawabletransformation = heroitemviewmodel.picStrategy;
                ClickHandler clickhandler1 = mClickHandler;
                if (clickhandler1 == null)
                {
                    clickhandler1 = new ClickHandler();
                    mClickHandler = clickhandler1;
                }
                // bind returns the same handler pointing at the new model, so onClick uses the
                // latest one.
                clickhandler = clickhandler1.bind(heroitemviewmodel);
            }
            if ((25L & l) != 0L)
            {
                ObservableField<CharSequence> observablefield;
                if (heroitemviewmodel != null)
                    observablefield = heroitemviewmodel.heroDesc;
                else
                    observablefield = null;
                // Moves slot 0's listener to this model's field, or removes it when the model is
                // null, so an old model's changes no longer dirty this binding.
                updateRegistration(0, observablefield);
                if (observablefield != null)
                    charsequence1 = observablefield.get();
            }
            if ((26L & l) != 0L)
            {
                ObservableField<CharSequence> observablefield1;
                if (heroitemviewmodel != null)
                    observablefield1 = heroitemviewmodel.heroName;
                else
                    observablefield1 = null;
                updateRegistration(1, observablefield1);
                if (observablefield1 != null)
                    charsequence = observablefield1.get();
            }
            if ((28L & l) != 0L)
            {
                ObservableField<String> observablefield2;
                if (heroitemviewmodel != null)
                    observablefield2 = heroitemviewmodel.heroPic;
                else
                    observablefield2 = null;
                updateRegistration(2, observablefield2);
                if (observablefield2 != null)
                    s = observablefield2.get();
            }
        }
        // picStrategy is a plain field, not observable; changing it on the same model shows only
        // after setViewModel or invalidateAll.
        if ((l & 24L) != 0L)
        {
            rootLayout.setOnClickListener(clickhandler);
            AsyncImageViewBindings.bindDefaultDecorator(mboundView1, drawabletransformation);
            AsyncImageViewBindings.bindDecorator(mboundView1, drawabletransformation);
        }
        // s is null when there is no model or heroPic holds null; the default cover drawable is
        // passed alongside in either case.
        if ((l & 28L) != 0L)
            AsyncImageViewBindings.bindLoadWithDefault(mboundView1, s, R.drawable.radio_cover_default);
        // With no model a null CharSequence is passed on, which leaves the TextView empty.
        if ((l & 26L) != 0L)
            TextViewBindingAdapter.setText(mboundView2, charsequence);
        if ((25L & l) != 0L)
            TextViewBindingAdapter.setText(mboundView3, charsequence1);
    }

    @Override
    public boolean hasPendingBindings()
    {
        boolean flag;
        synchronized (this) {
            flag = mDirtyFlags != 0L;
        }
        return flag;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this) {
            // Assigns rather than ORs: pending bits are dropped because bit 16 alone satisfies
            // every mask.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int j)
    {
        // Slot 0 is heroDesc, 1 heroName, 2 heroPic, matching the updateRegistration calls in
        // executeBindings.
        switch (i)
        {
        default:
            return false;

        case 0:
            return onChangeTitle((ObservableField)obj, j);

        case 1:
            return onChangeSubtitle((ObservableField)obj, j);

        case 2:
            return onChangeCover((ObservableField)obj, j);
        }
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj)
    {
        // 24 is the only variable id accepted; any other returns false.
        if (24 == i)
        {
            setViewModel((HeroItemViewModel)obj);
            return true;
        } else
        {
            return false;
        }
    }

    @Override
    public void setViewModel(@Nullable HeroItemViewModel heroitemviewmodel)
    {
        mViewModel = heroitemviewmodel;
        synchronized (this) {
            // Bit 8 rebinds the model-dependent groups and re-registers all three fields on the
            // new model.
            mDirtyFlags = 8L | mDirtyFlags;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * Adapts View.OnClickListener to the model's onActionClick. bind returns null for a null
     * model, so callers clear the view's listener instead of installing one with no target.
     */
    public static class ClickHandler
        implements android.view.View.OnClickListener
    {

        private HeroItemViewModel viewModel;

        @Override
        public void onClick(View view)
        {
            // Passes the clicked view on to whatever model bind last stored.
            viewModel.onActionClick(view);
        }

        public ClickHandler bind(HeroItemViewModel heroitemviewmodel)
        {
            viewModel = heroitemviewmodel;
            ClickHandler clickhandler;
            if (heroitemviewmodel == null)
                clickhandler = null;
            else
                clickhandler = this;
            return clickhandler;
        }
    }

}
