/*
 * Declares the notifications an implementor receives for requests: login, recent, ranking,
 * selected and collected lists, downloads, playback controls, network status, wake-up and
 * background visibility. Most pass the sender object and return nothing, so every implementor must
 * provide all of them.
 */
package com.neusoft.ssp.api;

/**
 * 请求监听
 *
 */

public interface QEFM_RequestListener {

	public abstract void notifyLogin(Object sender);

	public abstract void notifyRecentList(Object sender);

	public abstract void notifyRankingList(Object sender);

	public abstract void notifySelectList(Object sender);

	public abstract void notifyCollectShowList(Object sender, int curPage);

	/**
	 * The Wi-Fi state arrives as an int, not a boolean.
	 */
	public abstract void notifyChangeNetworkStatus(Object sender, int isWifi);


	public abstract void notifyCollectAlbumList(Object sender, int curPage);

	public abstract void notifyDownLoadRadioList(Object sender);

	public abstract void notifyExitApp(Object sender);

	public abstract void notifyPlay(Object sender);

	public abstract void notifyPause(Object sender);

	public abstract void notifyPreShow(Object sender);

	public abstract void notifyNextShow(Object sender);



	public abstract void notifyRankingDetailList(Object sender, String rankingName);

	/**
	 * It has no public modifier but is still public and abstract, as every interface method is
	 * implicitly.
	 */
	abstract void notifyGetShowPic(Object sender, String albumId, String url);

	abstract void notifyPlayAlbumRadio(Object sender, String url, String albumName, int radioId, String albumId);

	public abstract void notifyShowList(Object sender, int position, int isSorted30);

	public abstract void notifyWakeUp(Object sender);

	/**
	 * The only method here that returns a value, and it takes no sender.
	 */
	public abstract int notifyShowCurrentTime();

	public abstract void notifyHideBackground(Object sender);

	public abstract void notifyPlayShowRadio(Object sender, String showId,
        String albumName, int currentTime, String urlTitle);

	public abstract void notifyShowBackground(Object sender);
}
