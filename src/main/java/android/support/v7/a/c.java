/*
 * Shows a dialog whose content is set through the nested builder. Builder calls store the title,
 * message, icon, custom view, three text-and-listener button pairs, a list adapter and listeners
 * in one parameter object. b() then creates the dialog, hands those parameters to its controller
 * and copies the cancel, dismiss and key settings onto the dialog. The dialog passes its creation,
 * key presses and title changes to that same controller, which its constructor makes from the
 * dialog's context and window.
 */
package android.support.v7.a;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListAdapter;

public class c extends l implements DialogInterface {
    /**
     * Created once in the constructor; the builder's b() passes its parameters into it before the
     * dialog is ever shown.
     */
    private b controller;

    public static class a {
        private final b.a params;
        /**
         * Kept unresolved: b() passes it to the dialog constructor, which resolves it again, so 0
         * still means "use the theme's alertDialogTheme".
         */
        private int themeResId;

        public a(Context context) {
            this(context, c.resolveDialogTheme(context, 0));
        }

        public a(Context context, int themeResId) {
            // Wrapping the caller's context in the resolved theme means anything inflated from
            // params.a uses the dialog theme.
            this.params = new b.a(new ContextThemeWrapper(context, c.resolveDialogTheme(context, themeResId)));
            this.themeResId = themeResId;
        }

        /**
         * Returns the themed wrapper, not the context passed to the constructor.
         */
        public Context a() {
            return this.params.a;
        }

        public a a(View view) {
            this.params.g = view;
            return this;
        }

        public a a(int iconId) {
            this.params.c = iconId;
            return this;
        }

        public a a(CharSequence title) {
            this.params.f = title;
            return this;
        }

        /**
         * Each of the three button setters fills its own text/listener pair, so a later call to
         * the same setter replaces the earlier one.
         */
        public a a(CharSequence text, OnClickListener listener) {
            this.params.i = text;
            this.params.j = listener;
            return this;
        }

        public a c(CharSequence text, OnClickListener listener) {
            this.params.m = text;
            this.params.n = listener;
            return this;
        }

        public a b(CharSequence text, OnClickListener listener) {
            this.params.k = text;
            this.params.l = listener;
            return this;
        }

        public a a(Drawable icon) {
            this.params.d = icon;
            return this;
        }

        public a a(OnKeyListener onKeyListener) {
            this.params.r = onKeyListener;
            return this;
        }

        public a b(CharSequence message) {
            this.params.h = message;
            return this;
        }

        /**
         * Builds without showing. When the cancelable flag is set, touching outside also cancels.
         * Cancel and dismiss listeners are set even when null, but a null key listener leaves the
         * dialog's existing one in place.
         */
        public c b() {
            c dialog = new c(this.params.a, this.themeResId, false);
            this.params.a(dialog.controller);
            dialog.setCancelable(this.params.o);
            if (this.params.o) {
                dialog.setCanceledOnTouchOutside(true);
            }
            dialog.setOnCancelListener(this.params.p);
            dialog.setOnDismissListener(this.params.q);
            if (this.params.r != null) {
                dialog.setOnKeyListener(this.params.r);
            }
            return dialog;
        }

        /**
         * Same as b() followed by show(), returning the shown dialog.
         */
        public c c() {
            c dialog = b();
            dialog.show();
            return dialog;
        }

        public a a(ListAdapter adapter, OnClickListener listener) {
            this.params.t = adapter;
            this.params.u = listener;
            return this;
        }
    }

    c(Context context, int theme, boolean cancelable) {
        // The theme is resolved before super runs, and the controller is made afterwards so that
        // getWindow() returns this dialog's window.
        super(context, resolveDialogTheme(context, theme));
        this.controller = new b(getContext(), this, getWindow());
    }

    // Ids below 0x01000000 are not theme resources, so the theme's alertDialogTheme attribute is used instead
    static int resolveDialogTheme(Context context, int resid) {
        if (resid >= 0x01000000) {
            return resid;
        }
        // Example: resid 0 fails the check, so the attribute is looked up. If the theme lacks it,
        // resourceId keeps its default of 0.
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(android.support.v7.b.a.a_2.alertDialogTheme, outValue, true);
        return outValue.resourceId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the controller sets up a window that already exists.
        this.controller.a();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The controller gets the first chance at each key; returning true stops the default
        // dialog handling.
        if (this.controller.a(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (this.controller.b(keyCode, event)) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // The title goes to both the window and the controller so the two stay the same.
        this.controller.a(title);
    }
}
