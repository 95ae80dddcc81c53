/*
 * Declares the reply callbacks that deliver results as entity objects, such as item, ranking,
 * recommend, program and download lists. It also reports login success or failure, network and
 * playback result codes, show details, pictures and wake-up. Most methods take the sender first,
 * while the status and result-code replies take only a value.
 */
package com.neusoft.ssp.api;

import com.neusoft.ssp.entity.SSPDownloadList;
import com.neusoft.ssp.entity.SSPItem;
import com.neusoft.ssp.entity.SSPItemList;
import com.neusoft.ssp.entity.SSPProgramList;
import com.neusoft.ssp.entity.SSPRankingList;
import com.neusoft.ssp.entity.SSPRecommendList;

/**
 * 返回请求监听
 *
 */

public interface QEFM_ResponseListener {

		
	/**
	 * Login outcome is split into separate success and failure methods rather than carried as a
	 * code.
	 */
	public abstract void replyPhoneLoginSuccess(Object sender);
	
	public abstract void replyPhoneLoginFail(Object sender);
	
	public abstract void replyRecentList(Object sender, SSPItemList item);
	
	public abstract void replyRankingList(Object sender, SSPRankingList ranklist);
	
	public abstract void replySelectList(Object sender, SSPRecommendList item);
	
	public abstract void replyRankingAlbumList(Object sender, SSPItemList item);

	public abstract void replyRankingProgramList(Object sender, SSPItemList item);
	
	/**
	 * totalNum and pageNum come with each page of collected albums so that the receiver can track
	 * paging.
	 */
	public abstract void replyCollectAlbumList(Object sender, int totalNum, int pageNum, SSPItemList item);
	
	public abstract void replyCollectShowList(Object sender, int totalNum, int pageNum, SSPItemList item);
	
	public abstract void replyDownloadShowList(Object sender, SSPDownloadList item);
	
	/**
	 * It carries the Wi-Fi state as an int and, unlike most replies, no sender.
	 */
	public abstract void replyNetworkStatus(int isWifi);
	
	public abstract void replyPhonePlay(int resultCode);
	
	public abstract void replyPhonePause(int resultCode);

	public abstract void replyShowList(Object sender, SSPProgramList item);

    /**
     * Passes a result code together with the item.
     */
    public abstract void replyShowInfo(int resultCode, SSPItem item);


	/**
	 * Without modifiers it is still public and abstract, as every interface method is implicitly.
	 */
	void replyShowPic(Object sender, String name, String albumPic, String albumName, int radioId);

	void replyWakeUp();
}
