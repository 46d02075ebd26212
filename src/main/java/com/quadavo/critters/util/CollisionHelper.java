/*
 * Exchanges damage between a game object and a ripple, each receiving the other's damage value,
 * both read before either hit is applied.
 */
package com.quadavo.critters.util;

import com.quadavo.critters.game.GameObject;
import com.quadavo.critters.ripple.Ripple;

public class CollisionHelper {

	public static void applyCollision(GameObject fish, Ripple barrier) {
		float rockDamage = fish.getDamage();
		float barrierDamage = barrier.getDamage();
		
		fish.applyDamage(barrier, barrierDamage);
		barrier.applyDamage(fish, rockDamage);
	}
}
