/*
 * Keeps a playlist as an ordered list of show ID strings, with a parallel shadow list of program
 * objects that starts mostly as null placeholders and is filled in lazily. Around a requested
 * index, IDs of empty or invalid entries are collected and first looked up through the local
 * database service. If that answer is failed, unplayable or incomplete, they are fetched over the
 * network service, and each result is written back into the slot whose ID matches. An in-flight
 * flag blocks new loads while a request is out; the latest blocked request is parked as one
 * runnable and run when a result arrives. Insert, delete and update keep mShowIDList and mShowList
 * index-aligned, notify listeners and persist. Serialization goes through a proxy that keeps only
 * the ID list, source info and last played program.
 */
package com.tencent.radio.playback.model.intelli;

import EVBEBEX.CommonInfo;
import EVBEBEX.ShowInfo;

import androidx.annotation.NonNull;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;
import com.tencent.radio.common.db.DBResult;
import com.tencent.radio.common.model.shadowlist.PlainShadow;
import com.tencent.radio.common.model.shadowlist.RandomShadow;
import com.tencent.radio.common.model.shadowlist.ReverseShadow;
import com.tencent.radio.common.model.shadowlist.Shadow;
import com.tencent.radio.common.model.shadowlist.ShadowList;
import com.tencent.radio.playback.model.GetSkipShowCommonInfo;
import com.tencent.radio.playback.model.ShowBiz;
import com.tencent.radio.playback.model.program.IProgram;
import com.tencent.radio.playback.model.program.ProgramShow;
import com.tencent.radio.playback.ui.controller.IPlayController;

import zalrenix.AppContext;
import zalrenix.Logger3;
import zalrenix.RadioAppDelegate;
import zalrenix.RadioEventModels;
import zalrenix.ResourceUtils;
import zalrenix.ToastUtils;
import zalrenix.StrongKeyManager;
import zalrenix.ProgramShadowRecycler;
import zalrenix.PlayListRemover;
import zalrenix.PlayListInserter;
import zalrenix.ProgramDataLoader;
import zalrenix.AlbumShowUpdater;
import zalrenix.AlbumMerger;
import zalrenix.AnchorFollowService;
import zalrenix.PlayerInfoService;
import zalrenix.PlayerManager2;
import zalrenix.EventBus;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import vapor.event.EventMode;
import vapor.event.Subscribe;

public class ShowListID extends IntelliShowList implements PlayListRemover, PlayListInserter, ProgramDataLoader, AlbumShowUpdater
{
    private static final long serialVersionUID = 1L;

    /**
     * Ordered show IDs; position i is meant to match position i of mShowList in plain order, so
     * the remove and insert paths below change both lists at the same index.
     */
    protected ArrayList<String> mShowIDList;

    /**
     * IDs whose show info came back from the network fetch; a database result avoids a network
     * fetch only when every originally requested ID is already in this set and every returned show
     * was playable.
     */
    protected HashSet<String> mLoadSet;
    /**
     * Common info taken from a database result or the latest network result; it is sent back with
     * every network fetch.
     */
    private CommonInfo mSkipShowCommonInfo;
    /**
     * Only one request is kept, so a newer blocked load replaces an older one and only the most
     * recent position is loaded once a result arrives.
     */
    private Runnable mPendingLoadShow; // 请求未返回时暂存的最新加载请求
    /**
     * Transient, but readResolve builds a fresh instance through the constructor, so after
     * deserialization this flag starts as false.
     */
    private transient AtomicBoolean requestInFlight = new AtomicBoolean(false);


    /**
     * Registers this object as the handler for four abilities, gives the shadow list a recycler
     * bound to it, and subscribes weakly to the event bus so onPlayModeChange receives program
     * events.
     */
    public ShowListID()
    {
        this.mLoadSet = new HashSet<>();
        registerAbility(ProgramDataLoader.class, this);
        registerAbility(PlayListRemover.class, this);
        registerAbility(PlayListInserter.class, this);
        registerAbility(AlbumShowUpdater.class, this);
        mShowList.setRecycler(new ProgramShadowRecycler(mShowList));
        // 订阅播放模式切换通知
        EventBus.getInstance().registerWeak(this);
    }

    /**
     * Removes a program from both lists, notifies and saves; if it was the playing program,
     * playback moves to the program the player returns from getCurrentProgram2, and an emptied
     * list resets the play logic.
     */
    @Override
    public void deleteProgramFromCurrentPlayList(IProgram program)
    {
        if (ResourceUtils.isProgramValid(program) && mShowIDList != null)
        {

            //保存当前播放的节目 和下一个应该播的节目
            boolean needPlayNext = false;
            // Both programs are read before the lists change, so the decisions below use the
            // player's state from before the removal.
            IProgram currentProgram = PlayerManager2.getInstance().getPlayProgram();
            IProgram nextProgram = PlayerManager2.getInstance().getCurrentProgram2();
            //这里需要判断去掉的节目，是否时当前节目，确保整个逻辑的有序性
            if (ResourceUtils.isProgramValid(currentProgram) && ResourceUtils.isSameProgram(currentProgram, program))
            {
                needPlayNext = true;
            }

            // The index is found in mShowIDList but used on mShowList, which relies on the two
            // lists being aligned; the bounds check guards mShowList's size.
            int index = mShowIDList.indexOf(program.getID());
            // List越界检查
            if (index >= 0 && index < mShowList.size())
            {
                // mShowIDList remove ID
                if (mShowIDList.remove(program.getID()))
                {
                    mShowList.remove(index);
                }

                notifyDataChanged();
                saveToDB();
                //是否还有剩余的节目
                if (mShowList.size() > 0)
                {
                    //如果删除的是当前播放的节目
                    if (needPlayNext)
                    {
                        if (ResourceUtils.isProgramValid(nextProgram))
                        {
                            // Play states 1 and 4 start the next program right away; any other
                            // state only passes it to handleEvent(5) and records it as mLastPlayed
                            // without calling play.
                            switch (PlayerManager2.getInstance().getPlayState(null))
                            {
                                case 1:
                                case 4:
                                    // When isProgramPaid is true for the next program, it goes
                                    // through handleEvent(5) before play, and mLastPlayed is
                                    // updated and saved; otherwise play is called directly.
                                    if (StrongKeyManager.isProgramPaid(ProgramShow.from(nextProgram)))
                                    {
                                        PlayerManager2.getInstance().handleEvent(5,
                                                nextProgram, false, false);
                                        PlayerManager2.getInstance().play(nextProgram, IPlayController.PlaySource.PLAY_LIST);
                                        mLastPlayed = nextProgram;
                                        saveToDB();
                                    } else
                                    {
                                        PlayerManager2.getInstance().play(nextProgram,
                                                IPlayController.PlaySource.PLAY_LIST);
                                    }
                                    break;
                                default:
                                    PlayerManager2.getInstance().handleEvent(5,
                                            nextProgram, false, false);
                                    mLastPlayed = nextProgram;
                                    saveToDB();
                                    break;
                            }
                        } else
                        {
                            Logger3.error("ShowListID",
                                    "nextProgram has problem,may be get mDataList null " +
                                            "item");
                            PlayerManager2.getInstance().resetPlayLogic();
                        }
                    }

                } else
                {
                    PlayerManager2.getInstance().resetPlayLogic();
                }
            }
        } else
        {
            Logger3.error("ShowListID", "program has program!");
        }
    }

    /**
     * Inserts a program next to the playing one. For IDs [a,b,c] with b playing at index 1,
     * forward order inserts x at 2, giving [a,b,x,c]. Under a ReverseShadow it inserts at 1,
     * giving [a,x,b,c], so a reversed walk reaches x right after b. An ID already in the list is
     * removed first, so it moves instead of appearing twice.
     */
    @Override
    public void insertProgramIntoCurrentPlayList(@NonNull IProgram program)
    {
        IProgram currentProgram = PlayerManager2.getInstance().getPlayProgram();

        if (mShowIDList == null)
        {
            Logger3.error("ShowListID", "mShowIDList is null,can not insert item");
            ToastUtils.broadcastTip(2, R.string
                    .insert_playlist_fail, 1000, null, null);
        }else if (!ResourceUtils.isProgramValid(currentProgram) || !ResourceUtils.isProgramValid
                (program))
        {
            ToastUtils.broadcastTip(2, R.string
                    .insert_playlist_fail, 1000, null, null);
            Logger3.error("ShowListID", "currentProgram or insertProgram is null");
        }else
        {
            //如果插入这个节目，先判断是否和当前节目相同
            if (ResourceUtils.isSameProgram(currentProgram, program))
            {
                // Inserting the playing program itself only shows a notice and changes nothing.
                ToastUtils.broadcastTip(1, R.string.insert_program_has_exist, 1000, null, null);
            }else
            {
                //如果重复插入定制节目，先把原有节目删掉
                if (mShowIDList.contains(program.getID()))
                {
                    Logger3.warn("ShowListID", "repeat insert customised Program");
                    // The earlier copy is removed before the current program's index is looked up
                    // at the next step; if the copy sat before the current program, that index
                    // moves down by one.
                    int index = mShowIDList.indexOf(program.getID());
                    // List越界检查
                    if (index >= 0 && index < mShowList.size())
                    {
                        // mShowIDList remove ID
                        if (mShowIDList.remove(program.getID()))
                        {
                            mShowList.remove(index);
                        }else
                        {
                            ToastUtils.broadcastTip(2, R.string
                                    .insert_playlist_fail, 1000, null, null);
                            return;
                        }
                    }else
                    {
                        ToastUtils.broadcastTip(2, R.string
                                .insert_playlist_fail, 1000, null, null);
                        return;
                    }
                }
                // The current program's position is looked up again after any removal above.
                int index =  mShowIDList.indexOf(currentProgram.getID());
                // When the current program is not in the list, a failure tip is shown, and notify
                // and save still run afterwards.
                if (index != -1 )
                {
                    if (mShowList.getCurrentShadow() instanceof ReverseShadow) //如果是逆向
                    {
                        mShowList.add(index, program);
                        mShowIDList.add(index, program.getID());
                    }else //插入到当前节目之后
                    {
                        mShowList.add(index + 1, program);
                        mShowIDList.add(index + 1, program.getID());
                    }
                    ToastUtils.broadcastTip(0, R.string
                            .insert_playlist_success, 1000, null, null);
                } else
                {
                    ToastUtils.broadcastTip(2, R.string
                            .insert_playlist_fail, 1000, null, null);
                    Logger3.error("ShowListID", "index error! or mShowIDList is null,so, can not find correct program");
                }
                notifyDataChanged();
                saveToDB();
            }
        }
    }

    /**
     * Restores state from a DBTable whose concreteList is a ShowListID. It copies the last played
     * program and source info, rebuilds the lists without saving again, and loads around the
     * player's program, or mLastPlayed if the player has none. A null mLastPlayed resets play
     * logic and leaves the ID list unset.
     */
    @Override
    public void fillData(Object o)
    {
        if (o instanceof DBTable)
        {
            Serializable t = ((DBTable) o).concreteList;
            if (t instanceof ShowListID)
            {
                ShowListID table = (ShowListID) t;
                mLastPlayed = table.mLastPlayed;
                mSourceInfo = table.mSourceInfo;
                if (mLastPlayed == null)
                {
                    Logger3.error("ShowListID", "data corrupted, reset play state");
                    PlayerManager2.getInstance().resetPlayLogic();
                } else
                {
                    // Passing false skips saveToDB, since this data was just read from storage.
                    doSetShowIDList(table.mShowIDList, false);
                    IProgram program = PlayerManager2.getInstance().getPlayProgram();
                    if (program == null)
                    {
                        program = mLastPlayed;
                    }
                    if (program != null)
                    {
                        tryLoadData(program, getClass().getSimpleName(), mShowList.getCurrentShadow());
                    }
                }
            } else
            {
                Logger3.error("ShowListID", "concreteList type doesn't match " + t);
            }
        }
    }

    /**
     * Calls ensureThread before handing out the list, as the other list-changing entry points here
     * do.
     */
    @Override
    public ShadowList<IProgram> getAvailableDataList()
    {
        ensureThread();
        return super.getAvailableDataList();
    }

    /**
     * Sends result id 7009 to the database lookup handler, 7006 to the network result handler and
     * 7012 to the common-info update; ids 7009 and 7012 are cast to DBResult. The parent handles
     * the result first.
     */
    @Override
    protected void onBusinessResultImpl(BizResult result)
    {
        super.onBusinessResultImpl(result);
        switch ((result.getId()))
        {
            case 7009:
                onGetSkipShowListFromDB2((DBResult) result);
                break;
            case 7006:
                onGetSkipShowList(result);
                break;
            case 7012:
                updateSkipShowCommonInfo(((DBResult) result));
                break;
            default:
                break;
        }
    }

    /**
     * Reloads around the playing program when a program event arrives. When the event's program
     * has play mode 19, the RandomShadow view is used so indices follow the random order;
     * otherwise the current shadow is used.
     */
    @Subscribe(a = EventMode.MAIN)
    public void onPlayModeChange(@NonNull RadioEventModels.SpeedHolder.ProgramEvent event)
    {
        IProgram program = PlayerManager2.getInstance().getPlayProgram();
        if (program != null)
        {
            tryLoadData(program, "IPlayController_LOAD_SOURCE_PLAYBACK",
                    event.program != null && event.program.getPlayMode() == 19 ? mShowList.getShadow(RandomShadow.class) : mShowList.getCurrentShadow());
        }
    }

    // region LoadDataAbility过来的接口
    @Override
    public int getIndex(IProgram program, Shadow<IProgram> shadow)
    {
        int index;
        if (program == null || shadow == null || mShowIDList == null || mShowIDList.isEmpty())
        {
            index = -1;
            Logger3.error("ShowListID", "getIndex() can not find the given program " + program);
        } else
        {
            index = shadow.reverseMapIndex(mShowIDList.indexOf(program.getID()));
        }

        return index;
    }

    @Override
    public boolean tryLoadData(IProgram present, String source, Shadow<IProgram> shadow)
    {
        return tryLoadData(getIndex(present, shadow), source, shadow);
    }

    /**
     * Loads up to 10 entries on each side of the index.
     */
    @SuppressFBWarnings
    @Override
    public boolean tryLoadData(int index, String source, Shadow<IProgram> shadow)
    {
        if(shadow instanceof RandomShadow)
        {
        }

        return loadAroundIndex(index, 10, source, shadow);
    }

    /**
     * Collects IDs to load around index and sends one database lookup. Example: size 100, index 3,
     * requestMax 10: it walks back from 3 to 0, forward from 4 for up to 10 visits, and, since 3 <
     * 5, also back from 99 at the far end. It returns true only when a lookup was sent; a parked
     * request, a null shadow, a negative index or nothing to load return false.
     */
    private boolean loadAroundIndex(int index, int requestMax, String source, Shadow<IProgram> shadow)
    {
        boolean ret = false;
        ensureThread();

        if (requestInFlight.get())
        {
            // 如果上一次的请求还没有结果，就记录未完成的请求，收到结果之后再处理最新的请求
            mPendingLoadShow = () -> tryLoadData(index, source, shadow);
        } else
        {
            if (shadow != null && index >= 0)
            {
                HashSet<String> materialsToLoad = new HashSet<>();
                // For a random shadow the hot index is keyed by the RandomShadow class name
                // instead of the caller's source.
                if (shadow instanceof RandomShadow)
                {
                    shadow.addHotIndex(RandomShadow.class.getSimpleName(), index, requestMax);
                } else
                {
                    shadow.addHotIndex(source, index, requestMax);
                }

                // 从当前索引向前收集节目
                collectIds(materialsToLoad, shadow, index, -1, requestMax, requestMax);
                // 从当前索引之后向后收集节目
                collectIds(materialsToLoad, shadow, index + 1, shadow.size(), requestMax, requestMax);

                // 当索引距离队列首或尾不足5时，从队列的另一端补充收集
                if (index < 5)
                {
                    collectIds(materialsToLoad, shadow, shadow.size() - 1, -1, requestMax, requestMax);
                } else if (shadow.size() - 1 - index < 5)
                {
                    collectIds(materialsToLoad, shadow, 0, shadow.size(), requestMax, requestMax);
                }


                // An empty set means every nearby slot already holds a valid program, so nothing
                // is requested.
                if (materialsToLoad.size() > 0)
                {
                    requestSkipShowFromDB(materialsToLoad);
                    ret = true;
                }
            }
        }

        return ret;
    }

    /**
     * Loads the window [index, index + requestMax) by loading around its center. Example: size 50,
     * index 40, requestMax 20: requestMax is clamped to 10, the center is (40 + 10 + 40) / 2 = 45,
     * and the radius is (10 + 1) / 2 + 1 = 6, so roughly 40 to 49 are covered. An index at or past
     * the size returns false at once; shadow must be non-null.
     */
    public boolean tryLoadDataSequentially(int index, int requestMax, String source, Shadow<IProgram> shadow)
    {
        int showCount = shadow.size();
        if (index >= showCount)
        {
            return false;
        }
        if (index + requestMax > showCount)
        {
            requestMax = showCount - index;
        }
        // 预加载队列截取出来的section的中心节点, 预加载加载的就是这个section
        int centerIndex = (index + requestMax + index) / 2;
        return loadAroundIndex(centerIndex, (requestMax + 1) / 2 + 1, source, shadow);
    }
    // endregion

    protected String getContainerId()
    {
        // 默认实现返回空
        return null;
    }

    /**
     * Public entry that also persists the new list.
     */
    public boolean setShowIDList(ArrayList<String> showIDList)
    {
        return doSetShowIDList(showIDList, true);
    }

    /**
     * Replaces the ID list only when the new one is non-empty and differs from the current one,
     * and returns whether it did. The caller's list object is kept as is, not copied. mShowList is
     * rebuilt to the same length with null everywhere except the slot of the playing program, or
     * of mLastPlayed. Example: IDs [a,b,c] with b playing gives [null, b, null]. Saving also needs
     * mLastPlayed to be set.
     */
    protected boolean doSetShowIDList(ArrayList<String> showIDList, boolean saveToDB)
    {
        boolean result = false;
        ensureThread();

        if (!ResourceUtils.isCollectionEmpty(showIDList) && !ResourceUtils.isSameStringList(showIDList, mShowIDList))
        {
            mShowIDList = showIDList;
            IProgram program = PlayerManager2.getInstance().getPlayProgram();
            if (program == null)
            {
                program = mLastPlayed;
            }
            int index = -1;
            if (program != null)
            {
                index = mShowIDList.indexOf(program.getID());
            }

            mShowList.clear();
            for (int i = 0; i < mShowIDList.size(); i++)
            {
                if (i == index)
                {
                    mShowList.add(program);
                } else
                {
                    mShowList.add(null);
                }
            }
            notifyDataChanged();
            if (saveToDB && mLastPlayed != null)
            {
                saveToDB();
            }
            result = true;
        }

        return result;
    }

    /**
     * Looks up the account service registered for PlayerInfoService and uses it as
     * AnchorFollowService; each caller skips its request when this returns null.
     */
    private AnchorFollowService getSkipShowService()
    {
        return (AnchorFollowService) AppContext.getInstance().getAccountService(PlayerInfoService.class);
    }

    /**
     * Keeps common info only from a successful result with data; otherwise the previous value
     * stays.
     */
    private void updateSkipShowCommonInfo(DBResult result)
    {
        if (result.getSucceed())
        {
            GetSkipShowCommonInfo info = ((GetSkipShowCommonInfo) result.getData());
            if (info != null)
            {
                mSkipShowCommonInfo = info.commonInfo;
            }
        }
    }

    /**
     * Puts a loaded program into the first slot whose ID matches it. If the two lists differ in
     * length, it logs, throws in debug builds, and otherwise calls reserve with the ID count
     * before writing. With the album cache on, the program is also merged into it.
     */
    public void updateShow(IProgram program)
    {
        if (mShowIDList == null
                || !ResourceUtils.isProgramValid(program))
        {
            return;
        }
        int len = mShowIDList.size();
        int size = mShowList.size();
        if (len != size)
        {
            Logger3.error("ShowListID", "Size not match! IDList = " + len + ", ShowList = " + size);
            if (RadioAppDelegate.getInstance().getAppConfig().isDebug())
            {
                throw new IllegalStateException(
                        "ShowIDList and ShowList has different size!");
            }

            mShowList.reserve(len);
        }

        for (int i = 0; i < len; i++)
        {
            if (ResourceUtils.isSameProgramId(mShowIDList.get(i), program))
            {
                if(useAlbumCache)
                {
                    addToAlbumCache(program);
                }
                mShowList.set(i, program);
                break;
            }
        }
    }

    /**
     * Wraps each ShowInfo as a ProgramShow and places it through updateShow; a null or empty list
     * does nothing.
     */
    public void updateShowList(ArrayList<ShowInfo> showInfoList)
    {
        if (showInfoList != null && showInfoList.size() > 0)
        {
            for (ShowInfo info : showInfoList)
            {
                updateShow(new ProgramShow(info));
            }
        }
    }

    /**
     * Transient, so it is false after deserialization until setUseAlbumCache turns it on.
     */
    private transient boolean useAlbumCache;
    private transient AlbumMerger albumCache;
    /**
     * The merger is created on first use.
     */
    private void addToAlbumCache(IProgram program)
    {
        if (albumCache == null) {
            albumCache = new AlbumMerger();
        }

        albumCache.mergeAlbum(program);
    }

    /**
     * Turning the cache off drops the merger, so a later enable starts with an empty one.
     */
    public void setUseAlbumCache(boolean useAlbumCache)
    {
        if(this.useAlbumCache != useAlbumCache)
        {
            this.useAlbumCache = useAlbumCache;
            if(!useAlbumCache)
            {
                albumCache = null;
            }
        }
    }

    /**
     * Sends a network fetch with this object as the listener. The in-flight flag is set only when
     * a service exists; without one nothing is sent and the flag is left unchanged.
     */
    private void requestSkipShow(String fmid, String showId, boolean load_up, ArrayList<String> pids, String source, boolean isGetAll)
    {
        Logger3.debug("ShowListID", "getSkipShow() now, list size is " + pids.size());
        AnchorFollowService service = getSkipShowService();
        if (service != null)
        {
            requestInFlight.set(true);
            service.getSkipShowList2(mSkipShowCommonInfo, fmid, showId,
                    load_up, pids, this, source, isGetAll);
        }
    }

    /**
     * Copies the ID set into a list and asks the database service for those shows under the
     * container key, setting the in-flight flag first.
     */
    private void requestSkipShowFromDB(HashSet<String> materialsToLoad)
    {
        Logger3.debug("ShowListID", "getSkipShowFromDB() now, list size is " + materialsToLoad.size());
        AnchorFollowService service = getSkipShowService();
        if (service != null)
        {
            requestInFlight.set(true);
            service.getSkipShowListFromDBByKey(getContainerId(), new ArrayList<>(materialsToLoad), this);
        }
    }

    /**
     * Persists a show under its own ID and the container key; a ShowInfo without a show is
     * ignored.
     */
    protected void updateSkipShowToDB(ShowInfo showInfo)
    {
        if (ResourceUtils.hasShow(showInfo))
        {
            String showId = ResourceUtils.getShowId(showInfo);
            Logger3.debug("ShowListID", "updateSkipShowToDB() now, showId is " + showId);
            AnchorFollowService service = getSkipShowService();
            if (service != null)
            {
                service.saveShowInfo(showId, getContainerId(), showInfo);
            }
        }
    }

    /**
     * Handles a network result: each returned show is placed in its slot and, if it has a show,
     * recorded in mLoadSet. The list is then compacted and listeners notified. A parked request
     * runs afterwards whether or not the fetch succeeded.
     */
    private void onGetSkipShowList(BizResult result)
    {
        Logger3.debug("ShowListID", "onGetSkipShowList()");

        // Cleared before the parked request runs; otherwise that request would find the flag set
        // and be parked again.
        requestInFlight.set(false);
        if (result.getSucceed() && result.getData() != null)
        {
            Map<String, ShowInfo> map = (Map<String, ShowInfo>) result.getData();
            for (Map.Entry<String, ShowInfo> entry : map.entrySet())
            {
                ShowInfo info = entry.getValue();
                updateShow(new ProgramShow(info));
                if (ResourceUtils.hasShow(info))
                {
                    mLoadSet.add(info.show.showID);
                }
            }
            mShowList.compact();
            notifyDataChanged();

            // Common info is replaced only when the result carries a value under this key.
            CommonInfo commonInfo = (CommonInfo) result.get("KEY_COMMON_INFO");
            if (commonInfo != null)
            {
                mSkipShowCommonInfo = commonInfo;
            }
        }

        if (mPendingLoadShow != null)
        {
            mPendingLoadShow.run();
            mPendingLoadShow = null;
        }
    }

    // 获取从DB得到的请求结果
    private void onGetSkipShowListFromDB2(DBResult result)
    {
        Logger3.debug("ShowListID", "onGetSkipShowListFromDB()");
        requestInFlight.set(false);

        ArrayList<String> originalRequestList = (ArrayList<String>) result.get("KEY_ORIGINAL_REQUEST_SKIP_SHOW_LIST");
        List<ShowBiz> rets = result.getDataList();
        boolean resultB = result.getSucceed();
        if (resultB)
        {
            if (rets != null && rets.size() > 0)
            {
                for (ShowBiz info : rets) {
                    if (info != null && info.showInfo != null) {
                        updateShow(new ProgramShow(info.showInfo));
                        resultB = ResourceUtils.isShowPlayable(info.showInfo.show) && resultB;
                    }
                    else {
                        resultB = false;
                    }
                }
                mShowList.compact();
                notifyDataChanged();
            }else
            {
                Logger3.warn("ShowListID","onGetSkipShowListFromDB() get nothing back.");
            }
        }

        if (originalRequestList != null && (!resultB || !mLoadSet.containsAll(originalRequestList)))
        {
            // isGetAll holds only when the database returned one entry per requested ID and all
            // were playable; an empty success gives false.
            boolean isGetAll = rets != null && originalRequestList.size() == rets.size() && resultB;
            requestSkipShow(getContainerId(), null, false, originalRequestList, mSourceInfo, isGetAll);
        } else if (mPendingLoadShow != null)
        {
            mPendingLoadShow.run();
            mPendingLoadShow = null;
        }
    }

    /**
     * Maps a shadow index to its plain index with mapIndex and adds the ID there. It returns true
     * even when that ID was already in the set, so callers count it as collected.
     */
    private boolean addProgramIdAt(HashSet<String> hs, int index, Shadow<IProgram> shadow)
    {
        int size = shadow.size();
        if (mShowIDList != null && index >= 0 && index < size)
        {
            int idx = shadow.mapIndex(index);
            if (idx >= 0 && idx < mShowIDList.size())
            {
                hs.add(mShowIDList.get(idx));
                return true;
            }
        }
        return false;
    }

    /**
     * 从 first 向 last 方向收集需要加载的节目id
     *
     * @param first  开始
     * @param last   结束标记(不包含)
     * @param min_count 最多访问的节点个数
     * @param max_count 最大个数，收集到这个最大个数
     */
    private void collectIds(HashSet<String> hs, Shadow<IProgram> shadow, int first, int last, int min_count, int max_count)
    {
        // The playing program is read once here and passed only to the backward walk.
        IProgram currentProgram = PlayerManager2.getInstance().getPlayProgram();
        // An out-of-range start returns without collecting; last may be -1 or size as an exclusive
        // bound.
        if (shadow == null || first < 0 || first >= shadow.size()) return;
        if (first > last)
        {
            collectBackward(hs, shadow, currentProgram, first, last, min_count, max_count);
        } else if (first < last)
        {
            collectForward(hs, shadow, first, last, min_count, max_count);
        } else
        {
            // When first equals last, only that one slot is checked: an empty or unchecked slot
            // adds its mapped ID, and a present but invalid program adds its own ID.
            IProgram program = shadow.get(first);
            if (program == null || !(program.checkValid()))
            {
                addProgramIdAt(hs, first, shadow);
            } else
            {
                if (!ResourceUtils.isProgramValid(program))
                {
                    hs.add(program.getID());
                }
            }
        }
    }

    /**
     * 从 from 向前收集, 到 to 为止(不包含 to)
     *
     * @param hs        收集的节目id的容器
     * @param shadow    操作的shadow
     * @param from      开始节点
     * @param to        结束节点
     * @param skipLimit 最多访问的节点个数, 收集到节目后不再限制
     * @param limit     收集到这个个数就跳出
     */
    private void collectBackward(HashSet<String> hs, @NonNull Shadow<IProgram> shadow, IProgram currentProgram,
                                 int from, int to, int skipLimit, int limit)
    {
        // virtualCount counts visited slots and realCount counts collected IDs. The walk stops at
        // to, after skipLimit visits, or once limit IDs are collected. Collecting an invalid
        // program, or the last played or playing program, lifts the visit cap, so the walk then
        // continues until limit is reached or the bound is hit.
        int p = from;
        int realCount = 0, virtualCount = 0;
        while (p != to && virtualCount < skipLimit)
        {
            IProgram program = shadow.get(p);
            if (program == null || !program.checkValid())
            {
                // An empty or unchecked slot has no usable ID of its own, so the ID comes from
                // mShowIDList through the mapped index.
                if (addProgramIdAt(hs, p, shadow)) realCount++;
            } else if (!ResourceUtils.isProgramValid(program) || ResourceUtils.isSameProgram(program, mLastPlayed) || ResourceUtils.isSameProgram(program, currentProgram))
            {
                skipLimit = Integer.MAX_VALUE;
                hs.add(program.getID());
                realCount++;
            }
            if (realCount >= limit) break;
            p--;
            virtualCount++;
        }
    }

    /**
     * 从 from 向后收集, 到 to 为止(不包含 to)
     *
     * @param from      开始节点
     * @param to        结束节点
     * @param skipLimit 最多访问的节点个数, 收集到节目后不再限制
     * @param limit     限定实际收集的个数, 这个计数的对象是实际收集的元素, 不是真实访问个数
     */
    private void collectForward(HashSet<String> hs, @NonNull Shadow<IProgram> shadow, int from, int to, int skipLimit, int limit)
    {
        // Works like collectBackward but moves upward, and only invalid programs lift the visit
        // cap; last played and playing programs get no special case.
        int p = from;
        int realCount = 0, virtualCount = 0;
        while (p != to && virtualCount < skipLimit)
        {
            IProgram program = shadow.get(p);
            if (program == null || !program.checkValid())
            {
                if (addProgramIdAt(hs, p, shadow)) realCount++;
            } else if (!ResourceUtils.isProgramValid(program))
            {
                skipLimit = Integer.MAX_VALUE;
                hs.add(program.getID());
                realCount++;
            }
            if (realCount >= limit) break;
            p++;
            virtualCount++;
        }
    }

    /**
     * Builds a new instance with copies of the ID list and load set, and with mShowList filled in
     * plain order using the same program objects. Source info is shared; last played program and
     * common info are not copied. The new instance registers its own abilities and event bus
     * subscription through the constructor.
     */
    @Override
    @NonNull
    public IntelliShowList cloneShowList()
    {
        ShowListID id = new ShowListID();
        if (mShowIDList != null)
        {
            id.mShowIDList = new ArrayList<>();
            id.mShowIDList.addAll(mShowIDList);
        }
        if (mLoadSet != null)
        {
            id.mLoadSet = new HashSet<>();
            id.mLoadSet.addAll(mLoadSet);
        }

        for (int i = 0; i < mShowList.getShadow(PlainShadow.class).size(); i++)
        {
            id.mShowList.add((IProgram) mShowList.getShadow(PlainShadow.class).get(i));
        }
        id.mSourceInfo = mSourceInfo;
        return id;
    }

    @Override
    public void onAbandon()
    {

    }

    /**
     * Hashes the ID list contents when it is non-empty and falls back to the parent's hash
     * otherwise. This matches equals, which compares by ID list.
     */
    @Override
    public int hashCode()
    {
        int ret;
        if (!ResourceUtils.isCollectionEmpty(mShowIDList))
        {
            ret = 31 + mShowIDList.hashCode();
        } else
        {
            ret = super.hashCode();
        }
        return ret;
    }

    @Override
    public boolean equals(Object another)
    {
        boolean ret = false;
        if (another instanceof ShowListID)
        {
            ShowListID s = (ShowListID) another;
            if (!ResourceUtils.isCollectionEmpty(mShowIDList))
            {
                ret = ResourceUtils.isSameStringList(mShowIDList, s.mShowIDList);
            }
        }
        return ret;
    }

    /**
     * Serialization writes a SerializeProxy instead, so only the ID list, source info and last
     * played program are kept. Loaded programs, the load set, common info and any parked request
     * are not.
     */
    private Object writeReplace() throws ObjectStreamException
    {
        return new SerializeProxy(this);
    }

    /**
     * Restores only the three proxied fields; mShowList is not rebuilt here.
     */
    private void restoreFromProxy(SerializeProxy proxy)
    {
        mShowIDList = proxy.showIdList;
        mSourceInfo = proxy.sourceInfo;
        mLastPlayed = proxy.lastPlayed;
    }

    /**
     * Persists the show to the database first, then replaces its slot when the ID is found within
     * mShowList's bounds and notifies. Unlike updateShow, there is no size check and no album
     * cache step.
     */
    @Override
    public void updateShowInAlbum(@NonNull ProgramShow update)
    {
        ensureThread();
        if (mShowIDList == null
                || !ResourceUtils.isProgramValid(update))
        {
            Logger3.info("ShowListID", "updateShowInAlbum fail");
            return;
        }
        updateSkipShowToDB(update.getShowInfo());
        int idx = mShowIDList.indexOf(update.getID());
        if (idx >= 0 && idx < mShowList.size())
        {
            mShowList.set(idx, update);
            notifyDataChanged();
            Logger3.info("ShowListID", "updateShowInAlbum success");
        }
    }

    static final class SerializeProxy implements Serializable
    {
        private static final long serialVersionUID = 9026105501228235393L;
        ArrayList<String> showIdList;
        String sourceInfo;
        IProgram lastPlayed;

        SerializeProxy(ShowListID list)
        {
            showIdList = list.mShowIDList;
            sourceInfo = list.mSourceInfo;
            lastPlayed = list.mLastPlayed;
        }

        /**
         * Goes through the public constructor, so abilities, the recycler, the event bus
         * subscription and the transient fields are set up again before the saved fields are
         * restored.
         */
        private Object readResolve() throws ObjectStreamException
        {
            ShowListID ret = new ShowListID();
            ret.restoreFromProxy(this);
            return ret;
        }
    }
}
