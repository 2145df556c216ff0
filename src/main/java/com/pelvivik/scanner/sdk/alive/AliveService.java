package com.pelvivik.scanner.sdk.alive;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;


import app.shared.ForegroundNotifier;

import app.watch.FileWatcher;

public final class AliveService extends Service {


    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        ForegroundNotifier.INSTANCE.startForegroundNotification(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ForegroundNotifier notifier = ForegroundNotifier.INSTANCE;
        notifier.setAliveStarted(false);
        notifier.setNotificationReady(false);
        try {
            if (Build.VERSION.SDK_INT >= 24) {
                stopForeground(android.app.Service.STOP_FOREGROUND_REMOVE);
            } else stopForeground(true);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }


    @Override
    public final int onStartCommand(Intent intent, int i, int i2) {
        ForegroundNotifier.INSTANCE.startForegroundNotification(this);
        FileWatcher.sharedLock.getClass();
        FileWatcher fileWatcher = FileWatcher.instance;

        fileWatcher.getClass();
        FileWatcher.sharedLock.getClass();


        fileWatcher.watchStorage();
        return START_STICKY;
    }
}
