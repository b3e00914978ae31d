/*
 * Asks the user to follow the official account: it shows a message whose first characters (the
 * key words) stand out in the accent colour, and closes on its button.
 */
package swb.jgm.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.melrolor.jgl.R;

public class FollowDialog extends Dialog {
    private final TextView messageTv;

    public FollowDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_follow);
        messageTv = findViewById(R.id.tv_message);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> dismiss());
    }

    /** Shows the message with its first highlightLength characters in the accent colour. */
    public void setMessage(String message, int highlightLength) {
        SpannableString text = new SpannableString(message);
        text.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.color_FF2E6A)),
                0, Math.min(highlightLength, message.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        messageTv.setText(text);
    }
}
