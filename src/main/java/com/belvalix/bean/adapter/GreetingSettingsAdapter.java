/*
 * Shows greeting settings as two fixed sections: the pending list at position 0 and the approved
 * list at position 1, each holding its own nested vertical list. setData stores the data and
 * triggers a rebind. Every bind copies the wait and adopt lists from that data into shared lists
 * and creates a fresh nested adapter for the section. The nested adapters tag each row view with
 * its index, and a delete tap sends the section position and that index to the hosting
 * GreetingSettingsActivity, so the context must be that activity.
 */
package com.belvalix.bean.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvalix.bean.R;
import com.belvalix.bean.common.NestedRecyclerView;
import com.belvalix.bean.entity.GreetingSettingsBean;
import com.belvalix.bean.view.GreetingSettingsActivity;

import java.util.ArrayList;
import java.util.List;

public class GreetingSettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private GreetingExaminationPassedAdapter mGreetingExaminationPassedAdapter;
    private GreetingModeratedAdapter mGreetingModeratedAdapter;
    private LinearLayoutManager mLinearLayoutManager;

    private GreetingSettingsBean.DataBean mData;
    /**
     * Refilled from mData on every bind; the nested adapters keep references to these same list
     * objects.
     */
    private List<GreetingSettingsBean.DataBean.AdoptBean> mExaminationPassedLists = new ArrayList<>();
    private List<GreetingSettingsBean.DataBean.WaitBean> mModeratedLists = new ArrayList<>();

    /**
     * The type values match the section positions: 0 is pending, 1 is approved.
     */
    private static final int TYPE_MODERATED = 0;
    private static final int TYPE_EXAMINATION_PASSED = 1;
    /**
     * Doubles as the fixed item count, so there are always two sections.
     */
    private static final int TYPE_VIEW_COUNT = 2;

    public GreetingSettingsAdapter(Context context) {
        mContext = context;
    }

    public GreetingSettingsBean.DataBean getData() {
        return mData;
    }

    public void setData(GreetingSettingsBean.DataBean data) {
        // notifyDataSetChanged rebinds both sections, which rebuilds their nested adapters from
        // the new data.
        mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The viewType is fed back through getItemViewType; 0 maps to TYPE_MODERATED and 1 to
        // TYPE_EXAMINATION_PASSED, so each type still gets its own holder.
        if (getItemViewType(viewType) == TYPE_MODERATED) {
            return new ModeratedViewHolder(View.inflate(mContext, R.layout.item_moderated, null));
        } else {
            return new ExaminationPassedViewHolder(View.inflate(mContext, R.layout.item_examination_passed, null));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Until setData has run, both sections stay empty.
        if (mData == null) {
            return;
        }
        // Cleared first so repeated binds do not append duplicates; null or empty lists in the
        // data leave the section list empty.
        mModeratedLists.clear();
        mExaminationPassedLists.clear();
        if (mData.getAdopt() != null && mData.getAdopt().size() != 0) {
            mExaminationPassedLists.addAll(mData.getAdopt());
        }
        if (mData.getWait() != null && mData.getWait().size() != 0) {
            mModeratedLists.addAll(mData.getWait());
        }
        if (holder instanceof ModeratedViewHolder) {
            NestedRecyclerView mNrvGreeting = ((ModeratedViewHolder) holder).mNrvGreeting;
            if (holder.itemView.getTag() == null) {
                holder.itemView.setTag("item");
            }
            mLinearLayoutManager = new LinearLayoutManager(mContext);
            mNrvGreeting.setLayoutManager(mLinearLayoutManager);
            // The section position passed here (0) becomes the first argument of every delete
            // callback from this section.
            mGreetingModeratedAdapter = new GreetingModeratedAdapter(mContext, mModeratedLists, position);
            mNrvGreeting.setAdapter(mGreetingModeratedAdapter);
        }
        if (holder instanceof ExaminationPassedViewHolder) {
            NestedRecyclerView mNrvGreeting = ((ExaminationPassedViewHolder) holder).mNrvGreeting;
            if (holder.itemView.getTag() == null) {
                holder.itemView.setTag("item");
            }
            mLinearLayoutManager = new LinearLayoutManager(mContext);
            mNrvGreeting.setLayoutManager(mLinearLayoutManager);
            // Here the section position is 1, which tells the activity that the delete came from
            // the approved list.
            mGreetingExaminationPassedAdapter = new GreetingExaminationPassedAdapter(mContext, mExaminationPassedLists, position);
            mNrvGreeting.setAdapter(mGreetingExaminationPassedAdapter);
        }
    }

    @Override
    public int getItemCount() {
        // Independent of the data: empty lists still produce both section rows, each with an empty
        // nested list.
        return TYPE_VIEW_COUNT;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is pending; every other position counts as approved.
        return position < 1 ? TYPE_MODERATED : TYPE_EXAMINATION_PASSED;
    }

    public class ModeratedViewHolder extends BaseViewHolder {
        NestedRecyclerView mNrvGreeting;

        ModeratedViewHolder(View v) {
            super(v);
            // Replaces the outer adapter's context with the view's context; the nested adapters
            // then receive this context and cast it to the activity on delete.
            mContext = v.getContext();
            mNrvGreeting = v.findViewById(R.id.item_moderated_nrv_greeting);
        }
    }

    public class ExaminationPassedViewHolder extends BaseViewHolder {
        NestedRecyclerView mNrvGreeting;

        ExaminationPassedViewHolder(View v) {
            super(v);
            mContext = v.getContext();
            mNrvGreeting = v.findViewById(R.id.item_examination_passed_nrv_greeting);
        }
    }

    static class BaseViewHolder extends RecyclerView.ViewHolder {
        BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Lists greetings still waiting for moderation inside the first section; mPosition identifies
     * the section in delete callbacks.
     */
    public static class GreetingModeratedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context mContext;
        private List<GreetingSettingsBean.DataBean.WaitBean> moderatedList;
        private GreetingSettingsBean.DataBean.WaitBean WaitBean;
        private int mPosition;

        public void setPosition(int position) {
            mPosition = position;
        }

        public GreetingModeratedAdapter(Context context, List<GreetingSettingsBean.DataBean.WaitBean> mLists, int position) {
            mContext = context;
            moderatedList = mLists;
            this.mPosition = position;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyHolder(View.inflate(mContext, R.layout.item_greeting_settings, null));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MyHolder myHolder = (MyHolder) holder;
            TextView mTvContent = myHolder.tvContent;
            RelativeLayout mLlDelete = myHolder.llDelete;
            ImageView mImgDelete = myHolder.imgDelete;
            // Kept in a field, so it holds the row bound most recently.
            WaitBean = moderatedList.get(position);
            // The click listeners below read these index tags back; they are set on every bind so
            // a reused holder reports its current row.
            mTvContent.setTag(position);
            mImgDelete.setTag(position);
            mLlDelete.setTag(position);
            mTvContent.setText(WaitBean.getVal());
        }

        @Override
        public int getItemCount() {
            return moderatedList.size();
        }

        class MyHolder extends RecyclerView.ViewHolder {
            private TextView tvContent;
            private RelativeLayout llDelete;
            private ImageView imgDelete;

            public MyHolder(View view) {
                super(view);
                tvContent = view.findViewById(R.id.item_greeting_settings_tv_content);
                llDelete = view.findViewById(R.id.item_greeting_settings_rl_delete);
                imgDelete = view.findViewById(R.id.item_greeting_settings_img_delete);
                llDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reads the index stored by onBindViewHolder; the row must have been bound
                        // for this tag to be present.
                        int pos = (int) view.getTag();
                        ((GreetingSettingsActivity) mContext).OnDelClickListener(mPosition, pos);
                    }
                });

                imgDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int pos = (int) view.getTag();
                        ((GreetingSettingsActivity) mContext).OnDelClickListener(mPosition, pos);
                    }
                });
            }
        }
    }

    /**
     * Same structure as the pending adapter, but for the adopt list of the approved section.
     */
    public static class GreetingExaminationPassedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context mContext;
        private List<GreetingSettingsBean.DataBean.AdoptBean> examinationPassedList;
        private GreetingSettingsBean.DataBean.AdoptBean AdoptBean;
        private int mPosition;

        public void setPosition(int position) {
            mPosition = position;
        }

        public GreetingExaminationPassedAdapter(Context context, List<GreetingSettingsBean.DataBean.AdoptBean> greetings
                , int position) {
            examinationPassedList = greetings;
            mContext = context;
            mPosition = position;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyHolder(View.inflate(mContext, R.layout.item_greeting_settings, null));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MyHolder myHolder = (MyHolder) holder;
            TextView mTvContent = myHolder.tvContent;
            RelativeLayout mRlDelete = myHolder.rlDelete;
            ImageView renovateFirstTop = myHolder.imgDelete;
            AdoptBean = examinationPassedList.get(position);
            mTvContent.setTag(position);
            mRlDelete.setTag(position);
            // Same tags as the pending list, so both sections report row indexes the same way.
            renovateFirstTop.setTag(position);
            mTvContent.setText(AdoptBean.getVal());
        }

        @Override
        public int getItemCount() {
            return examinationPassedList.size();
        }

        class MyHolder extends RecyclerView.ViewHolder {
            private TextView tvContent;
            private RelativeLayout rlDelete;
            private ImageView imgDelete;

            public MyHolder(View view) {
                super(view);
                tvContent = view.findViewById(R.id.item_greeting_settings_tv_content);
                rlDelete = view.findViewById(R.id.item_greeting_settings_rl_delete);
                imgDelete = view.findViewById(R.id.item_greeting_settings_img_delete);
                rlDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reports the section position and then the row index, for example (1, 2)
                        // for the third approved greeting.
                        int pos = (int) view.getTag();
                        ((GreetingSettingsActivity) mContext).OnDelClickListener(mPosition, pos);
                    }
                });

                imgDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int pos = (int) view.getTag();
                        ((GreetingSettingsActivity) mContext).OnDelClickListener(mPosition, pos);
                    }
                });
            }
        }
    }
}
