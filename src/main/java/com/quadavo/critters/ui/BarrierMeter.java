/*
 * Draws a fixed HUD power bar in the screen's right corner, showing the barrier points left as a
 * share of the difficulty's starting barrier points. All GameObject lifecycle hooks are empty, so
 * renderUI is the only working entry point. Each call works out the layout again from the current
 * screen width.
 */
package com.quadavo.critters.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.quadavo.critters.game.Assets;
import com.quadavo.critters.game.GameObject;
import com.quadavo.critters.game.Global;

/**
 * BarrierMeter. Displays the remaining barrier points as a power bar.
 *
 */

public class BarrierMeter extends GameObject {
    Vector2 powerBarDimension;
    Vector2 powerBarScale;

    public BarrierMeter() {
        dimension = new Vector2(240, 80);
        // A y scale of -1 draws the background mirrored vertically about its origin, and
        // powerBarScale uses the same flip.
        scale = new Vector2(1f, -1f);
        powerBarDimension = new Vector2(158, 31);
        powerBarScale = new Vector2(1f, -1f);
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
        float x = Gdx.graphics.getWidth() - dimension.x * scale.x;
        float y = 0;
        float offsetX = dimension.x / 2f;
        float offsetY = dimension.y / 2f;
        // Right-aligns the bar inside the background with an 18 pixel margin: on an 800 pixel wide
        // screen, BarX is 800 - 158 - 18 = 624.
        float BarX = Gdx.graphics.getWidth() - powerBarDimension.x * powerBarScale.x - 18;
        float BarY = 18;
        float barOffsetX = 0;
        float baroffsetY = powerBarDimension.y / 2f;
        float lifePercentage = Global.barrierManager.getBarrierPoints() / Global.getDifficulty().barrierPoints;
        batch.draw(Assets.instance.ui.wavepowerbg, x, y, offsetX, offsetY, dimension.x, dimension.y, scale.x, scale.y, 0);
        // Below 5% the bar is skipped. Otherwise its x scale is the percentage, so at 0.5 it draws
        // 79 of its 158 pixels.
        if (lifePercentage > 0.05f)
            batch.draw(getTexture(lifePercentage), BarX, BarY, barOffsetX, baroffsetY, powerBarDimension.x, powerBarDimension.y, (powerBarScale.x * lifePercentage), powerBarScale.y, 0);
    }

    private TextureRegion getTexture(float percentage) {

        // Switches to the low-power texture below 55%.
        return percentage >= 0.55f ? Assets.instance.ui.wavepowerbar : Assets.instance.ui.wavepowerbarlow;
    }

    @Override
    protected void cleanUp() {
        // not used
    }
}
