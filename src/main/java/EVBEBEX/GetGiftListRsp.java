/*
 * Holds a gift-list response and converts it to and from the JCE tagged binary format. writeTo
 * emits the fields under fixed tags 0 through 9, and readFrom decodes those same tags back into
 * the fields. Reference fields are written only when non-null, while the three numeric fields are
 * always written. Decoding relies on the static template objects declared below, which are shared
 * by every instance and tell the reader which type each struct or list field holds. The tag
 * numbers must stay identical in both methods and with whatever peer produces or consumes the
 * bytes.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetGiftListRsp
        extends JceStruct
{
    private static final long serialVersionUID = 0L;
    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public ArrayList<Gift> gifts = null;
    public long uiGiftNumber = 0L;
    public int privilege = 0;
    @Nullable
    public CommonInfo praiseCommonInfo = null;
    @Nullable
    public ArrayList<Praise> praise = null;
    public long uiPraiseNumber = 0L;
    @Nullable
    public String payH5url = "";
    @Nullable
    public Gift commentMoney = null;
    @Nullable
    public String semiLayerH5Url = "";
    /**
     * These static templates are handed to the stream reader in readFrom so it knows which struct
     * type to decode for each tag. One set serves every instance of the class.
     */
    static CommonInfo commonInfoCache = new CommonInfo();

    static ArrayList<Gift> giftsCache;

    /**
     * The list template holds a single Gift, which the reader uses as the element prototype when
     * it decodes the entries of tag 1.
     */
    static
    {
        giftsCache = new ArrayList();

        Gift gift = new Gift();
        ((ArrayList)giftsCache).add(gift);
    }

    static int privilegeCache = 0;

    static CommonInfo praiseCommonInfoCache = new CommonInfo();

    static ArrayList<Praise> praiseCache = new ArrayList();
    /**
     * This is the struct template for tag 8. It is assigned in the static block below, together
     * with the Praise element prototype for the tag 5 list.
     */
    static Gift commentMoneyCache;

    static
    {
        Praise praise = new Praise();
        ((ArrayList)praiseCache).add(praise);
        commentMoneyCache = new Gift();
    }

    /**
     * Each constructor overload sets a leading run of fields in tag order, and the remaining
     * fields keep their declared defaults. For example, the three-argument form leaves privilege
     * at 0, praise at null and payH5url at the empty string.
     */
    public GetGiftListRsp() {}

    public GetGiftListRsp(CommonInfo commonInfo)
    {
        this.commonInfo = commonInfo;
    }

    public GetGiftListRsp(CommonInfo commonInfo, ArrayList<Gift> gifts)
    {
        this.commonInfo = commonInfo;
        this.gifts = gifts;
    }

    public GetGiftListRsp(CommonInfo commonInfo, ArrayList<Gift> gifts, long uiGiftNumber)
    {
        this.commonInfo = commonInfo;
        this.gifts = gifts;
        this.uiGiftNumber = uiGiftNumber;
    }

    public GetGiftListRsp(CommonInfo commonInfo, ArrayList<Gift> gifts, long uiGiftNumber, int privilege)
    {
        this.commonInfo = commonInfo;
        this.gifts = gifts;
        this.uiGiftNumber = uiGiftNumber;
        this.privilege = privilege;
    }

    public GetGiftListRsp(CommonInfo commonInfo, ArrayList<Gift> gifts, long uiGiftNumber, int privilege, CommonInfo praiseCommonInfo)
    {
        this.commonInfo = commonInfo;
        this.gifts = gifts;
        this.uiGiftNumber = uiGiftNumber;
        this.privilege = privilege;
        this.praiseCommonInfo = praiseCommonInfo;
    }

    public GetGiftListRsp(CommonInfo commonInfo, ArrayList<Gift> gifts, long uiGiftNumber, int privilege, CommonInfo praiseCommonInfo, ArrayList<Praise> praise)
    {
        this.commonInfo = commonInfo;
        this.gifts = gifts;
        this.uiGiftNumber = uiGiftNumber;
        this.privilege = privilege;
        this.praiseCommonInfo = praiseCommonInfo;
        this.praise = praise;
    }

    public GetGiftListRsp(CommonInfo commonInfo, ArrayList<Gift> gifts, long uiGiftNumber, int privilege, CommonInfo praiseCommonInfo, ArrayList<Praise> praise, long uiPraiseNumber)
    {
        this.commonInfo = commonInfo;
        this.gifts = gifts;
        this.uiGiftNumber = uiGiftNumber;
        this.privilege = privilege;
        this.praiseCommonInfo = praiseCommonInfo;
        this.praise = praise;
        this.uiPraiseNumber = uiPraiseNumber;
    }

    public GetGiftListRsp(CommonInfo commonInfo, ArrayList<Gift> gifts, long uiGiftNumber, int privilege, CommonInfo praiseCommonInfo, ArrayList<Praise> praise, long uiPraiseNumber, String payH5url)
    {
        this.commonInfo = commonInfo;
        this.gifts = gifts;
        this.uiGiftNumber = uiGiftNumber;
        this.privilege = privilege;
        this.praiseCommonInfo = praiseCommonInfo;
        this.praise = praise;
        this.uiPraiseNumber = uiPraiseNumber;
        this.payH5url = payH5url;
    }

    public GetGiftListRsp(CommonInfo commonInfo, ArrayList<Gift> gifts, long uiGiftNumber, int privilege, CommonInfo praiseCommonInfo, ArrayList<Praise> praise, long uiPraiseNumber, String payH5url, Gift commentMoney)
    {
        this.commonInfo = commonInfo;
        this.gifts = gifts;
        this.uiGiftNumber = uiGiftNumber;
        this.privilege = privilege;
        this.praiseCommonInfo = praiseCommonInfo;
        this.praise = praise;
        this.uiPraiseNumber = uiPraiseNumber;
        this.payH5url = payH5url;
        this.commentMoney = commentMoney;
    }

    public GetGiftListRsp(CommonInfo commonInfo, ArrayList<Gift> gifts, long uiGiftNumber, int privilege, CommonInfo praiseCommonInfo, ArrayList<Praise> praise, long uiPraiseNumber, String payH5url, Gift commentMoney, String semiLayerH5Url)
    {
        this.commonInfo = commonInfo;
        this.gifts = gifts;
        this.uiGiftNumber = uiGiftNumber;
        this.privilege = privilege;
        this.praiseCommonInfo = praiseCommonInfo;
        this.praise = praise;
        this.uiPraiseNumber = uiPraiseNumber;
        this.payH5url = payH5url;
        this.commentMoney = commentMoney;
        this.semiLayerH5Url = semiLayerH5Url;
    }

    /**
     * Fields are emitted in ascending tag order, 0 to 9. Each null reference field is skipped
     * entirely, so no tag is sent for it and a reader sees that field as absent.
     */
    @Override
    public void writeTo(JceOutputStream stream)
    {
        if (this.commonInfo != null) {
            stream.write(this.commonInfo, 0);
        }
        if (this.gifts != null) {
            stream.write(this.gifts, 1);
        }
        // Primitive fields have no null state, so they are written unconditionally. A zero
        // uiGiftNumber is still sent under tag 2.
        stream.write(this.uiGiftNumber, 2);
        stream.write(this.privilege, 3);
        if (this.praiseCommonInfo != null) {
            stream.write(this.praiseCommonInfo, 4);
        }
        if (this.praise != null) {
            stream.write(this.praise, 5);
        }
        stream.write(this.uiPraiseNumber, 6);
        // payH5url starts as an empty string rather than null, so it is written by default. Only
        // an explicit null drops tag 7.
        if (this.payH5url != null) {
            stream.write(this.payH5url, 7);
        }
        if (this.commentMoney != null) {
            stream.write(this.commentMoney, 8);
        }
        if (this.semiLayerH5Url != null) {
            stream.write(this.semiLayerH5Url, 9);
        }
    }

    /**
     * Every field is read as optional, with false as the required flag, so a missing tag never
     * raises an error here.
     */
    @Override
    public void readFrom(JceInputStream stream)
    {
        // When a struct or list tag is absent, the reader returns null. That null overwrites any
        // value the field held before the call.
        this.commonInfo = ((CommonInfo)stream.read(commonInfoCache, 0, false));
        this.gifts = ((ArrayList)stream.read(giftsCache, 1, false));
        // Primitive reads pass the field's current value as the fallback. A missing tag 2
        // therefore leaves uiGiftNumber unchanged, which is 0 on a freshly constructed object.
        this.uiGiftNumber = stream.read(this.uiGiftNumber, 2, false);
        this.privilege = stream.read(this.privilege, 3, false);
        this.praiseCommonInfo = ((CommonInfo)stream.read(praiseCommonInfoCache, 4, false));
        this.praise = ((ArrayList)stream.read(praiseCache, 5, false));
        this.uiPraiseNumber = stream.read(this.uiPraiseNumber, 6, false);
        // readString yields null when tag 7 is absent. After decoding, payH5url can be null even
        // though it starts as an empty string.
        this.payH5url = stream.readString(7, false);
        this.commentMoney = ((Gift)stream.read(commentMoneyCache, 8, false));
        this.semiLayerH5Url = stream.readString(9, false);
    }
}
