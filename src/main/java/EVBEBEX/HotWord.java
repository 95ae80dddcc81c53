/*
 * Carries a hot-word entry made of text, a highlight int, an action and a word type, in JCE form.
 * writeTo and readFrom share tags 0, 1, 3 and 4. Neither method uses tag 2, so both must keep
 * skipping it to stay compatible.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class HotWord extends JceStruct {

    static Action cache_action = new Action();
    private static final long serialVersionUID = 0L;
    @Nullable
    public String text = "";
    public int highlight = 0;
    @Nullable
    public Action action = null;
    @Nullable
    public String wordType = "";

    public HotWord() {
    }

    public HotWord(String text) {
        this.text = text;
    }

    public HotWord(String text, int highlight) {
        this.text = text;
        this.highlight = highlight;
    }

    public HotWord(String text, int highlight, Action action) {
        this.text = text;
        this.highlight = highlight;
        this.action = action;
    }

    public HotWord(String text, int highlight, Action action, String wordType) {
        this.text = text;
        this.highlight = highlight;
        this.action = action;
        this.wordType = wordType;
    }

    @Override
    public void writeTo(JceOutputStream output) {

        if (this.text != null) {
            output.write(this.text, 0);
        }

        // highlight is a primitive, so it is written on every call, unlike the nullable fields
        // around it.
        output.write(this.highlight, 1);

        if (this.action != null) {
            output.write((JceStruct) this.action, 3);
        }
        if (this.wordType != null) {
            output.write(this.wordType, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream input) {

        this.text = input.readString(0, false);
        // Passing the current value as the default means a missing tag 1 leaves highlight
        // unchanged, which is 0 on a fresh instance.
        this.highlight = input.read(this.highlight, 1, false);
        this.action = (Action) input.read((JceStruct) cache_action, 3, false);
        this.wordType = input.readString(4, false);
    }
}
