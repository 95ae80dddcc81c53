package zalrenix;

import EVBEBEX.Album;
import EVBEBEX.AlbumInfo;
import EVBEBEX.BroadcastInfo;
import EVBEBEX.BroadcastShow;
import EVBEBEX.CommonInfo;
import EVBEBEX.GetBroadcastDetailRsp;
import EVBEBEX.GetUserIntentRsp;
import EVBEBEX.Show;
import EVBEBEX.ShowInfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.app.base.business.BizResult;
import com.tencent.component.media.PlayerType;
import com.tencent.component.utils.ObjectUtils;
import com.tencent.radio.R;
import com.tencent.radio.common.blob.BlobDAO;
import com.tencent.radio.common.blob.BlobType;
import com.tencent.radio.common.model.shadowlist.Shadow;
import com.tencent.radio.marktime.MarkTimeTag;
import com.tencent.radio.mine.model.BizRecentData;
import com.tencent.radio.playback.model.ShowDetailBiz;
import com.tencent.radio.playback.model.intelli.IntelliShowList;
import com.tencent.radio.playback.model.intelli.ShowListAlbum;
import com.tencent.radio.playback.model.intelli.ShowListAnchor;
import com.tencent.radio.playback.model.intelli.ShowListAnthology;
import com.tencent.radio.playback.model.intelli.ShowListBroadcast;
import com.tencent.radio.playback.model.intelli.ShowListID;
import com.tencent.radio.playback.model.intelli.ShowListLocal;
import com.tencent.radio.playback.model.program.IProgram;
import com.tencent.radio.playback.model.program.ProgramBroadcast;
import com.tencent.radio.playback.model.program.ProgramShow;
import com.tencent.radio.playback.ui.controller.IPlayController;
import com.tencent.radio.player.ui.NewPlayerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide access point; get it through getInstance(), which hands out the single lazily
 * created instance.
 */
public class AudioPlayManager
{
    private static final LazySingleton<AudioPlayManager, ObjectUtils.Null> instanceHolder = new LazySingleton<AudioPlayManager, ObjectUtils.Null>()
    {
        @Override
        protected AudioPlayManager create(@NonNull ObjectUtils.Null config)
        {
            return new AudioPlayManager();
        }
    };

    public interface ShowInfoCallback
    {
        void onShowInfo(@NonNull ShowInfo showInfo);
    }

    public interface RecommendedShowCallback
    {
        void onRecommendedShow(@Nullable ShowInfo showInfo);
    }

    /**
     * Building the instance registers the QPlay receiver, so the first getInstance() call starts
     * listening for QPlay rejections.
     */
    private AudioPlayManager()
    {
        // Registered on the application context rather than an activity, so the receiver stays
        // alive as long as this singleton does.
        RadioContext.getInstance().getAppContext().registerReceiver(qplayNotSupportedReceiver,
                new IntentFilter("com.tencent.component.media.IAudioPlayer.action_qplay_not_supported"));
    }

    /**
     * Arguments of the last launch, replayed when QPlay turns out to be unsupported.
     */
    static class LaunchParams
    {
        /**
         * Selects the replay path in the receiver. It is null when the record comes from
         * openPlayerActivity, which sends the replay to launchWithList.
         */
        public String action;
        public IProgram program;
        public IntelliShowList intelliShowList;
        public boolean startPlaying;
        public int broadcastType;
        public BroadcastInfo broadcastInfo;
        public BroadcastShow broadcastShow;
        public ArrayList<BroadcastShow> broadcastShowList;
        public boolean liveRoom;

        private LaunchParams()
        {
        }
    }

    /**
     * Replaced by every launchRecentAlbum call, so only the latest album request's callback is
     * held.
     */
    private RecentDataFetcher recentDataCallback = null;
    /**
     * Overwritten by each broadcast launch before the QPlay check, so the receiver always replays
     * the most recent one.
     */
    private LaunchParams launchParams;

    private BroadcastReceiver qplayNotSupportedReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            // The filter already restricts the action; this check keeps other intents from
            // triggering a replay if the receiver is ever reused.
            if ("com.tencent.component.media.IAudioPlayer.action_qplay_not_supported".equals(intent.getAction()))
            {
                Logger3.debug("AudioPlayManager", "ACTION_QPLAY_NOT_SUPPORTED received.");

                try
                {
                    // Switch back to the player type from settings before replaying, so the
                    // replayed launch goes through that player.
                    PlayerType playerType = SettingService.getPlayerType();
                    AudioPlayerProxy.getInstance().changeMediaPlayer2(playerType);

                    // Only the fields for the recorded action are set. The other fields are left
                    // at their defaults, so each branch reads only its own fields.
                    if (TextUtils.equals(launchParams.action, "launchPlayerForBroadcast"))
                    {
                        launchBroadcastPlayer(launchParams.broadcastType, launchParams.broadcastInfo, launchParams.broadcastShow, launchParams.broadcastShowList, launchParams.startPlaying);
                    }
                    else if(TextUtils.equals(launchParams.action, "launchPlayerForBroadcastLiveRoom"))
                    {
                        launchBroadcastLiveRoom(launchParams.broadcastInfo, launchParams.liveRoom, launchParams.startPlaying);
                    }
                    else
                    {
                        launchWithList(launchParams.program, launchParams.intelliShowList, launchParams.startPlaying);
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Prefers the program currently playing and falls back to the loaded one. Returns false,
     * without opening anything, when neither exists or the one found fails checkValid().
     */
    public boolean launchCurrentProgram(boolean autoPlay)
    {
        boolean dataValid = false;
        IProgram program = PlayerManager2.getInstance().getPlayProgram();
        if (program == null)
        {
            program = PlayerManager2.getInstance().getLoadedProgram();
        }
        if (program != null && program.checkValid())
        {
            launchWithList(program, PlayerManager2.getInstance().getIntelliShowList(), autoPlay);
            dataValid = true;
        }
        else
        {
            Logger3.error("AudioPlayManager", "No available show!! Can't launch player.");
        }
        return dataValid;
    }

    public void launchPlayerAtOrder(IProgram program, boolean auto, int order)
    {
        launchAlbumPlayerAtOrder(program, auto, null, order);
    }

    @Nullable
    private Runnable pendingAction;

    /**
     * Unlike launchAlbumPlayerAtOrder, this skips checkValid() and does nothing, not even a log,
     * for null or non-Show programs. A missing album only logs; the album-less list is still
     * installed and the player still opens.
     */
    public void launchAlbumPlayer(IProgram program, boolean auto, MarkTimeTag tag, boolean markedTime)
    {
        if (program != null && program.type() == IProgram.Type.Show)
        {
            ProgramShow programShow = ProgramShow.from(program);
            if (programShow == null)
            {
                LegacyLogger.error("AudioPlayManager", "launchPlayerForAlbum() no ProgramShow provided!");
            }
            else
            {
                ShowListAlbum newList = new ShowListAlbum();
                newList.setSourceInfo(programShow.getSourceInfo());
                if (RadioUtil.hasAlbum(programShow.getShowInfo()))
                {
                    newList.setAlbum(programShow.getShowInfo().album);
                }
                else
                {
                    LegacyLogger.error("AudioPlayManager", "launchPlayerForAlbum() no album provided!");
                }

                // The list must be installed in PlayerManager2 before the activity opens, so the
                // player starts with this album as its queue.
                PlayerManager2.getInstance().setShowList(newList, program);

                openPlayerActivity(program, newList, auto, tag, markedTime);
            }
        }
    }

    /**
     * Plays the first show of the album, paired with the album record. An empty or null show list
     * only logs an error.
     */
    public void playAlbum(@NonNull AlbumInfo albumInfo, boolean autoPlay)
    {
        Show show = !RadioUtil.isCollectionEmpty(albumInfo.allShowList) ? albumInfo.allShowList.get(0) : null;
        if(show != null)
        {
            Logger3.debug("AudioPlayManager", "start PlayerFragment showID=" + show.showID);
            getInstance().launchProgram(new ProgramShow(new ShowInfo(show, albumInfo.album, null, "", null)), autoPlay);
        }
        else
        {
            Logger3.error("AudioPlayManager", "there is no show to play");
        }
    }

    /**
     * Passing -1 keeps the list's default order.
     */
    public void launchProgram(IProgram program, boolean auto)
    {
        launchAlbumPlayerAtOrder(program, auto, null, -1);
    }

    /**
     * order == -1 leaves the list's order untouched; any other value is passed to setOrder.
     * Invalid or non-Show programs only log.
     */
    public void launchAlbumPlayerAtOrder(IProgram program, boolean auto, MarkTimeTag tag, int order)
    {
        if (program != null && program.checkValid() && program.type() == IProgram.Type.Show)
        {
            ProgramShow programShow = ProgramShow.from(program);
            if (programShow == null)
            {
                return;
            }

            ShowListAlbum newList = new ShowListAlbum();
            newList.setSourceInfo(programShow.getSourceInfo());
            if (order != -1)
            {
                newList.setOrder(order);
            }

            if (RadioUtil.hasAlbum(programShow.getShowInfo()))
            {
                newList.setAlbum(programShow.getShowInfo().album);
            }
            else
            {
                Logger3.error("AudioPlayManager", "launchPlayerForAlbum() no album provided!");
            }

            PlayerManager2.getInstance().setShowList(newList, programShow);

            launchWithListAndTag(programShow, newList, auto, tag);
        }
        else
        {
            Logger3.error("AudioPlayManager", "launchPlayerForAlbum() illegal arguments!");
        }
    }

    public void launchShow(String showID, String sourceInfo, MarkTimeTag tag)
    {
        launchShowWithTag(showID,sourceInfo,tag,false);
    }

    /**
     * Returns early on an empty showID. The show is loaded asynchronously and always opens with
     * autoplay on. If the lookup fails, nothing launches.
     */
    public void launchShowWithTag(String showID, String sourceInfo, MarkTimeTag tag, boolean markedTime)
    {
        if (TextUtils.isEmpty(showID))
        {
            Logger3.warn("AudioPlayManager", "launchPlayerForAlbum showID is null");
            return;
        }

        Show show = new Show();
        show.showID = showID;
        show.sourceInfo = sourceInfo;
        SourceInfoChecker.checkShow(show, "AudioPlayManager");

        fetchShowInfo(show, new ShowInfoCallback()
        {
            @Override
            public void onShowInfo(@NonNull ShowInfo showInfo)
            {
                launchAlbumPlayer(new ProgramShow(showInfo), true, tag, markedTime);
            }
        });
    }

    /**
     * Starts playback without opening the player screen. Whether to play, pause or do nothing is
     * left to dispatchByState.
     */
    public void playShowWithoutLaunch(@NonNull String showID, String sourceInfo, @NonNull IPlayController.PlaySource source)
    {
        if (TextUtils.isEmpty(showID))
        {
            Logger3.warn("AudioPlayManager", "playShowNotLaunchPlayerForAlbum() showID is null");
            return;
        }

        Show show = new Show();
        show.showID = showID;
        show.sourceInfo = sourceInfo;
        playShow(show, source);
    }

    public void playShow(@NonNull Show showData, @NonNull IPlayController.PlaySource source)
    {
        if (TextUtils.isEmpty(showData.showID))
        {
            Logger3.warn("AudioPlayManager", "playShowNotLaunchPlayerForAlbum() showID is null");
            return;
        }

        SourceInfoChecker.checkShow(showData, "AudioPlayManager");

        fetchShowInfo(showData, new ShowInfoCallback()
        {
            @Override
            public void onShowInfo(@NonNull ShowInfo showInfo)
            {
                ProgramShow programShow = new ProgramShow(showInfo);

                ShowListAlbum newList = new ShowListAlbum();
                newList.setSourceInfo(programShow.getSourceInfo());
                if (RadioUtil.hasAlbum(programShow.getShowInfo()))
                {
                    newList.setAlbum(programShow.getShowInfo().album);
                }
                else
                {
                    Logger3.error("AudioPlayManager", "playShowNotLaunchPlayerForAlbum() no album provided!");
                }
                // Reached only after fetchShowInfo has validated the show and posted to the main
                // thread.
                dispatchByState(programShow, newList, source);
            }
        });
    }

    public void launchAnthology(ShowListAnthology showListAnthology, IProgram program, boolean autoPlay)
    {
        PlayerManager2.getInstance().setShowList(showListAnthology, program);
        launchWithList(program, showListAnthology, autoPlay);
    }

    /**
     * Both the current ID and a non-empty ID list are required. The current show is fetched first,
     * and the ID list becomes the queue behind it.
     */
    public void launchShowList(String currentShowID, String sourceInfo, final ArrayList<String> showIDs)
    {
        if (TextUtils.isEmpty(currentShowID) || RadioUtil.isCollectionEmpty(showIDs))
        {
            Logger3.warn("AudioPlayManager", "launchPlayerForAlbum showID is null");
            return;
        }

        Show show = new Show();
        show.showID = currentShowID;
        show.sourceInfo = sourceInfo;
        SourceInfoChecker.checkShow(show, "AudioPlayManager");

        fetchShowInfo(show, new ShowInfoCallback()
        {
            @Override
            public void onShowInfo(@NonNull ShowInfo showInfo)
            {
                ShowListID idList = new ShowListID();
                idList.setSourceInfo(sourceInfo);
                idList.setShowIDList(showIDs);
                getInstance().launchIntelliList(idList, new ProgramShow(showInfo), true);
            }
        });
    }

    public void launchAnchor(IProgram program, String anchorId)
    {
        if (program == null || program.type() != IProgram.Type.Show)
        {
            Logger3.error("AudioPlayManager", "launchPlayerForAnchor() no ProgramShow provided!");
            return;
        }

        // The list gets programShow, but the player is opened with the original program.
        ProgramShow programShow = ProgramShow.from(program);

        ShowListAnchor anchorList = new ShowListAnchor();
        anchorList.setSourceInfo(programShow.getSourceInfo());
        // An empty anchorId only logs; no list is installed and nothing launches.
        if (!TextUtils.isEmpty(anchorId))
        {
            anchorList.setAnchorId(anchorId);
            PlayerManager2.getInstance().setShowList(anchorList, programShow);
            launchWithList(program, anchorList, true);
        }
        else
        {
            Logger3.error("AudioPlayManager", "launchPlayerForAnchor() no anchorId provided!");
        }
    }

    /**
     * The queue is built from showInfoList, and current is the starting item. offline is passed
     * straight to the list.
     */
    public void launchLocalList(List<ShowInfo> showInfoList, @NonNull ShowInfo current, boolean auto, boolean offline)
    {
        ShowListLocal showlist = new ShowListLocal();
        showlist.enableOffLineMode(offline);

        ProgramShow programShow = new ProgramShow(current);
        showlist.setShowList(RadioUtil.toProgramList(showInfoList));
        PlayerManager2.getInstance().setShowList(showlist, programShow);
        launchWithList(programShow, showlist, auto);
    }

    public void launchIntelliList(IntelliShowList showList, @NonNull IProgram program, boolean autoPlay)
    {
        PlayerManager2.getInstance().setShowList(showList, program);

        // A null program falls back to the first item of the list's current shadow. If that item
        // is missing or invalid, nothing launches and the result is dropped.
        if (program != null)
        {
            launchWithList(program, showList, autoPlay);
        }
        else
        {
            launchFromShadowList(showList, autoPlay);
        }
    }

    /**
     * Plays the broadcast's live show, with today's schedule as the list and play type 1. Returns
     * false when no live show is found or QPlay blocks the launch.
     */
    public boolean playBroadcast(@NonNull BroadcastInfo info, boolean autoPlay)
    {
        boolean launched = false;
        BroadcastShow broadcastShow = BroadcastTiming.findLiveBroadcastShow2(info);
        if (broadcastShow == null)
        {
            Logger3.warn("AudioPlayManager", "broadcastShow is null, can not play live broadcast show");
        }
        else
        {
            launched = launchBroadcastPlayer(1, info, broadcastShow, BroadcastUtils.getTodayBroadcastList(info), autoPlay);
        }
        return launched;
    }

    /**
     * Same as playBroadcast, but the caller chooses the play type.
     */
    public boolean playBroadcastWithType(@NonNull BroadcastInfo info, boolean autoPlay,int playType)
    {
        boolean launched = false;
        BroadcastShow broadcastShow = BroadcastTiming.findLiveBroadcastShow2(info);
        if (broadcastShow == null)
        {
            Logger3.warn("AudioPlayManager", "broadcastShow is null, can not play live broadcast show");
        }
        else
        {
            launched = launchBroadcastPlayer(playType, info, broadcastShow, BroadcastUtils.getTodayBroadcastList(info), autoPlay);
        }
        return launched;
    }

    /**
     * The launch is recorded before the QPlay check, so a later QPlay rejection can replay it.
     * Returns false when QPlay is in control or no live show exists. inRoom is recorded only for
     * that replay.
     */
    public boolean launchBroadcastLiveRoom(@NonNull BroadcastInfo info, boolean inRoom, boolean autoPlay)
    {
        boolean launched = false;
        launchParams = new LaunchParams();
        launchParams.action = "launchPlayerForBroadcastLiveRoom";
        launchParams.broadcastInfo = info;
        launchParams.liveRoom = inRoom;
        launchParams.startPlaying = autoPlay;

        if (AudioPlayerProxy.getInstance().isControlQPlay2())
        {
            GlobalDialogHelper.showTipsDialog();
        }
        else
        {
            BroadcastShow broadcastShow = BroadcastTiming.findLiveBroadcastShow2(info);
            if (broadcastShow == null)
            {
                Logger3.warn("AudioPlayManager", "broadcastShow is null, can not play live broadcast show");
            }
            else
            {
                // The program and the list must carry the same type, 5 here, like playType in
                // launchBroadcastPlayer.
                ProgramBroadcast broadcast = new ProgramBroadcast(info, broadcastShow, 5);
                ShowListBroadcast showlist = new ShowListBroadcast(5);
                showlist.setBroadcastData(info, BroadcastUtils.getTodayBroadcastList(info), broadcastShow);

                PlayerManager2.getInstance().setShowList(showlist, broadcast);
                launchWithList(broadcast, showlist, autoPlay);

                launched = true;
            }
        }

        return launched;
    }

    public boolean launchBroadcastWithShow(@NonNull BroadcastInfo info, @NonNull BroadcastShow show, ArrayList<BroadcastShow> showList, boolean autoPlay)
    {
        return launchBroadcastPlayer(1, info, show, showList, autoPlay);
    }

    /**
     * While QPlay is in control, this only shows the tips dialog and returns false. The recorded
     * params let the QPlay receiver retry once the player has been switched.
     */
    private boolean launchBroadcastPlayer(int playType, @NonNull BroadcastInfo info, @NonNull BroadcastShow show, ArrayList<BroadcastShow> showList, boolean autoPlay)
    {
        boolean launched = false;
        launchParams = new LaunchParams();
        launchParams.action = "launchPlayerForBroadcast";
        launchParams.broadcastType = playType;
        launchParams.broadcastInfo = info;
        launchParams.broadcastShow = show;
        launchParams.broadcastShowList = showList;
        launchParams.startPlaying = autoPlay;

        if (AudioPlayerProxy.getInstance().isControlQPlay2())
        {
            GlobalDialogHelper.showTipsDialog();
        }
        else
        {
            ProgramBroadcast broadcast = new ProgramBroadcast(info, show, playType);
            ShowListBroadcast showlist = new ShowListBroadcast(playType);
            showlist.setBroadcastData(info, showList, show);
            PlayerManager2.getInstance().setShowList(showlist, broadcast);
            launchWithList(broadcast, showlist, autoPlay);

            launched = true;
        }

        return launched;
    }

    /**
     * Resolves spoken keywords into a show (type 1), an album (type 2) or a broadcast (type 3). A
     * null response, a missing payload or an unknown type shows the error toast. A broadcast that
     * playBroadcast cannot launch does not.
     */
    public void fetchUserIntent(String keywords)
    {
        if (TextUtils.isEmpty(keywords))
        {
            Logger3.error("AudioPlayManager", "No key words for HiVoice");
            return;
        }

        UserIntentFetcher fetcher = RadioContext.getInstance().getService(UserIntentFetcher.class);
        // observeForever has no lifecycle owner, so the lambda runs even if no activity is in the
        // foreground.
        fetcher.fetchUserIntent(keywords).getResult().observeForever(response ->
        {
            boolean ok = true;
            if(response == null || response.getResponse() == null)
            {
                ok = false;
            }
            else
            {
                GetUserIntentRsp rsp = response.getResponse();
                switch (rsp.type)
                {
                    case 1:
                    {
                        if(rsp.showInfo != null)
                        {
                            launchProgram(new ProgramShow(rsp.showInfo), true);
                        }
                        else
                        {
                            ok = false;
                        }
                    }
                    break;
                    case 2:
                    {
                        if(rsp.albumInfo != null)
                        {
                            launchRecentAlbum(rsp.albumInfo);
                        }
                        else
                        {
                            ok = false;
                        }
                    }
                    break;
                    case 3:
                    {
                        if(rsp.broadcastInfo != null)
                        {
                            playBroadcast(rsp.broadcastInfo, true);
                        }
                        else
                        {
                            ok = false;
                        }
                    }
                    break;
                    default:
                    {
                        Logger3.error("AudioPlayManager", "unknown user intent type");
                        ok = false;
                    }
                    break;
                }
            }

            if(!ok)
            {
                ToastUtils.showToast(RadioContext.getInstance().getCurrentActivity(), R.string.search_hivoice_response_error);
            }
        });
    }

    /**
     * The result is handled directly inside the service callback, with no main-thread post, unlike
     * playBroadcastById.
     */
    public void launchBroadcastById(String broadcastID, String sourceInfo)
    {
        if (TextUtils.isEmpty(broadcastID))
        {
            Logger3.warn("AudioPlayManager", "getBroadcastInfoAndExecuteCallback, broadcastID is null");
            return;
        }

        BroadcastDetailService service = RadioContext.getInstance().findService(BroadcastDetailService.class);
        if (service == null)
        {
            Logger3.warn("AudioPlayManager", "getBroadcastInfoAndExecuteCallback, service is null");
            return;
        }

        service.getBroadcastDetail(broadcastID, null, sourceInfo, new RadioContext.IRadioContextCallback()
        {
            @Override
            public void onResult(final BizResult bizResult)
            {
                BroadcastInfo broadcastInfo = null;

                if (bizResult != null && bizResult.getSucceed())
                {
                    GetBroadcastDetailRsp rsp = (GetBroadcastDetailRsp) bizResult.getData();
                    if (rsp != null && rsp.broadcastInfo != null)
                    {
                        broadcastInfo = rsp.broadcastInfo;
                    }
                }

                if (broadcastInfo != null)
                {
                    getInstance().playBroadcast(broadcastInfo, true);
                }
                else
                {
                    // A failed or empty result shows the server's message when a result exists,
                    // even if it reports success without broadcast data. Otherwise the default tip
                    // is shown.
                    BannerTips.showInfoTip(RadioContext.getInstance().getCurrentActivity(),
                            bizResult != null ? bizResult.getResultMsg() : RadioUtil.getString3(R.string.error_default_tip));
                }
            }
        });
    }

    public void playBroadcastById(String broadcastID, String sourceInfo, final IPlayController.PlaySource source)
    {
        if (TextUtils.isEmpty(broadcastID))
        {
            Logger3.warn("AudioPlayManager", "playBroadcastNotLaunchPlayer, broadcastID is null");
            return;
        }

        BroadcastDetailService service = RadioContext.getInstance().findService(BroadcastDetailService.class);
        if (service == null)
        {
            Logger3.warn("AudioPlayManager", "playBroadcastNotLaunchPlayer, service is null");
            return;
        }

        service.getBroadcastDetail(broadcastID, null, sourceInfo, new RadioContext.IRadioContextCallback()
        {
            @Override
            public void onResult(final BizResult bizResult)
            {
                // Handling moves to the main thread before it reaches the player and the UI.
                MainThreadUtils.postToMain(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        handleBroadcastResult(bizResult, source);
                    }
                });
            }
        });
    }

    /**
     * The QPlay check here does not update launchParams, so a QPlay rejection replays the previous
     * launch, not this one.
     */
    private void handleBroadcastResult(BizResult bizResult, IPlayController.PlaySource source)
    {
        BroadcastInfo broadcastInfo = null;

        if (bizResult != null && bizResult.getSucceed())
        {
            GetBroadcastDetailRsp rsp = (GetBroadcastDetailRsp) bizResult.getData();
            if (rsp != null && rsp.broadcastInfo != null)
            {
                broadcastInfo = rsp.broadcastInfo;
            }
        }

        if (broadcastInfo != null)
        {
            if (AudioPlayerProxy.getInstance().isControlQPlay2())
            {
                GlobalDialogHelper.showTipsDialog();
            }
            else
            {
                PlayerManager2.getInstance().playBroadcast(broadcastInfo, 1, source);
            }
        }
        else
        {
            BannerTips.showInfoTip(RadioContext.getInstance().getCurrentActivity(),
                    bizResult != null ? bizResult.getResultMsg() : RadioUtil.getString3(R.string.error_default_tip));
            Logger3.info("AudioPlayManager", "broadcastInfo is null");
        }
    }

    /**
     * Only one pending action is held; a later setPendingShow or setPendingList replaces it. The
     * album is attached when present, silently skipped otherwise.
     */
    public void setPendingShow(ProgramShow programShow)
    {
        pendingAction = () ->
        {
            ShowListAlbum newList = new ShowListAlbum();
            newList.setSourceInfo(programShow.getSourceInfo());
            if (RadioUtil.hasAlbum(programShow.getShowInfo()))
            {
                newList.setAlbum(programShow.getShowInfo().album);
            }

            PlayerManager2.getInstance().playIntelliShow(programShow, newList, IPlayController.PlaySource.MARKING_TIME);
        };
    }

    public void setPendingList(ProgramShow programShow, IntelliShowList showList)
    {
        pendingAction = () -> PlayerManager2.getInstance().playIntelliShow(programShow, showList, IPlayController.PlaySource.MARKING_TIME);
    }

    /**
     * Reading the action does not clear it; the same runnable is returned until replaced.
     */
    @Nullable
    public Runnable getPendingAction()
    {
        return pendingAction;
    }

    /**
     * Maps PlayerManager2's index code for the program: 1 and 4 do nothing, 3 pauses, and any
     * other value starts the show with the given list.
     */
    private static void dispatchByState(@NonNull IProgram program, @NonNull IntelliShowList showList, @NonNull IPlayController.PlaySource source)
    {
        switch (PlayerManager2.getInstance().getPlayState(program.getID()))
        {
            case 1:
            case 4:
                break;
            case 3:
            {
                PlayerManager2.getInstance().pause();
            }
            break;
            default:
            {
                PlayerManager2.getInstance().playIntelliShow(program, showList, source);
            }
            break;
        }
    }

    private void launchWithList(@NonNull IProgram program, IntelliShowList list, boolean auto)
    {
        launchWithListAndTag(program, list, auto, null);
    }

    private void launchWithListAndTag(@NonNull IProgram program, IntelliShowList list, boolean auto, MarkTimeTag tag)
    {
        openPlayerActivity(program, list, auto, tag, false);
    }

    /**
     * Only broadcast programs are recorded for replay and stopped by QPlay; show programs open the
     * player regardless. The tag and markedTime are not recorded, so a replay drops them.
     */
    private void openPlayerActivity(@NonNull IProgram program, IntelliShowList list, boolean auto, MarkTimeTag tag, boolean markedTime)
    {
        if (program.type() == IProgram.Type.Broadcast)
        {
            launchParams = new LaunchParams();
            launchParams.startPlaying = auto;
            launchParams.intelliShowList = list;
            launchParams.program = program;

            if (AudioPlayerProxy.getInstance().isControlQPlay2())
            {
                GlobalDialogHelper.showTipsDialog();
                return;
            }
        }

        SourceInfoChecker.checkProgram(program, "AudioPlayManager");

        NewPlayerActivity.open(program, auto, tag, markedTime);
    }

    /**
     * Looks for a recently played show from this album. If fetchAlbumsWithInfo reports false, it
     * falls back to the plain fetchAlbums call.
     */
    private void launchRecentAlbum(@NonNull AlbumInfo info)
    {
        prepareRecentAlbum(info);

        CommonInfo commonInfo = new CommonInfo();
        commonInfo.isRefresh = 1;
        if (!recentDataCallback.fetchAlbumsWithInfo(false, commonInfo))
        {
            recentDataCallback.fetchAlbums(false);
        }
    }

    private void prepareRecentAlbum(@NonNull AlbumInfo info)
    {
        // A new fetcher each time means only the latest album's callback can fire from this field.
        recentDataCallback = new RecentDataFetcher(new IMineRadioDataCallback()
        {
            @Override
            public void onDataFetched(boolean fromCache, List<BizRecentData> bizRecentDatas, BizResult bizResult)
            {
                Album album = info.album;

                // With no history or no album ID to match, play the album from its first show.
                if(RadioUtil.isCollectionEmpty(bizRecentDatas) || album == null)
                {
                    playAlbum(info, true);
                    return;
                }

                boolean play = false;

                for(BizRecentData data : bizRecentDatas)
                {
                    // Only entries of dataType 1 whose typeId equals the albumID count; the first
                    // match is resumed and its jceStruct is read as a ShowInfo.
                    if(data.dataType == 1 && TextUtils.equals(album.albumID, data.typeId))
                    {
                        ShowInfo showInfo = (ShowInfo) data.jceStruct;
                        launchProgram(new ProgramShow(showInfo), true);
                        play = true;
                        break;
                    }
                }

                if(!play)
                {
                    playAlbum(info, true);
                }
            }
        });
    }

    /**
     * Only the first item of the current shadow is tried. Returns false for a null list, an empty
     * shadow or an invalid item.
     */
    private boolean launchFromShadowList(IntelliShowList showList, boolean autoPlay)
    {
        if (showList != null)
        {
            Shadow<IProgram> shadow = showList.getAvailableDataList().getCurrentShadow();
            if (shadow != null && shadow.size() > 0)
            {
                IProgram program = shadow.get(0);
                if (program != null && program.checkValid())
                {
                    launchWithList(program, showList, autoPlay);
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Tries the local database first, then requests the show from the service. callback runs on
     * the main thread and only for a show with an ID, a name and a resolvable audio URL. On
     * failure, a tip is shown and callback never runs. With no service, nothing happens.
     */
    public void fetchShowInfo(@NonNull Show show, @NonNull final ShowInfoCallback callback)
    {
        PlayerInfoService service = RadioContext.getInstance().findService(PlayerInfoService.class);
        if (service != null)
        {
            service.getShowFromDB2(show, new RadioContext.IRadioContextCallback()
            {
                @Override
                public void onResult(BizResult result)
                {
                    boolean callbackExecuted = false;
                    if (result != null && result.getSucceed())
                    {
                        ShowDetailBiz data = (ShowDetailBiz) result.getData();
                        if (data != null && data.mGetShowRsp != null && RadioUtil.hasShow(data.mGetShowRsp.showInfo)
                                && data.mGetShowRsp.showInfo.show.showID != null && data.mGetShowRsp.showInfo.show.name != null
                                && RadioUtil.hasAudioUrls(data.mGetShowRsp.showInfo.show.audioURL))
                        {
                            final ShowInfo showInfo = data.mGetShowRsp.showInfo;
                            // The caller's sourceInfo replaces whatever was stored with the cached
                            // show. The network path below does not do this.
                            showInfo.show.sourceInfo = show.sourceInfo;
                            MainThreadUtils.postToMain(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    callback.onShowInfo(showInfo);
                                }
                            });
                            callbackExecuted = true;
                        }
                    }
                    // This branch also runs when the database read fails, not only when the stored
                    // show is incomplete.
                    if (!callbackExecuted)
                    {
                        // The stored show is incomplete, so request its detail instead
                        service.getShow2(null, show, null, new RadioContext.IRadioContextCallback()
                        {
                            @Override
                            public void onResult(final BizResult detailResult)
                            {
                                if (detailResult != null && detailResult.getSucceed())
                                {
                                    final ShowInfo showInfo = (ShowInfo) detailResult.get("KEY_SHOW_DETAIL");
                                    if (RadioUtil.hasShow(showInfo) && showInfo.show.showID != null && showInfo.show.name != null && RadioUtil.hasAudioUrls(showInfo.show.audioURL))
                                    {
                                        MainThreadUtils.postToMain(new Runnable()
                                        {
                                            @Override
                                            public void run()
                                            {
                                                callback.onShowInfo(showInfo);
                                            }
                                        });
                                    }
                                    else
                                    {
                                        BannerTips.broadcastTip(2, R.string.error_default_tip, 1000, null, null);
                                    }
                                }
                                else
                                {
                                    BannerTips.showWarningTip(RadioContext.getInstance().getCurrentActivity(),
                                            detailResult != null ? detailResult.getResultMsg() : RadioUtil.getString3(R.string.error_default_tip));
                                }
                            }
                        }, true);
                    }
                }
            });
        }
    }

    /**
     * A show stored as a serialized string in preferences is read once, removed, handed to the
     * callback and re-saved to the blob store. Later loads read the blob store. With no blob
     * service, callback never runs.
     */
    public void loadRecommendedShow(@NonNull final RecommendedShowCallback callback)
    {
        SharedPreferences pref = RadioContext.getInstance().getPreferenceManager().getDefaultPreferences();
        final String prefKey = "playback_recommended_program";

        String recommendJce = pref.getString(prefKey, null);
        if (TextUtils.isEmpty(recommendJce))
        {
            GlobalBlobDBService service = RadioContext.getInstance().findService(GlobalBlobDBService.class);
            if (service != null)
            {
                RadioContext.IRadioContextCallback blobCallback = new RadioContext.IRadioContextCallback()
                {
                    @Override
                    public void onResult(@Nullable final BizResult result)
                    {
                        MainThreadUtils.runOnMain(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                BlobDAO blobDAO = result == null ? null : (BlobDAO) result.getData();
                                callback.onRecommendedShow(blobDAO == null ? null : (ShowInfo) blobDAO.blob);
                            }
                        });
                    }
                };
                service.queryBlob(BlobType.RECOMMEND_PROGRAM, blobCallback, true);
            }
        }
        else
        {
            ShowInfo showInfo = SerializeUtil.deserializeJce(ShowInfo.class, recommendJce);
            // The preference entry is removed before the show is re-saved, so the string path is
            // taken at most once.
            pref.edit()
                .remove(prefKey)
                .apply();
            callback.onRecommendedShow(showInfo);
            storeRecommendedShow(showInfo);
        }
    }

    /**
     * A null show is ignored. Per SharedPreferences, putString with null removes the preference
     * key, leaving the blob store as the only copy.
     */
    public void storeRecommendedShow(ShowInfo showInfo)
    {
        if(showInfo != null)
        {
            RadioContext.getInstance()
                .getPreferenceManager()
                .getDefaultPreferences()
                .edit()
                .putString("playback_recommended_program", null)
                .apply();

            GlobalBlobDBService service = RadioContext.getInstance().findService(GlobalBlobDBService.class);

            if(service != null)
            {
                service.saveBlob(BlobType.RECOMMEND_PROGRAM, showInfo);
            }
        }
    }

    public static AudioPlayManager getInstance()
    {
        return instanceHolder.get(ObjectUtils.a);
    }
}
