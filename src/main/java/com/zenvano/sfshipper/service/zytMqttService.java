/*
 * Bridges the socket client's push callback to RxBus for the service's lifetime. onCreate sets the
 * static running flag and registers the callback, and onDestroy unregisters the callback and
 * clears the flag. The static helpers read that flag so they only start a service that is not
 * running and only stop one that is.
 */
package com.zenvano.sfshipper.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.jalderix.socket.client.CallbackManager;
import com.jalderix.socket.client.PushMessageCallback;
import com.zenvano.sfshipper.beans.response.PushAssign;

import unnamed.RxBus;

/**
 * Order message service of a logged-in user: while it runs, each pushed message's notification
 * (an OrderAssign) is posted on RxBus, where the main tab turns order events into dialogs.
 */
public class zytMqttService extends Service {

    /**
     * volatile makes a value written by onCreate or onDestroy visible to a helper called on
     * another thread. Being static, it tracks the instance of this process only.
     */
    private static volatile boolean running;

    /**
     * Malformed JSON is dropped silently. A null parse result or a message without a notification
     * is dropped too, so subscribers only ever receive non-null notifications.
     */
    private final PushMessageCallback callback = (type, payload) -> {
        PushAssign push;
        try {
            push = new Gson().fromJson(payload, PushAssign.class);
        } catch (JsonParseException e) {
            return;
        }
        if (push != null && push.notification != null) {
            RxBus.getInstance().post(push.notification);
        }
    };

    public static void ensureRunning(Context context) {
        // The flag spares a second startService call, which would only deliver another command
        // that onStartCommand ignores.
        if (!running) {
            context.startService(new Intent(context, zytMqttService.class));
        }
    }

    public static void stop(Context context) {
        context.stopService(new Intent(context, zytMqttService.class));
    }

    public static void stopIfRunning(Context context) {
        if (running) {
            stop(context);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        running = true;
        CallbackManager.getInstance().register(callback);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_NOT_STICKY means that if the system kills the process, the service is not
        // recreated until ensureRunning is called again.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in onCreate, so a destroyed service leaves no callback
        // behind that could still post to RxBus.
        CallbackManager.getInstance().unregister(callback);
        running = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means bindService cannot connect, so the service works only through
        // startService.
        return null;
    }
}
