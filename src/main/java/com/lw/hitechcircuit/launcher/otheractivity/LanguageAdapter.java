/*
 * Renders each language name as a black text row, reusing the TextView that ArrayAdapter inflates,
 * and sizes the text from LanguageActivity's shared padding value.
 */
package com.lw.hitechcircuit.launcher.otheractivity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lw.hitechcircuit.launcher.TextStyler;

import java.util.List;

class LanguageAdapter extends ArrayAdapter<String> {

    final LanguageActivity activity;


    LanguageAdapter(LanguageActivity activity, Context context, int resource, List objects) {
        super(context, resource, objects);
        this.activity = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setTextColor(Color.BLACK);
        // Text size is padding * 5 / 2 in integer arithmetic, so a padding of 7 gives 35 / 2 = 17.
        TextStyler.applyTextStyle(activity.context, LanguageActivity.padding * 5 / 2, view, true);
        return view;

    }
}
