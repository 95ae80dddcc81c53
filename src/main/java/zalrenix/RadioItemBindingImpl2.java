/*
 * Binds a DirectAreaBigPictureCell to the five views of the big-picture layout and keeps them in
 * step with the cell's observable fields. A single flags word tracks what is stale: setItem sets
 * 0x200, invalidateAll sets 0x400, and a(int, Object, int) sets one of bits 0x1 to 0x100 when the
 * observable in slots 0 to 8 reports a change. b() snapshots and clears the flags, reads only the
 * cell fields whose own bit or a cell-level bit is set, and writes only the affected views. A
 * lazily created ClickHandler routes icon clicks to the cell.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

public class RadioItemBindingImpl2 extends DirectAreaBigPictureBinding
{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    /**
     * Created on the first bind with a non-null cell and reused afterwards; bindItem repoints it
     * at the current cell.
     */
    private ClickHandler clickHandler;

    /**
     * Bit map: 0x1 titleVisibility, 0x2 descVisibility, 0x4 picture, 0x8 buttonVisibility, 0x10
     * picCorner, 0x20 title, 0x40 iconDrawable, 0x80 desc, 0x100 descIcon, 0x200 new cell, 0x400
     * full invalidation. The field is all-ones until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static
    {
    	VIEWS_WITH_IDS = null;
    }

    public RadioItemBindingImpl2(@Nullable DataBindingComponent paramDataBindingComponent, @NonNull View paramView)
    {
        // Five views are collected: 0 container, 1 avatar, 2 title, 3 subtitle, 4 icon. There are
        // no includes and no id-only views.
        this(paramDataBindingComponent, paramView, RadioItemBindingImpl2.a(paramDataBindingComponent, paramView, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private RadioItemBindingImpl2(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject)
    {
        // The 9 passed here equals the number of observable slots, 0 to 8, dispatched by a(int,
        // Object, int).
        super(paramDataBindingComponent, paramView, 9, (ImageView)paramArrayOfObject[4], (AsyncImageView)paramArrayOfObject[1], (TextView)paramArrayOfObject[2], (RelativeLayout)paramArrayOfObject[0], (TextView)paramArrayOfObject[3]);
        this.icon.setTag(null);
        this.avatar.setTag(null);
        this.title.setTag(null);
        this.container.setTag(null);
        this.subtitle.setTag(null);
        a(paramView);
        invalidateAll();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // 0x400 together with 0x200 forms the 0x600 mask, and either bit makes b() re-read
            // every cell field.
            this.mDirtyFlags = 1024L;
        }
        c();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            // There are no child bindings here, so only this object's flags decide.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int paramInt, @Nullable Object paramObject)
    {
        boolean bool = true;
        // Only variable id 24 is accepted; setItem sends the same id to notifyPropertyChanged.
        if (24 == paramInt)
        {
            setItem((DirectAreaBigPictureCell)paramObject);
        }
        else
        	bool = false;
        return bool;
    }

    @Override
    public void setItem(@Nullable DirectAreaBigPictureCell paramDirectAreaBigPictureCell)
    {
        this.item = paramDirectAreaBigPictureCell;
        synchronized (this)
        {
            // Bit 0x200 is part of every per-field mask in b(), so a new cell (or null) re-reads
            // all nine observables and redoes the click wiring.
            this.mDirtyFlags |= 512L;
        }
        notifyPropertyChanged(24);
        super.c();
    }

    @Override
    public boolean a(int paramInt1, Object paramObject, int paramInt2)
    {
        boolean bool;
        // Slot numbers match the a(slot, observable) calls in b(): for example, slot 2 is
        // cell.picture (bit 0x4), slot 5 is cell.title (bit 0x20) and slot 8 is cell.descIcon (bit
        // 0x100).
        switch (paramInt1)
        {
        case 0:
            bool = onChangeFirstNumber((ObservableInt)paramObject, paramInt2);
            break;
        case 1:
            bool = onChangeSecondNumber((ObservableInt)paramObject, paramInt2);
            break;
        case 2:
            bool = onChangeFirstText((ObservableField)paramObject, paramInt2);
            break;
        case 3:
            bool = onChangeThirdNumber((ObservableInt)paramObject, paramInt2);
            break;
        case 4:
            bool = onChangeImage((ObservableField)paramObject, paramInt2);
            break;
        case 5:
            bool = onChangeSecondText((ObservableField)paramObject, paramInt2);
            break;
        case 6:
            bool = onChangeFirstDrawable((ObservableField)paramObject, paramInt2);
            break;
        case 7:
            bool = onChangeThirdText((ObservableField)paramObject, paramInt2);
            break;
        case 8:
            bool = onChangeSecondDrawable((ObservableField)paramObject, paramInt2);
            break;
        default:
            bool = false;
            break;
        }
        return bool;
    }

    private boolean onChangeFirstNumber(ObservableInt paramObservableInt, int paramInt)
    {
        // Only property id 0 marks the slot dirty; any other id returns false and leaves the flags
        // as they were. Every handler below follows the same rule with its own bit.
        if (paramInt == 0)
        {
            synchronized (this)
            {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondNumber(ObservableInt paramObservableInt, int paramInt)
    {
        if (paramInt == 0)
        {
            synchronized (this)
            {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFirstText(ObservableField<String> paramObservableField, int paramInt)
    {
        if (paramInt == 0)
        {
            synchronized (this)
            {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeThirdNumber(ObservableInt paramObservableInt, int paramInt)
    {
        if (paramInt == 0)
        {
            synchronized (this)
            {
                this.mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeImage(ObservableField<DrawableTransformation> paramObservableField, int paramInt)
    {
        if (paramInt == 0)
        {
            synchronized (this)
            {
                this.mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondText(ObservableField<String> paramObservableField, int paramInt)
    {
        if (paramInt == 0)
        {
            synchronized (this)
            {
                this.mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFirstDrawable(ObservableField<Drawable> paramObservableField, int paramInt)
    {
        if (paramInt == 0)
        {
            synchronized (this)
            {
                this.mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeThirdText(ObservableField<String> paramObservableField, int paramInt)
    {
        if (paramInt == 0)
        {
            synchronized (this)
            {
                this.mDirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondDrawable(ObservableField<Drawable> paramObservableField, int paramInt)
    {
        if (paramInt == 0)
        {
            synchronized (this)
            {
                this.mDirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void b()
    {
        long l2;
        synchronized (this)
        {
            // The flags are snapshotted and then cleared under the lock, so a change that arrives
            // mid-bind sets a new bit that is kept for the next pass instead of being lost.
            l2 = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Defaults for a null cell or observable: the ints stay 0, so the icon gets visibility 0
        // (VISIBLE) and the container margin setters get 0, while text, drawables and listeners
        // stay null.
        int i = 0;
        float f = 0.0F;
        Drawable localDrawable1 = null;
        String str1 = null;
        DrawableTransformation localPicCorner = null;
        String str2 = null;
        Drawable localDrawable2 = null;
        String str3 = null;
        ClickHandler localClickHandler1 = null;

        int j = 0;
        int k = 0;
        int n = 0;

        DirectAreaBigPictureCell localDirectAreaBigPictureCell = this.item;
        // 0x7FF covers all eleven bits, so this block is skipped only when nothing is dirty.
        if ((l2 & 0x7FF) != 0L)
        {
            // Reached for a new cell or a full invalidation. With a null cell, localClickHandler1
            // stays null, so the icon's listener is cleared further down.
            if ((l2 & 0x600) != 0L && localDirectAreaBigPictureCell != null)
            {
                ClickHandler localClickHandler2;
                if (this.clickHandler == null)
                {
                    localClickHandler2 = new ClickHandler();
                    this.clickHandler = localClickHandler2;
                }
                else
                {
                    localClickHandler2 = this.clickHandler;
                }
                // bindItem returns the handler itself here, because the cell was checked for null
                // above.
                localClickHandler1 = localClickHandler2.bindItem(localDirectAreaBigPictureCell);
            }
            // Each block reruns when its own bit or either cell-level bit (0x600) is set; for
            // example, mask 0x601 fires on a titleVisibility change or on a new cell.
            if ((l2 & 0x601) != 0L)
            {
                ObservableInt localObservableInt4 = null;
                if (localDirectAreaBigPictureCell != null)
                    localObservableInt4 = localDirectAreaBigPictureCell.titleVisibility;
                a(0, localObservableInt4);
                if (localObservableInt4 != null)
                    i = localObservableInt4.get();
            }
            if ((l2 & 0x602) != 0L)
            {
                ObservableInt localObservableInt3 = null;
                if (localDirectAreaBigPictureCell != null)
                    localObservableInt3 = localDirectAreaBigPictureCell.descVisibility;
                a(1, localObservableInt3);
                if (localObservableInt3 != null)
                    j = localObservableInt3.get();
            }
            if ((l2 & 0x604) != 0L)
            {
                ObservableField<String> localObservableField3 = null;
                if (localDirectAreaBigPictureCell != null)
                    localObservableField3 = localDirectAreaBigPictureCell.picture;
                a(2, localObservableField3);
                if (localObservableField3 != null)
                    str1 = localObservableField3.get();
            }
            if ((l2 & 0x608) != 0L)
            {
                ObservableInt localObservableInt2 = null;
                if (localDirectAreaBigPictureCell != null)
                    localObservableInt2 = localDirectAreaBigPictureCell.buttonVisibility;
                a(3, localObservableInt2);
                if (localObservableInt2 != null)
                    k = localObservableInt2.get();
            }
            if ((l2 & 0x610) != 0L)
            {
                ObservableField<DrawableTransformation> localObservableField2 = null;
                if (localDirectAreaBigPictureCell != null)
                    localObservableField2 = localDirectAreaBigPictureCell.picCorner;
                a(4, localObservableField2);
                if (localObservableField2 != null)
                    localPicCorner = localObservableField2.get();
            }
            if ((l2 & 0x620) != 0L)
            {
                ObservableField<String> localObservableField1 = null;
                if (localDirectAreaBigPictureCell != null)
                    localObservableField1 = localDirectAreaBigPictureCell.title;
                a(5, localObservableField1);
                if (localObservableField1 != null)
                    str2 = localObservableField1.get();
            }
            if ((l2 & 0x640) != 0L)
            {
                ObservableField<Drawable> localObservableField7 = null;
                if (localDirectAreaBigPictureCell != null)
                    localObservableField7 = localDirectAreaBigPictureCell.iconDrawable;
                a(6, localObservableField7);
                if (localObservableField7 != null)
                    localDrawable1 = localObservableField7.get();
            }
            if ((l2 & 0x680) != 0L)
            {
                ObservableField<String> localObservableField6 = null;
                if (localDirectAreaBigPictureCell != null)
                    localObservableField6 = localDirectAreaBigPictureCell.desc;
                a(7, localObservableField6);
                if (localObservableField6 != null)
                    str3 = localObservableField6.get();
                // TextUtils.isEmpty treats null and "" alike, so a null cell or a null desc also
                // takes the missing-subtitle path.
                boolean bool = TextUtils.isEmpty(str3);
                if ((l2 & 0x680) != 0L)
                {
                    if (bool)
                    {
                        l2 |= 4096L
                        | 16384L;
                    }
                    else
                    {
                        l2 |= 2048L
                        | 8192L;
                    }
                }
                // without a subtitle the title is pushed further down and the subtitle is hidden
                f = bool ? DisplayUtils.dpToPxFloat(55.0F) : DisplayUtils.dpToPxFloat(40.0F);
                // 8 is View.GONE, which also removes the subtitle's space from the layout; 0 is
                // View.VISIBLE.
                n = bool ? 8 : 0;
            }
            if ((l2 & 0x700) != 0L)
            {
                ObservableField<Drawable> localObservableField4 = null;
                if (localDirectAreaBigPictureCell != null)
                    localObservableField4 = localDirectAreaBigPictureCell.descIcon;
                a(8, localObservableField4);
                if (localObservableField4 != null)
                {
                	localDrawable2 = localObservableField4.get();
                }
            }
        }
        // The writes run after all the reads, each gated by the same mask as the read that
        // produced its value, so a view is touched only when its source may have changed.
        if ((l2 & 0x640) != 0L)
            ImageViewBindingAdapter.setImageDrawable(this.icon, localDrawable1);
        if ((l2 & 0x600) != 0L)
        {
            this.icon.setOnClickListener(localClickHandler1);
            // The cell itself is the container's click listener, so container clicks go to the
            // cell while icon clicks go through ClickHandler to onButtonClick.
            this.container.setOnClickListener(localDirectAreaBigPictureCell);
        }
        if ((l2 & 0x608) != 0L)
            this.icon.setVisibility(k);
        if ((l2 & 0x610) != 0L)
        {
            ImageBindingAdapter.bindDefaultDecorator(this.avatar, localPicCorner);
            ImageBindingAdapter.bindDecorator(this.avatar, localPicCorner);
        }
        // R.color.radio_B2 is passed as the default alongside the picture string; a null cell or a
        // null picture still passes null here.
        if ((l2 & 0x604) != 0L)
            ImageBindingAdapter.bindLoadWithDefault(this.avatar, str1, R.color.radio_B2);
        if ((l2 & 0x680) != 0L)
        {
            // f is in pixels: 55 dp with an empty desc, 40 dp otherwise, converted by DisplayUtils.
            ViewBindings.bindMarginTop(this.title, f);
            TextViewBindingAdapter.setText(this.subtitle, str3);
            this.subtitle.setVisibility(n);
        }
        if ((l2 & 0x620) != 0L)
            TextViewBindingAdapter.setText(this.title, str2);
        if ((l2 & 0x602) != 0L)
            ViewBindings.bindMarginTop(this.container, j);
        if ((l2 & 0x601) != 0L)
            ViewBindings.bindMarginBottom(this.container, i);
        // Set under its own 0x100 mask, separate from the 0x80 block that sets the subtitle text,
        // so a descIcon change does not re-read desc.
        if ((l2 & 0x700) != 0L)
            TextViewBindingAdapter.setDrawableLeft(this.subtitle, localDrawable2);
    }

    /**
     * A single shared listener whose target cell bindItem swaps on each rebind, instead of a new
     * listener being allocated.
     */
    public static class ClickHandler
        implements View.OnClickListener
    {
        private DirectAreaBigPictureCell item;

        public ClickHandler bindItem(DirectAreaBigPictureCell paramDirectAreaBigPictureCell)
        {
            this.item = paramDirectAreaBigPictureCell;
            // Returns null for a null cell, so callers attach no listener rather than one whose
            // onClick would have no cell.
            return paramDirectAreaBigPictureCell == null ? null : this;
        }

        @Override
        public void onClick(View paramView)
        {
            // Relies on item being non-null; b() attaches this handler only after bindItem has
            // received a non-null cell.
            this.item.onButtonClick(paramView);
        }
    }
}
