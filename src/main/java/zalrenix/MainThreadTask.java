/*
 * Runs a task's doWork on the main looper through a lazily created Handler. A NullPointerException
 * from doWork, or any exception while posting, is only printed.
 */
package zalrenix;

import android.os.Handler;
import android.os.Looper;

/**
 * 封装Handler处理,防止空指针
 */
public abstract class MainThreadTask {

	/**
	 * A null task makes getHandler throw, and the outer catch prints it. doWork always runs later
	 * from the queue, never inline, even when the caller is already on the main thread.
	 */
	public static void runOnMainThread(final MainThreadTask task){
		try {
			task.getHandler().post(new Runnable() {
				@Override
				public void run() {
					try {
						task.doWork();
					} catch (NullPointerException e) {
						e.printStackTrace();
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private Handler handler = null;


	public Handler getHandler() {
		if(handler == null){
			// The double-checked creation locks on Handler.class, a lock shared by all instances.
			synchronized (Handler.class){
				if(handler == null){
					handler = new Handler(Looper.getMainLooper());
				}
			}
		}
		return handler;
	}

	// 执行方法
	public abstract void doWork();

}
