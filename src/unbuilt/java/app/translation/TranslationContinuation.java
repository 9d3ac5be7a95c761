/*
 * Resume frame for TranslationHost.continueTranslation. On resume it stores the result, sets the
 * highest bit of label and calls continueTranslation again with this same frame.
 */
package app.translation;

import H3.ContinuationImpl;

public final class TranslationContinuation extends ContinuationImpl {
    public Object result;
    public final TranslationHost host;
    public int label;
    public TranslationHost owner;
    public c4.c_2 resultStore;

    public TranslationContinuation(TranslationHost translationHost, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.host = translationHost;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.host.continueTranslation(this);
    }
}
