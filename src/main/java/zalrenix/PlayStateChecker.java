package zalrenix;

/**
 * 播放状态检测器，可以检测出当前播放器的状态，
 * 播放器需要满足什么条件才能播放
 */
public interface PlayStateChecker
{
    /**
     * @return 当前是否可以播放
     */
    boolean canPlay();

    /**
     * @return 当前队列是否是儿童模式列表
     */
    boolean isKidModeList();
}
