/*
 * Builds and runs a short-lived barrier made of pooled RipplePart sprites. A caller sets the type
 * with setType and, for a PUSH ripple, the end points with setPoints, then calls spawn. spawn lays
 * out eight parts along the line from position1 toward position2 for PUSH, or seven parts stacked
 * at position for SPREAD. Each update fades the parts one at a time, grows all of them and moves
 * them. render draws them only after spawn has set isValid.
 */
package com.quadavo.critters.ripple;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.quadavo.critters.game.GameObject;
import com.quadavo.critters.game.Global;
import com.quadavo.critters.util.CollisionHelper;
import com.quadavo.critters.util.MathEx;
import com.quadavo.critters.util.MemoryHelper;

/**
 * A Barrier object consisting of multiple RipplePart
 */
public class Ripple extends GameObject {

    public Vector2        origin;
    public Vector2        dimension;
    public Vector2        scale;
    public float          rotation = 0f;   // in degrees
    public Array<RipplePart> parts;

    float         distance = 0;
    /**
     * Set by push to timeToLive divided by the part count, e.g. 0.8 / 8 = 0.1; spread leaves it at
     * 0.
     */
    protected float           barrierPartLifeTime;
    RippleType   rippleType;

    protected Vector2         position1;  // Used when barriers is being made
    protected Vector2         position2;

    /**
     * Stays false until spawn runs push or spread, so render draws nothing for a ripple that was
     * obtained but never spawned.
     */
    protected boolean         isValid = false;

    // create pool for particle
    protected final Pool<RipplePart> partPool = new Pool<RipplePart>() {
        protected RipplePart newObject() {
            return new RipplePart();
        }
    };

    @Override
    protected void init() {
        super.init();
        parts = new Array<RipplePart>();
        origin = new Vector2(0f, 0f);
        scale = new Vector2(1f, 1f);
        dimension = new Vector2(0.474f, 0.11333334f);
        position = new Vector2();
        timeToLive = 0.8f;
        damage = 100f;
        barrierPartLifeTime = 0f;
        isValid = false;
        rippleType = RippleType.PUSH;
    }

    @Override
    public void spawn() {
        if (rippleType == RippleType.PUSH) {
            push();
        } else {
            spread();
        }
    }

    private void spread() {
        // Each part is 1.22 times larger than the last and is set to a quarter of that, so part
        // scales run from 1.22/4 ≈ 0.305 up to 1.22^7/4 ≈ 1.006.
        float scale = 1f;
        float spaceIncrease = 1.22f;

        timeToLive = 0.4f;
        isValid = true;

        int pieces = 7;

        // create our parts
        for (int i = 0; i < pieces; i++){
            scale *= spaceIncrease;
            RipplePart part = partPool.obtain();
            part.position.set(position.x,position.y);
            part.setScale(scale/4, scale/4);
            part.setTimeToLive(timeToLive);
            part.setOpacity(0.5f);
            part.setRippleType(rippleType);

            // The four smallest parts are hidden but still fade, grow and collide like the rest.
            if (i <= 3) {
                part.setVisibility(false);
            }

            parts.add(part);
        }
    }

    /**
     * Requires setPoints first, since the angle and every part position come from position1 and
     * position2. Keeps the current timeToLive (0.8 after init) instead of setting its own.
     */
    protected void push() {
        // Part i sits 0.1*i along the line, so the eight parts span 0.7 units from position1, and
        // their scales end near 1.2^8/4 ≈ 1.075.
        float space = 0.1f;
        float scale = 1f;
        float spaceIncrease = 1.2f;

        isValid = true;

        // Get angle between positions
        float angle = MathEx.getAngle(position1, position2);

        int pieces = 8;

        barrierPartLifeTime = timeToLive / pieces;

        // Assigns the reference, not a copy, so later changes to the caller's position2 vector
        // also move this ripple.
        position = position2;    // Set barrier so it stays in place

        // create our parts along the line from position1
        for (int i = 0; i < pieces; i++){
            float x =(float)(Math.cos( angle ) * (space*i));
            float y = (float)(Math.sin( angle ) * (space*i));
            scale *= spaceIncrease;
            RipplePart part = partPool.obtain();
            part.position.set(position1.x + x,position1.y + y);
            part.setScale(scale/4, scale/4);
            // Parts face back toward position1. RipplePart.update moves against its angle, so the
            // two flips cancel and the parts drift toward position2.
            part.setAngle((float)Math.toDegrees(angle)+180);
            part.setTimeToLive(timeToLive);
            part.setRippleType(rippleType);

            if (i <= 3) {
                part.setVisibility(false);
            }

            parts.add(part);
        }

        rotation = (float)Math.toDegrees( angle );
    }

    public boolean isValid() {
        return isValid;
    }

    // Get the point between position 1 and 2
    protected Vector2 getPositionCenter(Vector2 position1, float length, float angle) {
        // Returns a new Vector2 half of length along angle, in radians, from position1; e.g.
        // length 2 at angle 0 from (1,1) gives (2,1).
        float half = length / 2f;
        float x = (float)(position1.x + Math.cos( angle ) * half);
        float y = (float)(position1.y + Math.sin( angle ) * half);
        Vector2 position =  new Vector2(x, y);

        return position;
    }

    @Override
    public void render(SpriteBatch batch) {
        if (!isDestroyed() && isValid()) {
            for (RipplePart part : parts) {
                part.render(batch);
            }
        }
    }

    public void update(float deltaTime) {
        super.update(deltaTime);

        // Only the first part with opacity still above 0.15 fades this frame, so parts fade out
        // one after another in creation order. At 9 per second a PUSH part takes about (1 -
        // 0.15)/9 ≈ 0.094 s, and a SPREAD part starting at 0.5 takes about 0.039 s.
        for (RipplePart part : parts) {
            if (part.isComplete() == false) {
                part.updateOpacity(deltaTime);
                break;
            }
        }

        for (RipplePart part : parts) {
            part.updateScale(deltaTime);
        }

        for (RipplePart part : parts) {
            part.update(deltaTime);
        }
    }

    public void destroy() {
        // Parts are flagged destroyed before the array goes to MemoryHelper.cleanUp, so a part
        // still referenced elsewhere stops rendering and updating.
        for (RipplePart piece : parts) {
            piece.destroy();
        }

        destroyed = true;

        MemoryHelper.cleanUp(parts, partPool);
    }

    @Override
    protected void updateLifeSpan() {
        if (lifeTime >= getTimeToLive()) {
            this.destroySilent();
        }
    }

    /**
     * Tests obj1 against the parts of barrierCheck, not of this ripple, by comparing squared
     * distances, which avoids a square root. A fresh part of radius 0.5 hits an object of radius
     * 0.25 when the centres are within 0.75. applyCollision runs at most once, on the first
     * overlapping part.
     */
    public boolean checkCollision(GameObject obj1, Ripple barrierCheck) {
        for (RipplePart parta : barrierCheck.parts) {
            float xDist = parta.position.x - obj1.position.x;
            float yDist = parta.position.y - obj1.position.y;
            float distSquared = xDist * xDist + yDist * yDist;

            if (distSquared <= (parta.getRadius() + obj1.getRadius()) * (parta.getRadius() + obj1.getRadius())) {

                applyCollision(obj1, barrierCheck);

                return true;
            }
        }
        return false;
    }

    public boolean resolveCollisionWithOtherBarrier(Ripple barrierToTestAgainst) {
        // For every part of barrierToTestAgainst test against every part of this
        for (RipplePart barrierPart : barrierToTestAgainst.parts) {
           if (checkBarrierPartCollission(barrierPart)) return true;
        }

        return false;
    }

    public boolean checkBarrierPartCollission(RipplePart partForCollission) {
        for (RipplePart part : parts) {
            // The part is passed as both receiver and first argument, and the test reads only its
            // arguments. It also rejects pairs whose centres are closer than sqrt(0.6) ≈ 0.775.
            if (part.testCollisionWithOtherObject(part, partForCollission)) {
                return true;
            }
        }
        return false;
    }

    protected void applyCollision(GameObject obj1, Ripple barrierCheck) {
        CollisionHelper.applyCollision(obj1, barrierCheck);
    }

    @Override
    protected TextureRegion getTexture() {
        return null;
    }

    public void setPoints(Vector2 p1, Vector2 p2) {
        this.position1 = p1;
        this.position2 = p2;
    }

    /**
     * Cost of this ripple is distance times the barrierCost of Global.barrierManager, e.g. 2 × 3 =
     * 6.
     */
    public float getBarrierPoints() {
        return distance * Global.barrierManager.barrierCost;
    }

    /**
     * Not clamped, so damage, which is 100 after init, can drop below zero.
     */
    public void removeDamage(float fishDamage) {
        damage = damage - fishDamage;
    }

    @Override
    public void cleanUp() {
        MemoryHelper.cleanUp(this.parts,  this.partPool);
    }

    @Override
    public void dispose() {
        super.dispose();
        MemoryHelper.dispose(this.parts, this.partPool);
    }

    public void setType(RippleType rippleType) {
        this.rippleType = rippleType;
    }
}
