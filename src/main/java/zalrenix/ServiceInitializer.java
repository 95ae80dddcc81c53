/*
 * Lets a component set up services on a ServiceManager using a Context.
 */
package zalrenix;

import android.content.Context;

import com.tencent.component.app.ServiceManager;

public interface ServiceInitializer {
    void initialize(ServiceManager serviceManager, Context context);
}
