/*
 * The full-page video player's view: the same TextureView player as TextureVideoView.
 */
package swb.jgm.ax;

import android.content.Context;
import android.util.AttributeSet;

public class PlayerTextureView extends TextureVideoView {
    public PlayerTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
