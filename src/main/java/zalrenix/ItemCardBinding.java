/*
 * Abstract binding base that holds eight view references from a card layout and the bindable
 * ItemCardModel; a subclass supplies the views through the constructor and implements setModel.
 */
package zalrenix;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.component.widget.AsyncImageView;

public abstract class ItemCardBinding extends ViewDataBinding {

	@NonNull
	public final TextView descText;
	@NonNull
	public final TextView titleText;
	@NonNull
	public final View packageView;
	@NonNull
	public final AsyncImageView pictureView;
	@NonNull
	public final TextView priceText;
	@NonNull
	public final TextView receivedText;
	@NonNull
	public final AsyncImageView packagePictureView;
	@NonNull
	public final TextView hasCountText;
	@Bindable
	protected ItemCardModel model;

	/**
	 * Stores the views as final fields; localFieldCount is forwarded to ViewDataBinding as the
	 * number of observable slots the subclass may register.
	 */
	protected ItemCardBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
		, TextView descText
		, TextView titleText
		, View packageView
		, AsyncImageView pictureView
		, TextView priceText
		, TextView receivedText
		, AsyncImageView packagePictureView
		, TextView hasCountText
	) {
		super(bindingComponent, root, localFieldCount);
		this.descText = descText;
		this.titleText = titleText;
		this.packageView = packageView;
		this.pictureView = pictureView;
		this.priceText = priceText;
		this.receivedText = receivedText;
		this.packagePictureView = packagePictureView;
		this.hasCountText = hasCountText;
	}

	public abstract void setModel(@Nullable ItemCardModel model);

}
