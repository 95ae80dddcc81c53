/*
 * Wraps an options wheel view in an action sheet with submit and cancel buttons. Callers bind the
 * option lists and starting indexes, which go straight to the wheel view. Submit reads the wheel's
 * three current indexes, passes them to the stored listener if there is one, and then closes;
 * cancel closes without notifying anyone.
 */
package zalrenix;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.tencent.radio.R;

import java.util.ArrayList;

public class OptionsPickerDialog extends BaseActionSheet implements View.OnClickListener
{

    /**
     * Set through setDismissListener and called only on submit.
     */
    private OnOptionsSelectListener optionsListener;

    private OptionsPickerView pickerView;

    public OptionsPickerDialog(@NonNull Context context)
    {
        super(context);
        initPopup(context);
    }

    private void initPopup(@NonNull Context context)
    {
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.radio_widget_picker_options, null);
        View tvSubmit = view.findViewById(R.id.btnSubmit);
        View btnCancel = view.findViewById(R.id.btnCancel);
        tvSubmit.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        //选项选择器
        View optionspicker = view.findViewById(R.id.optionspicker);
        pickerView = new OptionsPickerView(optionspicker);
        // fontScale receives the screen height as given by DisplayUtils.
        pickerView.fontScale = DisplayUtils.getScreenHeight();
        setContentView(view);
    }

    //绑定选项选择器数据
    public void setPickerData(ArrayList<String> options1Items, ArrayList<ArrayList<String>> options2Items,
                              ArrayList<ArrayList<ArrayList<String>>> options3Items, boolean linkage)
    {
        // The nested lists and linkage are handed on unchanged; CategoryPickerController passes
        // null for the third level.
        pickerView.bindData(options1Items, options2Items, options3Items, linkage);
    }

    //设置选中的item位置
    public void setCurrentItems(int option1, int option2)
    {
        // The third wheel always starts at 0.
        pickerView.setCurrentItems(option1, option2, 0);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
        case R.id.btnSubmit:
            if (optionsListener != null)
            {
                // Index 0 is the first wheel, 1 the second and 2 the third.
                int[] optionsCurrentItems = pickerView.getCurrentItems();
                optionsListener.onOptionsSelected(optionsCurrentItems[0], optionsCurrentItems[1],
                        optionsCurrentItems[2]);
            }
            // The dialog closes after the callback, whether or not a listener is set.
            dismiss();
            break;
        case R.id.btnCancel:
            dismiss();
            break;
        default:
            break;
        }
    }

    public void setDismissListener(OnOptionsSelectListener listener)
    {
        this.optionsListener = listener;
    }

    /**
     * 选项选择器确认事件
     */
    public interface OnOptionsSelectListener
    {
        public void onOptionsSelected(int options1, int option2, int options3);
    }
}
