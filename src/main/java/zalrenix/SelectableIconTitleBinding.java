/*
 * Binds a CategoryLeftMenuItemViewModel to a row of a LinearLayout, an icon and a title. Five
 * observables of the model (title, subtitle, selected, icon, minHeight) each own a dirty bit from
 * 0x1 to 0x10; 0x20 marks a replaced model and 0x40 a full invalidate. Handlers and setViewModel
 * only set bits, and executeBindings then re-reads and applies just the values whose bit, or 0x20
 * or 0x40, is set. The selected flag drives both the icon's selected state and the title's text
 * color.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tencent.radio.R;

public class SelectableIconTitleBinding extends AbstractSimpleBinding
{
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = null;
	private long dirtyFlags;
	@NonNull
	private final LinearLayout container;
	@NonNull
	private final ImageView icon;
	@NonNull
	private final TextView title;

	public SelectableIconTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
	{
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	private SelectableIconTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		// Five local field slots match the five observables registered in executeBindings;
		// bindings holds the container at index 0, the icon at 1 and the title at 2.
		super(bindingComponent, root, 5);
		this.dirtyFlags = -1L;
		this.container = (LinearLayout) bindings[0];
		this.container.setTag(null);
		this.icon = (ImageView) bindings[1];
		this.icon.setTag(null);
		this.title = (TextView) bindings[2];
		this.title.setTag(null);
		this.setRootTag(root);
		this.invalidateAll();
	}

	@Override
	public void invalidateAll()
	{
		synchronized (this) {
			// 64 is bit 0x40, included in every per-view mask (0x61 to 0x70), so a full invalidate
			// rebinds every view.
			this.dirtyFlags = 64L;
		}
		this.requestRebind();
	}

	@Override
	public boolean hasPendingBindings()
	{
		synchronized (this) {
			return this.dirtyFlags != 0L;
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variableValue)
	{
		boolean variableSet = true;
		if (24 == variableId) {
			this.setViewModel((CategoryLeftMenuItemViewModel) variableValue);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(@Nullable CategoryLeftMenuItemViewModel viewModel)
	{
		this.viewModel = viewModel;
		synchronized (this) {
			// A new model sets 0x20, which like 0x40 appears in every mask, so all five values are
			// re-read from it.
			this.dirtyFlags |= 0x20L;
		}
		this.notifyPropertyChanged(24);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object observable, int fieldId)
	{
		// Slot numbers match the updateRegistration calls in executeBindings; slot 4 is the
		// minHeight field, whose handler is onChangeLevel.
		switch (localFieldId) {
			case 0:
				return this.onChangeTitle((ObservableField<String>) observable, fieldId);
			case 1:
				return this.onChangeSubtitle((ObservableField<String>) observable, fieldId);
			case 2:
				return this.onChangeSelected((ObservableBoolean) observable, fieldId);
			case 3:
				return this.onChangeIcon((ObservableField<Drawable>) observable, fieldId);
			case 4:
				return this.onChangeLevel((ObservableInt) observable, fieldId);
		}
		return false;
	}

	private boolean onChangeTitle(ObservableField<String> observable, int fieldId)
	{
		// Only whole-object notifications (BR._all) mark a bit; the handlers below follow the same
		// rule, each with its own bit.
		if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
			synchronized (this) {
				this.dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeSubtitle(ObservableField<String> observable, int fieldId)
	{
		if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
			synchronized (this) {
				this.dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeSelected(ObservableBoolean observable, int fieldId)
	{
		if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
			synchronized (this) {
				this.dirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeIcon(ObservableField<Drawable> observable, int fieldId)
	{
		if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
			synchronized (this) {
				this.dirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeLevel(ObservableInt observable, int fieldId)
	{
		if (fieldId == androidx.databinding.library.baseAdapters.BR._all) {
			synchronized (this) {
				this.dirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings()
	{
		// Bits are taken and cleared under the lock so changes that arrive while binding are kept
		// for the next pass.
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		java.lang.String viewModelTitleGet = null;
		java.lang.String viewModelSubtitleGet = null;
		boolean selectedBoolean = false;
		android.graphics.drawable.Drawable viewModelIconGet = null;
		int selectedJavaLangObjectTint = 0;
		CategoryLeftMenuItemViewModel viewModel = this.viewModel;
		androidx.databinding.ObservableField<java.lang.String> viewModelTitle = null;
		androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelIcon = null;
		androidx.databinding.ObservableBoolean selected = null;
		int viewModelMinHeightGet = 0;
		androidx.databinding.ObservableField<java.lang.String> viewModelSubtitle = null;
		androidx.databinding.ObservableInt viewModelMinHeight = null;

		if ((dirtyFlags & 0x7fL) != 0) {

			// Each block tests its own bit plus 0x60; for example a title change sets 0x1, so 0x61
			// matches while 0x62, 0x64, 0x68 and 0x70 do not, and only the title text is re-read
			// and set.
			if ((dirtyFlags & 0x61L) != 0) {

					if (viewModel != null) {
						// read viewModel.title
						viewModelTitle = viewModel.title;
					}
					// Re-registering each pass moves the slot-0 listener onto the current model's
					// title field, or clears it when the model is null.
					updateRegistration(0, viewModelTitle);


				if (viewModelTitle != null) {
					// read viewModel.title.get()
					viewModelTitleGet = viewModelTitle.get();
				}
			}
			if ((dirtyFlags & 0x62L) != 0) {

					if (viewModel != null) {
						// read viewModel.subtitle
						viewModelSubtitle = viewModel.subtitle;
					}
					updateRegistration(1, viewModelSubtitle);


				if (viewModelSubtitle != null) {
					// read viewModel.subtitle.get()
					viewModelSubtitleGet = viewModelSubtitle.get();
				}
			}
			if ((dirtyFlags & 0x64L) != 0) {

					if (viewModel != null) {
						// read viewModel.selected
						selected = viewModel.selected;
					}
					updateRegistration(2, selected);


				// selectedBoolean stays false when the model or field is null, which picks the
				// skinT3 color below instead of skinT1.
				if (selected != null) {
					// read viewModel.selected.get()
					selectedBoolean = selected.get();
				}
				if ((dirtyFlags & 0x64L) != 0) {
					// mark which branch of the text color choice applies
					if (selectedBoolean) {
						dirtyFlags |= 0x100L;
					} else {
						dirtyFlags |= 0x80L;
					}
				}
				// text color from the skin attribute for the selection state
				selectedJavaLangObjectTint = selectedBoolean ? ThemeUtils.getAttrColor(getRoot().getContext(), R.attr.skinT1) : ThemeUtils.getAttrColor(getRoot().getContext(), R.attr.skinT3);
			}
			if ((dirtyFlags & 0x68L) != 0) {

					if (viewModel != null) {
						// read viewModel.icon
						viewModelIcon = viewModel.icon;
					}
					updateRegistration(3, viewModelIcon);


				if (viewModelIcon != null) {
					// read viewModel.icon.get()
					viewModelIconGet = viewModelIcon.get();
				}
			}
			if ((dirtyFlags & 0x70L) != 0) {

					if (viewModel != null) {
						// read viewModel.minHeight
						viewModelMinHeight = viewModel.minHeight;
					}
					updateRegistration(4, viewModelMinHeight);


				// minHeight stays 0 when the model or field is null, and that 0 is still passed to
				// bindHeight.
				if (viewModelMinHeight != null) {
					// read viewModel.minHeight.get()
					viewModelMinHeightGet = viewModelMinHeight.get();
				}
			}
		}
		// batch finished
		if ((dirtyFlags & 0x70L) != 0) {
			ViewBindings.bindHeight(this.icon, viewModelMinHeightGet);
		}
		if ((dirtyFlags & 0x68L) != 0) {
			ImageViewBindingAdapter.setImageDrawable(this.icon, viewModelIconGet);
		}
		// The icon's selected state and the title color are updated together because both come
		// from the same selected bit.
		if ((dirtyFlags & 0x64L) != 0) {
			this.icon.setSelected(selectedBoolean);
			this.title.setTextColor(selectedJavaLangObjectTint);
		}
		if ((dirtyFlags & 0x61L) != 0) {
			TextViewBindingAdapter.setText(this.title, viewModelTitleGet);
		}
		if ((dirtyFlags & 0x62L) != 0) {

			// The subtitle is not shown as text; it becomes the title's content description, set
			// only when the build SDK level is 4 or higher.
			if(getBuildSdkInt() >= 4) {
				// api target 4
				this.title.setContentDescription(viewModelSubtitleGet);
			}
		}
	}

}
