/*
 * Turns the emoji codes of a chat text ("[微笑]", ...) into emoji images. The flag "1" sizes them
 * to a line of text (own messages and previews), any other value a little larger (received
 * bubbles). Codes it does not know stay as text.
 */
package swb.jgm.ad;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import com.melrolor.jgl.R;
import com.melrolor.jgl.utils.DensityUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import swb.jgm.ax.DrawableImageSpan;

public class EmojiParser {

    private static final Pattern CODE_PATTERN = Pattern.compile("\\[[^\\[\\]]+\\]");
    private static final String[] CODES = {"[微笑]", "[大笑]", "[流泪]", "[爱心]"};
    private static final int[] IMAGES = {R.mipmap.emoji_smile, R.mipmap.emoji_laugh,
            R.mipmap.emoji_cry, R.mipmap.emoji_heart};

    public static CharSequence parse(String text, String flag, Activity activity) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        SpannableString result = new SpannableString(text);
        int size = DensityUtils.getInstance().dp2px(activity, "1".equals(flag) ? 18 : 22);
        Matcher matcher = CODE_PATTERN.matcher(text);
        while (matcher.find()) {
            for (int i = 0; i < CODES.length; i++) {
                if (CODES[i].equals(matcher.group())) {
                    Drawable drawable = activity.getResources().getDrawable(IMAGES[i]);
                    drawable.setBounds(0, 0, size, size);
                    result.setSpan(new DrawableImageSpan(drawable), matcher.start(), matcher.end(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return result;
    }
}
