/*
 * A single circular piece of a ripple, drawn with a texture chosen by its type. Its radius is half
 * of dimension.x, which updateScale grows every frame. update also moves PUSH parts along their
 * angle, while opacity falls only when the owning ripple calls updateOpacity. destroy and
 * destroySilent both just set destroyed, which stops render and update.
 */
package com.quadavo.critters.ripple;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.quadavo.critters.game.Assets;
import com.quadavo.critters.game.GameObject;

public class RipplePart extends GameObject {
    private RippleType rippleType;
    boolean                  visible;

    public void init() {
        super.init();
        position  = new Vector2( 0  , 0);
        scale     = new Vector2( 1  , 1);
        origin    = new Vector2( 0  , 0);
        rotation  = 0;
        velocity  = new Vector2( 0.5f  , 0.5f);
        dimension = new Vector2( 1  , 1);
        opacity   = 1;
        destroyed = false;
        visible   = true;
        rippleType = RippleType.SPREAD;
    }

    @Override
    public float getRadius() {
        return dimension.x / 2;
    }

    @Override
    public float getHeight() {
        return dimension.y;
    }

    @Override
    public float getWidth() {
        return dimension.x;
    }

    public void render(SpriteBatch batch){
        if (!destroyed) {
            if (visible) {
                super.render(batch);
            }
        }
    }

    public void update(float deltaTime){
        if (!isDestroyed()) {
            super.update(deltaTime);

            if (rippleType == RippleType.PUSH) {
                Vector2 velocity = getVelocity();
                // Moves opposite to angle. With angle 180°, as push sets for a line at 0 rad, a
                // deltaTime of 0.1 and velocity.x of 0.5, dx = cos(180°) × −0.1 × 0.5 = +0.05.
                // SPREAD parts do not move.
                float dx = (float)(Math.cos( Math.toRadians(angle) ) * -deltaTime) * velocity.x;
                float dy = (float)(Math.sin( Math.toRadians(angle) ) * -deltaTime) * velocity.y;

                position.x += dx;
                position.y += dy;
            }
        }
    }

    public void updateScale(float deltaTime) {
        // Grows dimension, not scale, by 0.6 per second, so the radius grows 0.3 per second: a
        // SPREAD part living 0.4 s goes from radius 0.5 to 0.62.
        float scaleFactor = 0.6f;
        dimension.x += deltaTime * scaleFactor;
        dimension.y += deltaTime * scaleFactor;
    }

    public void updateOpacity(float deltaTime) {
        float opacityFactor = 9f;
        this.opacity -= deltaTime * opacityFactor;
    }

    public int getScore() {
        return 100;
    }

    public void destroy() {
        this.destroyed = true;
    }


    public void destroySilent() {
        this.destroyed = true;
    }

    @Override
    protected void updateLifeSpan() {
        if (lifeTime >= getTimeToLive()) {
            this.destroySilent();
        }
    }

    @Override
    public void spawn() {
        // nothing to init here
    }

    @Override
    protected TextureRegion getTexture() {
        return rippleType == RippleType.PUSH ? Assets.instance.barrier.wripplepart : Assets.instance.barrier.wripplefull;
    }

    public boolean isComplete() {
        return getOpacity() <= 0.15f;
    }

    @Override
    public boolean testCollisionWithOtherObject(GameObject obj1, GameObject obj2) {
        float xDist = obj2.position.x - obj1.position.x;
        float yDist = obj2.position.y - obj1.position.y;
        float distSquared = xDist * xDist + yDist * yDist;

        // Requires the circles to overlap and the squared distance to be at least 0.6. Two fresh
        // parts of radius 0.5 therefore collide only when their centres are between about 0.775
        // and 1 apart.
        return (distSquared <= (obj2.getRadius() + obj1.getRadius()) * (obj2.getRadius() + obj1.getRadius())) && distSquared >= 0.6;
    }

    protected void cleanUp() {
        // No need to clean up
    }

    public void setVisibility(boolean visibility) {
        this.visible = visibility;
    }

    public void setRippleType(RippleType rippleType) {
        this.rippleType = rippleType;
    }
}
