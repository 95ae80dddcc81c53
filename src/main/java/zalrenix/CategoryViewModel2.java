/*
 * Base for category-list view models that publishes a CategoryAdapter through an observable field.
 * The constructor calls the abstract initAdapter, so subclasses build their adapter before their
 * own constructor bodies and field initializers run.
 */
package zalrenix;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.ugc.publish.adapter.CategoryAdapter;

public abstract class CategoryViewModel2 extends FragmentViewModel
{
	public ObservableField<CategoryAdapter> categoryAdapter = new ObservableField<>();

	public CategoryViewModel2(@NonNull RadioBaseFragment fragment)
	{
		super(fragment);
		initAdapter();
	}

	protected abstract void initAdapter();

}
