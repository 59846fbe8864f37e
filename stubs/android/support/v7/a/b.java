/*
 * Stand-in for the support library's AlertController, under its short name b, and its
 * AlertParams, b.a: hands on to the framework's com.android.internal.app.AlertController.
 */
package android.support.v7.a;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ListAdapter;

import com.android.internal.app.AlertController;

/**
 * The support library's controller inflates its own appcompat layout. This one uses the
 * framework's, so the dialog's title view carries com.android.internal.R.id.alertTitle rather than
 * the appcompat alertTitle id.
 */
public class b {
    private final AlertController controller;

    public b(Context context, DialogInterface dialog, Window window) {
        controller = AlertController.create(context, dialog, window);
    }

    /** Installs the dialog's content into its window. */
    public void a() {
        controller.installContent();
    }

    public boolean a(int keyCode, KeyEvent event) {
        return controller.onKeyDown(keyCode, event);
    }

    public boolean b(int keyCode, KeyEvent event) {
        return controller.onKeyUp(keyCode, event);
    }

    public void a(CharSequence title) {
        controller.setTitle(title);
    }

    /** What c.a collects, applied to a b by a(b). */
    public static class a {
        final Context a;
        int c;
        Drawable d;
        CharSequence f;
        View g;
        CharSequence h;
        CharSequence i;
        DialogInterface.OnClickListener j;
        CharSequence k;
        DialogInterface.OnClickListener l;
        CharSequence m;
        DialogInterface.OnClickListener n;
        boolean o = true;
        DialogInterface.OnCancelListener p;
        DialogInterface.OnDismissListener q;
        DialogInterface.OnKeyListener r;
        ListAdapter t;
        DialogInterface.OnClickListener u;

        public a(Context context) {
            this.a = context;
        }

        public void a(b alert) {
            AlertController.AlertParams params = new AlertController.AlertParams(a);
            params.mIconId = c;
            params.mIcon = d;
            params.mTitle = f;
            params.mCustomTitleView = g;
            params.mMessage = h;
            params.mPositiveButtonText = i;
            params.mPositiveButtonListener = j;
            params.mNegativeButtonText = k;
            params.mNegativeButtonListener = l;
            params.mNeutralButtonText = m;
            params.mNeutralButtonListener = n;
            params.mAdapter = t;
            params.mOnClickListener = u;
            params.apply(alert.controller);
        }
    }
}
