/*
 * Drives the play-list popup for show programs on top of PlayListPopup. It binds the header
 * buttons and fills the list adapter from an IntelliShowList, keeping it current through that
 * list's data-change callbacks and the controller's program-change callbacks. Taps on items or
 * locks go to ShowPurchaseHelper, whose callback plays the chosen show. The id of the last tapped
 * item is kept in currentProgramId, so an asynchronous auto-purchase result is acted on only for
 * that item. Finished-playback marks are queried for container ids collected from the list and
 * come back through onBizResult, which applies them via BackgroundExecutor.
 */
package zalrenix;

import EVBEBEX.Album;
import EVBEBEX.DoReportV2Record;
import EVBEBEX.ShowInfo;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.app.base.business.BizResult;
import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.R;
import com.tencent.radio.albumdetail.ui.AlbumDownloadFragment;
import com.tencent.radio.common.db.DBResult;
import com.tencent.radio.common.model.shadowlist.Shadow;
import com.tencent.radio.common.model.shadowlist.ShadowList;
import com.tencent.radio.pay.logic.PayStatus;
import com.tencent.radio.playback.model.intelli.IntelliShowList;
import com.tencent.radio.playback.model.program.IProgram;
import com.tencent.radio.playback.model.program.ProgramShow;
import com.tencent.radio.playback.ui.controller.IPlayController;

import java.util.HashSet;
import com.tencent.app.base.business.BizCallback;

public class ShowPlayListActionSheet extends PlayListPopup implements View.OnClickListener,
        IntelliShowList.DataChangeListener, BizCallback, PlayListAdapter.PlayListClickListener, EventSource {

    private TextView titleLeft;
    private TextView titleRight;
    private ViewGroup titleContainer;
    private View playModeButton;
    private Button playlistOrderButton;
    private View playlistRefreshButton;
    /**
     * Maps play-mode values 17, 18 and 19 to their icons; the keys also form the cycle of modes
     * that switchPlayMode steps through.
     */
    private SparseIntArray playModeIcons = new SparseIntArray(3);
    private View downloadButton;
    /**
     * Ids sent to the finished-record query: the album id plus the container id of each program in
     * the current shadow. The set drops duplicates and collectContainerIds rebuilds it from
     * scratch.
     */
    private final HashSet<String> containerIds = new HashSet<>();
    /**
     * Id of the last item passed to onContentClick, or null; auto-purchase results are matched
     * against it.
     */
    private String currentProgramId;
    private ShowPurchaseHelper purchaseHelper;

    public ShowPlayListActionSheet(@NonNull AppBaseActivity activity) {
        super(activity);
        initPlayModeIcons();

        // Registers this sheet for onProgramChanged callbacks from the shared controller.
        PlayController.getInstance().addListener(this);
        // The helper calls back with a ShowInfo once a tapped show may play, and the show is then
        // played through playProgram, which applies its own checks.
        purchaseHelper = new ShowPurchaseHelper(activity, info -> playProgram(ProgramShow.from(info)), "1000005");
    }

    /**
     * SparseIntArray keeps keys sorted, so the cycle order is 17, 18, 19 and back to 17 regardless
     * of insertion order.
     */
    private void initPlayModeIcons() {
        playModeIcons.put(19, R.drawable.ic_random_white);
        playModeIcons.put(18, R.drawable.ic_circulate_white);
        playModeIcons.put(17, R.drawable.ic_loop_white);
    }

    @Override
    protected void bindViews(View contentView) {
        titleLeft = (TextView) contentView.findViewById(R.id.title_left);
        titleRight = (TextView) contentView.findViewById(R.id.title_right);
        titleContainer = (ViewGroup) contentView.findViewById(R.id.title_container);
        playModeButton = contentView.findViewById(R.id.play_mode_btn);
        playlistOrderButton = (Button) contentView.findViewById(R.id.play_playlist_order_btn);
        playlistRefreshButton = contentView.findViewById(R.id.play_playlist_refresh_btn);
        downloadButton = contentView.findViewById(R.id.play_download_btn);

        playModeButton.setOnClickListener(this);
        playlistOrderButton.setOnClickListener(this);
        playlistRefreshButton.setOnClickListener(this);
        downloadButton.setOnClickListener(this);
        titleContainer.setOnClickListener(this);
    }

    @Override
    protected void bindScrollListener() {
        ListView listView = (ListView) refreshListView.getRefreshableView();
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(final AbsListView view, final int scrollState) {
                // The middle visible row is reported when scrolling stops or a touch scroll
                // starts, e.g. first 10 and last 17 give (10 + 17) / 2 = 13; the fling state is
                // ignored.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                        || scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {

                    ShowPlayListActionSheet.this.updateVisiblePosition(
                            (view.getFirstVisiblePosition() + view.getLastVisiblePosition()) / 2);
                }
            }

            @Override
            public void onScroll(final AbsListView view, final int firstVisibleItem,
                    final int visibleItemCount, final int totalItemCount) {

            }
        });
    }

    @Override
    public void setShowList(IntelliShowList list, String programId) {
        // programId is updated even when the list is null or unchanged. The equals check only
        // skips rebinding, so this sheet is not registered on the same list twice.
        this.programId = programId;
        if (list == null || list.equals(showList)) {
            return;
        }
        showList = list;
        showList.addDataChangeListener(this, false);

        ShadowList<IProgram> programShadowList = showList.getAvailableDataList();
        Shadow<IProgram> shadow = programShadowList.getCurrentShadow();
        // With no current shadow the adapter keeps its previous data.
        if (shadow != null) {
            adapter.setShadow(shadow);
            adapter.setShowList(showList);
        }

        // collectContainerIds must run before bindFinishedListener, because the query reads
        // containerIds.
        collectContainerIds(list);
        bindFinishedListener(list);
        refreshPlayModeText();
        updateDownloadVisibility();
        updateOrderButton();
        updateRefreshButton();
    }

    @Override
    public void refreshOnShow(@NonNull AppBaseActivity activity) {
        super.refreshOnShow(activity);
        // Passing false only re-applies the icon for the current mode and never changes the mode.
        switchPlayMode(false);
        refreshPlayModeText();
        updateDownloadVisibility();
        updateOrderButton();
        updateRefreshButton();

        // Falls back to the last program so the list can still be positioned when nothing is
        // current; with neither, the adapter is only refreshed.
        IProgram program = PlayController.getInstance().getCurrentProgram();
        if (program == null) {
            program = PlayController.getInstance().getLastProgram();
        }

        if (program != null) {
            locateProgram(program.getID(), true);
        } else {
            refreshAdapter(adapter);
        }

        // Container ids are recollected on each show, so the finished marks match the list as it
        // is when the sheet opens.
        collectContainerIds(showList);
        bindFinishedListener(showList);

        reportExposureEvent("85", "1");
    }

    @Override
    public void onDataChanged(IntelliShowList list) {
        // Takes the list's current shadow, which may be null, then re-derives the order, title and
        // refresh state, which all depend on the list.
        adapter.setShadow(list.getAvailableDataList().getCurrentShadow());
        updateOrderButton();
        refreshPlayModeText();
        updateRefreshButton();
    }

    @Override
    public void onContentClick(IProgram program, PayStatus payStatus) {
        // Set before validation, so an invalid tap still overwrites the id and a null tap clears
        // it; any pending auto-purchase result for an earlier item is then ignored.
        currentProgramId = program != null ? program.getID() : null;
        if (program == null || !program.checkValid() || program.type() != IProgram.Type.Show) {
            Logger.warn("ShowPlayListActionSheet", "program type is not show");
            return;
        }

        ProgramShow showProgram = ProgramShow.from(program);
        purchaseHelper.handleContentClick(showProgram.getShowInfo(), program.getSourceInfo(), payStatus);

    }

    @Override
    public void onLockClick(IProgram program, PayStatus payStatus) {
        // Same validation as onContentClick, but currentProgramId is left unchanged.
        if (program == null || !program.checkValid() || program.type() != IProgram.Type.Show) {
            Logger.warn("ShowPlayListActionSheet", "program type is not show");
            return;
        }

        ProgramShow showProgram = ProgramShow.from(program);
        purchaseHelper.handleLockClick(showProgram.getShowInfo(), program.getSourceInfo(), payStatus);
    }

    /**
     * Null, invalid or non-show programs are silently ignored. A forbidden program only raises a
     * toast, and only while the activity is alive. A program equal to the current one is not
     * restarted.
     */
    private void playProgram(final IProgram program) {
        if (program == null || !program.checkValid() || program.type() != IProgram.Type.Show) {
            return;
        }

        AppBaseActivity activity = activityRef != null ? activityRef.get() : null;
        if (program.isPlaybackForbidden()) {
            if (activity != null) {
                ToastUtils.show(activity, R.string.warning_no_copyright_for_play);
            }
        } else if (!ResourceUtils.isEqual(PlayController.getInstance().getCurrentProgram(), program)) {
            // The list is positioned on the program before playback starts.
            locateProgram(program.getID(), false);
            PlayController.getInstance().play(program, IPlayController.PlaySource.PLAY_LIST, false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.play_download_btn:
                downloadAlbum();
                break;
            case R.id.player_playlist_close:
                dismiss();
                break;
            case R.id.play_playlist_order_btn:
                togglePlayOrder();
                break;
            // The play-mode button and the title area share one action, which cycles the play
            // mode.
            case R.id.play_mode_btn:
            case R.id.title_container:
                onTitleClick();
                break;
            case R.id.player_playlist_btn:
                openPlayList();
                break;
            default:
                break;
        }
    }

    /**
     * The click is reported before the checks, so it counts even when nothing opens. The album
     * download page opens only when the list exposes an album, which is passed under KEY_ALBUM.
     */
    private void downloadAlbum() {
        reportClickEvent("85", "5");
        AppBaseActivity activity = activityRef != null ? activityRef.get() : null;
        if (activity == null) {
            return;
        }

        if (showList == null) {
            return;
        }

        AlbumAbility ability = showList.getAbility(AlbumAbility.class);
        if (null != ability) {
            Album album = ability.getAlbum();
            if (album != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("KEY_ALBUM", album);
                activity.startFragment(AlbumDownloadFragment.class, bundle);
            }
        }
    }

    /**
     * Flips the order between 2 and 1. Order 2 gives selected true and becomes 1; any other order
     * gives selected false and becomes 2. The button thus already shows the new order, matching
     * the order != 2 rule in updateOrderButton. Without an OrderAbility nothing happens.
     */
    private void togglePlayOrder() {
        reportClickEvent("85", "4");
        OrderAbility ability = getAbility(OrderAbility.class);
        if (ability != null) {
            boolean selected = ability.getOrder() == 2;
            setOrderSelected(selected);
            ability.setOrder(selected ? 1 : 2);
            refreshAdapter(adapter);
        }
    }

    /**
     * Returns null when no list is set or the list lacks the requested ability.
     */
    private <T> T getAbility(Class<T> abilityClazz) {
        return showList != null ? showList.getAbility(abilityClazz) : null;
    }

    @Override
    public void onProgramChanged(IProgram program) {
        // Null or invalid programs are ignored. Otherwise the list follows the new program and
        // finished marks are re-queried with the existing containerIds.
        if (program != null && program.checkValid()) {
            locateProgram(program.getID(), false);
            bindFinishedListener(showList);
        }
    }

    @Override
    public void onBizResult(final BizResult result) {
        if (result == null) {
            return;
        }

        // The handling is posted to BackgroundExecutor rather than done on the calling thread.
        BackgroundExecutor.post(new Runnable() {
            @Override
            public void run() {
                // The result id selects the handler; ids not listed are ignored.
                switch (result.getId()) {
                    case 7021:
                        if (result instanceof DBResult) {
                            DBResult dbResult = (DBResult) result;
                            // A failed query leaves the adapter's finished ids unchanged; the
                            // stored value must be a HashSet, or the cast throws.
                            if (dbResult.getSucceed()) {
                                HashSet<String> programIds = (HashSet<String>) dbResult.get("KEY_FINISHED_PROGRAM_IDS");
                                adapter.setFinishedProgramIds(programIds);
                            }
                        }
                        break;
                    case 27014:
                        handleAutoPurchaseResult(result);
                        break;
                    default:
                        break;
                }
            }
        });

    }

    /**
     * Acts only when the purchased show matches the last tapped item, so results for items tapped
     * earlier are dropped. On success the show plays at once and a tip is broadcast. On failure
     * the show falls back to playProgram, which still applies its checks.
     */
    private void handleAutoPurchaseResult(BizResult result) {
        ProgramShow program = ProgramShow.from((ShowInfo) result.get("KEY_OTHER_EXTRA"));
        if (program == null) {
            return;
        }
        if (TextUtils.equals(currentProgramId, program.getID())) {
            if (result.getSucceed()) {
                Logger.info("ShowPlayListActionSheet", "auto purchase success, start play " + program.getID());
                PlayController.getInstance().play(program, IPlayController.PlaySource.PLAY_LIST);
                ToastUtils.broadcastTip(0, R.string.auto_purchase_success, 1000, null, null);
            } else {
                Logger.warn("ShowPlayListActionSheet", "auto purchase fail: " + result.getResultMsg());
                playProgram(program);
            }
        }
    }

    /**
     * Returns early before the views are bound. Mode 19 shows the random text and 17 the
     * single-loop text; 18, the -1 used when there is no queue, and any other value show loop-all.
     */
    private void refreshPlayModeText() {
        if (titleLeft == null) {
            return;
        }

        ProgramNavigator<IProgram> playMode = PlayController.getInstance().getPlayQueue();
        int mode = playMode != null ? playMode.getPlayMode() : -1;
        int modeText = R.string.loop_all;
        switch (mode) {
            case 19:
                modeText = R.string.play_randomly;
                break;
            case 17:
                modeText = R.string.single_loop;
                break;
        }

        int programSize = 0;
        if (showList != null) {
            ShadowList<IProgram> shadowList = showList.getAvailableDataList();
            if (shadowList != null) {
                programSize = shadowList.size();
            }
        }
        Resources res = titleLeft.getResources();
        String modeTitle = res.getString(modeText);
        titleLeft.setText(modeTitle);
        String description = res.getString(R.string.accessibility_play_mode, modeTitle);
        // In mode 17 the count subtitle is cleared and left out of the accessibility description.
        // Otherwise the description is the mode sentence followed by the subtitle carrying the
        // available program count.
        if (mode != 17) {
            titleRight.setText(res.getString(R.string.play_list_sub_title, programSize));
            description += titleRight.getText();
        } else {
            titleRight.setText(null);
        }
        titleContainer.setContentDescription(description);
    }

    /**
     * The button is shown only when the list has an album with a non-empty albumID.
     */
    private void updateDownloadVisibility() {
        if (downloadButton != null) {
            AlbumAbility ability = getAbility(AlbumAbility.class);
            boolean visible = ability != null
                    && ability.getAlbum() != null
                    && !TextUtils.isEmpty(ability.getAlbum().albumID);
            downloadButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

    }

    private void updateOrderButton() {
        if (playlistOrderButton != null) {
            OrderAbility ability = getAbility(OrderAbility.class);
            boolean visible = ability != null;
            // Hidden when the list has no OrderAbility; otherwise its state is set from whether
            // the order differs from 2.
            playlistOrderButton.setVisibility(visible ? View.VISIBLE : View.GONE);
            if (visible) {
                setOrderSelected(ability.getOrder() != 2);
            }
        }
    }

    /**
     * Always hides the refresh button and shows the play-mode button in its place.
     */
    private void updateRefreshButton() {
        if (playlistRefreshButton != null) {
            playlistRefreshButton.setVisibility(View.GONE);
            if (playModeButton != null) {
                playModeButton.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setOrderSelected(boolean selected) {
        if (playlistOrderButton != null) {
            // The button's selected state is the inverse of the argument. With order 2 callers
            // pass false, so the button is selected and described as descending. Any other order
            // leaves it unselected and described as ascending.
            playlistOrderButton.setSelected(!selected);
            int stringId = selected ? R.string.play_order_ascend : R.string.play_order_descend;
            playlistOrderButton.setContentDescription(playlistOrderButton.getResources().getString(stringId));
        }
    }

    /**
     * With showToast false, only the icon for the current mode is applied; a mode with no entry,
     * such as -1, yields resource 0, which clears the background. With true, the mode moves to the
     * next key (18 to 19, 19 to 17) and the icon follows. An unknown mode is left unchanged, and
     * the title text is refreshed.
     */
    private void switchPlayMode(boolean showToast) {
        ProgramNavigator<IProgram> playMode = PlayController.getInstance().getPlayQueue();
        int mode = playMode != null ? playMode.getPlayMode() : -1;
        if (!showToast) {
            playModeButton.setBackgroundResource(playModeIcons.get(mode));
        } else {
            // advance to the next mode in the icon table, wrapping around
            for (int i = 0; i < playModeIcons.size(); i++) {
                if (playModeIcons.keyAt(i) == mode) {
                    int index = (i + 1) % playModeIcons.size();
                    int nextMode = playModeIcons.keyAt(index);
                    PlayController.getInstance().setPlayMode(nextMode);
                    playModeButton.setBackgroundResource(playModeIcons.valueAt(index));
                    break;
                }
            }
            refreshPlayModeText();
        }
    }

    /**
     * After switching, the position is reported from the first visible row rather than the middle
     * row used while scrolling.
     */
    private void onTitleClick() {
        reportClickEvent("85", "3");
        switchPlayMode(true);

        ListView listView = (ListView) refreshListView.getRefreshableView();
        updateVisiblePosition(listView.getFirstVisiblePosition());
    }

    /**
     * Does nothing for a null list. The album id is added first, then every non-null container id
     * from the current shadow's programs.
     */
    private void collectContainerIds(IntelliShowList intelliShowList) {
        if (intelliShowList != null) {
            containerIds.clear();
            Shadow<IProgram> currentShadow = intelliShowList.getAvailableDataList().getCurrentShadow();
            AlbumAbility albumAbility = intelliShowList.getAbility(AlbumAbility.class);
            if (albumAbility != null) {
                Album album = albumAbility.getAlbum();
                if (album != null) {
                    containerIds.add(album.albumID);
                }
            }

            if (currentShadow != null) {
                for (IProgram program : currentShadow) {
                    if (program != null && program.getContainerID() != null) {
                        containerIds.add(program.getContainerID());
                    }
                }
            }
        }
    }

    /**
     * Starts an asynchronous query with the current containerIds, whose answer reaches
     * onBizResult. The query is skipped when there is no list or no record service.
     */
    private void bindFinishedListener(IntelliShowList intelliShowList) {
        if (intelliShowList != null) {
            PlayRecordDbManager finishedMark = (PlayRecordDbManager) RadioContext.getInstance().getService(PlayRecordDbManager.class);
            if (finishedMark != null) {
                finishedMark.queryShowRecords(containerIds, this);
            }
        }
    }

    /**
     * Builds a click record for the page and action ids and hands it to BizReportManager.
     */
    private static void reportClickEvent(String pageId, String actionId) {
        DoReportV2Record record = ReportRecordFactory2.buildRecord(pageId, actionId);
        BizReportManager.getInstance().report(record);
    }

    /**
     * Same as reportClickEvent but builds an exposure record.
     */
    private static void reportExposureEvent(String pageId, String actionId) {
        DoReportV2Record record = ReportRecordFactory2.buildExposureRecord(pageId, actionId);
        BizReportManager.getInstance().report(record);
    }
}
