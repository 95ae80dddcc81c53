/*
 * Abstract binding for one title TextView driven by a CountdownTipViewModel. It passes
 * construction up to RadioCountDownBinding and leaves setItem to subclasses such as
 * TitleBindingImpl2, which maps the item's observables onto titleView.
 */
package zalrenix;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractTitleBinding extends RadioCountDownBinding {
	@NonNull
	public final TextView titleView;
	@Bindable
	protected CountdownTipViewModel item;

	protected AbstractTitleBinding(DataBindingComponent bindingComponent, View root,
								   int localFieldCount, TextView titleView) {
		super(bindingComponent, root, localFieldCount);
		this.titleView = titleView;
	}

	public abstract void setItem(@Nullable CountdownTipViewModel item);
}
