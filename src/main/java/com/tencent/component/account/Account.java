/*
 * Holds a user account: a non-null id, a type and a lazily created Extras map of further
 * attributes. It can travel through an Android Parcel or through Java externalization, and both
 * paths write id, type and extras and read them back in that same order. The extras object stays
 * null until getExtras, the copy constructor or update needs it and creates it through
 * getOrCreateExtras.
 */
package com.tencent.component.account;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.component.utils.Pack;

import zalrenix.Asserts;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * 用户账号
 *
 */

public class Account implements Parcelable, Externalizable {

    private static final long serialVersionUID = 4157148841987767616L;

    /**
     * 账号 id
     */
    private String mId;

    /**
     * Account type.
     */
    private String mType;

    /**
     * 保存用户其他属性
     */
    private volatile Extras mExtras;

    /**
     * Public no-argument constructor, which Externalizable needs to create an instance before
     * readExternal fills it; the id starts empty rather than null.
     */
    public Account() {
        this("", null);
    }

    /**
     * Constructor.
     *
     * @param id   账号 id, 不能为 null
     * @param type Account type
     * @see #mId
     */
    public Account(String id, String type) {
        Asserts.assertTrue(id != null);

        this.mId = id;
        this.mType = type;
    }

    /**
     * Copy Constructor.
     *
     * @param other The account to copy from
     */
    public Account(Account other) {
        // Extras are copied entry by entry into a separate Extras object of this account; when the
        // source has none, this account's extras stay null.
        mId = other.mId;
        mType = other.mType;
        if (other.mExtras != null) {
            Extras extras = getOrCreateExtras();
            extras.clear();
            extras.putAll(other.mExtras);
        }
    }

    /**
     * 获取账号 id
     */
    public String getId() {
        return mId;
    }

    /**
     * 账号类型
     */
    public String getType() {
        return mType;
    }

    /**
     * 返回其他属性
     */
    public Extras getExtras() {
        return getOrCreateExtras();
    }

    /**
     * Returns false and changes nothing when the ids differ. Otherwise the type is always
     * overwritten, even with null, but the extras are replaced only when the other account has
     * some; if it has none, the current extras are kept.
     */
    public boolean update(Account account) {
        if (!mId.equals(account.mId)) {
            return false;
        }
        mType = account.mType;
        if (account.mExtras != null) {
            Extras extras = getOrCreateExtras();
            extras.clear();
            extras.putAll(account.mExtras);
        }
        return true;
    }

    /**
     * Double-checked locking on the volatile field: the unlocked check skips synchronization once
     * the object exists, and the second check inside the lock stops two threads from each creating
     * one.
     */
    private Extras getOrCreateExtras() {
        if (mExtras == null) {
            synchronized (this) {
                if (mExtras == null) {
                    mExtras = new Extras();
                }
            }
        }
        return mExtras;
    }

    @Override
    public void readExternal(ObjectInput objectInput) throws IOException, ClassNotFoundException {
        mId = (String) objectInput.readObject();
        mType = (String) objectInput.readObject();
        mExtras = (Extras) objectInput.readObject();
    }

    @Override
    public void writeExternal(ObjectOutput objectOutput) throws IOException {
        objectOutput.writeObject(mId);
        objectOutput.writeObject(mType);
        objectOutput.writeObject(mExtras);
    }

    public static final Creator<Account> CREATOR = new Creator<Account>() {

        @Override
        public Account createFromParcel(Parcel parcel) {
            return new Account(parcel);
        }

        @Override
        public Account[] newArray(int size) {
            return new Account[size];
        }

    };

    /**
     * Reads id, type and extras in the order writeToParcel writes them; extras come back null if
     * the writer never created any.
     */
    protected Account(Parcel in) {
        mId = in.readString();
        mType = in.readString();
        mExtras = in.readParcelable(Extras.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mType);
        dest.writeParcelable(mExtras, flags);
    }

    public static final class Extras extends Pack<String> implements Parcelable {

        private static final long serialVersionUID = -1870285045256019757L;

        public Extras() {
        }

        public Extras(Extras other) {
            super(other);
        }

        public static final Creator<Extras> CREATOR = new Creator<Extras>() {

            @Override
            public Extras createFromParcel(Parcel parcel) {
                return new Extras(parcel);
            }

            @Override
            public Extras[] newArray(int size) {
                return new Extras[size];
            }

        };

        /**
         * Fills the map held by Pack with the entries that writeToParcel wrote, loading values
         * with this class's class loader.
         */
        protected Extras(Parcel in) {
            in.readMap(getMap(), getClass().getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeMap(getMap());
        }

    }

}
