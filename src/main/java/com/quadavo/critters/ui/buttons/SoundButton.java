/*
 * Toggles sound effects in the saved preferences when tapped and picks its on or off icon from
 * that setting on every draw, mirroring the music button on the other side.
 */
package com.quadavo.critters.ui.buttons;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.quadavo.critters.game.Assets;
import com.quadavo.critters.util.GamePreferences;

public class SoundButton extends AudioControlButton {


    public void spawn(){
        super.spawn();
        // With an 800x480 viewport, centre minus offset gives (330,440).
        this.offset = new Vector2(70,-200);
        this.scale = new Vector2(0.75f,0.75f);
    }

    @Override
    public void onPressDown() {
        GamePreferences.instance.toggleSound();
    }

    @Override
    protected TextureRegion getTexture() {
        return GamePreferences.instance.isSoundOn() ? Assets.instance.ui.soundon : Assets.instance.ui.soundoff;
    }

    @Override
    public void onPressUp() {
    }




}
