/*
 * Draws the background picture stretched over the window with its own batch and camera, then acts
 * and draws a stage holding one back button in the bottom-left corner. The stage is built in
 * show(), so resize(), render() and getInputProcessor() rely on show() having run;
 * DirectedGame.setScreen calls show, then resize, then hands the stage to Gdx.input. The button
 * and the Back and Del keys all play the click sound and open a new LevelSelectScreen. The batch
 * is made once in the constructor, while the stage is made on each show, and hide() disposes both.
 */
package com.quadavo.critters.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.quadavo.critters.CrittersGame;
import com.quadavo.critters.game.Assets;
import com.quadavo.critters.util.AudioManager;

/**
 * Shows the instructions picture over the whole screen, with a back control to the menu.
 */
public class HelpScreen extends GameNavScreen {

    private OrthographicCamera camera;
    private SpriteBatch batch;
    private Stage stage;

    public HelpScreen(CrittersGame game) {
        super(game);
        reloadAssets = false;

        camera = new OrthographicCamera();
        // One world unit per window pixel, so the picture can be drawn at the window's size;
        // resize() sets this again.
        camera.setToOrtho(false, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        batch = new SpriteBatch();
    }

    @Override
    protected Texture getBackgroundImage() {
        // The GameNavScreen constructor calls this override, so `background` already holds the
        // instructions picture once construction ends.
        return Assets.instance.assetBackgroundTexture.instructions;
    }

    @Override
    public void render(float deltaTime) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        batch.setProjectionMatrix(camera.combined);
        batch.begin();
        // Drawn at the window's size, so the picture stretches to any aspect ratio.
        batch.draw(background, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        batch.end();

        // The stage comes after the picture, so the button sits on top of it.
        stage.act(deltaTime);
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        camera.setToOrtho(false, width, height);
        // The false keeps the stage from holding an aspect ratio, so stage units stay equal to
        // window pixels, like the camera's.
        stage.setViewport(width, height, false);
    }

    @Override
    public void show() {
        // Back and Del are caught here, as on the difficulty screen, and both lead back.
        stage = new Stage() {
            @Override
            public boolean keyDown(int keyCode) {
                if (keyCode == Keys.BACK || keyCode == Keys.DEL) {
                    AudioManager.instance.play(Assets.instance.sounds.click);
                    goBack();
                }
                // Passing the key on to the stage keeps its own key handling after the switch has
                // been asked for.
                return super.keyDown(keyCode);
            }
        };
        // Without this, Android's Back key would leave the app instead of reaching keyDown.
        Gdx.input.setCatchBackKey(true);

        Button backButton = new Button(Assets.instance.levelSelectSkin.skin, "prevbutton");
        backButton.addListener(new ChangeListener() {
            @Override
            public void changed(ChangeEvent event, Actor actor) {
                AudioManager.instance.play(Assets.instance.sounds.click);
                goBack();
            }
        });

        Table layer = new Table();
        layer.setFillParent(true);
        // Puts the button in the bottom-left corner, 10 pixels in from each edge.
        layer.bottom().left().padBottom(10).padLeft(10);
        layer.add(backButton);
        stage.addActor(layer);
    }

    private void goBack() {
        // A new menu is made on each call; switching hides this screen, which disposes its stage
        // and batch.
        game.setScreen(new LevelSelectScreen(game), null);
    }

    @Override
    public void hide() {
        // GameNavScreen.dispose() does nothing, so these two are freed only here.
        stage.dispose();
        batch.dispose();
    }

    @Override
    public void pause() {
    }

    @Override
    public InputProcessor getInputProcessor() {
        // Every touch and key goes to the stage, including the Back and Del handling above.
        return stage;
    }
}
