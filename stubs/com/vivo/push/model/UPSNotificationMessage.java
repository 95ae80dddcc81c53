// Stand-in for a push vendor SDK (not served): plain; registration reports success, no message ever arrives.
package com.vivo.push.model;

/** A notification from the push server; the stand-in never receives one. */
public class UPSNotificationMessage {
    private String skipContent = "";

    public String getSkipContent() { return skipContent; }
}
