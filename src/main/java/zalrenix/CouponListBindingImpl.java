/*
 * Binds a CouponAlbumListFragment to a root FrameLayout holding a FrameLoading view and an
 * included pull-to-refresh list layout. A new fragment, or a change in the ObservableBoolean the
 * fragment returns from onCountdownFinished, sets a dirty bit and leads to a rebind.
 * executeBindings then shows or hides loading from that boolean and passes the GiftRankListVM from
 * onFakeShowsEmpty to the included ListLayoutBinding. Invalidation, pending checks, the lifecycle
 * owner and execution are each passed on to that included binding, so both rebind together.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.radio.R;
import com.tencent.radio.common.widget.FrameLoading;
import com.tencent.radio.pay.coupon.couponalbum.CouponAlbumListFragment;

public class CouponListBindingImpl extends AbstractCouponListBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	@Nullable
	private final ListLayoutBinding listLayout;
	@NonNull
	private final FrameLayout rootFrame;

	/**
	 * Bits: 1 marks the loading observable, 2 a new fragment and 4 a full rebind; the starting -1
	 * is replaced by 4 in the constructor's invalidateAll.
	 */
	private long mDirtyFlags = -1;

	static {
		// One include is declared on root view 0 and bound at array index 2 from the list layout
		// resource, so mapBindings returns it as a ListLayoutBinding rather than as a view.
		sIncludes = new ViewDataBinding.IncludedLayouts(3);
		sIncludes.setIncludes(0, new String[]{"radio_pull_to_refresh_listview_layout"}
				, new int[]{2}
				, new int[]{R.layout.radio_pull_to_refresh_listview_layout});
		sViewsWithIds = null;
	}

	public CouponListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	private CouponListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 1
				, (FrameLoading) bindings[1]
		);
		this.loadingView.setTag(null);
		listLayout = (ListLayoutBinding) bindings[2];
		// Registers the included binding as a child of this one.
		this.setContainedBinding(listLayout);
		this.rootFrame = (FrameLayout) bindings[0];
		this.rootFrame.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 4L;
		}
		// The child is invalidated too, so both sides redraw fully in the next pass.
		listLayout.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0) {
				return true;
			}
		}
		// Reports pending work if either this binding or the included list has changes not yet
		// bound.
		if (listLayout.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		if (47 == variableId) {
			setFragment((CouponAlbumListFragment) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setFragment(@Nullable CouponAlbumListFragment fragment) {
		this.fragment = fragment;
		synchronized (this) {
			this.mDirtyFlags |= 2L;
		}
		notifyPropertyChanged(47);
		super.requestRebind();
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		listLayout.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onSelectedChanged((ObservableBoolean) object, fieldId);
		}
		return false;
	}

	private boolean onSelectedChanged(ObservableBoolean couponCouponSelected, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized (this) {
					this.mDirtyFlags |= 0x1L;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
		GiftRankListVM couponListVM = null;
		boolean couponCouponSelected = false;
		ObservableBoolean couponCouponSelected1 = null;
		CouponAlbumListFragment fragment = this.fragment;

		if ((dirtyFlags & 0x7L) != 0) {
			// The list model is fetched only for a new fragment or a full rebind (mask 6), while
			// the loading flag below is re-read and re-registered for any dirty bit.
			if ((dirtyFlags & 0x6L) != 0) {

				if (fragment != null) {
					// read fragment.couponListVM
					couponListVM = fragment.onFakeShowsEmpty();
				}
			}

			if (fragment != null) {
				// read fragment.loading
				couponCouponSelected1 = fragment.onCountdownFinished();
			}
			updateRegistration(0, couponCouponSelected1);


			if (couponCouponSelected1 != null) {
				// read fragment.loading.get()
				couponCouponSelected = couponCouponSelected1.get();
			}
		}
		// batch finished
		if ((dirtyFlags & 0x7L) != 0) {
			// A null fragment or flag leaves the boolean false, so loading is hidden.
			FrameLoadingBindings.bindShowLoading(this.loadingView, couponCouponSelected);
		}
		if ((dirtyFlags & 0x6L) != 0) {
			// A null fragment hands null to the list binding.
			listLayout.setViewModel(couponListVM);
		}
		// Runs the child's pending bindings after its model is set, so the list catches up in this
		// same pass.
		executeBindingsOn(listLayout);
	}
}
