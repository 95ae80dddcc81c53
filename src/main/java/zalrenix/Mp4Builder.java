package zalrenix;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Builds an M4A file from the AAC tracks of a movie: ftyp, then moov with one trak per track, then
 * mdat holding each track's frames as one chunk. Each track's time scale is its sample rate; the
 * movie takes the first track's.
 */
public class Mp4Builder {
    private static final int[] MATRIX = {0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000};

    public Mp4Container build(Mp4Movie movie) {
        List<BufferedSource> tracks = movie.getTracks();
        Mp4Container container = new Mp4Container(tracks);
        ByteBuffer ftyp = ByteBuffer.allocate(20);
        ftyp.put(fourCc("M4A "));
        IsoTypeWriter.writeUInt32(ftyp, 0);
        ftyp.put(fourCc("M4A ")).put(fourCc("mp42")).put(fourCc("isom"));
        DataBox ftypBox = new DataBox("ftyp", ftyp);
        int timescale = tracks.isEmpty() ? 1000 : tracks.get(0).getSampleRate();
        long duration = 0;
        for (BufferedSource track : tracks) {
            duration = Math.max(duration, track.getDuration() * timescale / track.getSampleRate());
        }
        MoovBox moov = new MoovBox();
        moov.addBox(new DataBox("mvhd", movieHeader(timescale, duration, tracks.size() + 1)));
        DataBox[] chunkOffsets = new DataBox[tracks.size()];
        for (int i = 0; i < tracks.size(); i++) {
            BufferedSource track = tracks.get(i);
            chunkOffsets[i] = new DataBox("stco", ByteBuffer.allocate(12));
            moov.addBox(trackBox(track, i + 1, track.getDuration() * timescale / track.getSampleRate(), chunkOffsets[i]));
        }
        MediaDataBox mdat = new MediaDataBox(tracks);
        // mdat follows moov: each track's chunk starts after the ones before it.
        long offset = ftypBox.getSize() + moov.getSize() + mdat.getHeaderSize();
        for (int i = 0; i < tracks.size(); i++) {
            ByteBuffer stco = chunkOffsets[i].payload;
            stco.clear();
            IsoTypeWriter.writeUInt32(stco, 0);
            IsoTypeWriter.writeUInt32(stco, 1);
            IsoTypeWriter.writeUInt32(stco, offset);
            offset += tracks.get(i).getDataSize();
        }
        container.addBox(ftypBox);
        container.addBox(moov);
        container.addBox(mdat);
        return container;
    }

    private static ByteBuffer movieHeader(int timescale, long duration, int nextTrackId) {
        ByteBuffer b = ByteBuffer.allocate(100);
        IsoTypeWriter.writeUInt32(b, 0);
        IsoTypeWriter.writeUInt32(b, 0);
        IsoTypeWriter.writeUInt32(b, 0);
        IsoTypeWriter.writeUInt32(b, timescale);
        IsoTypeWriter.writeUInt32(b, duration);
        IsoTypeWriter.writeUInt32(b, 0x00010000);
        IsoTypeWriter.writeUInt16(b, 0x0100);
        b.position(b.position() + 10);
        for (int m : MATRIX) {
            b.putInt(m);
        }
        b.position(b.position() + 24);
        IsoTypeWriter.writeUInt32(b, nextTrackId);
        return b;
    }

    private static Box trackBox(BufferedSource track, int trackId, long movieDuration, DataBox chunkOffset) {
        ByteBuffer tkhd = ByteBuffer.allocate(84);
        IsoTypeWriter.writeUInt32(tkhd, 7);
        tkhd.position(12);
        IsoTypeWriter.writeUInt32(tkhd, trackId);
        tkhd.position(20);
        IsoTypeWriter.writeUInt32(tkhd, movieDuration);
        tkhd.position(36);
        IsoTypeWriter.writeUInt16(tkhd, 0x0100);
        tkhd.position(40);
        for (int m : MATRIX) {
            tkhd.putInt(m);
        }
        Box trak = new ContainerBox("trak");
        trak.addBox(new DataBox("tkhd", tkhd));

        ByteBuffer mdhd = ByteBuffer.allocate(24);
        mdhd.position(12);
        IsoTypeWriter.writeUInt32(mdhd, track.getSampleRate());
        IsoTypeWriter.writeUInt32(mdhd, track.getDuration());
        IsoTypeWriter.writeUInt16(mdhd, 0x55C4); // und
        ByteBuffer hdlr = ByteBuffer.allocate(37);
        hdlr.position(8);
        hdlr.put(fourCc("soun"));
        hdlr.position(24);
        hdlr.put("SoundHandler".getBytes(StandardCharsets.US_ASCII));
        MediaHandler mdia = new MediaHandler();
        mdia.addBox(new DataBox("mdhd", mdhd));
        mdia.addBox(new DataBox("hdlr", hdlr));

        Box minf = new ContainerBox("minf");
        minf.addBox(new DataBox("smhd", ByteBuffer.allocate(8)));
        DataInfoBox dinf = new DataInfoBox();
        DataReferenceBox dref = new DataReferenceBox();
        ByteBuffer url = ByteBuffer.allocate(4);
        IsoTypeWriter.writeUInt32(url, 1); // self-contained
        dref.addBox(new DataBox("url ", url));
        dinf.addBox(dref);
        minf.addBox(dinf);
        minf.addBox(sampleTable(track, chunkOffset));
        mdia.addBox(minf);
        trak.addBox(mdia);
        return trak;
    }

    private static SampleTableBox sampleTable(BufferedSource track, DataBox chunkOffset) {
        List<long[]> frames = track.getFrames();
        SampleDescriptionBox stsd = new SampleDescriptionBox();
        stsd.addBox(audioSampleEntry(track));
        ByteBuffer stts = ByteBuffer.allocate(16);
        stts.position(4);
        IsoTypeWriter.writeUInt32(stts, 1);
        IsoTypeWriter.writeUInt32(stts, frames.size());
        IsoTypeWriter.writeUInt32(stts, 1024);
        ByteBuffer stsc = ByteBuffer.allocate(20);
        stsc.position(4);
        IsoTypeWriter.writeUInt32(stsc, 1);
        IsoTypeWriter.writeUInt32(stsc, 1);
        IsoTypeWriter.writeUInt32(stsc, frames.size());
        IsoTypeWriter.writeUInt32(stsc, 1);
        ByteBuffer stsz = ByteBuffer.allocate(12 + 4 * frames.size());
        stsz.position(8);
        IsoTypeWriter.writeUInt32(stsz, frames.size());
        for (long[] frame : frames) {
            IsoTypeWriter.writeUInt32(stsz, frame[1]);
        }
        SampleTableBox stbl = new SampleTableBox();
        stbl.addBox(stsd);
        stbl.addBox(new DataBox("stts", stts));
        stbl.addBox(new DataBox("stsc", stsc));
        stbl.addBox(new DataBox("stsz", stsz));
        stbl.addBox(chunkOffset);
        return stbl;
    }

    private static Box audioSampleEntry(BufferedSource track) {
        long bytes = track.getDataSize();
        long samples = Math.max(1, track.getDuration());
        long avgBitrate = bytes * 8 * track.getSampleRate() / samples;
        long maxFrame = 0;
        for (long[] frame : track.getFrames()) {
            maxFrame = Math.max(maxFrame, frame[1]);
        }
        // ES_Descriptor > DecoderConfigDescriptor > DecoderSpecificInfo (AudioSpecificConfig), SLConfigDescriptor
        ByteBuffer esds = ByteBuffer.allocate(31);
        IsoTypeWriter.writeUInt32(esds, 0);
        esds.put((byte) 0x03).put((byte) 25);
        IsoTypeWriter.writeUInt16(esds, 1);
        esds.put((byte) 0);
        esds.put((byte) 0x04).put((byte) 17);
        esds.put((byte) 0x40).put((byte) 0x15);
        IsoTypeWriter.writeUInt24(esds, (int) maxFrame);
        IsoTypeWriter.writeUInt32(esds, maxFrame * 8 * track.getSampleRate() / 1024);
        IsoTypeWriter.writeUInt32(esds, avgBitrate);
        esds.put((byte) 0x05).put((byte) 2);
        IsoTypeWriter.writeUInt16(esds, (track.getProfile() << 11) | (track.getSampleRateIndex() << 7)
                | (track.getChannelCount() << 3));
        esds.put((byte) 0x06).put((byte) 1).put((byte) 0x02);

        ByteBuffer mp4a = ByteBuffer.allocate(28);
        mp4a.position(6);
        IsoTypeWriter.writeUInt16(mp4a, 1);
        mp4a.position(16);
        IsoTypeWriter.writeUInt16(mp4a, track.getChannelCount());
        IsoTypeWriter.writeUInt16(mp4a, 16);
        mp4a.position(24);
        IsoTypeWriter.writeUInt32(mp4a, (long) track.getSampleRate() << 16);
        DataBox entry = new DataBox("mp4a", mp4a);
        entry.addBox(new DataBox("esds", esds));
        return entry;
    }

    private static byte[] fourCc(String type) {
        return type.getBytes(StandardCharsets.ISO_8859_1);
    }

    /** A box that only holds child boxes. */
    private static class ContainerBox extends Box {
        ContainerBox(String type) {
            super(type);
        }
    }

    /** A box with a fixed payload followed by its child boxes. */
    private static class DataBox extends Box {
        final ByteBuffer payload;

        DataBox(String type, ByteBuffer payload) {
            super(type);
            this.payload = payload;
        }

        @Override
        public long getBoxSize() {
            return 8 + payload.capacity() + getContainerSize();
        }

        @Override
        public void writeBox(WritableByteChannel channel) throws IOException {
            channel.write(getHeader());
            payload.rewind();
            channel.write(payload);
            writeContainer(channel);
        }
    }

    /** mdat: the frames of each track in order, copied from the track's source. */
    private static class MediaDataBox extends Box {
        private final List<BufferedSource> tracks;

        MediaDataBox(List<BufferedSource> tracks) {
            super("mdat");
            this.tracks = tracks;
        }

        long getHeaderSize() {
            return getBoxSize() - dataSize();
        }

        private long dataSize() {
            long size = 0;
            for (BufferedSource track : tracks) {
                size += track.getDataSize();
            }
            return size;
        }

        @Override
        public long getBoxSize() {
            long size = dataSize();
            return size + (size + 8 < 4294967296L ? 8 : 16);
        }

        @Override
        public void writeBox(WritableByteChannel channel) throws IOException {
            channel.write(getHeader());
            for (BufferedSource track : tracks) {
                for (long[] frame : track.getFrames()) {
                    long position = frame[0];
                    long remaining = frame[1];
                    while (remaining > 0) {
                        long n = track.getDataSource().transferTo(position, remaining, channel);
                        position += n;
                        remaining -= n;
                    }
                }
            }
        }
    }
}
