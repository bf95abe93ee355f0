/*
 * Tracks the app's activities through lifecycle callbacks, keeping a stack ordered by creation and
 * a count of resumed activities. Both are static and shared by every method. They change only
 * through the callbacks returned by getActivityLifecycleCallbacks, once those are registered with
 * the Application, and through the finish helpers. The top of the stack is the context for the
 * startActivity helpers. The finish helpers remove entries themselves before calling finish, so
 * the stack shrinks at once instead of waiting for onActivityDestroyed.
 */
package com.zenvano.sfshipper.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import java.util.Stack;

@TargetApi(14)
public class ActivityUtil {
    /**
     * Ordered by onActivityCreated, not by resume, so the top is the most recently created
     * activity still tracked, which need not be the one on screen.
     */
    private static Stack<Activity> activityStack = new Stack<>();
    private static final MyActivityLifecycleCallbacks INSTANCE = new MyActivityLifecycleCallbacks();

    /**
     * Goes up on each resume and down on each pause, so a positive value means at least one
     * activity is between onResume and onPause.
     */
    private static int resumedActivityCount;

    private static class MyActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Removing first keeps each activity in the stack at most once and moves an instance
            // reported again to the top.
            activityStack.remove(activity);
            activityStack.push(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // 判断前后台
            resumedActivityCount++;
        }

        @Override
        public void onActivityPaused(Activity activity) {
            resumedActivityCount--;
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Does nothing when finishActivity or finishSingleActivityByClass already removed the
            // entry.
            activityStack.remove(activity);
        }
    }

    public static Application.ActivityLifecycleCallbacks getActivityLifecycleCallbacks() {
        return INSTANCE;
    }

    public static boolean isAppInForeground() {
        return resumedActivityCount > 0;
    }

    /**
     * Returns null on an empty stack; closeAllActivity relies on this null to stop its loop.
     */
    public static Activity getCurrentActivity() {
        if (!activityStack.isEmpty()) {
            return activityStack.peek();
        }
        return null;
    }

    //关闭所有Activity
    public static void closeAllActivity() {
        // The loop ends because finishActivity removes the top entry immediately; if removal
        // waited for onActivityDestroyed, the same activity would be peeked forever.
        while (true) {
            Activity activity = getCurrentActivity();
            if (activity == null)
                break;
            finishActivity(activity);
        }
    }

    //结束指定的Activity
    public static void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            activity.finish();
        }
    }

    public static void startActivity(Class<?> clazz) {
        startActivity(clazz, false);
    }

    /**
     * Uses the top activity as the Intent context, and starts nothing when the stack is empty.
     * With isFinish set, the calling activity is finished only after the new one has been
     * requested.
     */
    public static void startActivity(Class<?> clazz, boolean isFinish) {
        Activity currActivity = getCurrentActivity();
        if (currActivity == null)
            return;
        Intent intent = new Intent(currActivity, clazz);
        currActivity.startActivity(intent);
        if (isFinish)
            finishActivity(currActivity);
    }

    /**
     * Extras are put as String values, so the target reads them with getStringExtra; the overloads
     * taking two and three key/value pairs differ only in how many extras they add.
     */
    public static void startActivity(Class<?> clazz, boolean isFinish, String key, String value) {
        Activity currActivity = getCurrentActivity();
        Intent intent = new Intent(currActivity, clazz);
        intent.putExtra(key, value);
        currActivity.startActivity(intent);
        if (isFinish)
            finishActivity(currActivity);
    }

    public static void startActivity(Class<?> clazz, boolean isFinish, String key1, String value1, String key2, String value2) {
        Activity currActivity = getCurrentActivity();
        Intent intent = new Intent(currActivity, clazz);
        intent.putExtra(key1, value1);
        intent.putExtra(key2, value2);
        currActivity.startActivity(intent);
        if (isFinish)
            finishActivity(currActivity);
    }

    public static void startActivity(Class<?> clazz, boolean isFinish, String key1, String value1, String key2, String value2, String key3, String value3) {
        Activity currActivity = getCurrentActivity();
        Intent intent = new Intent(currActivity, clazz);
        intent.putExtra(key1, value1);
        intent.putExtra(key2, value2);
        intent.putExtra(key3, value3);
        currActivity.startActivity(intent);
        if (isFinish)
            finishActivity(currActivity);
    }

    /**
     * Walks from the top down and compares exact classes, so it returns the most recently created
     * instance and a subclass of cls never matches; the unchecked cast holds because the class
     * equals cls. Returns null for a null class, an empty stack or no match.
     */
    public static <T extends Activity> T getActivityByClass(Class<T> cls) {
        if (cls == null) {
            LogUtil.d("ActivityUtil", "getActivityByClass：目标Class为null");
            return null;
        }

        if (activityStack.isEmpty()) {
            LogUtil.d("ActivityUtil", "getActivityByClass：Activity栈为空");
            return null;
        }

        String pageName = cls.getSimpleName();
        LogUtil.d("ActivityUtil", "getActivityByClass 开始查找页面：" + pageName);

        // 倒序查找（从栈顶向下）
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity activity = activityStack.get(i);
            if (activity.getClass().equals(cls)) {
                LogUtil.d("ActivityUtil", "getActivityByClass 查找成功，找到页面：" + pageName);
                return (T) activity;
            }
        }
        LogUtil.d("ActivityUtil", "getActivityByClass 未找到页面：" + pageName);
        return null;
    }

    /**
     * 结束指定类名的单个Activity（仅结束从栈顶起第一个匹配的）
     * @param clazz 目标Activity的Class（如LoginActivity.class）
     */
    public static void finishSingleActivityByClass(Class<?> clazz) {
        if (clazz == null) {
            LogUtil.e("ActivityUtil", "finishSingleActivityByClass：目标Class为null，直接返回");
            return;
        }

        // 栈为空直接返回
        if (activityStack.isEmpty()) {
            LogUtil.d("ActivityUtil", "finishSingleActivityByClass：Activity栈为空，无需关闭");
            return;
        }

        String targetClassName = clazz.getSimpleName();
        LogUtil.i("ActivityUtil", "finishSingleActivityByClass 准备关闭页面：" + targetClassName);

        // 加锁避免多线程同时操作栈
        synchronized (activityStack) {
            // 遍历栈（从顶到底），找到第一个匹配的Activity
            for (int i = activityStack.size() - 1; i >= 0; i--) {
                // Exact class equality as in getActivityByClass; only the first match from the top
                // is finished, so older instances of the same class stay. The remove(i) below
                // removes by index, not by object.
                Activity currentActivity = activityStack.get(i);

                // 按Class匹配
                if (currentActivity.getClass().equals(clazz)) {
                    // 1. 从栈中移除
                    activityStack.remove(i);
                    // 2. 关闭Activity
                    currentActivity.finish();
                    LogUtil.i("ActivityUtil", "finishSingleActivityByClass 已执行关闭页面：" + targetClassName);
                    return; // 找到后立即退出，不再遍历
                }
            }
        }

        // 未找到目标Activity
        LogUtil.e("ActivityUtil", "finishSingleActivityByClass 栈内未匹配到页面：" + targetClassName);
    }
}
