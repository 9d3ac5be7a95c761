/*
 * Creates one shared instance at class load and a one-element array holding that same instance.
 */
package ipc2;

public abstract class SingletonHolder {
    public static final com.google.android.gms.common.c_2 instance = new com.google.android.gms.common.c_2();
    public static final com.google.android.gms.common.c_2[] instances = {instance};
}
