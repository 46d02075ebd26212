/*
 * Pause button whose icon follows game state, showing the play image while paused and the pause
 * image otherwise. Pressing it pauses the game.
 */
package com.quadavo.critters.ui.buttons;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.quadavo.critters.game.Assets;
import com.quadavo.critters.game.Global;

public class GameButton extends UIButton {

    public GameButton() {
        opacity = 1f;
    }

    public void init(){
            super.init();
    }


    @Override
    protected TextureRegion getTexture() {
        return Global.isPaused() ? Assets.instance.ui.playbutton : Assets.instance.ui.pausebutton ;
    }

    @Override
    public void onPressDown() {            Global.pause();
    }

    @Override
    public void show(){
        // Making the button visible also resumes the game, so show must only be called when play
        // should continue.
        visible = true;
        Global.play();
    }

    @Override
    public void onPressUp() {
    }


}
