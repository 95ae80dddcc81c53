/*
 * Loads the native decoder and player-core libraries once, when the class initializes, and exposes
 * that native core through one lazily created instance. Static initialization records whether a
 * hardware decoder library loaded and whether both the codec and core libraries loaded.
 * GetPlayerInstance builds the instance only when the core loaded and the version it reports
 * matches the Java side. Callers get integer IDs from InitPlayer or InitImageCapture and pass them
 * to the native control methods. Results come back through private callbacks that look up the
 * listener stored under that ID; with no listener, the callback is logged or dropped, and the
 * stream callbacks return -1.
 */
package com.tencent.qqlive.mediaplayer.playernative;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.Surface;

import com.tencent.moduleupdate.NativeLibLoader;
import com.tencent.qqlive.mediaplayer.api.TVK_AudioProcessor;
import com.tencent.qqlive.mediaplayer.config.MediaPlayerConfig;
import com.tencent.qqlive.mediaplayer.capture.AdCoordinator;
import com.tencent.qqlive.mediaplayer.logic.PlayerErrorPolicy;
import com.tencent.qqlive.mediaplayer.utils.VcSystemInfo;
import com.tencent.qqlive.mediaplayer.utils.Logger;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;

/**
 * The constructor is private, so GetPlayerInstance is the only way to get an instance, and it
 * keeps at most one in gInstance.
 */
public class PlayerNative {
  private static final String FILE_NAME = "PlayerNative.java";

  public static final int APP_TYPE_ANDROID_HTML5 = 10;

  public static final int APP_TYPE_ANDROID_IPAD_APP = 3;

  public static final int APP_TYPE_ANDROID_PAD_APP = 5;

  public static final int APP_TYPE_ANDROID_PHONE_APP = 2;

  public static final int APP_TYPE_ANDROID_TV = 9;

  public static final int APP_TYPE_IPAD_HTML5 = 0;

  public static final int APP_TYPE_IPHONE_APP = 4;

  public static final int APP_TYPE_PC_CLIENT = 6;

  public static final int APP_TYPE_PC_FLASH = 1;

  public static final int APP_TYPE_TENCENTNEWS_IPHONE_APP = 7;

  public static final int APP_TYPE_WAP = 8;

  public static final int AVSYNC_SKIP_FRAME = 1;

  public static final int AVSYNC_SKIP_GOP = 2;

  public static final int AVSYNC_SKIP_NONE = 0;

  public static final long AV_CH_BACK_CENTER = 256L;

  public static final long AV_CH_BACK_LEFT = 16L;

  public static final long AV_CH_BACK_RIGHT = 32L;

  public static final long AV_CH_FRONT_CENTER = 4L;

  public static final long AV_CH_FRONT_LEFT = 1L;

  public static final long AV_CH_FRONT_LEFT_OF_CENTER = 64L;

  public static final long AV_CH_FRONT_RIGHT = 2L;

  public static final long AV_CH_FRONT_RIGHT_OF_CENTER = 128L;

  /**
   * Channel layouts are bitwise sums of the single-channel bits above: 5POINT1 is 1+2+4+8+512+1024
   * = 1551 (front left, right and center, low frequency, side left and right), and 5POINT0 drops
   * the low-frequency bit, 1551-8 = 1543.
   */
  public static final long AV_CH_LAYOUT_5POINT0 = 1543L;

  /**
   * The back variants use the back bits in place of the side bits: 1+2+4+16+32 = 55, and adding
   * the low-frequency bit 8 gives 63 for 5POINT1_BACK.
   */
  public static final long AV_CH_LAYOUT_5POINT0_BACK = 55L;

  public static final long AV_CH_LAYOUT_5POINT1 = 1551L;

  public static final long AV_CH_LAYOUT_5POINT1_BACK = 63L;

  public static final long AV_CH_LAYOUT_MONO = 4L;

  /**
   * Stereo is front left plus front right, 1|2 = 3; surround adds front center to give 7, and mono
   * is front center alone, 4.
   */
  public static final long AV_CH_LAYOUT_STEREO = 3L;

  public static final long AV_CH_LAYOUT_SURROUND = 7L;

  public static final long AV_CH_LOW_FREQUENCY = 8L;

  public static final long AV_CH_SIDE_LEFT = 512L;

  public static final long AV_CH_SIDE_RIGHT = 1024L;

  /**
   * Audio formats are numbered from 101 upward, video formats stay below 101, and -1 means no
   * format.
   */
  public static final int AV_CODEC_FORMAT_AAC = 101;

  public static final int AV_CODEC_FORMAT_AAC_LATM = 102;

  public static final int AV_CODEC_FORMAT_AC3 = 103;

  public static final int AV_CODEC_FORMAT_EAC3 = 104;

  public static final int AV_CODEC_FORMAT_H264 = 1;

  public static final int AV_CODEC_FORMAT_MPEG4 = 2;

  public static final int AV_CODEC_FORMAT_NULL = -1;

  public static final int AV_CODEC_FORMAT_RV10 = 30;

  public static final int AV_CODEC_FORMAT_RV20 = 31;

  public static final int AV_CODEC_FORMAT_RV30 = 32;

  public static final int AV_CODEC_FORMAT_RV40 = 33;

  public static final int AV_CODEC_FORMAT_VC1 = 43;

  public static final int AV_CODEC_FORMAT_WMV1 = 40;

  public static final int AV_CODEC_FORMAT_WMV2 = 41;

  public static final int AV_CODEC_FORMAT_WMV3 = 42;

  public static final int DECODER_MODE_FFMPEG = 0;

  public static final int DECODER_MODE_MEDIACODEC = 2;

  public static final int DECODER_MODE_NULL = -1;

  /**
   * Equals the count of real modes, 0 through 3; the null mode -1 is not counted.
   */
  public static final int DECODER_MODE_NUM = 4;

  public static final int DECODER_MODE_OPENMAX = 1;

  public static final int DECODER_MODE_STAGEFRIGHT = 3;

  public static final int EV_PLAYER_BUFFER_PERCENT = 5;

  public static final int EV_PLAYER_COMPLETED = 1;

  public static final int EV_PLAYER_ENDOF_BUFFERING = 7;

  public static final int EV_PLAYER_ERR_TIMEOUT = 54;

  /**
   * Event IDs from 50 upward carry error-style names, while the lower IDs report state changes and
   * progress.
   */
  public static final int EV_PLAYER_ERR_UNKNOW = 50;

  public static final int EV_PLAYER_HW_DEC_FAIL = 55;

  public static final int EV_PLAYER_INFO = 4;

  public static final int EV_PLAYER_MEDIACODEC_FATAL = 58;

  public static final int EV_PLAYER_MEDIACODEC_RETRY = 57;

  public static final int EV_PLAYER_NET_ERROR = 52;

  public static final int EV_PLAYER_NOMORE_DATA = 8;

  public static final int EV_PLAYER_OPEN_FAILED = 53;

  public static final int EV_PLAYER_PERISSION_TIMEOUT = 10;

  public static final int EV_PLAYER_PREPARED = 0;

  public static final int EV_PLAYER_REDIRECT_ADDR = 9;

  public static final int EV_PLAYER_RETRY_CONNECT = 11;

  public static final int EV_PLAYER_SEEK_COMPLETED = 2;

  public static final int EV_PLAYER_SIZE_CHANGE = 3;

  public static final int EV_PLAYER_START_BUFFERING = 6;

  public static final int EV_PLAYER_STREAM_ERR = 56;

  public static final int EV_PLAYER_TCP_CONNECT_TIME = 12;

  public static final int EV_PLAYER_URL_ERROR = 51;

  public static final int PARAM_ID_AUDIO_CODEC_FORMAT = 10;

  public static final int PARAM_ID_BUFFER_MAX_WAITTIME = 2;

  public static final int PARAM_ID_BUFFER_MIN_WAITTIME = 1;

  public static final int PARAM_ID_BUSINESS_IDENTIFIER = 3;

  public static final int PARAM_ID_CHANNEL_COUNT = 11;

  public static final int PARAM_ID_CHANNEL_LAYOUT = 4;

  public static final int PARAM_ID_ENABLE_AUDIO_HA = 12;

  public static final int PARAM_ID_MAX_BAK_URL_RETRY_TIMES = 7;

  public static final int PARAM_ID_MAX_PRIMARY_URL_RETYR_TIMES = 6;

  public static final int PARAM_ID_MAX_RETRY_TIMES_ONCE = 8;

  public static final int PARAM_ID_PACKET_BUFFER_SIZE = 14;

  public static final int PARAM_ID_PERMISSION_DURATION = 5;

  public static final int PARAM_ID_PRELOAD_BUFFER_SIZE = 13;

  public static final int PARAM_ID_VIDEO_CODEC_FORMAT = 9;

  public static final int PARAM_ID_VIDEO_HEIGHT = 16;

  public static final int PARAM_ID_VIDEO_WIDTH = 15;

  public static final int PLAYER_LIVE = 1;

  public static final int PLAYER_VOD = 2;

  public static final int SEEK_MODE_FILEPOSITION = 1;

  public static final int SEEK_MODE_PERCENT = 4;

  public static final int SEEK_MODE_TIMESTAMP = 2;

  private static final String TAG = "MediaPlayerMgr";

  public static final int USER_DATA_AudioSpecificConfig = 4;

  public static final int USER_DATA_PPS = 2;

  public static final int USER_DATA_SPS = 1;

  /**
   * Written only by the static initializer. It is true when a hardware decoder library loaded; it
   * is cleared, and isTryLoadHwDecAndFail set, whenever that load fails or throws.
   */
  private static boolean isCanTryHWDec = false;

  private static boolean isTryLoadHwDecAndFail = false;

  /**
   * Also cleared by GetPlayerInstance when building the instance fails, which stops later calls
   * from trying again.
   */
  private static boolean isLoadPlayerCoreSucceed = false;

  private static PlayerNative gInstance = null;

  /**
   * Index 0 holds the codec library result and index 1 the core library result. Each slot gets the
   * tag of the branch taken (1, 2, 6 or 3) on success and -1 on failure. The C-version branch
   * writes neither slot, so both stay 0 there.
   */
  private static int[] sLoadSoResult = new int[2];

  /**
   * Maps each player ID returned by InitPlayer to the callback that the private event and data
   * methods forward to.
   */
  private SparseArray<IPlayerNativeCallBack> cbArray = null;

  /**
   * Holds the application context, set only when the constructor succeeds; the network helpers and
   * the device-info thread read it.
   */
  Context mContext = null;

  /**
   * Maps each capture ID from InitImageCapture to its listener. An entry is removed after its
   * first success or failure callback, or by stopCaptureImageByID.
   */
  private SparseArray<AdCoordinator.CaptureSource> cpLisArray = null;

  private VcSystemInfo sysInfo = null;

  // Loads the hardware decoder and the player core native libraries matching this device
  static {
    // A hardware decoder library is tried only when the architecture code is at least 6 and the OS
    // version is exactly 9, 14, 16 or 17; every other case counts as a failed load.
    try {
      boolean hwDecLoaded;
      if (VcSystemInfo.getCpuArchitecture() >= 6) {
        int osVerInt = VcSystemInfo.getOsVerInt();
        if (osVerInt == 9) {
          hwDecLoaded = NativeLibLoader.loadLibrary("omx_hw_dec", "libHWDec9.so");
        } else if (osVerInt == 14) {
          hwDecLoaded = NativeLibLoader.loadLibrary("omx_hw_dec", "libHWDec14.so");
        } else if (osVerInt == 16) {
          hwDecLoaded = NativeLibLoader.loadLibrary("omx_hw_dec", "libHWDec16.so");
        } else if (osVerInt == 17) {
          hwDecLoaded = NativeLibLoader.loadLibrary("omx_hw_dec", "libHWDec17.so");
        } else {
          hwDecLoaded = false;
        }
      } else {
        hwDecLoaded = false;
      }
      if (!hwDecLoaded) {
        Logger.log("PlayerNative.java", 0, 10, "MediaPlayerMgr", "Load HWDec so failed:");
        isCanTryHWDec = false;
        isTryLoadHwDecAndFail = true;
      } else {
        isCanTryHWDec = true;
      }
    } catch (Error e) {
      Logger.log("PlayerNative.java", 0, 10, "MediaPlayerMgr", "Load HWDec so error:" + e.toString());
      isCanTryHWDec = false;
      isTryLoadHwDecAndFail = true;
    } catch (Exception e) {
      Logger.log("PlayerNative.java", 0, 10, "MediaPlayerMgr", "Load HWDec so exception:" + e.toString());
      isCanTryHWDec = false;
      isTryLoadHwDecAndFail = true;
    }
    // The core counts as loaded only when both the codec and core libraries of the same branch
    // load. The C-version setting takes priority over the architecture checks, and an architecture
    // matching no branch falls back to the same C libraries.
    try {
      boolean codecLoaded;
      boolean coreLoaded = false;
      if (MediaPlayerConfig.PlayerConfig.player_use_C_Version) {
        codecLoaded = NativeLibLoader.loadLibrary("player_core_c", "libTxCodec.so");
        coreLoaded = NativeLibLoader.loadLibrary("player_core_c", "libPlayerCore.so");
      } else if (VcSystemInfo.getCpuArchitecture() == 1) {
        codecLoaded = NativeLibLoader.loadLibrary("player_core_x86", "libTxCodec_x86.so");
        coreLoaded = NativeLibLoader.loadLibrary("player_core_x86", "libPlayerCore_x86.so");
        sLoadSoResult[0] = (codecLoaded ? 1 : -1);
        sLoadSoResult[1] = (coreLoaded ? 1 : -1);
      } else if (VcSystemInfo.getCpuArchitecture() == 2) {
        codecLoaded = NativeLibLoader.loadLibrary("player_core_mips", "libTxCodec_mips.so");
        coreLoaded = NativeLibLoader.loadLibrary("player_core_mips", "libPlayerCore_mips.so");
        sLoadSoResult[0] = (codecLoaded ? 2 : -1);
        sLoadSoResult[1] = (coreLoaded ? 2 : -1);
      } else if (VcSystemInfo.getCpuArchitecture() >= 6) {
        codecLoaded = NativeLibLoader.loadLibrary("player_core_neon", "libTxCodec_neon.so");
        coreLoaded = NativeLibLoader.loadLibrary("player_core_neon", "libPlayerCore_neon.so");
        sLoadSoResult[0] = (codecLoaded ? 6 : -1);
        sLoadSoResult[1] = (coreLoaded ? 6 : -1);
      } else {
        codecLoaded = NativeLibLoader.loadLibrary("player_core_c", "libTxCodec.so");
        coreLoaded = NativeLibLoader.loadLibrary("player_core_c", "libPlayerCore.so");
        sLoadSoResult[0] = (codecLoaded ? 3 : -1);
        sLoadSoResult[1] = (coreLoaded ? 3 : -1);
      }
      if (codecLoaded && coreLoaded) {
        isLoadPlayerCoreSucceed = true;
      } else {
        isLoadPlayerCoreSucceed = false;
        Logger.log("PlayerNative.java", 0, 10, "MediaPlayerMgr", "Load player so failed!");
      }
    } catch (Error e) {
      isLoadPlayerCoreSucceed = false;
      Logger.log("PlayerNative.java", 0, 10, "MediaPlayerMgr", "Load player so error:" + e.toString());
    } catch (Exception e) {
      isLoadPlayerCoreSucceed = false;
      Logger.log("PlayerNative.java", 0, 10, "MediaPlayerMgr", "Load player so exception:" + e.toString());
    }
  }

  private PlayerNative(Context paramContext)
    throws Exception {
	boolean versionMatch = false;
    this.cbArray = new SparseArray<>();
    this.cpLisArray = new SparseArray<>();
    this.sysInfo = new VcSystemInfo();
    String str = null;
    // Calling a native method whose library did not load throws UnsatisfiedLinkError, which is why
    // this catches Throwable and turns it into an Exception that GetPlayerInstance handles.
    try {
        str = getPlayerCoreVersion();
    } catch (Throwable th) {
    	throw new Exception("playercore getPlayerCoreVersion failed");
	}
    // The version check runs only when the core loaded; otherwise versionMatch stays false and the
    // constructor throws below.
    versionMatch = isLoadPlayerCoreSucceed && PlayerErrorPolicy.isVersionMatch(PlayerErrorPolicy.getPlayerVersion(), str);
    if (isLoadPlayerCoreSucceed && versionMatch) {
      // The context is stored before the thread starts, so the thread sees it, and taking the
      // application context means the long-lived instance does not keep the caller's own context.
      this.mContext = paramContext.getApplicationContext();
      // Device details are gathered and handed to setExtraInfo on a separate thread, so the
      // constructor returns without waiting for them.
      new Thread(new Runnable() {
        @Override
        public void run() {
          PlayerNative.this.setExtraInfo("", "", VcSystemInfo.getDeviceIMEI(PlayerNative.this.mContext), VcSystemInfo.getDeviceID(PlayerNative.this.mContext), VcSystemInfo.getDeviceMacAddr(PlayerNative.this.mContext), 2, VcSystemInfo.getOsVersion(), VcSystemInfo.getDeviceNameForConfigSystem(), VcSystemInfo.getRomInfo(), VcSystemInfo.getCpuArchitecture(), VcSystemInfo.getNumCores(), (int)(VcSystemInfo.getMaxCpuFreq() / 1000L), VcSystemInfo.GetNetAP(PlayerNative.this.mContext));
        }
      }).start();
      return;
    }
    else {
    		// When the core loaded but the versions differ, the core version is queried again to
    		// build the message text.
    		if (isLoadPlayerCoreSucceed) {
    			throw new Exception("version not match, java: " + PlayerErrorPolicy.getPlayerVersion() + ", core: " + getPlayerCoreVersion());
    		}
    		throw new Exception("player core not load succeed");	
    }
  }

  public static native String getPlayerCoreVersion();

  private native int setAudioProcessor(int paramInt, NativeAudioProcessor paramNativeAudioProcessor);

  /**
   * Creates the instance on the first successful call and returns the cached one afterwards. It
   * returns null when the core never loaded or construction failed, and a failure also clears
   * isLoadPlayerCoreSucceed, so later calls return null at once.
   */
  public static PlayerNative GetPlayerInstance(Context paramContext) {
    if (isLoadPlayerCoreSucceed) {
      if (gInstance == null)
        try {
          gInstance = new PlayerNative(paramContext);
        } catch (Exception localException) {
          Logger.logException("MediaPlayerMgr", localException);
          gInstance = null;
          isLoadPlayerCoreSucceed = false;
        }
    }
    return gInstance;
  }

  public static int[] getLoadSoResult() {
    return sLoadSoResult;
  }

  public static boolean isCanTryHwDec() {
    return isCanTryHWDec;
  }

  public static boolean isTryLoadHwDecAndFail() {
    return isTryLoadHwDecAndFail;
  }

  public native int applyCaptureImageID(String paramString, int paramInt);

  public native int applyPlayerID(int paramInt, boolean paramBoolean);

  public native int captureImage(int paramInt1, long paramLong, int paramInt2, int paramInt3, String paramString, int paramInt4);

  public native int getAudioSampleRate(int paramInt);

  public native long getCurrentPosition(int paramInt);

  public native long getDuration(int paramInt);

  public native String getHWDecVersion(int paramInt);

  public native int getIntParam(int paramInt1, int paramInt2);

  public native int getLastErrNO(int paramInt);

  public native long getLongParam(int paramInt1, int paramInt2);

  public native long getPlayerBufferLen(int paramInt);

  public native int getPlayingSliceNO(int paramInt);

  /**
   * Unlike getPlayerCoreVersion, this never throws: any failure is logged and yields an empty
   * string.
   */
  public static String getPlayerVersion() {
	  String str = "";
	  try {
	  	str = getPlayerCoreVersion();
	  } catch (Throwable th) {
	  	Logger.log("PlayerNative.java", 0, 10, "MediaPlayerMgr", "getPlayerVersion, Failed: " + th.toString());
	  	str = "";
	  }
	  return str;
  }

  public native byte[] getUserData(int paramInt1, int paramInt2);

  /**
   * Forwards decoded audio for a player ID to its registered callback; with no callback the data
   * is dropped after a log line.
   */
  private void onAudioData(int paramInt1, byte[] paramArrayOfByte, int paramInt2) {
    IPlayerNativeCallBack localIPlayerNativeCallBack = this.cbArray.get(paramInt1);
    if (localIPlayerNativeCallBack == null)
      Logger.log("PlayerNative.java", 0, 10, "MediaPlayerMgr", "onAudioData, playerID: " + paramInt1);
    else
      localIPlayerNativeCallBack.onAudioData(paramArrayOfByte, paramInt2);
  }

  /**
   * Returns the callback's result, or -1 when no callback is registered for the player ID; the
   * buffer is always passed with offset 0.
   */
  private int onAudioStreamData(int paramInt1, byte[] paramArrayOfByte, int paramInt2, long paramLong, int paramInt3, int paramInt4) {
    IPlayerNativeCallBack localIPlayerNativeCallBack = this.cbArray.get(paramInt1);
    if (localIPlayerNativeCallBack == null)
      return -1;
    return localIPlayerNativeCallBack.onAudioStreamData(paramArrayOfByte, 0, paramInt2, paramLong, paramInt3, paramInt4);
  }

  /**
   * Delivers the failure to the capture listener and then removes it, so each capture ID reports
   * to its listener at most once.
   */
  private void onCaptureFailed(int paramInt1, int paramInt2) {
    AdCoordinator.CaptureSource localCaptureSource = this.cpLisArray.get(paramInt1);
    if (localCaptureSource == null) {
      Logger.log("PlayerNative.java", 0, 10, "MediaPlayerMgr", "onCaptureSucceed, but lis is null, capID: " + paramInt1);
    } else {
      localCaptureSource.onCaptureFailed(paramInt1, paramInt2);
      this.cpLisArray.delete(paramInt1);
    }
  }

  private void onCaptureSucceed(int paramInt1, int paramInt2, int paramInt3, int paramInt4, byte[] paramArrayOfByte, int paramInt5, int paramInt6) {
    AdCoordinator.CaptureSource localCaptureSource = this.cpLisArray.get(paramInt1);
    if (localCaptureSource == null) {
      Logger.log("PlayerNative.java", 0, 10, "MediaPlayerMgr", "onCaptureSucceed, but lis is null, capID: " + paramInt1);
    } else {
      // The pixel bytes go into an RGB_565 bitmap of width paramInt3 and height paramInt4 at two
      // bytes per pixel. A 320 by 180 frame needs at least 115200 bytes, and copyPixelsFromBuffer
      // throws when the buffer holds fewer.
      ByteBuffer localByteBuffer = ByteBuffer.wrap(paramArrayOfByte);
      Bitmap localBitmap = Bitmap.createBitmap(paramInt3, paramInt4, Bitmap.Config.RGB_565);
      localBitmap.copyPixelsFromBuffer(localByteBuffer);
      localCaptureSource.onCaptureSucceed(paramInt1, paramInt2, paramInt3, paramInt4, localBitmap, paramInt6);
      // The listener is removed only after it has received the bitmap, so a later callback for the
      // same ID is logged and ignored.
      this.cpLisArray.delete(paramInt1);
    }
  }

  /**
   * Passes the event ID, its byte payload and the two long values unchanged to the callback
   * registered for the player ID.
   */
  private void onEvent(int paramInt1, int paramInt2, byte[] paramArrayOfByte, long paramLong1, long paramLong2) {
    IPlayerNativeCallBack localIPlayerNativeCallBack = this.cbArray.get(paramInt1);
    if (localIPlayerNativeCallBack == null)
      Logger.log("PlayerNative.java", 0, 10, "MediaPlayerMgr", "onEvent, playerID: " + paramInt1 + " eventID: " + paramInt2);
    else
      localIPlayerNativeCallBack.onEvent(paramInt2, paramArrayOfByte, paramLong1, paramLong2);
  }

  /**
   * Without a registered callback the extra video data is dropped silently, whereas onVideoData
   * logs first.
   */
  private void onExtraVideoData(int paramInt1, byte[] paramArrayOfByte1, byte[] paramArrayOfByte2, byte[] paramArrayOfByte3, int paramInt2, int paramInt3, int paramInt4, int paramInt5) {
    IPlayerNativeCallBack localIPlayerNativeCallBack = this.cbArray.get(paramInt1);
    if (localIPlayerNativeCallBack != null)
      localIPlayerNativeCallBack.onExtraVideoData(paramArrayOfByte1, paramArrayOfByte2, paramArrayOfByte3, paramInt2, paramInt3, paramInt4, paramInt5);
  }

  /**
   * Decodes all three byte arrays as UTF-8. The first goes to Logger.log as its first argument,
   * the second sits between the level and the message, and the third becomes the message.
   */
  private void onPrintLog(byte[] paramArrayOfByte1, int paramInt1, int paramInt2, byte[] paramArrayOfByte2, byte[] paramArrayOfByte3) {
    try {
      String str1 = new String(paramArrayOfByte1, "UTF-8");
      String str2 = new String(paramArrayOfByte3, "UTF-8");
      // Map the native log level onto the Java logger's level values
      int intLevel;
      // Levels 0 to 4 become 10, 20, 40, 50 and 60: native level 2 logs at 40, while a level of 7
      // passes through unchanged as 7.
      if (0 == paramInt2)
        intLevel = 10;
      else if (1 == paramInt2)
        intLevel = 20;
      else if (2 == paramInt2)
        intLevel = 40;
      else if (3 == paramInt2)
        intLevel = 50;
      else if (4 == paramInt2)
        intLevel = 60;
      else
        intLevel = paramInt2;
      Logger.log(str1, paramInt1, intLevel, new String(paramArrayOfByte2, "UTF-8"), str2);
    } catch (UnsupportedEncodingException e) {
      Logger.logException("MediaPlayerMgr", e);
    }
  }

  public native int setBufferSize(int paramInt1, int paramInt2);

  public native int setBufferTimeout(int paramInt1, int paramInt2, int paramInt3);

  public native int setDataSource(int paramInt1, String paramString, String[] paramArrayOfString, int paramInt2);

  public native int setDecoderMode(int paramInt1, Surface paramSurface, int[] paramArrayOfInt, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6, int paramInt7);

  public native void setExtraDownloadInfo(int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6, int paramInt7);

  public native int setExtraInfo(String paramString1, String paramString2, String paramString3, String paramString4, String paramString5, int paramInt1, String paramString6, String paramString7, String paramString8, int paramInt2, int paramInt3, int paramInt4, int paramInt5);

  public native int setExtraParameters(int paramInt1, int paramInt2, int paramInt3, long paramLong);

  public native int setStartAndEndPosition(int paramInt, long startPosition, long endPosition);

  public native int setTcpTimeoutAndRetry(int paramInt1, int paramInt2, int paramInt3);

  public native int setUserInfo(String paramString1, String paramString2, String paramString3, String paramString4);

  public native int setVolumeGain(int paramInt, float paramFloat);

  /**
   * Same lookup as onAudioStreamData: -1 when no callback exists for the player ID, otherwise the
   * callback's result for the buffer at offset 0.
   */
  private int onVideoStreamData(int paramInt1, byte[] paramArrayOfByte, int paramInt2, long paramLong1, long paramLong2, int paramInt3) {
    IPlayerNativeCallBack localIPlayerNativeCallBack = this.cbArray.get(paramInt1);
    if (localIPlayerNativeCallBack == null)
      return -1;
    return localIPlayerNativeCallBack.onVideoStreamData(paramArrayOfByte, 0, paramInt2, paramLong1, paramLong2, paramInt3);
  }

  /**
   * Carries one more int than onVideoStreamData and forwards it to onVideoStreamDataV2 in the same
   * way, with offset 0.
   */
  private int onVideoStreamDataV2(int paramInt1, byte[] paramArrayOfByte, int paramInt2, long paramLong1, long paramLong2, int paramInt3, int paramInt4) {
    IPlayerNativeCallBack localIPlayerNativeCallBack = this.cbArray.get(paramInt1);
    if (localIPlayerNativeCallBack == null)
      return -1;
    return localIPlayerNativeCallBack.onVideoStreamDataV2(paramArrayOfByte, 0, paramInt2, paramLong1, paramLong2, paramInt3, paramInt4);
  }

  public native int onAudioFrameOutput(int paramInt1, long paramLong, int paramInt2);

  public native int onVideoFrameOutput(int paramInt, long paramLong);

  public native int onVideoFrameOutputV2(int paramInt1, long paramLong, int paramInt2);

  /**
   * Subtitle data for a player ID with no registered callback is dropped without logging.
   */
  private void onSubtitleData(int paramInt1, byte[] paramArrayOfByte, int paramInt2) {
    IPlayerNativeCallBack localIPlayerNativeCallBack = this.cbArray.get(paramInt1);
    if (localIPlayerNativeCallBack != null)
      localIPlayerNativeCallBack.onSubtitleData(paramArrayOfByte, paramInt2);
  }

  /**
   * A missing callback is logged and the method returns early; otherwise the two ints and the
   * bytes are forwarded unchanged.
   */
  private void onUserData(int paramInt1, int paramInt2, byte[] paramArrayOfByte, int paramInt3) {
    IPlayerNativeCallBack localIPlayerNativeCallBack = this.cbArray.get(paramInt1);
    if (localIPlayerNativeCallBack == null) {
      Logger.log("PlayerNative.java", 0, 10, "MediaPlayerMgr", "No PlayerNative callback... playerID=" + paramInt1);
      return;
    }
    localIPlayerNativeCallBack.onUserData(paramInt2, paramArrayOfByte, paramInt3);
  }

  /**
   * Logs and drops the frame planes when the player ID has no callback; otherwise all planes and
   * ints go to the callback as they are.
   */
  private void onVideoData(int paramInt1, byte[] paramArrayOfByte1, byte[] paramArrayOfByte2, byte[] paramArrayOfByte3, int paramInt2, int paramInt3, int paramInt4, int paramInt5) {
    IPlayerNativeCallBack localIPlayerNativeCallBack = this.cbArray.get(paramInt1);
    if (localIPlayerNativeCallBack == null)
      Logger.log("PlayerNative.java", 0, 10, "MediaPlayerMgr", "onVideoData, playerID: " + paramInt1);
    else
      localIPlayerNativeCallBack.onVideoData(paramArrayOfByte1, paramArrayOfByte2, paramArrayOfByte3, paramInt2, paramInt3, paramInt4, paramInt5);
  }

  /**
   * Asks the native core for a capture ID and registers the listener under it only when that ID is
   * 0 or more. A negative result is returned to the caller with nothing registered.
   */
  public int InitImageCapture(AdCoordinator.CaptureSource paramCaptureSource, String paramString, int paramInt) {
    paramInt = applyCaptureImageID(paramString, paramInt);
    if (paramInt >= 0)
      this.cpLisArray.put(paramInt, paramCaptureSource);
    return paramInt;
  }

  /**
   * The callback is stored under whatever ID the native call returns, with no range check, so
   * events arriving for that ID find their listener.
   */
  public int InitPlayer(IPlayerNativeCallBack paramIPlayerNativeCallBack, int paramInt, boolean paramBoolean) {
    paramInt = applyPlayerID(paramInt, paramBoolean);
    this.cbArray.put(paramInt, paramIPlayerNativeCallBack);
    return paramInt;
  }

  public native int pause(int paramInt);

  public native int prepareAsync(int paramInt);

  public native int resume(int paramInt);

  public native int seekTo(int paramInt1, int paramInt2, int paramInt3);

  /**
   * A null processor reaches the native call as null; the result is true only when the native call
   * returns 0.
   */
  public boolean setAudioProcessor(int paramInt, TVK_AudioProcessor paramTVK_AudioProcessor) {
    boolean bool = false;
    NativeAudioProcessor localNativeAudioProcessor = null;
    if (paramTVK_AudioProcessor != null)
      localNativeAudioProcessor = new NativeAudioProcessor(paramTVK_AudioProcessor);
    if (setAudioProcessor(paramInt, localNativeAudioProcessor) == 0)
      bool = true;
    return bool;
  }

  public native int start(int paramInt);

  public native int stop(int paramInt);

  public native int stopCaptureImage(int paramInt);

  /**
   * Returns -1 without calling the native stop when the capture ID has no listener. Otherwise it
   * returns the native result and removes the listener whatever that result is.
   */
  public int stopCaptureImageByID(int paramInt) {
    int i = 0;
    if (this.cpLisArray.get(paramInt) == null) {
      Logger.log("PlayerNative.java", 0, 10, "MediaPlayerMgr", "stopCaptureImageByID, but capID is not in cpLisArray, capID: " + paramInt);
      i = -1;
    } else {
      i = stopCaptureImage(paramInt);
      this.cpLisArray.delete(paramInt);
    }
    return i;
  }

  /**
   * Removes only the Java callback; later callbacks for this ID are then logged or dropped,
   * depending on the callback.
   */
  public void unInitPlayer(int paramInt) {
    this.cbArray.delete(paramInt);
  }
  
  /**
   * Replaces the callback stored for a player ID, or registers one if none was stored yet.
   */
  public void updateCallBack(int paramInt, IPlayerNativeCallBack paramIPlayerNativeCallBack) {
	this.cbArray.delete(paramInt);
    this.cbArray.put(paramInt, paramIPlayerNativeCallBack);
  }
  
  /**
   * The usage value read through sysInfo is truncated to an int.
   */
  private int getCPUUsing() {
    return (int)this.sysInfo.readUsage();
  }

  /**
   * mContext is non-null here, because an instance exists only after the constructor has stored
   * it.
   */
  private int getNetStrength() {
    return VcSystemInfo.getWifiNetStrength(this.mContext);
  }

  /**
   * Relies on mContext in the same way as getNetStrength.
   */
  private boolean isNetworkAvailable() {
    return VcSystemInfo.isNetworkAvailable(this.mContext);
  }
}
