/*
 * Routes each close-system-dialogs broadcast from SystemKeyObserver to the observer's current
 * callback by the intent's "reason" extra.
 */
package com.lw.hitechcircuit.launcher.observer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Home ("homekey") resets the page; any other reason is passed on as another click.
 */
class SystemKeyReceiver extends BroadcastReceiver {

    final SystemKeyObserver observer;

    SystemKeyReceiver(SystemKeyObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String reason = intent.getStringExtra("reason");
        // A broadcast with no reason, or one that arrives before setCallback, is ignored.
        if (reason == null || observer.callback == null) {
            return;
        }
        // Exact, case-sensitive match.
        if (reason.equals("homekey")) {
            observer.callback.onReset();
        } else {
            observer.callback.onOtherClick();
        }
    }
}
