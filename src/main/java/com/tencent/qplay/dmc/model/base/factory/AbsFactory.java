/*
 * Keeps one process-wide holder that each concrete factory registers itself with during
 * construction, just before the factory fills its own class table through registerFactories. The
 * holder sits behind a static weak reference that the first factory built sets. Later factories
 * must pass that same holder object, or their construction fails. DefaultFactoriesHolder ties this
 * to an Application: install builds the holder, hooks activity lifecycle callbacks and runs a
 * scanner over the app's dex entries, whose subclass picks the classes to accept and what to do
 * with them. TagKey pairs a class with an optional description, so one class can key several
 * entries.
 */
package com.tencent.qplay.dmc.model.base.factory;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;

import com.tencent.qplay.QPlayLog;

import dalvik.system.DexFile;
import dalvik.system.PathClassLoader;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Enumeration;
import java.util.HashMap;

public abstract class AbsFactory {

    /**
     * Shared by all factories. It is weak so the holder can be garbage-collected, after which the
     * next factory built installs whatever holder it is given.
     */
    protected static volatile WeakReference<IFactoriesHolder> factoriesHolderRef;

    private final TagKeyMap<Object> instances = new TagKeyMap<Object>();

    private final TagKeyMap<Class> classes = new TagKeyMap<Class>();

    protected AbsFactory(IFactoriesHolder factoriesHolder) {
        // Double-checked locking: the unlocked check skips the monitor in the common case, and
        // volatile makes the reference written inside the lock visible to other threads.
        if (isHolderMissing()) {
            synchronized (AbsFactory.class) {
                if (isHolderMissing()) {
                    factoriesHolderRef = new WeakReference<IFactoriesHolder>(
                            factoriesHolder);
                    QPlayLog.log("AbsFactory", "init sFactoriesHolderRef");
                }
            }
        } else if (factoriesHolder != factoriesHolderRef.get()) {
            throw new IllegalStateException(
                    "A different one IFactoriesHolder Impl already reg!!!");
        }
        // The holder must be non-null on first construction, or get() returns null here.
        // registerFactories runs inside the superclass constructor, so subclass field initializers
        // have not run yet and such fields still read as null or zero there.
        factoriesHolderRef.get().registerFactory(this);
        registerFactories(classes);
    }

    /**
     * True when no factory has set the reference yet, or when its referent has been collected.
     */
    private static boolean isHolderMissing() {
        return null == factoriesHolderRef || null == factoriesHolderRef.get();
    }

    protected abstract void registerFactories(TagKeyMap<Class> classes);

    public interface IFactoriesHolder {

        void registerFactory(AbsFactory factory);
    }

    public static class DefaultFactoriesHolder implements IFactoriesHolder {

        private static final String TAG = DefaultFactoriesHolder.class
                .getSimpleName();
        private final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new FactoryLifecycleCallbacks(
                this);

        public static void install(Application application)
                throws Exception {
            new DefaultFactoriesHolder(application).start();
        }

        private Application app;

        /**
         * Keyed by runtime class, so registering a second instance of the same factory class
         * replaces the first.
         */
        private HashMap<Class<? extends AbsFactory>, AbsFactory> factories;

        private DefaultFactoriesHolder(Application application) {
            this.factories = new HashMap<Class<? extends AbsFactory>, AbsFactory>();
            this.app = application;
            registerLifecycleCallbacks(this.app, lifecycleCallbacks);
            QPlayLog.log(TAG, "new DefaultFactoriesHolder(Application): " + application);
        }

        public void start() throws Exception {
            // Any exception from the scan propagates out of start and install.
            new FactoryClassScanner(this, this.getApplication()).scan2();
        }

        public Application getApplication() {
            return app;
        }

        @Override
        public void registerFactory(AbsFactory factory) {
            factories.put(factory.getClass(), factory);
        }

        @TargetApi(14)
        public void registerLifecycleCallbacks(Application app,
                                               Application.ActivityLifecycleCallbacks lifecycleCallbacks) {
            app.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }

        protected static abstract class ClassScanner {

            private Context context;

            public ClassScanner(Context context) {
                this.context = context;
            }

            public Context getContext() {
                return context;
            }

            protected abstract boolean acceptEntry(String entryName);

            protected abstract boolean acceptClass(Class clazz);

            protected abstract void onClassFound(Class clazz);

            // Walks every class entry of the app's dex file and hands the accepted ones to onClassFound.
            void scan2() throws IOException, ClassNotFoundException,
                    NoSuchMethodException {
                long start = System.currentTimeMillis();
                // Assumes the context's class loader is a PathClassLoader; any other loader throws
                // ClassCastException here.
                final PathClassLoader loader = (PathClassLoader) getContext()
                        .getClassLoader();
                // Opens the APK at the package code path; the finally block closes it even when
                // loadClass throws ClassNotFoundException mid-scan.
                final DexFile dexFile = new DexFile(getContext()
                        .getPackageCodePath());
                try {
                    Enumeration<String> entries = dexFile.entries();
                    while (entries.hasMoreElements()) {
                        String entry = entries.nextElement();
                        // Filtering on the entry name first means rejected entries are never
                        // loaded by this scan; acceptClass then sees only loaded classes.
                        if (acceptEntry(entry)) {
                            Class clazz = loader.loadClass(entry);
                            if (acceptClass(clazz)) {
                                onClassFound(clazz);
                            }
                        }
                    }
                } finally {
                    dexFile.close();
                }
                QPlayLog.log("ClassScanner", "scan() cost "
                        + (System.currentTimeMillis() - start) + "ms");
            }

        }

    }

    protected static class TagKeyMap<V> extends HashMap<TagKey, V> {

        public TagKeyMap() {
            super();
        }

        /**
         * Both put overloads wrap the class in a TagKey; a null description here matches a later
         * get(clazz, null).
         */
        public V put(Class clazz, V value) {
            return put(TagKey.of(clazz, null), value);
        }

        public V put(Class clazz, V value, String description) {
            return put(TagKey.of(clazz, description), value);
        }

        public V get(Class clazz, String description) {
            return get(TagKey.of(clazz, description));
        }

    }

    private static class TagKey {

        protected static TagKey of(Class clazz, String description) {
            return new TagKey(clazz, description);
        }


        private Class interfaceClass = null;
        private String description = null;

        private TagKey(Class clazz, String description) {
            this.interfaceClass = clazz;
            this.description = description;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            TagKey tagKey = (TagKey) o;

            // Both fields are compared null-safely, so two keys with a null description and the
            // same class are equal.
            if (description != null ? !description.equals(tagKey.description) : tagKey.description != null)
                return false;
            if (interfaceClass != null ? !interfaceClass
                    .equals(tagKey.interfaceClass)
                    : tagKey.interfaceClass != null) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // With a null description the hash is 31 * 0 plus the class hash, so just the class
            // hash. It stays consistent with equals because both use the same two fields.
            int result = description != null ? description.hashCode() : 0;
            result = 31 * result
                    + (interfaceClass != null ? interfaceClass.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder("TagKey{");
            sb.append("mInterfaceClass=").append(interfaceClass);
            sb.append(", mDescription='").append(description).append('\'');
            sb.append('}');
            return sb.toString();
        }
    }

}
