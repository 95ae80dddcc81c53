package zalrenix;

import EVBEBEX.DoReportV2Record;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.videolive.logic.AVContextManager;

/**
 * Filter and beautify panel. All camera state is read from and written to the live room's camera
 * controller.
 */
public class BeautifyFilterViewModel extends FragmentViewModel {
    public static int layoutId = R.layout.radio_av_beautify_filter_layout;

    private final ObservableInt selectedIndex = new ObservableInt();
    private final ObservableBoolean visible = new ObservableBoolean();
    private final ObservableInt beautifyLevel = new ObservableInt();
    private final FilterTabAdapter adapter;

    public BeautifyFilterViewModel(@NonNull RadioBaseFragment fragment) {
        super(fragment);
        adapter = new FilterTabAdapter(fragment);
        loadItems();
        adapter.setOnSelectListener(item -> {
            LiveCameraController controller = getCurrentController();
            if (controller != null) {
                controller.setCurrentFilter(item);
            }
        });
    }

    public RecyclerView.ItemDecoration createItemDecoration()
    {
        return new MarginDecoration(DisplayUtils.DP_5, 0, DisplayUtils.DP_5, 0);
    }

    public ObservableBoolean getVisible()
    {
        return visible;
    }

    public ObservableInt getBeautifyLevel()
    {
        return beautifyLevel;
    }

    @Nullable
    private LiveCameraController getCurrentController()
    {
        // There is a controller only while the AV context is started. Callers must treat null as
        // "no camera".
        return AVContextManager.getInstance().isStarted()
                ? AVContextManager.getInstance().getRoomHelper().peekController() : null;
    }

    private void loadItems() {
        // Filters load once, when the adapter is still empty and a controller exists. Otherwise
        // show() tries again.
        if (adapter.getItemCount() == 0) {
            LiveCameraController controller = getCurrentController();
            if (controller != null) {
                adapter.setItems(controller.getFilterItems());
            }
        }
    }

    private void refreshSelection() {
        LiveCameraController controller = getCurrentController();
        if (controller != null) {
            // The panel copies the controller's current values each time it opens, so changes made
            // elsewhere show up.
            beautifyLevel.set(controller.getEffectIndex());
            LiveCameraController.FilterItem item = controller.getCurrentFilter();
            if (item != null) {
                adapter.setSelectedPosition(item.index);
            }
        }
    }

    public void onFilterSelected(int level)
    {
        LiveCameraController controller = getCurrentController();
        if (controller != null)
        {
            // Without a controller the level is dropped, but the report below is still sent.
            controller.setEffectIndex(level);
        }
        LiveReportHelper.reportEventWithParam("64", "6", LiveRoomManager.getInstance().getLiveParam());
    }


    public RecyclerView.LayoutManager createLayoutManager()
    {
        return new LinearLayoutManager(getContext2(), LinearLayoutManager.HORIZONTAL, false);
    }


    public RecyclerView.Adapter<?> getAdapter()
    {
        return adapter;
    }

    public ObservableInt getSelectedIndex()
    {
        return selectedIndex;
    }

    public void resetSelection()
    {
        // Tab index 0 is the default tab. onFilterTabSelected switches to 1.
        selectedIndex.set(0);
    }

    public void onFilterTabSelected()
    {
        this.selectedIndex.set(1);
        DoReportV2Record reportRecord = ReportRecordFactory2.buildRecord("64", "7");
        BizReportManager.getInstance().reportV2(reportRecord);
    }

    public void show()
    {
        loadItems();
        refreshSelection();
        visible.set(true);
    }

    public void hide()
    {
        visible.set(false);
    }


    public boolean isShowing()
    {
        return visible.get();
    }

}
