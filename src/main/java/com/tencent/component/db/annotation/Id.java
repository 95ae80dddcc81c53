/*
 * Declares a runtime field annotation that marks a key field, giving its column name and whether
 * it auto-increments, which defaults to true. IdAttributes resolves each attribute by preferring a
 * non-null getValue entry and otherwise reading the annotation.
 */
package com.tencent.component.db.annotation;

import zalrenix.AnnotationWrapper;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Id {

    public String column() default "";

    public boolean autoIncrement() default true;

    public class IdAttributes extends AnnotationWrapper<Id> {

        public IdAttributes(final Id annotation) {
            super(annotation);
        }

        public String getColumn() {
            final String column = (String) getValue("column");
            // Any non-null override, even an empty string, is returned without falling back.
            return column == null ? getAnnotation().column() : column;
        }

        public boolean isAutoIncrement() {
            final Boolean autoIncrement = (Boolean) getValue("autoIncrement");
            return autoIncrement != null ? autoIncrement.booleanValue() : getAnnotation().autoIncrement();
        }

    }

}
