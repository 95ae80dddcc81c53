/*
 * Binds a StyleTitleViewModel to a card row made of a RelativeLayout click target, a LinearLayout,
 * a title TextView, a second TextView and an icon. Setting the model, or a change in any of the
 * seven observables it registers, sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the lock, re-reads only the affected observables and
 * writes them to the views. The clickable flag gates the other visibilities: while it is false,
 * the icon and the second text stay GONE.
 */
package zalrenix;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public class CardItemBinding2 extends IconTextBaseBinding {

	/**
	 * Both stay null because the layout has no included layouts and no extra id map for
	 * mapBindings.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	@NonNull
	private final LinearLayout linearContainer;
	@NonNull
	private final RelativeLayout relativeContainer;
	@NonNull
	private final TextView titleView3;

	/**
	 * Pending-work bits: 1 to 64 mark the seven observable slots in registration order, 128 marks
	 * a new view model and 256 a full rebind. The starting -1 is overwritten with 256 when the
	 * constructor calls invalidateAll.
	 */
	private long mDirtyFlags = -1L;

	static {
		sIncludes = null;
		sViewsWithIds = null;
	}

	public CardItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings collects 5 views from the root, and the private constructor picks them out
		// of the returned array by index.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	private CardItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// 7 is the observable slot count, matching onFieldChange cases 0 to 6; array slots 2 and 4
		// become the inherited titleView and iconView.
		super(bindingComponent, root, 7
				, (TextView) bindings[2]
				, (ImageView) bindings[4]
		);
		this.titleView.setTag(null);
		this.iconView.setTag(null);
		this.linearContainer = (LinearLayout) bindings[0];
		this.linearContainer.setTag(null);
		this.relativeContainer = (RelativeLayout) bindings[1];
		this.relativeContainer.setTag(null);
		this.titleView3 = (TextView) bindings[3];
		this.titleView3.setTag(null);
		setRootTag(root);
		// Schedules a first full pass, so every view is written even before a model is set.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigns instead of OR-ing; 256 lies inside every mask in executeBindings, so this
			// bit alone refreshes all views.
			this.mDirtyFlags = 256L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Only variable id 24 is taken; any other id returns false and changes nothing.
		if (24 == variableId) {
			setViewModel((StyleTitleViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(@Nullable StyleTitleViewModel viewModel) {
		this.viewModel = viewModel;
		// Bit 128 is in every mask of executeBindings, so a new model, or null, re-reads and
		// re-registers all seven observables. With null, each view gets its default, e.g. the icon
		// and the second text become GONE.
		synchronized (this) {
			this.mDirtyFlags |= 128L;
		}
		notifyPropertyChanged(24);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId is the slot index given to updateRegistration. Each handler sets only its
		// own bit and returns true, which makes the base class request a rebind. For example, a
		// subtitle change (slot 6) sets 64, so the next pass only re-reads subtitle and resets
		// titleView3's text.
		switch (localFieldId) {
			case 0:
				return onVisibilityChanged((ObservableBoolean) object, fieldId);
			case 1:
				return onTitleChanged((ObservableField) object, fieldId);
			case 2:
				return onPrimaryIndexChanged((ObservableInt) object, fieldId);
			case 3:
				return onSecondaryIndexChanged((ObservableInt) object, fieldId);
			case 4:
				return onLeftPaddingChanged((ObservableInt) object, fieldId);
			case 5:
				return onTopPaddingChanged((ObservableInt) object, fieldId);
			case 6:
				return onSubtitleChanged((ObservableField) object, fieldId);
		}
		return false;
	}

	/**
	 * Like the other six handlers, this one reacts only to fieldId 0, the id an observable reports
	 * when its value is set; other property ids return false.
	 */
	private boolean onVisibilityChanged(ObservableBoolean viewModelCVisible, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized (this) {
					this.mDirtyFlags |= 1L;
				}
				return true;
			}
		}
		return false;
	}

	private boolean onTitleChanged(ObservableField<String> viewModelATitle, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized (this) {
					this.mDirtyFlags |= 2L;
				}
				return true;
			}
		}
		return false;
	}

	private boolean onPrimaryIndexChanged(ObservableInt viewModelFPrimaryIndex, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized (this) {
					this.mDirtyFlags |= 4L;
				}
				return true;
			}
		}
		return false;
	}

	private boolean onSecondaryIndexChanged(ObservableInt viewModelESecondaryIndex, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized (this) {
					this.mDirtyFlags |= 8L;
				}
				return true;
			}
		}
		return false;
	}

	private boolean onLeftPaddingChanged(ObservableInt viewModelBLeftPadding, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized (this) {
					this.mDirtyFlags |= 16L;
				}
				return true;
			}
		}
		return false;
	}

	private boolean onTopPaddingChanged(ObservableInt viewModelGTopPadding, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized (this) {
					this.mDirtyFlags |= 32L;
				}
				return true;
			}
		}
		return false;
	}

	private boolean onSubtitleChanged(ObservableField<String> viewModelDSubtitle, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized (this) {
					this.mDirtyFlags |= 64L;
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
			// Because the flags are copied and cleared under the lock, a change that arrives while
			// the views are being updated sets fresh bits and leads to another pass instead of
			// being lost.
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}
		int cVisible0 = 0;
		ObservableBoolean viewModelCVisible = null;
		String viewModelATitle = null;
		int viewModelFPrimaryIndex = 0;
		int viewModelESecondaryIndex = 0;
		int viewModelBLeftPadding = 0;
		int viewModelGTopPadding = 0;
		String viewModelDSubtitle = null;
		boolean viewModelCVisible1 = false;
		StyleTitleViewModel viewModel = this.viewModel;

		if ((dirtyFlags & 0x1ffL) != 0) {

			// 0x18d is 1 (visible) + 4 and 8 (icon and subtitle visibility) + 128 (view model) +
			// 256 (full rebind), so cVisible0 is current whenever it is applied below.
			if ((dirtyFlags & 0x18dL) != 0) {

				if (viewModel != null) {
					viewModelCVisible = viewModel.clickable;
				}
				// Registering with a null observable removes the listener from a previously bound
				// model, so a replaced model stops reporting here.
				updateRegistration(0, viewModelCVisible);


				if (viewModelCVisible != null) {
					viewModelCVisible1 = viewModelCVisible.get();
				}
				if ((dirtyFlags & 0x181L) != 0) {
					if (viewModelCVisible1) {
						dirtyFlags |= 1024L;
					} else {
						dirtyFlags |= 512L;
					}
				}


				// Example: clickable true gives 0 (VISIBLE); false, or a null model or field,
				// gives 8 (GONE).
				cVisible0 = (viewModelCVisible1) ? 0 : 8;
			}

			if ((dirtyFlags & 0x182L) != 0) {
				ObservableField<String> viewModelTitleField;
				if (viewModel != null) {
					viewModelTitleField = viewModel.title;
				} else {
					viewModelTitleField = null;
				}
				updateRegistration(1, viewModelTitleField);
				if (viewModelTitleField != null) {
					viewModelATitle = viewModelTitleField.get();
				}
			}
			// The iconVisibility value is kept in viewModelFPrimaryIndex and applied to iconView, which
			// stays GONE while the row is not clickable. subtitleVisibility works the same on titleView3.
			if ((dirtyFlags & 0x185L) != 0) {
				ObservableInt viewModelContentOffset;
				if (viewModel != null) {
					viewModelContentOffset = viewModel.iconVisibility;
				} else {
					viewModelContentOffset = null;
				}
				updateRegistration(2, viewModelContentOffset);
				if (viewModelContentOffset != null) {
					viewModelFPrimaryIndex = viewModelContentOffset.get();
				}
			}
			if ((dirtyFlags & 0x189L) != 0) {
				ObservableInt viewModelContentSpacing;
				if (viewModel != null) {
					viewModelContentSpacing = viewModel.subtitleVisibility;
				} else {
					viewModelContentSpacing = null;
				}
				updateRegistration(3, viewModelContentSpacing);
				if (viewModelContentSpacing != null) {
					viewModelESecondaryIndex = viewModelContentSpacing.get();
				}
			}
			// The visibility value is kept in viewModelBLeftPadding and passed straight
			// to linearContainer.setVisibility. It must therefore be a View visibility constant.
			if ((dirtyFlags & 0x190L) != 0) {
				ObservableInt viewModelContainerVisibility;
				if (viewModel != null) {
					viewModelContainerVisibility = viewModel.visibility;
				} else {
					viewModelContainerVisibility = null;
				}
				updateRegistration(4, viewModelContainerVisibility);
				if (viewModelContainerVisibility != null) {
					viewModelBLeftPadding = viewModelContainerVisibility.get();
				}
			}
			if ((dirtyFlags & 0x1a0L) != 0) {
				ObservableInt viewModelContainerSpacing;
				if (viewModel != null) {
					viewModelContainerSpacing = viewModel.titleColor;
				} else {
					viewModelContainerSpacing = null;
				}
				updateRegistration(5, viewModelContainerSpacing);
				if (viewModelContainerSpacing != null) {
					viewModelGTopPadding = viewModelContainerSpacing.get();
				}
			}
			if ((dirtyFlags & 0x1c0L) != 0) {
				ObservableField<String> viewModelSubtitleField;
				if (viewModel != null) {
					viewModelSubtitleField = viewModel.subtitle;
				} else {
					viewModelSubtitleField = null;
				}
				updateRegistration(6, viewModelSubtitleField);
				if (viewModelSubtitleField != null) {
					viewModelDSubtitle = viewModelSubtitleField.get();
				}
			}
		} else {
			viewModelFPrimaryIndex = 0;
			viewModelCVisible1 = false;
			viewModelGTopPadding = 0;
			viewModelBLeftPadding = 0;
			viewModelDSubtitle = null;
			viewModelATitle = null;
			viewModelESecondaryIndex = 0;
		}
		// batch finished
		if ((dirtyFlags & 0x182L) != 0) {
			// Runs for a title change, a new model or a full rebind; a null model or field writes
			// null text.
			TextViewBindingAdapter.setText(this.titleView, viewModelATitle);
		}
		if ((dirtyFlags & 0x181L) != 0) {
			// The icon and second-text writes here are provisional. The gated visibility checks
			// further down use masks that also hold bits 1, 128 and 256, so whenever this block
			// runs, those checks overwrite these two views afterwards.
			this.iconView.setVisibility(cVisible0);
			// Passes the model as the container's click listener and sets the container's
			// clickable state from the same flag.
			ViewBindingAdapter.setOnClick(this.relativeContainer, viewModel, viewModelCVisible1);
			this.titleView3.setVisibility(cVisible0);

		}
		if ((dirtyFlags & 0x1a0L) != 0) {
			ViewBindings.bindMarginTop(this.linearContainer, viewModelGTopPadding);
		}
		// leftMargin is read directly and never registered, so it reaches titleView only when the
		// model is set or all bindings are invalidated. Zero or a negative value leaves the margin
		// as it is.
		if ((dirtyFlags & 0x180L) != 0 && viewModel != null && viewModel.leftMargin.get() > 0) {
			ViewBindings.bindMarginLeft(this.titleView, viewModel.leftMargin.get());
		}
		if ((dirtyFlags & 0x190L) != 0) {
			this.linearContainer.setVisibility(viewModelBLeftPadding);
		}
		if ((dirtyFlags & 0x189L) != 0) {
			// Example: clickable true with subtitleVisibility 4 gives 4 (INVISIBLE); clickable
			// false gives 8 whatever the field holds.
			this.titleView3.setVisibility(cVisible0 == 0 ? viewModelESecondaryIndex : 8);
		}
		if ((dirtyFlags & 0x185L) != 0) {
			this.iconView.setVisibility(cVisible0 == 0 ? viewModelFPrimaryIndex : 8);
		}
		if ((dirtyFlags & 0x1c0L) != 0) {
			// Subtitle text is written only for a slot 6 change, a new model or a full rebind, and
			// null is passed through as it is.
			TextViewBindingAdapter.setText(this.titleView3, viewModelDSubtitle);
		}
	}
}
