/*
 * Shows a short, animated banner message at the top of an activity window, or hands the message
 * off as a broadcast when no activity is available. The public show methods resolve string
 * resources and fill in a default type and duration, then showTip makes sure showBannerView runs
 * on the main thread. broadcastTip and broadcastTipAlt instead post an intent 500 ms later for a
 * receiver to display. showBannerView inflates the banner into the decor view, sizes it to the
 * title and status bar, slides it in from above, holds it, slides it back up and removes it, and
 * lets a fling dismiss it early.
 */
package zalrenix;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.SplashActivity;

public class BannerTips
{
    /**
     * Fast-start, slow-finish curve: 0 maps to 0, 0.5 to 1 - 2^-5 = 0.96875, and 1 to 1 - 1/1024 ≈
     * 0.999, so nearly all of the movement happens in the first half of the animation.
     */
    public static class ExponentialOutInterpolator implements Interpolator
    {
        @Override
        public float getInterpolation(float input)
        {
            return 1 - (float) Math.pow(2, -10 * input);
        }
    }

    /**
     * Package-qualified action used only by broadcastTipAlt; it is built from the application
     * context when the class is initialized, so AppRuntime must already hold its context by then.
     */
    public static final String ACTION_SHOW_BANNER_TIPS = AppRuntime.getInstance().getAppContext().getPackageName() + ".BannerTips_ACTION_SHOW_BANNER_TIPS";

    /**
     * A null context does nothing here, since the resource lookup needs it; the string variant
     * shows type 1 (the caution icon) for 1000 ms.
     */
    public static void showInfoTip(Context context, int resId)
    {
        if(context != null)
        {
            showInfoTip(context, context.getResources().getString(resId));
        }
    }

    public static void showInfoTip(Context context, String message)
    {
        showTip(context, 1, message, 1000);
    }

    /**
     * Type 2 selects the warning icon and the failure background color in showBannerView.
     */
    public static void showWarningTip(Context context, int resId)
    {
        if(context != null)
        {
            showWarningTip(context, context.getResources().getString(resId));
        }
    }

    public static void showWarningTip(Context context, String message)
    {
        showTip(context, 2, message, 1000);
    }

    /**
     * Type -1 falls into the no-icon branch of showBannerView.
     */
    public static void showPlainTip(Context context, int resId)
    {
        showTip(context, -1, resId, 1000);
    }

    public static void showPlainTip(Context context, String message)
    {
        showTip(context, -1, message, 1000);
    }

    /**
     * Resolves the resource before delegating, so a null context drops the call here instead of
     * failing on getResources.
     */
    public static void showTip(Context context, int type, int resId, int showTime)
    {
        if(context != null)
        {
            showTip(context, type, context.getResources().getString(resId), showTime);
        }
    }

    /**
     * Shows a tip with no action button and no click callback.
     */
    public static void showTip(Context context, int type, String message, int showTime)
    {
        showTip(context, type, message, showTime, null, null);
    }

    public static void broadcastTip(int type, int resId, int showTime, String actionResId, String actionLink)
    {
        broadcastTip(type, ResourceUtils.getString3(resId), showTime, actionResId, actionLink);
    }

    /**
     * Queues the broadcast on the main thread 500 ms later through the in-process broadcaster,
     * using the bare action name that showBannerView also sends for non-activity contexts; the
     * message, type, display time, action text and link travel as extras.
     */
    public static void broadcastTip(int type, String message, int showTime, String actionResId, String actionLink)
    {
        MainThreadUtils.postDelayedToMain(() ->
                {
                    Intent intent = new Intent("BannerTips_ACTION_SHOW_BANNER_TIPS");
                    intent.putExtra("BannerTips_EXTRA_MSG", message);
                    intent.putExtra("BannerTips_EXTRA_BANNER_TIPS_TYPE", type);
                    intent.putExtra("BannerTips_EXTRA_BANNER_TIPS_SHOW_TIME", showTime);
                    intent.putExtra("BannerTips_EXTRA_ACTION_MSG", actionResId);
                    intent.putExtra("BannerTips_EXTRA_SCHEME", actionLink);
                    AppRuntime.getInstance().getLocalBroadcaster().sendBroadcast(intent);
                },
                500);
    }

    /**
     * Banner views may only be touched on the main thread, so callers on other threads are
     * re-posted; on the main thread the banner is built synchronously.
     */
    public static void showTip(Context context, int type, String message, int showTime, String actionMsg, Runnable runnable)
    {
        if(MainThreadUtils.isMainThread())
        {
            showBannerView(context, type, message, showTime, actionMsg, runnable);
        }
        else
        {
            MainThreadUtils.postToMain(() -> showBannerView(context, type, message, showTime, actionMsg, runnable));
        }
    }


    public static void broadcastTipAlt(int type, int resId, int showTime, String actionResId, String actionLink)
    {
        broadcastTipAlt(type, ResourceUtils.getString3(resId), showTime, actionResId, actionLink);
    }

    /**
     * Same extras as broadcastTip, but the action carries the package-name prefix and the intent
     * goes through the application context's system-wide sendBroadcast instead of the local
     * broadcaster.
     */
    public static void broadcastTipAlt(int type, String message, int showTime, String actionResId, String actionLink)
    {
        MainThreadUtils.postDelayedToMain(() -> {
                    Intent intent = new Intent(ACTION_SHOW_BANNER_TIPS);
                    intent.putExtra("BannerTips_EXTRA_MSG", message);
                    intent.putExtra("BannerTips_EXTRA_BANNER_TIPS_TYPE", type);
                    intent.putExtra("BannerTips_EXTRA_BANNER_TIPS_SHOW_TIME", showTime);
                    intent.putExtra("BannerTips_EXTRA_ACTION_MSG", actionResId);
                    intent.putExtra("BannerTips_EXTRA_SCHEME", actionLink);
                    AppRuntime.getInstance().getAppContext().sendBroadcast(intent);
                },
                500);
    }

    /**
     * A null context or empty message shows nothing. A splash screen only logs; an Activity gets
     * the banner view; any other context sends the message, type and time as a local broadcast
     * without the action fields. Any exception during setup is logged and swallowed, so a tip
     * never crashes its caller.
     */
    private static void showBannerView(final Context context, int type, String message, int showTime, String actionMsg, Runnable runnable)
    {
        if(context == null || TextUtils.isEmpty(message))
        {
            return;
        }

        try
        {
            if(isOnSplash(context))
            {
                Logger3.warn("BannerTips", "forbid show tips: " + context.toString());
            }
            else if(context instanceof Activity)
            {
                ViewGroup decorView = (ViewGroup)((Activity)context).getWindow().getDecorView();
                // The decor view is passed only so the layout params are resolved; the view is
                // attached explicitly on the next line, so it draws over the whole window content.
                final View bannerView = ((Activity)context).getLayoutInflater().inflate(R.layout.radio_banner_tips_layout, decorView, false);
                decorView.addView(bannerView);
                ImageView imgView = bannerView.findViewById(R.id.img_banner_tips); // 图片显示
                // Any type other than 0, 1 or 2, such as the -1 used for plain tips, hides the
                // icon and keeps the layout's own background.
                if(type == 0)
                {  // 成功
                    imgView.setVisibility(View.VISIBLE);
                    imgView.setBackgroundResource(R.drawable.ic_succes_tips);
                    bannerView.setBackgroundColor(ResourceUtils.getColor2(R.color.skin_b7));
                }
                else if(type == 1)
                {  // 注意
                    imgView.setVisibility(View.VISIBLE);
                    imgView.setBackgroundResource(R.drawable.ic_toast_caution);
                    bannerView.setBackgroundColor(ResourceUtils.getColor2(R.color.skin_b7));
                }
                else if(type == 2)
                {  // 失败
                    imgView.setVisibility(View.VISIBLE);
                    imgView.setBackgroundResource(R.drawable.ic_warning_tips);
                    bannerView.setBackgroundColor(ResourceUtils.getColor2(R.color.radio_toast_failed_backgroud_color));
                }
                else
                {
                    imgView.setVisibility(View.GONE);
                }
                TextView textView = bannerView.findViewById(R.id.text_banner_tips);

                textView.setText(message);
                // Lets accessibility services read the message out as soon as it appears.
                textView.announceForAccessibility(message);

                // yTranslate is both the content height and the slide distance, and it grows by
                // the status bar height below; for example, 48 + 24 = 72.
                int yTranslate = StatusBarUtils.getTitleBarHeight();
                ViewBindings.bindHeight(bannerView.findViewById(R.id.tip_content), yTranslate);

                int statusBarHeight = 0;
                // Ordinary screens use the status bar height; on other screens the top of the
                // notch rectangle takes its place, and a missing rectangle leaves 0.
                if(StatusBarUtils.isNormalScreen(context))
                {
                    statusBarHeight += StatusBarUtils.getStatusBarHeight();
                }
                else
                {
                    Rect rect = NotchUtil.getNotchRect((Activity)context);
                    if(rect != null)
                    {
                        statusBarHeight += rect.top;
                    }
                }

                // The status strip is shown only when there is a height to fill, which keeps the
                // text below the status bar.
                if(statusBarHeight != 0)
                {
                    View statusBg = bannerView.findViewById(R.id.status_bar_bg);
                    statusBg.setVisibility(View.VISIBLE);
                    ViewBindings.bindHeight(statusBg, statusBarHeight);
                    yTranslate += statusBarHeight;
                }

                TextView actionView = (TextView)bannerView.findViewById(R.id.text_banner_action);
                // The action button appears only with non-empty text and takes focus, so it can be
                // reached by keyboard or accessibility navigation.
                if(!TextUtils.isEmpty(actionMsg))
                {
                    actionView.setFocusable(true);
                    actionView.setFocusableInTouchMode(true);
                    actionView.setClickable(true);
                    actionView.setVisibility(View.VISIBLE);
                    actionView.setText(actionMsg);
                    actionView.setOnClickListener(new View.OnClickListener()
                    {
                        // Makes the callback run at most once per banner, however many times the
                        // button is tapped.
                        boolean clicked = false;

                        @Override
                        public void onClick(View v)
                        {
                            if(runnable != null && !clicked)
                            {
                                runnable.run();
                                clicked = true;
                            }
                        }
                    });
                    actionView.requestFocus();
                }

                // Slide-out starts after the 500 ms slide-in plus showTime; with showTime 1000 the
                // banner slides in from 0 to 500 ms, holds until 1500, and slides up and out from
                // 1500 to 2000.
                TranslateAnimation downAnimation = new TranslateAnimation(0, 0, 0, 0 - yTranslate);
                downAnimation.setInterpolator(new ExponentialOutInterpolator());
                downAnimation.setDuration(500);
                downAnimation.setStartOffset(showTime + 500);
                downAnimation.setAnimationListener(new Animation.AnimationListener()
                {
                    @Override
                    public void onAnimationStart(Animation arg0)
                    {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation)
                    {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation)
                    {
                        // Hidden first so nothing more is drawn; the removal is posted, so the
                        // parent is not modified while the animation callback is still running.
                        bannerView.setVisibility(View.GONE);
                        MainThreadUtils.postToMain(() -> {
                            ViewParent parent = bannerView.getParent();
                            if(parent != null)
                            {
                                ((ViewGroup)parent).removeView(bannerView);
                            }
                        });
                    }
                });

                // Slide-in from yTranslate above the resting position; fillAfter keeps the final
                // resting transform once it ends.
                TranslateAnimation upAnimation = new TranslateAnimation(0, 0, 0 - yTranslate, 0);
                upAnimation.setDuration(500);
                upAnimation.setInterpolator(new ExponentialOutInterpolator());
                upAnimation.setFillAfter(true);

                // false lets each child keep its own interpolator instead of sharing one.
                AnimationSet anims = new AnimationSet(false);
                anims.addAnimation(upAnimation);
                anims.addAnimation(downAnimation);

                // Receives the slide-out animation so that a fling can start it early.
                bindSwipeToDismiss(context, bannerView, downAnimation);

                bannerView.setVisibility(View.VISIBLE);
                bannerView.startAnimation(anims);
            }
            else
            {
                Intent intent = new Intent("BannerTips_ACTION_SHOW_BANNER_TIPS");
                intent.putExtra("BannerTips_EXTRA_MSG", message);
                intent.putExtra("BannerTips_EXTRA_BANNER_TIPS_TYPE", type);
                intent.putExtra("BannerTips_EXTRA_BANNER_TIPS_SHOW_TIME", showTime);
                AppRuntime.getInstance().getLocalBroadcaster().sendBroadcast(intent);
            }
        }
        catch(Exception e)
        {
            Logger3.error("BannerTips", "Exception occurred when prepare tip bar, e=", e);
        }
    }

    /**
     * Lets a fling anywhere on the banner start the slide-out at once. onDown returns true, so the
     * touch listener reports the down as consumed and the view keeps receiving the rest of the
     * gesture.
     */
    @SuppressLint("ClickableViewAccessibility")
    private static void bindSwipeToDismiss(Context context, final View view, final Animation animation)
    {
        GestureDetector detector = new GestureDetector(context, new GestureDetector.OnGestureListener()
        {
            @Override
            public boolean onDown(MotionEvent e)
            {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
            {
                // While the timed set is running, getAnimation returns the set, so the set is
                // cancelled and the slide-out restarts with no offset. Once the slide-out alone is
                // running, further flings are ignored.
                Animation anim = view.getAnimation();

                if(view.getVisibility() == View.VISIBLE && anim != animation)
                {
                    if(anim != null)
                    {
                        anim.cancel();
                    }

                    animation.setStartOffset(0);
                    animation.setDuration(500);
                    view.startAnimation(animation);
                }
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e)
            {

            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
            {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e)
            {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e)
            {
                return false;
            }
        });

        view.setOnTouchListener((v, event) -> detector.onTouchEvent(event));
    }

    public static void cancelTips()
    {
        if(currentToast != null)
        {
            currentToast.cancel();
        }
    }

    private static Toast currentToast = null;

    /**
     * A context that is the splash activity blocks tips.
     */
    private static boolean isOnSplash(Context context)
    {
        return context instanceof SplashActivity;
    }
}
