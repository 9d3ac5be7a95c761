/*
 * Creates one random UUID when the class is first loaded and keeps it as a process-wide session
 * id.
 */
package ads.support;

import runtime.Checks;

import java.util.UUID;

public abstract class Ids  {

     public static final String sessionId;

    static {
        String uuid = UUID.randomUUID().toString();
        Checks.requireNonNullValue(uuid, "toString(...)");
        sessionId = uuid;
    }
}
