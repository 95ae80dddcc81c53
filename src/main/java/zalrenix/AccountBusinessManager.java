/*
 * Pins BusinessManager to AppAccount; the class adds no members of its own.
 */
package zalrenix;

import com.tencent.app.account.AppAccount;
import com.tencent.component.business.BusinessManager;

public class AccountBusinessManager extends BusinessManager<AppAccount> {
}
