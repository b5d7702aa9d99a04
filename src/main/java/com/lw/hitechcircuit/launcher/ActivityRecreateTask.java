/*
 * Runnable that, when run, calls recreate on the Launcher it was built with, rebuilding that
 * activity.
 */
package com.lw.hitechcircuit.launcher;

/**
 * Recreates the {@link Launcher} activity
 *
 */
class ActivityRecreateTask implements Runnable {
    final Launcher launcher;

    ActivityRecreateTask(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void run() {
        launcher.recreate();
    }
}
