/*
 * Keeps an IP device's host and port in a serializable bean, so it can travel inside a serialized
 * device object; toString gives them as host:port.
 */
package com.example.modbusassistant.mvvm.add_activity.model;

import java.io.Serializable;

/**
 * Holds an IP device's address and port.
 */
public class IPBean implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    private int port;

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    @Override
    public String toString() {
        return url + ":" + port;
    }
}
