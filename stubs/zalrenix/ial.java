// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): the SDK's system-information service type.
package zalrenix;

public class ial {
}
