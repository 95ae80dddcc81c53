/*
 * Wraps a RegisterHandler as a RegisterBasic, holding it in a final field.
 */
package zalrenix;

import com.tencent.component.account.register.RegisterBasic;

public class RegisterAdapter implements RegisterBasic {
  private final RegisterHandler handler;

  public RegisterAdapter(RegisterHandler handler) {
    this.handler = handler;
  }
}
