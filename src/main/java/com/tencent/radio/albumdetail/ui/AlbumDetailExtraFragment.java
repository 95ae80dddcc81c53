/*
 * Shows an album's extra list: entries built from the album, the first book and columns from a
 * related-album response, and the first album collection from an album-and-show response. The
 * album comes from the fragment arguments or from onAlbumLoaded, and the related-album request
 * starts only once the fragment is both visible and has its view. The result comes back through
 * onBizResultReceived. Each time either response arrives, rebuildList merges everything into the
 * adapter and records where the column entries start, so restoreSelection can scroll there now or
 * later. Event bus subscriptions edit or remove album entries in place.
 */
package com.tencent.radio.albumdetail.ui;

import EVBEBEX.Album;
import EVBEBEX.AlbumCollection;
import EVBEBEX.AlbumInfo;
import EVBEBEX.CommonInfo;
import EVBEBEX.GetAlbumAndShowRsp;
import EVBEBEX.GetRelatedAlbumV2Rsp;
import EVBEBEX.QQReaderBook;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.FrameLoading;

import zalrenix.AlbumDetailExtraAdapter;
import zalrenix.AlbumDetailService;
import zalrenix.AppRuntime;
import zalrenix.EventBus;
import zalrenix.ListEntry;
import zalrenix.Logger2;
import zalrenix.RadioEventModels;
import zalrenix.ResourceUtils;
import zalrenix.ToastUtils;
import zalrenix.WupCodec;
import zalrenix.AlbumExtraItems;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import vapor.event.EventMode;
import vapor.event.Subscribe;

public class AlbumDetailExtraFragment extends RadioBaseFragment
{
    private static final String TAG = "AlbumDetailExtraFragment";
    private ListView listView;
    private CommonInfo commonInfo;
    private Album album;

    private AlbumDetailExtraAdapter adapter;
    private GetAlbumAndShowRsp albumRsp;
    private GetRelatedAlbumV2Rsp relatedRsp;

    /**
     * Set by restoreSelection when the related response has not arrived yet; rebuildList clears it
     * after using it once.
     */
    private boolean pendingSelection;   // 是否等待选中指定条目
    /**
     * Index of the first column entry in the adapter, or -1 when there are no column entries.
     */
    private int selectionIndex = -1;

    private FrameLoading loadingView;

    private boolean viewCreated = false;    // fragment的view是否创建完毕
    /**
     * Blocks repeat requests. It is never cleared, so only an empty adapter can cause another
     * request.
     */
    private boolean loadRequested = false;  // 加载数据的请求是否已发出

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregister in onDestroy, so the subscriber methods can
        // be called before the view exists; they check adapter for null for that reason.
        EventBus.getInstance().register(this);
        // Reads the album before any view is created, so isContentRoot has an album id when
        // loading is first allowed.
        onCountdownFinished();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        EventBus.getInstance().unregister(this);
    }

    private void onCountdownFinished()
    {
        Bundle bundle = getArguments();
        if (album == null && bundle != null)
        {
            // Decodes only when no album is set yet, so an album already set by onAlbumLoaded is
            // not overwritten.
            album = WupCodec.decode(Album.class, bundle.getByteArray("KEY_ALBUM"));
        }
        if (album == null)
        {
            // Without an album only this tip is shown, and isContentRoot later sends no request.
            ToastUtils.showInfoTip(AppRuntime.getInstance().getAppContext(), R.string.boot_param_invalid);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        ViewGroup v = (ViewGroup) inflater.inflate(R.layout.radio_album_detail_sub_tab_fragment, container, false);

        listView = (ListView) v.findViewById(R.id.radio_album_sub_list);
        // Stays invisible until the first related-album result arrives, whether that result
        // succeeded or failed.
        listView.setVisibility(View.INVISIBLE);

        loadingView = (FrameLoading) v.findViewById(R.id.loading);

        adapter = new AlbumDetailExtraAdapter(this);
        listView.setAdapter(adapter);

        // Must be set before loadDataIfVisible, or the gate there rejects the load.
        viewCreated = true;
        loadDataIfVisible(onFakeShowsEmpty());
        return v;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        loadDataIfVisible(onFakeShowsEmpty());
    }

    private void loadDataIfVisible(boolean forceReload)
    {
        // Loads only when visible and the view exists. A first visit sends the request; a later
        // visit sends another only when forceReload is true, which means the adapter exists and is
        // empty.
        if (getUserVisibleHint() && viewCreated && (!loadRequested || forceReload))
        {
            isContentRoot();
            loadRequested = true;
        }
    }

    private boolean onFakeShowsEmpty()
    {
        return adapter != null && adapter.isEmpty();
    }

    // 通过 AlbumModifyService 获取 GetRelatedAlbumV2Rsp
    private void isContentRoot()
    {
        if (album != null)
        {
            showLoading();  // 显示加载框
            // If the runtime has no such service, no request is sent.
            AlbumDetailService uiService = popOrFinish();
            if (uiService != null)
            {
                // Passes this fragment as the callback, so the reply arrives in
                // onBizResultReceived. commonInfo is null on the first call and afterwards holds
                // the value from the last response.
                uiService.getRelatedAlbum2(commonInfo, album.albumID, album.sourceInfo, this);
            }
        }
    }

    private static AlbumDetailService popOrFinish()
    {
        return AppRuntime.getInstance().getService(AlbumDetailService.class);
    }

    // 处理 AlbumModifyService 返回的BizResult
    @Override
    public void onBizResultReceived(@NonNull BizResult result)
    {
        switch (result.getId())
        {
            // Only the related-album reply is handled here; any other id is ignored.
            case 10004:
                onRelatedAlbumResult(result);
                break;
        }
    }

    // 获取专辑栏目成功则显示在listView里
    private void onRelatedAlbumResult(@NonNull BizResult result)
    {
        // Loading is stopped and the list shown before the success check, so a failure leaves a
        // visible list that is unchanged.
        hideLoading();
        listView.setVisibility(View.VISIBLE);
        if (result.getSucceed())
        {
            relatedRsp = (GetRelatedAlbumV2Rsp) result.getData();

            if (relatedRsp != null)
            {
                // Kept so the next related-album request sends it back.
                commonInfo = relatedRsp.commonInfo;
            }

            // Runs even when the data is null; the book and column parts are then skipped, and
            // only the album and collection entries remain.
            rebuildList();
        }
        else
        {
            Logger2.e(TAG, "failed, errorCode=" + result.getResultCode() + " errorMsg=" + result.getResultMsg());
        }
    }

    @NonNull
    private static List<ListEntry> buildColumnItems(@Nullable GetRelatedAlbumV2Rsp rsp)
    {
        List<ListEntry> list;
        if (rsp != null && !ResourceUtils.isCollectionEmpty(rsp.vec_resultColumn))
        {
            list = AlbumExtraItems.fromColumns(rsp.vec_resultColumn);
        }
        else
        {
            Logger2.d(TAG, "rsp is null or vec_resultColumn is null");
            list = Collections.emptyList();
        }
        return list;
    }

    @Nullable
    private static ListEntry buildBookItem(@Nullable GetRelatedAlbumV2Rsp rsp)
    {
        ListEntry item = null;
        if (rsp != null && !ResourceUtils.isCollectionEmpty(rsp.vecBook))
        {
            // Null books are dropped before the first one is taken, so a leading null does not
            // hide the book entry.
            ArrayList<QQReaderBook> qqReaderBooks = ResourceUtils.removeNullElements(rsp.vecBook);
            if (!ResourceUtils.isCollectionEmpty(qqReaderBooks))
            {
                item = new ListEntry();
                item.type = 4;  // book entry
                item.payload = qqReaderBooks.get(0);
            }
        }
        else
        {
            Logger2.d(TAG, "rsp is null or vecBook is null");
        }
        return item;
    }

    public void onAlbumLoaded(@NonNull GetAlbumAndShowRsp rsp)
    {
        albumRsp = rsp;

        // 获取专辑详情留用
        if (rsp.album != null)
        {
            album = rsp.album;
            // Uses adapter without a null check, so this must be called after onCreateView.
            adapter.setUser(album.owner);
        }
        else
        {
            Logger2.d(TAG, "album is null ");
        }

        // 更新Extra栏的列表
        rebuildList();
    }

    /**
     * Scrolls to the first column entry. If the related response is still missing, the flag is set
     * and rebuildList applies the scroll when the data arrives.
     */
    void restoreSelection()
    {
        if (relatedRsp == null)
        {
            pendingSelection = true;
        }
        else
        {
            pendingSelection = false;
            if (selectionIndex >= 0)
            {
                listView.setSelection(selectionIndex);
            }
        }
    }

    @NonNull
    private static List<ListEntry> buildAlbumItems(@Nullable Album album)
    {
        List<ListEntry> list;
        if (album == null)
        {
            Logger2.d(TAG, "album is null ");
            list = Collections.emptyList();
        }
        else
        {
            list = AlbumExtraItems.fromAlbum(album);
        }
        return list;
    }

    @Nullable
    private static ListEntry buildAlbumCollectionItem(@Nullable GetAlbumAndShowRsp rsp)
    {
        ListEntry item = null;
        if (rsp != null && !ResourceUtils.isCollectionEmpty(rsp.albumCollectionList))
        {
            ArrayList<AlbumCollection> list = ResourceUtils.removeNullElements(rsp.albumCollectionList);
            if (!ResourceUtils.isCollectionEmpty(list))
            {
                // Takes the first element of the unfiltered list, so an entry is built only when
                // that first element is itself non-null.
                AlbumCollection col = rsp.albumCollectionList.get(0);
                if (col != null)
                {
                    item = new ListEntry();
                    item.type = 5;  // album collection entry
                    item.payload = col;
                }
            }
        }
        else
        {
            Logger2.d(TAG, "rsp or is albumCollectionList null ");
        }
        return item;
    }

    private void rebuildList()
    {
        List<ListEntry> items = new ArrayList<>();
        // Album entries always come first, then the book entry, then the collection entry, then
        // the columns.
        items.addAll(buildAlbumItems(album));

        ListEntry book = buildBookItem(relatedRsp);
        if (book != null)
        {
            items.add(book);
        }

        ListEntry collection = buildAlbumCollectionItem(albumRsp);
        if (collection != null)
        {
            items.add(collection);
        }
        ResourceUtils.removeNullElements(items);

        List<ListEntry> cols = buildColumnItems(relatedRsp);
        ResourceUtils.removeNullElements(cols);
        if (!cols.isEmpty())
        {
            // Read before the columns are appended, so it equals the index of the first column.
            // Example: 3 album entries, a book and a collection give 5, and the columns start at
            // position 5.
            selectionIndex = items.size();
        }
        else
        {
            selectionIndex = -1;
        }
        items.addAll(cols);

        adapter.setItems(ResourceUtils.removeNullElements(items));

        // A selection requested before the data arrived is applied once, here, after the adapter
        // has its new items.
        if (pendingSelection)
        {
            pendingSelection = false;
            if (selectionIndex != -1)
            {
                listView.setSelection(selectionIndex);
            }
        }
    }

    private void showLoading()
    {
        if (loadingView != null)
        {
            loadingView.startLoading();
        }
    }

    private void hideLoading()
    {
        if (loadingView != null)
        {
            loadingView.stopLoading();
        }
    }

    @Subscribe(a = EventMode.MAIN)
    public void handleEditAlbum(@NonNull RadioEventModels.RecordEvents.AlbumEvent event)
    {
        if (adapter == null)
        {
            return;
        }
        // Does nothing if the id is not in the list or the event has no album.
        AlbumInfo info = adapter.findAlbumInfo(event.id);
        if (info == null || event.album == null)
        {
            return;
        }

        info.album = event.album;
        // The found info is changed in place, so the adapter must be told to redraw.
        adapter.notifyDataSetChanged();
    }

    @Subscribe(a = EventMode.MAIN)
    public void handleDeleteAlbum(@NonNull RadioEventModels.RecordEvents.StringEvent2 event)
    {
        if (adapter == null)
        {
            return;
        }

        AlbumInfo info = adapter.findAlbumInfo(event.value);
        if (info != null)
        {
            // Removal is left to the adapter; an id not in the list is ignored.
            adapter.removeAlbumInfo(info);
        }
    }
}
