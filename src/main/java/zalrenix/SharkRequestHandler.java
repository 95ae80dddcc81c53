package zalrenix;

/** Handles a request the backend sends down; answers (seq, cmd, reply) or null for no reply. */
public interface SharkRequestHandler {
    Triple<Long, Integer, kcsdkint.SharkStruct> handle(long seq, int cmd, kcsdkint.SharkStruct struct);
}
