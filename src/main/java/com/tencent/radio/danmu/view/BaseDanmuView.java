/*
 * A vertical stack of danmu child views anchored to the bottom. Each layout pass places the
 * children from the last one upward, so newer children sit lower, and children pushed fully off
 * the top are dropped from both the layout and viewCache. viewCache maps the integer id kept in
 * each child's tag to that child. removeHandler uses that id, carried in arg1, to disable a view
 * or to take it away: at once when danmu are hidden, or through FadeOutAnimation when they are
 * shown. While insertBusy is set, the last child is pinned to the bottom edge, and setIsInsertBusy
 * arms a 2-second fallback that clears the flag.
 */
package com.tencent.radio.danmu.view;

import android.content.Context;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

import zalrenix.ObjectPool2;
import zalrenix.MessageHandler;

public abstract class BaseDanmuView extends ViewGroup {
    private int animationSerial = 0;

    private boolean insertBusy = false;  //true表示insertBottom正在执行动画。动画播放期间，所有排着队的后面的弹幕都得等待。
    private int lastChildHeight = 0; //上一个insert进来的view的height

    //View能提供的竖向显示空间
    private int bottomOffset = 0;

    //presentation层能用的竖向显示空间
    private int pendingOffset = 0;

    //当前IDanmuView是否被显示出来
    protected boolean danmuVisible = false;

    private SparseArray<View> viewCache;//view id与view的对应关系

    private ObjectPool2<View> viewPool;

    /**
     * Guards the write of insertBusy together with arming or cancelling its timeout in
     * setIsInsertBusy.
     */
    final Object lock = new Object();

    /**
     * Receives only the delayed timeout message posted by setIsInsertBusy(true); handling it
     * clears the busy flag so the danmu waiting behind the insert are no longer held up.
     */
    private MessageHandler insertHandler = new MessageHandler() {
        @Override
        public void handleMessage(Message msg) {
            setIsInsertBusy(false);
        }
    };

    /**
     * Bound to the main looper, so view removal and animation start run on the UI thread whichever
     * thread sends the message. arg1 is the id under which the child sits in viewCache; an id with
     * no cached view is ignored.
     */
    private MessageHandler removeHandler = new MessageHandler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // what 0 only disables the view and leaves it in place.
                case 0: {
                    View v = viewCache.get(msg.arg1);
                    if (null != v) {
                        v.setEnabled(false);
                    }
                    break;
                }
                case 1: {
                    View v = viewCache.get(msg.arg1);
                    if (null != v) {
                        // When danmu are hidden there is nothing to fade, so the child leaves the
                        // cache and the layout at once; clearAnimation first stops any animation
                        // still attached to it.
                        if (!danmuVisible) {
                            viewCache.remove(msg.arg1);
                            v.clearAnimation();
                            removeView(v);
                        } else {
                            FadeOutAnimation disppear = new FadeOutAnimation(msg.arg1, String.valueOf(animationSerial),
                                BaseDanmuView.this
                            );
                            // Any running animation is replaced; the fade's own end callback
                            // removes the view from viewCache and from the layout.
                            v.clearAnimation();
                            v.startAnimation(disppear);
                        }
                    }
                    break;
                }
            }

        }
    };

    public BaseDanmuView(Context context) {
        super(context);
        initViews();
    }

    public BaseDanmuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public BaseDanmuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    /**
     * Called from every constructor, so viewCache and viewPool exist before any layout or message
     * handling.
     */
    protected void initViews() {
        viewCache = new SparseArray<>();

        // The pool's create() builds each new child through createChildView, which subclasses
        // supply.
        viewPool = new ObjectPool2.SimplePool(8) {

            @Override
            public Object create() {
                return newChildView();
            }

            protected View newChildView() {
                return createChildView();
            }
        };
    }

    abstract View createChildView();

    abstract int getAnimationLeftOrRight();

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int sizeWidth = 0;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int sizeWidthParent = MeasureSpec.getSize(widthMeasureSpec);
        int sizeHeightParent = MeasureSpec.getSize(heightMeasureSpec);
        int count = getChildCount();
        // All children are measured first so the later loops can read their measured sizes.
        for (int i = count - 1; i >= 0; i--) {
            View child = getChildAt(i);
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
        }
        for (int i = count - 1; i >= 0; i--) {
            View child = getChildAt(i);
            final int childWidth = child.getMeasuredWidth();
            final int childHeight = child.getMeasuredHeight();
            ViewGroup.MarginLayoutParams lpMargin = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            if (insertBusy && i == count - 1) { //在insert的view处于busy状态下，才记录
                lastChildHeight = childHeight;
            }
            if (sizeWidth < lpMargin.leftMargin + childWidth + lpMargin.rightMargin) {
                sizeWidth = lpMargin.leftMargin + childWidth + lpMargin.rightMargin;
            }
        }
        // Width is the parent size when EXACTLY, otherwise the widest child plus its margins; e.g.
        // children of 200 with 8 on each side and 150 with none give 216.
        int measuredWidth = widthMode == MeasureSpec.EXACTLY ? sizeWidthParent : sizeWidth;

        int measuredHeight = 0;
        ViewGroup.MarginLayoutParams lpMarginHeight = null;
        // Height is the sum of every child's height plus vertical margins, replaced by the parent
        // size when EXACTLY.
        for (int i = count - 1; i >= 0; i--) {
            View child = getChildAt(i);
            lpMarginHeight = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            measuredHeight += lpMarginHeight.topMargin + child.getMeasuredHeight() + lpMarginHeight.bottomMargin;
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            measuredHeight = sizeHeightParent;
        }
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // contentTop is the bottom edge available to the next stacked child; it starts
        // bottomOffset above the view's bottom and moves up past each child and its margins.
        int contentTop = this.getHeight() - bottomOffset;
        int childCount = getChildCount();
        int childLeft = 0;
        int childRight = 0;
        int childTop = 0;
        int childBottom = 0;
        // Walking from the last child to the first puts the last-added child lowest.
        for (int i = childCount - 1; i >= 0; i--) {

            View child = getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                final int childWidth = child.getMeasuredWidth();
                final int childHeight = child.getMeasuredHeight();

                ViewGroup.MarginLayoutParams lpMarginHeight = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
                if (insertBusy && i == childCount - 1) { //i必须等于childCount-1,只有最后一个view才需要在bottom位置贴住屏幕下方。
                    childTop = this.getHeight() - childHeight - lpMarginHeight.bottomMargin;
                    childBottom = this.getHeight() - lpMarginHeight.bottomMargin;
                    childLeft = lpMarginHeight.leftMargin;
                    childRight = childLeft + childWidth;
                    child.layout(childLeft, childTop, childRight, childBottom);
                    // The pinned child is laid against the view's bottom rather than at
                    // contentTop, and contentTop moves up only by its top margin, not by its
                    // height.
                    contentTop -= lpMarginHeight.topMargin;
                } else {
                    childLeft = lpMarginHeight.leftMargin;
                    // Example: contentTop 600, margins of 10 and a child 50 high give bottom 590,
                    // top 540, and a new contentTop of 530.
                    childBottom = contentTop - lpMarginHeight.bottomMargin;
                    childTop = childBottom - childHeight;
                    childRight = childLeft + childWidth;
                    contentTop = childTop - lpMarginHeight.topMargin;
                    child.layout(childLeft, childTop, childRight, childBottom);
                    // Once a child ends at or above the top edge, it and every child before it
                    // (indices 0 to i) are off screen; their cache entries are removed by their
                    // Integer tags, removeViewsInLayout drops them without requesting another
                    // layout, and break stops the loop because those indices no longer exist.
                    if (childBottom <= 0) {
                        //上面没用的view都可以移除了
                        for (int j = 0; j <= i; j++) {
                            View childRemoved = getChildAt(j);
                            childRemoved.clearAnimation();
                            Integer id = (Integer) childRemoved.getTag();
                            viewCache.remove(id);
                        }
                        removeViewsInLayout(0, i + 1);
                        break;
                    }
                }

            }
        }
    }

    public void setIsInsertBusy(boolean isBusy) {
        synchronized (lock) {
            insertBusy = isBusy;

            if (insertBusy) {
                //设置一个超时机制，最长2s，万一因为某些原因insert动画没有正确结束，得让后面不被阻塞。
                insertHandler.sendEmptyMessageDelayed(0, 2000L);
            } else {
                // Clearing the flag drops what insertHandler has pending, including the 2-second
                // timeout, so that timeout cannot clear a later busy period.
                insertHandler.removeAllCallbacks();
            }
        }
    }

    /**
     * 重置插入状态与各偏移量，并重新布局
     */
    protected void resetDanmu() {
        setIsInsertBusy(false);
        lastChildHeight = 0;
        bottomOffset = 0;
        pendingOffset = 0;
        requestLayout();
        invalidate();
    }

    /**
     * 重置插入状态与各偏移量，并重新布局
     */
    protected void clearDanmu() {
        setIsInsertBusy(false);
        lastChildHeight = 0;
        bottomOffset = 0;
        pendingOffset = 0;
        requestLayout();
        invalidate();
    }

    public void setIsDanmuViewVisible(boolean visible) {
        // danmuVisible is set before the reset so removeHandler, which reads it to choose instant
        // removal or a fade, sees the new value; both branches reset the busy flag and the offsets
        // in the same way.
        danmuVisible = visible;
        if (visible) {
            resetDanmu();
        } else {
            clearDanmu();
        }
    }


    /**
     * Fades a cached child from full to zero opacity over 2000 ms with deceleration, then removes
     * it. The view is looked up in viewCache when the animation is constructed, so its id must
     * still be cached at that moment.
     */
    class FadeOutAnimation extends AlphaAnimation {
        int index;
        BaseDanmuView owner;
        View view = null;

        public FadeOutAnimation(int index, String danmuId, BaseDanmuView owner) {
            super(1.0f, 0.0f);

            this.index = index;
            this.owner = owner;
            this.view = this.owner.viewCache.get(index);
            setDuration(2000);
            setInterpolator(new DecelerateInterpolator());
            setAnimationListener(new AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {
                    // The view is disabled as soon as the fade begins.
                    FadeOutAnimation.this.view.setEnabled(false);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The cache entry goes at once, so later messages for this id find nothing.
                    // The view itself is removed in a posted Runnable, which runs after this
                    // callback returns rather than while the parent is still drawing the child.
                    FadeOutAnimation.this.owner.viewCache.remove(FadeOutAnimation.this.index);
                    FadeOutAnimation.this.owner.post(new Runnable() {

                        @Override
                        public void run() {
                            FadeOutAnimation.this.view.clearAnimation();
                            FadeOutAnimation.this.owner.removeView(FadeOutAnimation.this.view);
                            // References are cleared after removal so the finished animation no
                            // longer holds the view or its parent.
                            FadeOutAnimation.this.view = null;
                            FadeOutAnimation.this.owner = null;
                        }
                    });
                }
            });
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            super.applyTransformation(interpolatedTime, t);
        }

    }

}
