/*
 * Returns the name of the first class in a fixed list that declares a constructor with the
 * expected parameter types, or null if none does. The candidates are checked in order: the input
 * merger with no parameters, then the operative event job and the diagnostic event job, each with
 * a Context and a WorkerParameters.
 */
package ads.init;

import android.content.Context;

import androidx.work.OverwritingInputMerger;
import androidx.work.WorkerParameters;

import collections.CollectionUtils;

import com.unity3d.ads.core.domain.work.DiagnosticEventJob;
import com.unity3d.ads.core.domain.work.OperativeEventJob;

import java.util.Arrays;
import java.util.Iterator;

import results.ResultHelpers;

import stdlib.ResultFailure;

public final class ConstructorLookup extends runtime.CallableReference implements functions.Factory {
    @Override
    public final Object invoke() {
        // A receiver of any other type makes this cast throw ClassCastException.
        Refreshed refreshed = (Refreshed) this.receiver;
        Class<OverwritingInputMerger> merger = OverwritingInputMerger.class;
        stdlib.Pair[] pairs = new stdlib.Pair[]{
                new stdlib.Pair(merger, new Class[0]),
                new stdlib.Pair(OperativeEventJob.class, new Class[]{Context.class, WorkerParameters.class}),
                new stdlib.Pair(DiagnosticEventJob.class, new Class[]{Context.class, WorkerParameters.class})
        };
        Iterator iterator = CollectionUtils.listOf(pairs).iterator();
        Object found = null;
        // Pick the first class that declares a constructor with the given parameter types
        while (true) {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            Object candidate = iterator.next();
            stdlib.Pair pair = (stdlib.Pair) candidate;
            Class modelClass = (Class) pair.first;
            Class[] params = (Class[]) pair.second;
            Object constructor;
            try {
                // getDeclaredConstructor throws when no constructor has exactly these parameter
                // types; it is given a copy of the array, so the pair's own array is left
                // unchanged.
                constructor = modelClass.getDeclaredConstructor(Arrays.copyOf(params, params.length));
            } catch (Throwable t) {
                // Any throwable is wrapped as a failure result instead of propagating, so a
                // missing constructor moves the loop on to the next pair.
                constructor = ResultHelpers.createFailure(t);
            }
            // The first success ends the search, so once OverwritingInputMerger matches, the later
            // pairs are never checked.
            if (!(constructor instanceof ResultFailure)) {
                found = candidate;
                break;
            }
        }

        stdlib.Pair result = (stdlib.Pair) found;
        if (result != null) {
            return ((Class<?>) result.first).getName();
        }
        return null;
    }

    public ConstructorLookup(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, flags, owner, receiver, name, signature);
    }
}
