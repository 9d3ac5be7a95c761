package w6;

import android.app.Service;

import app.di2.ServiceComponentImpl;
import app.di2.SingletonComponentImpl;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

/**
 * Builder of the service component, handed out by SingletonComponentImpl.serviceComponentBuilder,
 * which sets a to itself.
 */
public final class h_2 implements ServiceComponentBuilder {
    public SingletonComponentImpl a;
    public Service service;

    @Override
    public final ServiceComponentBuilder service(Service service) {
        // rejects null
        service.getClass();
        this.service = service;
        return this;
    }

    @Override
    public final ServiceComponent build() {
        o8.b_2.q(Service.class, this.service);
        return new ServiceComponentImpl(this.a);
    }
}
