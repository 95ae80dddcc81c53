package zalrenix;

import dualsim.common.Triple;

/** Hears a push of a registered business code; answers (seq, cmd, reply body) or null. */
public interface SharkPushListener {
    Triple<Long, Integer, byte[]> onPush(int cmd, long version, int trace, byte[] rspBody);
}
