package zalrenix;

/**
 * 界面任务：实现它的 Activity 只负责一次性的任务流程，结果经 {@link TaskActivityLauncher} 回传
 */
public interface UITask extends ResultHost {
}
