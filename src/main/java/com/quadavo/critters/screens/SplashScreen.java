package com.quadavo.critters.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL10;
import com.quadavo.critters.CrittersGame;
import com.quadavo.critters.game.Assets;

/**
 * Shown while the AssetManager loads; it is set before the files are queued, so only render
 * touches the assets.
 */
public class SplashScreen extends AbstractGameScreen {

    private boolean loaded = false;

    public SplashScreen(CrittersGame game) {
        super(game);
        reloadAssets = false;
    }

    /**
     * Called once, on the first frame that finds every queued asset loaded.
     */
    public void onLoadComplete() {
    }

    @Override
    public void render(float deltaTime) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);

        if (!loaded && Assets.instance.assetManager.update()) {
            loaded = true;
            onLoadComplete();
        }
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void show() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void dispose() {
    }

    @Override
    public InputProcessor getInputProcessor() {
        return null;
    }
}
