package com.quadavo.critters.screens;

import com.badlogic.gdx.graphics.Texture;
import com.quadavo.critters.CrittersGame;
import com.quadavo.critters.game.Assets;

/**
 * Base of the menu-like screens, which draw a full-screen background under their stage.
 */
public abstract class GameNavScreen extends AbstractGameScreen {

    protected Texture background;

    public GameNavScreen(CrittersGame game) {
        super(game);
        // Taken here because GameEndScreen never calls init().
        background = getBackgroundImage();
    }

    protected Texture getBackgroundImage() {
        return Assets.instance.assetBackgroundTexture.mainbg;
    }

    protected void init() {
        background = getBackgroundImage();
    }

    @Override
    public void dispose() {
    }
}
