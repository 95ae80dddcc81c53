/*
 * Declares one method, refresh, that takes no arguments and returns nothing.
 */
package zalrenix;

/**
 * 可刷新接口
 */
public interface Refreshable
{
    void refresh();
}
