// Stand-in for the IM SDK (Tencent, not served): an in-process message store; no IM server.
package com.tencent.imsdk.friendship;

import java.util.ArrayList;
import java.util.List;

public class TIMFriendCheckInfo {
    private int checkType;
    private List<String> users = new ArrayList<>();

    public void setCheckType(int checkType) { this.checkType = checkType; }
    public int getCheckType() { return checkType; }
    public void setUsers(List<String> users) { this.users = users == null ? new ArrayList<>() : users; }
    public List<String> getUsers() { return users; }
}
