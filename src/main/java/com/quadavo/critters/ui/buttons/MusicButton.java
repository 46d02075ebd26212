/*
 * Toggles music in the saved preferences when tapped and picks its icon from that setting on every
 * draw; it sits below centre at three-quarter size.
 */
package com.quadavo.critters.ui.buttons;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.quadavo.critters.game.Assets;
import com.quadavo.critters.util.GamePreferences;

public class MusicButton extends AudioControlButton {


    public void spawn(){
        super.spawn();
        // InGameButton subtracts the offset, so an 800x480 viewport gives (470,440).
        this.offset = new Vector2(-70,-200);
        this.scale = new Vector2(0.75f,0.75f);
    }

    @Override
    public void pressDown(Vector2 clickPosition) {
        super.pressDown(clickPosition);
    }

    @Override
    public void onPressDown() {
        GamePreferences.instance.toggleMusic();
    }

    @Override
    protected TextureRegion getTexture() {
        return GamePreferences.instance.isMusicOn() ? Assets.instance.ui.musicon : Assets.instance.ui.musicoff;
    }

    @Override
    public void onPressUp() {
    }


}
