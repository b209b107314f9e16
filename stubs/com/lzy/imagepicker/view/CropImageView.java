// Stand-in for ImagePicker 0.6.x (com.lzy.imagepicker.view): only the crop-frame shape the app names.
package com.lzy.imagepicker.view;

public final class CropImageView {

    private CropImageView() {
    }

    public enum Style {
        RECTANGLE
    }
}
