/*
 * Lets GpsLocator receive SoSoLocateManager locate results through LocateListener.
 */
package zalrenix;

public interface GpsLocateCallback extends SoSoLocateManager.LocateListener
{
}
