/*
 * Holds a hero entry made of an action, a picture, a name and a description, and converts it to
 * and from the JCE tagged binary format. writeTo emits each field under a fixed tag from 0 to 3,
 * and readFrom reads the same tags back. The two tag lists must stay in step for a round trip to
 * keep its values.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class HeroItem extends JceStruct {

    /**
     * These are static, so every HeroItem shares the same two objects. They are passed to the
     * reader only to tell it which struct type to decode for tags 0 and 1.
     */
    static Action cache_action = new Action();
    static Picture cache_heroPic = new Picture();
    private static final long serialVersionUID = 0L;
    @Nullable
    public Action action = null;
    @Nullable
    public Picture heroPic = null;
    @Nullable
    public String heroName = "";
    @Nullable
    public String heroDesc = "";

    public HeroItem() {
    }

    public HeroItem(Action action) {
        this.action = action;
    }

    public HeroItem(Action action, Picture heroPic) {
        this.action = action;
        this.heroPic = heroPic;
    }

    public HeroItem(Action action, Picture heroPic, String heroName) {
        this.action = action;
        this.heroPic = heroPic;
        this.heroName = heroName;
    }

    public HeroItem(Action action, Picture heroPic, String heroName, String heroDesc) {
        this.action = action;
        this.heroPic = heroPic;
        this.heroName = heroName;
        this.heroDesc = heroDesc;
    }

    @Override
    public void writeTo(JceOutputStream output) {

        // Null fields are skipped, so their tags are left out of the output rather than written as
        // empty values.
        if (this.action != null) {
            output.write((JceStruct) this.action, 0);
        }
        if (this.heroPic != null) {
            output.write((JceStruct) this.heroPic, 1);
        }
        if (this.heroName != null) {
            output.write(this.heroName, 2);
        }
        if (this.heroDesc != null) {
            output.write(this.heroDesc, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream input) {

        // The false flag makes every tag optional. An absent string tag comes back as null, which
        // replaces the empty-string default set at construction.
        this.action = (Action) input.read((JceStruct) cache_action, 0, false);
        this.heroPic = (Picture) input.read((JceStruct) cache_heroPic, 1, false);
        this.heroName = input.readString(2, false);
        this.heroDesc = input.readString(3, false);
    }
}
