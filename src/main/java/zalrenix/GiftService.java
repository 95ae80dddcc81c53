/*
 * Sends gift-related network requests and local database reads and writes, then turns their
 * completions into listener results and app-wide side effects. Each public request method checks
 * its ids, builds a request, wraps it in a RequestTask with a fixed task id, and runs it with this
 * object as callback. onTaskDone later routes the result by that id to a handler. Gift sends store
 * their request context in the task extras; on completion the handler copies those into the result
 * and then either broadcasts them on success or shows a tip chosen by result code on failure.
 * Database queries use the inner DbResultDispatcher as callback, which logs failures and always
 * forwards the DBResult to the caller's listener.
 */
package zalrenix;

import EVBEBEX.CommonInfo;
import EVBEBEX.DoSendGiftRsp;
import EVBEBEX.GetGiftListReq;
import EVBEBEX.GetGiftListRsp;
import EVBEBEX.GetShowReq;
import EVBEBEX.GetShowRsp;
import EVBEBEX.Gift;
import EVBEBEX.PayParam;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceStruct;
import com.tencent.app.account.AppAccount;
import com.tencent.app.base.business.BizTask;
import com.tencent.app.base.business.request.RequestResult;
import com.tencent.app.base.business.request.RequestTask;
import com.tencent.app.network.transfer.TransferRequest;
import com.tencent.component.thread.WorkerTask;
import com.tencent.radio.R;
import com.tencent.radio.common.db.DBResult;
import com.tencent.radio.common.db.RadioDBQueryTask;
import com.tencent.radio.common.db.RadioDBWriteTask;
import com.tencent.radio.gift.model.GiftListBiz;
import com.tencent.radio.gift.model.SenderRankBiz;
import com.tencent.radio.gift.service.request.DoSendGiftRequest;
import com.tencent.radio.gift.service.request.GetSenderRankingRequest;

import java.util.Random;

public class GiftService implements AccountBizService, RequestTaskListener
{
    /**
     * Created on the first type-2 send and reused after that; no other send type uses it.
     */
    private Random random;
    /**
     * Callback shared by both database queries; it routes by task id in the same way onTaskDone
     * does for network tasks.
     */
    private GiftService.DbResultDispatcher dbCallback = new GiftService.DbResultDispatcher();

    @Override
    public void onStart(AppAccount account)
    {
        Logger3.verbose("RadioGiftService", "Service begins");
    }

    @Override
    public void onComplete()
    {
        Logger3.verbose("RadioGiftService", "Service ends");
    }

    /**
     * Type 0 needs a showID and type 1 needs a uid; any other type is sent without checking
     * either. When the required id is empty the method only logs, so the listener never receives a
     * result.
     */
    private void requestSenderRanking(CommonInfo commonInfo, int type, String uid, String showID, BizResultListener listener)
    {
        if(type == 0 && TextUtils.isEmpty(showID))
        {
            Logger3.warn("RadioGiftService", "getSenderRanking() showID is empty");
        }
        else if(1 == type && TextUtils.isEmpty(uid))
        {
            Logger3.warn("RadioGiftService", "getSenderRanking() uid is empty");
        }
        else
        {
            GetSenderRankingRequest request = new GetSenderRankingRequest(commonInfo, type, uid, showID);
            (new RequestTask(26001, request, listener)).setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
        }
    }

    /**
     * Anchor rankings always use type 1 with no showID. An empty uid is dropped here with a
     * warning, before requestSenderRanking would check it again.
     */
    public void getSenderRankingOfAnchor(CommonInfo commonInfo, String anchorUid, BizResultListener listener)
    {
        if(TextUtils.isEmpty(anchorUid))
        {
            Logger3.warn("RadioGiftService", "getSenderRankingOfAnchor() uid is empty");
        }
        else
        {
            this.requestSenderRanking(commonInfo, 1, anchorUid, (String)null, listener);
        }
    }

    public void getSenderRankingOfShow(CommonInfo commonInfo, String showID, BizResultListener listener)
    {
        // Defaults monthlyRank to 0, which is the type that requestSenderRanking checks against
        // showID.
        this.getSenderRankingOfShow(commonInfo, showID, 0, listener);
    }

    public void getSenderRankingOfShow(CommonInfo commonInfo, String showID, int monthlyRank, BizResultListener listener)
    {
        if(TextUtils.isEmpty(showID))
        {
            Logger3.warn("RadioGiftService", "getSenderRankingOfShow() showID is empty");
        }
        else
        {
            // monthlyRank is passed straight through as the ranking type, and uid is null.
            this.requestSenderRanking(commonInfo, monthlyRank, null, showID, listener);
        }
    }

    /**
     * getType goes into the request unchanged, and the other request fields are left null or 0.
     * There is no input check here, unlike the other senders.
     */
    public void getGiftList(int getType, CommonInfo commonInfo, BizResultListener listener)
    {
        GetGiftListReq req = new GetGiftListReq(commonInfo, getType, null, null, null, 0);
        TransferRequest request = new TransferRequest("GetGiftList", TransferRequest.Type.READ, req, GetGiftListRsp.class);
        (new RequestTask(26002, request, listener)).setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
    }

    /**
     * Path with no extra bytes; like every other send, it ends in doSendGift.
     */
    private void sendGift(CommonInfo commonInfo, int sendType, String uid, String showID, Gift gift, int quantity, int score, PayParam payParam, int cost, BizResultListener listener)
    {
        this.sendGiftWithBytes(commonInfo, sendType, uid, showID, gift, quantity, score, payParam, cost, null, listener);
    }

    private void sendGiftWithBytes(CommonInfo commonInfo, int sendType, String uid, String showID, Gift gift, int quantity, int score, PayParam payParam, int cost, byte[] qua, BizResultListener listener)
    {
        // Fixes anchorName to null and showTip to false, so only sendGiftForAnchor can set those
        // extras.
        this.doSendGift(commonInfo, sendType, uid, null, false, showID, gift, quantity, score, payParam, cost, qua, listener);
    }

    /**
     * Builds and runs one send-gift request under task id 26003. gift must be non-null because its
     * giftID and stocknum are read; the public entry points check this. The extras written here
     * are the only way the completion handler learns what was sent, so a key renamed here must
     * also be renamed in handleSendGiftResult.
     */
    private void doSendGift(CommonInfo commonInfo, int sendType, String uid, @Nullable String anchorName, boolean showTip, String showID, Gift gift, int quantity, int score, PayParam payParam, int cost, byte[] qua, BizResultListener listener) {
        int nonce = 0;
        // send type 2 carries a positive random nonce
        if (sendType == 2) {
            if (this.random == null) {
                this.random = new Random();
            }

            // nextInt with this bound returns 0 to 2147483646. Only 0 is replaced: 0 becomes 1 and
            // 57 stays 57, so the nonce always falls between 1 and 2147483646.
            nonce = this.random.nextInt(2147483647);
            nonce = nonce > 0 ? nonce : 1;
        }

        DoSendGiftRequest req = new DoSendGiftRequest(commonInfo, sendType, uid, showID, gift.giftID, quantity, score, payParam, gift, qua, nonce);
        RequestTask task = new RequestTask(26003, req, listener);
        task.getExtras().putString("key_show_id", showID);
        task.getExtras().putString("key_gift_id", gift.giftID);
        task.getExtras().putString("key_user_id", uid);
        task.getExtras().putInt("key_gift_cost", cost);
        task.getExtras().putInt("key_gift_quantity", quantity);
        task.getExtras().put("key_gift_info", gift);
        // True only when the gift reports stock left: stocknum 3 gives true, stocknum 0 gives
        // false.
        task.getExtras().putBoolean("key_use_stock", gift.stocknum > 0);
        // When no name is given the key is left out rather than stored, so the broadcast later
        // reads null for it.
        if (!TextUtils.isEmpty(anchorName)) {
            task.getExtras().putString("key_anchor_name", anchorName);
        }

        task.getExtras().putBoolean("key_is_show_tips", showTip);
        task.setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
    }

    /**
     * Sends as type 2 with score -1, which gives the request a fresh nonce. Returns false without
     * sending when gift is null or showID is empty, and true once the request is queued.
     */
    public boolean sendGiftForShowWithNonce(CommonInfo commonInfo, String showID, Gift gift, int quantity, PayParam payParam, int cost, byte[] qua, BizResultListener listener)
    {
        if(gift == null)
        {
            Logger3.error("RadioGiftService", "sendGiftForShow() gift is null");
            return false;
        }
        else if(TextUtils.isEmpty(showID))
        {
            Logger3.warn("RadioGiftService", "sendGiftForShow() showID is empty");
            return false;
        }
        else
        {
            this.sendGiftWithBytes(commonInfo, 2, null, showID, gift, quantity, -1, payParam, cost, qua, listener);
            return true;
        }
    }

    /**
     * Type 3 send, with monthlyRank carried in the score slot. The return value means the same as
     * in sendGiftForShowWithNonce.
     */
    public boolean sendGiftForShowWithQuantity(CommonInfo commonInfo, String showID, Gift gift, int monthlyRank, int quantity, PayParam payParam, int cost, byte[] qua, BizResultListener listener)
    {
        if(gift == null)
        {
            Logger3.error("RadioGiftService", "sendGiftForShow() gift is null");
            return false;
        }
        else if(TextUtils.isEmpty(showID))
        {
            Logger3.warn("RadioGiftService", "sendGiftForShow() showID is empty");
            return false;
        }
        else
        {
            this.sendGiftWithBytes(commonInfo, 3, null, showID, gift, quantity, monthlyRank, payParam, cost, qua, listener);
            return true;
        }
    }

    /**
     * Type 0 send with no extra bytes; monthlyRank again fills the score slot. Invalid input is
     * only logged, so the caller gets neither a return value nor a listener result.
     */
    public void sendGiftForShow(CommonInfo commonInfo, String showID, Gift gift, int quantity, int monthlyRank, PayParam payParam, int cost, BizResultListener listener)
    {
        if(gift == null)
        {
            Logger3.error("RadioGiftService", "sendGiftForShow() gift is null");
        }
        else if(TextUtils.isEmpty(showID))
        {
            Logger3.warn("RadioGiftService", "sendGiftForShow() showID is empty");
        }
        else
        {
            this.sendGift(commonInfo, 0, null, showID, gift, quantity, monthlyRank, payParam, cost, listener);
        }
    }

    /**
     * The only path that sets anchorName and showTip. Type 1 addresses a user instead of a show,
     * with score 0 and showID null.
     */
    public void sendGiftForAnchor(CommonInfo commonInfo, String uid, String anchorName, boolean showTip, Gift gift, int quantity, PayParam payParam, int cost, BizResultListener listener)
    {
        if(gift == null)
        {
            Logger3.error("RadioGiftService", "sendGiftForAnchor() gift is null");
        }
        else if(TextUtils.isEmpty(uid))
        {
            Logger3.warn("RadioGiftService", "sendGiftForAnchor() uid is empty");
        }
        else
        {
            this.doSendGift(commonInfo, 1, uid, anchorName, showTip, null, gift, quantity, 0, payParam, cost, null, listener);
        }
    }

    public void getShow(String showId, BizResultListener listener)
    {
        // Only showId is filled in; the request carries no CommonInfo. The result reaches
        // handleGetShowResult through id 26008.
        GetShowReq req = new GetShowReq(null, showId, null, null);
        TransferRequest request = new TransferRequest("GetShow", TransferRequest.Type.READ, req, GetShowRsp.class);
        (new RequestTask(26008, request, listener)).setPriority(RequestTask.PRIORITY_NORMAL).execute(this);
    }

    /**
     * Shared completion for ranking and gift-list requests. Extras are merged first, so the
     * listener sees the request context whether or not the call succeeded. A success with no
     * business response keeps its succeed flag but carries no data.
     */
    private void handleCommonResult(RequestTask task, RequestResult result, String tag)
    {
        result.putAll(task.getExtras());
        if(result.getSucceed())
        {
            JceStruct rsp = result.getResponse().getBusiRsp();
            if(rsp != null)
            {
                result.setData(rsp);
                Logger3.debug("RadioGiftService", tag + " result succeed");
            }
            else
            {
                Logger3.error("RadioGiftService", tag + " rsp is null");
            }
        }
        else
        {
            Logger3.error("RadioGiftService", tag + " result failed, code=" + result.getResultCode() + " msg=" + result.getResultMsg());
        }

        // Runs on every path, so the listener always hears back once the task completes.
        task.sendBizResult(result);
    }

    @Override
    public void onTaskDone(WorkerTask<RequestResult> task, RequestResult result)
    {
        // A task id other than the four listed matches no case, so nothing is sent to its
        // listener.
        switch(task.getId())
        {
        case 26001:
            this.handleCommonResult((RequestTask)task, result, "onGetSenderRanking()");
            break;
        case 26002:
            this.handleCommonResult((RequestTask)task, result, "onGetGiftList()");
            break;
        case 26003:
            this.handleSendGiftResult((RequestTask)task, result, "onSendGift()");
            break;
        case 26008:
            this.handleGetShowResult((RequestTask)task, result, "onGetShow()");
            break;
        }

    }

    private void handleSendGiftResult(RequestTask task, RequestResult result, String tag)
    {
        // Stays 0 when the response is missing, and the broadcast then carries that 0.
        int score = 0;
        result.putAll(task.getExtras());
        if(result.getSucceed())
        {
            DoSendGiftRsp rsp = (DoSendGiftRsp)result.getResponse().getData();
            if(rsp != null)
            {
                result.setData(rsp);
                Logger3.debug("RadioGiftService", tag + " result succeed");
                score = rsp.score;
            }
            else
            {
                Logger3.error("RadioGiftService", tag + " rsp is null");
            }

            // The broadcast fires on every successful result, even when rsp was null, using the
            // values stored by doSendGift. Missing boolean and int extras default to false and 0.
            String showId = task.getExtras().getString("key_show_id");
            broadcastSendGift(task.getExtras().getString("key_user_id"), task.getExtras().getString("key_anchor_name"),
                    task.getExtras().getBoolean("key_is_show_tips", false), showId, task.getExtras().getInt("key_gift_quantity", 0), score,
                    (Gift) task.getExtras().get("key_gift_info"));
        }
        else
        {
            Logger3.error("RadioGiftService", tag + " result failed, code=" + result.getResultCode() + " msg=" + result.getResultMsg());
            switch(result.getResultCode())
            {
            // When the stored cost is positive, a cost dialog is shown before the money-short tip;
            // with cost 0 only the tip appears.
            case -29101:
                int cost = task.getExtras().getInt("key_gift_cost", 0);
                if(cost > 0)
                {
                    PayUtils.showNeedCostDialog(cost);
                }

                BannerTips.showTip(RadioContext.getInstance().getApplication(), 2, R.string.gift_send_failed_money_short, 1000);
                break;
            case -29100:
                BannerTips.showTip(RadioContext.getInstance().getApplication(), 2, R.string.gift_reach_limit, 1000);
                break;
            default:
                // Uses the generic failure string only when the server message is null or empty;
                // otherwise the server text is shown.
                BannerTips.showWarningTip(RadioContext.getInstance().getApplication(), TextUtils.isEmpty(result.getResultMsg())?RadioUtil.getString3(R.string.gift_send_failed):result.getResultMsg());
            }
        }

        task.sendBizResult(result);
    }

    /**
     * This handler does not merge the task extras. A success without showInfo is turned into a
     * failure with a default error message, so listeners can rely on data being set whenever
     * succeed is true.
     */
    private void handleGetShowResult(RequestTask task, RequestResult result, String tag)
    {
        if(result.getSucceed())
        {
            GetShowRsp rsp = (GetShowRsp)result.getResponse().getBusiRsp();
            if(rsp != null && rsp.showInfo != null)
            {
                result.setData(rsp.showInfo);
                Logger3.debug("RadioGiftService", tag + " result succeed");
            }
            else
            {
                result.setSucceed(false);
                result.setResultMsg(RadioUtil.getString3(R.string.error_default_tip));
                Logger3.error("RadioGiftService", tag + " rsp is null");
            }
        }

        task.sendBizResult(result);
    }

    /**
     * Each extra mirrors a value taken from the task extras. anchorName may be null when the send
     * was not for an anchor, because doSendGift stores that key only when a name is given.
     */
    private void broadcastSendGift(String uid, String anchorName, boolean showTip, String showID, int quantity, int score, Gift gift)
    {
        Intent sendCommentSuccessIntent = new Intent("com.tencent.radio.com.constant.RadioBroadCastEvent.SendGift_send_gift");
        sendCommentSuccessIntent.putExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.SendGift_show_id", showID);
        sendCommentSuccessIntent.putExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.SendGift_user_id", uid);
        sendCommentSuccessIntent.putExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.SendGift_anchor_name", anchorName);
        sendCommentSuccessIntent.putExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.SendGift_is_show_tips", showTip);
        sendCommentSuccessIntent.putExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.SendGift_score", score);
        sendCommentSuccessIntent.putExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.SendGift_quantity", quantity);
        sendCommentSuccessIntent.putExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.SendGift_extra_gift_info", gift);
        RadioContext.getInstance().getLocalBroadcastManager().sendBroadcast(sendCommentSuccessIntent);
    }

    /**
     * Queues a database write task with no listener, so callers get no signal that it succeeded.
     * The saved result is cast to int, and an IllegalStateException from the database is logged
     * and reported as 0.
     */
    public void saveGiftList(final GiftListBiz biz)
    {
        RadioDBWriteTask task = new RadioDBWriteTask(26004, null, new RadioDBWriteTask.JobListener()
        {
            @Override
            public int execute()
            {
                try
                {
                    return (int)RadioContext.getInstance().getAccountDb().save(biz, 5);
                }
                catch(IllegalStateException e)
                {
                    Logger3.error("RadioGiftService", "saveGiftListToDB save " + e.getMessage());
                    return 0;
                }
            }
        });
        task.setPriority(BizTask.PRIORITY_NORMAL).execute();
    }

    /**
     * Rows are keyed as uid, an underscore, then type: uid "a1" with type 2 looks up "a1_2". uid
     * is not checked, so by Java string concatenation a null uid becomes the key "null_2".
     * Completion goes through dbCallback under id 26005.
     */
    public void getGiftListFromDB(String uid, int type, BizResultListener listener) {
        String id = uid + "_" + type;
        RadioDBQueryTask task = new RadioDBQueryTask(26005, GiftListBiz.class, listener);
        task.setSelection(task.newSelection().where("mId=?", id)).setPriority(BizTask.PRIORITY_NORMAL).execute(this.dbCallback);
    }

    /**
     * Only logs a failure; DbResultDispatcher, not this method, forwards the result to the
     * listener.
     */
    private void handleGiftListFromDB(BizTask<DBResult> task, DBResult result, String tag)
    {
        if(!result.getSucceed())
        {
            Logger3.error("RadioGiftService", tag + " failed");
        }

    }

    /**
     * Same write pattern as saveGiftList, using id 26006 and a SenderRankBiz.
     */
    public void saveSenderRank(final SenderRankBiz biz)
    {
        RadioDBWriteTask task = new RadioDBWriteTask(26006, null, new RadioDBWriteTask.JobListener()
        {
            @Override
            public int execute()
            {
                try
                {
                    return (int)RadioContext.getInstance().getAccountDb().save(biz, 5);
                }
                catch(IllegalStateException e)
                {
                    Logger3.error("RadioGiftService", "saveSendRankToDB save " + e.getMessage());
                    return 0;
                }
            }
        });
        task.setPriority(BizTask.PRIORITY_NORMAL).execute();
    }

    public void getSenderRankFromDB(String uid, BizResultListener listener) {
        // Type defaults to 0, so the row key is the uid followed by "_0".
        this.getSenderRankFromDB(uid, 0, listener);
    }

    public void getSenderRankFromDB(String uid, int type, BizResultListener listener) {
        // A null or empty uid issues no query and never calls the listener.
        if(!TextUtils.isEmpty(uid)) {
            String id = uid + "_" + type;
            RadioDBQueryTask task = new RadioDBQueryTask(26007, SenderRankBiz.class, listener);
            task.setSelection(task.newSelection().where("mId=?", id)).setPriority(BizTask.PRIORITY_NORMAL).execute(this.dbCallback);
        }

    }

    /**
     * Like handleGiftListFromDB, it only logs; the forwarding happens in the dispatcher.
     */
    private void handleSenderRankFromDB(BizTask<DBResult> task, DBResult result, String tag)
    {
        if(!result.getSucceed())
        {
            Logger3.error("RadioGiftService", tag + " failed");
        }

    }

    /**
     * Routes finished query tasks by id, then sends the result for every task, including ids that
     * have no handler.
     */
    class DbResultDispatcher implements WorkerTask.Callback<DBResult>
    {
        /**
         * Private constructor; the outer class creates the one instance, held in dbCallback.
         */
        private DbResultDispatcher()
        {
        }

        @Override
        public void onTaskDone(WorkerTask<DBResult> task, DBResult result)
        {
            switch(task.getId())
            {
            case 26005:
                GiftService.this.handleGiftListFromDB((BizTask)task, result, "onGetGiftListFromDB()");
                break;
            case 26007:
                GiftService.this.handleSenderRankFromDB((BizTask)task, result, "onGetSenderRankFromDB()");
            }

            ((BizTask)task).sendBizResult(result);
        }
    }
}
