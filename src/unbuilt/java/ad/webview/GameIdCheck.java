/*
 * Gates an initialization request on a shared init state and reports game id and test mode
 * changes. checkAndNotify first records a supplied game id when the reader has none, moving the
 * old Globals.gameId into Globals.sdkVersion. It then swaps NOT_INITIALIZED or FAILED for
 * INITIALIZING with a read-and-retry loop. Events go through GameIdEventReporter only when an
 * earlier game id exists.
 */
package ad.webview;

import ads.model.InitState;

import app.identity.DataSource;
import app.identity.SessionRepository;

import ads.support.AppStartTime;
import ads.support.Globals;

import java.util.Map;

public final class GameIdCheck {
   public final GameIdEventReporter checkForGameIdAndTestModeChanges;
   public final SessionRepository sessionRepository;
   public final GameIdAccessors validateGameId;

   public GameIdCheck(GameIdEventReporter checkForGameIdAndTestModeChanges, SessionRepository sessionRepository, GameIdAccessors validateGameId) {
      gd.l_2.f(checkForGameIdAndTestModeChanges, "checkForGameIdAndTestModeChanges");
      gd.l_2.f(sessionRepository, "sessionRepository");
      gd.l_2.f(validateGameId, "validateGameId");
      this.checkForGameIdAndTestModeChanges = checkForGameIdAndTestModeChanges;
      this.sessionRepository = sessionRepository;
      this.validateGameId = validateGameId;
   }

   /**
    * Returns false when no game id is known or supplied, or when the state read before the swap
    * has ordinal 1 or 2. Ordinals 0 and 3 report and return true, and any other ordinal throws
    * b2.e_2.
    */
   public final boolean checkAndNotify(String gameId) {
      GameIdAccessors accessors = this.validateGameId;
      if(accessors.getGameId.getSessionId() == null) {
         if(gameId == null) {
            return false;
         }

         // Repeats until gameIdFlow.i accepts the change from the value just read to gameId.
         // Globals.sdkVersion then holds the previous id that the reporting step reads.
         td.h1_2 gameIdFlow = ((DataSource)accessors.setGameId.sessionRepository).gameId;

         Object current;
         do {
            current = gameIdFlow.getValue();
            Globals.sdkVersion = Globals.gameId;
            Globals.gameId = gameId;
         } while(!gameIdFlow.i(current, gameId));
      }

      DataSource repository = (DataSource)this.sessionRepository;
      td.h1_2 stateFlow = repository.initState;

      while(true) {
         Object current = stateFlow.getValue();
         InitState state = (InitState)current;
         gd.l_2.f(state, "it");
         InitState next;
         // Other states are written back unchanged, so the swap must still succeed before the
         // ordinal is checked.
         if(state != InitState.NOT_INITIALIZED && state != InitState.FAILED) {
            next = state;
         } else {
            next = InitState.INITIALIZING;
         }

         if(stateFlow.i(current, next)) {
            int ordinal = state.ordinal();
            if(ordinal != 0) {
               if(ordinal == 1) {
                  return false;
               }

               if(ordinal == 2) {
                  AppStartTime.onAlreadyInitialized();
                  return false;
               }

               if(ordinal != 3) {
                  throw new b2.e_2();
               }
            }

            GameIdEventReporter reporter = this.checkForGameIdAndTestModeChanges;
            String currentGameId = reporter.getGameId.getSessionId();
            // Absent ids become the text "null"; a previous "null" skips every event but still
            // returns true.
            if(currentGameId == null) {
               currentGameId = "null";
            }

            String previousGameId = Globals.sdkVersion;
            if(previousGameId == null) {
               previousGameId = "null";
            }

            Map gameIdParams = tc.y_2.a0(new sc.i_2[]{new sc.i_2("previous_game_id", previousGameId), new sc.i_2("game_id", currentGameId)});
            // Example: previous "abc" and current "xyz" send native_initialize_game_id_changed
            // with both ids, while equal ids send the _same event. The test mode flags follow the
            // same way, as "true" or "false" strings.
            if(!previousGameId.equals("null")) {
               if(!currentGameId.equals(previousGameId)) {
                  reporter.sendEvent("native_initialize_game_id_changed", gameIdParams);
               } else {
                  reporter.sendEvent("native_initialize_game_id_same", gameIdParams);
               }

               boolean testMode = AppStartTime.testMode;
               boolean previousTestMode = AppStartTime.previousTestMode;
               sc.i_2[] pairs = new sc.i_2[]{new sc.i_2("previous_test_mode", String.valueOf(previousTestMode)), new sc.i_2("test_mode", String.valueOf(testMode))};
               Map testModeParams = tc.y_2.a0(pairs);
               if(testMode != previousTestMode) {
                  reporter.sendEvent("native_initialize_test_mode_changed", testModeParams);
               } else {
                  reporter.sendEvent("native_initialize_test_mode_same", testModeParams);
               }
            }

            return true;
         }
      }
   }
}
