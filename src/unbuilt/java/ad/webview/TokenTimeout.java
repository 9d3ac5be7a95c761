/*
 * Value pairing a millisecond count with a TimeoutSource, compared by ms value and by source
 * identity.
 */
package ad.webview;

public final class TokenTimeout {
   public final int ms;
   public final TimeoutSource source;

   public TokenTimeout(int ms, TimeoutSource source) {
      this.ms = ms;
      this.source = source;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof TokenTimeout)) {
         return false;
      } else {
         TokenTimeout timeout = (TokenTimeout)other;
         if(this.ms != timeout.ms) {
            return false;
         } else {
            return this.source == timeout.source;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Integer.hashCode(ms) is ms itself, so ms 500 gives 15500 plus the source hash. A null
      // source throws NullPointerException here, though equals and toString accept it.
      return Integer.hashCode(this.ms) * 31 + this.source.hashCode();
   }

   @Override
   public final String toString() {
      // Renders, for example, TokenTimeout(ms=500, source=...) using the source's own toString.
      StringBuilder builder = new StringBuilder();
      builder.append("TokenTimeout(ms=");
      builder.append(this.ms);
      builder.append(", source=");
      builder.append(this.source);
      builder.append(")");
      return builder.toString();
   }
}
