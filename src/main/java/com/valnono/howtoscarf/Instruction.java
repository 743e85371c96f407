package com.valnono.howtoscarf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ViewFlipper;

/**
 * Steps through the pictures of one style's guide, one at a time. Like Lookbook, the flipper
 * holds a single page between calls. With mirror mode on, each picture is flipped left-right.
 */
public class Instruction extends Step implements View.OnTouchListener {
	private int[] images;
	private ViewFlipper flipper;
	private boolean mirror;
	private int step;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		setTitle(intent.getStringExtra("Name"));
		images = intent.getIntArrayExtra("Images");
		mirror = PreferenceManager.getDefaultSharedPreferences(this).getBoolean(Settings.MIRROR_MODE, false);

		flipper = (ViewFlipper) findViewById(R.id.flipper);
		flipper.setOnTouchListener(gestureListener);

		step = 0;
		if (images != null && images.length > 0)
			addStep(0, images[0]);

		findViewById(R.id.step_prev_image).setOnTouchListener(this);
		findViewById(R.id.step_next_image).setOnTouchListener(this);
	}

	// Index 0 inserts before the shown page, 1 after it.
	private void addStep(int index, int image) {
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), image);
		Matrix matrix = new Matrix();
		if (mirror)
			matrix.preScale(-1, 1);
		bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
		View view = getLayoutInflater().inflate(R.layout.step_content, null);
		((ImageView) view.findViewById(R.id.step_image)).setImageBitmap(bitmap);
		flipper.addView(view, index);
	}

	@Override
	protected void PrevStep() {
		// Going back from the first picture closes the guide.
		if (step == 0) {
			finish();
			return;
		}
		--step;
		addStep(0, images[step]);
		flipper.removeViewAt(1);
		flipper.showPrevious();
	}

	@Override
	protected void NextStep() {
		// On the last picture nothing moves.
		if (step + 1 < images.length) {
			++step;
			addStep(1, images[step]);
			flipper.showNext();
			flipper.removeViewAt(0);
		}
	}

	public boolean onTouch(View view, MotionEvent event) {
		if (event.getAction() != MotionEvent.ACTION_DOWN)
			return false;
		if (view.getId() == R.id.step_prev_image)
			PrevStep();
		else
			NextStep();
		return true;
	}
}
