// Stand-in for EasyPhotos 3.1.x (com.huantansheng.easyphotos.models.album.entity): a chosen picture.
package com.huantansheng.easyphotos.models.album.entity;

public class Photo {
    /** A readable local file with the picture. */
    public String path;

    public Photo(String path) {
        this.path = path;
    }
}
