/*
 * The launcher: the app's home screen, showing the moments feed (VestMomentFragment). It holds
 * the two entry animations that the home entry holders start on their images.
 */
package swb.jgm.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.melrolor.jgl.R;
import com.norbevia.majiabao.moment.fragment.VestMomentFragment;

public class HomeActivity extends FragmentActivity {
    public Animation redPackAnimation;
    public Animation firstChargeAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        redPackAnimation = AnimationUtils.loadAnimation(this, R.anim.red_pack_shake);
        firstChargeAnimation = AnimationUtils.loadAnimation(this, R.anim.first_charge_scale);
        setContentView(R.layout.activity_home);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.home_container, new VestMomentFragment()).commit();
        }
    }
}
