/*
 * Resume frame for LoadAdOwner.loadAd with wide storage beside result and label: five Object
 * slots, two long times, two int indexes, and gd.s_2, td.h1_2 and fd.i_2 references. Resuming sets
 * label's sign bit and calls loadAd(null, null, null, this).
 */
package ad.webview;

public final class LoadAdState extends yc.c_2 {
   public Object result;
   public Object first;
   public Object second;
   public Object third;
   public Object fourth;
   public Object fifth;
   public long firstTime;
   public long secondTime;
   public gd.s_2 ref;
   public td.h1_2 stateFlow;
   public fd.i_2 callback;
   public int firstIndex;
   public int secondIndex;
   public int label;
   public final LoadAdOwner owner;

   public LoadAdState(LoadAdOwner owner, yc.c_2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.loadAd(null, null, null, this);
   }
}
