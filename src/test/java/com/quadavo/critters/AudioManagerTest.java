/*
 * Two tests check AudioManager against the settings in GamePreferences. A proxied Sound records
 * each volume given to play, and RecordingMusic records whether it plays, loops and at what
 * volume. Each test changes shared settings on the render thread and puts them back in finally, so
 * that later tests find sound and music on and the sound volume at 1.
 */
package com.quadavo.critters;

import com.badlogic.gdx.audio.Sound;
import com.quadavo.critters.game.Assets;
import com.quadavo.critters.util.AudioManager;
import com.quadavo.critters.util.GamePreferences;
import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;

/** The audio settings as the audio manager reads them; the machine has no audio device, so the sound and track only record. */
public class AudioManagerTest extends GameHarness {

	@Test
	public void soundsPlayAtTheirVolumeOnlyWhileSoundIsOn() throws Exception {
		List<Object> volumes = new ArrayList<Object>();
		Sound sound = (Sound) Proxy.newProxyInstance(Sound.class.getClassLoader(), new Class[] {Sound.class},
				(proxy, method, args) -> {
					if (method.getName().equals("play")) {
						volumes.add(args == null ? 1f : args[0]);
					}
					// A proxy that returned null for a method with a long result would throw when
					// unboxing, so 0 is returned as the sound id.
					return method.getReturnType() == long.class ? 0L : null;
				});
		run(() -> {
			GamePreferences.instance.volSound = 0.5f;
			try {
				// The volume played is 0.4 × 0.5 = 0.2.
				AudioManager.instance.play(sound, 0.4f);
				// The one-argument play uses volume 1, so 1 × 0.5 = 0.5 is recorded.
				AudioManager.instance.play(sound);
				// With sound now off, the next play records nothing, which leaves two entries.
				GamePreferences.instance.toggleSound();
				AudioManager.instance.play(sound, 1);
			} finally {
				GamePreferences.instance.volSound = 1;
				// toggleSound flips the setting, so it is called only when sound is off.
				if (!GamePreferences.instance.isSoundOn()) {
					GamePreferences.instance.toggleSound();
				}
			}
		});
		assertEquals("sound off plays nothing", 2, volumes.size());
		assertEquals(0.2f, (Float) volumes.get(0), 0.0001f);
		assertEquals(0.5f, (Float) volumes.get(1), 0.0001f);
	}

	@Test
	public void aNewTrackReplacesTheOldAndLoopsWhileMusicIsOn() throws Exception {
		RecordingMusic first = new RecordingMusic();
		RecordingMusic second = new RecordingMusic();
		run(() -> {
			try {
				AudioManager.instance.play(first);
				assertTrue(first.playing && first.looping);
				assertEquals(GamePreferences.instance.volMusic, first.volume, 0);
				AudioManager.instance.play(second);
				assertFalse(first.playing);
				assertTrue(second.playing && second.looping);

				// Turning music off has to stop the track that is already playing.
				GamePreferences.instance.toggleMusic();
				assertFalse(second.playing);
				AudioManager.instance.play(first);
				assertFalse("music off keeps a new track silent", first.playing);
				GamePreferences.instance.toggleMusic();
				assertTrue(first.playing);
			} finally {
				if (!GamePreferences.instance.isMusicOn()) {
					GamePreferences.instance.toggleMusic();
				}
				// The game's own track goes back to the shared AudioManager, so a recording track
				// is not left as its current music.
				AudioManager.instance.play(Assets.instance.music.song01);
			}
		});
	}
}
