/*
 * View model for a chat peer's action sheet. On construction it asks ImService whether the peer is
 * blacklisted and mirrors the answer into the observable flag. Click handlers open the peer's
 * profile, add or remove the peer from the blacklist, open a feedback page, or dismiss the sheet.
 * The blacklist click uses the flag's current value to choose between add and remove. Each success
 * callback returns early once the fragment is gone; otherwise it updates the flag and shows a
 * banner tip.
 */
package zalrenix;

import EVBEBEX.User;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.profile.ui.UserProfileActivity;

import java.util.HashMap;
import java.util.Map;

public class ChatManagerActionSheetViewModel extends BaseViewModel  {
    /**
     * Peer user id. When it is empty, the blacklist and report clicks only log and return.
     */
    private String peerId;
    /**
     * Bound by the layout and false until the initial query answers, so a click before that answer
     * sends an add request.
     */
    public final ObservableBoolean isBlacklisted = new ObservableBoolean(false);
    private BaseActionSheet actionSheet;

    /**
     * Passed through unchanged to User.specialType when the profile page is opened.
     */
    private int specialType;
    public ChatManagerActionSheetViewModel(@NonNull RadioBaseFragment fragment, String peerId,
                                           int specialType, BaseActionSheet actionSheet) {
        super(fragment);
        this.peerId = peerId;
        this.specialType = specialType;
        this.actionSheet = actionSheet;
        // The callback field below is already assigned here, because Java runs field initializers
        // before the constructor body.
        IMUserCheckRequest imUserCheckRequest = new IMUserCheckRequest(peerId, queryBlacklistCallback);
        ImService.getInstance().isInBlackList(imUserCheckRequest);
    }

    public void onClickCancel(View view) {
        actionSheet.dismiss();
    }

    public void onClickProfile(View view) {
        // Builds a minimal User carrying only the peer id and special type for the profile page.
        User user = new User();
        user.uid = peerId;
        user.specialType = specialType;
        UserProfileActivity.startProfileFragment(fragment, user);
    }

    public void onClickBlacklist(View view) {
        if (TextUtils.isEmpty(peerId)) {
            Logger3.error("TAG", "peerId is null");
            return;
        }

        // If the flag is true, a removal request is sent, otherwise an add request. The flag
        // itself changes only when the matching callback arrives, not here.
        if (isBlacklisted.get()) {
            IMUserCheckRequest imUserCheckRequest = new IMUserCheckRequest(peerId, removeBlacklistCallback);
            ImService.getInstance().removeFromBlackList(imUserCheckRequest);
        } else {
            IMUserCheckRequest imUserCheckRequest = new IMUserCheckRequest(peerId, addBlacklistCallback);
            ImService.getInstance().addToBlackList(imUserCheckRequest);

        }
        // The sheet closes at once without waiting for the request; the outcome appears later as a
        // banner tip from a callback.
        actionSheet.dismiss();
        // Reported for both add and remove, but not when peerId is empty, because that path
        // returns earlier.
        ReportUtils.reportEvent("335","2");
    }

    public void onClickReport(View view) {
        if (TextUtils.isEmpty(peerId)) {
            Logger3.error("TAG", "peerId is null");
            return;
        }

        Map<String, String> map = new HashMap<>();
        // The peer id is the only extra field handed to the feedback page.
        map.put("peerId", peerId);
        AiSeeH5Manager.getInstance().gotoSpecificClassificationFeedback(getContext2(),
                AiSeeH5Manager.commentServiceId, map);
        actionSheet.dismiss();
    }


    private ImService.ResultCallback<Boolean> queryBlacklistCallback = new ImService.ResultCallback<Boolean>() {
        @Override
        public void onSuccess(@NonNull Boolean result) {
            // The answer arrives asynchronously and may come after the fragment is gone, so the
            // flag is then left alone.
            if (!fragment.isAlive()) {
                return;
            }

            if (result) {
                isBlacklisted.set(true);
            } else {
                isBlacklisted.set(false);
            }
        }

        @Override
        public void onError(int errCode, String errMsg) {
            // Only logs; the flag keeps its previous value, which is false on the first query.
            Logger3.error("ChatManagerActionSheetVM", "code is " + errCode + " msg is " + errMsg);
        }
    };


    /**
     * A true result means the removal worked, so the flag becomes false. A false result or an
     * error sets the flag back to true, since the peer is still blacklisted.
     */
    private ImService.ResultCallback removeBlacklistCallback = new ImService.ResultCallback<Boolean>() {
        @Override
        public void onSuccess(@NonNull Boolean result) {
            if (!fragment.isAlive()) {
                return;
            }

            if (result) {
                BannerTips.showPlainTip(fragment.getContext(), R.string.message_has_cancel_blacklist);
                isBlacklisted.set(false);
            } else {
                BannerTips.showPlainTip(fragment.getContext(), R.string.message_cancel_blacklist_fail);
                isBlacklisted.set(true);
            }
        }

        @Override
        public void onError(int errCode, String errMsg) {
            if (!fragment.isAlive()) {
                return;
            }

            BannerTips.showPlainTip(fragment.getContext(), R.string.message_cancel_blacklist_fail);
            isBlacklisted.set(true);
        }
    };

    /**
     * Mirror of the removal callback: a true result sets the flag to true; a false result keeps it
     * false and shows a warning tip.
     */
    private ImService.ResultCallback addBlacklistCallback = new ImService.ResultCallback<Boolean>() {
        @Override
        public void onSuccess(@NonNull Boolean result) {
            if (!fragment.isAlive()) {
                return;
            }

            if (result) {
                BannerTips.showPlainTip(fragment.getContext(), R.string.message_has_add_balcklist);
                isBlacklisted.set(true);
            } else {
                BannerTips.showWarningTip(fragment.getContext(), R.string.message_add_blacklist_fail);
                isBlacklisted.set(false);
            }
        }

        @Override
        public void onError(int errCode, String errMsg) {
            // Shows the warning only and leaves the flag unchanged.
            BannerTips.showWarningTip(fragment.getContext(), R.string.message_add_blacklist_fail);
        }
    };
}
