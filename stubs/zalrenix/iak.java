// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): the SDK's system-information service implementation.
package zalrenix;

public class iak extends ial {
}
