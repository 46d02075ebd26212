/*
 * Runs an urchin that sits on a circle of radius 6 around the origin and fires a ring of pooled
 * spikes at spawn and again every 3 seconds. Spike count and speed must be set before spawn, which
 * creates the spike list and launches at once. Update, render and collision checks all walk that
 * list. A collision counts a hit from any live spike or from the body, and destroyDefences removes
 * spikes quietly unless a launch happened less than half a second ago.
 */
package com.quadavo.critters.fishes;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.quadavo.critters.game.Assets;
import com.quadavo.critters.game.GameObject;
import com.quadavo.critters.ripple.Ripple;
import com.quadavo.critters.util.MemoryHelper;

public class Urchin extends Fish {

    /**
     * Null until spawn creates it; old spikes stay here until cleanUpSpikePool returns them to the
     * pool.
     */
    Array<UrchinSpike> activeSpikes;
    private float launchTime = 0;

    private float spikeCount;
    private float spikeVelocity;
    protected final Pool<UrchinSpike> spikePool;

    {
        spikePool = new Pool<UrchinSpike>() {
            @Override
            protected UrchinSpike newObject() {

                return new UrchinSpike();

            }
        };
    }

    @Override
    protected void init() {
        super.init();
    }

    @Override
    public void spawn() {
        activeSpikes = new Array<>();
        launchSpikes();
    }

    public void setSpikeCount(float launchSpikeCount) {
        spikeCount = launchSpikeCount;
    }

    public void setSpikeVelocity(float launchSpikeVelocity) {
        spikeVelocity = launchSpikeVelocity;
    }

    protected void launchSpikes() {
        for (UrchinSpike spike : activeSpikes) {
            spike.destroySilent();
        }

        // With 8 spikes each gets 45 degrees; with 0 the slice is infinite, but the loop does not
        // run. A fractional count such as 2.5 gives 144-degree slices and three spikes, at 0, 144
        // and 288 degrees.
        float degreeSlice = 360 / spikeCount;

        for (int i = 0; i < spikeCount; i++) {
            UrchinSpike spike = spikePool.obtain();

            // Every spike leaves the urchin's current position at the same speed; only its angle
            // differs.
            spike.setPosition(position);
            spike.setVelocity(spikeVelocity, spikeVelocity);
            spike.setAngle(i * degreeSlice);
            spike.setScale(.75f, .75f);

            activeSpikes.add(spike);
        }
    }

    @Override
    protected TextureRegion getTexture() {
        return Assets.instance.fish.urchin;
    }

    @Override
    protected void setInitialPosition() {
        // Position
        angle = getRandomAngle();
        // Random angle at radius 6: an angle of 90 puts the urchin at (0, 6).
        float x = (float) (Math.cos(Math.toRadians(angle)) * 6);
        float y = (float) (Math.sin(Math.toRadians(angle)) * 6);
        position.set(x, y);
    }

    @Override
    public void update(float deltaTime) {
        super.update(deltaTime);

        launchTime += deltaTime;

        for (UrchinSpike spike : activeSpikes) {
            spike.update(deltaTime);
        }

        // Any time past 3 seconds is dropped when the timer resets to 0.
        if (launchTime >= 3) {
            launchSpikes();
            launchTime = 0;
        }
    }

    @Override
    public void render(SpriteBatch batch) {
        super.render(batch);

        for (UrchinSpike spike : activeSpikes) {
            spike.render(batch);
        }
    }

    @Override
    protected boolean checkBarrierCollision(Fish fish, Ripple barrier) {
        // The result of the urchin's own barrier check is ignored, and spikes get the base check
        // only while the urchin is not destroyed.
        super.checkBarrierCollision(this, barrier);

        if (isDestroyed()) {
            return false;
        }

        for (UrchinSpike spike : activeSpikes) {
            super.checkBarrierCollision(spike, barrier);
        }

        return false;
    }

    @Override
    public boolean checkCollision(GameObject fish, GameObject organism) {
        boolean collision = false;

        for (UrchinSpike spike : activeSpikes) {
            if (!spike.isDestroyed()) {
                boolean coll = spike.checkCollision(spike, organism);
                collision |= coll;
            }
        }

        // All live spikes are tested; the body is tested only if none of them hit.
        return collision || super.checkCollision(fish, organism);
    }

    @Override
    public void cleanUp() {
        cleanUpSpikePool();
    }

    protected void cleanUpSpikePool() {
        MemoryHelper.cleanUp(activeSpikes, spikePool);
    }

    @Override
    public void destroy() {
        super.destroy();

        // Only live spikes are silenced, after the body is destroyed.
        for (UrchinSpike spike : activeSpikes) {
            if (!spike.isDestroyed()) {
                spike.destroySilent();
            }
        }
    }

    @Override
    public void destroyDefences() {
        // Within half a second of a launch the spikes survive; otherwise the live ones end through
        // destroySoft, with no explosion or sound.
        if (launchTime >= .5f) {
            for (UrchinSpike spike : activeSpikes) {
                if (!spike.isDestroyed()) {
                    spike.destroySoft();
                }
            }
        }
    }

    @Override
    public TextureRegion getElectricutedState(int state) {
        TextureAtlas.AtlasRegion region;
        // States 1 and 2 give urchin frames; any other value falls back to fishbone1.
        switch (state) {
            case 1:
                region = Assets.instance.fish.unchinbone1;
                break;
            case 2:
                region = Assets.instance.fish.unchinbone2;
                break;
            default:
                region = Assets.instance.fish.fishbone1;
                break;
        }

        return region;
    }
}
