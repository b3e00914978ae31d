/*
 * The base of the fragments that the main pager shows.
 */
package com.melrolor.jgl.base;

import android.support.v4.app.Fragment;

public class BaseFragment2 extends Fragment {
}
