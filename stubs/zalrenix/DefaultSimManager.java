// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): the SDK's fallback for devices without a cloud solution; it answers as a single-SIM phone (the interface's defaults).
package zalrenix;

import dualsim.common.ISimInterface;

public class DefaultSimManager implements ISimInterface {
}
