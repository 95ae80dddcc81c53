/*
 * Adapts a list of MultiPictureStyle items to an auto-scrolling banner gallery, choosing one of
 * two view models for each item by its type field. It reports an exposure each time an item view
 * is attached to the window. It registers as a child attach listener on the RecyclerView it is
 * attached to and unregisters on detach. Exposure for type 0 goes through CommonReportHelper with
 * reportSource, while other types ask their view model to report. reportSource is read at bind and
 * attach time, so a later value only affects later binds and attaches.
 */
package zalrenix;

import EVBEBEX.DoReportV2Record;
import EVBEBEX.MultiPictureStyle;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.AutoScrollGallery;

public class MultiPictureBannerAdapter extends AutoScrollGallery.GalleryAdapter<MultiPictureStyle> implements RecyclerView.OnChildAttachStateChangeListener
{
    private final RadioBaseFragment fragment;
    private String reportSource;
    private RecyclerView recyclerView;
    private ListExposureReporter.RecyclerViewChecker exposureHelper;

    public MultiPictureBannerAdapter(RadioBaseFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public AutoScrollGallery.GalleryViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Each holder gets its own binding. viewType 0 gets a MultiPictureViewModel and any other
        // type an AdvertStyleViewModel, which bindView relies on when it casts.
        ImageBinding imageBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.radio_common_banner_item_layout, parent, false);

        View itemView = imageBinding.getRoot();

        if (viewType == 0)
        {
            imageBinding.setViewModel(new MultiPictureViewModel(this.fragment));
        }
        else
        {
            imageBinding.setViewModel(new AdvertStyleViewModel());
        }

        RadioUtil.setAccessibilitySelected(itemView, false);
        return new AutoScrollGallery.GalleryViewHolder(itemView);
    }

    @Override
    public void bindView(AutoScrollGallery.GalleryViewHolder holder, View itemView, MultiPictureStyle data, int itemPosition, int dataPosition)
    {
        ImageBinding imageBinding = DataBindingUtil.getBinding(itemView);

        if (getItemViewType(itemPosition) == 0)
        {
            MultiPictureViewModel vm = (MultiPictureViewModel) imageBinding.getViewModel();
            vm.bindStyle(data, reportSource);
            // The title is bound only while the fragment is visible to the user; otherwise null is
            // passed.
            vm.bindTitle(this.fragment.getUserVisibleHint() ? data : null);
        }
        else
        {
            AdvertStyleViewModel vm = (AdvertStyleViewModel) imageBinding.getViewModel();
            vm.bindStyle(data);
        }

        // Applies the bindings now rather than on the next frame, so the item shows the new data
        // at once.
        imageBinding.executePendingBindings();
    }

    private void reportExposure(View itemView, MultiPictureStyle data, int itemPosition)
    {
        // Nothing is reported while the fragment is hidden. Reporting happens only on attach, so
        // an item attached while hidden is reported only if it is attached again.
        if (!fragment.getUserVisibleHint())
        {
            return;
        }

        if (data == null)
        {
            return;
        }

        BaseStyleReporter reporter = new BaseStyleReporter(this.reportSource, String.valueOf(1));
        String clickSource = RadioUtil.getActionSourceInfo(data.stAction);
        reporter.setReportParams(data.mapReportKV, clickSource);

        DoReportV2Record exposeReport = reporter.buildExposeRecord();

        if (data.stAction != null)
        {
            // With an action present, a second record built under key 358 from the action's report
            // data is sent alongside the exposure record.
            DoReportV2Record reserveRecord = CommonReportHelper.buildMapRecord("358", data.stAction.reportKV, clickSource, "");
            // itemView.hashCode() and itemPosition identify the item to the checker.
            CommonReportHelper.reportRecords(getExposureHelper(recyclerView), itemView.hashCode(), itemPosition, exposeReport, reserveRecord);
        }
        else
        {
            CommonReportHelper.reportRecords(getExposureHelper(recyclerView), itemView.hashCode(), itemPosition, exposeReport);
        }
    }

    @Override
    public int getItemViewType(int position)
    {
        // The gallery position is mapped to a data index with getRealPosition before the item's
        // type is read.
        MultiPictureStyle data = getItem(getRealPosition(position));
        return data.type;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView)
    {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        // Child attach events from this RecyclerView drive exposure reporting.
        this.recyclerView.addOnChildAttachStateChangeListener(this);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView)
    {
        super.onDetachedFromRecyclerView(recyclerView);
        this.recyclerView = null;
        // Uses the parameter because the field was cleared just above.
        recyclerView.removeOnChildAttachStateChangeListener(this);
    }

    @Override
    public void onChildViewAttachedToWindow(View view)
    {
        // Views with no adapter position are skipped.
        int position = this.recyclerView.getChildAdapterPosition(view);

        if (position == RecyclerView.NO_POSITION)
        {
            return;
        }

        int viewType = getItemViewType(position);
        ImageBinding binding = DataBindingUtil.getBinding(view);

        if (viewType == 0)
        {
            MultiPictureStyle data = getItem(getRealPosition(position));
            reportExposure(view, data, position);
        }
        else
        {
            AdvertStyleViewModel vm = (AdvertStyleViewModel) binding.getViewModel();
            vm.reportExposure();
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(View view)
    {

    }

    public void setReportSource(String reportSource)
    {
        this.reportSource = reportSource;
    }

    public ListExposureReporter.RecyclerViewChecker getExposureHelper(RecyclerView recyclerview)
    {
        // Created with the first RecyclerView passed, and later calls rebind it. The field is null
        // after the adapter is detached.
        if (exposureHelper == null)
        {
            exposureHelper = new ListExposureReporter.RecyclerViewChecker(recyclerview);
        }
        else
        {
            exposureHelper.setRecyclerView(recyclerview);
        }
        return exposureHelper;
    }
}
