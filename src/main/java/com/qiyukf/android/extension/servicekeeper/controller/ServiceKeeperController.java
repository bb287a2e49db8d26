/*
 * Routes service ticks to one keeper per unique id, creating each keeper only when it is first
 * needed. registerServices fills the map with five lazy entries. dispatch and execute look up the
 * keeper by the tick's unique id and pass the tick on, so registerServices must run before either,
 * or the lookup throws. The two IPC keepers share one IpcConnection, built and connected the first
 * time either keeper is created, with this controller as its callback. cleanAll cleans up the
 * keepers that were actually created, empties the map and disconnects the connection if it exists.
 */
package com.qiyukf.android.extension.servicekeeper.controller;

import android.content.Context;

import androidx.annotation.NonNull;

import com.qiyukf.android.extension.factory.Factory;
import com.qiyukf.android.extension.lazy.LazyValue;
import com.qiyukf.android.extension.log.Logger2;
import com.qiyukf.android.extension.pool.CollectionUtils;
import com.qiyukf.android.extension.pool.ProcessNameProvider;
import com.qiyukf.android.extension.servicekeeper.exception.ServiceException2;
import com.qiyukf.android.extension.servicekeeper.exception.ServiceKeeperNotFoundException;
import com.qiyukf.android.extension.servicekeeper.model.ServiceKeeperType;
import com.qiyukf.android.extension.servicekeeper.model.ServiceUniqueId;
import com.qiyukf.android.extension.servicekeeper.keeper.ServiceKeeperBase;
import com.qiyukf.android.extension.servicekeeper.service.ServiceTick;
import com.qiyukf.android.extension.servicekeeper.service.observable.ObservableServiceImpl;
import com.qiyukf.android.extension.servicekeeper.service.proxy.ProxyServiceImpl;
import com.qiyukf.android.extension.servicekeeper.service.starter.StarterServiceImpl;
import com.qiyukf.android.extension.servicekeeper.service.ipc.connection.IpcConnection;
import com.qiyukf.android.extension.servicekeeper.service.ipc.connection.IpcConnectionImpl;
import com.qiyukf.android.extension.servicekeeper.service.ipc.callback.IpcCallback;
import com.qiyukf.android.extension.servicekeeper.service.ipc.lock.IpcLockService;
import com.qiyukf.android.extension.servicekeeper.service.ipc.observable.IpcObservableService;
import com.qiyukf.android.extension.servicekeeper.service.ipc.process.ProcessIdentity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ServiceKeeperController implements ServiceController, IpcCallback {
    @NonNull
    private Context context;
    @NonNull
    private ProcessIdentity ipcInfo;
    /**
     * Each value wraps a keeper factory; cleanAll uses isInitialized to tell created keepers from
     * ones never requested.
     */
    private ConcurrentHashMap<ServiceUniqueId, LazyValue<ServiceKeeperBase>> keepersByType = new ConcurrentHashMap<>();

    /**
     * The factory reads context and ipcInfo only when the connection is first requested, after the
     * constructor has set them, even though this field is initialized before the constructor body
     * runs.
     */
    private final LazyValue<IpcConnection> ipcLazy = new LazyValue<>(new Factory() {
        @Override
        public final Object create() {
            IpcConnectionImpl ipcConnection = new IpcConnectionImpl(ServiceKeeperController.this.context, ServiceKeeperController.this.ipcInfo);
            ipcConnection.setCallback(ServiceKeeperController.this);
            ipcConnection.connect();
            return ipcConnection;
        }
    });

    @Override
    public void onInit() {
    }

    public ServiceKeeperController(@NonNull Context context) {
        this(context, ProcessNameProvider.getName());
    }

    public ServiceKeeperController(@NonNull Context context, @NonNull String processName) {
        // Identifies this process by its package name, the given process name and its pid.
        this(context, new ProcessIdentity(context.getPackageName(), processName, android.os.Process.myPid()));
    }

    private ServiceKeeperController(@NonNull Context context, @NonNull ProcessIdentity ipcInfo) {
        // Keeps the application context rather than the caller's, so the controller does not hold
        // on to a shorter-lived context.
        this.context = context.getApplicationContext();
        this.ipcInfo = ipcInfo;
    }

    @Override
    public final void registerServices() {
        // Clearing first drops any earlier entries, so a repeated call starts from keepers not yet
        // created; old keepers are not cleaned up here.
        this.keepersByType.clear();
        registerFactory(ServiceUniqueId.STARTER_SERVICE_UNIQUE_ID, new Factory() {
            @Override
            public final Object create() {
                return new StarterServiceImpl();
            }
        });
        registerFactory(ServiceUniqueId.PROXY_SERVICE_UNIQUE_ID, new Factory() {
            @Override
            public final Object create() {
                return new ProxyServiceImpl();
            }
        });
        registerFactory(ServiceUniqueId.OBSERVABLE_SERVICE_UNIQUE_ID, new Factory() {
            @Override
            public final Object create() {
                return new ObservableServiceImpl();
            }
        });
        registerFactory(ServiceUniqueId.IPC_OBSERVABLE_SERVICE_UNIQUE_ID, new Factory() {
            @Override
            public final Object create() {
                // Built only when this keeper is first requested, and that in turn opens the
                // shared IPC connection.
                return new IpcObservableService(ServiceKeeperController.this.ipcLazy.get());
            }
        });
        registerFactory(ServiceUniqueId.IPC_LOCK_UNIQUE_ID, new Factory() {
            @Override
            public final Object create() {
                return new IpcLockService(ServiceKeeperController.this.ipcLazy.get());
            }
        });
    }

    /**
     * Wraps the factory so each keeper is linked to this controller and initialized before anyone
     * receives it.
     */
    private void registerFactory(@NonNull ServiceUniqueId uniqueId, @NonNull final Factory<ServiceKeeperBase> factory) {
        this.keepersByType.put(uniqueId, new LazyValue(new Factory() {
            @Override
            public final Object create() {
                ServiceKeeperBase serviceKeeper = factory.create();
                serviceKeeper.setController(ServiceKeeperController.this);
                serviceKeeper.init();
                return serviceKeeper;
            }
        }));
    }

    @Override
    public final <T extends ServiceTick> T dispatch(@NonNull T serviceTick) {
        // Throws ServiceKeeperNotFoundException for a tick whose unique id has no registered
        // keeper.
        return getServiceKeeperByType(serviceTick.getUniqueId()).dispatch(serviceTick);
    }

    @Override
    public final <T extends ServiceTick> T execute(@NonNull T serviceTick) throws ServiceException2 {
        return getServiceKeeperByType(serviceTick.getUniqueId()).execute(serviceTick);
    }

    @NonNull
    private <ServiceKeeper extends ServiceKeeperBase> ServiceKeeper getServiceKeeper(@NonNull ServiceKeeperType<ServiceKeeper> type) {
        return getServiceKeeperByType(type.getUniqueId());
    }

    @NonNull
    private <ServiceKeeper extends ServiceKeeperBase> ServiceKeeper getServiceKeeperByType(@NonNull ServiceUniqueId uniqueId) {
        // The cast to the requested keeper type is unchecked.
        LazyValue<ServiceKeeper> serviceKeeperLazyValue = (LazyValue<ServiceKeeper>) this.keepersByType.get(uniqueId);
        if (serviceKeeperLazyValue != null) {
            return serviceKeeperLazyValue.get();
        }
        throw new ServiceKeeperNotFoundException("[ServiceKeeperController]getServiceKeeper, ServiceKeeper not found with UniqueId type " + uniqueId);
    }

    @Override
    public final void cleanAll() {
        // Only keepers already created get cleanup, so this never forces creation; a failing
        // cleanup is logged and the loop moves on to the rest.
        if (!CollectionUtils.isEmpty(this.keepersByType)) {
            for (Map.Entry<ServiceUniqueId, LazyValue<ServiceKeeperBase>> entry : this.keepersByType.entrySet()) {
                LazyValue<ServiceKeeperBase> lazyValue = entry.getValue();
                try {
                    if (lazyValue.isInitialized()) {
                        lazyValue.get().cleanup();
                    }
                } catch (Throwable t) {
                    Logger2.error("[ServiceKeeperController]cleanAll, error service unique id type[" + entry.getKey() + "]: ", t);
                }
            }
            // After this the map is empty, so dispatch and execute throw until registerServices is
            // called again.
            this.keepersByType.clear();
        }
        // Disconnects only a connection that exists and then resets it, so the next IPC keeper
        // creation opens a new one.
        if (this.ipcLazy.isInitialized()) {
            this.ipcLazy.get().disconnect();
            this.ipcLazy.reset();
        }
    }
}
