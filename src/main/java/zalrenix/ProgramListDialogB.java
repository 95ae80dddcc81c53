/*
 * Shows the playlist for the bound IntelliShowList and keeps its header in sync: play-mode icon
 * and title, program count, order button and download button. Rows are filled from the list's
 * current shadow through listAdapter. Updates come in from three sources: data-change callbacks
 * from the list, program changes from PlayerManager2, and business results. Clicking a show passes
 * it to the pay logic, whose callback plays it through playProgramIfChanged. Finished programs are
 * looked up in the play-record database using the container IDs gathered by collectContainerIds,
 * so that method must run before queryFinishedPrograms. The reply arrives in onBizResult and marks
 * those rows as disabled.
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

public class ProgramListDialogB extends BasePlayListActionSheet implements View.OnClickListener, IntelliShowList.DataChangeListener,
        BizResultListener, PlayListAdapter.ItemActionListener, PlayerStateListener {
    private static final String TAG = "ShowPlayListActionSheet";

    private View downloadButton, playModeButton, playlistRefreshButton;
    private Button playOrderButton;
    private TextView titleLeftView, titleRightView;

    private ViewGroup titleContainer;
    /**
     * SparseIntArray keeps its keys in ascending order, so togglePlayMode cycles through the modes
     * as 17, 18, 19 and back to 17.
     */
    private SparseIntArray playModeIcons = new SparseIntArray(3);

    /**
     * Album ID plus every program's container ID, used as the set of keys for the finished-record
     * query; rebuilt whenever a list is bound or shown.
     */
    private final HashSet<String> containerIds = new HashSet<>();

    /**
     * ID of the last item clicked. An auto-purchase result is acted on only when its show matches
     * this ID, so a late result for an earlier click is ignored.
     */
    private String currentProgramId2;

    private ShowClickPayLogic purchaseHelper;


    public ProgramListDialogB(@NonNull AppBaseActivity activity) {
        super(activity);
        // Fills the play-mode icon map, which togglePlayMode reads when the sheet is shown.
        updateButtonVisibility();
        PlayerManager2.getInstance().addListener(this);
        // The pay logic calls back with the ShowInfo once the item may be played, and the show is
        // then played through the same checks as a direct play.
        purchaseHelper = new ShowClickPayLogic(activity, info -> playProgramIfChanged(ProgramShow.from(info)), "1000005");
    }

    @Override
    protected void onViewInflated(View view) {
        titleLeftView = (TextView) view.findViewById(R.id.title_left);
        titleRightView = (TextView) view.findViewById(R.id.title_right);
        titleContainer = (ViewGroup) view.findViewById(R.id.title_container);
        playModeButton = view.findViewById(R.id.play_mode_btn);
        playOrderButton = (Button) view.findViewById(R.id.play_playlist_order_btn);
        playlistRefreshButton = view.findViewById(R.id.play_playlist_refresh_btn);
        downloadButton = view.findViewById(R.id.play_download_btn);
        playModeButton.setOnClickListener(this);
        playOrderButton.setOnClickListener(this);
        playlistRefreshButton.setOnClickListener(this);
        downloadButton.setOnClickListener(this);
        titleContainer.setOnClickListener(this);
    }

    // play mode type -> icon
    private void updateButtonVisibility() {
        playModeIcons.put(19, R.drawable.ic_random_white);
        playModeIcons.put(18, R.drawable.ic_circulate_white);
        playModeIcons.put(17, R.drawable.ic_loop_white);
    }

    @Override
    protected void onLayoutReady() {
        listView.getRefreshableView().setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE || scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                    // Loads data around the middle visible row; e.g. first 10 and last 20 visible
                    // gives row 15.
                    loadDataAt((view.getFirstVisiblePosition() + view.getLastVisiblePosition()) / 2);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    @Override
    public void bindShowList(IntelliShowList showList, String programId) {
        // Recorded even when the list itself is unchanged and the rest of the method is skipped.
        currentProgramId = programId;
        // The equality check keeps a rebind of the same list from registering the listener twice
        // or repeating the database query.
        if (showList != null && !showList.equals(this.showList)) {
            if (this.showList != null) {
                // Detaches from the old list so it no longer pushes updates into this sheet.
                this.showList.removeDataChangeListener(this);
            }
            this.showList = showList;
            this.showList.addDataChangeListener(this, false);
            Shadow<IProgram> shadow = this.showList.getAvailableDataList().getCurrentShadow();
            if (shadow != null) {
                listAdapter.setPrograms(shadow);
                listAdapter.setShowList(this.showList);
            }
            // Container IDs must be collected before the query, which reads the shared set.
            collectContainerIds(showList);
            queryFinishedPrograms(showList);
            refreshPlayModeText();
            refreshDownloadButton();
            refreshOrderButton();
            refreshRefreshButton();
        }
    }

    @Override
    public void showInActivity(@NonNull AppBaseActivity activity) {
        super.showInActivity(activity);
        // Passing false only sets the icon for the current mode. An unknown mode, including -1
        // when there is no queue, makes the map return 0, and 0 clears the background.
        togglePlayMode(false);
        refreshPlayModeText();
        refreshDownloadButton();
        refreshOrderButton();
        refreshRefreshButton();
        // Prefers the program that is playing and falls back to the loaded one; with neither, the
        // list just scrolls to its current item.
        IProgram program = PlayerManager2.getInstance().getPlayProgram();
        if (program == null) {
            program = PlayerManager2.getInstance().getLoadedProgram();
        }

        if (program != null) {
            selectProgram(program.getID(), true);
        } else {
            scrollToCurrentItem(listAdapter);
        }

        // Repeated on every show so that finished marks reflect playback since the last time.
        collectContainerIds(showList);
        queryFinishedPrograms(showList);

        reportEventAlt("85", "1");
    }

    @Override
    public void onShowListUpdated(IntelliShowList showList) {
        // Refreshes rows, order button and header; the download button is only refreshed on bind
        // and show.
        listAdapter.setPrograms(showList.getAvailableDataList().getCurrentShadow());
        refreshOrderButton();
        refreshPlayModeText();
        refreshRefreshButton();
    }

    @Override
    public void onContentClick(IProgram program, PayStatus payStatus) {
        // Set before the type check, so clicking a non-show item also drops any pending
        // auto-purchase result.
        currentProgramId2 = program != null ? program.getID() : null;
        if (program != null && program.checkValid() && program.type() == IProgram.Type.Show) {
            purchaseHelper.onPlayClick(ProgramShow.from(program).getShowInfo(), program.getSourceInfo(), payStatus);
        } else {
            Logger2.d(TAG, "program type is not show");
        }
    }

    @Override
    public void onPayLockClick(IProgram program, PayStatus payStatus) {
        if (program != null && program.checkValid() && program.type() == IProgram.Type.Show) {
            purchaseHelper.purchaseShow(ProgramShow.from(program).getShowInfo(), program.getSourceInfo(), payStatus);
        } else {
            Logger2.d(TAG, "program type is not show");
        }
    }


    private void playProgramIfChanged(IProgram program) {
        if (program == null || !program.checkValid() || program.type() != IProgram.Type.Show) {
            return;
        }
        // The activity is held weakly and may be gone; only the toast depends on it.
        AppBaseActivity activity = activityRef != null ? activityRef.get() : null;
        // 播放控制
        if (program.isPlaybackForbidden()) {
            if (activity != null) {
                ToastUtils.showInfoTip(activity, R.string.warning_no_copyright_for_play);
            }
        } else if (!ResourceUtils.isSameProgram(PlayerManager2.getInstance().getPlayProgram(), program)) {
            selectProgram(program.getID(), false);
            PlayerManager2.getInstance().playProgramWithFlag(program, IPlayController.PlaySource.PLAY_LIST, false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.player_playlist_btn:
                openRecentFragment();
                break;
            case R.id.player_playlist_close:
                dismiss();
                break;
            case R.id.play_download_btn:
                onDownloadClicked();
                break;
            case R.id.play_playlist_order_btn:
                onOrderClicked();
                break;
            case R.id.play_mode_btn:
            // The mode button and the title area both cycle the play mode.
            case R.id.title_container:
                onTitleClicked();
                break;
        }
    }

    private void onDownloadClicked() {
        reportEvent("85", "5");
        AppBaseActivity activity = activityRef != null ? activityRef.get() : null;
        // Each lookup returns early, so the download page opens only when the list has an album.
        if (activity == null || showList == null) {
            return;
        }

        AlbumHolder albumHolder = showList.getAbility(AlbumHolder.class);
        if (albumHolder == null) {
            return;
        }
        Album album = albumHolder.getAlbum();
        if (album == null) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_ALBUM", album);
        activity.startFragment(AlbumDownloadFragment.class, bundle);
    }


    private void onOrderClicked() {
        reportEvent("85", "4");
        OrderHolder orderHolder = getAbility(OrderHolder.class);
        if (orderHolder != null) {
            // order 2 is descending; clicking switches to the other order
            boolean ascend = orderHolder.getOrder() == 2;
            // Example: order 2 gives ascend true, which unselects the button and sets order 1;
            // order 1 gives ascend false and sets order 2.
            setOrderButtonState(ascend);
            orderHolder.setOrder(ascend ? 1 : 2);
            // After reordering, the list scrolls back to the current item so it stays in view.
            scrollToCurrentItem(listAdapter);
        }
    }

    private <T> T getAbility(Class<T> cls) {
        return showList != null ? showList.getAbility(cls) : null;
    }

    @Override
    public void onProgramChanged(IProgram program) {
        if (program != null && program.checkValid()) {
            selectProgram(program.getID(), false);
            // The query is repeated because a change of program may change which programs count as
            // finished.
            queryFinishedPrograms(showList);
        }
    }


    @Override
    public void onBizResult(final BizResult bizResult) {
        if (bizResult != null) {
            // The result may arrive off the main thread, so handling is posted to the UI thread
            // before the adapter is touched.
            MainThreadHandler.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    switch (bizResult.getId()) {
                        // ID 27014 is handled as an auto-purchase reply and 7021 as the reply to
                        // queryFinishedPrograms.
                        case 27014:
                            onAutoPurchaseResult(bizResult);
                            break;
                        case 7021:
                            if (bizResult instanceof DBResult) {
                                DBResult dbResult = (DBResult) bizResult;
                                // On failure the disabled IDs from earlier replies are left as
                                // they were.
                                if (dbResult.getSucceed()) {
                                    final HashSet<String> finishedPrograms = (HashSet<String>) dbResult.get("KEY_FINISHED_PROGRAM_IDS");
                                    listAdapter.setDisabledIds(finishedPrograms);
                                }
                            }
                            break;
                    }
                }
            });
        }
    }

    private void onAutoPurchaseResult(BizResult bizResult) {
        ProgramShow show = ProgramShow.from((ShowInfo) bizResult.get("KEY_OTHER_EXTRA"));
        // Ignores results for a show other than the one last clicked.
        if (show == null || !TextUtils.equals(currentProgramId2, show.getID())) {
            return;
        }

        if (bizResult.getSucceed()) {
            Logger2.c(TAG, "auto purchase success, start play " + show.getID());
            // Success plays the show directly, without the same-program check.
            PlayerManager2.getInstance().playProgram(show, IPlayController.PlaySource.PLAY_LIST);
            ToastUtils.broadcastTip(0, R.string.auto_purchase_success, 1000, null, null);
        } else {
            Logger2.d(TAG, "auto purchase fail: " + bizResult.getResultMsg());
            // Failure falls back to the guarded path, which still checks whether playback is
            // forbidden and whether the program is already playing.
            playProgramIfChanged(show);
        }
    }

    private void refreshPlayModeText() {
        if (titleLeftView != null) {
            ProgramNavigator<IProgram> programNavigator = PlayerManager2.getInstance().getPlayQueue();
            // With no queue the type is -1 and the title falls to the default loop_all text.
            int type = programNavigator != null ? programNavigator.getType() : -1;
            int titleRes = R.string.loop_all;
            // 17: single loop, 19: random
            switch (type) {
                case 17:
                    titleRes = R.string.single_loop;
                    break;
                case 19:
                    titleRes = R.string.play_randomly;
                    break;
                default:
                    break;
            }
            int programCount = 0;
            ShadowList<IProgram> availableDataList = showList != null ? showList.getAvailableDataList() : null;
            if (availableDataList != null) {
                programCount = availableDataList.size();
            }
            Resources resources = titleLeftView.getResources();
            String titleTempStr = resources.getString(titleRes);
            titleLeftView.setText(titleTempStr);
            String titleDesc = resources.getString(R.string.accessibility_play_mode, titleTempStr);
            // Single loop shows no count. For other modes the subtitle is formatted with the
            // program count, e.g. 12, and its text is appended to the spoken description.
            if (type != 17) {
                titleRightView.setText(resources.getString(R.string.play_list_sub_title, programCount));
                titleDesc += titleRightView.getText();
            } else {
                titleRightView.setText(null);
            }
            titleContainer.setContentDescription(titleDesc);
        }
    }

    private void refreshDownloadButton() {
        if (downloadButton != null) {
            boolean downloadEnable = false;
            AlbumHolder albumHolder = getAbility(AlbumHolder.class);
            if (albumHolder != null && albumHolder.getAlbum() != null
                    && !TextUtils.isEmpty(albumHolder.getAlbum().albumID)) {
                downloadEnable = true;
            }
            boolean inKidMode = KidModeManager.INSTANCE.isInKidMode();
            // Shown only when the album has a non-empty albumID and kid mode is off.
            downloadButton.setVisibility(downloadEnable && !inKidMode ? View.VISIBLE : View.GONE);
        }
    }

    private void refreshOrderButton() {
        if (playOrderButton != null) {
            boolean isShow = false;
            OrderHolder orderHolder = getAbility(OrderHolder.class);
            if (orderHolder != null) {
                isShow = true;
            }
            playOrderButton.setVisibility(isShow ? View.VISIBLE : View.GONE);
            if (isShow) {
                // The button is visible only when the list has an OrderHolder; order 2 counts as
                // descending, anything else as ascending.
                boolean ascend = orderHolder.getOrder() != 2;
                setOrderButtonState(ascend);
            }
        }
    }

    private void refreshRefreshButton() {
        if (playlistRefreshButton != null) {
            // The refresh button is always hidden here and the mode button always shown.
            playlistRefreshButton.setVisibility(View.GONE);
            if (playModeButton != null) {
                playModeButton.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setOrderButtonState(boolean ascend) {
        if (playOrderButton != null) {
            // Selected state marks descending order; the content description names the current
            // order.
            playOrderButton.setSelected(!ascend);
            int textRes = ascend ? R.string.play_order_ascend : R.string.play_order_descend;
            playOrderButton.setContentDescription(playOrderButton.getResources().getString(textRes));
        }
    }

    private void togglePlayMode(boolean update) {
        ProgramNavigator<IProgram> programNavigator = PlayerManager2.getInstance().getPlayQueue();
        int type = programNavigator != null ? programNavigator.getType() : -1;
        if (update) {
            // Finds the current mode and moves to the next key, wrapping around: at 19 (index 2),
            // (2+1)%3=0 selects 17. A mode that is not in the map matches nothing, so mode and
            // icon stay unchanged and only the text is refreshed.
            for (int i = 0; i < playModeIcons.size(); i++) {
                if (playModeIcons.keyAt(i) == type) {
                    int idx = (i + 1) % playModeIcons.size();
                    type = playModeIcons.keyAt(idx);
                    PlayerManager2.getInstance().setPlayMode(type);
                    playModeButton.setBackgroundResource(playModeIcons.valueAt(idx));
                    break;
                }
            }
            refreshPlayModeText();
        } else {
            playModeButton.setBackgroundResource(playModeIcons.get(type));
        }
    }

    private void onTitleClicked() {
        reportEvent("85", "3");
        togglePlayMode(true);
        // Reloads around the first visible row, since the change of mode may change which rows
        // need data.
        loadDataAt(listView.getRefreshableView().getFirstVisiblePosition());
    }

    private void collectContainerIds(IntelliShowList showList) {
        if (showList != null) {
            // Cleared first so IDs from a previously bound list do not go into the new query.
            containerIds.clear();
            Shadow<IProgram> shadow = showList.getAvailableDataList().getCurrentShadow();
            AlbumHolder albumHolder = showList.getAbility(AlbumHolder.class);
            if (albumHolder != null) {
                Album album = albumHolder.getAlbum();
                if (album != null) {
                    containerIds.add(album.albumID);
                }
            }
            if (shadow != null) {
                for (IProgram program : shadow) {
                    if (program != null && program.getContainerID() != null) {
                        containerIds.add(program.getContainerID());
                    }
                }
            }
        }
    }

    private void queryFinishedPrograms(IntelliShowList showList) {
        if (showList != null) {
            PlayRecordDbManager dbManager = AppRuntime.getInstance().getManager(PlayRecordDbManager.class);
            if (dbManager != null) {
                // Passes this sheet as the result listener, so the reply comes back through
                // onBizResult.
                dbManager.queryShowRecords(containerIds, this);
            }
        }
    }

    private static void reportEvent(String pageId, String clickId) {
        DoReportV2Record record = ReportRecordFactory.buildRecord(pageId, clickId);
        BizReportManager.getInstance().reportV2(record);
    }

    /**
     * Uses the type-1 record builder; only the show event goes through it.
     */
    private static void reportEventAlt(String pageId, String clickId) {
        DoReportV2Record record = ReportRecordFactory.buildRecordType1(pageId, clickId);
        BizReportManager.getInstance().reportV2(record);
    }
}
