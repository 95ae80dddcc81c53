package zalrenix;

/** Hears a push of a registered business code; answers (seq, cmd, reply body) or null. */
public interface PushCallbackPro {
    Result3<Long, Integer, byte[]> onRecvPush(int cmd, long version, int trace, byte[] body);
}
