/*
 * Backs a list of mixed album-detail rows: text, paragraph and picture description rows, album
 * headers, book entries, album collections, section titles and related-album rows. Each row is a
 * ListEntry whose type picks both the view type and the bind method. setItems replaces the whole
 * list and redraws. getView dispatches on type, reuses convertView through data binding and
 * rebinds the view model on every call. Related-album rows wire play, open-detail and download
 * clicks, and each click checks that the fragment is alive before it starts playback or a new
 * screen. findAlbumInfo and removeAlbumInfo let callers look up related albums by ID or drop one
 * by instance.
 */
package zalrenix;

import EVBEBEX.Album;
import EVBEBEX.AlbumCollection;
import EVBEBEX.AlbumCollectionItem;
import EVBEBEX.AlbumInfo;
import EVBEBEX.Button;
import EVBEBEX.QQReaderBook;
import EVBEBEX.ReportRecord;
import EVBEBEX.Show;
import EVBEBEX.ShowInfo;
import EVBEBEX.StDetail;
import EVBEBEX.TitleStyle;
import EVBEBEX.User;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.tencent.app.base.ui.AppContainerActivity;
import com.tencent.radio.R;
import com.tencent.radio.albumdetail.ui.AlbumDetailActivity;
import com.tencent.radio.albumdetail.ui.AlbumDetailFragment;
import com.tencent.radio.albumdetail.ui.AlbumDownloadFragment;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.playback.model.program.ProgramShow;

import java.util.ArrayList;
import java.util.List;

public class AlbumDetailExtraAdapter extends BaseAdapter {
    private final RadioBaseFragment fragment;
    /**
     * Starts empty, so getCount is 0 before setItems. setItems stores the caller's list without
     * copying it, so this adapter and the caller share one list, and removeAlbumInfo edits that
     * shared list.
     */
    private List<ListEntry> items = new ArrayList<>();
    /**
     * Read only by localizeLabel when title rows bind; setUser does not redraw, so a new user
     * shows up on the next bind.
     */
    private User user;
    /**
     * Created lazily by the first related-album row, then pointed at the current parent on every
     * bind.
     */
    private ListExposureReporter.AdapterViewChecker listHelper;

    public AlbumDetailExtraAdapter(RadioBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getEntry(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public ListEntry getEntry(int position) {
        return items.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListEntry entry = getEntry(position);
        View view = convertView;
        // The switch depends on getItemViewType returning entry.type, and the AdapterView only
        // hands back a convertView made for the same type, so the getBinding calls in each bind
        // method get the layout they expect. A type outside 0..7 falls to default and returns
        // convertView unchanged, which may be null.
        switch (getItemViewType(position)) {
            case 0:
                view = bindTextDetail((StDetail) entry.payload, convertView, position, parent);
                break;
            case 1:
                view = bindAudioDetail((StDetail) entry.payload, convertView, parent, isLastOfGroup(position));
                break;
            case 2:
                view = bindImageDetail((StDetail) entry.payload, convertView, parent, isLastOfGroup(position));
                break;
            case 3:
                view = bindAlbumHeader((Album) entry.payload, convertView, parent);
                break;
            case 4:
                view = bindReaderBook((QQReaderBook) entry.payload, convertView, parent);
                break;
            case 5:
                view = bindAlbumCollection((AlbumCollection) entry.payload, convertView, parent);
                break;
            case 6:
                view = bindTitleItem((KeyValuePair) entry.payload, convertView, parent, position);
                break;
            case 7:
                view = bindAlbumInfoItem(entry, convertView, parent, position);
                break;
            default:
                break;
        }
        return view;
    }

    private boolean isLastOfGroup(int position) {
        // A row ends its group when it is the final row or the next row is an album header (type
        // 3). Example: types [3,1,1,3,2] make positions 2 and 4 last and position 1 not. Testing
        // the final row first keeps position + 1 from reading past the end.
        return position == getCount() - 1 || getEntry(position + 1).type == 3;
    }

    @Override
    public int getItemViewType(int position) {
        return getEntry(position).type;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover every entry.type value, and getView handles 0 to 7; a larger type would break
        // view recycling in the AdapterView.
        return 8;
    }

    public void setUser(User user) {
        this.user = user;
    }

    @MainThread
    public void setItems(@NonNull List<ListEntry> items) {
        // The reference is kept as given, so later edits by the caller change this adapter's data
        // too; notifyDataSetChanged has to run on the main thread.
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * 展示文本详情
     */
    private View bindTextDetail(@NonNull StDetail detail, View view, int position, ViewGroup parent) {
        HeaderBinding binding;
        TextLimitViewModel viewModel;
        if (view == null) {
            binding = CommonViewInflater.createAlbumDetailDescTitleView(fragment, parent);
            view = binding.getRoot();
            viewModel = binding.getItem();
        } else {
            binding = DataBindingUtil.getBinding(view);
            viewModel = binding.getItem();
        }

        // The text and the disabled state are set on every bind, so a recycled view never keeps
        // the previous entry's content.
        viewModel.setTextAndLimit(detail.strContent, 0);
        viewModel.enabled.set(false);
        // Applies the pending binding changes now, before the list measures the row, rather than
        // on the next frame.
        binding.executePendingBindings();
        return view;
    }

    /**
     * 以段落方式展示文本详情
     */
    private View bindAudioDetail(@NonNull StDetail detail, View view, ViewGroup parent, boolean isLast) {
        SingleItemBinding binding;
        TextCountViewModel viewModel;
        if (view == null) {
            binding = CommonViewInflater.createAlbumDetailDescParagraphView(fragment, parent);
            view = binding.getRoot();
            viewModel = binding.getItem();
        } else {
            binding = DataBindingUtil.getBinding(view);
            viewModel = binding.getItem();
        }

        // isLast is true for the final row or a row followed by an album header, and it goes in
        // together with the item margin in pixels.
        viewModel.setTextAndCount(detail.strContent, isLast, RadioUtil.getDimensionPixelSize(R.dimen.style_item_margin));
        binding.executePendingBindings();
        return view;
    }

    /**
     * 内嵌图片展示详情
     */
    private View bindImageDetail(@NonNull StDetail detail, View view, ViewGroup parent, boolean last) {
        AvatarBinding binding;
        AlbumCoverViewModel model;
        if (view == null) {
            binding = CommonViewInflater.createAlbumDetailDescPictureView(fragment, parent);
            view = binding.getRoot();
            model = binding.getItem();
        } else {
            binding = DataBindingUtil.getBinding(view);
            model = binding.getItem();
        }
        // last comes from isLastOfGroup, just as it does for paragraph rows.
        model.bindCover(detail.picture, last);
        binding.executePendingBindings();
        return view;
    }

    /**
     * 展示专辑头部描述
     */
    private View bindAlbumHeader(@NonNull Album album, View view, ViewGroup parent) {
        DescBindingBase binding;
        AlbumExtraViewModel model;
        if (view == null) {
            // Header rows create their own view model on inflation and store it in the binding; on
            // reuse, getViewModel returns that same model.
            binding = DataBindingUtil.inflate(createInflater(fragment),
                    R.layout.radio_album_detail_header_desc, parent, false);
            view = binding.getRoot();
            model = new AlbumExtraViewModel(fragment);
            binding.setViewModel(model);
        } else {
            binding = DataBindingUtil.getBinding(view);
            model = binding.getViewModel();
        }
        model.bindAlbum(album);
        if(album.vecCate != null) {
            model.bindCategories(album.vecCate);
        }
        binding.executePendingBindings();
        return view;
    }
    
    /**
     * 展示关联图书
     */
    private View bindReaderBook(@NonNull QQReaderBook book, View view, ViewGroup parent) {
        NovelInfoBinding binding;
        AlbumDetailReaderNovelItemViewModel model;
        if (view == null) {
            binding = DataBindingUtil.inflate(createInflater(fragment),
                    R.layout.radio_album_detail_reader_novel_item, parent, false);
            view = binding.getRoot();
            model = new AlbumDetailReaderNovelItemViewModel(fragment);
            binding.setViewModel(model);
        } else {
            binding = DataBindingUtil.getBinding(view);
            model = binding.getViewModel();
        }
        model.bindBook(book);
        binding.executePendingBindings();
        return view;
    }
    
    /**
     * 展示关联组合专辑
     */
    private View bindAlbumCollection(@NonNull AlbumCollection col, View view, ViewGroup parent) {
        IncludeTextBaseBinding binding;
        AlbumCompoundViewModel model;
        if (view == null) {
            binding = DataBindingUtil.inflate(createInflater(fragment),
                    R.layout.radio_album_compound_layout, parent, false);
            view = binding.getRoot();
            model = new AlbumCompoundViewModel(fragment, parent);
            binding.setViewModel(model);
        } else {
            binding = DataBindingUtil.getBinding(view);
            model = binding.getViewModel();
        }
        // The title, the collection and a new click handler are set on every bind. In the handler
        // only the click callback does anything, sending a counted report; the exposure and button
        // callbacks are empty.
        model.title.set(RadioUtil.getString(R.string.compound_albums));
        model.bindCollection(col);
        model.itemViewModel.setClickHandler(new StyleReporter() {
            @Override
            public void reportExpose(ListExposureReporter.ExposureChecker checker, int width, int height) {
            }

            @Override
            public void appendClickParam() {
                ReportUtils2.reportWithCount("307", "18", 100); // 点击组合
            }

            @Override
            public void reportButtonClick(Button button) {
            }
        });
        binding.executePendingBindings();
        return view;
    }

    private View bindTitleItem(@NonNull KeyValuePair title, View view, ViewGroup parent, int position) {
        IconTextBaseBinding binding;
        if (view == null) {
            binding = CommonViewInflater.getTitleView(fragment, parent);
            view = binding.getRoot();
        } else {
            binding = DataBindingUtil.getBinding(view);
        }

        // Title rows are not clickable. The label is passed through localizeLabel with the current
        // user before it goes into a new TitleStyle.
        StyleTitleViewModel viewModel = binding.getViewModel();
        viewModel.clickable.set(false);
        viewModel.titleColor.set(RadioUtil.getDimensionPixelSize(R.dimen.style_item_margin));
        viewModel.bindStyle(new TitleStyle(null, localizeLabel(title.value, user), null));
        binding.executePendingBindings();
        return view;
    }

    private View bindAlbumInfoItem(@NonNull ListEntry entry, View view, ViewGroup parent, int position) {
        PictureLeftTextRightBinding binding;
        if (view == null) {
            // Inflated without a parent, unlike the other row types that inflate into parent.
            binding = CommonViewInflater.createPictureLeftTextRightView(fragment, null);
            view = binding.getRoot();
        } else {
            binding = DataBindingUtil.getBinding(view);
        }

        AlbumItemViewModel viewModel = binding.getViewModel();
        viewModel.onStart4(); // 每次bind都调用
        AlbumInfo albumInfo = (AlbumInfo) entry.payload;
        // The AlbumInfo is turned into a left-picture, right-text style and also into a collection
        // item that carries the click actions.
        viewModel.bindStyle(AlbumStyleMapper.convertAlbumInfoToDetailLeftTextRightStyle(albumInfo));
        // Listeners are installed again on every bind with the current album, so a recycled row
        // never acts on the album it showed before.
        bindAlbumInfoActions(viewModel, AlbumCollectionHelper.toCollectionItem(albumInfo));
        
        // Exposure is reported on each bind, keyed by the view's hash code and the position,
        // through the one checker shared by this list.
        AlbumShowReporter.reportAlbum(albumInfo.album, view.hashCode(), getListHelper(parent), position);
        BindingHelper.setupTitle(binding);
        binding.executePendingBindings();
        return view;
    }

    private ListExposureReporter.AdapterViewChecker getListHelper(ViewGroup parent) {
        if (listHelper == null) {
            // The cast needs parent to be an AdapterView. The checker is built only once, and
            // setView keeps it on the current parent even if the adapter is moved to another list.
            listHelper = new ListExposureReporter.AdapterViewChecker((AdapterView) parent);
        }
        listHelper.setView((AdapterView) parent);
        return listHelper;
    }

    /* 处理关联专辑item容器里的播放、进详情等数据回调 */
    private void bindAlbumInfoActions(@NonNull AlbumItemViewModel viewModel, @NonNull AlbumCollectionItem item) {
        // All three listeners check albumInfo and album again at click time, and they only log an
        // error when either is null.
        viewModel.setButtonClickListener(v -> {
            if (item.albumInfo != null && item.albumInfo.album != null) {
                playAlbum(item.albumInfo, item.albumInfo.album);
            } else {
                Logger.error("AlbumDetailExtraAdapter", "onClickListenerForCover error, album is null");
            }
        });
        viewModel.setClickListener(v -> {
            if (item.albumInfo != null && item.albumInfo.album != null) {
                openAlbumDetail(item.albumInfo.album);
            } else {
                Logger.error("AlbumDetailExtraAdapter", "onClickListenerForLayout error, album is null");
            }
        });
        viewModel.setDownloadClickListener(v -> {
            if (item.albumInfo != null && item.albumInfo.album != null) {
                final Album album = item.albumInfo.album;
                // Checking first stops a click that lands after the fragment is gone from starting
                // a new screen.
                if (!RadioUtil.isFragmentAlive(fragment)) {
                    Logger.error("AlbumDetailExtraAdapter", "fragment isn't alive or null");
                    return;
                }
    
                Logger.debug("AlbumDetailExtraAdapter", "start AlbumDownloadFragment albumID=" + album.albumID);
                ShowAlbumReporter.reportTag24(album.albumID, album.sourceInfo);
                
                final Bundle arg = new Bundle();
                // The album goes into the arguments as a Serializable under KEY_ALBUM for
                // AlbumDownloadFragment.
                arg.putSerializable("KEY_ALBUM", album);
                this.fragment.startHostActivity(AlbumDownloadFragment.class, arg);
            } else {
                Logger.error("AlbumDetailExtraAdapter", "renderDeleteDownload. album is null");
            }
        });
    }
    
    private void playAlbum(@NonNull AlbumInfo ai, @NonNull Album album) {
        if (!RadioUtil.isFragmentAlive(fragment)) {
            Logger.error("AlbumDetailExtraAdapter", "fragment isn't alive or null");
            return;
        }
    
        // The view is reported before the lookup, so it is counted even when no show turns out to
        // be playable.
        reportAlbumView(album);
        AlbumDetailLoader.getLatestShowInfo(album.albumID,
                latestShowInfo -> {
                    // Takes the latest show from the lookup result. If the result or its show is
                    // null, it falls back to the first entry of ai.allShowList, and it logs an
                    // error when that list is empty too.
                    Show show = latestShowInfo != null && latestShowInfo.show != null ? latestShowInfo.show
                            : (!RadioUtil.isCollectionEmpty(ai.allShowList) ? ai.allShowList.get(0) : null);
                    if (show != null) {
                        Logger.debug("AlbumDetailExtraAdapter", "start PlayerFragment showID=" + show.showID);
                        // Playback goes through the shared player, using a ShowInfo built from the
                        // chosen show and this album.
                        AudioPlayManager.getInstance().launchProgram(new ProgramShow(new ShowInfo(show, album, null, "", null)), true);
                    } else {
                        Logger.error("AlbumDetailExtraAdapter", "there is no show to play");
                    }
                });
    }

    private void openAlbumDetail(@NonNull Album album) {
        if (!RadioUtil.isFragmentAlive(fragment)) {
            Logger.error("AlbumDetailExtraAdapter", "fragment isn't alive or null");
            return;
        }
    
        Logger.debug("AlbumDetailExtraAdapter", "start AlbumDetailFragment albumID=" + album.albumID);
        final Bundle bundle = new Bundle();
        bundle.putByteArray("KEY_ALBUM", WupCodec.encode(album));
        // The album travels as WupCodec bytes under KEY_ALBUM, next to the fragment class name
        // that the container activity reads from INTENT_FRAGMENT.
        Intent intent = new Intent(fragment.getContext(), AlbumDetailActivity.class);
        intent.putExtra(AppContainerActivity.INTENT_FRAGMENT, AlbumDetailFragment.class.getName());
        intent.putExtra("KEY_ALBUM", WupCodec.encode(album));
        fragment.startActivity(intent);
    }

    /**
     * Adds a record for the album to the shared business report queue.
     */
    private void reportAlbumView(@NonNull Album album) {
        ReportRecord reportRecord = StatReporter.createRecord("6", album.albumID, null);
        BizReportManager.getInstance().addRecord(reportRecord);
    }

    private String localizeLabel(String value, User user) {
        // Returns value unchanged when it is empty, when no user is set or when the user has no
        // UID; otherwise every occurrence of the profile_anchor string is replaced with
        // profile_singer.
        return TextUtils.isEmpty(value) || user == null || !RadioUtil.hasUserUid(user) ? value :
                    value.replace(RadioUtil.getString(R.string.profile_anchor), RadioUtil.getString(R.string.profile_singer));
    }

    private static LayoutInflater createInflater(@NonNull RadioBaseFragment fragment) {
        return LayoutInflater.from(fragment.getContext());
    }

    @Nullable
    public AlbumInfo findAlbumInfo(String albumID) {
        // Linear scan that skips null entries and entries without an AlbumInfo; the first album
        // whose albumID equals the argument wins, and TextUtils.equals also matches two null IDs.
        for (ListEntry item : items) {
            if (item == null || !(item.payload instanceof AlbumInfo)) {
                continue;
            }
            AlbumInfo info = (AlbumInfo) item.payload;
            if (info.album != null && TextUtils.equals(info.album.albumID, albumID)) {
                return info;
            }
        }
    
        return null;
    }

    public boolean removeAlbumInfo(@NonNull AlbumInfo ai) {
        for (ListEntry item : items) {
            if (item == null || !(item.payload instanceof AlbumInfo)) {
                continue;
            }
            AlbumInfo info = (AlbumInfo) item.payload;
            // Matches by instance, not by ID, and only when ai.album is non-null. Returning right
            // after items.remove means the for-each iterator is never advanced after the list
            // changes, so it cannot throw ConcurrentModificationException.
            if (ai.album != null && info == ai) {
                items.remove(item);
                notifyDataSetChanged();
                return true;
            }
        }
    
        return false;
    }
}
