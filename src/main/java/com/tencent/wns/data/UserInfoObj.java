/*
 * Holds one user's login tokens (A2, sid, refresh token, open id), account, nickname and logged-in
 * flag, plus profile text that only the short-named accessors touch. These seven core values move
 * through three separate forms: a plain '#'-joined string, a '#'-joined string with each field
 * passed through ByteCodec, and an Android Parcel. Both string forms use the order a2Token, sid,
 * openId, refreshToken, nickname, account, loggedIn. The Parcel uses its own order. Gender, city,
 * country, province and logo are in none of the three forms.
 */
package com.tencent.wns.data;

import android.os.Parcel;
import android.os.Parcelable;

import zalrenix.ByteCodec;

public class UserInfoObj
        implements Parcelable
{
    private String a2Token;
    private String sid;
    private String refreshToken;
    private String openId;
    private String account;
    private String nickname;
    /**
     * Written as "1"/"0" in the string forms and as byte 1/0 in the Parcel; on reading, any other
     * value gives false.
     */
    private boolean loggedIn;

    @Deprecated
    @Override
    public String toString()
    {
        // Builds seven '#'-separated parts in the order fromString reads them, e.g. tokens A, S,
        // O, R, nickname N, account C and logged in give "A#S#O#R#N#C#1".
        StringBuilder builder = new StringBuilder();
        builder.append("");
        builder.append(a2Token);
        builder.append("#");
        builder.append(sid);
        builder.append("#");
        builder.append(openId);
        builder.append("#");
        builder.append(refreshToken);
        builder.append("#");
        builder.append(nickname);
        builder.append("#");
        builder.append(account);
        builder.append("#");
        builder.append(loggedIn ? "1" : "0");

        return builder.toString();
    }

    public static UserInfoObj fromString(String recentUser)
    {
        if (recentUser == null || recentUser.length() == 0)
        {
            return null;
        }

        // split drops trailing empty parts, so input ending in '#' such as "a#b#c#d#e#f#" yields
        // six parts and is rejected below.
        String[] value = recentUser.split("#");

        // Any count other than seven returns null rather than a partly filled object.
        if (value.length != 7)
        {
            return null;
        }

        UserInfoObj cachingUser = new UserInfoObj();
        cachingUser.setA2Token(value[0]);
        cachingUser.setSid(value[1]);
        cachingUser.setOpenId(value[2]);
        cachingUser.setRefreshToken(value[3]);
        cachingUser.setNickname(value[4]);
        cachingUser.setAccount(value[5]);
        // Only the exact text "1" sets the flag; "0", "true" or anything else leaves it false.
        cachingUser.setLoggedIn(value[6].equals("1"));

        return cachingUser;
    }

    public String toEncodedString()
    {
        // Each non-null field goes through String.getBytes() (platform default charset) and
        // ByteCodec.encode; a null field leaves its slot empty, so the result always has six '#'
        // separators and seven slots.
        StringBuilder builder = new StringBuilder();
        if (a2Token != null)
        {
            builder.append(ByteCodec.encode(a2Token.getBytes()));
        }
        builder.append("#");
        if (sid != null)
        {
            builder.append(ByteCodec.encode(sid.getBytes()));
        }
        builder.append("#");
        if (openId != null)
        {
            builder.append(ByteCodec.encode(openId.getBytes()));
        }
        builder.append("#");
        if (refreshToken != null)
        {
            builder.append(ByteCodec.encode(refreshToken.getBytes()));
        }
        builder.append("#");
        if (nickname != null)
        {
            builder.append(ByteCodec.encode(nickname.getBytes()));
        }
        builder.append("#");
        if (account != null)
        {
            builder.append(ByteCodec.encode(account.getBytes()));
        }
        builder.append("#");
        builder.append(ByteCodec.encode((loggedIn ? "1" : "0").getBytes()));
        return builder.toString();
    }

    public static UserInfoObj fromEncodedString(String recentUser)
    {
        if (recentUser == null || recentUser.length() == 0)
        {
            return null;
        }

        String[] value = recentUser.split("#");

        // at least seven fields are required, extra fields are ignored
        if (value.length < 7)
        {
            return null;
        }

        UserInfoObj cachingUser = new UserInfoObj();
        // new String(byte[]) also uses the platform default charset, so values round-trip with
        // toEncodedString only under the same default.
        cachingUser.setA2Token(new String(ByteCodec.decode(value[0])));
        cachingUser.setSid(new String(ByteCodec.decode(value[1])));
        cachingUser.setOpenId(new String(ByteCodec.decode(value[2])));
        cachingUser.setRefreshToken(new String(ByteCodec.decode(value[3])));
        cachingUser.setNickname(new String(ByteCodec.decode(value[4])));
        cachingUser.setAccount(new String(ByteCodec.decode(value[5])));
        cachingUser.setLoggedIn((new String(ByteCodec.decode(value[6])).equals("1")));

        return cachingUser;
    }

    public String getA2Token() { return a2Token; }

    public void setA2Token(String a2Token) { this.a2Token = a2Token; }

    public String getSid() { return sid; }

    public void setSid(String sid) { this.sid = sid; }

    public String getOpenId() { return openId; }

    public void setOpenId(String openId) { this.openId = openId; }

    public String getRefreshToken() { return refreshToken; }

    public void setRefreshToken(String refreshToken) { this.refreshToken = refreshToken; }

    public String getNickname() { return nickname; }

    public void setNickname(String nickname) { this.nickname = nickname; }

    // Profile as the account store reads it (AuthManager): nickname, gender text ("男"/"女"), city,
    // country, province and logo. Only the nickname is carried by this object; the rest stay unset.
    private String gender, city, country, province, logo;

    /**
     * Returns the same field as h() and getNickname(), which c(String) and setNickname both write.
     */
    public String b() { return nickname; }

    public String c() { return gender; }

    public String d() { return country; }

    public String e() { return province; }

    public String f() { return city; }

    public String g() { return logo; }

    public String h() { return nickname; }

    // Setters as GetUidByBusiIdRequest fills the profile from the server's UserInfo (sex 1 = 男, 2 = 女).
    private boolean closed;

    public void a(boolean closed) { this.closed = closed; }

    /**
     * Writes the field setNickname writes, so the login and profile views of the nickname stay the
     * same value.
     */
    public void c(String nickname) { this.nickname = nickname; }

    /**
     * Any sex value other than 1 or 2, including 0, clears gender to null.
     */
    public void d(int sex) { this.gender = sex == 1 ? "男" : sex == 2 ? "女" : null; }

    public void e(String country) { this.country = country; }

    public void f(String province) { this.province = province; }

    public void g(String city) { this.city = city; }

    public void h(String logo) { this.logo = logo; }

    public String getAccount()
    {
        return account;
    }

    public void setAccount(String account)
    {
        this.account = account;
    }

    public boolean isLoggedIn()
    {
        return loggedIn;
    }

    public void setLoggedIn(boolean loggedIn)
    {
        this.loggedIn = loggedIn;
    }

    /**
     * Builds the object through readFromParcel, so only the seven values from writeToParcel come
     * back; the profile fields stay null.
     */
    public final static Parcelable.Creator<UserInfoObj> CREATOR = new Creator<UserInfoObj>()
    {
        @Override
        public UserInfoObj createFromParcel(Parcel src)
        {
            UserInfoObj user = new UserInfoObj();
            user.readFromParcel(src);
            return user;
        }

        @Override
        public UserInfoObj[] newArray(int size)
        {
            return new UserInfoObj[size];
        }
    };

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags)
    {
        // Parcel stores no field names, so readFromParcel must read in exactly this order;
        // swapping two writes would swap their values on the reading side.
        dest.writeString(nickname);
        dest.writeString(openId);
        dest.writeString(sid);
        dest.writeString(account);
        dest.writeString(a2Token);
        dest.writeString(refreshToken);
        dest.writeByte((byte) (loggedIn ? 1 : 0));
    }


    public void readFromParcel(Parcel src)
    {
        nickname = src.readString();
        openId = src.readString();
        sid = src.readString();
        account = src.readString();
        a2Token = src.readString();
        refreshToken = src.readString();
        loggedIn = src.readByte() == 1;
    }
}
