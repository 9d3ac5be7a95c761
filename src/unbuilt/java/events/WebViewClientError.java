/*
 * A value pairing a URL with an ErrorReason. Equality compares the URL by content and the reason
 * by identity, and hashCode combines the same two fields.
 */
package events;

public final class WebViewClientError {

  public final String url;
  public final ErrorReason reason;

  public WebViewClientError(String url, ErrorReason reason) {
    this.url = url;
    this.reason = reason;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof WebViewClientError)) return false;
    WebViewClientError other = (WebViewClientError) obj;
    // A null url throws NullPointerException here, and the same happens in hashCode.
    return this.url.equals(other.url) && this.reason == other.reason;
  }

  @Override
  public final int hashCode() {
    int hash = url.hashCode();
    // For example, url hash 2 and reason hash 5 give (5 + 62) * 31 = 2077.
    return (reason.hashCode() + (hash * 31)) * 31;
  }

  @Override
  public final String toString() {
    // There is no statusCode field, so the text always shows statusCode=null.
    return "WebViewClientError(url=" + url + ", reason=" + reason + ", statusCode=null)";
  }
}
