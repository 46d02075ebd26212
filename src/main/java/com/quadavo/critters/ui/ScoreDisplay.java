/*
 * Draws the HUD score: a background panel at the top-left with the current global score as text
 * over it. The lifecycle hooks are empty, so it draws only through renderUI.
 */
package com.quadavo.critters.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.quadavo.critters.game.Assets;
import com.quadavo.critters.game.GameObject;
import com.quadavo.critters.game.Global;

/**
 * Score. Displays the current game score.
 *
 */

public class ScoreDisplay extends GameObject {

    public ScoreDisplay() {
        dimension = new Vector2(240, 80);
        // The negative y scale draws the background mirrored vertically about its center origin.
        scale = new Vector2(1f, -1f);
    }

    @Override
    protected void updateLifeSpan() {
        // not used
    }

    @Override
    public void spawn() {
        // not used
    }


    @Override
    protected TextureRegion getTexture() {
        return null;
    }

    @Override
    public void destroy() {
        // not used
    }

    @Override
    public void update(float deltaTime) {

    }

    public void renderUI(SpriteBatch batch) {
        renderScore(batch);
    }

    private void renderScore(SpriteBatch batch) {
        float x = 0;
        float y = 3;
        float offsetX = dimension.x / 2f;
        float offsetY = dimension.y / 2f;
        batch.draw(Assets.instance.ui.gamescorebg, x, y, offsetX, offsetY, dimension.x, dimension.y, scale.x, scale.y, 0);
        BitmapFont defaultFont = Assets.instance.fonts.defaultBig;
        // The text sits at (75, 0): 75 pixels right of the panel and 3 above its y. Appending an
        // empty string turns the score into text.
        defaultFont.draw(batch, Global.score + "", x + 75, y - 3);
    }


    @Override
    protected void cleanUp() {
        // not used
    }
}
