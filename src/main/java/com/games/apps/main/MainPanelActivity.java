/*
 * Hosts the Unity game and acts as its native bridge. Its public methods drive several areas: an
 * ad overlay and interstitials through Ad_Manager and StartApp, and Google Play Games sign-in,
 * achievements, leaderboards, saved games and room or turn-based multiplayer through the
 * GooglePlay helper. They also cover local notifications scheduled with AlarmManager, photo
 * picking and a few device queries. Results go back to Unity through UnitySendMessage, mostly to
 * the object "Engine", while lifecycle callbacks keep AppStatic's static flags and the foreground
 * and ad-visibility preferences in step. Some members must be prepared first: gplay comes from
 * setLogin in onCreate, startAppAd from IntializeIntertital and select from fetchImagePath.
 */
package com.games.apps.main;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StatFs;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesActivityResultCodes;
import com.google.android.gms.games.multiplayer.Multiplayer;
import com.google.android.gms.games.multiplayer.realtime.RoomConfig;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatchConfig;
import com.savegame.SavesRestoringPortable;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

public class MainPanelActivity extends UnityPlayerActivity {
	public static int ACTION_MANAGE_OVERLAY_PERMISSION_REQUEST_CODE = 5469;
	/**
	 * Stays null until IntializeIntertital runs; the lifecycle forwards in onResume, onPause and
	 * onBackPressed check for null, while showInterstitialAds relies on its catch block instead.
	 */
	StartAppAd startAppAd;
	/**
	 * Holds the store-listing prefix until onCreate appends the package name; intailizeGPlusButton
	 * then passes the full URL to the GooglePlay helper.
	 */
	public String DEF_URL = "https://market.android.com/details?id=";
	/**
	 * Full-screen FrameLayout that add_AdsView lays over the Unity view; view1 is the inflated ad
	 * layout inside it.
	 */
	public FrameLayout layout_1;

	public View view1;
	public static boolean alternateAdsshowing;
	/**
	 * Static reference to the most recent instance, set in onCreate after the ad overlay and
	 * Google Play helper are prepared.
	 */
	public static Context ctx;
	public int scrwidth = 0;
	public int scrheight = 0;
	public String[] req_message;
	private String APP_ID = "";
	private String ZONE_ID = "";

	/**
	 * Built during construction, which the system performs on the main thread, so worker threads
	 * post through it to run code on the UI thread.
	 */
	Handler handle = new Handler();

	/**
	 * The fetchers below split the response on "#" and use it only when there are at least three
	 * parts: part 0 is server time in seconds, part 1 the event start and part 2 the event
	 * interval. For "100#200#300" they yield 100, 200 and 300.
	 */
	private String timestampURL = "http://www.timestamp.example/android/timestamp.aspx";

	/**
	 * Blank progress dialog shown while an interstitial loads; loadInterstital creates it and
	 * mHandler dismisses it once the three-second timer fires.
	 */
	private ProgressDialog dialog;
	public String[] acheievement;
	private ProgressBar pb;
	/**
	 * Created by setLogin; if construction throws it stays null, and every call through it then
	 * either lands in a catch block or throws a NullPointerException to the caller.
	 */
	private GooglePlay gplay;
	/**
	 * Set by fetchImagePath; onActivityResult forwards camera and gallery results only while it is
	 * non-null.
	 */
	private PhotoSelect select;

	/**
	 * Request codes for the camera and gallery results that onActivityResult matches against.
	 */
	public final int PHOTO_URL = 1001;
	public final int RESULT_LOAD = 1002;

	/**
	 * Keeps showWaitingScreen from looking up and showing the progress bar twice; startScreen
	 * clears it.
	 */
	private boolean iswaitingdialog = false;

	private static final int RC_SIGN_IN = 9001;

	/**
	 * Listener passed to StartApp's showAd; every callback is empty, so display events are
	 * ignored.
	 */
	AdDisplayListener listen = new AdDisplayListener() {

		@Override
		public void adHidden(Ad arg0) {
		}

		@Override
		public void adDisplayed(Ad arg0) {
		}

		@Override
		public void adClicked(Ad arg0) {
		}

		@Override
		public void adNotDisplayed(Ad arg0) {
		}
	};

	/**
	 * Listener passed to StartApp's loadAd; load success and failure are both ignored.
	 */
	AdEventListener eventListen = new AdEventListener() {

		@Override
		public void onReceiveAd(Ad arg0) {
		}

		@Override
		public void onFailedToReceiveAd(Ad arg0) {
		}
	};

	/**
	 * Startup runs in a fixed order: the save-restore hook, the base Unity setup, splash and ad
	 * id, the ad overlay, the ad start, the Google Play helper, then permissions or the foreground
	 * service.
	 */
	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {

		// Runs ahead of super.onCreate, so none of the base class's setup exists yet when it is
		// called.
		SavesRestoringPortable.DoSmth(this);

		super.onCreate(savedInstanceState);
        // The same Splash instance first fetches the ad id and later runs its own onCreate, after
        // the visibility flag has been reset.
        Splash splash = new Splash();
        splash.getAdid(this);
		// Clears the stored "isVisible" entry and the static visibility so a fresh launch starts
		// with the overlay hidden until something sets it again.
		AppStatic.deleteAppDataToPrefs(this, "isVisible");
		AppStatic.visibility = "0";

        splash.onCreate(this);

        // Wrapped on its own so a StartApp id failure is only logged and the overlay and ad start
        // below still run.
        try{
            Ad_Manager.getAdInstance(MainPanelActivity.this).getStartAppID();
        }catch (Exception ex){
            Utility.logparam("Exception in startapp intialize :"+ex.getLocalizedMessage());
        }


        // The overlay must be attached before start_Ads, since the ad layout it inflates is what
        // gets shown.
        add_AdsView();
        Ad_Manager.getAdInstance(this).start_Ads();


		// Marks the app as foreground in preferences; exit_Activity writes "false" to this key,
		// and onResume writes "true" again.
		AppStatic.setAppDataToPrefs(MainPanelActivity.this, AppStatic._isAppInForground, "true");
        setLogin();
		ctx = this;

		// Appends the package name so the URL points at this app's listing.
		DEF_URL = DEF_URL + this.getPackageName();
		
		AppStatic.appForeground = true;

		try {

			// Above API 22 runtime permissions are checked first, and checkPermission starts
			// splash and ads a second time when all are granted; on older versions FGService is
			// started directly.
			if (Build.VERSION.SDK_INT > 22) {
				Utility.logV("check permission ");
				checkPermission();
			} else {
				Utility.logV("start fg service ");

				this.startService(new Intent(UnityPlayer.currentActivity, FGService.class));

			}

            // Records location consent with the current time; any exception from this or the
            // branch above is only logged.
            StartAppSDK.setUserConsent (this, "ACCESS_FINE_LOCATION", System.currentTimeMillis(), true);

		} catch (Exception ex) {
			Utility.logEC("exception in mainpanelactivity:" + ex.getLocalizedMessage());
		}
	}

    /**
     * The order of this array matters: checkPermission reads indices 0 to 9 by position and
     * onRequestPermissionsResult tests results 1, 5 and 8, which are fine location, external
     * storage writing and phone state.
     */
    String [] perms = {"android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.INTERNAL_SYSTEM_WINDOW",
            "android.permission.WAKE_LOCK",
            "android.permission.CAMERA","android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.ACCESS_NETWORK_STATE",
            "android.permission.ACCESS_WIFI_STATE",
            "android.permission.READ_PHONE_STATE", "android.permission.RECEIVE_BOOT_COMPLETED"};

    public static final int PERMISSIONS_MULTIPLE_REQUEST = 123;

    /**
     * Sums the ten checkSelfPermission results; PERMISSION_GRANTED is 0 and PERMISSION_DENIED is
     * -1, so the sum is 0 only when every permission is granted. With two denied, for example, it
     * is -2 and a request is made.
     */
    private void checkPermission() {

        int c_coarse = ContextCompat.checkSelfPermission(MainPanelActivity.this, perms[0]);
        int c_fine = ContextCompat.checkSelfPermission(MainPanelActivity.this, perms[1]);
        int c_over_draw =  ContextCompat.checkSelfPermission(MainPanelActivity.this,perms[2]);
        int wakeLock =  ContextCompat.checkSelfPermission(MainPanelActivity.this,perms[3]);
        int c_camera = ContextCompat.checkSelfPermission(MainPanelActivity.this, perms[4]);
        int c_write_ext = ContextCompat.checkSelfPermission(MainPanelActivity.this, perms[5]);
        int n_state = ContextCompat.checkSelfPermission(MainPanelActivity.this, perms[6]);
        int wifi_state = ContextCompat.checkSelfPermission(MainPanelActivity.this, perms[7]);
        int phone_state = ContextCompat.checkSelfPermission(MainPanelActivity.this, perms[8]);
        int reboot_complete = ContextCompat.checkSelfPermission(MainPanelActivity.this, perms[9]);

		int int_permission = c_coarse + c_fine+c_over_draw+wakeLock+c_camera+c_write_ext+n_state+wifi_state+phone_state+reboot_complete;


        // The answer arrives in onRequestPermissionsResult under PERMISSIONS_MULTIPLE_REQUEST.
        if (int_permission != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(perms, PERMISSIONS_MULTIPLE_REQUEST);
            }
        }else{
            // Every permission is already granted, so splash and ads are started here straight
            // away.
            Splash splash = new Splash();
            splash.onCreate(MainPanelActivity.this);
            Ad_Manager.getAdInstance(this).start_Ads();
        }

    }

	/**
	 * Inflates the "game_main_left" layout, wraps it in a full-screen, non-focusable and
	 * non-clickable FrameLayout and adds it over the Unity content, then forces immersive
	 * full-screen mode. Any failure is only logged.
	 */
	@SuppressLint("NewApi")
	public void add_AdsView() {
        try {
            // Resolves the layout by name at run time through AppStatic.getIdentifier instead of a
            // compiled R constant.
            int game_ad = AppStatic.getIdentifier(MainPanelActivity.this, "game_main_left", "layout");

			view1 = UnityPlayer.currentActivity.getLayoutInflater().inflate(game_ad, null);

			layout_1 = new FrameLayout(this);

			// These lines area create to make your view not to focusable and
			// clickable set them to true if you want it to be focusable and
			// clickable
			view1.setFocusable(false);
			view1.setClickable(false);
			layout_1.setFocusable(false);
			layout_1.setClickable(false);
			FrameLayout.LayoutParams param1_1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.NO_GRAVITY);
			layout_1.addView(view1, param1_1);

			FrameLayout.LayoutParams param_ex1_1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
			// addContentView stacks the frame above the existing Unity view instead of replacing
			// it.
			UnityPlayer.currentActivity.addContentView(layout_1, param_ex1_1);
			// Immersive sticky flags exist from API 19; below that the overlay is added without
			// hiding the system bars.
			if (Build.VERSION.SDK_INT >= 19) {
				final View decorView = getWindow().getDecorView();
				decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
				decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {

					@Override
					public void onSystemUiVisibilityChange(int visibility) {
						// When the system clears the FULLSCREEN bit, for example when the bars are
						// revealed, all flags are set again; otherwise only the window's
						// FLAG_FULLSCREEN is applied.
						if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
							decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
						} else {
							getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
						}
					}
				});
			}

		} catch (Exception ex) {
			Utility.logEC("Exception into add_AdsView( " + ex.getLocalizedMessage());
		}
	}

	/**
	 * Hides the "splashlayout" view on the UI thread; if the id or view is missing, the resulting
	 * exception is only logged.
	 */
	public void hideSplashView() {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			@SuppressLint("NewApi")
			public void run() {
				try {
					int slv = AppStatic.getIdentifier(MainPanelActivity.this, "splashlayout", "id");

					FrameLayout splashLayout_1 = (FrameLayout) findViewById(slv);
					splashLayout_1.setVisibility(FrameLayout.GONE);
					
					Utility.logV("HideSplashView done*****************************");
				} catch (Exception ex) {
					Utility.logEC("Exception into hideSplashView( " + ex.getLocalizedMessage());
				}
			}
		});
	}

	/**
	 * Forwards to gplay on the UI thread; a null gplay throws there, not in the caller.
	 */
	public void hideplusOneButton(final boolean status) {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {
				gplay.hideGButton(status);
			}
		});
	}

	@Override
	protected void onStart() {
		super.onStart();
	}
	

	/**
	 * Restores the foreground flags, restores ad visibility saved by onPause, asks Ad_Manager to
	 * show ads and resumes StartApp. Each stage has its own catch so a failure in one does not
	 * skip the next.
	 */
	@Override
	public void onResume() {
		super.onResume();
		try {
			
			if (Build.VERSION.SDK_INT > 22) {
				
				// Both branches write "true"; the value read here is "false" only after
				// exit_Activity sent the app to the background.
				String res = AppStatic.getAppDataFromPrefs(MainPanelActivity.this, AppStatic._isAppInForground);
				if (res.equals("false")) {
					AppStatic.setAppDataToPrefs(MainPanelActivity.this, AppStatic._isAppInForground, "true");
			
				} else {
					Utility.logV("start resume ");
					AppStatic.setAppDataToPrefs(MainPanelActivity.this, AppStatic._isAppInForground, "true");
					
				}
			}	
			

			// Restores the visibility saved in onPause unless the stored value contains "NA". For
			// example, visibility "1" at pause is saved as "1" and comes back as "1" here.
			String vb = AppStatic.getAppDataFromPrefs(MainPanelActivity.this, AppStatic.KEY_VB);
			if (!vb.contains("NA"))
				AppStatic.visibility = vb;

			AppStatic.bg = "0";
			
			AppStatic.appForeground = true;

		} catch (Exception e) {
		}

        // Ads are requested on every resume; errors are ignored.
        try {
            Ad_Manager.getAdInstance(MainPanelActivity.this).showAdsNow();
        } catch (Exception e) {
        }

		try {
			if (startAppAd != null)
				startAppAd.onResume();
		} catch (Exception ex) {

		}
	}

	/**
	 * Saves the current ad visibility to preferences before forcing it to "0", so onResume can
	 * restore it, and marks the app as background through bg and appForeground.
	 */
	@Override
	public void onPause() {
		AppStatic.bg = "1";
		String vb = AppStatic.visibility;
		AppStatic.setAppDataToPrefs(MainPanelActivity.this, AppStatic.KEY_VB, vb);
		AppStatic.visibility = "0";
		AppStatic.appForeground = false;

		super.onPause();
		try {
			if (startAppAd != null)
				startAppAd.onPause();
		} catch (Exception ex) {

		}
	}

	@Override
	public void onBackPressed() {
		try {
			if (startAppAd != null)
				startAppAd.onBackPressed();
		} catch (Exception ex) {

		}

		super.onBackPressed();
	}

	/**
	 * Tells Unity the activity is going away before the base class tears the player down; below
	 * API 23 it also starts Game_MainService.
	 */
	@Override
	protected void onDestroy() {

		UnityPlayer.UnitySendMessage("Engine", "onDestroyCalled", "done");
		AppStatic.appForeground = false;
		AppStatic.visibility = "0";

		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {

				try {
					// Only below API 23; on newer versions nothing is started here.
					if (Build.VERSION.SDK_INT < 23) {
					Utility.logV("start game main service");
					Intent i = new Intent(UnityPlayer.currentActivity, Game_MainService.class);
					startService(i);
					}
				} catch (Exception e) {}
			}
		});
		super.onDestroy();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	// / <summary>
	// / Hides the device system bar(i.e.the bar at the bottom to show the
	// battery , time)
	// / <summary>
	@Override
	@SuppressLint("NewApi")
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Reapplies the immersive flags whenever the window regains focus, because other windows
		// taking focus can bring the bars back.
		if (Build.VERSION.SDK_INT >= 19 && hasFocus) {
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
		}

	}

	/**
	 * Unity object and method names used by send_Message; both stay null until setResult_Delegate
	 * is called.
	 */
	private String _callbackObject = null;
	private String _callbackMethod = null;

	// / <summary>
	// / Initialises the call back object and method name from unity to android
	// / <summary>
	public void setResult_Delegate(String CallbackObject, String CallbackMethod) {
		this._callbackObject = CallbackObject;
		this._callbackMethod = CallbackMethod;
	}

	/**
	 * Does nothing until both callback names are set by setResult_Delegate.
	 */
	private void send_Message(String Message) {
		// Send your result back to unity
		if (_callbackObject != null && _callbackMethod != null)
			UnityPlayer.UnitySendMessage(_callbackObject, _callbackMethod, Message);
	}

	/**
	 * Writes "false" to the foreground preference, then on the UI thread either sends the app home
	 * or finishes the activity.
	 */
	public void exit_Activity() {
		AppStatic.setAppDataToPrefs(MainPanelActivity.this, AppStatic._isAppInForground, "false");
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {

				// Above API 22 the activity is not finished: Unity gets onDestroyCalled, the
				// static flags are cleared and a HOME intent moves the task to the background. On
				// older versions the Unity activity is finished.
				if (Build.VERSION.SDK_INT > 22) {
					Utility.logV("minimize app ");
					
					UnityPlayer.UnitySendMessage("Engine", "onDestroyCalled", "done");
					AppStatic.appForeground = false;
					AppStatic.visibility = "0";
					
					Intent intent = new Intent("android.intent.action.MAIN");
					intent.addCategory("android.intent.category.HOME");
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					MainPanelActivity.this.startActivity(intent);
					
				} else {
					Utility.logV("finish");
					UnityPlayer.currentActivity.finish();
				}

			}
		});
	}

	/**
	 * Restarts the app: it schedules this activity to launch 100 ms from now through AlarmManager,
	 * then ends the process.
	 */
	public void recallActivity() {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			@SuppressLint("NewApi")
			public void run() {

				Utility.logV("recall activity ");

				Intent mStartActivity = new Intent(UnityPlayer.currentActivity, MainPanelActivity.class);
				int mPendingIntentId = 12345699;
				// FLAG_CANCEL_CURRENT drops any earlier pending restart with the same request
				// code, so only the latest one fires.
				PendingIntent mPendingIntent = PendingIntent.getActivity(UnityPlayer.currentActivity, mPendingIntentId, mStartActivity, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
				AlarmManager mgr = (AlarmManager) UnityPlayer.currentActivity.getSystemService(Context.ALARM_SERVICE);
				mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, mPendingIntent);
				// Ends the whole process right after the alarm is set; the alarm is held by the
				// system, so the relaunch still happens.
				System.exit(0);

			}
		});
	}

	// / <summary>
	// / Returns true if the network connection is fast
	// / <summary>
	public boolean isNetworkFast() {
		return Connectivity.isConnectedFast(UnityPlayer.currentActivity);

	}

	// / <summary>
	// / Sets the App Id to the static class for use in other than main activity
	// / <summary>
	public void set_AppId(String APP_ID) {
		// The notification methods put AppStatic._APP_ID into their broadcast action, so alarms
		// scheduled before this runs carry a different action from those scheduled after.
		AppStatic._APP_ID = APP_ID;
		AppStatic.setAppDataToPrefs(MainPanelActivity.this, AppStatic.KEY_APPID, APP_ID);
		NotificationReceiver.register(getApplicationContext(), APP_ID);

	}

	/**
	 * Keeps the ad id both in a static for this process and in preferences for later launches.
	 */
	public void set_ADID(String ADID) {
		AppStatic._ADID = ADID;
		AppStatic.setAppDataToPrefs(MainPanelActivity.this, AppStatic.PARAM_ADID, ADID);

	}

	/**
	 * Reads Ad_Manager's static refresh time directly; no prefs or network are involved.
	 */
	public int getInterval() {
        return Ad_Manager.interstital_refresh_time;

	}

	/**
	 * Stores the alignment and gravity in AppStatic statics, then has Ad_Manager refresh the ad
	 * view on the UI thread.
	 */
	public void setAdLayout(int align, int gravity) {
		AppStatic.AD_ALIGN = align;
		AppStatic.GRAVITY = gravity;

		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {

                Ad_Manager.getAdInstance(UnityPlayer.currentActivity).showAdsVB();

            }
        });
	}

	/**
	 * Opens the system share chooser with msg as plain text and returns msg unchanged.
	 */
	public String ShareOption(String msg) {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_TEXT, msg);
		UnityPlayer.currentActivity.startActivity(Intent.createChooser(share, "Share using"));

		return msg;
	}

	public void _openSettings() {
		UnityPlayer.currentActivity.startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS));
	}

	public void setBuildForGplay(String b) {
		AppStatic.gp = b;
		AppStatic.setAppDataToPrefs(MainPanelActivity.this, AppStatic.PARAM_GP, b);
	}

	/**
	 * Vibrates for the given milliseconds and always returns "done".
	 */
	@SuppressLint("MissingPermission")
	public String _Viberate(int miliSeconds) {
		Vibrator v = (Vibrator) UnityPlayer.currentActivity.getSystemService(Context.VIBRATOR_SERVICE);
		v.vibrate(miliSeconds);
		return "done";
	}

	/**
	 * Stores the hide flag and sets visibility to "0" when hiding or "1" when showing, then
	 * refreshes the ad view through showAdsVB in both cases.
	 */
	public void hideAds(final boolean h) {

		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {
                AppStatic.hide = h;
                if (h) {
                    AppStatic.visibility = "0";
                    Ad_Manager adInstance = Ad_Manager.getAdInstance(UnityPlayer.currentActivity);
                    adInstance.showAdsVB();
                } else {
                    AppStatic.visibility = "1";
                    Ad_Manager adInstance = Ad_Manager.getAdInstance(UnityPlayer.currentActivity);
                    adInstance.showAdsVB();
                }
            }
        });
	}

	/**
	 * Must run before loadInterstital or showInterstitialAds can use StartApp, because it creates
	 * startAppAd; it also starts a self-interstitial load with false.
	 */
	public void IntializeIntertital() {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            public void run() {
                startAppAd = new StartAppAd(MainPanelActivity.this);
                Ad_Manager.getAdInstance(MainPanelActivity.this).loadSelfIntertital(false);
            }
        });
	}

	/**
	 * Runs on the UI thread. It loads the self interstitial, dismisses any earlier dialog, stops
	 * if no interstitial type is configured, starts a StartApp load, then shows a blank progress
	 * dialog. A timer then hands off to mHandler after three seconds.
	 */
	public void loadInterstital(final boolean salternate) {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {

				try {
					Ad_Manager.getAdInstance(MainPanelActivity.this).loadSelfIntertital(true);
					if (dialog != null) {
						dialog.dismiss();
						dialog = null;
					}
					// adtype 1: StartApp, 2: Self Ads
					int adtype = Ad_Manager.interstital_id;
					// Interstitial id 0 means no interstitial is configured, so no StartApp load
					// and no dialog happen.
					if (adtype == 0)
						return;

					// Start App call
					if (startAppAd != null)
						startAppAd.loadAd(eventListen);

					if (dialog != null)
						return;

					if (MainPanelActivity.this == null)
						return;
				} catch (Exception ex) {
					dialog = null;
					return;
				}
				// dialog WATCH AD
				try {
					// The dialog covers the three seconds given to the ad load and is dismissed by
					// mHandler before the ad is shown.
					dialog = ProgressDialog.show(MainPanelActivity.this, "", "");

					if (dialog != null) {
						// The one-shot timer runs on its own thread, cancels itself and posts
						// message 1 for salternate or 0 otherwise. mHandler then shows the ad on
						// the main thread.
						final Timer timer = new Timer();
						timer.schedule(new TimerTask() {
							@Override
							public void run() {
								timer.cancel();
								if (salternate)
									mHandler.sendEmptyMessage(1);
								else
									mHandler.sendEmptyMessage(0);

							}
						}, 3000);
					}
				} catch (Exception ex) {
				}
			}
		});
	}

	/**
	 * Created on the main thread during construction, so the timer's messages are handled there:
	 * it dismisses the wait dialog, then shows the interstitial with alternate false for message 0
	 * and true for message 1.
	 */
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			try {

				if (dialog != null)
					dialog.dismiss();

				switch (msg.what) {
				case 0:
					showInterstitialAds(false);
					break;
				case 1:
					showInterstitialAds(true);
					break;

				}
			} catch (Exception ex) {

			}

		}
	};

	/**
	 * Chooses how to show an interstitial. With type 1 and a StartApp id other than "0", the
	 * StartApp ad is shown only once isReady reports it loaded; with type 2 the self interstitial
	 * is shown once AppStatic marks it loaded.
	 */
	public void showInterstitialAds(boolean alternate) {
		try {
			int adsControl = Ad_Manager.int_ads_control;
			int adtype = Ad_Manager.interstital_id;

			// Ad control 1 forces alternate to false and 2 forces it to true, overriding the
			// argument.
			if (adsControl == 1) // StartAPP
				alternate = false;

			else if (adsControl == 2) // Self ADS
				alternate = true;

			// A null startAppAd, before IntializeIntertital has run, throws here and ends in the
			// empty catch, so no ad is shown.
			if (adtype == 1 && !(Ad_Manager.startappid.equals("0"))) {

				if (alternate) {
					if (startAppAd.isReady())
						startAppAd.showAd(listen);
				} else {
					if (startAppAd.isReady())
						startAppAd.showAd(listen);
				}
			} else if (adtype == 2 && AppStatic.isInterstitalLoad) {
				Ad_Manager.showSelfIntertital();
			}

		} catch (Exception ex) {

		}

	}

	// GooglePlay Intergration code

	public void setLogin() {
		// Builds the GooglePlay helper; if construction throws, gplay stays null and the failure
		// is only logged.
		try {
			gplay = new GooglePlay(this);
		} catch (Exception ex) {
			Utility.logEC("Exception into setLogin" + ex.getLocalizedMessage());
		}
	}

	/**
	 * Reports false both when signed out and when gplay is null or throws.
	 */
	public boolean isLogin() {
		try {
			return gplay.isLogin();

		} catch (Exception ex) {
			return false;
		}
	}

	public void intailizeGPlusText(final String text, final String textColor, final int icon) {
		try {

			UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
				public void run() {
				}
			});

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	// / <summary>
	// / Set google plus one button style
	// / <summary>
	public void intailizeGPlusButton(int def_size, int create_dynamically, int costomise) {
		// The null check skips styling entirely when setLogin failed; DEF_URL already includes the
		// package name by now.
		try {
			if (gplay != null)
				gplay.intailizeGPlusButton(def_size, create_dynamically, costomise, DEF_URL);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Sign-in completes through onActivityResult under RC_SIGN_IN; errors starting it are ignored.
	 */
	public void onSignInButtonClicked() {
		try {
			gplay.signIn();
		} catch (Exception ex) {

		}
	}

	public void onSignOutButtonClicked() {
		try {
			gplay.signOut();
		} catch (Exception ex) {

		}
	}

	/**
	 * Routes each request code to its handler; each case catches its own exceptions, so a bad
	 * result is dropped without ending the activity.
	 */
	@Override
	protected void onActivityResult(int requestCode, int responseCode, Intent intent) {
		super.onActivityResult(requestCode, responseCode, intent);

		switch (requestCode) {
		case RC_SIGN_IN:
			try {
				// Passes responseCode before requestCode, which is the order this helper method
				// takes.
				gplay.OnSuccessfullySignIn(responseCode, requestCode, intent);

			} catch (Exception ex) {

			}
			break;
		case GooglePlay.RC_SELECT_PLAYERS:
			try {
				gplay.handleSelectPlayersResult(responseCode, intent);
			} catch (Exception ex) {

			}
			break;
		case GooglePlay.RC_INVITATION_INBOX:
			try {
				gplay.handleInvitationInboxResult(responseCode, intent);
			} catch (Exception ex) {

			}
			break;

		case GooglePlay.RC_WAITING_ROOM:
			try {
				// OK starts the game on the Unity side, while leaving the room or cancelling the
				// waiting room makes the helper leave the room; any other code is ignored.
				if (responseCode == Activity.RESULT_OK) {
					Utility.logRC("Starting game (waiting room returned OK).");
					UnityPlayer.UnitySendMessage("Engine", "onGameStart", "1");
				} else if (responseCode == GamesActivityResultCodes.RESULT_LEFT_ROOM) {
					// player indicated that they want to leave the room
					Utility.logRC("leaving room game (waiting room returned OK).");
					gplay.leaveRoom();
				} else if (responseCode == Activity.RESULT_CANCELED) {
					// Dialog was cancelled (user pressed back key, for
					// instance); this means leaving the room too.
					Utility.logRC("result canceled leaving room game (waiting room returned OK).");
					gplay.leaveRoom();
				}
			} catch (Exception ex) {

			}
			break;

		case GooglePlay.RC_LOOK_AT_MATCHES:
			// A cancelled or failed match picker returns without touching the match.
			if (responseCode != Activity.RESULT_OK) {
				return;
			}
			try {
				// The chosen match is only forwarded when present; a null match is still logged.
				TurnBasedMatch match = intent.getParcelableExtra(Multiplayer.EXTRA_TURN_BASED_MATCH);

				if (match != null) {
					Utility.logRC("select match id :" + match.getMatchId());
					gplay.updateMatch(match);
				}

				Utility.logRC("Match = " + match);
			} catch (Exception ex) {
				return;
			}
			break;

		case GooglePlay.RC_SELECT_TURN_PLAYERS:
			try {
				if (responseCode != Activity.RESULT_OK) {
					return;
				}
				Utility.logRC("Check select player turn");

				// get the invitee list
				final ArrayList<String> invitees = intent.getStringArrayListExtra(Games.EXTRA_PLAYER_IDS);

				// get auto-match criteria

				int minAutoMatchPlayers = intent.getIntExtra(Multiplayer.EXTRA_MIN_AUTOMATCH_PLAYERS, 0);
				int maxAutoMatchPlayers = intent.getIntExtra(Multiplayer.EXTRA_MAX_AUTOMATCH_PLAYERS, 0);

				Bundle autoMatchCriteria = null;

				// Auto-matching is on only when a minimum is given: for min 1 and max 3 the
				// criteria ask for one to three automatic opponents with exclusive bitmask 0, and
				// for min 0 no criteria are set.
				if (minAutoMatchPlayers > 0) {
					autoMatchCriteria = RoomConfig.createAutoMatchCriteria(minAutoMatchPlayers, maxAutoMatchPlayers, 0);
				} else {
					autoMatchCriteria = null;
				}

				Utility.logRC("Check select player turn criteria");

				// create the match and listen for events
				TurnBasedMatchConfig tbmc = TurnBasedMatchConfig.builder().addInvitedPlayers(invitees).setAutoMatchCriteria(autoMatchCriteria).build();

				// Hands the built config to the helper, which creates the match.
				gplay.startGameNow(tbmc);

			} catch (Exception ex) {

			}
			break;

		case PHOTO_URL:
			try {
				// A camera result carries no path here, so an empty path with true is passed and
				// the helper finds the picture itself.
				if (responseCode == RESULT_OK && select != null)
					select.grabImage(this, "", true);
			} catch (Exception ex) {

			}
			break;

		case RESULT_LOAD:
			try {
				// A gallery result goes through grabImage, which needs the returned Intent's data
				// Uri.
				grabImage(responseCode, intent);

			} catch (Exception ex) {

			}
			break;
		}
	}

	/**
	 * Turns a gallery Uri into a file path by querying MediaStore's DATA column, then passes the
	 * path to the photo helper. A null Intent or cursor throws, which the caller in
	 * onActivityResult catches.
	 */
	public void grabImage(int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			Uri selectedImage = data.getData();
			String[] filePathColumn = { MediaStore.Images.Media.DATA };
			// The cursor is closed in finally, even when reading the column fails.
			Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
			String picturePath;
			try {
				cursor.moveToFirst();
				int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
				picturePath = cursor.getString(columnIndex);
			} finally {
				cursor.close();
			}

			// No path or no photo helper means the selection is dropped silently.
			if (picturePath != null && select != null)

				select.grabImage(this, picturePath, false);
		}
	}

	/**
	 * Unlike the leaderboard methods this has no catch, so a null gplay throws to the caller.
	 */
	public void onShowAchievementsRequested() {

		gplay.showAchievements();

	}

	public void onShowLeaderboardsRequested() {
		try {
			gplay.showLeaderboard();
		} catch (Exception ex) {

		}
	}

	/**
	 * Overload that opens a single leaderboard by id; errors are ignored.
	 */
	public void onShowLeaderboardsRequested(String id) {
		try {
			gplay.showLeaderboard(id);
		} catch (Exception ex) {

		}
	}

	/**
	 * Runs the unlock on the UI thread, passing this activity to the helper.
	 */
	private void CallUnlockAchievements(final String text) {

		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {
				gplay.CallUnlockAchievement(text, MainPanelActivity.this);
			}
		});
	}

	private void CallUnlockIncrementalAchievements(final String id, final int steps) {

		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {
				gplay.CallUnlockIncrementalAchievements(id, steps, MainPanelActivity.this);
			}
		});
	}

	/**
	 * Runs on the caller's thread, unlike the unlock methods which post to the UI thread.
	 */
	private void submitScoreOnGBoard(final int score, final String id) {
		gplay.submitScoreOnGBoard(score, id, MainPanelActivity.this);
	}

	/**
	 * The catch only covers posting the Runnable; an exception inside gplay.unlockAchievement
	 * happens later on the UI thread and is not caught here.
	 */
	void unlockAchievement(final int achievementId, final String fallbackString) {
		
		try {
			UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
				public void run() {
					gplay.unlockAchievement(achievementId, fallbackString);	
				}
			});
		} catch (Exception e) {			
			Utility.logV("unlockAchievement() exception ");
		}
	}

	void unlockIncrementalAchievement(final int achievementId, final int value) {
		
		try {
			UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
				public void run() {				
					gplay.unlockIncrementalAchievement(achievementId, value);		
				}
			});
		} catch (Exception e) {
			Utility.logV("unlockAchievement() exception ");
		}
	}

	/**
	 * Loads the bundled splash.html asset into the "webView_internal" WebView; if that view is
	 * absent, findViewById returns null and the calls throw.
	 */
	public void createGifSplash() {
		WebView viewBg;

		viewBg = (WebView) findViewById(AppStatic.getIdentifier(this, "webView_internal", "id"));
		Utility.configure_WebViews(viewBg);
		viewBg.setClickable(false);
		viewBg.loadUrl("file:///android_asset/splash.html");
	}

	/**
	 * Starts AchievementLoader from the UI thread, as AsyncTask.execute expects; the result
	 * reaches Unity as onAchievementLoaded.
	 */
	public void getAllAcheievement() {
		try {

			UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
				public void run() {	
					new AchievementLoader().execute();
				}
			});

		} catch (Exception ex) {
			Utility.logEC("getAllAcheievement :" + ex.getLocalizedMessage());
		}
	}
	
	/**
	 * Callback contract for the helper's achievement loading: onCallback receives the names and
	 * onFailedback signals failure.
	 */
	public interface loadAchievementcallback {
	    void onCallback(String[] list);
	    void onFailedback();
	}

	/**
	 * Returns the last list stored by AchievementLoader's callback, or null before any load has
	 * finished.
	 */
	public String[] getAchievementsArray() {
		return acheievement;
	}

	/**
	 * Shows a blank progress dialog, calls the helper's loadAchievements on the background thread
	 * and dismisses the dialog in onPostExecute. The callback reports to Unity separately.
	 */
	class AchievementLoader extends AsyncTask<Void, Void, Void> {
		ProgressDialog pd;

		loadAchievementcallback cb = new loadAchievementcallback() {

			@Override
			public void onCallback(final String[] item) {
				UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
					public void run() {
						// Sends "1" only for a non-null, non-empty list; an empty array and null
						// both send "0".
						if (item != null) {
							if (item.length > 0) {
								UnityPlayer.UnitySendMessage("Engine", "onAchievementLoaded", "1");
							} else {
								UnityPlayer.UnitySendMessage("Engine", "onAchievementLoaded", "0");
							}
						} else {
							UnityPlayer.UnitySendMessage("Engine", "onAchievementLoaded", "0");
						}
						// The list is stored even when empty or null, so getAchievementsArray
						// mirrors the latest result.
						acheievement = item;
					}
				});
			}
			
			@Override
			public void onFailedback() {
				UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
					public void run() {				
						UnityPlayer.UnitySendMessage("Engine", "onAchievementLoaded", "0");
					}
				});
			}
		};

		public AchievementLoader() {
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pd = ProgressDialog.show(MainPanelActivity.this, "", "");
		}

		@Override
		protected Void doInBackground(Void... params) {
			Utility.logEC("doInBackground param");
			// Runs on the AsyncTask worker thread, which is why the callback posts its Unity
			// messages back to the UI thread.
			gplay.loadAchievements(cb);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if (pd != null)
				pd.dismiss();
		}

	}

	/**
	 * Schedules a one-off local notification `time` seconds from now. The fields are packed into a
	 * single "notifykey" extra, joined with "=??=": id, title, msg, sound, light, vibrate, dls,
	 * skey, time and a repeat flag of 1 or 0. It can also copy a sound asset and records when the
	 * notification should show.
	 */
	public void setupNotification(String title, String msg, long time, int id, boolean repeat, boolean snd, boolean lgt, boolean vib, boolean dls, String skey) {

			String strValue = "";
			if (repeat) {
				strValue = id + "=??=" + title + "=??=" + msg + "=??=" + snd + "=??=" + lgt + "=??=" + vib + "=??=" + dls + "=??=" + skey + "=??=" + time
							+ "=??=" + 1;
			} else {
				strValue = id + "=??=" + title + "=??=" + msg + "=??=" + snd + "=??=" + lgt + "=??=" + vib + "=??=" + dls + "=??=" + skey + "=??=" + time
							+ "=??=" + 0;
			}
			
			// The request code is id*7, so id 3 uses 21, and FLAG_UPDATE_CURRENT replaces the
			// extra of an existing alarm with the same id and action. The cancel methods rebuild
			// this same PendingIntent to remove it.
			PendingIntent alarmIntent = PendingIntent.getBroadcast(MainPanelActivity.this, id*7, new Intent(getPackageName() + "_NOTIFYME_GAME_"+AppStatic._APP_ID).putExtra("notifykey", strValue), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
									
			long currentTime = System.currentTimeMillis();
			
			// Above API 19 setExact is used, because plain set may be deferred by the system
			// there.
			if(Build.VERSION.SDK_INT>19){ 
				am.setExact(AlarmManager.RTC_WAKEUP, currentTime + time* 1000,	alarmIntent);
			}else{
				am.set(AlarmManager.RTC_WAKEUP, currentTime + time* 1000,	alarmIntent);
			}			
						
			Utility.logRC("Value:" + strValue);
			
			// copy the bundled notification sound when the default sound is not used
			if (!dls) {
				try{
				AssetManager am1 = getApplicationContext().getAssets();
				
				try {
					Utility.logRC("not_" + id + skey);
					// The asset is looked up as "not_" plus id plus skey, so id 2 with skey "a"
					// opens "not_2a"; a missing asset throws IOException, which is logged.
					InputStream is = am1.open("not_" + id + skey);
					if (is != null) {			
						Utility.logRC("available into assets");
						createFileFromInputStream(is, id,skey);
					}
				} catch (IOException e) {
					Utility.logRC("Exception "+e.getLocalizedMessage());
					e.printStackTrace();
				}
			} catch (Exception e) {
			}
			}
				
			// Stores the absolute show time in milliseconds under the id, which
			// getCallBackOfNotification later turns into remaining seconds.
			long showtime = currentTime + time* 1000;
			AppStatic.setAppNotificationDataToPrefs(MainPanelActivity.this, String.valueOf(id),String.valueOf(showtime));
	}

	/**
	 * Copies a stream into an app-private internal file named "not_" plus id plus fname,
	 * overwriting any earlier copy, in 4096-byte chunks. It returns the file, or null when an
	 * IOException occurs.
	 */
	private File createFileFromInputStream(InputStream inputStream, int id,String fname) {

		try {
			Utility.logRC("create file inside");
			File f1 = new File(getFilesDir(), "not_" + id + fname);
			// MODE_PRIVATE replaces the existing file instead of appending to it.
			OutputStream outputStream = openFileOutput("not_" + id + fname, MODE_PRIVATE);
			byte buffer[] = new byte[4096];
			int length = 0;

			Utility.logRC("creating start file");

			// The loop ends when read returns -1 at end of stream.
			while ((length = inputStream.read(buffer)) > 0) {
				outputStream.write(buffer, 0, length);
			}

			outputStream.close();
			inputStream.close();

			return f1;
		} catch (IOException e) {
			Utility.logRC("write time exception" + e.getLocalizedMessage());

		}
		return null;
	}

	/**
	 * Cancels an alarm scheduled by the ten-argument setupNotification. PendingIntent matching
	 * compares the action and request code but not extras, so the rebuilt strValue does not need
	 * to match the original.
	 */
	public void cancleNotification(String title, String msg, long time, int id, boolean repeat, boolean snd, boolean lgt, boolean vib, boolean dls, String skey) {
		String strValue = "";
		if (repeat) {
			strValue = id + "=??=" + title + "=??=" + msg + "=??=" + snd + "=??=" + lgt + "=??=" + vib + "=??=" + dls + "=??=" + skey + "=??=" + time + "=??=" + 1;
		} else {
			strValue = id + "=??=" + title + "=??=" + msg + "=??=" + snd + "=??=" + lgt + "=??=" + vib + "=??=" + dls + "=??=" + skey + "=??=" + time + "=??=" + 0;
		}
		PendingIntent alarmIntent = PendingIntent.getBroadcast(MainPanelActivity.this, id*7, new Intent(getPackageName() + "_NOTIFYME_GAME_"+AppStatic._APP_ID).putExtra("notifykey", strValue), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		am.cancel(alarmIntent);
	}
	
	/**
	 * Cancels an alarm scheduled by the twelve-argument setupNotification, whose action has "1"
	 * between "_NOTIFYME_GAME_" and the app id; errors are only logged.
	 */
	public void cancleNotification(String title, String msg, long time,long stime,long etime, int id, boolean repeat, boolean snd, boolean lgt, boolean vib, boolean dls, String skey) {
		try {
			Utility.logRC("cancle notification "+id);
			String strValue = "";
			if (repeat) {
				strValue = id + "=??=" + title + "=??=" + msg + "=??=" + snd + "=??=" + lgt + "=??=" + vib + "=??=" + dls + "=??=" + skey + "=??=" + time + "=??=" + stime + "=??=" + etime + "=??=" + 1;
			} else {
				strValue = id + "=??=" + title + "=??=" + msg + "=??=" + snd + "=??=" + lgt + "=??=" + vib + "=??=" + dls + "=??=" + skey + "=??=" + time + "=??=" + stime + "=??=" + etime + "=??=" + 0;
			}
			// The concatenation gives "_NOTIFYME_GAME_1" plus the app id, the same action used by
			// the start-time overload.
			PendingIntent alarmIntent = PendingIntent.getBroadcast(MainPanelActivity.this, id*7, new Intent(getPackageName() + "_NOTIFYME_GAME_"+1+AppStatic._APP_ID).putExtra("notifykey", strValue), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
			am.cancel(alarmIntent);
			Utility.logRC("cancled notification "+id);
		}catch (Exception ex) {
			Utility.logRC("error cancle notification "+id);
		}
		
	}
	
	/**
	 * Returns the seconds left until notification id is due, as a string. For example, stored
	 * 1,000,060,000 ms with the clock at 1,000,000,000 ms gives "60". A missing or unparsable
	 * entry gives "0".
	 */
	public String getCallBackOfNotification(int id){
		long l = 0;		
		String res = AppStatic.getAppNotificationDataFromPrefs(MainPanelActivity.this,String.valueOf(id));
		if (res != null) {
			try{
				long netTime = Long.parseLong(res.trim());	
				l =(netTime-System.currentTimeMillis());
				l=l/1000;
			}catch (Exception e) {
				return String.valueOf(l);	
			}
							
			// Once the time has passed, the stored entry is removed, but the negative seconds are
			// still returned for this call.
			if(l<0){
				try {
					AppStatic.deleteAppNotificationDataFromPrefs(MainPanelActivity.this, String.valueOf(id));
				} catch (Exception e) {}
			}
		}			
		return String.valueOf(l);		
	}
	
	/**
	 * Adds id to the "#"-separated NOTIF_IDS list, schedules the alarm `time` seconds ahead with a
	 * 14-field payload that adds lkey, uid, rem_time and times, and can copy the sound asset. It
	 * then stores both the due time and the payload under the id.
	 */
	@SuppressLint("NewApi")
	public void setupNotification(String title, String msg, long time,int id,boolean repeat,boolean snd,boolean lgt,boolean vib,boolean dls,String skey, String lkey, String uid, long rem_time, int times){		 
	
		// remember the id in the list of scheduled notifications
		String plist = AppStatic.getAppNotificationDataFromPrefs(MainPanelActivity.this,AppStatic.NOTIF_IDS);
		// A null list leaves NOTIF_IDS untouched; an empty one is started with just this id.
		if(plist!=null){
			if(!TextUtils.isEmpty(plist)){
				// With several ids, id is appended only if absent: "3#5" with id 7 becomes
				// "3#5#7", with id 5 it stays.
				if(plist.contains("#")){
					String [] arr=plist.split("#");
					boolean isFound = false;
					for (String s : arr) {
						if(id==Integer.parseInt(s)){
							isFound = true;
						}				
					}
					
					if(!isFound)
						AppStatic.setAppNotificationDataToPrefs(MainPanelActivity.this, AppStatic.NOTIF_IDS, plist+"#"+String.valueOf(id));
				}else{
					try {
						// A single stored id: "3" with id 7 becomes "3#7"; a non-numeric value is
						// ignored by the catch.
						if(id!=Integer.parseInt(plist)){
							AppStatic.setAppNotificationDataToPrefs(MainPanelActivity.this, AppStatic.NOTIF_IDS, plist+"#"+String.valueOf(id));
						}
						
					} catch (Exception e) {
					}
					
												
				}
			}else{
				AppStatic.setAppNotificationDataToPrefs(MainPanelActivity.this, AppStatic.NOTIF_IDS, String.valueOf(id));
			}
		}		

		String strValue = "";
		if(repeat){
			strValue=id+"=??="+title+"=??="+msg+"=??="+snd+"=??="+lgt+"=??="+vib+"=??="+dls+"=??="+skey+"=??="+time+"=??="+1+"=??="+lkey+"=??="+uid+"=??="+rem_time+"=??="+times;
		}else{
			strValue=id+"=??="+title+"=??="+msg+"=??="+snd+"=??="+lgt+"=??="+vib+"=??="+dls+"=??="+skey+"=??="+time+"=??="+0+"=??="+lkey+"=??="+uid+"=??="+rem_time+"=??="+times;
		}
		
		// Same action and id*7 request code as the ten-argument overload, so scheduling either one
		// again for the same id replaces the pending alarm.
		PendingIntent alarmIntent = PendingIntent.getBroadcast(MainPanelActivity.this, id*7, new Intent(getPackageName()+"_NOTIFYME_GAME_"+AppStatic._APP_ID).putExtra("notifykey", strValue), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);	      
		AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
										
		long currentTime = System.currentTimeMillis();
		
		// The formatted start and end times are only used for the log line below.
		Date toTime = new Date();
	    toTime.setTime(currentTime);
	    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
	    String showInput = sdf.format(toTime);
	    
	    Date toTime1 = new Date();
	    toTime1.setTime(currentTime+(time*1000));
	    
	    Utility.logRC("hierarchy not :"+"\n"+"From:" + showInput
	    							   +"\n"+"To"+sdf.format(toTime1));
		
		if(Build.VERSION.SDK_INT>19){			
			am.setExact(AlarmManager.RTC_WAKEUP,currentTime+(time*1000), alarmIntent);
		}else{
			am.set(AlarmManager.RTC_WAKEUP,currentTime+(time*1000), alarmIntent);
		}
				
		// Unlike the ten-argument overload, only IOException is caught around the asset copy here.
		if(!dls){
			
			AssetManager am1 = getApplicationContext().getAssets();
			
			try {
				InputStream is = am1.open("not_" + id + skey);
				if (is != null) {
					createFileFromInputStream(is, id,skey);
				}
			} catch (IOException e) {
				Utility.logRC("null");
				e.printStackTrace();
			}
		}
	
	// The due time feeds getCallBackOfNotification, and the payload is kept under id + "_value".
	AppStatic.setAppNotificationDataToPrefs(MainPanelActivity.this, String.valueOf(id),String.valueOf((currentTime+(time*1000))));
	AppStatic.setAppNotificationDataToPrefs(MainPanelActivity.this, String.valueOf(id)+"_value",strValue);
	}
		
	//real notification after server time 
	public void setNotificationfromserver(String title,String msg,long time, long time2,int id,boolean repeat,boolean snd,boolean lgt,boolean vib,boolean dls,String skey)
	{
		// Tracks ids in the separate NOTIF_IDS_1 list using the same add-if-absent rules, then on
		// a worker thread turns server time and the given times into milliseconds. It schedules
		// through the twelve-argument setupNotification on the main thread.
		String plist = AppStatic.getAppNotificationDataFromPrefs(MainPanelActivity.this,AppStatic.NOTIF_IDS_1);
		
		if(plist!=null){
			if(!TextUtils.isEmpty(plist)){
				if(plist.contains("#")){
					String [] arr=plist.split("#");
					boolean isFound = false;
					for (String s : arr) {
						if(id==Integer.parseInt(s)){
							isFound = true;
						}				
					}
					
					if(!isFound)
						AppStatic.setAppNotificationDataToPrefs(MainPanelActivity.this, AppStatic.NOTIF_IDS_1, plist+"#"+String.valueOf(id));
				}else{
					try {
						if(id!=Integer.parseInt(plist)){
							AppStatic.setAppNotificationDataToPrefs(MainPanelActivity.this, AppStatic.NOTIF_IDS_1, plist+"#"+String.valueOf(id));
						}
						
					} catch (Exception e) {
					}
					
												
				}
			}else{
				AppStatic.setAppNotificationDataToPrefs(MainPanelActivity.this, AppStatic.NOTIF_IDS_1, String.valueOf(id));
			}
		}
		
			// Final copies let the anonymous Runnable, which runs later on another thread, capture
			// the arguments.
			final long timediff_1 = time;
			final long timediff_2 = time2;
			final String title_1 = title;
			final String msg_1 = msg;
			final int id_1=id;
			final boolean snd_1 = snd,lgt_1 = lgt,vib_1 = vib,dls_1 = dls, repeat_1=repeat;
			final String skey_1= skey;
			 
			Runnable runnable = new Runnable() {

				@Override
				public void run() {
					// Blocking network read; this is why the work runs on a new thread rather than
					// the UI thread.
					String response = ConnectionHandler.getAppDataFrmUrl(timestampURL);
					String stime=null;
					
					// Server seconds come from part 0 only when the response has at least three
					// parts; otherwise stime stays null and device time is used.
					if (response!=null && !response.isEmpty()) {				
						String arr[]=response.split("#");
						
						if(arr.length>2)
							stime=arr[0];
					}

					try {

						// Both the empty and the null case fall back to the device's current time
						// in seconds, so a failed fetch still schedules.
						long s_time = 0;
						// stime null or empty
						if (stime!=null){
							if (!stime.isEmpty())
								s_time=Long.parseLong(stime);
							else
								s_time = Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTimeInMillis()/1000;
						}
						else
							s_time = Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTimeInMillis()/1000;

						// Copies the calendar fields read in UTC into a calendar in the zone named
						// here. The start time in milliseconds therefore depends on how that zone
						// ID resolves.
						Calendar cal_1 = Calendar.getInstance(TimeZone.getTimeZone("LocalTimeZone"));

						Calendar cal_temp_1 = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
						cal_temp_1.clear();

						// s_time is in seconds; multiplying by 1000 gives milliseconds, so 100
						// becomes 100,000.
						cal_temp_1.setTimeInMillis(s_time*1000);

						cal_1.set(cal_temp_1.get(Calendar.YEAR), cal_temp_1.get(Calendar.MONTH), cal_temp_1.get(Calendar.DATE), cal_temp_1.get(Calendar.HOUR_OF_DAY), cal_temp_1.get(Calendar.MINUTE), cal_temp_1.get(Calendar.SECOND));

						final long starttime = cal_1.getTimeInMillis();
			
						Utility.logRC("start time :"+starttime);

						Utility.logRC("fetched show time :"+timediff_1);
			
						cal_temp_1.clear();
						// The first time argument is also read as epoch seconds and converted in
						// the same way as the server time.
						cal_temp_1.setTimeInMillis(timediff_1*1000);

						Calendar cal_2 = Calendar.getInstance(TimeZone.getTimeZone("LocalTimeZone"));
						cal_2.set(cal_temp_1.get(Calendar.YEAR), cal_temp_1.get(Calendar.MONTH), cal_temp_1.get(Calendar.DATE), cal_temp_1.get(Calendar.HOUR_OF_DAY), cal_temp_1.get(Calendar.MINUTE), cal_temp_1.get(Calendar.SECOND));
						
						// The alarm fires at this absolute time; the second time argument, in
						// seconds, is added to it as the lifetime end.
						final long timestamp_1=cal_2.getTimeInMillis();
						
						Utility.logRC("time stamp new :"+timestamp_1);
						
						// Posted through handle so setupNotification and AlarmManager run on the
						// main thread.
						handle.post(new Runnable() {
							@Override
							public void run() {
								setupNotification(title_1, msg_1, starttime ,timestamp_1,timestamp_1+(timediff_2*1000), id_1, repeat_1, snd_1, lgt_1, vib_1, dls_1, skey_1);		
							}
						});	
					
							} catch (Exception ex) {	
						
					}
				}
			};
				// The result arrives later, so the caller returns before the alarm is set.
				new Thread(runnable).start();
	}
	
	/**
	 * Schedules at an absolute epoch time in milliseconds instead of an offset. The payload
	 * carries start_time, time, lifeTime and a repeat flag, and the action has the "1" suffix used
	 * by the twelve-argument cancleNotification.
	 */
	@SuppressLint("NewApi")
	public void setupNotification(String title, String msg, long start_time, long time, long lifeTime,int id,boolean repeat,boolean snd,boolean lgt,boolean vib,boolean dls,String skey){		 
	
		
		String strValue = "";
		if(repeat){
			strValue=id+"=??="+title+"=??="+msg+"=??="+snd+"=??="+lgt+"=??="+vib+"=??="+dls+"=??="+skey+"=??="+start_time+"=??="+time+"=??="+lifeTime+"=??="+1;
		}else{
			strValue=id+"=??="+title+"=??="+msg+"=??="+snd+"=??="+lgt+"=??="+vib+"=??="+dls+"=??="+skey+"=??="+start_time+"=??="+time+"=??="+lifeTime+"=??="+0;
		}
		
		// Shares the id*7 request code with the other overloads, but the different action keeps it
		// a separate PendingIntent.
		PendingIntent alarmIntent = PendingIntent.getBroadcast(MainPanelActivity.this, id*7, new Intent(getPackageName()+"_NOTIFYME_GAME_1"+AppStatic._APP_ID).putExtra("notifykey", strValue), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);	      
		AlarmManager am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
				
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss");
		
		Date toTime = new Date();
	    toTime.setTime(time);
	    String showtime = sdf.format(toTime);
	    
	    Date toTime1 = new Date();
	    toTime1.setTime(lifeTime);
	   
	    Utility.logRC("TOTIME:"+showtime+" DeadTime:"+sdf.format(toTime1));
	    
		// The trigger time is used as given, so a time already in the past makes the alarm fire
		// right away.
		if(Build.VERSION.SDK_INT>19){			
			am.setExact(AlarmManager.RTC_WAKEUP,time, alarmIntent);
		}else{
			am.set(AlarmManager.RTC_WAKEUP,time, alarmIntent);
		}
		// Stores the absolute due time and the payload under the id, as the fourteen-argument
		// overload does.
		AppStatic.setAppNotificationDataToPrefs(MainPanelActivity.this, String.valueOf(id),String.valueOf(time));
		AppStatic.setAppNotificationDataToPrefs(MainPanelActivity.this, String.valueOf(id)+"_value",strValue);
	}

	/**
	 * Fetches server time on a worker thread, converts it as setNotificationfromserver does and
	 * sends the milliseconds to Unity as onServerTime; errors are dropped, so Unity may get no
	 * reply.
	 */
	public void getServerTimestamp()
	{
		Runnable runnable = new Runnable() {

			@Override
			public void run() {
				
				String response = ConnectionHandler.getAppDataFrmUrl(timestampURL);
				String stime=null;
				
				if (response!=null && !response.isEmpty()) {

					String arr[]=response.split("#");

					if(arr.length>2)
						stime=arr[0];
				}

				try {
					long s_time = 0;
					if (stime != null){
						if (!stime.isEmpty())
							s_time = Long.parseLong(stime);
						else
							s_time = Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTimeInMillis()/1000;
					}
					else
						s_time = Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTimeInMillis()/1000;

					Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("LocalTimeZone"));
					Calendar cal_temp = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
					cal_temp.clear();
					// Seconds to milliseconds before splitting the value into calendar fields.
					cal_temp.setTimeInMillis(s_time*1000);
					
					cal.set(cal_temp.get(Calendar.YEAR), cal_temp.get(Calendar.MONTH), cal_temp.get(Calendar.DATE), cal_temp.get(Calendar.HOUR_OF_DAY), cal_temp.get(Calendar.MINUTE), cal_temp.get(Calendar.SECOND));
					final long starttime = cal.getTimeInMillis();
					
					handle.post(new Runnable() {
						public void run() {
							// Sent from the main thread through handle.
							UnityPlayer.UnitySendMessage("Engine", "onServerTime", ""+starttime);
						}
					});	
					
						} catch (Exception ex) {

					}
					}
					};
					new Thread(runnable).start();
	}
	
	/**
	 * Sends part 2 of the timestamp response to Unity as onEventInterval, or "0" when the fetch
	 * fails or returns fewer than three parts.
	 */
	public void getEventInterval()
	{
		Runnable runnable = new Runnable() {

			@Override
			public void run() {
				try {
				String response = ConnectionHandler.getAppDataFrmUrl(timestampURL);
				String event_interval="0";
				
				if (response!=null && !response.isEmpty()) {
					String arr[]=response.split("#");

					// For "100#200#300" the value is "300"; the text is passed on as-is, without
					// checking that it is a number.
					if(arr.length>2)
						event_interval=arr[2];
				}	
				
					final String val=event_interval;
					handle.post(new Runnable() {
						public void run() {
							UnityPlayer.UnitySendMessage("Engine", "onEventInterval", ""+val);
						}
					});	
				
					} catch (Exception ex) {

					}
					}
					};
					new Thread(runnable).start();
	}
	
	/**
	 * Sends part 1 of the timestamp response to Unity as onEventTime, with the same "0" default as
	 * getEventInterval.
	 */
	public void getStartEventTime()
	{
		Runnable runnable = new Runnable() {

			@Override
			public void run() {
				try {
				String response = ConnectionHandler.getAppDataFrmUrl(timestampURL);
				String event_start="0";
				
				if (response!=null && !response.isEmpty()) {
					String arr[]=response.split("#");

					// For "100#200#300" the value is "200".
					if(arr.length>2)
						event_start=arr[1];
				}		
				final String val=event_start;
					handle.post(new Runnable() {
						public void run() {
							UnityPlayer.UnitySendMessage("Engine", "onEventTime", ""+val);
						}
					});	
				
					} catch (Exception ex) {

					}
					}
					};
					new Thread(runnable).start();
	}
	
	/**
	 * Returns the absolute path of the primary external storage directory.
	 */
	public String getSDdir(){
		File f = Environment.getExternalStorageDirectory();
	    String path = f.getAbsolutePath();
	    return path;
	}
	
	@Override
	protected void onSaveInstanceState(Bundle bd) {
		super.onSaveInstanceState(bd);
		
	}
	
	/**
	 * Both saved-game calls delegate straight to gplay with no catch, so a null gplay throws to
	 * the caller.
	 */
	public void saveGameState(String id,String desc,Bitmap image, String data){
		gplay.saveGameState(this,id,desc,image,data);	
	}
	
	public void loadGameState(String id){
		gplay.loadGameState(this,id);	
	}
	
	/**
	 * Forwards multiplayer events to Unity's "Engine". It also shows or hides the waiting progress
	 * bar and keeps the latest participant data for getScore; it is registered by startListen.
	 */
	GooglePlay.MultiplayerListener multiplayerListen = new GooglePlay.MultiplayerListener(){

		@Override
		public void onScreenWait() {
			Utility.logEC("onScreen wait called");
			showWaitingScreen();
			UnityPlayer.UnitySendMessage("Engine", "onScreenWait", ""+1);
		}

		@Override
		public void onScreenStart(boolean hasStart) {
			Utility.logEC("on start called "+hasStart);
			// Hides the progress bar, then sends "0" when hasStart is true and "1" when it is
			// false.
			startScreen();
			if(hasStart)
				UnityPlayer.UnitySendMessage("Engine", "onScreenStart", ""+0);	
			else
				UnityPlayer.UnitySendMessage("Engine", "onScreenStart", ""+1);	
		}

		@Override
		public void onFinalScoreRecieved(String score) {
			UnityPlayer.UnitySendMessage("Engine", "onFinalScoreRecieved", score);
		}

		@Override
		public void onUpdateData(String[] data) {			
			try{
				Utility.logEC("on data called"+data);
				if(data!=null){
					// Only non-null data replaces participantsData; a null update sends "0" and
					// keeps the previous array.
					participantsData = data;			
					UnityPlayer.UnitySendMessage("Engine", "onUpdateData", ""+1);	
				}else {
					UnityPlayer.UnitySendMessage("Engine", "onUpdateData", ""+0);
				}
			}catch (Exception e) {
			}
		}

		@Override
		public void onDataReset() {
			Utility.logEC("on data reset called");
			UnityPlayer.UnitySendMessage("Engine", "onDataReset", ""+1);
		}

		@Override
		public void onInvitationRecieved(String invitationId) {
			Utility.logEC("onInvitation recieved");
			if(invitationId!=null){
				UnityPlayer.UnitySendMessage("Engine", "onInvitationRecieved", ""+invitationId);
			}else {
				UnityPlayer.UnitySendMessage("Engine", "onInvitationRecieved", ""+0);
			}
		}

		@Override
		public void onInvitationRemoved() {
			UnityPlayer.UnitySendMessage("Engine", "onInvitationRemoved", ""+1);
		}

		@Override
		public void onPlayerDisconnected(String peerId) {
			UnityPlayer.UnitySendMessage("Engine", "onPlayerDisconnected", peerId);
		}	
	};
	     

	/**
	 * Returns the name of the last account of type "com.google", or null when there is none or the
	 * lookup throws.
	 */
	public String getAccount() {
		String gmail = null;
		try {
			AccountManager manager = AccountManager.get(this);
			Account[] accounts = manager.getAccountsByType("com.google");
			for (Account account : accounts) {
				gmail = account.name;

			}
		} catch (Exception e) {
			Log.i("Exception", "Exception:" + e);
		}
		return gmail;
	}
	
	/**
	 * Reads from the "AdsDataPrefs" file: an absent key returns "0" and a present key returns its
	 * stored string, even when that string is empty.
	 */
	public String getDataFromSharedPrefs(String str_key) {
		SharedPreferences prefs = getSharedPreferences("AdsDataPrefs", Context.MODE_PRIVATE);
		if (!prefs.contains(str_key))
			return "0";

		String json = prefs.getString(str_key, "");
		return json;
	}
	
	public void deleteAppDataFromPrefs(String key) {
		try {
			SharedPreferences prefs = getSharedPreferences("AdsDataPrefs", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			editor.remove(key);
			// commit writes synchronously, so the removal is on disk before the method returns.
			editor.commit();
		} catch (Exception e) {

		}

	}
	 
	/**
	 * Returns -1 when no value is stored and 0 when the value is empty; a non-numeric value throws
	 * NumberFormatException to the caller.
	 */
	public int getNotificationRepeatTime(int id){
		String res = AppStatic.getAppNotificationDataFromPrefs(MainPanelActivity.this,AppStatic.NOTIFICATION_REPEAT+id);
		if (res != null) {
			if(res.isEmpty())
				return 0;
			return Integer.parseInt(res);
			
		}
		return -1;
	}
	
	/**
	 * Negative times are ignored, so -1 can only mean "not set" in getNotificationRepeatTime.
	 */
	public void setNotificationRepeatTime(int id,int time){
		if(time>=0)
			AppStatic.setAppNotificationDataToPrefs(MainPanelActivity.this, AppStatic.NOTIFICATION_REPEAT+id,String.valueOf(time));
	}
	
	/**
	 * Below API 19 this reports false without checking, and any exception also gives false.
	 */
	public boolean isAppNotificationEnabled(){	
		if (Build.VERSION.SDK_INT >= 19) {
			try {
					return Utility.isNotificationEnabled(MainPanelActivity.this);					
			}catch (Exception e) {
				return false;
			}
		}
		return false;		
	}
						
	public void openNotificationSetting(){
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {
				// Above API 21 the app's notification settings are opened, with the package given
				// under both the platform extra and the "app_package"/"app_uid" keys. Older
				// versions open the app details screen instead.
				if(Build.VERSION.SDK_INT>21)
					startActivity(new Intent("android.settings.APP_NOTIFICATION_SETTINGS").putExtra("android.provider.extra.APP_PACKAGE", getPackageName()).putExtra("app_package", getPackageName()).putExtra("app_uid", getApplicationInfo().uid));	
				else
					startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + getPackageName())));	
			}
		});					
	}
	
	/**
	 * Creates a new photo helper for each request and keeps it in select, because onActivityResult
	 * needs it when the camera or gallery returns; results reach Unity as onLoadPhoto or
	 * onPhotoError.
	 */
	public void fetchImagePath(final String path){
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {				
				select = new PhotoSelect();
				select.photoSelect(MainPanelActivity.this,path, new PhotoSelect.PhotoListener() {								
					@Override
					public void onPhotoSuccessfullyGet(String path) {
						UnityPlayer.UnitySendMessage("Engine", "onLoadPhoto", path);
					}						
					@Override
					public void onPhotoError(String string) {
						UnityPlayer.UnitySendMessage("Engine", "onPhotoError", string);
					}
				});			
			}
		});	
	}
	
	/**
	 * Like the other multiplayer entry points, this runs on the UI thread and shows a "Sign in
	 * required" toast instead of calling the helper when not signed in.
	 */
	public void inviteMultiplayer(final int min,final int max){
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {
				if (gplay.isLogin())
				{
					gplay.inviteFriends(MainPanelActivity.this, min, max);
				}
				else
				{
					Toast.makeText(MainPanelActivity.this, "Sign in required", Toast.LENGTH_LONG).show();
				}
			}
		});		
	}
	
	/**
	 * Overload that passes a variant number to the quick game along with the player range.
	 */
	public void quickPlay(final int min,final int max,final int vairant){
		UnityPlayer.currentActivity.runOnUiThread(new Runnable(){
			public void run(){
				if (gplay.isLogin())
				{
					gplay.startQuickGame(MainPanelActivity.this,min,max,vairant);
				}
				else
				{
					Toast.makeText(MainPanelActivity.this, "Sign in required", Toast.LENGTH_LONG).show();
				}
			}
		});
	}

	public void quickPlay(final int min,final int max){
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {
				if (gplay.isLogin())
				{
					gplay.startQuickGame(MainPanelActivity.this,min,max);
				}
				else
				{
					Toast.makeText(MainPanelActivity.this, "Sign in required", Toast.LENGTH_LONG).show();
				}
			}
		});			
	}
	
	public void seeInvitation(){
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {	
				if (gplay.isLogin())
				{
					gplay.seeInvitation(MainPanelActivity.this);
				}
				else
				{
					Toast.makeText(MainPanelActivity.this, "Sign in required", Toast.LENGTH_LONG).show();
				}
			}
		});			
	}
	
	public void acceptInvitation(final String mIncomingInvitationId){
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {	
				if (gplay.isLogin())
				{
					gplay.acceptInviteToRoom(mIncomingInvitationId);
					// Clears the helper's pending invitation id once accepted, so the same
					// invitation is not taken up again.
					gplay.mIncomingInvitationId = null;
				}
				else
				{
					Toast.makeText(MainPanelActivity.this, "Sign in required", Toast.LENGTH_LONG).show();
				}
			}
		});			
	}
	
	/**
	 * Starts the multiplayer game through the helper, with prof passed through; errors are only
	 * logged.
	 */
	public void startGame(final boolean multiplayer,final String prof){
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {	
				try {
					Utility.logEC("start game multiplayer start");
					gplay.startGame(multiplayer,prof);
				} catch (Exception e) {
					Utility.logRC("Exception :"+e.getLocalizedMessage());
				}			
			}
		});			
	}
	
	/**
	 * Overload that always broadcasts with isreliable false.
	 */
	public void broadCastScore(final boolean final_score,final String prof){
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {	
				gplay.broadcastScore(final_score,false,prof);					
			}
		});					
	}	

	public void broadCastScore(final boolean final_score,final boolean isreliable,final String prof){
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {	
				gplay.broadcastScore(final_score,isreliable,prof);	
			}
		});					
	}	
		
	public void updateScore(){
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {	
				gplay.updatePeerScoresDisplay();
			}
		});
	}
		
	/**
	 * Latest participant data from onUpdateData, returned by getScore; null until the first
	 * non-null update.
	 */
	String [] participantsData = null;
	
	public String [] getScore(){  
		return participantsData;		 
	
	}
	
	public void leaveRoom(){
		UnityPlayer.currentActivity.runOnUiThread(new Runnable(){
			public void run(){
				gplay.leaveRoom();
			}
			
		});
	}
	
	/**
	 * Must be called before multiplayer play, or room events never reach multiplayerListen and
	 * Unity.
	 */
	public void startListen(){    
		
			gplay.setMultipartListener(multiplayerListen);
						
	}

	/**
	 * Looks up the "progressBar_1" view by name and shows it once; a missing view throws a
	 * NullPointerException before the flag is set.
	 */
	public void showWaitingScreen(){		
		if(!iswaitingdialog){		
			Utility.logRC("waiting dialog start");
			int id = AppStatic.getIdentifier(this, "progressBar_1", "id");
			pb = (ProgressBar)findViewById(id);
			pb.setVisibility(View.VISIBLE);			
			iswaitingdialog = true;
		}			
	}
	
	/**
	 * Clears the flag first so the next showWaitingScreen can show the bar again even if hiding
	 * fails.
	 */
	public void startScreen(){	
		try {
			Utility.logRC("start screen dismiss");
			iswaitingdialog = false;
			if(pb!=null)
				pb.setVisibility(View.GONE);	
		} catch (Exception e) {}	
	}
	
	/**
	 * Looks up the player name on the UI thread and sends it to Unity as onNameRecieved.
	 */
	public void getPlayerName(){
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {	
				UnityPlayer.UnitySendMessage("Engine", "onNameRecieved", gplay.getPlayerName());
			}
		});
	}
	
	public void setDelegate(String object,String callback){		
		gplay.setDelegate(object,callback);					
	}
		
	/**
	 * This and the five methods after it run the matching turn-based helper action on the UI
	 * thread, gated on sign-in as the room methods are.
	 */
	public void StartMyTurn()
	{
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {	
			if (gplay.isLogin())
				{
					gplay.onStartMatchClicked();
				}
				else
				{
					Toast.makeText(MainPanelActivity.this, "Sign in required", Toast.LENGTH_LONG).show();
				}
			}
		});
	}
		
	public void checkMyGame()
	{
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {	
			if (gplay.isLogin())
				{
					gplay.onCheckGamesClicked();
				}
				else
				{
					Toast.makeText(MainPanelActivity.this, "Sign in required", Toast.LENGTH_LONG).show();
				}
			}
		});
	}	
	
	public void quickTurnBaseGame()
	{
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {	
			if (gplay.isLogin())
				{
					gplay.onQuickMatchClicked();
				}
				else
				{
					Toast.makeText(MainPanelActivity.this, "Sign in required", Toast.LENGTH_LONG).show();
				}
			}
		});
	}	
	
	public void leaveTurnBaseGame()
	{
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {	
			if (gplay.isLogin())
				{
					gplay.onLeaveClicked();
				}
				else
				{
					Toast.makeText(MainPanelActivity.this, "Sign in required", Toast.LENGTH_LONG).show();
				}
			}
		});
	}	
	
	public void cancelTurnBaseGame()
	{
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {	
			if (gplay.isLogin())
				{
					gplay.onCancelClicked();
				}
				else
				{
					Toast.makeText(MainPanelActivity.this, "Sign in required", Toast.LENGTH_LONG).show();
				}
			}
		});
	}	
	
	public void finishTurnBaseGame()
	{
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {	
			if (gplay.isLogin())
				{
					gplay.onFinishClicked();
				}
				else
				{
					Toast.makeText(MainPanelActivity.this, "Sign in required", Toast.LENGTH_LONG).show();
				}
			}
		});
	}	
	
	/**
	 * Hands the finished turn's data to the helper as the "done" action, gated on sign-in.
	 */
	public void updateDoneData(String data)
	{
		final String dat = data;
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {	
			if (gplay.isLogin())
				{
					gplay.onDoneClicked(dat);
				}
				else
				{
					Toast.makeText(MainPanelActivity.this, "Sign in required", Toast.LENGTH_LONG).show();
				}
			}
		});
	}
	
	/**
	 * Registers a turn-based listener that forwards turn start, waiting, game UI and invitations
	 * to Unity's "Engine".
	 */
	public void setTurnBaseListener() {
		UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
			public void run() {	
				gplay.setTurnBaseListener(new GooglePlay.TurnBaseListener() {

					@Override
                      public void onStartScreen() {
						UnityPlayer.UnitySendMessage("Engine","onTurnStart", "1");
					}

					@Override
					public void onShowWaiting() {
						UnityPlayer.UnitySendMessage("Engine","onTurnWaiting", "1");						
					}

					@Override
					public void onStartGameUi(String gameId) {
						UnityPlayer.UnitySendMessage("Engine", "onStartGameUi", gameId);
					}

					@Override
					public void onInvitationRecieved(String deviceId) {
						UnityPlayer.UnitySendMessage("Engine", "onInvitationRecieved", deviceId);	
					}										
					  
				  });	
			}		
        });
	}

    /**
     * Returns the free bytes on external storage as a string.
     */
    public String getAvailableSpaceInBytes() {
        File path = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(path.getPath());
        // Both factors are cast to long before multiplying: 4096 × 1,000,000 = 4,096,000,000,
        // which is more than the int maximum of 2,147,483,647.
        long bytesAvailable = (long)stat.getBlockSize() * (long)stat.getAvailableBlocks();

        return String.valueOf(bytesAvailable);
    }

    /**
     * Decides whether the release string is major version 8 or higher. "8.1.0" is read as 8 and
     * gives true, "7.0" gives false and "10" gives true; an empty string, one containing "null" or
     * one that fails to parse also gives true.
     */
    public boolean isOreo(){
        String str_OS_version = String.valueOf(Build.VERSION.RELEASE);
        int int_OS_version = 8;

        if(str_OS_version != null) {
            if (str_OS_version.isEmpty()){
                return true;
            }else if(str_OS_version.contains("null")){
                return true;
            }else if (str_OS_version.contains(".")){
                //Split .
                 try {
                     // Only the part before the first dot is parsed.
                     int_OS_version = Integer.parseInt(   str_OS_version.split("\\.")[0]);
                  }catch (Exception ex){
                     Utility.logV("contains . exception :" + ex.getLocalizedMessage());
                     return true;
                  }

                 if (int_OS_version >= 8){
                     return true;
                 }
            }
            else if (str_OS_version.length() > 0) {
               try {
                   int_OS_version = Integer.parseInt(str_OS_version);
               }catch (Exception ex){
                   Utility.logV("exception :"+ex.getLocalizedMessage());
                   return true;
               }
                if (int_OS_version >= 8){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns this package's versionCode, or 0 if the package manager cannot find it.
     */
    public int getVersionCode() {
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            return pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
    
    @Override
    public void onRequestPermissionsResult(int requestCode,
            String permissions[], int[] grantResults) {
        switch (requestCode) {
            // When fine location, storage and phone state, in the perms order, are granted, splash
            // and ads start as checkPermission does; otherwise nothing more happens.
            case PERMISSIONS_MULTIPLE_REQUEST:
            {
                // fine location, storage and phone state are required to continue
                if (grantResults.length > 0
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED
                        && grantResults[5] == PackageManager.PERMISSION_GRANTED
                        && grantResults[8] == PackageManager.PERMISSION_GRANTED) {
                    Splash splash = new Splash();
                    splash.onCreate(MainPanelActivity.this);
                    Ad_Manager.getAdInstance(this).start_Ads();
                }
                return;
            }
        }
    }
}
