/*
 * Runnable that holds up to three objects and a kind, then on run casts them to the types that
 * kind expects and makes one call. Kinds 0 to 4 are plain forwards. Any other kind loads
 * EmojiCompat font metadata and hands the loader callback and thread pool executor to the loader.
 */
package app.dispatch4;

import android.content.Context;

import java.util.concurrent.ThreadPoolExecutor;

import yads.cp1;
import yads.fm3;
import yads.gk3;
import yads.jm3;
import yads.l00;
import yads.nx0;
import yads.o51;
import yads.pk0;
import yads.qk0;
import yads.un1;
import yads.va0;
import yads.vu1;
import yads.zn1;

import z1.q_2;

public final class MultiCallRunner implements Runnable {
   public final int kind;
   public final Object first;
   public final Object second;
   public final Object third;

   public MultiCallRunner(Object first, Object second, Object third, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   @Override
   public final void run() {
      // Each case casts the fields to fixed types, so the objects given at construction must match
      // the kind, or run throws ClassCastException.
      switch(this.kind) {
      case 0:
         cp1.a((cp1)this.first, (jm3)this.second, (fm3)this.third);
         return;
      case 1:
         ((gk3)this.first).b((nx0)this.second, (va0)this.third);
         return;
      case 2:
         ((pk0)this.first).a((qk0)this.second, (Exception)this.third);
         return;
      case 3:
         ((un1)this.first).a((o51)this.second, (zn1)this.third);
         return;
      case 4:
         vu1.a((vu1)this.first, (Context)this.second, (l00)this.third);
         return;
      default:
         R4.j_2 loader = (R4.j_2)this.first;
         z1.j_2 loaderCallback = (z1.j_2)this.second;
         ThreadPoolExecutor executor = (ThreadPoolExecutor)this.third;

         try {
            q_2 config = z1.c_2.b(loader.b);
            if (config == null) {
               throw new RuntimeException("EmojiCompat font provider not available on this device.");
            }

            z1.p_2 metadataLoader = (z1.p_2)config.a;
            // The executor is stored on the metadata loader while holding its lock object e,
            // before the load call below starts.
            synchronized(metadataLoader.e) {
               metadataLoader.g = executor;
            }

            config.a.a(new z1.l_2(loaderCallback, executor));
         } catch (Throwable error) {
            loaderCallback.a(error);
            executor.shutdown();
         }
      }
   }
}
