/*
 * Binds a CountdownTipViewModel to one TextView, using eight observables for text size, drawable
 * padding, left and right padding, typeface, left drawable, text colour, and text with its
 * visibility. Each observable has a slot whose change sets one of bits 0x1 to 0x80; a new item
 * sets 0x100 and invalidateAll sets 0x200, and a rebind is then requested. executeBindings clears
 * the flags under the lock, re-reads and re-registers only the slots whose masks match, and writes
 * each value to titleView. Because the item and full-rebind bits are in every mask, setting the
 * item rewrites every property.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class TitleBindingImpl2 extends AbstractTitleBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	/**
	 * The starting -1 is overwritten with 0x200 by invalidateAll in the constructor.
	 */
	private long mDirtyFlags = -1;

	static {
		sIncludes = null;
		sViewsWithIds = null;
	}

	public TitleBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
	}

	private TitleBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// 8 observable slots, matching onFieldChange cases 0 to 7; the single mapped view at index
		// 0 becomes titleView.
		super(bindingComponent, root, 8
				, (TextView) bindings[0]
		);

		this.titleView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x200 is in every mask of executeBindings, so the next pass reads all eight
			// observables.
			this.mDirtyFlags = 0x200L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0)
				return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Only variable id 24 selects setItem; any other id returns false and leaves state alone.
		if (24 == variableId) {
			setItem((CountdownTipViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setItem(@Nullable CountdownTipViewModel item) {
		this.item = item;
		synchronized (this) {
			// 0x100 also lies in every mask, so a new item, or null, rewrites all eight properties
			// and moves each registration to the new item's observables.
			this.mDirtyFlags |= 0x100L;
		}
		notifyPropertyChanged(24);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The slot number equals the index passed to updateRegistration. For example, a text
		// change (slot 7) sets 0x80, so the next pass only re-reads the text, sets it and
		// recomputes visibility.
		switch (localFieldId) {
			case 0:
				return onFirstValueChanged((ObservableInt) object, fieldId);
			case 1:
				return onSecondValueChanged((ObservableInt) object, fieldId);
			case 2:
				return onThirdValueChanged((ObservableInt) object, fieldId);
			case 3:
				return onFlagChanged((ObservableBoolean) object, fieldId);
			case 4:
				return onIconChanged((ObservableField) object, fieldId);
			case 5:
				return onOffsetChanged((ObservableInt) object, fieldId);
			case 6:
				return onWidthChanged((ObservableInt) object, fieldId);
			case 7:
				return onTextChanged((ObservableField) object, fieldId);
		}
		return false;
	}

	private boolean onFirstValueChanged(ObservableInt itemCValue, int fieldId) {
		// As in every handler here, only fieldId 0, the id sent when the value is set, marks the
		// bit; other ids return false.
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

	private boolean onSecondValueChanged(ObservableInt itemHValue, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized (this) {
					this.mDirtyFlags |= 0x2L;
				}
				return true;
			}
		}
		return false;
	}

	private boolean onThirdValueChanged(ObservableInt itemGValue, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized (this) {
					this.mDirtyFlags |= 0x4L;
				}
				return true;
			}
		}
		return false;
	}

	private boolean onFlagChanged(ObservableBoolean itemCFlag, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized (this) {
					this.mDirtyFlags |= 0x8L;
				}
				return true;
			}
		}
		return false;
	}

	private boolean onIconChanged(ObservableField<Drawable> itemCIcon, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized (this) {
					this.mDirtyFlags |= 0x10L;
				}
				return true;
			}
		}
		return false;
	}

	private boolean onOffsetChanged(ObservableInt itemEOffset, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized (this) {
					this.mDirtyFlags |= 0x20L;
				}
				return true;
			}
		}
		return false;
	}

	private boolean onWidthChanged(ObservableInt itemCWidth, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized (this) {
					this.mDirtyFlags |= 0x40L;
				}
				return true;
			}
		}
		return false;
	}

	private boolean onTextChanged(ObservableField<CharSequence> itemAText, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized (this) {
					this.mDirtyFlags |= 0x80L;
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
			// Snapshot and reset under the lock, so bits set by changes during this pass survive
			// for the next one.
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}
		int cValue = 0;
		ObservableInt itemCValue = null;
		int hValue = 0;
		ObservableInt itemHValue = null;
		int gValue = 0;
		ObservableInt itemGValue = null;
		boolean cFlag = false;
		ObservableBoolean itemCFlag = null;
		Drawable cIcon = null;
		ObservableField<Drawable> itemCIcon = null;
		int eOffset = 0;
		ObservableInt itemEOffset = null;
		int cWidth = 0;
		ObservableInt itemCWidth = null;
		CharSequence aText = null;
		ObservableField<CharSequence> itemAText = null;
		int aTextViewVISIBLECharSequence0 = 0;
		CountdownTipViewModel item = this.item;

		if ((dirtyFlags & 0x3ffL) != 0) {

			if ((dirtyFlags & 0x301L) != 0) {

				if (item != null) {
					itemCValue = item.getTextSize();
				}
				updateRegistration(0, itemCValue);


				if (itemCValue != null) {
					cValue = itemCValue.get();
				}
			}
			if ((dirtyFlags & 0x302L) != 0) {

				if (item != null) {
					itemHValue = item.getVerticalPadding();
				}
				updateRegistration(1, itemHValue);


				if (itemHValue != null) {
					hValue = itemHValue.get();
				}
			}
			if ((dirtyFlags & 0x304L) != 0) {

				if (item != null) {
					itemGValue = item.getHorizontalPadding();
				}
				updateRegistration(2, itemGValue);


				if (itemGValue != null) {
					gValue = itemGValue.get();
				}
			}
			if ((dirtyFlags & 0x308L) != 0) {

				if (item != null) {
					itemCFlag = item.getEnabled();
				}
				updateRegistration(3, itemCFlag);


				if (itemCFlag != null) {
					cFlag = itemCFlag.get();
				}
			}
			if ((dirtyFlags & 0x310L) != 0) {

				if (item != null) {
					itemCIcon = item.getIconDrawable();
				}
				updateRegistration(4, itemCIcon);


				if (itemCIcon != null) {
					cIcon = itemCIcon.get();
				}
			}
			if ((dirtyFlags & 0x320L) != 0) {

				if (item != null) {
					itemEOffset = item.getTextColor();
				}
				updateRegistration(5, itemEOffset);


				if (itemEOffset != null) {
					eOffset = itemEOffset.get();
				}
			}
			if ((dirtyFlags & 0x340L) != 0) {

				if (item != null) {
					// Slot 6 reads the same getHorizontalPadding observable as slot 2. Slot 2's
					// value becomes right padding and slot 6's becomes left padding, so one value
					// pads both sides.
					itemCWidth = item.getHorizontalPadding();
				}
				updateRegistration(6, itemCWidth);


				if (itemCWidth != null) {
					cWidth = itemCWidth.get();
				}
			}
			if ((dirtyFlags & 0x380L) != 0) {

				if (item != null) {
					itemAText = item.getDisplayText();
				}
				updateRegistration(7, itemAText);


				if (itemAText != null) {
					aText = itemAText.get();
				}

				// Visibility is derived from the text by BindingUtils.emptyToGone and is written
				// together with it, so the two never go out of step.
				aTextViewVISIBLECharSequence0 = BindingUtils.emptyToGone(aText);
			}
		} else {
			itemEOffset = null;
			itemCFlag = null;
			itemCValue = null;
			aTextViewVISIBLECharSequence0 = 0;
			itemHValue = null;
			aText = null;
			itemCWidth = null;
			cIcon = null;
			cWidth = 0;
			itemAText = null;
			gValue = 0;
			hValue = 0;
			eOffset = 0;
			itemGValue = null;
			itemCIcon = null;
			cFlag = false;
		}
		// batch finished
		if ((dirtyFlags & 0x310L) != 0) {
			// The icon becomes the left compound drawable; a null item or field passes null.
			TextViewBindingAdapter.setDrawableLeft(this.titleView, cIcon);
		}
		if ((dirtyFlags & 0x302L) != 0) {
			// The vertical-padding value is used as the gap between the drawable and the text.
			this.titleView.setCompoundDrawablePadding(hValue);
		}
		if ((dirtyFlags & 0x340L) != 0) {
			ViewBindingAdapter.setPaddingLeft(this.titleView, cWidth);
		}
		if ((dirtyFlags & 0x304L) != 0) {
			ViewBindingAdapter.setPaddingRight(this.titleView, gValue);
		}
		if ((dirtyFlags & 0x380L) != 0) {
			TextViewBindingAdapter.setText(this.titleView, aText);
			this.titleView.setVisibility(aTextViewVISIBLECharSequence0);
		}
		if ((dirtyFlags & 0x320L) != 0) {
			// A null item writes colour 0 here.
			this.titleView.setTextColor(eOffset);
		}
		if ((dirtyFlags & 0x301L) != 0) {
			TextViewBindingAdapter.setTextSize(this.titleView, cValue);
		}
		if ((dirtyFlags & 0x308L) != 0) {
			// bindTypeface picks the typeface from the enabled flag, which is false when the item
			// or field is null.
			TextViewBindings.bindTypeface(this.titleView, cFlag);
		}
	}
}
