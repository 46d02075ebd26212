package com.quadavo.critters.game;

/**
 * DestructionType
 * 
 * Ways a fruit can be destroyed
 * 
 */
public enum DestructionType { 
	
	SILENT,
	NORMAL,
	EPIC;
}
