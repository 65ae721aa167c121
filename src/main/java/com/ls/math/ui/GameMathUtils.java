package com.ls.math.ui;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

/**
 * Reaches MathUtils' shared random and inclusive random(min, max).
 */
public final class GameMathUtils {

	public static final java.util.Random random = MathUtils.random;

	public static int random(int range) {
		return MathUtils.random(range);
	}

	public static int random(int start, int end) {
		return MathUtils.random(start, end);
	}

	public static float random(float start, float end) {
		return MathUtils.random(start, end);
	}

	public static boolean randomBoolean() {
		return MathUtils.randomBoolean();
	}

	public static float distanceBetween(Vector2 v1, Vector2 v2) {
		return distance(v1.x, v1.y, v2.x, v2.y);
	}
	
	/**
	 * Euclidean distance; (0,0) to (3,4) gives 5.
	 */
	public static float distance(float x1, float y1, float x2, float y2) {
		return (float) Math.sqrt((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2));
	}

	/**
	 * Returns an int[] of the given length filled with random integers
	 * between the specified min and max values (inclusive). Values
	 * will not repeat.
	 * 
	 * @param length Length of int[] to generate.
	 * @param minNumber Minimum value of number in int[].
	 * @param maxNumber Maximum value of number in int[].
	 * 
	 * @return An int[] of random numbers between min and max values given the
	 *         specified length.
	 */

	public static int[] randomUniqueInts(int length, int minNumber, int maxNumber) {

		// The range must hold at least length distinct values, or the loop never ends. Length 0
		// returns an empty array.
		int[] ranNums = new int[length];

		for(int i = 0; i < ranNums.length;) {
			int ranNum = random(minNumber, maxNumber);

			int j = 0;
			while (j < ranNums.length) {
				if (j != i) {
					if (ranNum == ranNums[j]) {
						break;
					}
				}

				// A candidate is stored only when the scan reaches the last slot without a match.
				if (j == ranNums.length - 1) {
					ranNums[i] = ranNum;
					i++;
				}
				j++;
			}
		}

		return ranNums;
	}

	/**
	 * Linear scan; an empty array gives false.
	 */
	public static boolean contains(int[] array, int value) {
		boolean found = false;
		for (int i = 0; i <array.length; i++) {
			if (array[i] == value) {
				found = true;
				break;
			}
		}
		return found;
	}

}
