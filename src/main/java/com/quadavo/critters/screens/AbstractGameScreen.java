/*
 * Base class for the game's libGDX screens: it holds the owning game and leaves rendering,
 * lifecycle and input handling to subclasses, which must also report the processor that receives
 * their input.
 */
package com.quadavo.critters.screens;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.quadavo.critters.CrittersGame;
import com.quadavo.critters.game.Assets;

public abstract class AbstractGameScreen implements Screen {

    protected CrittersGame game;
    /**
     * When true, resume rebuilds the shared assets, and subclasses clear it to skip that.
     */
    protected boolean reloadAssets = true;

    public AbstractGameScreen(CrittersGame game) {
        this.game = game;
    }

    public abstract void render(float deltaTime);

    public abstract void resize(int width, int height);

    public abstract void show();

    public abstract void hide();

    public abstract void pause();

    public void resume() {
        // A fresh AssetManager is handed to Assets.instance, so loaded assets are set up again
        // after the app returns.
        if (reloadAssets) {
            Assets.instance.init(new AssetManager());
        }
    }

    public abstract InputProcessor getInputProcessor();


}
