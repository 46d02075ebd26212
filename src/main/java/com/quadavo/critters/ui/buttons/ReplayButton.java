/*
 * Restarts the game through the world controller when pressed; it sits 130 units right of screen
 * centre, mirroring the home button.
 */
package com.quadavo.critters.ui.buttons;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.quadavo.critters.game.Assets;
import com.quadavo.critters.game.Global;

public class ReplayButton extends InGameButton {


    @Override
    public void spawn(){
        super.spawn();

        // Negative because InGameButton subtracts the offset: x = viewportWidth/2 + 130.
        this.offset = new Vector2(-130,0);


    }

    @Override
    public void onPressDown() {
        Global.worldController.restart();
    }

    @Override
    protected TextureRegion getTexture() {
        return Assets.instance.ui.gameplayreplay;
    }

    @Override
    public void onPressUp() {

    }


}
