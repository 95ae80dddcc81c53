/*
 * Reads and sets a volume and reports its minimum and maximum.
 */
package zalrenix;

public interface VolumeControl3 {

	public int getVolume();

	public void setVolume(int value);

	public int getMinVolume();

	public int getMaxVolume();
}
