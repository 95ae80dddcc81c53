/*
 * Adapter for MultiFuctionStyle items. Each row is a data-bound MultiFunctionItemViewModel that
 * receives its style and a new BaseStyleReporter on every bind. Exposure is reported only while
 * the fragment's user-visible hint is set, through one checker that all rows share and that is
 * re-pointed at the current parent.
 */
package zalrenix;

import EVBEBEX.MultiFuctionStyle;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.ArrayList;

public class MultiFunctionStyleAdapter extends BaseAdapter
{
    private ArrayList<MultiFuctionStyle> styles;
    private RadioBaseFragment fragment;
    private String pageId;

    public MultiFunctionStyleAdapter(RadioBaseFragment fragment)
    {
        this.fragment = fragment;
    }

    public void setStyles(ArrayList<MultiFuctionStyle> styles)
    {
        // A null or empty list leaves the previous data in place. Null entries are not removed
        // here: a null element reaches getView, where only an error is logged.
        if (RadioUtil.isCollectionEmpty(styles)) {
            Logger3.debug("MultiFunctionStyleAdapter", "setData() empty");
            return;
        }

        Logger3.debug("MultiFunctionStyleAdapter", "setData() is executing, multiFunctionList="+styles.size());
        this.styles = styles;
        notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
        return styles == null ? 0 : styles.size();
    }

    @Override
    public Object getItem(int position)
    {
        return getStyle(position);
    }

    public MultiFuctionStyle getStyle(int position)
    {
        // Returns null for a negative position, a position at or past the end, or when no list has
        // been set yet. getView can then test for null instead of failing on the lookup.
        return position >= 0 && styles != null && position < styles.size()
                ? styles.get(position) : null;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        SimpleItemBinding binding;

        if (convertView == null) {
            binding = DataBindingUtil.inflate(LayoutInflater.from(fragment.getContext()),
                    R.layout.radio_style_multi_function_item_layout, null, false);
            // The view model is created only when a new row is inflated and stays with its
            // binding, so a recycled row reuses it.
            MultiFunctionItemViewModel vm = new MultiFunctionItemViewModel(fragment);
            binding.setViewModel(vm);
            convertView = binding.getRoot();
        } else {
            binding = (SimpleItemBinding)DataBindingUtil.getBinding(convertView);
        }

        MultiFunctionItemViewModel vm = binding.getViewModel();
        MultiFuctionStyle style = getStyle(position);
        if (style != null) {
            vm.bindData(style);
            // These rows use the string "2" as reserve2.
            BaseStyleReporter reporter = new BaseStyleReporter(pageId, String.valueOf(2));
            vm.setReportInfo(reporter);
            reporter.setReportParams(style.mapReportKV, RadioUtil.getActionSourceInfo(style.stAction));

            // The hint is read on every bind, so a row bound while the fragment is hidden sends no
            // exposure from this call.
            if (fragment.getUserVisibleHint()) {
                reporter.reportExpose(getExposeHelper(parent), convertView.hashCode(), position);
            }
        } else {
            // The view model is not rebound, so the row keeps whatever it last showed.
            Logger3.error("MultiFunctionStyleAdapter", "getView() is error, data is null");
        }

        // Applies pending data-binding changes now rather than on the next frame, so the returned
        // row already shows the new data when it is measured.
        binding.executePendingBindings();

        return convertView;
    }

    public void setPageId(String pageId)
    {
        this.pageId = pageId;
    }

    private ListExposureReporter.AdapterViewChecker exposeHelper;

    /**
     * The method is public, so other code can get the same shared checker. The cast requires
     * parent to be an AdapterView.
     */
    public ListExposureReporter.AdapterViewChecker getExposeHelper(ViewGroup parent)
    {
        if (exposeHelper == null) {
            exposeHelper = new ListExposureReporter.AdapterViewChecker((AdapterView) parent);
        }

        exposeHelper.setView((AdapterView) parent);
        return exposeHelper;
    }
}
