/*
 * Turns a media player error, plus a Bundle of context flags, into the app's PlayError codes.
 * resolveErrorCode first tries mapErrorByFlags, which covers network state, end of stream, seeking
 * and format cases. If that yields -1, it falls back to mapNetworkErrorCode for remote URLs or to
 * mapUrlErrorCode for local files. Throughout, -1 means no match. toPlayErrorCode is a separate
 * table lookup for raw codes, and containsCode is the membership test that every mapper uses.
 */
package zalrenix;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.component.media.MediaPlayerErrorCode;
import com.tencent.radio.playback.ui.controller.PlayError;

import java.io.File;

public class PlayErrorMapper
{
    /**
     * Keys are raw player codes up to 120. Codes over 10000 never reach this table; see
     * toPlayErrorCode.
     */
    private static final SparseIntArray ERROR_CODE_MAP = new SparseIntArray(30);
    static
    {
        ERROR_CODE_MAP.put(0, -1);
        ERROR_CODE_MAP.put(101, -1);
        ERROR_CODE_MAP.put(102, 3001);
        ERROR_CODE_MAP.put(103, 1008);
        ERROR_CODE_MAP.put(104, 1008);
        ERROR_CODE_MAP.put(105, 1005);
        ERROR_CODE_MAP.put(106, 1005);
        ERROR_CODE_MAP.put(107, 1008);
        ERROR_CODE_MAP.put(108, 1008);
        ERROR_CODE_MAP.put(109, 1008);
        ERROR_CODE_MAP.put(110, 1003);
        ERROR_CODE_MAP.put(111, 1008);
        ERROR_CODE_MAP.put(112, 1002);
        ERROR_CODE_MAP.put(113, 1008);
        ERROR_CODE_MAP.put(114, 1008);
        ERROR_CODE_MAP.put(115, 1002);
        ERROR_CODE_MAP.put(116, 1005);
        ERROR_CODE_MAP.put(117, 1013);
        ERROR_CODE_MAP.put(118, 3010);
        ERROR_CODE_MAP.put(119, 1015);
        ERROR_CODE_MAP.put(120, 1014);
    }

    @NonNull
    public static PlayError toPlayError(@NonNull MediaPlayerErrorCode code, @NonNull Bundle extra)
    {
        int errCode = resolveErrorCode(code, extra);
        return new PlayError(errCode, code.b);
    }

    private static int resolveErrorCode(MediaPlayerErrorCode code, Bundle extra)
    {
        int result = -1;
        // A null code or a null Bundle yields -1 instead of throwing.
        if (code != null && extra != null)
        {
            String curPlayingUrl = extra.getString("KEY_URL");
            // Any KEY_URL that UrlUtils.isUrl rejects is treated as local playback and routed to
            // mapUrlErrorCode.
            boolean localError = !UrlUtils.isUrl(curPlayingUrl);

            result = mapErrorByFlags(code, extra, localError);
            if (result == -1)
            {
                if (!localError)
                {
                    result = mapNetworkErrorCode(code, extra);
                    if (result != -1)
                    {
                        return result;
                    }
                }
                else
                {
                    result = mapUrlErrorCode(code, curPlayingUrl);
                    if (result != -1)
                    {
                        return result;
                    }
                }
                result = -1;
            }
        }

        return result;
    }

    private static int mapErrorByFlags(@NonNull MediaPlayerErrorCode code, @NonNull Bundle extra, boolean local)
    {
        int result = -1;
        int errCode = code.a;

        boolean reachEnd = extra.getBoolean("ErrorFormatter_KEY_IS_REACH_END", false);
        boolean seeking = extra.getBoolean("ErrorFormatter_KEY_IS_IN_SEEK", false);
        boolean networkUnavailable = extra.getBoolean("ErrorFormatter_KEY_IS_NETWORK_UNAVAILABLE", false);
        boolean weakNetwork = extra.getBoolean("ErrorFormatter_KEY_IS_UNDER_WEAK_NETWORK", false);
        // For remote playback, network state wins over every check below. For example, code 1003
        // with the network unavailable maps to 3001 even at end of stream, while a weak network
        // gives 3010.
        if (!local && containsCode(errCode, 1003, 1004, 1002, 1001, 101, 102))
        {
            if (networkUnavailable)
            {
                return 3001;
            }
            else if (weakNetwork)
            {
                return 3010;
            }
        }

        // Local playback skips the network check above, so a local 1003 at end of stream lands
        // here and maps to 3003.
        if (reachEnd && containsCode(errCode, 1001, 1003, 1004))
        {
            return 3003;
        }

        // The chain checks one code per branch and stops at the first hit. Code 105 maps to 3007
        // only while seeking; otherwise it leaves -1 for the fallback mappers.
        if (containsCode(errCode, 2001, 2002))
        {
            result = 3005;
        }
        else if (containsCode(errCode, 108))
        {
            result = 3006;
        }
        else if (containsCode(errCode, 104))
        {
            result = 3004;
        }
        else if (seeking && containsCode(errCode, 105))
        {
            result = 3007;
        }
        else if (containsCode(errCode, 109))
        {
            result = 3008;
        }
        else if (containsCode(errCode, 106))
        {
            result = 3009;
        }

        return result;
    }

    private static int mapNetworkErrorCode(@NonNull MediaPlayerErrorCode code, @NonNull Bundle extra)
    {
        int errCode = code.a;
        int result = -1;
        boolean connTimeout = extra.getBoolean("ErrorFormatter_KEY_IS_CONNECTION_TIMEOUT", false);
        boolean hacked = extra.getBoolean("ErrorFormatter_KEY_IS_REQUEST_HACKED", false);
        boolean invalidRespContent = extra.getBoolean("ErrorFormatter_KEY_IS_RESPONSE_CONTENT_ERROR", false);
        boolean freeFlowError = extra.getBoolean("ErrorFormatter_KEY_IS_FREE_FLOW_ERROR", false);

        // The free flow flag overrides the raw code entirely, so it is tested first.
        if (freeFlowError)
        {
            result = 1014;
        }
        else if (containsCode(errCode, 10403))
        {
            result = 1015;
        }
        else if (connTimeout && containsCode(errCode, 1004, 102))
        {
            result = 1002;
        }
        else if (containsCode(errCode, 101))
        {
            result = 1006;
        }
        else if (containsCode(errCode, 1002))
        {
            result = 1003;
        }
        else if (containsCode(errCode, 1003))
        {
            result = 1001;
        }
        else if (containsCode(errCode, 103, 107, 112, 113))
        {
            if (invalidRespContent)
            {
                return 1013;
            }
            else if (hacked)
            {
                return 1005;
            }
            else if (errCode == 112)
            {
                return 4001;
            }
            else if (errCode == 113)
            {
                return 4002;
            }
        }
        else if (containsCode(errCode, 2001))
        {
            result = 1007;
        }
        else if (containsCode(errCode, 2003))
        {
            result = 1012;
        }
        else if (containsCode(errCode, 1004, 102))
        {
            if (invalidRespContent)
            {
                return 1013;
            }
            else if (hacked)
            {
                return 1005;
            }
            else
            {
                return 1008;
            }
        }
        else if (errCode > 10000)
        {
            result = errCode;
        }

        return result;
    }

    private static int mapUrlErrorCode(@NonNull MediaPlayerErrorCode code, @Nullable String curPlayingUrl)
    {
        int errCode = code.a;
        int result = -1;
        // A non-empty path that doesn't exist on disk returns 2001 whatever the player code is. An
        // empty path skips the file check.
        if (!TextUtils.isEmpty(curPlayingUrl))
        {
            File localFile = new File(curPlayingUrl);
            if (!localFile.exists())
            {
                return 2001;
            }
        }
        if (containsCode(errCode, 3001))
        {
            result = 2005;
        }
        else if (containsCode(errCode, 112))
        {
            result = 4011;
        }
        else if (containsCode(errCode, 113))
        {
            result = 4012;
        }
        else if (containsCode(errCode, 1001, 1002, 1003, 1004, 102, 101))
        {
            result = 2003;
        }

        return result;
    }

    public static int toPlayErrorCode(int errorCode)
    {
        // Codes up to 10000 are looked up with -1 as the fallback: 110 gives 1003 and 200 gives
        // -1. Larger codes, such as 10403, are returned as they are.
        if (errorCode <= 10000)
        {
            errorCode = ERROR_CODE_MAP.get(errorCode, -1);
        }
        return errorCode;
    }

    public static boolean containsCode(int code, int... codes)
    {
        // A linear scan that stops at the first match. An empty codes array gives false.
        boolean found = false;
        int count = codes.length;
        int i = 0;
        while ((i < count) && (!found))
        {
            if (code == codes[i]) {
                found = true;
            }
            i += 1;
        }
        return found;
    }
}
