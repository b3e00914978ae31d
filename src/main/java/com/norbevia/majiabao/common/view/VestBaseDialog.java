/*
 * A dialog at the bottom of the screen with one action (its text and click listener) and a
 * cancel line; dismissDialog closes it.
 */
package com.norbevia.majiabao.common.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.melrolor.jgl.R;

public class VestBaseDialog {
    private final Context context;
    private Dialog dialog;

    public VestBaseDialog(Context context) {
        this.context = context;
    }

    public void showBottomDialog(String action, View.OnClickListener listener) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_vest_bottom);
        TextView tvAction = dialog.findViewById(R.id.tv_dialog_action);
        tvAction.setText(action);
        tvAction.setOnClickListener(listener);
        dialog.findViewById(R.id.tv_dialog_cancel).setOnClickListener(v -> dismissDialog());
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    /** The action of the given index of vest_dialog_actions (0 delete, 1 report). */
    public void showBottomDialog(int type, View.OnClickListener listener) {
        showBottomDialog(context.getResources().getStringArray(R.array.vest_dialog_actions)[type], listener);
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
