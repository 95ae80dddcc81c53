package zalrenix;

import java.util.ArrayList;
import java.util.List;

/**
 * The AAC tracks that Mp4Builder puts into one MP4 file.
 */
public class Mp4Movie {
    private final List<BufferedSource> tracks = new ArrayList<>();

    public void addTrack(BufferedSource track) {
        tracks.add(track);
    }

    public List<BufferedSource> getTracks() {
        return tracks;
    }
}
