package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * Replay of a recorded live show: its videos.
 */
public final class RecordPlayInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Type samples for readFrom only; a list or map sample holds one element.
     */
    static ArrayList<OneVideoVidInfo> cache_video_info_vec = new ArrayList<>();

    static {
        cache_video_info_vec.add(new OneVideoVidInfo());
    }

    @Nullable
    public ArrayList<OneVideoVidInfo> video_info_vec = null;

    public RecordPlayInfo() {
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.video_info_vec != null) {
            _os.write(this.video_info_vec, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.video_info_vec = (ArrayList<OneVideoVidInfo>) _is.read(cache_video_info_vec, 0, false);
    }
}
