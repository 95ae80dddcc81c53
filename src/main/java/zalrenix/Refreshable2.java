/*
 * Lets an object be told to refresh its data.
 */
package zalrenix;

public interface Refreshable2
{
    void refreshData();
}
