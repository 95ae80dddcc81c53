/*
 * Binds a coupon dialog view model to a root frame and to the button, image and text fields
 * inherited from ActionBarBinding. Five observable members of the model register in slots 0 to 4
 * and map to dirty bits 1, 2, 4, 8 and 16; setViewModel adds bit 32 and invalidateAll sets bit 64.
 * executeBindings snapshots and clears the bits, reads only the members whose masks intersect
 * them, and applies each result to its view. A lazily created ClickHandler sends back-button and
 * root taps to the model's onCloseClick. The action button gets the listener held in the model's
 * closeClickListener field.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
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

public class ReceiveGiftDialogBinding extends ActionBarBinding
{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * One handler reused across passes and rebound to each new model; null until executeBindings
     * first needs it.
     */
    private ClickHandler mClickHandler;
    // Bit set of bindings that still have to be executed
    private long mDirtyFlags;
    @NonNull
    private final FrameLayout mboundView0;

    static
    {
        // The view with id dialog_btn_line goes to slot 6 and reaches the base constructor as a
        // plain View.
        sViewsWithIds.put(R.id.dialog_btn_line, 6);
    }

    public ReceiveGiftDialogBinding(@Nullable DataBindingComponent databindingcomponent, @NonNull View view)
    {
        // 7 views by slot: 0 root frame, 1 image, 2 and 3 text views, 4 button, 5 image button, 6
        // the line view.
        this(databindingcomponent, view, mapBindings(databindingcomponent, view, 7, sIncludes, sViewsWithIds));
    }

    private ReceiveGiftDialogBinding(DataBindingComponent databindingcomponent, View view, Object aobj[])
    {
        // 5 observable slots: title, visible, tip, closeClickListener and content.
        super(databindingcomponent, view, 5, (ImageButton)aobj[5], (Button)aobj[4], (View)aobj[6], (AsyncImageView)aobj[1], (TextView)aobj[3], (TextView)aobj[2]);
        // Replaced by bit 64 in invalidateAll, which every mask includes, so the first pass binds
        // all views.
        mDirtyFlags = -1L;
        backButton.setTag(null);
        actionButton.setTag(null);
        avatar.setTag(null);
        nameView.setTag(null);
        timeView.setTag(null);
        mboundView0 = (FrameLayout)aobj[0];
        mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    private boolean onChangeButtonText(ObservableField<String> observablefield, int i)
    {
        // Only property id 0, the whole-field change, sets a bit; other ids return false and
        // request no rebind.
        if (i != 0)
            return false;
        else {
            synchronized (this) {
                mDirtyFlags = 16L | mDirtyFlags;
            }
            return true;
        }
    }

    private boolean onChangeClickListener(ObservableField<android.view.View.OnClickListener> observablefield, int i)
    {
        if (i != 0)
            return false;
        else {
            synchronized (this) {
                mDirtyFlags = 8L | mDirtyFlags;
            }
            return true;
        }
    }

    private boolean onChangeFlag(ObservableBoolean observableboolean, int i)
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

    private boolean onChangeSubtitle(ObservableField<String> observablefield, int i)
    {
        if (i != 0)
            return false;
        else {
            synchronized (this) {
                mDirtyFlags = 4L | mDirtyFlags;
            }
            return true;
        }
    }

    private boolean onChangeTitle(ObservableField<String> observablefield, int i)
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
        // Reading and zeroing under the lock keeps changes made during this pass for the next one.
        synchronized (this) {
            l = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ClickHandler clickhandler = null;
        String s = null;
        String s1 = null;
        DrawableTransformation transformation = null;
        android.view.View.OnClickListener onclicklistener = null;
        String s2 = null;
        int i = 0;
        CouponDialogViewModel coupondialogviewmodel = viewModel;
        // 127 covers all seven bits. Sub-masks: 96 is model or full refresh; 97, 98, 100, 104 and
        // 112 each add the bit of title, visible, tip, closeClickListener and content. Example:
        // tip changing alone gives l = 4, which only 100 and 127 hit, so only the action button
        // text is reset.
        if ((127L & l) != 0L)
        {
            // With no model the handler stays null, which clears both click listeners below.
            if ((96L & l) != 0L && coupondialogviewmodel != null)
            {
                ClickHandler clickhandler1 = mClickHandler;
                if (clickhandler1 == null)
                {
                    clickhandler1 = new ClickHandler();
                    mClickHandler = clickhandler1;
                }
                clickhandler = clickhandler1.bind(coupondialogviewmodel);
                // backgroundDrawable is a plain field, so it is read again only when the model is
                // replaced or everything is invalidated.
                transformation = coupondialogviewmodel.backgroundDrawable;
            }
            if ((97L & l) != 0L)
            {
                ObservableField<String> observablefield;
                if (coupondialogviewmodel != null)
                    observablefield = coupondialogviewmodel.title;
                else
                    observablefield = null;
                // Each updateRegistration moves its slot's listener to the current model's member,
                // or drops it when the model is null.
                updateRegistration(0, observablefield);
                if (observablefield != null)
                    s = observablefield.get();
            }
            if ((98L & l) != 0L)
            {
                ObservableBoolean observableboolean;
                if (coupondialogviewmodel != null)
                    observableboolean = coupondialogviewmodel.visible;
                else
                    observableboolean = null;
                updateRegistration(1, observableboolean);
                boolean flag = false;
                if (observableboolean != null)
                    flag = observableboolean.get();
                // A missing model or field gives false here before conversion to a visibility
                // value.
                i = BindingUtils.booleanToVisibility(flag);
            }
            if ((100L & l) != 0L)
            {
                ObservableField<String> observablefield1;
                if (coupondialogviewmodel != null)
                    observablefield1 = coupondialogviewmodel.tip;
                else
                    observablefield1 = null;
                updateRegistration(2, observablefield1);
                if (observablefield1 != null)
                    s1 = observablefield1.get();
            }
            if ((104L & l) != 0L)
            {
                ObservableField<android.view.View.OnClickListener> observablefield2;
                if (coupondialogviewmodel != null)
                    observablefield2 = coupondialogviewmodel.closeClickListener;
                else
                    observablefield2 = null;
                updateRegistration(3, observablefield2);
                if (observablefield2 != null)
                    onclicklistener = observablefield2.get();
            }
            if ((112L & l) != 0L)
            {
                ObservableField<String> observablefield3;
                if (coupondialogviewmodel != null)
                    observablefield3 = coupondialogviewmodel.content;
                else
                    observablefield3 = null;
                updateRegistration(4, observablefield3);
                if (observablefield3 != null)
                    s2 = observablefield3.get();
            }
        }
        if ((96L & l) != 0L)
        {
            // The same handler goes on the back button and the root frame, so a tap on either
            // calls onCloseClick.
            backButton.setOnClickListener(clickhandler);
            AsyncImageViewBindings.bindDecorator(avatar, transformation);
            AsyncImageViewBindings.bindDefaultDecorator(avatar, transformation);
            mboundView0.setOnClickListener(clickhandler);
        }
        // The listener comes from the model's observable field, so replacing its value changes the
        // action button's listener on the next pass.
        if ((104L & l) != 0L)
            actionButton.setOnClickListener(onclicklistener);
        // The action button shows the tip field's value.
        if ((l & 100L) != 0L)
            TextViewBindingAdapter.setText(actionButton, s1);
        // Bit 64 only: the fixed cover resource name and default drawable are applied once per
        // full refresh.
        if ((64L & l) != 0L)
            AsyncImageViewBindings.bindLoadWithDefault(avatar, ResourceUtils.getResourceName(R.drawable.coupon_received_dialog_cover), R.drawable.radio_cover_default);
        if ((112L & l) != 0L)
            TextViewBindingAdapter.setText(nameView, s2);
        if ((97L & l) != 0L)
            TextViewBindingAdapter.setText(timeView, s);
        // Hides or shows the whole dialog root according to the visible field.
        if ((98L & l) != 0L)
            mboundView0.setVisibility(i);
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
            // Assigns rather than ORs; bit 64 alone satisfies every mask, so nothing pending is
            // lost.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int j)
    {
        // Slots follow the updateRegistration order: 0 title, 1 visible, 2 tip, 3
        // closeClickListener, 4 content.
        switch (i)
        {
        default:
            return false;

        case 0:
            return onChangeTitle((ObservableField)obj, j);

        case 1:
            return onChangeFlag((ObservableBoolean)obj, j);

        case 2:
            return onChangeSubtitle((ObservableField)obj, j);

        case 3:
            return onChangeClickListener((ObservableField)obj, j);

        case 4:
            return onChangeButtonText((ObservableField)obj, j);
        }
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj)
    {
        // 24 is the only accepted variable id; others return false.
        if (24 == i)
        {
            setViewModel((CouponDialogViewModel)obj);
            return true;
        } else
        {
            return false;
        }
    }

    @Override
    public void setViewModel(@Nullable CouponDialogViewModel coupondialogviewmodel)
    {
        // Stored in the viewModel field inherited from ActionBarBinding.
        viewModel = coupondialogviewmodel;
        synchronized (this) {
            // 0x20 is bit 32, which rebinds every group and re-registers all five members on the
            // new model.
            mDirtyFlags = 0x20L | mDirtyFlags;
        }
        // Notifies observers of property 24, then schedules executeBindings.
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * Adapts View.OnClickListener to the model's onCloseClick; bind returns null for a null model
     * so the caller installs no listener.
     */
    public static class ClickHandler
        implements android.view.View.OnClickListener
    {

        private CouponDialogViewModel viewModel;

        @Override
        public void onClick(View view)
        {
            // Uses the model last stored by bind; executeBindings calls bind only with a non-null
            // model.
            viewModel.onCloseClick(view);
        }

        public ClickHandler bind(CouponDialogViewModel coupondialogviewmodel)
        {
            viewModel = coupondialogviewmodel;
            ClickHandler clickhandler;
            if (coupondialogviewmodel == null)
                clickhandler = null;
            else
                clickhandler = this;
            return clickhandler;
        }
    }

}
