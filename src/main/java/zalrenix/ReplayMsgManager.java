/*
 * Fetches replay comments from AvLiveRequester for the current replay key and playback position,
 * and passes each SpecialMsg to CustomMessageDispatcher, which routes it to the processor
 * registered for its class. syncToPosition drives requests: a seek always requests and then stops
 * all processors, while normal playback requests once the position is at least 2000 ms past the
 * last request. Responses with id 33030 store commonInfo and the list, then dispatch the messages.
 * setReplayKey resets the stored state and should precede syncing.
 */
package zalrenix;

import EVBEBEX.CommonInfo;
import EVBEBEX.SpecialMsg;

import ZALMEFEN.GetCommentListRsp;

import androidx.annotation.NonNull;

import com.qq.taf.jce.JceStruct;
import com.tencent.app.base.business.BizResult;
import com.tencent.component.utils.ObjectUtils;

import java.util.List;

public class ReplayMsgManager implements BizResultListener {

    private String replayKey;
    /**
     * Taken from the last response and sent back with the next request.
     */
    private CommonInfo commonInfo;
    private List<SpecialMsg> commentList;
    /**
     * Reset to 0 by setReplayKey, so the first non-seek sync at a position of 2000 ms or more
     * triggers a request.
     */
    private long lastRequestTime;  // 上一次请求的时间基点

    private final CustomMessageDispatcher dispatcher = new CustomMessageDispatcher();

    public void setReplayKey(String key)
    {
        replayKey = key;
        commentList = null;
        commonInfo = null;
        lastRequestTime = 0;
    }

    /**
     * 添加Msg监听器
     * @param clazz
     * @param processor
     * @param <T>
     */
    public <T extends JceStruct> void registerListener(@NonNull Class<T> clazz, @NonNull CustomMessageDispatcher.JceMessageProcessor<T> processor)
    {
        dispatcher.registerProcessor(clazz, processor);
    }

    /**
     * Removes the processor for the class and returns the dispatcher's result.
     */
    public boolean hasListener(@NonNull Class<? extends JceStruct> clazz)
    {
        return dispatcher.unregisterProcessor(clazz);
    }

    private void requestMessages(long baseTime, boolean isSeek)
    {
        AvLiveRequester lrs = RadioContext.getInstance().getService(AvLiveRequester.class);
        if (lrs != null)
        {
            Logger3.debug("AVReplay.ReplayMsg", "getMsgFromSrv: baseTime=" + baseTime + " , isSeek=" + isSeek);
            // Recorded when the request is sent, not when it succeeds, so the 2000 ms throttle
            // counts from the request. If the service is missing, nothing is recorded.
            lastRequestTime = baseTime;
            // Milliseconds become whole seconds, so 65432 becomes 65. A seek is sent as 1 and
            // normal playback as 0.
            lrs.getCommentList(replayKey, baseTime / 1000, isSeek ? 1 : 0, commonInfo, this);
        }
    }

    //////////////////// BizResultListener ///////////////////
    @Override
    public void onBizResult(BizResult result) {
        final int id = result.getId();
        switch (id)
        {
            // Only result id 33030 is handled; other ids are ignored.
            case 33030:
            {
                if (result.getSucceed())
                {
                    Object data = result.getData();
                    if (data != null)
                    {
                        GetCommentListRsp rsp = (GetCommentListRsp)data;
                        commonInfo = rsp.commonInfo;
                        commentList = rsp.vctCommentList;
                        // dispatch msgs
                        dispatchMessages(commentList);
                    }
                }
                else
                {
                    // On failure commonInfo and commentList keep their previous values.
                    Logger3.error("AVReplay.ReplayMsg", "get comment list fail," + result.getResultCode() + "," + result.getResultMsg());
                }
                break;
            }
        }
    }

    /**
     * 分发消息
     * @param msgList
     */
    private void dispatchMessages(List<SpecialMsg> msgList)
    {
        if (msgList != null && msgList.size() > 0)
        {
            Logger3.debug("AVReplay.ReplayMsg", "dispatchMsg: msgList.size=" + msgList.size());
            for (SpecialMsg msg : msgList)
            {
                dispatcher.dispatchMessage(msg);
            }
        }
        else
        {
            Logger3.debug("AVReplay.ReplayMsg", "dispatchMsg: msgList empty");
        }
    }

    public void stop()
    {
        // Drops every registered processor, so presenters must register again to receive messages.
        dispatcher.clearProcessors();
    }

    /**
     * 同步到指定进度位置，可能是播放或者seek
     * @param position 指定进度
     * @param isSeek 是否seek操作
     */
    public void syncToPosition(long position, boolean isSeek)
    {
        if (isSeek)
        {
            requestMessages(position, true);
            // The request for the new position is issued first, then every registered processor is
            // stopped.
            dispatcher.stopAllProcessors();
        }
        else
        {
            // For example, with lastRequestTime 10000, position 11999 gives delta 1999 and no
            // request, while 12000 triggers one. Moving backwards gives a negative delta and no
            // request unless isSeek is set.
            long delta = position - lastRequestTime;

            if (delta >= 2000)
            {
                requestMessages(position, false);
            }
        }
    }

    private ReplayMsgManager(){}

    private static final LazySingleton<ReplayMsgManager, ObjectUtils.Null> instanceHolder = new LazySingleton<ReplayMsgManager, ObjectUtils.Null>() {
        @Override
        protected ReplayMsgManager create(ObjectUtils.Null o) {
            return new ReplayMsgManager();
        }
    };

    public static
    @NonNull
    ReplayMsgManager getInstance()
    {
        return instanceHolder.get(ObjectUtils.a);
    }
}
