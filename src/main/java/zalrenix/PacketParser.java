/*
 * Parses one received packet into a QmfDownstream: setRawData stores the bytes, then
 * decodeDownstream reads a fixed header, records its flags, sequence, uin and ticket key in
 * fields, picks a cryptor by encryption type and ticket, and decrypts, optionally decompresses and
 * decodes the body after the header. The header fields stay set on the instance after decoding,
 * and the getters and createCryptorFromState read those values from the last decode. Ping packets
 * and any failure return null, and isPing separates the two.
 */
package zalrenix;

import com.tencent.wns.data.A2Ticket;
import com.tencent.wns.data.B2Ticket;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.util.compress.CompressionFactory;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Arrays;

public class PacketParser {
    private static final String LOG_TAG = PacketParser.class.getName();
    /**
     * Packet bytes set by setRawData; decodeDownstream reads this buffer and does not change it.
     */
    private byte[] rawData;
    private boolean packetFlag;
    /**
     * Sequence number from the header, only set for header versions 3 and 4; otherwise it keeps
     * its earlier value, starting at 0.
     */
    int seq = 0;

    long uin = 0L;

    boolean needAck = false;

    /**
     * Encryption type from the header; the default 1 is what createCryptorFromState uses before
     * any decode.
     */
    byte cryptType = 1;

    boolean compressed = false;
    private boolean fragmented = false;
    private boolean secure = false;
    private boolean ping = false;

    /**
     * Ticket key copied from the header and compared with the stored tickets in createCryptor;
     * null until a header has been read.
     */
    byte[] ticketKey = null;

    public long getUin() {
        return this.uin;
    }

    public boolean isNeedAck() {
        return this.needAck;
    }

    public int getSeq() {
        return this.seq;
    }

    public boolean isCompressed() {
        return this.compressed;
    }

    public boolean isFragmented() {
        return this.fragmented;
    }

    public boolean isSecure() {
        return this.secure;
    }

    public boolean isPing() {
        return this.ping;
    }

    /**
     * Header layout read in order: 4-byte magic, 4 skipped bytes, 1 version byte, 1 encryption
     * byte, 4-byte little-endian flag word, 4 skipped bytes, 8-byte uin, 2-byte ticket key length,
     * then the ticket key, followed by version-specific fields.
     */
    public QmfDownstream decodeDownstream() throws IOException {

        QmfDownstream downstream = null;

        ByteArrayInputStream localByteArrayInputStream;

        int flag;
        // Cleared on each call so that isPing is true only when this decode hit a ping packet.
        this.ping = false;

        if (this.rawData == null) return downstream;

        localByteArrayInputStream = new ByteArrayInputStream(this.rawData);
        byte[] magic = ByteUtils.readBytes(localByteArrayInputStream, 4);
        // A buffer that does not start with the packet magic is rejected with null and no field is
        // updated.
        if (!ByteUtils.bytesEqual(magic, WnsPacket.magic)) return downstream;


        ByteUtils.readBytes(localByteArrayInputStream, 4);


        // Version byte that decides which extra header fields follow and whether the body's Seq
        // may be replaced.
        int i = localByteArrayInputStream.read();
        this.cryptType = (byte) localByteArrayInputStream.read();

        byte[] localObject = ByteUtils.readBytes(localByteArrayInputStream, 4);

        flag = ByteUtils.bytesToIntLE(localObject);

        // Ping returns before the other flags are read, so needAck, compressed, secure and
        // fragmented keep their values from the previous packet.
        if ((flag & 0x100) == 256) {
            Logger7.info(LOG_TAG, "this is ping request");
            this.ping = true;
            return null;
        }


        // Flag bits read here: 0x10 needAck, 0x20 compressed, 0x800 secure, 0x40 fragmented; 0x200
        // switches the shared WnsCommandMap on or off for the whole process, and 0x80 sets
        // packetFlag.
        if ((flag & 0x10) == 16) this.needAck = true;
        else {
            this.needAck = false;
        }

        if ((flag & 0x20) == 32) this.compressed = true;
        else {
            this.compressed = false;
        }

        if ((flag & 0x800) == 2048) this.secure = true;
        else {
            this.secure = false;
        }

        if ((flag & 0x40) == 64) this.fragmented = true;
        else {
            this.fragmented = false;
        }

        if (BitFlagUtils.INSTANCE.hasFlag(flag, 512)) {
            WnsCommandMap.getInstance().setEnabled(true);

        } else {
            WnsCommandMap.getInstance().setEnabled(false);
        }
        if (BitFlagUtils.INSTANCE.hasFlag(flag, 128)) {
            this.packetFlag = true;
        } else {
            this.packetFlag = false;
        }

        int j;

        ByteUtils.readBytes(localByteArrayInputStream, 4);


        // uin is read before the ticket key because createCryptor uses it to look up the stored
        // tickets.
        byte[] head = new byte[8];
        ByteUtils.readInto(localByteArrayInputStream, head, 0, 8);
        long temp = ByteUtils.bytesToLong(head);
        this.uin = temp;

        byte[] headByte = new byte[2];
        ByteUtils.readInto(localByteArrayInputStream, headByte, 0, headByte.length);
        int ticketKeyLen = ByteUtils.bytesToUShort(headByte);

        this.ticketKey = new byte[ticketKeyLen];
        ByteUtils.readInto(localByteArrayInputStream, this.ticketKey, 0, ticketKeyLen);

        // Fixed header size before the ticket key: 4+4+1+1+4+4+8+2 = 28, so a 16-byte key puts the
        // next field at offset 44.
        j = 28 + ticketKeyLen;


        // No cryptor means the needed ticket or key is missing, and decoding stops with null.
        BaseCryptor cryptor = createCryptor(this.cryptType, temp);
        if (cryptor == null) {
            Logger7.error(LOG_TAG, "createCryptor fail");
            return null;
        }

        // Extends the header length by the version-specific fields so the body offset is right;
        // for example, with a 16-byte key, version 3 gives 44+8 = 52.
        j = skipHeaderFields(localByteArrayInputStream, j, i);

        downstream = decryptAndParse(this.rawData, j, cryptor, temp, flag);
        if (downstream == null) {
            Logger7.error(LOG_TAG, "[C:" + this.seq + "]downstream is null, headerLen =" + j + ", flag = " + flag + "enc = " + (int) this.cryptType + " , datas=" + ByteUtils.bytesToHex(this.rawData));

            return null;
        }

        // For versions above 2, a body Seq below 1 that differs from the header's seq is replaced
        // by the header value.
        if ((i > 2) && (downstream.Seq != this.seq) && (downstream.Seq < 1)) {
            downstream.Seq = this.seq;
        }
        return downstream;
    }

    /**
     * Version 2 skips one 4-byte field, versions 3 and 4 skip one and then read a little-endian
     * seq, and any other version adds nothing, so j is returned unchanged.
     */
    private int skipHeaderFields(ByteArrayInputStream byteArrayInputStream, int j, int version) throws IOException {
        int k = j;
        switch (version) {
            case 2:
                ByteUtils.readBytes(byteArrayInputStream, 4);
                k = j + 4;
                break;
            case 3:
            case 4:
                ByteUtils.readBytes(byteArrayInputStream, 4);
                this.seq = ByteUtils.bytesToIntLE(ByteUtils.readBytes(byteArrayInputStream, 4));
                k = j + 4 + 4;
                break;
        }
        return k;
    }

    /**
     * Returns null when the cryptor or data is missing, the header length is out of range,
     * decryption fails, or the body cannot be decoded.
     */
    private QmfDownstream decryptAndParse(byte[] data, int headerLen, BaseCryptor paramBaseCryptor, long temp, int flag) {

        QmfDownstream downstream = null;
        if ((paramBaseCryptor != null) && (data != null)) {
            if ((headerLen < 0) || (headerLen > data.length)) {
                Logger7.error(LOG_TAG, "invalid header length , headerLen = " + headerLen + ", data.len = " + data.length);
                return null;
            }
            // Copies everything after the header; a header length equal to data.length gives an
            // empty body.
            byte[] subData = new byte[data.length - headerLen];
            System.arraycopy(data, headerLen, subData, 0, data.length - headerLen);
            byte[] decrypt = paramBaseCryptor.decrypt(subData);
            if (decrypt != null) {
                // Flag bit 0x2 selects decompression, with 0x8 choosing ZIP, else 0x4 choosing
                // Snappy, else the NONE method; for example flag 0x12 sets needAck and
                // decompresses with NONE.
                if (BitFlagUtils.INSTANCE.hasFlag(flag, 2)) {
                    byte[] decompress = null;
                    if (BitFlagUtils.INSTANCE.hasFlag(flag, 8)) {
                        decompress = CompressionFactory.a(CompressionFactory.METHOD.ZIP).decompress(decrypt);
                    } else if (BitFlagUtils.INSTANCE.hasFlag(flag, 4)) {
                        decompress = CompressionFactory.a(CompressionFactory.METHOD.SNAPPY).decompress(decrypt);
                    } else {
                        decompress = CompressionFactory.a(CompressionFactory.METHOD.NONE).decompress(decrypt);
                    }
                    downstream = WupCodec.decode(QmfDownstream.class, decompress);
                } else {
                    downstream = WupCodec.decode(QmfDownstream.class, decrypt);
                }
            } else {
                Logger7.error(LOG_TAG, "decrypt failed , data.len = " + (data != null ? data.length : 0));
            }
        }

        return downstream;
    }

    public void setRawData(byte[] data) {
        this.rawData = data;

    }


    /**
     * Returns null when the required ticket or key is missing; the uin argument selects which
     * stored tickets are used.
     */
    public BaseCryptor createCryptor(byte cryptType, long uin) {
        BaseCryptor object = null;


        // Type 1 needs the header's ticket key; without it no cryptor is created.
        if (cryptType == 1) {

            if (this.ticketKey == null) {

                Logger7.error(LOG_TAG, "create Cryptor fail B2 is NULL");

            } else {

                B2Ticket b2Ticket = TicketManager.getB2Ticket(uin);
                B2Ticket outb2Ticket = TicketManager.getPreviousB2Ticket(uin);

                // Uses the current B2 ticket when its b() equals the header key, else the previous
                // ticket when that one matches, and otherwise falls back to the current ticket
                // anyway, with c() passed to FixedKeyCryptor each time.
                if ((b2Ticket != null) && (Arrays.equals(this.ticketKey, b2Ticket.b()))) {
                    if (b2Ticket.c() != null) {
                        object = new FixedKeyCryptor(cryptType, b2Ticket.c());
                    }

                } else if ((outb2Ticket != null) && (Arrays.equals(this.ticketKey, outb2Ticket.b()))) {
                    Logger7.error(LOG_TAG, "B2 change, use old B2 ticket!");
                    if (outb2Ticket.c() != null) {
                        object = new FixedKeyCryptor(cryptType, outb2Ticket.c());
                    }
                } else {
                    Logger7.error(LOG_TAG, "B2 not match use new B2 ticket!");
                    if ((b2Ticket != null) && (b2Ticket.c() != null)) {
                        object = new FixedKeyCryptor(cryptType, b2Ticket.c());
                    }


                }


            }
        } else if (cryptType == 2) {
            // Type 2 needs no ticket; type 3 uses the A2 access key for this uin and returns null
            // without it.
            object = new WloginCryptor();
        } else if (cryptType == 3) {
            A2Ticket a2 = TicketManager.getA2Ticket(uin);
            if ((a2 != null) && (a2.getAccessKey() != null))
                object = new FixedKeyCryptor(cryptType, a2.getAccessKey());
        } else {
            // Any other type, including 0, uses PlainCryptor.
            object = new PlainCryptor();
        }


        return object;
    }

    /**
     * Uses the encryption type and uin from the last decode; before any decode this is type 1 with
     * a null ticket key, which returns null.
     */
    public BaseCryptor createCryptorFromState() {
        return createCryptor(this.cryptType, this.uin);
    }

    public boolean hasPacketFlag() {
        return this.packetFlag;
    }
}
