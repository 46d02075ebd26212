/*
 * Names each explosion kind with its particle file path; toString returns that path lowercased,
 * which Explosion loads as its effect file.
 */
package com.quadavo.critters.particlefx;

public enum ExplosionType {
	BLAST("particles/explosion.pfx"),
	URCHIN_SPIKE("particles/urchinspike.pfx"),
	ORB("particles/orbexplosion.pfx"),
	BUBBLE("particles/bubble_blast.pfx"),
	BUBBLE_EXPLOSION("particles/bubble_explosion.pfx");
	
	private final String text;
	
	 private ExplosionType(final String text) {
	        this.text = text;
	    }
	
	 @Override
	    public String toString() {
	        return text.toLowerCase();
	    }
}
