// Stand-in for a push vendor SDK (not served): plain; registration reports success, no message ever arrives.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MiPushCommandMessage implements Serializable {
    private static final long serialVersionUID = 1L;

    private String command;
    private long resultCode;
    private String reason = "";
    private ArrayList<String> commandArguments = new ArrayList<>();

    public MiPushCommandMessage() { }

    public MiPushCommandMessage(String command, long resultCode, String reason, List<String> args) {
        this.command = command;
        this.resultCode = resultCode;
        this.reason = reason;
        if (args != null) commandArguments.addAll(args);
    }

    public String getCommand() { return command; }
    public long getResultCode() { return resultCode; }
    public String getReason() { return reason; }
    public List<String> getCommandArguments() { return commandArguments; }

    @Override
    public String toString() {
        return "MiPushCommandMessage{command=" + command + ", resultCode=" + resultCode + ", reason=" + reason + ", args=" + commandArguments + "}";
    }
}
