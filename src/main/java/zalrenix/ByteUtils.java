/*
 * Static helpers that convert bytes to and from hex text, dotted IP strings, characters, and
 * big-endian short, int and long values. Byte values are read as unsigned through (b + 256) % 256
 * or & 0xFF, so -1 becomes 255. The text converters return null or an empty result on null input.
 * The fixed-width decoders index the array directly and need enough bytes.
 */
package zalrenix;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * 提供byte,IP地址等转化服务。
 */
public class ByteUtils {
    
/**
 * Integer.parseInt also throws NumberFormatException for null, so a null, empty or non-numeric
 * string yields defaultValue.
 */
public static final int parseIntOr(String n, final int defaultValue) {
    try {
        return Integer.parseInt(n);
    } catch (NumberFormatException e) {
        return defaultValue;
    }
}

/** 将byte array 转化为对应的hex的文本 */
static public String bytesToHex(byte[] data)
{
    if (data == null)
        return null;
    if (data.length == 0)
        return "";
    StringBuilder hex = new StringBuilder();
    for (byte b : data) {
        // Example: byte -1 becomes 255, which gives nibbles 15 and 15 and the text "ff".
        int value1 = (b + 256) % 256 / 16;// 高四位
        int value2 = (b + 256) % 256 % 16;// 低四位
        hex.append(HEX_DIGITS[value1]).append(HEX_DIGITS[value2]);
    }
    return hex.toString();
}

/** 将byte array 转化为对应的hex的文本, 限制转化的长度 */
static public String bytesToHexLimit(byte[] data, int maxLen)
{
    if (data == null)
        return null;
    if (data.length == 0)
        return "";
    StringBuilder hex = new StringBuilder();
    // Output is lower-case hex with a space after every pair, the last one included; a zero or
    // negative maxLen gives "".
    int len = data.length <= maxLen ? data.length : maxLen;
    for (int i=0; i<len; i++) {
        byte b = data[i];
        int value1 = (b + 256) % 256 / 16;// 高四位
        int value2 = (b + 256) % 256 % 16;// 低四位
        hex.append(HEX_DIGITS[value1]).append(HEX_DIGITS[value2]).append(' ');
    }
    return hex.toString();
}

/** 将hex的文本转化为byte array */
static public byte[] hexToBytes(String hexText) {
    if (hexText == null)
        return null;
    if (hexText.length() == 0)
        return new byte[0];
    int len = hexText.length();
    // An odd length pads the missing low nibble with '0', so "abc" gives two bytes, 0xab and 0xc0.
    int blen = (len + 1) / 2;
    byte[] data = new byte[blen];
    for (int i=0; i<blen; i++) {
        char ch1 = hexText.charAt(i*2);
        char ch2 = '0';
        if (i*2+1 < len) {
            ch2 = hexText.charAt(i*2+1);
        }
        int value1 = hexDigitValue(ch1);
        int value2 = hexDigitValue(ch2);
        // Any non-hex character makes the whole result null rather than a partial array.
        if (value1 < 0 || value2 < 0)
            return null;
        data[i] = (byte)(value1 * 16 + value2);
    }
    return data;
}

/** 将单个hex字符转化为对应的数值，非法字符返回-1 */
static public int hexDigitValue (char ch) {
    if (ch <= '9' && ch >= '0')
        return ch - '0';
    else if (ch <='F' && ch >= 'A')
        return ch - 'A' + 10;
    else if (ch <= 'f' && ch >= 'a')
        return ch - 'a' + 10;
    else
        return -1;
}

/** 将byte array解释为IP地址字串 */
static public String bytesToIpString(byte[] data) {
    if (data == null)
        return "";
    StringBuilder value = new StringBuilder();
    for (int i=0; i<data.length; i++) {
        if (i != 0)
            value.append('.');
        value.append((data[i] + 256) % 256);
    }
    return value.toString();
}

/** 将IP地址字串转化为byte array。 */
static public byte[] ipStringToBytes(String ipString) {
    if (ipString == null)
        return null;
    String[] parts = ipString.split("\\.");
    if (parts == null)
        return null;
    byte[] data = new byte[parts.length];
    for (int i=0; i<data.length; i++) {
        // Each part is narrowed to a byte, so "256" becomes 0, and a non-numeric part throws
        // NumberFormatException.
        data[i] = (byte) Integer.parseInt(parts[i]);
    }
    return data;
}

/** 将int类型数值解释为IP地址字串(低字节在前) */
static public String intToIpString(int addr) {
    StringBuffer buf = new StringBuffer();
    buf.append(addr & 0xFF).append(".");
    buf.append((addr >> 8) & 0xFF).append(".");
    buf.append((addr >> 16) & 0xFF).append(".");
    buf.append((addr >> 24) & 0xFF);
    return buf.toString();
}

/** 将int类型数值解释为IP地址字串(高字节在前) */
static public String intToIpStringBE(int addr) {
    StringBuffer buf = new StringBuffer();
    buf.append((addr >> 24) & 0xFF).append(".");
    buf.append((addr >> 16) & 0xFF).append(".");
    buf.append((addr >> 8) & 0xFF).append(".");
    buf.append(addr & 0xFF);
    return buf.toString();
}

/** 将long类型数值转化按网络字节序转化为byte array */
static public byte[] longToBytes(long value) {
    byte[] data = new byte[8];
    // data[0] holds the most significant byte, so 1L becomes seven zero bytes followed by 0x01.
    data[7] = (byte) (value & 0xFF);
    data[6] = (byte) (value >> 8 & 0xFF);
    data[5] = (byte) (value >> 16 & 0xFF);
    data[4] = (byte) (value >> 24 & 0xFF);
    data[3] = (byte) (value >> 32 & 0xFF);
    data[2] = (byte) (value >> 40 & 0xFF);
    data[1] = (byte) (value >> 48 & 0xFF);
    data[0] = (byte) (value >> 56 & 0xFF);
    return data;
}

/** 将给定的byte array按网络字节序解释为long类型数值 */
static public long bytesToLong(byte[] data) {
    // Inverse of longToBytes; it needs at least eight bytes and reads only the first eight.
    return (((long) data[0] & 0xFF) << 56) | //
    (((long) data[1] & 0xFF) << 48) | //
    (((long) data[2] & 0xFF) << 40) | //
    (((long) data[3] & 0xFF) << 32) | //
    (((long) data[4] & 0xFF) << 24) | //
    (((long) data[5] & 0xFF) << 16) | //
    (((long) data[6] & 0xFF) << 8) | //
    (((long) data[7] & 0xFF) << 0);
}

/** 将int类型数值按网络字节序转化为byte array */
static public byte[] intToBytes( int value )
{
    byte[] data = new byte[4];
    data[3] = (byte) (value & 0xFF);
    data[2] = (byte) (value >> 8 & 0xFF);
    data[1] = (byte) (value >> 16 & 0xFF);
    data[0] = (byte) (value >> 24 & 0xFF);
    return data;
}

/** 将给定的byte array按网络字节序解释为int类型数值 */
static public int bytesToIntLE(byte[] data) {
    // Reads data[0] as the most significant byte, so {0, 0, 1, 0} gives 256.
    return (((int) data[3]) & 0xFF) |//
            ((((int) data[2]) & 0xFF) << 8) |//
            ((((int) data[1]) & 0xFF) << 16) |//
            ((((int) data[0]) & 0xFF)) << 24;
}

/** 将给定的byte array(startIndex起始)按网络字节序解释为int类型数值 */
static public int bytesToIntAt(byte[] data, int startIndex) {
    int begin = startIndex;
    // Uses the same layout starting at startIndex, which needs startIndex + 4 <= data.length.
    return (((int) data[begin + 3]) & 0xFF) |//
    ((((int) data[begin + 2]) & 0xFF) << 8) |//
    ((((int) data[begin + 1]) & 0xFF) << 16) |//
    ((((int) data[begin + 0]) & 0xFF)) << 24;
}

/** 将给定的byte array(startIndex起始)按网络字节序解释为long类型数值 */
static public long bytesToLongAt(byte[] data, int startIndex) {
    int begin = startIndex;
    // Reads four bytes into the low 32 bits of the long, so four 0xFF bytes give 4294967295, not
    // -1.
    return (((long) data[begin + 3]) & 0xFF) | //
    ((((long) data[begin + 2]) & 0xFF) << 8) |//
    ((((long) data[begin + 1]) & 0xFF) << 16) |//
    ((((long) data[begin + 0]) & 0xFF) << 24);
}

/** 将short类型数值按网络字节序转化为byte array */
static public byte[] shortToBytes( short value )
{
    byte[] data = new byte[2];
    data[1] = (byte) (value & 0xFF);
    data[0] = (byte) (value >> 8 & 0xFF);
    return data;
}

/** 将给定的byte array按网络字节序解释为short类型数值 */
static public short bytesToShort(byte[] data) {
    // The cast keeps the sign: {0xFF, 0xFE} gives -2, while bytesToUShort gives 65534 for the same
    // bytes.
    return (short) (((int) data[1]) & 0xFF | //
            ((((int) data[0]) & 0xFF) << 8));
}

/** 将给定的byte array(startIndex起始)按网络字节序解释为short类型数值 */
static public short bytesToShortAt(byte[] data, int startIndex) {
    int begin = startIndex;
    return (short) (((int) data[begin + 1]) & 0xFF | //
    ((((int) data[begin + 0]) & 0xFF) << 8));
}

/** 将给定的byte array按网络字节序解释为int(无符号short类型)类型数值 */
static public int bytesToUShort(byte[] data) {
    return ((int) data[1]) & 0xFF | //
            ((((int) data[0]) & 0xFF) << 8);
}

/** 将给定的byte array逐字节解释为字符串 */
static public String bytesToString(byte[] data) {
   if (data == null) {
       return "";
   }
   return bytesToStringLen(data, data.length);
}

/** 将给定的byte array逐字节解释为字符串，使用固定长度 */
static public String bytesToStringLen(byte[] data, int len) {
    try {
        if (data == null) {
           return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len; i++) {
          // Each byte becomes the char with the same unsigned value, with no charset decoding, so
          // 0xE9 becomes 'é'.
          sb.append((char)((data[i] + 256) % 256));
        }
        String value = sb.toString();
        return value;
    } catch( Exception e ) {}
    return null;
}

/** 将给定的byte array按默认字符集解释为字符串 */
static public String bytesToText(byte[] data) {
    if (data == null)
        return null;
    // Decodes with the platform default charset, unlike the per-byte mapping in bytesToStringLen.
    String value = new String(data);
    return value;
}

/** 从ByteArrayInputStream中读取固定字节数组 */
static public byte[] readBytes(ByteArrayInputStream bais, int dataLen) throws IOException {
    byte[] dbody = new byte[dataLen];
    bais.read(dbody, 0, dbody.length);
    return dbody;
}

/** 从ByteArrayInputStream中读取固定字节数组到指定的数组数据 */
static public void readInto(ByteArrayInputStream bais, byte[] data, int offset, int dataLen) throws IOException {
    bais.read(data, offset, dataLen);
}

/** 判断两个byte array是否一致 */
static public boolean bytesEqual(byte[] a, byte[] b) {
    // Both arrays must be non-null; the result is true only for equal lengths and equal bytes at
    // every index.
    if (a.length != b.length)
        return false;
    for (int i=0; i<b.length; i++) {
        if (a[i] != b[i])
            return false;
    }
    return true;
}

/**
 * Lower-case digits indexed by nibble value 0 to 15, shared by both hex encoders.
 */
public static char[] HEX_DIGITS = new char[] {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};


}
