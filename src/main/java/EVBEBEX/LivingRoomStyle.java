/*
 * Room-style struct with seven fields, serialized by writeTo under JCE tags 0 to 6 and decoded by
 * readFrom from the same tags in the same ascending order. Every field is an object type, so each
 * is written only when non-null and read as optional. The static cache_ fields are class-wide
 * templates built in the static block at class load. readFrom passes them so the stream knows the
 * map key and value types, the struct types for tags 1, 2, 4 and 5, and the list element type for
 * tag 6. Each constructor sets one more field than the one before it, in tag order.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class LivingRoomStyle extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Created here and given one String-to-String entry in the static block, which is how JCE
     * learns the map's key and value types.
     */
    static Map<String, String> cache_mapReportKV = new HashMap<>();
    /**
     * Stays null until the static block assigns it. Class loading runs that block before any
     * instance exists to call readFrom.
     */
    static Picture cache_stPicture;
    static Action cache_stAction;
    /**
     * The left and right bottom data share the SupplementaryData type but are separate templates,
     * decoded from tags 4 and 5.
     */
    static SupplementaryData cache_stButtomOfPictureLeftData;
    static SupplementaryData cache_stButtomOfPictureRightData;
    /**
     * Must hold one Button element before readFrom runs, because JCE takes the list's element type
     * from its first entry.
     */
    static ArrayList<Button> cache_vecButton;
    @Nullable
    public Map<String, String> mapReportKV = null;
    @Nullable
    public Picture stPicture = null;// 封面
    @Nullable
    public Action stAction = null;
    @Nullable
    public String strTitle = "";
    @Nullable
    public SupplementaryData stButtomOfPictureLeftData = null;
    @Nullable
    public SupplementaryData stButtomOfPictureRightData = null;
    @Nullable
    public ArrayList<Button> vecButton = null;

    public LivingRoomStyle() {

    }

    public LivingRoomStyle(Map<String, String> mapReportKV) {
        this.mapReportKV = mapReportKV;
    }

    public LivingRoomStyle(Map<String, String> mapReportKV, Picture stPicture) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
    }

    public LivingRoomStyle(Map<String, String> mapReportKV, Picture stPicture, Action stAction) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
        this.stAction = stAction;
    }

    public LivingRoomStyle(Map<String, String> mapReportKV, Picture stPicture, Action stAction, String strTitle) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
        this.stAction = stAction;
        this.strTitle = strTitle;
    }

    public LivingRoomStyle(Map<String, String> mapReportKV, Picture stPicture, Action stAction, String strTitle, SupplementaryData stButtomOfPictureLeftData) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
        this.stAction = stAction;
        this.strTitle = strTitle;
        this.stButtomOfPictureLeftData = stButtomOfPictureLeftData;
    }

    public LivingRoomStyle(Map<String, String> mapReportKV, Picture stPicture, Action stAction, String strTitle, SupplementaryData stButtomOfPictureLeftData, SupplementaryData stButtomOfPictureRightData) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
        this.stAction = stAction;
        this.strTitle = strTitle;
        this.stButtomOfPictureLeftData = stButtomOfPictureLeftData;
        this.stButtomOfPictureRightData = stButtomOfPictureRightData;
    }

    public LivingRoomStyle(Map<String, String> mapReportKV, Picture stPicture, Action stAction, String strTitle, SupplementaryData stButtomOfPictureLeftData, SupplementaryData stButtomOfPictureRightData, ArrayList<Button> vecButton) {
        this.mapReportKV = mapReportKV;
        this.stPicture = stPicture;
        this.stAction = stAction;
        this.strTitle = strTitle;
        this.stButtomOfPictureLeftData = stButtomOfPictureLeftData;
        this.stButtomOfPictureRightData = stButtomOfPictureRightData;
        this.vecButton = vecButton;
    }

    /**
     * Tags are written in ascending order, which is also the order readFrom asks for them. The two
     * must stay in step because the reader looks for each tag moving forward through the stream.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.mapReportKV) {
            _os.write(this.mapReportKV, 0);
        }
        if (null != this.stPicture) {
            _os.write(this.stPicture, 1);
        }
        if (null != this.stAction) {
            _os.write(this.stAction, 2);
        }
        if (null != this.strTitle) {
            _os.write(this.strTitle, 3);
        }
        if (null != this.stButtomOfPictureLeftData) {
            _os.write(this.stButtomOfPictureLeftData, 4);
        }
        if (null != this.stButtomOfPictureRightData) {
            _os.write(this.stButtomOfPictureRightData, 5);
        }
        if (null != this.vecButton) {
            _os.write(this.vecButton, 6);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.mapReportKV = (Map<String, String>) _is.read(cache_mapReportKV, 0, false);
        this.stPicture = (Picture) _is.read(cache_stPicture, 1, false);// 封面
        this.stAction = (Action) _is.read(cache_stAction, 2, false);
        this.strTitle = _is.readString(3, false);
        this.stButtomOfPictureLeftData = (SupplementaryData) _is.read(cache_stButtomOfPictureLeftData, 4, false);
        this.stButtomOfPictureRightData = (SupplementaryData) _is.read(cache_stButtomOfPictureRightData, 5, false);
        this.vecButton = (ArrayList<Button>) _is.read(cache_vecButton, 6, false);
    }

    static {
        // This entry serves only as a type template for decoding tag 0.
        cache_mapReportKV.put("", "");
        cache_stPicture = new Picture();
        cache_stAction = new Action();
        cache_stButtomOfPictureLeftData = new SupplementaryData();
        cache_stButtomOfPictureRightData = new SupplementaryData();
        cache_vecButton = new ArrayList<>();
        cache_vecButton.add(new Button());
    }
}
