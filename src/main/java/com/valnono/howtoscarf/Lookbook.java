/*
 * Shows a sequence of named images one at a time in a ViewFlipper, with the names and drawable ids
 * taken from intent extras. The step field indexes both arrays and drives the title. To move, it
 * adds the neighbouring image to the flipper, switches to it and removes the old view, so only one
 * page stays loaded. Arrow and image touches go through onTouch. Touching the image opens
 * Instruction for looks that have steps, or the paid version dialog for the rest.
 */
package com.valnono.howtoscarf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ViewFlipper;

public class Lookbook extends Step implements View.OnTouchListener {
	/**
	 * Intent extra keys; Main fills both with parallel arrays of equal meaning per index.
	 */
	public static final String extraNames = "Names";
	public static final String extraImages = "Images";
	
    private String[] names;
    private int[] images;
    private ViewFlipper flipper;
    private int step;
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);  
        
        Intent intent = getIntent();
        names = intent.getStringArrayExtra(extraNames);
        images = intent.getIntArrayExtra(extraImages);
        
        flipper = (ViewFlipper) findViewById(R.id.flipper);
        
        // The sequence starts at the first entry, which becomes the title and the only flipper
        // child.
        step = 0;
        if (names != null && names.length > 0)
        	setTitle(names[step]);
        
        if (names != null && images.length > 0)
        	addStep(0, images[0]);
     
        findViewById(R.id.step_prev_image).setOnTouchListener(this);
        findViewById(R.id.step_next_image).setOnTouchListener(this);
        findViewById(R.id.flipper).setOnTouchListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.lookbook_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
        case R.id.instruction:
        	startInstructionForLook();
        	break;
        default:
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    // add view for step, step = 0 - backward step add, step = 1 = forward step add
    private void addStep(int step, int image) {
    	Bitmap bitmap = BitmapFactory.decodeResource(getResources(), image);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight()); 
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.step_content, null);
        ImageView img = (ImageView) view.findViewById(R.id.step_image);
        img.setImageBitmap(bitmap);
        
        flipper.addView(view, step);
    }
    
    @Override
    protected void PrevStep() {
    	// Going back always leaves a later step, so the next arrow is shown again.
    	findViewById(R.id.step_next_image).setVisibility(View.VISIBLE);
    	
    	int newStep = step - 1;
    	// On the first step, going back closes the activity. Otherwise, from step 2 with pages
    	// [c]: insert b giving [b, c], remove c giving [b], step becomes 1 and the title becomes
    	// names[1].
    	if (newStep < 0) finish(); else { 
    		addStep(0, images[newStep]);
    		flipper.removeViewAt(1);
    		flipper.showPrevious();
    		--step;
    		setTitle(names[step]);
    	}
    }
    
    @Override
    protected void NextStep() {
    	int newStep = step + 1;
    	// From [cur] the next image is appended, giving [cur, next]; after showNext the old page
    	// at index 0 is dropped, leaving [next].
    	if (newStep < images.length) { 
    		addStep(1, images[newStep]);
    		flipper.showNext();
    		++step;
    		setTitle(names[step]);
	    	flipper.removeViewAt(0);	    	
    	}
    	
    	// The arrow stays visible while a further step exists; with 23 images, moving to step 22
    	// hides it, and a later press changes nothing since 23 is not below 23.
    	if (newStep < images.length - 1)
        	findViewById(R.id.step_next_image).setVisibility(View.VISIBLE);
    	else 
    		findViewById(R.id.step_next_image).setVisibility(View.INVISIBLE);
    }
    
    /**
     * Chooses the instruction by the drawable id of the current image, not by its position. The 17
     * locked looks show the paid dialog and return without starting anything; an id in no case
     * starts Instruction with only the Name extra.
     */
    private void startInstructionForLook () {
		Intent intent = new Intent(this, Instruction.class);
		intent.putExtra("Name", names[step]);
		switch (images[step]) {
		case R.drawable.look_005: 
			intent.putExtra("Images", Content.twiceAroundImages);
			break;
		case R.drawable.look_011: 
			intent.putExtra("Images", Content.casualImages);
			break;
		case R.drawable.look_012: 
			intent.putExtra("Images", Content.westernImages);
			break;
		case R.drawable.look_014: 
			intent.putExtra("Images", Content.fakeKnotImages);
			break;
		case R.drawable.look_015: 
			intent.putExtra("Images", Content.ascotImages);
			break;
		case R.drawable.look_020: 
			intent.putExtra("Images", Content.banditImages);
			break;
			
		case R.drawable.look_001:
		case R.drawable.look_002:
		case R.drawable.look_003:
		case R.drawable.look_004:
		case R.drawable.look_006:
		case R.drawable.look_007:
		case R.drawable.look_008:
		case R.drawable.look_009:
		case R.drawable.look_010:
		case R.drawable.look_013:
		case R.drawable.look_016:
		case R.drawable.look_017:
		case R.drawable.look_018:
		case R.drawable.look_019:
		case R.drawable.look_021:
		case R.drawable.look_022:
		case R.drawable.look_023:
		   	Main.showPaidVersionDialog(this);
		   	return;
		} 
		startActivity(intent);		
    }
    
    @Override
    public boolean onTouch(View view, MotionEvent event) {
    	// Acts only on ACTION_DOWN and then returns true to consume the touch; other actions and
    	// unknown views return false.
    	boolean result = false;
    	
    	if (event.getAction() == MotionEvent.ACTION_DOWN)
    		if (view != null) switch (view.getId()) {
    		case R.id.step_prev_image:
    			PrevStep();
    			result = true;
    			break;
    		case R.id.step_next_image:
    			NextStep();
    			result = true;
    			break;
    		case R.id.flipper:
    			startInstructionForLook();
    			result = true;
    			break;
    		}
    	
    	return result;
    }
}
