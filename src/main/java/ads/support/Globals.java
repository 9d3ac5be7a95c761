package ads.support;

import android.app.Application;
import android.content.Context;

import java.lang.ref.WeakReference;

import javax.security.auth.x500.X500Principal;

public abstract class Globals {

     public static Application application;
     public static WeakReference activityRef;
     /**
      * Stays null until assigned. Callers here treat null as "no application context yet" and skip
      * or defer their work.
      */
     public static Context appContext;
     public static String sdkVersion;
     public static String gameId;

    static {
        // Subject of the Android debug signing certificate; the instance is not kept.
        new X500Principal("CN=Android Debug,O=Android,C=US");
    }

}
