/*
 * Declares a login flow on top of LoginBasic: a session-state query, plus authentication, login
 * and logout that each take a callback.
 */
package zalrenix;

import com.tencent.component.account.login.LoginBasic;

public interface LoginHandler extends LoginBasic {
  Object getSessionState(LoginBasic.SessionState state);

  void authenticate(LoginBasic.AuthArgs authArgs, LoginBasic.a callback);

  void login(LoginBasic.LoginArgs loginArgs, LoginBasic.c_2 callback);

  void logout(LoginBasic.LogoutArgs logoutArgs, LoginBasic.d callback);
}
