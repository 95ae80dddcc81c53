package zalrenix;

import EVBEBEX.Category;

import androidx.annotation.NonNull;

import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.ugc.publish.adapter.CategoryAdapter;

import java.util.List;

public class SecondCategoryViewModel extends CategoryViewModel2
{
	/**
	 * Set from the super constructor through initAdapter, so it has no initializer. It is built
	 * with 2 where CategoryTabViewModel passes 1.
	 */
	private CategoryAdapter categoryAdapter3;

	public SecondCategoryViewModel(@NonNull RadioBaseFragment fragment)
	{
		super(fragment);
	}

	@Override
	protected void initAdapter()
	{
		categoryAdapter3 = new CategoryAdapter(2, fragment);
		categoryAdapter.set(categoryAdapter3);
	}

	public void setCategories(final List<Category> categories)
	{
		categoryAdapter3.setItems(categories);
	}
}
