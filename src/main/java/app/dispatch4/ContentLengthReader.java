/*
 * Reads the "exo_len" entry of the metadata map and decodes its first eight bytes as a big-endian
 * long, returning -1 when the entry is absent.
 */
package app.dispatch4;

import java.nio.ByteBuffer;

import yads.jc0;

public abstract class ContentLengthReader {
   public static long readContentLength(jc0 metadata) {
      byte[] bytes = (byte[])metadata.b.get("exo_len");
      long length;
      if (bytes != null) {
         length = ByteBuffer.wrap(bytes).getLong();
      } else {
         length = -1L;
      }

      return length;
   }
}
