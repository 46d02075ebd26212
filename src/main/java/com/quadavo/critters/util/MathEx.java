/*
 * Static math helpers for random ranges, angles, distances, squaring and point-in-circle tests on
 * game objects. Each random call builds a fresh Random, and getAngleDegree just converts
 * getAngle's radians.
 */
package com.quadavo.critters.util;

import com.badlogic.gdx.math.Vector2;
import com.quadavo.critters.game.GameObject;

import java.util.Random;

public class MathEx {
	public static int randInt(int min, int max) {
		Random rand = new Random();
		
		// nextInt is normally exclusive of the top value,
		// so add 1 to make it inclusive
		int randomNum = rand.nextInt((max - min) + 1) + min;
		
		return randomNum;
	}
	
	public static double randDouble(double min, double max) {
		Random r = new Random();
		// Scales nextDouble's [0,1) into [min,max); for min 2, max 4 and a draw of 0.5 the result
		// is 3.
		double randomValue = min + (max - min) * r.nextDouble();
		return randomValue;
	}
	
	public static float randFloat(float min, float max) {
		Random r = new Random();
		float randomValue = min + (max - min) * r.nextFloat();
		return randomValue;
	}
	
	public static float getAngle(Vector2 point1, Vector2 point2) {
		float dx = point2.x - point1.x;
		float dy = -(point2.y - point1.y);
		float inRads = (float)Math.atan2(dy, dx);
		
		// We need to map to coord system when 0 degree is at 3 O'clock, 270 at 12 O'clock
		if (inRads < 0) {
			inRads = Math.abs(inRads); 
		} else {
			inRads = (float)(2 * Math.PI - inRads);
		}

		return inRads;
	}
	
	public static float getAngleDegree(Vector2 point1, Vector2 point2) {
		return (float)Math.toDegrees(getAngle(point1, point2));
	}

	public static float getDistance(Vector2 point1, Vector2 point2) {
		// Plain Euclidean distance; for (0,0) and (3,4) it gives 5.
		float dist = (float)Math.sqrt(Math.pow(point2.x - point1.x, 2) + Math.pow(point2.y - point1.y,  2));
		return dist;
	}

	public static float pow(float value, float n) {
		return (float)Math.pow(value, n);
	}

	public static float pow(float value) {
		return pow(value, 2);
	}
	
	public static boolean pointInCircle(GameObject obj, Vector2 point) {
		Vector2 center = obj.getPositionCopy();
		float raduis = obj.getRadius();
		
		// Compares squared lengths to avoid a square root; a point exactly on the rim counts as
		// outside.
		return (pow(point.x - center.x) + pow(point.y - center.y) < pow(raduis));
	}
}
