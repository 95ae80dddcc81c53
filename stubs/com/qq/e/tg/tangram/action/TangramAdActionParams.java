// Stand-in for the GDT / Tangram ad SDK (Tencent, not served): plain; no ad is ever served.
package com.qq.e.tg.tangram.action;

import com.qq.e.comm.pi.TangramExposureCallback;
import com.qq.e.tg.cfg.VideoOption;

public class TangramAdActionParams {
    private boolean enableExposure;
    private TangramExposureCallback exposureCallback;
    private VideoOption videoOption;

    public void setEnableExposure(boolean enable) { enableExposure = enable; }
    public void setExposureCallback(TangramExposureCallback callback) { exposureCallback = callback; }
    public void setVideoOption(VideoOption option) { videoOption = option; }
}
