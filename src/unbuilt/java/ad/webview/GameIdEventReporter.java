/*
 * Sends named diagnostic events with a parameter map and holds the current game id reader.
 * sendEvent passes the sender, name and map to AnalyticsEvents.send, filling the other argument
 * slots with null and a fixed 250.
 */
package ad.webview;

import java.util.Map;

import analytics.AnalyticsEvents;

public final class GameIdEventReporter {
   public final GetSessionId getGameId;
   public final DiagnosticEventSender sendDiagnosticEvent;

   public GameIdEventReporter(GetSessionId getGameId, DiagnosticEventSender sendDiagnosticEvent) {
      gd.l_2.f(getGameId, "getGameId");
      gd.l_2.f(sendDiagnosticEvent, "sendDiagnosticEvent");
      this.getGameId = getGameId;
      this.sendDiagnosticEvent = sendDiagnosticEvent;
   }

   public final void sendEvent(String eventName, Map params) {
      AnalyticsEvents.send(this.sendDiagnosticEvent, eventName, null, params, null, null, null, null, 250);
   }
}
