/*
 * Holds one filter choice, a nullable name plus three numeric fields, and converts it to and from
 * the JCE tagged binary format. Each field is written under tags 0 to 3 and read back by the same
 * tags.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class CategoryFilterOption extends JceStruct {

    private static final long serialVersionUID = 0L;
    @Nullable
    public String name = "";
    public int value = 0;
    public int optionId = 0;
    public byte type = 0;

    public CategoryFilterOption(){
    }

    public CategoryFilterOption(String name){
        this.name = name;
    }

    public CategoryFilterOption(String name, int value){
        this.name = name;
        this.value = value;
    }

    public CategoryFilterOption(String name, int value, int optionId){
        this.name = name;
        this.value = value;
        this.optionId = optionId;
    }

    public CategoryFilterOption(String name, int value, int optionId, byte type) {
        this.name = name;
        this.value = value;
        this.optionId = optionId;
        this.type = type;
    }

    @Override
    public void writeTo(JceOutputStream jce) {
        // A null name is left out of the stream entirely, so a reader sees tag 0 as absent.
        if (null != this.name) {
            jce.write(this.name, 0);
        }
        jce.write(this.value, 1);
        jce.write(this.optionId, 2);
        jce.write(this.type, 3);

    }

    /**
     * Fields are optional on read: a missing numeric tag keeps the value already in the field,
     * while a missing name tag yields null.
     */
    public void readFrom(JceInputStream jis) {
        this.name = jis.readString(0, false);
        this.value = jis.read(this.value, 1, false);
        this.optionId = jis.read(this.optionId, 2, false);
        this.type = jis.read(this.type, 3, false);

    }

}
