/*
 * Global switch read by DualSimDataManager's constructor; setting it to true skips the background
 * warm-up of bundles.
 */
package zalrenix;

public final class DualSimFlags
{
  public static boolean disableAsyncInit = false;
}
