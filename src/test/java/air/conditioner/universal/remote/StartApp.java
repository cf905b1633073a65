package air.conditioner.universal.remote;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Starts the app under Robolectric, its host here, and prints what the main screen shows. Not
 * named like a test, so `mvn test` leaves it out; the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		// Same launch path as the tests, through the manifest's launcher activity.
		MainActivity activity = RemoteHost.launch().get();
		// Null when no dialog was created; the check below prints none then.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		ImageView screen = (ImageView) activity.findViewById(R.id.imageView1);
		System.out.println("Activity: " + activity.getClass().getSimpleName());
		System.out.println("Dialog: " + (dialog != null && dialog.isShowing()
				? shadowOf(dialog).getMessage() : "none"));
		System.out.println("Status: \"" + ((TextView) activity.findViewById(R.id.textView1)).getText() + "\"");
		// Prints the drawable's resource name rather than its numeric id.
		System.out.println("Screen: " + activity.getResources().getResourceEntryName(
				shadowOf(screen.getDrawable()).getCreatedFromResId()));
	}
}
