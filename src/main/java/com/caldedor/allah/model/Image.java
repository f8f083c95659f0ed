/*
 * An immutable pair of asset URI path and display name, Serializable so that lists of them can
 * travel in intent extras.
 */
package com.caldedor.allah.model;

import java.io.Serializable;

public class Image implements Serializable {
    private final String path;
    private final String name;

    public Image(String path, String name) {
        this.path = path;
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }
}
