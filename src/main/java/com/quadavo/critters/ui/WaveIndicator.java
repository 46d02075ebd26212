/*
 * Pool of Wave items for the HUD: generateNewObject supplies fresh Wave instances and renderUI
 * draws every item not yet destroyed, while disposal and fish collision checks do nothing.
 */
package com.quadavo.critters.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;
import com.quadavo.critters.fishes.Fish;
import com.quadavo.critters.ui.elements.Wave;

public class WaveIndicator extends UIIndicator<Wave> {


    public WaveIndicator() {
        items = new Array<Wave>();
    }

    @Override
    protected Wave generateNewObject() {
        return new Wave();
    }

    @Override
    public void dispose() {
        // intentionally empty
    }

    @Override
    public void renderUI(SpriteBatch batch) {
        for(Wave item : items){
            if(!item.isDestroyed()) item.renderUI(batch);
        }
    }

    @Override
    public <F extends Fish> void checkCollission(float deltaTime, Array<F> fishes){
        // intentionally empty
    }

}
