package zalrenix;

import java.io.IOException;
import java.nio.channels.WritableByteChannel;
import java.util.ArrayList;
import java.util.List;

/**
 * The top-level boxes of an MP4 file (ftyp, moov, mdat) in file order, as Mp4Builder made them.
 */
public class Mp4Container {
    private final List<BoxWriter> boxes = new ArrayList<>();
    private final List<BufferedSource> sources;

    public Mp4Container(List<BufferedSource> sources) {
        this.sources = sources;
    }

    public void addBox(BoxWriter box) {
        boxes.add(box);
    }

    public List<BoxWriter> getBoxes() {
        return boxes;
    }

    /** Writes the file; the tracks' sources are read once and closed at the end. */
    public void writeContainer(WritableByteChannel channel) throws IOException {
        try {
            for (BoxWriter box : boxes) {
                box.write(channel);
            }
        } finally {
            for (BufferedSource source : sources) {
                source.close();
            }
        }
    }
}
