/*
 * Relays MediaCodec frame-rendered callbacks to its source, passing along the owner plus the codec
 * and timing values unchanged.
 */
package app.dispatch4;

import android.media.MediaCodec;

import yads.dl1;
import yads.el1;
import yads.i63;
import yads.qj;

public final class FrameRenderListener implements MediaCodec.OnFrameRenderedListener {
   public final int kind;
   public final el1 source;
   public final dl1 owner;

   public FrameRenderListener(el1 source, dl1 owner, int kind) {
      this.kind = kind;
      this.source = source;
      this.owner = owner;
   }

   @Override
   public final void onFrameRendered(MediaCodec codec, long presentationTimeUs, long nanoTime) {
      // Kind 0 requires the source to be an i63 and any other kind a qj; a source of the other
      // type fails with ClassCastException on the first rendered frame.
      switch(this.kind) {
      case 0:
         ((i63)this.source).a(this.owner, codec, presentationTimeUs, nanoTime);
         return;
      default:
         ((qj)this.source).a(this.owner, codec, presentationTimeUs, nanoTime);
      }
   }
}
