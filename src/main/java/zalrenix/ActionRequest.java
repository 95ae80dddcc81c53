package zalrenix;

import java.util.LinkedHashMap;

/**
 * One UPnP action of a service with its named arguments, in and out alike. A control point fills
 * the in arguments, runs execute (the service's invoker sends the control request and stores the
 * answer's out arguments) and reads the outs; on the device side a handler reads the ins and sets
 * the outs with setOutput. Values are kept as text; an argument never set reads as null.
 */
public class ActionRequest
{
    /** Hears the changes of state variables that the request's service reports. */
    public interface Listener
    {
        void onChanged(String name, int value);
    }

    /** Sends the request to the device; true when it answered without error. */
    public interface Invoker
    {
        boolean invoke(ActionRequest request);
    }

    public static class Argument
    {
        private final String name;
        private String value;

        public Argument(String name)
        {
            this.name = name;
        }

        public String getName()
        {
            return name;
        }

        public String getValue()
        {
            return value;
        }

        public void setValue(String value)
        {
            this.value = value;
        }
    }

    private final String actionName;
    private final Invoker invoker;
    private final LinkedHashMap<String, Argument> arguments = new LinkedHashMap<>();
    private Listener listener;

    public ActionRequest(String actionName, Invoker invoker)
    {
        this.actionName = actionName;
        this.invoker = invoker;
    }

    public String getActionName()
    {
        return actionName;
    }

    /** The named argument, made on first use. */
    public Argument getArgument(String name)
    {
        Argument argument = arguments.get(name);
        if (argument == null)
        {
            argument = new Argument(name);
            arguments.put(name, argument);
        }
        return argument;
    }

    public Iterable<Argument> getArguments()
    {
        return arguments.values();
    }

    public void setArgumentValue(String name, String value)
    {
        getArgument(name).setValue(value);
    }

    public void setArgumentValue(String name, int value)
    {
        setArgumentValue(name, String.valueOf(value));
    }

    public String getArgumentValue(String name)
    {
        Argument argument = arguments.get(name);
        return argument != null ? argument.getValue() : null;
    }

    /** The argument as a number; 0 when it is missing or no number. */
    public int getArgumentIntegerValue(String name)
    {
        String value = getArgumentValue(name);
        if (value == null)
        {
            return 0;
        }
        try
        {
            return Integer.parseInt(value.trim());
        }
        catch (NumberFormatException e)
        {
            return 0;
        }
    }

    public String getStringArgument(String name)
    {
        return getArgumentValue(name);
    }

    public int getIntArgument(String name)
    {
        return getArgumentIntegerValue(name);
    }

    /** Sets an out argument of the answer. */
    public void setOutput(String name, Object value)
    {
        setArgumentValue(name, value != null ? String.valueOf(value) : null);
    }

    public boolean execute()
    {
        return invoker != null && invoker.invoke(this);
    }

    public void setListener(Listener listener)
    {
        this.listener = listener;
    }

    public Listener getListener()
    {
        return listener;
    }

    /** Passes a reported state change on to the listener. */
    public void notifyChanged(String name, int value)
    {
        Listener l = listener;
        if (l != null)
        {
            l.onChanged(name, value);
        }
    }
}
