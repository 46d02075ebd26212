/*
 * Enumerates character skins, each pairing a display name, returned by toString, with an opaque
 * tint color set when the enum loads.
 */
package com.quadavo.critters.util;

import com.badlogic.gdx.graphics.Color;

public enum CharacterSkin {
	WHITE ("White", 1.0f, 1.0f, 1.0f),
	GRAY ("Gray", 0.7f, 0.7f, 0.7f),
	BROWN ("Brown", 0.7f, 0.5f, 0.3f);
	
	private String name;
	private Color color = new Color ();
	
	private CharacterSkin (String name, float r, float g, float b) {
		this.name = name;
		this.color.set(r, g, b, 1.0f);
	}
	
	public String toString () {
		return name;
	}
	
	public Color getColor () {
		// Returns the skin's own Color instance, so changing it changes the skin for every caller.
		return color;
	}
}
