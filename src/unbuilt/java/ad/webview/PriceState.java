/*
 * Resume frame for InitRequestBuilder.populateDeviceInfo holding two j9.c_2 slots. Resuming saves
 * the result, sets label's top bit and re-enters populateDeviceInfo(null, this).
 */
package ad.webview;

public final class PriceState extends yc.c_2 {
   public j9.c_2 first;
   public j9.c_2 second;
   public Object result;
   public int label;
   public final InitRequestBuilder builder;

   public PriceState(InitRequestBuilder builder, yc.c_2 completion) {
      super(completion);
      this.builder = builder;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.builder.populateDeviceInfo(null, this);
   }
}
