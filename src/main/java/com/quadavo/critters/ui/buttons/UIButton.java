/*
 * Base for tappable HUD icons. spawn sets a 100-unit square, and update turns offset into a
 * position measured from the top-left of the GUI camera. pressDown fires onPressDown only when the
 * button is visible and hit, and renderUI draws the texture centred on position at the button's
 * opacity. Subclasses supply the texture and press actions and may override spawn and update to
 * place themselves differently.
 */
package com.quadavo.critters.ui.buttons;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.quadavo.critters.game.GameObject;
import com.quadavo.critters.game.Global;
import com.quadavo.critters.ui.UIElement;
import com.quadavo.critters.util.MathEx;

public  abstract class UIButton extends UIElement {

    /**
     * Distance from the anchor corner read by update; null until spawn runs.
     */
    Vector2 offset;
    GameObject target;
    boolean visible = true;

    float opacity = 1f;

    public void init(){
        super.init();
    }



    public void pressDown(Vector2 clickPosition){
        if(visible){


            // Hidden buttons never reach this test, so they cannot fire.
            boolean hitTest = MathEx.pointInCircle(this, clickPosition);

            if(hitTest){
                onPressDown();
            }
        }
    }

    abstract public void onPressDown();


    public void hide(){
        this.visible = false;
    }

    public void show(){
        this.visible = true;
    }


    /**
     * Does not call onPressUp, so subclasses' onPressUp has no effect through this path.
     */
    public void pressUp(Vector2 clickPostion){
        // intentionally left blank
    }

    abstract public void onPressUp();


    protected void updateLifeSpan(){
        // intentionally left empty
    }

    public void spawn(){

        this.origin = new Vector2(0,0);
        this.dimension = new Vector2(100,100);
        this.position = new Vector2(0,0);
        this.scale = new Vector2(0.8f,0.8f);
        this.offset = new Vector2(40,40);


    }

    public void update(float deltaTime) {

        float x2 =  this.offset.x  ;
        // Y counts down from the top: the default offset (40,40) with a viewport height of 480
        // puts the centre at (40,440).
        float y2 = Global.GUIcamera.viewportHeight - this.offset.y  ;

        this.position = new Vector2(x2,y2);

    }

    public void render(SpriteBatch batch){
        super.render(batch);
    }

    public void renderUI(SpriteBatch batch){
        if(visible){
            Color originalColor = batch.getColor();
            // Keeps the batch tint and swaps only the alpha for opacity.
            batch.setColor(originalColor.r,originalColor.g,originalColor.b,opacity);


            float x = this.position.x;
            float y = this.position.y;
            // Half the width, also used for y since dimension is square; with 100 it shifts the
            // draw corner by 50 and pivots scaling on the centre, so 0.8 shrinks the icon in
            // place.
            float originX = this.dimension.x/2;
            float scaleX = this.scale.x;
            float scaleY = this.scale.y;


            // position is in center so lets move it
            x = x-originX;
            y = y-originX;

            batch.draw(getTexture(), x,y,originX,originX, this.dimension.x, this.dimension.y , scaleX, scaleY, 0);
        }
    }

    public void destroy(){

    }






}
