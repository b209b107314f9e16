/*
 * Shows one card per record in a RecyclerView, filling each card's text views with the record's
 * amounts, day counts, clothes charges and total. onCreateViewHolder inflates a card and caches
 * its views in MyViewHolder. onBindViewHolder fills those views from the record at that position
 * and, once an OnItemClickListener is set, wires the row's tap and long press to it. The list is
 * held by reference and not copied, so a caller that changes it must then call one of the
 * adapter's notify methods for the cards to update.
 */
package com.dt.cd.oaapplication.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.HrFine;

import java.util.List;

/***
 * 罚款扣除工资
 */
public class HrFineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	/**
	 * This field is read during binding, so it should be set before rows bind. Rows bound while it
	 * is null get no click handlers until they are bound again.
	 */
	private OnItemClickListener mOnItemClickListener;

	public void setOnItemClickListener(OnItemClickListener mOnItemClickListener){
		this.mOnItemClickListener=mOnItemClickListener;
	}

	private Context context;
	/**
	 * Must not be null, because getItemCount reads its size directly.
	 */
	private List<HrFine.DataBean> list;

	public HrFineAdapter(Context context, List<HrFine.DataBean> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new HrFineAdapter.MyViewHolder(LayoutInflater.from(context).inflate(R.layout.hr_fine_item, parent, false));
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
		if (holder instanceof HrFineAdapter.MyViewHolder) {
			HrFineAdapter.MyViewHolder myHolder = (HrFineAdapter.MyViewHolder) holder;

			// Money values get the suffix 元, day counts get 天 and the clothes count gets 次. Each
			// day count also gets a Chinese label in front, so a late count of 2 shows as "迟到:2天".
			myHolder.tv_attend.setText(list.get(position).getFine() + "元");

			myHolder.tv_day.setText(list.get(position).getWorkday() + "天");
			myHolder.tv_absence_day.setText("缺勤:" + list.get(position).getNoworkday() + "天");
			myHolder.tv_later_day.setText("迟到:" + list.get(position).getLate() + "天");
			myHolder.tv_thing_day.setText("事假:" + list.get(position).getVacation() + "天");
			myHolder.tv_absenteeism_day.setText("旷工:" + list.get(position).getAbsenteeism() + "天");
			myHolder.tv_sick_day.setText("病假:" + list.get(position).getIllnessb() + "天");
			myHolder.tv_funeral_day.setText("丧假:" + list.get(position).getIllnesss() + "天");
			myHolder.tv_marital_day.setText("婚假:" + list.get(position).getIllnessh() + "天");
			myHolder.tv_injury_day.setText("无考勤:" + list.get(position).getIllnessg() + "天");
			myHolder.tv_maternity_day.setText("产假:" + list.get(position).getIllnessc() + "天");

			// This value is shown after its label with no unit suffix.
			myHolder.tv_three.setText("连续矿工三天：" + list.get(position).getKuang());

			myHolder.tv_money_clothes.setText(list.get(position).getGong() + "元");
			myHolder.tv_count_clothes.setText(list.get(position).getWorkclothes() + "次");

			myHolder.tv_all_cost.setText(list.get(position).getZ_money() + "元");

			// The title joins the shop name and the position name with a single space between
			// them.
			myHolder.tv_title.setText(list.get(position).getShopname() + " " + list.get(position).getPositionname());

		}

		// Handlers are set again on every bind because a recycled holder may still carry handlers
		// from the row it showed before.
		if(mOnItemClickListener!=null){
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The position is read when the tap happens rather than captured at bind time.
					// It therefore stays correct after rows above it are inserted or removed
					// without this row being rebound.
					int layoutposition= holder.getLayoutPosition();
					mOnItemClickListener.onItemClick(holder.itemView,layoutposition);
				}
			});

			holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View view) {
					int layoutposition= holder.getLayoutPosition();
					mOnItemClickListener.onItemLongClick(holder.itemView,layoutposition);
					// Returning true consumes the long press, so lifting the finger afterwards
					// does not fire onItemClick for the same row.
					return true;
				}
			});

		}
	}

	@Override
	public int getItemCount() {
		return list.size();
	}

	/**
	 * Looks up the card's text views once when the card is created, so each bind only sets text.
	 */
	class MyViewHolder extends RecyclerView.ViewHolder {

		TextView tv_attend, tv_day, tv_absence_day, tv_later_day, tv_thing_day, tv_absenteeism_day, tv_sick_day,
				tv_funeral_day, tv_marital_day, tv_injury_day, tv_maternity_day,tv_three;
		TextView tv_money_clothes,tv_count_clothes,tv_money_others;
		TextView tv_course_cost, tv_accident_cost, tv_social_cost, tv_all_cost;
		TextView tv_title;

		public MyViewHolder(View view) {
			super(view);
			tv_attend = view.findViewById(R.id.attend_cost);
			tv_day = view.findViewById(R.id.attend_day);
			tv_absence_day = view.findViewById(R.id.absence_day);
			tv_later_day = view.findViewById(R.id.later_day);
			tv_thing_day = view.findViewById(R.id.thing_day);
			tv_absenteeism_day = view.findViewById(R.id.absenteeism_day);
			tv_sick_day = view.findViewById(R.id.sick_day);
			tv_funeral_day = view.findViewById(R.id.funeral_day);
			tv_marital_day = view.findViewById(R.id.marital_day);
			tv_injury_day = view.findViewById(R.id.injury_day);
			tv_maternity_day = view.findViewById(R.id.maternity_day);

			tv_three = view.findViewById(R.id.three);

			tv_money_clothes = view.findViewById(R.id.money_clothes);
			tv_count_clothes = view.findViewById(R.id.count_clothes);
			tv_money_others = view.findViewById(R.id.money_others);

			tv_course_cost = view.findViewById(R.id.course_cost);
			tv_accident_cost = view.findViewById(R.id.accident_cost);
			tv_social_cost = view.findViewById(R.id.social_cost);
			tv_all_cost = view.findViewById(R.id.all_cost);

			tv_title = view.findViewById(R.id.title);

		}
	}

	/**
	 * Both callbacks receive the row's itemView and the row's layout position at the moment of the
	 * gesture.
	 */
	public interface OnItemClickListener{
		void onItemClick(View view,int position);
		void onItemLongClick(View view,int position);
	}
}
