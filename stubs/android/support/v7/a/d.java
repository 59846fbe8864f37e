/*
 * Stand-in for the support library's AppCompatActivity, under its short name d: a framework
 * Activity.
 */
package android.support.v7.a;

import android.app.Activity;
import android.support.v4.a.r;

/**
 * No AppCompat theme is needed here, unlike AppCompatActivity, which throws without one.
 */
public class d extends Activity {

    /** The fragment manager. */
    public r f() {
        return new r(getFragmentManager());
    }
}
