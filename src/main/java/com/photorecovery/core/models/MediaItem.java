/*
 * A mutable record whose selected flag starts false; ScanGridAdapter flips it in place on each
 * tap.
 */
package com.photorecovery.core.models;

/**
 * One photo found by a scan: its file's path and whether the user selected it in the grid.
 */
public class MediaItem {
    public String path;
    public boolean selected;

    public MediaItem(String path) {
        this.path = path;
    }
}
