/*
 * Drives a single remote-control screen: six image buttons change a shared display ImageView and
 * status TextView, gated by the power state in estadoOff and the sleep flag in estadoSleep. The
 * channel buttons step currentImage through the images table and store the chosen resource id as
 * the display's tag. The power, cool and heat handlers read that tag back to restore the picture
 * after showing the off, cool or heat image. Each button press re-reads the sound and vibration
 * switches from the default shared preferences before beeping or vibrating. onCreate also loads a
 * banner ad, prepares a Facebook interstitial that falls back to AdMob on error, and shows a
 * rating dialog until its Yes button has been tapped once, a choice kept under MEM2 in the
 * activity's own preferences.
 */
package air.conditioner.universal.remote;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdActivity;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Single-screen remote. estadoOff is the power state: 2 before the first power press, 0 while on,
 * 1 while off. Cool, heat and sleep only act in state 0.
 */
public class MainActivity extends AppCompatActivity {
	ImageButton imageButton1;
	ImageButton imageButton2;
	ImageButton imageButton6;
	ImageButton imageButton3;
	ImageButton imageButton4;
	ImageButton imageButton5;
	private InterstitialAd interstitialAd;
	private AdView mAdView;
	SharedPreferences preferences;
	private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
	private String facebookid;
	private String admobinter;
	private String facebookinter;
	private final String TAG = InterstitialAdActivity.class.getSimpleName();
	private MediaPlayer mp;
	Vibrator vibe;
	boolean vibrationactive;
	boolean soundactive;
	private int estadoOff = 2;
	/**
	 * Holds 0 or 1; the sleep button sets it, and releasing cool or heat while it is 1 resets it
	 * to 0. Power-on clears the sleep button's selection but leaves this value as it is.
	 */
	private int estadoSleep = 0;
	/**
	 * Rating-dialog flag: 1 once the dialog's Yes was tapped. It is loaded from MEM2 in onCreate,
	 * and any other value lets the dialog show.
	 */
	int state;
	AlertDialog alert;
	/**
	 * Scratch holder for the resource id read back from the display's tag.
	 */
	int drawableId;
	/**
	 * Index into images of the picture the channel buttons last chose; it starts at 1, so it
	 * matches the uno picture shown on the first power-on.
	 */
	private int currentImage = 1;

	/**
	 * Display pictures in channel order, where index i selects the i-th resource; with the 100
	 * entries listed, the channel buttons wrap between index 99 and index 0.
	 */
	int[] images = new int[] { R.drawable.cero, R.drawable.uno, R.drawable.dos,
			R.drawable.tres, R.drawable.cuatro, R.drawable.cinco,
			R.drawable.seis, R.drawable.siete, R.drawable.ocho,
			R.drawable.nueve, R.drawable.diez, R.drawable.once,
			R.drawable.doce, R.drawable.trece, R.drawable.catorce,
			R.drawable.quince, R.drawable.unoseis, R.drawable.unosiete,
			R.drawable.unoocho, R.drawable.unonueve, R.drawable.veinte,
			R.drawable.dosuno, R.drawable.dosdos, R.drawable.dostres,
			R.drawable.dos4, R.drawable.dos5, R.drawable.dos6,R.drawable.dos7, R.drawable.dos8, R.drawable.dos9,
			R.drawable.tres0, R.drawable.tres1, R.drawable.tres2,
			R.drawable.tres3, R.drawable.tres4, R.drawable.tres5,R.drawable.tres6,
			R.drawable.tres7, R.drawable.tres8, R.drawable.tres9, R.drawable.cua0, R.drawable.cua1, R.drawable.cua2,
			R.drawable.cua3, R.drawable.cua4, R.drawable.cua5,R.drawable.cua6,
			R.drawable.cua7, R.drawable.cua8, R.drawable.cua9, R.drawable.cin0, R.drawable.cin1, R.drawable.cin2,
			R.drawable.cin3, R.drawable.cin4, R.drawable.cin5,R.drawable.cin6,
			R.drawable.cin7, R.drawable.cin8, R.drawable.cin9, R.drawable.seis0, R.drawable.seis1 ,R.drawable.seis2,
			R.drawable.seis3, R.drawable.seis4, R.drawable.seis5,R.drawable.seis6,
			R.drawable.seis7, R.drawable.seis8, R.drawable.seis9, R.drawable.set0, R.drawable.set1, R.drawable.set2,
			R.drawable.set3, R.drawable.set4, R.drawable.set5,R.drawable.set6,
			R.drawable.set7, R.drawable.set8, R.drawable.set9,R.drawable.oc0, R.drawable.oc1, R.drawable.oc2,
			R.drawable.oc3, R.drawable.oc4, R.drawable.oc5,R.drawable.oc6,
			R.drawable.oc7, R.drawable.oc8, R.drawable.oc9, R.drawable.no0, R.drawable.no1, R.drawable.no2,
			R.drawable.no3, R.drawable.no4, R.drawable.no5,R.drawable.no6,
			R.drawable.no7, R.drawable.no8, R.drawable.no9};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		
		// Ad unit ids come from the "PREFS" file, falling back to the IdsConf values when a key is
		// missing. This store is separate from the default shared preferences read below for sound
		// and vibration.
		SharedPreferences preferences = getApplicationContext()
				.getSharedPreferences("PREFS",
						Context.MODE_MULTI_PROCESS);

		admobinter = preferences.getString("admobinter",
				IdsConf.getInstance().admobinterput);
		facebookinter = preferences.getString("facebookinterior",
				IdsConf.getInstance().facebookinteriorput);

		
		mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		AppEventsLogger.activateApp(getApplication());

		// Runs after facebookinter is read, because that value is the placement id, and before the
		// rating dialog is built, whose No button calls interstitialAd.isAdLoaded().
		fbcall();

		imageButton1 = (ImageButton) findViewById(R.id.imageButton1);
		imageButton2 = (ImageButton) findViewById(R.id.imageButton2);
		imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
		imageButton3 = (ImageButton) findViewById(R.id.imageButton3);
		imageButton4 = (ImageButton) findViewById(R.id.imageButton4);
		imageButton5 = (ImageButton) findViewById(R.id.imageButton5);

		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(this);
		// prefSendReport2 holds the sound switch and prefSendReport the vibration switch; both
		// default to on when the settings screen has never stored them.
		soundactive = prefs.getBoolean("prefSendReport2", true);
		System.err.println("Soundactive =" + soundactive);
		vibrationactive = prefs.getBoolean("prefSendReport", true);
		System.err.println("vibrationactive =" + vibrationactive);

		ImageView iv2 = (ImageView) findViewById(R.id.imageView1);
		// Seeds the tag with images[1], so the first cool or heat release after power-on finds a
		// resource id to restore.
		iv2.setTag(images[currentImage]);

		// One MediaPlayer is reused for every beep and released in onDestroy.
		mp = MediaPlayer.create(MainActivity.this, R.raw.beep);
		vibe = (Vibrator) this.getSystemService(VIBRATOR_SERVICE);
		state = 0;

		// Must come after the state = 0 line and before the state != 1 check, because it replaces
		// the default with the stored MEM2 value; without it the dialog would show on every
		// launch.
		LoadPreferences();

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// setCancelable(false) stops the back key and outside taps from dismissing the dialog, so
		// the user has to choose one of the two buttons.
		builder.setMessage("Help Me. Give us 5 Stars")
				.setCancelable(false)
				.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(
									final DialogInterface dialog, final int id) {
								// Saving 1 before leaving for the store page is what keeps the
								// dialog from showing in later onCreate calls.
								state = 1;
								SavePreferences("MEM2", state);
								dialog.cancel();
								Intent n = new Intent(Intent.ACTION_VIEW,
										Uri.parse("market://details?id=air.conditioner.universal.remote"));
								startActivity(n);
							}
						})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(final DialogInterface dialog, int id) {
						dialog.cancel();
						// Shows the Facebook interstitial only once it has finished loading;
						// otherwise the No tap just closes the dialog.
						if (interstitialAd.isAdLoaded()) {
							interstitialAd.show();
						}
					}
				});

		alert = builder.create();
		if (state != 1) {
			alert.show();
		}

		addListenerOnButtoncool();
		addListenerOnButtonchmas();
		addListenerOnButtonchmenos();
		addListenerOnButtonheat();
		addListenerOnButtonsleep();
		addListenerOnButtononoff();

		// On recreation the fragment manager restores the fragment itself, so it is added only on
		// a fresh start, which avoids a second copy.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.container, new PlaceholderFragment()).commit();
		}
	}

	/**
	 * Power button. State 2 goes to 0 and shows images[1], state 1 goes to 0 and restores the
	 * stored image, state 0 goes to 1 and shows the off screen. Each power-on also clears the sleep
	 * button's selection.
	 */
	public void addListenerOnButtononoff() {

		imageButton5 = (ImageButton) findViewById(R.id.imageButton5);
		imageButton5

				.setImageDrawable(getResources().getDrawable(R.drawable.onoff));
		final SharedPreferences sharedPref = PreferenceManager
				.getDefaultSharedPreferences(this);

		imageButton5.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Every power press disables the SplashActivity component in the package manager;
				// DONT_KILL_APP keeps the running process alive while the setting changes.
				getApplicationContext()
						.getPackageManager()
						.setComponentEnabledSetting(
								new ComponentName(
										getApplicationContext(),
										SplashActivity.class),
								PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
								PackageManager.DONT_KILL_APP);
				
					// Re-read on every press, so changes made on the settings screen take effect
					// without recreating this activity.
					soundactive = sharedPref.getBoolean("prefSendReport2",true);
					vibrationactive = sharedPref.getBoolean("prefSendReport",true);
					System.err.println("Soundactive =" + soundactive);
					System.err.println("vibrationactive =" +vibrationactive);
					
				// State 2 occurs only before the first power-on, because no branch sets it back;
				// this branch shows the uno picture and leaves the tag seeded in onCreate
				// unchanged.
				if(estadoOff==2){
						if (vibrationactive) {
							vibe.vibrate(50);
						}
						if (soundactive) {							
							// Calling start() on a player that has finished replays the beep from
							// the beginning, while a press during playback does not restart it;
							// vibrate(50) is a 50 millisecond pulse.
							mp.setLooping(false);
							mp.start();
						}
					System.err.println("Offon ="+ estadoOff);

					ImageView iv2 = (ImageView) findViewById(R.id.imageView1);
					iv2.setImageResource(R.drawable.uno);
					imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
					imageButton6.setImageResource(R.drawable.mutexml);
					imageButton6.setSelected(false);
					TextView txtView = (TextView) findViewById(R.id.textView1);
					txtView.setText("");
					estadoOff =0;

				} else{if(estadoOff==1){
					System.err.println("Offon ="+ estadoOff);

					if (vibrationactive) {
						vibe.vibrate(50);
					}
					if (soundactive) {							
						mp.setLooping(false);
						mp.start();
					}
					ImageView iv21 = (ImageView) findViewById(R.id.imageView1);
					// The tag still holds the last channel's resource id because showing the off
					// picture did not change it, so power-on returns to that channel.
					drawableId = (Integer) iv21.getTag();

					iv21.setImageResource(drawableId);

					imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
					imageButton6.setImageResource(R.drawable.mutexml);
					imageButton6.setSelected(false);
					TextView txtView = (TextView) findViewById(R.id.textView1);
					txtView.setText("");
					estadoOff =0;

				}else if(estadoOff==0){System.err.println("Offon ="+ estadoOff);
					ImageView iv2 = (ImageView) findViewById(R.id.imageView1);
					iv2.setImageResource(R.drawable.off);
					imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
					imageButton6.setImageResource(R.drawable.mute);
					if (vibrationactive) {
						vibe.vibrate(50);
					}
					if (soundactive) {							
						mp.setLooping(false);
						mp.start();
					}
					// Writes the current channel into the tag after the off picture is set.
					// setImageResource leaves the tag alone, so power-on and channel presses in
					// state 1 read this id back.
					iv2.setTag(images[currentImage]);

					TextView txtView = (TextView) findViewById(R.id.textView1);
					txtView.setText("OFF");
					estadoOff = 1;
				}
				}

			}
		});

	}

	// CHANGE CHANNEL REST
	public void addListenerOnButtonchmenos() {
		// In state 1 or 2 this button only powers the unit on, as the power button does, without
		// changing the channel; it steps back a channel only in state 0.
		final SharedPreferences sharedPref = PreferenceManager
				.getDefaultSharedPreferences(this);

		imageButton4 = (ImageButton) findViewById(R.id.imageButton4);
		imageButton4.setOnClickListener(new OnClickListener() {
			// Looked up when onCreate creates the listener, after setContentView, so the field
			// holds the display view for as long as the listener lives.
			ImageView iv = (ImageView) findViewById(R.id.imageView1);

			@Override
			public void onClick(View v) {
				soundactive = sharedPref.getBoolean("prefSendReport2",true);
				vibrationactive = sharedPref.getBoolean("prefSendReport",true);

					if(estadoOff==1){
						ImageView iv21 = (ImageView) findViewById(R.id.imageView1);
						drawableId = (Integer) iv21.getTag();
						iv21.setImageResource(drawableId);

						if (vibrationactive) {
							vibe.vibrate(50);
						}
						if (soundactive) {							
							mp.setLooping(false);
							mp.start();
						}
						imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
						imageButton6.setImageResource(R.drawable.mutexml);
						imageButton6.setSelected(false);

						TextView txtView = (TextView) findViewById(R.id.textView1);
						txtView.setText("");
						estadoOff =0;

					}else{if(estadoOff==2){
						ImageView iv21 = (ImageView) findViewById(R.id.imageView1);
						iv21.setImageResource(R.drawable.uno);
						if (vibrationactive) {
							vibe.vibrate(50);
						}
						if (soundactive) {							
							mp.setLooping(false);
							mp.start();
						}
						imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
						imageButton6.setImageResource(R.drawable.mutexml);
						imageButton6.setSelected(false);
						TextView txtView = (TextView) findViewById(R.id.textView1);
						txtView.setText("");
						estadoOff =0;

					}else{currentImage--;

					// Adding the length before % keeps the index non-negative, because Java's %
					// keeps the sign of the left operand: from 0, -1 becomes (-1 + 100) % 100 =
					// 99.
					currentImage = (currentImage + images.length)
							% images.length;

					if (vibrationactive) {
						vibe.vibrate(50);
					}
					if (soundactive) {							
						mp.setLooping(false);
						mp.start();
					}

					iv.setImageResource(images[currentImage]);

					// The tag is kept in step with the picture, so a power-off and power-on, or a
					// cool or heat release, can restore this channel.
					iv.setTag(images[currentImage]);
					
					}
					}}
			
		});

	}

	// CHANGE CHANNEL PLUS
	public void addListenerOnButtonchmas() {
		final SharedPreferences sharedPref = PreferenceManager
				.getDefaultSharedPreferences(this);

		imageButton3 = (ImageButton) findViewById(R.id.imageButton3);
		imageButton3.setOnClickListener(new OnClickListener() {
			ImageView iv = (ImageView) findViewById(R.id.imageView1);

			@Override
			public void onClick(View v) {
				soundactive = sharedPref.getBoolean("prefSendReport2",true);
				vibrationactive = sharedPref.getBoolean("prefSendReport",true);
				// As with the minus button, a press in state 1 or 2 powers the unit on instead of
				// changing the channel; this branch restores the tagged picture directly.
				if(estadoOff==1){
					if (vibrationactive) {
						vibe.vibrate(50);
					}
					if (soundactive) {							
						mp.setLooping(false);
						mp.start();
					}
					ImageView iv21 = (ImageView) findViewById(R.id.imageView1);
					iv21.setImageResource((Integer) iv21.getTag());
					TextView txtView = (TextView) findViewById(R.id.textView1);
					txtView.setText("");
					estadoOff =0;
					imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
					imageButton6.setImageResource(R.drawable.mutexml);
					imageButton6.setSelected(false);

				}else{if(estadoOff==2){
					ImageView iv21 = (ImageView) findViewById(R.id.imageView1);
					if (vibrationactive) {
						vibe.vibrate(50);
					}
					if (soundactive) {							
						mp.setLooping(false);
						mp.start();
					}
					iv21.setImageResource(R.drawable.uno);
					TextView txtView = (TextView) findViewById(R.id.textView1);
					txtView.setText("");
					estadoOff =0;
					imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
					imageButton6.setImageResource(R.drawable.mutexml);
					imageButton6.setSelected(false);

				}else{
					currentImage++;
					// Wraps forward: from index 99, 100 % 100 gives 0.
					currentImage = currentImage % (images.length);
					if (vibrationactive) {
						vibe.vibrate(50);
					}
					if (soundactive) {							
						mp.setLooping(false);
						mp.start();
					}

					iv.setImageResource(images[currentImage]);
					iv.setTag(images[currentImage]);
				}
				}
				
			}
		});

	}

	// SLEEP
	public void addListenerOnButtonsleep() {

		imageButton6 = (ImageButton) findViewById(R.id.imageButton6);

		// Sets the sleep button's starting icon; power-on restores this mutexml icon and power-off
		// swaps in mute.
		imageButton6.setImageDrawable(getResources().getDrawable(R.drawable.mutexml));
		final SharedPreferences sharedPref = PreferenceManager
				.getDefaultSharedPreferences(this);

		imageButton6.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				soundactive = sharedPref.getBoolean("prefSendReport2",true);
				vibrationactive = sharedPref.getBoolean("prefSendReport",true);

				// While off (1) or never powered (2), sleep presses are ignored entirely, with no
				// feedback.
				if ((estadoOff==1) || (estadoOff==2))
				{
				}else{

					// The button's selected state, not estadoSleep, decides which way the toggle
					// goes; power-on and cool or heat releases clear that selection.
					if (v.isSelected()) {
				
						v.setSelected(false);

						TextView txtView = (TextView) findViewById(R.id.textView1);
						txtView.setText("");

						estadoSleep = 0;

						if (vibrationactive) {
							vibe.vibrate(50);
						}
						if (soundactive) {							
							mp.setLooping(false);
							mp.start();
						}
					

					} else {
						
						v.setSelected(true);

						TextView txtView = (TextView) findViewById(R.id.textView1);
						txtView.setText("Sleep");

					
						// estadoSleep mirrors the selection so the cool and heat handlers know to
						// cancel sleep on release.
						estadoSleep = 1;

						if (vibrationactive) {
							vibe.vibrate(50);
						}
						if (soundactive) {							
							mp.setLooping(false);
							mp.start();
						}
						
					}

				}
			}
		});

	}

	// COOL
	public void addListenerOnButtoncool() {
		imageButton1 = (ImageButton) findViewById(R.id.imageButton1);
		final SharedPreferences sharedPref = PreferenceManager
				.getDefaultSharedPreferences(this);
		// A touch listener, not a click listener, so the cool picture stays up while the finger is
		// down and the channel picture returns on release.
		imageButton1.setOnTouchListener(new OnTouchListener() {
			

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				soundactive = sharedPref.getBoolean("prefSendReport2",true);
				vibrationactive = sharedPref.getBoolean("prefSendReport",true);
				// With sleep active, the release of a cool press also cancels sleep. It resets
				// estadoSleep and the sleep button's selection.
				if (estadoSleep == 1) {
					if (estadoOff==1) {
					} else {
						if (estadoOff==2) {
						}else{
						// Actions other than ACTION_DOWN and ACTION_UP, such as moves, pass
						// through the switch unhandled.
						int action = event.getAction();
						ImageView iv2 = (ImageView) findViewById(R.id.imageView1);

						switch (action) {
						case MotionEvent.ACTION_DOWN:
							// Shows the mas picture while the button is pressed; the channel
							// picture stays in the tag for ACTION_UP to restore.
							iv2.setImageResource(R.drawable.mas);
							if (vibrationactive) {
								vibe.vibrate(50);
							}
							if (soundactive) {							
								mp.setLooping(false);
								mp.start();
							}
							TextView txtView = (TextView) findViewById(R.id.textView1);
							txtView.setText("Cool");
							break;

						case MotionEvent.ACTION_UP:
							// Restores from the tag, not currentImage; while the unit is on, both
							// name the same resource.
							iv2.setImageResource((Integer) iv2.getTag());
							TextView txtView1 = (TextView) findViewById(R.id.textView1);
							txtView1.setText("");
							imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
							imageButton6.setImageResource(R.drawable.mutexml);
							imageButton6.setSelected(false);

							estadoSleep = 0;
							break;

						}
						}	
					}

				} else {
					if (estadoOff==1) {
					} else {
						if (estadoOff==2) {
						}else{
							int action = event.getAction();
							ImageView iv2 = (ImageView) findViewById(R.id.imageView1);

							switch (action) {
							case MotionEvent.ACTION_DOWN:
								iv2.setImageResource(R.drawable.mas);
								if (vibrationactive) {
									vibe.vibrate(50);
								}
								if (soundactive) {							
									mp.setLooping(false);
									mp.start();
								}
								TextView txtView = (TextView) findViewById(R.id.textView1);
								txtView.setText("Cool");
								break;

							case MotionEvent.ACTION_UP:
								iv2.setImageResource((Integer) iv2.getTag());

								TextView txtView1 = (TextView) findViewById(R.id.textView1);
								txtView1.setText("");

								break;

							}
						}
					}
				}
				// Returning false leaves the event unconsumed, so the button's own touch handling,
				// such as its pressed look, still runs.
				return false;
			}
		});

	}

	// HEAT
	public void addListenerOnButtonheat() {
		final SharedPreferences sharedPref = PreferenceManager
				.getDefaultSharedPreferences(this);
		imageButton2 = (ImageButton) findViewById(R.id.imageButton2);
		// Mirrors the cool handler with the menos picture and "Heat" text; its sleep branch also
		// cancels sleep on release.
		imageButton2.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				soundactive = sharedPref.getBoolean("prefSendReport2",true);
				vibrationactive = sharedPref.getBoolean("prefSendReport",true);
				if (estadoSleep == 1) {

					if (estadoOff==1) {
					} else {
						if (estadoOff==2) {
						}else{
							int action = event.getAction();
							ImageView iv2 = (ImageView) findViewById(R.id.imageView1);

							switch (action) {
							case MotionEvent.ACTION_DOWN:
								iv2.setImageResource(R.drawable.menos);
								if (vibrationactive) {
									vibe.vibrate(50);
								}
								if (soundactive) {							
									mp.setLooping(false);
									mp.start();
								}
								TextView txtView = (TextView) findViewById(R.id.textView1);
								txtView.setText("Heat");
								break;

							case MotionEvent.ACTION_UP:
								iv2.setImageResource((Integer) iv2.getTag());
								TextView txtView1 = (TextView) findViewById(R.id.textView1);
								txtView1.setText("");
								imageButton6 = (ImageButton) findViewById(R.id.imageButton6);
								imageButton6.setImageResource(R.drawable.mutexml);
								imageButton6.setSelected(false);

								estadoSleep = 0;
								break;

							}
						}
					}

				} else {

					if (estadoOff==1) {
					} else {
						if (estadoOff==2) {
						}else{
							int action = event.getAction();
							ImageView iv2 = (ImageView) findViewById(R.id.imageView1);

							switch (action) {
							case MotionEvent.ACTION_DOWN:
								iv2.setImageResource(R.drawable.menos);
								TextView txtView = (TextView) findViewById(R.id.textView1);
								txtView.setText("Heat");
								if (vibrationactive) {
									vibe.vibrate(50);
								}
								if (soundactive) {							
									mp.setLooping(false);
									mp.start();
								}
								break;

							case MotionEvent.ACTION_UP:
								iv2.setImageResource((Integer) iv2.getTag());
								TextView txtView1 = (TextView) findViewById(R.id.textView1);
								txtView1.setText("");
								break;

							}
						}	
					}

				}
				return false;
			}
		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	private void LoadPreferences() {
		// get preferences

		SharedPreferences p = getPreferences(MODE_PRIVATE);
		// Reads the activity-private preferences, a store separate from PREFS and the default
		// preferences; the value is 0 when MEM2 was never saved, which lets the rating dialog
		// show.
		state = p.getInt("MEM2", 0);
	}

	private void SavePreferences(String key, Integer value) {
		// get preferences
		SharedPreferences p = getPreferences(MODE_PRIVATE);
		SharedPreferences.Editor e = p.edit();
		e.putInt(key, value);
		// commit() writes synchronously, so the flag is stored before the store page opens.
		e.commit();
	}

	@Override
	protected void onDestroy() {
		// Frees the Facebook interstitial and the beep player before the superclass teardown,
		// checking each for null first.
		if (interstitialAd != null) {
			interstitialAd.destroy();
		}
		if (mp != null) {
			mp.release();
		}
		super.onDestroy();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	public void onPause() {

		super.onPause();
	}

	@Override
	public void onBackPressed() {

		new AlertDialog.Builder(this)
				.setIcon(android.R.drawable.ic_dialog_alert)
				.setTitle("EXIT")
				.setMessage("Are you sure you want to exit?")
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

						// Confirming exit disables SplashActivity, as the power button does, then
						// finishes this activity.
						getApplicationContext()
								.getPackageManager()
								.setComponentEnabledSetting(
										new ComponentName(
												getApplicationContext(),
												SplashActivity.class),
										PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
										PackageManager.DONT_KILL_APP);

						finish();
					}

				})
				.setNegativeButton("No", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

						dialog.cancel();
						try {

							// The Facebook ad is tried first; the AdMob interstitial exists only
							// after the Facebook ad has reported an error, which is why it is
							// null-checked. Any exception from either call is caught and ignored,
							// so closing the dialog still completes.
							if (interstitialAd.isAdLoaded()) {
								interstitialAd.show();
							} else if (mInterstitialAd != null
									&& mInterstitialAd.isLoaded())

							{

								mInterstitialAd.show();
							}

						} catch (Exception e) {
						}

					}

				}).show();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(this);
		// Only vibration is re-read here, because menu taps give no beep.
		vibrationactive = prefs.getBoolean("prefSendReport",true);
		int id = item.getItemId();

		// This branch has no return, so after starting Setting, control passes the inform check
		// and ends at the superclass call.
		if (id == R.id.settings) {
			if (vibrationactive) {
				vibe.vibrate(50);
			}
			startActivity(new Intent(this, Setting.class));
		}

		if (id == R.id.inform) {
			if (vibrationactive) {
				vibe.vibrate(50);
			}
			startActivity(new Intent(this, Inform.class));
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * A placeholder fragment containing a simple view.
	 */
	public static class PlaceholderFragment extends Fragment {

		public PlaceholderFragment() {
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			// attachToRoot is false because the fragment manager itself adds the returned view to
			// the container.
			View rootView = inflater.inflate(R.layout.fragment_main, container,
					false);

			return rootView;
		}
	}

	private void fbcall() {

		// The placement id is facebookinter, which onCreate reads before calling this method.
		interstitialAd = new InterstitialAd(this, facebookinter);
		interstitialAd.setAdListener(new InterstitialAdListener() {
			@Override
			public void onInterstitialDisplayed(Ad ad) {

			}

			@Override
			public void onInterstitialDismissed(Ad ad) {

				// Reloads after each dismissal so the next exit or rating No tap has an ad ready.
				interstitialAd.loadAd();
			}

			@Override
			public void onError(Ad ad, AdError error) {

				// Any Facebook error hands over to AdMob; each call builds a new AdMob
				// interstitial and replaces mInterstitialAd.
				admobcall();

			}

			@Override
			public void onAdLoaded(Ad ad) {

			}

			@Override
			public void onAdClicked(Ad ad) {

			}

			@Override
			public void onLoggingImpression(Ad ad) {

			}
		});

		interstitialAd.loadAd();
	}

	private void admobcall() {
		// Uses the admobinter unit id; this method runs only from the Facebook error callback.
		mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
		mInterstitialAd.setAdUnitId(admobinter);

		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdFailedToLoad(int errorCode) {

			}

			@Override
			public void onAdClosed() {

				// Requests the next ad once one is closed, mirroring the Facebook reload on
				// dismissal.
				requestNewInterstitial();

			}
		});

		requestNewInterstitial();
	}

	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();

		// Needs mInterstitialAd to be set; both callers run after admobcall has created it.
		mInterstitialAd.loadAd(adRequest);

	}
}
