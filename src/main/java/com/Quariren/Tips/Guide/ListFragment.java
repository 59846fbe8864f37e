/*
 * Lists every guide row with its title and an image, and opens the details for a tapped row.
 * Creating the view reads all rows into maps for a SimpleAdapter, sets up an interstitial ad that
 * requests a new ad each time one is closed, and starts the first load. A tap shows the ad if one
 * has finished loading, then starts a fragment transaction with four animations, the container
 * view and a DetailsFragment that carries the tapped position.
 */
package com.Quariren.Tips.Guide;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.a.m;
import android.support.v4.a.w;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ListFragment extends m {
	private View rootView;
	private w fragmentTransaction;
	private m detailsFragment;
	/**
	 * One instance per created view, shared by the load calls, the close listener and the click
	 * handler.
	 */
	private InterstitialAd interstitialAd;

	Cursor guideCursor;
	@Override
	public View a(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.list_fragment, container, false);

		// Built with a null context, so it relies on the database path set by an earlier helper
		// that was given a context.
		GuideDbHelper mDbHelper = new GuideDbHelper(null);
		guideCursor = mDbHelper.getAllGuides();
		List<HashMap<String, String>> aList = new ArrayList<HashMap<String,String>>();
		String s;
		if (guideCursor.moveToFirst()){
			do {
				// Row id 5 gives "p5". getIdentifier returns 0 when no such drawable exists.
				s="p"+guideCursor.getInt(0);
				HashMap<String, String> hm = new HashMap<String,String>();
		            hm.put("txt", guideCursor.getString(1));
		            // Stored as a string because SimpleAdapter binds an ImageView from a string
		            // holding a resource id.
		            hm.put("flag", Integer.toString(j().getIdentifier(s, "drawable", i().getPackageName())));
				aList.add(hm);
			} while (guideCursor.moveToNext()) ;
		}
		guideCursor.close();
		mDbHelper.close();

		// Order matches the id array below: "flag" fills R.id.flag and "txt" fills R.id.txt.
		final String[] from = {"flag","txt"};

		ListView listView = rootView.findViewById(R.id.listView1);
		listView.setAdapter(new SimpleAdapter(i().getBaseContext(), aList, R.layout.listview_layout, from,new int[]{R.id.flag, R.id.txt}));
		
		interstitialAd = new InterstitialAd(h());
		interstitialAd.setAdUnitId(j().getString(R.string.Interstitial_ad_unit_id));
		// Reloading on close leaves a fresh ad ready for the next tap.
		interstitialAd.setAdListener(new AdListener() {
		      @Override
		      public void onAdClosed() {
		        requestInterstitialAd();
		      }
	    });
	    // First load, so an ad can be ready by the first tap.
	    requestInterstitialAd();  
	    
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			@SuppressWarnings("static-access")
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{			
				// If no ad has loaded yet, nothing is shown and the details still open at once.
				showInterstitialIfLoaded();		
				Bundle bundle = new Bundle();
				// DetailsFragment adds one to this, so tapping position 2 opens row id 3.
				bundle.putInt("pos", position);
				detailsFragment = new DetailsFragment(); 
				detailsFragment.g(bundle);
				fragmentTransaction = k().a();
				fragmentTransaction.a(android.R.anim.slide_in_left,android.R.anim.fade_out,android.R.anim.fade_in,android.R.anim.slide_out_right);
				fragmentTransaction.a(R.id.containerView, detailsFragment, null);
				fragmentTransaction.a((String) null);
				fragmentTransaction.a();
			}
		});

		return rootView;
	}
	/**
	 * Prepares and loads the next interstitial ad. 
	 */
	 private void requestInterstitialAd() {
		    // A new request is built for every load.
		    AdRequest adRequest = new AdRequest.Builder().build();
		    interstitialAd.loadAd(adRequest);
	 }
	/**
	 * Shows the interstitial ad if it is loaded.
	 */
	 public void showInterstitialIfLoaded() {
		    // isLoaded() is false while a load is still running, so the click handler never waits
		    // for an ad.
		    if (interstitialAd.isLoaded()) {
		      interstitialAd.show();
		    }
	 }
}
