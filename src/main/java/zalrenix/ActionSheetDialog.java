package zalrenix;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 底部弹出的选项菜单：一组选项加底部按钮（如“取消”）；点击选项时记下所选下标。
 */
public class ActionSheetDialog extends BaseActionSheet {
    /** 选择模式：1 为单选，点击后记录所选下标 */
    public static final int MODE_SINGLE = 1;

    private int selectedIndex = -1;

    public ActionSheetDialog(@NonNull Context context) {
        super(context);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public static class ActionSheetBuilder {
        private final Context context;
        private List<String> items;
        private int mode;
        private View.OnClickListener itemClickListener;
        private String bottomTitle;
        private View.OnClickListener bottomClickListener;

        public ActionSheetBuilder(@NonNull Context context) {
            this.context = context;
        }

        public ActionSheetBuilder items(List<String> items, int mode) {
            this.items = items;
            this.mode = mode;
            return this;
        }

        public ActionSheetBuilder itemClickListener(View.OnClickListener listener) {
            this.itemClickListener = listener;
            return this;
        }

        public ActionSheetBuilder bottomTitle(String title, View.OnClickListener listener) {
            this.bottomTitle = title;
            this.bottomClickListener = listener;
            return this;
        }

        public ActionSheetDialog build() {
            final ActionSheetDialog sheet = new ActionSheetDialog(context);
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            if (items != null) {
                for (int i = 0; i < items.size(); i++) {
                    final int index = i;
                    TextView item = createRow(items.get(i));
                    item.setOnClickListener(v -> {
                        if (mode == MODE_SINGLE) {
                            sheet.setSelectedIndex(index);
                        }
                        if (itemClickListener != null) {
                            itemClickListener.onClick(v);
                        }
                    });
                    content.addView(item);
                }
            }
            if (bottomTitle != null) {
                TextView bottom = createRow(bottomTitle);
                bottom.setOnClickListener(bottomClickListener);
                content.addView(bottom);
            }
            sheet.setContentView(content);
            return sheet;
        }

        private TextView createRow(String text) {
            TextView row = new TextView(context);
            row.setText(text);
            row.setGravity(Gravity.CENTER);
            int padding = DisplayUtils.dpToPx(15);
            row.setPadding(padding, padding, padding, padding);
            return row;
        }
    }
}
