package zalrenix;

import EVBEBEX.User;

/**
 * Data of a user row (row type 3) in a discovery list: up to three users, the later ones null in a short last row.
 */
public class UserPayload
{
    public User firstUser;

    public User secondUser;

    public User thirdUser;
}
