/*
 * Builds the small dislike popup shown over a recommendation item. createUnlikePopupWindow
 * inflates the popup; a click on it dismisses the popup, posts the delete id with its config on
 * the event bus and runs a callback from the caller. showUnlikePopup supplies a callback that
 * sends negative feedback for the button when the network is available and reports the click.
 * Neither method displays the window, so callers must show it.
 */
package zalrenix;

import EVBEBEX.Button;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.radio.R;

public class UnlikePopWindowFactory {
    public static PopupWindow showUnlikePopup(@NonNull View anchorView, final String deleteId, @Nullable final String data, final Button button, final String from) {
        return createUnlikePopupWindow(anchorView, deleteId, data, () -> {
            if (button != null) {
                IssueService issueService = (IssueService) AppContext.getInstance().getAccountService(IssueService.class);
                if (issueService != null) {
                    Application application = RadioContext.getInstance().getApplication();
                    if (!NetworkUtils2.isNetworkAvailable(application)) {
                        BannerTips.showInfoTip(application, R.string.common_network_unavailable);
                    } else {
                        // Feedback is sent only when there is a button, an IssueService and
                        // network access; with no network the user sees a tip.
                        issueService.sendFeedback((byte) 1, button.strItemId, button.eItemType, button.strSourceInfo, null);
                    }
                }
            }
            // The click is reported in every case, even when the button is null or no feedback was
            // sent.
            ReportHelper4.reportButtonClick(button, from, "2");
        });
    }

    @NonNull
    public static PopupWindow createUnlikePopupWindow(@NonNull View anchorView, String deleteId, @Nullable String dislikeConfig, Runnable unlikeCallBack) {
        Context context = anchorView.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.radio_recommend_unlike_popup_layout, null);
        PopupWindow popupWindow = new PopupWindow(view, DisplayUtils.dpToPx(80.0f), DisplayUtils.dpToPx(25.0f));
        // A background is set together with outside-touchable, so a touch outside the popup closes
        // it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        // The anchor is enabled again 500 ms after the popup closes, on the main thread.
        popupWindow.setOnDismissListener(() -> MainThreadUtils.postDelayedToMain(() -> anchorView.setEnabled(true), 500L));
        popupWindow.setAnimationStyle(R.style.PopUpWindow_anim);
        view.setOnClickListener(view2 -> {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            // If deleteId is null or empty, nothing is posted and an error is logged, but the
            // callback still runs.
            if (!TextUtils.isEmpty(deleteId)) {
                KeyValuePair2 keyValuePair = new KeyValuePair2(deleteId, dislikeConfig);
                EventBus.getInstance().postNormal(keyValuePair);
            } else {
                Logger3.error("UnlikePopWindowFactory", "onClickUnLike() itemID is null");
            }
            unlikeCallBack.run();
        });
        return popupWindow;
    }
}
