/*
 * Aborts the current game through Global when pressed, placed 130 units left of screen centre.
 */
package com.quadavo.critters.ui.buttons;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.quadavo.critters.game.Assets;
import com.quadavo.critters.game.Global;

public class HomeButton extends InGameButton {


    public void spawn(){
        super.spawn();
        // Set after super.spawn, which would otherwise leave UIButton's default offset of (40,40).
        this.offset = new Vector2(130,0);
    }

    @Override
    public void onPressDown() {
        Global.abort();
    }

    @Override
    protected TextureRegion getTexture() {
        return Assets.instance.ui.gameplayhome;
    }

    @Override
    public void onPressUp() {

    }


}
