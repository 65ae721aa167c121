/*
 * Runs one scripted session of the game. Each whitespace-separated action is parsed, applied to
 * the game or to the Android screen, followed by a second of running, then by screen.follow to
 * track new or finished activities, then by a printout.
 */
package com.ls.launcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * Starts the game and performs the actions the system property actions lists (see README),
 * printing the screen after each. Run it with -Dtest=GameLauncher.
 */
@RunWith(EditionRunner.class)
@Config(shadows = {GpuShadow.class, MediaPlayerShadow.class}, qualifiers = "w1280dp-h800dp-land-mdpi")
public class GameLauncher {

    @Test
    public void launch() throws Exception {
        GameDevice device = GameDevice.start();
        Screen screen = new Screen(device.activity);
        print(device, screen, "start");
        for (String action : System.getProperty("actions", "").trim().split("\\s+")) {
            if (action.isEmpty()) {
                continue;
            }
            // Arguments follow the colon as comma-separated floats; for example,
            // "drag:100,200,300,200" gives n = {100, 200, 300, 200}. A non-numeric argument throws
            // NumberFormatException.
            String[] args = action.contains(":") ? action.substring(action.indexOf(':') + 1).split(",") : new String[0];
            float[] n = new float[args.length];
            for (int i = 0; i < args.length; i++) {
                n[i] = Float.parseFloat(args[i]);
            }
            if (action.startsWith("tap:")) {
                device.tap(n[0], n[1]);
            } else if (action.startsWith("drag:")) {
                device.drag(n[0], n[1], n[2], n[3]);
            } else if (action.startsWith("wait:")) {
                device.run(n[0]);
            } else if (action.equals("back") && screen.top() != device.activity) {
                screen.back();
            } else if (action.equals("back")) {
                device.back();
            } else if (action.equals("pause")) {
                // The device leaves the app for a moment: pause and resume.
                Device.pauseAndResume(device.activity);
            } else {
                throw new IllegalArgumentException("unknown action " + action);
            }
            device.run(1);
            screen.follow();
            print(device, screen, action);
        }
        device.close();
    }

    private static void print(GameDevice device, Screen screen, String after) throws Exception {
        screen.print(after);
        // The scene is described only while the game is on top and not finishing, since describe
        // needs the game's thread to answer.
        if (screen.top() == device.activity && !device.activity.isFinishing()) {
            System.out.println(device.describe());
        }
    }
}
