package com.lw.hitechcircuit.launcher.callback;

/**
 * Told when Home (onReset) or another system key (onOtherClick) is pressed.
 */
public interface PageCallback {

    void onReset();

    void onOtherClick();
}
