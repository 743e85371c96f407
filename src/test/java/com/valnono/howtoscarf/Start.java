package com.valnono.howtoscarf;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import adconfig.ConfigServer;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start under its host: launches the manifest's launcher activity and prints what the
 * screen shows. Not named *Test, so `mvn test` leaves it out; run it as README says. With
 * -Dbanner.delay and -Dbanner.refresh it first starts the ad config server replacement on this
 * machine and points the JVM's proxy at it.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		HttpServer server = null;
		if (System.getProperty("banner.delay") != null) {
			server = ConfigServer.start(0, System.getProperty("banner.delay"), System.getProperty("banner.refresh"));
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		}
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> main = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(main, launch).setup().get();

		System.out.println("Title: " + activity.getTitle());
		ListView list = (ListView) activity.findViewById(android.R.id.list);
		shadowOf(list).populateItems();
		for (int i = 0; i < list.getChildCount(); ++i) {
			View row = list.getChildAt(i);
			System.out.println("  " + text(row, R.id.item_name) + " - " + text(row, R.id.item_description));
		}
		System.out.println("[" + text(activity.getWindow().getDecorView(), R.id.add_more) + "]");

		if (server != null) {
			for (int i = 0; i < 50 && Main.bannerRefresh == 10; ++i)
				Thread.sleep(100);
			server.stop(0);
		}
		System.out.println("Ad banner: delay " + Main.bannerDelay + " s, refresh " + Main.bannerRefresh + " s");
	}

	private static String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}
}
