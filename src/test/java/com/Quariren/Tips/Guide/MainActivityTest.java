/*
 * Robolectric tests for MainActivity. Each test starts the activity and acts on it through list
 * taps, Back presses or dialog buttons. It runs the main looper's queue, then checks views, the
 * copied guide.db database and the messages that the ad stubs log under the tag "Ads". The ad SDKs
 * reach no service, so the Ads log is the only trace of ad behaviour, and the tests assert on its
 * order.
 */
package com.Quariren.Tips.Guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * setup() runs create, start and resume, so the activity's views exist on return.
	 */
	private static MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * Runs everything queued on the main looper, such as fragment transactions and dialog button
	 * work. The checks below rely on it having run first.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static List<String> adLog() {
		List<String> lines = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) lines.add(item.msg);
		return lines;
	}

	/**
	 * getChildAt only reaches rows the ListView has laid out. The position is passed as both the
	 * position and the id.
	 */
	private static void tapRow(MainActivity activity, int position) {
		ListView list = activity.findViewById(R.id.listView1);
		list.performItemClick(list.getChildAt(position), position, position);
		idle();
	}

	/**
	 * Returns the resource id the drawable was made from, which is compared with R.drawable ids.
	 */
	private static int pictureOf(ImageView view) {
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void startCopiesTheDatabaseStartsAdsAndAddsTheList() {
		MainActivity activity = start();
		assertFalse(activity.isFinishing());
		// A non-empty file shows the database was filled at start, not just created empty.
		assertTrue(activity.getDatabasePath("guide.db").length() > 0);
		// get(0) requires the StartApp start to be the first ad message, before the splash-off and
		// banner lines.
		assertEquals("StartApp started for " + activity.getString(R.string.Startapp), adLog().get(0));
		assertTrue(adLog().contains("StartApp splash ad off"));
		assertTrue(adLog().contains("banner request taken"));
		ViewGroup container = activity.findViewById(R.id.containerView);
		assertNotNull(container.getChildAt(0).findViewById(R.id.listView1));

		// Turning the phone recreates the activity, and the restored list stays the only one.
		activity = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
		// After recreation the container must still hold exactly one child, so the restored list
		// is not added a second time.
		assertEquals(1, ((ViewGroup) activity.findViewById(R.id.containerView)).getChildCount());
	}

	@Test
	public void listShowsEveryGuideInOrderWithItsPicture() {
		MainActivity activity = start();
		ListView list = activity.findViewById(R.id.listView1);
		// Reads the same database file directly. Row i of this id-ordered query must match row i
		// of the list, and its picture must be the drawable named "p" plus the id, so id 3 expects
		// p3.
		Cursor rows = SQLiteDatabase.openDatabase(activity.getDatabasePath("guide.db").getPath(), null,
				SQLiteDatabase.OPEN_READONLY).rawQuery("SELECT id, title FROM tbl_guide ORDER BY id", null);
		assertEquals(rows.getCount(), list.getCount());
		while (rows.moveToNext()) {
			View row = list.getChildAt(rows.getPosition());
			assertEquals(rows.getString(1), ((TextView) row.findViewById(R.id.txt)).getText().toString());
			assertEquals(activity.getResources().getIdentifier("p" + rows.getInt(0), "drawable", activity.getPackageName()),
					pictureOf(row.findViewById(R.id.flag)));
		}
		// The interstitial is expected to be loaded already at start, with the ad unit id from
		// resources.
		assertTrue(adLog().contains("interstitial " + activity.getString(R.string.Interstitial_ad_unit_id) + " loaded"));
	}

	@Test
	public void tappingARowShowsTheAdThenItsDetailsOverTheList() {
		MainActivity activity = start();
		// Position 2 is the third row, whose expected title is "Drink water" and picture is p3.
		tapRow(activity, 2);
		List<String> log = adLog();
		// The second-to-last message must be the interstitial shown and closed, and the last a
		// fresh load. The stub's show calls onAdClosed at once, so the reload follows in the same
		// tap.
		assertTrue(log.get(log.size() - 2).endsWith("shown and closed"));
		assertTrue(log.get(log.size() - 1).endsWith("loaded"));
		// Opening the details adds exactly one back-stack entry.
		assertEquals(1, activity.f().d());
		ViewGroup container = activity.findViewById(R.id.containerView);
		// The details are added over the list, not in its place, so the container holds two
		// children with the details at index 1.
		assertEquals(2, container.getChildCount());
		View details = container.getChildAt(1);
		// The fragment stub starts a view animation on the new view, which the shadow records.
		assertFalse(shadowOf(details).getAnimations().isEmpty());
		TextView title = details.findViewById(R.id.title);
		assertEquals("Drink water", title.getText().toString());
		assertTrue(((TextView) details.findViewById(R.id.text)).getText().toString().startsWith("Keep a glass of water"));
		// The title must use a typeface other than the default.
		assertNotSame(Typeface.DEFAULT, title.getTypeface());
		// The picture must be a BitmapDrawable whose bitmap was decoded from R.drawable.p3.
		BitmapDrawable picture = (BitmapDrawable) ((ImageView) details.findViewById(R.id.pic)).getDrawable();
		assertEquals(R.drawable.p3, shadowOf(picture.getBitmap()).getCreatedFromResId());
	}

	@Test
	public void backFromDetailsShowsTheListAgain() {
		MainActivity activity = start();
		tapRow(activity, 0);
		// With one back-stack entry, Back is expected to pop the details instead of opening the
		// exit dialog.
		activity.onBackPressed();
		idle();
		assertEquals(0, activity.f().d());
		ViewGroup container = activity.findViewById(R.id.containerView);
		assertEquals(1, container.getChildCount());
		assertNotNull(container.getChildAt(0).findViewById(R.id.listView1));
		assertFalse(activity.isFinishing());
	}

	/**
	 * Back on the bare list, with an empty back stack, is expected to open the exit dialog. The
	 * newest dialog the shadow saw is returned after checking that it shows.
	 */
	private static Dialog exitDialog(MainActivity activity) {
		activity.onBackPressed();
		idle();
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	/**
	 * Button ids: button1 is positive, button2 negative and button3 neutral. The looper is run so
	 * the click's work completes.
	 */
	private static void tap(Dialog dialog, int button) {
		dialog.findViewById(button).performClick();
		idle();
	}

	@Test
	public void exitDialogAsksAndItsButtonsStayLeaveOrRate() {
		MainActivity activity = start();
		Dialog dialog = exitDialog(activity);
		assertEquals(activity.getString(R.string.Exit_Title),
				((TextView) dialog.findViewById(com.android.internal.R.id.alertTitle)).getText().toString());
		assertEquals(activity.getString(R.string.Exit_msg),
				((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
		assertEquals(android.R.drawable.ic_dialog_alert, pictureOf(dialog.findViewById(android.R.id.icon)));
		assertEquals("Rate", ((TextView) dialog.findViewById(android.R.id.button3)).getText().toString());

		// The negative button only closes the dialog and leaves the activity running.
		tap(dialog, android.R.id.button2);
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		// The positive button must show the StartApp leaving ad and finish the activity.
		tap(exitDialog(activity), android.R.id.button1);
		assertTrue(adLog().contains("StartApp ad on leaving"));
		assertTrue(activity.isFinishing());

		// A new activity is needed because the previous one is finishing.
		activity = start();
		tap(exitDialog(activity), android.R.id.button3);
		assertEquals(Uri.parse("market://details?id=com.Quariren.Tips.Guide"), shadowOf(activity).getNextStartedActivity().getData());
		assertTrue(activity.isFinishing());

		// With no app for market: addresses, Rate falls back to the web store.
		Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.Quariren.Tips.Guide"));
		// Only the web address is given an activity. With checkActivities(true), Robolectric
		// throws ActivityNotFoundException for intents nothing resolves, so the market intent
		// fails and the code is expected to start the web one.
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
		shadowOf(activity.getApplication()).checkActivities(true);
		activity = start();
		tap(exitDialog(activity), android.R.id.button3);
		assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
		assertTrue(activity.isFinishing());
	}
}
