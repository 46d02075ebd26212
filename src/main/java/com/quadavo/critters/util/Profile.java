/*
 * Singleton store of per-level best scores in the libGDX preferences file, keyed only by the
 * lower-cased level name.
 */
package com.quadavo.critters.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class Profile {
	public static final String TAG =
			Profile.class.getName();
	public static final Profile instance =
			new Profile();

	private Preferences prefs;

	private Profile () {
		prefs = Gdx.app.getPreferences(Constants.PROFILE);
	}

	public void load () {
	}

	public void save () {
		prefs.flush();
	}

	public boolean updateScore(String levelName, String difficulty, int score) {
		String key = levelName.toLowerCase();
		// Missing keys read as 0, so the first positive score is stored; equal or lower scores
		// leave the record alone and return false.
		int oldScore = getScore(key);
		boolean updated;
		
		if (score > oldScore)
		{
			prefs.putInteger(key, score);
			// Flushes at once so a new best score is written to the preferences file immediately.
			save();
			updated = true;
		}
		else
		{
			updated = false;
		}
		return updated;
	}

	public int getScore(String levelName, String difficulty) {
		String key = levelName.toLowerCase();
		return getScore(key);
	}
	
	public int getScore(String key) {
		return prefs.getInteger(key, 0);
	}
}
