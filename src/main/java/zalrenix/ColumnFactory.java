/*
 * Turns reflected model fields into column descriptors: createPrimaryKey yields a PrimaryKeyColumn
 * for the @Id field, and createColumn yields a ColumnField, or an IndexedColumn for foreign
 * columns, for every other field. Both skip static fields, fields with the transient modifier and
 * fields marked @Transient. createColumn also skips @Id fields, so a key never shows up as an
 * ordinary column. Column names come from the annotation and fall back to the field name when that
 * is empty or absent.
 */
package zalrenix;

import android.text.TextUtils;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Id;
import com.tencent.component.db.annotation.Transient;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashSet;

/**
 * A helper class to generate {@code ColumnField} objects.
 */
final class ColumnFactory {

	/**
	 * Names of the Java types whose primary key may be auto-incremented; they are compared against
	 * Field.getType().getName().
	 */
	private static final HashSet<String> integerTypeNames;

	static {
		integerTypeNames = new HashSet<String>(4);
		integerTypeNames.add(int.class.getName());
		integerTypeNames.add(Integer.class.getName());
		integerTypeNames.add(long.class.getName());
		integerTypeNames.add(Long.class.getName());
	}

	public static PrimaryKeyColumn createPrimaryKey(Field field) {
		PrimaryKeyColumn id = null;
		int modifier = field.getModifiers();
		if (Modifier.isStatic(modifier) || Modifier.isTransient(modifier)) {
			return id;
		}
		if (field.isAnnotationPresent(Transient.class)) {
			return id;
		}
		Id idAnn = field.getAnnotation(Id.class);
		if (idAnn == null) {
			return id;
		}

		Id.IdAttributes attributes = new Id.IdAttributes(idAnn);
		String columnName = resolveColumnName(field, attributes);
		// The annotation's auto-increment flag only takes effect for these four types, so an
		// auto-increment @Id on a String field leaves auto-increment off.
		id = new PrimaryKeyColumn(field, columnName);
		// Use INTEGER PRIMARY KEY AUTOINCREMENT if it's an int, Integer, long or Long.
		id.setAutoIncrement(attributes.isAutoIncrement()
				&& integerTypeNames.contains(field.getType().getName()));
		return id;
	}

	/**
	 * Tries to resolve the column name for the specified field.
	 *
	 * @param field
	 * @param column
	 * @return
	 */
	private static String resolveColumnName(Field field, Id.IdAttributes column) {
		// An empty or null column attribute falls back to the field name, so an @Id field uid with
		// no column set maps to column uid.
		String name = column.getColumn();
		return TextUtils.isEmpty(name) ? field.getName() : name;
	}

	public static ColumnField createColumn(Field field) {
		ColumnField column = null;
		int modifier = field.getModifiers();
		if (Modifier.isStatic(modifier) || Modifier.isTransient(modifier)) {
			return column;
		}
		if (field.isAnnotationPresent(Transient.class)) {
			return column;
		}
		if (field.isAnnotationPresent(Id.class)) {
			// Prevent ID column from being included in other column list.
			return column;
		}
		Column columnAnn = field.getAnnotation(Column.class);
		if (columnAnn == null) {
			// Without @Column the field is still mapped, under its own name and with none of the
			// constraints set.
			column = new ColumnField(field, resolveColumnName(field, (Column.ColumnAttributes) null));
		} else {
			Column.ColumnAttributes attributes = new Column.ColumnAttributes(columnAnn);
			String name = resolveColumnName(field, attributes);
			if (attributes.isForeign()) {
				IndexedColumn indexed = new IndexedColumn(field, name, attributes
						.getForeignColumn());
				indexed.setAutoSave(attributes.isForeignAutoSave());
				indexed.setLazyLoad(attributes.isForeignLazyLoad());
				column = indexed;

			} else {
				column = new ColumnField(field, name);
			}

			// SQlite extensions.
			column.setAlias(attributes.getCheck());
			column.setNotNull(attributes.isNotNull(), attributes.getOnNullConflict());
			column.setUnique(attributes.isUnique(), attributes.getOnUniqueConflict());
			column.setComposite(attributes.getUniqueGroups(), attributes
					.getOnUniqueGroupsConflict());
		}
		return column;
	}

	/**
	 * Tries to resolve the column name for the specified field.
	 *
	 * @param field
	 * @param column
	 * @return
	 */
	private static String resolveColumnName(Field field, Column.ColumnAttributes column) {
		// Accepts the null attributes passed for fields that have no @Column.
		String name = column != null ? column.getColumn() : null;
		return TextUtils.isEmpty(name) ? field.getName() : name;
	}
}
