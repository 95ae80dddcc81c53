package zalrenix;

import dualsim.common.Triple;

/** Handles a request the server sends down; answers (seq, cmd, reply) or null. */
public interface SharkRequestCallback {
    Triple<Long, Integer, kcsdkint.cz> onRequest(long seq, int cmd, kcsdkint.cz request);
}
