/*
 * Binds a vertical layout holding five included setting-item rows to one CacheSettingViewModel.
 * setModel or setVariable stores the model and sets a dirty bit, while invalidateAll sets a
 * full-refresh bit and cascades to every row. executeBindings takes and clears the flags under a
 * lock, pulls one SettingItemViewModel per row from the model, and hands each one to its row. It
 * then runs each row's own pending bindings.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.tencent.radio.R;

public class RadioSettingFiveItemsBinding extends LinearBinding {
	/**
	 * Six binding slots: slot 0 is the root LinearLayout, and slots 1 to 5 receive the five
	 * included item layouts.
	 */
	private static final IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	@Nullable
	private final RadioSettingItemBinding item1;
	@Nullable
	private final RadioSettingItemBinding item2;
	@Nullable
	private final RadioSettingItemBinding item3;
	@Nullable
	private final RadioSettingItemBinding item4;
	@Nullable
	private final RadioSettingItemBinding item5;
	// bit 0: view model changed, bit 1: full invalidation
	private long mDirtyFlags = -1;

	static {
		sIncludes = new IncludedLayouts(6);
		// Declares that the view in slot 0 holds five includes of the same item layout, which
		// mapBindings places in slots 1 through 5 in order.
		sIncludes.setIncludes(0,
				new String[] {"radio_setting_item_layout", "radio_setting_item_layout", "radio_setting_item_layout", "radio_setting_item_layout", "radio_setting_item_layout"},
				new int[] {1,2,3,4,5},
				new int[] {R.layout.radio_setting_item_layout, R.layout.radio_setting_item_layout,
                R.layout.radio_setting_item_layout, R.layout.radio_setting_item_layout,
                R.layout.radio_setting_item_layout});
		// Null means no views with ids are captured beyond the root and the includes.
		sViewsWithIds = null;
	}

	public RadioSettingFiveItemsBinding(@Nullable DataBindingComponent component, @NonNull View view) {
		// mapBindings walks the view tree once and returns the six-slot array that the private
		// constructor unpacks.
		this(component, view, mapBindings(component, view, 6, sIncludes, sViewsWithIds));
	}

	private RadioSettingFiveItemsBinding(DataBindingComponent component, View view, Object[] bindings) {
		super(component, view, 0, (LinearLayout)bindings[0]);
		this.item1 = (RadioSettingItemBinding)bindings[1];
		// Registering each row as a contained binding ties its rebinding and lifecycle to this
		// parent.
		this.setContainedBinding(this.item1);
		this.item2 = (RadioSettingItemBinding)bindings[2];
		this.setContainedBinding(this.item2);
		this.item3 = (RadioSettingItemBinding)bindings[3];
		this.setContainedBinding(this.item3);
		this.item4 = (RadioSettingItemBinding)bindings[4];
		this.setContainedBinding(this.item4);
		this.item5 = (RadioSettingItemBinding)bindings[5];
		this.setContainedBinding(this.item5);
		// The root view's own tag is cleared, and setRootTag marks this binding on the view.
		// invalidateAll then schedules the first full bind.
		this.layoutRoot.setTag(null);
		this.setRootTag(view);
		this.invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Overwrites any pending bits with 2, the full-refresh bit. executeBindings tests mask
			// 3, so it handles this bit the same way as a model change.
			this.mDirtyFlags = 2L;
		}

		this.item1.invalidateAll();
		this.item2.invalidateAll();
		this.item3.invalidateAll();
		this.item4.invalidateAll();
		this.item5.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		boolean dirty;
		synchronized(this) {
			dirty = this.mDirtyFlags != 0L;
		}

		if (dirty) {
			return true;
		} else {
			// With no local dirty bits, pending work in any one of the five rows still counts as
			// pending.
			if (!this.item1.hasPendingBindings() && !this.item2.hasPendingBindings() && !this.item3.hasPendingBindings() && !this.item4.hasPendingBindings()) {
				if (this.item5.hasPendingBindings()) {
					return true;
				} else {
					return false;
				}
			} else {
				return true;
			}
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean handled = true;
		// Only variable id 24 is handled. Any other id returns false and leaves the model
		// untouched.
		if(24 != variableId) {
			return false;
		} else {
			this.setModel((CacheSettingViewModel)variable);
			return handled;
		}
	}

	@Override
	public void setModel(@Nullable CacheSettingViewModel viewModel) {
		this.mViewModel = viewModel;
		synchronized(this) {
			// The OR keeps a pending full-refresh bit, so calling setModel after invalidateAll
			// leaves the flags at 3.
			this.mDirtyFlags |= 1L;
		}

		this.notifyPropertyChanged(24);
		super.requestRebind();
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// Every row gets the same owner, so its bindings follow the parent's lifecycle.
		this.item1.setLifecycleOwner(lifecycleOwner);
		this.item2.setLifecycleOwner(lifecycleOwner);
		this.item3.setLifecycleOwner(lifecycleOwner);
		this.item4.setLifecycleOwner(lifecycleOwner);
		this.item5.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observed fields are registered, so a field change never triggers a rebind.
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		// Flags are read and reset under the lock. A change that arrives during the bind sets
		// fresh bits for the next pass instead of being lost.
		synchronized(this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}

		CacheSettingViewModel viewModel = this.mViewModel;
		SettingItemViewModel showItem = null;
		SettingItemViewModel totalItem = null;
		SettingItemViewModel imageItem = null;
		SettingItemViewModel downloadItem = null;
		SettingItemViewModel clearAllItem = null;
		// With a null model, all five item models stay null, so each row is bound to null.
		if ((dirtyFlags & 3L) != 0L && viewModel != null) {
			showItem = viewModel.getShowItem();
			totalItem = viewModel.getTotalItem();
			imageItem = viewModel.getImageItem();
			downloadItem = viewModel.getDownloadItem();
			clearAllItem = viewModel.getClearAllItem();
		}

		if ((dirtyFlags & 3L) != 0L) {
			// Row order is total, show, image, download, then clear-all. For example, flags of 1
			// from setModel push all five items again.
			this.item1.setViewModel(totalItem);
			this.item2.setViewModel(showItem);
			this.item3.setViewModel(imageItem);
			this.item4.setViewModel(downloadItem);
			this.item5.setViewModel(clearAllItem);
		}

		// Each row's pending bindings run even when this binding had no dirty bits, since a row
		// can be invalidated on its own.
		this.executeBindingsOn(this.item1);
		this.executeBindingsOn(this.item2);
		this.executeBindingsOn(this.item3);
		this.executeBindingsOn(this.item4);
		this.executeBindingsOn(this.item5);
	}
}
