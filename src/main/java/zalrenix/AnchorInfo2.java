/*
 * Mutable holder that pairs a name with a User; both fields stay null until set.
 */
package zalrenix;

import EVBEBEX.User;

public class AnchorInfo2 {

	private String name;

	private User user;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

}
