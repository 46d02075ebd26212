/*
 * Models a sponge fish that reacts to barrier hits in three steps: calm, then angry, then
 * exploded, at which point it stops being interactive. Before exploding it moves, rotates and
 * draws itself with a bubble effect. Once exploded, update, render and collision checks go to its
 * SpongePart pieces instead. destroy() fills that list with three pooled parts through breakApart,
 * and isDestroyed reports true only once the sponge and every part are gone. cleanUp hands the
 * parts back to the pool.
 */
package com.quadavo.critters.fishes;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.quadavo.critters.game.Assets;
import com.quadavo.critters.game.GameObject;
import com.quadavo.critters.game.Global;
import com.quadavo.critters.particlefx.ParticleFx;
import com.quadavo.critters.ripple.Ripple;
import com.quadavo.critters.util.AudioManager;
import com.quadavo.critters.util.MemoryHelper;

public class Sponge extends Fish {
    /**
     * Advances one step per hit through changeEmotion; init resets it to EASE.
     */
    private enum Emotionype {
        EASE, ANGRY, EXPLODED
    }

    Emotionype emotionype;
    public ParticleEffect particleEffect;

    /**
     * Parts are taken from here in breakApart and returned only through cleanUpParts.
     */
    private final Pool<SpongePart> partsPool = new Pool<SpongePart>() {
        @Override
        protected SpongePart newObject() {

            return new SpongePart();
        }
    };
    private Array<SpongePart> activeParts = new Array<>();
    private ParticleFx fx;

    @Override
    protected void init() {
        super.init();
        emotionype = Emotionype.EASE;
        timeToLive = 10;
        life = 200;
    }

    @Override
    public boolean isDestroyed() {
        // With no parts this equals the base result; otherwise every part must be destroyed too.
        boolean destroyed = super.isDestroyed();

        for (SpongePart part : activeParts) {
            destroyed &= part.isDestroyed();
        }

        return destroyed;
    }

    @Override
    protected void setUpGraphics() {
        // render and destroySilent both use fx, so this must have run before either of them.
        fx = Global.particleManager.obtainBubble(this);

        fx.start();
    }

    @Override
    public Vector2 getVelocity() {
        // A fresh vector on each call, so a caller that changes it cannot alter later results.
        return new Vector2(.5f ,.5f);
    }

    @Override
    protected TextureRegion getTexture() {
        return getEmotionTexture();
    }

    protected TextureRegion getEmotionTexture() {
        return null;
    }

    @Override
    public void update(float deltaTime) {
        // Once exploded the sponge body stops moving, and only parts not yet destroyed advance.
        switch (emotionype) {
            case EXPLODED:
                for (SpongePart part : activeParts) {
                    if (!part.isDestroyed()) {
                        part.update(deltaTime);
                    }
                }
                break;
            default:
                super.update(deltaTime);
        }
    }

    @Override
    public void render(SpriteBatch batch) {
        switch (emotionype) {
            case EXPLODED:
                for (SpongePart part : activeParts) {
                    if (!part.isDestroyed()) {
                        part.render(batch);
                    }
                }
                break;
            default:
                fx.render(batch);
                super.render(batch);
        }
    }

    @Override
    public float getAngle() {
        return this.rotation;
    }

    @Override
    protected void rotate(float deltaTime) {
        // Spins at 60 degrees per second; for example, a 0.5 s frame adds 30 degrees.
        this.rotation = this.rotation += 60 * deltaTime;
    }

    @Override
    public void applyDamage(GameObject barrier, float damage) {
        super.applyDamage(barrier, damage);

        // Every hit consumes the barrier that struck and advances the emotion one step.
        barrier.destroy();

        changeEmotion();
        AudioManager.instance.play(Assets.instance.sounds.cannon, 1);
    }

    private void changeEmotion() {
        // A second hit explodes the sponge, and interactive false then sends collision checks to
        // the parts; later hits leave the state unchanged.
        if (emotionype == Emotionype.EASE) {
            emotionype = Emotionype.ANGRY;
        } else if (emotionype == Emotionype.ANGRY) {
            emotionype = Emotionype.EXPLODED;

            this.interactive = false;
        }
    }

    @Override
    public void destroySilent() {
        for (SpongePart part : activeParts) {
            part.destroySilent();
        }

        fx.destroy();
        destroyed = true;
    }

    @Override
    public void destroy() {
        breakApart();

        super.destroy();
    }

    public void cleanUpParts() {
        MemoryHelper.cleanUp(activeParts, partsPool);
    }

    private void breakApart() {
        // Older parts are only silenced here; they stay in activeParts until cleanUpParts.
        for (SpongePart part : activeParts) {
            part.destroySilent();
        }

        float count = 3;

        // Float division: 360 / 3 gives 120, so the parts fly out at 0, 120 and 240 degrees.
        float degreeSlice = 360 / count;

        for (int i = 0; i < count; i++) {
            SpongePart part = partsPool.obtain();

            part.setPosition(position);
            part.setVelocity(7, 7);
            part.setAngle(i * degreeSlice);
            part.setScale(1.5f, 1.5f);

            activeParts.add(part);
        }
    }

    @Override
    public void cleanUp() {
        cleanUpParts();
    }

    @Override
    protected boolean checkBarrierCollision(Fish fish, Ripple barrier) {
        // The base check on the sponge itself runs only while it is interactive; its result is not
        // used, and this method returns false in every case.
        if (isInteractive()) {
            super.checkBarrierCollision(this, barrier);
        }

        // Parts are checked only after the sponge has exploded and before isDestroyed reports
        // true.
        if (isDestroyed() || isInteractive()) {
            return false;
        }

        for (SpongePart part : activeParts) {
            part.checkBarrierCollision(part, barrier);
        }

        return false;
    }

    @Override
    public boolean checkCollision(GameObject fish, GameObject organism) {
        boolean collision = false;

        // Branches on the fish passed in, not on this; when that fish is not interactive,
        // collision is true if any live part hits the organism.
        if (!fish.isInteractive()) {
            for (SpongePart part : activeParts) {
                if (!part.isDestroyed()) {
                    boolean coll = part.checkCollision(part, organism);
                    collision |= coll;
                }

            }
        } else {
            collision = super.checkCollision(fish, organism);
        }

        return collision;
    }
}
