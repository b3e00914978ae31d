/*
 * The screen a system message's "more" link opens. Its callers put nothing in the intent, so it
 * shows its title alone.
 */
package swb.jgm.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.melrolor.jgl.R;
import com.melrolor.jgl.base.BaseActivity;

public class MoreActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText(R.string.more_title);
        setContentView(title);
    }
}
