/*
 * Resume frame for ReplayStateOwner.invoke with three ComponentContainer slots alongside result
 * and label. invokeSuspend stores the result and ORs Integer.MIN_VALUE into label, so label 1
 * becomes 0x80000001, then calls invoke(this).
 */
package ad.webview;

import ads.events.ComponentContainer;

public final class ReplayState extends yc.c_2 {
   public Object result;
   public ComponentContainer firstContainer;
   public ComponentContainer secondContainer;
   public ComponentContainer thirdContainer;
   public int label;
   public final ReplayStateOwner owner;

   public ReplayState(ReplayStateOwner owner, yc.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.invoke(this);
   }
}
