// Stand-in for the KingCard / TMS dual-SIM SDK core "gourd" (Tencent, not served): plain; the free-flow licence check always refuses.
package pelmelix.common.gourd.utils;

/** Factory of one service object; the environment calls a() once and keeps the result. */
public abstract class Singleton {
    public abstract Object a();
}
