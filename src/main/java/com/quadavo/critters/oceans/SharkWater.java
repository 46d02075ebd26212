/*
 * Runs a shark level where sharks come as a ring of ten rather than in timed waves. start runs the
 * base setup, resets the camera zoom and lays out the first ring. The overridden checkSpawn then
 * calls spawnFish each time the timer passes the spawn time. That call either calls attach twice
 * or, once the ring is gone, lays out a new ring and counts a round. Clearing the tenth ring ends
 * the level.
 */
package com.quadavo.critters.oceans;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Array;
import com.quadavo.critters.fishes.Shark;
import com.quadavo.critters.fruits.Fruit;
import com.quadavo.critters.fruits.Melon;
import com.quadavo.critters.game.Assets;
import com.quadavo.critters.game.Global;
import com.quadavo.critters.util.MathEx;
import com.quadavo.critters.util.ObjectEx;

/**
 *
 * Shark Infested Water
 *
 */
public class SharkWater extends Ocean<Shark> {

    /**
     * Set back to 1 in init, so a restart begins at the first ring.
     */
    protected int round = 1;

    @Override
    protected void init() {
        super.init();

        this.round = 1;
        this.fruit = new Melon();
    }

    @Override
    public void start(){
        super.start();

        Global.cameraHelper.setZoom(1.0f);
        spawnSharks();
    }

    @Override
    public Fruit getOrganism() {
        return this.fruit;
    }

    protected void spawnSharks() {

        // The list is emptied so that only the new ring is in play.
        this.activeFishes.clear();

        float count = 10f;
        // Ten sharks get headings 36 degrees apart: 0, 36 and so on up to 324.
        float degreeSlice = 360f / count;
        Shark[] fishArr = new Shark[(int)count];

        for (int i = 0; i < count; i++) {
            Shark fish = fishPool.obtain();
            fish.spawn();
            fish.setVelocity(2.5f, 2.5f);
            fish.setStatus(Shark.Status.WAIT);
            fish.setRotation(i * degreeSlice);

            fishArr[i] = fish;
        }

		// The shuffle runs after the headings are set. It randomises the order attach walks the
		// list, so the heading that attacks first changes from ring to ring.
		ObjectEx.shuffleArray(fishArr);
		this.activeFishes.addAll(fishArr);
    }

    @Override
    public void spawnFish(){

        final Array<Shark> fishes = getActiveFishes();

        // A cleared ring is replaced up to round 10; once the tenth ring is cleared the level ends.
        if (fishes.size == 0 && round < 10) {
            spawnSharks();
            round++;
        } else if (fishes.size == 0) {
            onLevelComplete();
        } else {

            attach();
            attach();
        }
    }

    private void attach() {
        for (Shark shark : getActiveFishes()) {
            // This takes the first live shark that is not already attacking. The break keeps each
            // call to one shark.
            if ((!shark.isDestroyed()) && (shark.getStatus() != Shark.Status.ATTACKING)) {
                shark.attack();
                shark.prepareAttack();
                break;
            }
        }
    }

    @Override
    protected float getLevelSpawnTime() {

        float spawnTime = super.getLevelSpawnTime();
        return (float)MathEx.randDouble(spawnTime, spawnTime);
    }

    @Override
    protected void checkSpawn(float deltaTime) {

        // No super call is made, so spawning ignores how many sharks are active. Global.waves and
        // the base wave-completion check are never touched here.
        this.spawnTimer += deltaTime;

        if (this.spawnTimer >= getLevelSpawnTime()) {

            spawnFish();
            this.spawnTimer = 0;
        }
    }

    @Override
    protected Shark generateFish(){
        return new Shark();
    }

    @Override
    protected Texture getBackground(){
        return Assets.instance.assetBackgroundTexture.bluesea;
    }

}
