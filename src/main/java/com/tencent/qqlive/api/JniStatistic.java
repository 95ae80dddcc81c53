/*
 * Exposes a native statistics library to Java. A static initializer loads it once, when the class
 * is first initialized, and every method except isLoadSucceed is a static native entry point. The
 * setters store values under short keys. report, saveReportData and reportUnSuccedData take a type
 * string. The Java side imposes no call order between any of these. The many short constants are
 * the command and key numbers passed as those short arguments. isLoadSucceed lets callers check
 * the load before touching any native method.
 */
package com.tencent.qqlive.api;

import com.tencent.moduleupdate.NativeLibLoader;
import com.tencent.qqlive.mediaplayer.report.JniReport;

public class JniStatistic {

	/**
	 * Stays false unless loadLibrary returns true. It is also false when loadLibrary returns false
	 * and when it throws.
	 */
	static private boolean islibsLoadOk = false;

	// Loads the statistics native library; a failure is handed to JniReport.
	static {
		// Catching Throwable keeps an UnsatisfiedLinkError or any other error from escaping the
		// initializer, where it would become ExceptionInInitializerError and leave the whole class
		// unusable. Only the throwing path reaches JniReport; a plain false return is reported
		// nowhere here.
		try {
			islibsLoadOk = NativeLibLoader.loadLibrary("statistics", "libsta_jni.so");
		} catch (Throwable e) {
			JniReport.reportLibLoaded(false);
		}
	}

	/**
	 * Check this before calling any native method below: if the library did not load, those calls
	 * throw UnsatisfiedLinkError.
	 */
	public static boolean isLoadSucceed() {
		return islibsLoadOk;
	}
	
	/**
	 * Command numbers for the short cmd argument of setCommand and report. The fourteen CMD_
	 * values range from 4 to 32 with gaps, and no two of them are equal.
	 */
	public final static short 	       CMD_DEFAULT					 	= 5;

	public final static short       CMD_UV                           = 4;

	public final static short		CMD_EXCEPTION					= 7;

	public final static short		CMD_VOD							= 8;

	public final static short		CMD_LIVE						= 9;

	public final static short       CMD_REQUEST_DURATION            = 6;

	public final static short       CMD_CGI_DURATION                = 16;

	public final static short       CMD_STEP                        = 15;

	public final static short       CMD_SNAPSHOT                    = 14;

	public final static short       CMD_VV						    = 13;

	public final static short       CMD_ADEVENT					    = 32;

	public final static short       CMD_SEARCH					    = 27;

	public final static short       CMD_MULTISCREEN				    = 28;

	public final static short       CMD_PUSH    				    	= 29;

	/**
	 * From here on the constants are key numbers for the short key argument of the setters. Their
	 * declaration order does not follow numeric order.
	 */
	public final static short       enumReportType                  	= 501;

	public final static short       enumReport_hotplay_flag         	= 1307;

	public final static short       enumReportVt                    	= 500;

	public final static short       enumReportPTime                 	= 515;

	/**
	 * The seven enumReportSnap keys run from 1 to 7 in a row. These numbers also occur among the
	 * CMD_ values and the enumReportType keys, for example 6 is also enumReportTypeIMEI. A number
	 * alone therefore doesn't tell which constant a call site meant.
	 */
	public final static short       enumReportSnapFormat            	= 1;

	public final static short       enumReportSnapWidth             	= 2;

	public final static short       enumReportSnapHeigth            	= 3;

	public final static short       enumReportSnapErrcode           	= 4;

	public final static short       enumReportSnapDuration          	= 5;

	public final static short       enumReportSnapFileSize		  	= 6;

	public final static short       enumReportSnapSource		  		= 7;

	/**
	 * 5116 and 5117 share the 51xx block with the keys from 5101 to 5125 further down.
	 */
	public final static short       enumReportStartBattery		  	= 5116;

	public final static short       enumReportStopBattery		  	= 5117;

	public final static short       enumReportStep				    = 502;

	public final static short       enumReportPlayID					= 505;

	public final static short       enumReportRID						= 506;

	public final static short       enumReportVodIndex                  = 509;

	public final static short       enumReportDownSpeed					= 508;

	public final static short       enumReportPlayerVersion			    = 507;

	public final static short       enumReportValue						= 503;

	public final static short       enumReportLevel						= 518;

	public final static short       enumReportErrMsg					= 519;

	public final static short       enumReportMsgType					= 1001;

	public final static short       enumReportMsgId					    = 1002;

	public final static short       enumReportMsgActType                = 1003;

	public final static short       enumReportMsgLastST                 = 1004;

	public final static short       enumReportPayStatus					= 516;

	public final static short       enumReportFAutoSelect				= 510;

	public final static short       enumReportEXID						= 517;

	public final static short       enumReportValue1					= 511;

	public final static short       enumReportValue2					= 512;

	public final static short       enumReportPTag				   		= 520;

	public final static short       enumReportCTIME						= 514;

	public final static short       enumReportCMID						= 513;

	public final static short       enumReportPreDefn					= 521;

	public final static short       enumReportPreFormat					= 526;

	public final static short       enumReportAdVersion					= 522;

	public final static short       enumReportAppVersion				= 217;

	public final static short       enumReportTPay						= 523;

	public final static short       enumReportLongitud					= 524;

	public final static short       enumReportLatitude					= 525;

	public final static short       enum13ReportType					= 1301;

	public final static short       enumReportKeyWord					= 601;

	public final static short       enumReportClassicCount				= 602;

	public final static short       enumReportComplexCount				= 603;

	public final static short       enumReportResultComfirmType			= 609;

	public final static short       enumReportIsHotSearch			    = 604;

	public final static short       enumReportHotSearchKeyCount         = 605;

	public final static short       enumReportClickIndex            	= 610;

	public final static short       enumReportSerialNo				    = 1308;
	
	public final static short       enumReportMTSErrorCode			    = 533;
	
	/**
	 * 530 is also the value of enumReportVideoFormat further down.
	 */
	public final static short       enumReportMTSReportType			    = 530;

	public final static short       enumReportTypeSourceType				= 1313;

	public final static short       enumReport_th3_client_id			= 1309;

	public final static short       enumReport_th3_netid			    = 1310;

	public final static short       enumReport_th3_devid			    = 1311;

	public final static short       enumReport_th3_vid				    = 1312;
	
	public final static short       enumReportMTSDstDeviceGuid				    = 532;
	
	/**
	 * 531 is also the value of enumReportPlayerType further down. The MTS keys in this stretch run
	 * from 530 to 538.
	 */
	public final static short       enumReportMTSSrcDeviceGuid				    = 531;
	
	public final static short       enumReportMTSCostTime				    = 534;
	
	public final static short       enumReportMTSEpisodeUrl				    = 535;
	
	public final static short       enumReportMTSEpisodeName				    = 536;
	
	public final static short       enumReportMTSIfdeleteFile				    = 537;
	
	public final static short       enumReportMTSContrioTaskAction				    = 538;
	
	public final static short       enumReportReqClipDuration                       = 529;

	/**
	 * The exception keys run from 299 to 302, plus enumReportExceptionIsLast at 4101.
	 */
	public final static short       enumReportExceptioErrorNo			= 299;
	public final static short       enumReportExceptionModuleId			= 300;
	public final static short       enumReportExceptionUrl				= 301;
	public final static short       enumReportExceptionDescription		= 302;
	public final static short       enumReportExceptionIsLast			= 4101;

	/**
	 * Eight live keys, consecutive from 303 to 310.
	 */
	public final static short       enumLiveProgId						= 303;
	public final static short       enumLiveErrorCode					= 304;
	public final static short       enumLiveDownSpeed					= 305;
	public final static short       enumLivePlayAd						= 306;
	public final static short       enumLiveMaxSpeed					= 307;
	public final static short       enumLiveCnnTime						= 308;
	public final static short       enumLiveReCnnCount					= 309;
	public final static short       enumLivePlayBlocking				= 310;

	public final static short       enumExternalAppName					= 451;

	/**
	 * Five ad event keys, consecutive from 3201 to 3205.
	 */
	public final static short       enumReportAdEventID					= 3201;
	public final static short       enumReportAdEventDuration			= 3202;
	public final static short       enumReportAdEventErrcode			= 3203;
	public final static short       enumReportAdUseP2p					= 3204;
	public final static short       enumReportAdType					= 3205;

	public final static short       enumReportUpc						= 2001;
	public final static short       enumReportUpcValue					= 2002;

	
	/**
	 * Java's short holds values up to 32767, so both port numbers fit without a cast. The timeout
	 * is an int, and 3 * 1000 gives 3000.
	 */
	public final static short DEFAULT_TCP_PORT = 80;
	public final static short DEFAULT_UDP_PORT = 8000;
	public final static int DEFAULT_TCP_TIMEOUT = 3 * 1000;

	public final static short 	       enumReportAblumCnt               = 1005;

	/**
	 * 80 is also the value of enumReportTypeServer1_host, so a setter given either constant
	 * receives the same key number.
	 */
	public final static short 	       enumReportTypeBizType		 	= 80;
	public final static short 	       enumReportTypeIMEI               = 6;
	public final static short 	       enumReportTypeGUID               = 7;
	public final static short 	       enumReportTypeDeviceModel        = 9;
	public final static short 	       enumReportTypeDeviceID           = 10;
	public final static short 	       enumReportTypeDeviceType         = 11;
	public final static short 	       enumReportTypeStartTime          = 12;
	public final static short 	       enumReportTypeActiveTime		 	= 13;
	public final static short 	       enumReportTypeClickPlay          = 14;
	public final static short 	       enumReportTypeFirstPlay          = 15;
	public final static short 	       enumReportTypeCdnId 		 	 	= 16;
	public final static short 	       enumReportTypeProgramType        = 17;
	/**
	 * Declared out of numeric order: 19 comes before 18 here, and 20 is declared further down.
	 */
	public final static short 	       enumReportTypePlayID 	 	 	= 19;
	public final static short 	       enumReportTypePlayNum 	 	 	= 18;
	public final static short 	       enumReportTypeNetworkOKWhenClickPlay       = 23;
	public final static short 	       enumReportTypePlayVideoSource    = 21;
	public final static short 	       enumReportTypeUserBehavior       = 22;
	public final static short 	       enumReportTypeUserComeFrom       = 25;
	public final static short 	       enumReportTypeCrashStackInfo       = 26;
	public final static short 	       enumReportTypeDragRelease       = 27;
	public final static short 	       enumReportTypeSdcardAaillable   = 28;
	public final static short 	       enumReportTypeTimeStamp         = 29;
	public final static short 	       enumReportTypePayStatus    		 = 30;
	public final static short 	       enumReportTypeVideoFormat       = 20;
	public final static short 	       enumReportTypeAlbumID           = 31;
	public final static short 	       enumReportTypeMacAddress        = 34;
	
	public final static short 	       enumReportTypeAppActiveDuration                 = 24;
	
	public final static short 	       enumReportTypeAppLastCrashInterval = 4601;

	public final static short 	       enumReportTypeThirdApp                        = 1050;

	public final static short 	       enumReportTypeAppStartOrExit                 = 8;

	public final static short 	       enumReportTypePushStyle                      = 1006;

	/**
	 * The largest key values in the class, 10001 to 10005, still fit in short's range of up to
	 * 32767.
	 */
	public final static short 	       enumReportTypePlayStatus                     = 10001;
	public final static short 	       enumReportTypeAdCall                         = 10002;
	public final static short 	       enumReportTypeAdTime                         = 10003;
	public final static short 	       enumReportTypeAdPlayTime                     = 10004;
	public final static short 	       enumReportTypeDLNA                           = 10005;

	/**
	 * Keys from 1303 to 1318, interleaved numerically with the 13xx keys declared earlier, such as
	 * 1301 and 1307 to 1313.
	 */
	public final static short 	       enumReportTypeAdComplete                     = 1303;
	public final static short 	       enumReportTypeGeturlResult                   = 1304;
	public final static short 	       enumReportTypeAdReportStatus                 = 1306;
	public final static short 	       enumReportTypeCKeyVersion                    = 1314;
	public final static short 	       enumReportTypeRequestId                      = 1315;
	public final static short 	       enumReportTypeSsid                           = 1316;
	public final static short 	       enumReportTypeBSsid                          = 1317;
	public final static short 	       enumReportTypePlaySerialNum                  = 1318;

	/**
	 * A mostly consecutive block from 198 to 234. 217 is enumReportAppVersion, declared earlier,
	 * and 222 is enumReportTypeDeviceResolution, declared later.
	 */
	public final static short 	      enumReportTypeFetchedPlayUrlTime   = 198;
	public final static short 	      enumReportTypeFetchedPlayUrlStatusCode   = 199;
	public final static short 	      enumReportTypeBreak_Count         = 200;
	public final static short 	      enumReportTypeHaStrategyReturnCode   = 201;
	public final static short 	      enumReportTypeBreak1_WaitTime    = 202;
	public final static short 	      enumReportTypeBreak1_StartTime  = 203;
	public final static short 	      enumReportTypeBreak1_EndTime      = 204;
	public final static short 	      enumReportTypeDrag1_Count        = 205;
	public final static short 	      enumReportTypeDrag1_WaitTime    = 206;
	public final static short 	      enumReportTypeDrag1_StartTime   = 207;
	public final static short 	      enumReportTypeDrag1_EndTime       = 208;
	public final static short 	      enumReportTypePlayEndDuration     = 209;
	public final static short 	      enumReportTypePlayError               = 210;
	public final static short 	      enumReportTypeNetType                   = 211;
	public final static short 	      enumReportTypeNetStrength         = 212;
	public final static short 	      enumReportTypeNetMcc                    = 213;
	public final static short 	      enumReportTypeNetMnc                    = 214;
	/**
	 * 215 is also the value of enumReportTypePushMsgActionUrl below.
	 */
	public final static short 	      enumReportTypeCurrentPlayUrl   = 215;
	public final static short 	      enumReportTypePlayedUsingDlna                     = 216;
	public final static short 	      enumReportTypeQQ                   = 218;
	public final static short 	      enumReportTypeOsVersion             = 219;
	public final static short 	      enumReportTypeDataQuantity         = 220;
	public final static short 	      enumReportTypeFetchFormatUrl   = 223;
	public final static short 	      enumReportTypeFetchPlayUrl     = 224;
	public final static short 	      enumReportTypeBufferingList      = 225;
	public final static short 	      enumReportTypeVideoDuraion         = 226;
	public final static short 	      enumReportTypeSwitchDefinitionNum              = 227;
	public final static short 	      enumReportTypeSwitchDefinitionSequence          = 228;
	public final static short 	      enumReportTypeDownloadedData         = 229;
	public final static short 	      enumReportTypeSkipStartOrEnd         = 230;
	public final static short 	      enumReportTypePreLoad                     = 231;
	public final static short 	      enumReportTypeExitPlayer                   = 232;
	public final static short 	      enumReportTypeMediaSize                    = 233;
	public final static short 	      enumReportTypeIntallTime               = 234;

	/**
	 * 72, 73, 75 and 76 here, with 74 declared separately as enumReportTypeSdkPackage.
	 */
	public final static short 	      enumReportTypeMobileNetType               = 72;
	public final static short 	      enumReportTypeConfId                      = 73;
	/**
	 * Same number as enumReportTypeCurrentPlayUrl above.
	 */
	public final static short 	      enumReportTypePushMsgActionUrl             = 215;
	public final static short 	      enumReportTypePlayerConfId             = 75;
	public final static short 	      enumReportTypeExtraInfo                = 76;

 	public final static short 	      enumReportTypeSdkPackage             = 74;

 	public final static short 	      enumReportTypeDeviceResolution             = 222;
 	
 	public final static short 	      enumReportTypePlayerLevel             = 81;

 	public final static short 	      enumReportTypePhoneDolbyLevel         = 82;
 	
 	/**
 	 * 51xx keys, continuing the range begun by the battery keys and the player keys further down.
 	 */
 	public final static short 	      enumReportTypePlayerHaErrorCode             = 5119;

 	public final static short 	      enumReportTypeAverageCpuUsage               = 5120;

 	/**
 	 * 5121 is also the value of enumReportTypeStartPos at the end of the constants.
 	 */
 	public final static short 	      enumReportTypeIsVip                         = 5121;

 	public final static short 	      enumReportTypeSeekDetail                    = 5125;

 	public final static short 	      enumReportTypeSkipAd                        = 5101;

 	public final static short 	      enumReportTypeClickAdDetail                 = 5102;
 	
	/**
	 * Not consecutive: 110, 170, 80 and 50. 80 matches enumReportTypeBizType.
	 */
	public final static short 	      enumReportTypeServer1_ReqDuration                   = 110;
	public final static short 	      enumReportTypeServer1_RetError                      = 170;
	public final static short 	      enumReportTypeServer1_host                          = 80;
	public final static short 	      enumReportTypeServer1_ip                            = 50;

	/**
	 * Seven module keys, consecutive from 140 to 146.
	 */
	public final static short 	      enumReportTypeModuleId                              = 140;
	public final static short 	      enumReportTypeModuleReqDuration                     = 141;
	public final static short 	      enumReportTypeModuleReqUrl                          = 142;
	public final static short 	      enumReportTypeModuleServerIp                        = 143;
	public final static short 	      enumReportTypeModuleReqConnectionDuration           = 144;
	public final static short 	      enumReportTypeModuleReqDNSDuration                  = 145;
	public final static short 	      enumReportTypeModuleReqReadFirstPice                = 146;


	/**
	 * Keys from 5103 to 5109, with enumReportUseMMA at 5118.
	 */
	public final static short 		enumReportPlayerInnerError	= 5103;

	public final static short 		enumReportDownLastError		= 5104;

	public final static short 		enumReportDownloadLibVer	= 5105;

	public final static short 		enumReportUseP2P			= 5106;

	public final static short 		enumReportUseOMX			= 5107;

	public final static short 		enumReportUseOMXSucess		= 5108;

	public final static short 		enumReportCpuName			= 5109;

	public final static short 		enumReportUseMMA			= 5118;


	/**
	 * 530 and 531 here repeat enumReportMTSReportType and enumReportMTSSrcDeviceGuid.
	 */
	public final static short 		enumeReportCgiRetryTimes    = 698;
	public final static short 		enmuReportPlayPageURL      = 504;
	public final static short 		enumReportVideoFormat	= 530;
	public final static short 		enumReportPlayerType 	= 531;
	
    /**
     * Same number as enumReportTypeIsVip.
     */
    public final static short 		enumReportTypeStartPos     		    = 5121;
    
    public final static short 		enumReportTypeIMSI  = 61; 
	/**
	 * Every method from here on is native: its body lives in the library loaded by the static
	 * block, and each call needs isLoadSucceed to have returned true.
	 */
	public native static String getVersion();
	
	/**
	 * Takes an append flag and a path string, and returns an int whose meaning is set by the
	 * native side.
	 */
	public native static int setSavePath(final boolean append, final String strPath);

	/**
	 * The caller supplies and owns the long array; the returned int is produced natively.
	 */
	public native static int getTimeVal(final long [] times);
	
	
	/**
	 * key is one of the short constants above, paired with two long values, start and end.
	 */
	public native static void setTimeVal(final short key,final long start,final long end);

	public native static void setTime(final short key);

	/**
	 * cmd takes a short such as the CMD_ values.
	 */
	public native static void setCommand(final short cmd);

	public native static void setStartTime();


	/**
	 * The three typed setters share one pattern: a short key from the constants above plus a value
	 * of the matching Java type, returning an int.
	 */
	public native static int setIntKV(final short key, int value);


	public native static int setLongKV(final short key, long value);


	public native static int setStringKV(final short key, final String value);


	/**
	 * Takes only a type string, the same kind of string that report and reportUnSuccedData take
	 * first.
	 */
	public native static int saveReportData(final String type);


	/**
	 * Takes a type string, a short command, a boolean isReportAll flag and an int step.
	 */
	public native static int report(final String type,final short cmd,final boolean isReportAll,final int step);


	/**
	 * Same leading arguments as report, plus an image path string.
	 */
	public native static int reportUnSuccedData(final String type,final short cmd,final boolean isReportAll,final int step,final String imgPath);


	public native static int clear();
	

	public native static void setPlayTime();

	public native static void setActiveTime();

	/**
	 * Takes a short key and a long value, like the typed setters.
	 */
	public native static void setSystemMills(final short key,final long value);

	public native static void setLastDragStartTime();

	public native static void setLastDragEndTime();

}
