/*
 * Serializes JceStruct objects to bytes and reads them back, using UTF-8 as the server encoding
 * both ways. Errors reported through the output stream's exception handler are logged and kept in
 * a shared static field. takeLastError returns and clears that field under the class lock, or
 * returns a single space if nothing is stored.
 */
package zalrenix;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.OnIllegalArgumentException;

import java.nio.ByteBuffer;

public class WupCodec {
    private static String lastError = null;

    public static byte[] encode(JceStruct uniStruct) {

        byte[] vResult = null;
        if (uniStruct == null) {
            return null;
        }

        JceOutputStream bos = new JceOutputStream();
        bos.setServerEncoding("UTF-8");
        // The handler runs during writeTo on the encoding thread. lastError keeps only the latest
        // message, so a later error on any thread overwrites it.
        bos.setExceptionHandler(new OnIllegalArgumentException() {
            @Override
            public void onException(IllegalArgumentException ex, ByteBuffer bs, int oldLen, int newLen) {
                Logger7.warn("WUPTOOL", "IllegalArgumentException bs = " + bs + " oldLen = " + oldLen + " newLen = " + newLen, ex);
                //记录上次错误信息
                synchronized (WupCodec.class) {
                    lastError = " IllegalArgumentException bs = " + bs + " oldLen = " + oldLen + " newLen = " + newLen;
                }
            }
        });
        uniStruct.writeTo(bos);
        vResult = bos.toByteArray();

        return vResult;
    }

    /**
     * type needs an accessible no-argument constructor. A null or empty buffer, or any exception
     * while creating or reading the struct, gives null.
     */
    public static <T extends JceStruct> T decode(Class<T> type, byte[] buffer) {
        try {
            if ((buffer != null) && (buffer.length > 0)) {
                T uniStruct = null;
                uniStruct = type.newInstance();
                JceInputStream bis = new JceInputStream(buffer);
                bis.setServerEncoding("UTF-8");
                uniStruct.readFrom(bis);

                return uniStruct;
            }
        } catch (Exception e) {
            Logger7.error("WupTool", "decodeWup error, class[" + type.getSimpleName() + "], err : " + e.getMessage());
        }
        return null;
    }

    //获得上次错误信息
    public static String takeLastError() {

        synchronized (WupCodec.class) {
            String result = lastError;
            lastError = null;
            if (result == null) {
                result = " ";
            }
            return result;
        }
    }
}
