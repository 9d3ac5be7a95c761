/*
 * Sends and receives length-prefixed byte frames over a pair of buffered streams. The constructor
 * wraps the input in a SyncAdapter, whose target stream readFrame reads, and wraps the output in a
 * ServiceHelper, whose primary stream writeFrame writes while holding its secondary object as a
 * lock. Both directions reject a frame longer than 262144 bytes. Each frame is a 4-byte big-endian
 * length followed by exactly that many bytes. close flushes the output, closes it, and then closes
 * the input.
 */
package ipc;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import kotlin.ResultKt;
import app.statesync.ServiceHelper;
import app.statesync.SyncAdapter;

public final class FrameChannel implements Closeable {
   public final BufferedInputStream input;
   public final BufferedOutputStream output;
   public final SyncAdapter reader;
   public final ServiceHelper writer;

   public FrameChannel(BufferedInputStream input, BufferedOutputStream output) {
      this.input = input;
      this.output = output;
      this.reader = new SyncAdapter(input);
      this.writer = new ServiceHelper(output);
   }

   // Reads one frame: a 4-byte big-endian length followed by that many bytes.
   public final byte[] readFrame() {
      try {
         SyncAdapter reader = this.reader;
         int remaining = 4;
         byte[] header = new byte[4];
         // Both the header and the body are read from the adapter's target stream, not from the
         // input field directly.
         InputStream in = (InputStream) reader.target;
         int frameOffset = 0;
         int headerOffset = 0;
         // InputStream.read may return fewer bytes than requested, so the loop runs until
         // remaining reaches 0 and headerOffset reaches 4.
         while (remaining > 0) {
            int read = in.read(header, headerOffset, remaining);
            // If the stream ends before all 4 header bytes arrive, EOFException is thrown. This
            // includes a stream that ends cleanly before any byte of a new frame.
            if (read == -1) {
               throw new EOFException("Unexpected EOF while reading frame");
            }
            remaining -= read;
            headerOffset += read;
         }
         // Masking each byte with 0xff stops sign extension. Example: header bytes 00 00 01 00
         // give length 256.
         int length = (header[0] & 0xff) << 24 | (header[1] & 0xff) << 16 | (header[2] & 0xff) << 8 | header[3] & 0xff;
         // A first byte of 0x80 or above sets the sign bit, so the combined int is negative and is
         // rejected here.
         if (length < 0) {
            throw new IOException("Negative frame length: " + length);
         }
         if (length > 262144) {
            throw new IOException("Frame length " + length + " exceeds limit 262144");
         }
         byte[] frame = new byte[length];
         // length is reused as the count still to read, while frame keeps its full size. A length
         // of 0 skips the loop and returns an empty array.
         while (length > 0) {
            int read = in.read(frame, frameOffset, length);
            if (read == -1) {
               throw new EOFException("Unexpected EOF while reading frame");
            }
            length -= read;
            frameOffset += read;
         }
         return frame;
      } catch (Throwable thrown) {
         // Checked IOException and EOFException pass through rethrow unchanged, even though
         // readFrame declares no throws clause.
         throw rethrow(thrown);
      }
   }

   // Writes the length prefix and the frame under the writer's lock.
   public final void writeFrame(byte[] frame) {
      try {
         ServiceHelper writer = this.writer;
         // This is the same limit readFrame enforces. It is checked before anything is written, so
         // an oversized frame leaves the stream untouched.
         if (frame.length > 262144) {
            throw new IOException("Frame length " + frame.length + " exceeds limit 262144");
         }
         int length = frame.length;
         // The byte order matches what readFrame decodes. Example: length 300 becomes bytes 00 00
         // 01 2C.
         byte[] header = {(byte) (length >>> 24), (byte) (length >>> 16), (byte) (length >>> 8), (byte) length};
         // Holding the lock across header, body and flush stops concurrent writeFrame calls on
         // this channel from interleaving their bytes.
         synchronized (writer.secondary) {
            ((OutputStream) writer.primary).write(header);
            ((OutputStream) writer.primary).write(frame);
            ((OutputStream) writer.primary).flush();
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Errors while closing are wrapped and dropped so every stream gets closed.
   @Override
   public void close() {
      // The flush is a separate step from close, so a flush failure is dropped on its own and the
      // output is still closed.
      OutputStream output = this.output;
      try {
         output.flush();
      } catch (Throwable error) {
         ResultKt.createFailure(error);
      }

      try {
         output.close();
      } catch (Throwable error) {
         ResultKt.createFailure(error);
      }

      try {
         this.input.close();
      } catch (Throwable error) {
         ResultKt.createFailure(error);
      }
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is erased, so the original throwable propagates as is. The RuntimeException
      // return type only lets callers write throw rethrow(...).
      throw (T) thrown;
   }
}
