/*
 * Abstract data-binding base for a gift dialog layout. It holds the layout's close button, root
 * layout, cover image and four text views as public final fields, plus the presenter the layout
 * binds to. The static inflate methods create a concrete subclass through DataBindingUtil, and
 * subclasses fill the fields and implement setViewModel.
 */
package zalrenix;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

public abstract class DayShareReceiveGiftDialogBinding extends ViewDataBinding
{

    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final TextView confirmText;
    @NonNull
    public final AsyncImageView coverImage;
    @NonNull
    public final TextView descText;
    @NonNull
    public final RelativeLayout dialogLayout;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;
    /**
     * Presenter read by the concrete binding on each pass; nothing here assigns it, so a subclass
     * must store it in setViewModel.
     */
    @Bindable
    protected ReceiveGiftDialogPresenter mViewModel;

    /**
     * The int goes to ViewDataBinding unchanged. The views are stored in a fixed order, so the
     * four text views become title, desc, confirm and subtitle in that order.
     */
    protected DayShareReceiveGiftDialogBinding(DataBindingComponent databindingcomponent, View view, int i, ImageButton imagebutton, RelativeLayout relativelayout, AsyncImageView asyncimageview, TextView textview, TextView textview1, TextView textview2, TextView textview3)
    {
        super(databindingcomponent, view, i);
        closeButton = imagebutton;
        dialogLayout = relativelayout;
        coverImage = asyncimageview;
        titleText = textview;
        descText = textview1;
        confirmText = textview2;
        subtitleText = textview3;
    }

    @NonNull
    public static DayShareReceiveGiftDialogBinding inflate(@NonNull LayoutInflater layoutinflater)
    {
        // Uses the default binding component set on DataBindingUtil, which may be null.
        return inflate(layoutinflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DayShareReceiveGiftDialogBinding inflate(@NonNull LayoutInflater layoutinflater, @Nullable DataBindingComponent databindingcomponent)
    {
        // Inflates with no parent and attachToParent false, so the caller must add the returned
        // root view to a container or dialog itself; the cast holds only when the layout's
        // generated binding is this type or a subclass.
        return (DayShareReceiveGiftDialogBinding)DataBindingUtil.inflate(layoutinflater, R.layout.day_share_receive_gift_dialog_layout, null, false, databindingcomponent);
    }

    public abstract void setViewModel(@Nullable ReceiveGiftDialogPresenter receivegiftdialogpresenter);
}
