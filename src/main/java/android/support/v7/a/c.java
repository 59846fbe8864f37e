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

/**
 * Dialog that hands layout, title and key handling to the b built for its own window.
 */
public class c extends l implements DialogInterface {
    private b a_5;

    /**
     * Builder that collects settings in b.a. It keeps the raw themeResId so the dialog it builds
     * later resolves the same theme.
     */
    public static class a {
        private final b.a a;
        private int b;

        public a(Context context) {
            // 0 is below the resource-id threshold, so the theme comes from the context's
            // alertDialogTheme attribute.
            this(context, c.a(context, 0));
        }

        public a(Context context, int themeResId) {
            // Wraps the context in the resolved theme, so a() returns a themed context for
            // inflating custom views.
            this.a = new b.a(new ContextThemeWrapper(context, c.a(context, themeResId)));
            this.b = themeResId;
        }

        public Context a() {
            return this.a.a;
        }

        public a a(View view) {
            this.a.g = view;
            return this;
        }

        public a a(int iconId) {
            this.a.c = iconId;
            return this;
        }

        public a a(CharSequence title) {
            this.a.f = title;
            return this;
        }

        public a a(CharSequence text, OnClickListener listener) {
            this.a.i = text;
            this.a.j = listener;
            return this;
        }

        public a c(CharSequence text, OnClickListener listener) {
            this.a.m = text;
            this.a.n = listener;
            return this;
        }

        public a b(CharSequence text, OnClickListener listener) {
            this.a.k = text;
            this.a.l = listener;
            return this;
        }

        public a a(Drawable icon) {
            this.a.d = icon;
            return this;
        }

        public a a(OnKeyListener onKeyListener) {
            this.a.r = onKeyListener;
            return this;
        }

        public a b(CharSequence message) {
            this.a.h = message;
            return this;
        }

        public c b() {
            // Passes the raw id because the constructor resolves it again, with the same result.
            c dialog = new c(this.a.a, this.b, false);
            // Copies the collected settings into the dialog's b before it is shown.
            this.a.a(dialog.a_5);
            dialog.setCancelable(this.a.o);
            // Touch-outside cancelling is switched on only when the dialog is cancelable.
            if (this.a.o) {
                dialog.setCanceledOnTouchOutside(true);
            }
            dialog.setOnCancelListener(this.a.p);
            dialog.setOnDismissListener(this.a.q);
            if (this.a.r != null) {
                dialog.setOnKeyListener(this.a.r);
            }
            return dialog;
        }

        public c c() {
            c dialog = b();
            dialog.show();
            return dialog;
        }

        public a a(ListAdapter adapter, OnClickListener listener) {
            this.a.t = adapter;
            this.a.u = listener;
            return this;
        }
    }

    c(Context context, int theme, boolean cancelable) {
        super(context, a(context, theme));
        // b needs the window made by the super constructor, so it must be built after it.
        this.a_5 = new b(getContext(), this, getWindow());
    }

    // Ids below 0x01000000 are not theme resources, so the theme's alertDialogTheme attribute is used instead
    static int a(Context context, int resid) {
        // An id such as 0x7f0b0001 is returned as it is. An id such as 0 goes through the theme
        // attribute.
        if (resid >= 16777216) {
            return resid;
        }
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(android.support.v7.b.a.a_2.alertDialogTheme, outValue, true);
        return outValue.resourceId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so b installs the content into a window that already exists.
        this.a_5.a();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // b sees the key first. Only keys it does not consume reach the default dialog handling.
        if (this.a_5.a(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (this.a_5.b(keyCode, event)) {
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // Keeps b's title in step with the window title.
        this.a_5.a(title);
    }
}
