/*
 * Callback contract that passes one value of type T to a listener.
 */
package com.dt.cd.oaapplication.widget.newhouse;

/**
 * 返回数据的通用监听
 */
public interface MonitorListener<T>  {
    public void monitor(T data);
}
