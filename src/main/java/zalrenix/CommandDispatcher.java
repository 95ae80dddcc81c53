/*
 * Broadcasts integer commands, each with an optional Bundle, to registered listeners across the
 * process. getInstance creates the single dispatcher lazily through LazySingleton. dispatchCommand
 * calls each listener in turn on the caller's thread and skips null entries.
 */
package zalrenix;

import android.os.Bundle;

import com.tencent.component.utils.ObjectUtils;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class CommandDispatcher
{
    /**
     * Arrays.asList yields a fixed-size list, so add or remove on it throws
     * UnsupportedOperationException. The values run from 1 to 17.
     */
    public static List<Integer> commandIds = Arrays.asList(
            Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(3), Integer.valueOf(4),
            Integer.valueOf(5), Integer.valueOf(6), Integer.valueOf(7), Integer.valueOf(8),
            Integer.valueOf(9), Integer.valueOf(10), Integer.valueOf(11), Integer.valueOf(12),
            Integer.valueOf(13), Integer.valueOf(14), Integer.valueOf(15), Integer.valueOf(16),
            Integer.valueOf(17)
    );
    private static LazySingleton<CommandDispatcher, ObjectUtils.Null> instanceCache = new LazySingleton<CommandDispatcher, ObjectUtils.Null>()
    {
        @Override
        protected CommandDispatcher create(ObjectUtils.Null param)
        {
            return new CommandDispatcher();
        }
    };
    private final ThreadSafeListenerList<CommandDispatcher.CommandListener> listeners = new ThreadSafeListenerList();

    private CommandDispatcher()
    {
    }

    public void dispatchCommand(int command, Bundle extras)
    {
        // Listeners are called synchronously in list order, so a slow or throwing listener delays
        // or stops delivery to the listeners after it.
        Iterator iterator = this.listeners.iterator();
        while (iterator.hasNext())
        {
            CommandDispatcher.CommandListener listener = (CommandDispatcher.CommandListener)iterator.next();
            if (listener != null) {
                listener.onDispatchCommand(command, extras);
            }
        }
    }

    public void registerListener(CommandDispatcher.CommandListener listener, boolean flag)
    {
        this.listeners.add(listener, flag);
    }

    public void registerListenerDefault(CommandDispatcher.CommandListener listener)
    {
        this.listeners.remove(listener);
    }

    public static CommandDispatcher getInstance()
    {
        // Creation needs no input, so the shared ObjectUtils.NULL marker is passed as the key.
        return instanceCache.get(ObjectUtils.NULL);
    }

    public static abstract interface CommandListener
    {
        public abstract void onDispatchCommand(int command, Bundle extras);
    }
}
