/*
 * Shows a bundled HTML page in a WebView with exit, rate and recommendation buttons, plus a Yandex
 * banner and interstitial ad. onCreate sets things up in a fixed order: first the ads SDK and the
 * interstitial, then the layout and buttons, then the WebView, then the banner, and last the touch
 * listener that needs both ad objects. The recommendation button starts DownloadFilesTask, which
 * reads a text file from the content server in the background and opens its contents as a link.
 * The interstitial, the banner and a single shared AdRequest are fields that the touch listener
 * reads later and that onDestroy releases.
 */
package com.renratro;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.yandex.mobile.ads.banner.AdSize;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.InitializationListener;
import com.yandex.mobile.ads.common.MobileAds;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class ButerbrodyRetsepty7Activity extends Activity {
	WebView webView;
	Button btnExit;
	Button btnRate;
	ImageButton rec;
	// The content server's address: the system property content.server, by default the real one
	private final static String SERVER = System.getProperty("content.server", "https://www.app-content.example");
	private final static String PATH_TO_SERVER = SERVER + "/1and/uri.txt";
	private TextView fileContent;
	private static final String TAG = "ButerbrodyRetsepty7Activity";
	private static final String YANDEX_MOBILE_ADS_TAG = "YandexMobileAds";
	private InterstitialAd mInterstitialAd;
	private BannerAdView mBannerAdView;
	private AdRequest mAdRequest;
	private static final String MY_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000001";
	private static final String MY_AD_UNIT_ID1 = "ca-app-pub-0000000000000000/0000000002";
	private static final String MY_AD_UNIT_B  = "R-M-0000000-1";
	private static final String MY_AD_UNIT_I  = "R-M-0000000-2";
	private Handler handler = new Handler();
	/**
	 * Counts taps for the WebView touch listener. Starting at 12, the first ad load comes on the
	 * 9th tap (12+9=21, which is over 20). After the reset to 1, each later load takes 20 more
	 * taps.
	 */
	int counttaps = 12;
	@Override
	public void onBackPressed() {
		// Back first steps through the WebView's history. The exit confirmation appears only when
		// there is no earlier page to return to.
		if (webView.canGoBack()) {
			webView.goBack();
		} else {
            new AlertDialog.Builder(this).setIcon(android.R.drawable.ic_dialog_alert).setTitle("Выход").setMessage("Закрыть программу?").setPositiveButton("Да", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                	ButerbrodyRetsepty7Activity.this.finish();
                }
            }).setNegativeButton("Нет", null).show();
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The initialization callback does nothing, so nothing waits for it. The SDK is set up
		// before the ad objects are created below.
		MobileAds.initialize(this, new InitializationListener() {
			@Override
			public void onInitializationCompleted() {}
		});
		initInterstitialAd();
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);
		btnExit = findViewById(R.id.button1);
		btnRate = findViewById(R.id.button2);
		rec = findViewById(R.id.imageButton1);
		// The image comes from the same server as the link file and is resized to 430 by 138
		// pixels before it is placed on the button.
		Picasso.get().load(SERVER + "/1and/rec.png").resize(430, 138).into(rec);
		OnClickListener oclRec = new View.OnClickListener() {
			public void onClick(View v) {
				// A new task is made for each tap because an AsyncTask instance can be executed
				// only once.
				new DownloadFilesTask().execute();
			}
		};
		rec.setOnClickListener(oclRec);
		OnClickListener oclBtnExit = new OnClickListener() {
			@Override
			public void onClick(View v) {
				new AlertDialog.Builder(v.getContext()).
				setIcon(android.R.drawable.ic_dialog_alert).setTitle("Выход")
						.setMessage("Закрыть программу?")
						.setPositiveButton("Да",
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog, int which) {
										ButerbrodyRetsepty7Activity.this
												.finish();
									}
								}).setNegativeButton("Нет", null).show();
			}
		};
		btnExit.setOnClickListener(oclBtnExit);
		OnClickListener oclBtnRate = new OnClickListener() {
			@Override
			public void onClick(View v) {
				Uri uri = Uri.parse("market://details?id=com.renratro");
				Intent goMarket = new Intent(Intent.ACTION_VIEW, uri);
				// If no app handles market: links, a toast is shown instead of the activity
				// failing.
				try {
					startActivity(goMarket);
				} catch (ActivityNotFoundException e) {
					Toast.makeText(ButerbrodyRetsepty7Activity.this,
							"У вас не установлен Play маркет", Toast.LENGTH_SHORT)
							.show();
				}
			}
		};
		btnRate.setOnClickListener(oclBtnRate);
		webView = findViewById(R.id.webView1);
		webView.loadUrl("file:///android_asset/a.html");
		WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webView.setWebChromeClient(new WebChromeClient());
		webView.setWebViewClient(new WebViewClient() { 
			@Override 
			public boolean shouldOverrideUrlLoading(WebView view, String url) { 
				Uri uri = Uri.parse(url);
				// "market" links open the developer page in the store
				if (uri.getScheme().equals("market")) {
			    	Intent intent = new Intent(Intent.ACTION_VIEW); 
			    	intent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000"));
			    try { 
			    	startActivity(intent);
			        return true;
			    } catch (ActivityNotFoundException e) { 
			        return false; 
			     } 
			    }
				// Every other link is opened inside this same WebView rather than in an external
				// browser.
				view.loadUrl(url);
				return false;
			}
			});
		// The banner view must be found before initBannerView and displayInterstitial run, since
		// both use mBannerAdView.
		mBannerAdView = findViewById(R.id.banner_view);
		initBannerView();
	    displayInterstitial();
	}
	private void initInterstitialAd() {
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setBlockId(MY_AD_UNIT_I);
		mAdRequest = new AdRequest.Builder().build();
		// The listener field is set by its initializer when the activity object is built, so it is
		// already non-null when onCreate reaches this call.
		mInterstitialAd.setInterstitialAdEventListener(mInterstitialAdEventListener);
	}
	private InterstitialAdEventListener mInterstitialAdEventListener = new InterstitialAdEventListener() {
		@Override 
		public void onAdLoaded() {
			// An interstitial is shown as soon as it finishes loading. Failures are ignored, so
			// after a failed load the next attempt comes only at the next tap threshold.
			mInterstitialAd.show();
		}
		@Override 
		public void onAdFailedToLoad(AdRequestError error) {}
		@Override 
		public void onAdShown() {}
		@Override 
		public void onAdDismissed() {}
		@Override 
		public void onLeftApplication() {
		}
		@Override 
		public void onReturnedToApplication() {
		}
		};
		private void initBannerView() {
			mBannerAdView.setBlockId(MY_AD_UNIT_B);
			mBannerAdView.setAdSize(AdSize.BANNER_320x50);
			// This replaces the request built in initInterstitialAd, and both ads are later loaded
			// with this one shared request.
			mAdRequest = new AdRequest.Builder().build();
			mBannerAdView.setBannerAdEventListener(mBannerAdEventListener);
			}
	private final BannerAdEventListener mBannerAdEventListener = new BannerAdEventListener() {
		@Override
		public void onAdLoaded() {}
		@Override
		public void onAdFailedToLoad(AdRequestError error) {}
		@Override
		public void onLeftApplication() {}
		@Override
		public void onReturnedToApplication() {}
		};
		@Override
		protected void onDestroy() {
			// Both ad objects are released before the activity's own teardown.
			mInterstitialAd.destroy();
			mBannerAdView.destroy();
			super.onDestroy();
		}
		// Fetches a link from the server and opens it
		private class DownloadFilesTask extends AsyncTask<URL, Void, String> {
			@Override
			protected String doInBackground(URL... urls) {
				// Runs off the main thread because it opens a network connection. The urls
				// argument is not used.
				return downloadRemoteTextFileContent();
			}
			@Override
			protected void onPostExecute(String result) {
				// An empty string, which the download returns when nothing could be read, opens
				// nothing.
				if (!TextUtils.isEmpty(result)) {
					Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(result));
					try {
						startActivity(viewIntent);
					} catch (ActivityNotFoundException e) {
						// no app opens this link: the tap opens nothing
					}
				}
        	}
		}
		/**
		 * Joins the file's lines with no separator, so a link written on one line comes back
		 * unchanged and one split over two lines is glued back together. On an IOException,
		 * whatever was read so far is returned, possibly the empty string.
		 */
		private String downloadRemoteTextFileContent() {
		    String string = "";
		    URL textFileUrl = null;
		    try {
		        textFileUrl = new URL(PATH_TO_SERVER);
		    } catch (MalformedURLException e) {
		        e.printStackTrace();
		    }
		    try {
		        URLConnection connection = textFileUrl.openConnection();
		        try (BufferedReader bufferedReader
		                = new BufferedReader(
		                        new InputStreamReader(connection.getInputStream()))) {
		            String line;
		            while((line = bufferedReader.readLine()) != null) {
		                string += line;
		            }
		        }
		    } catch (IOException e) {
		        e.printStackTrace();
		    }
		    return string;
		}
		// Every few taps on the page, loads the interstitial and refreshes the banner
		public void displayInterstitial() {
		webView.setOnTouchListener(new View.OnTouchListener() {
			@Override
		    public boolean onTouch(View v, MotionEvent event) {
		    // Only finger-down events are counted, so one tap adds exactly one however many move
		    // events follow it.
		    if(event.getAction()==MotionEvent.ACTION_DOWN) {
		        counttaps++;
		        if (!v.hasFocus()) v.requestFocus();
		        if(counttaps>20) {
		        mInterstitialAd.loadAd(mAdRequest);
		        mBannerAdView.loadAd(mAdRequest);
		        counttaps=1;
		        }
		    }
		    // Returning false leaves the touch to the WebView, so taps still reach the page.
		    return false;
		    }
		});        
		}
}
