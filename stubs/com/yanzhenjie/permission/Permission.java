// Stand-in for AndPermission 2.0.0-rc (com.yanzhenjie.permission): permission groups and their names for the user.
package com.yanzhenjie.permission;

import android.Manifest;
import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Permission {

    private Permission() {
    }

    public static final class Group {
        public static final String[] CAMERA = {Manifest.permission.CAMERA};
        public static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

        private Group() {
        }
    }

    /** The user-facing names of the permissions, one per group. */
    public static List<String> transformText(Context context, List<String> permissions) {
        // Ignores the context and uses fixed names, unlike the library, which reads them from its
        // string resources.
        List<String> names = new ArrayList<>();
        for (String permission : permissions) {
            String name;
            if (Arrays.asList(Group.CAMERA).contains(permission)) {
                name = "相机";
            } else if (Arrays.asList(Group.STORAGE).contains(permission)) {
                name = "存储";
            } else {
                name = permission.substring(permission.lastIndexOf('.') + 1);
            }
            if (!names.contains(name)) {
                names.add(name);
            }
        }
        return names;
    }
}
