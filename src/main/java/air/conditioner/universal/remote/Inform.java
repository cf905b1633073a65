package air.conditioner.universal.remote;

import android.app.Activity;
import android.os.Bundle;

/**
 * Info screen: what the app is and what its buttons do.
 */
public class Inform extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The test expects this layout's root TextView to show inform_text.
		setContentView(R.layout.inform);
	}
}
