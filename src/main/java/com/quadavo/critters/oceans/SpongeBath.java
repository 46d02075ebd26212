/*
 * Runs the sponge level with an apple as the organism. Each spawn call pulls config.spawnCount
 * sponges from the pool. Each sponge gets the configured velocity, a fixed scale of 3 and a link
 * back to this ocean before it spawns.
 */
package com.quadavo.critters.oceans;

import com.badlogic.gdx.graphics.Texture;
import com.quadavo.critters.fishes.Sponge;
import com.quadavo.critters.fruits.Apple;
import com.quadavo.critters.fruits.Fruit;
import com.quadavo.critters.game.Assets;
import com.quadavo.critters.game.level.LevelConfig;

/**
 * The Sponge Bath level.
 *
 */
public class SpongeBath extends Ocean<Sponge> {

    @Override
    protected void init() {
        super.init();

        this.fruit = new Apple();
    }

    @Override
    public Fruit getOrganism(){
        return this.fruit;
    }

    @Override
    public void spawnFish(){

        LevelConfig config = this.difficulty.getConfig();

        for (int i = 0; i < config.spawnCount; i++) {

            Sponge sponge = fishPool.obtain();
            sponge.setVelocity(config.velocity, config.velocity);
            // generateFish builds sponges with no level attached, so the link is set on every
            // spawn.
            sponge.setOcean(this);
            sponge.setScale(3, 3);
            sponge.spawn();

            activeFishes.add(sponge);
        }
    }

    @Override
    protected Sponge generateFish(){
        return new Sponge();
    }

    @Override
    protected Texture getBackground(){
        return Assets.instance.assetBackgroundTexture.bluesea;
    }

}
