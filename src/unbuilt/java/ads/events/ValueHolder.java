/*
 * Wraps one ProtoValue in a public final field set by the constructor.
 */
package ads.events;

public final class ValueHolder {
    public final ProtoValue delegate;

    public ValueHolder(ProtoValue delegate) {
        this.delegate = delegate;
    }
}
