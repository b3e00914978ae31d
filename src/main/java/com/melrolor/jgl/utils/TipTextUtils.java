/*
 * Writes a chat tip into its TextView, coloured by the tip type: type "1" tips stand out in red,
 * the others are grey.
 */
package com.melrolor.jgl.utils;

import android.content.Context;
import android.widget.TextView;

import com.melrolor.jgl.R;

public class TipTextUtils {

    public static void setTipText(Context context, String tipType, String content, TextView textView) {
        textView.setText(content);
        textView.setTextColor(context.getResources().getColor(
                "1".equals(tipType) ? R.color.color_FA5151 : R.color.color_A2A2A2));
    }
}
