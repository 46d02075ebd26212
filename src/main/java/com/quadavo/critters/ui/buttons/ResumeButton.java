/*
 * Centred play-icon button whose press does nothing in this class; show only makes it visible, and
 * renderUI draws it only while visible.
 */
package com.quadavo.critters.ui.buttons;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.quadavo.critters.game.Assets;

public class ResumeButton extends InGameButton {


    @Override
    public void show(){
        this.visible = true;
    }
    @Override
    public void onPressDown() {
    }

    @Override
    public void spawn(){
        super.spawn();

        // A zero offset puts it exactly at the viewport centre.
        this.offset = new Vector2(0,0);
    }

    @Override
    public void onPressUp() {}

    @Override
    protected TextureRegion getTexture() {
        return Assets.instance.ui.gameplayplay;
    }


    public void renderUI(SpriteBatch batch){
        if(this.visible) super.renderUI(batch);
    }

}
