/*
 * The base of the app's screens: the adapters and dialogs that need a screen of the app (share
 * dialog, permission requests) take it as this type.
 */
package com.melrolor.jgl.base;

import android.support.v4.app.FragmentActivity;

public class BaseActivity extends FragmentActivity {
}
