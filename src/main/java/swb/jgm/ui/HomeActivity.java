/*
 * The launcher: the app's home screen. It holds the two entry animations that the home entry
 * holders start on their images.
 */
package swb.jgm.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.melrolor.jgl.R;

public class HomeActivity extends FragmentActivity {
    public Animation redPackAnimation;
    public Animation firstChargeAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        redPackAnimation = AnimationUtils.loadAnimation(this, R.anim.red_pack_shake);
        firstChargeAnimation = AnimationUtils.loadAnimation(this, R.anim.first_charge_scale);
        setContentView(R.layout.activity_home);
    }
}
