package zalrenix;

/** The end of a raw request of RequestService.sendRaw, with the reply bytes (null when none). */
public interface SharkFinishCallback {
    void onFinish(int errorCode, int retCode, int processCost, int totalCost, byte[] rspBytes);
}
