// Stand-in for a push vendor SDK (not served): plain; registration reports success, no message ever arrives.
package com.heytap.msp.push.mode;

/** A message from the push server; the stand-in never receives one. */
public abstract class BaseMode {
    public abstract int getType();
}
