/*
 * Models a module with a type code, title, description, a list of package entries and a picture
 * URL, serialized as JCE tags 0 to 4. type is always written first. The other fields are written
 * only when non-null. readFrom decodes the package list through a one-element template list.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class NewUserActivityModule extends JceStruct {
    private static final long serialVersionUID = 0;
    static ArrayList<NewUserActivityPackage> cache_packages;
    static int cache_type;
    public int type = 0;
    @Nullable
    public String title = "";
    @Nullable
    public String desc = "";
    @Nullable
    public ArrayList<NewUserActivityPackage> packages = null;
    @Nullable
    public String picurl = "";

    static {
        // The template list holds one default NewUserActivityPackage, so the reader knows each
        // element under tag 3 is that struct type.
        cache_packages = new ArrayList<>();
        cache_packages.add(new NewUserActivityPackage());
    }

    /**
     * Defaults are type 0, empty title, description and URL, and a null package list. The longer
     * constructors assign these in tag order.
     */
    public NewUserActivityModule() {
    }

    public NewUserActivityModule(int type) {
        this.type = type;
    }

    public NewUserActivityModule(int type, String title) {
        this.type = type;
        this.title = title;
    }

    public NewUserActivityModule(int type, String title, String desc) {
        this.type = type;
        this.title = title;
        this.desc = desc;
    }

    public NewUserActivityModule(int type, String title, String desc, ArrayList<NewUserActivityPackage> packages) {
        this.type = type;
        this.title = title;
        this.desc = desc;
        this.packages = packages;
    }

    public NewUserActivityModule(int type, String title, String desc, ArrayList<NewUserActivityPackage> packages, String picurl) {
        this.type = type;
        this.title = title;
        this.desc = desc;
        this.packages = packages;
        this.picurl = picurl;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.type, 0);
        if (this.title != null) {
            _os.write(this.title, 1);
        }
        if (this.desc != null) {
            _os.write(this.desc, 2);
        }
        if (this.packages != null) {
            // The package list goes out as a whole under tag 3, with each element encoded as a
            // nested struct.
            _os.write(this.packages, 3);
        }
        if (this.picurl != null) {
            _os.write(this.picurl, 4);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.type = _is.read(this.type, 0, false);
        this.title = _is.readString(1, false);
        this.desc = _is.readString(2, false);
        // The raw ArrayList cast is unchecked; element typing comes from the cache_packages
        // template, and a missing tag 3 raises no error because the read is optional.
        this.packages = (ArrayList) _is.read(cache_packages, 3, false);
        this.picurl = _is.readString(4, false);
    }
}
