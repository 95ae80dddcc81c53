/*
 * Declares CrashCallback, through which SafeModeManager2 hands a CrashReport to its listener.
 */
package zalrenix;

public interface CrashListener
{

    public interface CrashCallback
    {
        public void onCrash(CrashReport crashReport);
    }
}
