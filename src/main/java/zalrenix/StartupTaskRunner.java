package zalrenix;

import java.util.ArrayList;
import java.util.List;

/**
 * 启动任务：需要等下载记录恢复完成后才执行的任务。DownloadManager2 恢复完成时调用 run()，
 * 之后再加入的任务立即执行。
 */
public final class StartupTaskRunner
{
    private static final List<Runnable> pending = new ArrayList<>();
    private static boolean started;

    private StartupTaskRunner()
    {
    }

    public static void add(Runnable task)
    {
        synchronized (pending)
        {
            if (!started)
            {
                pending.add(task);
                return;
            }
        }
        task.run();
    }

    public static void run()
    {
        List<Runnable> tasks;
        synchronized (pending)
        {
            started = true;
            tasks = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable task : tasks)
        {
            task.run();
        }
    }
}
