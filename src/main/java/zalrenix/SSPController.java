/*
 * Connects a remote SSP_QE_FM_API peer to the local play controller and data sections. Remote
 * requests arrive through the QEFM_RequestListener installed in setupListener. Each one is packed
 * into a Message with a what code, the requester object and an optional Bundle, then posted to
 * mainHandler, which runs the matching entry of messageHandlers on the main looper. Data requests
 * are either answered at once from the SectionRegistry sections or handed to a section to load;
 * sendDataType later posts code 18, and dispatchDataType replies using the user data held by that
 * section. Playback events registered in startWork flow back to the remote side as replyShowInfo
 * calls, so start must run before any handler that touches dataHolder.
 */
package zalrenix;

import EVBEBEX.Album;
import EVBEBEX.AlbumInfo;
import EVBEBEX.RankListColumn;
import EVBEBEX.RankListItem;
import EVBEBEX.Show;
import EVBEBEX.ShowInfo;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.neusoft.ssp.api.QEFM_RequestListener;
import com.neusoft.ssp.api.SSP_QE_FM_API;
import com.neusoft.ssp.entity.SSPItem;
import com.tencent.app.base.ui.AppContainerActivity;
import com.tencent.component.media.MediaPlayerErrorCode;
import com.tencent.component.utils.ObjectUtils;
import com.tencent.radio.common.annotations.SingleClick;
import com.tencent.radio.common.aop.SingleClickAspect;
import com.tencent.radio.download.record.model.AlbumRecordEntity;
import com.tencent.radio.download.record.model.ShowRecordEntity;
import com.tencent.radio.download.record.model.ShowRecordMeta;
import com.tencent.radio.playback.model.intelli.IntelliShowList;
import com.tencent.radio.playback.model.intelli.ShowListAlbum;
import com.tencent.radio.playback.model.intelli.ShowListLocal;
import com.tencent.radio.playback.model.program.IProgram;
import com.tencent.radio.playback.model.program.ProgramShow;
import com.tencent.radio.playback.ui.controller.IPlayController;
import com.tencent.radio.ssp.SSPConnectedActivity;
import com.tencent.radio.ssp.SSPConnectedFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.SourceLocation;
import org.aspectj.runtime.reflect.Factory;
import kotlin.jvm.internal.Intrinsics;

/**
 * Implements both playback interfaces so that the single instance, once registered, receives
 * buffering, prepare, completion, progress and program-change events and can forward the current
 * show state to the remote side.
 */
public class SSPController implements IPlayController.Callback, PlayerListener
{
    /**
     * Taken once from SSP_QE_FM_API.getInstance in the constructor; every reply and status report
     * to the remote side goes through this reference.
     */
    private final SSP_QE_FM_API sspApi;
    /**
     * Assigned only in start, so it is null until start runs; the handlers and reply methods
     * dereference it without checks. releaseData calls release on it but keeps the reference.
     */
    private SectionRegistry dataHolder;
    /**
     * Set true by notifyShowBackground and false by notifyHideBackground on whatever thread the
     * listener is called from; only read through isInBackground.
     */
    private boolean inBackground = false;
    /**
     * Set by notifyLogin and cleared by whichever of onPhoneLoginSuccess or onPhoneLoginFail runs
     * first, so one pending remote login request gets at most one reply.
     */
    private boolean waitingLogin = false;
    /**
     * Lazy holder behind getInstance. It is declared with a raw LazySingleton, so create receives
     * the ObjectUtils.NULL argument as a plain Object and builds a controller through the public
     * constructor.
     */
    private static LazySingleton<SSPController, ObjectUtils.Null>
            instanceHolder = new LazySingleton() {
        // The argument is only cast and then ignored by newInstance.
        @Override
        protected Object create(Object arg) {
            return newInstance((ObjectUtils.Null) arg);
        }

        protected SSPController newInstance(ObjectUtils.Null arg) {
            return new SSPController();
        }
    };

    /**
     * Maps each Message.what code to its action. Filled once in the constructor with one entry for
     * each code from 1 to 23, and only read afterwards by mainHandler.
     */
    private SparseArray<MessageHandler> messageHandlers;
    /**
     * Bound to the main looper, so every action in messageHandlers runs on the main thread no
     * matter which thread the remote listener or a public send method posts from.
     */
    private final zalrenix.MessageHandler mainHandler;
    /**
     * Playback position in whole seconds, rounded from milliseconds in onProgressChanged.
     * notifyShowCurrentTime returns it directly, and every AlbumShowItem sent through
     * replyShowInfo is stamped with it.
     */
    private int currentTimeSeconds;
    /**
     * Remote notifier saved by notifyLogin and passed back in the login reply; a later notifyLogin
     * overwrites it, so only the most recent requester is answered.
     */
    private Object loginRequester;

    
    /**
     * The ObjectUtils.NULL argument exists only to satisfy the holder's get signature.
     */
    public static SSPController getInstance()
    {
        return instanceHolder.get(ObjectUtils.NULL);
    }

    /**
     * 手机端登录认证成功后，调用此方法
     */
    public void onPhoneLoginSuccess()
    {
        if (waitingLogin)
        {
            // The reply goes to the notifier captured in notifyLogin; a call made while no request
            // is pending sends nothing.
            sspApi.replyPhoneLoginSuccess(loginRequester);
            // Clearing the flag right after replying makes a second success or failure call for
            // the same request a no-op.
            waitingLogin = false;
        }
    }

    /**
     * 手机端登录认证失败后，调用此方法
     */
    public void onPhoneLoginFail()
    {
        if (waitingLogin)
        {
            sspApi.replyPhoneLoginFail(loginRequester);
            waitingLogin = false;
        }
    }

    /**
     * Only fills the message table and builds the main-looper handler. No listener is installed
     * and no remote session is started here; that happens in start.
     */
    public SSPController()
    {
        sspApi = SSP_QE_FM_API.getInstance();
        messageHandlers = new SparseArray<>();
        // Codes 6 to 9 are the playback controls posted by notifyPlay, notifyPause, notifyPreShow
        // and notifyNextShow.
        messageHandlers.put(6, (p) -> {
            playIntelli();
        });
        messageHandlers.put(7, (p) -> {
            switchPlayState();
        });
        messageHandlers.put(8, (p) -> {
            playPrev();
        });
        messageHandlers.put(9, (p) -> {
            playNext();
        });
        // Codes 1 to 5 and 10 to 12 are data requests. Each handler either replies from cached
        // section data or asks the section to load, passing msg.obj as the requester.
        messageHandlers.put(10, (p) -> {
            handleGetShowListMsg(p);
        });
        messageHandlers.put(1, (p) -> {
            handleGetRecentDataMsg(p);
        });
        messageHandlers.put(4, (p) -> {
            handleGetRankingMsg(p);
        });
        messageHandlers.put(2, (p) -> {
            handleGetLocalAlbumMsg(p);
        });
        messageHandlers.put(3, (p) -> {
            handleGetSelectMsg(p);
        });
        messageHandlers.put(12, (p) -> {
            handleGetCollectAlbumMsg(p);
        });
        messageHandlers.put(11, (p) -> {
            handleGetCollectShowMsg(p);
        });
        messageHandlers.put(5, (p) -> {
            handleGetRankingListMsg(p);
        });
        // Code 13 carries a Bundle built by notifyPlayShowRadio or notifyPlayAlbumRadio;
        // handlePlayMsg picks the play path from its list type.
        messageHandlers.put(13, (p) -> {
            handlePlayMsg(p);
        });
        messageHandlers.put(14, (p) -> {
            RadioContext.getInstance().exitApp();
        });
        // Codes 15 and 16 follow notifyShowBackground and notifyHideBackground. Closing also stops
        // the remote session through stopWork2.
        messageHandlers.put(15, (p) -> {
            openConnectedPage();
        });
        messageHandlers.put(16, (p) -> {
            closeConnectedPage();
        });
        messageHandlers.put(17, (p) -> {
            handleGetPicMsg(p);
        });
        // Code 18 comes from sendDataType and triggers the deferred reply for the named data type.
        messageHandlers.put(18, (p) -> {
            handleDataTypeMsg(p);
        });
        // Codes 19, 21 and 22 come from the public send methods with a null requester, so each
        // reply uses only a network status value.
        messageHandlers.put(19, (p) -> {
            replyNoWifiDialogShown();
        });
        messageHandlers.put(21, (p) -> {
            replyNoNetworkDialogShown();
        });
        messageHandlers.put(22, (p) -> {
            replyNoNetworkDialogDismissed();
        });
        messageHandlers.put(20, (p) -> {
            handleNetworkDialogMsg(p);
        });
        // Code 23 is posted by both notifyLogin and requestLogin; only notifyLogin marks a reply
        // as pending.
        messageHandlers.put(23, (p) -> {
            sendLoginBroadcast();
        });

        mainHandler = new zalrenix.MessageHandler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg)
            {
                Logger3.verbose("SSPController", "handleMessage msg = " + msg.what);
                // When debug mode is on, every received code is also shown as a tip, which helps
                // trace the remote command order on the device.
                if (debugMode)
                {
                    BannerTips.showTip(AppContext.getInstance().getApplication(), 1, " msg = " + msg.what, 0);
                }
                // Codes with no table entry are dropped without logging beyond the verbose line
                // above.
                MessageHandler handler = messageHandlers.get(msg.what);
                if (handler != null)
                {
                    handler.handle(msg);
                }
            }
        };
    }

    /**
     * Static, so the flag is shared by all instances and persists across start and stop cycles.
     */
    private static boolean debugMode = false;

    public static boolean isDebugMode()
    {
        return debugMode;
    }

    

    public static void setDebugMode(boolean isDebugMode)
    {
        debugMode = isDebugMode;
    }

    /**
     * Order matters: the remote listener is installed first, then a fresh SectionRegistry is
     * created, and only then do startWork register playback listeners and open the remote session.
     * Every later handler relies on dataHolder having been set here.
     */
    public void start(String mentorName)
    {
        setupListener();
        dataHolder = new SectionRegistry();
        startWork(mentorName);
    }

    /**
     * Stops playback events from reaching this controller before the sections release their data,
     * so no callback replies from released sections.
     */
    private void releaseData()
    {
        unregisterListeners();
        dataHolder.release();
    }

    /**
     * registerListeners runs outside the try, so if sspApi.startWork throws a RuntimeException the
     * playback listeners stay registered, the error is only logged, and no wake-up reply is
     * scheduled.
     */
    private void startWork(String mentorName)
    {
        registerListeners();
        try
        {
            sspApi.startWork(mentorName);
            // After a successful start, a wake-up reply is sent on the main thread 2000 ms later
            // without waiting for the remote side to ask. notifyWakeUp can still send its own
            // immediate reply.
            MainThreadUtils.postDelayedToMain(() -> {
                Logger3.info("SSPController", "Has waited for 2s.Reply wake up.");
                sspApi.replyWakeUp();
            }, 2000L);
        }
        catch (RuntimeException e)
        {
            Logger3.error("SSPController", "init startWork " + e.getMessage());
        }
    }

    /**
     * Reached only from closeConnectedPage. If sspApi.stopWork throws, releaseData is skipped, so
     * listeners stay registered and the sections keep their data.
     */
    private void stopWork2()
    {
        try
        {
            sspApi.stopWork();
            releaseData();
        }
        catch (RuntimeException e)
        {
            Logger3.error("SSPController", "stopWork() " + e.getMessage());
        }
    }

    /**
     * Sets the context before the listener so the API has it when the first notification arrives.
     * Every listener method except notifyWakeUp, notifyShowCurrentTime and the network check in
     * notifyShowBackground works by posting a message, so the real work happens on the main
     * thread.
     */
    private void setupListener()
    {
        // 设置上下文
        sspApi.setContext(RadioContext.getInstance().getContext());
        // 设置监听，监听手机电台端事件
        sspApi.setQefm_RequestListener(new QEFM_RequestListener()
        {
            // key_item_type 0 marks a show entry. handlePlayMsg dispatches on key_list_type, and
            // only playDiscovery2 reads the item type to choose between the show id and the album
            // id.
            @Override
            public void notifyPlayShowRadio(Object notifier, String showID, String albumId, int listType, String listId)
            {
                // 播放普通节目列表
                Bundle playBundle = new Bundle();
                Logger3.info("SSPController", "notifyPlayShowRadio() showId = " + showID + " albumId = " + albumId + " listType = " + listType + " listId =" + listId);
                playBundle.putString("key_show_id", showID);
                playBundle.putString("key_album_id", albumId);
                playBundle.putInt("key_list_type", listType);
                playBundle.putString("key_list_id", listId);
                playBundle.putInt("key_item_type", 0);
                sendMessageWithData(notifier, 13, playBundle);
            }

            // Uses the same code 13 as notifyPlayShowRadio; only key_item_type 1 tells the
            // discovery path to look the item up by album id.
            @Override
            public void notifyPlayAlbumRadio(Object notifier, String showID, String albumId, int listType, String listId)
            {
                Logger3.info("SSPController", "notifyPlayAlbumRadio() showId = " + showID + " albumId = " + albumId + " listType = " + listType + " listId =" + listId);
                Bundle playBundle = new Bundle();
                playBundle.putString("key_album_id", albumId);
                playBundle.putString("key_show_id", showID);
                playBundle.putInt("key_list_type", listType);
                playBundle.putString("key_list_id", listId);
                playBundle.putInt("key_item_type", 1);
                sendMessageWithData(notifier, 13, playBundle);
            }

            @Override
            public void notifyPlay(Object notifier)
            {
                // 智能播放接口
                Logger3.info("SSPController", "notifyPlay()");
                sendMessageWhat(notifier, 6);
            }

            @Override
            public void notifyPause(Object notifier)
            {
                // 暂停接口
                Logger3.info("SSPController", "notifyPause()");
                sendMessageWhat(notifier, 7);
            }

            @Override
            public void notifyPreShow(Object notifier)
            {
                // 上一个电台，跳转到列表中的上一个节目播放
                Logger3.info("SSPController", "notifyPreShow()");
                sendMessageWhat(notifier, 8);
            }

            @Override
            public void notifyNextShow(Object notifier)
            {
                // 下一个电台
                Logger3.info("SSPController", "notifyNextShow()");
                sendMessageWhat(notifier, 9);
            }

            // Answered directly on the caller's thread, without going through mainHandler.
            @Override
            public void notifyWakeUp(Object notifier)
            {
                // 唤醒，回复已唤醒
                Logger3.info("SSPController", "notifyWakeUp()");
                sspApi.replyWakeUp();
            }

            // The flag is set before the message is posted, so isInBackground is already true
            // while the connected page is still opening.
            @Override
            public void notifyShowBackground(Object notifier)
            {
                Logger3.info("SSPController", "notifyShowBackground()");
                // 显示电台背景
                inBackground = true;
                sendMessageWhat(notifier, 15);
                // Checked synchronously here rather than in the handler, so the remote side learns
                // about a missing network right away. It gets the same status value 0 that
                // replyNoNetworkDialogShown sends.
                if (!NetworkUtils.isNetworkAvailable(AppContext.getInstance().getApplication()))
                {
                    // 如果当前没有网络，则回复未连接状态
                    sspApi.replyNetworkStatus(0);
                }
            }

            @Override
            public void notifyHideBackground(Object notifier)
            {
                // 隐藏电台背景
                Logger3.info("SSPController", "notifyHideBackground()");
                inBackground = false;
                sendMessageWhat(notifier, 16);
            }

            // Only isRefresh equal to 1 counts as a refresh; for example 0 or 2 both become false
            // in the Bundle.
            @Override
            public void notifyCollectShowList(Object notifier, int isRefresh)
            {
                // 获取收藏节目列表
                Logger3.info("SSPController", "notifyCollectShowList() isRefresh = " + (isRefresh == 1));
                Bundle bundle = new Bundle();
                bundle.putBoolean("key_collect_show_is_refresh", isRefresh == 1);
                sendMessageWithData(notifier, 11, bundle);
            }

            @Override
            public void notifyCollectAlbumList(Object notifier, int isRefresh)
            {
                // 获取收藏专辑列表
                Logger3.info("SSPController", "notifyCollectAlbumList() isRefresh = " + (isRefresh == 1));
                Bundle bundle = new Bundle();
                bundle.putBoolean("key_collect_album_is_refresh", isRefresh == 1);
                sendMessageWithData(notifier, 12, bundle);
            }

            @Override
            public void notifyRecentList(Object notifier)
            {
                // 获取最近播放列表
                Logger3.info("SSPController", "notifyRecentList()");
                sendMessageWhat(notifier, 1);
            }

            @Override
            public void notifyDownLoadRadioList(Object notifier)
            {
                // 获取本地下载列表
                Logger3.info("SSPController", "notifyDownLoadRadioList()");
                sendMessageWhat(notifier, 2);
            }

            @Override
            public void notifyExitApp(Object notifier)
            {
                // 退出应用
                Logger3.info("SSPController", "notifyExitApp()");
                sendMessageWhat(notifier, 14);
            }

            // The indexes are passed on unchanged. handleGetShowListMsg decides whether they form
            // a usable range.
            @Override
            public void notifyShowList(Object notifier, int beginIndex, int endIndex)
            {
                // 获取播放列表指定区间的节目
                Logger3.info("SSPController", "notifyShowList()");
                Bundle bundle = new Bundle();
                bundle.putInt("key_start_index", beginIndex);
                bundle.putInt("key_end_index", endIndex);
                sendMessageWithData(notifier, 10, bundle);
            }

            @Override
            public void notifySelectList(Object notifier)
            {
                // 获取精选列表
                Logger3.info("SSPController", "notifySelectList()");
                sendMessageWhat(notifier, 3);
            }

            @Override
            public void notifyRankingList(Object notifier)
            {
                // 重新获取排行榜列表
                Logger3.info("SSPController", "notifyRankingList()");
                sendMessageWhat(notifier, 4);
            }

            @Override
            public void notifyRankingDetailList(Object notifier, String rankColumnId)
            {
                // 获取排行榜列表对应ID的排行榜
                Logger3.info("SSPController", "notifyRankingDetailList().Rank id = " + rankColumnId);
                Bundle bundle = new Bundle();
                bundle.putString("key_rank_column_id", rankColumnId);
                sendMessageWithData(notifier, 5, bundle);
            }

            // The raw status is forwarded as the dialog operation code; handleNetworkDialogMsg
            // acts on 0, 1 and 2 and ignores the rest.
            @Override
            public void notifyChangeNetworkStatus(Object notifier, int status)
            {
                // 网络提示框的操作
                Logger3.info("SSPController", "notifyChangeNetworkStatus().Code = " + status);
                Bundle bundle = new Bundle();
                bundle.putInt("key_network_dialog_operation", status);
                sendMessageWithData(notifier, 20, bundle);
            }

            // Answered synchronously on the caller's thread from the field last written by
            // onProgressChanged, because the remote side needs an int result.
            @Override
            public int notifyShowCurrentTime()
            {
                // 返回进度条位置
                return currentTimeSeconds;
            }

            @Override
            public void notifyGetShowPic(Object notifier, String showID, String picUrl)
            {
                // 获取电台图片
                Logger3.info("SSPController", "notifyGetShowPic().ShowId = " + showID + " picUrl = " + picUrl);
                Bundle data = new Bundle();
                data.putString("key_show_id", showID);
                data.putString("key_pic_url", picUrl);
                sendMessageWithData(notifier, 17, data);
            }

            // The flag and requester are set before posting, so a login result that arrives while
            // the broadcast is in flight is still answered.
            @Override
            public void notifyLogin(Object notifier)
            {
                // 手机端登录
                Logger3.info("SSPController", "notifyLogin().");
                waitingLogin = true;
                loginRequester = notifier;
                sendMessageWhat(notifier, 23);
            }
        });
    }

    /**
     * Message.obtain reuses pooled messages. Message.getData lazily creates an empty Bundle when
     * none was set, so handlers for codes posted without data read default values such as 0, false
     * or null instead of hitting a null Bundle.
     */
    private void sendMessage(Object p, int msgWhat, int arg1, int arg2, Bundle bundle)
    {
        Message msg = Message.obtain();
        msg.obj = p;
        msg.what = msgWhat;
        msg.arg1 = arg1;
        msg.arg2 = arg2;
        msg.setData(bundle);
        mainHandler.sendMessage(msg);
    }

    /**
     * Both helpers leave arg1 and arg2 at 0; no handler reads them.
     */
    private void sendMessageWithData(Object p, int msgWhat, Bundle bundle)
    {
        sendMessage(p, msgWhat, 0, 0, bundle);
    }

    private void sendMessageWhat(Object p, int msgWhat)
    {
        sendMessage(p, msgWhat, 0, 0, null);
    }

    /**
     * Static join point descriptors for the execution of playPrev and playNext. SingleClickAspect
     * uses them to find the source location that keys its fast-click check.
     */
    private static JoinPoint.StaticPart playPrevPointcut;
    private static JoinPoint.StaticPart playNextPointcut;

    /**
     * Runs once at class load, so both descriptors exist before any instance can call playPrev or
     * playNext.
     */
    static
    {
        ajc$preClinit();
    }

    /**
     * Each descriptor gets a distinct line value from makeSJP, which later keeps the fast-click
     * keys for previous and next apart.
     */
    private static void ajc$preClinit()
    {
        Factory factory = new Factory("SSPController.java", SSPController.class);
        playPrevPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("2", "playPrev", "zalrenix.iav", "", "", "", "void"), 485);
        playNextPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("2", "playNext", "zalrenix.iav", "", "", "", "void"), 491);
    }

    /**
     * Does not switch programs itself. It builds a join point and passes it to
     * adviseSingleClickPrev, which steps back only when the click is not judged too fast.
     */
    @SingleClick
    private void playPrev()
    {
        JoinPoint joinPoint = Factory.makeJP(playPrevPointcut, this, this);

        adviseSingleClickPrev(this, joinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Mirrors playPrev, but the advice ends in playNext on the controller.
     */
    @SingleClick
    private void playNext()
    {
        JoinPoint joinPoint = Factory.makeJP(playNextPointcut, this, this);

        adviseSingleClickNext(this, joinPoint, SingleClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * The debounce key is the source file name followed by the join point's line value. Because
     * previous and next have different line values, a rapid previous does not suppress a following
     * next. Intrinsics checks throw if the join point or its source location is null.
     */
    private static final void adviseSingleClickPrev(SSPController objectArg, JoinPoint jp, SingleClickAspect singleClickAspect, ProceedingJoinPoint joinPoint)
    {
        Intrinsics.checkParameterIsNotNull(joinPoint, "joinPoint");
        SourceLocation sourceLocation = joinPoint.getSourceLocation();
        Intrinsics.checkExpressionValueIsNotNull(sourceLocation, "joinPoint.sourceLocation");
        String str = sourceLocation.getFileName();
        SourceLocation sourceLocation2 = joinPoint.getSourceLocation();
        Intrinsics.checkExpressionValueIsNotNull(sourceLocation2, "joinPoint.sourceLocation");
        String str2 = str + sourceLocation2.getLine();
        // ClickUtils.isFastClick decides from this key alone. A repeated previous request judged
        // fast is dropped without any reply to the remote side.
        if (!ClickUtils.isFastClick(str2))
        {
            setSwitchOff(objectArg, joinPoint);
        }
    }

    /**
     * Same checks as adviseSingleClickPrev, using the playNext descriptor's source location as the
     * key.
     */
    private static final void adviseSingleClickNext(SSPController objectArg, JoinPoint jp, SingleClickAspect singleClickAspect, ProceedingJoinPoint joinPoint)
    {
        Intrinsics.checkParameterIsNotNull(joinPoint, "joinPoint");
        SourceLocation sourceLocation = joinPoint.getSourceLocation();
        Intrinsics.checkExpressionValueIsNotNull(sourceLocation, "joinPoint.sourceLocation");
        String str = sourceLocation.getFileName();
        SourceLocation sourceLocation2 = joinPoint.getSourceLocation();
        Intrinsics.checkExpressionValueIsNotNull(sourceLocation2, "joinPoint.sourceLocation");
        String str2 = str + sourceLocation2.getLine();
        if (!ClickUtils.isFastClick(str2))
        {
            setSwitchOn(objectArg, joinPoint);
        }
    }

    /**
     * Final step of the previous-program path: asks the controller for the previous program with
     * false as its argument.
     */
    private static final void setSwitchOff(SSPController objectArg, JoinPoint jp)
    {
        PlayControllerImpl.getInstance().playPrevious(false);
    }

    /**
     * Final step of the next-program path: asks the controller for the next program with false as
     * its argument.
     */
    private static final void setSwitchOn(SSPController objectArg, JoinPoint jp)
    {
        PlayControllerImpl.getInstance().playNext(false);
    }

    /**
     * Called on the main thread through code 18. Each type maps to one reply method that reads the
     * matching section of dataHolder; an unknown type falls through the switch and sends nothing.
     */
    private void dispatchDataType(String dataType)
    {
        if (TextUtils.isEmpty(dataType))
        {
            Logger3.error("SSPController", "onGetData().dataType is empty.");
            return;
        }
        switch (dataType)
        {
            case "TYPE_RECENT":
                replyRecentData();
                break;
            case "TYPE_LOCAL":
                replyLocalAlbumData();
                break;
            case "TYPE_RANK_COLUMN_LIST":
                // 注意这里是取的列表而不是详情的数据
                replyRankingColumnData();
                break;
            case "TYPE_DISCOVERY":
                replySelectData();
                break;
            case "TYPE_COLLECT_ALBUM":
                replyCollectAlbumData();
                break;
            case "TYPE_COLLECT_SHOW":
                replyCollectShowData();
                break;
            // TYPE_RANK_LIST is the detail list of one ranking, kept apart from the column list
            // handled above.
            case "TYPE_RANK_LIST":
                replyRankingData();
                break;
            case "TYPE_PLAY_LIST":
                replyShowList();
                break;
            case "TYPE_PICTURE_DATA":
                replyPicData();
                break;
        }
    }

    /**
     * All three of user data, a non-empty url and a Base64 image must be present to reply. The
     * last argument is 0 when the picture loaded and 1 otherwise. Unlike the list replies, the
     * user data is left set afterwards.
     */
    private void replyPicData()
    {
        PictureData sspPicture = dataHolder.getSettingsSection();
        if (sspPicture.getUserData() == null || TextUtils.isEmpty(sspPicture.getUrl()) || sspPicture.getBase64Image() == null)
        {
            Logger3.error("SSPController", "onReceive().Get pic data failed. Url = " + sspPicture.getUrl() + " isSucceed = " + sspPicture.isLoaded());
        }
        else
        {
            sspApi.replyShowPic(sspPicture.getUserData(), sspPicture.getUrl(), sspPicture.getTag(), sspPicture.getBase64Image(), sspPicture.isLoaded() ? 0 : 1);
        }
    }

    /**
     * A null snapshot returns before the user data is checked, so a later code 18 for the same
     * type can still reply. Clearing the user data after a reply keeps a repeated notification
     * from sending the same list twice.
     */
    private void replyShowList()
    {
        PlayListData playListData = dataHolder.getDiscoverSection();
        ProgramList programList = playListData.buildShowListSnapshot();
        if (programList == null)
        {
            return;
        }
        if (playListData.getUserData() != null)
        {
            sspApi.replyShowList(playListData.getUserData(), programList);
            playListData.setUserData(null);
        }
    }

    /**
     * Uses the rank id the section stored when it loaded. The first item's type picks the reply: 2
     * sends a program list, 1 sends an album list. Any other type sends nothing, but the user data
     * is still cleared.
     */
    private void replyRankingData()
    {
        RankListData rankListData = dataHolder.getMineSection();
        String rankColumnId = rankListData.getRankId();
        ArrayList<RankListItem> listItems = rankListData.getItemList(rankColumnId);
        if (RadioUtil.isCollectionEmpty(listItems))
        {
            return;
        }
        if (rankListData.getUserData() != null)
        {
            int type = listItems.get(0).type;
            if (type == 2)
            {
                RankShowList showList = new RankShowList(listItems);
                sspApi.replyRankingProgramList(rankListData.getUserData(), showList);
            }
            else if (type == 1)
            {
                RankAlbumList albumList = new RankAlbumList(listItems);
                sspApi.replyRankingAlbumList(rankListData.getUserData(), albumList);

            }
            rankListData.setUserData(null);
        }
    }

    /**
     * Prefers getLatestAlbums, falls back to getAlbums, and otherwise replies with a null list, so
     * a requester with user data always gets an answer. The user data is not cleared here.
     */
    private void replyCollectAlbumData()
    {
        CollectAlbumData playerSectionHolder = dataHolder.getPlayerSection();
        ArrayList<AlbumInfo> latestAlbums = playerSectionHolder.getLatestAlbums();
        ArrayList<AlbumInfo> localLatestDeletedAlbums = playerSectionHolder.getAlbums();
        if (playerSectionHolder.getUserData() != null)
        {
            if (!RadioUtil.isCollectionEmpty(latestAlbums))
            {
                replyCollectAlbumList(playerSectionHolder, latestAlbums);
            }
            else if (!RadioUtil.isCollectionEmpty(localLatestDeletedAlbums))
            {
                replyCollectAlbumList(playerSectionHolder, localLatestDeletedAlbums);
            }
            else
            {
                replyCollectAlbumList(playerSectionHolder, null);
                Logger3.info("SSPController", "CollectAlbumData is null");
            }
        }
        else
        {
            Logger3.info("SSPController", "sspCollectAlbumData.getUserData() is null");
        }
    }

    /**
     * Same fallback order as replyCollectAlbumData: latest shows first, then getShows, then a null
     * list, so the remote side is answered even when nothing is collected.
     */
    private void replyCollectShowData()
    {
        CollectShowData collectShowData = dataHolder.getLibrarySection();
        ArrayList<ShowInfo> latestShowInfo = collectShowData.getLatestShows();
        ArrayList<ShowInfo> localLatestDeletedShowInfo = collectShowData.getShows();
        if (collectShowData.getUserData() != null)
        {
            if (!RadioUtil.isCollectionEmpty(latestShowInfo))
            {
                replyCollectShowList(collectShowData, latestShowInfo);
            }
            else if (!RadioUtil.isCollectionEmpty(localLatestDeletedShowInfo))
            {
                replyCollectShowList(collectShowData, localLatestDeletedShowInfo);
            }
            else
            {
                replyCollectShowList(collectShowData, null);
                Logger3.info("SSPController", "CollectShowData is null");
            }
        }
        else
        {
            Logger3.info("SSPController", "sspCollectShowData.getUserData() is null");
        }
    }

    /**
     * The login flag is 1 when the account is logged in and 0 otherwise, and hasMore is forwarded
     * from the section as it is. A null list is wrapped in an SspAlbumList all the same.
     */
    private void replyCollectAlbumList(CollectAlbumData sspCollectAlbumData, ArrayList<AlbumInfo> albumInfoList)
    {
        SspAlbumList albumList = new SspAlbumList(albumInfoList);
        sspApi.replyCollectAlbumList(sspCollectAlbumData.getUserData(), RadioContext.getInstance().getAccountContext().isLogin() ? 1 : 0, sspCollectAlbumData.getHasMore(), albumList);
    }

    private void replyCollectShowList(CollectShowData collectShowData, ArrayList<ShowInfo> showInfoList)
    {
        ShowItemList showItemList = new ShowItemList(showInfoList);
        sspApi.replyCollectShowList(collectShowData.getUserData(), RadioContext.getInstance().getAccountContext().isLogin() ? 1 : 0, collectShowData.getHasMore(), showItemList);
    }

    /**
     * An empty recommendation list returns without clearing the user data, so the request stays
     * open for a later code 18.
     */
    private void replySelectData()
    {
        DiscoveryData discoveryData = dataHolder.getFeedSection();
        ArrayList<DiscoveryItem> recommendList = discoveryData.getRecommendList();
        if (RadioUtil.isCollectionEmpty(recommendList))
        {
            return;
        }
        if (discoveryData.getUserData() != null)
        {
            RecommendList sspRecommendList = new RecommendList(recommendList);
            sspApi.replySelectList(discoveryData.getUserData(), sspRecommendList);
            discoveryData.setUserData(null);
        }
    }

    /**
     * Needs both a non-empty column list and pending user data. removeInvalidColumns changes the
     * list returned by getColumnList in place before it is wrapped.
     */
    private void replyRankingColumnData()
    {
        RankColumnListData rankColumnSectionHolder = dataHolder.getHomeSection();
        ArrayList<RankListColumn> columnList = rankColumnSectionHolder.getColumnList();
        if (!RadioUtil.isCollectionEmpty(columnList) && rankColumnSectionHolder.getUserData() != null)
        {
            removeInvalidColumns(columnList);
            RankingList sspRankingList = new RankingList(columnList);
            sspApi.replyRankingList(rankColumnSectionHolder.getUserData(), sspRankingList);
            rankColumnSectionHolder.setUserData(null);
        }
    }

    /**
     * Removes null columns and columns whose first item has type 3. Iterator.remove avoids a
     * ConcurrentModificationException while changing the list during the walk. For example, [null,
     * A with first item type 3, B with first item type 2] becomes [B]. A column with an empty item
     * list is kept.
     */
    private void removeInvalidColumns(@NonNull ArrayList<RankListColumn> rankColumnList)
    {
        Iterator<RankListColumn> iterator = rankColumnList.iterator();
        while (iterator.hasNext())
        {
            RankListColumn column = iterator.next();
            if (column == null)
            {
                iterator.remove();
            }
            else
            {
                ArrayList<RankListItem> listItems = column.itemList;
                // 去掉第一项类型为 3 的排行榜
                if (!RadioUtil.isCollectionEmpty(listItems) && 3 == listItems.get(0).type)
                {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * The record groups are read on the main thread, while the DownloadList is built on the
     * executor. The weak reference lets the controller be collected while the task runs; in that
     * case no reply is sent.
     */
    private void replyLocalAlbumData()
    {
        LocalData sspLocalData = dataHolder.getSearchSection();
        ArrayList recordGroupList = sspLocalData.getRecordGroups();
        if (sspLocalData.getUserData() == null)
        {
            return;
        }
        WeakReference<SSPController> weakSSPController = new WeakReference<>(this);
        RadioContext.getInstance().getExecutor().submit(() -> {
            DownloadList downloadList = DownloadList.createFromMetas(recordGroupList);
            SSPController content = weakSSPController.get();
            if (content != null)
            {
                // The reply and the clearing run back on the main thread. The user data is read at
                // that moment, so a requester stored while the list was being built is the one
                // answered.
                MainThreadUtils.runOnMain(() -> {

                    content.sspApi.replyDownloadShowList(sspLocalData.getUserData(), downloadList);
                    sspLocalData.setUserData(null);
                });
            }
        });
    }

    /**
     * There is no emptiness check on the show list, so a pending requester is answered even with
     * an empty or null list wrapped in ShowItemList.
     */
    private void replyRecentData()
    {
        RecentData profileSection = dataHolder.getProfileSection();
        ArrayList<ShowInfo> showList = profileSection.getShowList();
        if (profileSection.getUserData() == null)
        {
            return;
        }
        ShowItemList showItemList = new ShowItemList(showList);
        sspApi.replyRecentList(profileSection.getUserData(), showItemList);
        profileSection.setUserData(null);
    }

    /**
     * List type 0. The show is looked up among the play list section's available programs; if
     * getProgramById yields an invalid program, nothing plays and no reply is sent.
     */
    private void playShowFromBundle(Bundle bundle)
    {
        if (bundle == null)
        {
            return;
        }
        PlayListData playListData = dataHolder.getDiscoverSection();
        String showId = bundle.getString("key_show_id");
        IProgram programById = SspUtils.getProgramById(playListData.getAvailablePrograms(), showId);
        if (RadioUtil.isProgramValid(programById))
        {
            Logger3.info("SSPController", "playPlaying");
            PlayControllerImpl.getInstance().playProgram(programById, IPlayController.PlaySource.SSP);
        }
    }

    /**
     * List type 6 for downloaded items. The group is found by album id and the show meta by show
     * id, and the method returns early if either is missing. The database queries then run on the
     * executor.
     */
    private void playAlbumFromBundle(Bundle bundle)
    {
        if (bundle == null)
        {
            return;
        }
        LocalData localData = dataHolder.getSearchSection();
        String albumId = bundle.getString("key_album_id");
        String showId = bundle.getString("key_show_id");
        ArrayList recordGroupList = SspUtils.getRecordGroupById(localData.getRecordGroups(), albumId);
        if (!RadioUtil.isCollectionEmpty(recordGroupList))
        {
            ShowRecordMeta showMeta = SspUtils.getShowRecordMetaById(recordGroupList, showId);
            if (showMeta == null)
            {
                return;
            }
            WeakReference<SSPController> weakSSPController = new WeakReference<>(this);
            RadioContext.getInstance().getExecutor().submit(() -> {
                DownloadManager2 showRecordManager = DownloadManager2.getInstance();
                ArrayList<ShowRecordEntity> showRecords = showRecordManager.getIndex().queryShowRecords(recordGroupList);
                // showMeta contributes only its album id here; the program that starts is the
                // first of the queried show records.
                AlbumRecordEntity albumRecord = showRecordManager.getIndex().getAlbumRecord(showRecordManager.getAlbumRecord(showMeta.albumId));
                SSPController content = weakSSPController.get();
                // An empty query result or a collected controller ends the task without playing.
                if (content == null || showRecords.isEmpty())
                {
                    return;
                }
                MainThreadUtils.runOnMain(() -> {
                    ShowRecordEntity record = showRecords.get(0);
                    ShowInfo showInfo = null;
                    // When the index has no album record, the ShowInfo is built from the download
                    // manager's album record for the first record's album id instead.
                    if (albumRecord != null)
                    {
                        showInfo = ShowInfoBuilder.createShowInfo(record, albumRecord.album);
                    }
                    else
                    {
                        showInfo = ShowInfoBuilder.buildShowInfoFromDownloadInfo(record, DownloadManager2.getInstance().getAlbumRecord(record.albumId));
                    }
                    ShowListLocal showListLocal = new ShowListLocal();
                    // Offline mode and the queried records make playback continue through the
                    // downloaded shows of this group.
                    showListLocal.enableOffLineMode(true);
                    showListLocal.setRecordList(showRecords);
                    PlayControllerImpl.getInstance().playIntelliShow(new ProgramShow(showInfo), showListLocal, IPlayController.PlaySource.SSP);
                });
            });
        }
    }

    /**
     * List type 1. Item type 0 looks up the show id and item type 1 the album id. If the item
     * found is not of the class that type expects, it returns without playing or logging.
     */
    private void playDiscovery2(Bundle bundle)
    {
        if (bundle == null)
        {
            return;
        }
        SectionRegistry sspDataHolder = dataHolder;
        DiscoveryData discoveryData = sspDataHolder.getFeedSection();
        ArrayList<DiscoveryItem> recommendList = discoveryData.getRecommendList();
        String albumId = bundle.getString("key_album_id");
        String showId = bundle.getString("key_show_id");
        int type = bundle.getInt("key_item_type");
        if (!RadioUtil.isCollectionEmpty(recommendList))
        {
            RecommendList sspRecommendList = new RecommendList(recommendList);
            // RecommendList may drop entries while wrapping, so its list is checked again even
            // though the source list was not empty.
            if (RadioUtil.isCollectionEmpty(sspRecommendList.getRecommendList()))
            {
                Logger3.error("SSPController", "playDiscovery() failed. sspDiscoveryList.getRecommendList() is empty.");
                return;
            }
            SSPItem sspItem = SspUtils.getSspItemById((ArrayList) sspRecommendList.getRecommendList(), type == 0 ? showId : albumId, type);
            if (sspItem == null)
            {
                Logger3.error("SSPController", "playDiscovery() not found item");
                return;
            }
            if (type == 0 && sspItem instanceof AlbumShowItem)
            {
                AlbumShowItem albumShowItem = (AlbumShowItem) sspItem;
                Logger3.error("SSPController", "playDiscovery() play showId = " + showId);
                ShowInfo showInfo = albumShowItem.getShowInfo();
                playProgram(new ProgramShow(showInfo));
            }
            else if (type == 1 && sspItem instanceof SspAlbumItem)
            {
                SspAlbumItem albumItem = (SspAlbumItem) sspItem;
                Logger3.error("SSPController", "playDiscovery() play albumId = " + albumId);
                // The album is played through playAlbum, which first asks the loader for the
                // latest show.
                AlbumInfo albumInfo = albumItem.initAdapter();
                playAlbum(albumInfo);
            }
            return;
        }
        Logger3.error("SSPController", "playDiscovery() failed. discoveryItem is empty.");
    }

    /**
     * List type 4. Only getAlbums is searched, not getLatestAlbums. An id that is not found yields
     * null, and playAlbum then returns without playing.
     */
    private void playCollectAlbum(Bundle bundle)
    {
        if (bundle == null)
        {
            return;
        }
        CollectAlbumData collectData = dataHolder.getPlayerSection();
        String albumId = bundle.getString("key_album_id");
        ArrayList<AlbumInfo> collectLocalLatestDeletedAlbums = collectData.getAlbums();
        AlbumInfo albumInfo = SspUtils.getAlbumInfoById(collectLocalLatestDeletedAlbums, albumId);
        playAlbum(albumInfo);
    }

    /**
     * List type 3. Only getShows is searched; a missing id gives null, which playShowInfo skips.
     */
    private void playCollectShow(Bundle bundle)
    {
        if (bundle == null)
        {
            return;
        }
        CollectShowData sspCollectShowData = dataHolder.getLibrarySection();
        String showId = bundle.getString("key_show_id");
        ArrayList<ShowInfo> localLatestDeletedShowInfo = sspCollectShowData.getShows();
        ShowInfo showInfo = SspUtils.getShowInfoById2(localLatestDeletedShowInfo, showId);
        playShowInfo(showInfo);
    }

    /**
     * List type 2. key_list_id is used as the rank id to fetch cached items, and the first item's
     * type picks the show or album branch. A list that is not cached is only logged.
     */
    private void playRank2(Bundle bundle)
    {
        if (bundle == null)
        {
            return;
        }
        RankListData rankData = dataHolder.getMineSection();
        String showId = bundle.getString("key_show_id");
        String albumId = bundle.getString("key_album_id");
        String rankItemId = bundle.getString("key_list_id");
        ArrayList<RankListItem> rankListItems = rankData.getItemList(rankItemId);
        if (RadioUtil.isCollectionEmpty(rankListItems))
        {
            Logger3.error("SSPController", "playRank().rankListItems is empty.");
            return;
        }
        RankListItem firstItem = rankListItems.get(0);
        // Shows: every playable item is queued, and foundItem starts as the first item, so an
        // unmatched show id plays the first item. For example, with ids a, b, c and show id b, b
        // plays with queue a, b, c; with show id z, a plays.
        if (firstItem.type == 2)
        {
            RankListItem foundItem = firstItem;
            ArrayList<IProgram> showInfoList = new ArrayList<>();
            for (RankListItem item : rankListItems)
            {
                if (item != null && item.rankShowInfo != null && RadioUtil.hasShow(item.rankShowInfo.showInfo))
                {
                    ShowInfo showInfo = item.rankShowInfo.showInfo;
                    showInfoList.add(new ProgramShow(showInfo));

                    if (TextUtils.equals(showInfo.show.showID, showId))
                    {
                        foundItem = item;
                    }
                }
            }
            if (foundItem.rankShowInfo != null && RadioUtil.hasShow(foundItem.rankShowInfo.showInfo))
            {
                playProgramList(new ProgramShow(foundItem.rankShowInfo.showInfo), showInfoList);
            }
            else
            {
                Logger3.error("SSPController", "playRank().Found show id = " + showId + " but cannot play.");
            }
        }
        else if (firstItem.type == 1)
        {
            for (RankListItem item : rankListItems)
            {
                if (item.rankAlbumInfo != null)
                {
                    AlbumInfo albumInfo = item.rankAlbumInfo.albumInfo;
                    if (albumInfo == null || albumInfo.album == null)
                    {
                        continue;
                    }
                    if (TextUtils.equals(albumInfo.album.albumID, albumId))
                    {
                        playAlbum(item.rankAlbumInfo.albumInfo);
                        return;
                    }
                }
            }
            Logger3.error("SSPController", "playRank().Not found album id = " + albumId);
        }
    }

    /**
     * List type 5. The show is looked up by id in the recent section's list and played with an
     * album queue through playShowInfo.
     */
    private void playRecent(Bundle bundle)
    {
        if (bundle == null)
        {
            return;
        }
        RecentData profileSection = dataHolder.getProfileSection();
        String showId = bundle.getString("key_show_id");
        ArrayList<ShowInfo> showList = profileSection.getShowList();
        ShowInfo showInfo = SspUtils.getShowInfoById2(showList, showId);
        playShowInfo(showInfo);
    }

    /**
     * Plays the album's latest show reported by AlbumDetailLoader. If there is none, it plays the
     * first of allShowList, and otherwise it only logs.
     */
    private static void playAlbum(AlbumInfo albumInfo)
    {
        if (albumInfo == null || albumInfo.album == null)
        {
            return;
        }
        AlbumDetailLoader.getLatestShowInfo(albumInfo.album.albumID, (info) -> {
            if (info != null && info.show != null)
            {
                playShowInfo(info);
            }
            else if (!RadioUtil.isCollectionEmpty(albumInfo.allShowList))
            {
                Show show = albumInfo.allShowList.get(0);
                // The fallback pairs the first listed show with the album; the other constructor
                // arguments are null or empty.
                ShowInfo localSagShowInfo = new ShowInfo(show, albumInfo.album, null, "", null);
                playShowInfo(localSagShowInfo);
            }
            else
            {
                Logger3.error("SSPController", "there is no show to play");
            }
        });
    }

    /**
     * A ShowInfo without a show, or null, is ignored silently.
     */
    private static void playShowInfo(ShowInfo info)
    {
        if (RadioUtil.hasShow(info))
        {
            playProgram(new ProgramShow(info));
        }
    }

    /**
     * The queue is a ShowListAlbum built from the program's source info and album, so playback
     * after this program continues through that album.
     */
    private static void playProgram(IProgram program)
    {
        if (RadioUtil.isProgramValid(program))
        {
            ShowListAlbum showListAlbum = new ShowListAlbum();
            showListAlbum.setSourceInfo(program.getSourceInfo());
            ProgramShow programShow = ProgramShow.from(program);
            Album albumInfo = programShow.getShowInfo().album;
            showListAlbum.setAlbum(albumInfo);
            PlayControllerImpl.getInstance().playIntelliShow(programShow, showListAlbum, IPlayController.PlaySource.SSP);
        }
    }

    /**
     * Plays the given program with a local queue of exactly the supplied programs, as used for
     * ranking shows.
     */
    private void playProgramList(IProgram playProgram, List<IProgram> intelliShows)
    {
        ShowListLocal showList = new ShowListLocal();
        showList.setShowList(intelliShows);
        PlayControllerImpl.getInstance().playIntelliShow(playProgram, showList, IPlayController.PlaySource.SSP);
    }

    /**
     * Both onBuffering and onStart4 resend the current show and its play state, so the remote side
     * follows start and pause transitions.
     */
    @Override
    public void onBuffering()
    {
        Logger3.verbose("SSPController", "onPlayStart.");
        replyCurrentShowInfo();
    }

    @Override
    public void onStart4()
    {
        Logger3.verbose("SSPController", "onPlayPause.");
        replyCurrentShowInfo();
    }

    @Override
    public void onCompletion()
    {
    }

    @Override
    public void onPlayingChanged(boolean stop)
    {
        Logger3.verbose("SSPController", "onPlayStop audioEnded. " + stop);
    }

    /**
     * Rounds milliseconds to the nearest second: 61499 ms becomes 61.499 and then 61, while 61500
     * becomes 61.5 and then 62. totalPosition is not stored.
     */
    @Override
    public void onProgressChanged(int currentPosition, int totalPosition)
    {
        currentTimeSeconds = Math.round(currentPosition / 1000.0f);
    }

    @Override
    public void onSpeedChanged(float curSpeed)
    {
    }

    /**
     * A new program is reported right away, before any progress update, so its time is the last
     * stored value.
     */
    @Override
    public void onProgramChanged(IProgram program)
    {
        replyCurrentShowInfo();
    }

    /**
     * Sends nothing unless the controller has a valid current program. getPlayState is called with
     * the item's show id, possibly twice.
     */
    private void replyCurrentShowInfo()
    {
        IProgram program = PlayControllerImpl.getInstance().getPlayProgram();
        if (RadioUtil.isProgramValid(program))
        {
            ProgramShow show = ProgramShow.from(program);
            AlbumShowItem item = new AlbumShowItem(show.getShowInfo());
            item.setShowCurrentTime(currentTimeSeconds);
            // getPlayState results of 1 or 4 are sent as state 0, and every other result as 1.
            // onCompleted always sends 0 and onPrepared always sends 1, whatever getPlayState
            // returns.
            if (PlayControllerImpl.getInstance().getPlayState(item.getShowId()) == 1 || PlayControllerImpl.getInstance().getPlayState(item.getShowId()) == 4)
            {
                sspApi.replyShowInfo(0, item);
            }
            else
            {
                sspApi.replyShowInfo(1, item);
            }
        }
    }

    @Override
    public void onError(MediaPlayerErrorCode error)
    {
    }

    @Override
    public void onStateChanged(int state)
    {
    }

    /**
     * Both the listener and the callback interface are needed to receive playback events and
     * program changes. Called from startWork, and public, so a second call could add the
     * controller twice.
     */
    public void registerListeners()
    {
        PlayControllerImpl.getInstance().addListener((PlayerListener) this);
        PlayControllerImpl.getInstance().addCallback(this, false);
    }

    /**
     * Called from releaseData during stopWork2, so events stop before the sections release their
     * data.
     */
    public void unregisterListeners()
    {
        PlayControllerImpl.getInstance().removeListener((PlayerListener) this);
        PlayControllerImpl.getInstance().removeCallback((IPlayController.Callback) this);
    }

    /**
     * Reflects the last background notification from the remote side, not the Android activity
     * state.
     */
    public boolean isInBackground()
    {
        return inBackground;
    }

    /**
     * Posted through mainHandler so the status reply is sent on the main thread; the null
     * requester is fine because the reply takes only a status value.
     */
    public void sendNoWifiDialogShown()
    {
        sendMessageWhat(null, 19);
    }

    public void sendNoNetworkDialogShown()
    {
        sendMessageWhat(null, 21);
    }

    public void sendNoNetworkDialogDismissed()
    {
        sendMessageWhat(null, 22);
    }

    /**
     * Sends the login broadcast without setting waitingLogin, so the later success or failure
     * calls reply only if a remote notifyLogin is also pending.
     */
    public void requestLogin()
    {
        sendMessageWhat(null, 23);
    }

    /**
     * Handlers receive the pooled Message itself. Anything used after handle returns, such as
     * msg.obj inside an executor task, has to be copied out first.
     */
    interface MessageHandler
    {
        void handle(Message msg);
    }

    /**
     * Posting on code 18 moves the reply onto the main thread, which is where the section replies
     * and the clearing of user data happen.
     */
    public void sendDataType(String dataType)
    {
        Bundle bundle = new Bundle();
        bundle.putString("key_data_type", dataType);
        sendMessageWithData(null, 18, bundle);
    }

    /**
     * Reports the current show with state 1 no matter what getPlayState returns.
     */
    @Override
    public void onPrepared()
    {
        Logger3.verbose("SSPController", "onStuckBegin");
        IProgram program = PlayControllerImpl.getInstance().getPlayProgram();
        if (RadioUtil.isProgramValid(program))
        {
            ProgramShow show = ProgramShow.from(program);
            AlbumShowItem item = new AlbumShowItem(show.getShowInfo());
            item.setShowCurrentTime(currentTimeSeconds);
            sspApi.replyShowInfo(1, item);
        }
    }

    /**
     * Reports the current show with state 0 no matter what getPlayState returns.
     */
    @Override
    public void onCompleted()
    {
        Logger3.verbose("SSPController", "onStuckStop");
        IProgram program = PlayControllerImpl.getInstance().getPlayProgram();
        if (RadioUtil.isProgramValid(program))
        {
            ProgramShow show = ProgramShow.from(program);
            AlbumShowItem item = new AlbumShowItem(show.getShowInfo());
            item.setShowCurrentTime(currentTimeSeconds);
            sspApi.replyShowInfo(0, item);
        }
    }

    /**
     * If a show is already current, getPlayState result 3 resumes playback. Result 2 restarts
     * the current program. Any other result does nothing.
     */
    private void playIntelli()
    {
        IProgram playProgram = PlayControllerImpl.getInstance().getPlayProgram();
        if (RadioUtil.isProgramValid(playProgram) && playProgram instanceof ProgramShow)
        {
            // A null show id asks for the state of whatever is currently playing.
            int index = PlayControllerImpl.getInstance().getPlayState((String) null);
            if (index == 3)
            {
                PlayControllerImpl.getInstance().resume();
            }
            else if (index == 2)
            {
                PlayControllerImpl.getInstance().playProgram(playProgram, IPlayController.PlaySource.SSP);
            }
            return;
        }
        // With no current ProgramShow, a recommended show is loaded. One with an album id gets an
        // album queue; one without gets a single-item local queue. A result without a show plays
        // nothing.
        AudioPlayManager.getInstance().loadRecommendedShow(showInfo -> {
            if (!RadioUtil.hasShow(showInfo))
            {
                return;
            }
            IntelliShowList playList;
            if (showInfo.album != null && !TextUtils.isEmpty(showInfo.album.albumID))
            {
                ShowListAlbum albumShowList = new ShowListAlbum();
                albumShowList.setSourceInfo(showInfo.album.sourceInfo);
                albumShowList.setAlbum(showInfo.album);
                playList = albumShowList;
            }
            else
            {
                ShowListLocal localShowList = new ShowListLocal();
                List<IProgram> localPrograms = new ArrayList<>();
                localPrograms.add(new ProgramShow(showInfo));
                localShowList.setShowList(localPrograms);
                playList = localShowList;
            }
            PlayControllerImpl.getInstance().playIntelliShow(new ProgramShow(showInfo), playList, IPlayController.PlaySource.SSP);
        });
    }

    /**
     * getPlayState result 1 calls pause(true) and result 4 calls stop(true). Any other
     * result leaves playback unchanged.
     */
    private void switchPlayState()
    {
        // A null show id queries the current playback state.
        int index = PlayControllerImpl.getInstance().getPlayState((String) null);
        if (index == 1)
        {
            PlayControllerImpl.getInstance().pause(true);
        }
        else if (index == 4)
        {
            PlayControllerImpl.getInstance().stop(true);
        }
    }

    /**
     * Getting the full list requires beginIndex of 0 or less, endIndex below beginIndex, or
     * isShowListContainsArea2 returning true. Otherwise only the range is requested. For example
     * begin 0 to end 9 or begin 5 to end 3 give requestData, while begin 1 to end 10 with that
     * check false gives requestFromPosition.
     */
    private void handleGetShowListMsg(Message p)
    {
        Bundle data = p.getData();
        if (data != null)
        {
            int beginIndex = data.getInt("key_start_index");
            int endIndex = data.getInt("key_end_index");
            SectionRegistry dataHolder = this.dataHolder;
            PlayListData playListData = dataHolder.getDiscoverSection();
            IntelliShowList playList = PlayControllerImpl.getInstance().getIntelliShowList();
            if (beginIndex <= 0 || endIndex < beginIndex || SspUtils.isShowListContainsArea2(playList, beginIndex, endIndex))
            {
                playListData.requestData(p.obj);
            }
            else
            {
                playListData.requestFromPosition(p.obj, beginIndex, endIndex);
            }
        }
    }

    /**
     * Always defers to the section; the reply arrives later through code 18 with TYPE_RECENT.
     */
    private void handleGetRecentDataMsg(Message p)
    {
        Logger3.info("SSPController", "handleGetRecentDataMsg");
        RecentData profileSection = dataHolder.getProfileSection();
        profileSection.requestData(p.obj);
    }

    /**
     * Cached columns are filtered and answered at once with the message's requester, bypassing the
     * section's user data. An empty cache starts a load answered later through
     * TYPE_RANK_COLUMN_LIST.
     */
    private void handleGetRankingMsg(Message p)
    {
        RankColumnListData rankColumnSectionHolder = dataHolder.getHomeSection();
        ArrayList<RankListColumn> columnList = rankColumnSectionHolder.getColumnList();
        if (RadioUtil.isCollectionEmpty(columnList))
        {
            rankColumnSectionHolder.requestData(p.obj);
        }
        else
        {
            removeInvalidColumns(columnList);
            RankingList sspRankingList = new RankingList(columnList);
            sspApi.replyRankingList(p.obj, sspRankingList);
        }
    }

    /**
     * Like replyLocalAlbumData, this builds the DownloadList off the main thread and replies on
     * it. The requester goes straight into the reply instead of into the section.
     */
    private void handleGetLocalAlbumMsg(Message p)
    {
        Logger3.info("SSPController", "handleMessage. Get local album data");
        LocalData sspLocalData = dataHolder.getSearchSection();
        ArrayList recordGroupList = sspLocalData.getRecordGroups();
        if (RadioUtil.isCollectionEmpty(recordGroupList))
        {
            sspLocalData.requestData(p.obj);
        }
        else
        {
            // 消息处理完后会被回收，先取出请求方
            Object requester = p.obj;
            WeakReference<SSPController> weakSSPController = new WeakReference<>(this);
            RadioContext.getInstance().getExecutor().submit(() -> {
                DownloadList downloadList = DownloadList.createFromMetas(recordGroupList);
                SSPController content = weakSSPController.get();
                if (content != null)
                {
                    MainThreadUtils.runOnMain(() -> {
                        content.sspApi.replyDownloadShowList(requester, downloadList);
                    });
                }
            });
        }
    }

    /**
     * A cached recommendation list is answered immediately; otherwise the section loads it and
     * replySelectData answers later.
     */
    private void handleGetSelectMsg(Message p)
    {
        SectionRegistry dataHolder = this.dataHolder;
        DiscoveryData discoveryData = dataHolder.getFeedSection();
        ArrayList<DiscoveryItem> recommendList = discoveryData.getRecommendList();
        if (RadioUtil.isCollectionEmpty(recommendList))
        {
            discoveryData.requestData(p.obj);
        }
        else
        {
            RecommendList sspRecommendList = new RecommendList(recommendList);
            sspApi.replySelectList(p.obj, sspRecommendList);
        }
    }

    /**
     * Logged-out users get an immediate reply with login flag 0, hasMore 0 and a null list, and no
     * load is started. The refresh flag defaults to false.
     */
    private void handleGetCollectAlbumMsg(Message p)
    {
        Bundle bundle = p.getData();
        boolean isRefresh = false;
        if (bundle != null)
        {
            isRefresh = bundle.getBoolean("key_collect_album_is_refresh");
        }
        CollectAlbumData sspCollectAlbumData = dataHolder.getPlayerSection();
        if (RadioContext.getInstance().getAccountContext().isLogin())
        {
            sspCollectAlbumData.loadData(p.obj, isRefresh);
        }
        else
        {
            sspApi.replyCollectAlbumList(p.obj, 0, 0, null);
        }
    }

    /**
     * Same login gate as the album variant: logged-out requests are answered at once with an empty
     * reply instead of loading.
     */
    private void handleGetCollectShowMsg(Message p)
    {
        boolean isRefresh = false;
        Bundle bundle = p.getData();
        if (bundle != null)
        {
            isRefresh = bundle.getBoolean("key_collect_show_is_refresh");
        }
        CollectShowData sspCollectShowData = dataHolder.getLibrarySection();
        if (RadioContext.getInstance().getAccountContext().isLogin())
        {
            sspCollectShowData.loadData(p.obj, isRefresh);
        }
        else
        {
            sspApi.replyCollectShowList(p.obj, 0, 0, null);
        }

    }

    /**
     * A missing Bundle leaves the column id null, which is still passed to getItemList and
     * loadRankList. Cached items of a type other than 1 or 2 produce no reply.
     */
    private void handleGetRankingListMsg(Message p)
    {
        Bundle bundle = p.getData();
        RankListData rankListData = dataHolder.getMineSection();
        String rankColumnId = null;
        if (bundle != null)
        {
            rankColumnId = bundle.getString("key_rank_column_id");
        }
        ArrayList<RankListItem> itemList = rankListData.getItemList(rankColumnId);
        if (RadioUtil.isCollectionEmpty(itemList))
        {
            rankListData.loadRankList(p.obj, rankColumnId);
        }
        else
        {
            int type = itemList.get(0).type;
            if (type == 2)
            {
                RankShowList showList = new RankShowList(itemList);
                sspApi.replyRankingProgramList(p.obj, showList);
            }
            else if (type == 1)
            {
                RankAlbumList albumList = new RankAlbumList(itemList);
                sspApi.replyRankingAlbumList(p.obj, albumList);
            }
        }
    }

    /**
     * Defaults to -1 when key_list_type is absent, which skips the switch. Only types 0 to 6 start
     * playback; any other value is ignored without logging.
     */
    private void handlePlayMsg(Message p)
    {
        Bundle data = p.getData();
        int type = data.getInt("key_list_type", -1);
        if (type >= 0)
        {
            switch (type)
            {
                case 0:
                    playShowFromBundle(data);
                    break;
                case 1:
                    playDiscovery2(data);
                    break;
                case 2:
                    playRank2(data);
                    break;
                case 3:
                    playCollectShow(data);
                    break;
                case 4:
                    playCollectAlbum(data);
                    break;
                case 5:
                    playRecent(data);
                    break;
                case 6:
                    playAlbumFromBundle(data);
                    break;
            }
        }
    }

    /**
     * A current ProgramShow is pushed to the remote side before the page opens. Other valid
     * program types only get pause(false).
     */
    private void openConnectedPage()
    {
        IProgram program = PlayControllerImpl.getInstance().getPlayProgram();
        if (RadioUtil.isProgramValid(program))
        {
            if (program instanceof ProgramShow)
            {
                replyCurrentShowInfo();
            }
            else
            {
                PlayControllerImpl.getInstance().pause(false);
            }
        }
        // Starts from the Application context rather than an activity, so Android requires
        // FLAG_ACTIVITY_NEW_TASK on the intent.
        Application context = AppContext.getInstance().getApplication();
        Intent intent = new Intent(context, SSPConnectedActivity.class);
        intent.putExtra(AppContainerActivity.INTENT_FRAGMENT, SSPConnectedFragment.class.getName());
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContext.getInstance().getApplication().startActivity(intent);
    }

    /**
     * Stops the remote session and releases data before telling the connected page to finish. The
     * broadcast is local to this process.
     */
    private void closeConnectedPage()
    {
        stopWork2();
        Intent intent = new Intent("com.tencent.radio.com.constant.RadioBroadCastEvent.SSP_finish_connected_fragment");
        LocalBroadcastManager.getInstance(RadioContext.getInstance().getContext()).sendBroadcast(intent);
    }

    /**
     * Unlike most handlers, there is no Bundle check; this relies on getData creating an empty
     * Bundle, in which case both values are null.
     */
    private void handleGetPicMsg(Message p)
    {
        Bundle data = p.getData();
        PictureData sspPicture = dataHolder.getSettingsSection();
        String picUrl = data.getString("key_pic_url");
        String showId = data.getString("key_show_id");
        sspPicture.loadPicture(p.obj, showId, picUrl);
    }

    /**
     * The type string is dispatched on the main thread, where the section replies also run.
     */
    private void handleDataTypeMsg(Message p)
    {
        Bundle data = p.getData();
        if (data != null)
        {
            String dataType = data.getString("key_data_type");
            dispatchDataType(dataType);
        }
    }

    /**
     * The three status values 1, 0 and 2 are the ones this controller sends for the no-wifi dialog
     * shown, the no-network dialog shown and that dialog dismissed.
     */
    private void replyNoWifiDialogShown()
    {
        Logger3.info("SSPController", "No wifi dialog has shown");
        sspApi.replyNetworkStatus(1);
    }

    private void replyNoNetworkDialogShown()
    {
        Logger3.info("SSPController", "No network dialog has shown");
        sspApi.replyNetworkStatus(0);
    }

    private void replyNoNetworkDialogDismissed()
    {
        Logger3.info("SSPController", "No network dialog has been dismissed");
        sspApi.replyNetworkStatus(2);
    }

    /**
     * The operations build on each other: 0 only cancels dialog 8, 1 also clears the controller's
     * network switch block, and 2 additionally turns off the play notice setting. Other codes are
     * only logged.
     */
    private void handleNetworkDialogMsg(Message p)
    {
        Bundle bundle = p.getData();
        if (bundle != null)
        {
            int code = bundle.getInt("key_network_dialog_operation");
            Logger3.info("SSPController", "Network dialog operation is " + code);
            switch (code)
            {
                case 0:
                    GlobalDialogHelper.sendCancelDialogBroadcast(8);
                    break;
                case 1:
                    PlayControllerImpl.getInstance().clearNetSwitchBlock();
                    GlobalDialogHelper.sendCancelDialogBroadcast(8);
                    break;
                case 2:
                    SettingService.setPlayNoticeEnabled(false);
                    PlayControllerImpl.getInstance().clearNetSwitchBlock();
                    GlobalDialogHelper.sendCancelDialogBroadcast(8);
                    break;
            }
        }
    }

    /**
     * A local broadcast within this process; the login outcome comes back through
     * onPhoneLoginSuccess or onPhoneLoginFail.
     */
    private void sendLoginBroadcast()
    {
        Intent intent = new Intent("com.tencent.radio.com.constant.RadioBroadCastEvent.SSP_login");
        LocalBroadcastManager.getInstance(RadioContext.getInstance().getContext()).sendBroadcast(intent);
    }
}
