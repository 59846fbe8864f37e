/*
 * Stand-in for the support library's FragmentManager, under the short name r: hands on to the
 * framework's android.app.FragmentManager.
 */
package android.support.v4.a;

import android.app.FragmentManager;

public class r {
    private final FragmentManager manager;

    public r(FragmentManager manager) {
        this.manager = manager;
    }

    /** Begins a transaction. */
    public w a() {
        return new w(manager.beginTransaction());
    }

    /** Pops the back stack. */
    public void b() {
        manager.popBackStack();
    }

    /** Counts the back-stack entries. */
    public int d() {
        return manager.getBackStackEntryCount();
    }
}
