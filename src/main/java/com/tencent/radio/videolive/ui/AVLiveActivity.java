/*
 * Hosts a live video room. It validates the live parameters from the intent, asks anchors for
 * microphone permission, confirms the network and loads native libraries. It then hands two
 * retained fragments, the live view and the chat, to LiveRoomManager to start the live. The order
 * is fixed: onCreate, then either the permission grant or a direct call into broadcastNeedLogin,
 * which attaches the fragments and checks the network, then startInitialization, whose
 * InitCallback calls setupRoom once loading finishes. After setup a network receiver keeps
 * rechecking the connection, and back keys or home stop the live through LiveRoomManager.
 */
package com.tencent.radio.videolive.ui;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.component.utils.image.LocalImageInfo;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioAlertDialog;
import com.tencent.radio.common.ui.RadioBaseActivity;
import com.tencent.radio.videolive.logic.AVContextManager;
import com.tencent.radio.videolive.model.AVLiveParam;

import zalrenix.DialogUtils;
import zalrenix.Logger3;
import zalrenix.NetworkUtils2;
import zalrenix.MainThreadUtils;
import zalrenix.AppRuntime;
import zalrenix.NativeLibInitializer;
import zalrenix.PermissionDialogUtils;
import zalrenix.ResourceUtils;
import zalrenix.BannerTips;
import zalrenix.PlayControllerImpl;
import zalrenix.LiveRoomManager;
import zalrenix.ReplayMediaPlayer;
import zalrenix.AtmosphereManager;
import zalrenix.LiveHardwareDetector;
import zalrenix.LivePermissions;
import zalrenix.ShareImageDialog;
import permissions.dispatcher.PermissionRequest;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class AVLiveActivity extends RadioBaseActivity
{
	public static final String KEY_LIVE_PARAM = "KEY_LIVE_PARAM";
	public static final String TAG = "AvLiveActivity";

	/**
	 * Set once broadcastNeedLogin runs; until then keys get default handling and onDestroy skips
	 * live teardown.
	 */
	private boolean isLiveEntered;

	private AVLiveFragment liveFragment;
	private AVLiveChatFragment chatFragment;

	private RadioAlertDialog networkDialog;

	private AVLiveParam liveParam;
	/**
	 * Holds the native-library loader callback while loading runs; the callback clears it when
	 * loading ends either way.
	 */
	private NativeLibInitializer.LoadListener initCallback;

	private BroadcastReceiver networkReceiver;
	/**
	 * Tracks whether networkReceiver is registered with the application context, so registering
	 * and unregistering each happen once.
	 */
	private boolean isReceiverRegistered;
	/**
	 * A single Runnable instance, so the delayed post in checkNetworkState can later be removed by
	 * identity.
	 */
	private final Runnable networkUnavailableToast = () -> BannerTips.showInfoTip(this, ResourceUtils.getString(
			R.string.common_network_unavailable));

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		overridePendingTransition(0, 0);
		registerLoginReceiver(false);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setBackgroundDrawable(null);

		pauseBackgroundPlayback();

		// 检查boot参数
		Bundle extras = getIntent().getExtras();
		AVLiveParam parcelableParam = (extras != null) ? (AVLiveParam) extras.getParcelable(
				KEY_LIVE_PARAM) : null;
		// Without a live parameter nothing can start, so the user gets a tip and the activity
		// closes.
		if (parcelableParam == null)
		{
			BannerTips.broadcastTip(1, R.string.boot_param_invalid,
					1000, null, null);
			finish();
			return;
		}
		liveParam = parcelableParam;

		// Only anchors are refused on devices that fail the hardware check; viewers continue.
		if (liveParam.isAnchor() && !LiveHardwareDetector.isLiveSupported())
		{
			BannerTips.broadcastTip(1,
					getString(R.string.av_live_not_allow_for_low_performance_devices),
					1000, null, null);
			finish();
			return;
		}

		boolean isCrashed = parcelableParam.hasCrashed();
		// A restored instance whose parameter has no crash mark yet gets the current time and is
		// told not to create the IM group again. A parameter that is already marked is left
		// unchanged.
		if (!isCrashed && savedInstanceState != null)
		{
			// 被强杀
			parcelableParam.crashTimeInMillis = System.currentTimeMillis();
			parcelableParam.needCreateIMGroup = false;
		}

		// Only a fresh start as anchor asks for permissions, and the live then continues from the
		// permission callback. Restored or viewer starts go straight on.
		if (savedInstanceState == null && parcelableParam.isAnchor())
		{
			// 请求直播需要权限
			LivePermissions.requestLivePermissions(this);
		}
		else
		{
			broadcastNeedLogin();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
	                                       @NonNull int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// 权限回调
		LivePermissions.onPermissionsResult(this, requestCode, grantResults);
	}

	/**
	 * Runs once RECORD_AUDIO is granted and resumes the same path that viewers take from onCreate.
	 */
	@NeedsPermission(Manifest.permission.RECORD_AUDIO)
	public void unregisterLoginReceiver()
	{
		broadcastNeedLogin();
	}

	@OnShowRationale(Manifest.permission.RECORD_AUDIO)
	public void showAudioPermissionRationale(PermissionRequest request)
	{
		PermissionDialogUtils.showRationaleDialog(this, ResourceUtils.getString(R.string.av_live_needs_permission),
				Manifest.permission.RECORD_AUDIO, request);
	}

	@OnPermissionDenied(Manifest.permission.RECORD_AUDIO)
	public void onAutoLoginSucceed()
	{
		// On denial the activity finishes, any rationale dialog is dismissed, and then the
		// settings dialog from onAutoLoginFailed is shown.
		finish();
		PermissionDialogUtils.dismissDialog();
		onAutoLoginFailed();
	}

	@OnNeverAskAgain(Manifest.permission.RECORD_AUDIO)
	public void onAutoLoginFailed()
	{
		PermissionDialogUtils.showSettingsDialog(this, ResourceUtils.getString(R.string.av_live_needs_permission),
				() -> {
					finish();
					return null;
				});
	}

	@Override
	public boolean shouldShowRequestPermissionRationale(@NonNull String permission)
	{
		// Always answers true, so every caller asking whether to show a rationale for any
		// permission gets yes.
		return true;
	}

	void broadcastNeedLogin()
	{
		// Attaches the two fragments first; setupRoom later passes them to LiveRoomManager.
		ensureLoggedIn(getIntent().getExtras());

		sendMineLiveChangedBroadcast();

		checkNetworkThen(() -> startInitialization());

		// Set immediately, before the network check or native loading completes, so back keys
		// already route to stopLive during that wait.
		isLiveEntered = true;
	}

	private void checkNetworkThen(@NonNull Runnable afterCheckAction)
	{
		// With no network only a tip is shown; the action does not run and the activity stays
		// open.
		if (!NetworkUtils2.isNetworkAvailable(this))
		{
			networkUnavailableToast.run();
		}
		else if (NetworkUtils2.isMobileNetwork(this))
		{
			//移动网络提示
			RadioAlertDialog alertDialog = new RadioAlertDialog(this)
					.setPositiveButton(R.string.ok, v -> afterCheckAction.run())
					.setNegativeButton(R.string.cancel, v -> finish())
					.setCustomMessage(R.string.av_live_network_msg);
			// Not cancelable, so the user must choose: OK continues and Cancel finishes the
			// activity.
			alertDialog.setCancelable(false);
			alertDialog.show();
		}
		else
		{
			afterCheckAction.run();
		}
	}

	private void startInitialization()
	{
		// Kept in a field so the loader callback stays referenced by the activity until it reports
		// back.
		initCallback = new InitCallback();
		NativeLibInitializer.getInstance().ensureNativeLib(true, initCallback);
	}

	public class InitCallback implements NativeLibInitializer.LoadListener
	{
		private ProgressDialog progressDialog;

		InitCallback()
		{
		}

		@Override
		public void onLoaded()
		{
			// Cleared first in both outcomes; the room is set up only if the activity still
			// exists.
			initCallback = null;
			// 关闭初始化进度条
			if (!isActivityDestroyed())
			{
				DialogUtils.dismissDialog(progressDialog);
				setupRoom();
			}
		}

		@Override
		public void onStart()
		{
			// The progress dialog is created only while the activity is alive.
			if (!isActivityDestroyed())
			{
				progressDialog = new ProgressDialog(AVLiveActivity.this);
				progressDialog.setCancelable(false);
				progressDialog.setMessage(ResourceUtils.getString(R.string.av_live_init_in_progress));
				progressDialog.show();
			}
		}

		@Override
		public void onFailed(@Nullable Exception e)
		{
			initCallback = null;
			Logger3.error(TAG, "onFail: ", e);
			if (!isActivityDestroyed())
			{
				DialogUtils.dismissDialog(progressDialog);
				// Retry runs startInitialization again with a new callback; Back finishes the
				// activity.
				RadioAlertDialog alertDialog = new RadioAlertDialog(AVLiveActivity.this)
						.setCustomMessage(ResourceUtils.getString(R.string.av_live_init_fail))
						.setNegativeButton(R.string.back, v -> finish())
						.setPositiveButton(R.string.retry, v -> startInitialization());
				alertDialog.setCancelable(false);
				alertDialog.show();
			}
		}
	}

	private void setupRoom()
	{
		// 弹幕和直播界面
		LiveRoomManager.getInstance().setFragments(chatFragment, liveFragment);
		// 直播参数
		LiveRoomManager.getInstance().startLive(liveParam);
		// 是否仅wifi提示
		checkNetworkState();
		// Registers the network receiver, so every later connection change reruns
		// checkNetworkState for the rest of the live.
		disablePermanentMenuKey();
	}

	private void ensureLoggedIn(Bundle bundle)
	{
		// Fragments are looked up by tag first, so retained instances from a recreated activity
		// are reused instead of being added twice.
		liveFragment = (AVLiveFragment) getSupportFragmentManager().findFragmentByTag(
				"AvLiveFragment");
		chatFragment = (AVLiveChatFragment) getSupportFragmentManager().findFragmentByTag(
				"AvLiveAVLiveChatFragment");

		// Both fragments are created together only when the live fragment is missing; otherwise
		// the chat fragment comes from the tag lookup.
		if (liveFragment == null)
		{
			liveFragment = new AVLiveFragment();
			liveFragment.setArguments(bundle);
			liveFragment.setRetainInstance(true);
			chatFragment = new AVLiveChatFragment();
			chatFragment.setArguments(bundle);
			chatFragment.setRetainInstance(true);

			getSupportFragmentManager().beginTransaction()
					.disallowAddToBackStack()
					.add(android.R.id.content, liveFragment, "AvLiveFragment")
					.add(android.R.id.content, chatFragment, "AvLiveAVLiveChatFragment")
					.commit();
			// Runs the pending add now, so both fragments are attached before later steps use
			// them.
			getSupportFragmentManager().executePendingTransactions();
		}
	}

	/**
	 * 停止背景音乐的播放.
	 */
	private void pauseBackgroundPlayback()
	{
		//屏蔽点播音频
		PlayControllerImpl.getInstance().setPlayEnabled(false);
		ReplayMediaPlayer.getInstance().pause();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean result;
		if (item.getItemId() == android.R.id.home)
		{
			// The home button stops the live instead of navigating up directly.
			LiveRoomManager.getInstance().stopLive();
			result = true;
		}
		else
		{
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	@Override
	public Object onRetainCustomNonConfigurationInstance()
	{
		return Boolean.TRUE;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean result;
		// Before the live path runs, keys get default handling.
		if (!isLiveEntered)
		{
			result = super.onKeyDown(keyCode, event);
			return result;
		}

		// The chat fragment sees each key first and consumes it by returning true.
		if (chatFragment != null)
		{
			if (chatFragment.onKeyDown(keyCode, event))
			{
				return true;
			}
		}

		// Back stops the live through LiveRoomManager rather than finishing the activity here.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			LiveRoomManager.getInstance().stopLive();
			result = true;
		}
		else
		{
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();

		// Unregistered on every destroy, because the receiver was registered with the application
		// context and refers to this activity.
		unregisterNetworkReceiver();

		// A configuration change keeps the live running with its retained fragments, and a live
		// that never started has nothing to stop.
		if (isChangingConfigurations() || !isLiveEntered)
		{
			return;
		}

		DialogUtils.dismissDialog(networkDialog);

		unregisterNetworkReceiver();
		LiveRoomManager.getInstance().stopLiveAbnormally("activity destroy", false);

		AVContextManager.RoomState roomState = AVContextManager.getInstance().getRoomState();
		// Atmosphere resources are released only when the room is neither entered nor entering, so
		// they are kept while a room is still active.
		if (roomState != AVContextManager.RoomState.ENTERED && roomState != AVContextManager.RoomState.ENTERING)
		{
			releaseResources();
		}
	}

	private void releaseResources()
	{
		AtmosphereManager.releaseInstance();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// Only successful results matter, and only while the live fragment exists to take the new
		// background.
		if (resultCode != Activity.RESULT_OK || liveFragment == null)
		{
			return;
		}

		LocalImageInfo localImageInfo = null;
		// Any other request code leaves localImageInfo null, and nothing changes.
		switch (requestCode)
		{
			// 拍照
			case 161:
				localImageInfo = ShareImageDialog.getTakenPhoto(data);
				break;
			// 相册
			case 162:
				localImageInfo = ShareImageDialog.getSelectedPhoto(data);
				break;
			default:
				break;
		}

		if (localImageInfo != null)
		{
			liveFragment.changeLiveBackground(localImageInfo.getPath());
		}
	}

	private boolean checkNetworkState()
	{
		boolean isValid = false;
		// Removes any pending tip first so repeated broadcasts do not stack it. For example, a
		// drop followed by a reconnect within 4000 ms cancels the tip on the second check.
		MainThreadUtils.removeFromMain(networkUnavailableToast);

		if (!NetworkUtils2.isNetworkAvailable(this))
		{
			MainThreadUtils.postDelayedToMain(networkUnavailableToast, 4000L);
		}
		else if (NetworkUtils2.isMobileNetwork(this))
		{
			// 只有当用户没有设定继续直播，才弹窗
			if (!LiveRoomManager.getInstance().isForceOffline())
			{
				showNetworkChangeDialog();
			}
			else
			{
				isValid = true;
			}
		}
		else
		{
			isValid = true;
		}
		// True means the connection is usable without a prompt: an available non-mobile network,
		// or mobile after the user chose to continue.
		return isValid;
	}

	/**
	 * 网络切换提醒对话框显示.
	 */
	private void showNetworkChangeDialog()
	{
		// Built once and reused. Continue sets force offline so later mobile checks skip the
		// prompt; Cancel stops the live.
		if (networkDialog == null)
		{
			networkDialog = new RadioAlertDialog(this);
			networkDialog.setCustomTitle(R.string.network_change_hint_title)
					.setPositiveButton(R.string.av_live_continue_live, view -> LiveRoomManager.getInstance().setForceOffline(true))
					.setNegativeButton(R.string.cancel, view -> LiveRoomManager.getInstance().stopLive())
					.setCustomMessage(R.string.av_live_network_msg);
			networkDialog.setCanceledOnTouchOutside(false);
		}
		networkDialog.show();
	}

	@Override
	public boolean isThemeSupport()
	{
		return false;
	}

	/**
	 * 注册网络状态变化广播
	 */
	protected void disablePermanentMenuKey()
	{
		// Creates the receiver once and registers it with the application context only while
		// isReceiverRegistered is false; each matching broadcast reruns checkNetworkState.
		if (networkReceiver == null)
		{
			networkReceiver = new BroadcastReceiver()
			{
				@Override
				public void onReceive(Context context, Intent intent)
				{
					String action = intent.getAction();
					if ("com.tencent.app.constant.AppBroadcastEvent.Network_action_connection_state_changed".equals(action))
					{
						checkNetworkState();
					}
				}
			};
		}

		if (!isReceiverRegistered)
		{
			IntentFilter filter = new IntentFilter();
			filter.addAction("com.tencent.app.constant.AppBroadcastEvent.Network_action_connection_state_changed");

			AppRuntime.getInstance().getContext().registerReceiver(networkReceiver, filter);
			isReceiverRegistered = true;
		}
	}

	protected void unregisterNetworkReceiver()
	{
		// Does nothing unless a receiver is currently registered, so calls after the first do
		// nothing.
		if (networkReceiver != null && isReceiverRegistered)
		{
			AppRuntime.getInstance().getContext().unregisterReceiver(networkReceiver);
			isReceiverRegistered = false;
		}
	}

	private void sendMineLiveChangedBroadcast()
	{
		// Sends the mine-live-changed broadcast each time broadcastNeedLogin runs.
		AppRuntime.getInstance().getContext().sendBroadcast(new Intent("com.tencent.radio.com.constant.RadioBroadCastEvent.VideoLive_action_mine_live_changed"));
	}

}
