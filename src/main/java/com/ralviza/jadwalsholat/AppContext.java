/*
 * Application subclass that runs startup setup once per process and then publishes itself and a
 * Handler through static fields. Other code can then reach a Context and the main thread without
 * holding a reference.
 */
package com.ralviza.jadwalsholat;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.ads.MobileAds;

import unnamed.AppInitializer;
import unnamed.BaseApplication;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppContext extends BaseApplication {

       /**
        * Stays null until onCreate sets it; getContext throws before then.
        */
       public static Context context;
       public static Handler handler;
       public static final Companion companion = new Companion((DefaultConstructorMarker)null);

       @Override
       public void onCreate() {
           super.onCreate();
           // These calls run before the context is published, so getContext is not yet usable from
           // within them.
           AppInitializer.init(this);
           MobileAds.initialize(this);
           companion.setContext(this);
           // A Handler built without a Looper argument binds to the calling thread's Looper;
           // onCreate runs on the main thread, so posts to it land there.
           companion.setHandler(new Handler());
      }

   public static final class Companion {

           public Companion() {
           }

           public final Context getContext() {
               Context current = AppContext.context;
               if (current != null) {
                   return current;
               }
               // Throws UninitializedPropertyAccessException, so the null return below is never
               // reached.
               Intrinsics.throwUninitializedPropertyAccessException("context");
               return null;
           }

           public final void setContext(Context context) {
               Intrinsics.checkNotNullParameter(context, "<set-?>");
               AppContext.context = context;
           }

           public final void setHandler(Handler handler) {
               Intrinsics.checkNotNullParameter(handler, "<set-?>");
               AppContext.handler = handler;
           }

           public Companion(DefaultConstructorMarker constructorMarker) {
               this();
          }
      }
}
