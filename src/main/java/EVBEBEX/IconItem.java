/*
 * Holds an icon's position, background colour and text, and serialises them under JCE tags 0, 1
 * and 2.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class IconItem extends JceStruct {

    private static final long serialVersionUID = 0L;
    public int position = 0;
    public int bgColor = 0;
    @Nullable
    public String text = "";

    public IconItem() {
    }

    public IconItem(int position) {
        this.position = position;
    }

    public IconItem(int position, int bgColor) {
        this.position = position;
        this.bgColor = bgColor;
    }

    public IconItem(int position, int bgColor, String text) {
        this.position = position;
        this.bgColor = bgColor;
        this.text = text;
    }

    @Override
    public void writeTo(JceOutputStream output) {

        // position and bgColor are primitives and are always written, even at their 0 defaults.
        // Only text can be left out, when it is null.
        output.write(this.position, 0);

        output.write(this.bgColor, 1);

        if (this.text != null) {
            output.write(this.text, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream input) {

        // An absent int tag keeps the field's current value, while an absent text tag yields null.
        this.position = input.read(this.position, 0, false);
        this.bgColor = input.read(this.bgColor, 1, false);
        this.text = input.readString(2, false);
    }
}
