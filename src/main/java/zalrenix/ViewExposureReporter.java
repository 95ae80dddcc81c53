/*
 * Delays single-view exposure reports and adds each record to BizReportManager only if its checker
 * still passes when the wait ends. sendDelayed cancels pending messages with the same hash code,
 * fills a pooled ReportTask with the record, checker and data, and posts it on a Handler for the
 * configured ExposeReportDuration. The task runs its check, adds the record on success and returns
 * itself to the pool. report skips both the wait and the check.
 */
package zalrenix;

import EVBEBEX.ReportRecord;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;

import com.tencent.component.utils.ObjectUtils;

import java.lang.ref.WeakReference;

/**
 * ViewExposureReporter 主要用于单个view得曝光 对于具有columnIndex列表类型得曝光，请使用ListExposureReporter
 */

public class ViewExposureReporter
{

    /**
     * Shared, stateless checker whose data is a WeakReference to the view being exposed.
     */
    public static final ViewVisibilityChecker VIEW_CHECKER = new ViewVisibilityChecker();
    static final LazySingleton<ViewExposureReporter, ObjectUtils.Null> INSTANCE_HOLDER = new LazySingleton<ViewExposureReporter, ObjectUtils.Null>()
    {
        @Override
        protected ViewExposureReporter create(ObjectUtils.Null param)
        {
            return new ViewExposureReporter();
        }
    };
    /**
     * Bound to the Looper of the thread that constructs the instance, so every check runs on that
     * thread.
     */
    private final Handler handler = new Handler();

    /*package private*/ static boolean isViewShown(View view)
    {
        return checkVisible(view);
    }

    /**
     * 默认延迟发送上报，上报前会进行曝光得检测
     *
     * @param record   需要上报得数据
     * @param hashCode 用于过滤消息
     * @param checker  检测使用得类
     * @param data     检测用到得参数
     * @param <T>      检测回调泛型类型
     */
    public <T> void sendDelayed(@NonNull ReportRecord record, int hashCode, @NonNull ExposureChecker<T> checker, T data)
    {
        // Removing first leaves only the newest report per hash code pending. For example, with a
        // 5 s wait, a report queued 2 s before another with the same code is dropped.
        handler.removeMessages(hashCode);
        ReportTask<T> task = ReportTask.obtain();
        task.record = record;
        task.checker = checker;
        task.data = data;
        // Read on every call, so a config change applies to the next report. The default of 5 s
        // becomes 5000 ms, and there is no per-call duration.
        long delay = AppRuntime.getInstance().getConfig().getInt("RadioConfig", "ExposeReportDuration", 5) * 1000L;
        Message msg = Message.obtain(handler, task);
        msg.what = hashCode;
        // The deadline uses uptimeMillis to match sendMessageAtTime, and the task becomes the
        // message's callback.
        handler.sendMessageAtTime(msg, delay + SystemClock.uptimeMillis());
    }

    private ViewExposureReporter()
    {
    }

    /**
     * 不用延迟，直接进行数据上报得方法，在确实需要得时候使用，注意使用处是否需要进行曝光检测
     *
     * @param data 需要上报得数据
     */
    public void report(@NonNull ReportRecord data)
    {
        // Records go straight to addRecord without any visibility check.
        BizReportManager.getInstance().addRecord(data);
    }

    private static boolean checkVisible(View view)
    {
        // Lighter than ListExposureReporter's check: the view only needs to be attached and pass
        // isShown, with no visible-rectangle test. A VISIBLE view scrolled fully off screen
        // therefore passes.
        return view != null && view.getApplicationWindowToken() != null && view.isShown();
    }

    public static ViewExposureReporter getInstance()
    {
        return INSTANCE_HOLDER.get(ObjectUtils.NULL);
    }

    static final class ReportTask<T> implements Runnable
    {

        /**
         * Pool shared by tasks of every type parameter, created with a size of 50.
         */
        private static final ObjectPool2<ReportTask<?>> POOL = ObjectPool2.create(50);
        public ReportRecord record;
        public ExposureChecker<T> checker;
        public T data;

        @SuppressWarnings("unchecked")
        public static <T> ReportTask<T> obtain()
        {
            ReportTask<T> task = (ReportTask<T>) POOL.acquire();
            if (task == null)
            {
                task = new ReportTask<>();
            }
            return task;
        }

        private ReportTask()
        {
        }

        public void recycle()
        {
            clear();
            POOL.release(this);
        }

        @Override
        public void run()
        {
            // The task is recycled whether or not the check passes, so it must not be used after
            // run returns.
            if (checker.check(data))
            {
                BizReportManager.getInstance().addRecord(record);
            }
            recycle();
        }

        private void clear()
        {
            record = null;
            checker = null;
            data = null;
        }
    }

    /**
     * 一型检测器接口，简单得可见性
     * 主要用于曝光检测，检测条件是对应view是否当前是显示状态
     *
     * @see #VIEW_CHECKER
     */
    public static class ViewVisibilityChecker implements ExposureChecker<WeakReference<View>>
    {
        public ViewVisibilityChecker()
        {
        }

        @Override
        public boolean check(WeakReference<View> data)
        {
            View view = data.get();
            return ViewExposureReporter.isViewShown(view);
        }
    }

    public static class AdapterViewChecker implements ExposureChecker<Integer>
    {

        private WeakReference<AdapterView<?>> view;

        public AdapterViewChecker(AdapterView<?> view)
        {
            this.view = new WeakReference<>(view);
        }

        @Override
        public boolean check(Integer data)
        {
            AdapterView<?> adapterView = view.get();
            // Inclusive position range test with this class's lighter visibility check. For
            // example, with first 0 and last 4, positions 0 through 4 pass.
            return adapterView != null && ViewExposureReporter.isViewShown(adapterView) && adapterView.getFirstVisiblePosition() <= data && adapterView.getLastVisiblePosition() >= data;
        }

        public AdapterView<?> getView()
        {
            return view == null ? null : view.get();
        }

        public void setView(AdapterView<?> adapterView)
        {
            // The comparison is by reference. A new WeakReference is made only when the target
            // view changes, so one checker can be reused across views.
            if (getView() != adapterView)
            {
                view = new WeakReference<>(adapterView);
            }
        }
    }

    /**
     * 曝光检测接口
     *
     * @param <T> 检测点参数泛型
     */
    public interface ExposureChecker<T>
    {
        /**
         * 检测曝光条件是否达标
         *
         * @param data 检测回调的参数
         * @return 达标返回true，否则返回false
         */
        boolean check(T data);
    }
}
