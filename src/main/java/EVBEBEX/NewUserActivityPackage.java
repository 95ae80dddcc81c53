/*
 * Holds one package entry with a title, text, an action, a state code, a package ID, a list of
 * picture strings and a price, exchanged as JCE tags 0 to 6. writeTo writes state and price
 * unconditionally and the reference fields only when non-null. readFrom decodes the same tags,
 * reading the Action and the string list through static templates. Instances of it form the
 * element type of NewUserActivityModule's package list.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class NewUserActivityPackage extends JceStruct {
    private static final long serialVersionUID = 0;
    static Action cache_action;
    static ArrayList<String> cache_pictures;
    @Nullable
    public String title = "";
    @Nullable
    public String text = "";
    @Nullable
    public Action action = null;
    public int state = 0;
    @Nullable
    public String packageID = "";
    @Nullable
    public ArrayList<String> pictures = null;
    public int price = 0;

    static {
        // cache_pictures gets one empty string so the reader knows tag 5 is a list of strings;
        // cache_action gives the struct type for tag 2.
        cache_action = new Action();
        cache_pictures = new ArrayList<>();
        cache_pictures.add("");
    }

    /**
     * Defaults are empty strings, a null action and picture list, and 0 for state and price. The
     * longer constructors assign these in tag order.
     */
    public NewUserActivityPackage() {
    }

    public NewUserActivityPackage(String title) {
        this.title = title;
    }

    public NewUserActivityPackage(String title, String text) {
        this.title = title;
        this.text = text;
    }

    public NewUserActivityPackage(String title, String text, Action action) {
        this.title = title;
        this.text = text;
        this.action = action;
    }

    public NewUserActivityPackage(String title, String text, Action action, int state) {
        this.title = title;
        this.text = text;
        this.action = action;
        this.state = state;
    }

    public NewUserActivityPackage(String title, String text, Action action, int state, String packageID) {
        this.title = title;
        this.text = text;
        this.action = action;
        this.state = state;
        this.packageID = packageID;
    }

    public NewUserActivityPackage(String title, String text, Action action, int state, String packageID, ArrayList<String> pictures) {
        this.title = title;
        this.text = text;
        this.action = action;
        this.state = state;
        this.packageID = packageID;
        this.pictures = pictures;
    }

    public NewUserActivityPackage(String title, String text, Action action, int state, String packageID, ArrayList<String> pictures, int price) {
        this.title = title;
        this.text = text;
        this.action = action;
        this.state = state;
        this.packageID = packageID;
        this.pictures = pictures;
        this.price = price;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.title != null) {
            _os.write(this.title, 0);
        }
        if (this.text != null) {
            _os.write(this.text, 1);
        }
        if (this.action != null) {
            _os.write(this.action, 2);
        }
        // state and price are ints with no null check, so tags 3 and 6 are always present in the
        // output.
        _os.write(this.state, 3);
        if (this.packageID != null) {
            _os.write(this.packageID, 4);
        }
        if (this.pictures != null) {
            _os.write(this.pictures, 5);
        }
        _os.write(this.price, 6);
    }

    public void readFrom(JceInputStream _is) {
        this.title = _is.readString(0, false);
        this.text = _is.readString(1, false);
        this.action = (Action) _is.read(cache_action, 2, false);
        this.state = _is.read(this.state, 3, false);
        this.packageID = _is.readString(4, false);
        // The unchecked ArrayList cast relies on the template's String element; when tag 5 is
        // absent the optional read does not fail.
        this.pictures = (ArrayList) _is.read(cache_pictures, 5, false);
        // The current price is passed as the default for a missing tag 6, so a fresh object reads
        // 0.
        this.price = _is.read(this.price, 6, false);
    }
}
