/*
 * Sends heartbeats through one shared manager whose current strategy decides, for each scene byte,
 * whether a heartbeat may go out and whether the heartbeat period must then be reset. When a scene
 * is allowed, a HeartbeatTask is posted to the front of the given handler's queue. Unless
 * WnsGlobal.f() is true, the value returned by WakeLockManager.acquireWakeLock is stored in the
 * task and handed back to releaseWakeLock after the task's work; otherwise -1 is stored. The task
 * runs the servant's work, reports the heartbeat to the ResponseDispatcher, and resets the period
 * through HeartbeatScheduler when the strategy asks for it.
 */
package zalrenix;

import android.os.Handler;

import com.tencent.wns.service.AbstractBizServant;
import com.tencent.wns.service.WnsGlobal;

public class HeartbeatManager {
    private static HeartbeatManager instance = new HeartbeatManager();
    /**
     * Starts as the foreground strategy, which allows every scene and never resets; setStrategy
     * can replace it, and setting null makes sendHeartbeat throw IllegalStateException.
     */
    private HeartbeatStrategy strategy = HeartbeatStrategies.getForegroundStrategy();

    public static HeartbeatManager getInstance() {
        return instance;
    }

    public void setStrategy(HeartbeatStrategy strategy) {
        this.strategy = strategy;
    }

    /**
     * Returns true only when a heartbeat task was posted; a refused scene is logged and gives
     * false.
     */
    public boolean sendHeartbeat(byte scene, Handler handler, AbstractBizServant envs) {
        if (this.strategy == null) {
            throw new IllegalStateException("must set strategy  first");
        }
        if (this.strategy.canSendHeartbeat(scene)) {
            return postHeartbeat(scene, handler, envs);
        }
        Logger7.info("HeartbeatManager", "cant't send heartbeat scene=" + ((int) scene) + ", strategy=" + this.strategy);
        return false;
    }

    private boolean postHeartbeat(byte scene, Handler handler, AbstractBizServant servant) {
        int networkType;
        if (WnsGlobal.f()) {
            networkType = -1;
        } else {
            networkType = WakeLockManager.getInstance().acquireWakeLock(Global.getAppContext());
        }
        // postAtFrontOfQueue makes the heartbeat run before any messages already waiting on this
        // handler.
        handler.postAtFrontOfQueue(new HeartbeatTask(scene, servant, networkType));
        return true;
    }

    private void resetHeartbeatPeriod() {
        Logger7.warn("HeartbeatManager", "reset heartbeat period");
        HeartbeatScheduler.reset();
    }

    public class HeartbeatTask implements Runnable {
        AbstractBizServant servant;
        int networkType;
        /**
         * The default of 3 is always overwritten by the constructor.
         */
        byte scene = 3;

        public HeartbeatTask(byte scene, AbstractBizServant servant, int networkType) {
            this.scene = scene;
            this.servant = servant;
            this.networkType = networkType;
        }

        @Override
        public void run() {
            this.servant.d();
            ResponseDispatcher.getInstance().reportHeartbeat(this.servant.m(), this.scene);
            // The strategy is read when the task runs, not when it was posted, so a setStrategy
            // call in between decides whether the period is reset.
            if (HeartbeatManager.this.strategy.shouldResetPeriod(this.scene)) {
                HeartbeatManager.this.resetHeartbeatPeriod();
            }
            // Runs after dispatch and any reset, handing back the value stored at posting time,
            // which is -1 when no wake lock was acquired.
            WakeLockManager.getInstance().releaseWakeLock(this.networkType);
        }
    }
}
