/*
 * Runs a squid whose status flips on a half-second clock driven by update; getVelocity picks the
 * velocity that matches the current status.
 */
package com.quadavo.critters.fishes;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Pool;

/**
 * Squids alternate between two modes, wait and attack.
 *
 * While waiting the squid moves with waitVelocity,
 * while attacking it moves with its regular velocity.
 */
public class Squid extends Fish implements Pool.Poolable {

    public enum Status {
        WAIT, ATTACKING
    }

    Status status;

    public Vector2 waitVelocity;

    private float swimTime = 0f;

    protected TextureRegion altSkin1;
    protected TextureRegion altSkin2;

    @Override
    protected void init() {
        swimTime = 0f;
        status = Status.WAIT;
        // A new vector on each init, so changes made to it do not carry over from an earlier use.
        waitVelocity = new Vector2(.7f, .7f);

        super.init();
    }

    @Override
    protected TextureRegion getTexture() {
        return null;
    }

    @Override
    public Vector2 getVelocity() {
        if (status == Status.WAIT) {
            return waitVelocity;
        }

        return velocity;
    }

    @Override
    public void update(float deltaTime) {
        // swimTime grows by 2 per second, so its integer part changes every half second: after 0.4
        // s it is 0.8 (0, attacking), and after 0.6 s it is 1.2 (1, waiting). The status is set
        // before super.update runs.
        swimTime += 2 * deltaTime;

        if ((int) swimTime % 2 == 0) {
            status = Status.ATTACKING;
        } else {
            status = Status.WAIT;
        }

        super.update(deltaTime);
    }
}
