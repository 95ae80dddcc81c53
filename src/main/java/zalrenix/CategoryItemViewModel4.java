/*
 * Abstract base for a category row's view model. It keeps the CategoryAdapter that owns the row
 * and exposes the name, selected and enabled state as observables for data binding, with both
 * flags starting false. Subclasses supply bindItem to fill these from a category and onItemClick
 * to react to taps.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.ugc.publish.adapter.CategoryAdapter;

public abstract class CategoryItemViewModel4 extends FragmentViewModel
{
	protected CategoryAdapter categoryAdapter;

	public ObservableField<String> categoryName = new ObservableField<>();
	public ObservableBoolean selected = new ObservableBoolean(false);
	public ObservableBoolean enabled = new ObservableBoolean(false);

	public CategoryItemViewModel4(CategoryAdapter adapter, @NonNull RadioBaseFragment fragment)
	{
		super(fragment);
		this.categoryAdapter = adapter;
	}

	public abstract void onItemClick(View view);

	public abstract void bindItem(final Object category, boolean selected);

}
