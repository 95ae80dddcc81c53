package zalrenix;

import android.text.TextUtils;
import android.util.Pair;

import com.tencent.component.db.annotation.Column;
import com.tencent.component.db.annotation.Table;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 实体类对应的表：表名、版本、主键、各列、组合唯一约束和结构变更监听。
 * 由实体类的 @Table/@Id/@Column/@Transient 注解得出，每个类只解析一次。
 * 表名取 @Table(name)，未指定时取类的全名（'.' 与 '$' 换成 '_'）。
 */
public class TableDescriptor {

	private static final ConcurrentHashMap<Class<?>, TableInfo> cache = new ConcurrentHashMap<>();

	private final Class<?> modelClass;
	private final String name;
	private final int version;
	private final SchemaListener schemaListener;
	private PrimaryKeyColumn primaryKey;
	private final LinkedHashMap<String, ColumnField> columns = new LinkedHashMap<>();
	private LinkedHashMap<String, Pair<Column.ConflictAction, Set<String>>> uniqueGroups;

	TableDescriptor(Class<?> modelClass) {
		this.modelClass = modelClass;
		Table table = modelClass.getAnnotation(Table.class);
		Table.TableAttributes attributes = table != null ? new Table.TableAttributes(table) : null;
		String tableName = attributes != null ? attributes.getName() : null;
		this.name = TextUtils.isEmpty(tableName) ? modelClass.getName().replace('.', '_').replace('$', '_') : tableName;
		this.version = attributes != null ? attributes.getVersion() : 1;
		this.schemaListener = createListener(attributes != null ? attributes.getCallback() : null);
		scanFields();
	}

	public static TableDescriptor forClass(Class<?> modelClass) {
		TableInfo info = cache.get(modelClass);
		if (info == null) {
			TableInfo created = new TableInfo(modelClass);
			info = cache.putIfAbsent(modelClass, created);
			if (info == null) {
				info = created;
			}
		}
		return info;
	}

	private static SchemaListener createListener(Class<? extends SchemaListener> type) {
		if (type == null) {
			return null;
		}
		try {
			return type.newInstance();
		} catch (Throwable e) {
			Logger3.warn("TableDescriptor", "fail to create schema listener " + type, e);
			return null;
		}
	}

	private void scanFields() {
		// 父类的字段在前；DbCallback 可以跳过某一级类
		ArrayList<Class<?>> levels = new ArrayList<>();
		for (Class<?> c = modelClass; c != null; c = c.getSuperclass()) {
			if (!DbCallback.Registry.isIntercepted(c)) {
				levels.add(c);
			}
		}
		Collections.reverse(levels);
		for (Class<?> c : levels) {
			for (Field field : c.getDeclaredFields()) {
				if (field.isSynthetic()) {
					continue;
				}
				if (primaryKey == null) {
					PrimaryKeyColumn pk = ColumnFactory.createPrimaryKey(field);
					if (pk != null) {
						primaryKey = pk;
						continue;
					}
				}
				// 不能存储的字段类型不建列
				if (!DataTypes.isSupported(field.getType())) {
					continue;
				}
				ColumnField column = ColumnFactory.createColumn(field);
				if (column != null && !columns.containsKey(column.getColumnName())) {
					columns.put(column.getColumnName(), column);
					addUniqueGroups(column);
				}
			}
		}
	}

	private void addUniqueGroups(ColumnField column) {
		String[] groups = column.getCompositeColumns();
		if (groups == null || groups.length == 0) {
			return;
		}
		Column.ConflictAction[] actions = column.getCompositeConflicts();
		if (uniqueGroups == null) {
			uniqueGroups = new LinkedHashMap<>();
		}
		for (int i = 0; i < groups.length; i++) {
			Pair<Column.ConflictAction, Set<String>> group = uniqueGroups.get(groups[i]);
			Column.ConflictAction action = actions != null && i < actions.length ? actions[i] : Column.ConflictAction.FAIL;
			Set<String> names = group != null ? group.second : new LinkedHashSet<String>();
			names.add(column.getColumnName());
			uniqueGroups.put(groups[i], new Pair<>(group != null ? group.first : action, names));
		}
	}

	public Class<?> getModelClass() {
		return modelClass;
	}

	public String getName() {
		return name;
	}

	public String getTableName() {
		return name;
	}

	public int getVersion() {
		return version;
	}

	public SchemaListener getSchemaListener() {
		return schemaListener;
	}

	public PrimaryKeyColumn getPrimaryKey() {
		return primaryKey;
	}

	public Map<String, ColumnField> getColumns() {
		return columns;
	}

	/**
	 * 组名到（冲突处理，列名集合）；没有组合唯一约束时为 null
	 */
	public Map<String, Pair<Column.ConflictAction, Set<String>>> getUniqueGroups() {
		return uniqueGroups;
	}

	@Override
	public String toString() {
		return "Table{" + name + " v" + version + " " + new HashSet<>(columns.keySet()) + "}";
	}
}
