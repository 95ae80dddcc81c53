/*
 * Feeds a RecyclerView with the recommendations shown when playback ends. setData filters the
 * incoming list, getItemViewType reads each entry's own item type, and onCreateViewHolder builds a
 * picture row, header or footer from that type. Header and footer are configured once, when they
 * are created. Only picture rows are rebound per position, through bindItemView, bindAlbumItem and
 * then bindAlbumInfo or bindAlbumCollection, which set the row's view model style and click
 * handler and send exposure reports. Row and footer clicks report the click and call finishHost on
 * the fragment passed to the constructor, except for a collection row whose collection is null.
 */
package zalrenix;

import EVBEBEX.AlbumCollectionItem;
import EVBEBEX.AlbumInfo;
import EVBEBEX.Button;
import EVBEBEX.Category;
import EVBEBEX.Show;
import EVBEBEX.PictureLeftTextRightStyle;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 播放结束后的推荐列表
 */
public class AlbumShowPlayEndRecommendAdapter extends RecyclerView.Adapter<AlbumShowPlayEndRecommendAdapter.RecommendViewHolder> {

    private static final String TAG = "AlbumShowPlayEndRecommendAdapter";

    /**
     * Taken from the fragment at construction and used for every inflation and theme lookup, so
     * the fragment must already be attached, because getContext returns null otherwise.
     */
    private Context context;
    /**
     * Only setData changes this list; it holds the non-null entries whose hasData is true, in
     * input order.
     */
    private final ArrayList<PlayEndRecommendAlbumData> items = new ArrayList<>();
    /**
     * Its action, when present, is what the footer opens on click.
     */
    private Category category;
    private ViewExposureReporter.AdapterViewChecker exposureHelper;
    private ListExposureReporter.AdapterViewChecker reportHelper;
    private RadioBaseFragment fragment;
    /**
     * Sent as the item id when the footer is clicked.
     */
    private String pageId;

    public AlbumShowPlayEndRecommendAdapter(RadioBaseFragment fragment, Category category, String pageId) {
        this.fragment = fragment;
        this.context = fragment.getContext();
        this.category = category;
        this.pageId = pageId;
    }

    /**
     * Replaces the whole list. A null or empty input leaves it empty, and null entries or entries
     * whose hasData is false are dropped; for example [a, null, b without data, c] leaves [a, c]
     * and getItemCount becomes 2. notifyDataSetChanged runs in every case so rows from the
     * previous list disappear.
     */
    public void setData(@Nullable List<PlayEndRecommendAlbumData> albumItemList) {
        items.clear();
        if (!ResourceUtils.isCollectionEmpty(albumItemList)) {
            for (PlayEndRecommendAlbumData playEndRecommendAlbumData : albumItemList) {
                if (playEndRecommendAlbumData != null && playEndRecommendAlbumData.hasData()) {
                    items.add(playEndRecommendAlbumData);
                }
            }
        } else {
            Logger3.warn(TAG, "set data albumItemList is null");
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Negative positions skip the lookup and give type 0, which onCreateViewHolder turns into
        // an empty placeholder view.
        if (position >= 0 && position <= getItemCount()) {
            PlayEndRecommendAlbumData playEndRecommendAlbumData = getItem(position);
            if (playEndRecommendAlbumData != null) {
                return playEndRecommendAlbumData.getItemType();
            }
        }
        return 0;
    }

    @NonNull
    @Override
    public RecommendViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = null;
        // Each holder keeps the view built here for its whole life, so everything except picture
        // rows is fixed at creation.
        switch (viewType) {
            case 0:
                Logger3.error(TAG, "invalid type ITEM_TYPE_UNKNOWN");
                itemView = new View(parent.getContext());
                break;
            case 1:
                itemView = createPictureItemView(parent);
                break;
            case 2:
                itemView = createFooterView(parent);
                break;
            case 3:
                itemView = createHeaderView(parent);
                break;
            default:
                Logger3.error(TAG, "Unknown viewType");
        }
        return new RecommendViewHolder(itemView);
    }

    class RecommendViewHolder extends RecyclerView.ViewHolder {
        RecommendViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecommendViewHolder holder, int position) {
        // Only picture rows depend on position; header, footer and placeholder views carry nothing
        // per position and are left as created.
        switch (getItemViewType(position)) {
            case 1:
                bindItemView(holder, position);
                break;
            default:
                break;
        }
    }

    private View createHeaderView(ViewGroup parent) {
        // loadingState comes from the item count at the moment the header is created (true with 2
        // or more entries) and is not updated by later setData calls, since type 3 is never
        // rebound.
        MineFragmentBinding headerViewLayoutBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.radio_album_show_play_end_recommend_list_header_view_layout, parent, false);
        RecentHistoryViewModel recentHistoryViewModel = new RecentHistoryViewModel(fragment);
        int itemCount = getItemCount();
        recentHistoryViewModel.loadingState.set(itemCount > 1);
        recentHistoryViewModel.refresh(true);
        headerViewLayoutBinding.setViewModel(recentHistoryViewModel);
        // Applies the binding now so the returned view already shows the view model's state.
        headerViewLayoutBinding.executePendingBindings();
        return headerViewLayoutBinding.getRoot();
    }

    private View createFooterView(ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.radio_album_show_play_end_recommend_list_footerview_layout, parent, false);
        TextView footerTextView = itemView.findViewById(R.id.footer_view);
        // setCompoundDrawables draws a drawable with its existing bounds, so the bounds are set to
        // the minimum size first; a null drawable just leaves the end slot empty.
        Drawable bDrawable = ThemeUtils.getSkinDrawable(context, R.drawable.ic_arrow_white17, R.attr.skinT3);
        if (bDrawable != null) {
            bDrawable.setBounds(0, 0, bDrawable.getMinimumWidth(), bDrawable.getMinimumHeight());
        }
        footerTextView.setCompoundDrawables(null, null, bDrawable, null);
        // Ignored once the fragment is no longer active. Otherwise it reports item click 850 with
        // pageId as the item id, opens the category's action if there is one, and closes the host
        // even when there was no action to open.
        itemView.setOnClickListener(view -> {
            if (!fragment.isActive()) {
                Logger3.warn(TAG, "fragment is not alive");
                return;
            }
            ReportHelper4.reportItemClick("850", "", pageId);
            if (category != null && category.action != null) {
                RadioIntentDispatcher fileManager = RadioContext.getInstance().getFileManager();
                fileManager.handleAction(context, category.action);
            } else {
                Logger3.warn(TAG, "action is empty");
            }
            fragment.finishHost();
        });
        // This event is sent each time a footer view is created, not on each bind, because footers
        // are never rebound.
        ReportHelper4.reportEventV2("850", "");
        return itemView;
    }

    private void bindItemView(@NonNull RecommendViewHolder holder, int position) {
        // The binding was attached when createPictureItemView inflated this view, so the same view
        // model is reused across binds; the parent is passed on for the reporters.
        PictureLeftTextRightBinding mBinding = DataBindingUtil.getBinding(holder.itemView);
        bindAlbumItem(mBinding.getViewModel(), position, holder.itemView, (ViewGroup) holder.itemView.getParent());
    }

    private View createPictureItemView(ViewGroup parent) {
        PictureLeftTextRightBinding mBinding =
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.radio_style_picture_left_text_right_layout, parent, false);
        View itemView = mBinding.getRoot();
        itemView.setTag(1);
        // One view model per row view, started once here; later binds only swap its style and
        // click handler.
        AlbumItemViewModel viewModel = new AlbumItemViewModel(fragment);
        mBinding.setViewModel(viewModel);
        viewModel.onStart4();
        BindingHelper.setupTitle(mBinding);
        mBinding.executePendingBindings();
        return itemView;
    }

    private void bindAlbumItem(AlbumItemViewModel viewModel, int position, View view, ViewGroup viewGroup) {
        // Type 1 items report "1" with the album ID, or "2" with the first show's ID when there is
        // no album, and an album info with neither sends nothing. Type 2 items report the
        // collection's topic ID with "4" and also through ReportSender.reportClick. The row view's
        // hashCode is the key given to each reporter.
        PlayEndRecommendAlbumData playEndRecommendAlbumData = getItem(position);
        AlbumCollectionItem item = playEndRecommendAlbumData.getAlbumCollectionItem();
        if (item == null) {
            Logger3.error(TAG, "item is null");
            return;
        }
        switch (item.type) {
            case 1:
                bindAlbumInfo(viewModel, item);
                AlbumInfo albumInfo = item.albumInfo;
                if (albumInfo == null) {
                    Logger3.error(TAG, "albumInfo is null");
                } else if (albumInfo.album != null) {
                    CommonReportHelper.reportBroadcastFields(getReportHelper(viewGroup), view.hashCode(), position, "849", "1", albumInfo.album.albumID, albumInfo.album.sourceInfo);
                } else if (!ResourceUtils.isCollectionEmpty(albumInfo.allShowList)) {
                    Show show = item.albumInfo.allShowList.get(0);
                    CommonReportHelper.reportBroadcastFields(getReportHelper(viewGroup), view.hashCode(), position, "849", "2", show.showID, show.sourceInfo);
                }
                break;
            case 2:
                bindAlbumCollection(viewModel, item);
                if (item.albumCollection != null) {
                    ReportSender.reportClick(item.albumCollection.topicID, view.hashCode(), getExposureHelper(viewGroup), position);
                    CommonReportHelper.reportBroadcastFields(getReportHelper(viewGroup), view.hashCode(), position, "849", "4", item.albumCollection.topicID, item.albumCollection.sourceInfo);
                }
                break;
            default:
                Logger3.error(TAG, "unknown album_type");
                break;
        }
    }

    /**
     * A null album info returns before any style or handler is set, so the reused view model keeps
     * what the previous bind gave it.
     */
    private void bindAlbumInfo(AlbumItemViewModel viewModel, AlbumCollectionItem item) {
        final AlbumInfo albumInfo = item.albumInfo;
        if (albumInfo == null) {
            Logger3.warn(TAG, " alumInfo is null");
            return;
        }
        PictureLeftTextRightStyle leftTextRightStyle = AlbumStyleMapper.convertAlbumInfoWithShowToLeftTextRightStyle(albumInfo);
        viewModel.bindStyle(leftTextRightStyle);
        // appendClickParam leads to reportAlbumClick; the other two callbacks are deliberately
        // empty.
        viewModel.setClickHandler(new StyleReporter() {

            @Override
            public void appendClickParam() {
                reportAlbumClick(albumInfo);
            }

            @Override
            public void reportExpose(ListExposureReporter.ExposureChecker checker, int index, int count) {
                //just do nothing
            }

            @Override
            public void reportButtonClick(@Nullable Button button) {
                //just do nothing
            }
        });
    }

    /**
     * Picks the same ID as bindAlbumItem: the album ID with "1", else the first show ID with "2".
     * finishHost runs even when neither is present.
     */
    private void reportAlbumClick(@NonNull AlbumInfo albumInfo) {
        if (albumInfo.album != null) {
            CommonReportHelper.reportReserve("849", "1", albumInfo.album.albumID, albumInfo.album.sourceInfo);
        } else if (!ResourceUtils.isCollectionEmpty(albumInfo.allShowList)) {
            Show show = albumInfo.allShowList.get(0);
            CommonReportHelper.reportReserve("849", "2", show.showID, show.sourceInfo);
        }
        fragment.finishHost();
    }

    private void bindAlbumCollection(AlbumItemViewModel viewModel, @NonNull final AlbumCollectionItem item) {
        PictureLeftTextRightStyle leftTextRightStyle = AlbumStyleMapper.convertAlbumCollectionToLeftTextRightStyle(item.albumCollection);
        viewModel.bindStyle(leftTextRightStyle);
        // Same shape as bindAlbumInfo's handler, but the click goes to reportAlbumCollectionClick.
        viewModel.setClickHandler(new StyleReporter() {

            @Override
            public void appendClickParam() {
                reportAlbumCollectionClick(item);
            }

            @Override
            public void reportExpose(ListExposureReporter.ExposureChecker checker, int index, int count) {
                //just do nothing
            }

            @Override
            public void reportButtonClick(@Nullable Button button) {
                //just do nothing
            }
        });

    }

    /**
     * Unlike reportAlbumClick, a null collection means no report and no finishHost, so the host
     * stays open.
     */
    private void reportAlbumCollectionClick(AlbumCollectionItem item) {
        if (item.albumCollection != null) {
            CommonReportHelper.reportReserve("849", "4", item.albumCollection.topicID, item.albumCollection.sourceInfo);
            fragment.finishHost();
        }
    }

    @Override
    public int getItemCount() {
        // Counts only the filtered entries, so a header or footer appears only if setData kept
        // entries of type 3 or 2.
        return ResourceUtils.getCollectionSize(items);
    }

    @NonNull
    public PlayEndRecommendAlbumData getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the ID, so an entry's ID changes whenever setData reorders the
        // list.
        return position;
    }

    /**
     * Created on first use with the view group passed then and reused afterwards; later calls
     * ignore their argument.
     */
    public ViewExposureReporter.AdapterViewChecker getExposureHelper(ViewGroup viewGroup) {
        if (exposureHelper == null) {
            exposureHelper = new ViewExposureReporter.AdapterViewChecker((AdapterView) viewGroup);
        }
        return exposureHelper;
    }

    /**
     * Also created only once, but unlike getExposureHelper it is re-pointed at the current view
     * group on every call.
     */
    private ListExposureReporter.AdapterViewChecker getReportHelper(ViewGroup viewGroup) {
        if (reportHelper == null) {
            reportHelper = new ListExposureReporter.AdapterViewChecker((AdapterView) viewGroup);
        }
        reportHelper.setView((AdapterView) viewGroup);
        return reportHelper;
    }
}
