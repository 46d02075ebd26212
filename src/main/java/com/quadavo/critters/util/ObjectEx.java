package com.quadavo.critters.util;

import java.util.Random;

public class ObjectEx {
	/**
	 * Fisher-Yates shuffle: every order of the array is equally likely.
	 */
	public static <T> void shuffleArray(T[] array) {
		Random rand = new Random();
		for (int i = array.length - 1; i > 0; i--) {
			int j = rand.nextInt(i + 1);
			T item = array[i];
			array[i] = array[j];
			array[j] = item;
		}
	}
}
