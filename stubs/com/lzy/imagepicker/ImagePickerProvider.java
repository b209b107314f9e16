// Stand-in for ImagePicker 0.6.x (com.lzy.imagepicker): the picker's own FileProvider ("<package>.provider") for camera output.
package com.lzy.imagepicker;

import androidx.core.content.FileProvider;

public class ImagePickerProvider extends FileProvider {
}
