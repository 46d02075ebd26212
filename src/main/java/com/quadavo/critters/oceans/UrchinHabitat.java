/*
 * Runs the urchin level with an apple as the organism. Each urchin moves at a fixed slow speed,
 * and the difficulty lies in its spikes. The spike count starts at 8 in init and grows in
 * nextWave. The base spawn check calls nextWave before the new wave's batch, so each batch uses
 * the current count and a spike speed raised per wave.
 */
package com.quadavo.critters.oceans;

import com.badlogic.gdx.graphics.Texture;
import com.quadavo.critters.fishes.Urchin;
import com.quadavo.critters.fruits.Apple;
import com.quadavo.critters.fruits.Fruit;
import com.quadavo.critters.game.Assets;
import com.quadavo.critters.game.Global;
import com.quadavo.critters.game.level.LevelConfig;

/**
 * The Sea Urchin Habitat level.
 *
 */
public class UrchinHabitat extends Ocean<Urchin> {

    /**
     * This value is kept across waves and reset only by init, so restart, which calls start and
     * init again, returns it to 8.
     */
    private float spikeCount;

    @Override
    protected void init() {
        super.init();

        this.fruit = new Apple();
        this.spikeCount = 8;
    }


    @Override
    public Fruit getOrganism(){
        return this.fruit;
    }

    @Override
    public void spawnFish(){

        LevelConfig config = this.difficulty.getConfig();

        float spikeVelocity = config.velocity;
        float fishVelocity = 0.7f;

        float velocityIncrease = ((Global.waves-1) * config.velocityIncrease);

        for (int i = 0; i < this.difficulty.getConfig().spawnCount; i++) {

            float factor = 1;
            // Spike speed is config.velocity plus (waves-1) times velocityIncrease, for example 2
            // + 2*0.5 = 3 on wave 3.
            float newSpikeVelocity = (spikeVelocity * factor) + velocityIncrease;

            float newFishVelocity = (fishVelocity * factor);

            Urchin fish = fishPool.obtain();
            fish.setScale(3, 3);
            fish.setVelocity(newFishVelocity, newFishVelocity);
            fish.setSpikeCount(spikeCount);
            fish.setSpikeVelocity(newSpikeVelocity);
            fish.spawn();

            activeFishes.add(fish);
        }
    }

    @Override
    protected void nextWave(){

        // Each wave change grows spikeCount by both config increments. For example, 1 and 0.5 take
        // it from 8 to 9.5, and the next batch uses that value.
        LevelConfig config = this.difficulty.getConfig();

        spikeCount += config.increaseFactor;
        spikeCount += config.velocityIncrease;
    }

    @Override
    protected Urchin generateFish(){
        return new Urchin();
    }

    @Override
    protected Texture getBackground(){
        return Assets.instance.assetBackgroundTexture.bluesea;
    }

}
