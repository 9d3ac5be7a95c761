/*
 * An event with two forms selected by type. Type 0 takes a name and a string: it reports category
 * ADVIEWER and carries that string as its only argument. Type 1 takes an OfferwallEventType: it
 * uses the enum constant's name, carries no arguments and reports category OFFERWALL.
 */
package events;

import kotlin.jvm.internal.Intrinsics;
import offerwall.OfferwallEventType;

public final class OfferwallEvent implements Event {

  public final String name;
  public final Object[] args;
  public final int type;

  public OfferwallEvent(OfferwallEventType event) {
    this.type = 1;
    // A null event throws NullPointerException here, before name() is read.
    Intrinsics.checkNotNullParameter(event, "offerwallEvent");
    this.name = event.name();
    this.args = new Object[0];
  }

  /**
   * Despite its parameter name, category does not set getCategory; it becomes args[0], while the
   * category reported is ADVIEWER.
   */
  public OfferwallEvent(String name, String category) {
    this.type = 0;
    this.name = name;
    this.args = new Object[]{category};
  }

  @Override
  public final Object[] getArgs() {
    switch (type) {
      case 0:
        return args;
      default:
        return args;
    }
  }

  @Override
  public final String getCategory() {
    switch (type) {
      case 0:
        return "ADVIEWER";
      default:
        return "OFFERWALL";
    }
  }

  @Override
  public final String getName() {
    switch (type) {
      case 0:
        return this.name;
      default:
        return this.name;
    }
  }
}
