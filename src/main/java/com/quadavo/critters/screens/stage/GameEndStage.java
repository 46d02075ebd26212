/*
 * Builds the end-of-level screen for both outcomes, choosing the sound, background and message for
 * game over or level complete from Global.gameOver(). The constructor creates the three action
 * buttons and plays the outcome sound at once. build later reads Global.score, best and isNewScore
 * to create the labels and stack the layers over the full screen. The buttons ignore clicks until
 * showButtons is called, and their actions go to the abstract onReplay, onContinue and
 * onLeaderBoard.
 */
package com.quadavo.critters.screens.stage;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.quadavo.critters.game.Assets;
import com.quadavo.critters.game.Global;
import com.quadavo.critters.util.AudioManager;

/**
 * This stage is for all the UI controls that the Level complete and game over
 * has to show.
 */
public abstract class GameEndStage extends Stage {
	
	/**
	 * Must be set before build to add the new-score badge, and before showButtons to play the
	 * high-score sound.
	 */
	public boolean isNewScore = false;

	private Label scorelabel;
	private Label roundlabel;
	private Label bestlabel;
	private Label infoLabel;
	public Button replayButton, continueButton, leaderboardButton;
	Image levelEndBG;
	/**
	 * Read only when build creates the best label, so it has to be set before build is called.
	 */
	public int best = 0;
	Button newScore;

	public GameEndStage() {
		
		init();
	}
	/**
	 * Gate checked by all three button listeners; while it is false a click does nothing, not even
	 * the click sound.
	 */
	private boolean showButtons = false;

	private void init() {
		
		replayButton = new Button(Assets.instance.levelSelectSkin.skin,
				"replay");
		replayButton.addListener(new ChangeListener() {
			public void changed(ChangeEvent event, Actor actor) {
				if (showButtons == true) {
					AudioManager.instance.play(Assets.instance.sounds.click);
					onReplay();
				}
			}
		});
		continueButton = new Button(Assets.instance.levelSelectSkin.skin,
				"continue");
		continueButton.addListener(new ChangeListener() {
			public void changed(ChangeEvent event, Actor actor) {
				if (showButtons == true) {
					AudioManager.instance.play(Assets.instance.sounds.click);
					onContinue();
				}
			}
		});
		leaderboardButton = new Button(Assets.instance.levelSelectSkin.skin,
				"leaderboard");
		leaderboardButton.addListener(new ChangeListener() {
			public void changed(ChangeEvent event, Actor actor) {
				if (showButtons == true) {
					AudioManager.instance.play(Assets.instance.sounds.click);
					onLeaderBoard();
				}
			}
		});
		
		
		// The outcome is checked here during construction, so Global must already hold the final
		// result when the stage is created.
		if(Global.gameOver())
			AudioManager.instance.play(Assets.instance.sounds.gameover, 1f);
		else
			AudioManager.instance.play(Assets.instance.sounds.gamecomplete, 1f);
	}
	
	public abstract void onReplay();
	public abstract void onContinue();
	public abstract void onLeaderBoard();

	@Override
	public void draw() {
		super.draw();
	}

	public void build() {
		String infoText;
		if (Global.gameOver())
			infoText = "You Lost, Try Again...";
		else
			infoText = "Congratulations! You won...";
		

		// The labels are created anew on every build, so each call picks up the current score and
		// best values.
		scorelabel = new Label("Score: " + Global.score,
				Assets.instance.levelSelectSkin.skin, "large");
		roundlabel = new Label("Wave: "+ Global.waves+"/" + Global.getDifficulty().getConfig().waves,
						Assets.instance.levelSelectSkin.skin, "medium");
		bestlabel = new Label("Best: "+ best,
				Assets.instance.levelSelectSkin.skin, "medium");
		scorelabel.setColor(new Color(0.92941177f, 0.35686275f, 0.29803923f, 1f));
		roundlabel.setColor(new Color(0.92941177f, 0.35686275f, 0.29803923f, 1f));
		bestlabel.setColor(new Color(0.92941177f, 0.35686275f, 0.29803923f, 1f));
		infoLabel = new Label(infoText, Assets.instance.levelSelectSkin.skin);
		infoLabel.setColor(new Color(0.23529412f, 0.6862745f, 0.98039216f, 1f));

		Table layerBackground = buildBackgroundLayer();
		Table layerButtons = buildbuttonLayer();
		Table layerLabels = buildLabelLayer();
		
		

		clear();
		Stack stack = new Stack();
		addActor(stack);
		stack.setSize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		// Layers are added bottom to top: background, the optional badge, labels, then buttons.
		// The buttons are therefore drawn last and get touches before the layers beneath them.
		stack.add(layerBackground);
		if(isNewScore==true)
		{
			Table newScore = buildNewScoreLayer();
			stack.add(newScore);
		}
		stack.add(layerLabels);
		stack.add(layerButtons);

	}

	private Table buildBackgroundLayer() {
		Table layer = new Table();

		if (Global.gameOver())
			levelEndBG = Assets.instance.levelSelectSkin.gameOverbg;
		else
			levelEndBG = Assets.instance.levelSelectSkin.levelcompletebg;

		layer.center();
		layer.add(levelEndBG);

		return layer;
	}
	private Table buildNewScoreLayer()
	{
		Table layer = new Table();
		layer.center();
		// The right padding pushes the centred badge to the left of the middle of the screen.
		layer.padRight(450);
		layer.padTop(40);
		
		newScore = new Button(Assets.instance.levelSelectSkin.skin, "newscore");
		layer.add(newScore);
		return layer;
	}

	private Table buildbuttonLayer() {
		Table layer = new Table();

		layer.center();
		// The row's top padding moves the centred buttons down, below the labels that share the
		// middle of the screen.
		layer.row().padTop(350);
		layer.add(leaderboardButton).padRight(20);
		layer.add(replayButton).padRight(20);
		layer.add(continueButton).padRight(20);

		return layer;
	}

	private Table buildLabelLayer() {
		Table table = new Table();

		table.row();

		table.center();
		table.add(infoLabel);

		table.row();
		table.add(scorelabel);

		table.row();
		table.add(bestlabel);
		
		return table;
	}
	
	/**
	 * Called when the buttons should start working. It unlocks all three and, when isNewScore is
	 * set, plays the high-score sound; each call plays that sound again.
	 */
	public void showButtons()
	{
		if(isNewScore==true)
			AudioManager.instance.play(Assets.instance.sounds.newhighscore, 1f);
		
		showButtons = true;
	}
	
}
