/*
 * Connects an SSP link to a radio-player listener in both directions. Incoming requests arrive in
 * onRecvRequest, which decodes any payload with SSPProtocol and calls the matching
 * QEFM_RequestListener method. Replies come back through the QEFM_ResponseListener methods, which
 * build SSP handles, turn them into a string and wrap it with DataParser.createData before replay
 * sends it. Each request's funcID and flowID ride through the listener in a Hashtable userData, so
 * a reply reuses its request's flow ID, while pushes that start on this side use flow ID 0. Many
 * sends call TimeRecord, which restarts a one-second heartbeat timer; stopHeart and stopWork
 * cancel it.
 */
package com.neusoft.ssp.api;

import android.util.Log;

import com.neusoft.parse.DataParser;
import com.neusoft.ssp.entity.SSPDownloadItem;
import com.neusoft.ssp.entity.SSPDownloadList;
import com.neusoft.ssp.entity.SSPItem;
import com.neusoft.ssp.entity.SSPItemList;
import com.neusoft.ssp.entity.SSPProgramItem;
import com.neusoft.ssp.entity.SSPProgramList;
import com.neusoft.ssp.entity.SSPRanking;
import com.neusoft.ssp.entity.SSPRankingList;
import com.neusoft.ssp.entity.SSPRecommendItem;
import com.neusoft.ssp.entity.SSPRecommendList;
import com.neusoft.ssp.protocol.Handle;
import com.neusoft.ssp.protocol.SSPProtocol;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Hashtable;
import java.util.Timer;
import java.util.TimerTask;

public class SSP_QE_FM_API extends SSP_API implements QEFM_ResponseListener {

	/**
	 * Gates only clLogCat's verbose output; the Log.e call at the top of onRecvRequest is not
	 * affected by it.
	 */
	private final static boolean isLog = true;

	/**
	 * Passed to the superclass constructor and written as the app ID of every outgoing message.
	 */
	private final static String QIE_APP_ID = "QIEFM";
	/**
	 * Incoming funcIDs are matched with case-sensitive equals against these strings, except
	 * connectFail, which is compared ignoring case.
	 */
	private final static String FUNC_ID_LOGIN = "login";
	private final static String FUNC_ID_RECENT_LIST = "recentlist";
	private final static String FUNC_ID_SELECT_LIST = "selectlist";
	private final static String FUNC_ID_RANKING_LIST = "rankinglist";
	private final static String FUNC_ID_RANKING_DETAIL_LIST = "rankingdetaillist";
	private final static String FUNC_ID_PROGRAM_LIST = "programlist";
	private final static String FUNC_ID_COLLECT_PROGRAM_LIST = "collectprogramlist";
	private final static String FUNC_ID_COLLECT_ALBUM_LIST = "collectalbumlist";
	private final static String FUNC_ID_DOWN_RADIO_LIST = "downradiolist";
	private final static String FUNC_ID_GET_RADIO_PIC = "getradiopic";
	private final static String FUNC_ID_PLAY = "play";
	private final static String FUNC_ID_PLAY_OR_PAUSE = "playorpause";
	private final static String FUNC_ID_PRE = "pre";
	private final static String FUNC_ID_NEXT = "next";
	private final static String FUNC_ID_BACKGROUND = "background";
	private final static String FUNC_ID_WAKE_UP = "wakeup";
	private final static String FUNC_ID_CHANGE_NETWORK_STATUS = "changenetworkstatus";
	/**
	 * pushInfo, networkstatus, heartbeat and phoneplayorpause are only sent from this side;
	 * onRecvRequest never matches them.
	 */
	private final static String FUNC_ID_PUSH_INFO = "pushInfo";
	private final static String FUNC_ID_NETWORK_STATUS = "networkstatus";
	private final static String FUNC_ID_HEART_BEAT = "heartbeat";
	private final static String FUNC_ID_CONNECT_FAIL = "connectFail";
	private final static String FUNC_ID_EXIT = "exit";
	private final static String FUNC_ID_PHONE_PLAY_OR_PAUSE = "phoneplayorpause";

	/**
	 * Replaced by a fresh Timer on each TimeRecord call and set to null by stopHeart.
	 */
	private Timer timer_5s;
	/**
	 * The timer task sends a heartbeat only while this is false, and both TimeRecord and the task
	 * reset it to false.
	 */
	private static boolean heartFlag = false;

	/**
	 * Stays null until setQefm_RequestListener runs; onRecvRequest drops every request while it is
	 * null, and replyWakeUp calls it without a check.
	 */
	private QEFM_RequestListener qefm_RequestListener;

	/**
	 * The holder class is initialized on first use, so the single instance is created lazily and
	 * once, following the JVM's class-initialization guarantee.
	 */
	public static SSP_QE_FM_API getInstance() {
		return InstanceHolder.instance;
	}

	static class InstanceHolder {

		private static SSP_QE_FM_API instance = new SSP_QE_FM_API(QIE_APP_ID);

	}

	/**
	 * Private, so getInstance is the only way to obtain an instance.
	 */
	private SSP_QE_FM_API(String appId) {
		super(appId);
	}

	/**
	 * Setting the listener also starts the heartbeat timer, so the first heartbeat goes out about
	 * one second later.
	 */
	public void setQefm_RequestListener(QEFM_RequestListener qefmListener) {
		qefm_RequestListener = qefmListener;
		TimeRecord();
	}

	/**
	 * Dispatches on funcID; requests with a payload read only datas[0] and pass decoded values to
	 * the listener along with the shared data map.
	 */
	@Override
	protected void onRecvRequest(String appID, String funcID, int flowID,
			String[] datas) {

		Log.e("fmlog", "appID:" + appID + ",funcID:" + funcID + ",flowID:" + flowID + ",datas:" + datas);

		// The appID is not compared with QIE_APP_ID; only null values cause a request to be
		// dropped.
		if ((qefm_RequestListener == null) || (appID == null)
				|| (funcID == null)) {
			return;
		}

		// This map becomes the userData that the reply methods cast back, and they read the
		// "funcID" and "flowID" keys, so those key names must not change.
		Hashtable<String, Object> data = new Hashtable<String, Object>();
		data.put("funcID", funcID);
		data.put("flowID", flowID);
		if (funcID.equals(FUNC_ID_WAKE_UP)) {

			qefm_RequestListener.notifyWakeUp(data);

		} else if (funcID.equals(FUNC_ID_PLAY_OR_PAUSE)) {
			// Payload pattern: sspTrans turns the string into a Handle, an address of 0 means
			// decoding failed, the format string tells sspDataGetBaseType which values to extract,
			// and the handle is released after the check either way.
			if (datas != null) {
				String data_play_pause = datas[0];
				SSPProtocol pro = SSPProtocol.getInstance();
				Handle playOrPause = pro.sspTrans(data_play_pause);
				if (playOrPause != null && playOrPause.getAddress() != 0) {
					Object[] temp_play_pause = pro.sspDataGetBaseType(
							playOrPause, "i");
					if (temp_play_pause[0] instanceof Integer) {
						// 0 calls notifyPlay; any other integer, for example 1, calls notifyPause.
						if (((Integer) temp_play_pause[0]) == 0) {
							qefm_RequestListener.notifyPlay(data);
						} else {
							qefm_RequestListener.notifyPause(data);
						}
					}
				}
				pro.sspDataRelease(playOrPause);
			}

		} else if (funcID.equalsIgnoreCase(FUNC_ID_CONNECT_FAIL)) {
			qefm_RequestListener.notifyHideBackground(data);
		} else if (funcID.equals(FUNC_ID_CHANGE_NETWORK_STATUS)) {
			// The single decoded int is handed to the listener unchanged.
			if (datas != null) {
				String data_change_network = datas[0];
				SSPProtocol pro = SSPProtocol.getInstance();
				Handle changeNetWork = pro.sspTrans(data_change_network);
				if (changeNetWork != null && changeNetWork.getAddress() != 0) {
					Object[] temp_change_network = pro.sspDataGetBaseType(
							changeNetWork, "i");
					if (temp_change_network[0] instanceof Integer) {
						int number = ((Integer) temp_change_network[0]);
						qefm_RequestListener.notifyChangeNetworkStatus(data,
								number);
					}
				}
				pro.sspDataRelease(changeNetWork);
			}
		} else if (funcID.equals(FUNC_ID_COLLECT_ALBUM_LIST)) {
			if (datas != null) {
				String data_collect_album_list = datas[0];
				SSPProtocol pro = SSPProtocol.getInstance();
				Handle CollectAlbumList = pro
						.sspTrans(data_collect_album_list);
				if (CollectAlbumList != null
						&& CollectAlbumList.getAddress() != 0) {
					Object[] temp_collect_album_list = pro.sspDataGetBaseType(
							CollectAlbumList, "i");
					if (temp_collect_album_list[0] instanceof Integer) {
						int number = ((Integer) temp_collect_album_list[0]);
						qefm_RequestListener
								.notifyCollectAlbumList(data, number);
					}

				}
				pro.sspDataRelease(CollectAlbumList);
			}
		} else if (funcID.equals(FUNC_ID_COLLECT_PROGRAM_LIST)) {
			if (datas != null) {
				String data_collect_program_list = datas[0];
				SSPProtocol pro = SSPProtocol.getInstance();
				Handle CollectProgramList = pro
						.sspTrans(data_collect_program_list);
				if (CollectProgramList != null
						&& CollectProgramList.getAddress() != 0) {
					Object[] temp_collect_program_list = pro
							.sspDataGetBaseType(CollectProgramList, "i");
					if (temp_collect_program_list[0] instanceof Integer) {
						int number = ((Integer) temp_collect_program_list[0]);
						qefm_RequestListener.notifyCollectShowList(data, number);
					}
				}
				pro.sspDataRelease(CollectProgramList);
			}
		} else if (funcID.equals(FUNC_ID_DOWN_RADIO_LIST)) {
			// downradiolist, exit, next and pre carry no payload; only the data map is forwarded.
			qefm_RequestListener.notifyDownLoadRadioList(data);
		} else if (funcID.equals(FUNC_ID_EXIT)) {

			qefm_RequestListener.notifyExitApp(data);

		} else if (funcID.equals(FUNC_ID_GET_RADIO_PIC)) {

			if (datas != null) {
				String data_getRadio_pic = datas[0];
				SSPProtocol pro = SSPProtocol.getInstance();
				Handle getRadioPic = pro.sspTrans(data_getRadio_pic);
				if (getRadioPic != null && getRadioPic.getAddress() != 0) {
					// Two strings, id then time, are expected; if either slot is not a String,
					// nothing is forwarded.
					Object[] temp_get_radioPic = pro.sspDataGetBaseType(
							getRadioPic, "(ss)");
					Object temp_1 = temp_get_radioPic[0];
					Object temp_2 = temp_get_radioPic[1];
					if (temp_1 instanceof String && temp_2 instanceof String) {
						String id = temp_1.toString();
						String time = temp_2.toString();

						qefm_RequestListener.notifyGetShowPic(data, id, time);
					}
				}

				pro.sspDataRelease(getRadioPic);
			}

		} else if (funcID.equals(FUNC_ID_NEXT)) {
			qefm_RequestListener.notifyNextShow(data);

		} else if (funcID.equals(FUNC_ID_PLAY)) {
			if (datas != null) {
				String data_play = datas[0];
				SSPProtocol pro = SSPProtocol.getInstance();
				Handle play = pro.sspTrans(data_play);
				if (play != null && play.getAddress() != 0) {
					// Five values arrive in order: type, topid, id, time and name. All five types
					// must match before the listener is called.
					Object[] temp_play = pro.sspDataGetBaseType(play,
							"(issis)");
					Object temp_1 = temp_play[0];
					Object temp_2 = temp_play[1];
					Object temp_3 = temp_play[2];
					Object temp_4 = temp_play[3];
					Object temp_5 = temp_play[4];
					if (temp_1 instanceof Integer && temp_2 instanceof String
							&& temp_3 instanceof String
							&& temp_4 instanceof Integer
							&& temp_5 instanceof String) {
						Integer type = (Integer) temp_1;
						String topid = temp_2.toString();
						String id = temp_3.toString();
						int time = ((Integer) temp_4);
						String name = temp_5.toString();
						// Type 0 goes to notifyPlayShowRadio; any other value, such as 2, goes to
						// notifyPlayAlbumRadio with the same arguments.
						if (type == 0) {
							qefm_RequestListener.notifyPlayShowRadio(data,
									topid, id, time, name);
						} else {
							qefm_RequestListener.notifyPlayAlbumRadio(data,
									topid, id, time, name);
						}

					}
				}

				pro.sspDataRelease(play);
			}
		} else if (funcID.equals(FUNC_ID_PRE)) {

			qefm_RequestListener.notifyPreShow(data);

		} else if (funcID.equals(FUNC_ID_PROGRAM_LIST)) {

			if (datas != null) {
				String data_program_list = datas[0];
				SSPProtocol pro = SSPProtocol.getInstance();
				Handle programList = pro.sspTrans(data_program_list);
				if (programList != null && programList.getAddress() != 0) {
					Object[] temp_program_list = pro
							.sspDataGetBaseType(programList, "(ii)");
					Object temp_1 = temp_program_list[0];
					Object temp_2 = temp_program_list[1];
					if (temp_1 instanceof Integer && temp_2 instanceof Integer) {
						Integer key = (Integer) temp_1;
						Integer type = (Integer) temp_2;

						qefm_RequestListener.notifyShowList(data, key, type);
					}
				}

				pro.sspDataRelease(programList);
			}
		}else if(funcID.equals(FUNC_ID_RANKING_LIST)){
			qefm_RequestListener.notifyRankingList(data);
		}else if(funcID.equals(FUNC_ID_RECENT_LIST)){

			qefm_RequestListener.notifyRecentList(data);

		} else if (funcID.equals(FUNC_ID_SELECT_LIST)) {

			qefm_RequestListener.notifySelectList(data);

		} else if (funcID.equals(FUNC_ID_RANKING_DETAIL_LIST)) {

			if (datas != null) {
				String data_ranking = datas[0];
				SSPProtocol pro = SSPProtocol.getInstance();
				Handle rankingDetailList = pro.sspTrans(data_ranking);
				if (rankingDetailList != null
						&& rankingDetailList.getAddress() != 0) {
					Object[] temp_ranking_detail = pro.sspDataGetBaseType(
							rankingDetailList, "s");
					if (temp_ranking_detail[0] instanceof String) {
						String id = temp_ranking_detail[0].toString();

						qefm_RequestListener.notifyRankingDetailList(data, id);
					}
				}

				pro.sspDataRelease(rankingDetailList);
			}

		} else if (funcID.equals(FUNC_ID_BACKGROUND)) {

			if (datas != null) {
				String data_background = datas[0];
				SSPProtocol pro = SSPProtocol.getInstance();
				Handle background = pro.sspTrans(data_background);
				if (background != null && background.getAddress() != 0) {
					Object[] temp_background = pro.sspDataGetBaseType(
							background, "i");
					if (temp_background[0] instanceof Integer) {

						// 0 shows the background and any other value hides it.
						if (((Integer) temp_background[0]) == 0) {
							qefm_RequestListener.notifyShowBackground(data);
						} else {
							qefm_RequestListener.notifyHideBackground(data);
						}
					}
				}
				pro.sspDataRelease(background);
			}
		} else if (funcID.equals(FUNC_ID_LOGIN)) {

			qefm_RequestListener.notifyLogin(data);
		}
	}

	/**
	 * The "(isss)" tuple puts type first although it is the last parameter. The flowID and funcID
	 * come from the request's data map.
	 */
	@Override
	public void replyShowPic(Object userData, String topicid, String showid,
			String time, int type) {
		Hashtable<String, Object> data = (Hashtable<String, Object>) userData;
		String funcID = (String) data.get("funcID");
		String json = DataParser.createData((Integer) data.get("flowID"),
				QIE_APP_ID, funcID, new String[] { getProtocolStr("(isss)",type,
						topicid, showid, time) });
		replay(json);
		TimeRecord();
		clLogCat("userData:" + userData.toString() + ",json:"+topicid + showid + time);
	}

	@Override
	public void replyWakeUp() {
		String json = DataParser.createData(0, QIE_APP_ID, FUNC_ID_WAKE_UP,
				new String[] {});
		replay(json);
		qefm_RequestListener.notifyShowBackground("");
		TimeRecord();
		clLogCat("userData:");
	}

	@Override
	public void replyShowInfo(int type, SSPItem item) {
		String json = DataParser.createData(0, QIE_APP_ID, FUNC_ID_PUSH_INFO,
				new String[] { getProtocolStr("(iiiiiissssss)", 0, type,
						item.getShow().getShowCurrentTime(), item.getShow()
								.getShowTotalTime(), 0, 0, item.getShow()
								.getShowId(), item.getShow().getShowName(),
						item.getAlbum().getAlbumId(), item.getAlbum()
								.getAlbumName(),item.getShow().getShowCoverUrl(), item.getAlbum()
								.getAnchor()) });
		replay(json);
		TimeRecord();
		clLogCat("userData:null,json:" + json);

	}

	/**
	 * Each item becomes "(ssssssi)": show id, show name, album id, album name, anchor, update time
	 * and a fee flag of 1 or 0.
	 */
	@Override
	public void replyCollectAlbumList(Object userData, int preOrNext,
			int total, SSPItemList itemList) {
		Hashtable<String, Object> data = (Hashtable<String, Object>) userData;
		String funcID = (String) data.get("funcID");
		// flowid is unboxed before the try, so a map without flowID throws out of the method
		// instead of reaching the fallback reply.
		int flowid = (Integer) data.get("flowID");
		try {
			Handle showList;
			SSPProtocol pro = SSPProtocol.getInstance();
			Handle Radios;
			Radios = pro.sspDataNewArrayType();
			if (itemList != null) {
				List<SSPItem> items = itemList.getItems();
				for (SSPItem item : items) {
					Handle show = pro.sspDataNewBaseType("(ssssssi)", item
							.getShow().getShowId(), item.getShow()
							.getShowName(), item.getAlbum().getAlbumId(), item
							.getAlbum().getAlbumName(), item.getAlbum()
							.getAnchor(), item.getAlbum().getUpdateTime(),item
							.isFee() ? 1 : 0);
					pro.dataAddArrayType(Radios, show);
				}
				// Outer tuple: 2 when preOrNext is 0, otherwise 0; then total, item count and the
				// array. For example, preOrNext 0, total 30 and 10 items gives (2, 30, 10, array).
				showList = pro.sspDataNewBaseType("(iiiv)", preOrNext == 0 ? 2
						: 0, total, itemList.getItems().size(), Radios);
			} else {
				// A null itemList still sends a reply, with count 0 and an empty array.
				showList = pro.sspDataNewBaseType("(iiiv)", preOrNext == 0 ? 2
						: 0, total, 0, Radios);
			}
			pushMsg(showList, pro, flowid, funcID);
			clLogCat("userData:" + userData.toString() + ",json:"+showList);
		} catch (Exception e) {
			// Fallback reply built directly: first field 1, the caller's total, count 0 and an
			// empty array. Unlike pushMsg, this path does not call TimeRecord.
			Handle collectAlbumList = SSPProtocol.getInstance()
					.sspDataNewArrayType();
			String json = DataParser
					.createData(flowid, QIE_APP_ID, funcID,
							new String[] { getProtocolStr("(iiiv)", 1,
									total, 0, collectAlbumList) });
			replay(json);

		}

	}

	@Override
	public void replyCollectShowList(Object userData, int preOrNext,
			int total, SSPItemList itemList) {

		Hashtable<String, Object> data = (Hashtable<String, Object>) userData;
		String funcID = (String) data.get("funcID");
		int flowid = (Integer) data.get("flowID");

		try {
			Handle showList;
			SSPProtocol pro = SSPProtocol.getInstance();
			Handle Radios;
			Radios = pro.sspDataNewArrayType();
			if (itemList != null) {
				List<SSPItem> items = itemList.getItems();
				for (SSPItem item : items) {
					// Per-item tuple here ends with the show's total time and the fee flag instead
					// of anchor and update time.
					Handle show = pro.sspDataNewBaseType("(ssssii)", item
							.getShow().getShowId(), item.getShow()
							.getShowName(), item.getAlbum().getAlbumId(), item
							.getAlbum().getAlbumName(), item.getShow()
							.getShowTotalTime(), item.isFee() ? 1 : 0);
					pro.dataAddArrayType(Radios, show);
				}
				// Same header rule as the album list: 2 for preOrNext 0, else 0, followed by
				// total, count and array.
				showList = pro.sspDataNewBaseType("(iiiv)", preOrNext == 0 ? 2
						: 0, total, itemList.getItems().size(), Radios);
			} else {
				showList = pro.sspDataNewBaseType("(iiiv)", preOrNext == 0 ? 2
						: 0, total, 0, Radios);
			}
			pushMsg(showList, pro, flowid, funcID);
			clLogCat("userData:" + userData.toString() + ",json:"+showList);

		} catch (Exception e) {
			Handle collectShowList = SSPProtocol.getInstance()
					.sspDataNewArrayType();
			String json = DataParser
					.createData(flowid, QIE_APP_ID, funcID,
							new String[] { getProtocolStr("(iiiv)", 1, total,
									0, collectShowList) });
			replay(json);

		}
	}



	@Override
	public void replyRecentList(Object userData, SSPItemList itemList) {

		Hashtable<String, Object> data = (Hashtable<String, Object>) userData;
		String funcID = (String) data.get("funcID");
		int flowid = (Integer) data.get("flowID");
		try {
			SSPProtocol pro = SSPProtocol.getInstance();
			Handle reshowList;
			Handle Radios;

			Radios = pro.sspDataNewArrayType();
			// itemList is not null-checked. A null list throws inside the try and leads to the
			// fallback (1, 0, empty array).
			List<SSPItem> items = itemList.getItems();
			for (SSPItem item : items) {
				Handle show = pro.sspDataNewBaseType("(ssssii)", item
						.getShow().getShowId(), item.getShow().getShowName(),
						item.getAlbum().getAlbumId(), item.getAlbum()
								.getAlbumName(), item.getShow()
								.getShowTotalTime(), item.isFee() ? 1 : 0);
				pro.dataAddArrayType(Radios, show);
			}
			// "(iiv)" has no total field: 0, the item count and the array.
			reshowList = pro.sspDataNewBaseType("(iiv)", 0, itemList
					.getItems().size(), Radios);
			pushMsg(reshowList, pro, flowid, funcID);
			clLogCat("userData:" + userData.toString() + ",json:"+reshowList);

		} catch (Exception e) {
			Handle recentList = SSPProtocol.getInstance().sspDataNewArrayType();
			String json = DataParser.createData(flowid, QIE_APP_ID, funcID,
					new String[] { getProtocolStr("(iiv)", 1, 0, recentList) });
			replay(json);
		}
	}

	@Override
	public void replyShowList(Object userData, SSPProgramList albumList) {

		Hashtable<String, Object> data = (Hashtable<String, Object>) userData;
		String funcID = (String) data.get("funcID");
		int flowid = (Integer) data.get("flowID");
		try {
			SSPProtocol pro = SSPProtocol.getInstance();
			Handle showList;
			Handle Radios;

			Radios = pro.sspDataNewArrayType();
			List<SSPProgramItem> items = albumList.getAlbumList();
			for (SSPProgramItem item : items) {
				// Each entry starts with its index, followed by the same show, album, duration and
				// fee fields as the collect-show list.
				Handle show = pro.sspDataNewBaseType("(issssii)", item
						.getIndex(), item.getItem().getShow().getShowId(),
						item.getItem().getShow().getShowName(),
						item.getItem().getAlbum().getAlbumId(),
						item.getItem().getAlbum().getAlbumName(), item
								.getItem().getShow().getShowTotalTime(), item
								.getItem().isFee() ? 1 : 0);
				pro.dataAddArrayType(Radios, show);
			}
			// Here the second field is the list size and the third is albumList.getCount(), the
			// reverse of the total-then-size order of the collect replies.
			showList = pro.sspDataNewBaseType("(iiiv)", 0, albumList
					.getAlbumList().size(), albumList.getCount(), Radios);
			pushMsg(showList, pro, flowid, funcID);
			clLogCat("userData:" + userData.toString() + ",json:"+showList);

		} catch (Exception e) {
			Handle showList = SSPProtocol.getInstance().sspDataNewArrayType();
			String json = DataParser.createData(flowid, QIE_APP_ID, funcID,
					new String[] { getProtocolStr("(iiiv)", 1, 0, 0, showList) });
			replay(json);
		}
	}

	@Override
	public void replyDownloadShowList(Object userData,
			SSPDownloadList albumList) {
		Hashtable<String, Object> data = (Hashtable<String, Object>) userData;
		String funcID = (String) data.get("funcID");
		int flowid = (Integer) data.get("flowID");
		try {
			SSPProtocol pro = SSPProtocol.getInstance();
			Handle showList;
			Handle Radios;

			Radios = pro.sspDataNewArrayType();
			List<SSPDownloadItem> items = albumList.getAlbumList();
			for (SSPDownloadItem item : items) {
				// The sixth field is the download item's own count rather than a duration.
				Handle show = pro.sspDataNewBaseType("(sssssii)", item
						.getItem().getShow().getShowId(), item.getItem()
						.getShow().getShowName(), item.getItem().getAlbum()
						.getAlbumId(), item.getItem().getAlbum().getAlbumName(),
						item.getItem().getAlbum().getAnchor(), item.getCount(),
						item.getItem().isFee() ? 1 : 0);
				pro.dataAddArrayType(Radios, show);
			}
			showList = pro.sspDataNewBaseType("(iiv)", 0, albumList
					.getAlbumList().size(), Radios);
			pushMsg(showList, pro, flowid, funcID);
			clLogCat("userData:" + userData.toString() + ",json:"+showList);

		} catch (Exception e) {
			Handle downList = SSPProtocol.getInstance().sspDataNewArrayType();
			String json = DataParser.createData(flowid, QIE_APP_ID, funcID,
					new String[] { getProtocolStr("(iiv)", 1, 0, downList) });
			replay(json);
		}

	}

	@Override
	public void replySelectList(Object userData, SSPRecommendList recommendList) {
		Hashtable<String, Object> data = (Hashtable<String, Object>) userData;
		String funcID = (String) data.get("funcID");
		int flowid = (Integer) data.get("flowID");
		try {
			SSPProtocol pro = SSPProtocol.getInstance();
			Handle reshowList;
			Handle Recommend;
			// Two levels of arrays are built. Each recommend column holds its own array of shows,
			// and the columns are collected into Recommend.
			Recommend = pro.sspDataNewArrayType();
			List<SSPRecommendItem> items = recommendList
					.getRecommendList();
			for (SSPRecommendItem item : items) {

				Handle itemList = pro.sspDataNewArrayType();
				for (SSPItem temp_item : item.getItems()) {
					// Show entries here carry the cover URL and total time before the fee flag.
					Handle show = pro.sspDataNewBaseType("(sssssii)",
							temp_item.getShow().getShowId(), temp_item
									.getShow().getShowName(), temp_item
									.getAlbum().getAlbumId(), temp_item
									.getAlbum().getAlbumName(), temp_item
									.getShow().getShowCoverUrl(), temp_item
									.getShow().getShowTotalTime(),
							temp_item.isFee() ? 1 : 0);
					pro.dataAddArrayType(itemList, show);
				}
				// Column tuple: column id, column name, type, number of shows and the inner show
				// array.
				Handle recom = pro.sspDataNewBaseType("(ssiiv)",
						item.getColId(), item.getColName(), item.getType(),
						item.getItems().size(), itemList);
				pro.dataAddArrayType(Recommend, recom);

			}
			reshowList = pro.sspDataNewBaseType("(iiv)", 0,
					recommendList.getRecommendList().size(), Recommend);
			pushMsg(reshowList, pro, flowid, funcID);
			clLogCat("userData:" + userData.toString() + ",json:"+reshowList);

		} catch (Exception e) {
			Handle selectList = SSPProtocol.getInstance().sspDataNewArrayType();
			String json = DataParser.createData(flowid, QIE_APP_ID, funcID,
					new String[] { getProtocolStr("(iiv)", 1, 0, selectList) });
			replay(json);
		}

	}

	@Override
	public void replyRankingList(Object userData, SSPRankingList rankingList) {

		Hashtable<String, Object> data = (Hashtable<String, Object>) userData;
		String funcID = (String) data.get("funcID");
		int flowid = (Integer) data.get("flowID");
		try {
			SSPProtocol pro = SSPProtocol.getInstance();
			Handle rankresult;
			Handle Rankings;
			Rankings = pro.sspDataNewArrayType();
			List<SSPRanking> items = rankingList.getRankings();
			for (SSPRanking item : items) {
				// Rankings carry only id and name.
				Handle rank = pro.sspDataNewBaseType("(ss)",
						item.getRankingId(), item.getRankingName());
				pro.dataAddArrayType(Rankings, rank);
			}
			rankresult = pro.sspDataNewBaseType("(iiv)", 0, rankingList
					.getRankings().size(), Rankings);
			pushMsg(rankresult, pro, flowid, funcID);
			clLogCat("userData:" + userData.toString() + ",json:"+rankresult);


		} catch (Exception e) {
			Handle rList = SSPProtocol.getInstance().sspDataNewArrayType();
			String json = DataParser.createData(flowid, QIE_APP_ID, funcID,new String[] { getProtocolStr("(iiv)", 1, 0, rList) });
			replay(json);
		}
	}

	@Override
	public void replyRankingAlbumList(Object userData, SSPItemList rankedList) {
		Hashtable<String, Object> data = (Hashtable<String, Object>) userData;
		String funcID = (String) data.get("funcID");
		int flowid = (Integer) data.get("flowID");
		try {
			SSPProtocol pro = SSPProtocol.getInstance();
			Handle showList;
			Handle Radios;

			Radios = pro.sspDataNewArrayType();
			List<SSPItem> items = rankedList.getItems();
			for (SSPItem item : items) {
				Handle show = pro.sspDataNewBaseType("(sssssii)", item
						.getShow().getShowId(), item.getShow().getShowName(),
						item.getAlbum().getAlbumId(), item.getAlbum()
								.getAlbumName(), item.getShow()
								.getShowCoverUrl(), item.getShow()
								.getShowTotalTime(), item.isFee() ? 1 : 0);
				pro.dataAddArrayType(Radios, show);
			}
			// The second field is fixed at 1 here and at 0 in replyRankingProgramList, and each
			// fallback keeps the same value.
			showList = pro.sspDataNewBaseType("(iiiv)", 0, 1, rankedList
					.getItems().size(), Radios);
			pushMsg(showList, pro, flowid, funcID);
			clLogCat("userData:" + userData.toString() + ",json:"+showList);

		} catch (Exception e) {
			Handle showList = SSPProtocol.getInstance().sspDataNewArrayType();
			String json = DataParser.createData(flowid, QIE_APP_ID, funcID,
					new String[] { getProtocolStr("(iiiv)", 1, 1, 0, showList) });
			replay(json);
		}
	}

	@Override
	public void replyRankingProgramList(Object userData, SSPItemList programList) {
		Hashtable<String, Object> data = (Hashtable<String, Object>) userData;
		String funcID = (String) data.get("funcID");
		int flowid = (Integer) data.get("flowID");
		try {
			SSPProtocol pro = SSPProtocol.getInstance();
			Handle showList;
			Handle Radios;

			Radios = pro.sspDataNewArrayType();
			List<SSPItem> items = programList.getItems();
			for (SSPItem item : items) {
				Handle show = pro.sspDataNewBaseType("(sssssii)", item
						.getShow().getShowId(), item.getShow().getShowName(),
						item.getAlbum().getAlbumId(), item.getAlbum()
								.getAlbumName(), item.getShow()
								.getShowCoverUrl(), item.getShow()
								.getShowTotalTime(), item.isFee() ? 1 : 0);
				pro.dataAddArrayType(Radios, show);
			}
			showList = pro.sspDataNewBaseType("(iiiv)", 0, 0, programList
					.getItems().size(), Radios);
			pushMsg(showList, pro, flowid, funcID);
			clLogCat("userData:" + userData.toString() + ",json:"+showList);

		} catch (Exception e) {
			Handle showList = SSPProtocol.getInstance().sspDataNewArrayType();
			String json = DataParser.createData(flowid, QIE_APP_ID, funcID,
					new String[] { getProtocolStr("(iiiv)", 1, 0, 0, showList) });
			replay(json);
		}
	}
	@Override
	public void replyNetworkStatus(int networkStatus) {
		// Unprompted push on flow ID 0 carrying the status int as given.
		String json = DataParser.createData(0, QIE_APP_ID, FUNC_ID_NETWORK_STATUS,
				new String[] { getProtocolStr("i", networkStatus) });
		replay(json);
		TimeRecord();
		clLogCat("fmlog:networkstatususerData:null,json:" + networkStatus);

	}

	/**
	 * Writes verbose logs under the fmlog tag only while isLog is true.
	 */
	public void clLogCat(String msg) {
		if (isLog) {
			Log.v("fmlog", msg);
		}
	}

	@Override
	public void replyPhonePlay(int flowid) {
		// Sends 0 on phoneplayorpause with flow ID 0; the flowid argument is only written to the
		// log. replyPhonePause sends 1 the same way.
		String json = DataParser.createData(0, QIE_APP_ID, FUNC_ID_PHONE_PLAY_OR_PAUSE,
				new String[]{ getProtocolStr("i",0)} );
		replay(json);
		TimeRecord();
		clLogCat("userData:" + null + ",json:"+0 + flowid);


	}

	@Override
	public void replyPhonePause(int flowid) {
		String json = DataParser.createData(0, QIE_APP_ID, FUNC_ID_PHONE_PLAY_OR_PAUSE,
				new String[] { getProtocolStr("i", 1) });
		replay(json);
		TimeRecord();
		clLogCat("userData:" + null + ",json:"+1 + flowid);


	}

	@Override
	public void replyPhoneLoginSuccess(Object userData) {
		Hashtable<String, Object> data = (Hashtable<String, Object>) userData;
		String funcID = (String) data.get("funcID");
		// Login replies reuse the request's flowID and funcID and carry 0 for success;
		// replyPhoneLoginFail carries 1.
		String json = DataParser.createData((Integer) data.get("flowID"),
				QIE_APP_ID, funcID,
				new String[] { getProtocolStr("i", 0) });
		replay(json);
		TimeRecord();

	}

	@Override
	public void replyPhoneLoginFail(Object userData) {
		Hashtable<String, Object> data = (Hashtable<String, Object>) userData;
		String funcID = (String) data.get("funcID");
		String json = DataParser.createData((Integer) data.get("flowID"),
				QIE_APP_ID, funcID,
				new String[] { getProtocolStr("i", 1) });
		replay(json);
		TimeRecord();
	}

	/**
	 * Builds a temporary handle from fmt and args and reads its string form through a reflective
	 * call to SSPProtocol's declared getStr(Handle). The handle is then released.
	 */
	private String getProtocolStr(String fmt, Object... args) {

		String res = null;
		SSPProtocol pro = SSPProtocol.getInstance();
		Handle handle = pro.sspDataNewBaseType(fmt, args);
		try {
			Method method = SSPProtocol.class.getDeclaredMethod("getStr",
					Handle.class);
			method.setAccessible(true);
			// Any reflection failure is swallowed and res stays null, so callers put a null
			// element into the data array.
			res = (String) method.invoke(pro, handle);
		} catch (NoSuchMethodException e) {
		} catch (IllegalAccessException e) {
		} catch (IllegalArgumentException e) {
		} catch (InvocationTargetException e) {
		}
		pro.sspDataRelease(handle);
		return res;
	}

	/**
	 * Serializes a caller-built handle the same way getProtocolStr does and sends it under the
	 * given flow and funcID. On success it releases the handle and restarts the heartbeat timer.
	 */
	public void pushMsg(Handle data, SSPProtocol pro, int flowid, String funcID) {
		try {
			Method method = SSPProtocol.class.getDeclaredMethod("getStr",
					Handle.class);
			method.setAccessible(true);
			String res = (String) method.invoke(pro, data);
			pro.sspDataRelease(data);
			String json = DataParser.createData(flowid, QIE_APP_ID, funcID,
					new String[] { res });
			replay(json);
			TimeRecord();


		} catch (Exception e) {
			clLogCat("pushMsg函数出现问题.异常信息:" + e.toString());

		}

	}

	/**
	 * Cancelling the Timer also discards its scheduled task, so no heartbeat fires afterwards. The
	 * task field itself is left as is.
	 */
	public void stopHeart() {

		if (timer_5s != null) {
			timer_5s.cancel();
			timer_5s = null;

		}

	}

	@Override
	public void stopWork() {
		// Base shutdown runs first, then the heartbeat timer is stopped.
		super.stopWork();
		stopHeart();
	}

	private TimerTask task;


	/**
	 * Each call throws away the previous Timer and task and schedules a new one, so heartbeats
	 * resume one second after the most recent send. For example, a reply at 0 s gives heartbeats
	 * at 1 s, 2 s and so on, and another reply at 2.5 s moves the next one to 3.5 s.
	 */
	public void TimeRecord() {
		heartFlag = false;
		clLogCat("TimeRecord");
		if (timer_5s != null) {
			timer_5s.cancel();
			timer_5s = null;
		}
		if (task != null) {
			task.cancel();
			task = null;
		}
		// Each new java.util.Timer starts its own background thread; cancelling the previous Timer
		// ends that Timer's thread.
		timer_5s = new Timer();
		task = new TimerTask() {
			@Override
			public void run() {
				clLogCat("task。。。");
				if (heartFlag == false) {
					replyHeartBeat();
					clLogCat("replyHeartBeat");
					heartFlag = false;
				}
			}
		};
		// Initial delay 1000 ms, then repeated with a 1000 ms fixed delay until the Timer is
		// cancelled.
		timer_5s.schedule(task, 1000, 1000);
	}

	/**
	 * This never calls TimeRecord. Doing so would cancel the running timer from inside its own
	 * task and reschedule it on every tick. The payload is the listener's current play time, so
	 * no heartbeat is sent while the listener is not yet set.
	 */
	public void replyHeartBeat() {
		clLogCat("replyHeartBeat...");
		if (qefm_RequestListener == null) {
			return;
		}
		// Runs on the timer thread, so the listener's notifyShowCurrentTime is called off the
		// caller's thread. The message uses flow ID 0 and a single int payload.
		String json = DataParser.createData(
				0,
				QIE_APP_ID,
				FUNC_ID_HEART_BEAT,
				new String[] { getProtocolStr("i",
						qefm_RequestListener.notifyShowCurrentTime()) });
		replay(json);
		clLogCat("replyHeartBeat...Msg:"+json);

	}
}
