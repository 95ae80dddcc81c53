/*
 * Shows one gift banner at a time (sender avatar, name, gift description, count) and drives it
 * through a state machine held in displayState. showGift starts the enter animation (10), and when
 * it ends the count bounce plays (11). When a bounce ends, the next queued model becomes a count
 * update with another bounce; with nothing queued the view waits (12) and schedules hideRunnable
 * after 1000 ms, which starts the exit animation (13). When the exit ends, it shows the next gift
 * from pendingGifts or from GiftStatusCallback.pollNextGift, or else goes idle (-1) and hides.
 * enqueueGift either queues a model or, while waiting, updates the count at once.
 */
package com.tencent.radio.videolive.gift.ui;

import EVBEBEX.Gift;
import EVBEBEX.LiveGiftDisplayInfo;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.component.widget.AsyncImageView;
import com.tencent.radio.R;

import zalrenix.CircleTransformation;
import zalrenix.Logger3;
import zalrenix.MainThreadUtils;
import zalrenix.ResourceUtils;
import zalrenix.LiveGiftModel;
import zalrenix.GiftCountInterpolator;

import java.util.LinkedList;
import java.util.Queue;

public class LiveGiftView extends FrameLayout {

    private ViewGroup giftContainer;
    private AsyncImageView avatarImage;
    private AsyncImageView giftImage;
    private TextView senderNameView;
    private TextView giftDescView;
    private TextView giftCountView;

    private Animation showAnimation;
    private Animation hideAnimation;

    private GiftStatusCallback statusCallback;

    /**
     * Guards only pendingGifts; currentGiftModel and displayState are written outside this lock.
     */
    private final Object queueLock = new Object();
    private Queue<LiveGiftModel> pendingGifts;
    private LiveGiftModel currentGiftModel;

    private Context context;

    // -1 空闲, 10 入场动画, 11 数量动画, 12 等待连击, 13 退场动画
    private volatile int displayState = -1;

    public LiveGiftView(Context context) {
        super(context);
        this.context = context;
        pendingGifts = new LinkedList<>();
        initViews();
    }

    public LiveGiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        pendingGifts = new LinkedList<>();
        initViews();
    }


    private void initViews() {
        // In the layout editor preview no children are inflated, so every view field stays null.
        if (isInEditMode()) {
            return;
        }
        inflate(getContext(), R.layout.radio_live_gift_view_layout, this);
        giftContainer = (ViewGroup) findViewById(R.id.gift_container);
        avatarImage = (AsyncImageView) findViewById(R.id.iv_sender_avatar);

        int imageSize = ResourceUtils.getDimensionPixelSize2(R.dimen.live_gift_view_avatar);
        CircleTransformation circleTransformation = new CircleTransformation();
        // The avatar is drawn as a circle, both for the loaded image and the placeholder, at a
        // square size taken from a dimension resource; the gift image below reuses that size.
        avatarImage.getDisplayOptions()
                .setImageSize(imageSize, imageSize)
                .setDefaultImage(R.drawable.radio_default_avatar)
                .setImageProcessor(circleTransformation)
                .setPlaceholderTransformation(circleTransformation);
        giftImage = (AsyncImageView) findViewById(R.id.iv_danmu_gift);
        giftImage.getDisplayOptions().setImageSize(imageSize, imageSize).setDefaultImage(R.drawable.ic_beans_biggold);
        senderNameView = (TextView) findViewById(R.id.tv_sender_name);
        giftDescView = (TextView) findViewById(R.id.tv_gift_desc);
        giftCountView = (TextView) findViewById(R.id.tv_gift_count);

        setClipChildren(false);
    }

    public void showGift(LiveGiftModel model) {
        // An invalid model is ignored entirely, leaving state and current gift unchanged.
        if (LiveGiftModel.isValid(model)) {
            displayState = 10;
            currentGiftModel = model;

            // Cancels a pending hide and any running count bounce left from the previous gift, so
            // they cannot act on the new one.
            resetView();

            setVisibility(VISIBLE);
            giftContainer.setVisibility(VISIBLE);
            // Kept invisible until the enter animation ends; then it is shown and bounced.
            giftCountView.setVisibility(INVISIBLE);

            Gift gift = model.getGift();
            LiveGiftDisplayInfo displayInfo = model.getDisplayInfo();
            senderNameView.setText(displayInfo.userNickname);
            avatarImage.loadImage(displayInfo.userAvatar);
            giftDescView.setText(ResourceUtils.getFormattedString(
                    R.string.live_gift_send_gift_desc, gift.name));
            giftImage.loadImage(gift.picture);

            // Sets the count text without a bounce; the bounce starts only after the enter
            // animation.
            updateGiftCount(model, false);
            playEnterAnimation(giftContainer);
        }
    }

    public void enqueueGift(LiveGiftModel model) {
        if (!LiveGiftModel.isValid(model)) {
            return;
        }

        synchronized (queueLock) {
            // Queues when earlier models are still queued, to keep their order, or when the view
            // is not waiting. Example: during a bounce (state 11) the model is queued and polled
            // when the bounce ends. Only in state 12 with an empty queue is the count updated at
            // once, which cancels the pending hide and bounces again.
            if (!pendingGifts.isEmpty() || displayState != 12) {
                pendingGifts.add(model);
                Logger3.debug("LiveGiftView", "addGiftModelToQueue: add to queue");
            } else {
                updateGiftCount(model, true);
                Logger3.debug("LiveGiftView", "addGiftModelToQueue: updateCount");
            }
        }
    }

    public void clearQueue() {
        synchronized (queueLock) {
            pendingGifts.clear();
        }
    }

    public boolean isSameGift(LiveGiftModel model) {
        // Returns false when either model is invalid, including when no gift is current. Gift id
        // and user id must both match, and TextUtils.equals treats two nulls as equal.
        if (LiveGiftModel.isValid(model) && LiveGiftModel.isValid(currentGiftModel)) {
            String newGiftId = model.getGift().giftID;
            String currentGiftId = currentGiftModel.getGift().giftID;
            String newUserId = model.getDisplayInfo().userId;
            String currentUserId = currentGiftModel.getDisplayInfo().userId;
            return TextUtils.equals(newGiftId, currentGiftId) && TextUtils.equals(newUserId, currentUserId);
        }

        return false;
    }

    public boolean isBusy() {
        // True in every non-idle state, including the wait before hiding and the exit animation.
        return displayState != -1;
    }

    public boolean isGiftShowing() {
        return displayState != -1;
    }

    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            LiveGiftView.this.displayState = 13;
            // The exit animation runs on the whole view, while the enter animation runs only on
            // giftContainer.
            LiveGiftView.this.playExitAnimation(LiveGiftView.this);
        }
    };

    private void playEnterAnimation(final View slider) {
        if (showAnimation == null) {
            showAnimation = AnimationUtils.loadAnimation(context, R.anim.radio_continue_gift_show);
        }
        // The animation object is reused, so it is reset before each start, and its listener is
        // replaced so only the latest one fires.
        showAnimation.reset();
        showAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                displayState = 10;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Acts only if the state is still 10; otherwise another transition has taken over
                // and this end is stale.
                if (displayState == 10) {
                    giftCountView.setVisibility(VISIBLE);
                    playBounceAnimation(giftCountView);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        slider.startAnimation(showAnimation);
    }

    private void playExitAnimation(final View slider) {
        if (hideAnimation == null) {
            hideAnimation =  AnimationUtils.loadAnimation(context, R.anim.radio_continue_gift_hide);
        }
        hideAnimation.reset();
        hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                displayState = 13;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Skipped if showGift ran during the exit, because the state is then 10 instead of
                // 13.
                if (displayState == 13) {
                    boolean hideView = true;
                    LiveGiftModel giftModel = null;
                    synchronized (LiveGiftView.this.queueLock) {
                        giftModel = pendingGifts.poll();
                    }

                    // The local queue is served before asking the callback; the callback's model
                    // is used only if it is valid.
                    if (giftModel != null) {
                        showGift(giftModel);
                        hideView = false;
                    } else if (statusCallback != null) {
                        giftModel =  statusCallback.pollNextGift(LiveGiftView.this);
                        if (LiveGiftModel.isValid(giftModel)) {
                            showGift(giftModel);
                            hideView = false;
                        }
                    }

                    // With no next gift, the current gift is cleared and the view goes idle and
                    // invisible; showGift makes it visible again.
                    if (hideView) {
                        currentGiftModel = null;
                        displayState = -1;
                        slider.setVisibility(INVISIBLE);
                    }
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        slider.startAnimation(hideAnimation);
    }

    private void playBounceAnimation(final View giftCountView) {
        displayState = 11;
        AnimationSet animationSet = new AnimationSet(true);
        // Scales from 3x down to 1x about the view's centre while fading in. setFillAfter keeps
        // the final frame after the 900 ms run.
        ScaleAnimation scaleAnimation = new ScaleAnimation(3f, 1f, 3f, 1f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setDuration(900);
        animationSet.setFillAfter(true);
        animationSet.setInterpolator(new GiftCountInterpolator(2, 1f, 0.3f));
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                displayState = 11;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // A model polled here only supplies the new count text. A null poll makes
                // updateGiftCount return false, which moves the view to waiting and schedules the
                // hide.
                if (displayState == 11) {
                    LiveGiftModel giftModel = null;
                    synchronized (queueLock) {
                        giftModel = pendingGifts.poll();
                    }
                    boolean updated = updateGiftCount(giftModel, true);
                    if (!updated) {
                        displayState = 12;
                        MainThreadUtils.runDelayed(hideRunnable, 1000);
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        giftCountView.startAnimation(animationSet);
    }

    private boolean updateGiftCount(@Nullable LiveGiftModel giftModel, boolean animate) {
        if (!LiveGiftModel.isValid(giftModel)) {
            return false;
        }

        LiveGiftDisplayInfo displayInfo = giftModel.getDisplayInfo();
        // The product is computed before the concatenation: continueCount 3 and giftCount 2 give
        // "X6".
        giftCountView.setText("X" + displayInfo.continueCount * displayInfo.giftCount);
        // Any scheduled hide is cancelled, so each count update restarts the wait before the
        // banner leaves.
        MainThreadUtils.removeCallbacks(hideRunnable);

        if (animate) {
            playBounceAnimation(giftCountView);
        }

        // A nonzero isBaoji notifies the callback on every count update that carries it, including
        // the first one from showGift.
        if (displayInfo.isBaoji != 0 && statusCallback != null) {
            statusCallback.onBaojiTriggered(this, giftModel);
        }

        return true;
    }

    private void resetView() {
        MainThreadUtils.removeCallbacks(hideRunnable);
        giftCountView.clearAnimation();
    }

    public void setStatusCallback(GiftStatusCallback callback) {
        statusCallback = callback;
    }

    public interface GiftStatusCallback {
        LiveGiftModel pollNextGift(@NonNull LiveGiftView giftView);

        void onBaojiTriggered(@NonNull LiveGiftView giftView, LiveGiftModel giftModel);
    }

}
