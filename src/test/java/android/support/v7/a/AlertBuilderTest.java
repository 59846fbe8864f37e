/*
 * Robolectric tests for the dialog classes in this package. Each test makes dialogs from a chain
 * of short-named calls on a c.a built from the activity and ending in c(). It then runs the main
 * looper's queued work, finds views by framework ids, and checks their text and drawables. It also
 * checks the order in which listeners appended to the shared calls list.
 */
package android.support.v7.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AlertBuilderTest {
    /**
     * setup() takes the activity through create, start and resume. JUnit makes a new test instance
     * per test, so each test gets its own activity and an empty calls list.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<String> calls = new ArrayList<String>();

    /**
     * Each returned listener appends its name and the which value it receives. For example,
     * record("negative") fired by the negative button appends "negative -2", since BUTTON_NEGATIVE
     * is -2.
     */
    private DialogInterface.OnClickListener record(String name) {
        return (dialog, which) -> calls.add(name + " " + which);
    }

    @Test
    public void itemListShowsItsItemsAndATapGivesTheItemsIndex() {
        c dialog = new c.a(activity)
                .a(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, new String[] {"one", "two", "three"}),
                        record("item"))
                .c();
        // Runs the work queued on the main looper, so the list exists and has laid out its rows
        // before it is searched for.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = dialog.findViewById(com.android.internal.R.id.contentPanel);
        ListView list = null;
        // Only direct children of contentPanel are checked, and a later ListView child replaces an
        // earlier one.
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof ListView) list = (ListView) content.getChildAt(i);
        }
        assertEquals("two", ((TextView) list.getChildAt(1)).getText().toString());
        // Position 1 is the second row, "two". The expected "[item 1]" shows the listener is given
        // the position.
        list.performItemClick(list.getChildAt(1), 1, 1);
        // Lets any work posted by the click run before the listener record and the showing state
        // are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[item 1]", calls.toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void settingsReachTheShownDialog() {
        TextView customTitle = new TextView(activity);
        // The assertions below expect several things from this chain: the custom title attached to
        // a parent, the message under android.R.id.message, and touch-outside cancel on. They also
        // expect the key listener to see the A key and button2 to fire the Cancel listener.
        c dialog = new c.a(activity).a(customTitle).b("Message").b("Cancel", record("negative"))
                .a((d, keyCode, event) -> calls.add("key " + keyCode)).c();
        assertNotNull(customTitle.getParent());
        assertEquals("Message", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Nothing in the chain sets this, so the test expects it to be on by default.
        assertTrue(shadowOf(dialog).isCancelableOnTouchOutside());
        // The key is sent before the click, so the expected record lists "key" first and "negative
        // -2" second.
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        dialog.findViewById(android.R.id.button2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[key " + KeyEvent.KEYCODE_A + ", negative " + DialogInterface.BUTTON_NEGATIVE + "]", calls.toString());

        // An opaque ARGB colour. assertSame below requires this very instance in the ImageView,
        // not an equal copy.
        ColorDrawable icon = new ColorDrawable(0xFF1976D2);
        dialog = new c.a(activity).a(icon).a("Title").c();
        assertSame(icon, ((ImageView) dialog.findViewById(android.R.id.icon)).getDrawable());
        assertEquals("Title", ((TextView) dialog.findViewById(com.android.internal.R.id.alertTitle)).getText().toString());
    }
}
