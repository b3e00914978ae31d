/*
 * A text view for an original price: its text is always drawn struck through.
 */
package swb.jgm.ax;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

public class OriginalPriceTextView extends TextView {
    public OriginalPriceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPaintFlags(getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
