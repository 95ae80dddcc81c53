// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): plain; the free-flow licence check always refuses.
package dualsim.common;

import android.os.Parcel;
import android.os.Parcelable;

/** Result of a king-card order check as the SDK hands it to the app; kingcard 1 = king card, -1 = not, 0 = unknown. */
public class OrderCheckResult implements Parcelable {
    public int kingcard;
    public int operator;
    public int product;
    public String phoneNum;
    public String activationUrl;
    public String stateTag;
    public int errorCode;
    public int subErrorCode;
    public String extra;

    public OrderCheckResult() { }

    protected OrderCheckResult(Parcel in) {
        kingcard = in.readInt();
        operator = in.readInt();
        product = in.readInt();
        phoneNum = in.readString();
        activationUrl = in.readString();
        stateTag = in.readString();
        errorCode = in.readInt();
        subErrorCode = in.readInt();
        extra = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(kingcard);
        dest.writeInt(operator);
        dest.writeInt(product);
        dest.writeString(phoneNum);
        dest.writeString(activationUrl);
        dest.writeString(stateTag);
        dest.writeInt(errorCode);
        dest.writeInt(subErrorCode);
        dest.writeString(extra);
    }

    @Override
    public int describeContents() { return 0; }

    public static final Creator<OrderCheckResult> CREATOR = new Creator<OrderCheckResult>() {
        @Override public OrderCheckResult createFromParcel(Parcel in) { return new OrderCheckResult(in); }
        @Override public OrderCheckResult[] newArray(int size) { return new OrderCheckResult[size]; }
    };
}
