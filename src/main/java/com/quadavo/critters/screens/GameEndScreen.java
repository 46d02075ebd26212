/*
 * Shows the result of a finished round and records it, using the difficulty and score still held
 * in Global. The constructor runs preLoad once: it saves the score to the profile, marks a new
 * best, reads the stored best back and submits it to the game services when signed in. render
 * draws the background and the end stage, and after about 3.1 seconds it shows an ad and reveals
 * the buttons. Continue disposes Global and returns to level selection. Replay reinitialises
 * Global and restarts the existing game screen. The leaderboard button opens the board for the
 * current difficulty.
 */
package com.quadavo.critters.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.quadavo.critters.CrittersGame;
import com.quadavo.critters.game.Global;
import com.quadavo.critters.game.level.Difficulty;
import com.quadavo.critters.game.level.DifficultyType;
import com.quadavo.critters.game.level.LevelConfig;
import com.quadavo.critters.screens.stage.GameEndStage;
import com.quadavo.critters.util.Profile;

public class GameEndScreen extends GameNavScreen {

    DifficultyType difficultyType;
    GameEndStage gameEndStage;
    private OrthographicCamera camera;
    private SpriteBatch batch;

    /**
     * Seconds counted up to the ad delay.
     */
    float timer;
    /**
     * Set once the ad has been shown, and then the timer stops counting.
     */
    boolean adLoaded;

    public GameEndScreen(CrittersGame game) {
        super(game);
        reloadAssets = false;

        // set up camera/view
        camera = new OrthographicCamera();
        camera.setToOrtho(false, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

        batch = new SpriteBatch();

        gameEndStage = new GameEndStage() {
            @Override
            public void onContinue() {
                onContinueClicked();
            }

            @Override
            public void onReplay() {
                // The ad load is requested before the replay switches screens.
                loadAd();
                onReplayClicked();
            }

            @Override
            public void onLeaderBoard() {
                showLeaderBoard();
            }
        };
        timer = 0;
        adLoaded = false;
        // Score bookkeeping runs exactly once for each end screen, before show, while Global still
        // holds the finished round.
        preLoad();

    }

    @Override
    protected Texture getBackgroundImage() {
        // The end screen reuses the background of the ripple effect manager.
        return Global.rippleEffectManager.background;
    }

    private void loadAd() {
        game.loadAd();
    }

    private void showLeaderBoard() {

        Difficulty difficulty = Global.getDifficulty();
        LevelConfig config = difficulty.getConfig();

        // The board comes from the LevelConfig of the current difficulty, so each difficulty has
        // its own leaderboard.
        game.getLeaderboardGPGS(config.leaderBoardID);
    }

    private void preLoad() {
        Difficulty difficulty = Global.getDifficulty();
        LevelConfig config = difficulty.getConfig();
        // When the profile reports that the stored score changed, the stage marks this round as a
        // new best.
        if(Profile.instance.updateScore(difficulty.levelName, config.name, Global.score)) {
            gameEndStage.isNewScore = true;
        }

        // The best is read back after the update, so it includes a score stored just above.
        gameEndStage.best = Profile.instance.getScore(difficulty.levelName, config.name);
        // The stored best is what gets submitted, not necessarily this round's score.
        updateUserScore(config, gameEndStage.best);
    }

    @Override
    public void render(float deltaTime) {
        // clears scene with black
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        batch.draw(background, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        batch.end();

        gameEndStage.act(deltaTime);
        gameEndStage.draw();

        if(!adLoaded) {
            timer += deltaTime;
            // At 60 frames per second, deltaTime is about 0.0167, so the timer passes 3.1 after
            // about 186 frames. The ad and the buttons appear once.
            if(timer >= 3.1f) {
                adLoaded = true;
                game.showAdd();
                gameEndStage.showButtons();
            }
        }
    }

    @Override
    public void resize(int width, int height) {
        camera.setToOrtho(false, width, height);
        gameEndStage.setViewport(width, height, false);
        gameEndStage.build();
    }

    @Override
    public void show() {
        Gdx.input.setCatchBackKey(true);
        gameEndStage.build();
    }

    private void updateUserScore(LevelConfig config, int score) {
        if(game.getSignedInGPGS()) {
            game.submitScoreGPGS(score, config.leaderBoardID);
            // The achievement and the games-completed count are only granted when the round did
            // not end in game over.
            if (!Global.gameOver()) {
                game.unlockAchievementGPGS(config.achievementID);
                game.incrementGamesCompleted();
            }
        } else {
            // The player is told once about not being signed in, until Global.signinNotified is
            // cleared.
            if(!Global.signinNotified) {
                game.notifyNotSignedin();
                Global.signinNotified = true;
            }
        }
    }

    @Override
    public void hide() {
    	gameEndStage.dispose();
        batch.dispose();
    }

    @Override
    public void pause() {
    }

    @Override
    public InputProcessor getInputProcessor() {
        return gameEndStage;
    }

    private void onContinueClicked() {
        Global.dispose();

        if (game.gameScreen != null) {
            // Dropping the game screen means the next round works with a new one instead of this
            // round's screen.
            game.gameScreen = null;
        }
        game.setScreen(new LevelSelectScreen(game), null);
    }

    private void onReplayClicked() {
        // The flag is cleared before Global.init, and the same game screen, which keeps its ocean,
        // is shown again and then restarted.
        Global.isNewGame = false;
        Global.init();
        game.setScreen(game.gameScreen, null);
        game.gameScreen.restart();
    }
}
