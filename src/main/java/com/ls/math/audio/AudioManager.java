/*
 * Plays voice clips as queues of MediaPlayer-backed playbacks, built from asset keys by
 * createPlayback and started at once. Two entry points check different preferences: playQueue
 * checks the other-sound setting and playQueueIfEnabled checks the voice-over setting. When the
 * setting is off, either one calls the completion listener with null and returns null, so listener
 * chains still advance. Each started queue is kept in queues so that updateQueues, resumeQueues,
 * stopQueues and dispose can act on it. playWithListener must run before attachClickListener,
 * because it creates the listener that gets attached.
 */
package com.ls.math.audio;

import android.media.MediaPlayer;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.utils.Disposable;
import com.ls.math.actors.Board;
import com.ls.math.actors.ItemRow;
import com.ls.math.actors.PulseImage;
import com.ls.math.game.stage.ChallengeStage;
import com.ls.math.game.stage.PracticeStage;
import com.ls.math.game.stage.LessonStage;
import com.ls.math.game.stage.TutorialStage;
import com.ls.math.scenery.ResourceManager;
import com.ls.math.scenery.Sound2;
import com.ls.math.ui.LocaleUtils;
import com.ls.math.ui.RoundRobin;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class AudioManager implements Disposable {

    /**
     * Supplies keys through next() for playRandomKey; it is built from seven random-phrase keys
     * for English and four otherwise.
     */
    private static RoundRobin musicKeys;
    /**
     * Package-private so ChainedPlayListener and ReplayListener can call next(); it holds ten
     * follow-up keys for English and five otherwise.
     */
    static RoundRobin soundKeys;

    /**
     * Runs once at class load, so a later locale change does not rebuild either list.
     */
    static
    {
        if(LocaleUtils.isEnglish())
        {
            musicKeys = new RoundRobin(new String[] {
                    Sound2.RANDOM_PHRASE_1, Sound2.RANDOM_PHRASE_2, Sound2.RANDOM_PHRASE_3, Sound2.RANDOM_PHRASE_4, Sound2.RANDOM_PHRASE_5, Sound2.RANDOM_PHRASE_6
                    , Sound2.RANDOM_PHRASE_7
            });
            soundKeys = new RoundRobin(new String[] {
                    Sound2.FOLLOW_UP_PHRASE_1, Sound2.FOLLOW_UP_PHRASE_2, Sound2.FOLLOW_UP_PHRASE_3, Sound2.FOLLOW_UP_PHRASE_4, Sound2.FOLLOW_UP_PHRASE_5, Sound2.FOLLOW_UP_PHRASE_6, Sound2.FOLLOW_UP_PHRASE_7, Sound2.FOLLOW_UP_PHRASE_8, Sound2.FOLLOW_UP_PHRASE_9, Sound2.FOLLOW_UP_PHRASE_10
            });
        } else
        {
            musicKeys = new RoundRobin(new String[] {
                    Sound2.RANDOM_PHRASE_1, Sound2.RANDOM_PHRASE_2, Sound2.RANDOM_PHRASE_3, Sound2.RANDOM_PHRASE_4
            });
            soundKeys = new RoundRobin(new String[] {
                    Sound2.FOLLOW_UP_PHRASE_1, Sound2.FOLLOW_UP_PHRASE_2, Sound2.FOLLOW_UP_PHRASE_3, Sound2.FOLLOW_UP_PHRASE_4, Sound2.FOLLOW_UP_PHRASE_5
            });
        }
    }

    /**
     * Raw list of SoundQueue; every started queue is appended, updateQueues drops finished ones
     * and dispose clears it.
     */
    private List queues = new LinkedList();
    /**
     * Replaced on each playWithListener call; attachClickListener attaches whichever listener was
     * set last.
     */
    private InputListener clickListener;

    /**
     * Builds the intro sequence for a stage tag: ChallengeStage in English gives INTRO_VOICE,
     * CHALLENGE_INTRO_VOICE, INSTRUCTION_VOICE, while LessonStage gives INTRO_VOICE,
     * QUIZ_INSTRUCTION_VOICE.
     */
    public void playWithListener(String key, ItemRow row)
    {
        List keys = new LinkedList();
        if(key.equals(ChallengeStage.TAG))
        {
            if(LocaleUtils.isEnglish())
                keys.add(Sound2.INTRO_VOICE);
            keys.add(Sound2.CHALLENGE_INTRO_VOICE);
        } else
        {
            keys.add(Sound2.INTRO_VOICE);
        }
        if(key.equals(LessonStage.TAG))
            keys.add(Sound2.QUIZ_INSTRUCTION_VOICE);
        else
            keys.add(Sound2.INSTRUCTION_VOICE);
        // Only lesson and challenge stages get a BoundCompletionListener; with voice-over off it
        // fires immediately and queue is null.
        SoundQueue queue = playQueueIfEnabled(key.equals(LessonStage.TAG) || key.equals(ChallengeStage.TAG) ? new BoundCompletionListener(this, row) : null, (String[])keys.toArray(new String[keys.size()]));
        // The click listener fades this queue out; when queue is null, its clicks do nothing.
        clickListener = new ClickPlayListener(this, queue);
    }

    public void attachClickListener(Actor... actors)
    {
        Actor actor;
        for(int i = 0; i < actors.length; i++ )
        {
            actor = actors[i];
            actor.addListener(clickListener);
        }

    }

    /**
     * Plays one clip through the voice-over path: the tutorial voice for TutorialStage and the
     * stage voice for any other tag.
     */
    public void playMusicKey(String key)
    {
        if(key.equals(TutorialStage.TAG))
            playSounds(new String[] {
                Sound2.TUTORIAL_VOICE
            });
        else
            playSounds(new String[] {
                Sound2.STAGE_VOICE
            });
    }

    /**
     * Plays a state voice for indexes 0 to 2 under the other-sound setting; any other index plays
     * nothing.
     */
    public void playByState(PulseImage image)
    {
        switch(image.getIndex())
        {
            case 0:
                playQueue(null, new String[] {
                    Sound2.STATE_VOICE_0
                });
                break;

            case 1:
                playQueue(null, new String[] {
                    Sound2.STATE_VOICE_1
                });
                break;

            case 2:
                playQueue(null, new String[] {
                    Sound2.STATE_VOICE_2
                });
                break;
        }
    }

    public void playNumber(int i)
    {
        playNumber(i, null);
    }

    public void playNumber(int i, MediaPlayer.OnCompletionListener completionListener)
    {
        playQueue(completionListener, new String[] {
            numberSoundKey(i)
        });
    }

    /**
     * Plays the keys in order under the other-sound setting; when that is off, the listener is
     * called at once with null so waiting callers still continue.
     */
    public SoundQueue playQueue(MediaPlayer.OnCompletionListener completionListener, String... keys)
    {
        if(!SoundSettings.isOtherSoundEnabled())
        {
            if(completionListener != null)
                completionListener.onCompletion(null);
            return null;
        }
        SoundQueue queue = new SoundQueue();
        for(int j = 0; j < keys.length; j++)
        {
            String key = keys[j];
            queue.addPlayback(createPlayback(key));
        }

        // Set before playAll because an empty key list finishes inside playAll and would otherwise
        // miss the listener.
        queue.setOnFinished(completionListener);
        queue.playAll();
        // Added after playAll, so a queue that already finished is still listed until updateQueues
        // drops it.
        queues.add(queue);
        return queue;
    }

    // Pauses the queues still playing and forgets the finished ones.
    public void updateQueues() {
        List queuesList = new LinkedList();
        for (SoundQueue queue : (List<SoundQueue>) queues)
            if (queue.isPlaying())
            {
                queuesList.add(queue);
                // pauseCurrent indexes by currentIndex, which is -1 when idle, so the isPlaying
                // check must come first.
                queue.pauseCurrent();
            }

        queues.clear();
        queues = queuesList;
    }

    /**
     * Restarts the current playback of each queue kept by the last updateQueues; queues stopped
     * since then are skipped by resumeCurrent's index check.
     */
    public void resumeQueues() {
        Iterator iterator = queues.iterator();
        while(iterator.hasNext())
        {
            SoundQueue queue = (SoundQueue)iterator.next();
            queue.resumeCurrent();
        }
    }

    /**
     * Same steps as playQueue, but gated by the voice-over setting instead.
     */
    public SoundQueue playQueueIfEnabled(MediaPlayer.OnCompletionListener completionListener, String... keys)
    {
        if(!SoundSettings.isVoiceOverEnabled())
        {
            if(completionListener != null)
                completionListener.onCompletion(null);
            return null;
        }
        SoundQueue queue = new SoundQueue();
        String key;
        for(int i = 0; i < keys.length; i++)
        {
            key = keys[i];
            queue.addPlayback(createPlayback(key));
        }

        queue.setOnFinished(completionListener);
        queue.playAll();
        queues.add(queue);
        return queue;
    }

    /**
     * Maps 1 to 10 to number clips; 0, negatives or values above 10 throw
     * IllegalArgumentException, so callers such as playResult need a count in that range.
     */
    public String numberSoundKey(int number)
    {
        String key;
        switch(number)
        {
            case 1:
                key = Sound2.NUMBER_ONE;
                break;

            case 2:
                key = Sound2.NUMBER_TWO;
                break;

            case 3:
                key = Sound2.NUMBER_THREE;
                break;

            case 4:
                key = Sound2.NUMBER_FOUR;
                break;

            case 5:
                key = Sound2.NUMBER_FIVE;
                break;

            case 6:
                key = Sound2.NUMBER_SIX;
                break;

            case 7:
                key = Sound2.NUMBER_SEVEN;
                break;

            case 8:
                key = Sound2.NUMBER_EIGHT;
                break;

            case 9:
                key = Sound2.NUMBER_NINE;
                break;

            case 10:
                key = Sound2.NUMBER_TEN;
                break;

            default:
                throw new IllegalArgumentException("Number can only from 1 to 10! Number:" + number);
        }
        return key;
    }

    /**
     * Rewinds each playing queue without calling its finished listener, and leaves the queues in
     * the list.
     */
    public void stopQueues() {
        for (Iterator iterator = queues.iterator(); iterator.hasNext();)
        {
            SoundQueue queue = (SoundQueue)iterator.next();
            if(queue.isPlaying())
                queue.stop();
        }

    }

    public void playSounds(String... keys)
    {
        playQueueIfEnabled(null, keys);
    }


    public void playRandomKey()
    {
        playSounds(new String[] {
            (String)musicKeys.next()
        });
    }

    /**
     * Reads the active-cell count aloud, e.g. 3 cells play NUMBER_THREE. Lesson and challenge
     * chain on through ChainedPlayListener to the row; practice and tutorial add the suffix and
     * then ReplayListener. Any other tag plays nothing and never calls completionListener.
     */
    public void playResult(String tag, ItemRow row, Board board, MediaPlayer.OnCompletionListener completionListener)
    {
        if(tag.equals(LessonStage.TAG) || tag.equals(ChallengeStage.TAG))
        {
            String key = numberSoundKey(board.countActiveCells());
            playQueue(new ChainedPlayListener(this, row, completionListener), new String[] {
                key
            });
        } else
        if(tag.equals(PracticeStage.TAG) || tag.equals(TutorialStage.TAG))
        {
            String number = numberSoundKey(board.countActiveCells());
            playQueue(new ReplayListener(this), new String[] {
                    number, Sound2.NUMBER_SUFFIX_VOICE
            });
        }
    }

    /**
     * Fetches the loaded Music asset; SoundPlayback takes its MediaPlayer through
     * SoundPlayer.getMediaPlayer, which throws for non-Android music.
     */
    private SoundPlayback createPlayback(String key)
    {
        Music music = (Music)ResourceManager.getAssets().get(key);
        SoundPlayback playback = new SoundPlayback(music);
        return playback;
    }

    /**
     * Rewinds playing queues, then forgets every queue, so resumeQueues afterwards has nothing to
     * resume.
     */
    @Override
    public void dispose() {
        stopQueues();
        queues.clear();
    }
}
