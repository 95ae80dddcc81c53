/*
 * Shows, records and cancels status-bar notifications for incoming IM messages.
 * sendImNotification2 checks the stored push preference and the message, then logs in through
 * ImGroupManager. Only when login succeeds does it read the unread count and the friend nickname
 * and build an ActionItem for RadioNotificationManager. Each shown notification's tag, "im" plus
 * the peer id, goes into a string set in the default preferences. cancelAllImNotifications cancels
 * every tag in that set and then clears it, while cancelImNotification cancels one peer's tag and
 * leaves the set alone.
 */
package zalrenix;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tencent.app.base.ui.AppContainerActivity;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMOfflinePushSettings;
import com.tencent.radio.R;
import com.tencent.radio.common.notification.RadioNotificationManager;
import com.tencent.radio.message.notification.IMNotificationReceiver;
import com.tencent.radio.message.ui.MessageChatActivity;
import com.tencent.radio.message.ui.MessageChatFragment;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * 这里主要处理IM消息通知相关的处理
 */
public class IMNotificationHelper {

  /**
   * Wraps the on/off flag in a TIMOfflinePushSettings object; no other option is set here.
   */
  public static TIMOfflinePushSettings createPushSettings(boolean isOpen) {
    TIMOfflinePushSettings settings = new TIMOfflinePushSettings();
    settings.setEnabled(isOpen);
    return settings;
  }

  /**
   * 设置消息推送开关
   *
   * @param enable 是否允许消息推送
   */
  public static void setMessagePushEnabled(boolean enable) {
    RadioContext.getInstance().getPreferenceManager().getDefaultPreferences().edit().putBoolean(
        "radio_notification_manager_is_message_push_enable", enable).apply();
  }

  /**
   * 消息推送是否开启
   */
  private static boolean isMessagePushEnabled() {
    // Defaults to true, so pushes stay on until setMessagePushEnabled(false) has been stored under
    // the same key.
    return RadioContext.getInstance().getPreferenceManager().getDefaultPreferences().getBoolean(
        "radio_notification_manager_is_message_push_enable", true);
  }

  /**
   * 通知栏显示IM消息通知
   */
  public static void sendImNotification2(ChatMessage msg) {
    if (isMessagePushEnabled() == false)
      return;

    if (msg == null)
      return;

    // Any exception while sending is logged and swallowed, so a notification problem never reaches
    // the caller.
    try {
      if (TextUtils.isEmpty(msg.getPeerId()) == false)
        sendIMNotification(msg.getPeerId(), msg.getText2());

    } catch (Exception e) {
      Logger3.warn("IMNotification", "exception occured when sendImNotification(), e=", e);
    }
  }

  /**
   * 通知栏显示IM消息通知
   */
  private static void sendIMNotification(final String peerId, final String content) {
    ImGroupManager.getInstance().login2(new TIMCallBack() {
      @Override
      public void onError(int i, String s) {
        Logger3.error("IMNotification", "sendIMNotification error " + s);
      }

      @Override
      public void onSuccess() {
        // Runs only after login succeeds; an unread count of 0 shows nothing.
        int unreadCount = ImService.getInstance().getUnreadCountByPeer(peerId);
        if (unreadCount > 0) {
          Map<String, FriendProfile> map = ImService.getInstance().getFriendProfiles();
          // A peer missing from the friend profile map, or one with an empty nickname, gets no
          // notification.
          if (map.containsKey(peerId) == false)
            return;

          FriendProfile f = map.get(peerId);
          if (TextUtils.isEmpty(f.getNickName()) == false)
            showImNotification(peerId, unreadCount, content, f.getNickName());
        }
      }
    });
  }

  private static void showImNotification(String peerId, int count, String message, String nickName) {
    ActionItem info = buildImNotification(peerId, nickName, message, count, RadioContext
        .getInstance().getContext());
    if (info != null) {
      RadioNotificationManager.getInstance().sendNotificationWithIcon(info, 0);
      // The tag is recorded only after the notification was sent, so the stored set lists what
      // cancelAllImNotifications may need to cancel.
      addImNotificationTag(ImNotificationTag + peerId);
    }
  }

  private static ActionItem buildImNotification(String peerId, String nickName, String message,
      int unReadCount, Context context) {
    ActionItem message_notify =
        new ActionItem(ImNotificationTag + peerId, 2, "private_message");

    // With nickname N and text T, the title reads "N:T" and the hint is T alone.
    message_notify.setTitle((CharSequence) (nickName + ":" + message)).
        setPriority(1).
        setHint(message);

    if (unReadCount > 0)
      message_notify.setMessage(nickName + RadioUtil.getFormattedString(R.string.message_push_unread_with_num, unReadCount));
    else
      message_notify.setMessage(nickName);

    Intent intent = new Intent(context, MessageChatActivity.class);
    // NEW_TASK lets the intent start an activity from outside an existing task; CLEAR_TOP reuses a
    // running MessageChatActivity by finishing the activities above it.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.putExtra(AppContainerActivity.INTENT_FRAGMENT, MessageChatFragment.class.getName());
    intent.putExtra("CONVERSATION_PEER_ID_KEY", peerId);

    message_notify.setIntent(intent);

    // A second intent, aimed at IMNotificationReceiver, carries the peer id under "peer_id".
    Intent fallbackIntent = new Intent(context, IMNotificationReceiver.class);
    fallbackIntent.setAction("message_notification_cancel");
    fallbackIntent.putExtra("peer_id", peerId);
    message_notify.setFallbackIntent(fallbackIntent);
    return message_notify;
  }

  /**
   * 取消所有由IM消息产生的通知
   */
  public static void cancelAllImNotifications() {
    NotificationManager mgr = (NotificationManager) RadioContext.getInstance().getContext()
        .getSystemService(Context.NOTIFICATION_SERVICE);

    SharedPreferences sp = RadioContext.getInstance().getPreferenceManager().getDefaultPreferences();
    if (sp != null) {
      Set<String> tags = sp.getStringSet(IM_NOTIFICATION_TAGS, null);
      if (RadioUtil.isCollectionEmpty(tags) == false) {
        for (String tag : tags) {
          // Id 2 is the same number given to each ActionItem built above, so each tag plus 2 names
          // one IM notification.
          mgr.cancel(tag, 2);
        }
        // Writing null removes the key, so the next addImNotificationTag starts from a fresh set.
        sp.edit().putStringSet(IM_NOTIFICATION_TAGS, null).apply();
      }
    }
  }

  public static void cancelImNotification(String peerId) {
    NotificationManager mgr = (NotificationManager) RadioContext.getInstance().getContext()
        .getSystemService(Context.NOTIFICATION_SERVICE);
    mgr.cancel(ImNotificationTag + peerId, 2);
  }

  private static void addImNotificationTag(String tag) {

    SharedPreferences sp = RadioContext.getInstance().getPreferenceManager().getDefaultPreferences();
    if (sp != null) {
      Set<String> tags = sp.getStringSet(IM_NOTIFICATION_TAGS, null);

      // A tag that is already present is not written again, which keeps the set free of
      // duplicates.
      if (tags == null || tags.contains(tag) == false) {
        // 不能修改getStringSet返回的实例，否则修改可能不会被保存
        if (RadioUtil.isCollectionEmpty(tags))
          tags = new HashSet<>();
        else
          tags = new HashSet<>(tags);

        tags.add(tag);
        sp.edit().putStringSet(IM_NOTIFICATION_TAGS, tags).apply();
      }
    }
  }

  private static final String ImNotificationTag = "im";
  private static final String IM_NOTIFICATION_TAGS = "KEY_IM_NOTIFICATION_TAGS";
}
