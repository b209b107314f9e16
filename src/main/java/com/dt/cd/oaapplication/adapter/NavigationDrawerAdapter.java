/*
 * Backs a navigation drawer list of icon-and-text rows. It highlights the selected row and the row
 * currently under the finger. onCreateViewHolder wires touch tracking and drawer-callback clicks,
 * and onBindViewHolder sets text, icon and highlight. Row 2 also shows the total cache size;
 * tapping it shows a progress dialog and runs clearCache on a new thread. The handler then closes
 * the dialog, shows a toast and rewrites the size. dialog, textView and context are shared by the
 * bind code, that worker thread and the handler.
 */
package com.dt.cd.oaapplication.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.NavigationItem;
import com.dt.cd.oaapplication.util.CacheDataManager;
import com.dt.cd.oaapplication.view.NavigationDrawerCallbacks;

import java.util.List;

public class NavigationDrawerAdapter extends RecyclerView.Adapter<NavigationDrawerAdapter.ViewHolder> {
    /**
     * Index of the selected row. It defaults to 0, so row 0 is highlighted until selectPosition is
     * called.
     */
    private int mSelectedPosition;
    /**
     * -1 means no row is being pressed.
     */
    private int mTouchedPosition = -1;
    private NavigationDrawerCallbacks mNavigationDrawerCallbacks;
    private List<NavigationItem> mData;
    /**
     * A new dialog is created on each clear tap; the handler dismisses whichever one is current.
     */
    private ProgressDialog dialog;
    private Context context;
    /**
     * Row 2's text view, captured at bind so the handler can show the new size after clearing.
     */
    private TextView textView;
    private AcceptAdapter.OnItemClickListener mOnItemClickListener;

    public NavigationDrawerCallbacks getNavigationDrawerCallbacks() {
        return mNavigationDrawerCallbacks;
    }

    public void setOnItemClickListener(AcceptAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public void setNavigationDrawerCallbacks(NavigationDrawerCallbacks mNavigationDrawerCallbacks) {
        this.mNavigationDrawerCallbacks = mNavigationDrawerCallbacks;
    }

    public NavigationDrawerAdapter(Context con, List<NavigationItem> mData) {
        this.mData = mData;
        context = con;
    }

    @Override
    public NavigationDrawerAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.drawer_row, parent, false);
        final ViewHolder viewholder = new ViewHolder(v);
        // DOWN highlights the pressed row, and UP or CANCEL clears it. These return false so
        // normal click handling still runs; any other action returns true and is consumed here.
        v.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchPosition(viewholder.getAdapterPosition());
                        return false;
                    case MotionEvent.ACTION_MOVE:
                        return false;
                    case MotionEvent.ACTION_CANCEL:
                        touchPosition(-1);
                        return false;
                    case MotionEvent.ACTION_UP:
                        touchPosition(-1);
                        return false;
                    default:
                        return true;
                }
            }
        });
        // Reports the adapter position at tap time to the drawer callbacks, if set. v is the
        // holder's itemView, so onBindViewHolder replaces this listener whenever
        // mOnItemClickListener is set.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mNavigationDrawerCallbacks != null) {
                    mNavigationDrawerCallbacks.onNavigationDrawerItemSelected(viewholder.getAdapterPosition());
                }
            }
        });
        return viewholder;
    }

    @Override
    public void onBindViewHolder(final NavigationDrawerAdapter.ViewHolder viewHolder, int i) {
        // Holders are recycled, so any clear-cache listener and clickability left from row 2 are
        // removed before binding another row.
        viewHolder.textView.setOnClickListener(null);
        viewHolder.textView.setClickable(false);
        // Row 2 shows its item text followed by the cache size in grey via Html.fromHtml. If the
        // size lookup throws, the exception is printed and the text stays unset for this bind.
        if(i==2){
            try {
                textView = viewHolder.textView;
                viewHolder.textView.setText(Html.fromHtml(mData.get(i).getText() +
                        "    <font color=#9c9c9c>" + CacheDataManager.getTotalCacheSize(context) + "</font>"));
                // Each tap shows a dialog and clears on a separate thread, so the UI thread is not
                // blocked; the result comes back through handler.
                viewHolder.textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog = new ProgressDialog(context);
                        dialog.setMessage("正在清除缓存中...");
                        dialog.show();
                        new Thread(new NavigationDrawerAdapter.clearCache()).start();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

        }else if(i==0){
            viewHolder.textView.setText(mData.get(i).getText());
        }else{
            viewHolder.textView.setText(mData.get(i).getText());
        }

        viewHolder.textView.setCompoundDrawablesWithIntrinsicBounds(mData.get(i).getDrawable(), null, null, null);
        // A row is highlighted when it is selected or touched. Both branches set the background,
        // because recycled holders keep their old color.
        if (mSelectedPosition == i || mTouchedPosition == i) {
            viewHolder.itemView.setBackgroundColor(viewHolder.itemView.getContext().getResources().getColor(R.color.text_color));
        } else {
            viewHolder.itemView.setBackgroundColor(0x00000000);
        }

        // When set, these listeners go on itemView and replace the drawer-callback click listener
        // from onCreateViewHolder.
        if (mOnItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int layoutPosition = viewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(viewHolder.itemView, layoutPosition);
                }
            });

            viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int layoutPosition = viewHolder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(viewHolder.itemView, layoutPosition);
                    // Returning false lets the release after a long press also fire onItemClick.
                    return false;
                }
            });
        }

    }

    /**
     * Rebinds the old and new touched rows so both highlights update, and skips -1. Example:
     * moving from 3 to -1 refreshes only row 3.
     */
    private void touchPosition(int position) {
        int lastPosition = mTouchedPosition;
        mTouchedPosition = position;
        if (lastPosition >= 0)
            notifyItemChanged(lastPosition);
        if (position >= 0)
            notifyItemChanged(position);
    }

    /**
     * Refreshes both the previous and the new selection. Neither index is checked here, so both
     * must be valid positions.
     */
    public void selectPosition(int position) {
        int lastPosition = mSelectedPosition;
        mSelectedPosition = position;
        notifyItemChanged(lastPosition);
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mData != null ? mData.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.item_name);
        }
    }

    /**
     * A Handler built without a Looper binds to the constructing thread's Looper. The adapter must
     * therefore be created on the UI thread, because handleMessage touches the dialog and views.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // What 0 is the only message sent, and it comes from clearCache.
            if (msg.what == 0) {
                dialog.setCanceledOnTouchOutside(false);
                dialog.dismiss();
                Toast.makeText(context, "清理完成", Toast.LENGTH_SHORT).show();
                try {
                    // Reads the size again after clearing and writes plain text to the captured
                    // row-2 view, without the grey HTML styling used at bind.
                    textView.setText("清除缓存  " + CacheDataManager.getTotalCacheSize(context));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Clears the caches and waits 2000 ms, then always messages the handler, which closes the
     * dialog and rereads the size.
     */
    public class clearCache implements Runnable {

        @Override
        public void run() {
            try {
                CacheDataManager.clearAllCache(context);
                Thread.sleep(2000);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                handler.sendEmptyMessage(0);
            }
        }
    }
}
