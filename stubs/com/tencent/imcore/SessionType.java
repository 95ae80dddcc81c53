// Stand-in for the IM SDK (Tencent, not served): an in-process message store; no IM server.
package com.tencent.imcore;

/** Conversation kinds of the IM core. */
public enum SessionType { kNull, kC2C, kGroup, kSystemSessionType }
