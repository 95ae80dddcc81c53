/*
 * Creates a binder-backed service object of type T from a Context.
 */
package zalrenix;

import android.content.Context;
import android.os.IBinder;

public interface ServiceFactory<T extends IBinder> {
    T newService(Context context);
}
