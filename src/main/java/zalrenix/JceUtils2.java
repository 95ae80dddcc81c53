/*
 * Wraps WupCodec encoding and decoding of JceStruct objects; any exception is logged and null is
 * returned in its place. copyStruct encodes the source, then decodes those bytes back into the
 * source's own runtime class; a null source gives null.
 */
package zalrenix;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceStruct;

/**
 * Jce相关工具方法
 * 
 */
public class JceUtils2
{
    @Nullable
    public static byte[] encodeStruct(JceStruct struct)
    {
        try
        {
            return WupCodec.encode(struct);
        }
        catch (Exception e)
        {
            LegacyLogger.error("JceUtils", "fail to encode data", e);
        }

        return null;
    }

    @Nullable
    public static JceStruct decodeStruct(Class<? extends JceStruct> cls, byte[] bytes)
    {
        try
        {
            return WupCodec.decode(cls, bytes);
        }
        catch (Exception e)
        {
            LegacyLogger.error("JceUtils", "fail to decode data", e);
        }

        return null;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public static <T extends JceStruct> T copyStruct(@Nullable T src)
    {
        if (src == null)
        {
            return null;
        }

        return (T) decodeStruct(src.getClass(), encodeStruct(src));
    }

}
