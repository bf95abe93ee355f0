/*
 * Keeps one process-wide set of PushMessageCallback observers that clients register and
 * unregister, and that notify calls in turn with a push type and payload. Every method
 * synchronizes on the single instance, so notify never runs while the set is being changed.
 */
package com.jalderix.socket.client;

import androidx.collection.ArraySet;

import com.jalderix.socket.utils.SocketSdkUtils;

import java.util.Set;

/**
 * <p>观察者管理类</p>
 */

public final class CallbackManager {

    /**
     * <p>观察者列表</p>
     */
    private final Set<PushMessageCallback> observers = new ArraySet<>();

    /**
     * <p>单例，静态内部类</p>
     */
    private static final class SingletonHolder {
        /**
         * Built when getInstance first touches the holder class; class initialization makes this
         * construction happen once even across threads.
         */
        private static final CallbackManager INSTANCE = new CallbackManager();
    }

    /**
     * <p>获取单例</p>
     *
     * @return 返回对象
     */
    public static CallbackManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * <p>通知</p>
     *
     * @param type    类型
     * @param payload 内容
     */
    public synchronized void notify(int type, String payload) {
        for (PushMessageCallback observer : observers) {
            observer.onReceive(type, payload);
        }
    }

    /**
     * <p>注册观察者</p>
     *
     * @param observer 观察者
     */
    public synchronized void register(PushMessageCallback observer) {
        if (observer == null) {
            SocketSdkUtils.log("Can not register a callback that is null.");
            return;
        }
        // A set ignores duplicates, so registering the same observer twice still gives one call
        // per notify.
        observers.add(observer);
    }

    /**
     * <p>反注册观察者</p>
     *
     * @param observer 观察者
     */
    public synchronized void unregister(PushMessageCallback observer) {
        observers.remove(observer);
    }

    /**
     * <p>反注册所有</p>
     */
    public synchronized void unregisterAll() {
        observers.clear();
    }

    /**
     * <p>构造</p>
     */
    private CallbackManager() {

    }

}
