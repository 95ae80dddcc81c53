/*
 * Maps numeric AV error codes to their constant names for log output. A static table is filled
 * once when the class loads, and the single lookup method reads it, building a fallback name for
 * any code the table does not hold.
 */
package zalrenix;

import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.NonNull;

public class AvErrorCodes
{

    /**
     * Keyed by error code, so the int keys are not boxed. The entries are 0, 1 and the 1001–1803
     * range, then 10001–10011 for the names with the SERVER prefix.
     */
    private static SparseArray<String> MESSAGES = new SparseArray<>(40);

    static
    {
        MESSAGES.put(0, "AV_OK");
        MESSAGES.put(1, "AV_ERR_FAILED");
        MESSAGES.put(1001, "AV_ERR_REPEATED_OPERATION");
        MESSAGES.put(1002, "AV_ERR_EXCLUSIVE_OPERATION");
        MESSAGES.put(1003, "AV_ERR_HAS_IN_THE_STATE");
        MESSAGES.put(1004, "AV_ERR_INVALID_ARGUMENT");
        MESSAGES.put(1005, "AV_ERR_TIMEOUT");
        MESSAGES.put(1006, "AV_ERR_NOT_IMPLEMENTED");
        MESSAGES.put(1007, "AV_ERR_NOT_IN_MAIN_THREAD");
        MESSAGES.put(1008, "AV_ERR_RESOURCE_IS_OCCUPIED");
        MESSAGES.put(1101, "AV_ERR_CONTEXT_NOT_EXIST");
        MESSAGES.put(1102, "AV_ERR_CONTEXT_NOT_STOPPED");
        MESSAGES.put(1201, "AV_ERR_ROOM_NOT_EXIST");
        MESSAGES.put(1202, "AV_ERR_ROOM_NOT_EXITED");
        MESSAGES.put(1301, "AV_ERR_DEVICE_NOT_EXIST");
        MESSAGES.put(1401, "AV_ERR_ENDPOINT_NOT_EXIST");
        MESSAGES.put(1402, "AV_ERR_ENDPOINT_HAS_NOT_VIDEO");
        MESSAGES.put(1501, "AV_ERR_TINYID_TO_OPENID_FAILED");
        MESSAGES.put(1502, "AV_ERR_OPENID_TO_TINYID_FAILED");
        MESSAGES.put(1801, "AV_ERR_INVITE_FAILED");
        MESSAGES.put(1802, "AV_ERR_ACCEPT_FAILED");
        MESSAGES.put(1803, "AV_ERR_REFUSE_FAILED");
        MESSAGES.put(10001, "AV_ERR_SERVER_FAILED");
        MESSAGES.put(10002, "AV_ERR_SERVER_INVALID_ARGUMENT");
        MESSAGES.put(10003, "AV_ERR_SERVER_NO_PERMISSION");
        MESSAGES.put(10004, "AV_ERR_SERVER_TIMEOUT");
        MESSAGES.put(10005, "AV_ERR_SERVER_ALLOC_RESOURCE_FAILED");
        MESSAGES.put(10006, "AV_ERR_SERVER_ID_NOT_IN_ROOM");
        MESSAGES.put(10007, "AV_ERR_SERVER_NOT_IMPLEMENT");
        MESSAGES.put(10008, "AV_ERR_SERVER_REPEATED_OPERATION");
        MESSAGES.put(10009, "AV_ERR_SERVER_ROOM_NOT_EXIST");
        MESSAGES.put(10010, "AV_ERR_SERVER_ENDPOINT_NOT_EXIST");
        MESSAGES.put(10011, "AV_ERR_SERVER_INVALID_ABILITY");

    }

    @NonNull
    public static String getErrorName(int code)
    {
        // SparseArray.get returns null for an absent key, and TextUtils.isEmpty treats null as
        // empty, so unlisted codes take the fallback. For example, 1005 yields "AV_ERR_TIMEOUT"
        // and 42 yields "unknown_42".
        String s = MESSAGES.get(code);
        if (TextUtils.isEmpty(s))
        {
            return "unknown_" + code;
        }
        else
        {
            return s;
        }
    }
}
