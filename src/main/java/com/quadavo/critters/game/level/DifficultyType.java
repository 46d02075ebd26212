/*
 * The three difficulty choices that Difficulty.getConfig maps to its easy, normal and hard
 * configs.
 */
package com.quadavo.critters.game.level;

public enum DifficultyType {
	EASY, NORMAL, HARD
};
