/*
 * Holds the settings and runtime state of one file download: id, source URL, target path, optional
 * checksum and algorithm, priority, metered-network permission and extras, plus status, pause
 * reason, suspension and progress. Tasks come from Builder, whose build runs checkValidOrThrow,
 * and the same checks run again when a persisted task is deserialized. Status, pause reason and
 * suspension change only through their setters, and each callbackOn method loops over the
 * registered listeners; listeners added for the main thread are wrapped so every event is posted
 * there. Listeners, progress, pause reason and opaque are transient, so a restored task starts
 * without them.
 */
package com.tencent.radio.common.downloader;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import zalrenix.DownloadProgressListener;
import zalrenix.MainThreadUtils;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DownloadTask
  implements Serializable
{
  /**
   * Levels run from -20 for background up to 10 for urgent UI work; the field default of -20
   * matches TASK_PRIORITY_BACKGROUND.
   */
  public static final int TASK_PRIORITY_BACKGROUND = -20;
  public static final int TASK_PRIORITY_BACKGROUND_URGENT = -10;
  public static final int TASK_PRIORITY_LESS_FAVORABLE = -1;
  public static final int TASK_PRIORITY_MORE_FAVORABLE = 1;
  public static final int TASK_PRIORITY_UI = 0;
  public static final int TASK_PRIORITY_UI_URGENT = 10;
  /**
   * Changing this makes tasks serialized earlier fail to deserialize with InvalidClassException.
   */
  private static final long serialVersionUID = 1876162641367303411L;
  private volatile boolean mAllowMeteredNetwork;
  private String mChecksum;
  private String mChecksumAlgorithm;
  private String mDownloadUrl;
  /**
   * Transient, so a deserialized task reports progress 0 until the next
   * callbackOnDownloadProgress.
   */
  private transient volatile float mDownloadProgress;
  private boolean mPersist;
  private String mTargetPath;
  private String mTaskName = "DownloadTask";
  private transient CopyOnWriteArrayList<DownloadProgressListener> mTaskListeners = new CopyOnWriteArrayList<>();
  /**
   * Maps each listener added for the main thread to its wrapper, which is what mTaskListeners
   * actually holds, so removeTaskListener can find the wrapper.
   */
  private transient ConcurrentHashMap<DownloadProgressListener, DownloadProgressListener> mMainThreadWrappers = new ConcurrentHashMap<>();
  private final String mTaskId;
  /**
   * Not transient, so extras are serialized with the task; checkValidOrThrow demands Serializable
   * values only when mPersist is set.
   */
  private final Map<String, Object> mTaskExtra = new HashMap<>();
  private int mTaskPriority = -20;
  private volatile boolean mSuspended = false;
  private transient volatile TaskPauseReason mTaskPauseReason;
  private volatile TaskStatus mTaskStatus = TaskStatus.CREATED;
  /**
   * Not transient, so a listener set here is serialized along with the task.
   */
  private TaskRestoreListener mTaskRestoreListener;
  public transient Object opaque;

  /**
   * Package-private, so code outside the package gets tasks only from Builder, which validates
   * them.
   */
  DownloadTask(@NonNull String taskId)
  {
    this.mTaskId = taskId;
  }

  private static boolean isNullOrEmpty(String value)
  {
    return value == null || value.isEmpty();
  }

  private void readObject(ObjectInputStream stream)
    throws IOException, ClassNotFoundException
  {
    stream.defaultReadObject();
    // Field initializers do not run on deserialization, so the transient collections must be
    // recreated here or every add and callback would hit null.
    this.mTaskListeners = new CopyOnWriteArrayList<>();
    this.mMainThreadWrappers = new ConcurrentHashMap<>();
    try
    {
      checkValidOrThrow();
    }
    catch (IllegalArgumentException e)
    {
      // Wrapping the validation error as IOException makes deserializing an invalid persisted task
      // fail instead of yielding a task that breaks the checks.
      throw new IOException(e);
    }
  }

  public void addTaskListener(@NonNull DownloadProgressListener listener)
  {
    this.mTaskListeners.add(listener);
  }

  /**
   * With onMainThread false the listener runs on whatever thread fires the callback; with true a
   * wrapper posts each event through MainThreadUtils.runOnMain.
   */
  public void addTaskListener(@NonNull DownloadProgressListener listener, boolean onMainThread)
  {
    if (!onMainThread)
    {
      this.mTaskListeners.add(listener);
    }
    else
    {
      // Wraps the listener so every callback is posted to the main thread
      DownloadProgressListener wrapper = new DownloadProgressListener()
      {
        @Override
        public void onProgress(@NonNull DownloadTask task, long bytes, float progress)
        {
          MainThreadUtils.runOnMain(() -> {
            // Status is read when the posted block runs, so progress queued before a pause, cancel
            // or success is dropped instead of arriving after that event.
            if (DownloadTask.this.mTaskStatus == TaskStatus.DOWNLOADING)
              listener.onProgress(task, bytes, progress);
          });
        }

        @Override
        public void onStarted(@NonNull DownloadTask task)
        {
          MainThreadUtils.runOnMain(() -> listener.onStarted(task));
        }

        @Override
        public void onPaused(@NonNull DownloadTask task, @NonNull TaskPauseReason reason)
        {
          MainThreadUtils.runOnMain(() -> listener.onPaused(task, reason));
        }

        @Override
        public void onResumed(@NonNull DownloadTask task)
        {
          MainThreadUtils.runOnMain(() -> listener.onResumed(task));
        }

        @Override
        public void onSuccess(@NonNull DownloadTask task)
        {
          MainThreadUtils.runOnMain(() -> listener.onSuccess(task));
        }

        @Override
        public void onFailed(@NonNull DownloadTask task, @NonNull TaskErrorCode code)
        {
          MainThreadUtils.runOnMain(() -> listener.onFailed(task, code));
        }

        @Override
        public void onCanceled(@NonNull DownloadTask task)
        {
          MainThreadUtils.runOnMain(() -> listener.onCanceled(task));
        }
      };
      this.mMainThreadWrappers.put(listener, wrapper);
      this.mTaskListeners.add(wrapper);
    }
  }

  public void callbackOnCanceled()
  {
    for (DownloadProgressListener listener : this.mTaskListeners)
      listener.onCanceled(this);
  }

  public void callbackOnDownloadProgress(long bytes, float progress)
  {
    // Stored before notifying so listeners reading getDownloadProgress see the new value, expected
    // in the 0 to 1 range the getter declares.
    this.mDownloadProgress = progress;
    for (DownloadProgressListener listener : this.mTaskListeners)
      listener.onProgress(this, bytes, progress);
  }

  public void callbackOnFailed(@NonNull TaskErrorCode code)
  {
    for (DownloadProgressListener listener : this.mTaskListeners)
      listener.onFailed(this, code);
  }

  public void callbackOnPaused(@NonNull TaskPauseReason reason)
  {
    for (DownloadProgressListener listener : this.mTaskListeners)
      listener.onPaused(this, reason);
  }

  public void callbackOnRestoredFromDb()
  {
    // Goes to the single restore listener, not to the progress listeners.
    if (this.mTaskRestoreListener != null)
      this.mTaskRestoreListener.onTaskRestored(this);
  }

  public void callbackOnResumed(@NonNull TaskStartReason reason)
  {
    // The start reason is not passed on; listeners only get onResumed with the task.
    for (DownloadProgressListener listener : this.mTaskListeners)
      listener.onResumed(this);
  }

  public void callbackOnStarted(@NonNull TaskStartReason reason)
  {
    // As with resume, the start reason is dropped and listeners only get onStarted.
    for (DownloadProgressListener listener : this.mTaskListeners)
      listener.onStarted(this);
  }

  public void callbackOnSuccess()
  {
    for (DownloadProgressListener listener : this.mTaskListeners)
      listener.onSuccess(this);
  }

  /**
   * Runs the same checks as checkValidOrThrow but returns false instead of throwing.
   */
  boolean checkValid()
  {
    boolean valid = false;
    try
    {
      checkValidOrThrow();
      valid = true;
    }
    catch (IllegalArgumentException e)
    {
    }
    return valid;
  }

  public void checkValidOrThrow()
    throws IllegalArgumentException
  {
    if (isNullOrEmpty(this.mTaskId))
      throw new IllegalArgumentException("task must has an id");
    if (isNullOrEmpty(this.mDownloadUrl))
      throw new IllegalArgumentException("task must has download url");
    if (isNullOrEmpty(this.mTargetPath))
      throw new IllegalArgumentException("task must has target file path");
    // Checksum and algorithm must be both set or both empty; for example a checksum with a null
    // algorithm throws here.
    if (isNullOrEmpty(this.mChecksum) != isNullOrEmpty(this.mChecksumAlgorithm))
      throw new IllegalArgumentException("checksum and checksumAlgorithm invalid");
    if (!isNullOrEmpty(this.mChecksumAlgorithm))
    {
      try
      {
        // Only confirms the platform knows the algorithm name, such as SHA-256; the digest object
        // is discarded.
        MessageDigest.getInstance(this.mChecksumAlgorithm);
      }
      catch (NoSuchAlgorithmException e)
      {
        throw new IllegalArgumentException("unknown checksum algorithm", e);
      }
    }
    if (this.mPersist)
    {
      // For persisted tasks each extra is checked, and the first non-Serializable entry's key and
      // value go into the message.
      for (Map.Entry<String, Object> entry : this.mTaskExtra.entrySet())
      {
        if (!(entry.getValue() instanceof Serializable))
          throw new IllegalArgumentException("persist task has not serializable extra" + entry.getKey() + ":" + entry.getValue());
      }
    }
  }

  public boolean forceAllowMeteredNetwork()
  {
    // Returns the earlier flag, so a caller can tell whether metered networks were already
    // allowed; e.g. false before gives true now and returns false.
    boolean previous = this.mAllowMeteredNetwork;
    this.mAllowMeteredNetwork = true;
    return previous;
  }

  @Nullable
  public String getChecksum()
  {
    return this.mChecksum;
  }

  @Nullable
  public String getChecksumAlgorithm()
  {
    return this.mChecksumAlgorithm;
  }

  @FloatRange(from=0.0D, to=1.0D)
  public float getDownloadProgress()
  {
    return this.mDownloadProgress;
  }

  public String getDownloadUrl()
  {
    return this.mDownloadUrl;
  }

  public String getTargetPath()
  {
    return this.mTargetPath;
  }

  @Nullable
  public TaskPauseReason getTaskPauseReason()
  {
    return this.mTaskPauseReason;
  }

  @Nullable
  public TaskRestoreListener getTaskRestoreListener()
  {
    return this.mTaskRestoreListener;
  }

  public TaskStatus getTaskStatus()
  {
    return this.mTaskStatus;
  }

  public void setTaskStatus(@NonNull TaskStatus taskStatus)
  {
    this.mTaskStatus = taskStatus;
  }

  @Nullable
  public <T> T getTaskExtra(@NonNull String key)
  {
    // Unchecked cast: asking for the wrong T fails with ClassCastException where the caller uses
    // the value, not here; a missing key returns null.
    return (T)this.mTaskExtra.get(key);
  }

  @NonNull
  public Map<String, Object> getAllExtras()
  {
    // A read-only view, not a copy, so later putExtra calls on the builder show up in it.
    return Collections.unmodifiableMap(this.mTaskExtra);
  }

  public String getTaskId()
  {
    return this.mTaskId;
  }

  public String getTaskName()
  {
    return this.mTaskName;
  }

  public int getTaskPriority()
  {
    return this.mTaskPriority;
  }

  public boolean isAllowMeteredNetwork()
  {
    return this.mAllowMeteredNetwork;
  }

  public boolean isPersist()
  {
    return this.mPersist;
  }

  public boolean isSuspended()
  {
    return this.mSuspended;
  }

  public void removeTaskListener(@NonNull DownloadProgressListener listener)
  {
    // Removes the listener whether it was added directly or through a main-thread wrapper; one
    // never added leaves both collections unchanged.
    this.mTaskListeners.remove(listener);
    DownloadProgressListener wrapper = this.mMainThreadWrappers.remove(listener);
    if (wrapper != null)
      this.mTaskListeners.remove(wrapper);
  }

  public void setSuspended(boolean suspended)
  {
    this.mSuspended = suspended;
  }

  public void setTaskPauseReason(@Nullable TaskPauseReason reason)
  {
    this.mTaskPauseReason = reason;
  }

  @Override
  public String toString()
  {
    return "DownloadTask{mTaskId='" + this.mTaskId + "', mTaskName='" + this.mTaskName + "', mDownloadUrl='" + this.mDownloadUrl
        + "', mTargetPath='" + this.mTargetPath + "'}";
  }

  public static final class Builder extends DownloadTask.BaseBuilder<DownloadTask.Builder>
  {
    public Builder(@NonNull String taskId)
    {
      super(taskId);
    }

    public Builder putExtra(@NonNull String key, @NonNull Object value)
    {
      // Values are not checked here; build rejects a non-Serializable value only when the task is
      // marked persistent.
      this.mTask.mTaskExtra.put(key, value);
      return this;
    }
  }

  public static abstract class BaseBuilder<T extends DownloadTask.BaseBuilder<T>>
  {
    /**
     * build returns this same instance, so setter calls after build change the already built task
     * without another validation.
     */
    final DownloadTask mTask;

    private BaseBuilder(@NonNull String taskId)
    {
      this.mTask = new DownloadTask(taskId);
    }

    public DownloadTask build()
    {
      DownloadTask task = this.mTask;
      task.checkValidOrThrow();
      synchronized (task)
      {
        return task;
      }
    }

    protected T self()
    {
      // Unchecked cast to the concrete builder type, so chained setters keep returning Builder and
      // putExtra stays reachable.
      return (T)this;
    }

    public T setAllowMeteredNetwork(boolean allow)
    {
      this.mTask.mAllowMeteredNetwork = allow;
      return self();
    }

    public T setDownloadUrl(@NonNull String url)
    {
      this.mTask.mDownloadUrl = url;
      return self();
    }

    public T setTargetPath(@NonNull String path)
    {
      this.mTask.mTargetPath = path;
      return self();
    }

    public T setTaskName(@NonNull String name)
    {
      this.mTask.mTaskName = name;
      return self();
    }
  }
}
