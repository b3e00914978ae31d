/*
 * Lets the user pick where to share: a tap on a platform closes the dialog and hands that platform
 * to the OnShareClickListener.
 */
package swb.jgm.dialog;

import android.app.Activity;
import android.app.Dialog;

import com.melrolor.jgl.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareDialog extends Dialog {
    /**
     * The callback receives the SHARE_MEDIA value tied to the tapped row.
     */
    public interface OnShareClickListener {
        void onShareClick(SHARE_MEDIA media);
    }

    /**
     * The listener may stay null. Taps still close the dialog.
     */
    private OnShareClickListener listener;

    public ShareDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.dialog_share);
        // Each of the four platform rows is wired through onPick with its SHARE_MEDIA value.
        onPick(R.id.tv_share_wx, SHARE_MEDIA.WEIXIN);
        onPick(R.id.tv_share_circle, SHARE_MEDIA.WEIXIN_CIRCLE);
        onPick(R.id.tv_share_qq, SHARE_MEDIA.QQ);
        onPick(R.id.tv_share_qzone, SHARE_MEDIA.QZONE);
        // Cancel only closes the dialog. The listener is not called.
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    public void setOnShareClickListener(OnShareClickListener listener) {
        this.listener = listener;
    }

    private void onPick(int id, SHARE_MEDIA media) {
        findViewById(id).setOnClickListener(v -> {
            // The dialog is dismissed before the listener runs. The listener field is read at tap
            // time, so one set after construction still takes effect.
            dismiss();
            if (listener != null) {
                listener.onShareClick(media);
            }
        });
    }
}
