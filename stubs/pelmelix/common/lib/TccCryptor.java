// Stand-in for the KingCard / TMS dual-SIM SDK core "gourd" (Tencent, not served): plain; the free-flow licence check always refuses.
package pelmelix.common.lib;

/** Holder of the SDK's native crypto methods; the native library is not present, so nothing is registered on it. */
public class TccCryptor {
}
