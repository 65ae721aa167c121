package com.ls.launcher;

import android.opengl.GLSurfaceView;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

/**
 * Plays the device's GL thread: it gives the renderer (libGDX's AndroidGraphics) its surface, then
 * a frame every 16 ms, as GLSurfaceView does on a device. Its GL10 answers "OpenGL ES 2.0" and
 * does nothing else.
 */
public final class GpuThread extends Thread {
    private final GLSurfaceView.Renderer renderer;
    private final int width;
    private final int height;
    private volatile boolean running = true;
    private volatile long frames;
    private volatile Throwable failure;

    public GpuThread(GLSurfaceView.Renderer renderer, int width, int height) {
        super("GLThread");
        this.renderer = renderer;
        this.width = width;
        this.height = height;
        setDaemon(true);
    }

    @Override
    public void run() {
        GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
                (proxy, method, args) -> method.getName().equals("glGetString") ? "OpenGL ES 2.0"
                        : method.getReturnType() == int.class ? (Object) 0 : null);
        try {
            renderer.onSurfaceCreated(gl, null);
            renderer.onSurfaceChanged(gl, width, height);
            while (running) {
                renderer.onDrawFrame(gl);
                frames++;
                Thread.sleep(16);
            }
        } catch (Throwable t) {
            failure = t;
            t.printStackTrace();
        }
    }

    public long frames() {
        return frames;
    }

    public Throwable failure() {
        return failure;
    }

    public void finish() throws InterruptedException {
        running = false;
        join(2000);
    }
}
