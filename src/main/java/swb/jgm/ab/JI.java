/*
 * Video player: started by component name with "urls" (a list of MyVideoItemBean) and
 * "position"; plays that video in a loop, with "n/total" above it.
 */
package swb.jgm.ab;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.VideoView;

import com.common.sns.bean.MyVideoItemBean;
import com.melrolor.jgl.R;

import java.util.List;

public class JI extends Activity {
    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        List<MyVideoItemBean> videos = (List<MyVideoItemBean>) getIntent().getSerializableExtra("urls");
        int position = getIntent().getIntExtra("position", 0);
        ((TextView) findViewById(R.id.tv_index)).setText(getString(R.string.pager_index, position + 1, videos.size()));
        VideoView videoView = findViewById(R.id.video_view);
        videoView.setOnPreparedListener(mp -> mp.setLooping(true));
        videoView.setVideoURI(Uri.parse(videos.get(position).getVideoUrl()));
        videoView.start();
    }
}
