/*
 * Declares a runtime field annotation that describes a database column: its name, foreign-key
 * options, a check expression, not-null and unique constraints, unique groups, and the conflict
 * action for each constraint. The nested ColumnAttributes wrapper resolves each attribute. Each
 * getter first asks the inherited getValue for an entry under the attribute's own name and falls
 * back to the annotation's value when that entry is null. The alias attributes name, a, i, id,
 * isUnique and g are folded in only by getColumn, isUnique and isNotNull.
 */
package com.tencent.component.db.annotation;

import zalrenix.AnnotationWrapper;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {

    /**
     * An empty string means unset, and getColumn then falls back to name and then to a.
     */
    public String column() default "";

    // foreign key
    public boolean foreign() default false;

    public String foreignColumn() default "";

    public boolean foreignLazyLoad() default false;

    public boolean foreignAutoSave() default false;

    // check
    public String check() default "";

    // not null
    public boolean notNull() default false;

    /**
     * The enum default is FAIL, and the same default applies to onUniqueConflict.
     */
    public ConflictAction onNullConflict() default ConflictAction.FAIL;

    // unique
    public boolean unique() default false;

    public ConflictAction onUniqueConflict() default ConflictAction.FAIL;

    // unique group
    public String[] uniqueGroups() default {};

    public ConflictAction[] onUniqueGroupsConflict() default {};

    /**
     * Other names the model classes use: name and a for column, i, id and isUnique for unique,
     * g for notNull.
     */
    public String name() default "";

    public String a() default "";

    public boolean i() default false;

    public boolean id() default false;

    public boolean isUnique() default false;

    public boolean g() default false;

    /**
     * Every getter reads the annotation through getAnnotation on each call, so the wrapper keeps
     * no resolved state of its own.
     */
    public class ColumnAttributes extends AnnotationWrapper<Column> {

        public ColumnAttributes(final Column annotation) {
            super(annotation);
        }

        public String getColumn() {
            // Unlike the other getters, an override counts here only when it is non-empty, so an
            // empty string still falls through to the annotation.
            final String column = (String) getValue("column");
            if (column != null && !column.isEmpty()) {
                return column;
            }
            final Column c = getAnnotation();
            // Precedence is column, then name, then a. For example, column "" with name "user_id"
            // gives "user_id", and if all three are empty the empty string from a is returned.
            return !c.column().isEmpty() ? c.column() : !c.name().isEmpty() ? c.name() : c.a();
        }

        public boolean isForeign() {
            final Boolean foreign = (Boolean) getValue("foreign");
            return foreign != null ? foreign.booleanValue() : getAnnotation().foreign();
        }

        public String getForeignColumn() {
            final String foreignColumn = (String) getValue("foreignColumn");
            // An empty override string is returned as it is and does not fall back to the
            // annotation.
            return foreignColumn == null ? getAnnotation().foreignColumn() : foreignColumn;
        }

        public boolean isForeignLazyLoad() {
            final Boolean foreignLazyLoad = (Boolean) getValue("foreignLazyLoad");
            return foreignLazyLoad != null ? foreignLazyLoad.booleanValue() : getAnnotation().foreignLazyLoad();
        }

        public boolean isForeignAutoSave() {
            final Boolean foreignAutoSave = (Boolean) getValue("foreignAutoSave");
            return foreignAutoSave != null ? foreignAutoSave.booleanValue() : getAnnotation().foreignAutoSave();
        }

        public String getCheck() {
            final String check = (String) getValue("check");
            return check == null ? getAnnotation().check() : check;
        }

        public boolean isNotNull() {
            final Boolean notNull = (Boolean) getValue("notNull");
            // g is ORed outside the override, so an override of false cannot clear it: with
            // getValue false and g true, the result is true.
            return (notNull != null ? notNull.booleanValue() : getAnnotation().notNull()) || getAnnotation().g();
        }

        public ConflictAction getOnNullConflict() {
            final ConflictAction action = (ConflictAction) getValue("onNullConflict");
            return action == null ? getAnnotation().onNullConflict() : action;
        }

        public boolean isUnique() {
            final Boolean unique = (Boolean) getValue("unique");
            final Column c = getAnnotation();
            // The i, id and isUnique aliases are ORed after the override, so any one of them set
            // to true makes the result true whatever getValue returns.
            return (unique != null ? unique.booleanValue() : c.unique()) || c.i() || c.id() || c.isUnique();
        }

        public ConflictAction getOnUniqueConflict() {
            final ConflictAction action = (ConflictAction) getValue("onUniqueConflict");
            return action == null ? getAnnotation().onUniqueConflict() : action;
        }

        public String[] getUniqueGroups() {
            final String[] uniqueGroups = (String[]) getValue("uniqueGroups");
            return uniqueGroups == null ? getAnnotation().uniqueGroups() : uniqueGroups;
        }

        public ConflictAction[] getOnUniqueGroupsConflict() {
            final ConflictAction[] actions = (ConflictAction[]) getValue("onUniqueGroupsConflict");
            return actions == null ? getAnnotation().onUniqueGroupsConflict() : actions;
        }

    }

    /**
     * The constants carry the names of SQLite's ON CONFLICT resolution algorithms.
     */
    public enum ConflictAction {
        ROLLBACK,
        ABORT,
        FAIL,
        IGNORE,
        REPLACE;
    }

}
