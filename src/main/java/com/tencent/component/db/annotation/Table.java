/*
 * Declares a runtime class annotation that gives a table name, a schema version and a
 * SchemaListener class that handles upgrades, downgrades and schema changes. TableAttributes
 * resolves each value by preferring a non-null getValue entry over the annotation. getCallback
 * reports the no-op default as null, so callers see no listener.
 */
package com.tencent.component.db.annotation;

import zalrenix.AnnotationWrapper;
import zalrenix.DatabaseConfig;
import zalrenix.SchemaListener;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Table {

    public String name() default "";

    /**
     * This defaults to 1 when the annotation does not set it.
     */
    public int version() default 1;

    public Class<? extends SchemaListener> callback() default NoopUpgradeCallback.class;

    public class TableAttributes extends AnnotationWrapper<Table> {

        public TableAttributes(final Table annotation) {
            super(annotation);
        }

        public String getName() {
            final String name = (String) super.getValue("name");
            return name == null ? getAnnotation().name() : name;
        }

        public int getVersion() {
            // A null override falls back to the annotation, so an override of 0 is still honoured.
            final Integer version = (Integer) super.getValue("version");
            return version != null ? version.intValue() : getAnnotation().version();
        }

        public Class<? extends SchemaListener> getCallback() {
            // The cast is unchecked; a non-null value of any other type would fail only where the
            // class is used.
            Class<? extends SchemaListener> callback
                    = (Class<? extends SchemaListener>) super.getValue("callback");
            if (callback == null) {
                callback = getAnnotation().callback();
            }
            // the no-op default counts as no callback
            return callback == NoopUpgradeCallback.class ? null : callback;
        }

    }

    /**
     * All three hooks return false without acting, and getCallback turns this class into null, so
     * it serves only as the annotation's default.
     */
    public final class NoopUpgradeCallback implements SchemaListener {

        @Override
        public boolean onUpgrade(final DatabaseConfig config, final Class<?> table, int oldVersion, int newVersion) {
            return false;
        }

        @Override
        public boolean onDowngrade(final DatabaseConfig config, final Class<?> table, int oldVersion, int newVersion) {
            return false;
        }

        @Override
        public boolean onSchemaChanged(final DatabaseConfig config, final Class<?> table, int version) {
            return false;
        }

    }

}
