package cn.shuzilm.core;

/** Stand-in for the Shumeng device-ID SDK's answer callback. */
public interface Listener {
    void handler(String id);
}
