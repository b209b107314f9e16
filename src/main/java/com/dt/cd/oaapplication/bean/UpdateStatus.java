/*
 * Integer codes for update-check outcomes: 1 to 4 for specific cases, -1 for error.
 */
package com.dt.cd.oaapplication.bean;

public interface UpdateStatus {
    /**
     * 没有新版本
     */
    int NO = 1;
    /**
     * 有新版本
     */
    int YES = 2;
    /**
     * 请求超时
     */
    int TIMEOUT = 3;
    /**
     * wifi没有网络
     */
    int NOWIFI = 4;
    /**
     * 错误
     */
    int ERROR = -1;
}
