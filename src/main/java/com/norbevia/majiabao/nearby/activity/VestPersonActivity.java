/*
 * A user's page: the profile (PersonDataFragment) above that user's moments
 * (PersonMomentFragment), both for the user of "toUid".
 */
package com.norbevia.majiabao.nearby.activity;

import com.norbevia.majiabao.common.base.BaseActivity;
import com.norbevia.majiabao.nearby.R;
import com.norbevia.majiabao.nearby.fragment.PersonDataFragment;
import com.norbevia.majiabao.nearby.fragment.PersonMomentFragment;

public class VestPersonActivity extends BaseActivity {
    @Override
    public int initContentView() {
        return R.layout.activity_person_vest;
    }

    @Override
    public void initView() {
        // Both fragments get this same value, including null when the intent has no "toUid".
        String toUid = getIntent().getStringExtra("toUid");
        PersonDataFragment dataFragment = new PersonDataFragment();
        dataFragment.setUid(toUid);
        PersonMomentFragment momentFragment = new PersonMomentFragment();
        momentFragment.setUid(toUid);
        // The uid is set on each fragment before the transaction is committed. One transaction
        // puts both fragments in place, and replace first removes whatever fragment already sits
        // in each container.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_person_data, dataFragment)
                .replace(R.id.fl_person_moment, momentFragment)
                .commit();
    }
}
