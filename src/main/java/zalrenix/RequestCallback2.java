package zalrenix;

/** The answer of a JCE request of RequestService.sendShark: rsp is null when none could be read. */
public interface RequestCallback2 {
    void onResponse(int retCode, int processCost, int totalCost, kcsdkint.cz rsp);
}
