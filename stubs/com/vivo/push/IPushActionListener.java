// Stand-in for a push vendor SDK (not served): plain; registration reports success, no message ever arrives.
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
