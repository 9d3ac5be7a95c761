/*
 * Computes a result for a kind, a target and an argument o in one static switch, where target is
 * the object the kind acts on and o is the call's input. Each case casts target and o to the types
 * it expects. The cases fall into a few groups: rendering collections, maps and serial descriptor
 * elements as text; forwarding o to a handler, listener, holder or form; closing a session,
 * channel or storage connection; and assembling tunnel and service dependency objects from a
 * DirectBootStateProvider. Cases that run only for their side effect return UnitValue.INSTANCE,
 * and no state is kept between calls.
 */
package app.collections;

import java.io.File;
import java.util.Map;
import android.content.Context;
import android.net.LocalServerSocket;
import com.lanlevio.basevpn.vpn.platform.state.ConnectionState;
import app.api.Response;
import app.base.SetsBase;
import app.channels.EventChannel;
import com.alsazo.app.data.api.ApiService;
import app.client.ClientSession;
import app.client.HttpClient;
import app.client.ResponseHandler;
import app.compose.MutableValue;
import app.config.SdkConfig;
import app.context.ExecutionContext;
import app.core.Uninitialized;
import app.core.UnitValue;
import app.coroutines.Dispatcher;
import app.coroutines.DispatcherRegistry;
import app.coroutines.JobHandle;
import app.coroutines.Launcher;
import app.coroutines.Scope;
import app.coroutines.ScopeName;
import app.di.Holder;
import app.dispatch.IoDispatcher;
import app.dispatch.SchedulerDispatcher;
import app.encoding.TreeEncoder;
import app.events.EventsAcceptTask;
import app.events.EventsBroadcastTask;
import app.events.EventsServer;
import app.files.StorageFactory;
import functions.UnaryFunction;
import app.ipc.IpcStateMapper;
import app.json.JsonNode;
import app.logging.LogLevel;
import logging.Logger;
import app.rpc.RpcAcceptTask;
import app.rpc2.RpcClient;
import app.rpc.RpcCloseTask;
import app.rpc.RpcServer;
import app.screens.FormController;
import app.serial.ClassDescriptor;
import app.serialization.GeneratedDescriptor;
import app.state.StateChannel;
import app.state.StateListener;
import app.state.StateObserver;
import app.state.StateRelay;
import app.store.FileStorage;
import app.alwayson2.FileStore;
import app.store.FinalState;
import app.store.StorageConnection;
import strings.StringConcat;
import kotlin.jvm.internal.Intrinsics;
import app.support.ValueRef;
import app.sync.ConnectionSync;
import app.tags.LogTag;
import app.tunnel.Rule;
import app.tunnel.RuleInput;
import app.tunnel.TunnelBuilder;
import app.tunnel.TunnelController;
import app.tunnel.TunnelDependencies;
import app.ui.ScreenModel;
import app.util.InternalUtils;
import com.lanlevio.basevpn.vpn.internal.service.DirectBootStateProvider;
import com.lanlevio.basevpn.vpn.internal.service.LazyProvider;
import com.lanlevio.basevpn.vpn.internal.service.ServiceCallback;
import com.lanlevio.basevpn.vpn.internal.service.ServiceComponentFactory;
import com.lanlevio.basevpn.vpn.internal.service.ServiceConfig;
import com.lanlevio.basevpn.vpn.internal.service.ServiceDependencies;
import com.lanlevio.basevpn.vpn.internal.service.ServiceHandler;
import com.lanlevio.basevpn.vpn.internal.service.ServiceIpc;
import com.lanlevio.basevpn.vpn.internal.service.ServiceTask;

/**
 * The kinds of FunctionDispatcher that belong to renamed library internals (collections, HTTP, serialization, DataStore's file storage, Compose forms), to the SDK (state relays, the RPC client's close and the IPC channel's close, kinds 4, 5, 6 and 14, which nothing creates and whose StateRelay, StateObserver, RpcCloseTask and ServiceIpc exist nowhere) and to the older app's tunnel (kinds 12 and 13), moved here unchanged so that the servers' accept-loop kinds compile on their own. Not built.
 */
final class FunctionDispatcherOtherKinds {
    /**
     * All dispatch goes through the static invoke, so the private constructor keeps the class from
     * being instantiated.
     */
    private FunctionDispatcherOtherKinds() {
    }

    /**
     * A target or o of the wrong type fails with ClassCastException at the first cast; kinds with
     * no case, such as 7, 8, 10, 11 or any kind above 23, reach the default branch.
     */
    static Object invoke(int kind, Object target, Object o) {
        switch (kind) {
            case 0:
                // The comparison is by identity, so a collection that contains itself prints
                // "(this Collection)" instead of recursing into its own toString without end.
                return o == (AbstractCollectionBase) target ? "(this Collection)" : String.valueOf(o);
            case 1: {
                Map.Entry entry = (Map.Entry) o;
                Intrinsics.checkNotNullParameter(entry, "it");
                AbstractMapBase map = (AbstractMapBase) target;
                StringBuilder builder = new StringBuilder();
                Object key = entry.getKey();
                // The key and the value are each compared by identity with the map to avoid
                // recursion; for example, an entry with key "a" whose value is the map itself
                // renders as "a=(this Map)".
                StringBuilder keyPart = builder.append(key == map ? "(this Map)" : String.valueOf(key)).append('=');
                Object value = entry.getValue();
                return keyPart.append(value != map ? String.valueOf(value) : "(this Map)").toString();
            }
            case 2: {
                Response response = (Response) o;
                Intrinsics.checkNotNullParameter(response, "response");
                // The result is whatever the target handler returns for this response.
                return ((ResponseHandler) target).handle(response);
            }
            case 3:
                ((ClientSession) target).close();
                return UnitValue.INSTANCE;
            case 4: {
                ConnectionState state = (ConnectionState) o;
                Intrinsics.checkNotNullParameter(state, "state");
                ((StateRelay) target).listener.onStateChanged(state);
                return UnitValue.INSTANCE;
            }
            case 5: {
                StateObserver observer = (StateObserver) target;
                ConnectionState state = (ConnectionState) o;
                Intrinsics.checkNotNullParameter(state, "state");
                // The field is read once into a local, so the null check and the call use the same
                // reference even if the field is reassigned in between.
                StateListener listener = observer.stateListener;
                if (listener != null) {
                    listener.onStateChanged(state);
                }
                return UnitValue.INSTANCE;
            }
            case 6: {
                RpcClient client = (RpcClient) target;
                Launcher.launch(client.scope, null, null, new RpcCloseTask(client, null), 3);
                return UnitValue.INSTANCE;
            }
            case 9: {
                Rule rule = (Rule) o;
                Intrinsics.checkNotNullParameter(rule, "rule");
                // Here target supplies the input and o supplies the rule, so the result comes
                // entirely from the rule's evaluate.
                return rule.evaluate((RuleInput) target);
            }
            case 12: {
                DirectBootStateProvider provider = (DirectBootStateProvider) o;
                Intrinsics.checkNotNullParameter(provider, "directBootStateProvider");
                // The holder's value must be a ServiceComponentFactory whose factory turns the
                // provider into ServiceDependencies; every other object in this kind is read from
                // or built around that one result.
                ServiceDependencies deps = (ServiceDependencies) ((ServiceComponentFactory) ((Holder) target).value).factory
                        .invoke(provider);
                Context context = deps.context;
                IoDispatcher ioDispatcher = deps.ioDispatcher;
                // Two ConnectionSync objects are built from the same context and dispatcher: one
                // is kept in a Holder, and the other, built with the dispatcher cast to
                // Dispatcher, goes into LazyProvider 0. That cast fails if ioDispatcher is not
                // also a Dispatcher.
                ConnectionSync sync = new ConnectionSync(context, ioDispatcher);
                ConnectionSync dispatcherSync = new ConnectionSync(context, (Dispatcher) ioDispatcher);
                Holder syncHolder = new Holder(sync);
                LazyProvider syncProvider = new LazyProvider(0, dispatcherSync);
                // LazyProvider 1 wraps the whole dependency set, so TunnelDependencies receives it
                // next to the individual fields also passed in.
                LazyProvider dependenciesProvider = new LazyProvider(1, deps);
                Scope scope = deps.scope;
                SdkConfig config = deps.config;
                TunnelBuilder tunnelBuilder = new TunnelBuilder(context, scope, config);
                ServiceTask serviceTask = new ServiceTask(deps, null);
                StateChannel metricsChannel = deps.metricsChannel;
                HttpClient httpClient = deps.httpClient;
                ServiceHandler startHandler = deps.startHandler;
                ServiceHandler stopHandler = deps.stopHandler;
                ServiceHandler restartHandler = deps.restartHandler;
                StateChannel eventChannel = deps.eventChannel;
                ServiceCallback serviceCallback = deps.serviceCallback;
                // The provider passed to TunnelDependencies is the one read back from deps, not
                // the argument o.
                DirectBootStateProvider bootStateProvider = deps.directBootStateProvider;
                // The arguments must follow the TunnelDependencies constructor order exactly; it
                // takes three ServiceHandlers and two StateChannels, so swapping two of the same
                // type would still compile.
                TunnelDependencies tunnelDependencies = new TunnelDependencies(config, syncHolder, syncProvider,
                        dependenciesProvider, bootStateProvider, tunnelBuilder, startHandler, stopHandler, serviceTask,
                        restartHandler, eventChannel, serviceCallback, metricsChannel, httpClient);
                return new TunnelController(tunnelDependencies);
            }
            case 13: {
                DirectBootStateProvider provider = (DirectBootStateProvider) o;
                Intrinsics.checkNotNullParameter(provider, "directBootStateProvider");
                // Copies the fields of the held ServiceConfig into a new ServiceDependencies and
                // puts the argument provider in fifth place; no provider is read from the config.
                ServiceConfig serviceConfig = (ServiceConfig) ((Holder) target).value;
                Context context = serviceConfig.context;
                StateChannel metricsChannel = serviceConfig.metricsChannel;
                HttpClient httpClient = serviceConfig.httpClient;
                Scope scope = serviceConfig.scope;
                SdkConfig config = serviceConfig.config;
                StateChannel stateChannel = serviceConfig.stateChannel;
                StateChannel statusChannel = serviceConfig.statusChannel;
                ServiceHandler startHandler = serviceConfig.startHandler;
                ServiceHandler stopHandler = serviceConfig.stopHandler;
                ApiService apiService = serviceConfig.apiService;
                ServiceHandler restartHandler = serviceConfig.restartHandler;
                StateChannel eventChannel = serviceConfig.eventChannel;
                ServiceCallback serviceCallback = serviceConfig.serviceCallback;
                IoDispatcher ioDispatcher = serviceConfig.ioDispatcher;
                // As in kind 12, the order matters and the compiler cannot catch a swap: there are
                // four StateChannel and three ServiceHandler parameters.
                return new ServiceDependencies(context, scope, config, ioDispatcher, provider, stateChannel,
                        statusChannel, startHandler, stopHandler, apiService, restartHandler, eventChannel,
                        serviceCallback, metricsChannel, httpClient);
            }
            case 14:
                ((ServiceIpc) target).channel.close();
                return UnitValue.INSTANCE;
            case 15: {
                Throwable error = (Throwable) o;
                FileStore store = (FileStore) target;
                // A null error means normal completion: the state stays as it is and only the
                // connection is closed, while a non-null error is first recorded as a FinalState.
                if (error != null) {
                    store.state.update(new FinalState(error));
                }
                // close the connection only if it was ever created
                if (store.connection.storedValue != Uninitialized.INSTANCE) {
                    ((StorageConnection) store.connection.getValue()).close();
                }
                return UnitValue.INSTANCE;
            }
            case 16: {
                File file = (File) o;
                Intrinsics.checkNotNullParameter(file, "it");
                ExecutionContext context = ((StorageFactory) target).context;
                // Each call creates a new FileStorage for the given file, using the factory's
                // execution context.
                return new FileStorage(context, file);
            }
            case 17: {
                // o must be a boxed Integer within the element range; names and descriptors are
                // parallel arrays read at the same index, so index 1 with names {"id", "name"}
                // gives "name: " followed by that element's serial name.
                int index = (Integer) o;
                ClassDescriptor descriptor = (ClassDescriptor) target;
                return descriptor.elementNames[index] + ": " + descriptor.elementDescriptors[index].getSerialName();
            }
            case 18:
                // Apart from rejecting a null receiver, this kind adds nothing to the builder.
                Intrinsics.checkNotNullParameter(o, "$this$buildSerialDescriptor");
                return UnitValue.INSTANCE;
            case 19: {
                int index = (Integer) o;
                GeneratedDescriptor descriptor = (GeneratedDescriptor) target;
                // The rendering matches kind 17, but the element descriptor is fetched through
                // getElementDescriptor instead of from an array.
                return descriptor.elementNames[index] + ": " + descriptor.getElementDescriptor(index).getSerialName();
            }
            case 20: {
                JsonNode node = (JsonNode) o;
                Intrinsics.checkNotNullParameter(node, "node");
                TreeEncoder encoder = (TreeEncoder) target;
                // The node is stored under the last tag on the encoder's tag stack, so the tag for
                // the current element must already have been pushed.
                encoder.putElement((String) ListUtils.last(encoder.tagStack), node);
                return UnitValue.INSTANCE;
            }
            case 21: {
                JsonNode node = (JsonNode) o;
                Intrinsics.checkNotNullParameter(node, "it");
                ((ValueRef) target).value = node;
                return UnitValue.INSTANCE;
            }
            case 22:
                // o is unboxed, so a null o throws NullPointerException; onConfirmed runs only
                // when o is true.
                if ((Boolean) o) {
                    ((ScreenModel) target).onConfirmed();
                }
                return UnitValue.INSTANCE;
            case 23: {
                String text = (String) o;
                Intrinsics.checkNotNullParameter(text, "it");
                ((MutableValue) target).setValue(text);
                return UnitValue.INSTANCE;
            }
            default:
                // Apart from the null check, o is ignored; every unmatched kind submits the form
                // as the keyboard action.
                Intrinsics.checkNotNullParameter(o, "$this$KeyboardActions");
                ((FormController) target).submit();
                return UnitValue.INSTANCE;
        }
    }
}
