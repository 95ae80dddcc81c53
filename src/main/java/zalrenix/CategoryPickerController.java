/*
 * Shows a province and city picker whose options come from a parsed region file. The province
 * list, the name lists and the dataLoaded flag are static, so every controller shares them, while
 * each controller owns its own dialog and binds the shared lists to it. The first loadOptions
 * parses on a background thread, fills the lists on the UI thread and then shows the dialog; later
 * calls show it at once. getProvinceOption maps a selected index back to its parsed province.
 */
package zalrenix;

import android.widget.PopupWindow;

import androidx.annotation.Nullable;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.component.thread.UIAsyncTask;

import java.util.ArrayList;
import java.util.List;

public class CategoryPickerController
{
    private OptionsPickerDialog picker;
    private final BizContainerFragment host;

    private static List<ProvinceCityParser.Province> provinceList;
    private static ArrayList<String> provinceNames = new ArrayList<>();
    private static ArrayList<ArrayList<String>> cityNames = new ArrayList<>();

    /**
     * Returns null before a successful load, or for an index outside the list.
     */
    @Nullable
    public static ProvinceCityParser.Province getProvinceOption(int position)
    {
        return provinceList != null && position >= 0 && position < provinceList.size() ? provinceList.get(position) :
                null;
    }

    private static boolean dataLoaded = false;

    public CategoryPickerController(BizContainerFragment host)
    {
        this.host = host;
        initPicker();
    }

    public void setOnOptionsSelectListener(OptionsPickerDialog.OnOptionsSelectListener listener)
    {
        // A null listener is ignored, so any listener set earlier stays. The dialog calls it only
        // on submit.
        if (listener != null) {
            picker.setDismissListener(listener);
        }
    }

    private void initPicker()
    {
        // Built on the application context and later shown in the host's activity. If another
        // controller has already loaded the lists, they are bound at once.
        picker = new OptionsPickerDialog(AppContext.getInstance().getApplication());
        if (dataLoaded)
        {
            picker.setPickerData(provinceNames, cityNames, null, true);
            picker.setCurrentItems(0, 0);
        }

    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener)
    {
        picker.setOnDismissListener(listener);
    }

    public void loadOptions()
    {
        if (!dataLoaded)
        {
            String path = RegionFileUpdater.getRegionFilePath();
            new UIAsyncTask<String, Void, List<ProvinceCityParser.Province>>()
            {
                @Override
                protected List<ProvinceCityParser.Province> doInBackground(String... params)
                {
                    String path = params[0];
                    ProvinceCityParser parser = new ProvinceCityParser();

                    List<ProvinceCityParser.Province> provinces = parser.parseProvinces(path);
                    return provinces;
                }

                @Override
                protected void onPostExecute(List<ProvinceCityParser.Province> result)
                {
                    // A null or empty parse changes nothing: dataLoaded stays false, no picker is
                    // shown, and the next call parses again.
                    if (result != null && result.size() > 0)
                    {
                        provinceList = result;
                        // The lists are static, so they are cleared before being filled again.
                        provinceNames.clear();
                        cityNames.clear();
                        for (ProvinceCityParser.Province province : result)
                        {
                            //省份
                            provinceNames.add(province.name);
                            //城市
                            ArrayList<String> cityList = new ArrayList<>();
                            for (ProvinceCityParser.City city : province.cities)
                            {
                                String dst = city.name;
                                // Names longer than 9 characters are cut to their first 8; a
                                // 10-character name keeps 8, while a 9-character name stays whole.
                                if (dst.length() > 9)
                                {
                                    dst = dst.substring(0, 8);
                                }
                                cityList.add(dst);
                            }
                            cityNames.add(cityList);
                        }
                        dataLoaded = true;
                        picker.setPickerData(provinceNames, cityNames, null, true);
                        picker.setCurrentItems(0, 0);
                        showPicker();
                    }
                }
            }.execute(path);
        }
        else
        {
            showPicker();
        }
    }

    private void showPicker()
    {
        // Nothing is shown while the host is inactive, which includes a parse that finishes after
        // the host has gone.
        if (picker != null && host.isActive())
        {
            picker.showInActivity((AppBaseActivity) host.getActivity());
        }
    }

    public void dismissPicker()
    {
        if (picker != null && picker.isShowing())
        {
            picker.dismiss();
        }
    }
}
