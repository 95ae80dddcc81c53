/*
 * Holds the profile header's display state: avatar, nickname, login icon, level badge and a login
 * tip. setUser and setGroupUpInfo store their value and call refreshInfo. refreshInfo fills the
 * fields for a signed-in, non-anonymous account, or otherwise resets to a logged-out look with a
 * random tip. While started, a receiver on the app context swaps in a new user when an
 * avatar-update broadcast carries encoded user bytes. The count fields and followDot are also
 * written by the page view model that owns this one.
 */
package zalrenix;

import EVBEBEX.GroupUpInfo;
import EVBEBEX.User;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.tencent.app.account.AppAccount;
import com.tencent.radio.R;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.mine.ui.MineFansFragment;
import com.tencent.radio.mine.ui.MineFollowFragment;
import com.tencent.radio.mine.ui.MineProductFragment;
import com.tencent.radio.os.RadioFileProvider;
import com.tencent.radio.profile.ui.AnchorProfileFragment;
import com.tencent.radio.setting.RadioSettingFragment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class MinePanelMyInfoViewModel
  extends BaseViewModel
{
  /**
   * Null while stopped. onStop unregisters and drops it, so each onStart builds and registers a
   * new one.
   */
  private BroadcastReceiver avatarReceiver;
  public final DrawableTransformation avatarStyle = new CircleTransformation();
  public final ObservableField<String> avatarUrl = new ObservableField<>();
  public final ObservableField<CharSequence> fansCount = new ObservableField<>();
  public final ObservableBoolean followDot = new ObservableBoolean();
  public final ObservableField<CharSequence> followCount = new ObservableField<>();
  private GroupUpInfo groupUpInfo;
  public final ObservableField<Drawable> loginIcon = new ObservableField<>();
  public final ObservableField<String> loginTip = new ObservableField<>();
  public final ObservableBoolean loggedIn = new ObservableBoolean();
  public final LevelBadgeViewModel levelViewModel;
  private AlertDialog mergeLogDialog;
  public final ObservableField<String> nickname = new ObservableField<>();
  public final ObservableField<CharSequence> showCount = new ObservableField<>();
  private User user;
  public final ObservableField<String> vipIcon = new ObservableField<>();
  
  public MinePanelMyInfoViewModel(@NonNull RadioBaseFragment fragment)
  {
    super(fragment);
    this.levelViewModel = new LevelBadgeViewModel(fragment);
  }
  
  private void registerAvatarReceiver()
  {
    if (this.avatarReceiver == null) {
      this.avatarReceiver = new BroadcastReceiver()
      {
        @Override
        public void onReceive(Context context, Intent intent)
        {
          if ("com.tencent.radio.com.constant.RadioBroadCastEvent.ProfileNotification_avatar_updated".equals(intent.getAction()))
          {
            byte[] userBytes = intent.getByteArrayExtra("key_result_user");
            // Missing or empty bytes are ignored. A decode that yields null makes setUser fall
            // back to the account's user.
            if (userBytes != null && userBytes.length > 0)
            {
              User user = WupCodec.decode(User.class, userBytes);
              MinePanelMyInfoViewModel.this.setUser(user);
              MinePanelMyInfoViewModel.this.refreshInfo();
            }
          }
        }
      };
    }
    IntentFilter filter = new IntentFilter();
    filter.addAction("com.tencent.radio.com.constant.RadioBroadCastEvent.ProfileNotification_avatar_updated");
    // Registered on the application context rather than the fragment, so only
    // unregisterAvatarReceiver in onStop stops delivery.
    RadioContext.getInstance().getAppContext().registerReceiver(this.avatarReceiver, filter);
  }
  
  private void resetInfo()
  {
    this.loggedIn.set(false);
    setRandomLoginTip();
    this.loginIcon.set(null);
    this.nickname.set(null);
    this.levelViewModel.badgeVisible.set(false);
  }
  
  private void setRandomLoginTip()
  {
    String[] tips = AppContext.getInstance().getApplication().getResources().getStringArray(R.array.mine_login_tips);
    // The array must be non-empty, because nextInt needs a positive bound. For a non-empty array
    // it returns an index from 0 to length - 1.
    int index = new Random().nextInt(tips.length);
    String tip = tips[index < 0 || index >= tips.length ? tips.length - 1 : index];
    this.loginTip.set(tip);
  }
  
  private void unregisterAvatarReceiver()
  {
    if (this.avatarReceiver != null)
    {
      RadioContext.getInstance().getAppContext().unregisterReceiver(this.avatarReceiver);
      this.avatarReceiver = null;
    }
  }
  
  /**
   * Requires a non-null user, which refreshInfo checks before calling. The thumbnail URL from
   * logoPic is preferred. The plain logo string is used only when no URL was found and the logo is
   * non-empty; otherwise the avatar is null.
   */
  private void updateAvatar()
  {
    String url = RadioUtil.getPictureUrlByType(this.user.logoPic, ImageChooseStrategy.ImageType.TYPE_THUMB_NAIL);
    if (url == null && !TextUtils.isEmpty(this.user.logo)) {
      url = this.user.logo;
    }
    Logger3.debug("MinePanelMyInfoViewModel", "updateMineAvatar=" + url);
    this.avatarUrl.set(url);
  }
  
  private void updateLoginIcon()
  {
    // Login types 1 and 2 select their own icons, and any other value clears the icon.
    if (this.user.loginType == 1)
    {
      this.loginIcon.set(RadioUtil.getDrawable(R.drawable.ic_qq));
      return;
    }
    if (this.user.loginType == 2)
    {
      this.loginIcon.set(RadioUtil.getDrawable(R.drawable.ic_wechat));
      return;
    }
    this.loginIcon.set(null);
  }
  
  public void onFansClick(View view)
  {
    if (ensureLogin())
    {
      this.fragment.startFragment(MineFansFragment.class, null);
      ReportUtils.report("32", "10");
    }
  }
  
  public void onFollowClick(View view)
  {
    if (ensureLogin()) {
      this.fragment.startFragment(MineFollowFragment.class, null);
    }
    // Reported and cleared even when the login check fails and no page opens.
    ReportUtils.report("32", "4");
    this.followDot.set(false);
  }
  
  public boolean onMergeLogClick(View view)
  {
    // The dialog is built once and reused, and only while the fragment is alive. If the first
    // click comes when it is not, no dialog shows but the logs are still packed.
    if ((this.mergeLogDialog == null) && (this.fragment.isAlive()))
    {
      this.mergeLogDialog = DialogUtils.createProgressDialog(this.fragment.getActivity());
      this.mergeLogDialog.setTitle(R.string.merging_log);
      this.mergeLogDialog.setCancelable(true);
      this.mergeLogDialog.setCanceledOnTouchOutside(false);
    }
    if (this.mergeLogDialog != null) {
      this.mergeLogDialog.show();
    }
    // Read on the calling thread, so the file name uses the account that was active at click time.
    String uid = RadioContext.getInstance().getAccountContext().getUid();
    RadioContext.getInstance().getExecutor().submit(() -> {
      // pack the logs of the last two days into one zip file
      File file = LogPacker.pack(RadioFileProvider.getCachedFile("FM_Android_" + uid + "_"
          + new SimpleDateFormat("", Locale.CHINA).format(new Date()) + ".log.zip"), 172800000L);
      // Posted to the main thread because dismissing the dialog, showing a toast and starting the
      // chooser all touch the UI. A null file means packing failed.
      MainThreadUtils.postToMain(() -> {
        DialogUtils.dismissDialog(this.mergeLogDialog);
        if (file != null) {
          sendLogFile(file);
        } else {
          ToastUtils.show(RadioContext.getInstance().getContext(), R.string.merge_log_failed);
        }
      });
    });
    // Returns true so the click counts as handled.
    return true;
  }
  
  private void sendLogFile(@NonNull File file)
  {
    // The pack finishes asynchronously, so the share chooser opens only if the page is still
    // alive. The file-provider URI lets the receiving app read the cached zip.
    if (this.fragment.isAlive())
    {
      Intent intent = new Intent("android.intent.action.SEND");
      intent.putExtra("android.intent.extra.STREAM", RadioFileProvider.getUriForFile(file));
      intent.setType("application/octet-stream");
      this.fragment.startActivity(Intent.createChooser(intent, RadioUtil.getString(R.string.send_log_tip)));
    }
  }
  
  public void onProductClick(View view)
  {
    if (ensureLogin())
    {
      User currentUser = RadioContext.getInstance().getAccountContext().getUser();
      // The product page needs a non-empty uid on the account's user. Otherwise a one-second error
      // banner shows, and the click is reported in both cases.
      if ((currentUser != null) && (!TextUtils.isEmpty(currentUser.uid))) {
        this.fragment.startFragment(MineProductFragment.class, null);
      } else {
        BannerTips.showTip(getContext(), 1, R.string.boot_param_invalid, 1000);
      }
      ReportUtils.report("32", "7");
    }
  }
  
  public void onProfileClick(View view)
  {
    if (ensureLogin())
    {
      Bundle bundle = new Bundle();
      // Checked after ensureLogin. When encoding gives no bytes, the profile page still opens,
      // just without the extra_user entry.
      if (this.user == null)
      {
        Logger3.error("MinePanelMyInfoViewModel", "to jump my info page error, user == null");
        return;
      }
      byte[] userBytes = WupCodec.encode(this.user);
      if ((userBytes != null) && (userBytes.length > 0)) {
        bundle.putByteArray("extra_user", userBytes);
      }
      ReportUtils.report("32", "8");
      this.fragment.startFragment(AnchorProfileFragment.class, bundle);
    }
  }
  
  public void onSettingsClick(View view)
  {
    // Clears the settings red point before opening the page. No login is required.
    RedPointProcess process = RedPointManager.INSTANCE.getProcess(RedPointSetting.class);
    if (process != null) {
      process.clearRedPoint();
    }
    this.fragment.startFragment(RadioSettingFragment.class, null);
    ReportUtils.report("32", "5");
  }
  
  public void onStart()
  {
    registerAvatarReceiver();
  }
  
  public void onStop()
  {
    unregisterAvatarReceiver();
    // Closes the merge dialog when the page stops. A pack still running keeps going, and its
    // callback dismisses the dialog again.
    DialogUtils.dismissDialog(this.mergeLogDialog);
  }
  
  public void refreshInfo()
  {
    // A null user clears the avatar and resets the rest.
    if (this.user == null)
    {
      this.avatarUrl.set(null);
      resetInfo();
      Logger3.warn("MinePanelMyInfoViewModel", "user is null");
      return;
    }
    AppAccount account = AppContext.getInstance().getAccountManager().getActiveAccount();
    // A missing or anonymous account also resets, but still shows the stored user's avatar. The
    // VIP icon is only overwritten when VIP info is present.
    if ((account != null) && (!RadioAccountManager.isAnonymousAccount(account)))
    {
      this.loggedIn.set(true);
      updateLoginIcon();
      this.nickname.set(this.user.nickname);
      updateAvatar();
      if (this.groupUpInfo != null)
      {
        this.levelViewModel.badgeVisible.set(true);
        this.levelViewModel.setNumber(this.groupUpInfo.level);
      }
      else
      {
        this.levelViewModel.badgeVisible.set(false);
      }
      if (this.user.qqVipInfo != null) {
        this.vipIcon.set(this.user.qqVipInfo.icon);
      }
      return;
    }
    resetInfo();
    updateAvatar();
  }
  
  public void setGroupUpInfo(GroupUpInfo groupUpInfo)
  {
    this.groupUpInfo = groupUpInfo;
    refreshInfo();
  }
  
  public void setUser(User user)
  {
    if (user == null)
    {
      // Falls back to the account's user, which may itself be null. In that case refreshInfo takes
      // its reset branch.
      this.user = RadioContext.getInstance().getAccountContext().getUser();
      refreshInfo();
      return;
    }
    this.user = user;
    refreshInfo();
  }
}
