package air.conditioner.universal.remote;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The host's part in starting the app under Robolectric, as a phone's home screen would. */
class RemoteHost {

	/** Tells Robolectric's MediaPlayer of the beep, which MainActivity loads in onCreate. */
	static void registerBeep() {
		// MediaInfo(150, 0) makes the beep last 150 ms and prepare at once; without it the shadow
		// player rejects the source.
		ShadowMediaPlayer.addMediaInfo(
				DataSource.toDataSource("android.resource://air.conditioner.universal.remote/" + R.raw.beep),
				new ShadowMediaPlayer.MediaInfo(150, 0));
	}

	/** Starts the manifest's launcher activity and follows it to the activity that it opens. */
	static ActivityController<MainActivity> launch() throws ClassNotFoundException {
		registerBeep();
		Context context = RuntimeEnvironment.getApplication();
		Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(context.getPackageName());
		// Resolved from the manifest, so a missing launcher entry fails here with a
		// NullPointerException.
		ActivityInfo launcher = context.getPackageManager().resolveActivity(home, 0).activityInfo;
		Activity splash = Robolectric.buildActivity(
				Class.forName(launcher.name).asSubclass(Activity.class),
				home.setClassName(context, launcher.name)).setup().get();
		// The splash's intent is only recorded; MainActivity is built from it here.
		Intent next = shadowOf(splash).getNextStartedActivity();
		return Robolectric.buildActivity(MainActivity.class, next).setup();
	}
}
