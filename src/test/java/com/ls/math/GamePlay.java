package com.ls.math;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.ls.launcher.GameDevice;
import com.ls.math.actors.Counter;
import com.ls.math.actors.Drawer;
import com.ls.math.actors.Firefly;
import com.ls.math.actors.FireflyGroup;
import com.ls.math.actors.Jumper;
import com.ls.math.actors.SideBar;
import com.ls.math.actors.TriColorSwitch;
import com.ls.math.game.stage.BaseStage;
import com.ls.math.house.HouseButton;
import com.ls.math.house.LockableButton;

import java.util.List;

/**
 * A child's moves in the game, read off the scene and played as touches through GameDevice.
 */
final class GamePlay {
    private final GameDevice device;

    GamePlay(GameDevice device) {
        this.device = device;
    }

    /** Taps the menu button whose skin starts with the name, e.g. "button2". */
    void tapButton(String name) throws Exception {
        float[] at = device.onGl(() -> {
            for (LockableButton button : GameDevice.find(LockableButton.class)) {
                if (button.getModel().getSkin().getName().startsWith(name)) {
                    return GameDevice.centre(button);
                }
            }
            throw new AssertionError("no " + name);
        });
        device.tap(at[0], at[1]);
    }

    /** Opens the stage of the button and waits for the train to bring the jar. */
    void openStage(String button) throws Exception {
        tapButton(button);
        device.waitFor(game -> !GameDevice.find(BaseStage.class).isEmpty() && !game.canLeave(), 10);
        // the curtain opens, the train arrives and the jar lights up
        device.run(7);
    }

    /** Taps the card that the screen names, e.g. "pause button" or "popup back". */
    void tapCard(String name) throws Exception {
        String screen = device.describe();
        java.util.regex.Matcher at = java.util.regex.Pattern.compile("  " + name + " at \\((-?\\d+), (-?\\d+)\\)").matcher(screen);
        assertTrue("no " + name + " in\n" + screen, at.find());
        device.tap(Integer.parseInt(at.group(1)), Integer.parseInt(at.group(2)));
        device.run(0.5);
    }

    /** Taps the house, which swaps to the other house: numbers to 5 or to 10. */
    void swapHouse() throws Exception {
        float[] at = centreOf(HouseButton.class, 0);
        device.tap(at[0], at[1]);
        device.run(2);
    }

    <T extends Actor> float[] centreOf(Class<T> type, int index) throws Exception {
        return device.onGl(() -> GameDevice.centre(GameDevice.find(type).get(index)));
    }

    /** Taps the jar, then drops the firefly it lets out on the first window that is off. */
    void moveFirefly(int jar) throws Exception {
        float[] window = device.onGl(() -> {
            for (TriColorSwitch candidate : GameDevice.find(TriColorSwitch.class)) {
                if (!candidate.isOn()) {
                    return GameDevice.centre(candidate);
                }
            }
            throw new AssertionError("every window is lit");
        });
        dropFirefly(jar, window[0], window[1]);
    }

    /** Taps the jar and lets the firefly it lets out go with its centre at the screen point. */
    void dropFirefly(int jar, float x, float y) throws Exception {
        float[] jarAt = centreOf(Drawer.class, jar);
        device.tap(jarAt[0], jarAt[1]);
        device.run(1.5);
        float[] firefly = device.onGl(() -> {
            for (Firefly fly : GameDevice.find(Firefly.class)) {
                if (fly.getParent() instanceof FireflyGroup) {
                    float[] centre = GameDevice.centre(fly);
                    return new float[] {centre[0], centre[1], fly.getWidth(), fly.getHeight()};
                }
            }
            throw new AssertionError("no firefly left the jar");
        });
        // The dragged firefly's bottom is at the finger and its left edge 40% of its width left of it.
        device.drag(firefly[0], firefly[1], x - firefly[2] / 10, y + firefly[3] / 2);
        device.run(0.5);
    }

    int litWindows() throws Exception {
        return device.onGl(GamePlay::countLit);
    }

    /** On the GL thread: the windows that are lit. */
    static int countLit() {
        int lit = 0;
        for (TriColorSwitch window : GameDevice.find(TriColorSwitch.class)) {
            lit += window.isOn() ? 1 : 0;
        }
        return lit;
    }

    /** Waits for the truck's number cards and drags the one with the value onto the target. */
    void dragCard(int value, float[] target) throws Exception {
        device.waitFor(game -> cards().size() == 4, 25);
        device.run(1.5);
        float[] card = device.onGl(() -> {
            for (Jumper jumper : cards()) {
                if (jumper.getValue() == value) {
                    return GameDevice.centre(jumper);
                }
            }
            throw new AssertionError("no card " + value);
        });
        device.drag(card[0], card[1], target[0], target[1]);
        device.run(1);
    }

    /** The cards the truck left on the stage. */
    static List<Jumper> cards() {
        List<Jumper> cards = GameDevice.find(Jumper.class);
        cards.removeIf(card -> !(card.getParent() == card.getStage().getRoot()));
        return cards;
    }

    int jarCount(int jar) throws Exception {
        return device.onGl(() -> GameDevice.find(Drawer.class).get(jar).getItemCount());
    }

    /** Moves every firefly of the jar into a window. */
    void emptyJar(int jar) throws Exception {
        for (int n = jarCount(jar); n > 0; n--) {
            moveFirefly(jar);
        }
    }

    /** Waits for the next button, taps it and waits for the next round's train. */
    void nextRound() throws Exception {
        device.waitFor(game -> !GameDevice.find(SideBar.class).isEmpty(), 15);
        float[] next = centreOf(SideBar.class, 0);
        device.tap(next[0], next[1]);
        device.run(6);
    }

    float[] houseCounter() throws Exception {
        return device.onGl(() -> {
            for (Counter counter : GameDevice.find(Counter.class)) {
                if (!(counter instanceof Jumper)) {
                    return GameDevice.centre(counter);
                }
            }
            throw new AssertionError("no counter");
        });
    }

    void assertShows(String text) throws Exception {
        String screen = device.describe();
        assertTrue("expected " + text + " in\n" + screen, screen.contains(text));
    }
}
