/*
 * The photo viewer under the name the moments lists start it by ("photo_urls", "position").
 */
package swb.jgm.ab;

import com.norbevia.majiabao.common.activity.VestPhotoSquareActivity;

public class PhotoPreviewActivity extends VestPhotoSquareActivity {
}
