/*
 * Feeds a RecyclerView with a category page's album rows mixed with ads. Each CategoryAlbumData
 * entry maps to a view type: an AdvertiseInfo picks one of five ad layouts by its gdtAdtType, an
 * AlbumCollectionItem gives a picture row, and anything else gets a blank view. Each type's
 * data-bound layout and view model are created once; every bind pushes the entry into that view
 * model and sends report calls. Positions passed in index albumItems directly, while change
 * notifications add getHeaderCount().
 */
package zalrenix;

import EVBEBEX.AdvertiseInfo;
import EVBEBEX.AlbumCollectionItem;
import EVBEBEX.AlbumInfo;
import EVBEBEX.Button;
import EVBEBEX.Show;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import vapor.event.EventMode;
import vapor.event.Subscribe;

public class CategoryAlbumAdapter extends BaseRecyclerAdapter2
{
    private static final String TAG = "category.CategoryAlbumAdapter";

    /**
     * Used for entries that have neither a known ad type nor an album collection item; these get
     * an empty placeholder View.
     */
    private static final int ITEM_TYPE_UNKNOWN = 0;
    /**
     * Picture-row type; its root view is tagged with this value, whereas ad views are tagged with
     * their gdtAdtType.
     */
    private static final int ITEM_TYPE_PICTURE = 1;
    // ad view types, named after the gdtAdtType they show
    private static final int ITEM_TYPE_ADT_193 = 2;
    private static final int ITEM_TYPE_ADT_285 = 3;
    private static final int ITEM_TYPE_ADT_184 = 4;
    private static final int ITEM_TYPE_ADT_65 = 5;
    private static final int ITEM_TYPE_ADT_185 = 6;


    /**
     * Holds only non-null entries whose hasData() is true. Indexes here are the positions used for
     * type lookup and binding, with no header offset.
     */
    private final ArrayList<CategoryAlbumData> albumItems = new ArrayList<>();
    private RadioBaseFragment fragment;
    private String pageId;
    private ViewExposureReporter.AdapterViewChecker albumExposureHelper;
    private ListExposureReporter.AdapterViewChecker showExposureHelper;
    /**
     * Ties this adapter's ads to the unlike event and to the advert cache.
     */
    private String recommendId;

    public CategoryAlbumAdapter(RadioBaseFragment fragment, String pageId, @NonNull String recommendId)
    {
        this.fragment = fragment;
        this.pageId = pageId;
        this.recommendId = recommendId;
        // Registration routes KeyValuePair2 events to the @Subscribe method onUnlikeRecommend.
        EventBus.getInstance().registerWeak(this);
    }

    @Override
    public void onBindItemViewHolder(@NotNull RecyclerView.ViewHolder vh, int position)
    {
        // Every holder is built by createAlbumViewHolder, so the cast to AlbumViewHolder always
        // matches.
        bindViewHolder((AlbumViewHolder) vh, position);
    }

    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateItemViewHolder(@NotNull ViewGroup parent, int viewType)
    {
        return createAlbumViewHolder(parent, viewType);
    }

    public void setData(@Nullable List<CategoryAlbumData> categoryAlbumDataList)
    {
        // Replaces all entries: the list is cleared, then refilled with the non-null entries that
        // have data. Null or empty input logs a warning and leaves the adapter empty; either way,
        // a full refresh follows.
        albumItems.clear();
        if (!RadioUtil.isCollectionEmpty(categoryAlbumDataList))
        {
            for (CategoryAlbumData albumData : categoryAlbumDataList)
            {
                if (albumData != null && albumData.hasData())
                {
                    albumItems.add(albumData);
                }
            }
        }
        else
        {
            Logger3.warn(TAG, "set data albumItemList is null");
        }
        this.notifyDataSetChanged();
    }

    private void handleItemClick(AlbumItemViewModel viewModel,
                                 final int position,
                                 View v,
                                 ViewGroup container)
    {
        // Runs on every bind of a picture row, not on a tap. It binds the row's view model
        // according to item.type and reports the row. Types other than 1 and 2 leave the view
        // model as it was.
        CategoryAlbumData data = getAlbumItem(position);
        AlbumCollectionItem item = data.getAlbumCollectionItem();

        // The row view's hash code is the key that the exposure helpers use for this row.
        final int itemHashCode = v.hashCode();
        switch (item.type)
        {
            // album
            case 1:
            {
                bindAlbumItem(viewModel, item);
                AlbumInfo albumInfo = item.albumInfo;
                // An album with an album object is reported under "1" with its album ID. Failing
                // that, an album whose show list is not empty is reported under "2" with its first
                // show. Without a pageId, nothing is reported.
                if (!TextUtils.isEmpty(pageId)
                        && albumInfo != null
                        && albumInfo.album != null)
                {
                    CommonReportHelper.reportBroadcastFields(getShowExposureHelper(container),
                            itemHashCode, position, pageId, "1",
                            albumInfo.album.albumID, albumInfo.album.sourceInfo);
                }
                else if (!TextUtils.isEmpty(pageId)
                        && albumInfo != null
                        && !RadioUtil.isCollectionEmpty(albumInfo.allShowList))
                {
                    Show show = item.albumInfo.allShowList.get(0);
                    CommonReportHelper.reportBroadcastFields(getShowExposureHelper(container),
                            itemHashCode,
                            position,
                            pageId,
                            "2",
                            show.showID,
                            show.sourceInfo);
                }
                break;
            }
            // album collection
            case 2:
            {
                bindAlbumCollectionItem(viewModel, item);
                // A collection is reported twice, both times keyed by topicID: a click report
                // through the album helper and a broadcast report under "4". Binding still happens
                // when pageId is empty.
                if (!TextUtils.isEmpty(pageId)
                        && item.albumCollection != null)
                {
                    ReportSender.reportClick(item.albumCollection.topicID,
                            itemHashCode,
                            getAlbumExposureHelper(container),
                            position);
                    CommonReportHelper.reportBroadcastFields(getShowExposureHelper(container),
                            itemHashCode,
                            position,
                            pageId,
                            "4",
                            item.albumCollection.topicID,
                            item.albumCollection.sourceInfo);
                }
                break;
            }
            default:
                break;
        }
    }

    public void addData(List<CategoryAlbumData> list)
    {
        // Only appends to an existing list. It does nothing if either the new list or the current
        // entries are empty, so a first page has to go through setData. Null and data-less entries
        // are removed from the caller's own list before adding.
        if (RadioUtil.isCollectionEmpty(list) || RadioUtil.isCollectionEmpty(albumItems))
        {
            Logger3.warn(TAG, "addData() empty");
            return;
        }

        for (Iterator<CategoryAlbumData> it = list.iterator(); it.hasNext();)
        {
            CategoryAlbumData data = it.next();
            if(data == null || !data.hasData())
            {
                it.remove();
            }
        }

        Logger3.debug(TAG, "addData() is executing, albumList=" + list.size());
        int baseSections = getHeaderCount();
        // Example: with 2 headers and 10 entries, 5 new entries are announced as inserted at
        // adapter position 12 with a count of 5.
        int startPosition = albumItems.size() + baseSections;
        albumItems.addAll(list);
        notifyItemRangeInserted(startPosition, list.size());
    }

    @Override
    public int getItemType(int position)
    {
        if(position <0 || position > getItemCount())
        {
            return ITEM_TYPE_UNKNOWN;
        }
        CategoryAlbumData data = getAlbumItem(position);
        AdvertiseInfo advertiseInfo = data.getAdvertiseInfo();
        // An AdvertiseInfo decides the type even when a collection item is also present. An
        // unrecognised gdtAdtType gives ITEM_TYPE_UNKNOWN, not a picture row.
        if (advertiseInfo != null)
        {
            switch (advertiseInfo.gdtAdtType)
            {
                case 193:
                    return ITEM_TYPE_ADT_193;
                case 285:
                    return ITEM_TYPE_ADT_285;
                case 184:
                    return ITEM_TYPE_ADT_184;
                case 65:
                    return ITEM_TYPE_ADT_65;
                case 185:
                    return ITEM_TYPE_ADT_185;
                default:
                    return ITEM_TYPE_UNKNOWN;
            }
        }
        if (data.getAlbumCollectionItem() != null)
        {
            return ITEM_TYPE_PICTURE;
        }
        return ITEM_TYPE_UNKNOWN;
    }

    @NotNull
    public AlbumViewHolder createAlbumViewHolder(@NotNull ViewGroup parent, int viewType)
    {
        // Each type inflates its own binding and view model here. bindViewHolder later recovers
        // that binding from the view, so its cast matches the layout created for the same type.
        View view = null;
        switch (viewType)
        {
            case ITEM_TYPE_PICTURE:
                view = createPictureView(parent);
                break;
            case ITEM_TYPE_ADT_193:
                view = createAdViewType193(parent);
                break;
            case ITEM_TYPE_ADT_285:
                view = createAdViewType285(parent);
                break;
            case ITEM_TYPE_ADT_184:
                view = createAdViewType184(parent);
                break;
            case ITEM_TYPE_ADT_65:
                view = createAdViewType65(parent);
                break;
            case ITEM_TYPE_ADT_185:
                view = createAdViewType185(parent);
                break;
            case ITEM_TYPE_UNKNOWN:
            default:
                // Unknown types still get a holder, backed by a blank View that bindViewHolder
                // leaves untouched.
                Logger3.error(TAG, "invalid type " + "ITEM_TYPE_UNKNOWN");
                view = new View(parent.getContext());
                break;
        }
        return new AlbumViewHolder(view);
    }

    public void bindViewHolder(@NotNull AlbumViewHolder vh, final int position)
    {
        // The type is derived again from the data at this position rather than read from the
        // holder.
        int type = getItemType(position);
        // Read once for all the ad branches; for picture and unknown rows it goes unused.
        AdvertiseInfo advertiseInfo = getAlbumItem(position).getAdvertiseInfo();
        switch (type)
        {
            case ITEM_TYPE_PICTURE:
                bindPictureItem(vh, position);
                break;

            case ITEM_TYPE_ADT_193:
                bindAdView((PictureItemBindingBase) DataBindingUtil.getBinding(vh.itemView), advertiseInfo);
                break;
            case ITEM_TYPE_ADT_285:
                bindAdView((AdtHorizontalRicPicBinding) DataBindingUtil.getBinding(vh.itemView), advertiseInfo);
                break;
            case ITEM_TYPE_ADT_184:
                bindAdView((RadioStyleAdtPicLeftTextRightBinding) DataBindingUtil.getBinding(vh.itemView), advertiseInfo);
                break;
            case ITEM_TYPE_ADT_65:
                bindAdView((RadioStyleAdtPicLeftTextRight65Binding) DataBindingUtil.getBinding(vh.itemView), advertiseInfo);
                break;
            case ITEM_TYPE_ADT_185:
                bindAdView((VideoItemBinding) DataBindingUtil.getBinding(vh.itemView), advertiseInfo);
                break;
            case ITEM_TYPE_UNKNOWN:
                break;
        }
    }

    @Override
    public int getDataCount()
    {
        return RadioUtil.getCollectionSize(albumItems);
    }

    @NonNull
    public CategoryAlbumData getAlbumItem(int position)
    {
        return albumItems.get(position);
    }

    @Override
    public long getItemId(int i)
    {
        return i;
    }

    /**
     * Only an event whose value equals this adapter's recommendId is handled. The first ad whose
     * advertID equals the event key is removed and announced at its index plus the header count;
     * for example, index 3 with 1 header is announced at position 4. At most one entry is removed
     * per event.
     */
    @Subscribe(a = EventMode.MAIN)
    public void onUnlikeRecommend(KeyValuePair2 event)
    {
        if (TextUtils.equals(event.value, recommendId))
        {
            for (int i = 0; i < albumItems.size(); i++)
            {
                AdvertiseInfo advertiseInfo = albumItems.get(i).getAdvertiseInfo();
                if (advertiseInfo != null
                        && TextUtils.equals(advertiseInfo.advertID, event.key))
                {
                    albumItems.remove(i);
                    notifyItemRemoved(i + getHeaderCount());
                    return;
                }
            }
        }
    }

    /**
     * Each ad factory inflates its layout, attaches a new ad view model, binds immediately and
     * tags the root with the gdtAdtType it serves.
     */
    private View createAdViewType185(ViewGroup container)
    {
        VideoItemBinding dataBinding = VideoItemBinding.inflate(LayoutInflater.from(fragment.getContext()), container, false);
        dataBinding.setItem(new StyleAdtVM(fragment));
        dataBinding.executePendingBindings();
        View view = dataBinding.getRoot();
        view.setTag(185);
        return view;
    }

    private View createAdViewType65(ViewGroup container)
    {
        RadioStyleAdtPicLeftTextRight65Binding dataBinding = RadioStyleAdtPicLeftTextRight65Binding.inflate(LayoutInflater.from(fragment.getContext()), container, false);
        dataBinding.setViewModel(new SquarePictureAdViewModel(fragment));
        dataBinding.executePendingBindings();
        View view = dataBinding.getRoot();
        view.setTag(65);
        return view;
    }

    private View createAdViewType193(ViewGroup container)
    {
        PictureItemBindingBase dataBinding = PictureItemBindingBase.inflate(LayoutInflater.from(fragment.getContext()), container, false);
        dataBinding.setItem(new CompactAdViewModel(fragment));
        dataBinding.executePendingBindings();
        View view = dataBinding.getRoot();
        view.setTag(193);
        return view;
    }

    private View createAdViewType285(ViewGroup container)
    {
        AdtHorizontalRicPicBinding dataBinding = AdtHorizontalRicPicBinding.inflate(LayoutInflater.from(fragment.getContext()), container, false);
        dataBinding.setViewModel(new ThreePictureAdViewModel(fragment));
        dataBinding.executePendingBindings();
        View view = dataBinding.getRoot();
        view.setTag(285);
        return view;
    }

    private View createAdViewType184(ViewGroup container)
    {
        RadioStyleAdtPicLeftTextRightBinding dataBinding = RadioStyleAdtPicLeftTextRightBinding.inflate(LayoutInflater.from(fragment.getContext()), container, false);
        dataBinding.setViewModel(new PictureAdViewModel(fragment));
        dataBinding.executePendingBindings();
        View view = dataBinding.getRoot();
        view.setTag(184);
        return view;
    }

    /**
     * There is one overload per ad binding class. Each one takes the view model the binding holds,
     * whether it is stored as item or as viewModel, and passes it to bindAdvertise.
     */
    private void bindAdView(PictureItemBindingBase binding, @NonNull AdvertiseInfo data)
    {
        bindAdvertise(binding.getItem(), data);
    }

    private void bindAdView(AdtHorizontalRicPicBinding binding, @NonNull AdvertiseInfo data)
    {
        bindAdvertise(binding.getViewModel(), data);
    }

    private void bindAdView(RadioStyleAdtPicLeftTextRightBinding binding, @NonNull AdvertiseInfo data)
    {
        bindAdvertise(binding.getViewModel(), data);
    }

    private void bindAdView(RadioStyleAdtPicLeftTextRight65Binding binding, @NonNull AdvertiseInfo data)
    {
        bindAdvertise(binding.getViewModel(), data);
    }

    private void bindAdView(VideoItemBinding binding, @NonNull AdvertiseInfo data)
    {
        bindAdvertise(binding.getItem(), data);
    }

    /**
     * Runs on every bind, so addAdvert is called again under recommendId each time a row is
     * reused. The click, expose and close keys and the subactiontype extra are fixed strings, the
     * same for every ad type. Exposure is reported only while the fragment is user-visible.
     */
    private void bindAdvertise(AdvertiseViewModel adViewModel, @NonNull AdvertiseInfo data)
    {
        adViewModel.getTitle();
        adViewModel.setItemId(data.advertID);
        adViewModel.setAdvertKey(recommendId);
        adViewModel.setData(data);
        adViewModel.setClickKey("12");
        adViewModel.setExposeKey("13");
        adViewModel.setCloseKey("14");
        HashMap<String, String> desc = new HashMap<>();
        desc.put("subactiontype", "812");
        adViewModel.setExtraParams(desc);
        AdvertCacheManager2.INSTANCE.addAdvert(recommendId, data);
        if(fragment.getUserVisibleHint()) adViewModel.reportExposure();
    }

    private void bindPictureItem(@NonNull AlbumViewHolder vh, final int position)
    {
        // The row's parent is passed on as the container that the exposure helpers read.
        PictureLeftTextRightBinding dataBinding = (PictureLeftTextRightBinding) DataBindingUtil.getBinding(vh.itemView);
        AlbumItemViewModel childAdapter = dataBinding.getViewModel();
        handleItemClick(childAdapter, position, vh.itemView, (ViewGroup)vh.itemView.getParent());
    }

    private View createPictureView(ViewGroup container)
    {
        // Unlike ad views, this root is tagged with ITEM_TYPE_PICTURE. Its view model gets
        // onStart4 and title setup once, at creation, not on each bind.
        PictureLeftTextRightBinding dataBinding = DataBindingUtil.inflate(LayoutInflater.from(fragment.getContext()),
                com.tencent.radio.R.layout.radio_style_picture_left_text_right_layout, container, false);
        View view = dataBinding.getRoot();
        view.setTag(ITEM_TYPE_PICTURE);
        AlbumItemViewModel viewModel = new AlbumItemViewModel(fragment);
        dataBinding.setViewModel(viewModel);
        viewModel.onStart4();
        BindingHelper.setupTitle(dataBinding);
        dataBinding.executePendingBindings();
        return view;
    }

    private void bindAlbumItem(AlbumItemViewModel viewModel, AlbumCollectionItem item)
    {
        AlbumInfo albumInfo = item.albumInfo;
        // Without albumInfo, the early return leaves the recycled row's previous style and click
        // handler in place.
        if (albumInfo == null)
        {
            Logger3.warn(TAG, " alumInfo is null");
            return;
        }
        viewModel.bindStyle(AlbumStyleMapper.convertAlbumInfoWithShowToLeftTextRightStyle(albumInfo));
        // The click handler sends a reserve report using the same scheme as the bind-time report:
        // "1" with the album ID, otherwise "2" with the first show. The expose and button
        // callbacks do nothing.
        viewModel.setClickHandler(new StyleReporter(){

            @Override
            public void appendClickParam()
            {
                if (!TextUtils.isEmpty(pageId)
                        && albumInfo.album != null)
                {
                    CommonReportHelper.reportReserve(pageId, "1", albumInfo.album.albumID, albumInfo.album.sourceInfo);
                }
                else if (!TextUtils.isEmpty(pageId)
                        && !RadioUtil.isCollectionEmpty(albumInfo.allShowList))
                {
                    Show show = item.albumInfo.allShowList.get(0);
                    CommonReportHelper.reportReserve(pageId, "2", show.showID, show.sourceInfo);
                }
            }

            @Override
            public void reportExpose(ListExposureReporter.ExposureChecker item, int index, int total){};

            @Override
            public void reportButtonClick(@Nullable Button button)
            {

            }
        });
    }

    private void bindAlbumCollectionItem(AlbumItemViewModel viewModel, AlbumCollectionItem item)
    {
        // Binds whatever item.albumCollection holds. The click handler sends a "4" reserve report
        // only when pageId is set and the collection exists.
        viewModel.bindStyle(AlbumStyleMapper.convertAlbumCollectionToLeftTextRightStyle(item.albumCollection));
        viewModel.setClickHandler(new StyleReporter(){
            @Override
            public void appendClickParam()
            {
                if (!TextUtils.isEmpty(pageId)
                        && item.albumCollection != null)
                {
                    CommonReportHelper.reportReserve(pageId, "4", item.albumCollection.topicID, item.albumCollection.sourceInfo);
                }
            }
            @Override
            public void reportButtonClick(@Nullable Button button)
            {

            }
            @Override
            public void reportExpose(ListExposureReporter.ExposureChecker item, int index, int total){};
        });
    }

    public ViewExposureReporter.AdapterViewChecker getAlbumExposureHelper(ViewGroup parent)
    {
        // Created from the first parent and never pointed at another one, unlike the show helper.
        if (null == albumExposureHelper)
        {
            albumExposureHelper = new ViewExposureReporter.AdapterViewChecker((AdapterView) parent);
        }
        return albumExposureHelper;
    }

    private ListExposureReporter.AdapterViewChecker getShowExposureHelper(ViewGroup parent)
    {
        // Created once, then pointed at the current parent on every call, so each report uses the
        // container the row being bound is in.
        if (null == showExposureHelper)
        {
            showExposureHelper = new ListExposureReporter.AdapterViewChecker((AdapterView) parent);
        }
        showExposureHelper.setView((AdapterView) parent);
        return showExposureHelper;
    }

    /**
     * A plain holder; all per-row state lives in the data binding attached to itemView.
     */
    class AlbumViewHolder extends RecyclerView.ViewHolder
    {
        public AlbumViewHolder(View itemView)
        {
            super(itemView);
        }
    }
}
