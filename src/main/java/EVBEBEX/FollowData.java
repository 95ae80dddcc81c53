/*
 * Wraps a list of User objects at tag 0. writeTo skips the list when it is null, and readFrom
 * reads it as optional.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class FollowData extends JceStruct
{
    private static final long serialVersionUID = 0L;

    /**
     * Template list; the static block adds one User so the reader knows the element type of the
     * entries it decodes.
     */
    static ArrayList<User> cache_followList = new ArrayList<>();

    @Nullable
    public ArrayList<User> followList = null;

    public FollowData()
    {
    }

    public FollowData(ArrayList<User> followList)
    {
        this.followList = followList;
    }

    public void writeTo(JceOutputStream _os)
    {
        if (null != followList) {
            _os.write(followList, 0);
        }
    }

    public void readFrom(JceInputStream _is)
    {
        // Unchecked cast that depends on cache_followList holding a User.
        this.followList = (ArrayList<User>) _is.read(cache_followList, 0, false);
    }

    static {
        cache_followList.add(new User());
    }
}
