/*
 * Holds one join's type, alias, target model class and either an ON condition or USING columns.
 * toSql renders these into a JOIN clause, taking the table name from TableInfo for the class. Each
 * part ends with a space so that further SQL can be appended directly.
 */
package com.tencent.component.db.sqlite;

import android.text.TextUtils;

import zalrenix.QueryBuilder;
import zalrenix.TableInfo;

public final class Join<T extends QueryBuilder> {

    private JoinType type;
    private String alias;
    private Class<?> table;

    private String onClause;
    private String[] usingColumns;

    public String toSql() {
        StringBuilder builder = new StringBuilder();

        if (type != null) {
            // OUTER is written as LEFT OUTER, and the other types are written by their enum name.
            // A null type gives a plain JOIN.
            builder.append(type == JoinType.OUTER ? "LEFT OUTER" : type.toString()).append(" ");
        }
        builder.append("JOIN ");

        builder.append(TableInfo.get(table).getTableName())
                .append(" ");

        if (alias != null) {
            builder.append("AS ")
                    .append(alias)
                    .append(" ");
        }

        // ON wins when both are set, and with neither no condition is written. For example, INNER
        // with alias u and ON "u.id = p.uid" gives "INNER JOIN <table> AS u ON u.id = p.uid ".
        if (onClause != null) {
            builder.append("ON ")
                    .append(onClause)
                    .append(" ");
        } else if (usingColumns != null) {
            builder.append("USING (")
                    .append(TextUtils.join(", ", usingColumns))
                    .append(") ");
        }

        return builder.toString();
    }

    public enum JoinType {
        LEFT,
        OUTER,
        INNER,
        CROSS
    }

}
