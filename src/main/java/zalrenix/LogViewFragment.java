package zalrenix;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.radio.common.ui.RadioBaseFragment;

import java.io.File;

/**
 * Debug page: the network service's log file, read once when the page opens.
 */
public class LogViewFragment extends RadioBaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        File log = WnsFileUtil.getLogFile(System.currentTimeMillis(), 0);
        String content = log == null ? null : FileUtils.readText(log);
        TextView text = new TextView(inflater.getContext());
        text.setTextIsSelectable(true);
        text.setText(content == null ? "no log" : content);
        ScrollView scroll = new ScrollView(inflater.getContext());
        scroll.addView(text);
        return scroll;
    }
}
