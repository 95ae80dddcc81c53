package zalrenix;

import java.lang.reflect.Field;

/**
 * 引用其他表的列（@Column(foreign = true)）：记录被引用的列名及自动保存、延迟加载设置。
 */
public class IndexedColumn extends ColumnField {

	private final String foreignColumn;
	private boolean autoSave;
	private boolean lazyLoad;

	public IndexedColumn(Field field, String name, String foreignColumn) {
		super(field, name);
		this.foreignColumn = foreignColumn;
	}

	public String getForeignColumn() {
		return foreignColumn;
	}

	public boolean isAutoSave() {
		return autoSave;
	}

	public void setAutoSave(boolean autoSave) {
		this.autoSave = autoSave;
	}

	public boolean isLazyLoad() {
		return lazyLoad;
	}

	public void setLazyLoad(boolean lazyLoad) {
		this.lazyLoad = lazyLoad;
	}
}
