/*
 * Holds title-bar state as observable flags and keeps click handlers in four Runnable slots, which
 * the click and run methods invoke only when set. The back and first-action setters share one
 * slot, and so do the resume and third-action setters, so whichever setter is called last wins.
 * setFreeMode fills the second slot with a toggle that reads the freeMode field at click time.
 * That toggle then runs either the free-to-script or the script-to-free listener.
 */
package zalrenix;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;

import com.tencent.radio.common.ui.RadioBaseFragment;

public class ActionPresenter extends BaseViewModel
{
    public final ObservableBoolean visible = new ObservableBoolean();
    private Runnable runnableA;
    private Runnable runnableB;
    private Runnable runnableC;
    public final ObservableBoolean enabled = new ObservableBoolean();
    public final ObservableBoolean selected = new ObservableBoolean(false);
    private Runnable runnableD;
    // 录音页标题栏：录音是否暂停（跟随底部栏）
    public final ObservableBoolean paused = new ObservableBoolean();
    private boolean freeMode;
    private Runnable scriptToFreeAction;
    private Runnable freeToScriptAction;

    public ActionPresenter(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
    }

    public void setVisible(boolean visible)
    {
        this.visible.set(visible);
    }

    public void setOnBackListener(Runnable listener)
    {
        // Shares runnableA with setOnFirstAction, so a later call to either setter replaces this
        // listener.
        runnableA = listener;
    }

    /**
     * Shows the action button, which switches free mode to script mode, or script mode to free
     * mode.
     */
    public void setFreeMode(boolean freeMode)
    {
        this.freeMode = freeMode;
        // selected mirrors the free-mode flag, so the bound view can reflect the current mode.
        selected.set(freeMode);
        visible.set(true);
        // The lambda reads this.freeMode when clicked, not when created, so a later setFreeMode
        // call changes which listener runs, and the listeners may be registered after this call. A
        // later setOnSecondAction replaces this lambda entirely.
        runnableB = () -> {
            Runnable action = this.freeMode ? freeToScriptAction : scriptToFreeAction;
            if (action != null)
            {
                action.run();
            }
        };
    }

    public void setOnScriptToFreeListener(Runnable listener)
    {
        scriptToFreeAction = listener;
    }

    public void setOnFreeToScriptListener(Runnable listener)
    {
        freeToScriptAction = listener;
    }

    public void setOnResumeListener(Runnable listener)
    {
        runnableC = listener;
    }

    public void setOnFirstAction(Runnable runnable)
    {
        runnableA = runnable;
    }

    public void setOnSecondAction(Runnable action)
    {
        runnableB = action;
    }

    public void setOnThirdAction(Runnable action)
    {
        runnableC = action;
    }

    public void setOnFourthAction(Runnable action)
    {
        runnableD = action;
    }

    // 标题栏左侧图片按钮
    public void onImageButtonClick()
    {
        if (runnableA != null)
        {
            runnableA.run();
        }
    }

    // 标题栏右侧操作按钮
    public void onActionButtonClick()
    {
        if (runnableB != null)
        {
            runnableB.run();
        }
    }

    public void runThirdAction()
    {
        if (runnableC != null)
        {
            runnableC.run();
        }
    }

    public void runFourthAction()
    {
        if (runnableD != null)
        {
            runnableD.run();
        }
    }
}
