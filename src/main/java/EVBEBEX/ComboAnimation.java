/*
 * Pairs an int combo_num at tag 0 with an optional Resource animation at tag 1 in a JCE struct;
 * writeTo always writes combo_num but writes animation only when non-null, and readFrom reads both
 * as optional, using cache_animation as the type sample for tag 1.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class ComboAnimation extends JceStruct {

    private static final long serialVersionUID = 0L;

    static Resource cache_animation = new Resource();

    public ComboAnimation() {
    }

    public ComboAnimation(int combo_num) {
        this.combo_num = combo_num;
    }

    public ComboAnimation(int combo_num, Resource animation) {
        this.combo_num = combo_num;
        this.animation = animation;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.combo_num, 0);
        Resource resource = this.animation;
        if (resource != null) {
            jceOutputStream.write(resource, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The current combo_num is passed as the default, so it is kept when tag 0 is absent.
        this.combo_num = jceInputStream.read(this.combo_num, 0, false);
        this.animation = (Resource) jceInputStream.read(cache_animation, 1, false);
    }

    public int combo_num = 0;

    @Nullable
    public Resource animation = null;
}
