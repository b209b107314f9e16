// Stand-in for ImagePicker 0.6.x (com.lzy.imagepicker.bean): a picked picture.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    private static final long serialVersionUID = 1L;

    /** A readable local file with the picture. */
    public String path;
}
