package com.tencent.qqlive.mediaplayer.logic;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import com.tencent.httpproxy.api.FactoryManager;
import com.tencent.httpproxy.api.IPlayListener;
import com.tencent.httpproxy.api.UserDataClass;
import com.tencent.qqlive.mediaplayer.ad.MidAdController;
import com.tencent.qqlive.mediaplayer.ad.PostrollAdController;
import com.tencent.qqlive.mediaplayer.ad.PreAdController;
import com.tencent.qqlive.mediaplayer.api.TVK_AudioProcessor;
import com.tencent.qqlive.mediaplayer.api.TVK_IMediaPlayer;
import com.tencent.qqlive.mediaplayer.api.TVK_PlayerVideoInfo;
import com.tencent.qqlive.mediaplayer.api.TVK_UserInfo;
import com.tencent.qqlive.mediaplayer.config.MediaPlayerConfig;
import com.tencent.qqlive.mediaplayer.danmu.controller.DanmuController;
import com.tencent.qqlive.mediaplayer.player.IPlayerBase;
import com.tencent.qqlive.mediaplayer.uicontroller.api.IUIController;
import com.tencent.qqlive.mediaplayer.utils.Logger;
import com.tencent.qqlive.mediaplayer.utils.ReleaseHelper;
import com.tencent.qqlive.mediaplayer.utils.VcSystemInfo;
import com.tencent.qqlive.mediaplayer.view.IVideoViewBase;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@SuppressLint("HandlerLeak")
public class MediaPlayerManager implements TVK_IMediaPlayer {
   boolean hasUiScheme;
   Context context;
   private Object mAdServerHandler;
   private AudioManager mAudioManager;
   private TVK_IMediaPlayer.OnAdClickedListener mclickAdListener;
   IVideoViewBase mContainer;
   TVK_UserInfo mCurrentUserInfo;
   private danmuState mDanmuState;
   private DanmuController mDanmuAdte;
   private TVK_IMediaPlayer.onPreparedDanmuListener mDanmuPreparedListener;
   TVK_IMediaPlayer.OnInfoListener mExtraInfoListener;
   AudioManager.OnAudioFocusChangeListener mFocusListener;
   boolean mIsLogShow;
   private boolean mIsOutputMute;
   int mLogHeight;
   int mLogWidth;
   int mLogX;
   int mLogY;
   private TVK_IMediaPlayer.OnCompletionListener mOnCompletionListener;
   TVK_IMediaPlayer.OnCaptureImageListener mOnDoCaptureImageListener;
   private TVK_IMediaPlayer.OnErrorListener mOnErrorListener;
   private TVK_IMediaPlayer.OnNetVideoInfoListener mOnGetNetVideoInfoListener;
   private TVK_IMediaPlayer.OnGetVideoPlayUrlListener mOnGetVideoPlayUrlListener;
   IPlayListener mOnGetVinfoListener;
   TVK_IMediaPlayer.OnGetUserInfoListener mOnGetdwUserInfoListener;
   TVK_IMediaPlayer.OnLogoPositonlistener mOnLogoPositonlistener;
   private TVK_IMediaPlayer.OnPermissionTimeoutListener mOnPermissionTimeoutListener;
   TVK_IMediaPlayer.OnPreAdListener mPreAdListener;
   private TVK_IMediaPlayer.OnSeekCompleteListener mOnSeekComleteListener;
   private TVK_IMediaPlayer.OnFreeNewWorkFlowListener mOnShowFreeNetworkFlowListener;
   private TVK_IMediaPlayer.OnPostrollAdListener mPostrollAdListener;
   IPlayerBase mSurfaceboss;
   TVK_IMediaPlayer.OnVideoPreparedListener mVideoPreparedListener;
   TVK_IMediaPlayer.OnVideoPreparingListener mVideoPreparingListener;
   private int mVideoHeight;
   private int mVideoWidth;
   PlayerMgrState playerState;
   IUIController uiController;
   PreAdController mPreAdController;
   PostrollAdController mPostrollAd;
   MidAdController midAd;
   TVK_PlayerVideoInfo mVideoInfo;
   VideoAdState preAdState;
   VideoAdState postAdState;
   VideoAdState midAdState;
   private List<IntPair> midPointList;
   private IntPair midCurTimePoint;

   class EventParams {
      int arg1;
      int arg2;
      int arg3;
      int what;
      String text;
      Object payload;
   }

   /**
    * CGIING through PLAYING count as in progress and block a new mid-ad request.
    */
   public enum VideoAdState {
      AD_STATE_NONE,
      AD_STATE_CGIING,
      AD_STATE_PREPARING,
      AD_STATE_PREPARED,
      AD_STATE_PLAYING,
      AD_STATE_DONE
   }

   public enum PlayerMgrState {
      STATE_IDLE,
      STATE_CGIING,
      STATE_CGIED,
      STATE_PREPARING,
      STATE_PREPARED,
      STATE_RUNNING,
      STATE_COMPLETE,
      STATE_ERROR,
      STATE_STOPPED_CAN_CONTINUE
   }

   @Override
   public void resumeDownload() {
      Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "resumeDownload,network switch");
      FactoryManager.getDownloadManager().resumeDownloadOn3G();
   }

   @Override
   public void setOnGetUserInfoListener(TVK_IMediaPlayer.OnGetUserInfoListener listener) {
      this.mOnGetdwUserInfoListener = listener;
   }

   @Override
   public void setOnGetVideoPlayUrlListener(TVK_IMediaPlayer.OnGetVideoPlayUrlListener listener) {
      this.mOnGetVideoPlayUrlListener = listener;
   }

   public void setDWInfo() {
      // A configured level of zero or less means "not set", and the device-derived level is used
      // instead.
      int playCapacityLevel = MediaPlayerConfig.PlayerConfig.vod_device_level;
      if(playCapacityLevel <= 0) {
         playCapacityLevel = VcSystemInfo.getPlayerLevel();
      }

      if(FactoryManager.getPlayManager() != null) {
         List<UserDataClass> capacityList = new ArrayList<>();
         capacityList.add(new UserDataClass(1, "play_capacity_level", Integer.toString(playCapacityLevel)));
         FactoryManager.getComponentManager().setUserData(capacityList);
      }

      if(FactoryManager.getPlayManager() != null) {
         // mCurrentUserInfo must be set before this call, because it is dereferenced without a
         // check.
         Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "setDWInfo, upc=" + this.mCurrentUserInfo.getUpc() + ", wxOpenId:" + this.mCurrentUserInfo.getWx_openID() + ", playCapacityLevel: " + playCapacityLevel);
         ArrayList<UserDataClass> userDataList = new ArrayList<>();
         // TextUtils.isEmpty treats null as empty, so missing user fields are always sent as ""
         // and never as null.
         if(TextUtils.isEmpty(this.mCurrentUserInfo.getUpc())) {
            userDataList.add(new UserDataClass(0, "unicom_pesudo_code", ""));
         } else {
            userDataList.add(new UserDataClass(0, "unicom_pesudo_code", this.mCurrentUserInfo.getUpc()));
         }

         if(TextUtils.isEmpty(this.mCurrentUserInfo.getWx_openID())) {
            userDataList.add(new UserDataClass(0, "wx_open_id", ""));
         } else {
            userDataList.add(new UserDataClass(0, "wx_open_id", this.mCurrentUserInfo.getWx_openID()));
         }

         if(TextUtils.isEmpty(this.mCurrentUserInfo.getSsid())) {
            userDataList.add(new UserDataClass(0, "SSID", ""));
         } else {
            userDataList.add(new UserDataClass(0, "SSID", this.mCurrentUserInfo.getSsid()));
         }

         if(TextUtils.isEmpty(this.mCurrentUserInfo.getBSsid())) {
            userDataList.add(new UserDataClass(0, "BSSID", ""));
         } else {
            userDataList.add(new UserDataClass(0, "BSSID", this.mCurrentUserInfo.getBSsid()));
         }

         // Sent as a second, separate setUserData call after the capacity level.
         userDataList.add(new UserDataClass(0, "pfversion", Build.VERSION.RELEASE));
         userDataList.add(new UserDataClass(1, "ckey_version", String.valueOf(MediaPlayerConfig.PlayerConfig.encrypt_ver)));
         FactoryManager.getComponentManager().setUserData(userDataList);
      }

   }

   /**
    * Clearing every listener means callbacks that arrive after release are dropped. The player
    * object itself is left in place.
    */
   @Override
   public void release() {
      this.context = null;
      Logger.log("MediaPlayerManager.java", 0, 50, "MediaPlayerMgr", "release!");
      this.mPreAdListener = null;
      this.mPostrollAdListener = null;
      this.mVideoPreparingListener = null;
      this.mVideoPreparedListener = null;
      this.mOnGetNetVideoInfoListener = null;
      this.mOnCompletionListener = null;
      this.mOnPermissionTimeoutListener = null;
      this.mOnSeekComleteListener = null;
      this.mOnShowFreeNetworkFlowListener = null;
      this.mOnGetVideoPlayUrlListener = null;
      this.mOnDoCaptureImageListener = null;
      this.mOnErrorListener = null;
      this.mExtraInfoListener = null;
      this.mclickAdListener = null;
      this.mOnGetdwUserInfoListener = null;
      this.mOnLogoPositonlistener = null;
      this.mDanmuPreparedListener = null;
      if(ReleaseHelper.isPending()) {
         ReleaseHelper.release();
      }

      if(this.mAudioManager != null) {
         // Focus is given up with the same listener it was requested with. Audio focus is matched
         // by listener.
         this.mAudioManager.abandonAudioFocus(this.mFocusListener);
      }

   }

   private void recalculateLogPosition() {
      int logX = -1;
      int viewGroupHeight;
      int viewGroupWidth;
      if(this.mContainer != null) {
         viewGroupWidth = this.mContainer.getViewGroupWidth();
         viewGroupHeight = this.mContainer.getViewGroupHeith();
      } else {
         viewGroupHeight = 0;
         viewGroupWidth = 0;
      }

      // With no container both view sizes are 0, so the height check still passes and any scaled
      // sizes come out 0.
      if(this.mOnLogoPositonlistener != null && viewGroupHeight >= 0 && this.mLogX >= 0) {
         Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "[reCalculateLogPosition] mIsLogShow = " + this.mIsLogShow + "; mLogX = " + this.mLogX + "; mlogY=" + this.mLogY + "; mLogHeight = " + this.mLogHeight + "; mLogWidth = " + this.mLogWidth);
         Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "[reCalculateLogPosition] videoViewWidth = " + viewGroupWidth + "; videoViewHeight=" + viewGroupHeight + "; mVideoHeight=" + this.mVideoHeight + ";mVideoWidth=" + this.mVideoWidth);
         // A zero logo height skips all scaling and passes the raw mLogX/mLogY, so the listener
         // gets a left x here but a right offset in the branch below.
         if(this.mLogHeight == 0) {
            this.mOnLogoPositonlistener.onLogoPosition(this, this.mLogX, this.mLogY, this.mLogHeight, this.mLogWidth, this.mIsLogShow);
         } else {
            int logY;
            int logWidth;
            int logHeight;
            int leftBlackMargin;
            int topBlackMargin;
            // Maps the logo box from video pixels to view pixels. The video is scaled by the
            // smaller of the two view/video ratios and centred, so the unused strip is split
            // evenly as top or left margins. Example: a 1920x1080 video in a 1000x1000 view is
            // wider, so it scales to 1000x562 and gets topBlackMargin (1000-562)/2 = 219; mLogX
            // 1600 becomes 1600*1000/1920 = 833.
            if(this.mVideoHeight > 0 && this.mVideoWidth > 0) {
               // scale the logo from video coordinates to the view, accounting for letterbox margins
               if(this.mVideoWidth * viewGroupHeight > this.mVideoHeight * viewGroupWidth) {
                  topBlackMargin = (viewGroupHeight - this.mVideoHeight * viewGroupWidth / this.mVideoWidth) / 2;
                  logHeight = this.mLogHeight * viewGroupWidth / this.mVideoWidth;
                  logWidth = this.mLogWidth * viewGroupWidth / this.mVideoWidth;
                  logX = this.mLogX * viewGroupWidth / this.mVideoWidth;
                  logY = this.mLogY * viewGroupWidth / this.mVideoWidth;
                  leftBlackMargin = 0;
               } else if(this.mVideoWidth * viewGroupHeight < this.mVideoHeight * viewGroupWidth) {
                  leftBlackMargin = (viewGroupWidth - this.mVideoWidth * viewGroupHeight / this.mVideoHeight) / 2;
                  logHeight = this.mLogHeight * viewGroupHeight / this.mVideoHeight;
                  logWidth = this.mLogWidth * viewGroupHeight / this.mVideoHeight;
                  logX = this.mLogX * viewGroupHeight / this.mVideoHeight;
                  logY = this.mLogY * viewGroupHeight / this.mVideoHeight;
                  topBlackMargin = 0;
               } else {
                  // With equal aspect ratios the width and height ratios match, so mixing them
                  // only changes integer rounding, and there are no margins.
                  logHeight = this.mLogHeight * viewGroupWidth / this.mVideoWidth;
                  logWidth = this.mLogWidth * viewGroupHeight / this.mVideoHeight;
                  logX = this.mLogX * viewGroupHeight / this.mVideoHeight;
                  logY = this.mLogY * viewGroupWidth / this.mVideoWidth;
                  leftBlackMargin = 0;
                  topBlackMargin = 0;
               }
            } else {
               // logX keeps its -1 from the start, so topOffset below is -1 and the listener is
               // not called while the video size is unknown.
               logY = -1;
               logWidth = -1;
               logHeight = -1;
               leftBlackMargin = 0;
               topBlackMargin = 0;
            }

            Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "[reCalculateLogPosition] logX = " + logX + "; logY=" + logY + "; logHeight = " + logHeight + "; logWidth = " + logWidth + "; leftBlackMargin=" + leftBlackMargin + "; topBlackMargin=" + topBlackMargin);
            // Offsets here are measured from the view's right edge and top edge, not from the
            // left. Integer division truncates, so results can be a pixel short.
            int rightOffset = viewGroupWidth - leftBlackMargin - logX - logWidth;
            int topOffset = topBlackMargin + logY;
            // A logo that would land partly outside the view, or any negative size, is dropped
            // silently instead of reported.
            if(rightOffset >= 0 && topOffset >= 0 && logHeight >= 0 && logWidth >= 0) {
               this.mOnLogoPositonlistener.onLogoPosition(this, rightOffset, topOffset, logHeight, logWidth, this.mIsLogShow);
            }
         }
      }

   }

   private boolean needRequestMidAd(long curPosition) {
      boolean needRequest = false;
      // No new mid-ad request while one is already being fetched, prepared or played, or while the
      // main video is not running. An empty or missing point list always yields false.
      if(PlayerErrorPolicy.adEventReport && this.midPointList != null && !this.midPointList.isEmpty()
            && this.midAdState != VideoAdState.AD_STATE_CGIING && this.midAdState != VideoAdState.AD_STATE_PREPARING
            && this.midAdState != VideoAdState.AD_STATE_PREPARED && this.midAdState != VideoAdState.AD_STATE_PLAYING
            && this.playerState == PlayerMgrState.STATE_RUNNING) {
         // mVideoInfo must be non-null here.
         MediaPlayerConfig.AdConfig adConfig = MediaPlayerConfig.getAdConfig(this.mVideoInfo.getCid());
         Iterator<IntPair> iterator = this.midPointList.iterator();
         IntPair point;
         long midPlayPosition;
         // find the first mid-ad point within the active time window around the current position
         do {
            if(!iterator.hasNext()) {
               return needRequest;
            }

            // Matches when the point lies within get_mid_ad_active_time*1000 of curPosition on
            // either side. Example: active time 5 and curPosition 60000 accept a point at 63000,
            // since 55000 <= 63000 <= 65000.
            point = iterator.next();
            midPlayPosition = point.second;
         } while(adConfig.get_mid_ad_active_time * 1000 + curPosition < midPlayPosition
               || curPosition - adConfig.get_mid_ad_active_time * 1000 > midPlayPosition);

         this.midCurTimePoint = point;
         // Removing the point means it can trigger at most one request. This is done after the
         // loop has ended, because removing during iteration would break the iterator.
         this.midPointList.remove(point);
         Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "isNeedRequestMidAd ,mCurPosition = " + curPosition + ", midPlayPosition: " + midPlayPosition);
         needRequest = true;
      }

      return needRequest;
   }

   @Override
   public void setOutputMute(boolean isMute) {
      // The flag is stored even when no player exists yet.
      this.mIsOutputMute = isMute;
      if(this.mSurfaceboss != null) {
         this.mSurfaceboss.setOutputMute(isMute);
      }

   }

   @Override
   public void setAdServerHandler(Object adServerHandler) {
      this.mAdServerHandler = adServerHandler;
   }

   public void attachUiController() {
      if(this.uiController != null) {
         // The container must actually be a ViewGroup, or this cast throws ClassCastException.
         this.uiController.attachTo((ViewGroup)this.mContainer, this);
      } else {
         // Without a controller, UI-dependent calls such as GetRecommandState and setAdMinWin skip
         // the UI part.
         this.hasUiScheme = false;
      }

   }

   @Override
   public void setOnControllerClickListener(TVK_IMediaPlayer.OnControllerClickListener listener) {
      if(this.uiController != null) {
         this.uiController.setOnControllerClickListener(listener);
      }

   }

   @Override
   @SuppressLint({"NewApi"})
   public void startPlayDanmu() {
      if(this.mDanmuAdte != null) {
         // Only the first call starts the danmu controller. Later calls, or a state never set to
         // STATE_INIT, just resume it.
         if(this.mDanmuState == danmuState.STATE_INIT) {
            boolean isPlayTypeOne;
            if(this.mVideoInfo.getPlayType() == 1) {
               isPlayTypeOne = true;
            } else {
               isPlayTypeOne = false;
            }

            this.mDanmuAdte.start(this, isPlayTypeOne);
            this.mDanmuState = danmuState.STATE_RUNNING;
         } else {
            this.mDanmuAdte.setRunning(true);
         }
      }

   }

   @Override
   public void stopPlayDanmu() {
      if(this.mDanmuAdte != null) {
         this.mDanmuAdte.setRunning(false);
      }

   }

   @Override
   public void setOnDanmuCallback(TVK_IMediaPlayer.DanmuCallback callback) {
      if(this.mDanmuAdte != null) {
         this.mDanmuAdte.setCallback(callback);
      }

   }

   @Override
   public void AddDanmuContent(String content, String extra) {
      // Null or empty content is ignored.
      if(content != null && !content.isEmpty() && this.mDanmuAdte != null) {
         this.mDanmuAdte.addContent(content, extra);
      }

   }

   @Override
   public void setAdMinWin() {
      // Only one ad gets the window change, picked in the order pre-roll, post-roll, mid-roll. An
      // ad counts as active in any state other than NONE or DONE.
      if(VideoAdState.AD_STATE_DONE != this.preAdState && VideoAdState.AD_STATE_NONE != this.preAdState) {
         if(this.mPreAdController != null) {
            this.mPreAdController.setMiniWindow(true);
         }
      } else if(VideoAdState.AD_STATE_DONE != this.postAdState && VideoAdState.AD_STATE_NONE != this.postAdState) {
         if(this.mPostrollAd != null) {
            this.mPostrollAd.setMiniWindow(true);
         }
      } else if(VideoAdState.AD_STATE_DONE != this.midAdState && VideoAdState.AD_STATE_NONE != this.midAdState) {
         if(this.midAd != null) {
            this.midAd.setMiniWindow(true);
         }
      } else {
         Logger.log("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr", "OnSkipAdResult, state error, preAd: " + this.preAdState + ", postrollAd: " + this.postAdState);
      }

      if(this.hasUiScheme && this.uiController != null) {
         this.uiController.dealMiniWindow(true);
      }

   }

   @Override
   public void setAdMaxWin() {
      if(VideoAdState.AD_STATE_DONE != this.preAdState && VideoAdState.AD_STATE_NONE != this.preAdState) {
         if(this.mPreAdController != null) {
            this.mPreAdController.setMiniWindow(false);
         }
      } else if(VideoAdState.AD_STATE_DONE != this.postAdState && VideoAdState.AD_STATE_NONE != this.postAdState) {
         if(this.mPostrollAd != null) {
            this.mPostrollAd.setMiniWindow(false);
         }
      } else if(VideoAdState.AD_STATE_DONE != this.midAdState && VideoAdState.AD_STATE_NONE != this.midAdState) {
         if(this.midAd != null) {
            this.midAd.setMiniWindow(false);
         }
      } else {
         Logger.log("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr", "OnSkipAdResult, state error, preAd: " + this.preAdState + ", postrollAd: " + this.postAdState);
      }

   }

   @Override
   public void setOnPrepareDanmu(TVK_IMediaPlayer.onPreparedDanmuListener listener) {
      this.mDanmuPreparedListener = listener;
   }

   @Override
   public boolean GetRecommandState() {
      boolean isRecommand;
      if(this.hasUiScheme && this.uiController != null) {
         isRecommand = this.uiController.getIsRecommand();
      } else {
         isRecommand = false;
      }

      return isRecommand;
   }

   @Override
   public void setAudioGain(float gain) {
      if(this.mSurfaceboss != null) {
         this.mSurfaceboss.setAudioGain(gain);
      }

   }

   @Override
   public boolean setAudioProcessor(TVK_AudioProcessor processor) {
      Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "setAudioProcessor processor:" + processor + " mediaPlayer:" + this.mSurfaceboss);
      boolean result;
      // Returns false rather than failing when no player exists.
      if(this.mSurfaceboss != null) {
         result = this.mSurfaceboss.setAudioProcessor(processor);
      } else {
         result = false;
      }

      return result;
   }

   public enum danmuState {
      STATE_RUNNING,
      STATE_PAUSE,
      STATE_INIT
   }

   /**
    * needRequestMidAd uses second as the mid-ad play position.
    */
   private class IntPair {
      public int first;
      public int second;
   }

   static class NetworkChangeReceiver extends BroadcastReceiver {
      /**
       * Held weakly so a registered receiver does not keep the manager alive. Broadcasts after the
       * manager is collected do nothing.
       */
      private WeakReference<MediaPlayerManager> managerRef;

      public NetworkChangeReceiver(MediaPlayerManager manager) {
         this.managerRef = new WeakReference<>(manager);
      }

      @Override
      public void onReceive(Context context, Intent intent) {
         MediaPlayerManager manager = this.managerRef.get();
         if(manager != null) {
            manager.handleNetWorkChange(context);
         }

      }
   }

   public class InternException extends RuntimeException {
      private int errorCode = 0;
      private String errorMessage;

      /**
       * The message is not passed to RuntimeException, so getMessage() returns null. Callers read
       * getErrorMessage() instead.
       */
      public InternException(int errorCode, String errorMessage) {
         this.errorCode = errorCode;
         this.errorMessage = errorMessage;
      }

      public int getErrorCode() {
         return this.errorCode;
      }

      public String getErrorMessage() {
         return this.errorMessage;
      }
   }
}
