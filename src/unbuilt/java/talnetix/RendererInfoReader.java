/*
 * Reads the GPU renderer name as a byte string when the session configuration allows it. It sets
 * up an EGL display, tries an OpenGL ES 3 context and falls back to ES 2, makes a 1x1 pbuffer
 * surface current, then reads GL_RENDERER and converts it to bytes. When the feature is off it
 * returns com.google.protobuf.h_2.u instead. Every failure after initialization is thrown as a
 * RuntimeException, and the paths that throw after a config was chosen call egl.release first.
 */
package talnetix;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;

import java.nio.charset.Charset;

import ad.webview.SessionRepositoryHolder;
import app.crypto2.EglEnvironment;
import app.identity.DataSource;

public final class RendererInfoReader {
    public final SessionRepositoryHolder getOpenGLRendererInfo;

    public RendererInfoReader(SessionRepositoryHolder getOpenGLRendererInfo) {
        gd.l_2.f(getOpenGLRendererInfo, "getOpenGLRendererInfo");
        this.getOpenGLRendererInfo = getOpenGLRendererInfo;
    }

    public final com.google.protobuf.f_2 readRendererInfo() {
        byte[] rendererBytes;
        // With renderer info disabled no EGL call is made at all.
        if (!((DataSource) this.getOpenGLRendererInfo.sessionRepository).getConfiguration().isRendererInfoEnabled()) {
            return com.google.protobuf.h_2.u;
        }

        EglEnvironment egl = new EglEnvironment(1, false);
        egl.display = EGL14.EGL_NO_DISPLAY;
        egl.context = EGL14.EGL_NO_CONTEXT;
        // The display was set to EGL_NO_DISPLAY just above, so this check never throws for the
        // fresh environment.
        if (((EGLDisplay) egl.display) != EGL14.EGL_NO_DISPLAY) {
            throw new RuntimeException("EGL already set up");
        }
        EGLContext sharedContext = EGL14.EGL_NO_CONTEXT;
        EGLDisplay eglGetDisplay = EGL14.eglGetDisplay(0);
        egl.display = eglGetDisplay;
        if (eglGetDisplay == EGL14.EGL_NO_DISPLAY) {
            throw new RuntimeException("unable to get EGL14 display");
        }
        int[] version = new int[2];
        if (EGL14.eglInitialize(eglGetDisplay, version, 0, version, 1)) {
            // Try an OpenGL ES 3 context first (12440 = EGL_CONTEXT_CLIENT_VERSION, 12344 = EGL_NONE).
            EGLConfig config = egl.chooseConfig(3);
            // If the ES 3 attempt yields no config or an error, egl.context stays EGL_NO_CONTEXT,
            // which triggers the ES 2 branch below.
            if (config != null) {
                int[] attributes = {12440, 3, 12344};
                EGLContext context = EGL14.eglCreateContext((EGLDisplay) egl.display, config, sharedContext, attributes, 0);
                // 12288 = EGL_SUCCESS
                if (EGL14.eglGetError() == 12288) {
                    egl.config = config;
                    egl.context = context;
                }
            }
            // Fall back to OpenGL ES 2.
            if (((EGLContext) egl.context) == EGL14.EGL_NO_CONTEXT) {
                EGLConfig fallbackConfig = egl.chooseConfig(2);
                if (fallbackConfig == null) {
                    egl.release();
                    throw new RuntimeException("Unable to find a suitable EGLConfig");
                }
                int[] fallbackAttributes = {12440, 2, 12344};
                EGLContext fallbackContext = EGL14.eglCreateContext((EGLDisplay) egl.display, fallbackConfig, sharedContext, fallbackAttributes, 0);
                try {
                    // checkError throws when the last EGL call failed; the environment is released
                    // before the exception is passed on.
                    EglEnvironment.checkError("eglCreateContext");
                } catch (RuntimeException e) {
                    egl.release();
                    throw e;
                }
                egl.config = fallbackConfig;
                egl.context = fallbackContext;
            }
            EGLDisplay eGLDisplay = (EGLDisplay) egl.display;
            EGLContext currentContext = (EGLContext) egl.context;
            int[] clientVersion = new int[1];
            EGL14.eglQueryContext(eGLDisplay, currentContext, 12440, clientVersion, 0);
            EGLSurface noSurface = EGL14.EGL_NO_SURFACE;
            // 1x1 pbuffer (12375 = EGL_WIDTH, 12374 = EGL_HEIGHT).
            int[] surfaceAttributes = {12375, 1, 12374, 1, 12344};
            EGLSurface eglCreatePbufferSurface = EGL14.eglCreatePbufferSurface((EGLDisplay) egl.display, (EGLConfig) egl.config, surfaceAttributes, 0);
            try {
                EglEnvironment.checkError("eglCreatePbufferSurface");
            } catch (RuntimeException e) {
                egl.release();
                throw e;
            }
            // A null surface is treated like a failed create: release, then throw.
            if (eglCreatePbufferSurface == null) {
                egl.release();
                throw new RuntimeException("surface was null");
            }
            // A GL string can only be read while a context is current, which is why the surface is
            // made current first.
            if (EGL14.eglMakeCurrent((EGLDisplay) egl.display, eglCreatePbufferSurface, eglCreatePbufferSurface, (EGLContext) egl.context)) {
                // 7937 = GL_RENDERER
                String availableRenderersDefinition = GLES20.glGetString(7937);
                gd.l_2.c(availableRenderersDefinition);
                Charset charset = od.a_2.a;
                byte[] bytes = availableRenderersDefinition.getBytes(charset);
                gd.l_2.e(bytes, "getBytes(...)");
                rendererBytes = bytes;
                // The string's bytes are copied into the returned value before the surface and
                // environment are torn down.
                com.google.protobuf.f_2 result = com.google.protobuf.h_2.d(rendererBytes, 0, rendererBytes.length);
                EGL14.eglDestroySurface((EGLDisplay) egl.display, eglCreatePbufferSurface);
                egl.release();
                return result;
            }
            EGL14.eglDestroySurface((EGLDisplay) egl.display, eglCreatePbufferSurface);
            egl.release();
            throw new RuntimeException("eglMakeCurrent failed");
        }
        // Reached only when eglInitialize fails; the display is cleared and no release call is
        // made on this path.
        egl.display = null;
        throw new RuntimeException("unable to initialize EGL14");
    }
}
