package zalrenix;

/**
 * Checked state is read and set per long item id.
 */
public interface ListController {

  on getAdapter();

  void bindItems(PlayerRenderer[] renderers, ma groups, oj initialSelections);

  boolean isItemChecked(long id);

  boolean setItemChecked(long id, boolean isChecked);

  void refresh();

  void clearAll();

  void release();

}
