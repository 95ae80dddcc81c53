package zalrenix;

import EVBEBEX.AdvertiseInfo;

import androidx.annotation.Nullable;

import com.tencent.radio.playback.model.program.IProgram;

/**
 * Picks how an advert's exposure and click are reported: GDT adverts (advCommomType 0) go to
 * their own report urls through GdtReporter, operation adverts to the business report.
 */
public abstract class AdvertReportHelper
{
    private static final AdvertReportHelper GDT = new AdvertReportHelper()
    {
        @Override
        public void reportExposure(AdvertiseInfo advertiseInfo, @Nullable IProgram program)
        {
            GdtReporter.reportExpose2(advertiseInfo, AdvertUtil.getDevideRatio(program));
        }

        @Override
        public void reportClick(AdvertiseInfo advertiseInfo, @Nullable IProgram program)
        {
            GdtReporter.reportClick2(advertiseInfo, program);
        }
    };

    private static final AdvertReportHelper OPERATION = new AdvertReportHelper()
    {
        @Override
        public void reportExposure(AdvertiseInfo advertiseInfo, @Nullable IProgram program)
        {
            AdvertiseReporter.reportExpose(advertiseInfo, program);
        }

        @Override
        public void reportClick(AdvertiseInfo advertiseInfo, @Nullable IProgram program)
        {
            AdvertiseReporter.reportClick(advertiseInfo, program);
        }
    };

    public static AdvertReportHelper of(AdvertiseInfo advertiseInfo)
    {
        return advertiseInfo != null && advertiseInfo.advCommomType == 0 ? GDT : OPERATION;
    }

    public abstract void reportExposure(AdvertiseInfo advertiseInfo, @Nullable IProgram program);

    public abstract void reportClick(AdvertiseInfo advertiseInfo, @Nullable IProgram program);
}
