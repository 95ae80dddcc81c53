package zalrenix;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.common.ui.RadioBaseFragment;

/**
 * State of the first-level category list page: its adapter and loading flag, for the fragment
 * that shows it.
 */
public class CategoryFirstLevelViewModel extends RefreshListViewModel
{
	protected final RadioBaseFragment fragment;

	public CategoryFirstLevelViewModel(RadioBaseFragment fragment, RecyclerView.Adapter adapter)
	{
		super(adapter);
		this.fragment = fragment;
	}
}
