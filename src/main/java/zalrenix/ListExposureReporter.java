/*
 * Delays exposure reports for list items and single views and sends them only if a checker still
 * sees the item when the wait ends. send passes the records through SourceInfoChecker and wraps
 * them with the checker and its data in a pooled ExposeTask. The task is posted on a Handler with
 * the caller's hash code as the message id, which drops any earlier pending report under that id.
 * When the message runs, the task asks its checker, sends each record through the sampled path at
 * the stored level and returns itself to the pool. The checkers hold weak references, so a pending
 * report does not keep views alive.
 */
package zalrenix;

import EVBEBEX.DoReportV2Record;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.component.utils.ObjectUtils;
import com.tencent.component.widget.CustomGallery;

import java.lang.ref.WeakReference;

/**
 * ListExposureReporter 这个类主要处理包含columnIndex的列表类型的曝光检测，使用类请在检测时存储对应的参数即可
 */

public class ListExposureReporter
{
    /**
     * Shared, stateless checker for reports whose check data is a WeakReference to a single view.
     */
    public static final ViewVisibilityChecker VIEW_CHECKER = new ViewVisibilityChecker();
    /**
     * Scratch rectangle reused by every checkVisible call. Only the boolean result of
     * getGlobalVisibleRect is used; the rectangle's contents are never read.
     */
    private static final Rect RECT = new Rect();
    static final LazySingleton<ListExposureReporter, ObjectUtils.Null> INSTANCE_HOLDER = new LazySingleton<ListExposureReporter, ObjectUtils.Null>()
    {
        @Override
        protected ListExposureReporter create(ObjectUtils.Null param)
        {
            return new ListExposureReporter();
        }
    };
    /**
     * Built with the no-argument constructor, so it is bound to the Looper of the thread that
     * constructs the instance, and every task runs on that thread.
     */
    private final Handler handler = new Handler();

    /*package private*/ static boolean isViewShown(View view)
    {
        return checkVisible(view);
    }

    private ListExposureReporter()
    {
    }

    /**
     * At least one of record or records must be non-null, otherwise IllegalArgumentException is
     * thrown. When record is given, only it goes through SourceInfoChecker, but both fields are
     * stored on the task. The parameter named delay becomes the task's sampling level; duration is
     * the real wait in milliseconds.
     */
    private <T> void send(@Nullable DoReportV2Record record, int hashCode, @NonNull ExposureChecker<T> checker, T data, int delay, long duration, @Nullable DoReportV2Record... records)
    {
        if (record != null || records != null)
        {
            // Pending messages with the same what are dropped first, so repeated calls for one id
            // keep only the newest report. For example, with a 5 s duration, calls at 0 s and 2 s
            // send once, at 7 s.
            handler.removeMessages(hashCode);
            if (record != null)
            {
                SourceInfoChecker.checkRecord(record);
            }
            else
            {
                for (DoReportV2Record r : records)
                {
                    if (r != null)
                    {
                        SourceInfoChecker.checkRecord(r);
                    }
                }
            }
            // A pooled task may be reused, so every field is assigned here; recycle has already
            // cleared the old values.
            ExposeTask<T> task = ExposeTask.obtain();
            task.record = record;
            task.records = records;
            task.checker = checker;
            task.data = data;
            task.delay = delay;
            long uptimeMillis = SystemClock.uptimeMillis();
            // Obtaining a Message with a Runnable makes the task the message's callback, so the
            // Handler calls task.run. Setting what lets cancel and later sends find the message.
            Message msg = Message.obtain(handler, task);
            msg.what = hashCode;
            // The deadline is based on uptimeMillis, the clock sendMessageAtTime uses, so time in
            // deep sleep does not count toward the wait.
            handler.sendMessageAtTime(msg, uptimeMillis + duration);
        }
        else
        {
            throw new IllegalArgumentException("ExposeReporter reportRecord and reportRecords data is null");
        }
    }

    /**
     * 发送曝光上报
     *
     * @param data          需要上报的数据
     * @param hashCode      用于过滤消息
     * @param checker       曝光条件检测
     * @param expectData    检测用到的参数
     * @param securityLevel 采样等级
     * @param duration      延迟，毫秒
     * @param <T>           检测参数类型
     */
    public <T> void sendDelayed(@NonNull DoReportV2Record data, int hashCode, @NonNull ExposureChecker<T> checker, T expectData, int securityLevel, long duration)
    {
        // The cast passes an explicit null array instead of an empty varargs array, so send sees
        // records == null and handles only the single record.
        send(data, hashCode, checker, expectData, securityLevel, duration, (DoReportV2Record[]) null);
    }

    public <T> void sendDefault(@NonNull DoReportV2Record data, int hashCode, @NonNull ExposureChecker<T> checker, T expectData)
    {
        // Uses sampling level 100 and the configured default wait.
        sendDelayed(data, hashCode, checker, expectData, 100, getDefaultDuration());
    }

    public <T> void sendBatch(int hashCode, @NonNull ExposureChecker<T> checker, T data, int securityLevel, long duration, @NonNull DoReportV2Record... reportRecords)
    {
        send(null, hashCode, checker, data, securityLevel, duration, reportRecords);
    }

    /**
     * Drops a pending report posted under this hash code before its check runs.
     */
    public void cancel(int hashCode)
    {
        handler.removeMessages(hashCode);
    }

    /**
     * Sends at once, with no wait and no visibility check.
     */
    public void report(@NonNull DoReportV2Record data)
    {
        BizReportManager.getInstance().reportV2(data);
    }

    public static long getDefaultDuration()
    {
        // Reads ExposeReportDuration from RadioConfig in seconds, with a default of 5, and returns
        // milliseconds, so 5 becomes 5000. Multiplying by 1000L widens to long before the product,
        // so the result cannot overflow int.
        return AppRuntime.getInstance().getConfig().getInt("RadioConfig", "ExposeReportDuration", 5) * 1000L;
    }

    public static long getBannerDuration()
    {
        // Same conversion for banners: the default of 3 s gives 3000 ms.
        return AppRuntime.getInstance().getConfig().getInt("RadioConfig", "ExposeBannerReportDuration", 3) * 1000L;
    }

    private static boolean checkVisible(View view)
    {
        // A view counts as shown only when it is attached to a window, part of it lies inside the
        // visible area, and it and all its ancestors are VISIBLE. A null view is never shown.
        if (view != null && view.getApplicationWindowToken() != null)
        {
            if (view.getGlobalVisibleRect(RECT))
            {
                if (view.isShown())
                {
                    return true;
                }
            }
        }
        return false;
    }

    public static ListExposureReporter getInstance()
    {
        return INSTANCE_HOLDER.get(ObjectUtils.NULL);
    }

    /**
     * 用于可见性的检查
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
            // A cleared reference yields null, which checkVisible treats as not shown, so the
            // report is suppressed once the view is collected.
            View view = data.get();
            return ListExposureReporter.isViewShown(view);
        }
    }

    /**
     * 该类比较特殊要做到view复用
     */
    public static class GalleryChecker implements ExposureChecker<Integer>
    {

        /**
         * Held weakly so a pending check never keeps the gallery alive. The check data is an
         * adapter position tested against the first and last visible positions, both inclusive.
         */
        private WeakReference<CustomGallery> gallery;

        public GalleryChecker(CustomGallery gallery)
        {
            this.gallery = new WeakReference<>(gallery);
        }

        @Override
        public boolean check(Integer data)
        {
            CustomGallery g = gallery.get();
            // For example, with first 3 and last 7, position 5 passes and position 8 fails.
            return g != null && ListExposureReporter.isViewShown(g) && g.getFirstVisiblePosition() <= data && g.getLastVisiblePosition() >= data;
        }

        public CustomGallery getGallery()
        {
            return gallery == null ? null : gallery.get();
        }

        public void setGallery(CustomGallery gallery)
        {
            // The comparison is by reference. A new WeakReference is made only when the target
            // changes, so one checker can be pointed at a different gallery and reused.
            if (getGallery() != gallery)
            {
                this.gallery = new WeakReference<>(gallery);
            }
        }
    }

    /**
     * 该类比较特殊要做到view复用
     */
    public static class RecyclerViewChecker implements ExposureChecker<Integer>
    {

        private WeakReference<RecyclerView> recyclerView;

        public RecyclerViewChecker(RecyclerView recyclerView)
        {
            this.recyclerView = new WeakReference<>(recyclerView);
        }

        @Override
        public boolean check(Integer data)
        {
            RecyclerView view = recyclerView.get();
            if (view != null && ListExposureReporter.isViewShown(view))
            {
                RecyclerView.LayoutManager mgr = view.getLayoutManager();
                if (mgr != null)
                {
                    // getChildCount counts laid-out children, not adapter items, so the first and
                    // last children give the bounds of the visible positions. If no children are
                    // laid out, the check fails.
                    int itemCount = mgr.getChildCount();
                    if (itemCount > 0)
                    {
                        View firstChild = mgr.getChildAt(0);
                        // For example, with children at positions 10 to 14, position 12 passes, 9
                        // fails this first test, and 15 fails the end test.
                        int firstPosition = mgr.getPosition(firstChild);
                        if (firstPosition <= data)
                        {
                            View endChild = mgr.getChildAt(itemCount - 1);
                            int endPosition = mgr.getPosition(endChild);
                            return endPosition >= data;
                        }
                        else
                        {
                            return false;
                        }
                    }
                }
            }
            return false;
        }

        public RecyclerView getRecyclerView()
        {
            return recyclerView == null ? null : recyclerView.get();
        }

        public void setRecyclerView(RecyclerView view)
        {
            // Same retargeting rule as GalleryChecker.setGallery.
            if (getRecyclerView() != view)
            {
                this.recyclerView = new WeakReference<>(view);
            }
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
            // Uses the same inclusive range test as GalleryChecker, applied to any AdapterView.
            return adapterView != null && ListExposureReporter.isViewShown(adapterView) && adapterView.getFirstVisiblePosition() <= data && adapterView.getLastVisiblePosition() >= data;
        }

        public AdapterView<?> getView()
        {
            return view == null ? null : view.get();
        }

        public void setView(AdapterView<?> adapterView)
        {
            if (getView() != adapterView)
            {
                view = new WeakReference<>(adapterView);
            }
        }
    }

    /**
     * Called on the Handler's thread when the wait ends. Returning true lets the task's records be
     * sent.
     */
    public interface ExposureChecker<T>
    {
        boolean check(T data);
    }

    static final class ExposeTask<T> implements Runnable
    {

        /**
         * Shared pool for tasks of every type parameter, created with a size of 50.
         */
        private static final ObjectPool2<ExposeTask<?>> POOL = ObjectPool2.create(50);
        @Nullable
        public DoReportV2Record record;
        @Nullable
        public DoReportV2Record[] records;
        public ExposureChecker<T> checker;
        public T data;
        /**
         * Sampling level passed to reportV2Sampled. 100 is the default, and clear restores it.
         */
        public int delay = 100;

        @SuppressWarnings("unchecked")
        public static <T> ExposeTask<T> obtain()
        {
            // The cast holds because a pooled task carries no typed state after clear has nulled
            // checker and data.
            ExposeTask<T> task = (ExposeTask<T>) POOL.acquire();
            if (task == null)
            {
                task = new ExposeTask<>();
            }
            return task;
        }

        private ExposeTask()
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
            // When the check passes, the single record and every non-null batch entry are sent.
            // Null batch entries are only logged.
            if (checker.check(data))
            {
                if (record != null)
                {
                    BizReportManager.getInstance().reportV2Sampled(record, delay);
                }
                if (records != null)
                {
                    for (DoReportV2Record r : records)
                    {
                        if (r != null)
                        {
                            BizReportManager.getInstance().reportV2Sampled(r, delay);
                        }
                        else
                        {
                            Logger3.warn("ExposeReporter", "record is null");
                        }
                    }
                }
            }
            // The task is recycled whether or not the check passed, so nothing may touch it after
            // run returns.
            recycle();
        }

        private void clear()
        {
            record = null;
            records = null;
            checker = null;
            data = null;
            delay = 100;
        }
    }
}
