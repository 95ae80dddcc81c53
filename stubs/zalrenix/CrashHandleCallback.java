// Stand-in for the crash-reporting SDK's crash handle callback (Tencent, not served; the callers name it in zalrenix):
// the SDK calls it while it saves a crash.
package zalrenix;

public interface CrashHandleCallback {
    byte[] getCrashExtraData(boolean isNativeCrashed, String crashType, String crashAddress, String crashStack,
            int nativeSiCode, long crashTime);

    String getCrashExtraMessage(boolean isNativeCrashed, String crashType, String crashAddress, String crashStack,
            int nativeSiCode, long crashTime);

    void onCrashHandleStart(boolean isNativeCrashed);

    boolean onCrashHandleEnd(boolean isNativeCrashed);

    boolean onCrashSaving(boolean isNativeCrashed, String crashType, String crashAddress, String crashStack,
            int nativeSiCode, long crashTime, String userId, String deviceId, String crashUUID, String processName);
}
