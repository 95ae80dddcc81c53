package zalrenix;

import com.tencent.radio.playback.model.program.IProgram;

/**
 * 播放器封面上的附加视图控制器（广告、打赏气泡等）。PlayerCoverExtraViewLogic 按优先级依次驱动各控制器的生命周期，
 * displayable 表示此刻该控制器是否允许显示；控制器的状态变化通过 Listener 通知，以便刷新其他控制器。
 */
public interface CoverController
{
    void create();

    void show(boolean displayable, IProgram program);

    void hide();

    void pause();

    void resume(boolean displayable, IProgram program);

    void play(boolean displayable, IProgram program);

    void switchProgram(boolean displayable, IProgram program);

    void update(boolean displayable, IProgram program);

    void refresh(boolean displayable, IProgram program);

    void stop();

    /** 该控制器的展示是否已结束（结束后不再影响其他控制器的显示） */
    boolean isFinished();

    void setListener(Listener listener);

    interface Listener
    {
        void onEvent();
    }
}
