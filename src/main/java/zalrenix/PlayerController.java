package zalrenix;

public interface PlayerController {

	/**
	 * Declares no methods. setPlayerCallback fixes its type argument to PlayerStatus.
	 */
	public interface Listener<T> {
	};

	/**
	 * 开始播放（如果已有状态是暂停，则继续播放）
	 */
	public void play();

	/**
	 * 停止播放
	 */
	public void stop();

	/**
	 * 播放下一首
	 */
	public void next();

	/**
	 * 播放上一首
	 */
	public void previous();

	/**
	 * 暂停
	 */
	public void pause();

	/**
	 * 注册事件，当播放器状态发生变化时，需要通知Listener
	 */
	public void setPlayerCallback(Listener<PlayerStatus> callback);

	// 获取播放模式
	public int getPlayMode();

	// 获取总时长
	public int getDuration();

	// 获取当前状态
	public String getState();

	// 获取当前音乐索引
	public int getCurrentTrackIndex();

	// 获取当前播放音乐的URI
	public String getCurrentTrackUri();

	// The AVTransport instance being played: this renderer has the one instance "0".
	default String getCurrentInstanceId() { return "0"; }

	// 设置播放歌单信息
	public void setTracksInfo(PlaylistHandler.TracksInfo tracksInfo);

	// 获取当前播放的音乐信息
	public PlayerStatus getCurrentTrackInfo();

	// 获取播放下标对应音乐的URI
	public String getTrackUri(int trackIndex);

	/**
	 * 播放指定时间的音乐
	 */
	public void seekTo(int time);

	//播放器销毁
	void release();

    /**
     * This interface does not fix the accepted volume range.
     */
    void setVolume(int volume);
}
