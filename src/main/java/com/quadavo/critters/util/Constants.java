/*
 * Holds shared settings: world and GUI viewport sizes, the game-over delay, starting lives, and
 * the atlas, skin and preferences file paths.
 */
package com.quadavo.critters.util;

public class Constants {
	// Visible game world size
	public static final float VIEWPORT_WIDTH = 5.0f;
	public static final float VIEWPORT_HEIGHT = 5.0f;
	
	public static final float TIME_DELAY_GAME_OVER = 3.0f;
	
	public static final int LIVES_START = 3;
	
	public static final String TEXTURE_ATLAS_OBJECTS = "images/critters.pack";
	public static final String TEXTURE_ATLAS_UI = "images/critter-ui.pack";
	
	/**
	 * Unlike the other sizes, the GUI ones are not final, so other code can reassign them.
	 */
	public static float VIEWPORT_GUI_WIDTH = 800.0f;
	public static float VIEWPORT_GUI_HEIGHT = 480.0f;
	
	public static final String SKIN_UI =
			"images/critter-ui.json";
	
	public static final String PREFERENCES = "critters.prefs";
	
	/**
	 * Same name as PREFERENCES, so scores and settings share one preferences store.
	 */
	public static final String PROFILE = "critters.prefs";

}
