/*
 * Abstract base activity for each step screen; subclasses supply NextStep and PrevStep. Horizontal
 * swipes, trackball motion and the D-pad or soft keys are all turned into calls to these two
 * methods. An AdMob banner is loaded after Main.bannerDelay seconds, and the button panel keeps 50
 * dp of bottom padding until an ad arrives. onDestroy cancels a banner that is still pending and
 * destroys the ad view.
 */
package com.valnono.howtoscarf;

import android.app.Activity;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdView;

public abstract class Step extends Activity {
	private GestureDetector gestureDetector;
	View.OnTouchListener gestureListener;
	/**
	 * The swipe thresholds are in pixels and are derived from dp values in onCreate.
	 */
	private int SWIPE_MIN_DISTANCE;
	private int SWIPE_MAX_OFF_PATH;
	private int SWIPE_THRESHOLD_VELOCITY;
	
	private AdView adAdmob = null;
	private Runnable showBanner;

	/**
	 * Converts dp to pixels, rounding to the nearest pixel with +0.5. At density 1.5, 100 gives
	 * 150.5, which becomes 150.
	 */
	private int scale(int value) {
		final float scale = getResources().getDisplayMetrics().density;
		return (int) (value * scale + 0.5f);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.step);
		
		// Gesture detection
		SWIPE_MIN_DISTANCE = scale(100);
		SWIPE_MAX_OFF_PATH = scale(200);
		SWIPE_THRESHOLD_VELOCITY = scale(150);

		gestureDetector = new GestureDetector(new StepGestureDetector());
		gestureListener = new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				return gestureDetector.onTouchEvent(event);
			}
		};

		adAdmob = (AdView) findViewById(R.id.adAdmob);
		// Reserves room above the banner, matching the 50 dp offset, until an ad is actually
		// received.
		findViewById(R.id.button_panel).setPadding(0, 0, 0, (int) (50 * getResources().getDisplayMetrics().density));
		
		adAdmob.setAdListener(new AdListener() {	
			public void onReceiveAd(Ad ad) {
				// Once an ad is shown it takes the space itself, so the reserved padding is
				// dropped.
				findViewById(R.id.button_panel).setPadding(0, 0, 0, 0);
			}
			
			public void onPresentScreen(Ad ad) {
			}
			
			public void onLeaveApplication(Ad ad) {
			}
			
			public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error) {
			}
			
			public void onDismissScreen(Ad ad) {
			}
		});

		showBanner = new Runnable() {
        	public void run() {
        		showAdmob();
        	}
        };
		// postDelayed takes milliseconds, so the delay in seconds is multiplied by 1000.
		adAdmob.postDelayed(showBanner, Main.bannerDelay * 1000);

	}
	
	@Override
	protected void onDestroy() {
		// Without this, a pending showBanner could still call loadAd on the destroyed view.
		adAdmob.removeCallbacks(showBanner);
		adAdmob.destroy();
		super.onDestroy();
	}
	
	
	private void showAdmob() {
		adAdmob.setVisibility(View.VISIBLE);
		AdRequest request = new AdRequest();
		request.addTestDevice(AdRequest.TEST_EMULATOR);
		
		adAdmob.loadAd(request);
	}	

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return gestureDetector.onTouchEvent(event);
	}

	@Override
	public boolean onTrackballEvent(MotionEvent event) {
		// Trackball motion goes through the same fling detector as touch.
		return gestureDetector.onTouchEvent(event);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_DPAD_LEFT:
		case KeyEvent.KEYCODE_SOFT_LEFT:
		case KeyEvent.KEYCODE_DPAD_UP:
			PrevStep();
			break;
		case KeyEvent.KEYCODE_DPAD_RIGHT:
		case KeyEvent.KEYCODE_SOFT_RIGHT:
		case KeyEvent.KEYCODE_DPAD_DOWN:
			NextStep();
			break;
		default:
			return super.onKeyDown(keyCode, event);
		}
		// Navigation keys are consumed here, and all other keys go to the default handling.
		return true;
	}	

	class StepGestureDetector extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			try {
			// Flings that drift too far vertically are not treated as swipes.
			if (Math.abs(e1.getY() - e2.getY()) > SWIPE_MAX_OFF_PATH) {
				return false;
			}
			// right to left swipe
			if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
				NextStep();
			} else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
				PrevStep();
			}
		} catch (Exception e) {
			// ignored
		}
		// The fling is always reported as unhandled, even after navigating.
		return false;
	}
}

	protected abstract void NextStep();
	protected abstract void PrevStep();
}
