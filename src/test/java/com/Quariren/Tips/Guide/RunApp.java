/*
 * The steps run in order against one ActivityController, so after rotate the later steps and
 * prints use the recreated activity. Each print first runs the main looper's queue. It then shows
 * only the Ads messages logged since the previous print, the number of stacked screens, and one
 * view of the screen. That view is the showing dialog if there is one, else the details on top,
 * else the list's titles. Finishing state and any started intent come last.
 */
package com.Quariren.Tips.Guide;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Map;

/**
 * The start command, not a test: starts MainActivity in Robolectric as a phone does, performs the
 * steps given in -Dsteps (click:N taps list row N, back presses Back, button:Label taps that
 * dialog button, rotate recreates the activity as a turn of the phone does) and prints what the
 * screen shows after the start and after each step.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
	/**
	 * The number of Ads log messages already printed. It starts at 0, so the first print shows
	 * every message logged during start.
	 */
	private int adLines;

	@Test
	public void run() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();
		print("start", activity);
		// With no steps property, "" splits into one empty step, which the else branch skips
		// silently. A value such as "click:2,back" gives two steps.
		for (String step : System.getProperty("steps", "").split(",")) {
			// Read before the step runs, so Back goes to a showing dialog and button steps are
			// refused when none shows.
			Dialog dialog = ShadowDialog.getLatestDialog();
			boolean dialogShowing = dialog != null && dialog.isShowing();
			if (step.startsWith("click:")) {
				ListView list = activity.findViewById(R.id.listView1);
				// Steps count rows from 1, so click:1 taps position 0. Text that is not a number
				// throws NumberFormatException.
				int position = Integer.parseInt(step.substring(6)) - 1;
				list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
			} else if (step.equals("rotate")) {
				// Replaces the activity variable. The old instance is no longer used.
				activity = controller.recreate().get();
			} else if (step.equals("back")) {
				if (dialogShowing) dialog.onBackPressed(); else activity.onBackPressed();
			} else if (step.startsWith("button:") && dialogShowing) {
				for (int id : new int[] {android.R.id.button1, android.R.id.button2, android.R.id.button3}) {
					Button button = dialog.findViewById(id);
					// The label after "button:" must match the button text exactly, for example
					// button:Rate. Every button with that label is clicked.
					if (button.getText().toString().equals(step.substring(7))) button.performClick();
				}
			} else {
				if (!step.isEmpty()) System.out.println("== cannot do now: " + step);
				// Skips the print, so a refused step adds only the "cannot do now" line.
				continue;
			}
			print(step, activity);
		}
	}

	private void print(String step, MainActivity activity) {
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("== after " + step);
		// Only messages from index adLines on are new since the last print.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads").subList(adLines, ShadowLog.getLogsForTag("Ads").size())) {
			System.out.println("ad: " + item.msg);
		}
		adLines = ShadowLog.getLogsForTag("Ads").size();
		Dialog dialog = ShadowDialog.getLatestDialog();
		ViewGroup container = activity.findViewById(R.id.containerView);
		// With an empty container, getChildAt(-1) gives null, which the branches below check for.
		View top = container.getChildAt(container.getChildCount() - 1);
		System.out.println("screens stacked: " + container.getChildCount());
		if (dialog != null && dialog.isShowing()) {
			System.out.println("dialog: " + text(dialog.findViewById(com.android.internal.R.id.alertTitle))
					+ " / " + text(dialog.findViewById(android.R.id.message)));
			// Printed in positive, neutral, negative order.
			for (int id : new int[] {android.R.id.button1, android.R.id.button3, android.R.id.button2}) {
				System.out.println("  button: " + text(dialog.findViewById(id)));
			}
		} else if (top != null && top.findViewById(R.id.title) != null) {
			System.out.println("details: " + text(top.findViewById(R.id.title)));
			System.out.println("  " + text(top.findViewById(R.id.text)));
		} else if (top != null) {
			ListView list = top.findViewById(R.id.listView1);
			for (int i = 0; i < list.getCount(); i++) {
				// Each list item is read as a map, and its "txt" entry is printed.
				System.out.println((i + 1) + ". " + ((Map<?, ?>) list.getItemAtPosition(i)).get("txt"));
			}
		}
		System.out.println("finishing: " + activity.isFinishing());
		// getNextStartedActivity removes the intent it returns, so each started intent is printed
		// once.
		Intent started = shadowOf(activity).getNextStartedActivity();
		if (started != null) System.out.println("started: " + started.getAction() + " " + started.getData());
	}

	private static String text(View view) {
		return ((TextView) view).getText().toString();
	}
}
