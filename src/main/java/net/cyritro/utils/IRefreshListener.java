package net.cyritro.utils;

/** Retry action of an error or no-connection panel: reloads what failed. */
public interface IRefreshListener {
    void onRefreshView(Boolean... state);
}
