/*
 * Power-of-two int mode constants, each named after its value.
 */
package zalrenix;

public class TransitionFlags {
    public static int MODE_1 = 1;
    public static int MODE_2 = 2;
    public static int MODE_4 = 4;
    public static int MODE_16 = 16;
}
