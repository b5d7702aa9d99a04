package com.lw.hitechcircuit.launcher.hiddenapps.fragments;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.TextView;

public class PinPadFragment extends Fragment {

    public static Context context;
    public static TextView pinDigit1, pinDigit2, pinDigit3, pinDigit4;

    static void enterDigit(String digit) {
    }

    void onKeyPressed() {
    }
}
