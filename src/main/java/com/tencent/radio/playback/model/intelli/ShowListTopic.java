/*
 * Keeps a playback list of one topic's shows and fills it page by page as playback nears the end.
 * tryLoadData asks ShowListService for the first or next page. The reply reaches
 * handleTopicDetailResult through onBusinessResultImpl, which stores the paging CommonInfo,
 * appends unseen shows, notifies listeners and saves to the database. Serialization goes through
 * SerializeProxy, so only the topic ID, source info and last-played program persist.
 */
package com.tencent.radio.playback.model.intelli;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetTopicDetailRsp;
import EVBEBEX.ShowInfo;

import androidx.annotation.NonNull;
import android.text.TextUtils;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.common.model.shadowlist.Shadow;
import com.tencent.radio.playback.model.program.IProgram;
import com.tencent.radio.playback.model.program.ProgramShow;

import zalrenix.Logger3;
import zalrenix.AppRuntime;
import zalrenix.DebugLogger;
import zalrenix.ProgramDataLoader;
import zalrenix.ShowListService;
import zalrenix.RadioUtil;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class ShowListTopic extends IntelliShowList implements ProgramDataLoader
{
    private static final long serialVersionUID = 1L;
    private static final String TAG = "playback.ShowListTopic";
    /**
     * Holds the paging state from the last non-empty reply. It is null before the first reply and
     * after deserialization.
     */
    private transient CommonInfo commonInfo;
    private String mTopicID;

    public ShowListTopic()
    {
        registerAbility(ProgramDataLoader.class, this);
    }

    @Override
    public void fillData(Object dbObj)
    {
        if (dbObj instanceof DBTable)
        {
            DBTable dbTable = (DBTable) dbObj;
            Serializable serializable = dbTable.concreteList;
            if (!(serializable instanceof ShowListTopic))
            {
                Logger3.e(TAG, "concreteList type doesn't match " + serializable);
            }
            else
            {
                ShowListTopic anchorShowList = (ShowListTopic) serializable;
                if (anchorShowList.getTopicID() != null)//保护一下
                {
                    setTopicID(anchorShowList.getTopicID());
                }
                mLastPlayed = anchorShowList.mLastPlayed;
                // An empty list loads at once; the null program selects the IProgram overload,
                // which takes its index from getIndex.
                if (getAvailableDataList().size() == 0)
                {
                    tryLoadData(null, this.getClass().getSimpleName(), mShowList.getCurrentShadow());
                }
            }
        }
    }

    @Override
    public boolean tryLoadData(int currentPlayingIndex, String extraHint, Shadow<IProgram> showShadowList)
    {
        boolean needLoadMore = true;
        // A request is sent only when fewer than 50 shows remain after the current index. For
        // example, size 60 at index 15 leaves 45 and requests, while index 5 leaves 55 and does
        // nothing.
        if (mShowList.size() - currentPlayingIndex < 50)
        {
            // Returns false only inside that window when the last reply had hasMore 0. It returns
            // true otherwise, even when nothing was requested.
            if (commonInfo != null && commonInfo.hasMore == 0)
            {
                needLoadMore = false;
            }
            else
            {
                DebugLogger.debug(TAG, "tryLoadData() request showList from server, currentPlayingIndex="
                        + currentPlayingIndex + " playShowListSize=" + mShowList.size());
                ShowListService service = getShowListService();
                if (service != null)
                {
                    // An empty list starts from a fresh CommonInfo, while later pages pass the one
                    // stored from the last reply.
                    if (mShowList.size() == 0)
                    {
                        service.getTopicDetail(new CommonInfo(),
                                getTopicID(), this);
                    }
                    else
                    {
                        service.getMoreTopicDetail(commonInfo,
                                getTopicID(), this);
                    }
                }
            }
        }
        return needLoadMore;
    }

    @Override
    public boolean tryLoadData(IProgram currentPlaying, String sourceInfo, Shadow<IProgram> showShadowList)
    {
        return tryLoadData(getIndex(currentPlaying, showShadowList), sourceInfo, showShadowList);
    }

    @Override
    protected void onBusinessResultImpl(BizResult result)
    {
        super.onBusinessResultImpl(result);
        // Result IDs 12001 and 12002 both go to the same handler; other IDs get only the parent's
        // handling.
        switch (result.getId())
        {
            case 12001:
            case 12002:
                handleTopicDetailResult(result);
                break;
        }
    }

    private ShowListService getShowListService()
    {
        return AppRuntime.get().getService(ShowListService.class);
    }

    /**
     * Adds only shows whose IDs are absent from the current shadow, using the map as a set so
     * duplicates within the batch are dropped too. Entries with no show or an empty ID are
     * skipped, and nothing is added without a shadow.
     */
    private void appendShows(List<ShowInfo> showInfo)
    {
        HashMap<String, String> ids = new HashMap<>();
        Shadow<IProgram> shadow = mShowList.getCurrentShadow();
        if (shadow != null)
        {
            for (IProgram program : shadow)
            {
                if ((program != null) && (!TextUtils.isEmpty(program.getID())))
                {
                    ids.put(program.getID(), program.getID());
                }
            }

            for (ShowInfo info : showInfo)
            {
                if ((info != null) && (info.show != null) && (!TextUtils.isEmpty(info.show.showID)))
                {
                    if (!ids.containsKey(info.show.showID))
                    {
                        mShowList.add(new ProgramShow(info));
                        ids.put(info.show.showID, info.show.showID);
                    }
                }
            }
        }
    }

    private void handleTopicDetailResult(BizResult result)
    {
        GetTopicDetailRsp rsp = (GetTopicDetailRsp) result.getData();
        // A null or empty reply only logs and leaves commonInfo unchanged, so a failed page does
        // not update hasMore.
        if ((rsp == null || rsp.topic == null || RadioUtil.isCollectionEmpty(rsp.topic.showInfoList)))
        {
            DebugLogger.warn(TAG, "onGetShowListForPlay() failed, errorCode=" + result.getResultCode() + " errorMsg=" + result.getResultMsg());
        }
        else
        {
            DebugLogger.debug(TAG, "onGetShowListForPlay() succeed, resultListSize=" + (rsp.topic.showInfoList.size()) + " mPlayShowList" + mShowList.size());
            commonInfo = rsp.commonInfo;
            appendShows(rsp.topic.showInfoList);
            notifyDataChanged();
            saveToDB();
        }
    }

    public void setTopicID(String id)
    {
        mTopicID = id;
    }

    public String getTopicID()
    {
        return mTopicID;
    }

    @Override
    public int hashCode()
    {
        // The hash follows the topic ID when one is set, matching equals; without an ID it falls
        // back to the parent's hash.
        return mTopicID != null ? mTopicID.hashCode() * 37 + 17
                : super.hashCode();
    }

    @Override
    public boolean equals(Object o)
    {
        if (o instanceof ShowListTopic)
        {
            ShowListTopic other = (ShowListTopic) o;
            // Lists are equal only when both have non-null, matching topic IDs; a list without an
            // ID never compares equal.
            if (mTopicID != null && other.mTopicID != null)
            {
                return TextUtils.equals(mTopicID, other.mTopicID);
            }
        }
        return false;
    }


    @Override
    public void onAbandon()
    {
    }

    @Override
    @NonNull
    public IntelliShowList cloneShowList()
    {
        return this;
    }

    /**
     * Writes a SerializeProxy in place of this object, leaving out the show list and commonInfo.
     */
    private Object writeReplace()
    {
        return new SerializeProxy(this);
    }

    private void restoreFromProxy(SerializeProxy proxy)
    {
        mTopicID = proxy.topicID;
        mSourceInfo = proxy.sourceInfo;
        mLastPlayed = proxy.lastPlayed;
    }

    static final class SerializeProxy implements Serializable
    {
        private static final long serialVersionUID = -7639771267514916637L;

        String topicID;
        String sourceInfo;
        IProgram lastPlayed;

        SerializeProxy(ShowListTopic anchorShowList)
        {
            topicID = anchorShowList.mTopicID;
            lastPlayed = anchorShowList.mLastPlayed;
            sourceInfo = anchorShowList.mSourceInfo;
        }

        /**
         * Rebuilds through the public constructor, which registers the loader ability again, then
         * copies the three saved fields back.
         */
        private Object readResolve()
        {
            ShowListTopic result = new ShowListTopic();
            result.restoreFromProxy(this);
            return result;
        }

    }
}
