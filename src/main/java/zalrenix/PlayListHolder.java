package zalrenix;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.radio.pay.widget.ShowPayViewLock;
import com.tencent.radio.playback.model.program.IProgram;

/**
 * 播放列表一行的视图与绑定的节目；disabled 为 true 时该行不能播放
 */
public class PlayListHolder {
    public IProgram program;
    public TextView titleText;
    public ImageView titleLabel;
    public TextView durationText;
    public TextView descText;
    public TextView subDescText;
    public View contentLayout;
    public View playingMarkView;
    public ShowPayViewLock payLock;
    public ImageView deleteView;
    public View firstSplitLine;
    public boolean disabled;
}
