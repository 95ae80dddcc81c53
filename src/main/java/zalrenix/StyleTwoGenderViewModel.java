/*
 * Binds a pair of gender choices from a server list to two child view models and gives each its
 * own reporter for exposure and clicks. The first entry goes to maleStyle and the second to
 * femaleStyle. With a single entry, femaleStyle is cleared and given a fixed gender value.
 */
package zalrenix;

import EVBEBEX.GenderStyle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableInt;

import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.ArrayList;

public class StyleTwoGenderViewModel extends FragmentViewModel
{
    public final ObservableInt firstSelected = new ObservableInt(0);

    public final ObservableInt secondSelected = new ObservableInt(0);

    public final GenderStyleVM maleStyle;

    public final GenderStyleVM femaleStyle;

    public StyleTwoGenderViewModel(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);
        maleStyle = new GenderStyleVM(fragment);
        femaleStyle = new GenderStyleVM(fragment);
    }

    public void bindStyles(@Nullable ArrayList<GenderStyle> data, String logTag)
    {
        // Null entries are dropped before counting, so [null, a] is handled as the single entry a.
        // An empty or all-null list returns early and leaves the previous binding untouched.
        RadioUtil.removeNullElements(data);
        if (RadioUtil.isCollectionEmpty(data))
        {
            Logger3.info("StyleTwoGenderVM", "data is null");
            return;
        }
        else if (data.size() >= 2)
        {
            // Entries beyond the second are ignored.
            GenderStyle male = data.get(0);
            GenderStyle female = data.get(1);
            maleStyle.bind(male);
            femaleStyle.bind(female);
            maleStyle.setReporter(buildReport(logTag, male));
            femaleStyle.setReporter(buildReport(logTag, female));
        }
        else
        {
            GenderStyle male = data.get(0);
            maleStyle.bind(male);
            maleStyle.setReporter(buildReport(logTag, male));
            femaleStyle.clear();
            femaleStyle.gender.set(4);
        }
    }

    /**
     * Every reporter gets the same fixed second argument. Report params are added only for
     * non-null data, taken from the entry's report map and the source info of its action.
     */
    private static BaseStyleReporter buildReport(String logTag, GenderStyle data)
    {
        BaseStyleReporter reporter = new BaseStyleReporter(logTag, "24");
        if (data != null)
        {
            reporter.setReportParams(data.mapReportKV,
                    RadioUtil.getActionSourceInfo(data.stAction));
        }
        return reporter;
    }

    /**
     * Both children report under the same list position and are told apart by their own hash
     * codes.
     */
    public void reportExposure(ListExposureReporter.ExposureChecker checker, int pos)
    {
        maleStyle.reporter.reportExpose(checker, maleStyle.hashCode(), pos);
        femaleStyle.reporter.reportExpose(checker, femaleStyle.hashCode(), pos);
    }
}
