/*
 * Reads levels/<name>.json from internal assets into a Difficulty, then sets the requested
 * difficulty on it before returning it.
 */
package com.quadavo.critters.game.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Json;

public class LevelLoader {
	
	String name;
	
	public LevelLoader(String name){
		this.name = name;
	}
	
	public Difficulty getConfig(DifficultyType difficultyType){
		// The file is read and parsed again on every call, and nothing is cached between calls.
		FileHandle file = Gdx.files.internal("levels/"+name+".json");
		Json j = new Json();
		Difficulty difficulty = j.fromJson(Difficulty.class, file);
		difficulty.setDifficulty(difficultyType);
		difficulty.getConfig();
		return difficulty;
	}
	
}
