/*
 * Drives MainActivity under Robolectric through the same launcher path a home screen uses, then
 * checks what the remote shows and does: the screen image, status text, sleep button, beep,
 * vibration, dialogs and menu. Each test starts from its own launch in launch(), and the private
 * helpers read state back from views, shadows and the package manager. The beep field is filled by
 * the MediaPlayer create listener, so tests can tell whether a press played sound. Tests that
 * press twice wait out the first press's feedback before checking the second.
 */
package air.conditioner.universal.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Vibrator;
import android.preference.CheckBoxPreference;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Kept so a test can recreate the same activity, as the fragment test does.
	 */
	private ActivityController<MainActivity> controller;
	private MainActivity activity;
	private MediaPlayer beep;

	@Before
	public void launch() throws Exception {
		// Set before launch because MainActivity creates its player in onCreate; registered later,
		// beep would stay null and every beep check would fail.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> beep = player);
		controller = RemoteHost.launch();
		activity = controller.get();
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
	}

	private void touch(int id, int action) {
		// Down and event times, x, y and meta state are all zero; only the action matters to the
		// cool and heat buttons.
		activity.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
	}

	private int screen() {
		// Drawables are compared by the resource id they were made from, so R.drawable.uno matches
		// whichever instance the activity set.
		return shadowOf(((ImageView) activity.findViewById(R.id.imageView1)).getDrawable()).getCreatedFromResId();
	}

	private String status() {
		return ((TextView) activity.findViewById(R.id.textView1)).getText().toString();
	}

	private boolean vibrating() {
		return shadowOf((Vibrator) activity.getSystemService(Vibrator.class)).isVibrating();
	}

	private void waitOutFeedback() {
		// Advances the main looper 200 ms, past the 150 ms the beep is registered to last in
		// RemoteHost, so the next press's sound is its own.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
	}

	private boolean splashDisabled() {
		return activity.getPackageManager().getComponentEnabledSetting(new ComponentName(activity, SplashActivity.class))
				== PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
	}

	private AlertDialog answer(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Runs work posted to the main looper, so the button's handler and the dismissal have run
		// before the caller checks.
		shadowOf(Looper.getMainLooper()).idle();
		return dialog;
	}

	@Test
	public void launcherOpensMainWithRatingDialogAndPowerShowsChannelOne() {
		assertTrue(activity.alert.isShowing());
		assertEquals("Help Me. Give us 5 Stars", shadowOf(activity.alert).getMessage());
		click(R.id.imageButton5);
		assertEquals(R.drawable.uno, screen());
	}

	/**
	 * Trace: power shows channel 1 (uno), imageButton3 steps to 2, power off shows off, "OFF" and
	 * the mute icon, and power on resumes at 2 (dos) with an empty status.
	 */
	@Test
	public void powerTurnsOnOffAndOnAtTheChannelItHad() {
		click(R.id.imageButton5);
		assertEquals(R.drawable.uno, screen());
		assertTrue(vibrating());
		assertTrue(beep.isPlaying());
		assertTrue(splashDisabled());
		click(R.id.imageButton3);
		click(R.id.imageButton5);
		assertEquals(R.drawable.off, screen());
		assertEquals("OFF", status());
		assertEquals(R.drawable.mute,
				shadowOf(((ImageView) activity.findViewById(R.id.imageButton6)).getDrawable()).getCreatedFromResId());
		click(R.id.imageButton5);
		assertEquals(R.drawable.dos, screen());
		assertEquals("", status());
	}

	/**
	 * Trace: while off, imageButton4 turns on at channel 1 without stepping; two more presses go
	 * 1, 0, 9; imageButton3 wraps 9 to 0; off again, imageButton3 turns on at 0 rather than
	 * stepping to 1.
	 */
	@Test
	public void channelButtonsWrapAndTurnTheRemoteOnWhileOff() {
		click(R.id.imageButton4);
		assertEquals(R.drawable.uno, screen());
		click(R.id.imageButton4);
		click(R.id.imageButton4);
		assertEquals(R.drawable.no9, screen());
		click(R.id.imageButton3);
		assertEquals(R.drawable.cero, screen());
		click(R.id.imageButton5);
		click(R.id.imageButton3);
		assertEquals(R.drawable.cero, screen());
		assertEquals("", status());
	}

	@Test
	public void sleepTogglesOnlyWhileOn() {
		View sleep = activity.findViewById(R.id.imageButton6);
		click(R.id.imageButton6);
		assertFalse(sleep.isSelected());
		assertEquals("", status());
		click(R.id.imageButton5);
		click(R.id.imageButton6);
		assertTrue(sleep.isSelected());
		assertEquals("Sleep", status());
		click(R.id.imageButton6);
		assertFalse(sleep.isSelected());
		assertEquals("", status());
	}

	/**
	 * Held cool or heat changes nothing while off; while on, the image and status last until
	 * release. Heat also clears sleep, and sleep can be set again afterwards.
	 */
	@Test
	public void coolAndHeatShowWhileHeldThenRestoreTheChannelAndEndSleep() {
		touch(R.id.imageButton1, MotionEvent.ACTION_DOWN);
		assertEquals(R.drawable.off, screen());
		assertEquals("", status());
		click(R.id.imageButton5);
		touch(R.id.imageButton1, MotionEvent.ACTION_DOWN);
		assertEquals(R.drawable.mas, screen());
		assertEquals("Cool", status());
		touch(R.id.imageButton1, MotionEvent.ACTION_UP);
		assertEquals(R.drawable.uno, screen());
		assertEquals("", status());
		click(R.id.imageButton6);
		touch(R.id.imageButton2, MotionEvent.ACTION_DOWN);
		assertEquals(R.drawable.menos, screen());
		assertEquals("Heat", status());
		touch(R.id.imageButton2, MotionEvent.ACTION_UP);
		assertEquals(R.drawable.uno, screen());
		assertFalse(activity.findViewById(R.id.imageButton6).isSelected());
		click(R.id.imageButton6);
		assertEquals("Sleep", status());
	}

	/**
	 * The new launch is a separate activity, so its hidden dialog shows the Yes answer was stored,
	 * not just that this dialog closed.
	 */
	@Test
	public void ratingDialogYesOpensTheMarketAndIsNotShownAgain() throws Exception {
		answer(activity.alert, DialogInterface.BUTTON_POSITIVE);
		assertFalse(activity.alert.isShowing());
		Intent market = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=air.conditioner.universal.remote", market.getDataString());
		assertFalse(RemoteHost.launch().get().alert.isShowing());
	}

	@Test
	public void ratingDialogNoOnlyClosesIt() throws Exception {
		answer(activity.alert, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(activity.alert.isShowing());
		assertEquals(null, shadowOf(activity).getNextStartedActivity());
		// A fresh launch shows the dialog again, so No stores nothing.
		assertTrue(RemoteHost.launch().get().alert.isShowing());
	}

	/**
	 * No keeps the activity and leaves the splash enabled; Yes finishes it and disables the
	 * splash.
	 */
	@Test
	public void backAsksToExitYesFinishesNoStays() {
		activity.onBackPressed();
		AlertDialog exit = answer(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
		assertEquals("EXIT", shadowOf(exit).getTitle());
		assertFalse(exit.isShowing());
		assertFalse(activity.isFinishing());
		assertFalse(splashDisabled());
		activity.onBackPressed();
		answer(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
		assertTrue(splashDisabled());
	}

	@Test
	public void placeholderFragmentIsAddedOnceAcrossRecreation() {
		controller.recreate();
		activity = controller.get();
		// Exactly one child after recreation means the fragment is not added a second time.
		assertEquals(1, ((ViewGroup) activity.findViewById(R.id.container)).getChildCount());
	}

	/**
	 * Opens the settings through the menu as a user would, builds the started activity from its
	 * intent, and returns the box with the given key.
	 */
	private CheckBoxPreference openSettingsBox(String key) {
		shadowOf(activity).clickMenuItem(R.id.settings);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Setting.class.getName(), intent.getComponent().getClassName());
		Setting setting = Robolectric.buildActivity(Setting.class, intent).setup().get();
		return (CheckBoxPreference) setting.findPreference(key);
	}

	/**
	 * Both boxes start checked. With sound off a press vibrates silently; with sound back on and
	 * vibration off it beeps without vibrating.
	 */
	@Test
	public void settingsBoxesTurnOffSoundAndVibrationOfTheNextPress() {
		CheckBoxPreference sound = openSettingsBox("prefSendReport2");
		assertTrue(sound.isChecked());
		sound.setChecked(false);
		waitOutFeedback();
		click(R.id.imageButton5);
		assertFalse(beep.isPlaying());
		assertTrue(vibrating());
		waitOutFeedback();
		openSettingsBox("prefSendReport2").setChecked(true);
		CheckBoxPreference vibration = openSettingsBox("prefSendReport");
		assertTrue(vibration.isChecked());
		vibration.setChecked(false);
		waitOutFeedback();
		click(R.id.imageButton5);
		assertTrue(beep.isPlaying());
		assertFalse(vibrating());
	}

	@Test
	public void infoOpensInform() {
		shadowOf(activity).clickMenuItem(R.id.inform);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Inform.class.getName(), intent.getComponent().getClassName());
		Inform inform = Robolectric.buildActivity(Inform.class, intent).setup().get();
		// The layout's text is the first child of the content frame.
		TextView text = (TextView) ((ViewGroup) inform.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(inform.getString(R.string.inform_text), text.getText().toString());
	}
}
