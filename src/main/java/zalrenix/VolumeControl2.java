/*
 * Declares setting a device's volume, with event listening inherited from EventSource.
 */
package zalrenix;

public interface VolumeControl2 extends EventSource {

    public boolean setVolume(DmrDevice device, int volume);
}
