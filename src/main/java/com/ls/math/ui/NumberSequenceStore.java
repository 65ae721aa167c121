/*
 * Generates the numbers for a new round of the game named by gameId and stores the result as a
 * string in the "last_game" preferences, so that two rounds in a row never get the same numbers.
 * Practice and tutorial use one number; lesson and challenge use two, joined by a semicolon.
 */
package com.ls.math.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.ls.math.MathApp;
import com.ls.math.game.stage.LessonStage;
import com.ls.math.game.stage.ChallengeStage;
import com.ls.math.game.stage.PracticeStage;
import com.ls.math.game.stage.TutorialStage;

public class NumberSequenceStore {

	private static final String TAG = NumberSequenceStore.class.getName();
	
	private final String gameId;
	private final Context context;
	private final SharedPreferences preferences;
	private final int maxNumber;
	
	public NumberSequenceStore(String gameId, int maxNumber) {
		this.gameId = gameId; 
		context = MathApp.getAppContext();
		preferences = context.getSharedPreferences("last_game", Context.MODE_PRIVATE); 
		this.maxNumber = maxNumber;
	}

	public int[] nextSequence() {
		String loadedNumbers = loadStored();
		String generatedNumbers;
		// regenerate until the value differs from the last stored one
		do {
			generatedNumbers = generateValue();
		} while (generatedNumbers.equals(loadedNumbers));
		save(generatedNumbers);
		return parseNumbers(generatedNumbers);
	}

	private void save(String generatedNumbers) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(gameId, generatedNumbers);
		// commit writes synchronously, so the value is stored before the numbers are returned.
		editor.commit();
	}
	
	private String generateValue() {
		if (gameId.equals(PracticeStage.TAG)) {
			GameMathUtils.random.setSeed(System.currentTimeMillis());
			int n = GameMathUtils.random(1, maxNumber);
			return Integer.toString(n);
		} else if (gameId.equals(TutorialStage.TAG)) {
			GameMathUtils.random.setSeed(System.currentTimeMillis());
			int n = GameMathUtils.random(1, maxNumber);
			return Integer.toString(n);
		} else if (gameId.equals(LessonStage.TAG)) {
			GameMathUtils.random.setSeed(System.currentTimeMillis());
			// max+min never exceeds maxNumber: with maxNumber 10 and max 7, min is drawn from 1 to
			// 3.
			int max = GameMathUtils.random(1, maxNumber - 1);
			int min = GameMathUtils.random(1, maxNumber - max);
			return Integer.toString(max) + ";" + Integer.toString(min);
		} else if (gameId.equals(ChallengeStage.TAG)) {
			GameMathUtils.random.setSeed(System.currentTimeMillis());
			// min stays below max: with max 2, min can only be 1.
			int max = GameMathUtils.random(2, maxNumber);
			int min = GameMathUtils.random(1, max - 1);
			return Integer.toString(max) + ";" + Integer.toString(min);
		} else {
			// Any id that matches none of the four stage tags throws, here and in loadStored.
			throw new IllegalStateException("Not validate ID");
		}
	}

	private String loadStored() {
		if (gameId.equals(PracticeStage.TAG)) {
			// When nothing has been stored yet, the default serves as the previous value, so the
			// first round avoids it too.
			return preferences.getString(gameId, "1");
		} else if (gameId.equals(TutorialStage.TAG)) {
			return preferences.getString(gameId, "1");
		} else if (gameId.equals(LessonStage.TAG)) {
			return preferences.getString(gameId, "1;1");
		} else if (gameId.equals(ChallengeStage.TAG)) {
			return preferences.getString(gameId, "1;1");
		} else {
			throw new IllegalStateException("Not validate ID");
		}
	}

	private int[] parseNumbers(String numbers) {
		// Gives one int for "7" and two for "7;3".
		String[] arr = numbers.split(";");
		int[] result = new int[arr.length];
		for (int i = 0; i < result.length; i++) {
			result[i] = Integer.parseInt(arr[i]);
		}
		return result;
	}

}
