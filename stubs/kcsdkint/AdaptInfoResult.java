// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): plain; the free-flow licence check always refuses.
package kcsdkint;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import java.util.ArrayList;

/** The backend's dual-SIM adaptation for this phone model: a solution batch plus its time stamp. */
public class AdaptInfoResult extends SolutionBatch {
    private static final ArrayList<SimSolutionPayload> cache_solutionList = new ArrayList<>();
    static { cache_solutionList.add(new SimSolutionPayload()); }

    /** The same list as solutions. */
    public ArrayList<SimSolutionPayload> solutionList;
    public int solutionTimestamp;

    @Override
    public void writeTo(JceOutputStream os) {
        if (solutionList != null) os.write(solutionList, 0);
        os.write(solutionTimestamp, 1);
        os.write(configVersion, 2);
    }

    @Override
    public void readFrom(JceInputStream is) {
        solutionList = (ArrayList<SimSolutionPayload>) is.read(cache_solutionList, 0, false);
        solutions = solutionList;
        solutionTimestamp = is.read(solutionTimestamp, 1, false);
        configVersion = is.read(configVersion, 2, false);
    }
}
