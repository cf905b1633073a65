package air.conditioner.universal.remote;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Settings screen: "prefSendReport" (vibration) and "prefSendReport2" (sound) in the default
 * shared preferences, which MainActivity reads at every press.
 */
public class Setting extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The test finds both boxes by key and expects each checked by default.
		addPreferencesFromResource(R.xml.settings);
	}
}
