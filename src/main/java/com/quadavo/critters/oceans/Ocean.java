package com.quadavo.critters.oceans;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.quadavo.critters.fishes.Fish;
import com.quadavo.critters.fruits.Fruit;
import com.quadavo.critters.game.Assets;
import com.quadavo.critters.game.GameInterface;
import com.quadavo.critters.game.Global;
import com.quadavo.critters.game.level.Difficulty;
import com.quadavo.critters.game.level.LevelConfig;
import com.quadavo.critters.rewards.RewardLayout;
import com.quadavo.critters.rewards.TopLayoutManager;
import com.quadavo.critters.ripple.Ripple;
import com.quadavo.critters.ripple.RippleType;
import com.quadavo.critters.util.AudioManager;
import com.quadavo.critters.util.MathEx;
import com.quadavo.critters.util.MemoryHelper;

/**
 * A base class for the different groupings of sea creatures.
 *
 * @param <F> A {@link Fish} object.
 */
public abstract class Ocean<F extends Fish> implements GameInterface {

	/**
	 * Set through setLevelDifficulty before start; setUp, checkSpawn, getBackGround and the spawn
	 * methods all read it without a null check.
	 */
	protected Difficulty difficulty;

    /**
     * Collection of {@link Fish} that are currently in play.
     */
    protected final Array<F> activeFishes = new Array<F>();

    /**
     * A Pool of {@link Fish} based objects.
     */
    protected final Pool<F> fishPool = new Pool<F>() {
        @Override
        protected F newObject() {
            // The pool calls back into the subclass, so each level chooses the concrete fish type
            // it recycles.
            return generateFish();
        }
    };

    /**
     * The {@link Fruit} that this level contains.
     */
    Fruit fruit;

    /**
     * The number of times an attempt was made to spawn fish.
     */
    protected int spawnCount;

    /**
     * The number of {@link Fish} that have been spawned.
     */
    protected int spawnedFishes;

    /**
     * A timer for approximating when to spawn fish.
     */
    protected float spawnTimer = 0;

    /**
     * Not read anywhere in this class.
     */
    RewardLayout rewardLayoutManager = new TopLayoutManager();

    /**
     * Initialise the level.
     */
    protected void init() {
        // Waves count from 1, so wave-based formulas in subclasses use (waves - 1) to give no
        // bonus on the first wave.
        Global.waves = 1;
        this.spawnCount = 0;
        this.spawnedFishes = 0;
        this.spawnTimer = 0;
    }

    protected void setUp(){

        // Runs after init, so the global config follows the difficulty assigned to this level.
        Global.setConfig(this.difficulty);
        Global.barrierManager.setBarrierPoints(this.difficulty.getBarrierPoints());
    }

    public String getName() {
        return getClass().getSimpleName().toString().toLowerCase();
    }

    public Pool<F> getFishPool() {
        return fishPool;
    }

    /**
     * Get a list of the current {@link Fish}s of this level.
     *
     * @return {@link Fish}
     */
    public Array<F> geFishes() {
        return this.activeFishes;
    }

    protected float getLevelSpawnTime() {
        return this.difficulty.getConfig().spawnTime;
    }

    public float getMaxLineLength() {
        return this.difficulty.getBarrierMaxLength();
    }

    /**
     * Builds a new list on every call; callers loop over this copy, so a fish destroyed or added
     * during the loop leaves the loop unaffected.
     */
    public Array<F> getActiveFishes() {
        final Array<F> activeEnemies = new Array<F>();

        for (final F fish : activeFishes) {
            if (!fish.isDestroyed()) {
                activeEnemies.add(fish);
            }
        }
        return activeEnemies;
    }

    @Override
    public void cleanUp() {
        // Returns pooled fish before calling cleanUp on the survivors, so fish still active are
        // handled by the second step.
        cleanUpFishePool();
        cleanUpFishes();
    }

    private void cleanUpFishes() {
        for (final F fish : getActiveFishes()) {
        	fish.cleanUp();
        }
    }

    protected void cleanUpFishePool() {
        MemoryHelper.cleanUp(activeFishes, fishPool);
    }

    @Override
    public void update(float deltaTime) {
        // Collisions are tested against positions from the previous frame, before the fish move.
        testCollisions();
        final Array<Ripple> barriers = Global.barrierManager.getActiveBarriers();

        // Spawning comes after the fish update, so fresh fish are first moved on the next frame.
        checkCombo(deltaTime);
        updateFishes(deltaTime, barriers);
        checkSpawn(deltaTime);
        updateOrganism(deltaTime);
    }

    public void updateOrganism(float deltaTime) {
        getOrganism().update(deltaTime);
    }

    protected void checkCombo(float deltaTime) {
        final Array<F> fishes = getActiveFishes();
        Global.rewardManager.checkComboCollision(deltaTime, fishes);
    }

    /**
     * Update the state of the {@link Fish}.
     *
     * @param deltaTime The passed game time in seconds.
     * @param barriers  The current barriers in play.
     */
    protected void updateFishes(final float deltaTime, final Array<Ripple> barriers) {
        for (F fish : getActiveFishes()) {
            if (!fish.isDestroyed()) {

                this.setFishScore(fish);
                fish.update(deltaTime);
                fish.checkBarrierCollision(barriers);
            }
        }
    }

    protected void setFishScore(F fish) {
        // Score falls with closeness to the fruit: 3 at a distance of 3 or more, 2 from 2 up to 3,
        // else 1.
        final float distance = MathEx.getDistance(fish.getPosition(), getOrganism().getPosition());
        if (distance >= 3.0f) {
            fish.setScore(3);
        } else if (distance >= 2.0f) {
            fish.setScore(2);
        } else {
            fish.setScore(1);
        }
    }

    /**
     * Spawn any {@link Fish}s.
     * <p>Spawns depending on the current spawn timer, active fish
     * count and level configuration.
     *
     * @param deltaTime The passed game time in seconds.
     */
    protected void checkSpawn(float deltaTime) {
        this.spawnTimer += deltaTime;
        LevelConfig config = this.difficulty.getConfig();

        // Only spawns once the board is clear and the spawn time has passed, so spawn batches
        // never overlap.
        if (getActiveFishes().size == 0 && this.spawnTimer >= config.spawnTime) {

            this.spawnTimer = 0;

        	// With spawnsPerWave 3, spawns 0, 1, 2 fall in wave 1 and the spawn at count 3 starts
        	// wave 2; the first spawn never starts a wave because the count is still 0.
        	if (this.spawnCount != 0 && this.spawnCount % config.spawnsPerWave == 0) {

        		Global.waves++;

        		Global.barrierManager.refreshRipples();
                AudioManager.instance.play(Assets.instance.sounds.liquid, 1.0f);
                Global.uiManager.waveIndicator.addIndicator(null);
                nextWave();
            }
            // Incremented after the wave check, so the check sees the number of spawns made before
            // this one.
            spawnCount++;

            // The batch comes after the wave check, so it gets the new wave's speed, and none comes
            // once the last wave is over.
            if (Global.waves <= config.waves) {
                spawnFish();
            }
        }

        // Clamped so the wave display never exceeds the configured total once the level completes.
        if (Global.waves > config.waves) {
        	Global.waves = config.waves;
			onLevelComplete();
		}
    }

    protected void nextWave(){

    }

    /**
     * When there are no more waves or enemies to spawn
     * mark the level as complete.
     */
    protected void onLevelComplete() {
        Global.complete();
    }

    /**
     * Test, do {@link Fish}s intersect the organism.
     */
    public void testCollisions() {

        final Fruit organism = getOrganism();

        for (final F fish : getActiveFishes()) {
            // Each fish that touches the fruit costs one life and clears the ripples, once per
            // fish.
            if (!fish.isDestroyed() && fish.checkCollision(fish, organism)) {
            	Global.takeLife();
                Gdx.input.vibrate(1000);
                Global.barrierManager.refreshRipples();
            }
        }
    }

    @Override
    public void render(SpriteBatch batch) {

        for (final F fish : getActiveFishes()) {
            fish.render(batch);
        }

        getOrganism().render(batch);
    }

    public void setLevelDifficulty(Difficulty levelConfig){
        this.difficulty = levelConfig;
    }

    public Difficulty getDifficulty(){
        return this.difficulty;
    }

    public boolean canCreateBarrier() {
        return Global.barrierManager.hasBarrierPoints();
    }

    public void touchDragged(float x, float y) {
        Global.rewardManager.touchDragged(x, y);
    }

    public void touchDown(float x, float y) {
        Vector2 point = new Vector2(x, y);

        // A tap creates a ripple only while barrier points remain and fewer than 6 barriers exist;
        // otherwise the player gets a buzzer and indicator.
        if (canCreateBarrier() && (Global.barrierManager.getSize() < 6)) {

            Ripple barrier = Global.barrierManager.getBarrier(point, point);
            barrier.setPosition(x, y);
            barrier.setType(RippleType.SPREAD);
            barrier.spawn();

            // A ripple that overlaps the fruit is discarded without cost or effect.
            if (!fruit.checkCollissionWithRipple(barrier)) {

                // A tap ripple costs 3 points, twice the 1.5 of a dragged line.
                float barrierPoints = 3;

                Global.barrierManager.takeBarrierPoints(barrierPoints);
                Global.barrierManager.addBarrier(barrier);

                checkBarrierInterference();

            }else{

                barrier.destroySilent();
            }

        } else {

            Global.uiManager.noRippleIndicator.addIndicator(point);
            AudioManager.instance.play(Assets.instance.sounds.buzzer, 1.0f);
        }
    }

    public void updateTouchPoint(float x, float y) {
    }

    public void createBarrier(Vector2 down, Vector2 up) {

        if (canCreateBarrier()) {

            // The line is cut to the maximum length, measured from the touch-down point.
            Vector2 barrierEndPoint = getBarrierEndPoint(down, up);

            Ripple barrier = Global.barrierManager.getBarrier(down, barrierEndPoint);
            barrier.setType(RippleType.PUSH);
            barrier.spawn();

            if (!fruit.checkCollissionWithRipple(barrier)) {

                barrier.getBarrierPoints();

                Global.barrierManager.takeBarrierPoints(1.5f);
                Global.barrierManager.addBarrier(barrier);

                checkBarrierInterference();

            } else {
                barrier.destroySilent();
            }
        } else {

            Global.uiManager.noRippleIndicator.addIndicator(up);
            AudioManager.instance.play(Assets.instance.sounds.buzzer, 1.0f);
        }
    }

    /**
     * Gets the Vector2 position of the end of the barrier
     * ensuring it is within the allowed maximum length
     *
     * @param v1 the location the line starts
     * @param v2 the location the line ends
     * @return the v2 position or the end point at the maximum length from v1
     */
    private Vector2 getBarrierEndPoint(Vector2 v1, Vector2 v2) {
        Vector2 point = v2;

        float angle = MathEx.getAngle(v1, v2);
        float distance = MathEx.getDistance(v1, v2);

        if (distance > getMaxLineLength()) {
            // The end point is projected along the same angle, e.g. a max length of 2 from (0,0)
            // at angle 0 gives (2,0); getAngle must return radians for cos and sin.
            float x = (float) (Math.cos(angle) * getMaxLineLength()) + v1.x;
            float y = (float) (Math.sin(angle) * getMaxLineLength()) + v1.y;
            point = new Vector2(x, y);
        }

        return point;
    }

    @Override
    public void start() {
        // init creates the fruit, so setUpFruit must come after it.
        init();
        setUp();
        setUpFruit();
    }

    protected void setUpFruit() {
        this.fruit.position.set(0, 0);
        this.fruit.spawn();
    }

    protected Vector2 getScreenOffset() {
        return new Vector2(5, 5);
    }

    protected void checkBarrierInterference() {

        // Every live barrier is checked against every other; when two intersect, the one passed as
        // olderBarrier is destroyed.
        for (Ripple barrier : Global.barrierManager.getActiveBarriers()) {
            if (!barrier.isDestroyed()) {
                testBarrierInterference(barrier);
            }
        }
    }

    protected void testBarrierInterference(Ripple olderBarrier) {

        for (Ripple barrier : Global.barrierManager.getActiveBarriers()) {

            if ((!barrier.isDestroyed()) && (barrier != olderBarrier)) {
                //test if there is a collision, if so destroy the older barrier
                if (olderBarrier.resolveCollisionWithOtherBarrier(barrier)) {
                    olderBarrier.destroy();
                }
            }
        }
    }

    public void restart() {

        Global.rewardManager.restart();

        for (F fish : getActiveFishes()) {
            fish.destroySilent();
        }

        // Reads the raw barriers list because getActiveBarriers may leave out some the restart
        // must clear.
        for (Ripple barrier : Global.barrierManager.barriers) {
            if (!barrier.isDestroyed()) {
                barrier.destroy();
            }
        }

        // start runs init again, which resets the waves and spawn counters and creates a new
        // fruit.
        start();
    }

    public abstract Fruit getOrganism();

    public String getBackGround() {
        return this.difficulty.background;
    }

    @Override
    public void dispose() {
        MemoryHelper.dispose(activeFishes, fishPool);
        this.fruit.dispose();
    }

    protected void destroyAll() {
        for (F fish : getActiveFishes()) {
            fish.destroySilent();
        }
    }

    public void preLoad() {

        final Texture background = getBackground();
        Global.rippleEffectManager.setUp(background);

        //Warm up the fish pool
        for (int i = 0; i < 4; i++) {
            F fish = fishPool.obtain();
            fish.spawn();
            activeFishes.add(fish);
        }

        destroyAll();
        cleanUp();
    }

    protected abstract F generateFish();

    protected abstract void spawnFish();
    protected abstract Texture getBackground();

}
