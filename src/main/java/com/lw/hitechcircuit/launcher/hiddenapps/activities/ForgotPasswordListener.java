package com.lw.hitechcircuit.launcher.hiddenapps.activities;

import android.content.Intent;
import android.view.View;

/**
 * "Forgot password?" on the lock screen: opens the security question.
 */
class ForgotPasswordListener implements View.OnClickListener {
    final LockScreenActivity lockScreen;

    ForgotPasswordListener(LockScreenActivity lockScreen) {
        this.lockScreen = lockScreen;
    }

    @Override
    public void onClick(View view) {
        lockScreen.startActivity(new Intent(lockScreen, ResetPassword.class));
    }
}
