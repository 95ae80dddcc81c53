/*
 * Binds each user from the inherited list to an anchor card row. A new view model with the minimum
 * picture width is made only when a row is inflated, and recycled rows rebind their existing model
 * to the user at the position.
 */
package zalrenix;

import EVBEBEX.User;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

public class SingerListAdapter extends FragmentListAdapter<User>
{
	public SingerListAdapter(RadioBaseFragment fragment)
	{
		super(fragment);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		AnchorCardBaseBinding binding;
		FansStyleViewModel viewModel;
		View root;

		if (convertView == null)
		{
			binding = (AnchorCardBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(fragment.getContext()),
					R.layout.radio_common_singer_vertical_layout, parent, false);
			viewModel = new FansStyleViewModel(fragment);
			// The width is set once, at creation; rebinding a recycled row does not reset it.
			viewModel.pictureWidth.set(StyleSingerVerticalViewModel.minSize);
			binding.setViewModel(viewModel);

			root = binding.getRoot();
		}
		else
		{
			binding = (AnchorCardBaseBinding) DataBindingUtil.getBinding(convertView);
			viewModel = (FansStyleViewModel) binding.getViewModel();
			root = convertView;
		}

		viewModel.bindUser(getItem(position));
		binding.executePendingBindings();

		return root;
	}
}
