/*
 * Implements Music by recording play, pause, stop, looping and volume in public fields that tests
 * can read back.
 */
package com.quadavo.critters;

import com.badlogic.gdx.audio.Music;

/** A track that only remembers what it was told, where the machine has no audio device. */
public class RecordingMusic implements Music {
	public boolean playing;
	public boolean looping;
	public float volume;

	public void play() {
		playing = true;
	}

	public void pause() {
		playing = false;
	}

	public void stop() {
		playing = false;
	}

	public boolean isPlaying() {
		return playing;
	}

	public void setLooping(boolean isLooping) {
		looping = isLooping;
	}

	public boolean isLooping() {
		return looping;
	}

	public void setVolume(float volume) {
		this.volume = volume;
	}

	public float getVolume() {
		return volume;
	}

	/**
	 * Both arguments are ignored, and the volume field is not updated.
	 */
	public void setPan(float pan, float volume) {
	}

	/**
	 * Always 0, since nothing advances playback.
	 */
	public float getPosition() {
		return 0;
	}

	public void dispose() {
	}

	/**
	 * The listener is dropped, so no completion is ever reported.
	 */
	public void setOnCompletionListener(OnCompletionListener listener) {
	}
}
