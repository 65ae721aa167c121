/*
 * Replaces GLES20's static calls. A single counter hands out names for shaders, programs,
 * textures, buffers and frame buffers, so every name is nonzero and unique across all of these
 * kinds. Status queries report success, version queries report OpenGL ES 2.0, and logs are empty.
 */
package com.ls.launcher;

import android.opengl.GLES20;

import java.nio.IntBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the device's GPU under Robolectric, where GLES20's natives do nothing: it hands out
 * names for shaders, programs, textures, buffers and frame buffers, and reports every shader as
 * compiled and every program as linked. It draws nothing.
 */
@Implements(GLES20.class)
public class GpuShadow {
    /**
     * Shared by all the name-giving calls and never reset, so names keep growing for as long as
     * the class stays loaded.
     */
    private static int names;

    @Implementation
    protected static int glCreateShader(int type) {
        return ++names;
    }

    @Implementation
    protected static int glCreateProgram() {
        return ++names;
    }

    @Implementation
    protected static void glGenTextures(int n, int[] textures, int offset) {
        fill(n, textures, offset);
    }

    @Implementation
    protected static void glGenBuffers(int n, int[] buffers, int offset) {
        fill(n, buffers, offset);
    }

    @Implementation
    protected static void glGenFramebuffers(int n, int[] framebuffers, int offset) {
        fill(n, framebuffers, offset);
    }

    @Implementation
    protected static int glCheckFramebufferStatus(int target) {
        return GLES20.GL_FRAMEBUFFER_COMPLETE;
    }

    @Implementation
    protected static void glGetShaderiv(int shader, int pname, IntBuffer params) {
        // Writes at the buffer's position without moving it: 1 for GL_COMPILE_STATUS and 0 for any
        // other query.
        params.put(params.position(), pname == GLES20.GL_COMPILE_STATUS ? 1 : 0);
    }

    @Implementation
    protected static void glGetProgramiv(int program, int pname, IntBuffer params) {
        params.put(params.position(), pname == GLES20.GL_LINK_STATUS ? 1 : 0);
    }

    @Implementation
    protected static String glGetString(int name) {
        // Only GL_VERSION has an answer; every other name gets an empty string.
        return name == GLES20.GL_VERSION ? "OpenGL ES 2.0" : "";
    }

    @Implementation
    protected static String glGetShaderInfoLog(int shader) {
        return "";
    }

    @Implementation
    protected static String glGetProgramInfoLog(int program) {
        return "";
    }

    /**
     * Writes n consecutive names starting at offset; for example, with the counter at 5 and n = 3,
     * it writes 6, 7 and 8. The parameter hides the field, hence GpuShadow.names.
     */
    private static synchronized void fill(int n, int[] names, int offset) {
        for (int i = 0; i < n; i++) {
            names[offset + i] = ++GpuShadow.names;
        }
    }
}
