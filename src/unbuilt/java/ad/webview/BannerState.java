/*
 * Holds the saved values and step counter of a suspended buildInitRequest call, and re-enters that
 * call with itself when resumed.
 */
package ad.webview;

import collection.CollectionSource;

/**
 * Resume state for buildInitRequest, holding three j9.c_2 values and a source.
 */
public final class BannerState extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public Object result;
   public j9.c_2 first;
   public j9.c_2 second;
   public j9.c_2 third;
   public CollectionSource source;
   public int label;
   public final InitRequestBuilder owner;

   public BannerState(InitRequestBuilder owner, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // The resume value is stored before re-entry, so buildInitRequest can read it from this
      // object.
      this.result = result;
      // Sets the sign bit and keeps the lower bits, so label is negative after every resume.
      this.label |= Integer.MIN_VALUE;
      return this.owner.buildInitRequest(this);
   }
}
