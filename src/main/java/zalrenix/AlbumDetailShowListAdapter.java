/*
 * Lists the programs of an album detail page. Each entry is drawn either as an upload-status row,
 * for shows owned by the current user with a non-zero status, or as a playable program row. Data
 * arrives through setData2 and is combined at bind time with the finished set from setPlayRecord,
 * the selected IDs, and the album and order from setAlbumSource. The constructor registers a local
 * media broadcast receiver and an event-bus subscription. Media broadcasts redraw the list, while
 * delete and edit events update albumSource or the ShowInfo in place before redrawing.
 */
package zalrenix;

import EVBEBEX.IdList;
import EVBEBEX.Show;
import EVBEBEX.ShowInfo;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.model.shadowlist.Shadow;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.playback.model.PlayRecord;
import com.tencent.radio.playback.model.program.IProgram;
import com.tencent.radio.playback.model.program.ProgramShow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import vapor.event.EventMode;
import vapor.event.Subscribe;

public class AlbumDetailShowListAdapter extends BaseAdapter {
    /**
     * Replaced on each setData2 and shared by the bindShow call of every program row.
     */
    private CurrentProgramHolder itemState;
    private BizContainerFragment fragment;
    private PlayRecord playRecord;
    /**
     * Holds IProgram entries. Until setData2 runs it is null, so getCount is 0 and getItem returns
     * null.
     */
    private Shadow<?> programs;
    /**
     * Read only when a program row view is first created, so setSortMode affects newly created
     * rows and not recycled ones.
     */
    private boolean descending;
    private String albumId;
    private String sourceInfo;
    /**
     * Null until setData2 runs; after that it holds the selected IDs handed to every bound program
     * row.
     */
    private Set<String> idSet;
    /**
     * Maps each show ID in albumSource to its display position; only setData2 rebuilds it.
     */
    private Map<String, Integer> positionIndex = new HashMap<>();
    private AlbumShowList albumSource;

    private BroadcastReceiver mediaReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Any action in the media filter redraws the list; an intent with an empty action is
            // ignored.
            if (!TextUtils.isEmpty(intent.getAction())) {
                notifyDataSetChanged();
            }
        }
    };

    public AlbumDetailShowListAdapter(BizContainerFragment fragment, String albumId, String sourceInfo) {
        this.fragment = fragment;
        this.itemState = new CurrentProgramHolder();
        this.albumId = albumId;
        this.sourceInfo = sourceInfo;

        // Registration happens in the constructor, so each instance needs unregisterMediaReceivers
        // when it is done; the event-bus registration is weak.
        registerMediaReceivers();
    }

    public void setPlayRecord(PlayRecord record) {
        this.playRecord = record;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == 1) {
            return bindShowInfoItem(position, convertView, parent);
        } else {
            return bindProgramItem(position, convertView, parent);
        }
    }

    @NonNull
    private View bindShowInfoItem(int position, View convertView, ViewGroup parent) {
        ShowInfo showInfo = getShowInfoAt(position);
        UploadItemBinding binding;
        View uploadView = convertView;
        if (uploadView == null) {
            // The ownership flag is fixed when the view model is created at inflation; recycled
            // views keep it, and only bindShowInfo changes on each bind.
            UgcShowUploadInfoViewModel viewModel = new UgcShowUploadInfoViewModel((RadioBaseFragment) fragment,
                    showInfo != null && RadioUtil.isOwnedByCurrentUser(showInfo.show), false);
            binding = DataBindingUtil.inflate(LayoutInflater.from(fragment.getActivity()),
                    R.layout.radio_ugc_show_info_item_layout, parent, false);
            binding.setItem(viewModel);
            uploadView = binding.getRoot();
        } else {
            binding = DataBindingUtil.getBinding(uploadView);
        }

        UgcShowUploadInfoViewModel viewModel = binding.getItem();
        viewModel.actionVisibility.set(DisplayUtils.dpToPx(10.0F));
        // The last row gets its action disabled.
        viewModel.actionEnabled.set(position != getCount() - 1);
        viewModel.bindShowInfo(showInfo);
        binding.executePendingBindings();
        return uploadView;
    }

    private View bindProgramItem(int position, View convertView, ViewGroup parent) {
        ProgramItemBindingBase binding;
        AlbumShowViewModel viewModel;
        View view = convertView;
        if (convertView == null) {
            binding = ShowInfoItemFactory.createWithSubtitles((RadioBaseFragment) fragment, parent, albumId, null, sourceInfo, descending);
            view = binding.getRoot();
            viewModel = (AlbumShowViewModel) binding.getViewModel();
            // The detach listener and the interceptors are attached once per created view and stay
            // with its view model across rebinds.
            bindAttachListener(view, viewModel);
            bindItemCallbacks(viewModel);
        } else {
            binding = DataBindingUtil.getBinding(view);
            viewModel = (AlbumShowViewModel) binding.getViewModel();
        }

        Object showObj = getItem(position);
        if (showObj == null) {
            viewModel.isLoggedIn();
        }

        if (showObj != null) {
            ProgramShow show = ProgramShow.from((IProgram) showObj);
            // When ProgramShow.from gives null, nothing is bound, so a recycled view keeps its
            // earlier content.
            if (show != null) {
                // A show counts as finished only when playRecord lists its ID; with no record,
                // every row is unfinished.
                boolean isFinished = playRecord != null && playRecord.finishedProgram != null && playRecord.finishedProgram.contains(show.getID());
                // 加上最新的组合专辑信息
                if (albumSource != null && albumSource.getAlbum() != null) {
                    show.getShowInfo().album = albumSource.getAlbum();
                }
                if (albumSource != null) {
                    viewModel.bindShow(show.getShowInfo(), null, itemState, isFinished, idSet, albumSource.getOrder());
                } else {
                    viewModel.bindShow(show.getShowInfo(), null, itemState, isFinished, idSet, true);
                }
                // Hides the divider under the last row only.
                viewModel.dividerVisible.set(position != getCount() - 1);
            }
        }
        binding.executePendingBindings();
        return view;
    }

    private void bindItemCallbacks(AlbumShowViewModel viewModel) {
        // Each interceptor only reports, and it returns false for every input.
        viewModel.stopInterceptor = info -> {
            ReportUtils2.reportWithCount("307", "17", 100);
            return false;
        };
        viewModel.shareInterceptor = info -> {
            if (RadioUtil.hasShow(info)) {
                // A share by the show's owner sends a plain report; a share of anyone else's show
                // records the album and show IDs.
                if (RadioContext.getInstance().getAccountContext().isCurrentUser(info.show != null ? info.show.owner : null)) {
                    StatReporter.report("4");
                } else {
                    Show show = info.show;
                    BizReportManager.getInstance().addRecord(StatReporter.createRecord("9", show.albumID, show.showID));
                }
            }
            return false;
        };

        viewModel.playInterceptor = info -> {
            if (RadioUtil.hasShow(info)) {
                Show show = info.show;
                BizReportManager.getInstance().addRecord(StatReporter.createRecord("4", show.albumID, show.showID));
            }
            return false;
        };
    }

    private void bindAttachListener(@NonNull View view, @NonNull AlbumShowViewModel viewModel) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {

            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Releases the model's listeners when its row leaves the window; nothing here
                // registers them again when the row is reattached.
                viewModel.unregisterListeners();
            }
        });
    }

    public void setData2(@NonNull Shadow<IProgram> programList, IdList selectIds) {
        Logger.debug("albumDetail.AlbumDetailShowListAdapter", "setData() is executing, itemListSize=" + programList.size());
        // A fresh holder and ID set on each call drop the state left by the previous data.
        this.itemState = new CurrentProgramHolder();
        this.programs = programList;
        this.idSet = new HashSet<>();
        if (selectIds != null && selectIds.vecIdList != null) {
            idSet.addAll(selectIds.vecIdList);
        }
        // The index is built from albumSource, not from programList, so setAlbumSource must come
        // before this call for the index to be filled.
        refreshPositionIndex();
        notifyDataSetChanged();
    }

    private void refreshPositionIndex() {
        positionIndex.clear();
        if (albumSource == null) return;

        ArrayList<String> ids = albumSource.getShowIdList();
        if (ids == null || ids.size() <= 0) return;
        int startIndex = 0;
        int lastIndex = ids.size() - 1;

        for (String id : ids) {
            if (TextUtils.isEmpty(id))
                continue;
            // Order 2 numbers IDs from the end. For [a, "", b, c], lastIndex starts at 3, giving
            // a=3, b=2, c=1, and the empty ID is skipped without taking a slot. Any other order
            // gives a=0, b=1, c=2. A repeated ID keeps the position of its last occurrence.
            if (albumSource.getOrder() == 2) {
                positionIndex.put(id, lastIndex);
                lastIndex--;
                continue;
            }
            positionIndex.put(id, startIndex);
            startIndex++;
        }
    }

    @Override
    public int getCount() {
        return programs == null || programs.isEmpty() ? 0 : programs.size();
    }

    @Override
    public Object getItem(int position) {
        // Negative or too-large positions, or a missing list, return null instead of throwing.
        return position >= 0 && programs != null && position < programs.size() ? programs.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        ShowInfo showInfo = getShowInfoAt(position);
        // Type 1 needs a show that has a non-zero status and is owned by the current user; every
        // other entry, including null ones, uses type 0.
        return showInfo != null && showInfo.show != null && showInfo.show.status != 0 && RadioUtil.isOwnedByCurrentUser(showInfo.show) ? 1 : 0;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Nullable
    private ShowInfo getShowInfoAt(int position) {
        Object item = getItem(position);
        ShowInfo showInfo = null;
        if (item != null) {
            ProgramShow show = ProgramShow.from((IProgram) item);
            if (show != null) {
                showInfo = show.getShowInfo();
            }
        }

        return showInfo;
    }

    public void setSortMode(int sortMode) {
        // Only 1 means descending. No redraw happens here, and the value is read when new rows are
        // created.
        this.descending = sortMode == 1;
    }

    public void setAlbumSource(AlbumShowList albumSource) {
        // Does not rebuild positionIndex; that waits for the next setData2.
        this.albumSource = albumSource;
        notifyDataSetChanged();
    }

    private void registerMediaReceivers() {
        IntentFilter inFilter = new IntentFilter();
        inFilter.addAction(Intent.ACTION_MEDIA_SHARED);
        inFilter.addAction(Intent.ACTION_MEDIA_MOUNTED);
        inFilter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
        inFilter.addAction(Intent.ACTION_MEDIA_CHECKING);
        inFilter.addAction(Intent.ACTION_MEDIA_EJECT);
        inFilter.addAction(Intent.ACTION_MEDIA_REMOVED);
        inFilter.addDataScheme(ContentResolver.SCHEME_FILE);
        // The receiver is registered on the app's local broadcast manager, so only broadcasts sent
        // through that manager reach it.
        AppContext.getInstance().getLocalBroadcastManager().registerReceiver(mediaReceiver, inFilter);
        EventBus.getInstance().registerWeak(this);
    }

    public void unregisterMediaReceivers() {
        AppContext.getInstance().getLocalBroadcastManager().unregisterReceiver(mediaReceiver);
    }

    public Map<String, Integer> getPositionIndex() {
        // Returns the live map, which the next setData2 clears and refills.
        return positionIndex;
    }

    @Subscribe(a = EventMode.MAIN)
    public void handleDeleteUploadShow(@NonNull RadioEventModels.RecordEvents.IdPair idPair) {
        if (albumSource != null) {
            // Removes the deleted show's ID from albumSource only; the program list itself is left
            // unchanged.
            albumSource.removeShowId(idPair.first);
        }
        notifyDataSetChanged();
    }

    @Subscribe(a = EventMode.MAIN)
    public void handleEditShow(@NonNull RadioEventModels.RecordEvents.InfoEvent infoEvent) {
        int index = indexOfShow(infoEvent.id);
        // Edit events for IDs not in the list, or for entries without a show, are ignored.
        if (programs == null || index < 0 || index >= programs.size()) {
            return;
        }
        ProgramShow show = (ProgramShow) programs.get(index);
        if (show == null) {
            return;
        }
        ShowInfo info = show.getShowInfo();
        if (RadioUtil.hasShow(info)) {
            // Changing status can also move an owned show between row types, because
            // getItemViewType checks status != 0.
            if (info.show.idType == 0) {
                info.show.status = 101;
            } else {
                info.show.status = 0;
            }
            UgcProfileUtils.updateShowInfo(infoEvent, info);
            notifyDataSetChanged();
        }
    }

    private int indexOfShow(String showId) {
        if (TextUtils.isEmpty(showId) || programs == null || programs.isEmpty()) {
            return -1;
        }
        int len = programs.size();
        for (int i = 0; i < len; i++) {
            ProgramShow show = (ProgramShow) programs.get(i);
            if (show != null && TextUtils.equals(show.getID(), showId)) {
                // Stops at the first ID match; if that entry has no show, the search returns -1
                // rather than looking further.
                return RadioUtil.hasShow(show.getShowInfo()) ? i : -1;
            }
        }

        return -1;
    }
}
