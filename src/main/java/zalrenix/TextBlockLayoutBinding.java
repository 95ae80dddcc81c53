/*
 * Holds the views and the bindable PlaCardViewModel item of a generated card binding: title,
 * subtitle and footer text views plus a RelativeLayout container. A subclass passes these views in
 * constructor order after finding them in the inflated layout, and implements setItem.
 */
package zalrenix;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TextBlockLayoutBinding extends ViewDataBinding
{

    @Bindable
    protected PlaCardViewModel item;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @NonNull
    public final RelativeLayout containerLayout;
    @NonNull
    public final TextView footerView;

    /**
     * The position of each TextView argument decides whether that view becomes the title, the
     * subtitle or the footer; the int goes to ViewDataBinding as the count of observable slots.
     */
    protected TextBlockLayoutBinding(DataBindingComponent dataBindingcomponent, View view, int i, TextView textview, TextView textview1, RelativeLayout relativelayout, TextView textview2)
    {
        super(dataBindingcomponent, view, i);
        titleView = textview;
        subtitleView = textview1;
        containerLayout = relativelayout;
        footerView = textview2;
    }

    public abstract void setItem(@Nullable PlaCardViewModel placardviewmodel);
}
