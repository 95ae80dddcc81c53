/*
 * Holds the player and ad settings as public static fields that start at built-in defaults and are
 * overwritten from server JSON. For the player, asynGetPlayerConfig submits synGetPlayerConfig to
 * TaskManager.executor at most once per 8000 ms. That task fetches the text, saves any non-empty
 * reply through ConfigStorage, and hands it to setPlayerConfig, which applies the guid and config
 * id, fills PlayerConfig, and passes the raw text on to DownloadConfig and NativeLibLoader. The ad
 * side follows the same throttle-and-fetch path through its own timestamp, but on the first run it
 * also replays the cached reply. Each ad parse rebuilds the global AdConfig and the per-cid list,
 * which getAdConfig then searches.
 */
package com.tencent.qqlive.mediaplayer.config;

import android.text.TextUtils;

import com.tencent.httpproxy.api.DownloadConfig;
import com.tencent.moduleupdate.NativeLibLoader;
import com.tencent.qqlive.mediaplayer.report.ReportHelper;
import com.tencent.qqlive.mediaplayer.utils.Logger;
import com.tencent.qqlive.mediaplayer.utils.TaskManager;
import com.tencent.qqlive.mediaplayer.utils.VcSystemInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MediaPlayerConfig {

	private static final String TAG = "MediaPlayerMgr";
	private static final String FILE_NAME = "MediaPlayerConfig.java";

	/**
	 * Minimum gap in milliseconds between two submitted ad-config fetches; the comparison in
	 * asynGetAdConfig is strict, so a call exactly 8000 ms after the last one is still skipped.
	 */
	private static final long internal                = 8000;
	/**
	 * Time of the last submitted ad fetch, set before the task runs. A fetch that fails therefore
	 * still blocks the next attempt for the full interval; the starting value of 0 lets the first
	 * call through.
	 */
	private static       long lastGetRemoteConfigTime = 0;
	/**
	 * Becomes true after the first attempt to replay the cached ad config, even when the cache was
	 * empty, so the cache is read at most once per process. It stays false while there is no
	 * application context.
	 */
	private static boolean isAdConfigInit = false;

	/**
	 * Player-config counterpart of the ad interval, with its own timestamp below, so ad and player
	 * fetches are throttled independently of each other.
	 */
	private static final long playerConfigUpdateInterval = 8000;
	private static long lastGetPlayerConfigTime = 0;

	//parse config from network
	public static void parsePlayerConfig(JSONObject object) {

		// Copies each key present in the nested "player_config" object into the matching
		// PlayerConfig field. Absent keys keep whatever value the field already had, defaults or
		// an earlier server value, because nothing is reset first. A single try covers every key,
		// so one bad value aborts the rest: with {"max_retry_times":"abc"}, getInt throws
		// JSONException, the keys assigned before it stay applied, and every key after it keeps
		// its old value.
		Logger.log(FILE_NAME, 0, 50, TAG, "ParsePlayerConfig ");

		JSONObject attr;

		// Without a "player_config" section no field changes, but the current values are still
		// logged at the end.
		if (object.has("player_config")) {

			try {

				// The nested object is looked up again for every key; attr below is only a local
				// alias of that same object. getString and getInt coerce numbers and numeric
				// strings, so "5" and 5 both give 5.
				if (object.getJSONObject("player_config").has("live_fmt"))
					PlayerConfig.live_fmt = object.getJSONObject("player_config").getString("live_fmt");

				if (object.getJSONObject("player_config").has("vod_fmt"))
					PlayerConfig.vod_fmt = object.getJSONObject("player_config").getString("vod_fmt");

				if (object.getJSONObject("player_config").has("live_player")) {

					attr = object.getJSONObject("player_config");
					PlayerConfig.live_player = attr.getString("live_player");
				}

				if (object.getJSONObject("player_config").has("vod_player")) {

					attr = object.getJSONObject("player_config");
					PlayerConfig.vod_player = attr.getString("vod_player");
				}

				// The JSON key "use_c_version" differs from the field name player_use_C_Version,
				// so a search by field name won't find the server key.
				if (object.getJSONObject("player_config").has("use_c_version")) {
					attr = object.getJSONObject("player_config");
					PlayerConfig.player_use_C_Version = attr.getBoolean("use_c_version");
				}

				if (object.getJSONObject("player_config").has("vod_device_level")) {

					attr = object.getJSONObject("player_config");
					PlayerConfig.vod_device_level = attr.getInt("vod_device_level");
				}

				if (object.getJSONObject("player_config").has("buffer_pool_avgSize")) {

					attr = object.getJSONObject("player_config");
					PlayerConfig.buffer_pool_avgSize = attr.getInt("buffer_pool_avgSize");
				}

				if (object.getJSONObject("player_config").has("buffer_pool_higSize")) {

					attr = object.getJSONObject("player_config");
					PlayerConfig.buffer_pool_higSize = attr.getInt("buffer_pool_higSize");
				}

				// The key is all lower case ("livestreaming") while the field is
				// buffer_pool_liveStreaming; renaming either side silently stops the value from
				// being applied.
				if (object.getJSONObject("player_config").has("buffer_pool_livestreaming")) {

					attr = object.getJSONObject("player_config");
					PlayerConfig.buffer_pool_liveStreaming = attr.getInt("buffer_pool_livestreaming");
				}

				if (object.getJSONObject("player_config").has("max_retry_times")) {

					attr = object.getJSONObject("player_config");
					PlayerConfig.max_retry_times = attr.getInt("max_retry_times");
				}

				if (object.getJSONObject("player_config").has("max_play_timeout")) {

					attr = object.getJSONObject("player_config");
					PlayerConfig.max_play_timeout = attr.getInt("max_play_timeout");
				}

				if (object.getJSONObject("player_config").has("post_seek_search_range")) {
					attr = object.getJSONObject("player_config");
					PlayerConfig.post_seek_search_range = attr.getInt("post_seek_search_range");
				}

				if (object.getJSONObject("player_config").has("is_allow_seek_report")) {
					attr = object.getJSONObject("player_config");
					PlayerConfig.is_allow_seek_report = attr.getBoolean("is_allow_seek_report");
				}

				if (object.getJSONObject("player_config").has("is_force_ha")) {
					attr = object.getJSONObject("player_config");
					PlayerConfig.is_force_ha = attr.getBoolean("is_force_ha");
				}

				if (object.getJSONObject("player_config").has("ha_test_list")) {
					attr = object.getJSONObject("player_config");
					PlayerConfig.ha_test_list = attr.getString("ha_test_list");
				}

				if (object.getJSONObject("player_config").has("ha_omx_blacklist")) {
					attr = object.getJSONObject("player_config");
					PlayerConfig.ha_omx_blacklist = attr.getString("ha_omx_blacklist");
				}

				if (object.getJSONObject("player_config").has("ha_stagefright_blacklist")) {
					attr = object.getJSONObject("player_config");
					PlayerConfig.ha_stagefright_blacklist = attr.getString("ha_stagefright_blacklist");
				}

				if (object.getJSONObject("player_config").has("ha_mediacodec_blacklist")) {
					attr = object.getJSONObject("player_config");
					PlayerConfig.ha_mediacodec_blacklist = attr.getString("ha_mediacodec_blacklist");
				}

				if (object.getJSONObject("player_config").has("is_livestreaming_use_ha")) {
					attr = object.getJSONObject("player_config");
					PlayerConfig.is_livestreaming_use_ha = attr.getBoolean("is_livestreaming_use_ha");
				}
				if (object.getJSONObject("player_config").has("is_ad_use_ha")) {
					attr = object.getJSONObject("player_config");
					PlayerConfig.is_ad_use_ha = attr.getBoolean("is_ad_use_ha");
				}
				if (object.getJSONObject("player_config").has("is_mid_ad_use_ha")) {
					attr = object.getJSONObject("player_config");
					PlayerConfig.is_mid_ad_use_ha = attr.getBoolean("is_mid_ad_use_ha");
				}
				if (object.getJSONObject("player_config").has("encrypt_ver")) {
					attr = object.getJSONObject("player_config");
					PlayerConfig.encrypt_ver = attr.getInt("encrypt_ver");
				}
				if (object.getJSONObject("player_config").has("min_buffering_time")) {
					attr = object.getJSONObject("player_config");
					PlayerConfig.min_buffering_time = attr.getInt("min_buffering_time");
				}
				if (object.getJSONObject("player_config").has("max_buffering_time")) {
					attr = object.getJSONObject("player_config");
					PlayerConfig.max_buffering_time = attr.getInt("max_buffering_time");
				}
				if (object.getJSONObject("player_config").has("mediacodec_inputbuffer_timeout")) {
					attr = object.getJSONObject("player_config");
					PlayerConfig.mediacodec_inputbuffer_timeout = attr.getInt("mediacodec_inputbuffer_timeout");
				}
				if (object.getJSONObject("player_config").has("mediacodec_outputbuffer_timeout")) {
					attr = object.getJSONObject("player_config");
					PlayerConfig.mediacodec_outputbuffer_timeout = attr.getInt("mediacodec_outputbuffer_timeout");
				}
				if (object.getJSONObject("player_config").has("ha_max_err")) {
					attr = object.getJSONObject("player_config");
					PlayerConfig.ha_max_err = attr.getInt("ha_max_err");
				}
				if (object.getJSONObject("player_config").has("telcom_free_code")) {
					attr = object.getJSONObject("player_config");
					PlayerConfig.telcom_free_code = attr.getString("telcom_free_code");
				}

				if (object.getJSONObject("player_config").has("report_db_max_store_num")) {
					attr = object.getJSONObject("player_config");
					PlayerConfig.report_db_max_store_num = attr.getInt("report_db_max_store_num");
				}

                if (object.getJSONObject("player_config").has("primary_url_retry_times")) {
                    attr = object.getJSONObject("player_config");
                    PlayerConfig.primary_url_retry_times = attr.getInt("primary_url_retry_times");
                }

                if (object.getJSONObject("player_config").has("bak_url_retry_times")) {
                    attr = object.getJSONObject("player_config");
                    PlayerConfig.bak_url_retry_times = attr.getInt("bak_url_retry_times");
                }

                if (object.getJSONObject("player_config").has("max_retry_times_once")) {
                    attr = object.getJSONObject("player_config");
                    PlayerConfig.max_retry_times_once = attr.getInt("max_retry_times_once");
                }

                if (object.getJSONObject("player_config").has("ad_primary_url_retry_times")) {
                    attr = object.getJSONObject("player_config");
                    PlayerConfig.ad_primary_url_retry_times = attr.getInt("ad_primary_url_retry_times");
                }

                if (object.getJSONObject("player_config").has("ad_bak_url_retry_times")) {
                    attr = object.getJSONObject("player_config");
                    PlayerConfig.ad_bak_url_retry_times = attr.getInt("ad_bak_url_retry_times");
                }

                if (object.getJSONObject("player_config").has("ad_max_retry_times_once")) {
                    attr = object.getJSONObject("player_config");
                    PlayerConfig.ad_max_retry_times_once = attr.getInt("ad_max_retry_times_once");
                }

                //广告播放器buffer参数
                if (object.getJSONObject("player_config").has("buffer_pool_ad")) {
                    attr = object.getJSONObject("player_config");
                    PlayerConfig.buffer_pool_ad = attr.getInt("buffer_pool_ad");
                }

				//是否发送播放过程中的上报
				if (object.getJSONObject("player_config").has("is_allow_new_report")) {
					attr = object.getJSONObject("player_config");
					PlayerConfig.is_allow_new_report = attr.getBoolean("is_allow_new_report");
				}

                //控制切码率之前是否需要预起接口
                if (object.getJSONObject("player_config").has("is_allow_preload_video")) {
                    attr = object.getJSONObject("player_config");
                    PlayerConfig.is_allow_preload_video = attr.getBoolean("is_allow_preload_video");
                }

                //控制是否预起广告预起
                if (object.getJSONObject("player_config").has("is_allow_preload_postrollad")) {
                    attr = object.getJSONObject("player_config");
                    PlayerConfig.is_allow_preload_postrollad = attr.getBoolean("is_allow_preload_postrollad");
                }

                //控制直播缓冲区时间大小
                if (object.getJSONObject("player_config").has("preload_buffer_size_livestreaming")) {
                    attr = object.getJSONObject("player_config");
                    PlayerConfig.preload_buffer_size_livestreaming = attr.getInt("preload_buffer_size_livestreaming");
                }

				//是否允许从系统播放器切换到我们自己的播放器
				if (object.getJSONObject("player_config").has("is_allow_system_2_self")) {
					attr = object.getJSONObject("player_config");
					PlayerConfig.is_allow_system_2_self = attr.getBoolean("is_allow_system_2_self");
				}

				//是否允许从我们自己的播放器切换到系统播放器
				if (object.getJSONObject("player_config").has("is_allow_self_2_system")) {
					attr = object.getJSONObject("player_config");
					PlayerConfig.is_allow_self_2_system = attr.getBoolean("is_allow_self_2_system");
				}

				if (object.getJSONObject("player_config").has("mta_report_strategy")) {
					attr = object.getJSONObject("player_config");
					PlayerConfig.mta_report_strategy = attr.getInt("mta_report_strategy");
				}

				if (object.getJSONObject("player_config").has("live_process_report_sample")) {
					attr = object.getJSONObject("player_config");
					PlayerConfig.live_process_report_sample = attr.getInt("live_process_report_sample");
				}

				if (object.getJSONObject("player_config").has("log_auto_upload_sample")) {
					attr = object.getJSONObject("player_config");
					PlayerConfig.log_auto_upload_sample = attr.getInt("log_auto_upload_sample");
				}

				if (object.getJSONObject("player_config").has("download_type")) {
					attr = object.getJSONObject("player_config");
					PlayerConfig.download_type= attr.getInt("download_type");
				}
			} catch (Exception e) {
				Logger.log(FILE_NAME, 0, 10, TAG, "ParsePlayerConfig exception: " + e.toString());
				Logger.log(TAG, e);
			}
		}

		// Runs on every call, whether the section was absent, complete or cut short, so the log
		// always shows the values now in force.
		PlayerConfig.printPlayerConfig();
	}

	//parse ad config json
	public static synchronized void parseAdConfig(String jsonStr) {

		// Synchronized on the class together with getAdConfig, so a lookup never sees the per-cid
		// list halfway through a rebuild. The whole input string is logged before any checks.
		Logger.log(FILE_NAME, 0, 40, TAG, "ParseAdConfig : " + jsonStr);

		try {

			// Validation parses the text separately before anything is cleared. A null string,
			// unparseable text or a non-zero "ret" returns here and leaves the previous ad config
			// intact; for example, null makes startsWith throw inside isValidJsonData, which then
			// reports false.
			if (!isValidJsonData(jsonStr)) {

				Logger.log(FILE_NAME, 0, 10, TAG, "ParseAdConfig not valid: ");
				return;
			}

			String jsonBody = jsonStr;

			// Strips the "QZOutputJson=" wrapper so the rest parses as a plain object. replace
			// removes every occurrence of that text, not only the leading one.
			if (jsonBody.startsWith("QZOutputJson=")) {

				jsonBody = jsonBody.replace("QZOutputJson=", "");
			}

			JSONObject object = new JSONObject(jsonBody);

			//clear
			AdPlayerConfig.globalConfig = new AdConfig();

			// The list is created lazily by addAdSingleConfig, so it may still be null here; it is
			// emptied, not set back to null.
			if (AdPlayerConfig.singleConfigs != null)
				AdPlayerConfig.singleConfigs.clear();

			if (!object.has("adver_list")) {

				Logger.log(FILE_NAME, 0, 10, TAG, "ParseAdConfig not adver list ");
				return;
			}

			JSONArray jsonArray = object.getJSONArray("adver_list");

			for (int i = 0; i < jsonArray.length(); i++) {

				// opt returns null for a missing element, and such entries, like those without a
				// "cid" key, are skipped rather than failing the whole list.
				JSONObject json_object = (JSONObject) jsonArray.opt(i);

				if (json_object == null || !json_object.has("cid")) {

					continue;

				} else {

					// An empty cid marks the global entry. Several empty-cid entries all merge
					// into the same globalConfig in array order, with later keys overriding
					// earlier ones and regex lists appended.
					if (TextUtils.isEmpty(json_object.getString("cid"))) {

						addAdGlobalConfig(json_object);

					} else {

						// Entries with the same cid are all appended; getAdConfig returns the
						// first one in array order.
						addAdSingleConfig(json_object);
					}
				}
			}
		} catch (JSONException e) {
			// A failure after the reset, for example "adver_list" holding something other than an
			// array, leaves the freshly cleared defaults in place rather than the old config.
			Logger.log(FILE_NAME, 0, 10, TAG, "ParseAdConfig exception: " + e.toString());
		}
	}

	public static void asynGetAdConfig() {

		try {

			// Example of the throttle: calls at 0, 5000 and 9000 ms after a submission give
			// differences of 0, 5000 and 9000. Only the last exceeds 8000, so only that call
			// submits a new fetch.
			long now = System.currentTimeMillis();

			if (now - lastGetRemoteConfigTime > internal) {

				// The timestamp is stored before execute. If the executor refuses the task, the
				// Throwable is logged below and further calls are still held off for the interval.
				lastGetRemoteConfigTime = now;

				TaskManager.executor.execute(new Runnable() {
					@Override
					public void run() {
						synGetADConfig();
					}
				});
			}

		} catch (Throwable e) {

			Logger.log(FILE_NAME, 0, 20, TAG, "throw exception while asyn update ad config, " + e.toString());
		}
	}

	/*net query, can be blocked. */
	static void synGetADConfig() {

		// On the first run with a context, the cached reply is parsed before the network is asked,
		// so ad settings from an earlier process apply while the request is in flight.
		if (!isAdConfigInit && TencentVideo.getApplicationContext() != null) {

			String localAdConfig = ConfigStorage.getAdConfig(TencentVideo.getApplicationContext());

			Logger.log(FILE_NAME, 0, 40, TAG, "[getAdConfig]localAdConfig = " + localAdConfig);

			if (!TextUtils.isEmpty(localAdConfig)) {

				try {
					// parseAdConfig handles JSONException itself; this broader catch keeps any
					// other failure in the cached data from stopping the network fetch below.
					parseAdConfig(localAdConfig);

				} catch (Throwable e) {
					e.printStackTrace();
				}
			}

			isAdConfigInit = true;
		}

		String adConfigUrl = TencentVideo.UrlBuilder.makeGetAdConfigUrl();

		Logger.log(FILE_NAME, 0, 40, TAG, "adConfigUrl = " + adConfigUrl);

		try {
			// The same 309 is passed to ReportHelper.report below when the fetch fails with a
			// JSONException. This call can block, which is why it runs on the executor.
			String result = HttpApi.fetchTextFromUrl(309, adConfigUrl, 0L);

			Logger.log(FILE_NAME, 0, 40, TAG, "adConfigUrl result= " + result);

			// The raw reply is stored before it is checked. A reply that parseAdConfig rejects,
			// such as one with a non-zero "ret", is still cached and is rejected again when
			// replayed on the next start.
			if (!TextUtils.isEmpty(result) && TencentVideo.getApplicationContext() != null) {

				ConfigStorage.setAdConfig(TencentVideo.getApplicationContext(), result);
			}

			// A null or empty reply is not cached but still reaches parseAdConfig, which rejects
			// it and keeps the current ad config.
			parseAdConfig(result);

		} catch (Throwable t) {

			// Only JSONException failures are reported with the URL; every other failure is just
			// logged.
			if (t instanceof JSONException) {

				ReportHelper.report(309, adConfigUrl, t, true);
			}

			Logger.log(FILE_NAME, 0, 20, TAG, "throw exception while update ad config. adConfigUrl = " + adConfigUrl);

		}

	}

	static public void asynGetPlayerConfig() {

		try {

			// Same throttle as asynGetAdConfig, with its own timestamp and the same strict 8000 ms
			// comparison.
			final long now = System.currentTimeMillis();

			if (now - lastGetPlayerConfigTime > playerConfigUpdateInterval) {

				lastGetPlayerConfigTime = now;

				TaskManager.executor.execute(new Runnable() {
					@Override
					public void run() {

						synGetPlayerConfig();
					}
				});
			}

		} catch (Throwable e) {

			Logger.log(FILE_NAME, 0, 20, TAG, "throw exception while asyn update player config, " + e.toString());
		}

	}

	/*net query, can be blocked. */
	static void synGetPlayerConfig() {

		// Unlike the ad path, there is no cached-replay step here: PlayerConfig keeps its defaults
		// until a fetch succeeds or setPlayerConfig is called by other code.
		String playerConfigUrl = TencentVideo.UrlBuilder.makeGetPlayerConfigUrl();

		Logger.log(FILE_NAME, 0, 40, TAG, "playerConfigUrl = " + playerConfigUrl);

		try {
			String result = HttpApi.fetchTextFromUrl(243, playerConfigUrl, 0L);

			Logger.log(FILE_NAME, 0, 40, TAG, "playerConfigUrl result= " + result);

			// The reply is stored before parsing, so a reply that setPlayerConfig cannot parse is
			// still cached whenever it is non-empty.
			if (!TextUtils.isEmpty(result) && TencentVideo.getApplicationContext() != null) {

				ConfigStorage.setPlayerConfig(TencentVideo.getApplicationContext(), result);
			}

			// An empty reply makes JSONObject throw JSONException, which is reported under 243. A
			// null reply is expected to fail with a different exception, which is only logged,
			// because this catch takes Exception.
			setPlayerConfig(result);

		} catch (Exception t) {

			if (t instanceof JSONException) {

				ReportHelper.report(243, playerConfigUrl, t, true);
			}

			Logger.log(FILE_NAME, 0, 20, TAG, "throw exception while update player config. playerConfigUrl = " + playerConfigUrl);
		}
	}

	public static void setPlayerConfig(String jsonStr) throws JSONException {
		// Parses the whole reply; a JSONException here or from the guid and confid reads
		// propagates to the caller before any PlayerConfig field is touched.
		JSONObject json = new JSONObject(jsonStr);
		if (json.has("guid")) {
			String tempStaGuid = json.getString("guid");
			// The guid is pushed to TencentVideo and written to storage only when it differs from
			// the current one, so repeated identical replies cause no storage writes. Calling
			// equals on the new value also covers a null current guid.
			if (!tempStaGuid.equals(TencentVideo.getStaGuid())) {
				TencentVideo.setStaGuid(tempStaGuid, false);

				VcSystemInfo.writeGuidToStorage(TencentVideo.getApplicationContext(), tempStaGuid);

				Logger.log(FILE_NAME, 0, 40, TAG, "[synGetPlayerConfig] guid = " + tempStaGuid);
			}
		}

		// The key is spelled "player_confid". A non-numeric value makes getInt throw, which skips
		// parsePlayerConfig and both downstream calls, although a changed guid has already been
		// applied.
		if (json.has("player_confid")) {
            TencentVideo.setPlayerConfId(json.getInt("player_confid"));
        }
		// Runs after the guid step. Because parsePlayerConfig swallows its own errors, the raw
		// text below is still handed on even when some player keys were bad.
		parsePlayerConfig(json);
		// 调用 DOWNLOAD SDK
		DownloadConfig.setServerConfig(jsonStr,TencentVideo.getApplicationContext());
		NativeLibLoader.applyConfig(jsonStr);
    }


	/**
	 * Player settings read by the rest of the player. The initializers are the values in force
	 * until a reply arrives; parsePlayerConfig only overwrites, so a value sent once stays until
	 * the process ends or another reply changes it. Writes happen on the TaskManager executor
	 * thread.
	 */
	public static class PlayerConfig {
		/*播放器配置*/
		public static String live_fmt = "hls";
		public static String vod_fmt = "auto";
		public static String live_player = "self";
		public static String vod_player = "self";
		public static boolean player_use_C_Version = false;

		public static int vod_device_level = 0;

		public static int buffer_pool_avgSize = 100;
		public static int buffer_pool_higSize = 300;
		public static int buffer_pool_liveStreaming = 200;
        public static int buffer_pool_ad = 600;

		//动态调整playerimpl post seek的查找范围
		public static int post_seek_search_range = 12;

		//控制上报
		public static boolean is_allow_seek_report = false;

		//起播重试次数
		public static int max_retry_times = 5;

		//播放超时时间
		public static int max_play_timeout = 5;

		//是否强制使用硬件解码
		public static boolean is_force_ha = false;

		//需要做硬解测试列表名称
		public static String ha_test_list = "ha_software";

		//omx上报黑名单
		public static String ha_omx_blacklist = "";

		//stagefrightr上报黑名单
		public static String ha_stagefright_blacklist = "";

		//mediacodec上报黑名单
		public static String ha_mediacodec_blacklist = "";

		//是否是使用硬解播放器播放直播
		public static boolean is_livestreaming_use_ha = true;

		//是否是使用硬解播放器播放贴片广告
		public static boolean is_ad_use_ha = true;

		//是否是使用硬解播放器播放中插广告
		public static boolean is_mid_ad_use_ha = true;

		//缓冲时间
		public static int min_buffering_time = 0;
		public static int max_buffering_time = 60000;

		//加密版本
		public static int encrypt_ver = 0x5103;
		//硬解的超时时间
		public static int mediacodec_inputbuffer_timeout = 20;
		public static int mediacodec_outputbuffer_timeout = 40;
		public static int ha_max_err = 30;
		public static String telcom_free_code = "cdncode=/18907E7BE0798990/";
		public static int report_db_max_store_num = 1000;

		//点播相关参数，主备切换重试次数，单轮重试次数
		public static int primary_url_retry_times = 1;
		public static int bak_url_retry_times = 1;
		public static int max_retry_times_once = 2;

		// 广告主备切换重试次数，单轮重试次数
		public static int ad_primary_url_retry_times = 0; // 舍弃主备切换
		public static int ad_bak_url_retry_times = 0;
		public static int ad_max_retry_times_once = 0;

		//是否发送播放过程中的上报
		public static boolean is_allow_new_report = false;

        //控制切码率之前是否需要预起接口
        public static boolean is_allow_preload_video = true;

        //控制是否预起广告预起
        public static boolean is_allow_preload_postrollad = true;

        //控制直播缓冲区时间大小
        public static int preload_buffer_size_livestreaming = 20;

		//是否允许从系统播放器切换到我们自己的播放器
		public static boolean is_allow_system_2_self = true;

		//是否允许从我们自己的播放器切换到系统播放器
		public static boolean is_allow_self_2_system = false;

		/**
		 * Set from the JSON key of the same name; the same holds for the three integer fields
		 * after it.
		 */
		public static int mta_report_strategy = 1;

		public static int live_process_report_sample = 100;

		public static int log_auto_upload_sample = 0;

		public static int download_type = 1;

		/**
		 * Writes all listed fields as a single multi-line log entry at level 40. parsePlayerConfig
		 * calls it after every parse attempt, and a field appears in the log only if it is added
		 * to this concatenation.
		 */
		public static void printPlayerConfig() {

			Logger.log(FILE_NAME, 0, 40, TAG,
				"PlayerConfig, live_fmt: " + live_fmt
					+ "\n vod_fmt: " + vod_fmt
					+ "\n live_player: " + live_player
					+ "\n vod_player: " + vod_player
					+ "\n player_use_C_Version: " + player_use_C_Version
					+ "\n vod_device_level: " + vod_device_level
					+ "\n buffer_pool_avgSize: " + buffer_pool_avgSize
					+ "\n buffer_pool_higSize: " + buffer_pool_higSize
					+ "\n buffer_pool_liveStreaming: " + buffer_pool_liveStreaming
                    + "\n buffer_pool_ad: " + buffer_pool_ad
					+ "\n post_seek_search_range: " + post_seek_search_range
					+ "\n max_retry_times: " + max_retry_times
					+ "\n max_play_timeout: " + max_play_timeout
					+ "\n is_allow_seek_report: " + is_allow_seek_report
					+ "\n is_force_ha: " + is_force_ha
					+ "\n ha_test_list: " + ha_test_list
					+ "\n ha_omx_blacklist: " + ha_omx_blacklist
					+ "\n ha_stagefright_blacklist: " + ha_stagefright_blacklist
					+ "\n ha_mediacodec_blacklist: " + ha_mediacodec_blacklist
					+ "\n is_livestreaming_use_ha:" + is_livestreaming_use_ha
					+ "\n min_buffering_time: " + min_buffering_time
					+ "\n max_buffering_time: " + max_buffering_time
					+ "\n encrypt_ver: " + encrypt_ver
					+ "\n mediacodec_inputbuffer_timeout: " + mediacodec_inputbuffer_timeout
					+ "\n mediacodec_outputbuffer_timeout: " + mediacodec_outputbuffer_timeout
					+ "\n ha_max_err: " + ha_max_err
					+ "\n telcom_free_code" + telcom_free_code
					+ "\n primary_url_retry_times: " + primary_url_retry_times
					+ "\n bak_url_retry_times: " + bak_url_retry_times
					+ "\n max_retry_times_once: " + max_retry_times_once
					+ "\n ad_primary_url_retry_times: " + ad_primary_url_retry_times
					+ "\n ad_bak_url_retry_times: " + ad_bak_url_retry_times
					+ "\n ad_max_retry_times_once: " + ad_max_retry_times_once
					+ "\n is_allow_new_report: " + is_allow_new_report
                    + "\n is_allow_preload_video: " + is_allow_preload_video
                    + "\n is_allow_preload_postrollad: " + is_allow_preload_postrollad
                    + "\n preload_buffer_size_livestreaming" + preload_buffer_size_livestreaming
					+ "\n mta_report_strategy" + mta_report_strategy
					+ "\n live_process_report_sample" + live_process_report_sample
					+ "\n log_auto_upload_sample" + log_auto_upload_sample
					+ "\n download_type" + download_type
			);
		}

	}

	/**
	 * Holds the ad settings that getAdConfig chooses from. parseAdConfig swaps in a new
	 * globalConfig object instead of changing the old one, so a reference returned by an earlier
	 * getAdConfig call keeps the values it had.
	 */
	public static class AdPlayerConfig {

		/*广告播放器配置*/
		public static AdConfig globalConfig = new AdConfig();
		/**
		 * Null until addAdSingleConfig stores the first per-cid entry; later parses only clear it.
		 */
		public static List<AdConfig> singleConfigs;
	}

	/**
	 * One complete set of ad switches. The initializers matter because a per-cid entry starts from
	 * a new AdConfig, not from a copy of the global one: a key missing from a per-cid entry gets
	 * these defaults, not the global server value.
	 */
	public static class AdConfig {

		public String cid;
		public boolean use_ad = true;
		public boolean pre_ad_on = true;
		public boolean offline_video_use_ad = true;
		public boolean pause_use_ad = true;
		public boolean postroll_use_ad = true;
		public boolean mid_ad_on = true;
		public boolean use_self_player = true;
		public int get_ad_timeout = 4;
		public int num_of_ad_for_one_video = -1;
		public int ad_times_one_day = -1;
		public int min_interval_ad = 0;
		public int min_interval_thesame_ad = 0;
		/**
		 * Filled from the JSON key "min_videosize_for_skip_button", whose name differs from this
		 * field.
		 */
		public int min_videosize_for_show_skip_button = 36000;
		public boolean is_show_ad_detail = true;
		public int show_ad_detail_time = 0;
		public int show_ad_mode = 1;
		public int min_videosize_for_play_ad = 0;
		public int min_videosize_for_can_skip_video = 0;
		public boolean full_screen_can_click = true;
		public boolean is_use_mma = true;
		public boolean isSpecielDealForSkipWarner = true;
		public int max_adplay_timeout = 3;
		public int max_adretry_times = 1;
		public boolean is_use_download = true;
		public int get_postroll_ad_time = 3;
		public int preload_nextad_beforetimes = 120;
		public int get_mid_ad_active_time = 15;
		public int play_mid_ad_countdown_time = 10;

		/**
		 * Set from "gDL"."type"; url_list is filled from "gDL"."regexList", and each entry's list
		 * starts empty because parseAdConfig builds a new AdConfig every time.
		 */
		public int url_list_type = 0;
		public List<String> url_list = new ArrayList<String>();

		/**
		 * Logs this entry's settings as a single entry at level 40. The "adTimes_per_day" label
		 * shows the ad_times_one_day field.
		 */
		public void printAdConfig() {

			Logger.log(FILE_NAME, 0, 40, TAG,
				"AdConfig, cid: " + cid
					+ "\n use_ad: " + use_ad
					+ "\n pre_ad_on: " + pre_ad_on
					+ "\n offline_video_use_ad: " + offline_video_use_ad
					+ "\n postroll_use_ad: " + postroll_use_ad
					+ "\n pause_use_ad: " + pause_use_ad
					+ "\n mid_ad_on: " + mid_ad_on
					+ "\n use_self_player: " + use_self_player
					+ "\n get_ad_timeout: " + get_ad_timeout
					+ "\n adTimes_per_day: " + ad_times_one_day
					+ "\n Num_of_ad_for_one_video: " + num_of_ad_for_one_video
					+ "\n Min_interval_ad: " + min_interval_ad
					+ "\n Min_interval_thesame_ad: " + min_interval_thesame_ad
					+ "\n min_videosize_for_show_skip_button: " + min_videosize_for_show_skip_button
					+ "\n Is_show_ad_detail: " + is_show_ad_detail
					+ "\n Show_ad_detail_time: " + show_ad_detail_time
					+ "\n Show_ad_mode: " + show_ad_mode
					+ "\n Min_videosize_for_play_ad: " + min_videosize_for_play_ad
					+ "\n Min_videosize_for_can_skip_video: " + min_videosize_for_can_skip_video
					+ "\n full_screen_can_click: " + full_screen_can_click
					+ "\n is_use_mma: " + is_use_mma
					+ "\n isSpecielDealForSkipWarner: " + isSpecielDealForSkipWarner
					+ "\n max_adplay_timeout: " + max_adplay_timeout
					+ "\n max_adretry_times: " + max_adretry_times
					+ "\n is_use_download: " + is_use_download
					+ "\n get_postroll_ad_time: " + get_postroll_ad_time
					+ "\n Url_list_type: " + url_list_type
			);
		}
	}


	/**
	 * Merges the global entry's "gController" keys into the current globalConfig, in place. There
	 * is no check for "gController" first, so an entry without it throws on the first lookup and
	 * nothing is applied, not even its "gDL" block. A bad value partway through leaves the earlier
	 * keys set.
	 */
	private static void addAdGlobalConfig(JSONObject jsonObject) {
		/*全局配置*/
		try {

			// The nested object is looked up again for each key. getBoolean accepts true and false
			// as well as the strings "true" and "false"; any other value throws and ends the
			// merge.
			if (jsonObject.getJSONObject("gController").has("use_ad")) {

				AdPlayerConfig.globalConfig.use_ad = jsonObject.getJSONObject("gController").getBoolean("use_ad");
			}

			if (jsonObject.getJSONObject("gController").has("pre_ad_on")) {

				AdPlayerConfig.globalConfig.pre_ad_on = jsonObject.getJSONObject("gController").getBoolean("pre_ad_on");
			}

			if (jsonObject.getJSONObject("gController").has(
				"offline_video_use_ad")) {

				AdPlayerConfig.globalConfig.offline_video_use_ad = jsonObject
					.getJSONObject("gController").getBoolean(
						"offline_video_use_ad");
			}

			if (jsonObject.getJSONObject("gController").has("pause_use_ad")) {

				AdPlayerConfig.globalConfig.pause_use_ad = jsonObject.getJSONObject("gController").getBoolean("pause_use_ad");
			}

			if (jsonObject.getJSONObject("gController").has("postroll_use_ad")) {

				AdPlayerConfig.globalConfig.postroll_use_ad = jsonObject.getJSONObject("gController").getBoolean("postroll_use_ad");
			}

			if (jsonObject.getJSONObject("gController").has("use_self_player")) {

				AdPlayerConfig.globalConfig.use_self_player = jsonObject.getJSONObject("gController").getBoolean("use_self_player");
			}

			if (jsonObject.getJSONObject("gController").has("mid_ad_on")) {

				AdPlayerConfig.globalConfig.mid_ad_on = jsonObject.getJSONObject("gController").getBoolean("mid_ad_on");
			}

			if (jsonObject.getJSONObject("gController").has("get_ad_timeout")) {

				AdPlayerConfig.globalConfig.get_ad_timeout = jsonObject.getJSONObject("gController").getInt("get_ad_timeout");
			}

			if (jsonObject.getJSONObject("gController").has("num_of_ad_for_one_video")) {

				AdPlayerConfig.globalConfig.num_of_ad_for_one_video = jsonObject.getJSONObject("gController").getInt("num_of_ad_for_one_video");
			}

			if (jsonObject.getJSONObject("gController").has("ad_times_one_day")) {

				AdPlayerConfig.globalConfig.ad_times_one_day = jsonObject.getJSONObject("gController").getInt("ad_times_one_day");
			}

			if (jsonObject.getJSONObject("gController").has("min_interval_ad")) {

				AdPlayerConfig.globalConfig.min_interval_ad = jsonObject.getJSONObject("gController").getInt("min_interval_ad");
			}

			if (jsonObject.getJSONObject("gController").has( "min_interval_thesame_ad")) {

				AdPlayerConfig.globalConfig.min_interval_thesame_ad = jsonObject.getJSONObject("gController").getInt("min_interval_thesame_ad");
			}

			// As in the per-cid path, the JSON key omits "show" while the field includes it.
			if (jsonObject.getJSONObject("gController").has(
				"min_videosize_for_skip_button")) {

				AdPlayerConfig.globalConfig.min_videosize_for_show_skip_button = jsonObject
					.getJSONObject("gController").getInt(
						"min_videosize_for_skip_button");
			}

			if (jsonObject.getJSONObject("gController").has("is_show_ad_detail")) {
				AdPlayerConfig.globalConfig.is_show_ad_detail = jsonObject.getJSONObject("gController").getBoolean("is_show_ad_detail");
			}

			if (jsonObject.getJSONObject("gController").has("show_ad_detail_time")
				) {
				AdPlayerConfig.globalConfig.show_ad_detail_time = jsonObject.getJSONObject("gController").getInt("show_ad_detail_time");
			}

			if (jsonObject.getJSONObject("gController").has("show_ad_mode")) {

				AdPlayerConfig.globalConfig.show_ad_mode = jsonObject.getJSONObject("gController").getInt("show_ad_mode");
			}

			/*是否播放前贴片广告的最短时长*/
			if (jsonObject.getJSONObject("gController").has("min_videosize_for_play_ad")) {

				AdPlayerConfig.globalConfig.min_videosize_for_play_ad = jsonObject.getJSONObject("gController").getInt("min_videosize_for_play_ad");
			}

			if (jsonObject.getJSONObject("gController").has("full_screen_can_click")) {
				AdPlayerConfig.globalConfig.full_screen_can_click = jsonObject.getJSONObject("gController").getBoolean("full_screen_can_click");
			}

			if (jsonObject.getJSONObject("gController").has("is_use_mma")) {
				AdPlayerConfig.globalConfig.is_use_mma = jsonObject.getJSONObject("gController").getBoolean("is_use_mma");
			}

			if (jsonObject.getJSONObject("gController").has("isSpecielDealForSkipWarner")) {
				AdPlayerConfig.globalConfig.isSpecielDealForSkipWarner = jsonObject.getJSONObject("gController").getBoolean("isSpecielDealForSkipWarner");
			}

			if (jsonObject.getJSONObject("gController").has("min_videosize_for_can_skip_video")) {
				AdPlayerConfig.globalConfig.min_videosize_for_can_skip_video = jsonObject.getJSONObject("gController").getInt("min_videosize_for_can_skip_video");
			}

			if (jsonObject.getJSONObject("gController").has("max_adplay_timeout")) {
				AdPlayerConfig.globalConfig.max_adplay_timeout = jsonObject.getJSONObject("gController").getInt("max_adplay_timeout");
			}

			if (jsonObject.getJSONObject("gController").has("max_adretry_times")) {
				AdPlayerConfig.globalConfig.max_adretry_times = jsonObject.getJSONObject("gController").getInt("max_adretry_times");
			}

			if (jsonObject.getJSONObject("gController").has("is_use_download")) {
				AdPlayerConfig.globalConfig.is_use_download = jsonObject.getJSONObject("gController").getBoolean("is_use_download");
			}

			if (jsonObject.getJSONObject("gController").has("get_postroll_ad_time")) {
                AdPlayerConfig.globalConfig.get_postroll_ad_time = jsonObject.getJSONObject("gController").getInt("get_postroll_ad_time");
            }

			if (jsonObject.getJSONObject("gController").has("preload_nextad_beforetimes")) {
				AdPlayerConfig.globalConfig.preload_nextad_beforetimes = jsonObject.getJSONObject("gController").getInt("preload_nextad_beforetimes");
			}

			if (jsonObject.getJSONObject("gController").has("get_mid_ad_active_time")) {
				AdPlayerConfig.globalConfig.get_mid_ad_active_time = jsonObject.getJSONObject("gController").getInt("get_mid_ad_active_time");
			}

			if (jsonObject.getJSONObject("gController").has("play_mid_ad_countdown_time")) {
				AdPlayerConfig.globalConfig.play_mid_ad_countdown_time = jsonObject.getJSONObject("gController").getInt("play_mid_ad_countdown_time");
			}

			// "gDL" is read only after every gController key has been applied, so a failure among
			// those keys also drops the download settings.
			if (jsonObject.has("gDL")) {
				if (jsonObject.getJSONObject("gDL").has("type")) {
					AdPlayerConfig.globalConfig.url_list_type = jsonObject.getJSONObject("gDL").getInt("type");
				}

				if (jsonObject.getJSONObject("gDL").has("regexList")) {
					JSONArray array = jsonObject.getJSONObject("gDL").getJSONArray("regexList");

					// Strings are appended, not replaced. With two global entries whose regexList
					// values are ["a"] and ["b"], url_list ends up as ["a","b"]. A non-string
					// element is converted by getString.
					for (int i=0; i<array.length(); i++) {
						AdPlayerConfig.globalConfig.url_list.add(array.getString(i));
					}
				}
			}

		} catch (Exception e) {

			// Exceptions are logged with their stack trace and not rethrown, so parseAdConfig goes
			// on with the next list entry.
			Logger.log(FILE_NAME, 0, 10, TAG, "addAdGlobalConfig exception: " + e.toString());
			Logger.log(TAG, e);
		}
	}

	/**
	 * Builds a fresh AdConfig for one cid and appends it only after every key has been read.
	 * Unlike the global path, any exception drops the whole entry, so that cid then falls back to
	 * the global settings in getAdConfig.
	 */
	private static void addAdSingleConfig(JSONObject jsonObject) {

		try {

			AdConfig adConfig = new AdConfig();

			// parseAdConfig only sends entries with a non-empty "cid", so this check always passes
			// when called from there.
			if (jsonObject.has("cid")) {
				adConfig.cid = jsonObject.getString("cid");
			}

			// An entry without "gController" is still stored, with all defaults and that cid; this
			// shadows the global settings for that cid.
			if (jsonObject.has("gController")) {

				if (jsonObject.getJSONObject("gController").has("use_ad")) {

					adConfig.use_ad = jsonObject.getJSONObject("gController").getBoolean("use_ad");
				}

				if (jsonObject.getJSONObject("gController").has("pre_ad_on")) {

					adConfig.pre_ad_on = jsonObject.getJSONObject("gController").getBoolean("pre_ad_on");
				}

				if (jsonObject.getJSONObject("gController").has(
					"offline_video_use_ad")) {

					adConfig.offline_video_use_ad = jsonObject.getJSONObject("gController").getBoolean(
						"offline_video_use_ad");
				}

				if (jsonObject.getJSONObject("gController").has("pause_use_ad")) {

					adConfig.pause_use_ad = jsonObject.getJSONObject("gController").getBoolean("pause_use_ad");
				}

				if (jsonObject.getJSONObject("gController").has("postroll_use_ad")) {

					adConfig.postroll_use_ad = jsonObject.getJSONObject("gController").getBoolean("postroll_use_ad");
				}

				if (jsonObject.getJSONObject("gController").has("use_self_player")) {

					adConfig.use_self_player = jsonObject.getJSONObject("gController").getBoolean("use_self_player");
				}

				if (jsonObject.getJSONObject("gController").has("mid_ad_on")) {

					adConfig.mid_ad_on = jsonObject.getJSONObject("gController").getBoolean("mid_ad_on");
				}

				if (jsonObject.getJSONObject("gController").has("get_ad_timeout")) {

					adConfig.get_ad_timeout = jsonObject.getJSONObject("gController").getInt("get_ad_timeout");
				}

				if (jsonObject.getJSONObject("gController").has("num_of_ad_for_one_video")) {

					adConfig.num_of_ad_for_one_video = jsonObject.getJSONObject("gController").getInt("num_of_ad_for_one_video");
				}

				if (jsonObject.getJSONObject("gController").has("ad_times_one_day")) {

					adConfig.ad_times_one_day = jsonObject.getJSONObject("gController").getInt("ad_times_one_day");
				}

				if (jsonObject.getJSONObject("gController").has("min_interval_ad")) {

					adConfig.min_interval_ad = jsonObject.getJSONObject("gController").getInt("min_interval_ad");
				}

				if (jsonObject.getJSONObject("gController").has("min_interval_thesame_ad")) {

					adConfig.min_interval_thesame_ad = jsonObject.getJSONObject("gController").getInt("min_interval_thesame_ad");
				}

				// JSON key "min_videosize_for_skip_button" again maps to
				// min_videosize_for_show_skip_button.
				if (jsonObject.getJSONObject("gController").has(
					"min_videosize_for_skip_button")) {

					adConfig.min_videosize_for_show_skip_button = jsonObject
						.getJSONObject("gController").getInt(
							"min_videosize_for_skip_button");
				}

				if (jsonObject.getJSONObject("gController").has(
					"is_show_ad_detail")) {
					adConfig.is_show_ad_detail = jsonObject.getJSONObject("gController").getBoolean(
						"is_show_ad_detail");
				}

				if (jsonObject.getJSONObject("gController").has(
					"show_ad_detail_time")) {
					adConfig.show_ad_detail_time = jsonObject.getJSONObject("gController").getInt(
						"show_ad_detail_time");
				}

				if (jsonObject.getJSONObject("gController").has("show_ad_mode")) {

					adConfig.show_ad_mode = jsonObject.getJSONObject("gController").getInt("show_ad_mode");
				}

				/*是否播放前贴片广告的最短时长*/
				if (jsonObject.getJSONObject("gController").has("min_videosize_for_play_ad")) {

					adConfig.min_videosize_for_play_ad = jsonObject.getJSONObject("gController").getInt("min_videosize_for_play_ad");
				}

				if (jsonObject.getJSONObject("gController").has("full_screen_can_click")) {
					adConfig.full_screen_can_click = jsonObject.getJSONObject("gController").getBoolean("full_screen_can_click");
				}

				if (jsonObject.getJSONObject("gController").has("is_use_mma")) {
					adConfig.is_use_mma = jsonObject.getJSONObject("gController").getBoolean("is_use_mma");
				}

				if (jsonObject.getJSONObject("gController").has("isSpecielDealForSkipWarner")) {
					adConfig.isSpecielDealForSkipWarner = jsonObject.getJSONObject("gController").getBoolean("isSpecielDealForSkipWarner");
				}

				if (jsonObject.getJSONObject("gController").has("min_videosize_for_can_skip_video")) {
					adConfig.min_videosize_for_can_skip_video = jsonObject.getJSONObject("gController").getInt("min_videosize_for_can_skip_video");
				}

				if (jsonObject.getJSONObject("gController").has("max_adplay_timeout")) {
					adConfig.max_adplay_timeout = jsonObject.getJSONObject("gController").getInt("max_adplay_timeout");
				}

				if (jsonObject.getJSONObject("gController").has("max_adretry_times")) {
					adConfig.max_adretry_times = jsonObject.getJSONObject("gController").getInt("max_adretry_times");
				}

				if (jsonObject.getJSONObject("gController").has("is_use_download")) {
					adConfig.is_use_download = jsonObject.getJSONObject("gController").getBoolean("is_use_download");
				}

				if (jsonObject.getJSONObject("gController").has("get_postroll_ad_time")) {
					adConfig.get_postroll_ad_time = jsonObject.getJSONObject("gController").getInt("get_postroll_ad_time");
				}

				if (jsonObject.getJSONObject("gController").has("preload_nextad_beforetimes")) {
					adConfig.preload_nextad_beforetimes = jsonObject.getJSONObject("gController").getInt("preload_nextad_beforetimes");
				}

				if (jsonObject.getJSONObject("gController").has("get_mid_ad_active_time")) {
					adConfig.get_mid_ad_active_time = jsonObject.getJSONObject("gController").getInt("get_mid_ad_active_time");
				}

				if (jsonObject.getJSONObject("gController").has("play_mid_ad_countdown_time")) {
					adConfig.play_mid_ad_countdown_time = jsonObject.getJSONObject("gController").getInt("play_mid_ad_countdown_time");
				}

				// The "gDL" block sits inside the gController check, so a per-cid entry that has
				// "gDL" but no "gController" keeps an empty url_list and url_list_type 0.
				if (jsonObject.has("gDL")) {
					if (jsonObject.getJSONObject("gDL").has("type")) {
						adConfig.url_list_type = jsonObject.getJSONObject("gDL").getInt("type");
					}

					if (jsonObject.getJSONObject("gDL").has("regexList")) {
						JSONArray array = jsonObject.getJSONObject("gDL").getJSONArray("regexList");

						for (int i=0; i<array.length(); i++) {
							adConfig.url_list.add(array.getString(i));
						}
					}
				}
			}

			// The list is created here on first use; parseAdConfig later only clears it, so after
			// the first entry it is never null again.
			if (AdPlayerConfig.singleConfigs == null) {

				AdPlayerConfig.singleConfigs = new ArrayList<AdConfig>();
			}

			// Appends without looking for an existing entry with the same cid, so duplicates stay
			// in array order and only the first is found by getAdConfig.
			AdPlayerConfig.singleConfigs.add(adConfig);

		} catch (Exception e) {

			Logger.log(FILE_NAME, 0, 10, TAG, "addAdSingleConfig exception: " + e.toString());
			Logger.log(TAG, e);
		}
	}

	/**
	 * Returns true when the text, after stripping "QZOutputJson=", parses as an object that has no
	 * "ret" or has "ret" equal to 0. For example, {"ret":0} and {} pass, while {"ret":-1},
	 * unparseable text and null fail. Every failure is caught and logged, so it never throws.
	 */
	private static boolean isValidJsonData(String jsonStr) {

		boolean valid = false;

		try {

			String jsonBody = jsonStr;

			if (jsonBody.startsWith("QZOutputJson=")) {

				jsonBody = jsonBody.replace("QZOutputJson=", "");
			}

			JSONObject object = new JSONObject(jsonBody);

			// A "ret" that getInt cannot read as a number throws, and the catch below leaves valid
			// false.
			if (object.has("ret")) {

				if (object.getInt("ret") == 0) {

					valid = true;
				}

			} else {

				valid = true;
			}

		} catch (Exception e) {

			Logger.log(FILE_NAME, 0, 10, TAG, "isValidJsonData json exception: " + e.toString());
			Logger.log(TAG, e);
		}

		return valid;
	}

	/**
	 * Finds the per-cid entry whose cid equals the argument, ignoring case, and returns the first
	 * match; "ABC" matches an entry stored as "abc". A null or empty cid, an unset list or no
	 * match returns globalConfig. The shared instance is returned, not a copy, so changes a caller
	 * makes to it are seen by every other caller until the next parse replaces it.
	 */
	public static synchronized AdConfig getAdConfig(String cid) {

		if (!TextUtils.isEmpty(cid) && AdPlayerConfig.singleConfigs != null) {

			for (int i = 0; i < AdPlayerConfig.singleConfigs.size(); i++) {

				AdConfig config = AdPlayerConfig.singleConfigs.get(i);

				if (cid.equalsIgnoreCase(config.cid)) {
					return config;
				}
			}
		}

		return AdPlayerConfig.globalConfig;
	}
}
