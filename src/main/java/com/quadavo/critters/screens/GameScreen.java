/*
 * Runs one round. Each frame it checks for completion, game over or abort, advances
 * Global.worldController, draws the world, and then acts and draws the GameStage overlay. show
 * builds a WorldController from the ocean given through setOcean, so setOcean must come first.
 * start then builds the stage, chains it after the controller in an input multiplexer and starts
 * the UI, barrier and world managers. pause marks the screen as minimized, and the next unpaused
 * frame advances with zero time. quit disposes Global and returns to level selection.
 */
package com.quadavo.critters.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL10;
import com.quadavo.critters.CrittersGame;
import com.quadavo.critters.fishes.Fish;
import com.quadavo.critters.game.Global;
import com.quadavo.critters.game.WorldController;
import com.quadavo.critters.oceans.Ocean;
import com.quadavo.critters.screens.stage.GameStage;

public class GameScreen extends AbstractGameScreen {

    InputMultiplexer inputMultiplexer;
    GameStage stage;
    Ocean<Fish> ocean;
    /**
     * Set by pause and cleared by the first unpaused frame after it.
     */
    boolean minimized = false;
    float gameTime = 0;

    public GameScreen(CrittersGame game) {
        super(game);
    }

    protected void setOcean(Ocean<Fish> ocean) {
        this.ocean = ocean;
    }

    @Override
    public void render(float deltaTime) {
        if (Global.isComplete() || Global.gameOver()) {
            // A finished round does no update or drawing this frame; a new GameEndScreen takes
            // over the scoring.
            game.setScreen(new GameEndScreen(game), null);
        } else {
            if (!Global.isAborted()) {
                if (!Global.isPaused()) {
                    if (minimized) {
                        // The zero step keeps the first delta after minimizing out of the world
                        // update. The flag is cleared here, so the world is still drawn below.
                        Global.worldController.update(0);
                        minimized = false;
                    } else {
                        Global.worldController.update(deltaTime);
                        Global.worldController.updateUi(deltaTime);
                    }
                } else {
                    // While paused, only the UI advances. If minimized is still set, the world is
                    // not drawn either.
                    Global.worldController.updateUi(deltaTime);
                }

                if (!minimized) {
                    // Each channel is 0xff / 255 = 1.0, so the screen is cleared to opaque white.
                    Gdx.gl.glClearColor(0xff / 255.0f, 0xff / 255.0f, 0xff / 255.0f, 0xff / 255.0f);
                    Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
                    Global.worldRenderer.render(deltaTime);
                }
            } else {
                // An aborted round leaves at once, but the stage is still acted and drawn for this
                // last frame.
                quit();
            }

            stage.act(deltaTime);
            stage.update();
            stage.draw();
        }
    }

    @Override
    public void resize(int width, int height) {
        Global.worldRenderer.resize(width, height);
        stage.setViewport(width, height, false);
        stage.rebuild();
    }

    @Override
    public void show() {
        Global.isNewGame = true;
        Global.worldController = new WorldController(game, ocean);
        inputMultiplexer = new InputMultiplexer();
        // The controller is added first, so the multiplexer offers it each event before the stage.
        inputMultiplexer.addProcessor(Global.worldController);
        start();
    }

    public void start() {
        Gdx.input.setCatchBackKey(true);
        stage = new GameStage() {
            @Override
            protected void onQuit() {
                quit();
            }
        };
        stage.rebuild();
        // The stage is added after the controller and gets only the events the controller does not
        // handle.
        inputMultiplexer.addProcessor(stage);
        // The UI and barrier managers start before the world controller.
        Global.uiManager.start();
        Global.barrierManager.start();
        Global.worldController.start();
    }

    protected void quit() {
        Global.dispose();
        game.setScreen(new LevelSelectScreen(game), null);
    }

    public void restart() {
        Global.worldController.restart();
    }

    @Override
    public void hide() {
        Gdx.input.setCatchBackKey(false);
        stage.dispose();
    }

    @Override
    public void pause() {
        minimized = true;
        // The UI manager is paused here, and resume plays it again.
        Global.uiManager.pause();
    }

    @Override
    public void resume() {
        // reloadAssets stays true on this screen, so the base class rebuilds the assets before the
        // UI resumes.
        super.resume();
        Global.uiManager.play();
    }

    @Override
    public void dispose() {
    }

    @Override
    public InputProcessor getInputProcessor() {
        // This is null until the first show creates the multiplexer.
        return inputMultiplexer;
    }
}
