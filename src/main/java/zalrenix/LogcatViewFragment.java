package zalrenix;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.radio.common.ui.RadioBaseFragment;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * Debug page: this process's logcat, read once when the page opens.
 */
public class LogcatViewFragment extends RadioBaseFragment {
    private static final int MAX_CHARS = 200_000;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(inflater.getContext());
        text.setTextIsSelectable(true);
        text.setText(readLogcat());
        ScrollView scroll = new ScrollView(inflater.getContext());
        scroll.addView(text);
        return scroll;
    }

    private static String readLogcat() {
        StringBuilder out = new StringBuilder();
        Process process = null;
        try {
            process = new ProcessBuilder("logcat", "-d", "-v", "time", "--pid=" + android.os.Process.myPid())
                    .redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                out.append(line).append('\n');
                if (out.length() > MAX_CHARS) {
                    out.delete(0, out.length() - MAX_CHARS);
                }
            }
            reader.close();
        } catch (Exception e) {
            out.append("logcat unavailable: ").append(e);
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        return out.toString();
    }
}
