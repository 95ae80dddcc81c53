/*
 * Schedules incoming live gift animations over two LiveGiftView slots and a shared waiting queue.
 * addGift sends a gift to a slot already showing the same gift, shows the user's own gifts at once
 * on the primary slot, fills an idle slot, or else appends the gift to pendingGifts. When a view
 * needs more work it calls pollNextGift through viewCallback. That call takes the queue head and
 * also moves that gift's later combo entries into the same view. pendingGifts is only touched
 * under lock, and views must be bound with bindViews before addGift does anything.
 */
package zalrenix;

import EVBEBEX.LiveGiftDisplayInfo;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.radio.videolive.gift.ui.LiveGiftView;

import java.util.Iterator;
import java.util.LinkedList;

public class LiveGiftViewController
{
    /**
     * 第一个渲染礼物
     */
    private LiveGiftView primaryView;

    /**
     * 第二个渲染礼物
     */
    private LiveGiftView secondaryView;

    /**
     * Target of the combo crit image loaded in onBaojiTriggered; while it is null the load is
     * skipped.
     */
    private ImageView avatarView;
    /**
     * Read once at construction; isSentByMe compares against this value, so a later account change
     * is not seen.
     */
    private String selfUserId = null;
    private final Object lock = new Object();

    public LiveGiftViewController()
    {
        //这里怎么没有边界判断呢?
        this.selfUserId = RadioContext.getInstance().getAccountContext().getCurrentUid();
    }

    private LiveGiftView.GiftStatusCallback viewCallback = new LiveGiftView.GiftStatusCallback()
    {
        @Override
        public LiveGiftModel pollNextGift(@NonNull LiveGiftView view)
        {

            // poll returns null on an empty queue; mergeContinueGifts then returns early and the
            // view receives null.
            synchronized (lock)
            {
                // 检查当前连送礼物
                LiveGiftModel gift = pendingGifts.poll();
                // 可能多次连送已然积累
                mergeContinueGifts(view, gift);
                return gift;
            }

        }

        @Override
        public void onBaojiTriggered(LiveGiftView view, LiveGiftModel gift)
        {
            if (avatarView != null)
            {
                // gift is dereferenced here without a check, so the view must pass a non-null
                // model.
                GiftManager.getInstance().loadGiftImage(gift.getGift(), avatarView);
            }
        }
    };

    /**
     * 任务队列，头出尾入
     */
    private LinkedList<LiveGiftModel> pendingGifts = new LinkedList<>();

    /**
     * Entries with the same sender and the same gift are pulled only when their continueCount is
     * above the highest taken so far, scanning from head to tail. Example: after polling user u's
     * gift g at count 2, a queue of [g#4 by u, h#1 by v, g#3 by u] moves g#4 into the view, leaves
     * h#1, and leaves g#3 because 3 is not above 4.
     */
    private void mergeContinueGifts(@NonNull LiveGiftView view, @Nullable LiveGiftModel gift)
    {
        if (!LiveGiftModel.isValid(gift))
        {
            return;
        }
        LiveGiftDisplayInfo giftInfo = gift.getDisplayInfo();
        String senderId = giftInfo.userId;
        int maxIndex = giftInfo.continueCount;
        String giftId = gift.getGift().giftID;

        // Java monitors are reentrant, so this block also works when called from pollNextGift,
        // which already holds lock.
        synchronized (lock)
        { // 检查队列中还有后续连送
            Iterator<LiveGiftModel> iterator = pendingGifts.iterator();
            while (iterator.hasNext())
            {
                LiveGiftModel tmp = iterator.next();
                // Invalid entries are skipped but left in the queue.
                if (!LiveGiftModel.isValid(tmp))
                {
                    continue;
                }
                String gid = tmp.getGift().giftID;
                String uid = tmp.getDisplayInfo().userId;
                int index = tmp.getDisplayInfo().continueCount;
                if (index > maxIndex && TextUtils.equals(senderId, uid) && TextUtils.equals(giftId, gid))
                {
                    view.enqueueGift(tmp);
                    maxIndex = index;
                    // Removing through the iterator keeps the iteration valid while the list
                    // shrinks.
                    iterator.remove();
                }
            }
        }
    }

    public void addGift(LiveGiftModel gift)
    {
        // Gifts that arrive before bindViews or after unbindViews are dropped, not queued.
        if (gift != null && primaryView != null && secondaryView != null)
        {
            Logger3.debug("LiveGiftViewController", "addGiftModel: index = " + gift.getDisplayInfo().continueCount);

            // The order of these checks matters: a combo continuing on the primary slot wins even
            // over the user's own gift, and the user's own gifts are never routed to the secondary
            // slot or the queue.
            if (primaryView.isGiftShowing() && primaryView.isSameGift(gift))
            {//是同一个礼物，增加礼物数量
                primaryView.enqueueGift(gift);
                Logger3.debug("LiveGiftViewController", "addGiftModel: mGiftView1 add continue ");
            } else if (isSentByMe(gift))
            {//我送的礼物将会立即展示
                // The primary slot's queued combo entries are discarded before the user's gift is
                // shown.
                primaryView.clearQueue();
                primaryView.showGift(gift);
                Logger3.debug("LiveGiftViewController", "addGiftModel: isSendByMe, show now");
            } else if (secondaryView.isGiftShowing() && secondaryView.isSameGift(gift))
            {//礼物在展示中，且是同一ID的礼物
                secondaryView.enqueueGift(gift);
                Logger3.debug("LiveGiftViewController", "addGiftModel: mGiftView2 add continue ");
            } else if (!primaryView.isBusy())
            {//有空闲的View,且礼物与空闲的View都不在展示的礼物相同-》直接展示
                primaryView.showGift(gift);
                Logger3.debug("LiveGiftViewController", "addGiftModel: mGiftView1 not showing");
            } else if (!secondaryView.isBusy())
            {//有空闲的View,且礼物与空闲的View都不在展示的礼物相同->直接展示
                secondaryView.showGift(gift);
                Logger3.debug("LiveGiftViewController", "addGiftModel: mGiftView2 not showing");
            } else
            {
                synchronized (lock)
                {// 需要缓存
                    pendingGifts.addLast(gift);
                    Logger3.debug("LiveGiftViewController", "addGiftModel: addLast ");
                }
            }
        }
    }

    public void bindViews(@NonNull LiveGiftView primaryView, @NonNull LiveGiftView secondaryView, ImageView avatarView)
    {
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.primaryView.setStatusCallback(viewCallback);
        this.secondaryView.setStatusCallback(viewCallback);
        this.avatarView = avatarView;
    }

    public boolean isSentByMe(@NonNull LiveGiftModel gift)
    {
        return TextUtils.equals(gift.getDisplayInfo().userId, this.selfUserId);
    }

    public void clearGifts()
    {

        if (primaryView != null)
        {
            primaryView.clearQueue();
        }
        if (secondaryView != null)
        {
            secondaryView.clearQueue();
        }
        synchronized (lock)
        {
            pendingGifts.clear();
        }
    }

    /**
     * Only the two view references are cleared; their status callbacks and avatarView stay set.
     */
    public void unbindViews()
    {
        this.primaryView = null;
        this.secondaryView = null;
    }
}
