package zalrenix;

public class BitFlagUtils
{
    public static final BitFlagUtils INSTANCE = new BitFlagUtils();

    /**
     * True only when every bit of flagToCheck is set, so 0 always matches. Example: flags 0b0110
     * with 0b0100 is true, with 0b1100 false.
     */
    public static boolean hasFlag(int flags, int flagToCheck)
    {
        return (flags & flagToCheck) == flagToCheck;
    }

    public static boolean isFlagSet(int flags, int flagToCheck)
    {
        return hasFlag(flags, flagToCheck);
    }

    /** flags with the bits of flag added. */
    public static int setFlag(int flags, int flag)
    {
        return flags | flag;
    }
}
