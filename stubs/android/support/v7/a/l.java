/*
 * Stand-in for the support library's AppCompatDialog, under its short name l: a framework Dialog.
 */
package android.support.v7.a;

import android.app.Dialog;
import android.content.Context;

public class l extends Dialog {

    public l(Context context, int theme) {
        super(context, theme);
    }
}
