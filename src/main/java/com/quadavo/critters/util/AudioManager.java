package com.quadavo.critters.util;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

/**
 * Plays sounds and the music track as the saved sound and music settings allow; the settings are
 * read at each call.
 */
public class AudioManager {
	public static final AudioManager instance = new AudioManager();

	private Music playingMusic;

	private AudioManager() {
	}

	public void play(Sound sound) {
		play(sound, 1);
	}

	public void play(Sound sound, float volume) {
		if (GamePreferences.instance.isSoundOn()) {
			sound.play(volume * GamePreferences.instance.volSound);
		}
	}

	/**
	 * Replaces the music played before; the new track loops and plays only while music is on.
	 */
	public void play(Music music) {
		if (playingMusic != null) {
			playingMusic.stop();
		}
		playingMusic = music;
		playingMusic.setLooping(true);
		playingMusic.setVolume(GamePreferences.instance.volMusic);
		onSettingsUpdated();
	}

	public void onSettingsUpdated() {
		if (playingMusic == null) {
			return;
		}
		if (GamePreferences.instance.isMusicOn()) {
			if (!playingMusic.isPlaying()) {
				playingMusic.play();
			}
		} else {
			playingMusic.stop();
		}
	}
}
