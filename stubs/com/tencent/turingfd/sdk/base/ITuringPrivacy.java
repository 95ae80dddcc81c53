// Stand-in for the TuringFD SDK's ITuringPrivacy (Tencent, not served): whether the user allows device data to be read.
package com.tencent.turingfd.sdk.base;

public interface ITuringPrivacy {
    boolean isAllow();
}
