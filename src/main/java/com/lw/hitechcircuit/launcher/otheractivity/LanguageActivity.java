/*
 * Lists 23 languages on a themed screen and switches the app's locale when one is picked. onCreate
 * reads the stored theme and status-bar colours, styles the header, and fills the ListView with
 * the names through LanguageAdapter. Item taps go to LanguageItemClickListener, which is built
 * with this activity. applyLanguage saves the chosen code, sets the default Locale and the base
 * context's resource configuration, shows a toast and closes the screen.
 */
package com.lw.hitechcircuit.launcher.otheractivity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lw.hitechcircuit.launcher.R;
import com.lw.hitechcircuit.launcher.TextStyler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public class LanguageActivity extends Activity {
    LinearLayout mainLayout;
    ListView languageList;
    Context context;

    static int screenWidth;
    static int padding;
    public static String themeColor, statusBarColor;
    SharedPreferences preferences;
    public static Activity activity;

    // list of language names
    String[] languageNames = {"العربية(Arabic) ", "简体中文 (Chinese simplified)", "中國傳統的 (Chinese traditional)", "English", "français (French)", "Deutsche (German)", "ελληνικά (Greek)", "हिंदी (Hindi)", "Magyar (Hungarian)", "bahasa Indonesia (Indonesian)", "italiano (Italian)", "日本語 (Japanese)", "Melayu (Malay)", "Polskie (Polish)", "português (Portugues)", "Română (Romanian)", "русский (Russian)", "Српски (Serbian)", "Español (Spanish)", "ไทย (Thai)", "Türk (Turkish)", "український (Ukrainian)", "Tiếng Việt (Vietnamese)"};
    // list of language codes
    String[] languageCodes = {"ar", "zh-rCN", "zh-rTW", "en", "fr", "de", "el", "hi", "hu", "in", "it", "ja", "ms", "pl", "pt", "ro", "ru", "sr", "es", "th", "tr", "uk", "vi"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated first. findViewById below can only find the header and list once
        // it exists.
        setContentView(R.layout.activity_language);
        context = this;
        activity=this;
        preferences = getSharedPreferences("com.lw.hitechcircuit.launcher", MODE_PRIVATE);
        themeColor = preferences.getString("THEME_COLOR", "00FF00");
        statusBarColor = preferences.getString("STATUS_BAR_COLOR", "000000");
        screenWidth=getResources().getDisplayMetrics().widthPixels;
        // The padding is half as large relative to width as in BackGroundWallpaper: 1080 / 60 = 18
        // px.
        padding=screenWidth/60;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Color.parseColor needs the '#' prefix, so the stored "000000" becomes "#000000". A
            // stored value that is not valid hex makes parseColor throw IllegalArgumentException.
            getWindow().setStatusBarColor(Color.parseColor("#" + statusBarColor));
        }
        mainLayout = findViewById(R.id.mainBackLang);
        languageList = findViewById(R.id.listViewLanguage);
        TextView languageActivityHeader = findViewById(R.id.languageActivityHeader);
        languageActivityHeader.setTextColor(Color.WHITE);
        languageActivityHeader.setGravity(Gravity.CENTER);
        languageActivityHeader.setBackgroundColor(Color.parseColor("#" + themeColor));
        // On a 1080 px wide screen this gives a header size of 1080 / 15 = 72.
        int headerFontSize=screenWidth/15;
        TextStyler.applyTextStyle(context, headerFontSize,languageActivityHeader, true);
        // Language name list for displaying in list view
        ArrayList<String> languageNameList = new ArrayList<>();
        // The list keeps the array order, so list row i shows languageNames[i].
        Collections.addAll(languageNameList, languageNames);
        // Adapter for display language name list
        languageList.setAdapter(new LanguageAdapter(this, this, R.layout.language_textview, languageNameList));
        languageList.setOnItemClickListener(new LanguageItemClickListener(LanguageActivity.this));
        TextStyler.applyTheme(activity);

    }

    /**
     * Saves the code under LANGUAGE_CODE, then turns it into a Locale. The two Chinese codes use
     * resource-qualifier style strings, so they map to the TRADITIONAL_CHINESE and
     * SIMPLIFIED_CHINESE constants. Any other code, for example "fr", goes to new Locale("fr").
     */
    final void applyLanguage(String language, SharedPreferences preferences) {
        // apply() writes the preference asynchronously, and the code continues without waiting for
        // the write.
        preferences.edit().putString("LANGUAGE_CODE", language).apply();

        Locale locale = (language.equals("zh-rTW")) ? Locale.TRADITIONAL_CHINESE : (language.equals("zh-rCN")) ? Locale.SIMPLIFIED_CHINESE : new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        // updateConfiguration changes the resources of this activity's base context in place, so
        // strings loaded from them afterwards come from the new locale.
        getBaseContext().getResources().updateConfiguration(configuration, getBaseContext().getResources().getDisplayMetrics());
        Toast.makeText(context, getResources().getString(R.string.languageset), Toast.LENGTH_SHORT).show();
        // The activity closes right after the toast is queued. The toast still shows, because it
        // does not belong to the activity's window.
        finish();
    }

}
