/*
 * Backs a list of level-one categories with one data-bound row per entry. setCategories stores a
 * null-free copy and triggers a redraw. getView inflates a new row or reuses an old one, hands the
 * entry to the row's CategoryItemViewModel with a last-row flag, and reports an exposure while the
 * fragment is user-visible. Whenever a row's grid attaches to a window, it re-notifies its
 * CategorySubAdapter.
 */
package zalrenix;

import EVBEBEX.CategoryLevelOne;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.CustomGridView;

import java.util.ArrayList;
import java.util.Collection;

public class CategoryAdapter2 extends BaseAdapter
{
    /**
     * Starts empty and is replaced as a whole by setCategories rather than changed in place.
     */
    private ArrayList<CategoryLevelOne> categories = new ArrayList<>();

    private RadioBaseFragment fragment;

    private ListExposureReporter.AdapterViewChecker exposureHelper;

    public CategoryAdapter2(RadioBaseFragment fragment)
    {
        this.fragment = fragment;
    }

    public void setCategories(@Nullable ArrayList<CategoryLevelOne> categories)
    {
        // Null or empty input is ignored, and the previous list stays on screen.
        if (RadioUtil.isCollectionEmpty((Collection<?>)categories))
        {
            Logger3.debug("category.CategoryAdapter", "setData() empty");
            return;
        }
        // A shallow copy, so later changes to the caller's list do not reach the adapter; null
        // entries are removed afterwards.
        this.categories = (ArrayList<CategoryLevelOne>) categories.clone();
        this.categories = RadioUtil.removeNullElements(this.categories);
        this.notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        AbstractCategoryItemBinding dataBinding;
        CategoryItemViewModel childAdapter;
        boolean lastItem = false;
        // A new row gets its own view model and attach listener. A recycled row reuses the binding
        // and view model that are stored on its view.
        if (null == convertView)
        {
            dataBinding = DataBindingUtil.inflate(LayoutInflater.from(fragment.getContext()),
                    R.layout.radio_category_item, parent, false);
            childAdapter = new CategoryItemViewModel(fragment);
            dataBinding.setViewModel(childAdapter);
            dataBinding.gridView.addOnAttachStateChangeListener(attachListener);
            convertView = dataBinding.getRoot();
        }
        else
        {
            dataBinding = DataBindingUtil.getBinding(convertView);
            childAdapter = dataBinding.getViewModel();
        }

        CategoryLevelOne item = getCategory(position);
        // Only the final position is bound with lastItem set; with 5 rows, that is position 4.
        if (position == getCount() - 1)
        {
            lastItem = true;
        }
        childAdapter.bindData(item, lastItem);

        // Rows whose entry has no category are still bound, but they are not reported.
        if (null != item.category)
        {
            if (fragment.getUserVisibleHint())
            {
                // The row view's hash code identifies the row to the exposure reporter.
                ReportHelper5.reportPauseWithCallback(
                        item.category.categoryId,
                        item.category.sourceInfo,
                        convertView.hashCode(),
                        this.getExposureHelper(parent),
                        (position));
            }
        }

        dataBinding.executePendingBindings();
        return convertView;
    }

    @Override
    public int getCount()
    {
        return categories.size();
    }

    @Override
    public Object getItem(int i)
    {
        return getCategory(i);
    }

    public CategoryLevelOne getCategory(int position)
    {
        return categories.get(position);
    }

    @Override
    public long getItemId(int i)
    {
        return i;
    }

    /**
     * Re-notifies a grid's CategorySubAdapter each time that grid attaches to a window; detaching
     * does nothing.
     */
    private View.OnAttachStateChangeListener attachListener = new View.OnAttachStateChangeListener()
    {
        @Override
        public void onViewAttachedToWindow(View v)
        {
            if (v instanceof CustomGridView)
            {
                CustomGridView gridView = (CustomGridView)v;
                if (gridView.getAdapter() instanceof CategorySubAdapter)
                {
                    ((CategorySubAdapter)gridView.getAdapter()).notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onViewDetachedFromWindow(View v)
        {
        }
    };

    public ListExposureReporter.AdapterViewChecker getExposureHelper(ViewGroup viewGroup)
    {
        // Created lazily from the first parent passed in; later calls return the same checker,
        // whatever parent they pass.
        if (null == exposureHelper)
        {
            exposureHelper = new ListExposureReporter.AdapterViewChecker((AdapterView) viewGroup);
        }
        return this.exposureHelper;
    }
}
