/*
 * Abstract base for poolable, disposable game entities, holding transform, motion, life, damage,
 * score and timing state. The constructor and reset both run init to restore defaults, and the
 * constructor also stamps a sequential id from the static creation counter. update accumulates
 * lifeTime and then hands control to the subclass's updateLifeSpan. render draws the subclass's
 * texture region centred on position. dispose counts the destruction, marks the object destroyed
 * and nulls its size and motion vectors, after which render returns early.
 */
package com.quadavo.critters.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.Pool;
import com.quadavo.critters.util.AudioManager;

public abstract class GameObject implements Pool.Poolable, Disposable {
    /**
     * Static counters shared by every subclass. objectsCreated also supplies each new object's id,
     * and objectsDestroyed rises once per dispose call.
     */
    public static int                         objectsCreated                 = 0;
    public static int                         objectsDestroyed               = 0;
    /**
     * Stays -1 only until logEvent runs from the constructor.
     */
    protected int                             id                             = -1;
    public Vector2                            position;
    protected float                           angle;
    protected float                           rotation;
    protected Vector2                         prevPosition;
    protected boolean                         interactive;
    protected Vector2                         scale;
    protected Vector2                         velocity;
    protected Vector2                         acceleration;
    protected Vector2                         dimension;
    protected Vector2                         origin;
    /**
     * life is health, reduced by applyDamage. lifeTime is the seconds accumulated by update since
     * the last init.
     */
    protected float                           life                           = 0;
    protected float                           lifeTime                       = 0;
    protected float                           damage;
    protected float                           prevDeltaTime;
    /**
     * init sets this to -1, so lifeExpired is true from the start (lifeTime 0 >= -1) until a
     * subclass or caller sets a real value.
     */
    protected float                           timeToLive;
    /**
     * Incremented by reset, so it counts how many times the pool has reused this object.
     */
    protected int                             usageCount                     = 0;
    protected boolean                         destroyed;
    protected boolean                         spawned;
    protected DestructionType                 destructionType;
    protected float                           timeDestroyed;
    protected int                             score;
    /**
     * May be set below zero; getOpacity clamps it to 0 on read but does not clamp values above 1.
     */
    protected float                           opacity                        = 1f;
    protected Rectangle                       bounds;

    /**
     * init runs before logEvent, so the first object ever built gets id 1.
     */
    public GameObject() {
        init();
        logEvent();
    }

    public void logEvent() {
        objectsCreated++;
        id = objectsCreated;
    }

    protected void setUpGraphics() {

    }

    protected abstract TextureRegion getTexture();

    protected abstract void updateLifeSpan();

    public boolean isDestroyed() {
        return destroyed;
    }

    public boolean isInteractive() {
        return interactive;
    }

    /**
     * Resets only health, timing, damage, flags and score. Position, scale, dimension, angle,
     * opacity and spawned keep their previous values across pool reuse.
     */
    protected void init() {
        destructionType = DestructionType.NORMAL;
        lifeTime = 0f;
        timeToLive = -1;
        life = 100;
        damage = 100;
        rotation = 0;
        destroyed = false;
        interactive = true;
        score = 0;
        prevDeltaTime = 0;
    }

    /**
     * Returns before touching dimension or texture once destroyed, because dispose nulls those
     * vectors.
     */
    public void render(SpriteBatch batch) {
        if (isDestroyed()) {
            return;
        }
        // Half the width offsets both x and y, so position is the sprite's centre for square
        // sprites. Adding halfW to the origin puts the rotation pivot at that centre. Example:
        // width 2 at (5,5) draws from (4,4) with pivot (1,1).
        float halfW = dimension.x / 2;
        // Only the alpha is changed, keeping the batch's current RGB tint.
        if (getOpacity() != 1) {
            Color color = batch.getColor();
            batch.setColor(color.r, color.g, color.b, getOpacity());
        }
        TextureRegion texture = getTexture();
        batch.draw(texture.getTexture() ,
                position.x - halfW, position.y - halfW,
                getOrigin().x + halfW , getOrigin().y + halfW,
                dimension.x , dimension.y ,
                getScale().x, getScale().y,
                getAngle(),
                texture.getRegionX(), texture.getRegionY(),
                texture.getRegionWidth(), texture.getRegionHeight(),
                false, false);
        // Restores alpha to 1 rather than to the batch's earlier alpha.
        if (getOpacity() != 1) {
            Color color = batch.getColor();
            batch.setColor(color.r, color.g, color.b, 1);
        }

    }

    public Vector2 getOrigin() {
        return origin;
    }

    public void setOrigin(float x, float y) {
        origin = new Vector2(x, y);
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    /**
     * Example: opacity -0.5 reads as 0, and render then draws fully transparent.
     */
    public float getOpacity() {
        if (opacity < 0) {
            return 0;
        }
        return opacity;
    }

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    protected float getRotation() {
        return rotation;
    }

    /**
     * Both setters store a new Vector2, so the caller's vector is not shared. getPosition still
     * returns the live field, while getPositionCopy returns a snapshot.
     */
    public void setPosition(float x, float y) {
        position = new Vector2(x, y);
    }

    public void setPosition(Vector2 position) {
        this.position = new Vector2(position.x, position.y);
    }

    public void setTimeToLive(float ttl) {
        timeToLive = ttl;
    }

    public void update(float deltaTime) {
        lifeTime += deltaTime;
        this.prevDeltaTime = deltaTime;
        updateLifeSpan();
    }

    /**
     * The type is set before calling destroy, so the subclass's destroy can read SILENT.
     */
    public void destroySilent() {
        destructionType = DestructionType.SILENT;
        destroy();
    }

    public abstract void destroy();

    public float getLife() {
        return life;
    }

    public float getDamage() {
        return damage;
    }

    /**
     * Life is clamped at zero and destroy is triggered once it reaches it. Example: 100 life
     * taking 30 four times goes 70, 40, 10, then 0 with destroy. The source argument is not
     * consulted.
     */
    public void applyDamage(GameObject source, float damage) {
        life -= damage;
        if (life <= 0) {
            life = 0;
            destroy();
        }

    }

    /**
     * Updates bounds in place at (0,0), so bounds must already be assigned before this is called.
     */
    public void setDimension(float width, float height) {
        dimension = new Vector2(width, height);
        bounds.set(0, 0, dimension.x, dimension.y);
    }

    public void setScale(float x, float y) {
        scale = new Vector2(x, y);
    }

    public Vector2 getScale() {
        return scale;
    }

    public boolean isSpawned() {
        return spawned;
    }

    public float getTimeToLive() {
        return timeToLive;
    }

    /**
     * Pool.Poolable hook run when the object returns to a pool; it reuses init rather than
     * rebuilding the object.
     */
    @Override
    public void reset() {
        usageCount++;
        init();
    }

    public abstract void spawn();

    /**
     * Circle test on squared distances, which avoids a square root. On a hit only the attacker is
     * destroyed, silently, and the bite sound plays. Example: radii 1 and 2 at distance 3 give 9
     * <= 9, so touching counts as a hit.
     */
    public boolean checkCollision(GameObject attacker, GameObject Target) {
        boolean collision = false;
        float dx = Target.position.x - attacker.position.x;
        float dy = Target.position.y - attacker.position.y;

        float distanceSqrt = dx * dx + dy * dy;

        if (distanceSqrt <= ((Target.getRadius() + attacker.getRadius()) * (Target.getRadius() + attacker.getRadius()))) {
            collision = true;
            attacker.destroySilent();
            AudioManager.instance.play(Assets.instance.sounds.bite);
        }

        return collision;
    }

    /**
     * Same circle test as checkCollision but without destroying or playing sound.
     */
    public boolean testCollisionWithOtherObject(GameObject attacker, GameObject Target) {

        float dx = Target.position.x - attacker.position.x;
        float dy = Target.position.y - attacker.position.y;

        float distanceSqrt = dx * dx + dy * dy;

        return distanceSqrt <= ((Target.getRadius() + attacker.getRadius()) * (Target.getRadius() + attacker.getRadius()));
    }

    public int getScore() {
        return score;
    }

    public boolean lifeExpired() {
        return lifeTime >= timeToLive;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public float getTimeDestroyed() {
        return timeDestroyed;
    }

    public void setDestructionType(DestructionType destructionType) {
        this.destructionType = destructionType;
    }

    /**
     * Uses only scale.x and width, treating the object as a circle. Example: width 2 with scale
     * 1.5 gives radius 1.5.
     */
    public float getRadius() {
        return scale.x * dimension.x / 2;
    }

    public Vector2 getPositionCopy() {
        return new Vector2(position.x, position.y);
    }

    public Vector2 getPosition() {
        return position;
    }

    public Vector2 getScaleCopy() {
        return new Vector2(scale.x, scale.y);
    }

    public void setAcceleration(float x, float y) {
        acceleration = new Vector2(x, y);
    }

    public Vector2 getAcceleration(float x, float y) {
        return acceleration;
    }

    public void setVelocity(float x, float y) {
        velocity = new Vector2(x, y);
    }

    public Vector2 getVelocity() {
        return velocity;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public float getHeight() {
        return dimension.y;
    }

    public float getWidth() {
        return dimension.x;
    }

    public void destroyDefences() {

    }

    public void start() {

    }

    protected abstract void cleanUp();

    /**
     * destroyed is set here as well, so render skips the object even when destroy was never
     * called.
     */
    @Override
    public void dispose() {
        objectsDestroyed++;
        this.destroyed = true;
        scale = null;
        dimension = null;
        bounds = null;
        velocity = null;
        origin = null;
        acceleration=null;
        destructionType = null;
    }
}
