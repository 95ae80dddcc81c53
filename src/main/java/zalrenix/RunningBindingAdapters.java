/*
 * Lets layouts set a chunkList and pointList on a RunningTableGraphView through data binding; both
 * attributes are given together and forwarded in one setData call.
 */
package zalrenix;

import androidx.databinding.BindingAdapter;

import com.tencent.component.running.model.RunningPoint;
import com.tencent.radio.running.model.RunningChunk;
import com.tencent.radio.running.ui.RunningTableGraphView;

import java.util.ArrayList;

/**
 * RunningBindingAdapters : 运动的数据绑定
 */
public class RunningBindingAdapters
{
    @BindingAdapter({"chunkList", "pointList"})
    public static void bindChunkAndPointList(RunningTableGraphView runningTableGraphView, ArrayList<RunningChunk> runningChunks, ArrayList<RunningPoint> runningPoints) {
        runningTableGraphView.setData(runningChunks, runningPoints);
    }
}
