package cn.shuzilm.core;

/* Stand-in for the Shuzilm device-id SDK (not served by any registry). */
public interface Listener {
    void handler(String id);
}
