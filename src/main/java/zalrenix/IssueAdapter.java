/*
 * Shows a topic's rows in a list view and picks a layout from each DiscoveryItem's type: 0 is a
 * column title, 1 an album row, 2 a row of show pictures and 6 a single-show row. Other types get
 * convertView back unchanged. setData replaces the rows and addData appends a page. Both end in
 * the overridden notifyDataSetChanged, which rebuilds showIndexMap (show ID to row position)
 * before the list redraws. Album and picture rows report exposure through checkers that are
 * created once and bound to the current parent. Album rows also open the detail page, start a
 * download or start playback, and bindAlbumView sets reportSource, which openAlbumDetail later
 * reads.
 */
package zalrenix;

import EVBEBEX.Album;
import EVBEBEX.AlbumInfo;
import EVBEBEX.Show;
import EVBEBEX.ShowInfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.albumdetail.ui.AlbumDetailFragment;
import com.tencent.radio.albumdetail.ui.AlbumDownloadFragment;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.playback.model.intelli.ShowListID;
import com.tencent.radio.playback.model.program.ProgramShow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class IssueAdapter extends BaseAdapter
{
    private final RadioBaseFragment fragment;

    /**
     * Holds the caller's own list object, not a copy. addData appends into it, so the caller's
     * list grows as well.
     */
    private ArrayList<DiscoveryItem> items;
    /**
     * Carried into exposure reports and the campus detail-page report.
     */
    private String sourceInfo;
    /**
     * Value 3 marks the campus list, which changes exposure reporting and sets the campus
     * reportSource on album rows.
     */
    private int listType;

    // 专辑曝光上报器
    private ViewExposureReporter.AdapterViewChecker albumHelper;
    // 节目曝光上报器
    private ListExposureReporter.AdapterViewChecker showHelper;
    /**校园之声列表中点击专辑进入详情页时，用于判断是否上报73号事件*/
    private String reportSource;

    /**
     * Passed to every picture-row and single-show view model when it binds.
     */
    private ShowListID showListId;

    /**
     * Maps show ID to position for type 6 rows only. Because the rebuild loop runs in ascending
     * order, a duplicate show ID keeps its last position.
     */
    private Map<String, Integer> showIndexMap = new HashMap<>();
    /**
     * Splits the screen width, less twice the outer margin and the left and right padding, into
     * three columns. For example, (1080 - 2*30 - 15 - 15) / 3 = 330, with integer division
     * dropping any remainder. Being static final, it is computed once at class load.
     */
    private static final int itemWidth = (DisplayUtils.getScreenWidth()
            - RadioUtil.getDimensionPixelSize2(R.dimen.pic_upon_text_below_margin) * 2
            - RadioUtil.getDimensionPixelSize2(R.dimen.pic_upon_text_below_paddingleft)
            - RadioUtil.getDimensionPixelSize2(R.dimen.pic_upon_text_below_paddingright)
    ) / 3;

    /**
     * The fragment supplies the context, launches the detail and download pages, and is checked
     * for liveness before either page opens.
     */
    public IssueAdapter(@NonNull RadioBaseFragment fragment, ShowListID showListId)
    {
        this.fragment = fragment;
        this.showListId = showListId;
    }

    /**
     * setting 话题下专辑、节目的具体信息
     *
     * @param sourceInfo 外层上报所需
     * @param listType   推荐页面的list类型，目前只有校园之声要做某些特殊处理
     */
    public void setData(ArrayList<DiscoveryItem> discoveryItemList, String sourceInfo, int listType)
    {
        // Null or empty input returns early, so the rows already shown stay in place rather than
        // being cleared.
        if (RadioUtil.isEmpty(discoveryItemList))
        {
            return;
        }

        Logger3.debug("issue.IssueAdapter", "setData() is executing, discoveryItemListSize=" + discoveryItemList.size());

        items = discoveryItemList;
        this.sourceInfo = sourceInfo;
        this.listType = listType;
        notifyDataSetChanged();
    }

    /**
     * 追加分页数据
     */
    public void addData(ArrayList<DiscoveryItem> discoveryItemList)
    {
        // A page is appended only after setData has loaded a first page. Until then addData does
        // nothing.
        if (RadioUtil.isEmpty(discoveryItemList) || RadioUtil.isEmpty(items))
        {
            return;
        }

        Logger3.debug("issue.IssueAdapter", "addData() is executing, discoveryItemListSize=" + discoveryItemList.size());

        // 判断是否需要纠正 followedByColumn 字段
        if (discoveryItemList.get(0).type != 0)
        {
            // The converter marks each page's last row as followed by a column. When the next page
            // starts with something other than a column (type 0), the old tail's flag is cleared,
            // but only when that tail is an album (1) or a single show (6). Example: the old tail
            // is an album and the new page starts with type 6, so the album's followedByColumn
            // becomes false.
            DiscoveryItem tailItem = items.get(items.size() - 1);
            if (tailItem.type == 1)
            {
                ((AlbumExposure) tailItem.data).followedByColumn = false;
            }
            else if (tailItem.type == 6)
            {
                ((LinearShowData) tailItem.data).followedByColumn = false;
            }
        }
        items.addAll(discoveryItemList);
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged()
    {
        // The index is rebuilt before observers are told of the change, so any view that redraws
        // sees a map matching the current rows.
        rebuildShowIndex();
        super.notifyDataSetChanged();
    }

    /**
     * 重建show的索引映射
     */
    private void rebuildShowIndex()
    {
        // Clearing first means positions from an earlier list never linger, and an empty list
        // leaves the map empty.
        showIndexMap.clear();
        if (RadioUtil.isEmpty(items))
        {
            return;
        }
        for (int i = 0; i < items.size(); i++)
        {
            final DiscoveryItem item = items.get(i);
            if (item.type == 6)
            {
                LinearShowData data;
                // Type 6 rows whose data is not LinearShowData are logged and left out of the
                // index.
                if (item.data != null && item.data instanceof LinearShowData)
                {
                    data = (LinearShowData) item.data;
                }
                else
                {
                    Logger3.error("issue.IssueAdapter", "linearShow data error");
                    continue;
                }
                // Rows that RadioUtil.hasShow rejects are skipped, and rows whose show ID is null
                // are not indexed either.
                if (!RadioUtil.hasShow(data.showInfo))
                {
                    Logger3.warn("issue.IssueAdapter", "showInfo is null");
                    continue;
                }
                Show show = data.showInfo.show;
                if (show.showID != null)
                {
                    showIndexMap.put(show.showID, i);
                }
            }
        }
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent)
    {
        View itemView;
        // An out-of-range position gives type -1 and a null item, which takes the hidden
        // placeholder branch below.
        final int type = getItemViewType(position);
        final DiscoveryItem item = getItemAt(position);

        if (item == null)
        {
            // A fresh view with visibility GONE takes up no space for a missing item.
            itemView = new View(fragment.getContext());
            itemView.setVisibility(View.GONE);
        }
        else
        {
            switch (type)
            {
                case 0:
                    itemView = bindColumnView(position, convertView, item);
                    break;
                case 1:
                    itemView = bindAlbumView(convertView, item);
                    if (listType == 3)
                    {
                        // 校园之声话题不走精确曝光上报方式，直接就在这里处理
                        ShowAlbumReporter.reportListView(sourceInfo, itemView.hashCode(), getShowHelper(parent), position);
                    }
                    else
                    {
                        // Exposure for an album row is reported against the item together with the
                        // view's hash code and its position.
                        ShowAlbumReporter.reportExposureItem(item, "1", itemView.hashCode(), getAlbumHelper(parent), position);
                    }
                    break;
                case 2:
                    itemView = bindPictureView(convertView, item, parent);
                    // Picture rows always use the album checker, whatever listType is.
                    ShowAlbumReporter.reportShowsExposure(item, "1", itemView.hashCode(),
                            getAlbumHelper(parent), position);
                    break;
                case 6:
                    itemView = bindLinearShowView(convertView, item, parent);
                    break;
                default:
                    // Types with no layout here return the recycled view as it came in.
                    itemView = convertView;
                    break;
            }
        }

        return itemView;
    }

    /**
     * 专辑曝光检测工具
     */
    private ViewExposureReporter.AdapterViewChecker getAlbumHelper(ViewGroup parent)
    {
        // The checker is created on first use and then repointed at the parent on every call, so
        // it follows whichever list view is asking.
        if (albumHelper == null)
        {
            albumHelper = new ViewExposureReporter.AdapterViewChecker((AdapterView) parent);
        }
        albumHelper.setView((AdapterView) parent);
        return albumHelper;
    }

    /**
     * 节目曝光检测工具
     */
    private ListExposureReporter.AdapterViewChecker getShowHelper(ViewGroup parent)
    {
        // The same lazy creation and rebinding to the current parent as the album checker.
        if (showHelper == null)
        {
            showHelper = new ListExposureReporter.AdapterViewChecker((AdapterView) parent);
        }
        showHelper.setView((AdapterView) parent);
        return showHelper;
    }

    @SuppressWarnings("unchecked")
    private View bindColumnView(int position, View convertView, DiscoveryItem item)
    {
        IconTextBaseBinding binding;
        View itemView;
        // A new title binding is inflated only when there is no recycled view. Otherwise the
        // binding already attached to convertView is reused.
        if (convertView == null)
        {
            binding = CommonViewInflater.getTitleView(fragment, null);
            itemView = binding.getRoot();
        }
        else
        {
            itemView = convertView;
            // convertView only arrives for the same view type, so its binding is a
            // IconTextBaseBinding. Column items carry AlbumContent from
            // IssueDataConverter.toColumnData.
            binding = (IconTextBaseBinding) DataBindingUtil.getBinding(convertView);
        }

        StyleTitleViewModel titleStyleViewModel = binding.getViewModel();
        // The margin and the clickable flag are set on every bind, so newly inflated and recycled
        // rows end up alike.
        titleStyleViewModel.clickable.set(false);
        titleStyleViewModel.leftMargin.set(RadioUtil.getDimensionPixelSize2(R.dimen.style_item_margin));
        titleStyleViewModel.bindStyle(AlbumStyleMapper.convertItemToTitleStyle((AlbumContent) item.data));
        binding.executePendingBindings();

        return itemView;
    }

    @SuppressWarnings("unchecked")
    private View bindAlbumView(View convertView, DiscoveryItem item)
    {
        PictureLeftTextRightBinding binding;
        View itemView;

        // Set from listType each time an album row binds. It is one adapter-wide value, not a
        // per-row one.
        reportSource = listType == 3 ? "CAMPUS_ISSUE_ALBUM" : null;
        if (convertView == null)
        {
            binding = CommonViewInflater.createPictureLeftTextRightView(fragment, null);
            itemView = binding.getRoot();
        }
        else
        {
            itemView = convertView;
            binding = (PictureLeftTextRightBinding) DataBindingUtil.getBinding(convertView);
        }

        // Returning false leaves the long press unconsumed.
        itemView.setOnLongClickListener(v -> false);

        AlbumItemViewModel viewModel = binding.getViewModel();
        viewModel.onStart4();

        viewModel.bindStyle(AlbumStyleMapper.convertAlbumItemToLeftTextRightStyle(item, true));
        // Click listeners are attached only when the data really is an AlbumExposure on a type 1
        // row.
        if (isAlbumItem(item))
        {
            AlbumExposure exposure = (AlbumExposure) item.data;
            // The album is read when the click happens and checked for null then. The download
            // page gets the album as a Serializable under KEY_ALBUM, while openAlbumDetail puts a
            // WupCodec byte array under the same key.
            viewModel.setDownloadClickListener(v -> {
                if (exposure.albumInfo == null || exposure.albumInfo.album == null)
                {
                    Logger3.error("issue.IssueAdapter", "setDownLoadListener. album is null");
                    return;
                }
                Album album = exposure.albumInfo.album;
                if (!RadioUtil.isFragmentAlive(fragment))
                {
                    Logger3.error("issue.IssueAdapter", "fragment isn't alive or null");
                }
                else
                {
                    Logger3.debug("issue.IssueAdapter", "start AlbumDownloadFragment albumID=" + album.albumID);
                    ShowAlbumReporter.reportTag24(album.albumID, album.sourceInfo);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("KEY_ALBUM", album);
                    fragment.startHostActivity(AlbumDownloadFragment.class, bundle);
                }
            });

            // When the view model's pay status needs payment, the button opens the detail page
            // instead of playing.
            viewModel.setButtonClickListener(v -> {
                if (exposure.albumInfo == null || exposure.albumInfo.album == null)
                {
                    Logger3.error("issue.IssueAdapter", " setClickTheCoverListener error, album is null");
                    return;
                }
                if (PayUtils.needsPayment(viewModel.getPayStatus()))
                {

                    openAlbumDetail(exposure.albumInfo.album);
                }
                else
                {
                    playAlbum(exposure.albumInfo, exposure.albumInfo.album);
                }
            });

            // Tapping anywhere on the row always opens the album detail page.
            viewModel.setClickListener(v -> {
                if (exposure.albumInfo == null || exposure.albumInfo.album == null)
                {
                    Logger3.error("issue.IssueAdapter", "setClickWholeRowListener error, album is null");
                    return;
                }
                openAlbumDetail(exposure.albumInfo.album);
            });
        }

        BindingHelper.setupTitle(binding);
        // Applies the bindings at once, so a recycled row shows the new item before it is laid
        // out.
        binding.executePendingBindings();
        return itemView;
    }

    @SuppressWarnings("unchecked")
    private View bindPictureView(View convertView, DiscoveryItem item, ViewGroup parent)
    {
        View itemView;
        RadioStylePictureBaseBinding binding;
        if (convertView == null)
        {
            // A view model is created only when a row is inflated, and it receives the static
            // itemWidth. Recycled rows keep their model and only rebind data below.
            PictureRowViewModel viewModel = new PictureRowViewModel(fragment);
            viewModel.setItemWidth(itemWidth);
            binding = DataBindingUtil.inflate(LayoutInflater.from(fragment.getContext()),
                    R.layout.radio_style_row_picture_upon_text_below_layout, parent, false);
            binding.setData(viewModel);
            itemView = binding.getRoot();
        }
        else
        {
            itemView = convertView;
            binding = (RadioStylePictureBaseBinding) DataBindingUtil.getBinding(convertView);
        }
        PictureRowViewModel viewModel = (PictureRowViewModel) binding.getData();
        // For type 2 the converter stores a ChargeInfo holding up to three shows.
        viewModel.bindData((ChargeInfo) item.data, showListId);
        binding.executePendingBindings();
        return itemView;
    }


    @SuppressWarnings("unchecked")
    private View bindLinearShowView(View convertView, DiscoveryItem item, ViewGroup parent)
    {
        LinearShowBinding binding;
        View itemView;
        if (convertView == null)
        {
            binding = createLinearShowView(parent, fragment);
            itemView = binding.getRoot();
        }
        else
        {
            itemView = convertView;
            binding = (LinearShowBinding) DataBindingUtil.getBinding(convertView);
        }
        // The view model was attached by createLinearShowView when this row was first inflated.
        LinearShowRowViewModel mViewModel = (LinearShowRowViewModel) binding.getViewModel();
        mViewModel.bindShow(item, showListId);
        binding.executePendingBindings();
        return itemView;
    }

    private static LinearShowBinding createLinearShowView(ViewGroup parent,
            @NonNull RadioBaseFragment fragment)
    {
        LinearShowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(fragment.getContext()),
                R.layout.radio_item_small_cover_tow_line_layout, parent, false);
        LinearShowRowViewModel viewModel = new LinearShowRowViewModel(fragment);
        // The pay corner-mark view from the inflated layout is handed to the view model before the
        // model is attached.
        viewModel.setPayCornerMark(binding.payMark);
        binding.setViewModel(viewModel);
        return binding;
    }

    @Override
    public int getCount()
    {
        return RadioUtil.isEmpty(items) ? 0 : items.size();
    }

    @Override
    public Object getItem(int position)
    {
        return getItemAt(position);
    }

    public DiscoveryItem getItemAt(int position)
    {
        // Returns null for a negative position, a position past the end, or a missing or empty
        // list, so no caller needs its own bounds check.
        return (position >= 0 && !RadioUtil.isEmpty(items) && position < items.size()) ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position)
    {
        // The position doubles as the row ID.
        return position;
    }

    @Override
    public int getItemViewType(int position)
    {
        final DiscoveryItem item = getItemAt(position);
        // -1 matches AdapterView.ITEM_VIEW_TYPE_IGNORE, so the list view never recycles those
        // placeholder views.
        return item != null ? item.type : -1;
    }

    @Override
    public int getViewTypeCount()
    {
        // A list view requires every type from getItemViewType, apart from the ignored -1, to lie
        // below this count. That includes 6.
        return DiscoveryDefaults.getDefaultStyle();
    }

    private static boolean isAlbumItem(DiscoveryItem discoveryItem)
    {
        return discoveryItem != null && discoveryItem.data != null
                && discoveryItem.type == 1 && discoveryItem.data instanceof AlbumExposure;
    }

    private void openAlbumDetail(Album album)
    {
        // When the fragment is gone, the click is only logged.
        if (!RadioUtil.isFragmentAlive(fragment))
        {
            Logger3.error("issue.IssueAdapter", "fragment isn't alive or null");
        }
        else
        {
            Logger3.debug("issue.IssueAdapter", "start AlbumDetailFragment albumID=" + album.albumID);
            Bundle bundle = new Bundle();
            bundle.putByteArray("KEY_ALBUM", WupCodec.encode(album));
            fragment.startHostActivity(AlbumDetailFragment.class, bundle);

            // reportSource holds the campus marker only when the last album bind happened with
            // listType 3.
            if ("CAMPUS_ISSUE_ALBUM".equals(reportSource))
            {
                //Tag73 校园之声点击专辑进入详情页时上报
                ShowAlbumReporter.report73(sourceInfo);
            }
        }
    }


    private static void playAlbum(AlbumInfo albumInfo, Album album)
    {
        // The latest show is looked up asynchronously. When it is missing, the album's first
        // listed show is played instead, and when that list is empty nothing plays.
        AlbumDetailLoader.getLatestShowInfo(album.albumID, info -> {
            Show show = (info == null || info.show == null)
                    ? (RadioUtil.isEmpty(albumInfo.allShowList) ? null : albumInfo.allShowList.get(0))
                    : info.show;
            if (show != null)
            {
                Logger3.debug("issue.IssueAdapter", "start PlayerFragment showID=" + show.showID);
                AudioPlayManager.getInstance().launchProgram(
                        new ProgramShow(new ShowInfo(show, album, null, "", null)), true);
            }
            else
            {
                Logger3.error("issue.IssueAdapter", "there is no show to play");
            }
        });
    }

    public Map<String, Integer> getShowIndexMap()
    {
        // Returns the live map, whose contents are replaced on every notifyDataSetChanged.
        return showIndexMap;
    }
}
