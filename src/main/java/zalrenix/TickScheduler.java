/*
 * Runs periodic and delayed tasks on one Handler, by default on a HandlerThread that it starts
 * itself. Public methods only check the state and post messages. All task collections and timers
 * are changed in dispatch on the handler's thread, so those collections need no locks. Periodic
 * tasks share one self-reposting tick message whose interval is the greatest common divisor of the
 * periods registered so far, and each tick runs the tasks that are due. Delayed tasks each carry
 * their own message, which is re-posted every period. Pause and resume jump to the front of the
 * queue, and stop quits the owned looper.
 */
package zalrenix;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 以心跳的方式实现的定时任务调度器。
 * <p>不同定时任务会按照各自的延时和周期执行，周期任务底层通过GCD算法获取最大公约数实现一个固定间隔的Timer。
 * 运行在独立的后台线程中。</p>
 */

public class TickScheduler
{
    /**
     * Static, so task ids are unique across every scheduler instance in the process, not just
     * within one.
     */
    private static final AtomicInteger idSequence = new AtomicInteger();
    /**
     * Scanned in registration order on every tick.
     */
    private final ArrayList<Task> periodicTasks = new ArrayList();
    /**
     * Indexes periodic tasks by id so that cancelDelayedTask can find them.
     */
    private final HashMap<Integer, Task> tasksById = new HashMap();
    private final HashMap<Integer, Task> delayedTasksById = new HashMap();
    private final Handler handler;
    private final Looper looper;
    /**
     * Uptime at the moment of pausing. resumeTasks resets it to 0, and a value of 0 makes resume
     * skip its catch-up.
     */
    private long pausedAt;
    /**
     * Period of the tick message. It is 0 until the first periodic task registers, then only
     * shrinks through gcd, and is not recomputed when tasks are removed.
     */
    private long intervalMs;
    private final static int MSG_SCHEDULE_NEXT = 0x4;
    private final static int MSG_REMOVE_CALLBACK = 0x2;
    private final static int MSG_NEED_STOP = 0x3;
    private final static int MSG_NEW_PERIODIC_TASK = 0x1;
    private final static int MSG_NEW_DELAYED_TASK = 0x5;
    private final static int MSG_DELAYED_TASK_ITERATE = 0x6;
    private final static int MSG_NEED_PAUSE = 0x7;
    private final static int MSG_NEED_RESUME = 0x8;
    private final static int MSG_DELAYED_TASK_CANCEL = 0x9;
    private final static int RUNNING = 1, PAUSED = 2, STOPPED = 3;
    /**
     * Volatile because checkNotStopped and isRunning read it on caller threads while transition
     * writes it on the handler thread.
     */
    private volatile int state = RUNNING;

    public TickScheduler(String name )
    {
        this( name, 10 );
    }

    public TickScheduler(String name, int priority )
    {
        // Starts a dedicated thread and marks its looper as owned so that stop can quit it.
        this( TickScheduler.startThread( name, priority ).getLooper(), true );
    }

    private TickScheduler(Looper looper, boolean ownsLooper )
    {
        this.handler  = new Handler( looper, new Handler.Callback()
        {
            @Override
            public boolean handleMessage( Message message )
            {
                TickScheduler.this.dispatch( message );
                return true;
            }
        } );
        // Kept only for an owned looper, and quitThread quits only that one.
        this.looper   = !ownsLooper ? null : looper;
    }

    /**
     * Runs on the handler's thread. Every change to the task collections, the timers and the state
     * happens here, which keeps them single-threaded.
     */
    private void dispatch( Message message )
    {
        switch ( message.what )
        {
            case MSG_NEED_PAUSE:
                // Succeeds only from RUNNING, so a second pause is ignored and the first pause
                // time is kept.
                if ( this.transition( PAUSED ) )
                {
                    this.markPaused();
                }
                break;
            case MSG_REMOVE_CALLBACK:
                // A message with an object removes tasks by Runnable. A message without one treats
                // arg1 as a task id, which can name either kind of task.
                if ( message.obj != null )
                {
                    this.removeTasksFor( (Runnable) message.obj );
                }
                else
                {
                    this.cancelDelayedTask( message.arg1 );
                }
                break;
            case MSG_NEW_DELAYED_TASK:
                this.registerDelayed( (Task) message.obj );
                break;
            case MSG_DELAYED_TASK_CANCEL:
                if ( this.transition( STOPPED ) )
                {
                    this.quitThread();
                }
                break;
            case MSG_SCHEDULE_NEXT:
                // While paused, the tick keeps re-arming without running anything, so the chain is
                // still alive when the scheduler resumes.
                if ( this.isRunning() )
                {
                    this.tick();
                }
                else
                {
                    this.scheduleTickDelayed();
                }
                break;
            case MSG_NEED_STOP:
                if ( this.transition( STOPPED ) )
                {
                    this.quitThread();
                }
                break;
            case MSG_DELAYED_TASK_ITERATE:
                // While paused, a due delayed task is pushed back by one period instead of
                // running.
                if ( this.isRunning() )
                {
                    this.runTask( message.arg1 );
                }
                else
                {
                    this.rescheduleTask( message.arg1 );
                }
                break;
            case MSG_NEED_RESUME:
                if ( this.transition( RUNNING ) )
                {
                    this.resumeTasks();
                }
                break;
            case MSG_NEW_PERIODIC_TASK:
                this.registerPeriodic( (Task) message.obj );
        }
    }

    /**
     * Records the registration time for the first-delay check and folds the period into the shared
     * interval. Example: after a 3000 ms task the interval is 3000. Adding a 2000 ms task changes
     * it to gcd 1000, so the pending tick is replaced by an immediate one at the new spacing.
     * Otherwise the method only makes sure that one tick is queued.
     */
    private void registerPeriodic( Task task )
    {
        task.registeredAt = currentUptime();
        this.periodicTasks.add( task );
        this.tasksById.put( task.taskId, task );
        boolean intervalChanged = this.updateInterval( task.periodMs );
        if ( intervalChanged )
        {
            this.restartTimer();
        }
        else
        {
            this.scheduleNext();
        }
    }

    private void registerDelayed( Task task )
    {
        task.registeredAt = currentUptime();
        this.delayedTasksById.put( task.taskId, task );
        this.scheduleDelayedTask( task.taskId );
    }

    /**
     * Uses equals to match the action and removes every periodic and delayed task that holds it.
     * When either collection becomes empty, that kind's pending messages are cancelled.
     */
    private void removeTasksFor( Runnable action )
    {
        Iterator iterator = this.periodicTasks.iterator();

        while ( iterator.hasNext() )
        {
            TickScheduler.Task task = (TickScheduler.Task) iterator.next();
            if ( task.action.equals( action ) )
            {
                iterator.remove();
                this.tasksById.remove( task.taskId );
            }
        }

        if ( this.periodicTasks.isEmpty() )
        {
            this.cancelTick();
        }

        iterator = this.delayedTasksById.entrySet().iterator();

        while ( iterator.hasNext() )
        {
            java.util.Map.Entry entry = (java.util.Map.Entry) iterator.next();
            if ( ( (TickScheduler.Task) entry.getValue() ).action.equals( action ) )
            {
                iterator.remove();
            }
        }

        if ( this.delayedTasksById.isEmpty() )
        {
            this.cancelTaskMessages();
        }
    }

    private void cancelDelayedTask( int taskId )
    {
        TickScheduler.Task task = this.tasksById.get( Integer.valueOf( taskId ) );
        if ( task != null && this.periodicTasks.remove( task ) && this.periodicTasks.isEmpty() )
        {
            this.cancelTick();
        }

        if ( this.delayedTasksById.remove( Integer.valueOf( taskId ) ) != null && this.delayedTasksById.isEmpty() )
        {
            this.cancelTaskMessages();
        }

    }

    private void clearAll()
    {
        this.periodicTasks.clear();
        this.tasksById.clear();
        this.cancelTick();
        this.delayedTasksById.clear();
        this.cancelTaskMessages();
    }

    /**
     * Posts a tick only when none is queued. Each tick re-posts itself, so a second message would
     * start a second chain and double the tick rate.
     */
    private void scheduleNext()
    {
        if ( !this.handler.hasMessages( MSG_SCHEDULE_NEXT ) )
        {
            this.handler.sendEmptyMessage( MSG_SCHEDULE_NEXT );
        }

    }

    private void restartTimer()
    {
        this.handler.removeMessages( MSG_SCHEDULE_NEXT );
        this.handler.sendEmptyMessage( MSG_SCHEDULE_NEXT );
    }

    private void cancelTick()
    {
        this.handler.removeMessages( MSG_SCHEDULE_NEXT );
    }

    private void scheduleTickDelayed()
    {
        this.handler.sendEmptyMessageDelayed( MSG_SCHEDULE_NEXT, this.getInterval() );
    }

    /**
     * Re-arms the next tick before running tasks, so the spacing does not drift by the time the
     * tasks take. A task runs first once registeredAt plus delayMs has passed, and afterwards once
     * lastRunAt plus periodMs has passed. Example: registered at 10000 with delay 500, period 2000
     * and interval 1000. The tick at 10000 skips it, 11000 runs it, 12000 skips it and 13000 runs
     * it.
     */
    private void tick()
    {
        if ( this.periodicTasks.isEmpty() )
        {
            this.cancelTick();
        }
        else
        {
            this.scheduleTickDelayed();
            long now = currentUptime();
            Iterator iterator = this.periodicTasks.iterator();

            while ( iterator.hasNext() )
            {
                Task task = ( (Task) iterator.next() );
                // 首次执行看延时，之后看周期
                if ( task.lastRunAt == 0L ? task.registeredAt + task.delayMs <= now
                        : task.lastRunAt + task.periodMs <= now )
                {
                    task.action.run();
                    task.lastRunAt = now;
                }
            }
        }
    }

    private long getInterval()
    {
        return this.intervalMs;
    }

    /**
     * Ignores non-positive periods. The first period is taken as the interval, and later ones are
     * combined with it by gcd. The method returns true only when the interval value actually
     * changes.
     */
    private boolean updateInterval( long periodMs )
    {
        boolean changed = false;
        if ( periodMs > 0L )
        {
            long previous = this.intervalMs;
            if ( this.intervalMs <= 0L )
            {
                this.intervalMs = periodMs;
            }
            else
            {
                this.intervalMs = gcd( this.intervalMs, periodMs );
            }

            if ( this.intervalMs != previous )
            {
                changed = true;
            }
        }

        return changed;
    }

    /**
     * The first run comes after delayMs, and later runs come after periodMs through
     * rescheduleTask. obj is the task's own Integer instance, so removeMessages(what, id) in
     * dispatchTaskNow matches this task's messages.
     */
    private void scheduleDelayedTask( int taskId )
    {
        TickScheduler.Task task = this.delayedTasksById.get( Integer.valueOf( taskId ) );
        if ( task != null )
        {
            Message message = Message.obtain();
            message.what    = MSG_DELAYED_TASK_ITERATE;
            message.arg1    = task.taskId;
            message.obj     = task.taskId;
            this.handler.sendMessageDelayed( message, task.delayMs );
        }

    }

    /**
     * Replaces any pending message for this task with one that runs at once. resumeTasks uses it
     * for tasks that came due during a pause.
     */
    private void dispatchTaskNow( int taskId )
    {
        TickScheduler.Task task = this.delayedTasksById.get( Integer.valueOf( taskId ) );
        if ( task != null )
        {
            Integer id = task.taskId;
            this.handler.removeMessages( MSG_DELAYED_TASK_ITERATE, id );
            Message message = Message.obtain();
            message.what    = MSG_DELAYED_TASK_ITERATE;
            message.arg1    = task.taskId;
            message.obj     = task.taskId;
            this.handler.sendMessage( message );
        }

    }

    /**
     * Removes pending messages for every delayed task, not just one.
     */
    private void cancelTaskMessages()
    {
        this.handler.removeMessages( MSG_DELAYED_TASK_ITERATE );
    }

    private void rescheduleTask( int taskId )
    {
        TickScheduler.Task task = this.delayedTasksById.get( Integer.valueOf( taskId ) );
        if ( task != null )
        {
            Message message = Message.obtain();
            message.what    = MSG_DELAYED_TASK_ITERATE;
            message.arg1    = task.taskId;
            message.obj     = task.taskId;
            this.handler.sendMessageDelayed( message, task.periodMs );
        }

    }

    /**
     * Re-posts before running, so the next run comes one period after this one starts. A task
     * removed in the meantime is not found, so its chain ends here.
     */
    private void runTask( int taskId )
    {
        if ( this.delayedTasksById.isEmpty() )
        {
            this.cancelTaskMessages();
        }
        else
        {
            TickScheduler.Task task = this.delayedTasksById.get( Integer.valueOf( taskId ) );
            if ( task != null )
            {
                this.rescheduleTask( taskId );
                task.action.run();
                task.lastRunAt = currentUptime();
            }
        }
    }

    /**
     * Runs on the caller's thread. Stop takes effect only once its message is handled, so calls
     * made just after stop can still pass this check.
     */
    private void checkNotStopped( String errorMessage )
    {
        if ( this.state == STOPPED )
        {
            throw new IllegalStateException( errorMessage );
        }


    }

    /**
     * Allows RUNNING to PAUSED, PAUSED to RUNNING, and any state other than STOPPED to STOPPED.
     * Any request made once the state is STOPPED throws, and a pause or resume that does not apply
     * returns false without changing the state.
     */
    private boolean transition( int newState )
    {
        boolean allowed = true;
        switch ( newState )
        {
            case PAUSED:
                if ( this.state == STOPPED )
                {
                    throw new RuntimeException( "Cannot pause already stopped clock" );
                }

                if ( this.state != RUNNING )
                {
                    allowed = false;
                }
                break;
            case STOPPED:
                if ( this.state == STOPPED )
                {
                    throw new RuntimeException( "Clock is already stopped" );
                }

                if ( this.state == STOPPED )
                {
                    allowed = false;
                }
                break;
            case RUNNING:
                if ( this.state == STOPPED )
                {
                    throw new RuntimeException( "Cannot resume already stopped clock" );
                }

                if ( this.state != PAUSED )
                {
                    allowed = false;
                }
                break;
            default:
                allowed = false;
        }

        if ( allowed )
        {
            this.state = newState;
        }

        return allowed;
    }

    private void markPaused()
    {
        this.pausedAt = currentUptime();
    }

    /**
     * If the pause lasted at least one interval, a tick fires now instead of waiting. Example:
     * interval 1000, paused at 5000 and resumed at 7000; since 6000 <= 7000, the timer restarts.
     * Each delayed task whose period elapsed during the pause is dispatched at once.
     */
    private void resumeTasks()
    {
        long now = currentUptime();
        if ( this.pausedAt > 0L && this.pausedAt + this.intervalMs <= now )
        {
            this.restartTimer();
        }

        Iterator iterator = this.delayedTasksById.values().iterator();

        while ( iterator.hasNext() )
        {
            TickScheduler.Task task = (TickScheduler.Task) iterator.next();
            if ( this.pausedAt > 0L && this.pausedAt + task.periodMs <= now )
            {
                this.dispatchTaskNow( task.taskId );
            }
        }

        this.pausedAt = 0L;
    }

    /**
     * Looper.quit discards the messages still queued, so no tick or delayed task runs after this.
     * The collections are then emptied.
     */
    private void quitThread()
    {
        if ( this.looper != null )
        {
            this.looper.quit();
        }
        this.periodicTasks.clear();
        this.tasksById.clear();
        this.delayedTasksById.clear();
    }

    /**
     * Asynchronous: tick or task messages already ahead in the queue can still run the action once
     * more before the removal is handled.
     */
    public void removeCallbacks( Runnable action )
    {
        this.checkNotStopped( "Clock is stopped" );
        Message message = Message.obtain();
        message.what    = MSG_REMOVE_CALLBACK;
        message.obj     = action;
        this.handler.sendMessage( message );
    }

    /**
     * A negative delay is treated as 0. The id is returned at once, while the task is registered
     * later on the handler thread.
     */
    public int schedulePeriodic( Runnable action, long delayMs, long periodMs )
    {
        this.checkNotStopped( "Clock is stopped" );
        if ( periodMs <= 0L )
        {
            throw new IllegalArgumentException( "period should be greater than 0" );
        }
        else
        {
            TickScheduler.Task task = newTask( action, delayMs < 0L ? 0L : delayMs, periodMs );
            Message message   = Message.obtain();
            message.what      = MSG_NEW_PERIODIC_TASK;
            message.obj       = task;
            this.handler.sendMessage( message );
            return task.taskId;
        }
    }

    /**
     * Posted at the front of the queue so that it is handled before ticks and tasks that are
     * already queued.
     */
    public void resume()
    {
        this.checkNotStopped( "Cannot resume already stopped clock" );
        Message message = Message.obtain();
        message.what    = MSG_NEED_RESUME;
        this.handler.sendMessageAtFrontOfQueue( message );
    }

    public void stop()
    {
        this.checkNotStopped( "Clock is stopped" );
        Message message = Message.obtain();
        message.what    = MSG_NEED_STOP;
        this.handler.sendMessage( message );
    }

    public void pause()
    {
        this.checkNotStopped( "Cannot pause already stopped clock" );
        Message message = Message.obtain();
        message.what    = MSG_NEED_PAUSE;
        // Jumping the queue keeps already-queued ticks and delayed tasks from running the tasks
        // after pause is called; paused dispatch then only re-arms them.
        this.handler.sendMessageAtFrontOfQueue( message );
    }

    public final boolean isRunning()
    {
        return this.state == RUNNING;
    }

    private static long currentUptime()
    {
        return SystemClock.uptimeMillis();
    }

    /**
     * Euclid's algorithm. Example: gcd(3000, 2000) gives smaller 2000 and larger 3000, then
     * remainders 1000 and 0, and returns 1000. Both inputs are positive here because
     * updateInterval passes only positive values.
     */
    private static long gcd( long first, long second )
    {
        long remainder = 1L;
        long smaller;
        long larger;
        if ( first < second )
        {
            remainder = first;
            smaller = first;
            larger = second;
        }
        else
        {
            smaller = second;
            larger = first;
        }

        while ( remainder != 0L )
        {
            long previous = smaller;
            remainder = larger % smaller;
            smaller = remainder;
            larger = previous;
        }

        return larger;
    }

    private static TickScheduler.Task newTask( Runnable action, long delayMs, long periodMs )
    {
        return new Task( idSequence.getAndIncrement(), action, delayMs, periodMs );
    }

    private static HandlerThread startThread( String name, int priority )
    {
        HandlerThread thread = new TickThread( name, priority );
        thread.start();
        return thread;
    }

    /**
     * lastRunAt of 0 means the task has never run. registeredAt is set on the handler thread when
     * the registration message is handled.
     */
    static final class Task
    {
        final Runnable action;
        final long     delayMs;
        final Integer  taskId;
        long           lastRunAt;
        final long     periodMs;
        long           registeredAt;

        public Task( int id, Runnable action, long delayMs, long periodMs )
        {
            this.taskId    = Integer.valueOf( id );
            this.action    = action;
            this.delayMs   = delayMs;
            this.periodMs  = periodMs;
            this.lastRunAt = 0L;
        }
    }

    /**
     * A named HandlerThread subclass with no added behaviour.
     */
    static final class TickThread extends HandlerThread
    {
        public TickThread( String name, int priority )
        {
            super( name, priority );
        }
    }
}
