/*
 * Shows one guide entry. The fragment inflates its layout and applies a font from the assets to
 * the title and text views. When arguments are present, it reads the guide row whose id is the
 * passed position plus one, puts that row's title and text in the text views, and shows the
 * drawable named "p" plus the row id.
 */
package com.Quariren.Tips.Guide;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.a.m;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class DetailsFragment extends m {
	private View rootView;
	public TextView titleView, textView;
	Cursor guideCursor;
	ImageView picView;

	@Override
	public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.details_fragment, container, false);

		Typeface tf = Typeface.createFromAsset(i().getAssets(), "mobily.ttf");
		Typeface.createFromAsset(i().getAssets(), "letter-faces.ttf");

		titleView = rootView.findViewById(R.id.title);
		textView = rootView.findViewById(R.id.text);
		picView = rootView.findViewById(R.id.pic);

		titleView.setTypeface(tf);
		textView.setTypeface(tf);
		
		Bundle bundle = g();

		if (bundle != null) {
			// A missing "pos" gives 0, which selects row id 1.
			int position = bundle.getInt("pos", 0);
			Bitmap bp;
			// With a null context the helper uses the static path left by an earlier helper that
			// was built with a context.
			GuideDbHelper mDbHelper = new GuideDbHelper(null);
			// Position 0 maps to id 1, position 2 to id 3.
			guideCursor = mDbHelper.getGuideById(position + 1);

			// With no matching row the views keep their layout contents; with several rows the
			// last one wins.
			if (guideCursor.moveToFirst()){
				do {
					titleView.setText(guideCursor.getString(1));
					textView.setText(guideCursor.getString(2));
					// Column 0 is the id, so row 3 loads the drawable named "p3".
					String s = "p" + guideCursor.getString(0);
					bp = BitmapFactory.decodeResource(j(),j().getIdentifier(s, "drawable",i().getPackageName()));
					picView.setImageBitmap(bp);

				} while (guideCursor.moveToNext());
			}
			// Closed here because the values have already been copied into the views.
			guideCursor.close();
			mDbHelper.close();
		}

		return rootView;
	}
}
