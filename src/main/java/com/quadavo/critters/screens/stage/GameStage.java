/*
 * Provides the in-game overlay: a pause button while playing, and a resume button, music and sound
 * toggles and a quit button while paused. The constructor builds nothing. rebuild must run first
 * to create the buttons and place a full-screen stack of four corner and centre layers. update
 * then shows or hides the buttons to match Global.isPaused(). The music and sound buttons change
 * their style to follow GamePreferences after each toggle, and quitting is passed to the abstract
 * onQuit.
 */
package com.quadavo.critters.screens.stage;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.quadavo.critters.game.Assets;
import com.quadavo.critters.game.Global;
import com.quadavo.critters.util.AudioManager;
import com.quadavo.critters.util.GamePreferences;

/**
 * This stage is for all the UI controls that the game has to show.
 */
public abstract class GameStage extends Stage {

	/**
	 * These stay null until rebuild runs. update uses all five, so it must not be called before
	 * the first rebuild.
	 */
	private Button pauseButton;
	private Button resumeButton;
	private Button quitButton;
	private Button musicButton;
	private Button soundButton;
	
	
	/**
	 * The buttons only follow Global.isPaused() when this runs, so it has to be called after the
	 * paused state changes for the display to match.
	 */
	public void update()
	{
		if (Global.isPaused() == true) {
			pauseButton.setVisible(false);
			resumeButton.setVisible(true);
			musicButton.setVisible(true);
			soundButton.setVisible(true);
			quitButton.setVisible(true);
		} else {
			pauseButton.setVisible(true);
			resumeButton.setVisible(false);
			musicButton.setVisible(false);
			soundButton.setVisible(false);
			quitButton.setVisible(false);

		}
		
	}

	/**
	 * Each call makes new buttons and listeners and clears the old actors, so it can run again,
	 * for example to fit the layers to a new screen size.
	 */
	public void rebuild() {

		pauseButton = new Button(Assets.instance.levelSelectSkin.skin,
				"pausebutton");
		pauseButton.addListener(new ChangeListener() {
			public void changed(ChangeEvent event, Actor actor) {
				AudioManager.instance.play(Assets.instance.sounds.click);
				Global.togglePlay();
			}
		});

		resumeButton = new Button(Assets.instance.levelSelectSkin.skin,
				"resumebutton");
		resumeButton.addListener(new ChangeListener() {
			public void changed(ChangeEvent event, Actor actor) {

				AudioManager.instance.play(Assets.instance.sounds.click);
				// Resume always sets the game to playing instead of toggling, so pressing it twice
				// does not pause the game again.
				Global.play();
			}
		});

		musicButton = new Button(Assets.instance.levelSelectSkin.skin,
				"musicbuttonon");
		musicButton.addListener(new ChangeListener() {
			public void changed(ChangeEvent event, Actor actor) {
				AudioManager.instance.play(Assets.instance.sounds.click);
				GamePreferences.instance.toggleMusic();
				checkMusicState();
			}
		});

		soundButton = new Button(Assets.instance.levelSelectSkin.skin,
				"soundbuttonon");
		soundButton.addListener(new ChangeListener() {
			public void changed(ChangeEvent event, Actor actor) {
				AudioManager.instance.play(Assets.instance.sounds.click);
				GamePreferences.instance.toggleSound();
				checkSoundState();
			}
		});

		quitButton = new Button(Assets.instance.levelSelectSkin.skin,
				"quit");
		quitButton.addListener(new ChangeListener() {
			public void changed(ChangeEvent event, Actor actor) {

				AudioManager.instance.play(Assets.instance.sounds.click);
				onQuit();
			}
		});

		// The buttons are created with the "on" styles. These calls switch them to the "off"
		// styles when the stored preferences say so.
		checkSoundState();
		checkMusicState();

		Table layerAudio = buildAudioControl();
		Table layerPause = buildPauseControl();
		Table layerResumeAndReplay = buildResumeAndReplay();
		Table layerQuit = buildQuitControl();
		

		clear();
		Stack stack = new Stack();
		addActor(stack);
		stack.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		stack.add(layerAudio);
		stack.add(layerPause);
		stack.add(layerResumeAndReplay);
		stack.add(layerQuit);

	}

	protected abstract void onQuit();

	private Table buildQuitControl() {
		Table layer = new Table();

		layer.bottom().right();
		layer.row();
		layer.add(quitButton).padBottom(10).padRight(10);
		
		return layer;
	}


	/**
	 * Replaces the whole ButtonStyle from the skin instead of using a checked state, so the icon
	 * shows whatever GamePreferences currently holds.
	 */
	protected void checkMusicState() {

		if (GamePreferences.instance.isMusicOn())
			musicButton.setStyle(Assets.instance.levelSelectSkin.skin.get(
					"musicbuttonon", Button.ButtonStyle.class));
		else
			musicButton.setStyle(Assets.instance.levelSelectSkin.skin.get(
					"musicbuttonoff", Button.ButtonStyle.class));
	}

	private void checkSoundState() {
		if (GamePreferences.instance.isSoundOn())
			soundButton.setStyle(Assets.instance.levelSelectSkin.skin.get(
					"soundbuttonon", Button.ButtonStyle.class));
		else
			soundButton.setStyle(Assets.instance.levelSelectSkin.skin.get(
					"soundbuttonoff", Button.ButtonStyle.class));
	}

	private Table buildAudioControl() {
		Table layer = new Table();

		layer.top().right();
		layer.row();
		layer.add(musicButton).left().padRight(15);
		layer.add(soundButton).left().padRight(10);

		return layer;
	}

	private Table buildResumeAndReplay() {
		Table layer = new Table();

		layer.center();
		layer.row();
		layer.add(resumeButton);

		return layer;
	}

	private Table buildPauseControl() {
		Table layer = new Table();

		layer.bottom().left();
		layer.row();
		layer.add(pauseButton).padBottom(10).padLeft(10);

		return layer;
	}

	public GameStage() {
		
	}
	
	@Override
	public boolean keyDown(int keyCode) {
		// The back and delete keys toggle pause just like the pause button, and the key still
		// reaches the stage afterwards.
		if (keyCode == Keys.BACK || keyCode == Keys.DEL ) {

			AudioManager.instance.play(Assets.instance.sounds.click);
			Global.togglePlay();
		}
		
		return super.keyDown(keyCode);
	}

}
