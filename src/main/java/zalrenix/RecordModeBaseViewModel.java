/*
 * Base for the mode-specific recording view models that RadioRecordViewModel creates and switches
 * between. It keeps the parent and reads the selected mode and record name from it. Subclasses
 * overriding onRelease must call the base method.
 */
package zalrenix;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.tencent.radio.common.ui.RadioBaseFragment;

/**
 * 录制模式ViewModel的基类
 */

public abstract class RecordModeBaseViewModel extends FragmentViewModel implements ActionCallback {
    private final RadioRecordViewModel recordViewModel;
    
    public RecordModeBaseViewModel(@NonNull RadioBaseFragment fragment, @NonNull RadioRecordViewModel recordViewModel) {
        super(fragment);
        this.recordViewModel = recordViewModel;
    }
    
    public RadioRecordViewModel getRecordViewModel() {
        return recordViewModel;
    }
    
    /**
     * 获取当前选中模式
     */
    public int getSelectedMode() {
        // Reads the parent's mode observable at call time, so it reflects any later setMode.
        return recordViewModel.mode.get();
    }
    
    public String getRecordName() {
        return recordViewModel.getRecordName();
    }
    
    /**
     * 释放资源
     */
    @CallSuper
    public void onRelease() {
    
    }
}
