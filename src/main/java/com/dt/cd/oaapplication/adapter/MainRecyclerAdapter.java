/*
 * Builds the home screen as a fixed stack of menu blocks. The view type is the row position for
 * rows 0 to 3 and 4 for every later row, and each type gets its own layout and holder. Each holder
 * wires its buttons to start activities in its constructor, so this happens once per created
 * holder rather than on each bind. MyViewHolder2 and MyViewHolder3 read the stored position code
 * into the shared postion field and show or hide blocks by it. Binding only attaches the optional
 * row callbacks, and mList only sets the row count.
 */
package com.dt.cd.oaapplication.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.NavigationItem;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.widget.AchDetailActivity;
import com.dt.cd.oaapplication.widget.AllRankActivity;
import com.dt.cd.oaapplication.widget.ApplyPortActivity;
import com.dt.cd.oaapplication.widget.AttendManageActivity;
import com.dt.cd.oaapplication.widget.EmployeeMoveActivity;
import com.dt.cd.oaapplication.widget.ExamineActivity;
import com.dt.cd.oaapplication.widget.HrFineActivity;
import com.dt.cd.oaapplication.widget.MoveCheckActivity;
import com.dt.cd.oaapplication.widget.NaviActivity;
import com.dt.cd.oaapplication.widget.NearActivity;
import com.dt.cd.oaapplication.widget.PersonRankActivity;
import com.dt.cd.oaapplication.widget.PersonalActivity;
import com.dt.cd.oaapplication.widget.PortActivity;
import com.dt.cd.oaapplication.widget.PortCheckActivity;
import com.dt.cd.oaapplication.widget.SignActivity;

import java.util.List;

public class MainRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used both to inflate every layout and to start every activity a button opens.
     */
    private Context context;
    /**
     * Only its size is read here; what a row shows comes from its layout, not from the
     * NavigationItem at that index.
     */
    private List<NavigationItem> mList;

    public MainRecyclerAdapter(Context context, List<NavigationItem> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // i is the view type produced by getItemViewType, not a position.
        return getViewHolderByViewType(i);
    }

    /**
     * Maps a view type to its holder: 0 to MyViewHolder on main_rv_item, 1 to MyViewHolder2, 2 to
     * MyViewHolder3, 3 to MyViewHolder4 and 4 to MyViewHolder5, each on its matching layout.
     * getItemViewType returns only 0 to 4, so every type it produces is covered; any other value
     * would leave holder null.
     */
    private RecyclerView.ViewHolder getViewHolderByViewType(int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Inflated with no parent, so the layout parameters declared on each layout's root are not
        // applied.
        View view0 = View.inflate(context, R.layout.main_rv_item, null);
        View view2 = View.inflate(context, R.layout.main_rv2_item, null);
        View view3 = View.inflate(context, R.layout.main_rv3_item, null);
        View view4 = View.inflate(context, R.layout.main_rv4_item, null);
        View view5 = View.inflate(context, R.layout.main_rv5_item, null);
        switch (viewType) {
            case 0:
                holder = new MainRecyclerAdapter.MyViewHolder(view0);
                break;
            case 1:
                holder = new MainRecyclerAdapter.MyViewHolder2(view2);
                break;
            case 2:
                holder = new MainRecyclerAdapter.MyViewHolder3(view3);
                break;
            case 3:
                holder = new MainRecyclerAdapter.MyViewHolder4(view4);
                break;
            case 4:
                holder = new MainRecyclerAdapter.MyViewHolder5(view5);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        getItemViewType(position);

        // The listener is checked at bind time, so a listener set after a row was bound only
        // reaches that row once it is bound again.
        if (mOnItemClickListener != null) {
            //如果设置了回调，则设置点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read at press time, so the index reported is the
                    // holder's current place in the layout, not the position it was bound at.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, pos);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(holder.itemView, pos);
                    // Returning false reports the long press as not consumed.
                    return false;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        int viewid;
        switch (position) {
            case 0:
                viewid = 0;
                break;
            case 1:
                viewid = 1;
                break;
            case 2:
                viewid = 2;
                break;
            case 3:
                viewid = 3;
                break;
            default:
                viewid = 4;
                break;
        }
        return viewid;
    }

    /**
     * 代理商
     */
    class MyViewHolder5 extends RecyclerView.ViewHolder {
        TextView tv_person;
        TextView tv_shop;

        /**
         * Holders are built only through onCreateViewHolder, so these listeners are set once per
         * holder and stay in place when the holder is recycled and rebound.
         */
        public MyViewHolder5(final View itemView) {
            super(itemView);
            tv_person = itemView.findViewById(R.id.tv_pay_manage);
            tv_shop = itemView.findViewById(R.id.tv_agent);
            // tv_pay_manage opens PortActivity and tv_agent opens ApplyPortActivity, both with no
            // extras.
            tv_person.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, PortActivity.class);
                    context.startActivity(intent);
                }
            });
            tv_shop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ApplyPortActivity.class);
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * hr 量化
     */
    class MyViewHolder4 extends RecyclerView.ViewHolder {
        TextView btn_apply;
        TextView btn_cancel;
        TextView tv_net;

        /**
         * port_manage opens HrFineActivity, port_new opens ExamineActivity and net opens
         * PortCheckActivity.
         */
        public MyViewHolder4(final View itemView) {
            super(itemView);
            btn_apply = itemView.findViewById(R.id.port_manage);
            btn_cancel = itemView.findViewById(R.id.port_new);
            tv_net = itemView.findViewById(R.id.net);
            btn_apply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, HrFineActivity.class));
                }
            });
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, ExamineActivity.class));
                }
            });
            tv_net.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, PortCheckActivity.class));
                }
            });
        }
    }

    /**
     * 查询考勤
     */
    class MyViewHolder3 extends RecyclerView.ViewHolder {
        /**
         * rl3 is the block whose visibility depends on the stored position code.
         */
        RelativeLayout relativeLayout3;
        TextView btn_rank2;
        TextView btn_r;
        TextView tv_location;

        public MyViewHolder3(final View itemView) {
            super(itemView);
            // The cast needs rl3 in main_rv3_item to be a RelativeLayout.
            relativeLayout3 = (RelativeLayout) itemView.findViewById(R.id.rl3);
            btn_rank2 = itemView.findViewById(R.id.attend_check);
            btn_r = itemView.findViewById(R.id.shop_rank);
            tv_location = itemView.findViewById(R.id.location);
            // Loads the stored position itself, so it does not depend on a MyViewHolder2 having
            // been built first. Only "6" keeps rl3 shown.
            postion = (String) SharedPreferencesHelper.getInstance().getData("position", "");
            // GONE also frees the block's space. The check runs once when the holder is built, so
            // a later change to the stored position does not reach an existing holder.
            if (!postion.equals("6")) {
                relativeLayout3.setVisibility(View.GONE);
            }
            btn_rank2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, AttendManageActivity.class);
                    context.startActivity(intent);
                }
            });
            tv_location.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, MoveCheckActivity.class);
                    intent.putExtra("type", 2);
                    context.startActivity(intent);
                }
            });
            btn_r.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, MoveCheckActivity.class);
                    intent.putExtra("type", 1);
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * 业绩平台
     */
    class MyViewHolder2 extends RecyclerView.ViewHolder {
        /**
         * rl is the block revealed for the position codes checked below.
         */
        RelativeLayout relativeLayout;
        TextView btn_shop;
        TextView btn_apply;
        TextView btn_cancel;
        TextView btn_move;
        TextView tv_ach_rank;

        public MyViewHolder2(final View itemView) {
            super(itemView);
            relativeLayout = (RelativeLayout) itemView.findViewById(R.id.rl);
            // Writes the shared postion field before the checks below read it.
            postion = (String) SharedPreferencesHelper.getInstance().getData("position", "");
            btn_shop = itemView.findViewById(R.id.btn_shop);
            btn_apply = itemView.findViewById(R.id.button_apply);
            btn_cancel = itemView.findViewById(R.id.button_cancel);
            btn_move = itemView.findViewById(R.id.move);
            tv_ach_rank = itemView.findViewById(R.id.ach_rank);
            // These checks only make views visible and never hide any, so for any other code every
            // view keeps the visibility set in its layout. For example, "5" shows rl, btn_shop and
            // btn_cancel, while "2" or "18" shows rl, btn_shop, btn_apply and btn_move.
            if (postion.equals("2") || postion.equals("18") || postion.equals("5")) {
                relativeLayout.setVisibility(View.VISIBLE);
                if (postion.equals("5")) {
                    btn_cancel.setVisibility(View.VISIBLE);
                }
                btn_shop.setVisibility(View.VISIBLE);
                if (postion.equals("2") || postion.equals("18")) {
                    btn_apply.setVisibility(View.VISIBLE);
                    btn_move.setVisibility(View.VISIBLE);
                }
            }

            // button_apply opens PersonRankActivity, button_cancel opens AchDetailActivity and
            // ach_rank opens AllRankActivity.
            btn_apply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PersonRankActivity.class);
                    context.startActivity(intent);
                }
            });
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, AchDetailActivity.class));
                }
            });
            tv_ach_rank.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, AllRankActivity.class));
                }
            });
        }
    }

    /**
     * 个人中心
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView button;
        TextView btn_score;
        TextView btn_person;
        TextView btn_ex;
        TextView tv_check;
        TextView tv_hr;
        TextView tv_navi;

        /**
         * Buttons are matched by view id, not by field name: btn_sign opens SignActivity,
         * btn_score EmployeeMoveActivity, person NearActivity, port_check PersonalActivity and
         * hr_fine NaviActivity.
         */
        public MyViewHolder(final View itemView) {
            super(itemView);
            button = (TextView) itemView.findViewById(R.id.btn_sign);
            btn_score = (TextView) itemView.findViewById(R.id.btn_score);
            btn_person = itemView.findViewById(R.id.person);
            btn_ex = itemView.findViewById(R.id.examine);
            tv_check = itemView.findViewById(R.id.port_check);
            tv_hr = itemView.findViewById(R.id.hr_fine);
            tv_hr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, NaviActivity.class));
                }
            });

            tv_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, PersonalActivity.class));
                }
            });
            btn_person.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, NearActivity.class));
                }
            });
            btn_score.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, EmployeeMoveActivity.class));
                }
            });
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, SignActivity.class));
                }
            });
            btn_ex.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    //编写一个回调接口
    public interface OnItemClickListener {
        /**
         * Both methods receive the row's itemView and its layout position at the moment of the
         * press.
         */
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    //声明接口变量
    private OnItemClickListener mOnItemClickListener;

    //提供set方法
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // Only one listener is held; a later call replaces it, and passing null stops the wiring
        // for rows bound afterwards.
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * Shared between holders. It is written and read when a MyViewHolder2 or a MyViewHolder3 is
     * built.
     */
    private String postion;
}
