/*
 * Holds the drawable ids behind the app's list of scarf styles, the step images for each style and
 * the lookbook pictures, as fixed static arrays. Main builds one list row per entry of icons and,
 * by matching a row's icon, picks the image array to hand to Instruction. Lookbook pages through
 * lookbookImages and maps its first six looks to image arrays here. The ids come from the
 * generated R class, so these arrays only reference resources and hold no bitmaps.
 */
package com.valnono.howtoscarf;

public class Content {
	/**
	 * Row order of Main's list; entry i is paired with names[i] and descriptions[i] from the
	 * string resources, so those arrays need at least these 10 entries, and each icon needs a case
	 * in Main.startInstructionForItem or tapping it opens the paid page instead.
	 */
	static public final int[] icons = {
    	R.drawable.ico_casual,
    	R.drawable.ico_ascot,
    	R.drawable.ico_bandit,
    	R.drawable.ico_western,    
    	R.drawable.ico_cowboy,
    	R.drawable.ico_fake_knot,
    	R.drawable.ico_twice_around,
    	R.drawable.ico_accordion_bow,
    	R.drawable.ico_2003,
    	R.drawable.ico_3003,
    };
    
    /**
     * Each step array ends by repeating its first frame, so casualImages has 7 entries but 6
     * distinct images.
     */
    static public final int [] casualImages = {
		R.drawable.scarf_001_01,
		R.drawable.scarf_001_02,
		R.drawable.scarf_001_03,
		R.drawable.scarf_001_04,
		R.drawable.scarf_001_05,
		R.drawable.scarf_001_06,
		R.drawable.scarf_001_01,
	};
    static public final int [] ascotImages = {
		R.drawable.scarf_002_01,
		R.drawable.scarf_002_02,
		R.drawable.scarf_002_03,
		R.drawable.scarf_002_04,
		R.drawable.scarf_002_05,
		R.drawable.scarf_002_06,
		R.drawable.scarf_002_01,
	};
    static public final int [] banditImages = {
		R.drawable.scarf_003_01,
		R.drawable.scarf_003_02,
		R.drawable.scarf_003_03,
		R.drawable.scarf_003_04,
		R.drawable.scarf_003_05,
		R.drawable.scarf_003_06,
		R.drawable.scarf_003_01,
	};
    static public final int [] westernImages = {
		R.drawable.scarf_013_01,
		R.drawable.scarf_013_02,
		R.drawable.scarf_013_03,
		R.drawable.scarf_013_04,
		R.drawable.scarf_013_05,
		R.drawable.scarf_013_06,
		R.drawable.scarf_013_07,
		R.drawable.scarf_013_01,
	};
    static public final int [] cowboyImages = {
		R.drawable.scarf_004_01,
		R.drawable.scarf_004_02,
		R.drawable.scarf_004_03,
		R.drawable.scarf_004_04,
		R.drawable.scarf_004_05,
		R.drawable.scarf_004_06,
		R.drawable.scarf_004_07,
		R.drawable.scarf_004_08,
		R.drawable.scarf_004_09,
		R.drawable.scarf_004_01,
	};
    static public final int [] fakeKnotImages = {
		R.drawable.scarf_005_01,
		R.drawable.scarf_005_02,
		R.drawable.scarf_005_03,
		R.drawable.scarf_005_04,
		R.drawable.scarf_005_05,
		R.drawable.scarf_005_06,
		R.drawable.scarf_005_07,
		R.drawable.scarf_005_08,
		R.drawable.scarf_005_09,
		R.drawable.scarf_005_01,
	};
    /**
     * Entries are passed on in the order listed here, which is not numeric order: frames 03 and 04
     * come after 12, before the repeated 01.
     */
    static public final int [] twiceAroundImages = {
		R.drawable.scarf_006_01,
		R.drawable.scarf_006_02,
		R.drawable.scarf_006_05,
		R.drawable.scarf_006_06,
		R.drawable.scarf_006_07,
		R.drawable.scarf_006_08,
		R.drawable.scarf_006_09,
		R.drawable.scarf_006_10,
		R.drawable.scarf_006_11,
		R.drawable.scarf_006_12,
		R.drawable.scarf_006_03,
		R.drawable.scarf_006_04,
		R.drawable.scarf_006_01,
	};
    static public final int [] accordionBowImages = {
		R.drawable.scarf_007_01,
		R.drawable.scarf_007_02,
		R.drawable.scarf_007_03,
		R.drawable.scarf_007_04,
		R.drawable.scarf_007_05,
		R.drawable.scarf_007_06,
		R.drawable.scarf_007_07,
		R.drawable.scarf_007_08,
		R.drawable.scarf_007_09,
		R.drawable.scarf_007_10,
		R.drawable.scarf_007_11,
		R.drawable.scarf_007_01,
	};
    static public final int [] hairBandScarfImages = {
		R.drawable.scarf_008_01,
		R.drawable.scarf_008_02,
		R.drawable.scarf_008_03,
		R.drawable.scarf_008_04,
		R.drawable.scarf_008_05,
		R.drawable.scarf_008_06,
		R.drawable.scarf_008_07,
		R.drawable.scarf_008_08,
		R.drawable.scarf_008_09,
		R.drawable.scarf_008_01,
	};
    static public final int [] p3003Images = {
		R.drawable.scarf_009_01,
		R.drawable.scarf_009_02,
		R.drawable.scarf_009_03,
		R.drawable.scarf_009_04,
		R.drawable.scarf_009_05,
		R.drawable.scarf_009_06,
		R.drawable.scarf_009_07,
		R.drawable.scarf_009_08,
		R.drawable.scarf_009_09,
		R.drawable.scarf_009_01,
	};
	
	/**
	 * 23 entries; Lookbook indexes the lookbook names with the same step, so that string array
	 * must be at least as long. Only the first six open an instruction; the other 17 lead to the
	 * paid version dialog.
	 */
	static public final int[] lookbookImages = {
		R.drawable.look_005,
		R.drawable.look_011,
		R.drawable.look_012,
		R.drawable.look_014,
		R.drawable.look_015,
		R.drawable.look_020,
		R.drawable.look_001,
		R.drawable.look_002,
		R.drawable.look_003,
		R.drawable.look_004,
		R.drawable.look_006,
		R.drawable.look_007,
		R.drawable.look_008,
		R.drawable.look_009,
		R.drawable.look_010,
		R.drawable.look_013,
		R.drawable.look_016,
		R.drawable.look_017,
		R.drawable.look_018,
		R.drawable.look_019,
		R.drawable.look_021,
		R.drawable.look_022,
		R.drawable.look_023,
	};
}
