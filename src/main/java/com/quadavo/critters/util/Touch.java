package com.quadavo.critters.util;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.quadavo.critters.game.Global;

// two points which define touch/release start and end points
public class Touch {
	
	public Vector2 down = null;
	public Vector2 up = null;
	public Vector2 current = null;
	public boolean isDown = false;
	/**
	 * Both constructors create a new TouchPoint, so touchPoint is never null after construction.
	 */
	public Touch(Vector2 down, Vector2 up) {
		super();
		this.down = down;
		this.up = up;
		
		touchPoint = new TouchPoint();
	}
	
	public Touch(Vector3 down, Vector3 up) {
		this.down = new Vector2(down.x, down.y);
		this.up = new Vector2(up.x, up.y);
		touchPoint = new TouchPoint();
	}
	
	public TouchPoint touchPoint;
	
	// convert touch position from screen coordinate system to world coordinate system
	public static Vector2 unproject(Vector3 vec3)
	{
		// Vector3.unproject changes the passed vector in place, so the caller's vec3 holds world
		// coordinates afterwards.
		Global.worldCamera.unproject(vec3);
		return new Vector2(vec3.x, vec3.y);		
	}
	
	public static Vector2 project(Vector2 vec2)
	{
		Vector3 vec3 = new Vector3(vec2.x, vec2.y, 0.0f);
		// The z coordinate is set to 0 so the point is projected on the world plane.
		Global.worldCamera.project(vec3);
		return new Vector2(vec3.x, vec3.y);		
	}	
}
