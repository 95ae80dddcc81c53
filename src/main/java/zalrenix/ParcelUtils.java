package zalrenix;

import android.os.Parcel;

/**
 * Parcel 里读写可为 null 的字节数组：先写长度（null 为 -1），再写内容
 */
public final class ParcelUtils {
    private ParcelUtils() {
    }

    public static void writeBytes(Parcel dest, byte[] bytes) {
        if (bytes == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(bytes.length);
            dest.writeByteArray(bytes);
        }
    }

    public static byte[] readBytes(Parcel in) {
        int length = in.readInt();
        if (length < 0) {
            return null;
        }
        byte[] bytes = new byte[length];
        in.readByteArray(bytes);
        return bytes;
    }
}
