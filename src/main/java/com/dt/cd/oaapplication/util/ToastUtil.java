/*
 * Shows messages through a single static Toast. The first call creates it from the application
 * context, and later calls only replace its text and show it again; a null context does nothing.
 */
package com.dt.cd.oaapplication.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 单例模式 的 吐司
 * 因为一次只弹一个Toast
 */
public class ToastUtil {

    public static Toast mToast;

    public static void show(Context context, String text){
        if (context != null){
            if(mToast == null){
                // Duration is fixed by whichever overload creates mToast first, and later calls
                // keep it.
                mToast = Toast.makeText(context.getApplicationContext(),text,Toast.LENGTH_SHORT);
            }else{
                mToast.setText(text);
            }
            mToast.show();
        }
    }

    public static void show(Context context,int resId){
        if (context != null){
            if( mToast== null){
                mToast = Toast.makeText(context.getApplicationContext(),resId,Toast.LENGTH_LONG);

            }else{
                mToast.setText(resId);
            }
            mToast.show();
        }
    }
}
