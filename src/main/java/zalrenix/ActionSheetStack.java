/*
 * Keeps one action sheet on screen per fragment and remembers the sheets it replaced, so they can
 * be shown again. show pushes the current sheet onto the entries stack and dismisses it before
 * showing the new one, showNext pops the sheet pushed most recently, and showExisting brings back
 * a remembered sheet by id. currentEntry is the sheet on screen, and entries holds the replaced
 * sheets, newest first. Every public method except setStackListener checks that it runs on the
 * main thread, and when a sheet added by show is dismissed while its id is still current, the
 * whole stack is cleared.
 */
package zalrenix;

import androidx.annotation.MainThread;

import com.tencent.radio.common.ui.RadioBaseFragment;

import java.util.LinkedList;

/**
 * 动作面板堆栈
 */
public class ActionSheetStack {

    /**
     * Pairs a caller-chosen id with its sheet; findEntry matches on ids, while trimStackTo finds
     * the entry by equals, which SheetEntry does not override, so it matches on identity.
     */
    static class SheetEntry {
        int id;
        BaseActionSheet sheet;

        SheetEntry(int id, BaseActionSheet sheet) {
            this.id = id;
            this.sheet = sheet;
        }
    }

    private RadioBaseFragment fragment;
    private LinkedList<SheetEntry> entries; // 等待显示的canSheet列表
    private SheetEntry currentEntry; // 当前显示的actionSheet
    private StackListener stackListener; // 堆栈监听器，缺省null

    @MainThread
    public ActionSheetStack(RadioBaseFragment fragment) {
        // Guards that construction happens on the main thread, like every stack call that follows.
        Preconditions2.checkState(MainThreadUtils.isMainThread());

        this.fragment = fragment;
        this.entries = new LinkedList<>();
    }

    /**
     * 显示已经存在的ActionSheet
     * 如果sheet不存在，无任何效果
     * 如果显示之前的sheet，会清空sheet，直至目标ActionSheet
     *
     * @param id sheet id
     */
    @MainThread
    public boolean showExisting(int id) {
        Preconditions2.checkState(MainThreadUtils.isMainThread());
        // A fragment that is not alive shows nothing and leaves the stack as it was.
        if (!fragment.isAlive()) {
            return false;
        }
        SheetEntry entry = findEntry(id);
        if (entry == null) {
            return false;
        }
        currentEntry = entry;
        // Drops the target and every entry pushed after it, keeping the older ones.
        // For example, [c, b, a] trimmed to b becomes [a].
        trimStackTo(entry);
        // The found sheet keeps the dismiss listener it got when it was first shown.
        entry.sheet.showInFragment(fragment);
        return true;
    }

    /**
     * 显示ActionSheet
     * 如果ID对应的sheet存在，直接显示，等同于showExisting
     * 如果sheet不存在，加入缓存栈，依次显示
     * 传如[a, b, c]： 首先显示a, 然后显示b, 最后显示c
     *
     * @param id    sheet id
     * @param sheet 实际sheet
     */
    @MainThread
    public void show(int id, BaseActionSheet sheet) {
        Preconditions2.checkState(MainThreadUtils.isMainThread());
        if (!fragment.isAlive()) {
            return;
        }

        // The old current sheet becomes the newest entry on the stack before anything else is
        // shown, so showNext can return to it.
        SheetEntry oldEntry = currentEntry;
        currentEntry = null;
        pushAndDismiss(oldEntry);

        // The lookup runs after the push, so showing the current id again finds that same entry,
        // reshows it and removes only that entry from the stack.
        SheetEntry entry = findEntry(id);
        if (entry != null) {
            currentEntry = entry;
            trimStackTo(entry);
            entry.sheet.showInFragment(fragment);
            return;
        }

        // Only a sheet new to the stack gets a dismiss listener tied to its id; an entry found
        // above keeps the listener from its first show.
        currentEntry = new SheetEntry(id, sheet);
        sheet.setDismissListener(() -> onCurrentDismissed(id));
        sheet.showInFragment(fragment);
    }

    /**
     * 主动结束指定id的面板，如果当前正在显示，返回true
     */
    @MainThread
    public boolean dismissById(int id) {
        Preconditions2.checkState(MainThreadUtils.isMainThread());
        // Only the sheet now on screen can be dismissed by id; for a remembered sheet the call
        // returns false and the sheet stays on the stack.
        if (currentEntry != null && currentEntry.id == id) {
            final SheetEntry oldEntry = currentEntry;
            currentEntry = null;
            // The dismissed sheet is pushed rather than dropped, so showExisting or showNext can
            // bring it back.
            pushAndDismiss(oldEntry);
            return true;
        }
        return false;
    }

    private void pushAndDismiss(SheetEntry entry) {
        // Null means nothing was showing, so nothing is pushed; push adds at the head, where
        // findEntry and poll look first.
        if (entry != null) {
            entries.push(entry);
            entry.sheet.dismiss();
        }
    }

    // 将后续弹窗置空
    private void trimStackTo(SheetEntry entry) {
        // An entry that is not on the stack, such as a newly created one, leaves the stack
        // unchanged.
        int index = entries.indexOf(entry);
        if (index != -1) {
            // The sublist is copied into a new list, so the stack does not stay a view onto the
            // old list.
            entries = new LinkedList<>(entries.subList(index + 1, entries.size()));
        }
    }

    /**
     * 主动结束当前面板，显示下一个面板
     */
    @MainThread
    public void showNext() {
        Preconditions2.checkState(MainThreadUtils.isMainThread());

        // dismiss current
        if (currentEntry != null) {
            SheetEntry oldEntry = currentEntry;
            currentEntry = null;
            // The sheet dismissed here is not pushed, so it cannot come back through showNext.
            oldEntry.sheet.dismiss();
        }

        // show next
        if (!entries.isEmpty()) {
            // Polls the head, which is the sheet pushed most recently; for stack [b, a], b is
            // shown and [a] remains.
            currentEntry = entries.poll();
            Preconditions2.checkState(currentEntry != null);
            currentEntry.sheet.showInFragment(fragment);
        } else {
            // With nothing left to show, only the listener is told; there is no current sheet from
            // here on.
            if (stackListener != null) {
                stackListener.onStackEmpty();
            }
        }
    }

    /**
     * 清空所有面板
     */
    @MainThread
    public void dismissAll() {
        Preconditions2.checkState(MainThreadUtils.isMainThread());

        // dismiss all
        if (!entries.isEmpty()) {
            // Remembered sheets are dismissed before the current one, and the listener is told the
            // stack is empty even when it already was.
            for (SheetEntry entry : entries) {
                entry.sheet.dismiss();
            }
            entries.clear();
        }

        if (currentEntry != null) {
            SheetEntry oldEntry = currentEntry;
            currentEntry = null;
            oldEntry.sheet.dismiss();
        }

        if (stackListener != null) {
            stackListener.onStackEmpty();
        }
    }

    /**
     * 清空所有面板
     */
    @MainThread
    public void hideAll() {
        Preconditions2.checkState(MainThreadUtils.isMainThread());

        // dismiss all
        if (!entries.isEmpty()) {
            for (SheetEntry entry : entries) {
                // Follows the same steps as dismissAll, but each sheet closes through
                // dismissImmediately, skipping the hide animation and calling its dismiss listener
                // right away.
                entry.sheet.dismissImmediately();
            }
            entries.clear();
        }

        if (currentEntry != null) {
            SheetEntry oldEntry = currentEntry;
            currentEntry = null;
            oldEntry.sheet.dismissImmediately();
        }

        if (stackListener != null) {
            stackListener.onStackEmpty();
        }
    }

    private SheetEntry findEntry(int id) {
        for (SheetEntry entry : entries) {
            if (entry.id == id) {
                return entry;
            }
        }
        return null;
    }

    private void onCurrentDismissed(int id) {
        // Runs from a sheet's dismiss listener and clears the whole stack only while that sheet's
        // id is still current; other ids are ignored.
        if (currentEntry != null && currentEntry.id == id) {
            dismissAll();
        }
    }

    /**
     * 获取堆栈中包括当前面板的数量
     */
    @MainThread
    public int getCount() {
        Preconditions2.checkState(MainThreadUtils.isMainThread());
        // For example, two remembered sheets plus one on screen give 3.
        return entries.size() + (currentEntry != null ? 1 : 0);
    }

    public void setStackListener(StackListener listener) {
        stackListener = listener;
    }

    /**
     * 堆栈监听器，用于接收堆栈事件
     */
    public interface StackListener {
        /**
         * 清空堆栈时回调，此时堆栈不再持有任何面板
         */
        void onStackEmpty();
    }
}
