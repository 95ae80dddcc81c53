/*
 * A menu item that turns a click into one of several navigations chosen by viewType: album detail,
 * user profile, a feedback page, broadcast detail, a share poster, recording, anthology list or
 * edit, and album auto-purchase. renderView must run first with a non-null bundle. It stores that
 * bundle, which every action reads, and may relabel the description when the show's owner has a
 * user id. Each action reads or decodes its data from the bundle, opens a fragment or activity on
 * the host AppBaseActivity, and most of them then send a report. When data is missing, an action
 * either shows a tip or does nothing.
 */
package zalrenix;

import EVBEBEX.Album;
import EVBEBEX.Anthology;
import EVBEBEX.BroadcastInfo;
import EVBEBEX.DoReportV2Record;
import EVBEBEX.Show;
import EVBEBEX.ShowInfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.R;
import com.tencent.radio.albumdetail.ui.AlbumDetailFragment;
import com.tencent.radio.anthology.ui.AnthologyEditFragment;
import com.tencent.radio.anthology.ui.AnthologyListFragment;
import com.tencent.radio.broadcast.broadcastdetail.ui.BroadcastDetailFragment;
import com.tencent.radio.pay.ui.AlbumAutoPurchaseFragment;
import com.tencent.radio.poster.ui.PosterFragment;
import com.tencent.radio.profile.ui.UserProfileActivity;
import com.tencent.radio.ugc.record.ui.RecordFragment;

import java.util.HashMap;
import java.util.Map;

public class StartPageViewHolder
  extends MoreItemViewHolder
{
  private Bundle bundle;
  
  public StartPageViewHolder(Context paramContext, int paramInt)
  {
    super(paramContext);
    // This page source is passed to the poster screen as KEY_SHARE_PAGE_SOURCE.
    this.pageSource = paramInt;
  }
  
  @Override
  public void renderView(int paramInt, Bundle paramBundle)
  {
    super.renderView(paramInt, paramBundle);
    // A null bundle is only logged, and the bundle from an earlier render stays in place.
    if (paramBundle == null)
    {
      Logger3.error("more.StartPageViewHolder", "renderView() error, bundle is null");
      return;
    }
    this.bundle = paramBundle;
    updateSingerLabel(paramInt, paramBundle);
  }
  
  @Override
  public void performItemClick(View paramView)
  {
    if (this.bundle == null)
    {
      Logger3.error("more.StartPageViewHolder", "renderView() error, bundle is null");
      return;
    }
    AppBaseActivity activity;
    // Fragments need an AppBaseActivity. The item's own context is used if it is one, otherwise
    // the activity in front. If neither qualifies, a tip is shown and nothing opens.
    if ((this.context instanceof AppBaseActivity))
    {
      activity = (AppBaseActivity)this.context;
    }
    else
    {
      // fall back to the activity currently in front
      Activity currentActivity = ActivityTracker.getInstance().getCurrentActivity();
      if (!(currentActivity instanceof AppBaseActivity))
      {
        Logger3.warn("more.StartPageViewHolder", "cann't start fragment, context isn't AppBaseActivity");
        BannerTips.showInfoTip(RadioContext.getInstance().getContext(), R.string.boot_param_invalid);
        return;
      }
      activity = (AppBaseActivity)currentActivity;
    }
    // Any viewType not listed here does nothing on click.
    switch (this.viewType)
    {
    case 1: 
      startAlbumDetail(this.bundle, activity);
      break;
    case 2: 
      startUserProfile(this.bundle, activity);
      break;
    case 3: 
      startAisee(this.bundle, activity);
      break;
    case 8: 
      startBroadcastDetail(this.bundle, activity);
      break;
    case 11: 
      sharePoster(this.bundle, activity, this.pageSource);
      break;
    case 23: 
      startRecord(this.bundle, activity);
      break;
    case 24: 
      startAnthologyList(this.bundle, activity);
      break;
    case 27: 
      startAnthologyEdit(this.bundle, activity);
      break;
    case 39: 
      startAutoPurchase(this.bundle, activity);
      break;
    default: 
      break;
    }
  }
  
  /**
   * When the show has a non-empty script id, this opens recording of type 0 with that script, and
   * the report carries item type 20 plus the id. Otherwise, whether the show is missing or its id
   * is null or empty, it opens type 2 and reports item type 2.
   */
  private static void startRecord(Bundle paramBundle, AppBaseActivity paramAppBaseActivity)
  {
    ShowInfo localShowInfo = WupCodec.decode(ShowInfo.class, paramBundle.getByteArray("key_extra_show_info"));
    String scriptID;
    if (localShowInfo != null) {
      scriptID = localShowInfo.scriptID;
    } else {
      scriptID = null;
    }
    Bundle localBundle = new Bundle();
    // i is 1 when a script id is present. Both the record type and the report fields below depend
    // on it.
    int i = TextUtils.isEmpty(scriptID) ? 0 : 1;
    if (i != 0)
    {
      localBundle.putInt("KEY_RECORD_TYPE", 0);
      localBundle.putString("KEY_RECORD_SCRIPT_ID", scriptID);
    }
    else
    {
      localBundle.putInt("KEY_RECORD_TYPE", 2);
    }
    paramAppBaseActivity.startFragment(RecordFragment.class, localBundle);
    DoReportV2Record localRecord = ReportRecordFactory2.buildRecord("1213", "2");
    ReportFieldUtil.putField(localRecord, "op_item_type", i != 0 ? "20" : "2");
    if (i != 0) {
      ReportFieldUtil.putField(localRecord, "op_id", scriptID);
    }
    BizReportManager.getInstance().reportV2(localRecord);
    Logger3.info("more.StartPageViewHolder", "startUgcRecord: scriptId=" + scriptID);
  }
  
  /**
   * The show's album is encoded again into the fragment's arguments. Nothing opens when the bundle
   * has no show bytes or the show has no album.
   */
  private static void startAlbumDetail(Bundle paramBundle, AppBaseActivity paramAppBaseActivity)
  {
    if (paramBundle.getByteArray("key_extra_show_info") != null)
    {
      ShowInfo localShowInfo = WupCodec.decode(ShowInfo.class, paramBundle.getByteArray("key_extra_show_info"));
      Album localAlbum = localShowInfo.album;
      if (localAlbum != null)
      {
        Bundle localBundle = new Bundle();
        localBundle.putByteArray("KEY_ALBUM", WupCodec.encode(localAlbum));
        paramAppBaseActivity.startFragment(AlbumDetailFragment.class, localBundle);
        reportPlayerClick(paramBundle, "1", localShowInfo.show);
      }
    }
  }
  
  /**
   * Opens the profile only when the show and its owner are both present, then reports with action
   * code 2.
   */
  private static void startUserProfile(Bundle paramBundle, AppBaseActivity paramAppBaseActivity)
  {
    if (paramBundle.getByteArray("key_extra_show_info") != null)
    {
      ShowInfo localShowInfo = WupCodec.decode(ShowInfo.class, paramBundle.getByteArray("key_extra_show_info"));
      if ((localShowInfo.show != null) && (localShowInfo.show.owner != null))
      {
        UserProfileActivity.startProfileFragment(paramAppBaseActivity, localShowInfo.show.owner, false);
        reportPlayerClick(paramBundle, "2", localShowInfo.show);
      }
    }
  }
  
  private static void startAisee(Bundle paramBundle, AppBaseActivity paramAppBaseActivity)
  {
    if (paramBundle.getByteArray("key_extra_show_info") != null)
    {
      // The feedback page receives the show id and a feedback type of 1 as string parameters,
      // keyed by resource strings.
      Show localShow = WupCodec.decode(ShowInfo.class, paramBundle.getByteArray("key_extra_show_info")).show;
      if (localShow != null)
      {
        Map<String, String> localHashMap = new HashMap<>();
        localHashMap.put(RadioUtil.getString3(R.string.aisee_show_id), localShow.showID);
        localHashMap.put(RadioUtil.getString3(R.string.aisee_feedback_type), String.valueOf(1));
        AiSeeH5Manager.getInstance().gotoSpecificClassificationFeedback(paramAppBaseActivity, AiSeeH5Manager.playShowServiceId, localHashMap);
        reportPlayerClick(paramBundle, "6", localShow);
      }
    }
  }
  
  /**
   * Only the broadcast id and its source info are passed on. The parameter variable is reused to
   * hold the new arguments, which leaves the caller's bundle unchanged.
   */
  private static void startBroadcastDetail(Bundle paramBundle, AppBaseActivity paramAppBaseActivity)
  {
    if (paramBundle.getByteArray("key_extra_broadcast_info") != null)
    {
      BroadcastInfo localBroadcastInfo = WupCodec.decode(BroadcastInfo.class, paramBundle.getByteArray("key_extra_broadcast_info"));
      if (localBroadcastInfo != null)
      {
        paramBundle = new Bundle();
        paramBundle.putString("KEY_BROADCAST_ID", localBroadcastInfo.broadcastId);
        paramBundle.putString("KEY_SOURCEINFO", localBroadcastInfo.sourceInfo);
        paramAppBaseActivity.startFragment(BroadcastDetailFragment.class, paramBundle);
      }
    }
  }
  
  /**
   * When the int passed to renderView is 2 and the show's owner has a user id, the description
   * text is replaced with a fixed string. Otherwise the text set by the superclass stays.
   */
  private void updateSingerLabel(int paramInt, Bundle paramBundle)
  {
    if ((paramInt == 2) && (paramBundle != null) && (paramBundle.getByteArray("key_extra_show_info") != null))
    {
      ShowInfo localShowInfo = WupCodec.decode(ShowInfo.class, paramBundle.getByteArray("key_extra_show_info"));
      if ((localShowInfo.show != null) && (localShowInfo.show.owner != null) && (RadioUtil.hasUserUid(localShowInfo.show.owner))) {
        this.descView.setText(RadioUtil.getString3(R.string.start_user_singer));
      }
    }
  }
  
  /**
   * Private shows (authorityType 1) get a tip instead of a poster. Otherwise the poster screen
   * receives the show id, its cover, the whole ShowInfo and the page source from the constructor,
   * and two reports follow.
   */
  private static void sharePoster(Bundle paramBundle, AppBaseActivity paramAppBaseActivity, int paramInt)
  {
    if (paramBundle.getByteArray("key_extra_show_info") != null)
    {
      ShowInfo localShowInfo = WupCodec.decode(ShowInfo.class, paramBundle.getByteArray("key_extra_show_info"));
      if (RadioUtil.hasShow(localShowInfo))
      {
        // private shows cannot be shared
        if (localShowInfo.show.authorityType == 1)
        {
          BannerTips.showInfoTip(RadioContext.getInstance().getContext(), R.string.radio_ugc_private_cannot_share);
          return;
        }
        Bundle localBundle = new Bundle();
        localBundle.putString("KEY_SHOWID", localShowInfo.show.showID);
        localBundle.putSerializable("KEY_COVER", localShowInfo.show.cover);
        localBundle.putSerializable("KEY_SHOW", localShowInfo);
        localBundle.putInt("KEY_SHARE_PAGE_SOURCE", paramInt);
        paramAppBaseActivity.startFragment(PosterFragment.class, localBundle);
        reportSource(paramBundle, localShowInfo.show.sourceInfo);
        reportPlayerClick(paramBundle, "7", localShowInfo.show);
      }
    }
  }
  
  /**
   * FROM_PAGE_SOURCE values 1 and 2 each have their own codes. Any other value, including a
   * missing key (which gives 0), uses the third pair.
   */
  private static void reportSource(Bundle paramBundle, String paramString)
  {
    int i = paramBundle.getInt("FROM_PAGE_SOURCE");
    if (i == 1) {
      PosterReporter.reportEvent("1212", "4", paramString);
    } else if (i == 2) {
      PosterReporter.reportEvent("1217", "1", paramString);
    } else {
      PosterReporter.reportEvent("1213", "1", paramString);
    }
  }
  
  /**
   * A logged-out user is sent to the login screen instead, and the list is not opened. That login
   * intent is flagged NEW_TASK and marked to show without a login check. Which report code is sent
   * depends on whether the starting fragment was the album detail.
   */
  private static void startAnthologyList(Bundle paramBundle, AppBaseActivity paramAppBaseActivity)
  {
    if (!RadioContext.getInstance().getAccountContext().isLoggedIn())
    {
      Intent localIntent = RadioIntents.getLoginIntent(paramAppBaseActivity);
      localIntent.putExtra("key_show_without_check_login", true);
      localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      paramAppBaseActivity.startActivity(localIntent);
      return;
    }
    Album localAlbum = (Album)paramBundle.getSerializable("key_extra_album");
    if ((localAlbum == null) || (TextUtils.isEmpty(localAlbum.albumID)))
    {
      BannerTips.showInfoTip(RadioContext.getInstance().getContext(), R.string.anthology_create_album_null);
      return;
    }
    Bundle localBundle = new Bundle();
    localBundle.putInt("KEY_MODE", 1);
    localBundle.putSerializable("KEY_ALBUM", localAlbum);
    paramAppBaseActivity.startFragment(AnthologyListFragment.class, localBundle);
    if (TextUtils.equals(AlbumDetailFragment.class.getName(), paramBundle.getString("STARTING_FRAGMENT_NAME"))) {
      ReportUtils2.reportWithCount("307", "16", 100);
    } else {
      ReportUtils2.reportWithCount("308", "16", 100);
    }
  }
  
  /**
   * Opens the anthology editor in edit mode 2. A missing anthology or an empty anthology id shows
   * a tip instead.
   */
  private static void startAnthologyEdit(Bundle paramBundle, AppBaseActivity paramAppBaseActivity)
  {
    Anthology localAnthology = (Anthology)paramBundle.getSerializable("key_extra_anthology");
    if ((localAnthology == null) || (TextUtils.isEmpty(localAnthology.anthologyId)))
    {
      BannerTips.showInfoTip(RadioContext.getInstance().getContext(), R.string.anthology_modify_anthology_null);
      return;
    }
    paramBundle = new Bundle();
    paramBundle.putInt("KEY_EDIT_MODE", 2);
    paramBundle.putSerializable("KEY_ANTHOLOGY", localAnthology);
    paramAppBaseActivity.startFragment(AnthologyEditFragment.class, paramBundle);
  }
  
  /**
   * The purchase screen is started through a login check. If RadioIntents returns a null intent,
   * both the start and the report are skipped.
   */
  private static void startAutoPurchase(Bundle paramBundle, AppBaseActivity paramAppBaseActivity)
  {
    Album localAlbum = (Album)paramBundle.getSerializable("key_extra_album");
    if ((localAlbum == null) || (TextUtils.isEmpty(localAlbum.albumID)))
    {
      BannerTips.showInfoTip(RadioContext.getInstance().getContext(), R.string.error_default_tip);
      return;
    }
    Intent localIntent = RadioIntents.getRadioFragmentIntent(paramAppBaseActivity, AlbumAutoPurchaseFragment.class);
    if (localIntent != null)
    {
      localIntent.putExtra("KEY_ALBUM", localAlbum);
      RadioUtil.startActivityWithLoginCheck(paramAppBaseActivity, localIntent);
      BizReportManager.getInstance().reportV2(ReportRecordFactory2.buildRecord("366", "2"));
    }
  }
  
  /**
   * Reports only when key_extra_player_source_name equals source_player_more_click. paramString is
   * the action code each caller passes: 1, 2, 6 or 7.
   */
  private static void reportPlayerClick(Bundle paramBundle, String paramString, Show paramShow)
  {
    if (TextUtils.equals(paramBundle.getString("key_extra_player_source_name", null), "source_player_more_click")) {
      ReportUtil.reportClickWithShow("10186", paramString, paramShow);
    }
  }
}
