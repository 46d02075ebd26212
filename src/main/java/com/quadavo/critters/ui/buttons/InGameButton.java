/*
 * Base for buttons laid out around the centre of the GUI camera viewport at full scale, instead of
 * UIButton's top-left placement.
 */
package com.quadavo.critters.ui.buttons;

import com.badlogic.gdx.math.Vector2;
import com.quadavo.critters.game.Global;

public abstract class InGameButton extends UIButton {

    public InGameButton() {
    }

    public void init(){
        super.init();
    }



    @Override
    public void spawn(){
        super.spawn();

        this.origin = new Vector2(0,0);
        this.dimension = new Vector2(100,100);
        this.position = new Vector2(0,0);
        this.scale = new Vector2(1,1);
    }


    public void update(float deltaTime) {

        // Centre minus offset: an 800x480 viewport with offset (130,0) gives (270,240). spawn must
        // have set offset first.
        float x2 = Global.GUIcamera.viewportWidth / 2 - this.offset.x;
        float y2 = Global.GUIcamera.viewportHeight / 2 - this.offset.y;

        this.position = new Vector2(x2,y2);

    }
}
