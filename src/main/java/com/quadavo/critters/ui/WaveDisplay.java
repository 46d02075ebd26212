/*
 * Draws the wave counter as text near the top centre of the screen whenever renderUI is called;
 * the GameObject lifecycle hooks are empty, so the object keeps no state of its own and has no
 * texture.
 */
package com.quadavo.critters.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.quadavo.critters.game.Assets;
import com.quadavo.critters.game.GameObject;
import com.quadavo.critters.game.Global;

public class WaveDisplay extends GameObject {

    @Override
    public void spawn() {

    }

    @Override
    public void destroy() {

    }

    @Override
    protected TextureRegion getTexture() {
        return null;
    }

    @Override
    protected void updateLifeSpan() {

    }

    @Override
    public void update(float deltaTime) {

    }

    public void renderUI(SpriteBatch batch) {
        renderScore(batch);
    }

    private void renderScore(SpriteBatch batch){
        // getWidth() is an int, so the halving truncates: an 801-pixel screen gives 400 - 30 =
        // 370; the baseline sits 35 pixels below the top.
        float baseX = Gdx.graphics.getWidth() / 2 - 30;
        float baseY = Gdx.graphics.getHeight() - 35;
        BitmapFont defaultSmall = Assets.instance.fonts.defaultSmall;

        // Waves reached against the difficulty's total, e.g. Global.waves 3 with a config of 10
        // gives "Waves 3/10".
        String text = Global.waves+"/"+ Global.getDifficulty().getConfig().waves;
        defaultSmall.draw(batch,"Waves "+text, baseX,baseY);

    }

    @Override
    protected void cleanUp() {

    }
}
