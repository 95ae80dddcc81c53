// Stand-in for Tinker's upgrade-patch processor (Tencent hot-patch SDK, not served); the stand-in applies no patch.
package zalrenix;

public class PatchProcessor {
}
