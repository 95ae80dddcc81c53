/*
 * Shows a list of categories in an AdapterView, giving each inflated row its own
 * CategorySubViewModel bound through data binding. Recycled rows reuse the binding and model
 * stored on the view.
 */
package zalrenix;

import EVBEBEX.Category;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.ArrayList;

public class CategorySubAdapter extends BaseAdapter {
    private BizContainerFragment host;

    private ArrayList<Category> categories = new ArrayList<>();

    public CategorySubAdapter(BizContainerFragment host) {
        this.host = host;
    }

    public void setCategories(@NonNull final ArrayList<Category> categories) {
        // A shallow copy, so later changes to the caller's list do not alter the adapter. Null
        // elements are then removed, which makes getCount the number of non-null categories.
        this.categories = (ArrayList) categories.clone();
        this.categories = RadioUtil.removeNullElements(this.categories);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseBinding binding;
        CategorySubViewModel viewModel;
        View view;

        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(host.getContext()), R.layout.radio_category_sub_item, parent, false);
            // The host must also be a RadioBaseFragment, or this cast throws.
            viewModel = new CategorySubViewModel((RadioBaseFragment)host);
            binding.setData(viewModel);

            view = binding.getRoot();
        } else {
            binding = (BaseBinding) DataBindingUtil.getBinding(convertView);
            viewModel = binding.getData();
            view = convertView;
        }

        Category category = getCategory(position);
        viewModel.bindCategory(category);
        // Applies the bindings now, so a recycled row shows the new category before it is
        // returned.
        binding.executePendingBindings();

        return view;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        return getCategory(position);
    }

    public Category getCategory(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
