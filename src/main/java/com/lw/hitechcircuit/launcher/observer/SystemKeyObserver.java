/*
 * Relays system-dialog-close broadcasts to a PageCallback: start registers a SystemKeyReceiver for
 * ACTION_CLOSE_SYSTEM_DIALOGS on the given context and stop unregisters it. The receiver reads the
 * callback field on every broadcast, so setCallback works before or after start.
 */
package com.lw.hitechcircuit.launcher.observer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.lw.hitechcircuit.launcher.callback.PageCallback;

/**
 * While started, listens for the broadcast sent when Home or Recents is pressed and tells the
 * callback.
 */
public class SystemKeyObserver {

    final Context context;
    PageCallback callback;
    final BroadcastReceiver receiver = new SystemKeyReceiver(this);
    boolean started;

    public SystemKeyObserver(Context context) {
        this.context = context;
    }

    public void setCallback(PageCallback callback) {
        this.callback = callback;
    }

    public void start() {
        context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        started = true;
    }

    public void stop() {
        // Unregistering a receiver that is not registered throws, so stop does nothing unless
        // start ran.
        if (started) {
            context.unregisterReceiver(receiver);
            started = false;
        }
    }
}
