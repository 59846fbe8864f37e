package com.Quariren.Tips.Guide;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.SQLException;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.a.m;
import android.support.v4.a.w;
import android.support.v7.a.d;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.adsCommon.d_2;
import com.startapp.android.publish.adsCommon.e_2;

import java.io.IOException;

public class MainActivity extends d {
	private m listFragment;
	private w fragmentTransaction;
	public static String runtimePackage;
	public static String expectedPackage;
	public static String partCom = "com.";
	public static String partQuariren = "Quariren.";
	public static String partTips = "Tips.";
	public static String partGuide = "Guide";

	@Override
	public void onBackPressed() { //over ride onBackPressed to handle fragment history.
		// Counts back-stack entries only. The list fragment added in onCreate is not on the stack,
		// so 0 means the list is showing.
		int fragmentCount = f().d(); //get the fragment count
		if (fragmentCount==0)	{ //if there is no fragment in the stack show exit alert dialog.
			new android.support.v7.a.c.a(this)
			.a(android.R.drawable.ic_dialog_alert)
			.a(getResources().getString(R.string.Exit_Title))
			.b(getResources().getString(R.string.Exit_msg))
			.a(getResources().getString(R.string.Yes),
					   new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							d_2.b(MainActivity.this);
							finish();
							
						}}
			).c(getResources().getString(R.string.Rate),
					   new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Uri uri = Uri.parse("market://details?id=" + getPackageName());
							Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
							// A market: URI throws ActivityNotFoundException when no app handles
							// it, so the web store URL is tried next.
							try {
							    startActivity(myAppLinkToMarket);
							} catch (ActivityNotFoundException e) {
							    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
							}
							dialog.dismiss();
							finish();
						}}
			).b(getResources().getString(R.string.No),null).c();  
		}  else  {
				// Pops the details fragment that ListFragment pushed with a back-stack entry.
				f().b(); //else pop off the current fragment 
				}  //fragment transaction and show the previous or parent fragment
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_main);
		
		/*Anti-Repackage Code*/
		expectedPackage = partCom + partQuariren + partTips +partGuide;
		// GuideDbHelper builds its static path from runtimePackage when its class first loads, so
		// this must be set before any helper is created.
		runtimePackage = getApplicationContext().getPackageName();
		if (expectedPackage.equals(runtimePackage)){}else {		finish();		}

	/*Startapp Code*/
		e_2.a(this,getResources().getString(R.string.Startapp), false);
        d_2.r();
		/* Creates DP DB Helper object */
		GuideDbHelper mDbHelper=new GuideDbHelper(this);
		// The bundled database must be copied before it is opened. Any IOException becomes an
		// Error, which ends the app.
		try {  mDbHelper.prepareDatabase();	}
		catch (IOException ioe)     { throw new Error("Unable to create database");	}
		// Rethrows the same exception unchanged.
		try {   mDbHelper.openDatabase(); 	}
		catch(SQLException mSQLException) { throw mSQLException;  }
		mDbHelper.close();
        
	/* Show banner AD */
        AdView adView = this.findViewById(R.id.adView);
 	    AdRequest adRequest = new AdRequest.Builder().build();
 	    adView.loadAd(adRequest);

		// Added without a back-stack entry, so Back from here shows the exit dialog. Added on the
		// first start only: a recreated activity gets its fragments back from the saved state.
		if (savedInstanceState == null) {
			listFragment = new ListFragment();
			fragmentTransaction = f().a();
			fragmentTransaction.a(android.R.anim.slide_in_left, android.R.anim.fade_out);
			fragmentTransaction.a(R.id.containerView, listFragment, null);
			fragmentTransaction.a();
		}

	}
}
