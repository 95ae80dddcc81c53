/*
 * Binds a MineActivityItemViewModel to a cover row: avatar image, participation marker, two text
 * views, bottom padding and the root's click handler. Setters and observable callbacks only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock and updates only the views whose masks overlap them. Each of the item's five
 * observables owns a registration slot from 0 to 4, and onFieldChange maps each slot back to its
 * dirty bit.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

public class CoverItemBinding extends MineCenterItemBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = null;
	@NonNull
	private final ConstraintLayout root;
	@NonNull
	private final TextView participatedView;
	private ItemClickListener mClickListener;

	// Bits of pending bindings; all set until the first invalidateAll()
	private long mDirtyFlags = -1L;

	public CoverItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}
	private CoverItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Five observable slots, one for each item observable registered in executeBindings;
		// bindings[0] to bindings[4] are the views mapBindings found in the layout.
		super(bindingComponent, root, 5
				, (AsyncImageView) bindings[1]
				, (TextView) bindings[4]
				, (TextView) bindings[3]
		);
		this.avatar.setTag(null);
		this.root = (ConstraintLayout) bindings[0];
		this.root.setTag(null);
		this.participatedView = (TextView) bindings[2];
		this.participatedView.setTag(null);
		this.nameText.setTag(null);
		this.descText.setTag(null);

		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x40 is the full-refresh bit, and every mask in executeBindings includes it, so the
			// next pass rewrites every view.
			mDirtyFlags = 0x40L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Only variable id 24 is handled; other ids return false, and a value of the wrong type
		// fails the cast.
		if (24 == variableId) {
			setItem((MineActivityItemViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setItem(@Nullable MineActivityItemViewModel item) {
		this.item = item;
		synchronized (this) {
			// Every mask in executeBindings also contains 0x20, so a new item rereads all five
			// observables and rebuilds the click target.
			mDirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(24);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId is the slot passed to updateRegistration; only fieldId 0 is acted on, and
		// returning true is what makes the library schedule a rebind.
		switch (localFieldId) {
			case 0 :
				return onChangeItemBottomPadding((ObservableInt) object, fieldId);
			case 1 :
				return onChangeItemPicUrl((ObservableField<String>) object, fieldId);
			case 2 :
				return onChangeItemParticipated((ObservableBoolean) object, fieldId);
			case 3 :
				return onChangeItemTitle((ObservableField<String>) object, fieldId);
			case 4 :
				return onChangeItemSubTitle((ObservableField<String>) object, fieldId);
		}
		return false;
	}
	/**
	 * The change handlers each set one bit: padding 0x1, banner URL 0x2, participated 0x4, title
	 * 0x8, subtitle 0x10.
	 */
	private boolean onChangeItemBottomPadding(ObservableInt item, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized (this) {
					mDirtyFlags |= 0x1L;
				}
				return true;
			}
		}
		return false;
	}
	private boolean onChangeItemPicUrl(ObservableField<String> item, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized (this) {
					mDirtyFlags |= 0x2L;
				}
				return true;
			}
		}
		return false;
	}
	private boolean onChangeItemParticipated(ObservableBoolean item, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized (this) {
					mDirtyFlags |= 0x4L;
				}
				return true;
			}
		}
		return false;
	}
	private boolean onChangeItemTitle(ObservableField<String> item, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized (this) {
					mDirtyFlags |= 0x8L;
				}
				return true;
			}
		}
		return false;
	}
	private boolean onChangeItemSubTitle(ObservableField<String> item, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized (this) {
					mDirtyFlags |= 0x10L;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		// Taking and clearing the flags together means a change that arrives during this pass sets
		// fresh bits for the next pass instead of being lost.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		ObservableInt itemBottomPadding = null;
		ObservableField<String> itemPicUrl = null;
		String itemSubTitleGet = null;
		boolean itemParticipated = false;
		ObservableBoolean itemParticipatedFlag = null;
		View.OnClickListener customViewOnClickListener = null;
		int itemBottomPaddingGet = 0;
		int topTutor = 0;
		RoundedTransformation itemClickAction = null;
		String itemPicUrlGet = null;
		ObservableField<String> itemTitle = null;
		String itemTitleGet = null;
		ObservableField<String> itemSubTitle = null;
		MineActivityItemViewModel item = this.item;

		if ((dirtyFlags & 0x7fL) != 0) {


			// Re-registering slot 0 moves the listener onto the current item's ObservableInt; with
			// no item the slot is unregistered and the padding falls back to 0.
			if ((dirtyFlags & 0x61L) != 0) {

					if (item != null) {
						// read item.bottomPadding
						itemBottomPadding = item.getBottomPadding();
					}
					updateRegistration(0, itemBottomPadding);


					if (itemBottomPadding != null) {
						// read item.bottomPadding.get()
						itemBottomPaddingGet = itemBottomPadding.get();
					}
			}
			if ((dirtyFlags & 0x62L) != 0) {

					if (item != null) {
						// read item.picUrl
						itemPicUrl = item.getBannerUrl();
					}
					updateRegistration(1, itemPicUrl);


					if (itemPicUrl != null) {
						// read item.picUrl.get()
						itemPicUrlGet = itemPicUrl.get();
					}
			}
			// Example: participated.set(true) sets only 0x4, so the next pass runs just the 0x64
			// blocks and participatedView turns VISIBLE while the texts, image and padding are
			// untouched; false or a missing item gives INVISIBLE, which keeps the view's space in
			// the layout.
			if ((dirtyFlags & 0x64L) != 0) {

					if (item != null) {
						// read item.participated
						itemParticipatedFlag = item.getParticipated();
					}
					updateRegistration(2, itemParticipatedFlag);


					if (itemParticipatedFlag != null) {
						// read item.participated.get()
						itemParticipated = itemParticipatedFlag.get();
					}
				if((dirtyFlags & 0x64L) != 0) {
					if(itemParticipated) {
							dirtyFlags |= 0x100L;
					}
					else {
							dirtyFlags |= 0x80L;
					}
				}
					// read itemParticipated ? View.VISIBLE : View.INVISIBLE
					topTutor = itemParticipated ? View.VISIBLE : View.INVISIBLE;
			}
			if ((dirtyFlags & 0x68L) != 0) {

					if (item != null) {
						// read item.title
						itemTitle = item.getTitle();
					}
					updateRegistration(3, itemTitle);


					if (itemTitle != null) {
						// read item.title.get()
						itemTitleGet = itemTitle.get();
					}
			}
			// Runs only on invalidation or a new item, since these values are not observables. One
			// listener object is reused and repointed by setValue; with no item this block is
			// skipped, so the root's click handler is cleared below.
			if ((dirtyFlags & 0x60L) != 0 && item != null) {

					// read item::clickAction
					itemClickAction = item.getCornerRadius();
				if(mClickListener == null) {
					mClickListener = new ItemClickListener();
				}
				customViewOnClickListener = mClickListener.setValue(item);
			}
			if ((dirtyFlags & 0x70L) != 0) {

					if (item != null) {
						// read item.subTitle
						itemSubTitle = item.getSubTitle();
					}
					updateRegistration(4, itemSubTitle);


					if (itemSubTitle != null) {
						// read item.subTitle.get()
						itemSubTitleGet = itemSubTitle.get();
					}
			}
		}
		if ((dirtyFlags & 0x60L) != 0) {
			ImageBindingAdapter.bindDefaultDecorator(this.avatar, itemClickAction);
			ImageBindingAdapter.bindDecorator(this.avatar, itemClickAction);
			this.root.setOnClickListener(customViewOnClickListener);
		}
		if ((dirtyFlags & 0x62L) != 0) {
			// A null URL, from a missing item or an empty observable, is passed through along with
			// the radio_cover_default drawable id.
			ImageBindingAdapter.bindLoadWithDefault(this.avatar, itemPicUrlGet, R.drawable.radio_cover_default);
		}
		if ((dirtyFlags & 0x61L) != 0) {
			ViewBindingAdapter.setPaddingBottom(this.root, itemBottomPaddingGet);
		}
		if ((dirtyFlags & 0x64L) != 0) {
			this.participatedView.setVisibility(topTutor);
		}
		// nameText shows the subtitle and descText shows the title.
		if ((dirtyFlags & 0x70L) != 0) {
			TextViewBindingAdapter.setText(this.nameText, itemSubTitleGet);
		}
		if ((dirtyFlags & 0x68L) != 0) {
			TextViewBindingAdapter.setText(this.descText, itemTitleGet);
		}
	}
	public static class ItemClickListener implements View.OnClickListener{
		private MineActivityItemViewModel item;
		/**
		 * Returns null for a null item so that no listener gets set; otherwise it returns itself.
		 */
		public ItemClickListener setValue(MineActivityItemViewModel item) {
			this.item = item;
			return item == null ? null : this;
		}
		@Override
		public void onClick(View arg0) {
			this.item.onClick(arg0);
		}
	}
}
