/*
 * A recommended-text entry holds a title text, a recommendation text, an optional Action and an
 * int action type, as JCE tags 0 to 3. The strings and the action are written only when non-null,
 * and actionType is always written. readFrom decodes the action through the shared static
 * prototype.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 推荐文字
 */
public final class RankListWord extends JceStruct {

    /**
     * Prototype that tells the reader to decode tag 2 as an Action.
     */
    static Action cache_action = new Action();

    /**
     * 推荐文字标题
     */
    @Nullable
    public String text = "";

    /**
     * 推荐内容
     */
    @Nullable
    public String recommendWord = "";

    /**
     * action
     */
    @Nullable
    public Action action = null;

    public int actionType = 0;

    public RankListWord() {
    }

    public RankListWord(String text) {
        this.text = text;
    }

    public RankListWord(String text, String recommendWord) {
        this.text = text;
        this.recommendWord = recommendWord;
    }

    public RankListWord(String text, String recommendWord, Action action) {
        this.text = text;
        this.recommendWord = recommendWord;
        this.action = action;
    }

    /**
     * The constructors fill fields in tag order, and any field not passed keeps its declared
     * default.
     */
    public RankListWord(String text, String recommendWord, Action action, int actionType) {
        this.text = text;
        this.recommendWord = recommendWord;
        this.action = action;
        this.actionType = actionType;
    }

    @Override
    public void writeTo(JceOutputStream pOutputStream) {
        if (null != this.text) {
            pOutputStream.write(this.text, 0);
        }
        if (null != this.recommendWord) {
            pOutputStream.write(this.recommendWord, 1);
        }
        if (null != this.action) {
            pOutputStream.write(this.action, 2);
        }
        // actionType is a primitive, so tag 3 is written even when it is 0.
        pOutputStream.write(this.actionType, 3);
    }

    @Override
    public void readFrom(JceInputStream pInputStream) {
        this.text = pInputStream.readString(0, false);
        this.recommendWord = pInputStream.readString(1, false);
        this.action = (Action) pInputStream.read(cache_action, 2, false);
        // The current actionType is passed as the default, so a stream without tag 3 leaves it
        // unchanged.
        this.actionType = pInputStream.read(this.actionType, 3, false);
    }

    private static final long serialVersionUID = 0L;
}
