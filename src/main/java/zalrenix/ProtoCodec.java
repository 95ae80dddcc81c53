package zalrenix;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 把字节按 JCE（UTF-8）解到给定的结构里
 */
public final class ProtoCodec {
    private ProtoCodec() {
    }

    /**
     * @return 解好的 struct；数据为空或解码失败时为 null
     */
    public static <T extends JceStruct> T decode(T struct, byte[] buffer) {
        if (struct == null || buffer == null || buffer.length == 0) {
            return null;
        }
        try {
            JceInputStream in = new JceInputStream(buffer);
            in.setServerEncoding("UTF-8");
            struct.readFrom(in);
            return struct;
        } catch (Exception e) {
            Logger7.error("ProtoCodec", "decode error, class[" + struct.getClass().getSimpleName() + "], err : " + e.getMessage());
            return null;
        }
    }
}
