/*
 * Plays gift danmu one after another with two identical data-bound cards that take turns as the
 * visible front card. addDanmuItem accepts only items that DanmuUtils.isValid passes, and only
 * while visible: the first is shown at once by showGift, and later ones wait in pendingItems while
 * animating is true. Each slide-in ends by scheduling a one-second look at the queue. That look
 * either binds the next item to the back card and swaps the two, or slides the front card out and
 * clears animating. Both cards share the two Animation objects, so every use resets them and
 * installs a new listener before starting.
 */
package com.tencent.radio.danmu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.tencent.component.network.module.statistics.common.FixedLinkedList;
import com.tencent.radio.R;

import zalrenix.DanmuItem;
import zalrenix.DanmuUtils;
import zalrenix.GiftItemBinding;
import zalrenix.GiftItemViewModel;
import zalrenix.GiftManager;
import zalrenix.IDanmuView;

import java.util.LinkedList;

public class GiftDanmuView extends FrameLayout implements IDanmuView
{
    /**
     * frontView is the card on screen; backView is the spare card that the next item is bound into
     * before swapViews exchanges them.
     */
    private View frontView;
    private View backView;
    /**
     * Gift image view of the card bound most recently; reset cancels its animation too.
     */
    private View giftView;
    private boolean visible = true;
    /**
     * True from the start of a slide-in until the final slide-out ends or the danmu is hidden;
     * while it is true, new items are queued instead of shown.
     */
    private boolean animating;

    private Animation slideOutAnim;
    private Animation slideInAnim;

    private DanmuItem currentItem;
    private LinkedList<DanmuItem> pendingItems;

    public GiftDanmuView(Context context)
    {
        super(context);
        initViews();
    }

    public GiftDanmuView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initViews();
    }

    private void initViews()
    {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Both cards are inflated from the same layout, each with its own GiftItemViewModel;
        // bindGift later gets the binding back from the view with DataBindingUtil.getBinding.
        GiftItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.danmaku_gift_item_view, this, false);
        backView = binding.getRoot();
        binding.setViewModel(new GiftItemViewModel());
        addView(backView);

        binding = DataBindingUtil.inflate(inflater, R.layout.danmaku_gift_item_view, this, false);
        frontView = binding.getRoot();
        binding.setViewModel(new GiftItemViewModel());
        addView(frontView);

        // Both cards start hidden; a card is made visible only when it slides in.
        frontView.setVisibility(GONE);
        backView.setVisibility(GONE);

        slideOutAnim = AnimationUtils.loadAnimation(getContext(), R.anim.radio_danmu_gift_slide_out_to_top);
        slideInAnim = AnimationUtils.loadAnimation(getContext(), R.anim.radio_danmu_gift_slide_in_from_bottom);

        // Gifts that arrived during an animation; addLast and poll make it first in, first out.
        pendingItems = new FixedLinkedList<>(20, false);
    }

    public void showGift(DanmuItem danmuItem)
    {
        // Shows the item on the front card with no outgoing card, for the first gift of a run or
        // after the previous run has fully slid out.
        bindGift(frontView, danmuItem);
        currentItem = danmuItem;
        slideInAnim.reset();
        slideInAnim.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {
            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                showNextAfterDelay();
            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {
            }
        });

        animating = true;
        frontView.setVisibility(VISIBLE);
        frontView.startAnimation(slideInAnim);
    }

    /**
     * Called with the next item already bound to backView: after the swap that card is frontView
     * and slides in while the old front card slides out.
     */
    private void swapViews()
    {
        View temp = frontView;
        frontView = backView;
        backView = temp;

        slideOutAnim.reset();
        slideInAnim.reset();
        animating = true;

        slideOutAnim.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {
            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                // Runs after the swap, so backView here is the card that just left.
                backView.setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {
            }
        });
        slideInAnim.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                // Keeps the chain going: each finished slide-in checks the queue again after a
                // delay.
                showNextAfterDelay();
            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });

        frontView.setVisibility(VISIBLE);
        frontView.startAnimation(slideInAnim);
        backView.startAnimation(slideOutAnim);
    }

    private void showNextAfterDelay()
    {
        // The one-second delay is how long each gift stays fully shown before the next check;
        // posting on the view runs the check on the UI thread.
        postDelayed(() -> {
            DanmuItem item = getNextDanmuItem();
            if (item != null)
            {
                bindGift(backView, item);
                currentItem = item;
                swapViews();
            }
            else
            {
                // The queue is empty, so the current gift leaves. animating is cleared only when
                // that slide-out finishes (or when the danmu is hidden).
                hideView(frontView);
            }

        }, 1000);
    }

    private void hideView(final View view)
    {
        slideOutAnim.reset();
        slideOutAnim.setAnimationListener(new Animation.AnimationListener()
        {
            @Override
            public void onAnimationStart(Animation animation)
            {

            }

            @Override
            public void onAnimationEnd(Animation animation)
            {
                // Cleared before polling, so a gift that was queued during the slide-out starts a
                // new run through showGift, which sets the flag again.
                animating = false;
                view.setVisibility(View.GONE);
                DanmuItem item = getNextDanmuItem();
                if (item != null)
                {
                    showGift(item);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation)
            {

            }
        });

        view.startAnimation(slideOutAnim);
    }

    private void bindGift(View target, DanmuItem item)
    {
        // Items that fail DanmuUtils.isValid are not bound, and the card keeps its previous
        // content.
        if (DanmuUtils.isValid(item))
        {
            GiftItemBinding binding = DataBindingUtil.getBinding(target);
            giftView = binding.giftView;
            GiftItemViewModel viewModel = binding.getViewModel();
            // executePendingBindings applies the new model at once, before the card starts to
            // animate.
            if (viewModel != null)
            {
                viewModel.setDanmuItem(item);
                binding.executePendingBindings();
            }

            // The gift picture is loaded apart from data binding, into the gift view of the card
            // just bound.
            GiftManager.getInstance().loadGiftImage(item.content.gift, (ImageView) giftView);
        }
    }

    @Override
    public boolean addDanmuItem(DanmuItem item)
    {
        if (!DanmuUtils.isValid(item) || !visible)
        {
            return false;
        }

        // Example: three gifts arrive together; the first is shown at once and sets animating, and
        // the other two are queued and appear one by one through showNextAfterDelay.
        if (!animating)
        {
            showGift(item);
        }
        else
        {
            pendingItems.addLast(item);
        }
        return true;
    }

    @Override
    public int getType()
    {
        return 2;
    }

    @Override
    public void setIsDanmuVisible(boolean visible)
    {
        // Hiding hides the two views and keeps queued items; animating is cleared, since an
        // animation on a gone view never ends. Showing again starts the next queued item, if any.
        this.visible = visible;
        if (!visible)
        {
            frontView.setVisibility(GONE);
            backView.setVisibility(GONE);
            animating = false;
        }
        else
        {
            DanmuItem item = getNextDanmuItem();
            if (item != null)
            {
                showGift(item);
            }
        }
    }

    @Override
    public void reset()
    {
        // Drops queued gifts and clears animating, so the next item added is shown at once, then
        // cancels animations on both cards and on the gift view.
        pendingItems.clear();
        animating = false;

        cancelAnimation(frontView);
        cancelAnimation(backView);
        cancelAnimation(giftView);

        slideOutAnim.reset();
        slideInAnim.reset();
    }

    private void cancelAnimation(View view)
    {
        if (view != null && view.getAnimation() != null)
        {
            view.getAnimation().cancel();
        }
    }

    private DanmuItem getNextDanmuItem()
    {
        return pendingItems.poll();
    }

    private DanmuItem getCurDanmuItem()
    {
        return currentItem;
    }
}
