/*
 * Base behaviour for fish that swim in toward an organism at the origin. init resets every field,
 * places the fish on a 5-unit ring at a random angle and sets up its graphics. update then moves
 * the fish back along that angle toward the origin, spins it and makes a ripple about every 1.2
 * seconds through the shared ripple manager. destroy and sonicDestroy add score, effects and
 * sound. destroySilent only flags the fish, and it is the call used on timeout and on reaching the
 * organism.
 */
package com.quadavo.critters.fishes;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.quadavo.critters.fruits.Fruit;
import com.quadavo.critters.game.Assets;
import com.quadavo.critters.game.DestructionType;
import com.quadavo.critters.game.GameObject;
import com.quadavo.critters.game.Global;
import com.quadavo.critters.oceans.Ocean;
import com.quadavo.critters.particlefx.Explosion;
import com.quadavo.critters.particlefx.ExplosionType;
import com.quadavo.critters.particlefx.ParticleFx;
import com.quadavo.critters.ripple.Ripple;
import com.quadavo.critters.util.AudioManager;
import com.quadavo.critters.util.MathEx;
import com.quadavo.critters.util.Touch;

public abstract class Fish extends GameObject{

	private Ocean<?> ocean;

	protected Vector2 distanceOffset;
	/**
	 * Seconds since the last ripple, counted in checkFishTicks.
	 */
	protected float fishTicks = 0; 
	
	/***
	 * Initialise fish state and set initial position of object
	 */
	protected void init(){
		
		// The base reset runs first, so the fish-specific values below override whatever it set.
		super.init();
		
		destroyed = false;
						
		// update multiplies this into each step, so at 3 a fish entering at angle 0 covers the
		// 5-unit radius in about 1.67 seconds.
		velocity = new Vector2(3f, 3f);
		position = new Vector2();
		prevPosition = new Vector2();
		dimension = new Vector2(1f, 1f);
		origin = new Vector2(0f, 0f);
		scale = new Vector2(1f, 1f);
		acceleration = new Vector2(0f, 0f);
		rotation = 0;		
		bounds = new Rectangle();
		damage = 50;
		dimension.set(0.5f, 0.5f); // Set standard dimension		
		score = MathEx.randInt(1, 3);
		// Once lifeTime exceeds this many seconds, updateLifeSpan removes the fish silently and
		// awards no score.
		timeToLive = 10f;
		interactive = true;
		destructionType = DestructionType.NORMAL;
		
		// Runs after position has been allocated above, because it writes into position.
		setInitialPosition();
		
		// Set object sprite
		setUpGraphics();	

		
		
	}	
	
	

	/**
	 * override to set different entry points
	 */
	protected void setInitialPosition() {
		
		distanceOffset = new Vector2(5f, 5f);
		// Example: angle 0 gives (5, 0), angle 180 gives (-5, 0) and angle 60 gives (2.5, 4.33),
		// each 5 units from the origin.
		angle = getRandomAngle();	
		float x = (float) (Math.cos(Math.toRadians(angle)) * distanceOffset.x);		
		float y = (float) (Math.sin(Math.toRadians(angle)) * distanceOffset.y);

		position.set(x, y);
		
	}	
	
	
	
	/**
	 * get the initial angle of entry if left or right
	 * @return
	 */
	protected float getRandomAngle(){
		float side = MathEx.randInt(0, 1);
		// Adding 180 degrees when side is 1 moves the entry point to the left half; the random
		// offset tilts it up or down.
		return  MathEx.randInt(-65, 65) + (180f * side);		
	}
		

	
	public void update(float deltaTime ){
		if(!isDestroyed()){

			// Snapshot taken before moving, so prevPosition holds last frame's position; JellyFish
			// uses the pair to find its heading.
			prevPosition = new Vector2(position.x, position.y);
			
			Vector2 currentVelocity = getVelocity();

			super.update(deltaTime);
			
			// The negative deltaTime reverses the spawn direction, so the fish heads toward the
			// origin. With angle 0, velocity 3 and deltaTime 0.1, x drops by 0.3.
			float x = (float) (Math.cos(Math.toRadians(angle)) * -deltaTime) * (currentVelocity.x);		
			float y = (float) (Math.sin(Math.toRadians(angle)) * -deltaTime) * (currentVelocity.y);
			
			position.x += x;
			position.y += y;
				
			rotate(deltaTime);
			
			// Acceleration is added once per frame and is not scaled by deltaTime.
			velocity.x += acceleration.x;
			velocity.y += acceleration.y;
			
			//Check to see if can create ripple
			checkFishTicks(deltaTime);
						
		}
				
	}
		

	/**
	 * Check if enough time passed to create a ripple
	 * @param deltaTime
	 */
	protected void checkFishTicks(float deltaTime) {
		
		// The check runs before deltaTime is added, so a ripple fires on the frame after more than
		// 1.2 seconds have built up.
		if(fishTicks > 1.2){
			setRipple();
			fishTicks = 0;
		}
		fishTicks += deltaTime;
	}



	/**
	 * Advance the fish rotation, wrapping at a full turn
	 * @param deltaTime
	 */
	protected void rotate(float deltaTime){
		// Adds a fixed 20 degrees per call whatever the deltaTime; JellyFish and Shark override
		// this with time-scaled turns.
		rotation += 20f;
		if(rotation >=360){
			rotation = 0;
		}		
	}
	
	
	protected void setRipple(){		
		Vector2 vec2 = Touch.project(position);		
		// The projected y is flipped against the GUI camera height before the point goes to the
		// ripple manager as a drag, so y is measured from the opposite edge.
		Global.rippleEffectManager.touchDragged((int)vec2.x, (int)Global.GUIcamera.viewportHeight - (int)vec2.y, 0);
	}
	
	public int getScore(){
		return score;
	}

	
	@Override
	public void destroy() {

		timeDestroyed = Global.getGameTime();	
		
		// Only NORMAL destruction plays the blast, the combo check and the cannon sound; every
		// type still adds the score indicator and the score.
		if(destructionType == DestructionType.NORMAL){
			startExplosion();
			Global.rewardManager.checkCombo(this);
			AudioManager.instance.play(Assets.instance.sounds.cannon, 1);
		}
		
		Global.uiManager.scoreIndicator.addIndicator(this);		
		Global.score += getScore();
		destroyed = true;
	}

	protected void startExplosion() {
		Explosion fx = (Explosion) Global.particleManager.addExplosion(this);
		fx.setExplosionType(ExplosionType.BLAST);
		fx.start();		
	}	
	

	/**
	 * Unlike destroy, this also calls destroyDefences, always adds a bubble blast, skips the combo
	 * check and plays the explosion sound.
	 */
	public void sonicDestroy(){
		destroyDefences();		
		destroyed = true;
		timeDestroyed = Global.getGameTime();
		
		ParticleFx fx = Global.particleManager.addExplosion(this);
		fx.start();

		
		Explosion bubble = (Explosion) Global.particleManager.addBubbleBlast(this);
		bubble.start();
		
		Global.uiManager.scoreIndicator.addIndicator(this);
		
		Global.score += getScore();
		
		AudioManager.instance.play(Assets.instance.sounds.explosion, 1);
	}

	/**
	 * Only sets the flag: no score, effects or sound.
	 */
	public void destroySilent(){		
		destroyed = true;		
	}
	

	public void cleanUp(){
		
	}
	
	
	@Override
	protected void updateLifeSpan(){		
		if(lifeTime > timeToLive){			
			destroySilent();
		}		
	}		

	
	
	protected float getCurrentAngle(){		 
		// Shark.prepareAttack uses this to aim its approach from the point where it currently
		// sits.
		return MathEx.getAngleDegree(new Vector2(0, 0), position);		
	}
	
	
	/**
	 * The position passed in is measured against the origin, not against this fish's own position.
	 */
	public float getDistanceToOrganism(Vector2 position){		
		return MathEx.getDistance(position, new Vector2(0, 0));
	}
	
	public float getDistanceToOrganism(){		
		return MathEx.getDistance(position, new Vector2(0, 0));
	}
	
	
	public void checkBarrierCollision(Array<Ripple> barriers){		
	
		// The loop tests every barrier, even after a hit, and ignores each result.
		for(Ripple barrier : barriers){			
			checkBarrierCollision(this, barrier);			
		}
	}		
	
	
	protected boolean checkBarrierCollision(Fish fish,  Ripple barrier){		
		return barrier.checkCollision(fish, barrier);		
	}
	
	
	
	protected boolean checkCollision(Fish fish, Fruit organism){
		
		boolean collision = false;		
		
	    float xDist = organism.position.x - fish.position.x;
	    float yDist = organism.position.y - fish.position.y;
	        
		float distanceSquared = xDist * xDist + yDist * yDist;
	 
	    // Check if the distance is less than their radii
	    if (distanceSquared <= (organism.getRadius() + fish.getRadius())  *   (organism.getRadius() + fish.getRadius())) {
	    	// Reaching the organism removes the fish silently, with no score, and plays the bite
	    	// sound.
	    	fish.destroySilent();
            AudioManager.instance.play(Assets.instance.sounds.bite);
            collision = true;
        }
		
		return collision;		
	}
	
	
	
	@Override
	public void spawn(){		
		spawned = true;		
	}
	
	public TextureRegion getElectricutedState(int state){
		TextureRegion region;
		
		// Any state other than 1 or 2 falls back to the first bone frame.
		switch (state){
		
		case 1:
			region =  Assets.instance.fish.fishbone1;
			break;
		case 2:
			region =  Assets.instance.fish.fishbone2;
			break;
			
		default:
			region =  Assets.instance.fish.fishbone1;
			break;
		}
		
		return region;
		
	}
	


	public void setOcean(Ocean<?> ocean) {
		this.ocean = ocean;		
	}
	
	public Ocean<?> getOcean(){
		return ocean;		
	}
	
	@Override
	public void dispose() {
		
		// Base resources are released before this fish drops its own references.
		super.dispose();	
		distanceOffset = null;
		ocean = null;		
		
	}

		
}
