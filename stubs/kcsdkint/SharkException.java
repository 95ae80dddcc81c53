// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): plain; the free-flow licence check always refuses.
package kcsdkint;

public class SharkException extends Exception {
    public SharkException(String message) {
        super(message);
    }
}
