/*
 * Defines the contract between a player control screen and the code driving it. The caller pushes
 * track info and a device list into the view, and registers listeners for play, pause, previous,
 * next, volume up and down, device refresh, device selection and seeking.
 */
package zalrenix;

import android.view.View;

/**
 * Player Control Interface
 */
public interface PlayerControlView {

  /**
   * 显示控制界面
   */
  public void show();

  /**
   * 隐藏界面
   */
  public void hide();

  /**
   * 重置界面
   */
  public void reset();

  /**
   * 设置播放歌曲信息
   */
  public void setPlayMusicEntity(PlayMusicEntity playMusicEntity);

  /**
   * 设置设备列表载体
   */
  public void setDeviceList(DeviceList deviceList);

  /**
   * 设置播放音乐监听
   */
  public void setOnPlayMusicListener(View.OnClickListener onPlayMusicListener);

  /**
   * 设置暂停音乐监听
   */
  public void setOnPauseMusicListener(View.OnClickListener onPauseMusicListener);

  /**
   * 设置上一首音乐监听
   */
  public void setOnPreviousMusicListener(View.OnClickListener onPreviousMusicListener);

  /**
   * 设置下一首音乐监听
   */
  public void setOnNextMusicListener(View.OnClickListener onNextMusicListener);

  /**
   * 设置刷新设备监听
   */
  public void setOnRefreshDeviceListener(View.OnClickListener onRefreshDeviceListener);

  /**
   * 设置降低声音监听
   */
  public void setSubVolumeClickListener(View.OnClickListener subVolumeClickListener);

  /**
   * 设置选择设备监听
   */
  public void setOnDeviceSelectListener(OnDeviceSelectListener onDeviceSelectListener);

  /**
   * 设置提高声音监听
   */
  public void setAddVolumeClickListener(View.OnClickListener addVolumeClickListener);

  /**
   * 设置拖拽进度条监听
   */
  public void setOnSeekListener(OnSeekListener onSeekListener);

  /**
   * 回调接口
   */
  public interface OnDeviceSelectListener {
    public void onSelect(int selectedIndex);
  }

  public interface OnToggleListener {
    public void onToggle(boolean isFavouriteAdded);
  }

  public interface OnSeekListener {
    public void onSeek(int msec);
  }

  /**
   * Exposes devices by index rather than as a collection, so the view needs no device type.
   * getCount, getName and isSelectable are all answered per position.
   */
  public interface DeviceList {
    int getCount();

    String getName(int index);

    boolean isSelectable(int index);
  }

  /**
   * Plain holder with public fields; the two times are kept as display strings and progress as an
   * int.
   */
  public static class PlayMusicEntity {
    public String title;
    public String album;
    public String totalTime;
    public String currentTime;

    public int progress;
  }
}
