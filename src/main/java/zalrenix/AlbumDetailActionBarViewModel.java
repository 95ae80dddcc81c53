/*
 * Drives the album-detail action bar through data-binding observables. bindAlbum stores the album,
 * binds it to the pay sub-model and updates the cover URL. It then configures the action, play,
 * collect and share buttons before revealing the bar. Each public click method, called from the
 * layout, forwards to a listener installed during binding, so clicks before bindAlbum do nothing.
 * Collecting sets the collected flag from the service's return value, and a later result with id
 * 3005 may set it again. A local broadcast receiver, registered in the constructor and removed in
 * onDestroy, keeps the flag in step when the same album's collection changes elsewhere.
 */
package zalrenix;

import EVBEBEX.Action;
import EVBEBEX.Album;
import EVBEBEX.DoReportV2Record;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.app.base.business.BizResult;
import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.R;
import com.tencent.radio.albumdetail.ui.AlbumDownloadFragment;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.running.ui.RunningPlayerActivity;
import com.tencent.radio.setting.RadioSettingSubscribeFragment;
import com.tencent.radio.share.BizOutShare;

public class AlbumDetailActionBarViewModel extends FragmentViewModel
{
    /**
     * The album from the last accepted bindAlbum, null until then; the download click,
     * isAllowFollowed and the broadcast receiver all read it.
     */
    private Album album;
    /**
     * The last cover URL pushed to coverUrl, kept so that an unchanged URL is not set again.
     */
    private String cachedCoverUrl;
    private ShareDialog sharePanel;
    private SubscribeActionSheet subscribeGuideDialog;
    private View.OnClickListener actionClickListener;
    private View.OnClickListener collectClickListener;
    private View.OnClickListener shareClickListener;
    private View.OnClickListener playClickListener;
    private Activity activity;

    private void setPlayClickListener(View.OnClickListener playClickListener)
    {
        this.playClickListener = playClickListener;
    }

    private void setActionClickListener(View.OnClickListener actionClickListener)
    {
        this.actionClickListener = actionClickListener;
    }

    private void setCollectClickListener(View.OnClickListener collectClickListener)
    {
        this.collectClickListener = collectClickListener;
    }

    private void setShareClickListener(View.OnClickListener shareClickListener)
    {
        this.shareClickListener = shareClickListener;
    }

    /**
     * Each of the four forwarding click methods does nothing while its listener is null, that is,
     * before the matching bind step has run.
     */
    public void onPlayClick(View v)
    {
        if (this.playClickListener != null)
        {
            this.playClickListener.onClick(v);
        }
    }

    public void onActionClick(View v)
    {
        if (this.actionClickListener != null)
        {
            this.actionClickListener.onClick(v);
        }
    }

    public void onCollectClick(View v)
    {
        if (this.collectClickListener != null)
        {
            this.collectClickListener.onClick(v);
        }
    }

    public void onShareClick(View v)
    {
        if (this.shareClickListener != null)
        {
            this.shareClickListener.onClick(v);
        }
    }

    /**
     * Needs a live fragment and a bound album; otherwise it only logs or returns. The album
     * travels to the download screen under KEY_ALBUM.
     */
    public void onDownloadClick(View v)
    {
        if (!RadioUtil.isFragmentAlive(this.fragment2))
        {
            Logger3.error("AlbumDetailActionBarCustomViewModel", "fragment is not alive or null");
            return;
        }
        if (this.album != null)
        {
            Bundle args = new Bundle();
            args.putSerializable("KEY_ALBUM", this.album);
            this.fragment2.startHostActivityForResult(AlbumDownloadFragment.class, args, 16);
            // The download click is recorded only after the screen has been started.
            BizReportManager.getInstance().addRecord(StatReporter.createRecord("2", this.album.albumID, null));
        }
    }

    public AlbumDetailActionBarViewModel(@NonNull RadioBaseFragment fragment, String sourceInfo)
    {
        super(fragment);
        // Holds the same fragment as the base class; every liveness check, navigation and tip path
        // in this class goes through it.
        this.fragment2 = fragment;

        // The pay sub-model starts with payEnabled off and is bound to an album only later, in
        // bindAlbum.
        this.payViewModel = new AlbumPayViewModel(getContext2(), sourceInfo);
        this.payViewModel.payEnabled.set(false);
        // Must be assigned before registerReceiver5, which looks up the LocalBroadcastManager with
        // this activity.
        this.activity = fragment.getActivity();
        registerReceiver5();
    }

    /**
     * A null album is rejected with a log and leaves every observable as it was, so the bar stays
     * GONE if no album has ever been bound.
     */
    public void bindAlbum(Album album, Action actionBtnInfo, boolean isExist)
    {
        if (album == null)
        {
            Logger3.error("AlbumDetailActionBarCustomViewModel", "the album is null");
            return;
        }
        this.album = album;
        this.payViewModel.bindAlbum(album);
        // ObservableField.set compares references only, so this text comparison avoids notifying
        // the binding again when a rebind produces an equal URL.
        String strNewCoverUrl = RadioUtil.getPictureUrlByType(album.cover, ImageChooseStrategy.ImageType.TYPE_SCREEN_WIDE);
        if (!TextUtils.equals(strNewCoverUrl, this.cachedCoverUrl))
        {
            this.cachedCoverUrl = strNewCoverUrl;
            this.coverUrl.set(this.cachedCoverUrl);
        }
        bindActionButton(album, actionBtnInfo);
        bindPlayButton(album, isExist);
        bindCollectButton(album);
        bindShareButton(album);
        // The bar becomes VISIBLE only after every button has been configured.
        this.barVisibility.set(View.VISIBLE);
    }

    /**
     * When the album does not exist, the button is set to GONE. The click re-checks the
     * fragment and album id, because it may fire long after binding.
     */
    private void bindPlayButton(@NonNull final Album album, boolean isExist)
    {
        if (isExist)
        {
            this.playVisibility.set(View.VISIBLE);
            setPlayClickListener(v ->
            {
                if (!RadioUtil.isFragmentAlive(this.fragment2))
                {
                    Logger3.error("AlbumDetailActionBarCustomViewModel", "fragment isn't alive or null");
                    return;
                }
                final String albumId = album.albumID;
                if (TextUtils.isEmpty(albumId))
                {
                    Logger3.error("AlbumDetailActionBarCustomViewModel", "albumId is null");
                    return;
                }
                // The share report is sent only for a live fragment and a non-empty album id, and
                // always before the player starts.
                RunningReporter.reportShare(albumId);
                RunningPlayerActivity.startPlayerActivity(this.activity, albumId);
            });
            return;
        }
        this.playVisibility.set(View.GONE);
    }

    /**
     * Only albums with an owner touch the action button. Without an owner, its visibility and
     * listener keep their previous values, GONE and null on the first bind. With an owner but no
     * Action, the button is hidden.
     */
    private void bindActionButton(@NonNull Album album, Action actionBtnInfo)
    {
        if (album.owner != null)
        {
            if (actionBtnInfo == null)
            {
                this.actionVisibility.set(View.GONE);
                return;
            }
            this.actionVisibility.set(View.VISIBLE);
            bindActionClick(actionBtnInfo);
        }
    }

    private void bindActionClick(Action actionBtnInfo)
    {
        // On click, the captured Action goes to the file manager and then a report record is
        // added; a dead fragment makes the click do nothing.
        setActionClickListener(v ->
        {
            if (RadioUtil.isFragmentAlive(this.fragment2))
            {
                RadioContext.getInstance().getFileManager().handleAction(this.activity, actionBtnInfo);
                BizReportManager.getInstance().addRecord(StatReporter.createActionRecord());
            }
        });
    }

    private void bindShareButton(@NonNull final Album album)
    {
        this.shareVisibility.set(View.VISIBLE);
        setShareClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Without share data, the click only shows the unsupported-share tip and logs a
                // warning: no panel opens and no report is sent.
                if (album.share != null)
                {
                    boolean z;
                    Bundle data = new Bundle();
                    // The bundle carries the share payload together with the album, its id and the
                    // class name of the starting fragment.
                    data.putParcelable("key_out_share", new BizOutShare(album.share, 0, 17, album.albumID, album.sourceInfo));
                    data.putSerializable("key_extra_album", album);
                    data.putString("key_extra_album_id", album.albumID);
                    data.putString("STARTING_FRAGMENT_NAME", AlbumDetailActionBarViewModel.this.fragment2.getClass().getName());
                    // The gallery is hidden for albums whose albumMask lacks flag 8.
                    if (!BitFlagUtils.hasFlag(album.albumMask, 8))
                    {
                        data.putBoolean("key_extra_is_hide_share_gallery", true);
                    }
                    // with the gallery hidden, sharing needs at least one operation type
                    if (data.getBoolean("key_extra_is_hide_share_gallery", false))
                    {
                        int[] shareTypes = data.getIntArray("key_operation_type");
                        if (shareTypes == null || shareTypes.length == 0)
                        {
                            z = false;
                        }
                        else
                        {
                            z = true;
                        }
                    }
                    else
                    {
                        // With the gallery shown, the panel always opens.
                        z = true;
                    }
                    if (z)
                    {
                        if (AlbumDetailActionBarViewModel.this.sharePanel == null)
                        {
                            AlbumDetailActionBarViewModel.this.sharePanel = new ShareDialog(AlbumDetailActionBarViewModel.this.activity);
                            AlbumDetailActionBarViewModel.this.sharePanel.bindLifecycle(AlbumDetailActionBarViewModel.this.fragment2, AlbumDetailActionBarViewModel.this.sharePanel);
                        }
                        // The panel receives the bundle, and the fragment then refreshes its
                        // navigate-up state.
                        AlbumDetailActionBarViewModel.this.sharePanel.show(data);
                        AlbumDetailActionBarViewModel.this.fragment2.updateNavigateUp();
                    }
                    else
                    {
                        BannerTips.showInfoTip(AlbumDetailActionBarViewModel.this.activity, R.string.warning_no_copyright_for_share);
                    }
                    ShareReportUtil.reportAlbumShare(false, album);
                    return;
                }
                BannerTips.showInfoTip(AlbumDetailActionBarViewModel.this.activity, R.string.share_detail_unsupport);
                Logger3.warn("AlbumDetailActionBarCustomViewModel", "renderShare() onClick() share==null");
            }
        });
    }

    private void bindCollectButton(@NonNull final Album album)
    {
        // The flag is seeded from album.isCollected, where only the value 1 counts as collected.
        this.collectVisibility.set(View.VISIBLE);
        this.collected.set(album.isCollected == 1);
        setCollectClickListener(v ->
        {
            Logger3.debug("AlbumDetailActionBarCustomViewModel", "onClick collection, collected=" + this.collected.get());
            // When offline, the click only shows a network tip and changes nothing.
            if (NetworkUtils.isNetworkAvailable(this.activity))
            {
                FollowService radioWriteService = getCollectService();
                if (radioWriteService == null)
                {
                    Logger3.warn("AlbumDetailActionBarCustomViewModel", "onClick collection, radioWriteService == null");
                }
                else if (this.collected.get())
                {
                    // The return value sets the flag at once: true clears collected and false
                    // keeps it set. A later result with id 3005 may still change it in
                    // handleCollectResult.
                    boolean opResult = radioWriteService.uncollectAlbum(this.activity, null, album, this, album.sourceInfo);
                    this.collected.set(!opResult);
                }
                else
                {
                    // Only collecting is reported, and the report is added before the request is
                    // made.
                    DoReportV2Record doReportV2Record = ReportRecordFactory2.create("307", "25");
                    BizReportManager.getInstance().addRecord(doReportV2Record);
                    boolean opResult = radioWriteService.collectAlbum(this.activity, null, album, this, album.sourceInfo);
                    // Example: an album that is not collected and a collectAlbum call that returns
                    // true make collected true before any result is handled.
                    this.collected.set(opResult);
                }
            }
            else
            {
                BannerTips.showInfoTip(this.activity, RadioUtil.getString3(R.string.common_network_unavailable));
            }
        });
    }

    @Override
    protected void handleResult(@NonNull BizResult result)
    {
        super.handleResult(result);
        // The base class sees every result first; here only id 3005 is handled, and any other id
        // is logged as unhandled.
        switch (result.getId())
        {
            case 3005:
                handleCollectResult(result);
                return;
            default:
                Logger3.warn("AlbumDetailActionBarCustomViewModel", "onBusinessResultImpl() unhandle id=" + result.getId());
                return;
        }
    }

    private void handleCollectResult(@NonNull BizResult result)
    {
        // On failure, collected is reverted to the state before the request; KEY_IS_TICKED is
        // the requested state.
        if (!result.getSucceed())
        {
            // Example: a failed collect request with KEY_IS_TICKED true sets collected to false.
            // If the key is missing, the default is the current flag, so the flag is simply
            // inverted.
            this.collected.set(!result.getBoolean("KEY_IS_TICKED", this.collected.get()));
            Logger3.error("AlbumDetailActionBarCustomViewModel", "onDoCollect() failed, errorCode=" + result.getResultCode() + " errorMsg=" + result.getResultMsg());
            showToast(result.getResultMsg(), false);
            return;
        }
        // On success, the requested state is taken as final and chooses between the collect tip
        // and the undo tip.
        boolean isCollect = (Boolean) result.get("KEY_IS_TICKED");
        this.collected.set(isCollect);
        if (isCollect)
        {
            showCollectToast();
        }
        else
        {
            showUndoCollectToast();
        }
    }

    private void showUndoCollectToast()
    {
        BannerTips.showTip(this.activity, 0, RadioUtil.getString3(R.string.already_undo_collect), 1000);
    }

    private void showCollectToast()
    {
        // There are three outcomes. A followable album gets the subscribe guide sheet when the
        // settings service asks for it for the current account, or else a 2-second tip whose
        // action opens the subscribe settings. Any other album gets a plain 1-second tip.
        if (isAllowFollowed())
        {
            if (SettingService.isSubscribeWindowNeeded(RadioContext.getInstance().getAccountContext().getAccountId()))
            {
                if (this.subscribeGuideDialog == null)
                {
                    // The sheet is created once and reused; the cast requires the host activity to
                    // be an AppBaseActivity, otherwise a ClassCastException is thrown.
                    this.subscribeGuideDialog = new SubscribeActionSheet((AppBaseActivity) this.activity);
                }
                this.subscribeGuideDialog.showInFragment(this.fragment2);
                return;
            }
            // The tip text depends on whether auto-subscribe is enabled for the account; the tip
            // action opens RadioSettingSubscribeFragment with need_report_from_toast set.
            BannerTips.showTip(this.activity, 0, RadioUtil.getString3(isSubscribed() ? R.string.already_collect_subscribed : R.string.already_collect), 2000, this.activity.getString(R.string.setting), () ->
            {
                Bundle args = new Bundle();
                args.putBoolean("need_report_from_toast", true);
                this.fragment2.startFragment(RadioSettingSubscribeFragment.class, args);
            });
            return;
        }
        BannerTips.showTip(this.activity, 0, RadioUtil.getString3(R.string.already_collect), 1000);
    }

    private void showToast(String text, boolean isSuccess)
    {
        if (this.activity != null)
        {
            // Tip type 0 is used for success and 2 for failure; with no activity, nothing is
            // shown.
            BannerTips.showTip(this.activity, isSuccess ? 0 : 2, text, 1000);
        }
    }

    /**
     * The service comes from the RadioContext registry and may be null, a case the collect click
     * checks for.
     */
    private static FollowService getCollectService()
    {
        return RadioContext.getInstance().getService(FollowService.class);
    }

    private static boolean isSubscribed()
    {
        return SettingService.isAutoSubscribeEnabled(RadioContext.getInstance().getAccountContext().getAccountId());
    }

    private boolean isAllowFollowed()
    {
        // Only an isAllowFollowed value of 1 counts, and an unbound album counts as not allowed.
        return this.album != null && this.album.isAllowFollowed == 1;
    }

    private void registerReceiver5()
    {
        IntentFilter mFilter = new IntentFilter();
        // onReceive checks the same action string again before it reads the extra.
        mFilter.addAction("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_update_collection_state_album");
        LocalBroadcastManager.getInstance(this.activity).registerReceiver(this.collectionReceiver, mFilter);
    }

    private void unregisterReceiver4()
    {
        LocalBroadcastManager.getInstance(this.activity).unregisterReceiver(this.collectionReceiver);
    }

    /**
     * Must run when the owning screen ends. It is the only place that removes the receiver
     * registered in the constructor, and it also closes a guide sheet that is still showing.
     */
    public void onDestroy()
    {
        unregisterReceiver4();
        if (this.subscribeGuideDialog != null && this.subscribeGuideDialog.isShowing())
        {
            this.subscribeGuideDialog.dismiss();
        }
    }

  public final AlbumPayViewModel payViewModel;
  public final ObservableField<String> coverUrl = new ObservableField<>();
  /**
   * The collected flag is written by the bind, the click, the result handler and the broadcast
   * receiver.
   */
  public final ObservableBoolean collected = new ObservableBoolean(false);
  /**
   * All visibilities start as GONE, so nothing appears before bindAlbum.
   */
  public final ObservableInt downloadVisibility = new ObservableInt(View.GONE);
  public final ObservableInt actionVisibility = new ObservableInt(View.GONE);
  public final ObservableInt playVisibility = new ObservableInt(View.GONE);
  public final ObservableInt shareVisibility = new ObservableInt(View.GONE);
  public final ObservableInt collectVisibility = new ObservableInt(View.GONE);
  public final ObservableInt barVisibility = new ObservableInt(View.GONE);
  // The title and pay views of the bar, shown once the header has collapsed.
  public final ObservableInt extraVisibility = new ObservableInt(View.GONE);
  /**
   * Ignores broadcasts for other album ids, or when no album is bound. It copies isCollected onto
   * the bound album so that later reads agree with the flag.
   */
  private BroadcastReceiver collectionReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            if ("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_update_collection_state_album"
                    .equals(intent.getAction()))
            {
                Album album = (Album) intent.getSerializableExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_collection_state_album");
                if (!(album == null || AlbumDetailActionBarViewModel.this.album == null
                        || !TextUtils.equals(album.albumID, AlbumDetailActionBarViewModel.this.album.albumID)))
                {
                    AlbumDetailActionBarViewModel.this.album.isCollected = album.isCollected;
                    AlbumDetailActionBarViewModel.this.collected.set(AlbumDetailActionBarViewModel.this.album.isCollected == 1);
                }
            }
        }
    };
    private RadioBaseFragment fragment2;
}
