package zalrenix;

import android.content.ContentResolver;

public class AndroidIdClosure extends knw
{
  public AndroidIdClosure(Object[] state)
  {
    super(state);
  }

  @Override
  public Object run(Object[] args)
  {
    Object[] state = this.state;
    // Unpacks the state in the order getSaveKey builds it; args are unused.
    return AuthManager.getSecureString((AuthManager)state[0], (ContentResolver)state[1], (String)state[2], (knn)state[3]);
  }
}
