/*
 * A text view that shows HTML rich text: its images come from the ImageGetter, and a tap on a
 * link goes to the OnRichTextListener.
 */
package swb.jgm.richtext;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;
import java.util.List;

public class RichTextView extends TextView {
    public enum State {
        loading, loaded
    }

    /**
     * The class is abstract but every method has a default body, so a caller overrides only what
     * it needs.
     */
    public abstract static class OnRichTextListener {
        /** Gets the URL of a tapped link, which does nothing else; the result is not read. */
        public boolean onLinkClick(String clickedLink) {
            return false;
        }

        /** Hooks for subclasses; the view does not call them. */
        public void onImageClick(List<String> imageUrl, int clickedPosition) {
        }

        public void onStateChanged(State state) {
        }
    }

    /**
     * Both fields are read when they are used, not when they are set. The image getter must be set
     * before setRichText, or every image comes back null.
     */
    private OnRichTextListener listener;
    private ImageGetter imageGetter;

    public RichTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RichTextView setOnRichTextListener(OnRichTextListener listener) {
        this.listener = listener;
        return this;
    }

    public RichTextView setImageGetter(ImageGetter imageGetter) {
        this.imageGetter = imageGetter;
        return this;
    }

    public void setRichText(String html) {
        // Html.fromHtml calls loadImage for each img tag while parsing, so images are fetched on
        // the calling thread during this call. The result is copied into a SpannableStringBuilder
        // so its spans can be swapped.
        SpannableStringBuilder text = new SpannableStringBuilder(Html.fromHtml(html, this::loadImage, null));
        // Each URLSpan is replaced by a ClickableSpan over the same range. A tap then reaches the
        // listener instead of URLSpan's own click handling.
        for (final URLSpan link : text.getSpans(0, text.length(), URLSpan.class)) {
            // The range is read before removeSpan, because a removed span no longer reports its
            // start and end.
            int start = text.getSpanStart(link);
            int end = text.getSpanEnd(link);
            text.removeSpan(link);
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (listener != null) {
                        listener.onLinkClick(link.getURL());
                    }
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Without LinkMovementMethod the ClickableSpans would receive no taps.
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(text);
    }

    private Drawable loadImage(String source) {
        Bitmap bitmap = null;
        try {
            // With no getter set, no fetch happens and the image is left out.
            bitmap = imageGetter == null ? null : imageGetter.getBitmap(source);
        } catch (IOException e) {
            // A failed fetch is logged and handled like a missing bitmap.
            e.printStackTrace();
        }
        if (bitmap == null) {
            return null;
        }
        Drawable drawable = new BitmapDrawable(getResources(), bitmap);
        // Bounds are the bitmap's pixel size, so a 300×200 bitmap takes 300×200 px in the text.
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        return drawable;
    }
}
