/*
 * Home screen with cut, paste and creations buttons, two banner ads and an interstitial. onCreate
 * builds one AdRequest that both banners and the interstitial use, so it must exist before
 * loadInterstitial runs. Each later reload, which AdReloadListener triggers when an interstitial
 * closes, reuses that same request. Pressing back opens a three-button dialog instead of leaving
 * directly.
 */
package com.tornetro.cutpaste;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class StartingScreen extends Activity {
	ImageView cutButton;
	ImageView pasteButton;
	ImageView creationsButton;
	com.google.android.gms.ads.AdView adView;
	com.google.android.gms.ads.AdView topAdView;
	
	com.google.android.gms.ads.AdRequest adRequest;
	/**
	 * Replaced by a new instance on every loadInterstitial call.
	 */
	com.google.android.gms.ads.InterstitialAd interstitialAd = null;
	
	/**
	 * Relies on adRequest set in onCreate; a new AdReloadListener on each ad keeps the
	 * reload-after-close cycle going.
	 */
	public void loadInterstitial() {

		interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id));
		interstitialAd.loadAd(adRequest);
		interstitialAd.setAdListener(new AdReloadListener(this,this));
	}
	
	/**
	 * Tries the market: scheme first. If starting it throws, for example ActivityNotFoundException
	 * when no app handles that scheme, it falls back to the web store page for the same package.
	 * An exception from the fallback is not caught.
	 */
	public void openStoreListing(String pckgName) {
		try {
			String link = "market://details?id=";
			link += pckgName;
			Intent myIntent = new Intent(Intent.ACTION_VIEW);
			myIntent.setData(Uri.parse(link));
			startActivity(myIntent);
		} catch (Exception e) {
			String link = "https://play.google.com/store/apps/details?id=";
			link += pckgName;
			Intent myIntent = new Intent(Intent.ACTION_VIEW);
			myIntent.setData(Uri.parse(link));
			startActivity(myIntent);
		}
	}
	
	@Override
	public void onBackPressed() {
		AlertDialog close = new AlertDialog.Builder(StartingScreen.this)
				.create();
		close.setTitle("Rate 5 stars before exit");
		close.setIcon(R.drawable.icon);
		close.setMessage("Dear user, your 5 stars rating will encourage us to better improve the product and provide you the most quality product.");
		close.setButton(AlertDialog.BUTTON_NEUTRAL, "Cancel",
				new DismissListener(this));
		close.setButton(AlertDialog.BUTTON_NEGATIVE, "Rate 5 stars",
				new RateListener(this));
		close.setButton(AlertDialog.BUTTON_POSITIVE, "Exit", new ExitDialogListener(this));
		close.show();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_starting_screen);
		cutButton = (ImageView)findViewById(R.id.CUtbt);
		pasteButton = (ImageView)findViewById(R.id.Pastebt);
		creationsButton = (ImageView)findViewById(R.id.mycreations);
		
		 // Bottom banner, added to rootViewGroup in full width and its own content height.
		 adView = new com.google.android.gms.ads.AdView(this);
		adView.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
		adView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
		adView.setAdListener(new AdListenerAdapter(this));
		LinearLayout layout=(LinearLayout) findViewById(R.id.rootViewGroup);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		layout.addView(adView, layoutParams);
		
		// Built once and shared by both banners and every interstitial load, so it must be set
		// before any of their loadAd calls.
		adRequest = new com.google.android.gms.ads.AdRequest.Builder()
									.addTestDevice(com.google.android.gms.ads.AdRequest.DEVICE_ID_EMULATOR)
									.addTestDevice("")
									.addTestDevice("").build();
									
		adView.loadAd(adRequest);

		// A second banner with the same unit id, placed in the top container and loaded with the
		// same request.
		topAdView = new com.google.android.gms.ads.AdView(this);
		topAdView.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
		topAdView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
		topAdView.setAdListener(new AdListenerAdapter(this));
		LinearLayout top_layout=(LinearLayout) findViewById(R.id.rootViewGrouptop);
		RelativeLayout.LayoutParams top_layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		top_layout.addView(topAdView, top_layoutParams);
		topAdView.loadAd(adRequest);

		// Called only after adRequest is assigned above.
		loadInterstitial();
		
		
		creationsButton.setOnClickListener( new OpenSdImageTutorialListener(this));
		
		cutButton.setOnClickListener(new OpenMainActivityListener(this));
		
		pasteButton.setOnClickListener(new PasteButtonListener(this));
	}

}
