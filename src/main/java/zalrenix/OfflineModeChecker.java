/*
 * Reports whether offline mode is currently enabled.
 */
package zalrenix;

/**
 * 检测离线模式
 */
public interface OfflineModeChecker
{
    boolean isOffLineModeEnabled();
}
