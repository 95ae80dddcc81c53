package com.tencent.radio.common.util;

import android.view.View;
import android.view.ViewGroup;

import zalrenix.Logger3;

/**
 * 调试用：把一棵 View 树的类名、id 和大小打到日志里。
 */
public final class ViewDebugUtil {
    private static final String TAG = "ViewDebugUtil";

    private ViewDebugUtil() {
    }

    public static void apply(View root) {
        if (root != null) {
            dump(root, "");
        }
    }

    private static void dump(View view, String indent) {
        String id = view.getId() != View.NO_ID && view.getResources() != null
                ? safeEntryName(view) : "-";
        Logger3.debug(TAG, indent + view.getClass().getSimpleName() + " id=" + id
                + " " + view.getWidth() + "x" + view.getHeight());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static String safeEntryName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return String.valueOf(view.getId());
        }
    }
}
