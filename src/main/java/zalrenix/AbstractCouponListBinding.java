/*
 * Base data binding for a coupon list screen: it holds the FrameLoading view that a subclass maps
 * from the layout and a bindable CouponAlbumListFragment. CouponListBindingImpl supplies
 * setFragment and turns the fragment into loading and list state.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tencent.radio.common.widget.FrameLoading;
import com.tencent.radio.pay.coupon.couponalbum.CouponAlbumListFragment;

public abstract class AbstractCouponListBinding extends ViewDataBinding {
	@NonNull
	public final FrameLoading loadingView;
	@Bindable
	protected CouponAlbumListFragment fragment;

	protected AbstractCouponListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
			, FrameLoading loadingView
	) {
		super(bindingComponent, root, localFieldCount);
		this.loadingView = loadingView;
	}

	public abstract void setFragment(@Nullable CouponAlbumListFragment fragment);
}
