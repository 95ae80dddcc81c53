/*
 * Reports whether the GPS location provider is enabled. A SecurityException or
 * IllegalArgumentException from LocationManager is logged and treated as disabled.
 */
package zalrenix;

import android.content.Context;
import android.location.LocationManager;

public class GpsUtils
{

    public static final boolean isGpsEnabled()
    {
        LocationManager lm =
                (LocationManager) RadioContext.getInstance().getContext().getSystemService(Context.LOCATION_SERVICE);
        // Stays false when either exception is caught.
        boolean isGpsEnable = false;
        try
        {
            isGpsEnable = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }
        catch (SecurityException e)
        {
            Logger3.warn("Location-Utils", "no permissioin to fetch GPS_PROVIDER,e=", e);
        }
        catch (IllegalArgumentException e)
        {
            Logger3.warn("Location-Utils", "GPS_PROVIDER is null,e=", e);
        }
        return isGpsEnable;
    }

}
