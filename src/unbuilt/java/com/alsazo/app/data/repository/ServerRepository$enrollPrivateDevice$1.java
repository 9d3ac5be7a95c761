/*
 * Suspended state for ServerRepository.enrollPrivateDevice, keeping the repository, three strings,
 * a Function2, the request, a Retrofit Response, another object, a long and an int across
 * suspensions. invokeSuspend saves the delivered value, flags label and re-enters
 * enrollPrivateDevice with itself, boxing a finished value in kotlin.Result.
 */
package com.alsazo.app.data.repository;

import com.alsazo.app.data.model.PrivateDeviceRequest;

import java.io.Serializable;

import retrofit2.Response;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServerRepository$enrollPrivateDevice$1 extends ContinuationImpl {
    public ServerRepository L$0;
    public String L$1;
    public String L$2;
    public String L$3;
    public kotlin.jvm.functions.Function2 L$4;
    public PrivateDeviceRequest L$5;
    public Response L$6;
    public Object L$7;
    /**
     * J$0 and I$0 hold a long and an int, which stay unboxed, unlike the object slots.
     */
    public long J$0;
    public int I$0;
    public int label;
    public Object result;
    public final ServerRepository this$0;

    public ServerRepository$enrollPrivateDevice$1(ServerRepository serverRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = serverRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Serializable enrollPrivateDevice;
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        enrollPrivateDevice = this.this$0.enrollPrivateDevice(null, null, null, 0L, null, this);
        return enrollPrivateDevice == CoroutineSingletons.COROUTINE_SUSPENDED ? enrollPrivateDevice : new Result(enrollPrivateDevice);
    }
}
