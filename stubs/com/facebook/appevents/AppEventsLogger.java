// Stand-in for the Facebook SDK's AppEventsLogger: there is no measurement server here.
package com.facebook.appevents;

import android.app.Application;

public class AppEventsLogger {
	/**
	 * Empty here; the SDK starts app event logging.
	 */
	public static void activateApp(Application application) {
	}
}
