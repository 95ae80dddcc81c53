/*
 * Turns step counter records into chart data. It flattens their points, sorts them, adds a
 * zero-time point when needed, and groups runs of consecutive points with equal cadence into
 * chunks. Each chunk spans from the previous chunk's end to its own largest timestamp. Results are
 * appended to the observable lists, which are never cleared here.
 */
package zalrenix;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;

import com.tencent.component.running.model.RunningPoint;
import com.tencent.component.running.model.ShowStepCounterInfo;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.running.model.RunningChunk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public class RunningChunkListViewModel extends FragmentViewModel
{
    public final ObservableArrayList<RunningChunk> chunks = new ObservableArrayList<>();
    public final ObservableArrayList<RunningPoint> points = new ObservableArrayList<>();

    public RunningChunkListViewModel(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
    }

    public void setStepCounterInfos(@NonNull ArrayList<ShowStepCounterInfo> infos)
    {
        // 数据提取
        ArrayList<RunningPoint> pointList = new ArrayList<>();
        Iterator<ShowStepCounterInfo> counterInfoIter = infos.iterator();
        while (counterInfoIter.hasNext())
        {
            ShowStepCounterInfo stepInfo = counterInfoIter.next();
            pointList.addAll(stepInfo.points);
        }

        // The code below treats the first point after sorting as the earliest one.
        Collections.sort(pointList);
        // make the point list start at time 0
        if (pointList.size() > 0)
        {
            RunningPoint point = pointList.get(0);
            if (point == null) {
                point = new RunningPoint();
            }
            // If the first point is later than 0, a copy at time 0 with the same cadence and zero
            // distance is inserted. A first point at 3000 therefore gets a point at 0 before it,
            // and the first chunk covers time from 0.
            if (point.timestamp != 0L) {
                RunningPoint item = new RunningPoint();
                item.timestamp = 0L;
                item.cadence = point.cadence;
                item.distance = 0.0F;
                pointList.add(0, item);
            }
        }

        // 数据分块
        ArrayList<RunningChunk> chunkList = new ArrayList<>();
        RunningChunk chunkTemp = null;
        for (RunningPoint runningPoint : pointList)
        {
            if (chunkTemp == null)
            {
                chunkTemp = new RunningChunk();
                chunkList.add(chunkTemp);
                chunkTemp.index = runningPoint.cadence;
            }
            else if (chunkTemp.index != runningPoint.cadence)
            {
                chunkTemp = new RunningChunk();
                chunkList.add(chunkTemp);
                chunkTemp.index = runningPoint.cadence;
            }
            // positionY ends as the largest timestamp among the chunk's points.
            if (chunkTemp.positionY < runningPoint.timestamp) {
                chunkTemp.positionY = runningPoint.timestamp;
            }
        }

        // 数据chunk连续纠正
        for (int i = 0; i < chunkList.size(); i++)
        {
            RunningChunk item = chunkList.get(i);
            if (i == 0) {
                item.positionX = 0.0F;
            }
            else {
                // Each chunk starts where the previous one ended: chunks ending at 5000 and 9000
                // give the second one positionX 5000 and positionY 9000.
                item.positionX = chunkList.get(i - 1).positionY;
            }
        }
        // addAll appends, so a second call adds its chunks and points after those from the first.
        this.chunks.addAll(chunkList);
        this.points.addAll(pointList);
    }
}
