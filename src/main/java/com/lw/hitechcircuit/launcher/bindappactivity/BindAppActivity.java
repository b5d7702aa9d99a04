package com.lw.hitechcircuit.launcher.bindappactivity;

import android.app.Activity;

public class BindAppActivity extends Activity {
}
