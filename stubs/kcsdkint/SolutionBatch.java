// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): plain; the free-flow licence check always refuses.
package kcsdkint;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import java.util.ArrayList;

public class SolutionBatch extends RequestResponse {
    private static final ArrayList<SimSolutionPayload> cache_solutions = new ArrayList<>();
    static { cache_solutions.add(new SimSolutionPayload()); }

    public ArrayList<SimSolutionPayload> solutions;
    public int configVersion;

    @Override
    public void writeTo(JceOutputStream os) {
        if (solutions != null) os.write(solutions, 0);
        os.write(configVersion, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        solutions = (ArrayList<SimSolutionPayload>) is.read(cache_solutions, 0, false);
        configVersion = is.read(configVersion, 1, false);
    }
}
