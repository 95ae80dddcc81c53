package zalrenix;

import com.tencent.radio.poster.ui.PosterFragment;

import java.util.List;

/**
 * The lyric lines of a poster, one row each.
 */
public class LyricAdapter extends LyricGridAdapter {
    public LyricAdapter(PosterFragment fragment) {
        super(fragment);
    }

    public void setLyrics(List<LyricLine> lyrics) {
        setItems(lyrics);
    }
}
