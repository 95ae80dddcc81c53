package zalrenix;

import android.app.Activity;

import com.tencent.radio.R;

/**
 * The notice shown after the phone permission was granted for free flow: it tells the user the
 * free-flow state was updated when free flow is on.
 */
public final class FreeFlowNoticeHelper {
    private FreeFlowNoticeHelper() {
    }

    public static void show(Activity activity) {
        if (activity != null && !activity.isFinishing() && FreeFlowManager.getInstance().isFreeFlowEnabled()) {
            BannerTips.showTip(activity, 0, R.string.freeflow_status_update, 1000);
        }
    }
}
