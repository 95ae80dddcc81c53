/*
 * Adapter that shows CategoryStyle items through data-bound rows. On each getView it creates a
 * BaseStyleReporter, which becomes the row's click callback and immediately sends an exposure
 * report. setStyles and setPageId feed the state that getView reads, and one exposure checker is
 * shared by all rows.
 */
package zalrenix;

import EVBEBEX.CategoryStyle;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.ArrayList;

public class CategoryStyleAdapter extends BaseAdapter
{
    private ArrayList<CategoryStyle> styles;
    private RadioBaseFragment fragment;
    private String pageId;

    public CategoryStyleAdapter(RadioBaseFragment fragment)
    {
        this.fragment = fragment;
    }

    public void setStyles(@NonNull ArrayList<CategoryStyle> list)
    {
        // Nulls are removed from the caller's list in place before the emptiness check. A list
        // holding only nulls therefore counts as empty and leaves the previous styles untouched.
        RadioUtil.removeNullElements(list);
        if (RadioUtil.isCollectionEmpty(list)) {
            Logger3.debug("CategoryStyleAdapter", "setData() empty");
            return;
        }

        // The caller's list object is kept as is, so later changes the caller makes to it show
        // through here.
        this.styles = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        // styles is null until a non-empty list has been set, so the count is zero before then.
        return styles == null ? 0 : styles.size();
    }


    @Override
    public Object getItem(int position)
    {
        return getStyle(position);
    }

    public CategoryStyle getStyle(int position)
    {
        // Has no bounds or null check, so callers must pass a position below getCount().
        return styles.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ClickableTextViewModel vm;
        CategoryStyle data;

        if (convertView == null) {
            vm = new ClickableTextViewModel(fragment);
            TextOnlyBinding binding = DataBindingUtil.inflate(LayoutInflater.from(fragment.getContext()),
                                    R.layout.radio_style_category_item_layout, parent, false);

            binding.setModel(vm);
            convertView = binding.getRoot();

        } else {
            // A recycled row still carries the binding and view model set up when it was first
            // inflated, so only its data and reporter are replaced.
            TextOnlyBinding binding = (TextOnlyBinding) DataBindingUtil.getBinding(convertView);
            vm = binding.getModel();
        }

        data = getStyle(position);
        vm.bind(data);
        // A fresh reporter is made for every bind, with the string "12" as reserve2. setPageId
        // must run before rows are bound; otherwise the page id passed to resolveAppId and the
        // record is null.
        BaseStyleReporter reporter = new BaseStyleReporter(pageId, String.valueOf(12));
        vm.setCallback(reporter);
        // The callback already holds this same reporter object, so the params set here still reach
        // clicks made later.
        reporter.setReportParams(data.mapReportKV, RadioUtil.getActionSourceInfo(data.stAction));
        // 上报曝光
        reporter.reportExpose(getExposeHelper(parent), convertView.hashCode(), position);

        return convertView;
    }

    public void setPageId(String pageId)
    {
        this.pageId = pageId;
    }

    private ListExposureReporter.AdapterViewChecker exposeHelper;

    /**
     * One checker lives for the whole adapter and is re-pointed at whichever parent is passed. The
     * parent must be an AdapterView, or the cast throws ClassCastException.
     */
    private ListExposureReporter.AdapterViewChecker getExposeHelper(ViewGroup parent)
    {
        if (exposeHelper == null) {
            exposeHelper = new ListExposureReporter.AdapterViewChecker((AdapterView) parent);
        }

        exposeHelper.setView((AdapterView) parent);
        return exposeHelper;
    }

}
