/*
 * Pairs a map from integer status codes to display strings with an action, and round-trips both
 * through JCE tags 0 and 1. writeTo skips null fields and readFrom reads both tags as optional,
 * using the static samples as type templates.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class DirectAreaButton extends JceStruct {
    private static final long serialVersionUID = 0L;
    static Map<Integer, String> cache_mapStatusText = new HashMap<>();
    static Action cache_stAction;
    @Nullable
    public Map<Integer, String> mapStatusText = null;
    @Nullable
    public Action stAction = null;

    static {
        // One Integer-to-String entry gives the stream the key and value types to decode the map
        // with.
        cache_mapStatusText.put(0, "");
        cache_stAction = new Action();
    }

    public DirectAreaButton() {
    }

    public DirectAreaButton(Map<Integer, String> mapStatusText) {
        this.mapStatusText = mapStatusText;
    }

    public DirectAreaButton(Map<Integer, String> mapStatusText, Action stAction) {
        this.mapStatusText = mapStatusText;
        this.stAction = stAction;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.mapStatusText != null) {
            _os.write((Map) this.mapStatusText, 0);
        }
        if (this.stAction != null) {
            _os.write((JceStruct) this.stAction, 1);
        }
    }

    /**
     * Tag 0 is decoded using the static map sample's types and tag 1 using the static Action
     * template; neither tag is required.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.mapStatusText = (Map) _is.read(cache_mapStatusText, 0, false);
        this.stAction = (Action) _is.read((JceStruct) cache_stAction, 1, false);
    }
}
