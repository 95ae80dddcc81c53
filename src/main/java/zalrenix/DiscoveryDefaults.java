/*
 * Supplies one fixed default style code, 9.
 */
package zalrenix;

public class DiscoveryDefaults
{
	public static int getDefaultStyle()
	{
		return 9;
	}
}
