// Stand-in for the QPlay / DLNA library (Tencent, not served): plain; no device is found.
package com.tencent.qplay.dmc.model.base.factory;

import android.app.Application;
import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;

/**
 * Finds the QPlay factories among the app's classes and constructs each with the holder, which
 * registers it.
 */
public class FactoryClassScanner extends AbsFactory.DefaultFactoriesHolder.ClassScanner {
    private static final String PACKAGE_PREFIX = "com.tencent.qplay.";

    private final AbsFactory.IFactoriesHolder holder;

    public FactoryClassScanner(AbsFactory.IFactoriesHolder holder, Application application) {
        super(application);
        this.holder = holder;
    }

    @Override
    protected boolean acceptEntry(String entryName) {
        return entryName != null && entryName.startsWith(PACKAGE_PREFIX) && entryName.indexOf('$') < 0;
    }

    @Override
    protected boolean acceptClass(Class clazz) {
        return AbsFactory.class.isAssignableFrom(clazz) && clazz != AbsFactory.class
                && !Modifier.isAbstract(clazz.getModifiers());
    }

    @Override
    protected void onClassFound(Class clazz) {
        try {
            Constructor<?> c = clazz.getDeclaredConstructor(AbsFactory.IFactoriesHolder.class);
            c.setAccessible(true);
            c.newInstance(holder);
        } catch (ReflectiveOperationException e) {
            com.tencent.qplay.QPlayLog.log("FactoryClassScanner", "can't create " + clazz + ": " + e);
        }
    }
}
