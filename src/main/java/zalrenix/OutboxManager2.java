/*
 * Keeps outbox tasks in one FIFO queue per category hash and runs only the head of each queue,
 * doing all queue work on one background handler thread. Tasks come in through enqueue, and the
 * task reports back through the listener callbacks. Those callbacks are posted to the handler and
 * move the head into running (1), paused (2), finished (3) or cancelled (4), after which the next
 * head is run. Each task is paired with an OutboxTaskInfo holding its index, first run time, try
 * count and status. Tasks that ask for persistence are serialized with that info to one file per
 * index under the account's outbox directory, and initialize restores these files in index order.
 */
package zalrenix;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;

import com.tencent.component.publisher.IOutboxTask;
import com.tencent.component.publisher.OutboxTaskInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 多队列实现，每个队列对应一种类型的任务
 */
public class OutboxManager2 implements OutboxManager, OutboxTaskListener {


	/**
	 * Holder idiom: the single instance is built when this class is first initialized, which
	 * happens on the first getInstance call.
	 */
	private static final class InstanceHolder {
		private static final OutboxManager instance = new OutboxManager2();
	}

	/**
	 * Consulted by isExpired and getMaxRetry; when it is null those fall back to RUN_TASK_INTERVAL
	 * and MAX_FAIL_COUNT.
	 */
	private UrlCacheQuery retryPolicy;
	/**
	 * Names the preferences holding the task index counter and the subdirectory holding this
	 * account's task files.
	 */
	private String accountKey;
	private Context appContext;
	private volatile boolean initialized = false;

	protected int defaultRunStatus = 1;

	// 按category的hashCode分组的任务队列
	private volatile SparseArray<ConcurrentLinkedQueue<Pair<IOutboxTask, OutboxTaskInfo>>> taskQueues = new SparseArray<ConcurrentLinkedQueue<Pair<IOutboxTask, OutboxTaskInfo>>>();

	/**
	 * Queue changes and status changes are posted here, so they are handled one at a time on this
	 * thread.
	 */
	private Handler workHandler;

	private final OutboxCallback lifecycleListener;

	private OutboxManager2() {
		// The thread is started here and is never quit in this class, so the singleton keeps one
		// looper for its whole life.
		HandlerThread handlerThread = new HandlerThread("OutboxManager" + this.hashCode());
		handlerThread.start();
		workHandler = new Handler(handlerThread.getLooper());
		// onStart posts clearAllTasks, which drops only the in-memory queues and leaves task files
		// on disk; onSuccess and onFailure both rerun every queue head.
		lifecycleListener = new OutboxCallback() {
			@Override
			public void onStart() {
				Logger3.info(TAG, "onUserLogout");
				workHandler.post(new Runnable() {

					@Override
					public void run() {
						clearAllTasks();
					}
				});

			}

			@Override
			public void onSuccess() {
				Logger3.info(TAG, "onResumeAllByConnected");
				resumeAll();
			}

			@Override
			public void onFailure() {
				Logger3.info(TAG, "onResumeAllByHeartbeat");
				resumeAll();
			}
		};
	}

	@Override
	public void initialize(Context context, final String accountKey, UrlCacheQuery policy) {
		Logger3.info(TAG, "init, old:" + initialized);
		this.appContext = context;
		this.accountKey = accountKey;
		this.initialized = true;
		this.retryPolicy = policy;

		// Posted at the front so the restore runs before any enqueue or callback already waiting
		// on the handler; clearing first means a repeated initialize replaces restored tasks
		// instead of adding them twice.
		workHandler.postAtFrontOfQueue(new Runnable() {
			@Override
			public void run() {
				taskQueues.clear();
				restoreTasks(accountKey);
			}
		});
		initialized = true;
	}

	public static final OutboxManager getInstance() {
		return InstanceHolder.instance;
	}

	@Override
	public OutboxCallback getCallback() {
		return lifecycleListener;
	}

	@Override
	public void enqueue(final IOutboxTask task) {
		// A null task is ignored, and an empty category throws on the handler thread, not to the
		// caller. If another task already sits at the head, runQueue acts on that one and the new
		// task waits behind it.
		workHandler.post(new Runnable() {
			@Override
			public void run() {
				if (task != null) {
					String category = task.getCategory();
					if (TextUtils.isEmpty(category)) {
						throw new UnsupportedOperationException("Task category should not be empty.");
					}

					int groupId = category.hashCode();
					ConcurrentLinkedQueue<Pair<IOutboxTask, OutboxTaskInfo>> queue = enqueueTask(groupId, new Pair<IOutboxTask, OutboxTaskInfo>(task, createTaskInfo()));

					task.setOutboxTaskListener(OutboxManager2.this);
					task.setOutboxTask(true);
					persistIfNeeded(task);
					runQueue(queue);
					Logger3.info(TAG, "addTask flow: " + task.getFlowId() + " group:" + groupId);
				}
			}
		});
	}

	/**
	 * 添加Task（请在work-handler线程调用）
	 * 
	 * @param groupId
	 *            组id
	 * @param pair
	 *            添加的对象
	 * @return 返回所在组队列
	 */
	private ConcurrentLinkedQueue<Pair<IOutboxTask, OutboxTaskInfo>> enqueueTask(int groupId, Pair<IOutboxTask, OutboxTaskInfo> pair) {
		// Queues are created lazily per group id; two categories with equal hashCode share one
		// queue.
		ConcurrentLinkedQueue<Pair<IOutboxTask, OutboxTaskInfo>> targetQueue = taskQueues.get(groupId);
		boolean putNewQueue = false;
		if (targetQueue == null) {
			targetQueue = new ConcurrentLinkedQueue<Pair<IOutboxTask, OutboxTaskInfo>>();
			putNewQueue = true;
			taskQueues.put(groupId, targetQueue);
		}
		targetQueue.offer(pair);
		Logger3.info(TAG, "doRetrievePair: task:" + pair.first.hashCode() + " flow:" + pair.first.getFlowId() + " info:" + pair.second + " putNewQueue:" + putNewQueue + " groupId:" + groupId);
		return targetQueue;
	}

	private OutboxTaskInfo createTaskInfo() {
		// The index comes from a per-account counter in preferences, so indexes keep growing
		// across restarts; it names the task file and orders restored tasks.
		OutboxTaskInfo info = new OutboxTaskInfo();
		info.firstRunTime = System.currentTimeMillis();

		SharedPreferences sp = AppContext.getInstance().getPreferenceProvider().getPreferences(accountKey);

		int id = sp.getInt("KEY_OUTBOX_TASK_INDEX", 0);
		// Wraps before incrementing: a stored 41 gives index 42, and a stored Integer.MAX_VALUE
		// becomes 0 and then 1, so the index stays positive. commit writes synchronously, so the
		// counter is saved before the index is used.
		id = (id == Integer.MAX_VALUE) ? 0 : id;
		sp.edit().putInt("KEY_OUTBOX_TASK_INDEX", ++id).commit();
		info.index = id;
		return info;
	}

	/**
	 * 从队列中删除一个任务
	 * 
	 * @param task
	 */
	private void removeTask(IOutboxTask task) {
		if (task == null || TextUtils.isEmpty(task.getCategory())) {
			return;
		}
		Logger3.info(TAG, "doRemoveTask flow:" + task.getFlowId());
		Pair<IOutboxTask, OutboxTaskInfo> pair = findPair(task);
		ConcurrentLinkedQueue<Pair<IOutboxTask, OutboxTaskInfo>> queue = getQueue(task.getCategory());

		// The file is deleted before the pair leaves the queue, because writeTaskFile finds the
		// file through the queued pair's index.
		if (queue != null && pair != null) {
			deleteTaskFile(task);
			queue.remove(pair);
		}
	}

	private ConcurrentLinkedQueue<Pair<IOutboxTask, OutboxTaskInfo>> getQueue(String category) {
		if (category == null) {
			return null;
		}
		int hash = category.hashCode();
		return taskQueues.get(hash);
	}

	private Pair<IOutboxTask, OutboxTaskInfo> findPair(IOutboxTask task) {
		if (task == null) {
			return null;
		}
		int hash = task.getCategory().hashCode();
		ConcurrentLinkedQueue<Pair<IOutboxTask, OutboxTaskInfo>> targetQueue = taskQueues.get(hash);

		if (targetQueue != null) {
			for (Pair<IOutboxTask, OutboxTaskInfo> pair : targetQueue) {
				// Matches by flow id inside the category's queue, not by object identity, so any
				// task object reporting the same flow id maps to the queued entry; the first match
				// wins.
				if (pair != null && pair.first != null && task.getFlowId() == pair.first.getFlowId()) {
					return pair;
				}
			}
		}
		return null;
	}

	/**
	 * Pause the task, it stays in the queue waiting for retry.
	 * 
	 * @param task
	 */
	private void pauseTask(IOutboxTask task) {
		if (task == null) {
			return;
		}

		// The paused task stays at the head, so its queue stalls until a later runQueue retries it
		// or cancels it for expiry or too many tries.
		if (containsTask(task)) {
			setTaskStatus(task, 2);
			Logger3.info(TAG, "task paused. flow: " + task.getFlowId());
		}
	}

	private void cancelTaskAsync(final IOutboxTask task) {
		workHandler.post(new Runnable() {
			@Override
			public void run() {
				// timeout is false, so the task is told onFail rather than cancel.
				cancelTask(task, false);
			}
		});
	}

	/**
	 * 取消一个任务，将在队列中移除
	 * 
	 * @param task
	 * @param timeout
	 *            是否超时
	 */
	private void cancelTask(IOutboxTask task, boolean timeout) {
		if (task == null) {
			return;
		}
		// Status 4 is set and persisted before the task is told, then the entry and its file are
		// removed. The category's queue is run afterwards whether or not the task was queued, so
		// the next head can start.
		if (containsTask(task)) {
			setTaskStatus(task, 4);
			if (timeout) {
				task.cancel();
			} else {
				task.onFail();
			}
			removeTask(task);
			Logger3.info(TAG, "task canceled flow:" + task.getFlowId());
		}
		runQueueByCategory(task.getCategory());
	}

	private void finishTask(IOutboxTask task) {
		if (task == null) {
			return;
		}

		boolean hit = containsTask(task);
		Logger3.info(TAG, "task finished flow: " + task.getFlowId() + " contained:" + hit);

		if (hit) {
			// Status 3 is written just before removeTask deletes the file.
			setTaskStatus(task, 3);
			removeTask(task);
		}
		// 再运行
		runQueueByCategory(task.getCategory());
	}

	private void setTaskStatus(IOutboxTask task, int status) {
		OutboxTaskInfo info = getTaskInfo(task);
		if (info == null) {
			return;
		}

		int oldStatus = getTaskStatus(task);
		// Returning on an equal status means the file is rewritten only when the status really
		// changes.
		if (status == oldStatus) {
			return;
		}

		info.status = status;
		persistIfNeeded(task);
		Logger3.info(TAG, "setStatus flow:" + task.getFlowId() + " oldStatus:" + oldStatus + " newStatus:" + status);
	}

	private OutboxTaskInfo getTaskInfo(IOutboxTask task) {
		Pair<IOutboxTask, OutboxTaskInfo> pair = findPair(task);
		return pair == null ? null : (pair.second == null ? null : pair.second);
	}

	private int getTaskStatus(IOutboxTask task) {
		OutboxTaskInfo info = getTaskInfo(task);
		return info == null ? -1 : info.status;
	}

	private boolean containsTask(IOutboxTask task) {
		return findPair(task) != null;
	}

	/**
	 * 将所有add进来，并且被暂停或者未运行的任务放在主动运行线程中执行
	 */
	public void resumeAll() {
		workHandler.post(new Runnable() {
			@Override
			public void run() {
				resumeAllQueues();
			}
		});
	}

	private void resumeAllQueues() {
		Logger3.info(TAG, "doResumeAll()");
		// Each queue head is rerun: paused heads retry or get cancelled, running heads are left
		// alone.
		int size = taskQueues.size();
		for (int i = 0; i < size; i++) {
			ConcurrentLinkedQueue<Pair<IOutboxTask, OutboxTaskInfo>> queue = taskQueues.valueAt(i);
			if (queue != null) {
				runQueue(queue);
			}
		}
	}

	private void runQueue(ConcurrentLinkedQueue<Pair<IOutboxTask, OutboxTaskInfo>> queue) {
		// Only the head is examined. Trace: queue [A status 3, B new] makes runTask(A) return 2,
		// so A is dropped and the recursion runs B, which gets onRun and status 1.
		Pair<IOutboxTask, OutboxTaskInfo> pair = queue.peek();
		if (pair == null || pair.first == null) {
			Logger3.info(TAG, pair == null ? "pair == null" : "pair.first == null");
			return;
		}

		int runResult = runTask(pair.first);
		Logger3.info(TAG, "doRunQueue(), runResult:" + runResult + " category:" + pair.first.getCategory() + " flow:" + pair.first.getFlowId());
		switch (runResult) {
			case 0: // run
				break;
			case 1:
				// running,do nothing
				break;
			case 2:
				// finished or canceled, discard and run next
				removeTask(pair.first);
				runQueue(queue);
				break;
			case 3:
				// cancelTask runs the queue again itself, so the next head starts without another
				// call here.
				cancelTask(pair.first, false);
				break;
			case 4:
				cancelTask(pair.first, false);
				break;
			default:
				break;
		}
	}

	private void restoreTasks(final String uid) {
		Logger3.info(TAG, "doRestore called.");

		if (TextUtils.isEmpty(uid)) {
			return;
		}

		String path = null;

		String rootDir = OutboxManager2.getOutboxDir(appContext);
		// Files live at outbox root + uid + separator + index. A missing directory makes listFiles
		// return null and nothing is restored.
		path = rootDir == null ? null : (rootDir + uid + File.separator);
		File f = path == null ? null : (new File(path));

		// 恢复多个可能已经持久化的任务
		File[] fileArr = f == null ? null : (f.listFiles());
		if (fileArr != null) {
			ArrayList<Pair<IOutboxTask, OutboxTaskInfo>> pairList = new ArrayList<Pair<IOutboxTask, OutboxTaskInfo>>();
			for (int i = 0; i < fileArr.length; i++) {
				String filePath = fileArr[i].getPath();
				// skip the dir
				if (fileArr[i].isDirectory()) {
					continue;
				}
				Pair<IOutboxTask, OutboxTaskInfo> pair = readTaskFile(fileArr[i]);
				if (pair != null) {
					pairList.add(pair);
				}
				Logger3.info(TAG, "restoring file: " + filePath + " flow:" + (pair == null ? "null" : pair.first.getFlowId()));
			}
			// Ascending index restores enqueue order, so the earliest task of each category
			// becomes its head again.
			Collections.sort(pairList, new TaskOrderComparator());
			addRestoredTasks(pairList);
		}
	}

	/**
	 * Unlike enqueue, this keeps the saved info and does not write the file again. runQueue after
	 * each add starts the first task of each category; later ones find a running head and wait.
	 */
	private void addRestoredTasks(ArrayList<Pair<IOutboxTask, OutboxTaskInfo>> pairList) {
		Logger3.info(TAG, "addToList size:" + pairList.size());
		for (Pair<IOutboxTask, OutboxTaskInfo> pair : pairList) {

			IOutboxTask task = pair.first;

			String category = task.getCategory();
			if (TextUtils.isEmpty(category)) {
				throw new UnsupportedOperationException("Task category should not be empty.");
			}

			int groupId = category.hashCode();
			ConcurrentLinkedQueue<Pair<IOutboxTask, OutboxTaskInfo>> queue = enqueueTask(groupId, pair);

			task.setOutboxTaskListener(this);
			task.setOutboxTask(true);
			runQueue(queue);
		}
	}

	/**
	 * 读取持久化task
	 */
	private Pair<IOutboxTask, OutboxTaskInfo> readTaskFile(File f) {
		// Expects the task object followed by its info, the order writeTaskFile uses.
		if (!f.exists()) {
			return null;
		}

		FileInputStream fs = null;
		ObjectInputStream is = null;

		Pair<IOutboxTask, OutboxTaskInfo> pair = null;
		try {
			fs = new FileInputStream(f);
			is = new ObjectInputStream(fs);
			IOutboxTask task = (IOutboxTask) is.readObject();
			OutboxTaskInfo info = (OutboxTaskInfo) is.readObject();
			if (task != null && info != null) {

				// A run cannot survive the restart, so a task saved as running is reloaded as
				// paused and will be retried or cancelled by runQueue.
				if (info.status == 1) {
					info.status = 2;
				}
				refreshRunTime(info);
				Logger3.info(TAG, "restore task flow:" + task.getFlowId() + " status:" + info.status);
				pair = new Pair<IOutboxTask, OutboxTaskInfo>(task, info);
			}
		} catch (Exception e) {
			Logger3.error(TAG, "restore exception:" + e);
			if (fs != null) {
				try {
					fs.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
			if (is != null) {
				try {
					is.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
			// Any read or cast failure deletes the file, so a bad file is not read again on the
			// next restore.
			f.delete();
		} finally {
			if (fs != null) {
				try {
					fs.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return pair;
	}

	// 等待重试或未运行的任务恢复后重新计时
	private final void refreshRunTime(OutboxTaskInfo info) {
		if (info.status == 2 || info.status == 0) {
			info.firstRunTime = System.currentTimeMillis();
		}
	}

	public static class TaskOrderComparator implements Comparator {
		@Override
		public int compare(Object lhs, Object rhs) {
			// Orders by ascending index: indexes 7 and 3 give 7 - 3 = 4, so the pair with index 3
			// sorts first.
			return compareByIndex((Pair<IOutboxTask, OutboxTaskInfo>) lhs, (Pair<IOutboxTask, OutboxTaskInfo>) rhs);
		}

		public int compareByIndex(Pair<IOutboxTask, OutboxTaskInfo> lhs, Pair<IOutboxTask, OutboxTaskInfo> rhs) {
			return lhs.second.index - rhs.second.index;
		}
	}

	/**
	 * @param context
	 *            : App context
	 * @return May return null if input param is null
	 */
	public static String getOutboxDir(Context context) {
		String ret = null;
		if (context != null) {
			// The trailing separator lets callers append the uid directly.
			ret = StorageUtils.getInternalDirPath(context, OutboxManager2.OUTBOX_ROOT_DIR, true) + File.separator;
		}
		return ret;
	}

	private static final String OUTBOX_ROOT_DIR = "outbox_v1";

	private static final String TAG = "OutboxManager";

	// Ten minutes to wait for an outbox task to be committed when no policy is set.
	private static final long RUN_TASK_INTERVAL = 10 * 60 * 1000L;

	/**
	 * With no policy a task is cancelled once tryCount exceeds this: a tryCount of 5 still reruns,
	 * 6 is cancelled.
	 */
	private static final int MAX_FAIL_COUNT = 5;

	private File getTaskFile(Context context, String uid, int index) {
		File ret = null;

		String rootDir = getOutboxDir(context);
		String path = null;

		// Returns null when there is no context root or the uid is empty, and also when creating
		// the file throws. Otherwise parent directories and an empty file are created when they
		// are missing.
		if (rootDir != null && !TextUtils.isEmpty(uid)) {

			String indexStr = String.valueOf(index);
			path = rootDir + uid + File.separator + indexStr;

			try {
				ret = new File(path);
				Logger3.info(TAG, "Get persist file for task. File path is: " + path);

				if (!ret.exists()) {
					if (!ret.getParentFile().exists()) {
						if (ret.getParentFile().mkdirs()) {
							ret.createNewFile();
						}
					} else {
						ret.createNewFile();
					}
				}
			} catch (IOException e) {
				ret = null;
				e.printStackTrace();
			}
		} else {
			ret = null;
			Logger3.info(TAG, "rootDir is null or uid is empty. can't get file.");
		}
		return ret;
	}

	/**
	 * 持久化一个task
	 * 
	 * @param task
	 */
	private void persistTask(IOutboxTask task) {
		writeTaskFile(task, false);
	}

	/**
	 * 创建文件并持久化Task（标记为删除则删除文件）
	 */
	private void writeTaskFile(IOutboxTask task, boolean markDelete) {
		// Both writing and deleting find the file through the queued pair's info, so this works
		// only while the task is still in its queue.
		OutboxTaskInfo info = getTaskInfo(task);
		if (info == null) {
			Logger3.info(TAG, "persist taskInfo is null");
			return;
		}

		int issueTime = info.index;

		File f = getTaskFile(appContext, accountKey, issueTime);
		if (markDelete) {
			if (f != null && f.exists()) {
				f.delete();
				Logger3.info(TAG, "persist remove task file, flow:" + task.getFlowId());
			}
		} else if (f != null) {
			FileOutputStream fs = null;
			ObjectOutputStream os = null;

			try {
				// FileOutputStream truncates the file, so each write replaces the whole task and
				// info snapshot. Failures are logged, not thrown.
				fs = new FileOutputStream(f);
				os = new ObjectOutputStream(fs);
				os.writeObject(task);
				os.writeObject(info);
				Logger3.info(TAG, "persist file, task flow:" + task.getFlowId());
			} catch (Exception ex) {
				ex.printStackTrace();
				Logger3.error(TAG, "persist task exception: " + ex.toString());

			} finally {

				if (os != null) {
					try {
						os.close();
					} catch (IOException e) {
					}
				}

				if (fs != null) {
					try {
						fs.close();
					} catch (IOException e) {
					}
				}
			}
		} else {
			Logger3.info(TAG, "persist getFile returned null. flow:" + task.getFlowId());
		}
	}

	private void runQueueByCategory(String category) {
		ConcurrentLinkedQueue<Pair<IOutboxTask, OutboxTaskInfo>> queue = getQueue(category);
		if (queue != null) {
			runQueue(queue);
		}
	}

	private static final boolean isExpired(UrlCacheQuery query, String category, long createTime) {
		// Without a policy, a task is expired once more than 600000 ms have passed since
		// firstRunTime: from time t it is expired at t + 600001. With a policy, isCached decides.
		return query == null ? ((System.currentTimeMillis() > (createTime + RUN_TASK_INTERVAL))) : query.isCached(category, createTime);
	}

	private static final int getMaxRetry(UrlCacheQuery query, IOutboxTask task) {
		// With a policy, a task that cannot retry gets a limit of 1, and any other task gets the
		// policy's getCacheType value for its category.
		return query == null ? MAX_FAIL_COUNT : (task.canRetry() ? query.getCacheType(task.getCategory()) : 1);
	}

	/**
	 * 运行task,根据task的状态
	 * 
	 * @param task
	 * @return 0：开始运行,1：正在运行,2：取消或完成,3：过期,4：超过最大重试次数
	 */
	private int runTask(IOutboxTask task) {
		OutboxTaskInfo info = getTaskInfo(task);
		// No info, status 0 or any unlisted status falls through to a run. Status 2 reruns only if
		// the task is neither expired nor over its retry limit.
		if (info != null) {
			if (info.status == 1) {
				return 1;
			} else if (info.status == 4 || info.status == 3) {
				return 2;
			} else if (info.status == 2) {
				if (isExpired(retryPolicy, task.getCategory(), info.firstRunTime)) {
					return 3;
				} else if (info.tryCount > getMaxRetry(retryPolicy, task)) {
					return 4;
				}
			}
		}

		Logger3.info(TAG, "task will run, flow:" + task.getFlowId() + " status:" + (info == null ? null : info.status));

		// Status 1 is set right after onRun. Callbacks from the task are posted to this same
		// handler, so they run only after this status is in place.
		task.onRun();
		setTaskStatus(task, 1);
		return 0;
	}

	private void persistIfNeeded(IOutboxTask task) {
		// Only tasks whose needPersist returns true have files, so other tasks are never written
		// or deleted.
		if (task != null && task.needPersist()) {
			persistTask(task);
		}
	}

	private void deleteTaskFile(IOutboxTask task) {
		if (task != null && task.needPersist()) {
			writeTaskFile(task, true);
		}
	}

	@Override
	public void onTaskStarted(IOutboxTask task) {
		// Only logs; runTask has already set the running status.
		workHandler.post(new Runnable() {
			@Override
			public void run() {
				Logger3.info(TAG, "task info changed.");

			}
		});
	}

	@Override
	public void onTaskCancelled(IOutboxTask task) {
		this.cancelTaskAsync(task);
	}

	@Override
	public void onTaskUpdated(final IOutboxTask task, final boolean consumeResource) {
		workHandler.post(new Runnable() {
			@Override
			public void run() {
				// consumeResource counts this attempt toward the retry limit. Either way the task
				// is paused at its head until its queue is run again.
				if (consumeResource) {
					OutboxTaskInfo info = getTaskInfo(task);
					if (info != null) {
						info.tryCount++;
					}
				}
				pauseTask(task);
			}
		});

	}

	@Override
	public void onTaskFinished(final IOutboxTask task) {
		// getFlowId is called on the caller's thread before posting, so task must be non-null
		// here.
		Logger3.info(TAG, "onSuccess() called. flow:" + task.getFlowId());
		workHandler.post(new Runnable() {
			@Override
			public void run() {
				finishTask(task);
			}
		});
	}

	@Override
	public void cancelMatching(final TaskFilter filter, final Object params) {
		// Null filter or params are rejected on the caller's thread before anything is posted.
		if (filter == null || params == null) {
			Logger3.warn(TAG, "removeTaskByFilter() return");
			return;
		}

		workHandler.post(new Runnable() {
			@Override
			public void run() {
				doRemoveTasksByFilter(filter, params);
			}
		});
	}

	private void doRemoveTasksByFilter(TaskFilter filter, Object params) {
		if (filter == null || params == null) {
			Logger3.warn(TAG, "doRemoveTaskByFilter() return");
			return;
		}

		// Matches are collected first and removed afterwards, so no queue changes while it is
		// being iterated.
		ArrayList<IOutboxTask> tasks = new ArrayList<IOutboxTask>();
		int size = taskQueues.size();

		for (int i = 0; i < size; i++) {
			ConcurrentLinkedQueue<Pair<IOutboxTask, OutboxTaskInfo>> queue = taskQueues.valueAt(i);
			if (queue == null) {
				continue;
			}

			for (Pair<IOutboxTask, OutboxTaskInfo> pair : queue) {
				if (pair != null && filter.matches(pair.first, params)) {
					tasks.add(pair.first);
				}
			}
		}

		Logger3.info(TAG, "doRemoveTaskByFilter() tasks size:" + tasks.size());
		// No status change and no queue rerun happen here, so a removed head's successor waits
		// until the next resume.
		for (IOutboxTask task : tasks) {
			removeTask(task);
			task.cancel();
		}
	}

	private void clearAllTasks() {
		Logger3.info(TAG, "clearTasks");
		// Clears only memory; task files stay on disk, so a later initialize for the same account
		// restores them.
		taskQueues.clear();
	}

}
