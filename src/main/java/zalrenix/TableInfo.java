package zalrenix;

/**
 * 实体类对应的表（见 {@link TableDescriptor}），按类缓存。
 */
public final class TableInfo extends TableDescriptor {

	TableInfo(Class<?> modelClass) {
		super(modelClass);
	}

	public static TableInfo forClass(Class<?> modelClass) {
		return (TableInfo) TableDescriptor.forClass(modelClass);
	}

	public static TableInfo from(Class<?> modelClass) {
		return forClass(modelClass);
	}

	public static TableInfo get(Class<?> modelClass) {
		return forClass(modelClass);
	}
}
