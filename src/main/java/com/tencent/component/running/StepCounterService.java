/*
 * Runs a bound Android service that owns a StepCounter and exposes it through a binder stub.
 * Clients register StepCallback listeners, supply the list of step-info sessions, and start or
 * stop counting. The StepCounter is given the same stub and reports step, distance and time
 * updates back through its onProgress, onDistanceChanged and onTimeChanged methods. Those updates
 * are added to the matching session entry, sent to the registered callbacks with
 * RemoteCallbackList broadcasts, and fed to RunningSoundLogic for voice prompts. The session list
 * and id are volatile because binder calls run on binder threads rather than the service's main
 * thread.
 */
package com.tencent.component.running;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.text.TextUtils;

import com.tencent.component.running.model.RunningPoint;
import com.tencent.component.running.model.ShowStepCounterInfo;

import zalrenix.Logger3;
import zalrenix.StepCallback;
import zalrenix.StepCounter;
import zalrenix.StepCounterBinder;

import java.util.ArrayList;
import java.util.List;

public class StepCounterService extends Service
{
    /**
     * RemoteCallbackList drops a listener whose process dies, and each broadcast over it must be
     * opened with beginBroadcast and closed with finishBroadcast.
     */
    private final RemoteCallbackList<StepCallback> callbacks = new RemoteCallbackList<>();
    /**
     * Holds the client's session entries by reference; step reports add points to these same
     * objects, and getStepInfos returns this list.
     */
    private volatile List<ShowStepCounterInfo> stepCountList = new ArrayList<>();
    private volatile String sessionId;
    private volatile boolean running;
    /**
     * Created on the first start and kept afterwards; stop and onDestroy only reset it. While it
     * is null, no prompts play.
     */
    private RunningSoundLogic soundLogic;
    /**
     * start builds a new counter whenever counting is not running, so each start after a stop gets
     * a fresh one.
     */
    private StepCounter stepCounter;

    /**
     * Serves two directions: client calls such as start and setStepInfos, and progress reports
     * from the StepCounter, which receives this stub in start.
     */
    private StepCounterBinder.Stub binder = new StepCounterBinder.Stub()
    {
        @Override
        public void registerCallback(StepCallback cb) throws RemoteException
        {
            // Null callbacks are ignored rather than passed to the list.
            if (cb != null)
            {
                callbacks.register(cb);
            }
        }

        @Override
        public void unregisterCallback(StepCallback cb) throws RemoteException
        {
            if (null != cb)
            {
                callbacks.unregister(cb);
            }
        }

        @Override
        public boolean isRunning() throws RemoteException
        {
            return StepCounterService.this.isRunning();
        }

        @Override
        public void start() throws RemoteException
        {
            StepCounterService.this.start();
        }

        @Override
        public void stop() throws RemoteException
        {
            StepCounterService.this.stop();
        }

        @Override
        public void setStepInfos(String sessionId, List<ShowStepCounterInfo> speedInfos) throws RemoteException
        {
            StepCounterService.this.updateStepCounts(sessionId, speedInfos);
        }

        @Override
        public List<ShowStepCounterInfo> getStepInfos() throws RemoteException
        {
            return StepCounterService.this.getStepCountList();
        }

        @Override
        public String getFingerPrint() throws RemoteException
        {
            return StepCounterService.this.getSessionId();
        }

        // Answers with the counter's total time through getDuration, or 0 when no counter exists.
        @Override
        public long getStartTime() throws RemoteException
        {
            return StepCounterService.this.getDuration();
        }

        // Answers with the counter's start time through getTimestamp.
        @Override
        public long getElapsedTime() throws RemoteException
        {
            return StepCounterService.this.getTimestamp();
        }

        @Override
        public int getStepCount() throws RemoteException
        {
            return StepCounterService.this.getStepCount();
        }

        // Answers with the counter's distance through getSpeed.
        @Override
        public float getDistance() throws RemoteException
        {
            return StepCounterService.this.getSpeed();
        }

        // The float argument is forwarded as the step rate and the int as the distance; the stored
        // point and the callback values follow that order.
        @Override
        public void onProgress(long timestamp, float distance, int step, String id) throws RemoteException
        {
            // 步数数据变化
            broadcastStepDetect(timestamp, distance, step, id);
        }

        // sum is passed on as the distance, so kilometre prompts follow the running total.
        @Override
        public void onDistanceChanged(float speed, float sum) throws RemoteException
        {
            // 距离数据变化
            broadcastTotalProgress(speed, sum);
        }

        @Override
        public void onTimeChanged(long timestamp) throws RemoteException
        {
            // 时间数据变化
            broadcastTimeProgress(timestamp);
        }

        private void broadcastStepDetect(long timestamp, float stepRate, int distance, String fingerPrint)
        {
            // With no session list, nothing is recorded or broadcast and no cadence prompt is
            // checked.
            if (stepCountList == null || stepCountList.isEmpty())
            {
                return;
            }

            ShowStepCounterInfo stepCountInfo = null;
            for (ShowStepCounterInfo stepInfo : stepCountList)
            {
                // The first entry whose sessionId equals the reported id gets the point, once per
                // update; later matches are ignored.
                if (TextUtils.equals(stepInfo.sessionId, fingerPrint))
                {
                    stepInfo.points.add(new RunningPoint(timestamp, stepRate, stepInfo.cadence, distance));
                    stepCountInfo = stepInfo;
                    break;//此处只处理一个stepInfo
                }
            }
            try
            {
                // The loop condition lets callbacks run only when a matching entry was found,
                // while beginBroadcast still runs so the finally block stays paired with it.
                final int num = callbacks.beginBroadcast();
                for (int i = 0; stepCountInfo != null && i < num; i++)
                {
                    StepCallback cb = callbacks.getBroadcastItem(i);
                    if (cb != null)
                    {
                        cb.onStepChanged(stepRate, distance);
                    }
                }
            }
            catch (RemoteException | IllegalStateException e)
            {
                Logger3.warn("StepCounter-Service", "onStepDetect, " + e.toString());
            }
            finally
            {
                // Runs even when beginBroadcast itself threw; the helper absorbs the
                // IllegalStateException that an unpaired finish raises.
                finishBroadcast();
            }

            // Uses the matched entry's cadence as the target step rate; this runs only after start
            // has created soundLogic.
            if (stepCountInfo != null && stepCountInfo.sessionId != null && soundLogic != null)
            {
                soundLogic.onStepProgress(timestamp, stepRate, stepCountInfo.cadence);
            }
        }

        private void broadcastTotalProgress(float speed, float distance)
        {
            // Kilometre prompts are checked before the broadcast, and even when no session list is
            // set.
            if (soundLogic != null)
            {
                soundLogic.onDistance(distance);
            }

            try
            {
                // 对内部RemoteCallbackList进行锁定
                final int num = callbacks.beginBroadcast();
                for (int i = 0; i < num; i++)
                {
                    StepCallback cb = callbacks.getBroadcastItem(i);
                    if (cb != null)
                    {
                        cb.onDistanceChanged(speed, distance);
                    }
                }
            }
            catch (RemoteException | IllegalStateException e)
            {
                Logger3.warn("StepCounter-Service", "onTotalProgress, " + e.toString());
            }
            finally
            {
                // 对内部RemoteCallbackList进行解锁
                finishBroadcast();
            }
        }

        private void broadcastTimeProgress(long duration)
        {
            // Time updates go out only while a session list is present, but they are not tied to
            // any session id.
            if (stepCountList == null || stepCountList.isEmpty())
            {
                return;
            }

            try
            {
                final int num = callbacks.beginBroadcast();
                for (int i = 0; i < num; i++)
                {
                    StepCallback cb = callbacks.getBroadcastItem(i);
                    if (cb != null)
                    {
                        cb.onTimeChanged(duration);
                    }
                }
            }
            catch (RemoteException | IllegalStateException e)
            {
                Logger3.warn("StepCounter-Service", "onTotalProgress, " + e.toString());
            }
            finally
            {
                finishBroadcast();
            }
        }

        // RemoteCallbackList.finishBroadcast throws IllegalStateException when no broadcast is
        // open; catching it here keeps that exception out of the finally blocks above.
        private void finishBroadcast()
        {
            try
            {
                callbacks.finishBroadcast();
            }
            catch (IllegalStateException e)
            {
                Logger3.warn("StepCounter-Service", "finishBroadcast error, " + e.toString());
            }
        }
    };

    @Override
    public void onCreate()
    {
        super.onCreate();
        Logger3.info("StepCounter-Service", "onCreate");
    }

    @Override
    public void onDestroy()
    {
        Logger3.info("StepCounter-Service", "onDestroy");
        // Stops counting and listening, then drops the counter so the getters fall back to 0.
        if (stepCounter != null)
        {
            stepCounter.stopCounter();
            stepCounter.stopListening();
            stepCounter = null;
        }
        if (soundLogic != null)
        {
            soundLogic.reset();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent)
    {
        Logger3.info("StepCounter-Service", "onBind");
        return binder;
    }

    public void updateStepCounts(String sessionId, List<ShowStepCounterInfo> stepCounts)
    {
        // Replaces the list when its contents differ or when no list is held. A null argument
        // replaces a non-null list with null, which makes the step and time broadcasts return
        // early.
        if (stepCountList == null || !stepCountList.equals(stepCounts))
        {
            stepCountList = stepCounts;
        }

        if (!TextUtils.equals(sessionId, this.sessionId))
        {
            this.sessionId = sessionId;
        }

        Logger3.info("StepCounter-Service", "stepCountList size = " + (stepCountList == null ? 0 : stepCountList.size()));
    }

    public boolean isRunning()
    {
        return running;
    }

    public void start()
    {
        // When a counter exists and is running, start skips building a new one and just calls
        // startListening again on the existing counter.
        if (stepCounter == null || !running)
        {
            stepCounter = new StepCounter(getApplication());
            stepCounter.startCounter(binder);
        }
        running = true;
        stepCounter.startListening();
        if (soundLogic == null)
        {
            soundLogic = new RunningSoundLogic();
        }
    }

    public void stop()
    {
        // Clears the flag so the next start builds a new counter; the stopped counter stays
        // referenced, and the getters keep reading from it until then.
        running = false;
        if (stepCounter != null)
        {
            stepCounter.stopListening();
            stepCounter.stopCounter();
        }
        if (soundLogic != null)
        {
            soundLogic.reset();
        }
    }

    public List<ShowStepCounterInfo> getStepCountList()
    {
        return stepCountList;
    }

    public String getSessionId()
    {
        return sessionId;
    }

    /**
     * Each getter returns 0 when no counter exists, that is, before the first start or after
     * onDestroy.
     */
    public long getDuration()
    {
        return stepCounter != null ? stepCounter.getTotalTime() : 0;
    }

    public long getTimestamp()
    {
        return stepCounter != null ? stepCounter.getStartTime() : 0;
    }
    public int getStepCount()
    {
        return stepCounter != null ? stepCounter.getStepCount() : 0;
    }

    public float getSpeed()
    {
        return stepCounter != null ? stepCounter.getDistance() : 0;
    }
}
