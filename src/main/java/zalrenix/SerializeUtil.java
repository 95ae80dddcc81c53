/*
 * Converts objects to and from bytes. JCE structs come from Base64 text through Base64Codec and
 * WupCodec, and other objects go through standard Java serialization over in-memory streams. Each
 * public method catches its failures, logs them and returns null, so callers must treat null as
 * "could not convert".
 */
package zalrenix;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qq.taf.jce.JceStruct;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 对象的序列化与反序列化工具
 */
public class SerializeUtil
{
    /**
     * 将Base64字符串反序列化为JCE对象
     *
     * @param reqClazz 对象类型
     * @param strB64   Base64字符串
     * @return T       JCE对象
     */
    @Nullable
    public static <T extends JceStruct> T deserializeJce(@NonNull Class<T> reqClazz, @Nullable String strB64)
    {
        T ret = null;
        // A null or empty string skips decoding and yields null without logging.
        if (!TextUtils.isEmpty(strB64)) {
            // Throwable is caught, so exceptions and errors from either codec both become a logged
            // null result.
            try {
                byte[] byData = Base64Codec.decode(strB64, 0);
                ret = WupCodec.decode(reqClazz, byData);
            }
            catch (Throwable e) {
                LegacyLogger.error("SerializeUtil", "deserializeJCEFromString() , exception =", e);
            }
        }

        return ret;
    }

    /**
     * 将Java对象序列化为byte数组
     *
     * @param obj 要序列化的Java对象
     * @return 序列化后的byte[]
     */
    @Nullable
    public static byte[] serializeToBytes(@NonNull Object obj)
    {

        byte[] byteRet = null;

        // 将Java对象序列化为byte[]
        ObjectOutputStream objectOutputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;

        try {
            byteArrayOutputStream = new ByteArrayOutputStream();
            objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            // An object that is not Serializable throws NotSerializableException here, and the
            // catch turns it into a null result.
            objectOutputStream.writeObject(obj);
            byteRet = byteArrayOutputStream.toByteArray();
        }
        catch (Exception e) {
            Logger3.error("SerializeUtil", "serializeToBuffer() , exception =", e);
        }
        finally {
            // closeQuietly swallows close failures, so they never replace the result or an earlier
            // exception.
            closeQuietly(byteArrayOutputStream);
            closeQuietly(objectOutputStream);
        }

        return byteRet;
    }

    /**
     * 将byte[]反序列化为Java对象
     *
     * @param byteRet 要序列化的 byte[]
     * @return 返回反序列化得到的Java对象
     */
    @Nullable
    @SuppressWarnings("unchecked")

    public static <T> T deserializeFromBytes(@NonNull byte[] byteRet)
    {
        Object ret = null;

        // 将byte[]反序列化为Java对象
        ByteArrayInputStream byteArrayInputStream = null;
        ObjectInputStream objectInputStream = null;
        try {
            byteArrayInputStream = new ByteArrayInputStream(byteRet);
            objectInputStream = new ObjectInputStream(byteArrayInputStream);
            // ClassNotFoundException, input that is not Java serialization output, and I/O errors
            // all end in a logged null.
            ret = objectInputStream.readObject();
        }
        catch (Exception e) {
            Logger3.error("SerializeUtil", "deserializeFromBuffer() , exception =", e);
        }
        finally {
            closeQuietly(byteArrayInputStream);
            closeQuietly(objectInputStream);
        }
        // The cast is unchecked because of erasure. A mismatched T is not caught here; it shows up
        // as a ClassCastException where the caller assigns the result.
        return (T) ret;
    }

    /**
     * Closes a possibly null stream and discards any exception from close.
     */
    private static void closeQuietly(Closeable closeable)
    {
        if (closeable != null) {
            try {
                closeable.close();
            }
            catch (Exception ignore) {

            }

        }
    }
}
