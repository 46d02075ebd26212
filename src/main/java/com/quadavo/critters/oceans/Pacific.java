/*
 * Runs the squid level on the shared ocean loop. init gives it a fresh strawberry as the organism.
 * Each spawn call from the base timer draws config.spawnCount squid from the pool, giving each a
 * random scale and speed before spawning it.
 */
package com.quadavo.critters.oceans;

import com.badlogic.gdx.graphics.Texture;
import com.quadavo.critters.fishes.Squid;
import com.quadavo.critters.fruits.Fruit;
import com.quadavo.critters.fruits.Strawberry;
import com.quadavo.critters.game.Assets;
import com.quadavo.critters.game.level.LevelConfig;
import com.quadavo.critters.util.MathEx;

/**
 *
 * The Pacific Ocean level.
 *
 */
public class Pacific extends Ocean<Squid> {

    @Override
    protected void init() {
        super.init();

        this.fruit = new Strawberry();
    }

    @Override
    protected void spawnFish(){

        LevelConfig config = this.difficulty.getConfig();

        float velocity = config.velocity;
        float scale = 4.5f;

        for (int i = 0; i < config.spawnCount; i++) {

            // The bounds are 0.8 times velocity and velocity itself, for example 4 and 5 when
            // velocity is 5. Scale uses 3.15 and 4.5.
            float newVelocity = MathEx.randFloat(velocity * 0.8f, velocity);
            float newScale = MathEx.randFloat(scale * 0.7f, scale);

            // A pooled squid may still hold the values from an earlier batch, so scale and
            // velocity are set every time before spawn.
            Squid fish = fishPool.obtain();
            fish.setScale(newScale, newScale);
            fish.setVelocity(newVelocity, newVelocity);
            fish.spawn();

            activeFishes.add(fish);
        }
    }

    @Override
    public Fruit getOrganism(){
        return this.fruit;
    }

    @Override
    protected Squid generateFish(){
        return new Squid();
    }

    @Override
    protected Texture getBackground(){
        return Assets.instance.assetBackgroundTexture.bluesea;
    }

}
