/*
 * Static helpers for monitoring views, where startMonitor and stopMonitor both go through one
 * private monitorView and differ only in the stop flag they pass.
 */
package zalrenix;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.HashMap;

public class AutoMonitorHelper
{
	/**
	 * The tag text includes the id of the current process, computed once when the class is
	 * initialized.
	 */
	private static final String TAG = "AutoMonitor(" + android.os.Process.myPid() + ")";
	private static final HashMap<String, Long> START_TIMES = new HashMap<>();

	public static void trace(@NonNull String info)
	{
	}

	public static void startAll()
	{
	}

	public static void stopAll()
	{
	}

	public static void startMonitor(@NonNull View view, String tips)
	{
		AutoMonitorHelper.monitorView(view, tips, false);
	}

	private static void monitorView(@NonNull View view, String tips, boolean stop)
	{
	}

	public static void stopMonitor(@NonNull View view, String tips)
	{
		AutoMonitorHelper.monitorView(view, tips, true);
	}
}
