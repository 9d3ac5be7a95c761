/*
 * Packs several unrelated builders and providers into one class. The kind field, fixed by
 * whichever constructor runs, decides how the six untyped slots are read. As a Provider, get
 * builds a ServiceManager for kind 3 and a PlatformService for every other kind, fetching each
 * dependency from a provider held in a slot. The no-argument form, kind 5, is a TransportEvent
 * builder: callers fill the public slots and putMetadata, and build validates them. The other
 * constructors hold a key description, a package-version label, a WebView bridge setup or a
 * read-only set, and the static helpers keep the text-edit menu in step.
 */
package keyset;

import coroutine.ValueHolder;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.view.Menu;
import android.webkit.WebView;

import com.google.android.gms.internal.measurement.h4_2;

import platform.Accessor;
import platform.AndroidCanvasWrapper;
import platform.DeviceIdProvider;
import platform.Dispatcher;
import platform.HandleUpdateContinuation;
import platform.InstanceProvider;
import platform.JobRunner;
import platform.PlatformService;
import platform.Preferences;
import platform.Provider;
import platform.ServiceManager;
import platform.Tunnel;
import platform.UiExecutor;
import platform.VpnViewModel;

import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import proto.KeyMaterialType;
import proto.OutputPrefixType;

import bridge.BridgeHost;

import listeners.BridgeListener;

import util.HashUtils;

import wrappers.ConnectionPhase;

import errors.NoBranchMatchedException;

import internal.Intrinsics;

import functions.Factory;

import transport.EncodedPayload;
import transport.TransportEvent;

import text.StringUtils;

import registry.RegistryBuilder;

import inject.DelegateProvider;

import logging.Logger;

import options.ClientOptions;

import input.InputSource;

import connection.EnsureCachedContinuation;

public final class ServiceFactory implements Provider {
    // Selects which of the variants below this instance represents.
    public final int kind;
    /**
     * The slots' meaning depends on kind. Each method casts them to the types its own kind stores,
     * so calling a method meant for another kind can fail with ClassCastException.
     */
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;

    public ServiceFactory() {
        this.kind = 5;
    }

    /**
     * HashUtils.ordinal(type) is used as the item ID, the sort order and the branch index. The
     * branches are 0 copy, 1 paste, 2 cut and 3 select-all; anything else throws
     * NoBranchMatchedException. setShowAsAction(1) is SHOW_AS_ACTION_IF_ROOM, so the item shows in
     * the action bar when it fits.
     */
    public static void addEditMenuItem(int type, Menu menu) {
        int titleRes;
        int itemId = HashUtils.ordinal(type);
        int order = HashUtils.ordinal(type);
        int index = HashUtils.ordinal(type);
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    if (index == 3) {
                        titleRes = android.R.string.selectAll;
                    } else {
                        throw new NoBranchMatchedException();
                    }
                } else {
                    titleRes = android.R.string.cut;
                }
            } else {
                titleRes = android.R.string.paste;
            }
        } else {
            titleRes = android.R.string.copy;
        }
        menu.add(0, itemId, order, titleRes).setShowAsAction(1);
    }

    /**
     * Keeps the item present exactly when a factory is supplied. It adds the item if it is
     * missing, removes it when factory is null, and otherwise does nothing, so repeated calls
     * never duplicate an item.
     */
    public static void updateEditMenuItem(Menu menu, int type, Factory factory) {
        if (factory != null && menu.findItem(HashUtils.ordinal(type)) == null) {
            addEditMenuItem(type, menu);
        } else if (factory == null && menu.findItem(HashUtils.ordinal(type)) != null) {
            menu.removeItem(HashUtils.ordinal(type));
        }
    }

    /**
     * RAW output must carry no ID requirement, and every other prefix type must carry one. For
     * example, TINK with 42 passes, while RAW with 42 or TINK with null throws
     * GeneralSecurityException before the kind-0 constructor runs.
     */
    public static ServiceFactory create(String keyTemplateName, com.google.crypto.tink.shaded.protobuf.h_2 value, KeyMaterialType keyMaterialType, OutputPrefixType outputPrefixType, Integer idRequirement)
            throws GeneralSecurityException {
        if (outputPrefixType == OutputPrefixType.RAW) {
            if (idRequirement != null) {
                throw new GeneralSecurityException("Keys with output prefix type raw should not have an id requirement.");
            }
        } else if (idRequirement == null) {
            throw new GeneralSecurityException("Keys with output prefix type different from raw should have an id requirement.");
        }
        return new ServiceFactory(keyTemplateName, value, keyMaterialType, outputPrefixType, idRequirement);
    }

    /**
     * Dependencies are fetched from the providers in slot order, first to sixth. The main-thread
     * handler and the UI executor are the exception: they come from Dispatcher's static fields,
     * not from slots.
     */
    public PlatformService createInstance() {
        Application applicationContext = (Application) ((HandleUpdateContinuation) this.first).get();
        JobRunner jobs = (JobRunner) ((InstanceProvider) this.second).get();
        Handler mainHandler = Dispatcher.handler;
        VpnViewModel.checkNotNull(mainHandler);
        UiExecutor uiExecutor = Dispatcher.uiExecutor;
        VpnViewModel.checkNotNull(uiExecutor);
        Accessor accessor = (Accessor) ((HandleUpdateContinuation) this.third).get();
        RegistryBuilder registryBuilder = ((AndroidCanvasWrapper) (HandleUpdateContinuation) this.fourth).get();
        ServiceManager serviceManager = (ServiceManager) ((DelegateProvider) this.fifth).get();
        Preferences handler = (Preferences) ((HandleUpdateContinuation) this.sixth).get();
        return new PlatformService(applicationContext, jobs, mainHandler, uiExecutor, accessor, registryBuilder, serviceManager, handler, 3);
    }

    @Override
    public Object get() {
        // Only kind 3 builds a ServiceManager. Every other kind falls through to createInstance,
        // which expects the PlatformService providers in the slots.
        switch (this.kind) {
            case 3:
                Application application = (Application) ((HandleUpdateContinuation) this.first).get();
                DeviceIdProvider deviceIdProvider = (DeviceIdProvider) ((HandleUpdateContinuation) this.second).get();
                JobRunner jobs = (JobRunner) ((InstanceProvider) this.third).get();
                Preferences preferences = (Preferences) ((HandleUpdateContinuation) this.fourth).get();
                // Unlike the other slots, the fifth is read as a held value rather than through a
                // provider, and the sixth is the logger object itself.
                Tunnel tunnel = (Tunnel) ((ValueHolder) this.fifth).value;
                h4_2 logger = (h4_2) this.sixth;
                return new ServiceManager(application, jobs, preferences, tunnel, logger);
            default:
                return createInstance();
        }
    }

    /**
     * Writes one entry into the autoMetadata map in the fifth slot. The map must be set first or
     * this throws, and a repeated key replaces the earlier value.
     */
    public void putMetadata(String str, String str2) {
        HashMap hashMap = (HashMap) this.fifth;
        if (hashMap != null) {
            hashMap.put(str, str2);
            return;
        }
        throw new IllegalStateException("Property \"autoMetadata\" has not been set");
    }

    /**
     * Each missing required field appends its name with a leading space. With transportName and
     * uptimeMillis null, the message reads "Missing required properties: transportName
     * uptimeMillis". The Integer in the sixth slot is optional and may be null.
     */
    public TransportEvent build() {
        String str;
        if (((String) this.first) == null) {
            str = " transportName";
        } else {
            str = "";
        }
        if (((EncodedPayload) this.second) == null) {
            str = str.concat(" encodedPayload");
        }
        if (((Long) this.third) == null) {
            str = StringUtils.concat(str, " eventMillis");
        }
        if (((Long) this.fourth) == null) {
            str = StringUtils.concat(str, " uptimeMillis");
        }
        if (((HashMap) this.fifth) == null) {
            str = StringUtils.concat(str, " autoMetadata");
        }
        // An empty string means every required field was set.
        if (str.isEmpty()) {
            return new TransportEvent((String) this.first, (Integer) this.sixth, (EncodedPayload) this.second, (Long) this.third, (Long) this.fourth, (HashMap) this.fifth);
        }
        throw new IllegalStateException("Missing required properties:".concat(str));
    }

    /**
     * Kind 2 keeps the task runner in the second slot and the default EnsureCachedContinuation in
     * the sixth.
     */
    public ServiceFactory(concurrent.AndroidCanvasWrapper androidCanvasWrapper) {
        this.kind = 2;
        Intrinsics.f(androidCanvasWrapper, "taskRunner");
        this.second = androidCanvasWrapper;
        this.sixth = EnsureCachedContinuation.DEFAULT;
    }

    /**
     * Kind 8 starts from the given source and the EMPTY wrapper, with every other slot cleared.
     */
    public ServiceFactory(InputSource source) {
        this.kind = 8;
        this.first = source;
        this.second = graphics.AndroidCanvasWrapper.EMPTY;
        this.third = null;
        this.fourth = null;
        this.fifth = null;
        this.sixth = null;
    }

    /**
     * The caller supplies the kind. get treats 3 as the ServiceManager recipe and any other value
     * as the PlatformService one.
     */
    public ServiceFactory(ValueHolder applicationProvider, InstanceProvider scopeProvider, InstanceProvider adSupportedProvider, HandleUpdateContinuation handlerProvider, Provider moduleProvider, HandleUpdateContinuation metadataProvider, int kind) {
        this.kind = kind;
        this.first = applicationProvider;
        this.second = scopeProvider;
        this.third = adSupportedProvider;
        this.fourth = handlerProvider;
        this.fifth = moduleProvider;
        this.sixth = metadataProvider;
    }

    /**
     * Kind 6 gives each bridge its own fresh list and map, so two bridges never share them.
     */
    public ServiceFactory(BridgeHost host, WebView webView, String name, BridgeListener listener) {
        this.kind = 6;
        this.fourth = new ArrayList<>();
        this.fifth = new HashMap<>();
        this.second = host;
        this.third = webView;
        this.sixth = listener;
        this.first = name;
    }

    public ServiceFactory(String keyTemplateName, com.google.crypto.tink.shaded.protobuf.h_2 value, KeyMaterialType keyMaterialType, OutputPrefixType outputPrefixType, Integer idRequirement) {
        this.kind = 0;
        this.first = keyTemplateName;
        // The second slot is derived from the template name through TypeUrls.toBytes. create
        // checks the prefix and ID rules before calling this constructor, so calling it directly
        // skips those checks.
        this.second = TypeUrls.toBytes(keyTemplateName);
        this.third = value;
        this.fourth = keyMaterialType;
        this.fifth = outputPrefixType;
        this.sixth = idRequirement;
    }

    /**
     * Kind 1 keeps the application context, not the passed one, and stores a package-version label
     * in the sixth slot, such as app-2.1. If the package lookup throws, it logs a warning and
     * stores app-missing. A null versionName yields app-null.
     */
    public ServiceFactory(Context context, String str) {
        this.kind = 1;
        this.second = context.getApplicationContext();
        this.first = str;
        this.third = new TreeMap<>();
        String packageName = context.getPackageName();
        try {
            PackageInfo packageInfo = ConnectionPhase.from(context).getPackageInfo(0, context.getPackageName());
            String versionName = packageInfo.versionName;
            packageName = packageName + "-" + versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.warn("Unable to get package version name for reporting", e);
            packageName = String.valueOf(packageName).concat("-missing");
        }
        this.sixth = packageName;
    }

    public ServiceFactory(Set set, String str, String str2) {
        this.kind = 7;
        Set unmodifiableSet;
        HashSet hashSet;
        Map map;
        // A null set is treated as empty. The second slot holds a read-only view of the caller's
        // set, so the caller's later changes show through it. The third slot holds a separate
        // read-only copy.
        if (set == null) {
            unmodifiableSet = Collections.EMPTY_SET;
        } else {
            unmodifiableSet = Collections.unmodifiableSet(set);
        }
        this.second = unmodifiableSet;
        map = Collections.EMPTY_MAP;
        this.first = str;
        this.fourth = str2;
        this.fifth = ClientOptions.DEFAULT;
        hashSet = new HashSet(unmodifiableSet);
        // map is always the empty map here, so the loop body never runs and the copy is stored as
        // it is.
        Iterator iterator = map.values().iterator();
        if (iterator.hasNext()) {
            iterator.next().getClass();
            throw new ClassCastException();
        }
        this.third = Collections.unmodifiableSet(hashSet);
    }
}
