/*
 * Answers questions about this app's own processes and kills them, working from the
 * ActivityManager list of running processes filtered to the current uid. getProcessName and
 * isMainProcess cache their answers in volatile statics behind double-checked locks, and
 * isMainProcess builds on getProcessName by comparing it with the application's default process
 * name. The kill methods kill each listed process of the uid that is not retained, then kill the
 * calling process last unless it is retained. The foreground and visibility checks scan importance
 * values, with a top-task check on releases before Lollipop.
 */
package zalrenix;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Process utilities
 *
 */
public final class ProcessUtils
{
    /**
     * Stays null until a lookup finds the current pid, so a lookup that fails is simply repeated
     * on the next call.
     */
    private static volatile String  processName     = null;
    /**
     * Null means not yet decided; it is only set once a process name was found.
     */
    private static volatile Boolean mainProcess     = null;
    /**
     * Passed by killOtherProcesses as "retain nothing"; toIntSet turns an empty array into null,
     * so the current process is killed too.
     */
    private static final int[]      EMPTY_PIDS      = new int[0];

    private static final Object     processNameLock = new Object();
    private static final Object     mainProcessLock = new Object();

    /**
     * Returns the name of the current process, cached after the first lookup.
     */
    public static String getProcessName(Context context)
    {
        if (processName != null)
        {
            return processName;
        }

        // The second check inside the lock keeps two racing threads from both querying; the
        // volatile read outside lets later calls skip locking.
        synchronized (processNameLock)
        {
            if (processName != null)
            {
                return processName;
            }

            return processName = queryProcessName(context);
        }
    }

    public static boolean isMainProcess(Context context)
    {
        if (mainProcess != null)
        {
            return mainProcess;
        }

        synchronized (mainProcessLock)
        {
            if (mainProcess != null)
            {
                return mainProcess;
            }

            // This nests processNameLock inside mainProcessLock; getProcessName never takes
            // mainProcessLock, so the two locks cannot deadlock.
            String processName = getProcessName(context);
            if (processName == null)
            {
                // Returned without caching, so a later call retries once the name can be found.
                return false;
            }

            // A secondary process whose name differs from the application's processName gives
            // false, and that answer is cached for the life of the process.
            mainProcess = processName.equals(context.getApplicationInfo().processName);
            return mainProcess;
        }
    }

    /**
     * Kill all processes of this application, including the current one.
     */
    public static void killOtherProcesses(Context context)
    {
        killProcessesExcept(context, EMPTY_PIDS);
    }

    /**
     * Kill processes
     *
     * @param context
     * @param retainPids Process id of which processes are retained
     */
    public static void killProcessesExcept(Context context, int... retainPids)
    {
        int myPid = Process.myPid();

        List<ActivityManager.RunningAppProcessInfo> processInfos = getRunningProcesses(context);
        Set<Integer> definitelyExcludePids = toIntSet(retainPids);
        if (processInfos != null)
        {
            for (ActivityManager.RunningAppProcessInfo info : processInfos)
            {
                // The current pid is skipped here and handled after the loop so the caller
                // survives until every other process has been signalled.
                if ((definitelyExcludePids != null && definitelyExcludePids.contains(info.pid)) || myPid == info.pid)
                {
                    continue;
                }

                Process.killProcess(info.pid);
            }
        }

        // With retainPids {myPid} the set contains the own pid and the caller survives; with no
        // retained pids the set is null and it is killed.
        if (definitelyExcludePids == null || !definitelyExcludePids.contains(myPid))
        {
            // Kill the current process last.
            Process.killProcess(myPid);
        }
    }

    /**
     * Kill processes
     *
     * @param context
     * @param retainProcessNames Process names of which processes are never killed.
     */
    public static void killProcessesExceptNamed(Context context, String... retainProcessNames)
    {
        int myPid = Process.myPid();

        List<ActivityManager.RunningAppProcessInfo> processInfos = getRunningProcesses(context);
        Set<String> definitelyExcludeProcessNames = toSet(retainProcessNames);
        String ownProcessName = null;
        if (processInfos != null)
        {
            for (ActivityManager.RunningAppProcessInfo info : processInfos)
            {
                // A retained name protects other processes only; the current process always falls
                // through to be recorded below, so the decision about it is made after the loop.
                if (myPid != info.pid && definitelyExcludeProcessNames != null && definitelyExcludeProcessNames.contains(info.processName))
                {
                    continue;
                }

                if (myPid == info.pid)
                {
                    ownProcessName = info.processName;
                    continue;
                }

                Process.killProcess(info.pid);
            }
        }

        // If the current pid is missing from the list, ownProcessName stays null and the current
        // process is killed even when its name is retained.
        if (ownProcessName == null || definitelyExcludeProcessNames == null || !definitelyExcludeProcessNames.contains(ownProcessName))
        {
            // Kill the current process last.
            Process.killProcess(myPid);
        }
    }

    public static boolean isAppForeground(Context context)
    {
        // The SDK test must come first in the && because isTopTaskInOwnPackage throws on Lollipop
        // and later; if the top-task check fails, the importance scan still runs.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP && isTopTaskInOwnPackage(context))
        {
            return true;
        }

        List<ActivityManager.RunningAppProcessInfo> processInfos = getRunningProcesses(context);
        if (processInfos != null)
        {
            // Unlike isAppVisible, a process holding a foreground service also counts as
            // foreground here.
            for (ActivityManager.RunningAppProcessInfo info : processInfos)
            {
                // 325: top activity while the device is sleeping
                if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                        || info.importance == 325
                        || info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND_SERVICE)
                {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isAppVisible(Context context)
    {
        // From Lollipop on only the importance scan is used; earlier releases rely solely on the
        // top task.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            List<ActivityManager.RunningAppProcessInfo> processInfos = getRunningProcesses(context);
            if (processInfos != null)
            {
                for (ActivityManager.RunningAppProcessInfo info : processInfos)
                {
                    // 325: top activity while the device is sleeping
                    if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND || info.importance == 325)
                    {
                        return true;
                    }
                }
            }
            return false;
        }
        else
        {
            return isTopTaskInOwnPackage(context);
        }
    }

    public static boolean hasForegroundServiceProcess(Context context)
    {
        List<ActivityManager.RunningAppProcessInfo> processInfos = getRunningProcesses(context);
        if (processInfos != null)
        {
            for (ActivityManager.RunningAppProcessInfo info : processInfos)
            {
                if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND_SERVICE)
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 获得本进程所在应用中运行的进程
     */
    private static List<ActivityManager.RunningAppProcessInfo> getRunningProcesses(Context context)
    {
        // A pid of zero disables the pid filter, so every process of this app's uid is kept.
        return filterRunningProcesses(context, Process.myUid(), 0);
    }

    /**
     * 获得正在运行的进程
     *
     * @param context
     * @param passUid  if zero, do not test; else only return processes whose uid equals passUid
     * @param passPid  if zero, do not test; else only return processes whose pid equals passPid
     */
    private static List<ActivityManager.RunningAppProcessInfo> filterRunningProcesses(Context context, int passUid, int passPid)
    {
        ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();

        // With both filters zero the list from getRunningAppProcesses is returned unfiltered;
        // otherwise matching entries are removed from that same list through the iterator.
        if (processInfos != null && (passUid != 0 || passPid != 0))
        {
            Iterator<ActivityManager.RunningAppProcessInfo> iterator = processInfos.iterator();
            while (iterator.hasNext())
            {
                ActivityManager.RunningAppProcessInfo processInfo = iterator.next();
                if (passUid != 0 && processInfo.uid != passUid)
                {
                    iterator.remove();
                    // Skipping the pid test after a removal avoids calling iterator.remove twice
                    // for one element, which would throw IllegalStateException.
                    continue;
                }
                if (passPid != 0 && processInfo.pid != passPid)
                {
                    iterator.remove();
                }
            }
        }
        return processInfos;
    }

    private static boolean isTopTaskInOwnPackage(Context context)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            // Callers test the SDK level before calling, so this only fires if a new caller skips
            // that check.
            throw new RuntimeException("Call this before LOLLIPOP.");
        }

        ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the most recent task is requested; its base activity's package decides the answer.
        List<ActivityManager.RunningTaskInfo> taskInfos = am.getRunningTasks(1);
        ActivityManager.RunningTaskInfo topTaskInfo = (taskInfos != null && !taskInfos.isEmpty() ? taskInfos.get(0) : null);
        return topTaskInfo != null && context.getPackageName().equals(topTaskInfo.baseActivity.getPackageName());
    }

    private static <V> Set<V> toSet(V[] elements)
    {
        Set<V> set = null;
        // Null or empty input yields null rather than an empty set, which is why callers test for
        // null before calling contains.
        if (elements != null && elements.length != 0)
        {
            set = new HashSet<V>(elements.length);
            Collections.addAll(set, elements);
        }
        return set;
    }

    private static Set<Integer> toIntSet(int[] elements)
    {
        Set<Integer> set = null;
        if (elements != null && elements.length != 0)
        {
            set = new HashSet<Integer>(elements.length);
            for (int element : elements)
            {
                set.add(element);
            }
        }
        return set;
    }

    private static String queryProcessName(Context context)
    {
        int myPid = Process.myPid();
        List<ActivityManager.RunningAppProcessInfo> processes = getRunningProcesses(context);
        if (processes != null)
        {
            for (ActivityManager.RunningAppProcessInfo processInfo : processes)
            {
                // The first entry with the current pid wins; null is returned when none matches or
                // the list is null.
                if (processInfo != null && processInfo.pid == myPid)
                {
                    return processInfo.processName;
                }
            }
        }

        return null;
    }
}
