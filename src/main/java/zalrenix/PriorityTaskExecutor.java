/*
 * Process-wide thread pool whose queue orders waiting PriorityRunnable tasks by getTaskPriority,
 * lower numbers first. getInstance creates one instance lazily, so the first caller's pool size
 * wins and later sizes are ignored. Each task sleeps its delay, runs doInBackground on a pool
 * thread, then posts onResult to the main looper. While fewer than poolSize threads are busy a
 * task starts at once; only later tasks wait in priority order.
 */
package zalrenix;

import android.os.Handler;
import android.os.Looper;

import java.util.Comparator;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PriorityTaskExecutor {

	private BlockingQueue<Runnable> taskQueue;

	private ThreadPoolExecutor executor;

	private static volatile PriorityTaskExecutor instance;

	/**
	 * Remembered so that a replacement executor built after shutdown gets the same size.
	 */
	private int poolSize = 5;

	public static PriorityTaskExecutor getInstance() {
		int poolSize = 5;
		return getInstance(poolSize);
	}

	public static PriorityTaskExecutor getInstance(int poolSize) {
		if (instance == null) {
			synchronized (PriorityTaskExecutor.class) {
				if (instance == null) {
					instance = new PriorityTaskExecutor(poolSize);
				}
			}
		}
		return instance;
	}

	private PriorityTaskExecutor() {
		this(5);
	}

	private PriorityTaskExecutor(int poolSize) {
		this.poolSize = poolSize;
		RejectedExecutionHandler handler = new ThreadPoolExecutor.AbortPolicy();

		// 11 is only the starting capacity; the priority queue is unbounded. With core and maximum
		// size both poolSize, the pool never grows, and AbortPolicy rejects tasks only after
		// shutdown.
		taskQueue = new PriorityBlockingQueue<Runnable>(11, queueComparator);
		executor = new ThreadPoolExecutor(poolSize, poolSize, 0,
				TimeUnit.SECONDS, taskQueue, handler);
	}

	public void execute(PriorityRunnable r) {
		// executor is null after release and shut down after clear; both cases take the
		// replacement path.
		if (executor == null || executor.isShutdown()) {
			PriorityTaskExecutor current;
			synchronized (PriorityTaskExecutor.class) {
				if (executor != null)
					clear();
				// Swaps the static instance after a shutdown or release. Callers still holding this
				// old object keep reaching the shut-down executor.
				if (instance == null || instance == this)
					instance = new PriorityTaskExecutor(poolSize);
				current = instance;
			}
			// the old executor rejects every task, so run it on the new one
			current.executor.execute(r);
			return;
		}
		executor.execute(r);
	}

	/**
	 * Drops queued tasks and interrupts running ones through shutdownNow. A task interrupted in
	 * waitDelay prints the exception and still runs doInBackground. A shut-down executor cannot
	 * restart, which is why execute builds a new instance afterwards.
	 */
	public void clear() {
		taskQueue.clear();
		if (!executor.isShutdown())
			executor.shutdownNow();
	}

	/**
	 * Also clears the static instance, so the next getInstance builds a fresh pool using its own
	 * size argument.
	 */
	public void release() {
		clear();
		executor = null;
		taskQueue = null;
		instance = null;
	}

	/**
	 * priority defaults to 10 and delay to 0. getTaskPriority is public and not final, so a
	 * subclass can override it to change its place in the queue.
	 */
	public static abstract class PriorityRunnable<T> extends Thread {
		private int priority = 10;
		private long delay = 0;

		@Override
		public void run() {
			waitDelay();
			final T result = doInBackground();
			// A new main-looper Handler is created per task, so onResult always runs on the main
			// thread after doInBackground returns, even for a null result. If doInBackground
			// throws, nothing is posted.
			Handler mainHandler = new Handler(Looper.getMainLooper());
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					onResult(result);
				}
			});
		}

		public int getTaskPriority() {
			return priority;
		}

		protected abstract T doInBackground();

		public void onResult(T t) {
		}

		private void waitDelay() {
			if (delay > 0) {
				try {
					Thread.sleep(delay);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}

	private Comparator<Runnable> queueComparator = new Comparator<Runnable>() {
		@Override
		public int compare(Runnable a, Runnable b) {
			return comparePriority(a, b);
		}

		public int comparePriority(Runnable a, Runnable b) {
			return ((PriorityRunnable) a).getTaskPriority() < ((PriorityRunnable) b)
					.getTaskPriority() ? -1 : 1;
		}
	};

}
