/*
 * Turns video tag bodies whose codec id is 7 into samples for the inherited output. The header
 * method stores the frame type, and the payload method then uses it. The payload method must first
 * see a configuration packet: that gives the length-field size and publishes a video/avc Format.
 * Only after that does it copy each length-prefixed unit of a data packet behind a 4-byte prefix.
 */
package zalrenix;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.flv.TagPayloadReader;

final class AvcVideoTagPayloadReader extends TagPayloadReader {
    private boolean configured;
    private final ph nalLengthBuffer = new ph(4);
    private final ph nalPrefixBuffer = new ph(pf.a);
    private int frameType;
    private int nalLengthSize;

    public AvcVideoTagPayloadReader(ja output) {
        super(output);
    }

    @Override
    public boolean a(ph data) throws UnsupportedFormatException {
        int header = data.g();
        int frameType = (header >> 4) & 15;
        int videoCodecId = header & 15;
        if (videoCodecId == 7) {
            this.frameType = frameType;
            if (frameType != 5) {
                return true;
            }
            return false;
        }
        throw new UnsupportedFormatException("Video format not supported: " + videoCodecId);
    }

    @Override
    public void a(ph data, long timeUs) throws ParserException {
        int packetType = data.g();
        // The value read here is scaled by 1000 and added to the caller's time to give the sample
        // time.
        timeUs += ((long) data.k()) * 1000;
        int nalUnitLength;
        // Only the first configuration packet is used. Later ones, data packets that arrive before
        // it, and any other packet type are dropped without output.
        if (packetType == 0 && !this.configured) {
            ph avcConfigHeader = new ph(new byte[data.b()]);
            data.a(avcConfigHeader.a, 0, data.b());
            pu avcConfig = pu.a(avcConfigHeader);
            this.nalLengthSize = avcConfig.b;
            Format format = Format.a(null, "video/avc", null, -1, -1, avcConfig.c, avcConfig.d, -1.0f, avcConfig.a, -1, avcConfig.e, null);
            this.a.a(format);
            this.configured = true;
            return;
        } else if (packetType == 1 && this.configured) {
            byte[] nalLengthData = this.nalLengthBuffer.a;
            nalLengthData[0] = (byte) 0;
            nalLengthData[1] = (byte) 0;
            nalLengthData[2] = (byte) 0;
            // A length field shorter than 4 bytes is read into the tail of the buffer, after its
            // leading bytes were cleared. With a size of 2, the bytes land at offsets 2 and 3.
            int nalUnitLengthFieldLength = 4 - this.nalLengthSize;
            int bytesWritten = 0;
            while (data.b() > 0) {
                data.a(this.nalLengthBuffer.a, nalUnitLengthFieldLength, this.nalLengthSize);
                this.nalLengthBuffer.c(0);
                nalUnitLength = this.nalLengthBuffer.t();
                this.nalPrefixBuffer.c(0);
                this.a.a(this.nalPrefixBuffer, 4);
                this.a.a(data, nalUnitLength);
                // Each unit counts its 4 prefix bytes plus its length, so units of 10 and 20 bytes
                // give 38.
                bytesWritten = (bytesWritten + 4) + nalUnitLength;
            }
            // The whole packet becomes one sample, and its flag is 1 only when the last header
            // call saw frame type 1.
            this.a.a(timeUs, this.frameType == 1 ? 1 : 0, bytesWritten, 0, null);
            return;
        }
    }
}
