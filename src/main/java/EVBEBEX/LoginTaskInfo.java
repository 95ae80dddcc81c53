/*
 * Bundles a prize id, a received flag, a list of LoginTask entries, a Gift and a login-day count
 * into one JCE struct under tags 0 to 4. Writing skips the reference fields that are null. Reading
 * needs a typed prototype for the list and the gift, held in the static cache fields that the
 * static blocks fill once at class load.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class LoginTaskInfo extends JceStruct {
    private static final long serialVersionUID = 0;

    @Nullable
    public String pricesId = "";

    public int isReceived = 0;

    @Nullable
    public ArrayList<LoginTask> LoginTaskList = null;

    @Nullable
    public Gift gift = null;

    public int LoginDays = 0;

    public LoginTaskInfo() {
    }

    public LoginTaskInfo(String pricesId) {
        this.pricesId = pricesId;
    }

    public LoginTaskInfo(String pricesId, int isReceived) {
        this.pricesId = pricesId;
        this.isReceived = isReceived;
    }

    public LoginTaskInfo(String pricesId, int isReceived, ArrayList<LoginTask> LoginTaskList) {
        this.pricesId = pricesId;
        this.isReceived = isReceived;
        this.LoginTaskList = LoginTaskList;
    }

    public LoginTaskInfo(String pricesId, int isReceived, ArrayList<LoginTask> LoginTaskList, Gift gift) {
        this.pricesId = pricesId;
        this.isReceived = isReceived;
        this.LoginTaskList = LoginTaskList;
        this.gift = gift;
    }

    public LoginTaskInfo(String pricesId, int isReceived, ArrayList<LoginTask> LoginTaskList, Gift gift, int LoginDays) {
        this.pricesId = pricesId;
        this.isReceived = isReceived;
        this.LoginTaskList = LoginTaskList;
        this.gift = gift;
        this.LoginDays = LoginDays;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.pricesId) {
            _os.write(this.pricesId, 0);
        }
        _os.write(this.isReceived, 1);
        if (null != this.LoginTaskList) {
            _os.write(this.LoginTaskList, 2);
        }
        if (null != this.gift) {
            _os.write(this.gift, 3);
        }
        _os.write(this.LoginDays, 4);
    }

    /**
     * Shared by every instance and set only in the static block below. readFrom passes it to
     * describe what tag 2 holds.
     */
    static ArrayList<LoginTask> cache_LoginTaskList;

    static Gift cache_gift;

    @Override
    public void readFrom(JceInputStream _is) {
        this.pricesId = _is.readString(0, false);
        // isReceived and LoginDays pass their current values as defaults, so they stay unchanged
        // when tag 1 or tag 4 is absent.
        this.isReceived = _is.read(this.isReceived, 1, false);
        // The reads rely on each prototype having the declared type. Moving a tag means moving its
        // prototype with it.
        this.LoginTaskList = (ArrayList<LoginTask>) _is.read(cache_LoginTaskList, 2, false);
        this.gift = (Gift) _is.read(cache_gift, 3, false);
        this.LoginDays = _is.read(this.LoginDays, 4, false);
    }

    static {
        // The list gets one empty LoginTask so the reader can tell the element type from its first
        // entry. An empty list would carry no element type.
        cache_LoginTaskList = new ArrayList<>();
        LoginTask emptyTask = new LoginTask();
        cache_LoginTaskList.add(emptyTask);
    }

    static {
        cache_gift = new Gift();
    }
}
