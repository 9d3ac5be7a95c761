/*
 * Resume frame for ValidationOwner.validate holding an EventValidator slot. Resuming sets label's
 * sign bit and re-enters validate(null, this), letting its InitFailureException propagate out of
 * invokeSuspend.
 */
package ad.webview;

import ads.events.EventValidator;

import errors.InitFailureException;

public final class ValidationState extends yc.c_2 {
   public Object result;
   public EventValidator validator;
   public int label;
   public final ValidationOwner owner;

   public ValidationState(ValidationOwner owner, yc.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) throws InitFailureException {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.validate(null, this);
   }
}
