/*
 * Keeps a ResponseHolder and a long for WebViewAdLoader.measureWebViewLoad between suspensions. On
 * resume it records the result, sets the sign bit of the label and calls measureWebViewLoad with a
 * null argument and this object.
 */
package ad.webview;

import ads.model.ResponseHolder;
import yc.c_2;

// Suspended state of the loader's web view load measurement.
public final class ResolveContinuation extends c_2 {
   public Object result;
   public int label;
   public final WebViewAdLoader owner;
   public ResponseHolder L$0;
   public long J$0;

   public ResolveContinuation(WebViewAdLoader owner, c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      Object value = this.owner.measureWebViewLoad(null, this);
      return value;
   }
}
