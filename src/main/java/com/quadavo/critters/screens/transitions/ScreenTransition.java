/*
 * Contract for a screen transition effect: a duration, plus a render call that draws the current
 * and next screen textures blended by alpha.
 */
package com.quadavo.critters.screens.transitions;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * This class'll be defines the necessary functionality that a ScreenTransition
 * effect has to have.
 */

public interface ScreenTransition {

    public float getDuration();
    public void render(SpriteBatch batch, Texture currentScreen,
                       Texture nextScreen, float alpha);

}
