/*
 * Drives MathActivity from the test thread. start() prepares the device, opens the activity and
 * starts a GpuThread on its AndroidGraphics, which renders frames on its own thread. Anything that
 * reads game state goes through onGl, which posts the work to that thread and idles the main
 * looper until it is done. Touches and keys go to the Android view or activity, with run() pausing
 * in between so frames can consume them. find, describe and centre walk the stage's actor tree and
 * convert libGDX's y-up stage coordinates to screen coordinates with y pointing down.
 */
package com.ls.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.ls.math.MathActivity;
import com.ls.math.actors.CornerPinnedActor;
import com.ls.math.actors.Counter;
import com.ls.math.actors.DoorActor;
import com.ls.math.actors.Drawer;
import com.ls.math.actors.Firefly;
import com.ls.math.actors.FlipCard;
import com.ls.math.actors.Jumper;
import com.ls.math.actors.NumberBadge;
import com.ls.math.actors.TriColorSwitch;
import com.ls.math.actors.ZoomPopup;
import com.ls.math.actors.SideBar;
import com.ls.math.core.MathGame;
import com.ls.math.game.stage.BaseStage;
import com.ls.math.house.HouseButton;
import com.ls.math.house.LockableButton;
import com.ls.math.scenery.ResourceManager;
import com.ls.math.scenery.Sound2;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import org.robolectric.RuntimeEnvironment;

/**
 * Plays the device for the game: it starts MathActivity, runs the GL thread, gives the game's
 * view touches and keys in screen coordinates (y down, 1280x800), and reads what the scene shows.
 */
public final class GameDevice {
    /**
     * The surface size given to the GL thread; HEIGHT also flips stage y into screen y in centre.
     */
    public static final int WIDTH = 1280;
    public static final int HEIGHT = 800;

    public final MathActivity activity;
    private final GpuThread gpu;
    private final View view;

    private GameDevice(MathActivity activity) {
        this.activity = activity;
        // Touches are dispatched to the libGDX view, so they enter the game's input handling as
        // they would on a device.
        this.view = ((AndroidGraphics) activity.getGraphics()).getView();
        // The thread calls onSurfaceCreated and onSurfaceChanged(1280, 800) and then draws a frame
        // about every 16 ms until finish().
        this.gpu = new GpuThread((AndroidGraphics) activity.getGraphics(), WIDTH, HEIGHT);
        gpu.start();
    }

    /** Starts the game and waits for its menu. */
    public static GameDevice start() throws Exception {
        // Must run before the activity starts, so the billing service binding, stub servers and
        // media durations are already in place when MathActivity comes up.
        Device.install(RuntimeEnvironment.getApplication());
        GameDevice device = new GameDevice(Device.start(MathActivity.class, null));
        // The condition is tested on the GL thread; this fails with a screen description if the
        // menu is not ready within 20 seconds.
        device.waitFor(game -> game.canLeave(), 20);
        // the buttons appear one after another
        device.run(2);
        return device;
    }

    /**
     * The activity's application listener is the game itself.
     */
    public MathGame game() {
        return (MathGame) activity.getApplicationListener();
    }

    /** Runs the work on the GL thread between two frames and returns its result. */
    public <T> T onGl(Callable<T> work) throws Exception {
        // The latch marks completion, and the reference carries either the work's value or the
        // throwable it raised back to this thread.
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<Object> result = new AtomicReference<Object>();
        Gdx.app.postRunnable(() -> {
            try {
                result.set(work.call());
            } catch (Throwable e) {
                result.set(e);
            }
            done.countDown();
        });
        // Polls every 20 ms. check() turns a dead GL thread into an exception instead of an
        // endless wait, and idling the main looper lets UI work posted by the game run while the
        // GL side waits for it.
        while (!done.await(20, java.util.concurrent.TimeUnit.MILLISECONDS)) {
            check();
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        if (result.get() instanceof Exception) {
            throw (Exception) result.get();
        }
        if (result.get() instanceof Error) {
            throw (Error) result.get();
        }
        // Unchecked cast: a Callable that returns another type fails only where the caller uses
        // the value.
        @SuppressWarnings("unchecked")
        T value = (T) result.get();
        return value;
    }

    private void check() {
        if (gpu.failure() != null) {
            throw new IllegalStateException("the game failed", gpu.failure());
        }
    }

    /** Lets the game run for the given seconds, with the Android UI thread idling. */
    public void run(double seconds) throws InterruptedException {
        // Wall-clock time; for example, run(0.05) gives a 50 ms window, which is about three
        // passes of 20 ms.
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        while (System.currentTimeMillis() < end) {
            check();
            // Advances the main looper's clock by 20 ms on each pass, so delayed UI messages fire
            // roughly in step with real time, while the sleep lets the GL thread draw about one
            // frame.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /** Runs the game until the condition holds on the GL thread, at most the given seconds. */
    public void waitFor(Predicate<MathGame> condition, double seconds) throws Exception {
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        // The condition is always tested at least once before the deadline is checked; between
        // tests the game runs another 50 ms.
        while (!onGl(() -> condition.test(game()))) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out; the screen shows:\n" + describe());
            }
            run(0.05);
        }
    }

    /**
     * Each 0.1 s pause covers several 16 ms frames, so the game handles the press before the
     * release arrives.
     */
    public void tap(float x, float y) throws InterruptedException {
        touch(MotionEvent.ACTION_DOWN, x, y);
        run(0.1);
        touch(MotionEvent.ACTION_UP, x, y);
        run(0.1);
    }

    public void drag(float x1, float y1, float x2, float y2) throws InterruptedException {
        touch(MotionEvent.ACTION_DOWN, x1, y1);
        run(0.05);
        // Ten evenly spaced moves, the last on the end point; for example, drag(100, 200, 300,
        // 200) moves through x = 120, 140 and so on up to 300 at y = 200.
        for (int i = 1; i <= 10; i++) {
            touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
            run(0.04);
        }
        touch(MotionEvent.ACTION_UP, x2, y2);
        run(0.1);
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Each event gets its own down time and a meta state of 0.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // Returns the event to MotionEvent's pool once the view has handled it.
        event.recycle();
    }

    /** The back key, through the activity's window as the device sends it. */
    public void back() throws InterruptedException {
        // Down then up, both through the activity, so the game's key handling receives the whole
        // key press.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        run(0.1);
    }

    /** The screen centre of an actor, in screen coordinates. */
    public static float[] centre(Actor actor) {
        Vector2 point = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        // Stage y grows upward, so it is subtracted from HEIGHT; for example, a stage y of 100
        // becomes a screen y of 700.
        return new float[] {point.x, HEIGHT - point.y};
    }

    /** Every visible actor of the type on the scene, in drawing order. */
    public static <T extends Actor> List<T> find(Class<T> type) {
        List<T> found = new ArrayList<T>();
        // The game's input processor is cast to Stage, which throws ClassCastException if it is
        // not one. describe calls this on the GL thread.
        collect(((Stage) Gdx.input.getInputProcessor()).getRoot(), type, found);
        return found;
    }

    private static <T extends Actor> void collect(Group group, Class<T> type, List<T> found) {
        for (Actor actor : group.getChildren()) {
            // An invisible actor is skipped together with its whole subtree, because the continue
            // comes before the recursion.
            if (!actor.isVisible()) {
                continue;
            }
            if (type.isInstance(actor)) {
                found.add(type.cast(actor));
            }
            // An actor can both match and be searched into. The depth-first walk over children in
            // order gives the drawing order.
            if (actor instanceof Group) {
                collect((Group) actor, type, found);
            }
        }
    }

    /** What the scene shows: the screen, the actors of note with their centres, the narration. */
    public String describe() throws Exception {
        return onGl(() -> {
            StringBuilder text = new StringBuilder();
            // The first BaseStage found names the screen; if there is none, the screen is reported
            // as the menu.
            List<BaseStage> stages = find(BaseStage.class);
            text.append("  screen: ").append(stages.isEmpty() ? "menu" : stages.get(0).getClass().getSimpleName());
            if (!find(DoorActor.class).isEmpty()) {
                text.append(" (curtain)");
            }
            text.append('\n');
            // FlipCards are labelled by their position: cards whose grandparent is a ZoomPopup
            // take the popup labels in drawing order. Other non-pinned cards take the three menu
            // labels, and any cards past the third are not listed.
            String[] popup = {"popup back", "popup refresh", "popup close"};
            String[] menu = {"share", "more games", "settings"};
            int inPopup = 0;
            int onMenu = 0;
            for (FlipCard card : find(FlipCard.class)) {
                if (card instanceof CornerPinnedActor) {
                    line(text, "pause button", card);
                } else if (card.getParent().getParent() instanceof ZoomPopup) {
                    line(text, popup[inPopup++], card);
                } else if (onMenu < menu.length) {
                    line(text, menu[onMenu++], card);
                }
            }
            for (HouseButton house : find(HouseButton.class)) {
                line(text, "house " + house.getModel().getSkin(), house);
            }
            for (LockableButton button : find(LockableButton.class)) {
                line(text, "button " + button.getModel().getSkin(), button);
            }
            for (NumberBadge badge : find(NumberBadge.class)) {
                // A negative number is shown as "?", as it is for counters below.
                line(text, "badge " + (badge.getNumber() < 0 ? "?" : String.valueOf(badge.getNumber())), badge);
            }
            for (Drawer jar : find(Drawer.class)) {
                line(text, "jar with " + jar.getItemCount() + " fireflies", jar);
            }
            StringBuilder windows = new StringBuilder();
            for (TriColorSwitch window : find(TriColorSwitch.class)) {
                float[] at = centre(window);
                // A lit window shows its colour name in lower case and an unlit one shows "off",
                // each followed by its rounded centre, for example " off(640,400)".
                windows.append(' ').append(window.isOn() ? window.getSwitchColor().toString().toLowerCase() : "off")
                        .append('(').append(Math.round(at[0])).append(',').append(Math.round(at[1])).append(')');
            }
            if (windows.length() > 0) {
                text.append("  windows:").append(windows).append('\n');
            }
            for (Firefly firefly : find(Firefly.class)) {
                // Fireflies inside a jar are already counted on the jar's line, so only loose ones
                // are listed.
                if (firefly.getParent() != null && !(firefly.getParent() instanceof Drawer)) {
                    line(text, "firefly " + (firefly.isPink() ? "pink" : "yellow"), firefly);
                }
            }
            for (Counter counter : find(Counter.class)) {
                String value = counter.getValue() < 0 ? "?" : String.valueOf(counter.getValue());
                // Counters that are Jumpers are labelled as cards; all others as house counters.
                line(text, (counter instanceof Jumper ? "card " : "house counter ") + value, counter);
            }
            for (SideBar next : find(SideBar.class)) {
                line(text, "next button", next);
            }
            text.append("  narration:");
            // Each public field of Sound2 is read as a static String path. The "voice/" paths are
            // looked up as Music in the loaded assets, and the names of the fields whose track is
            // playing are listed.
            for (Field field : Sound2.class.getFields()) {
                String path = (String) field.get(null);
                if (path.startsWith("voice/") && ((Music) ResourceManager.getAssets().get(path)).isPlaying()) {
                    text.append(' ').append(field.getName());
                }
            }
            return text.toString();
        });
    }

    private static void line(StringBuilder text, String what, Actor actor) {
        float[] at = centre(actor);
        // Produces lines such as "  next button at (1200, 400)", with coordinates rounded to whole
        // pixels.
        text.append("  ").append(what).append(" at (").append(Math.round(at[0])).append(", ").append(Math.round(at[1])).append(")\n");
    }

    /** The user leaves the game: the activity finishes and the game is disposed. */
    public void close() throws InterruptedException {
        // Order matters: finish the activity, close the activities only while the GL thread still
        // runs, then stop that thread and wait for it for up to 2 seconds.
        activity.finish();
        // libGDX's pause waits for the GL thread, which a failure has ended
        if (gpu.failure() == null) {
            Device.closeAll();
        }
        gpu.finish();
    }
}
