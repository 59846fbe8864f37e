/*
 * Stand-in for the support library's FragmentTransaction, under its short name w: hands on to
 * the framework's android.app.FragmentTransaction.
 */
package android.support.v4.a;

import android.app.FragmentTransaction;

/**
 * Returns void where the support library returns the transaction, except for commit.
 */
public class w {
    private final FragmentTransaction transaction;

    w(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** Sets the enter and exit animations. */
    public void a(int enter, int exit) {
        transaction.setCustomAnimations(enter, exit);
    }

    /** Sets the enter, exit, pop enter and pop exit animations. */
    public void a(int enter, int exit, int popEnter, int popExit) {
        transaction.setCustomAnimations(enter, exit, popEnter, popExit);
    }

    /** Adds the fragment to the container. */
    public void a(int containerViewId, m fragment, String tag) {
        transaction.add(containerViewId, fragment, tag);
    }

    /** Adds a back-stack entry. */
    public void a(String name) {
        transaction.addToBackStack(name);
    }

    /** Commits. */
    public int a() {
        return transaction.commit();
    }
}
