/*
 * Shows a horizontal gallery of singer items. The view model holds the adapter and two visibility
 * flags, and forwards the item list and title to the adapter. For each position getView inflates a
 * new binding or reuses the one on a recycled view, then binds the item to a
 * StyleSingerHorizontalViewModel. It attaches a new reporter carrying the title and reports
 * exposure while the fragment is visible to the user.
 */
package zalrenix;

import EVBEBEX.SingerHorizontalStyle;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableInt;

import com.tencent.component.widget.CustomGallery;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.List;

public class SingerHorizontalViewModel extends FragmentViewModel
{
    public final SingerHorizontalAdapter adapter;

    /**
     * Both flags start VISIBLE, and nothing in this class changes them.
     */
    public final ObservableInt loadingVisibility = new ObservableInt(View.VISIBLE);

    public final ObservableInt emptyVisibility = new ObservableInt(View.VISIBLE);

    public SingerHorizontalViewModel(RadioBaseFragment fragment)
    {
        super(fragment);
        adapter = new SingerHorizontalAdapter(fragment);
    }

    public void setSingerList(List<SingerHorizontalStyle> singerList)
    {
        adapter.setItems(singerList);
    }

    public void setSingerTitle(String title)
    {
        adapter.setSingerTitleText(title);
    }

    public static class SingerHorizontalAdapter extends FragmentListAdapter<SingerHorizontalStyle>
    {
        private String singerTitle;

        private ListExposureReporter.GalleryChecker reportHelper;

        public SingerHorizontalAdapter(RadioBaseFragment fragment)
        {
            super(fragment);
        }

        public void setSingerTitleText(String title)
        {
            this.singerTitle = title;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup container)
        {
            ImageTextBaseBinding binding;
            StyleSingerHorizontalViewModel viewModel;
            // A recycled view keeps its binding and view model, so only the data is rebound below.
            if (convertView == null)
            {
                binding = DataBindingUtil.inflate(inflater, R.layout.radio_style_singer_horizontal_layout,
                        container, false);
                convertView = binding.getRoot();
                viewModel = new StyleSingerHorizontalViewModel(fragment);
                binding.setData(viewModel);
            }
            else
            {
                binding = DataBindingUtil.getBinding(convertView);
                viewModel = binding.getData();
            }

            SingerHorizontalStyle data = getStyle(position);
            viewModel.bindStyle(data);
            // Applies the new item's bindings immediately instead of on the next frame, so a
            // reused view does not briefly show the previous singer.
            binding.executePendingBindings();

            // A new reporter is made for every getView call, so each one carries the params of the
            // position being shown.
            BaseStyleReporter reporter = new BaseStyleReporter(singerTitle, String.valueOf(9));
            viewModel.setClickHandler(reporter);
            // data is null for an out-of-range position; the reporter is still attached, but
            // without report params.
            if (data != null)
            {
                //设置上报参数
                reporter.setReportParams(data.mapReportKV, RadioUtil.getActionSourceInfo(data.stAction));
            }
            //上报
            if (fragment.getUserVisibleHint())
            {
                reporter.reportExpose(getReportHelper(container), convertView.hashCode(), position);
            }
            return convertView;
        }

        @Override
        public long getItemId(int position)
        {
            // Every item reports id 0.
            return 0;
        }

        @Override
        public SingerHorizontalStyle getItem(int position)
        {
            return getStyle(position);
        }

        public SingerHorizontalStyle getStyle(int position)
        {
            // Out-of-range positions return null instead of throwing; with 3 items, position 3 or
            // -1 yields null.
            return position >= 0 && position < getCount() ? items.get(position) : null;
        }

        public ListExposureReporter.GalleryChecker getReportHelper(ViewGroup container)
        {
            // Requires the container's parent to be a CustomGallery, or the cast throws.
            CustomGallery gallery = (CustomGallery) container.getParent();
            // The checker is created once, on first use, and is then pointed at the current
            // gallery on every call.
            if (reportHelper == null)
            {
                reportHelper = new ListExposureReporter.GalleryChecker(gallery);
            }
            reportHelper.setGallery(gallery);
            return reportHelper;
        }
    }
}
