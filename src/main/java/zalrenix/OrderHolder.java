/*
 * Stores and reads a single int order value.
 */
package zalrenix;

/**
 * 持有排序信息
 */
public interface OrderHolder
{
    int getOrder();

    void setOrder(int order);
}
