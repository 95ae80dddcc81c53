package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * One recorded video with its playable sources.
 */
public final class OneVideoVidInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Type samples for readFrom only; a list or map sample holds one element.
     */
    static ArrayList<VideoURL> cache_play_info_vec = new ArrayList<>();

    static {
        cache_play_info_vec.add(new VideoURL());
    }

    @Nullable
    public ArrayList<VideoURL> play_info_vec = null;

    public OneVideoVidInfo() {
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.play_info_vec != null) {
            _os.write(this.play_info_vec, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.play_info_vec = (ArrayList<VideoURL>) _is.read(cache_play_info_vec, 0, false);
    }
}
