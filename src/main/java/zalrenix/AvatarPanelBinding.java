/*
 * Keeps one ranked-sender cell in step with a GiftRankCellVM. The rank icon becomes the background
 * view's drawable, the rank visibility drives the whole root layout, and the avatar URL and extra
 * transformation drive the avatar image. Observable callbacks and setViewModel only OR bits into
 * dirtyFlags under the object lock and ask for a rebind. executeBindings then takes the flags,
 * clears them, re-reads only the parts whose bits are set, and re-registers each observable it
 * reads in slots 0 to 2. The constructor ends with invalidateAll, so the first pass also applies
 * the one-time avatar clip size.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

public class AvatarPanelBinding extends GiftSenderTopBinding
{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_MAP = null;
    /**
     * Read and written only inside synchronized(this). The -1 set in the constructor is replaced
     * by invalidateAll before any bind runs.
     */
    private long dirtyFlags;
    @NonNull
    private final RelativeLayout rootLayout;

    public AvatarPanelBinding(@Nullable DataBindingComponent databindingcomponent, @NonNull View view)
    {
        // mapBindings finds three views in the inflated tree: index 0 is the root, 1 the avatar
        // and 2 the background, as the private constructor casts them.
        this(databindingcomponent, view, mapBindings(databindingcomponent, view, 3, INCLUDES, VIEWS_MAP));
    }

    private AvatarPanelBinding(DataBindingComponent databindingcomponent, View view, Object aobj[])
    {
        // The 3 passed to super is the number of observable slots, matching ids 0 to 2 used by
        // onFieldChange and updateRegistration.
        super(databindingcomponent, view, 3, (AsyncImageView)aobj[1], (View)aobj[2]);
        dirtyFlags = -1L;
        rootLayout = (RelativeLayout)aobj[0];
        rootLayout.setTag(null);
        avatarView.setTag(null);
        backgroundView.setTag(null);
        // setRootTag stores this binding on the root view so it can be looked up from that view
        // later.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int j)
    {
        // Slot 0 is the rank icon, 1 the rank visibility and 2 the avatar URL, as registered in
        // executeBindings. An unknown slot returns false, so no rebind is requested.
        switch (i)
        {
        default:
            return false;

        case 0:
            return onBackgroundChange((ObservableField)obj, j);

        case 1:
            return onVisibilityChange((ObservableInt)obj, j);

        case 2:
            return onAvatarUrlChange((ObservableField)obj, j);
        }
    }

    @Override
    public void executeBindings()
    {
        long l1;
        synchronized (this)
        {
            l1 = dirtyFlags;
            dirtyFlags = 0L;
        }
        DrawableTransformation drawabletransformation = null;
        ObservableField<Drawable> observablefield = null;
        int i = 0;
        Drawable drawable = null;
        GiftRankCellVM model = viewModel;
        String s;
        // Bits 0-2 mark changed observables, bit 3 a new view model, bit 4 the first full bind.
        if ((l1 & 31L) != 0L)
        {
            // Mask 24 is bits 3 and 4, so the decorator is re-read only for a new model or a full
            // bind, never for an observable change.
            if ((l1 & 24L) != 0L && model != null)
                drawabletransformation = model.getExtra();
            // Mask 25 adds bit 0. For example, a rank-icon change alone gives l1 = 1, which passes
            // 31 and 25 but fails 24, 26 and 28, so only the background is re-read and set.
            if ((l1 & 25L) != 0L)
            {
                if (model != null)
                    observablefield = model.getRankIcon();
                // The slot is re-pointed at whatever field the current model returns, null
                // included, so the listener follows a model swap.
                updateRegistration(0, observablefield);
                if (observablefield != null)
                    drawable = observablefield.get();
            }
            if ((l1 & 26L) != 0L)
            {
                ObservableInt observableint;
                if (model != null)
                    observableint = model.getRankVisibility();
                else
                    observableint = null;
                updateRegistration(1, observableint);
                if (observableint != null)
                    i = observableint.get();
            }
            if ((28L & l1) != 0L)
            {
                ObservableField<String> observablefield1;
                if (model != null)
                    observablefield1 = model.getAvatarUrl();
                else
                    observablefield1 = null;
                updateRegistration(2, observablefield1);
                if (observablefield1 != null)
                    s = observablefield1.get();
                else
                    s = null;
            } else
            {
                // Leaving the URL null is harmless, because the avatar load below runs under the
                // same mask 28 that guards reading it.
                s = null;
            }
        } else
        {
            // Every later mask is a subset of 31, so with none of these bits set nothing below
            // runs.
            s = null;
            drawable = null;
            i = 0;
        }
        // Visibility goes on the root layout, so it hides the whole cell, not only the avatar.
        if ((26L & l1) != 0L)
            rootLayout.setVisibility(i);
        if ((24L & l1) != 0L)
        {
            AsyncImageViewBindings.bindDecorator(avatarView, drawabletransformation);
            AsyncImageViewBindings.bindDefaultDecorator(avatarView, drawabletransformation);
        }
        // Only bit 4 reaches this, so the square clip size from the live_panel_avatar dimension is
        // set on invalidateAll and not on each model change.
        if ((16L & l1) != 0L)
            AsyncImageViewBindings.bindClipSize(avatarView, avatarView.getResources().getDimension(R.dimen.live_panel_avatar), avatarView.getResources().getDimension(R.dimen.live_panel_avatar));
        // A null model or field still calls the loader with a null URL, passing
        // radio_default_avatar as the default resource.
        if ((28L & l1) != 0L)
            AsyncImageViewBindings.bindLoadWithDefault(avatarView, s, R.drawable.radio_default_avatar);
        if ((l1 & 25L) != 0L)
            ViewBindingAdapter.setBackground(backgroundView, drawable);
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // This assigns rather than ORs. Bit 4 is part of every mask in executeBindings, so it
            // already forces each step, including the clip size that only it triggers.
            dirtyFlags = 16L;
        }
        requestRebind();
    }

    private boolean onAvatarUrlChange(ObservableField<String> observablefield, int i)
    {
        // Only change id 0, the id ObservableField reports on set, marks bit 2. Any other id
        // returns false and requests no rebind.
        if (i == 0)
        {
            synchronized (this)
            {
                dirtyFlags = dirtyFlags | 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onBackgroundChange(ObservableField<Drawable> observablefield, int i)
    {
        // Sets bit 0, which executeBindings reads back through mask 25 to re-apply the background
        // drawable.
        if (i == 0)
        {
            synchronized (this)
            {
                dirtyFlags = dirtyFlags | 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onVisibilityChange(ObservableInt observableint, int i)
    {
        // Sets bit 1, read back through mask 26 to reset the root layout's visibility.
        if (i == 0)
        {
            synchronized (this)
            {
                dirtyFlags = dirtyFlags | 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj)
    {
        boolean flag = true;
        // Only variable id 24 is accepted, the same id setViewModel announces through
        // notifyPropertyChanged. Any other id returns false.
        if (24 == i)
            setViewModel((GiftRankCellVM)obj);
        else
            flag = false;
        return flag;
    }

    @Override
    public void setViewModel(@Nullable GiftRankCellVM giftrankcellvm)
    {
        viewModel = giftrankcellvm;
        synchronized (this)
        {
            // Bit 3 is in masks 24, 25, 26 and 28, so a new model re-reads the decorator and all
            // three observables on the next pass.
            dirtyFlags = dirtyFlags | 8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
}
