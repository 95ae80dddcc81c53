/*
 * startMonitor and stopMonitor both route a view and its name to monitorView. isExit is false when
 * starting and true when stopping.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.HashMap;

public class ViewAutoMonitor
{
    /**
     * The tag holds the current process id, fixed when the class loads.
     */
    private static final String TAG = "AutoMonitor" + "(" + android.os.Process.myPid() + ")";
    private static final HashMap<String, Long> lastReportTimes = new HashMap<>();


    public static void logMonitor(@NonNull String monitor)
    {

    }


    public static void startMonitor(@NonNull View view, String viewName)
    {
        monitorView(view, viewName, false);
    }


    private static void monitorView(@NonNull View view, String viewName, boolean isExit)
    {

    }


    public static void startAll()
    {

    }


    public static void stopMonitor(@NonNull View view, String viewName)
    {
        monitorView(view, viewName, true);
    }


    public static void stopAll()
    {

    }
}
