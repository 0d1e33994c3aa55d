// Device stand-in: Android's EGLContextImpl builds a native GLImpl, which Robolectric cannot load.
// EGL10's constants are made of this class; this one holds the handle and no GL.
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

/**
 * Equality is identity here, while Android's compares the handle.
 */
public class EGLContextImpl extends EGLContext {
    long mEGLContext;

    public EGLContextImpl(long ctx) {
        mEGLContext = ctx;
    }

    @Override
    public GL getGL() {
        return null;
    }
}
