/*
 * Shows three difficulty buttons in the centre of the screen and a back button in the bottom-left
 * corner. Subclasses decide what happens through onDifficultySelected and goBack. The constructor
 * creates the buttons and wires their listeners, but nothing appears on the stage until build is
 * called. build replaces any existing actors with a full-screen stack of two table layers.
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
import com.quadavo.critters.game.level.DifficultyType;
import com.quadavo.critters.util.AudioManager;

/**
 * This stage is for all the UI controls that the Difficulty select has to show.
 */
public abstract class DifficultySelectStage extends Stage {

	/**
	 * These are created once by init and reused by every build, so laying the screen out again
	 * keeps the same buttons and listeners.
	 */
	private Button easyButton, normalButton, hardButton;
	private Button backButton;

	public DifficultySelectStage() {
		init();
	}

	public void init()
	{
		//create buttons
		easyButton = new Button(Assets.instance.levelSelectSkin.skin, "level_easy");
		// Each difficulty listener plays the click sound first, then hands the matching
		// DifficultyType to the subclass.
		easyButton.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				AudioManager.instance.play(Assets.instance.sounds.click);
				onDifficultySelected(DifficultyType.EASY);
			}
		});
		
		normalButton = new Button(Assets.instance.levelSelectSkin.skin, "level_normal");
		normalButton.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				AudioManager.instance.play(Assets.instance.sounds.click);
				onDifficultySelected(DifficultyType.NORMAL);
			}
		});
		
		hardButton = new Button(Assets.instance.levelSelectSkin.skin, "level_hard");
		hardButton.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				AudioManager.instance.play(Assets.instance.sounds.click);
				onDifficultySelected(DifficultyType.HARD);
			}
		});

		backButton = new Button(Assets.instance.levelSelectSkin.skin, "prevbutton");
		backButton.addListener(new ChangeListener() {
			public void changed(ChangeEvent event, Actor actor) {
				AudioManager.instance.play(Assets.instance.sounds.click);
				goBack();
			}
		});

	}

	
	public void build() {

		Table layerLevelButtons = buildDifficultybuttonLayer();
		Table layerNavButtons = buildNavbuttonLayer();

		// Removes whatever an earlier build added, so calling build again does not put a second
		// copy of the layers on the stage.
		clear();
		Stack stack = new Stack();
		addActor(stack);
		// The size is taken from the screen when build runs, so after a resize the stack only fits
		// the screen again once build is called again.
		stack.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		stack.add(layerLevelButtons);
		stack.add(layerNavButtons);

	}
	
	private Table buildNavbuttonLayer()
	{
		Table layer = new Table();
		layer.bottom().left().padBottom(10).padLeft(10);
		layer.row();
		layer.add(backButton);
		
		return layer;
	}
	
	
	private Table buildDifficultybuttonLayer() {
		Table layer = new Table();
		layer.center();
		layer.row();

		layer.add(easyButton).padRight(20);
		layer.add(normalButton).padRight(20);
		layer.add(hardButton);
		
		return layer;
	}
	
	@Override
	public boolean keyDown(int keyCode) {
		// The Android back key and the delete key act like the back button. The key event still
		// goes on to the stage afterwards, so a focused actor also receives it.
		if (keyCode == Keys.BACK || keyCode == Keys.DEL ) {

			AudioManager.instance.play(Assets.instance.sounds.click);
			goBack();
		}
		
		return super.keyDown(keyCode);
	}
	
	public abstract void onDifficultySelected(DifficultyType difficulty);
	public abstract void goBack();
	
	
}
