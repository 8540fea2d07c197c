/*
 * Runnable that carries two objects and a kind and, on run, performs the single task that kind
 * selects. Most kinds cast both objects and forward them to a static helper, sometimes with the
 * arguments swapped. Kind 12 sends a metric report as JSON. Kind 13 runs tracker start-up and
 * marks completion in an AtomicBoolean. The default kind copies a source value into each listener
 * of a list.
 */
package app.dispatch4;

import android.util.LongSparseArray;
import android.view.View;

import com.facebook.appevents.aam.MetadataViewObserver;
import com.tiktok.util.JSON;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import v0.C_2;

import w8.n_2;

import yads.es2;
import yads.g9_2;
import yads.j5_2;
import yads.l4;
import yads.n7_2;
import yads.qr2;
import yads.vl2;
import yads.w12;
import yads.w32;
import yads.wc1;
import yads.wl2;
import yads.x02;
import yads.x12;

public final class MultiTaskDispatcher implements Runnable {
   public final int kind;
   public final Object first;
   public final Object second;

   /**
    * Takes the second object before the first, the reverse of the other constructor's order.
    */
   public MultiTaskDispatcher(Object second, Object first, boolean flag, int kind) {
      this.kind = kind;
      this.second = second;
      this.first = first;
   }

   public MultiTaskDispatcher(int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         vl2.a((l4)this.first, (vl2)this.second);
         return;
      case 1:
         vl2.a((vl2)this.second, (es2)this.first);
         return;
      case 2:
         w12.a((w12)this.first, (x12)this.second);
         return;
      case 3:
         w12.a((w12)this.first, (w32)this.second);
         return;
      case 4:
         w12.a((w12)this.first, (List)this.second);
         return;
      case 5:
         w12.a((w12)this.second, (l4)this.first);
         return;
      case 6:
         wc1.b((wc1)this.first, (g9_2)this.second);
         return;
      case 7:
         wl2.a((wl2)this.first, (j5_2)this.second);
         return;
      case 8:
         wl2.a((wl2)this.first, (qr2)this.second);
         return;
      case 9:
         wl2.a((n7_2)this.first, (wl2)this.second);
         return;
      case 10:
         x02.a((x02)this.first, (j5_2)this.second);
         return;
      case 11:
         v0.z_2.a((C_2)this.first, (LongSparseArray)this.second);
         return;
      case 12:
         String metricName = (String)this.first;
         JSONObject meta = (JSONObject)this.second;
         // Nothing is built or sent unless the g_2.o flag is set.
         if (w8.g_2.o) {
            JSONObject payload;
            try {
               // If the base payload cannot be built, an empty JSON object is used instead so the
               // metric can still be reported.
               payload = z1.c_2.f();
            } catch (Throwable error) {
               payload = JSON.build();
            }

            // The metric goes under a "monitor" key, e.g.
            // {"monitor":{"type":"metric","name":metricName,"meta":{...}}}, with meta left out
            // when it is null.
            JSONObject monitor = JSON.build();
            JSON.putObject(monitor, "type", "metric");
            JSON.putObject(monitor, "name", metricName);
            if (meta != null) {
               JSON.putObject(monitor, "meta", meta);
            }

            JSON.putObject(payload, "monitor", monitor);
            Ad.h_2 logger = n_2.a;

            try {
               // Sending happens only when a sender is registered; the payload goes as a string,
               // with 0 as the first argument.
               if (n_2.b != null) {
                  w8.m sender = n_2.b;
                  String body = payload.toString();
                  System.currentTimeMillis();
                  sender.a(0, body);
               }
            } catch (Throwable error) {
               // Reporting failures are ignored.
            }
         }
         return;
      case 13:
         w8.g_2 tracker = (w8.g_2)this.first;
         AtomicBoolean initialized = (AtomicBoolean)this.second;

         // Start-up steps run in order, and initialized becomes true only after all of them
         // return; any failure leaves it unchanged and logs "init error".
         try {
            tracker.g();

            try {
               F8.c_2.e = UUID.randomUUID().toString();
            } catch (Throwable error) {
               // Keeps the previous session id.
            }

            F8.c_2.j();
            F8.c_2.m();
            F8.c_2.l();
            w8.j_2.b();
            w8.o_2.a();
            initialized.set(true);
         } catch (Throwable error) {
            tracker.c.c("init error");
         }
         return;
      case 14:
         xb.j_2 controller = (xb.j_2)this.first;
         String text = (String)this.second;
         // Only a non-null empty string is handed to the controller, together with a kind-16
         // MultiFacetAdapter wrapping the controller as callback.
         if (text != null && text.isEmpty()) {
            controller.b(text, new MultiFacetAdapter(controller, 16));
         }
         return;
      case 15:
         MetadataViewObserver.a((View)this.first, (MetadataViewObserver)this.second);
         return;
      default:
         List listeners = (List)this.first;
         z3.f_2 source = (z3.f_2)this.second;

         for (y3.b_2 listener : (List<y3.b_2>)listeners) {
            // Each listener's d field is first set to the source's e value, then its d method is
            // called with the listener's e and that same value.
            Object value = listener.d = source.e;
            listener.d(listener.e, value);
         }
      }
   }
}
