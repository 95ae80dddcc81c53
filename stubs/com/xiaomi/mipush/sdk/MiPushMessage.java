// Stand-in for a push vendor SDK (not served): plain; registration reports success, no message ever arrives.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;

/** A pushed message; the stand-in never receives one. */
public class MiPushMessage implements Serializable {
    private static final long serialVersionUID = 1L;

    private String content = "";

    public String getContent() { return content; }
}
