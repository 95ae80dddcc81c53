/*
 * Callbacks that the pull-down controller uses to check whether dragging is allowed, toggle
 * pendant visibility and start a refresh.
 */
package zalrenix;

public interface CaiDanCallback
{
    boolean canDrag();
    void setCaiDanVisible(boolean visible);
    void onRefresh();
}
