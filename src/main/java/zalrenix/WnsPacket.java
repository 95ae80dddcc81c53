/*
 * Holds the header fields of an outgoing WNS packet, which UpStreamPacket.pack writes in order
 * after the magic prefix. Instance fields belong to one packet. wnsVersion and sdkVersion are
 * static, so setting either one changes every packet built afterwards.
 */
package zalrenix;

public class WnsPacket {
    /**
     * Four-byte prefix at the start of every WNS header, followed by a length field that pack
     * fills in once the whole packet is built.
     */
    public final static byte[] magic = new byte[]{ 0x77, 0x6e, 0x73, 0x0 };
    private static String logTag = "Stream";

    protected int seqId = 0;
    /**
     * Selects extra header fields in UpStreamPacket: 2 adds one reserved int, and 3 or 4 add a
     * reserved int plus the seqId.
     */
    protected char sendFlag = 0;
    protected byte packType = 2;
    protected int flags = 0;
    protected long uin = 0L;
    protected byte[] token = null;
    protected byte[] busiBuffer = null;
    /**
     * Shared by all packets; setSdkVersion replaces it for every packet.
     */
    protected static String sdkVersion =  "V1_AND_QZ_3.5.3_610_YYB_D";
    /**
     * Written as four bytes into every packet header; defaults to 0x010002.
     */
    public static int wnsVersion = 0x010002;

    protected String serviceCmd = "";

    public WnsPacket() {
    }

    public int getSeqId() {
        return seqId;
    }

    public void setSeqId(int seqId) {
        this.seqId = seqId;
    }

    public void setSendFlag(char flag) {
        this.sendFlag = flag;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public static int getWnsVersion() {
        return wnsVersion;
    }

    public static void setWnsVersion(int wnsVersion) {
        WnsPacket.wnsVersion = wnsVersion;
    }

    public long getUin() {
        return uin;
    }

    public void setUin(long uin) {
        this.uin = uin;
    }

    public static String getSdkVersion() {
        return sdkVersion;
    }

    public static void setSdkVersion(String sdkVersion) {
        WnsPacket.sdkVersion = sdkVersion;
    }

    public String getServiceCmd() {
        return serviceCmd;
    }

    public void setServiceCmd(String serviceCmd) {
        this.serviceCmd = serviceCmd;
    }

    public void setBusiBuffer(byte[] busiBuffer) {
        this.busiBuffer = busiBuffer;
    }

    public void setToken(byte[] token) {
        this.token = token;
    }

    public void setPackType(byte packType) {
        this.packType = packType;
    }
}
