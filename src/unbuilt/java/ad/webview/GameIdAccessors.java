/*
 * Pairs a game id reader with a SetGameId writer. GameIdCheck reads through getGameId and updates
 * the repository held by setGameId.
 */
package ad.webview;

public final class GameIdAccessors {
   public final GetSessionId getGameId;
   public final SetGameId setGameId;

   public GameIdAccessors(GetSessionId getGameId, SetGameId setGameId) {
      gd.l_2.f(getGameId, "getGameId");
      gd.l_2.f(setGameId, "setGameId");
      this.getGameId = getGameId;
      this.setGameId = setGameId;
   }
}
