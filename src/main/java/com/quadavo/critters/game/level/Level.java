/*
 * Lists the playable levels and maps each one to a new Ocean subclass that runs it. Each constant
 * keeps a text whose lower-cased form is used as the level name.
 */
package com.quadavo.critters.game.level;

import com.quadavo.critters.oceans.BullPen;
import com.quadavo.critters.oceans.CoralReef;
import com.quadavo.critters.oceans.JellyBay;
import com.quadavo.critters.oceans.Ocean;
import com.quadavo.critters.oceans.Pacific;
import com.quadavo.critters.oceans.SharkWater;
import com.quadavo.critters.oceans.SpongeBath;
import com.quadavo.critters.oceans.TropicalMarine;
import com.quadavo.critters.oceans.UrchinHabitat;

public enum Level {
	// gold fish swimming in coral regions
	CORALFISH("CORALFISH"), BULLFISH("BULLFISH"),
	JELLY("JELLY"), SPONGE("SPONGE"), SHARK("SHARK"),

	URCHIN("URCHIN"),

	CLOWNFISH("CLOWNFISH"), PUFFERFISH("PUFFERFISH"), SQUID("SQUID"), CAMOUFLAGE(
			"CAMOUFLAGE");

	private final String text;

	private Level(String text) {
		this.text = text;
	}

	/**
	 * Lower-cases the stored text, so CORALFISH gives "coralfish"; getLevelName returns the same
	 * string.
	 */
	public String toString() {
		return text.toLowerCase();
	}
	
	public String getLevelName(){
		return toString();
	}

	/**
	 * Builds a new ocean on every call, so callers get fresh state each time. CLOWNFISH and
	 * CAMOUFLAGE match no case and get null, so callers must not assume the result is non-null.
	 */
	public Ocean getOcean() {
		Ocean ocean = null;
		switch (this) {
		case CORALFISH:
			ocean = new CoralReef();
			break;
		case BULLFISH:
			ocean = new BullPen();
			break;
		case JELLY:
			ocean = new JellyBay();
			break;
		case SPONGE:
			ocean = new SpongeBath();
			break;
		case SHARK:
			ocean = new SharkWater();
			break;
		case URCHIN:
			ocean = new UrchinHabitat();
			break;
		case PUFFERFISH:
			ocean = new TropicalMarine();
			break;
		case SQUID:
			ocean = new Pacific();
			break;
		}
		return ocean;
	}
}
