/*
 * Packs an ad-viewer or request event into an integer type code plus an argument array. The code
 * alone decides the name and category the getters report, while getArgs returns the stored array
 * for every code. Codes 0 to 8 report category ADVIEWER, and 9 or any other value reports REQUEST.
 * The volume constructor fixes the code at 8 and the download-progress constructor fixes it at 2;
 * the other constructors take the code from the caller.
 */
package events;

import java.util.Collection;
import java.util.List;

public final class AdEvent implements Event {

  public final int type;
  public final Object[] args;

  public AdEvent() {
    this.type = 0;
    this.args = new Object[0];
  }

  /**
   * Whatever classId is, args holds only the muted flag. For example, 4 reports ON_MUTE_CHANGE, 7
   * reports ON_VISIBILITY_CHANGE, and a code outside 0..9 reports FAILED.
   */
  public AdEvent(boolean muted, int classId) {
    this.type = classId;
    switch (classId) {
      case 4:
        this.args = new Object[]{muted};
        return;
      case 7:
        this.args = new Object[]{muted};
        return;
      default:
        this.args = new Object[]{muted};
        return;
    }
  }

  public AdEvent(double volume) {
    this.type = 8;
    this.args = new Object[]{volume};
  }

  /**
   * As with the boolean form, the code changes only the reported name; args is always the single
   * url.
   */
  public AdEvent(String url, int classId) {
    this.type = classId;
    switch (classId) {
      case 5:
        this.args = new Object[]{url};
        return;
      case 6:
        this.args = new Object[]{url};
        return;
      default:
        this.args = new Object[]{url};
        return;
    }
  }

  /**
   * The list is copied into a new array, so later changes to the list do not show in args. A null
   * list throws NullPointerException on the toArray call.
   */
  public AdEvent(int classId, List list) {
    this.type = classId;
    switch (classId) {
      case 10:
        this.args = ((Collection) list).toArray(new Object[0]);
        return;
      default:
        this.args = ((Collection) list).toArray(new Object[0]);
        return;
    }
  }

  public AdEvent(String searchQuery, Integer status, long bytes, Long totalBytes, boolean done, String message, String extra) {
    this.type = 2;
    // The primitives are boxed, so args[2] is a Long and args[4] is a Boolean; the order here is
    // the order consumers read.
    this.args = new Object[]{searchQuery, status, Long.valueOf(bytes), totalBytes, Boolean.valueOf(done), message, extra};
  }

  @Override
  public final Object[] getArgs() {
    switch (type) {
      case 0:
        return args;
      case 1:
        return args;
      case 2:
        return args;
      case 3:
        return args;
      case 4:
        return args;
      case 5:
        return args;
      case 6:
        return args;
      case 7:
        return args;
      case 8:
        return args;
      case 9:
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
      case 1:
        return "ADVIEWER";
      case 2:
        return "ADVIEWER";
      case 3:
        return "ADVIEWER";
      case 4:
        return "ADVIEWER";
      case 5:
        return "ADVIEWER";
      case 6:
        return "ADVIEWER";
      case 7:
        return "ADVIEWER";
      case 8:
        return "ADVIEWER";
      case 9:
        return "REQUEST";
      // Any code outside 0..9, including negatives and 10, lands here, so such an event reports
      // REQUEST/FAILED.
      default:
        return "REQUEST";
    }
  }

  @Override
  public final String getName() {
    switch (type) {
      case 0:
        return "ON_ACTIVITY_DESTROY";
      case 1:
        return "ON_ALLOWED_PII_CHANGE";
      case 2:
        return "ON_DOWNLOAD_PROGRESS";
      case 3:
        return "ON_FOCUS_CHANGE";
      case 4:
        return "ON_MUTE_CHANGE";
      case 5:
        return "ON_PRIVACY_FSM_CHANGE";
      case 6:
        return "ON_USER_CONSENT_CHANGE";
      case 7:
        return "ON_VISIBILITY_CHANGE";
      case 8:
        return "ON_VOLUME_CHANGE";
      case 9:
        return "COMPLETE";
      default:
        return "FAILED";
    }
  }
}
