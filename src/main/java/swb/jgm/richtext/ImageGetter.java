/*
 * Gives RichTextView the bitmap of an image of its rich text; null leaves the image unloaded.
 */
package swb.jgm.richtext;

import android.graphics.Bitmap;

import java.io.IOException;

public interface ImageGetter {
    Bitmap getBitmap(String imgPath) throws IOException;
}
