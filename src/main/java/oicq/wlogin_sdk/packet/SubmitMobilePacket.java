/*
 * Builds the body of a register request with command 10 and sub-command 2. The Android release
 * string is fetched through DeviceIdAspect, which receives a BuildVersionClosure wrapping
 * readBuildVersion. The byte array is then sized once from bodyLength and filled field by field,
 * each offset following the one before. The result goes to packBody inherited from RegRequest. The
 * static initializer builds the join-point static part once at class load, and every request
 * reuses it.
 */
package oicq.wlogin_sdk.packet;

import android.os.Build;

import com.tencent.component.privacy.aop.DeviceIdAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import oicq.wlogin_sdk.request.RequestSettings;
import oicq.wlogin_sdk.tools.util;

public class SubmitMobilePacket extends RegRequest {

    /**
     * Static part for the field-get of Build.VERSION.RELEASE; Factory.makeJP needs it non-null on
     * every request.
     */
    private static JoinPoint.StaticPart buildVersionJoinPoint;

    static {
        // Runs at class load, so the static part exists before any instance can build a request.
        initJoinPoints();
    }

    public SubmitMobilePacket() {
        this.command = 10;
        this.subCommand = 2;
    }

    /**
     * prefixBytes, firstBytes, secondBytes, thirdBytes, fourthBytes, tlv3Value and tlv4Value must
     * be non-null. Each of their lengths is written into a single byte. tlv1Value and tlv6Value
     * may be null and then count as empty. fourBytes is copied only when it is exactly four bytes
     * long.
     */
    public byte[] buildSubmitMobileRequest(byte[] prefixBytes, byte[] firstBytes, byte[] secondBytes, int byte1, int byte2, int byte3, long value32, long tlv13Value, byte[] fourBytes, byte[] thirdBytes, byte[] fourthBytes, byte[] tlv1Value, long tlv2Value, byte[] tlv3Value, byte[] tlv4Value, byte[] tlv6Value) {
        // Build.VERSION.RELEASE is read through the privacy aspect
        JoinPoint joinPoint = Factory.makeJP(buildVersionJoinPoint, this, null);
        DeviceIdAspect.SettingsSecure secure = DeviceIdAspect.SettingsSecure.aspectOf();
        Object[] closureState = {this, joinPoint};
        // The aspect gets the linked closure, whose run returns Build.VERSION.RELEASE; whatever
        // string the aspect returns becomes the version field.
        String buildVersion = secure.aopGetBuildVersionString(new BuildVersionClosure(closureState).linkClosureAndJoinPoint(4096));
        int tlv6Type = 0;
        if (tlv1Value == null) {
            tlv1Value = new byte[0];
        }
        // Tag byte plus length byte plus the value.
        int tlv1Size = tlv1Value.length + 2;
        if (tlv6Value == null) {
            tlv6Value = new byte[0];
        }
        // Tag, length and type bytes plus a two-byte inner length, then the value.
        int tlv6Size = tlv6Value.length + 5;
        // Must equal the sum of every write below, or an arraycopy overruns. The constants 10, 6
        // and 6 cover the fixed tags 2, 13 and 7. Example with every variable array empty and
        // version "13": 21 header bytes, then 2 + 10 + 2 + 2 + 6 + 5 + 6 for the seven entries,
        // for 54 in total.
        this.bodyLength = (prefixBytes.length + 1 + 1 + 1 + buildVersion.length() + 1 + firstBytes.length + 1 + secondBytes.length + 1 + 1 + 1 + 4 + 4 + 1 + thirdBytes.length + 1 + fourthBytes.length + 1 + tlv1Size + 6 + 10 + (tlv3Value.length + 2) + (tlv4Value.length + 2) + tlv6Size + 6);
        byte[] packet = new byte[this.bodyLength];
        // Each variable field is one length byte followed by its bytes; prefixBytes starts at
        // offset 1.
        util.int8_to_buf(packet, 0, prefixBytes.length);
        System.arraycopy(prefixBytes, 0, packet, 1, prefixBytes.length);
        int offset1 = prefixBytes.length + 1;
        // packetFlag comes from RegRequest.
        util.int8_to_buf(packet, offset1, this.packetFlag);
        int offset2 = offset1 + 1;
        util.int8_to_buf(packet, offset2, buildVersion.length());
        int offset3 = offset2 + 1;
        System.arraycopy(buildVersion.getBytes(), 0, packet, offset3, buildVersion.length());
        int offset4 = offset3 + buildVersion.length();
        util.int8_to_buf(packet, offset4, firstBytes.length);
        int offset5 = offset4 + 1;
        System.arraycopy(firstBytes, 0, packet, offset5, firstBytes.length);
        int offset6 = offset5 + firstBytes.length;
        util.int8_to_buf(packet, offset6, secondBytes.length);
        int offset7 = offset6 + 1;
        System.arraycopy(secondBytes, 0, packet, offset7, secondBytes.length);
        int offset8 = offset7 + secondBytes.length;
        util.int8_to_buf(packet, offset8, byte1);
        int offset9 = offset8 + 1;
        util.int8_to_buf(packet, offset9, byte2);
        int offset10 = offset9 + 1;
        util.int8_to_buf(packet, offset10, byte3);
        int offset11 = offset10 + 1;
        // value32 takes four bytes, matching the 4-byte advance on the next line.
        util.int64_to_buf32(packet, offset11, value32);
        int offset12 = offset11 + 4;
        // Zeros fill the slot when fourBytes is absent or the wrong size, so later offsets stay
        // fixed.
        if (fourBytes == null || fourBytes.length != 4) {
            util.int32_to_buf(packet, offset12, 0);
        } else {
            System.arraycopy(fourBytes, 0, packet, offset12, 4);
        }
        int offset13 = offset12 + 4;
        util.int8_to_buf(packet, offset13, thirdBytes.length);
        int offset14 = offset13 + 1;
        System.arraycopy(thirdBytes, 0, packet, offset14, thirdBytes.length);
        int offset15 = offset14 + thirdBytes.length;
        util.int8_to_buf(packet, offset15, fourthBytes.length);
        int offset16 = offset15 + 1;
        System.arraycopy(fourthBytes, 0, packet, offset16, fourthBytes.length);
        int offset17 = offset16 + fourthBytes.length;
        // seven tag-length-value entries follow
        util.int8_to_buf(packet, offset17, 7);
        int offset18 = offset17 + 1;
        util.int8_to_buf(packet, offset18, 1);
        int offset19 = offset18 + 1;
        util.int8_to_buf(packet, offset19, tlv1Value.length);
        int offset20 = offset19 + 1;
        System.arraycopy(tlv1Value, 0, packet, offset20, tlv1Value.length);
        int offset21 = offset20 + tlv1Value.length;
        // Tag 2 has a fixed length of 8 and holds tlv2Value as eight bytes.
        util.int8_to_buf(packet, offset21, 2);
        int offset22 = offset21 + 1;
        util.int8_to_buf(packet, offset22, 8);
        int offset23 = offset22 + 1;
        util.int64_to_buf(packet, offset23, tlv2Value);
        int offset24 = offset23 + 8;
        util.int8_to_buf(packet, offset24, 3);
        int offset25 = offset24 + 1;
        util.int8_to_buf(packet, offset25, tlv3Value.length);
        int offset26 = offset25 + 1;
        System.arraycopy(tlv3Value, 0, packet, offset26, tlv3Value.length);
        int offset27 = offset26 + tlv3Value.length;
        util.int8_to_buf(packet, offset27, 4);
        int offset28 = offset27 + 1;
        util.int8_to_buf(packet, offset28, tlv4Value.length);
        int offset29 = offset28 + 1;
        System.arraycopy(tlv4Value, 0, packet, offset29, tlv4Value.length);
        int offset30 = offset29 + tlv4Value.length;
        // Tag 13 holds tlv13Value in four bytes.
        util.int8_to_buf(packet, offset30, 13);
        int offset31 = offset30 + 1;
        util.int8_to_buf(packet, offset31, 4);
        int offset32 = offset31 + 1;
        util.int64_to_buf32(packet, offset32, tlv13Value);
        int offset33 = offset32 + 4;
        util.int8_to_buf(packet, offset33, 6);
        int offset34 = offset33 + 1;
        // The length counts the type byte and the 2-byte inner length too, so an empty value gives
        // 3.
        util.int8_to_buf(packet, offset34, tlv6Value.length + 3);
        int offset35 = offset34 + 1;
        // Type 1 marks an empty value and type 2 a non-empty one.
        if (tlv6Value.length == 0) {
            tlv6Type = 1;
        } else {
            tlv6Type = 2;
        }
        util.int8_to_buf(packet, offset35, tlv6Type);
        util.int16_to_buf(packet, offset35 + 1, tlv6Value.length);
        int offset36 = offset35 + 1 + 2;
        System.arraycopy(tlv6Value, 0, packet, offset36, tlv6Value.length);
        int offset37 = offset36 + tlv6Value.length;
        util.int8_to_buf(packet, offset37, 7);
        int offset38 = offset37 + 1;
        util.int8_to_buf(packet, offset38, 4);
        // Tag 7 carries a 4-byte int: 3 when RequestSettings.extendedMode is set, otherwise 1.
        util.int32_to_buf(packet, offset38 + 1, true == RequestSettings.extendedMode ? 3 : 1);
        return packBody(packet);
    }

    /**
     * Closure target; both parameters are unused and only the release string is returned.
     */
    static final String readBuildVersion(SubmitMobilePacket submitMobilePacket, JoinPoint joinPoint) {
        return Build.VERSION.RELEASE;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("reg_request_submit_mobile.java", SubmitMobilePacket.class);
        buildVersionJoinPoint = factory.makeSJP("field-get", factory.makeFieldSig("19", "RELEASE", "android.os.Build$VERSION", "java.lang.String"), 42);
    }
}
