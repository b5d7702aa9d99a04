package com.lw.hitechcircuit.launcher.hiddenapps.activities;

import android.app.Activity;
import android.content.Context;

public class ResetPasswordLockScreen extends Activity {

    public static Context context;

    void enterDigit(String digit) {
    }

    void checkPassword() {
    }
}
