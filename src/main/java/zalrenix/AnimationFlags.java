/*
 * Power-of-two int constants named after their values, so they can be combined as bit flags.
 */
package zalrenix;

public class AnimationFlags {

    public static int FLAG_2 = 2;
    public static int FLAG_4 = 4;
    public static int FLAG_16 = 16;
    public static int FLAG_32 = 32;
    public static int FLAG_64 = 64;
    public static int FLAG_128 = 128;
    public static int FLAG_256 = 256;
    public static int FLAG_512 = 512;
}
