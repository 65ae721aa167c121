/*
 * Lists every sound path as a public static String, which ResourceManager.load finds by
 * reflection: a path listed in SOUNDS loads as a Sound, and any other loads as a Music. Narration
 * paths are built under the voice folder of the app's language. Static fields initialise in
 * declaration order, so VOICE must come before the narration fields and SOUNDS must come after the
 * effects it names.
 */
package com.ls.math.scenery;

import com.ls.math.ui.LocaleUtils;

/**
 * The game's sounds, each named by the file it is loaded under. The effects in SOUNDS are Sounds;
 * every other key is a Music, the voices in the folder of the app's language.
 */
public final class Sound2 {

	/**
	 * Computed once when the class loads; with the language "en", INTRO_VOICE becomes
	 * "voice/en/intro_voice.wav".
	 */
	private static final String VOICE = "voice/" + LocaleUtils.getLanguage() + "/";

	// Effects, played as Sounds
	public static String BUTTON_APPEAR = "sound/button_appear.wav";
	public static String DRAG = "sound/drag.wav";
	public static String DRAWER_OPEN = "sound/drawer_open.wav";
	public static String DRAWER_CLOSE = "sound/drawer_close.wav";
	public static String FIREFLY_RELEASE = "sound/firefly_release.wav";
	public static String HOUSE_SLIDE = "sound/house_slide.wav";
	public static String SOUND_MOVE = "sound/sound_move.wav";
	public static String SWITCH_ON = "sound/switch_on.wav";
	public static String TILE_DRAG = "sound/tile_drag.wav";
	public static String TOUCH = "sound/touch.wav";

	// Effect tracks and music
	public static String CHOICE_MUSIC = "music/choice_music.wav";
	public static String DRAG_LOOP = "music/drag_loop.wav";
	public static String FLYER_LOOP = "music/flyer_loop.wav";
	public static String ITEM_HIDE = "music/item_hide.wav";
	public static String PANEL_SLIDE = "music/panel_slide.wav";
	public static String ROW_MOVE = "music/row_move.wav";
	public static String TILE_TAP = "music/tile_tap.wav";
	public static String TRUCK_DEPART = "music/truck_depart.wav";
	public static String MUSIC_FIREFLY = "music/music_firefly.wav";
	public static String BACKGROUND_MUSIC = "music/background_music.wav";

	// Narration
	public static String CHALLENGE_INTRO_VOICE = VOICE + "challenge_intro_voice.wav";
	public static String FOLLOW_UP_PHRASE_1 = VOICE + "follow_up_phrase_1.wav";
	public static String FOLLOW_UP_PHRASE_2 = VOICE + "follow_up_phrase_2.wav";
	public static String FOLLOW_UP_PHRASE_3 = VOICE + "follow_up_phrase_3.wav";
	public static String FOLLOW_UP_PHRASE_4 = VOICE + "follow_up_phrase_4.wav";
	public static String FOLLOW_UP_PHRASE_5 = VOICE + "follow_up_phrase_5.wav";
	public static String FOLLOW_UP_PHRASE_6 = VOICE + "follow_up_phrase_6.wav";
	public static String FOLLOW_UP_PHRASE_7 = VOICE + "follow_up_phrase_7.wav";
	public static String FOLLOW_UP_PHRASE_8 = VOICE + "follow_up_phrase_8.wav";
	public static String FOLLOW_UP_PHRASE_9 = VOICE + "follow_up_phrase_9.wav";
	public static String FOLLOW_UP_PHRASE_10 = VOICE + "follow_up_phrase_10.wav";
	public static String INSTRUCTION_VOICE = VOICE + "instruction_voice.wav";
	public static String INTRO_VOICE = VOICE + "intro_voice.wav";
	public static String NUMBER_ONE = VOICE + "number_one.wav";
	public static String NUMBER_TWO = VOICE + "number_two.wav";
	public static String NUMBER_THREE = VOICE + "number_three.wav";
	public static String NUMBER_FOUR = VOICE + "number_four.wav";
	public static String NUMBER_FIVE = VOICE + "number_five.wav";
	public static String NUMBER_SIX = VOICE + "number_six.wav";
	public static String NUMBER_SEVEN = VOICE + "number_seven.wav";
	public static String NUMBER_EIGHT = VOICE + "number_eight.wav";
	public static String NUMBER_NINE = VOICE + "number_nine.wav";
	public static String NUMBER_TEN = VOICE + "number_ten.wav";
	public static String NUMBER_SUFFIX_VOICE = VOICE + "number_suffix_voice.wav";
	public static String QUIZ_INSTRUCTION_VOICE = VOICE + "quiz_instruction_voice.wav";
	public static String RANDOM_PHRASE_1 = VOICE + "random_phrase_1.wav";
	public static String RANDOM_PHRASE_2 = VOICE + "random_phrase_2.wav";
	public static String RANDOM_PHRASE_3 = VOICE + "random_phrase_3.wav";
	public static String RANDOM_PHRASE_4 = VOICE + "random_phrase_4.wav";
	public static String RANDOM_PHRASE_5 = VOICE + "random_phrase_5.wav";
	public static String RANDOM_PHRASE_6 = VOICE + "random_phrase_6.wav";
	public static String RANDOM_PHRASE_7 = VOICE + "random_phrase_7.wav";
	public static String STAGE_VOICE = VOICE + "stage_voice.wav";
	public static String STATE_VOICE_0 = VOICE + "state_voice_0.wav";
	public static String STATE_VOICE_1 = VOICE + "state_voice_1.wav";
	public static String STATE_VOICE_2 = VOICE + "state_voice_2.wav";
	public static String TUTORIAL_VOICE = VOICE + "tutorial_voice.wav";

	/**
	 * Not public, so getFields skips it and it is never loaded itself. Declared last, it captures
	 * the effect paths already assigned; moved above them, it would hold nulls.
	 */
	static final String[] SOUNDS = {
			BUTTON_APPEAR, DRAG, DRAWER_OPEN, DRAWER_CLOSE, FIREFLY_RELEASE,
			HOUSE_SLIDE, SOUND_MOVE, SWITCH_ON, TILE_DRAG, TOUCH };
}
