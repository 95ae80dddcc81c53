/*
 * Holds the request body for the BuyItemByCurrency command and converts it to and from the JCE
 * tagged binary format. Callers fill the public fields directly or through one of the
 * constructors. The JCE framework then calls writeTo to emit each field under a fixed tag from 0
 * to 8, and readFrom to rebuild the fields from the same tags. The static cache_ objects are
 * shared by every instance and are used only by readFrom, as type templates; writeTo never touches
 * them.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class BuyItemByCurrencyReq extends JceStruct {
    static CommonInfo cache_commonInfo = new CommonInfo();
    /**
     * The list template must hold one element, added in the static block, because JCE takes the
     * element type of a decoded list from the template's first element.
     */
    static ArrayList<ItemStatusByCurrency> cache_itemList = new ArrayList<>();
    static PayParam cache_payParam;
    static Map<String, Integer> cache_albumAutoRepurchase;
    private static final long serialVersionUID = 0;
    /**
     * Command name for this request type; being static, it is never part of the serialized body.
     */
    public static final String WNS_COMMAND = "BuyItemByCurrency";
    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public ArrayList<ItemStatusByCurrency> itemList = null;
    /**
     * A primitive cannot be null, so this is always written under tag 2, as 0 when unset.
     */
    public int purchaseNum = 0;
    @Nullable
    public PayParam payParam = null;
    @Nullable
    public Map<String, Integer> albumAutoRepurchase = null;
    /**
     * These string fields default to an empty string rather than null, so unlike the object fields
     * they are written by default. Setting one to null drops its tag from the output.
     */
    @Nullable
    public String sourceInfo = "";
    public int fromAutoPurchase = 0;
    @Nullable
    public String couponID = "";
    @Nullable
    public String reportReserves = "";

    static {
        // Gives each collection template one placeholder so readFrom knows to decode tag 1 as a
        // list of ItemStatusByCurrency and tag 4 as a String-to-Integer map. Only the types of the
        // placeholder entries matter.
        ItemStatusByCurrency item = new ItemStatusByCurrency();
        cache_itemList.add(item);
        cache_payParam = new PayParam();
        cache_albumAutoRepurchase = new HashMap<>();
        Integer integer = 0;
        cache_albumAutoRepurchase.put("", integer);
    }

    public BuyItemByCurrencyReq() {
    }

    /**
     * Each constructor sets a leading run of fields in tag order. Fields not passed keep their
     * initializer defaults: null for objects, an empty string for strings, 0 for ints.
     */
    public BuyItemByCurrencyReq(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public BuyItemByCurrencyReq(CommonInfo commonInfo, ArrayList<ItemStatusByCurrency> itemList) {
        this.commonInfo = commonInfo;
        this.itemList = itemList;
    }

    public BuyItemByCurrencyReq(CommonInfo commonInfo, ArrayList<ItemStatusByCurrency> itemList, int purchaseNum) {
        this.commonInfo = commonInfo;
        this.itemList = itemList;
        this.purchaseNum = purchaseNum;
    }

    public BuyItemByCurrencyReq(CommonInfo commonInfo, ArrayList<ItemStatusByCurrency> itemList, int purchaseNum, PayParam payParam) {
        this.commonInfo = commonInfo;
        this.itemList = itemList;
        this.purchaseNum = purchaseNum;
        this.payParam = payParam;
    }

    public BuyItemByCurrencyReq(CommonInfo commonInfo, ArrayList<ItemStatusByCurrency> itemList, int purchaseNum, PayParam payParam, Map<String, Integer> albumAutoRepurchase) {
        this.commonInfo = commonInfo;
        this.itemList = itemList;
        this.purchaseNum = purchaseNum;
        this.payParam = payParam;
        this.albumAutoRepurchase = albumAutoRepurchase;
    }

    public BuyItemByCurrencyReq(CommonInfo commonInfo, ArrayList<ItemStatusByCurrency> itemList, int purchaseNum, PayParam payParam, Map<String, Integer> albumAutoRepurchase, String sourceInfo) {
        this.commonInfo = commonInfo;
        this.itemList = itemList;
        this.purchaseNum = purchaseNum;
        this.payParam = payParam;
        this.albumAutoRepurchase = albumAutoRepurchase;
        this.sourceInfo = sourceInfo;
    }

    public BuyItemByCurrencyReq(CommonInfo commonInfo, ArrayList<ItemStatusByCurrency> itemList, int purchaseNum, PayParam payParam, Map<String, Integer> albumAutoRepurchase, String sourceInfo, int fromAutoPurchase) {
        this.commonInfo = commonInfo;
        this.itemList = itemList;
        this.purchaseNum = purchaseNum;
        this.payParam = payParam;
        this.albumAutoRepurchase = albumAutoRepurchase;
        this.sourceInfo = sourceInfo;
        this.fromAutoPurchase = fromAutoPurchase;
    }


    public BuyItemByCurrencyReq(CommonInfo commonInfo, ArrayList<ItemStatusByCurrency> itemList, int purchaseNum, PayParam payParam, Map<String, Integer> albumAutoRepurchase, String sourceInfo, int fromAutoPurchase, String couponID) {
        this.commonInfo = commonInfo;
        this.itemList = itemList;
        this.purchaseNum = purchaseNum;
        this.payParam = payParam;
        this.albumAutoRepurchase = albumAutoRepurchase;
        this.sourceInfo = sourceInfo;
        this.fromAutoPurchase = fromAutoPurchase;
        this.couponID = couponID;
    }

    public BuyItemByCurrencyReq(CommonInfo commonInfo, ArrayList<ItemStatusByCurrency> itemList, int purchaseNum, PayParam payParam, Map<String, Integer> albumAutoRepurchase, String sourceInfo, int fromAutoPurchase, String couponID, String reportReserves) {
        this.commonInfo = commonInfo;
        this.itemList = itemList;
        this.purchaseNum = purchaseNum;
        this.payParam = payParam;
        this.albumAutoRepurchase = albumAutoRepurchase;
        this.sourceInfo = sourceInfo;
        this.fromAutoPurchase = fromAutoPurchase;
        this.couponID = couponID;
        this.reportReserves = reportReserves;
    }

    /**
     * Writes fields in ascending tag order and skips any null reference field, so its tag is
     * absent. For example, new BuyItemByCurrencyReq(info) emits tags 0, 2, 5, 6, 7 and 8, and
     * skips 1, 3 and 4 because itemList, payParam and albumAutoRepurchase are still null.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.commonInfo != null) {
            _os.write(this.commonInfo, 0);
        }
        if (this.itemList != null) {
            _os.write(this.itemList, 1);
        }
        _os.write(this.purchaseNum, 2);
        if (this.payParam != null) {
            _os.write(this.payParam, 3);
        }
        if (this.albumAutoRepurchase != null) {
            _os.write(this.albumAutoRepurchase, 4);
        }
        if (this.sourceInfo != null) {
            _os.write(this.sourceInfo, 5);
        }
        _os.write(this.fromAutoPurchase, 6);
        if (this.couponID != null) {
            _os.write(this.couponID, 7);
        }
        if (this.reportReserves != null) {
            _os.write(this.reportReserves, 8);
        }
    }

    /**
     * Reads every tag as optional, so a missing tag does not throw. The int reads pass the field's
     * current value as the fallback, so an absent tag 2 or 6 leaves purchaseNum or
     * fromAutoPurchase unchanged.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.commonInfo = (CommonInfo)_is.read(cache_commonInfo, 0, false);
        this.itemList = (ArrayList)_is.read(cache_itemList, 1, false);
        this.purchaseNum = _is.read(this.purchaseNum, 2, false);
        this.payParam = (PayParam)_is.read(cache_payParam, 3, false);
        this.albumAutoRepurchase = (Map)_is.read(cache_albumAutoRepurchase, 4, false);
        this.sourceInfo = _is.readString(5, false);
        this.fromAutoPurchase = _is.read(this.fromAutoPurchase, 6, false);
        this.couponID = _is.readString(7, false);
        this.reportReserves = _is.readString(8, false);
    }
}
