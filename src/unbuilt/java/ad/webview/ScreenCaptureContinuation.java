package ad.webview;

import android.view.View;

import yc.ContinuationImpl;

public final class ScreenCaptureContinuation extends ContinuationImpl {
   public View view;
   public yd.a_2 mutex;
   public long time;
   public Object result;
   public int label;
   public final SnapshotCapturer screenCapture;

   public ScreenCaptureContinuation(SnapshotCapturer screenCapture, ContinuationImpl completion) {
      super(completion);
      this.screenCapture = screenCapture;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flag the call as a resumption so the suspended function continues from its saved label
      this.label |= Integer.MIN_VALUE;
      // The fields view, mutex and time hold values across suspension; the first argument is
      // passed as null when resuming.
      return this.screenCapture.getBitmapCached(null, this);
   }
}
