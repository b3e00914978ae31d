/*
 * Chat screen: started by component name with the other user's "toUid" and "to_nickname", which
 * it shows.
 */
package swb.jgm.ab;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.melrolor.jgl.R;

public class GX extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vest_text);
        String nickname = getIntent().getStringExtra("to_nickname");
        findViewById(R.id.tv_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText(nickname);
        ((TextView) findViewById(R.id.tv_body)).setText(getString(R.string.chat_user, nickname, getIntent().getStringExtra("toUid")));
    }
}
