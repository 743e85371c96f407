// Stand-in for the analytics SDK's tracker (the SDK is not served): each call is only written to
// the Android log under the tag "EasyTracker".
package com.google.analytics.tracking.android;

import android.util.Log;

public final class Tracker {
	public void setCampaign(String campaign) {
		Log.i(EasyTracker.TAG, "setCampaign " + campaign);
	}

	public void setReferrer(String referrer) {
		Log.i(EasyTracker.TAG, "setReferrer " + referrer);
	}

	public void sendView(String view) {
		Log.i(EasyTracker.TAG, "sendView " + view);
	}
}
