/*
 * Stand-in for the support library's attribute ids, under the short name a_2: the framework's own.
 */
package android.support.v7.b.a;

public final class a_2 {
    public static final int alertDialogTheme = android.R.attr.alertDialogTheme;
}
