/*
 * Keeps heartbeats going with a self-renewing alarm. send() writes one heartbeat on the client
 * channel through RequestUtil and sets a wake-up alarm 60 s later; when it fires, AlarmReceiver
 * calls send() again. When ClientSocketManager has no active channel, send() returns before
 * setting an alarm, so the chain stops until something calls send() again.
 */
package com.jalderix.socket.client;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.jalderix.socket.utils.RequestUtil;
import com.jalderix.socket.utils.SocketSdkUtils;

import io.netty.channel.Channel;

/**
 * Sends a heartbeat and sets an alarm for the next one, so heartbeats go on while the device
 * sleeps. The chain ends once the connection is gone.
 */
public final class HeartbeatAlarmManager {

    private static final long INTERVAL_MILLIS = 60 * 1000L;

    private static final class SingletonHolder {
        private static final HeartbeatAlarmManager INSTANCE = new HeartbeatAlarmManager();
    }

    public static HeartbeatAlarmManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void send() {
        Channel channel = ClientSocketManager.getInstance().channel();
        if (channel == null || !channel.isActive()) {
            return;
        }
        RequestUtil.sendHeartbeat(channel);
        SocketSdkUtils.log("client send heartbeat alarm");
        Context context = SocketConfig.instance().getAppContext();
        // The same PendingIntent replaces the pending alarm, so only one chain runs.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, new Intent(context, AlarmReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP counts wall-clock time, hence currentTimeMillis; a send at time t fires near
        // t + 60000 ms.
        long triggerAt = System.currentTimeMillis() + INTERVAL_MILLIS;
        // From Android 12, exact alarms need a permission the user can deny, and without it the
        // exact calls throw SecurityException. An inexact alarm that may still fire while idle is
        // used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms()) {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // API 23 and up: exact, and allowed to fire while the device idles.
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
        } else {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
        }
    }

    /**
     * Declared in the manifest, not exported.
     */
    public static final class AlarmReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Runs on the main thread; Netty hands the heartbeat write over to the channel's event
            // loop.
            HeartbeatAlarmManager.getInstance().send();
        }
    }

    private HeartbeatAlarmManager() {
    }
}
