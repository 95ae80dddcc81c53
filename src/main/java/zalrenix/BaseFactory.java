/*
 * Finds each concrete BaseFactory subclass in the app's dex file at startup and builds one
 * instance of it. install creates a FactoryRegistry, which registers an activity-lifecycle
 * listener on the Application, then calls scanFactories. scanFactories runs a ClassScanner:
 * matchesName filters each class name, matching classes are loaded, matchesClass filters by type,
 * and onClassFound calls the subclass's constructor that takes a FactoryHolder, passing the
 * registry itself. A subclass without that one-argument constructor is skipped with a printed
 * stack trace.
 */
package zalrenix;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import dalvik.system.DexFile;
import dalvik.system.PathClassLoader;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.Enumeration;
import java.util.HashMap;

public abstract class BaseFactory {

    /**
     * 传给工厂构造函数的标记接口
     */
    public interface FactoryHolder {

    }

    /**
     * 扫描应用内的工厂类并实例化
     */
    public static class FactoryRegistry implements FactoryHolder {
        private static final String TAG = FactoryRegistry.class.getSimpleName();
        private HashMap<Class<? extends BaseFactory>, BaseFactory> factories = new HashMap<>();
        private Application application;

        /**
         * Each call builds a new registry and rescans, so a second call constructs every factory
         * again and registers another lifecycle listener. Errors from opening the dex or loading a
         * class propagate to the caller.
         */
        public static void install(Application application) throws Exception {
            FactoryRegistry registry = new FactoryRegistry(application);
            registry.scanFactories();
        }

        /**
         * lifecycleCallbacks is an instance field initialised before the constructor body runs, so
         * it is already non-null when it is registered here.
         */
        private FactoryRegistry(Application application) {
            this.application = application;
            registerCallbacks(this.application, lifecycleCallbacks);
            Logger5.debug(TAG, "new DefaultFactoriesHolder(Application): " + application);
        }

        public void scanFactories() throws Exception {
            ClassScanner scanner = new ClassScanner(getApplication()) {

                @Override
                protected boolean matchesName(String name) {
                    // Keeps only top-level classes under the app's package name whose name
                    // contains Factory. The $ test drops nested and anonymous classes before they
                    // are loaded; for example, zalrenix.BaseFactory$FactoryRegistry is rejected.
                    return name.startsWith(getContext().getPackageName())
                            && name.contains("Factory") && !name.contains("$");
                }

                @Override
                protected boolean matchesClass(Class clazz) {
                    // Abstract classes, BaseFactory itself included, are excluded, so newInstance
                    // is never asked to build one.
                    return BaseFactory.class.isAssignableFrom(clazz) && !Modifier.isAbstract(clazz.getModifiers());
                }

                @SuppressWarnings("unchecked")
                @Override
                protected void onClassFound(Class clazz) {
                    // Each failure is printed and the scan goes on to the next class. An exception
                    // thrown inside the factory's constructor arrives wrapped in
                    // InvocationTargetException.
                    try {
                        // Only a declared constructor taking exactly FactoryHolder is used, and
                        // setAccessible lets it be private. The new instance is not kept here, so
                        // the registry passed in is the constructor's only link back.
                        Constructor constructor = clazz.getDeclaredConstructor(FactoryHolder.class);
                        constructor.setAccessible(true);
                        constructor.newInstance(FactoryRegistry.this);
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    } catch (InstantiationException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }
                }
            };
            scanner.scan2();
        }

        public Application getApplication() {
            return application;
        }

        /**
         * registerActivityLifecycleCallbacks exists from API level 14, which the annotation
         * records.
         */
        @TargetApi(14)
        public void registerCallbacks(Application application, Application.ActivityLifecycleCallbacks callback) {
            application.registerActivityLifecycleCallbacks(callback);
        }

        private final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            public void onActivityStarted(Activity activity) {

            }

            public void onActivityResumed(Activity activity) {

            }

            public void onActivityPaused(Activity activity) {

            }

            public void onActivityStopped(Activity activity) {

            }

            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

            }

            public void onActivityDestroyed(Activity activity) {

            }

        };

        /**
         * Template for walking the app's dex. Subclasses filter by name first so that only
         * candidate classes get loaded, then filter by the loaded class, then act on each match.
         */
        public static abstract class ClassScanner {
            private Context context;

            public ClassScanner(Context context) {
                this.context = context;
            }

            public Context getContext() {
                return context;
            }


            /**
             * Opens the installed package at getPackageCodePath as a DexFile and enumerates the
             * class names it reports. Loading goes through the context's class loader cast to
             * PathClassLoader, so a different loader throws ClassCastException. A name that passes
             * matchesName but cannot be loaded ends the whole scan with ClassNotFoundException.
             * The finally block still closes the dex in that case, and the elapsed time is logged
             * only when the scan completes.
             */
            void scan2() throws IOException, ClassNotFoundException, NoSuchMethodException {
                long start = System.currentTimeMillis();
                PathClassLoader loader = (PathClassLoader) getContext().getClassLoader();
                DexFile dex = new DexFile(getContext().getPackageCodePath());
                try {
                    Enumeration<String> entries = dex.entries();
                    while (entries.hasMoreElements()) {
                        String name = entries.nextElement();
                        if (matchesName(name)) {
                            Class clazz = loader.loadClass(name);
                            if (matchesClass(clazz)) {
                                onClassFound(clazz);
                            }
                        }
                    }
                } finally {
                    dex.close();
                }
                Logger5.debug("ClassScanner", "scan() cost " + (System.currentTimeMillis() - start) + "ms");
            }

            /**
             * @return 需要处理返回true，否则返回false
             */
            protected abstract boolean matchesName(String name);

            /**
             * @return 需要处理返回true，否则返回false
             */
            protected abstract boolean matchesClass(Class clazz);

            protected abstract void onClassFound(Class clazz);
        }
    }
}
