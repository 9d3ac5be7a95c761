package ad.webview;

import yc.ContinuationImpl;

public final class ScreenCaptureStepContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final SnapshotCapturer screenCapture;

   public ScreenCaptureStepContinuation(SnapshotCapturer screenCapture, ContinuationImpl completion) {
      super(completion);
      this.screenCapture = screenCapture;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flag the call as a resumption so the suspended function continues from its saved label
      this.label |= Integer.MIN_VALUE;
      // captureBitmap is re-entered with null as its first argument; this continuation saves no
      // locals beyond result and label.
      return this.screenCapture.captureBitmap(null, this);
   }
}
