package com.tencent.qqlive.mediaplayer.logic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.tencent.httpproxy.FacadeFactory;
import com.tencent.httpproxy.api.FactoryManager;
import com.tencent.qqlive.mediaplayer.ad.AdController;
import com.tencent.qqlive.mediaplayer.ad.MidAdController;
import com.tencent.qqlive.mediaplayer.ad.PreAdController;
import com.tencent.qqlive.mediaplayer.api.TVK_IMediaPlayer;
import com.tencent.qqlive.mediaplayer.api.TVK_NetVideoInfo;
import com.tencent.qqlive.mediaplayer.api.TVK_NetVideoInfo.DefnInfo;
import com.tencent.qqlive.mediaplayer.api.TVK_PlayerVideoInfo;
import com.tencent.qqlive.mediaplayer.api.TVK_SDKMgr;
import com.tencent.qqlive.mediaplayer.capture.AdCoordinator;
import com.tencent.qqlive.mediaplayer.capture.CaptureApi14;
import com.tencent.qqlive.mediaplayer.capture.CaptureBelowApi14;
import com.tencent.qqlive.mediaplayer.config.MediaPlayerConfig;
import com.tencent.qqlive.mediaplayer.player.IPlayerBase;
import com.tencent.qqlive.mediaplayer.report.PlayEventReporter;
import com.tencent.qqlive.mediaplayer.utils.Logger;
import com.tencent.qqlive.mediaplayer.utils.NumberParser;
import com.tencent.qqlive.mediaplayer.utils.VcSystemInfo;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

@SuppressLint("HandlerLeak")
public class MediaPlayerManager implements TVK_IMediaPlayer {
	// External inputs & config info
	Context context;
	private int maxPlayTimeout;
	private int maxRetryTimes;

	int playId;
	int definition;
	String definition2;
	String adUrl;
	int definitionType;

	// Inner status
	IPlayerBase player;
	PlayerMgrState playerState;
	TVK_PlayerVideoInfo playerVideoInfo;
	VideoAdState preAdState;
	VideoAdState postAdState;
	VideoAdState midAdState;

	// Listener and controller
	private OnNetVideoInfoListener netVideoInfoListener;
	OnCaptureImageListener captureImageListener;
	AdCoordinator.CaptureSource adListener2;
	AdCoordinator adCoordinator;
	PreAdController preAdController;
	AdController postrollAd;
	MidAdController midAd;
	PlayerQualityReport qualityReport;
	PlayEventReporter reportManager;

	// Update player buffer statistics
	private boolean isFirstBuffer;

	private final int cgiErrorCode;

	private final int MSG_CALL_ON_ERROR;

	public enum PlayerMgrState {
		STATE_IDLE, STATE_CGIING, STATE_CGIED, STATE_PREPARING, STATE_PREPARED, STATE_RUNNING, STATE_COMPLETE, STATE_ERROR, STATE_STOPPED_CAN_CONTINUE
	}

	public enum VideoAdState {
		AD_STATE_NONE, AD_STATE_CGIING, AD_STATE_PREPARING, AD_STATE_PREPARED, AD_STATE_PLAYING, AD_STATE_DONE
	}

	private void reportPlayerStatus() {
		if (qualityReport != null) {
			qualityReport.recordStat(VcSystemInfo.readSystemStat());
			qualityReport.setNetworkType(VcSystemInfo.getNetWorkType(this.context));
			qualityReport.setWifiStrength(VcSystemInfo.getWifiNetStrength(this.context));
			String playingUrl = FacadeFactory.getCurrentPlayURL();
			if (playingUrl != null && !TextUtils.isEmpty(playingUrl)) {
				qualityReport.setPlayUrl(playingUrl);
			}
			if (qualityReport.isLoading()) {
				qualityReport.endLoading();
			}
			if (qualityReport.isSeeking()) {
				qualityReport.endSeeking();
			}
			if (qualityReport.getPlayStatus() == 2) {
				qualityReport.setBufferType(this.isFirstBuffer ? 0 : 1);
			}
			if (FactoryManager.getPlayManager() != null) {
				qualityReport.recordStat((int) FactoryManager.getPlayManager().getTotalOffset(this.playId));
				qualityReport.setCurrentOffset((int) FactoryManager.getPlayManager().getCurrentOffset(this.playId));
			}
			qualityReport.reportStatus(context, VcSystemInfo.isNetworkAvailable(context), isFirstBuffer, definitionType);
		}
		if (reportManager != null) {
			reportManager.reportPlayStatus();
		}
	}

	// Choose a player based on player data; live play types (4 and 5) pass 0 instead of the definition
	private int choosePlayer() throws Exception {
		if (playerState.ordinal() < PlayerMgrState.STATE_CGIED.ordinal()) {
			throw new Exception("choosePlayer, state error: " + playerState);
		}
		return (this.playerVideoInfo.getPlayType() != 4 && this.playerVideoInfo
				.getPlayType() != 5) ? PlayerErrorPolicy.choosePlayerType(this.context,
				this.playerVideoInfo, this.definition2, this.definition) : PlayerErrorPolicy.choosePlayerType(this.context,
				this.playerVideoInfo, this.definition2, 0);
	}

	@Override
	public String getCurrentSubText() {
		return this.player == null ? "" : this.player.getPlayerVersion();
	}

	@Override
	public void setOnNetVideoInfoListener(OnNetVideoInfoListener listener) {
		this.netVideoInfoListener = listener;
	}

	class EventParams {
		int what;
		Object payload;
		String text;
		int arg1;
		int arg2;
		int arg3;
	}

	// remove mp4 when hd is also in the list
	private ArrayList<DefnInfo> filterDefinitions(ArrayList<DefnInfo> definitions) {

		if (definitions == null) {
			definitions = null;
		} else {
			int index = 0;
			int mp4Index = -1;
			int hdIndex = -1;
			Iterator<DefnInfo> iterator = definitions.iterator();
			
			while(iterator.hasNext()){
				DefnInfo definition = iterator.next();
				if (definition.getmDefn().compareToIgnoreCase("mp4") == 0) {
					mp4Index = index;
				} else if (definition.getmDefn().compareToIgnoreCase("hd") == 0) {
					hdIndex = index;
				}
				index++;
			}
			if (mp4Index >= 0 && hdIndex >= 0) {
				if (hdIndex != mp4Index) {
					definitions.remove(mp4Index);
				}
			}
		}
		return definitions;
	}

	
	private TVK_NetVideoInfo parseLiveVinfo(String liveVInfo) throws Exception {
		TVK_NetVideoInfo netVideoInfo;
		if (TextUtils.isEmpty(liveVInfo)) {
			throw new Exception("get live vinfo return null");
		}
		netVideoInfo = new TVK_NetVideoInfo();
		ArrayList<DefnInfo> definitions = new ArrayList<DefnInfo>();
		if (liveVInfo.contains("<?xml")) {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			DocumentBuilder builder = factory.newDocumentBuilder();
			Document document = builder.parse(new InputSource(new StringReader(liveVInfo)));
			NodeList fnNodeList = document.getElementsByTagName("fn");
			NodeList fnNameNodeList = document.getElementsByTagName("fnname");
			for (int i = 0; i < fnNodeList.getLength(); i++) {
				DefnInfo def = new DefnInfo();
				def.setmDefn(fnNodeList.item(i).getTextContent());
				def.setmDefnName(fnNameNodeList.item(i).getTextContent());
				definitions.add(def);
			}
			netVideoInfo.setDefinitionList(definitions);
			NodeList defNodeList = document.getElementsByTagName("defn");
			DefnInfo defInfo = new DefnInfo();
			defInfo.setmDefn(defNodeList.item(0).getTextContent());
			netVideoInfo.setCurDefinition(defInfo);

			NodeList playtimeNodeList = document.getElementsByTagName("playtime");
			netVideoInfo.setPlayTime(Integer.parseInt(playtimeNodeList.item(0).getTextContent()));

			NodeList totalplaytimeNodeList = document.getElementsByTagName("totalplaytime");
			netVideoInfo.setPrePlayTime(Integer.parseInt(totalplaytimeNodeList.item(0).getTextContent()));

			NodeList isPayNodeList = document.getElementsByTagName("ispay");
			netVideoInfo.setNeedPay(Integer.parseInt(isPayNodeList.item(0).getTextContent()));

			NodeList isPay2NodeList = document.getElementsByTagName("isuserpay");
			netVideoInfo.setPay(Integer.parseInt(isPay2NodeList.item(0).getTextContent()));

			NodeList previewCnt = document.getElementsByTagName("previewcnt");
			netVideoInfo.setPrePlayCountPerDay(Integer.parseInt(previewCnt.item(0).getTextContent()));

			NodeList restPreviewCnt = document.getElementsByTagName("restpreviewcnt");
			netVideoInfo.setRestPrePlayCount(Integer.parseInt(restPreviewCnt.item(0).getTextContent()));
		} else {
			JSONObject jsonObject = new JSONObject(liveVInfo);
			if (jsonObject.has("iretcode")) {
				int code = jsonObject.getInt("iretcode");
				netVideoInfo.setRetCode(code);
			}

			if (jsonObject.has("type")) {
				int type = jsonObject.getInt("type");
				netVideoInfo.setSubErrType(type);
			}

			if (jsonObject.has("errinfo")) {
				String errorInfo = jsonObject.getString("errinfo");
				netVideoInfo.setErrInfo(errorInfo);
			}

			if (jsonObject.has("defn")) {
				DefnInfo def = new DefnInfo();
				def.setmDefn(jsonObject.getString("defn"));
				netVideoInfo.setCurDefinition(def);
			}

			if (jsonObject.has("formats")) {
				JSONArray infoList = jsonObject.getJSONArray("formats");
				ArrayList<DefnInfo> defnList = new ArrayList<DefnInfo>();
				for (int i = 0; i < infoList.length(); i++) {
					DefnInfo defn = new DefnInfo();
					if (infoList.getJSONObject(i).has("fn")) {
						defn.setmDefn(infoList.getJSONObject(i).getString("fn"));
					}
					if (infoList.getJSONObject(i).has("fnname")) {
						defn.setmDefnName(infoList.getJSONObject(i).getString("fnname"));
					}
					if (infoList.getJSONObject(i).has("vip")) {
						defn.setVip(infoList.getJSONObject(i).getInt("vip"));
					}
					if (infoList.getJSONObject(i).has("id")) {

					}
					if (infoList.getJSONObject(i).has("defnname")) {

					}
					if (infoList.getJSONObject(i).has("defnrate")) {

					}
					DefnInfo curDef = netVideoInfo.getCurDefinition();
					if (curDef != null && TextUtils.isEmpty(curDef.getmDefnName())) {
						if (curDef.getmDefn().equalsIgnoreCase(defn.getmDefn())) {
							curDef.setmDefnName(defn.getmDefnName());
							curDef.setVip(defn.isVip());
						}
					}
					defnList.add(defn);
				}
				netVideoInfo.setDefinitionList(defnList);
			}

			if (jsonObject.has("playtime")) {
				netVideoInfo.setPlayTime(jsonObject.getInt("playtime"));
			}
			if (jsonObject.has("totalplaytime")) {
				netVideoInfo.setPrePlayTime(jsonObject.getInt("totalplaytime"));
			}
			if (jsonObject.has("ispay")) {
				netVideoInfo.setNeedPay(jsonObject.getInt("ispay"));
			}
			if (jsonObject.has("isuserpay")) {
				netVideoInfo.setPay(jsonObject.getInt("isuserpay"));
			}
			if (jsonObject.has("previewcnt")) {
				netVideoInfo.setPrePlayCountPerDay(jsonObject.getInt("previewcnt"));
			}
			if (jsonObject.has("restpreviewcnt")) {
				netVideoInfo.setRestPrePlayCount(jsonObject.getInt("restpreviewcnt"));
			}

			if (jsonObject.has("iretcode")) {
				int code = jsonObject.getInt("iretcode");
				netVideoInfo.setRetCode(code);
			}
			if (jsonObject.has("type")) {
				int subErrorType = jsonObject.getInt("type");
				netVideoInfo.setSubErrType(subErrorType);
			}
			if (jsonObject.has("errinfo")) {
				String errorInfo = jsonObject.getString("errinfo");
				netVideoInfo.setErrInfo(errorInfo);
			}
		}
		return netVideoInfo;
	}

	private TVK_NetVideoInfo parseVideoInfo(String videoInfo) throws Exception {
		if (TextUtils.isEmpty(videoInfo)) {
			throw new Exception("param is null or empty");
		}
		TVK_NetVideoInfo netVideoInfo = new TVK_NetVideoInfo();
		ArrayList<DefnInfo> definitions = new ArrayList<DefnInfo>();
		if (videoInfo.contains("<?xml")) {
			DocumentBuilderFactory factory = null;
			DocumentBuilder builder = null;
			factory = DocumentBuilderFactory.newInstance();
			builder = factory.newDocumentBuilder();
			Document document = builder.parse(new InputSource(new StringReader(videoInfo)));

			NodeList fiList = (NodeList) document.getElementsByTagName("fi");
			for (int i = 0; i < fiList.getLength(); i++) {
				NodeList childs = fiList.item(i).getChildNodes();
				String id = null;
				String name = null;
				int sl = 0;
				for (int j = 0; j < childs.getLength(); j++) {
					if (childs.item(j).getNodeName().equalsIgnoreCase("id")) {
						id = childs.item(j).getTextContent();
					} else {
						if (childs.item(j).getNodeName().equalsIgnoreCase("name")) {
							name = childs.item(j).getTextContent();
						} else {
							if (childs.item(j).getNodeName().equalsIgnoreCase("sl")) {
								sl = Integer.parseInt(childs.item(j).getTextContent());
							}
						}
					}
				}

				if (sl == 1) {
					// current definition
					if (!TextUtils.isEmpty(name)) {
						DefnInfo curDef = new DefnInfo();
						curDef.setmDefn(name);
						netVideoInfo.setCurDefinition(curDef);
					}

				}

				DefnInfo def = new DefnInfo();
				def.setmDefn(name);
				definitions.add(def);
			}

			netVideoInfo.setDefinitionList(definitions);

			NodeList vi = (NodeList) document.getElementsByTagName("vi");
			for (int i = 0; i < vi.getLength(); i++) {
				NodeList childs = vi.item(i).getChildNodes();
				for (int j = 0; j < childs.getLength(); j++) {
					if (childs.item(j).getNodeName().equalsIgnoreCase("dm")) {
						netVideoInfo.setDanmuState(Integer.parseInt(childs.item(j).getTextContent()));
					} else {
						if (childs.item(j).getNodeName().equalsIgnoreCase("ch")) {
							netVideoInfo.setChargeState(Integer.parseInt(childs.item(j).getTextContent()));
						} else {
							if (childs.item(j).getNodeName().equalsIgnoreCase("st")) {
								netVideoInfo.setState(Integer.parseInt(childs.item(j).getTextContent()));
							} else {
								if (childs.item(j).getNodeName().equalsIgnoreCase("td")) {
									netVideoInfo.setDuration((int) NumberParser
											.parseDouble(childs.item(j).getTextContent(), 0.0));
								} else {
									if (childs.item(j).getNodeName().equalsIgnoreCase("fs")) {
										netVideoInfo.setFileSize(Integer.parseInt(childs.item(j).getTextContent()));
									} else {
										if (childs.item(j).getNodeName().equalsIgnoreCase("ti")) {
											netVideoInfo.setmTitle(childs.item(j).getTextContent());
										}
									}
								}
							}
						}
					}
				}
			}

			NodeList preview = (NodeList) document.getElementsByTagName("preview");
			if (preview.getLength() > 0) {
				netVideoInfo.setPreview(NumberParser.parseInt(preview.item(0).getFirstChild().getNodeValue(), 0));
			}

			NodeList exem = (NodeList) document.getElementsByTagName("exem");
			if (exem.getLength() > 0) {
				netVideoInfo.setmExem(NumberParser.parseInt(exem.item(0).getFirstChild().getNodeValue(), 0));
			}
		}

		else {
			JSONObject jsonObject = new JSONObject(videoInfo);
			String status = jsonObject.getString("s");
			if ("o".equals(status)) {
				JSONObject fl = jsonObject.getJSONObject("fl");
				JSONArray fiArray = fl.getJSONArray("fi");

				for (int i = 0; i < fiArray.length(); i++) {
					if (fiArray.getJSONObject(i).optInt("sl") == 1) {
						DefnInfo curDef = new DefnInfo();
						curDef.setmDefn(fiArray.getJSONObject(i).getString("name"));
						netVideoInfo.setCurDefinition(curDef);
					}

					DefnInfo def = new DefnInfo();
					if (fiArray.getJSONObject(i).has("name")) {
						def.setmDefn(fiArray.getJSONObject(i).getString("name"));
					}

					if (fiArray.getJSONObject(i).has("id")) {

					}

					definitions.add(def);
				}

				JSONArray viArray = jsonObject.getJSONObject("vl").getJSONArray("vi");

				if (viArray.getJSONObject(0).has("dm")) {
					netVideoInfo.setDanmuState(Integer.parseInt(viArray.getJSONObject(0).getString("dm")));
				}

				if (viArray.getJSONObject(0).has("ch")) {
					netVideoInfo.setChargeState(viArray.getJSONObject(0).getInt("ch"));
				}
				if (viArray.getJSONObject(0).has("st")) {
					netVideoInfo.setState(viArray.getJSONObject(0).getInt("st"));
				}
				if (viArray.getJSONObject(0).has("td")) {
					netVideoInfo.setDuration((int) viArray.getJSONObject(0).getDouble("td"));
				}
				if (viArray.getJSONObject(0).has("fs")) {
					netVideoInfo.setFileSize(viArray.getJSONObject(0).getInt("fs"));
				}
				if (jsonObject.has("preview")) {
					netVideoInfo.setPreview(jsonObject.getInt("preview"));
				}
			}
		}
		netVideoInfo.setDefinitionList(this.filterDefinitions(definitions));
		return netVideoInfo;
	}

	@Override
	public void setTcpTimeOut(int timeout, int retry) {
		this.maxPlayTimeout = timeout;
		this.maxRetryTimes = retry;
	}

	@Override
	public int captureImageInTime(int width, int height) throws IllegalStateException, IllegalArgumentException,
			IllegalAccessException {
		if (!TVK_SDKMgr.isAuthorized()) {
			Logger.log("MediaPlayerManager.java", 0, 10,
					"MediaPlayerMgr", "captureImageInTime fail, because unAuthorized or authorized failed!");
			throw new IllegalAccessException("captureImageInTime fail, because unAuthorized or authorized failed!");
		}

		if (this.captureImageListener == null) {
			Logger.log("MediaPlayerManager.java", 0, 40,
					"MediaPlayerMgr", "CaptureImageInTime, mOnCaptureImageListener is null");
			CaptureReport captureReport = new CaptureReport();
			captureReport.setCostTime(0);
			captureReport.setErrorCode(CaptureReport.ERR_NO_LISTENER);
			captureReport.setImageSize(0);
			captureReport.setFormat("jpeg");
			captureReport.setHeight(height);
			captureReport.setWidth(width);
			captureReport.setPosition(0);
			captureReport.setPlayerType(0);
			this.qualityReport.reportCapture(this.context, captureReport);
			throw new IllegalArgumentException("listener is null");
		}

		if (width < 0 || height < 0) {
			Logger.log("MediaPlayerManager.java", 0, 40,
					"MediaPlayerMgr", "CaptureImageInTime, path is empty or null");
			CaptureReport captureReport2 = new CaptureReport();
			captureReport2.setCostTime(0);
			captureReport2.setErrorCode(CaptureReport.ERR_INVALID_SIZE);
			captureReport2.setImageSize(0);
			captureReport2.setFormat("jpeg");
			captureReport2.setHeight(height);
			captureReport2.setWidth(width);
			captureReport2.setPosition(0);
			captureReport2.setPlayerType(0);
			this.qualityReport.reportCapture(this.context, captureReport2);
			throw new IllegalArgumentException("path is empty or null");
		}

		int retCode = 0;
		// pre ad is playing
		if (this.preAdState == VideoAdState.AD_STATE_PLAYING || this.preAdState == VideoAdState.AD_STATE_PREPARED) {
			if (this.preAdController == null) {
				Logger.log("MediaPlayerManager.java", 0, 10,
						"MediaPlayerMgr", "CaptureImageInTime, pre ad is null");
				return -1;
			}
			return this.preAdController.captureImageInTime(width, height);

			// Mid ads are playing
		} else if (this.midAdState == VideoAdState.AD_STATE_PLAYING) {
			if (this.midAd == null) {
				Logger.log("MediaPlayerManager.java", 0, 10,
						"MediaPlayerMgr", "CaptureImageInTime, mid ad is null");
				return -1;
			}
			return this.midAd.captureImageInTime(width, height);

			// Post ads are playing
		} else if (this.postAdState == VideoAdState.AD_STATE_PLAYING
				|| this.postAdState == VideoAdState.AD_STATE_PREPARED) {
			if (this.postrollAd == null) {
				Logger.log("MediaPlayerManager.java", 0, 10,
						"MediaPlayerMgr", "CaptureImageInTime, postroll is null");
				return -1;
			}
			return this.postrollAd.captureImageInTime(width, height);

			// video is playing, take a snapshot
		} else if (this.playerState != PlayerMgrState.STATE_RUNNING || this.player == null) {
			Logger.log("MediaPlayerManager.java", 0, 40,
					"MediaPlayerMgr", "CaptureImageInTime, mediaplayer is not running, mgrState: " + this.playerState);
			CaptureReport captureReport3 = new CaptureReport();
			captureReport3.setCostTime(0);
			captureReport3.setErrorCode(CaptureReport.ERR_NOT_RUNNING);
			captureReport3.setImageSize(0);
			captureReport3.setFormat("jpeg");
			captureReport3.setHeight(height);
			captureReport3.setWidth(width);
			captureReport3.setPosition(0);
			captureReport3.setPlayerType(0);
			this.qualityReport.reportCapture(this.context, captureReport3);
			throw new IllegalStateException("mediaplayer is not running");
		} else {
			long currentPostition = this.getCurrentPostion();
			Logger.log("MediaPlayerManager.java", 0, 40,
					"MediaPlayerMgr", "CaptureImageInTime, width:" + width + " height:" + height + " position: " + currentPostition);

			this.adCoordinator = PlayerErrorPolicy.useCompatCapture(this.context) ? CaptureBelowApi14.getInstance(this.context)
					: (Build.VERSION.SDK_INT >= 14 ? CaptureApi14.getInstance(this.context) : null);

			if (this.adCoordinator == null) {
				throw new IllegalAccessException("Device not support");
			}


			int retWidth = width;
			int retHeight = height;
			if (retWidth <= 0 || retHeight <= 0) {
				retWidth = this.player.getVideoWidth();
				retHeight = this.player.getVideoHeight();
			}

			retCode = adCoordinator.captureImage(this.adListener2, this.adUrl,
					this.definition, currentPostition, retWidth, retHeight, MediaPlayerConfig.PlayerConfig.post_seek_search_range);

			if (retCode < 0) {
				CaptureReport captureReport4 = new CaptureReport();
				captureReport4.setCostTime(0);
				captureReport4.setErrorCode(retCode);
				captureReport4.setImageSize(0);
				captureReport4.setFormat("jpeg");
				captureReport4.setHeight(retHeight);
				captureReport4.setWidth(retWidth);
				captureReport4.setPosition(0);
				if (this.player != null) {
					captureReport4.setPlayerType(this.player.getPlayerStage() != 2 ? 1 : 0);
				}
				this.qualityReport.reportCapture(this.context, captureReport4);
				throw new IllegalAccessException("Create capture image class failed");
			}
		}
		return retCode;
	}
	
	@Override
	public void setOnCaptureImageListener(OnCaptureImageListener listener) {
		this.captureImageListener = listener;
	}

	@Override
	public void pauseDownload() {
		Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "pauseDownload,network switch");
		FactoryManager.getDownloadManager().pauseDownloadOn3G();
	}
}
