/*
 * Runs the puffer fish level with a melon as the organism. Each batch gets harder as Global.waves
 * rises: speed gains a per-wave bonus, and the multiplier passed to each fish grows with the wave
 * count.
 */
package com.quadavo.critters.oceans;

import com.badlogic.gdx.graphics.Texture;
import com.quadavo.critters.fishes.PufferFish;
import com.quadavo.critters.fruits.Fruit;
import com.quadavo.critters.fruits.Melon;
import com.quadavo.critters.game.Assets;
import com.quadavo.critters.game.Global;
import com.quadavo.critters.game.level.LevelConfig;
import com.quadavo.critters.util.MathEx;

/**
 * The Tropical Marine ecosystem level.
 *
 */
public class TropicalMarine extends Ocean<PufferFish> {

    @Override
    protected void init() {
        super.init();

        this.fruit = new Melon();
    }

    @Override
    protected void spawnFish(){

        LevelConfig config = this.difficulty.getConfig();

        float velocity = config.velocity;
        float scale = 2;

        // Wave 1 adds no speed. With velocityIncrease 0.5, wave 3 adds 1.0. The multiplier ceiling
        // is 3 plus waves times increaseFactor, for example 3 + 3*2 = 9 when increaseFactor is 2.
        float velocityIncrease = ((Global.waves-1) * config.velocityIncrease);
        float increaseFactor = 3 + (Global.waves * config.increaseFactor);

        for (int i = 0; i < this.difficulty.getConfig().spawnCount; i++) {

            // Speed is drawn between 0.6 and 1 times velocity, and the wave bonus is then added on
            // top. Scale is drawn between 0.6 and 2, and the multiplier between half the ceiling
            // and the ceiling.
            float newVelocity = MathEx.randFloat(velocity * 0.6f, velocity) + velocityIncrease;
            float newScale = MathEx.randFloat(scale * 0.3f, scale);
            float newIncrease = MathEx.randFloat(increaseFactor * 0.5f, increaseFactor);

            PufferFish fish = fishPool.obtain();
            fish.setScale(newScale, newScale);
            fish.setVelocity(newVelocity, newVelocity);
            fish.setMultiplier(newIncrease);
            fish.spawn();
            activeFishes.add(fish);
        }
    }

    @Override
    public Fruit getOrganism(){
        return this.fruit;
    }

    @Override
    protected PufferFish generateFish() {
        return new PufferFish();
    }

    @Override
    protected Texture getBackground(){
        return Assets.instance.assetBackgroundTexture.tropicalmarine;
    }

}
