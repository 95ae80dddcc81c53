// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): plain; the free-flow licence check always refuses.
package dualsim.common;

public class DualErrCode {
    /** Readable name of an SDK error code for logs; the stand-in knows no names, so it prints the number. */
    public static String printCodeName(int code) {
        return code == 0 ? "OK" : "ERR_" + code;
    }
}
