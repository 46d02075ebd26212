/*
 * Forwards debug messages to the libGDX application logger, turning int and float values into
 * strings by concatenation.
 */
package com.quadavo.critters.util;

import com.badlogic.gdx.Gdx;

public class Log {
	public static void debug(String tag, int i) {
		Gdx.app.debug(tag, "" + i);
	}
	public static void debug(String tag, String s) {
		Gdx.app.debug(tag, s);
	}
	public static void debug(String tag, float f) {
		Gdx.app.debug(tag, "" + f);
	}
}
