/*
 * Helpers for pushing a protocol result back over a MyAIDL link through Tools.replay, and for
 * splitting a string into characters.
 */
package com.neusoft.ssp.util;

import com.neusoft.parse.DataParser;
import com.neusoft.ssp.aidl.MyAIDL;
import com.neusoft.ssp.protocol.Handle;
import com.neusoft.ssp.protocol.SSPProtocol;

import java.lang.reflect.Method;

public class OfferDate {

    public OfferDate() {
    }

    /**
     * 回调流程
     */
    public static void pushMsg(Handle handle, SSPProtocol sspProtocol, int status, String stringId, MyAIDL myAIDL) {
        // getStr is reached by reflection, and the handle is released only after its string is
        // read; any failure, including one before the release, is only logged.
        try {
            Method meth = SSPProtocol.class.getDeclaredMethod("getStr", Handle.class);
            meth.setAccessible(true);
            String js_data = (String) meth.invoke(sspProtocol, handle);
            sspProtocol.sspDataRelease(handle);
            Tools.replay(myAIDL, DataParser.createData(status, "", stringId, new String[]{js_data}));
        } catch (Exception e) {
            Tools.wqiLogCat("pushMsg函数出现问题.异常信息:" + e.toString());
        }
    }

    public static char[] readStr(String str) {
        char[] chars = null;
        if (str.startsWith("(")) {
            // A leading "(" drops the first and last characters, so "(ab)" gives {'a','b'}; a lone
            // "(" makes substring throw.
            String strs = str.substring(1, str.length() - 1);
            chars = strs.toCharArray();
            for (int i = 0; i < chars.length; i++) {
                System.out.println("chars:" + chars[i]);
            }
        } else {
            str.toCharArray();
            chars = str.toCharArray();
        }
        return chars;
    }

}
