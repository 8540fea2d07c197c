/*
 * Runnable that hands the same input, output and callback to one of three handler methods chosen
 * by kind: 0 calls a, 1 calls b and any other value calls c. The runner returns nothing and keeps
 * no result, so any outcome reaches the caller only through what the handler does with the output
 * or callback.
 */
package app.dispatch4;

import yads.co1;
import yads.do1;
import yads.in1;
import yads.wg1;

public final class TripleActionRunner implements Runnable {
   public final co1 handler;
   public final in1 callback;
   public final int kind;
   public final do1 input;
   public final wg1 output;

   public TripleActionRunner(co1 handler, do1 input, wg1 output, in1 callback, int kind) {
      this.kind = kind;
      this.handler = handler;
      this.input = input;
      this.output = output;
      this.callback = callback;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         wg1 firstOutput = this.output;
         in1 firstCallback = this.callback;
         this.handler.a(this.input, firstOutput, firstCallback);
         return;
      case 1:
         wg1 secondOutput = this.output;
         in1 secondCallback = this.callback;
         this.handler.b(this.input, secondOutput, secondCallback);
         return;
      default:
         wg1 thirdOutput = this.output;
         in1 thirdCallback = this.callback;
         this.handler.c(this.input, thirdOutput, thirdCallback);
      }
   }
}
