/*
 * Holds a location string together with the parameter array given with it, storing the array
 * reference as passed in.
 */
package app.display;

public final class CallRequest {
    public final String location;
    public final Object[] parameters;

    public CallRequest(String str, Object[] objArr) {
        gd.l_2.f(str, "location");
        gd.l_2.f(objArr, "parameters");
        this.location = str;
        this.parameters = objArr;
    }
}
