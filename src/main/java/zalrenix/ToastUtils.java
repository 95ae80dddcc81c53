/*
 * Shows messages as Android toasts through the Toast that toastCache returns, setting its text,
 * duration and gravity anew on each call. The show, tip and broadcast methods all end in one of
 * the two four-argument showToast methods. Those drop null or empty messages, check visibility,
 * and run showToastNow on the main thread. The Context overloads check visibility only when the
 * context is itself an Activity, while the Activity overloads always require a visible window.
 */
package zalrenix;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

/**
 * Warning:
 * 1. 只有在当前Activity可见的时候才能够显示Toast, 所以请使用showToast(Activity activity...)系列函数
 * 2. 当在Service或者BroadcastReceiver中或者Activity不可见的时候显示Toast, 请使用showToast(Context ctx...)系列函数
 */
public final class ToastUtils {
    /**
     * createToast returns null when there is no application context or makeText throws, and
     * showToastNow then shows nothing.
     */
    private static final LazySingleton<Toast, Context> toastCache = new LazySingleton<Toast, Context>() {

        @Override
        protected Toast create(Context args) {
            return createToast(args);
        }

        protected Toast createToast(Context ctx) {
            Toast t = null;
            if (ctx != null && ctx.getApplicationContext() != null) {
                try {
                    // Created with no text; showToastNow sets the real text on each call.
                    t = Toast.makeText(ctx.getApplicationContext(), null, Toast.LENGTH_SHORT);
                } catch (Throwable exc) {
                }
            }

            return t;
        }
    };

    public static void showToast(Context ctx, int msgId) {
        showToast(ctx, msgId, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context ctx, CharSequence msg) {
        showToast(ctx, msg, Toast.LENGTH_SHORT);
    }

    public static void showToast(Context ctx, int msgId, int duration) {
        showToast(ctx, msgId, duration, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    public static void showToast(Context ctx, CharSequence msg, int duration) {
        showToast(ctx, msg, duration, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    public static void showToast(Context ctx, int msgId, int duration,
                                 int gravity) {
        // An id of 0 becomes null, which the next overload drops without calling getString on it.
        showToast(ctx, msgId == 0 ? null : resolveString(ctx, msgId), duration, gravity);
    }


    public static void showToast(Context ctx, CharSequence msg, int duration,
                                 int gravity) {
        // These checks run on the caller's thread; only the display itself moves to the main
        // thread.
        if (msg == null || msg.length() == 0 || !canShowToast(ctx)) {
            return;
        }

        // Only the application context is captured by the posted task, never the caller's own
        // context.
        final Context context = ctx.getApplicationContext();
        if (MainThreadUtils.isMainThread()) {
            showToastNow(context, msg, duration, gravity);
        } else {
            // This branch runs only off the main thread, so runOnMain always posts here.
            MainThreadUtils.runOnMain(() -> showToastNow(context, msg, duration, gravity));
        }
    }

    public static void showToast(Activity ctx, int msgId) {
        showToast(ctx, msgId, Toast.LENGTH_SHORT);
    }

    public static void showToast(Activity ctx, CharSequence msg) {
        showToast(ctx, msg, Toast.LENGTH_SHORT);
    }

    public static void showToast(Activity ctx, int msgId, int duration) {
        showToast(ctx, msgId == 0 ? null : resolveString(ctx, msgId), duration, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    public static void showToast(Activity ctx, CharSequence msg, int duration) {
        showToast(ctx, msg, duration, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    public static void showToast(Activity ctx, CharSequence msg, int duration,
                                 int gravity) {
        // Unlike the Context overload, an Activity is always checked, even one passed as its own
        // application context.
        if (msg == null || msg.length() == 0 || !isActivityVisible(ctx)) {
            return;
        }
        final Context context = ctx.getApplicationContext();
        if (MainThreadUtils.isMainThread()) {
            showToastNow(context, msg, duration, gravity);
        } else {
            MainThreadUtils.runOnMain(() -> showToastNow(context, msg, duration, gravity));
        }
    }

    private static void showToastNow(Context ctx, CharSequence msg, int duration,
                                     int gravity) {
        // The toast's current offsets are passed back so that only its gravity changes; any
        // exception from Toast is swallowed, so a failed show is silent.
        Toast toast = toastCache.get(ctx);
        if (toast != null) {
            try {
                toast.setText(msg);
                toast.setDuration(duration);
                toast.setGravity(gravity, toast.getXOffset(), toast.getYOffset());
                toast.show();
            } catch (Throwable exc) {
            }
        }
    }

    private static boolean canShowToast(Context ctx) {
        // A context that is its own application context, or is not an Activity, is always allowed;
        // only an Activity gets the visibility test.
        if (ctx != null && ctx != ctx.getApplicationContext() && ctx instanceof Activity) {
            Activity activity = (Activity) ctx;
            return isActivityVisible(activity);
        } else {
            return true;
        }
    }

    private static boolean isActivityVisible(Activity activity) {
        // isDestroyed exists only from JELLY_BEAN_MR1 on, so older versions rely on isFinishing
        // alone; after that the window and its decor view must exist and be VISIBLE.
        if (activity == null || activity.isFinishing() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
            return false;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return false;
        }
        View decorView = window.getDecorView();
        if (decorView == null || decorView.getVisibility() != View.VISIBLE) {
            return false;
        }
        return true;
    }

    private static String resolveString(Context ctx, int resId) {
        return ctx.getString(resId);
    }

    /**
     * 提示类型由调用方给出（0 普通，2 失败），Toast 不区分样式；时长不短于 2 秒时用长时长
     */
    public static final int TIP_INFO = 0;
    public static final int TIP_WARNING = 2;

    public static void showTip(Context ctx, int type, CharSequence msg, int durationMs) {
        // Example: 2000 ms or more gives LENGTH_LONG, while the 1000 used by the info and warning
        // helpers gives LENGTH_SHORT.
        showToast(ctx, msg, durationMs >= 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
    }

    public static void showTip(Context ctx, int type, int msgId, int durationMs) {
        // A null ctx or an id of 0 shows nothing, since resolving the string needs both.
        if (ctx != null && msgId != 0) {
            showTip(ctx, type, resolveString(ctx, msgId), durationMs);
        }
    }

    public static void showInfoTip(Context ctx, CharSequence msg) {
        showTip(ctx, TIP_INFO, msg, 1000);
    }

    public static void showInfoTip(Context ctx, int msgId) {
        showTip(ctx, TIP_INFO, msgId, 1000);
    }

    public static void showWarningTip(Context ctx, CharSequence msg) {
        showTip(ctx, TIP_WARNING, msg, 1000);
    }

    public static void showWarningTip(Context ctx, int msgId) {
        showTip(ctx, TIP_WARNING, msgId, 1000);
    }

    public static void showPlainTip(Context ctx, CharSequence msg) {
        showToast(ctx, msg);
    }

    public static void showPlainTip(Context ctx, int msgId) {
        showToast(ctx, msgId);
    }

    public static void show(Context ctx, CharSequence msg) {
        showToast(ctx, msg);
    }

    public static void show(Context ctx, int msgId) {
        showToast(ctx, msgId);
    }

    /**
     * 不依赖界面的提示，用应用上下文显示；icon、listener 由调用方预留，Toast 不使用
     */
    public static void broadcastTip(int type, CharSequence msg, int durationMs, Object icon, Object listener) {
        showTip(AppContext.getInstance().getContext(), type, msg, durationMs);
    }

    public static void broadcastTip(int type, int msgId, int durationMs, Object icon, Object listener) {
        showTip(AppContext.getInstance().getContext(), type, msgId, durationMs);
    }

    public static void cancelTips() {
        // Cancels what the Toast from toastCache is showing; when toastCache yields no Toast,
        // nothing happens.
        Toast toast = toastCache.get(AppContext.getInstance().getContext());
        if (toast != null) {
            toast.cancel();
        }
    }
}
