/*
 * Serves as the base for fragments. onCreateView inflates the subclass layout, hands the root to
 * initView, then runs doBusiness with the host activity, and only afterwards creates the
 * ProgressDialog. Clicks pass through a one-second filter before reaching widgetClick. Small
 * helpers cover view lookup, conditional logging and building a spinner dialog.
 */
package com.dt.cd.oaapplication.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dt.cd.oaapplication.view.SafeProgressDialog;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    public SafeProgressDialog pd;
    protected final String TAG = this.getClass().getSimpleName();
    private View mContextView = null;
    private String APP_NAME;
    private boolean isDebug;//是否打印日志
    public ProgressDialog dialog;
    public abstract void widgetClick(View v);//控件点击事件
    public abstract void initView(View view);
    public abstract int bindLayout();
    public abstract void doBusiness(Context mContext);//组件初始化

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        mContextView = inflater.inflate(bindLayout(), container, false);
        initView(mContextView);
        doBusiness(getActivity());
        // Created after doBusiness, so during the first onCreateView doBusiness sees dialog as
        // null.
        dialog = new ProgressDialog(getActivity());
        dialog.setCanceledOnTouchOutside(false);
        return mContextView;
    }

    @Override
    public void onClick(View v) {
        // A click within one second of the last accepted one is dropped without reaching
        // widgetClick.
        if(fastClick()){
            widgetClick(v);
        }
    }
    /**
     * The return type is inferred from the assignment target; a mismatched target type fails with
     * ClassCastException at the call site.
     */
    public   <T extends View> T  $( View v,int id){
        return v.findViewById(id);
    }

    long lastClick=0;
    //快速点击
    private boolean fastClick(){
        if( (System.currentTimeMillis()-lastClick) <=1000){
            return false;
        }
        lastClick=System.currentTimeMillis();
        return true;
    }

    protected  void $Log(String msg){
        if(isDebug){
            Log.d(APP_NAME,msg);
        }

    }

    public void showProgressDialog(String titles, String msg) {
        // Builds a new dialog on each call without showing it; the caller must call pd.show().
        pd = new SafeProgressDialog(getActivity());
        pd.setTitle(titles);
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pd.setMessage(msg);
    }

}
