/*
 * Extends RegisterBasic with no members of its own.
 */
package zalrenix;

import com.tencent.component.account.register.RegisterBasic;

public abstract interface RegisterHandler extends RegisterBasic {}
