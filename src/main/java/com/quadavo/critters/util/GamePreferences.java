/*
 * Singleton wrapper around the libGDX preferences file for menu and game settings. Sound and music
 * flags are read from the store on every query, while the volumes and FPS flag are cached in
 * fields by load.
 */
package com.quadavo.critters.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class GamePreferences {
	public static final String TAG =
			GamePreferences.class.getName();
	public static final GamePreferences instance =
			new GamePreferences();

	// Menu Preferences
	public float volSound;
	public float volMusic;

	// Game Preferences
	public int charSkin;

	public boolean showFpsCounter;
	private Preferences prefs;

	private GamePreferences () {
		// Runs when the class first loads, so Gdx.app must already exist by then.
		prefs = Gdx.app.getPreferences(Constants.PREFERENCES);
	}

	public void load () {
		// Volumes are reset to full rather than read from storage.
		volSound = 1.0f;
		volMusic = 1.0f;
		showFpsCounter = prefs.getBoolean("showFpsCounter", false);
	}

	public void save () {
		prefs.flush();
	}

	public boolean isSoundOn() {
		return prefs.getBoolean("sound", true);
	}

	public boolean isMusicOn() {
		return prefs.getBoolean("music", true);
	}

	public void toggleMusic () {
		prefs.putBoolean("music", !isMusicOn());
		// Flushes before notifying the audio manager, which can then read the new flag.
		save();
		AudioManager.instance.onSettingsUpdated();
	}

	public void toggleSound () {
		prefs.putBoolean("sound", !isSoundOn());
		save();
	}
}
