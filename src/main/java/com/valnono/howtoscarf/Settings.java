/*
 * A settings screen built from the preferences XML resource. Only the auto-step preference gets a
 * change listener, and any attempt to change it shows the paid-version dialog instead.
 */
package com.valnono.howtoscarf;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;

public class Settings extends PreferenceActivity
							implements Preference.OnPreferenceChangeListener {
	
	public static final String MIRROR_MODE = "mirror_mode";
	public static final String SHOW_RATE = "show_rate";
	public static final String AUTO_STEP = "auto_step";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.preferences);

		Preference pref = findPreference(AUTO_STEP);
		pref.setOnPreferenceChangeListener(this);
	}

	@Override
	public boolean onPreferenceChange(Preference preference, Object newValue) {
		Main.showPaidVersionDialog(Settings.this);
		// Returning false rejects the change, so the auto-step value is never saved from this
		// screen.
		return false;
	}
}
